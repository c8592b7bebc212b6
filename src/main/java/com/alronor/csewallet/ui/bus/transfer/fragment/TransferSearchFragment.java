/*
 * Lets the user pick a place for a transfer route from typed address suggestions, from the current
 * location or from earlier picked places. The host activity's intent decides what gets filled: a
 * TransferSearchModel gets its start or its end, and a TransferNoteModel gets its end. Typing
 * sends an Inputtips query for the session's city, and its async callback replaces the rows that
 * TransferSearchAdapter shows. A tapped row or a located position goes through onTipClick, which
 * updates the model, posts it on EventBus, stores the tip and finishes the activity. The host has
 * to implement OnSearchSelectListener for the points and map rows to do anything.
 */
package com.alronor.csewallet.ui.bus.transfer.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.lms.support.util.YiLogger;
import com.lms.support.util2.StringUtils;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.lms.support.widget.YiEditText;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.dao3.TransferSearchDao;
import com.alronor.csewallet.dao3.TransferTipDao;
import com.alronor.csewallet.model.PositionModel;
import com.alronor.csewallet.model.TransferNoteModel;
import com.alronor.csewallet.model.TransferSearchModel;
import com.alronor.csewallet.ui.base.BaseFragment;
import com.alronor.csewallet.ui.bus.transfer.RouteResultActivity;
import com.alronor.csewallet.ui.bus.transfer.TransferSearchActivity;
import com.alronor.csewallet.ui.bus.transfer.adapter.TransferSearchAdapter;
import com.alronor.csewallet.util.LocationHelper;
import com.alronor.csewallet.util.RecyclerLayoutHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * search fragment in transfer activity, search the start point and end point for route
 */

public class TransferSearchFragment extends BaseFragment implements TextWatcher, Inputtips.InputtipsListener, TransferSearchAdapter.OnTipClickListener
{

    @BindView(R.id.searchExt)
    YiEditText searchExt;
    @BindView(R.id.resultRecycler)
    RecyclerView resultRecycler;

    /**
     * The host activity handles these two rows; onAttach takes the activity as this listener.
     */
    public interface OnSearchSelectListener
    {
        void onPointsSelected();
        void onMapSelected();
    }

    /**
     * tips is the one list instance shared with tipAdapter, so it is cleared and refilled in
     * place, and notifyDataSetChanged then shows the new rows.
     */
    List<Tip> tips;
    TransferSearchAdapter tipAdapter;
    /**
     * Both models are read from the host intent, and when both are present, onTipClick uses
     * searchModel and ignores noteModel.
     */
    TransferSearchModel searchModel;
    TransferNoteModel noteModel;
    TransferTipDao tipStore;
    OnSearchSelectListener listener;
    FragmentManager fragmentManager;
    LocationHelper locationHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_transfer_search, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    public void setupViews()
    {
        // This runs from onCreateView after binding, so searchExt and resultRecycler are already
        // set here.
        fragmentManager = getActivity().getSupportFragmentManager();
        Intent intent = getActivity().getIntent();
        // Both extras are optional, and a missing one leaves its field null.
        if(intent.hasExtra("transferSearchModel"))
        {
            searchModel = (TransferSearchModel) intent.getSerializableExtra("transferSearchModel");
        }
        if(intent.hasExtra("transferNoteModel"))
        {
            noteModel = (TransferNoteModel) intent.getSerializableExtra("transferNoteModel");
        }
        RecyclerLayoutHelper helper = new RecyclerLayoutHelper();
        helper.setupLinearLayout(getActivity(), resultRecycler, 1);

        searchExt.addTextChangedListener(this);

        tips = new ArrayList<>();
        tipStore = new TransferTipDao();
        // Stored tips fill the list at first, and delete mode stays on only until network
        // suggestions replace them.
        List<Tip> localTips = tipStore.findAll();
        if(localTips!= null && localTips.size()>0)
        {
            tips.addAll(localTips);
        }
        tipAdapter = new TransferSearchAdapter(getActivity(), tips);
        tipAdapter.setDeleteMode(true);
        tipAdapter.setClickListener(this);
        resultRecycler.setAdapter(tipAdapter);
    }

    @OnClick({R.id.cancelTxt, R.id.searchTxt, R.id.locationLinear, R.id.pointsLinear, R.id.mapSelectLinear})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.cancelTxt:
                // Cancel closes the host activity without posting any event or storing a tip.
                getActivity().finish();
                break;
            // This row has no action, because suggestions come from watching the text field.
            case R.id.searchTxt:
                break;
            case R.id.locationLinear:
                // The loading dialog is dismissed in both callbacks; on success the position
                // becomes a Tip named by its address and is handled like a tapped suggestion, and
                // on error nothing else happens.
                LoadingDialog.showLoading(getContext());
                // Each tap creates a new helper and overwrites the field, so onDestroyView can
                // destroy only the most recent one.
                locationHelper = new LocationHelper();
                locationHelper.setCallback(new LocationHelper.LocationCallback()
                {
                    @Override
                    public void onLocated(PositionModel model)
                    {
                        LoadingDialog.dismissLoading(getContext());
                        LatLonPoint latLonPoint = new LatLonPoint(model.getLatitue(), model.getLongitude());
                        Tip tip = new Tip();
                        tip.setName(model.getAddress());
                        tip.setPostion(latLonPoint);
                        onTipClick(tip);
                    }

                    @Override
                    public void onLocationError(String errMsg)
                    {
                        LoadingDialog.dismissLoading(getContext());
                    }
                });
                locationHelper.startOnceLocation();
                break;
            case R.id.pointsLinear:
                // listener is null when the host does not implement the interface, and then these
                // taps do nothing.
                if (listener != null)
                {
                    listener.onPointsSelected();
                }
                break;
            case R.id.mapSelectLinear:
                if (listener != null)
                {
                    listener.onMapSelected();
                }
                break;
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if(locationHelper != null)
        {
            locationHelper.destroy();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // The whole field text is read rather than s. Each keystroke starts a separate async
        // query, and whichever response arrives last decides the rows shown.
        searchInputtips(searchExt.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable editable)
    {

    }

    /**
     * Empty text sends no request, so clearing the field leaves the last results on screen.
     */
    public void searchInputtips(String paramString)
    {
        // 检验参数是否可用
        if (!StringUtils.isEmpty(paramString))
        {
            // 新建Inputtips类的查询
            InputtipsQuery localInputtipsQuery = new InputtipsQuery(paramString, UserSession.getInstance().getCity());
            Inputtips localInputtips = new Inputtips(getActivity(), localInputtipsQuery);
            // 设置Inputtips类的监听
            localInputtips.setInputtipsListener(this);
            // 请求监听事件
            localInputtips.requestInputtipsAsyn();
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode)
    {
        // 提示结果
        if (rCode == 1000)
        {
            // A null or empty result shows a toast and keeps the old rows. Otherwise tips without
            // a point are dropped, so five suggestions with two lacking coordinates give three
            // rows; if all of them lack one, the list is shown empty with no toast.
            if (list != null && list.size() > 0)
            {
                tips.clear();
                for (Tip tip : list)
                {
                    if (tip.getPoint() != null)
                    {
                        tips.add(tip);
                    }
                }
                tipAdapter.setDeleteMode(false);
                tipAdapter.notifyDataSetChanged();
            }
            else
            {
                ToastUtils.showToast(getContext(), R.string.route_search_no_result);
            }
        }
    }

    @Override
    public void onTipClick(Tip tip)
    {
        // Type 1 fills the start fields and type 2 the end fields, and any other type fills
        // neither but still follows the rest of the path.
        if(searchModel != null)
        {
            switch (searchModel.getType())
            {
                case 1:
                    searchModel.setStartadr(tip.getName());
                    searchModel.setStartLon(tip.getPoint().getLongitude());
                    searchModel.setStartLat(tip.getPoint().getLatitude());
                    break;
                case 2:
                    searchModel.setEndadr(tip.getName());
                    searchModel.setEndLon(tip.getPoint().getLongitude());
                    searchModel.setEndLat(tip.getPoint().getLatitude());
                    break;
            }
            YiLogger.getInstance().info("route check");
            // Until both addresses are set no route starts, yet the partly filled model is still
            // posted on EventBus below.
            if(StringUtils.isEmpty(searchModel.getEndadr()) || StringUtils.isEmpty(searchModel.getStartadr()))
            {
            }
            else
            {
                // The two addresses are compared by name text. Returning here skips the posting,
                // the tip storage and finish, so the user stays on this screen.
                if(searchModel.getEndadr().equals(searchModel.getStartadr()))
                {
                    ToastUtils.showToast(getContext(), R.string.tip_start_end_same );
                    return;
                }
                else
                {
                    YiLogger.getInstance().info("start route");
                    YiLogger.getInstance().info("success");
                    // The route screen gets the model, the search is saved to history and
                    // RouteStartedEvent is posted; the model itself is still posted after this
                    // branch.
                    Intent intent = new Intent(getActivity(), RouteResultActivity.class);
                    intent.putExtra("transferSearchModel", searchModel);
                    startActivity(intent);

                    new TransferSearchDao().insert(searchModel);
                    EventBus.getDefault().post(new TransferSearchActivity.RouteStartedEvent());
                }
            }
            EventBus.getDefault().post(searchModel);
        }
        else if(noteModel != null)
        {
            // The note path sets only the end fields and does not check for a start.
            noteModel.setEndadr(tip.getName());
            noteModel.setEndLon(tip.getPoint().getLongitude());
            noteModel.setEndLat(tip.getPoint().getLatitude());
            EventBus.getDefault().post(noteModel);
        }
        // The picked tip is stored for the next visit, a located position included, and the
        // activity finishes even when neither model was given.
        tipStore.insert(tip);
        getActivity().finish();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Otherwise the error is logged and listener stays null, which the click handlers allow
        // for.
        if (context instanceof OnSearchSelectListener)
        {
            listener = (OnSearchSelectListener) context;
        }
        else
        {
            YiLogger.getInstance().error("activity must implements OnTransferSearchListener");
        }
    }
}
