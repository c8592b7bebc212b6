/*
 * Binds the avatar and name views to the activity's fields and sends clicks on the unlink view to
 * onViewClick. unbind clears the fields and removes that click listener.
 */
package com.alronor.csewallet.ui.purse.withdrawal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class WechatUserActivity_ViewBinding<T extends WechatUserActivity> implements Unbinder {
	protected T target;

	/**
	 * Kept so that unbind can detach the listener from the same view.
	 */
	private View unbindClickView;

	@UiThread
	public WechatUserActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
		target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.tv_unBind, "method 'onViewClick'");
		unbindClickView = view;
		// The debouncing listener ignores a click that comes right after another, so a quick
		// double tap opens the confirmation only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClick(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws here, because the target was nulled by the first one.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.iv_avatar = null;
		target.tv_name = null;

		unbindClickView.setOnClickListener(null);
		unbindClickView = null;
		this.target = null;
	}
}
