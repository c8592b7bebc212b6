/*
 * Lists notices, first from the local NoticeDao cache and then from SysApi, with pull-to-refresh
 * and load-more. loadNotices builds the adapter over the cached list and asks the server either
 * for a full first page or only for entries newer than the newest cached one. fetchNotices stores
 * refresh results in the cache and merges fetched lists into notices by replacing, prepending or
 * appending. pageIndex counts the pages load-more has taken, and scrollToPendingPosition jumps
 * once to an index passed in the intent.
 */
package com.alronor.csewallet.ui.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.NoticeDao;
import com.alronor.csewallet.common.ClickCallback;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.home.adapter.NoticeAdapter;
import com.alronor.csewallet.util.RecyclerLayoutHelper;
import com.alronor.csewallet.widget.RefreshLayout;

import io.swagger.client.ApiException;
import io.swagger.client.api.SysApi;
import io.swagger.client.model.NoticeModel;

import java.util.List;

/**
 * Description：最新通知列表
 */
public class NoticeActivity extends BaseActivity {
	@BindView(R.id.refreshLayout)
	RefreshLayout refreshLayout;
	@BindView(R.id.noticeRecycler)
	RecyclerView noticeRecycler;
	NoticeAdapter adapter;
	List<NoticeModel> notices;
	NoticeDao repository;
	/**
	 * Zero-based page counter. A request for page p asks for offset p * pageSize, and only a
	 * successful load-more advances it.
	 */
	Integer pageIndex=0;
	Integer pageSize=10;
	/**
	 * Cleared after the first fetch result, so the intent's position is applied only once.
	 */
	boolean scrollPending=true;

	@Override
	public int getLayoutId() {
		return R.layout.activity_notice;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		getBackTextButton().setText(R.string.icon_zuojiantou);
		getTitleTextView().setText(R.string.notice);

		RecyclerLayoutHelper layoutHelper = new RecyclerLayoutHelper();
		layoutHelper.setupLinearLayoutWithSpacing(this, noticeRecycler, RecyclerView.VERTICAL,
				(int) getResources().getDimension(R.dimen.activity_horizontal_margin));
		loadNotices();
	}
	private void loadNotices(){
		repository=new NoticeDao();
		notices=repository.queryByTag(pageSize,null);
		adapter=new NoticeAdapter(this,notices);
		// When cached notices exist, the first one's createat value becomes the tag, so only newer
		// entries are requested and no loading dialog appears. An empty cache gets a full first
		// page, shown with the dialog.
		if(notices!=null&&notices.size()>0) {
			adapter.setFilter(notices.get(0).getCreatat());
			fetchNotices(false,pageIndex,notices.get(0).getCreatat(),true);
		}
		else {
			fetchNotices(true,pageIndex,null,true);
		}
		noticeRecycler.setAdapter(adapter);
		refreshLayout.enableLoadMore(noticeRecycler, new ClickCallback() {
			@Override
			public void onExecute() {
				// Pull-to-refresh restarts paging at 0 and merges in the same way as the first
				// load.
				pageIndex=0;
				if(notices!=null&&notices.size()>0) {
					adapter.setFilter(notices.get(0).getCreatat());
					adapter.notifyDataSetChanged();
					fetchNotices(false,pageIndex,notices.get(0).getCreatat(),true);
				}
				else {
					fetchNotices(false,pageIndex,null,true);
				}

			}

			@Override
			public void onBegin() {
				// Load-more needs at least one item and asks for the next page with no tag. For
				// example, with pageIndex 0 it requests page 1 at offset 10, and success moves
				// pageIndex to 1.
				if(notices!=null&&notices.size()>0)
					fetchNotices(false, pageIndex+1, null, false);
			}
		});
	}
	private void fetchNotices(final boolean showLoading, final int page, final String tag, final boolean refresh) {
		if(showLoading)
			LoadingDialog.showLoading(this);
		getTask().execute(new TaskRequest(new ObjectCallback() {
			@Override
			public <T> T getResult() {
				SysApi sysApi = new SysApi();
				try {
					List<NoticeModel> list = sysApi.getNoticeList(page * pageSize,pageSize,tag);
					// Only refresh results are cached, and the insert runs in getResult, before
					// setResult merges the list.
					if(refresh&&(list!=null&&list.size()>0)) {
						for (NoticeModel m : list) {
							repository.insert(m);
						}
					}
					return (T) list;
				} catch (ApiException e) {
					e.printStackTrace();
					return (T) e;
				}
			}

			@Override
			public <T> void setResult(T results) {
				// Calls that showed the dialog dismiss it; the others end the refresh layout's
				// indicator after a delay.
				if(showLoading)
					LoadingDialog.dismissLoading(NoticeActivity.this);
				else
					refreshLayout.finishRefreshDelayed();
				if (results instanceof List) {
					List<NoticeModel> list = (List<NoticeModel>) results;
					if(refresh) {
						// No tag means a full first page, which replaces the list. With a tag, the
						// results are newer than the current first item and are placed in front of
						// it.
						if (tag == null) {
							notices.clear();
							notices.addAll(list);
						}
						else {
							notices.addAll(0, list);
						}
					}
					else {
						pageIndex++;
						notices.addAll(list);
					}
					adapter.notifyDataSetChanged();
				} else if (results instanceof ApiException) {
					ApiException e = (ApiException) results;
					// Errors on refresh are silent. On load-more, code 1003 is shown as no more
					// data, and any other code as the generic message.
					if(!refresh) {
						if(e.getCode()==1003)
							ToastUtils.showToast(NoticeActivity.this,getString(R.string.no_more_data));
						else
							ToastUtils.showToast(NoticeActivity.this, ErrorMessages.getErrorMessage(results));
					}

				}
				// Runs after every result, success or error, but scrollPending lets it act only on
				// the first one.
				scrollToPendingPosition();
			}
		}));
	}
	public void scrollToPendingPosition() {
		if (getIntent().hasExtra("pos")&&scrollPending) {
			int pos = getIntent().getIntExtra("pos", 0);
			if(adapter.getItemCount()>0)
				noticeRecycler.scrollToPosition(pos);
			// Cleared even when the adapter was empty, so a position missed then is never retried.
			scrollPending=false;
		}
	}
	@OnClick({R.id.titleTxt, R.id.titleRightBtn})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.titleTxt:
				if(adapter.getItemCount()>0)
					noticeRecycler.scrollToPosition(0);
				break;
			case R.id.titleRightBtn:
				break;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with finishRefreshDelayed, which setResult calls on non-dialog fetches.
		refreshLayout.cancelFinishRefresh();
	}
}
