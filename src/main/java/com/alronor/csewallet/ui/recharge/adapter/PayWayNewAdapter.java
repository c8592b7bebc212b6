/*
 * Shows payment companies as a single-choice list whose choice stays on screen rather than closing
 * it. The constructor wraps each model in a PayItem whose selected flag starts true only for the
 * first entry. Binding draws the check mark from that flag and reports the selected model to the
 * listener; a tap moves the flag to the tapped row, reports it and redraws all rows. The listener
 * therefore hears the default choice as soon as the first row is bound, and again each time the
 * selected row is redrawn.
 */
package com.alronor.csewallet.ui.recharge.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alronor.csewallet.R;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.OssManager;

import io.swagger.client.model.PaycompanyModel;

import java.util.ArrayList;
import java.util.List;

public class PayWayNewAdapter extends RecyclerView.Adapter {
    Activity activity;
    List<PayItem> items;
    private PayWaySelectListener listener;
    public PayWayNewAdapter(Activity context, List<PaycompanyModel> payCompanyModels, PayWaySelectListener listener) {
        this.activity = context;
        // items is a new list built here, so adding to or removing from the caller's list later
        // does not change the rows shown.
        buildItems(payCompanyModels);
        this.listener = listener;
    }

    private void buildItems(List<PaycompanyModel> payCompanyModels)
    {
        items = new ArrayList<>();

        // Example: three models give PayItems flagged true, false, false; an empty list gives no
        // rows and no default selection.
        for(int i = 0; i < payCompanyModels.size(); ++i)
        {
            if(i == 0)
                items.add(new PayItem(payCompanyModels.get(i), true));
            else
                items.add(new PayItem(payCompanyModels.get(i), false));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final PaycompanyModel model = items.get(position).config;
        viewHolder.nameTxt.setText(model.getPcname());
        viewHolder.contentTxt.setText(model.getContent());
        // An empty or null activity description hides the line with GONE, so a recycled holder
        // that showed one for an earlier row does not keep it.
        if(!TextUtils.isEmpty(model.getActivitydesc())) {
            viewHolder.activeTxt.setText(model.getActivitydesc());
            viewHolder.activeTxt.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder.activeTxt.setVisibility(View.GONE);
        }

        // Calling the listener here is what delivers the default first choice, since nothing else
        // reports it before a tap.
        if(items.get(position).selected)
        {
            listener.onPayWaySelected(model);
            viewHolder.checkImg.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder.checkImg.setVisibility(View.GONE);
        }

        // Four channel ids get their own bundled mipmap in both drawable slots of loadImageFull;
        // any other id loads the medium URL with no fallback.
        if(model.getPayno().equals("alipay")) {
            ImageLoader.loadImageFull(activity, OssManager.getInstance().getMediumUrl(model.getIcon()),
                    true, R.mipmap.icon_alipay,R.mipmap.icon_alipay,null,viewHolder.logoImg,null);
        }

        else if(model.getPayno().equals("wxpay")) {
            ImageLoader.loadImageFull(activity, OssManager.getInstance().getMediumUrl(model.getIcon()),
                    true, R.mipmap.icon_wechatpay,R.mipmap.icon_wechatpay,null,viewHolder.logoImg,null);
        }
        else if(model.getPayno().equals("cmpay")) {
            ImageLoader.loadImageFull(activity, OssManager.getInstance().getMediumUrl(model.getIcon()),
                    true, R.mipmap.icon_cmpay,R.mipmap.icon_cmpay,null,viewHolder.logoImg,null);
        }
        else if(model.getPayno().equals("bcspay")) {
            ImageLoader.loadImageFull(activity, OssManager.getInstance().getMediumUrl(model.getIcon()),
                    true, R.mipmap.icon_bcspay,R.mipmap.icon_bcspay,null,viewHolder.logoImg,null);
        }

        else {
            ImageLoader.loadImage((Object) activity, (Object) OssManager.getInstance().getMediumUrl(model.getIcon()), viewHolder.logoImg);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPayWaySelected(model);
                // Only the tapped index stays true, which keeps at most one flag set; position is
                // the value given to this bind, captured when the listener was set.
                for(int i = 0; i < items.size(); ++i)
                {
                    if(i == position)
                    {
                        items.get(i).selected = true;
                    }
                    else
                    {
                        items.get(i).selected = false;
                    }
                }

                // The full refresh redraws both the old and the new selected rows, and rebinding
                // the new one calls the listener a second time for the same tap.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logoImg)
        ImageView logoImg;
        @BindView(R.id.payway_check_mark)
        ImageView checkImg;
        @BindView(R.id.nameTxt)
        TextView nameTxt;
        @BindView(R.id.contentTxt)
        TextView contentTxt;
        @BindView(R.id.activeTxt)
        TextView activeTxt;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class PayItem
    {
        public boolean selected;
        public PaycompanyModel config;

        public PayItem(PaycompanyModel config, boolean selected)
        {
            this.selected = selected;
            this.config = config;
        }
    }

    public interface PayWaySelectListener
    {
        void onPayWaySelected(PaycompanyModel config);
    }
}
