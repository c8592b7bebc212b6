/*
 * Lists payment companies in a RecyclerView inside an Activity and hands the tapped one back to
 * whoever started that Activity. Each row shows the company name, a content line and an icon. A
 * tap puts the model into a result Intent, sets RESULT_OK and finishes the Activity, so the choice
 * reaches a caller that started it for a result. The list passed in is kept by reference and read
 * on every bind and count.
 */
package com.alronor.csewallet.ui.recharge.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

import java.util.List;

public class PayWayAdapter extends RecyclerView.Adapter {
    Activity context;
    List<PaycompanyModel> payConfigs;
    public PayWayAdapter(Activity context,List<PaycompanyModel> payCompanyModels) {
        this.context = context;
        this.payConfigs = payCompanyModels;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // RecyclerView, while leaving the adding of the view to RecyclerView itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // getPayno() is compared by calling equals on it, so a config with a null channel
        // throws while binding.
        final PaycompanyModel model = payConfigs.get(position);
        viewHolder.nameTxt.setText(model.getPcname());
        viewHolder.contentTxt.setText(model.getContent());
        // The two known channel ids load the medium icon URL from OssManager and pass the matching
        // bundled mipmap in both drawable slots of loadImageFull; any other channel loads the URL
        // with no fallback drawable.
        if(model.getPayno().equals("alipay")) {
            ImageLoader.loadImageFull(context, OssManager.getInstance().getMediumUrl(model.getIcon()),
                    true, R.mipmap.icon_alipay,R.mipmap.icon_alipay,null,viewHolder.logoImg,null);
        }

        else if(model.getPayno().equals("wxpay")) {
            ImageLoader.loadImageFull(context, OssManager.getInstance().getMediumUrl(model.getIcon()),
                    true, R.mipmap.icon_wechatpay,R.mipmap.icon_wechatpay,null,viewHolder.logoImg,null);
        }

        else {
            ImageLoader.loadImage((Object) context, (Object) OssManager.getInstance().getMediumUrl(model.getIcon()), viewHolder.logoImg);
        }
        // A new listener is set on every bind and replaces the one left from the holder's previous
        // row, so the captured model matches the row that is shown.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // The caller reads the picked config from the "paycompanyModel" extra;
                // PaycompanyModel must be Serializable or Parcelable for putExtra to accept it.
                intent.putExtra("paycompanyModel", model);
                context.setResult(Activity.RESULT_OK,intent);
                context.finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        return payConfigs.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logoImg)
        ImageView logoImg;
        @BindView(R.id.nameTxt)
        TextView nameTxt;
        @BindView(R.id.contentTxt)
        TextView contentTxt;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
