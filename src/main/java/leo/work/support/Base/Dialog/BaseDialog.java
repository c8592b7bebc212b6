package leo.work.support.Base.Dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alronor.csewallet.R;

/**
 * Base for dialog fragments. Subclasses supply the theme, the layout and whether the dialog docks
 * at the bottom, and state tracks shown or hidden so one instance is not shown twice.
 */
public abstract class BaseDialog extends DialogFragment {

    private View rootView;
    private Unbinder unbinder;
    public Activity activity;
    public Context context;
    public static String STATE_SHOWN = "显示";
    public static String STATE_HIDDEN = "隐藏";
    private String state = STATE_HIDDEN; // 追踪 显示 或者 隐藏 状态 ;

    /**
     * 可以在这里获取到 Arguments 对象 ;
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = getDialogTheme();
        if (style == 0)
            style = R.style.Theme_Light_DialogFalse;
        // setStyle has to run in onCreate, before the dialog is built, or the chosen theme is not
        // applied.
        setStyle(STYLE_NORMAL, style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot 为 false, 不会 add 到父 View 上 ;
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);

        activity = getActivity();
        context = activity.getApplicationContext();
        // State is already shown from showDialogWithTag; this marks it again once the view exists.
        state = STATE_SHOWN;// 标记 dialog 为可见状态

        // The hooks run in this order, so each one can rely on the views and data set up by the
        // earlier ones.
        initViews();
        initData();     // 某些视图的初始化也是需要的, 比如适配器 ;
        bindListeners();
        loadData();

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window attributes are set in onStart because getDialog().getWindow() exists only
        // after the dialog has been created.
        if (isBottomSheet()) {
            Window dialogWindow = getDialog().getWindow();
            // 设置对话框的背景为透明 ;
            dialogWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transp)));
            // 获取屏幕的大小 ;
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.gravity = Gravity.BOTTOM;
            // 宽度铺满屏幕, 高度自适应 ;
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(p);
        }
    }

    /**
     * 显示对话框 ;
     *
     * @return
     */
    public boolean showDialog(Activity activity) {
        // Every dialog shown this way uses the same tag, "TAG".
        return showDialogWithTag(activity, "TAG");
    }

    public boolean showDialogWithTag(Activity activity, String tag) {
        boolean show = false;
        // Returns false and shows nothing while the state is shown. onDismiss, or a show that
        // fails, sets it back to hidden.
        if (state.equals(STATE_HIDDEN)) { // 如果 dialog 已经显示了, 不再显示 ;
            state = STATE_SHOWN;
            show(activity.getFragmentManager(), tag);
            show = true;
        }
        return show;
    }

    /**
     * 忽略显示时抛出的 IllegalStateException ;
     *
     * @param manager
     * @param tag
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException exception) {
            state = STATE_HIDDEN;
        }
    }

    /**
     * 对话框主题, 返回 0 时使用默认主题 ;
     */
    protected abstract int getDialogTheme();

    /**
     * 布局资源 id ;
     */
    protected abstract int getLayoutId();

    /**
     * 是否需要底部弹出
     */
    protected abstract boolean isBottomSheet();

    /**
     * 初始化视图 ;
     */
    protected abstract void initViews();

    /**
     * 初始化数据 ;
     */
    protected abstract void initData();


    /**
     * 绑定监听 ;
     */
    protected abstract void bindListeners();


    /**
     * 加载数据 ;
     */
    protected abstract void loadData();


    /**
     * 防止 dismiss 遭遇 fragment 释放后出错 ;
     */
    public void dismissSafely() {
        try {
            // Skipped when the fragment is detached or its activity is finishing.
            // dismissAllowingStateLoss still works after onSaveInstanceState.
            if (getActivity() != null && !getActivity().isFinishing()) {
                super.dismissAllowingStateLoss();
            }
        } catch (Exception exception) {

        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Back press, touch outside and dismissSafely all end here, so the state returns to hidden
        // however the dialog closed.
        state = STATE_HIDDEN;
    }


    /**
     * 解除 Unbinder 绑定 ;
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, so this relies on a view having been created.
        unbinder.unbind();
    }

    public String getState() {
        return state;
    }

}
