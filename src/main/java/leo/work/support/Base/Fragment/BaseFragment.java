/*
 * Inflates a subclass layout, binds its views with ButterKnife, then calls initViews, initData,
 * bindListeners and loadData in that order each time the view is created. It also tracks the
 * resumed and hidden states and combines them into isActive. Each resume, pause or hide change
 * reports all flags to onVisibilityChanged with a tag naming the callback it came from.
 */
package leo.work.support.Base.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    public View rootView;
    /**
     * Kept so that onDestroyView can release the bindings made against the current rootView.
     */
    private Unbinder unbinder;      // 设置到 onDestroyView 中 ;
    public Activity activity;
    public Context context;
    public boolean isLoaded = false;    // 视图是否加载过一次 ;
    public boolean hasResumed = false;  // 视图是否加载过 resume ;
    public boolean isResumed = false;   // 当前是否处于 resume ;
    /**
     * True only while the fragment is both resumed and not hidden.
     */
    public boolean isActive = false;    //  真  onResume 为真 onHIdden 为假 ;
    public boolean isHidden = false;    // 隐藏 onhidden 为 真 , 显示 onhidden 为 假 ;
    public final String RESUME_TAG = "onResume";
    public final String PAUSE_TAG = "onPause";
    public final String HIDDEN_TAG = "onHiddenChanged";

    /**
     * 创建 视图{Activity 有专门的 setContentView}, 并将其交给 ButterKnife 进行 findViewById ;
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot 为 false, 不会 add 到父 View 上 ;
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // context and activity are captured here, so openActivity depends on the view having been
        // created first.
        context = getContext();
        activity = getActivity();

        // Runs after binding so subclasses can use the bound views; loadData comes last, after the
        // listeners are attached.
        initViews();
        initData(savedInstanceState);     // 某些视图的初始化也是需要的, 比如适配器 ;
        bindListeners();
        loadData();
        return rootView;
    }

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initViews();

    protected abstract void bindListeners();

    protected abstract void loadData();

    @Override
    public void onResume() {
        super.onResume();
        hasResumed = true;
        isResumed = true;
        // A fragment that was hidden before it paused stays inactive on resume until
        // onHiddenChanged(false) arrives.
        isActive = !isHidden;     // 移动到前台时, onVisibilityChanged 回调;
        onVisibilityChanged(hasResumed, isResumed, isHidden, isActive, RESUME_TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        isActive = false;    // 移动到后台时，界面不可见, onVisibilityChanged 回调;
        onVisibilityChanged(hasResumed, isResumed, isHidden, isActive, PAUSE_TAG);
    }

    /**
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        // Example: if the fragment is shown again while paused, isHidden becomes false but
        // isActive stays false, and the next onResume turns it true.
        if (isResumed) {
            isActive = !isHidden;           // 界面显示切换时 onVisibilityChanged 回调(显示状态);
        } else {
            isActive = false;
        }
        onVisibilityChanged(hasResumed, isResumed, isHidden, isActive, HIDDEN_TAG);
    }


    /**
     * 可见状态 变化时的  回调 ;
     */
    public void onVisibilityChanged(boolean hasResumed, boolean isResumed, boolean isHidden, boolean isActive, String from) {
    }

    /**
     * 打开Activity ;
     *
     * @param cls 要打开的界面的类 ;
     */
    public void openActivity(Class cls) {
        // Needs the context saved in onCreateView.
        Intent intent = new Intent(context, cls);
        startActivity(intent);
    }

    /**
     * 解除 Unbinder 绑定 ;
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings from the latest onCreateView; a new view creation binds again.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
