/*
 * Common base for the app's activities. onCreate builds the action-bar helper that every title-bar
 * getter relies on, locks portrait, styles and wires the back button, and flattens the action bar.
 * Resume and pause are reported to the analytics agent, and a push-notification click opens the
 * matching page. A touch down outside a focused EditText hides the soft keyboard before the event
 * goes on. Subclasses shape the bar by overriding isHomeEnabled and isTitleEnabled, which are read
 * in onCreate.
 */
package com.alronor.csewallet.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lms.support.ui.YiBaseActivity;
import com.lms.support.util.YiLogger;
import com.tencent.android.tpush.XGPushClickedResult;
import com.alronor.csewallet.actionbar.ActionBarHelper;
import com.alronor.csewallet.actionbar.ActionBarHelper.ActionBarProvider;
import com.alronor.csewallet.ui.mine.applycard.SelectCardActivity;
import com.alronor.csewallet.ui.trading.PayRefundInfoActivity;
import com.alronor.csewallet.ui.trading.PaySuccessActivity;
import com.alronor.csewallet.util.IconFontLoader;
import com.umeng.analytics.MobclickAgent;

import io.swagger.client.JsonUtil;
import io.swagger.client.model.TradeRecordModel;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends YiBaseActivity implements ActionBarProvider {
    private ActionBarHelper titleBarHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate and come before any title-bar getter. Each getter
        // dereferences titleBarHelper, so calling one earlier throws a NullPointerException.
        titleBarHelper = new ActionBarHelper(this, getSupportActionBar(), isHomeEnabled(), isTitleEnabled());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (isHomeEnabled()) {
            // The back and right buttons display icon-font glyphs, such as the arrow that
            // BaseWebViewActivity sets, so they take the icon typeface.
            this.getBackTextButton().setTypeface(IconFontLoader.getIconFontFromContext(this));
            this.getRightTextButton().setTypeface(IconFontLoader.getIconFontFromContext(this));
            this.getBackTextButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity.this.finish();
                }
            });
        }
        // A zero elevation removes the action bar's shadow on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setElevation(0.0f);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics agent sees each visible session.
        MobclickAgent.onResume(this);
    }

    /**
     * 接收到推送
     */
    public void onNotificationClicked(XGPushClickedResult clickedResult) {
        JSONObject msgInfo = null;
        try {
            YiLogger.getInstance().info("onNotifactionClickedResult2:" + clickedResult.toString());
            // The custom content must be a JSON object with an int "type". Malformed content or a
            // missing key throws JSONException, which is only printed, so no page opens.
            msgInfo = new JSONObject(clickedResult.getCustomContent());
            Intent intent = null;
            // Types 1 to 3 each start their page once, below. Any other type does nothing.
            switch (msgInfo.getInt("type")) {
                case 1:
                    intent = new Intent(this, PaySuccessActivity.class);
                    intent.putExtra("customContent", clickedResult.getCustomContent());
                    break;
                case 2:
                    intent = new Intent(this, SelectCardActivity.class);
                    break;
                case 3:
                    intent = new Intent(this, PayRefundInfoActivity.class);
                    // Type 3 also needs a "refundno" string; if it is absent the exception skips
                    // startActivity.
                    intent.putExtra("refundno", msgInfo.getString("refundno"));
                    // the refund's record, which the page reads, comes with the push
                    intent.putExtra("data", JsonUtil.fromJson(clickedResult.getCustomContent(), TradeRecordModel.class));
                    break;
            }
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so a drag that starts inside the field and ends outside
        // does not hide the keyboard. The event is always passed to super, so the touched view
        // still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * rectangle; strict comparisons make a point on an edge count as outside. Example: a field at
     * (100, 200) sized 300 by 50 spans x 100 to 400 and y 200 to 250. A touch at (50, 220) gives
     * true, while one at (150, 220) gives false.
     */
    private boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A null token is skipped. HIDE_NOT_ALWAYS hides the keyboard unless it was shown with
        // SHOW_FORCED.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Read in onCreate. Returning false leaves the back and right buttons without the icon font
     * and without a click handler.
     */
    @Override
    public boolean isHomeEnabled() {
        return true;
    }

    @Override
    public boolean isTitleEnabled() {
        return true;
    }

    @Override
    public ImageButton getRightImageButtonView() {
        // A missing action bar is only logged; the helper's button is returned anyway, and the
        // four getters below follow the same pattern.
        if (titleBarHelper.getActionBar() == null) {
            YiLogger.getInstance().error("please openCustomActionBar and set true");
        }
        return titleBarHelper.getRightImageButton();
    }

    @Override
    public ImageButton getLeftImageButtonView() {
        if (titleBarHelper.getActionBar() == null) {
            YiLogger.getInstance().error("please openCustomActionBar and set true");
        }
        return titleBarHelper.getLeftImageButton();
    }

    @Override
    public TextView getBackTextButton() {
        if (titleBarHelper.getActionBar() == null) {
            YiLogger.getInstance().error("please openCustomActionBar and set true");
        }
        return titleBarHelper.getBackButton();
    }

    @Override
    public TextView getRightTextButton() {
        if (titleBarHelper.getActionBar() == null) {
            YiLogger.getInstance().error("please openCustomActionBar and set true");
        }
        return titleBarHelper.getRightButton();
    }

    @Override
    public TextView getTitleTextView() {
        if (titleBarHelper.getActionBar() == null) {
            YiLogger.getInstance().error("please openCustomActionBar and set true");
        }
        return titleBarHelper.getTitleView();
    }
}
