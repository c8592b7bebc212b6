/*
 * Connects the card ViewHolder to its image: the constructor looks up item_card_img in the item
 * view and stores it in cardImg, failing if that view is missing, and unbind clears the field.
 */
package com.alronor.csewallet.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class HomeFragmentCardAdapter$ViewHolder_ViewBinding<T extends HomeFragmentCardAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public HomeFragmentCardAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.cardImg = Utils.findRequiredViewAsType(source, R.id.item_card_img, "field 'cardImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cardImg = null;

        this.target = null;
    }
}
