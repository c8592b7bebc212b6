/*
 * Records a new gesture password by asking for the same pattern twice. onPatternComplete works as
 * a small state machine on firstPattern. While it is null, the first drawing is awaited. Once it
 * is set, each new drawing is compared with it: a match saves the hash to the user's setting row
 * and closes the screen. A mismatch leaves firstPattern in place, so only the second drawing is
 * retried, and onClick is what clears the state to start over.
 */
package com.alronor.csewallet.ui.mine.safe;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.dao3.UserSettingDao;
import com.alronor.csewallet.model.UserSettingModel;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.util.PatternUtils;
import com.alronor.csewallet.widget.LockPatternIndicator;
import com.alronor.csewallet.widget.LockPatternView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Sets the gesture password: drawn twice, stored as its MD5 in the user's setting row. Opened with
 * "is_event", it then tells the waiting screen through GestureCheckedEvent.
 */
public class CreateGestureActivity extends BaseActivity implements LockPatternView.OnPatternListener {

    LockPatternIndicator lockPatterIndicator;
    TextView messageTxt;
    LockPatternView lockPatternView;
    // 第一次绘制的手势
    String firstPattern;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_gesture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.gesture_pwd);

        lockPatternView.setOnPatternListener(this);
        messageTxt.setText(R.string.gesture_draw);
    }

    @Override
    public void onPatternComplete(List<LockPatternView.Cell> pattern) {
        String patternMd5 = PatternUtils.patternMd5(pattern);
        // The grid is cleared after every drawing, whether that drawing is kept, accepted or
        // rejected, so each attempt starts on an empty grid.
        lockPatternView.clearPattern();
        if (firstPattern == null) {
            firstPattern = patternMd5;
            // The indicator shows the first pattern so the user can repeat it.
            lockPatterIndicator.setIndicator(pattern);
            messageTxt.setText(R.string.gesture_draw_again);
        } else if (firstPattern.equals(patternMd5)) {
            saveGesture(patternMd5);
            // Only a screen opened with is_event set posts the event; the extra defaults to false.
            if (getIntent().getBooleanExtra("is_event", false)) {
                EventBus.getDefault().post(new GestureCheckActivity.GestureCheckedEvent());
            }
            finish();
        } else {
            messageTxt.setText(R.string.gesture_mismatch);
        }
    }

    /**
     * Inserts a new setting row for the session's user when none exists yet; otherwise it
     * overwrites only the gesture of the existing row.
     */
    private void saveGesture(String patternMd5) {
        UserSettingDao userSettingDao = new UserSettingDao();
        UserSettingModel userSetting = userSettingDao.getCurrent();
        if (userSetting == null) {
            userSetting = new UserSettingModel();
            userSetting.setUno(UserSession.getInstance().getUno());
            userSetting.setGesture(patternMd5);
            userSettingDao.insert(userSetting);
        } else {
            userSetting.setGesture(patternMd5);
            userSettingDao.update(userSetting);
        }
    }

    /** 重新绘制 */
    public void onClick() {
        // Returns to the first-drawing state by resetting the stored hash, the indicator and the
        // grid.
        firstPattern = null;
        lockPatterIndicator.setIndicator(null);
        lockPatternView.clearPattern();
        messageTxt.setText(R.string.gesture_draw);
    }
}
