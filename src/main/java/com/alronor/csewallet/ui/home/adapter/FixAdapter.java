/*
 * Shows a fixed grid of four shortcut cells, which open BusActivity, NFC recharge, a transit page
 * in CommonWebActivity and PurseActivity. Each cell is half the screen width and half of the
 * height left after the status bar and the main tab menu. onBindViewHolder picks the label, the
 * icon and the tap action from the position alone. Taps on recharge and wallet first check
 * UserSession, and a logged-out user is sent to LoginActivity instead.
 */
package com.alronor.csewallet.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.util2.DisplayUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.ui.bus.BusActivity;
import com.alronor.csewallet.ui.login.LoginActivity;
import com.alronor.csewallet.ui.purse.PurseActivity;
import com.alronor.csewallet.ui.webview.CommonWebActivity;

import io.swagger.client.ApiClient;

public class FixAdapter extends RecyclerView.Adapter {

    Activity activity;
    int itemWidth = 0;
    int itemHeight = 0;
    /**
     * This is used only to start NFC recharge when a logged-in user taps position 1.
     */
    UserDao menuHelper;

    public FixAdapter(Activity activity) {
        this.activity = activity;

        // The main_tab_menu height is also subtracted here, and unlike DynamicAdapter no spacing
        // dimension is taken off the cell size.
        double screenHeight = (DisplayUtils.getScreenHeight((Context) activity)
                - DisplayUtils.getStatusBarHeight((Context) activity)
                - activity.getResources().getDimension(R.dimen.main_tab_menu)) / UserSession.feeRate;
        // For example, 1920 - 60 - 150 = 1710 px with a feeRate of 1 gives cells 855 px high, and
        // a 1080 px wide screen gives cells 540 px wide.
        itemHeight = (int) (screenHeight / 2.0);
        itemWidth = (int) (DisplayUtils.getScreenWidth((Context) activity) / 2);
        menuHelper = new UserDao();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fix_menu, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
        lp.height = itemHeight;
        lp.width = itemWidth;
        viewHolder.itemView.setLayoutParams(lp);

        // Each of the four cases sets both the label and the icon. getItemCount fixes the count at
        // 4, so only positions 0 to 3 reach this switch.
        int resIcon = 0;
        int resName = 0;
        switch (position) {
            case 0:
                resName = R.string.home_item01;
                resIcon = R.mipmap.icon_busline;
                break;
            case 1:
                resName = R.string.nfc_recharge;
                resIcon = R.mipmap.icon_entity_card;
                break;
            case 2:
                resName = R.string.home_item03;
                resIcon = R.mipmap.icon_lineplan;
                break;
            case 3:
                resName = R.string.home_item04;
                resIcon = R.mipmap.icon_purse;
                break;
        }

        viewHolder.nameTxt.setText(resName);
        viewHolder.iconImg.setImageResource(resIcon);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // The position captured at bind time decides the action, which matches the label
                // and icon set above for the same position.
                switch (position) {
                    case 0:
                        //公交查询
                        intent = new Intent(activity, BusActivity.class);
                        break;
                    case 1:
                        //实体卡充值
                        if (UserSession.getInstance().isLoggedIn()) {
                            menuHelper.startNfcRecharge();
                        } else {
                            intent = new Intent(activity, LoginActivity.class);
                        }
                        break;
                    case 2:
                        intent = new Intent(activity, CommonWebActivity.class);
                        intent.putExtra("type", CommonWebActivity.WebPageType.DY_MENU);
                        // The fixed transit address is passed through ApiClient.resolve before it
                        // becomes the url extra.
                        intent.putExtra("url", ApiClient.resolve("http://travel.transit.example/v-mARRze-zh_CN-/transit/index.w?language=zh_CN&skin=#!routing"));
                        // IS_HTML_TITLE supplies the page title from the public_travel string.
                        intent.putExtra("IS_HTML_TITLE", activity.getString(R.string.public_travel));
                        break;
                    case 3:
                        //钱包
                        if (UserSession.getInstance().isLoggedIn()) {
                            intent = new Intent(activity, PurseActivity.class);
                        } else {
                            intent = new Intent(activity, LoginActivity.class);
                        }
                        break;
                }
                // intent is null only after a logged-in recharge tap, which menuHelper has already
                // handled.
                if (intent != null) {
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // This count must match the cases in both switches of onBindViewHolder. Adding a shortcut
        // means extending all three together.
        return 4;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear)
        LinearLayout linear;
        @BindView(R.id.iconImg)
        ImageView iconImg;
        @BindView(R.id.nameTxt)
        TextView nameTxt;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
