/*
 * Lists the card's pending write records fetched from CsnfcApi for the card number and type in the
 * arguments, and can open NFCWriteActivity directly. Every onResume reloads into the same records
 * list that the adapter was built over, and clear, addAll and notifyDataSetChanged keep the two in
 * step. The jump flag allows at most one automatic jump. When exactly one record comes back with
 * jump set, the writer opens for that record, and any List result clears the flag, so later
 * resumes only refresh the list.
 */
package com.alronor.csewallet.nfc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.LoadingDialog;
import com.alronor.csewallet.R;
import com.alronor.csewallet.util.RecyclerLayoutHelper;
import com.alronor.csewallet.nfc.NFCWriteActivity;
import com.alronor.csewallet.nfc.adapter.RewriteRecordAdapter;
import com.alronor.csewallet.ui.base.BaseFragment;

import io.swagger.client.ApiException;
import io.swagger.client.api.CsnfcApi;
import io.swagger.client.model.CsnfcquancunrecordModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 写入实体卡
 */
public class ReWriteFragment extends BaseFragment {
    @BindView(R.id.tradingRecycler)
    RecyclerView tradingRecycler;
    @BindView(R.id.tipTxt)
    TextView tipTxt;

    RewriteRecordAdapter recordAdapter;
    /**
     * The same instance is handed to RewriteRecordAdapter, so it has to be mutated in place;
     * replacing it would leave the adapter showing the old list.
     */
    List<CsnfcquancunrecordModel> records = new ArrayList<CsnfcquancunrecordModel>();

    String cardNo;
    int type;
    //是否是要跳转的
    boolean jump;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_nfc_rewrite, container, false);
        ButterKnife.bind(this, contentView);
        Bundle bd = getArguments();
        type = bd.getInt("type");
        cardNo = bd.getString("cardno");
        // Defaults to false when the key is absent, which disables the automatic jump.
        jump = bd.getBoolean("jump", false);
        initRecycler();
        return contentView;
    }

    private void initRecycler() {
        RecyclerLayoutHelper layoutHelper = new RecyclerLayoutHelper();
        layoutHelper.setupLinearLayout(getActivity(), tradingRecycler, LinearLayout.VERTICAL);
        // type is also passed to the record query, so the adapter and the fetched data use the
        // same value.
        recordAdapter = new RewriteRecordAdapter(getActivity(), records, type);
        tradingRecycler.setAdapter(recordAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shown on every resume, because the list reloads each time the screen returns to the
        // foreground.
        LoadingDialog.showLoading(getActivity());
        getTask().execute(new TaskRequest(new ObjectCallback() {

            @Override
            public <T> T getResult() {
                CsnfcApi api = new CsnfcApi();
                try {
                    return (T) api.getCsnfcQuancunrecordlist(cardNo, type);
                } catch (ApiException e) {
                    e.printStackTrace();
                    // A returned exception is not a List, so records ends up empty and jump keeps
                    // its value for the next resume.
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                LoadingDialog.dismissLoading(getActivity());
                //获取交易明细
                records.clear();
                CsnfcquancunrecordModel tRecord = null;
                if (result instanceof List) {
                    List<CsnfcquancunrecordModel> list = (List<CsnfcquancunrecordModel>) result;
                    records.addAll(list);
                    //如果只有一条且是自动写入，则直接跳转到执行写卡操作
                    if (list.size() == 1 && jump) {
                        tRecord = list.get(0);
                        // For example, with one record and jump true, the writer opens; when the
                        // user comes back, the next resume refreshes the list and does not jump
                        // again.
                        jump = false;
                    }
                    //如果多于一条则不跳转，有几个就显示几个，由用户来选择进行写入
                    if (list.size() > 1 || list.isEmpty()) {
                        jump = false;
                    }
                }
                // Called on every result, including failures, so the adapter reflects the cleared
                // or refilled list.
                recordAdapter.notifyDataSetChanged();
                //跳转代码
                if (tRecord != null) {
                    Intent intent = new Intent(getActivity(), NFCWriteActivity.class);
                    intent.putExtra("record", tRecord);
                    getActivity().startActivity(intent);
                }
            }
        }));
    }
}
