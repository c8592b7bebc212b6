/*
 * Fills the four views a note row uses by looking each one up by id in the row view when the
 * binding is built: typeTxt and moreTxt as IconTextView, titleTxt and tipTxt as plain TextView.
 * The declared types must match the layout, since each lookup checks the class. unbind nulls all
 * four fields before the target, so after it has run the holder keeps no views and a repeat call
 * throws.
 */
package com.alronor.csewallet.ui.bus.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.IconTextView;

public class TransferAdapter$NoteViewHolder_ViewBinding<T extends TransferAdapter.NoteViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TransferAdapter$NoteViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.typeTxt = Utils.findRequiredViewAsType(source, R.id.typeTxt, "field 'typeTxt'", IconTextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.moreTxt = Utils.findRequiredViewAsType(source, R.id.moreTxt, "field 'moreTxt'", IconTextView.class);
    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tipTxt, "field 'tipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeTxt = null;
    target.titleTxt = null;
    target.moreTxt = null;
    target.tipTxt = null;

    this.target = null;
  }
}
