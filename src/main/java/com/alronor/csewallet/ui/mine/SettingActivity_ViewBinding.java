/*
 * Connects a SettingActivity to the views of its inflated layout. The constructor looks up each
 * required view by id and stores eight of them in the activity's package-visible fields. It also
 * attaches debouncing click listeners to eight views, and every one forwards to the single
 * target.onClick(View). unbind() reverses this work: it clears the activity's view fields,
 * detaches every listener and drops the target, so it can succeed only once per binding and a
 * second call throws.
 */
package com.alronor.csewallet.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.IconTextView;

/**
 * The type parameter lets a subclass of SettingActivity be bound through the same fields and
 * onClick method.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses null as its already-unbound marker.
     */
    protected T target;

    /**
     * Clickable views are held in fields of their own so unbind() can detach their listeners. This
     * covers views such as safeGridLayout that have no field on the activity.
     */
    private View viewAvatarImg;

    private View viewApplyCardGridLayout;

    private View viewSafeGridLayout;

    private View viewClearCacheGridLayout;

    private View viewAboutGridLayout;

    private View viewSwitchAreaGridLayout;

    private View viewShareGridLayout;

    private View viewExitGridLayout;

    @UiThread
    public SettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description string if the id is absent from the
        // layout. A layout that drops avatarImg therefore fails here, while binding, rather than
        // later.
        view = Utils.findRequiredView(source, R.id.avatarImg, "field 'avatarImg' and method 'onClick'");
        // castView checks that the view found really is an ImageView before it is assigned to the
        // activity's field.
        target.avatarImg = Utils.castView(view, R.id.avatarImg, "field 'avatarImg'", ImageView.class);
        viewAvatarImg = view;
        // Each listener captures the final target, so the activity stays reachable from the view
        // until unbind() removes the listener. All eight listeners call the same onClick, which
        // must tell them apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
        target.cityTxt = Utils.findRequiredViewAsType(source, R.id.cityTxt, "field 'cityTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.applyCardGridLayout, "field 'applyCardGridLayout' and method 'onClick'");
        target.applyCardGridLayout = Utils.castView(view, R.id.applyCardGridLayout, "field 'applyCardGridLayout'", GridLayout.class);
        viewApplyCardGridLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field personEditLayout is bound to the layout id personArrrowLayout, so renaming
        // either one means updating this lookup.
        target.personEditLayout = Utils.findRequiredViewAsType(source, R.id.personArrrowLayout, "field 'personEditLayout'", LinearLayout.class);
        target.applyCardTxt = Utils.findRequiredViewAsType(source, R.id.applyCardTxt, "field 'applyCardTxt'", TextView.class);
        target.applyCardIcon = Utils.findRequiredViewAsType(source, R.id.applyCardIcon, "field 'applyCardIcon'", IconTextView.class);
        target.applyStatusTxt = Utils.findRequiredViewAsType(source, R.id.applyStatusTxt, "field 'applyStatusTxt'", IconTextView.class);
        // From here on, views get a click handler but no activity field; only this binding keeps a
        // reference to them.
        view = Utils.findRequiredView(source, R.id.safeGridLayout, "method 'onClick'");
        viewSafeGridLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clearCacheGridLayout, "method 'onClick'");
        viewClearCacheGridLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aboutGridLayout, "method 'onClick'");
        viewAboutGridLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switchAreaGridLayout, "method 'onClick'");
        viewSwitchAreaGridLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareGridLayout, "method 'onClick'");
        viewShareGridLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.exitGridLayout, "method 'onClick'");
        viewExitGridLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag. A second unbind() stops here with an exception instead
        // of calling methods on view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The activity's view fields are cleared first, so the activity no longer points into the
        // destroyed view tree.
        target.avatarImg = null;
        target.nameTxt = null;
        target.cityTxt = null;
        target.applyCardGridLayout = null;
        target.personEditLayout = null;
        target.applyCardTxt = null;
        target.applyCardIcon = null;
        target.applyStatusTxt = null;

        // Removing each listener breaks the chain from view to listener to activity before the
        // view reference is dropped.
        viewAvatarImg.setOnClickListener(null);
        viewAvatarImg = null;
        viewApplyCardGridLayout.setOnClickListener(null);
        viewApplyCardGridLayout = null;
        viewSafeGridLayout.setOnClickListener(null);
        viewSafeGridLayout = null;
        viewClearCacheGridLayout.setOnClickListener(null);
        viewClearCacheGridLayout = null;
        viewAboutGridLayout.setOnClickListener(null);
        viewAboutGridLayout = null;
        viewSwitchAreaGridLayout.setOnClickListener(null);
        viewSwitchAreaGridLayout = null;
        viewShareGridLayout.setOnClickListener(null);
        viewShareGridLayout = null;
        viewExitGridLayout.setOnClickListener(null);
        viewExitGridLayout = null;

        // Cleared last, so that the guard at the top trips on any later call.
        this.target = null;
    }
}
