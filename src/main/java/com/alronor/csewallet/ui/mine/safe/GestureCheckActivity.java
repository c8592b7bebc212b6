/*
 * Checks a drawn pattern against the stored gesture inside a dialog and counts failed attempts in
 * the user's setting row. The caller must set the "type" argument. It is read on every completed
 * pattern and passed to NavigationHelper, either to run the secure action on success or to call
 * showGestureCheck once the misses reach the limit. The counter is saved on every attempt, so it
 * survives closing and reopening the dialog.
 */
package com.alronor.csewallet.ui.mine.safe;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alronor.csewallet.R;
import com.alronor.csewallet.config.VerifyType;
import com.alronor.csewallet.dao3.UserSettingDao;
import com.alronor.csewallet.model.UserSettingModel;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.util.NavigationHelper;
import com.alronor.csewallet.util.PatternUtils;
import com.alronor.csewallet.widget.LockPatternView;

import java.util.List;

/**
 * Gesture check dialog: a drawn pattern equal to the stored one runs the secure action of the
 * "type" argument; each miss is counted, and at the fifth the password dialog takes over.
 */
public class GestureCheckActivity extends DialogFragment implements LockPatternView.OnPatternListener {

    /**
     * Carries no data; posting it is the signal itself.
     */
    public static class GestureCheckedEvent {
    }

    TextView messageTxt;
    LockPatternView lockPatternView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gesture_check, container, false);
        messageTxt = (TextView) rootView.findViewById(R.id.messageTxt);
        lockPatternView = (LockPatternView) rootView.findViewById(R.id.lockPatternView);
        lockPatternView.setOnPatternListener(this);
        // Whether the drawn line stays visible follows the user's choice as read through
        // PaySafeActivity.
        lockPatternView.setPathShown(PaySafeActivity.isGestureShown(getContext()));
        messageTxt.setText(R.string.gesture_draw);
        return rootView;
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public void onPatternComplete(List<LockPatternView.Cell> pattern) {
        VerifyType type = (VerifyType) getArguments().getSerializable("type");
        BaseActivity activity = (BaseActivity) getActivity();
        UserSettingDao userSettingDao = new UserSettingDao();
        // A current setting row must exist whenever a pattern is drawn, because its gesture and
        // counter are read directly.
        UserSettingModel userSetting = userSettingDao.getCurrent();
        lockPatternView.clearPattern();
        if (PatternUtils.isPatternEqualToString(pattern, userSetting.getGesture())) {
            // A match resets the miss counter to zero and saves it before the dialog closes and
            // the action opens.
            userSetting.setGestureCheckCount(0);
            userSettingDao.update(userSetting);
            dismiss();
            new NavigationHelper().openSecureAction(activity, type);
        } else {
            // Example: with three earlier misses the counter becomes 4 and only the mismatch text
            // shows. The next miss makes it 5, and the check is handed over.
            userSetting.setGestureCheckCount(userSetting.getGestureCheckCount() + 1);
            userSettingDao.update(userSetting);
            if (userSetting.getGestureCheckCount() >= 5) {
                dismiss();
                new NavigationHelper().showGestureCheck(activity, userSettingDao, type);
            } else {
                messageTxt.setText(R.string.gesture_mismatch);
            }
        }
    }
}
