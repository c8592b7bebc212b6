/*
 * Binds the card-info edit screen's views to the target activity's fields and routes their taps to
 * its handlers, all in the constructor, and unbind undoes it. idPositiveImg, idNegativeImg,
 * idHanderedImg and proveImg report both taps and long presses. avatarGridLayout,
 * genderGridLayout, titleRightBtn, personHanderedCorrectImg, personHanderedErrorImg and
 * idTypeLinear report only taps, and the other views are only looked up to fill fields. Each
 * clickable view is also kept in a private field so unbind can detach its listeners. The
 * constructor runs on the UI thread with the inflated root as source, and unbind works only once.
 */
package com.alronor.csewallet.ui.mine.applycard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lms.support.widget.YiEditText;
import com.alronor.csewallet.R;

public class CardInfoEditActivity_ViewBinding<T extends CardInfoEditActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these view fields is held only so unbind can remove the listeners set on it. For the
   * tap-only views, which have no field in the target, these are the only references here.
   */
  private View viewIdPositiveImg;

  private View viewIdNegativeImg;

  private View viewIdHanderedImg;

  private View viewProveImg;

  private View viewAvatarGridLayout;

  private View viewGenderGridLayout;

  private View viewTitleRightBtn;

  private View viewPersonHanderedCorrectImg;

  private View viewPersonHanderedErrorImg;

  private View viewIdTypeLinear;

  @UiThread
  public CardInfoEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class, and the quoted description names the field in the error.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatarImg, "field 'avatarImg'", ImageView.class);
    target.nameExt = Utils.findRequiredViewAsType(source, R.id.nameExt, "field 'nameExt'", YiEditText.class);
    target.genderTxt = Utils.findRequiredViewAsType(source, R.id.genderTxt, "field 'genderTxt'", TextView.class);
    target.numberExt = Utils.findRequiredViewAsType(source, R.id.numberExt, "field 'numberExt'", YiEditText.class);
    // The lookup and the cast are split because the same view also gets listeners. The description
    // lists the field and both methods, so an error for a missing id names all three.
    view = Utils.findRequiredView(source, R.id.idPositiveImg, "field 'idPositiveImg', method 'onClick', and method 'OnLongClick'");
    target.idPositiveImg = Utils.castView(view, R.id.idPositiveImg, "field 'idPositiveImg'", ImageView.class);
    viewIdPositiveImg = view;
    // The debouncing listener lets one tap through and ignores the repeats that follow, so a
    // double tap calls target.onClick once. onClick receives the tapped view, which is the only
    // way it can tell which of the ten views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Long presses are not debounced. The boolean from target.OnLongClick is returned unchanged,
    // and true marks the press as consumed so no tap follows it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.OnLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idNegativeImg, "field 'idNegativeImg', method 'onClick', and method 'OnLongClick'");
    target.idNegativeImg = Utils.castView(view, R.id.idNegativeImg, "field 'idNegativeImg'", ImageView.class);
    viewIdNegativeImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.OnLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idHanderedImg, "field 'idHanderedImg', method 'onClick', and method 'OnLongClick'");
    target.idHanderedImg = Utils.castView(view, R.id.idHanderedImg, "field 'idHanderedImg'", ImageView.class);
    viewIdHanderedImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.OnLongClick(p0);
      }
    });
    target.nameTypeTxt = Utils.findRequiredViewAsType(source, R.id.nameTypeTxt, "field 'nameTypeTxt'", TextView.class);
    target.isinhandimgLinear = Utils.findRequiredViewAsType(source, R.id.isinhandimgLinear, "field 'isinhandimgLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.proveImg, "field 'proveImg', method 'onClick', and method 'OnLongClick'");
    target.proveImg = Utils.castView(view, R.id.proveImg, "field 'proveImg'", ImageView.class);
    viewProveImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.OnLongClick(p0);
      }
    });
    target.proveimgLinear = Utils.findRequiredViewAsType(source, R.id.proveimgLinear, "field 'proveimgLinear'", LinearLayout.class);
    // From here the views have no field in the target, but they are still required, so a missing
    // id throws just the same.
    view = Utils.findRequiredView(source, R.id.avatarGridLayout, "method 'onClick'");
    viewAvatarGridLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.genderGridLayout, "method 'onClick'");
    viewGenderGridLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleRightBtn, "method 'onClick'");
    viewTitleRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personHanderedCorrectImg, "method 'onClick'");
    viewPersonHanderedCorrectImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personHanderedErrorImg, "method 'onClick'");
    viewPersonHanderedErrorImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idTypeLinear, "method 'onClick'");
    viewIdTypeLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, because the target was cleared on the first call and bindings are
    // single use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the activity's references to the view tree, and any later use of
    // them sees null.
    target.avatarImg = null;
    target.nameExt = null;
    target.genderTxt = null;
    target.numberExt = null;
    target.idPositiveImg = null;
    target.idNegativeImg = null;
    target.idHanderedImg = null;
    target.nameTypeTxt = null;
    target.isinhandimgLinear = null;
    target.proveImg = null;
    target.proveimgLinear = null;

    // The listeners are removed before the references go, because each listener captured target
    // and a view still holding one would keep the activity reachable.
    viewIdPositiveImg.setOnClickListener(null);
    viewIdPositiveImg.setOnLongClickListener(null);
    viewIdPositiveImg = null;
    viewIdNegativeImg.setOnClickListener(null);
    viewIdNegativeImg.setOnLongClickListener(null);
    viewIdNegativeImg = null;
    viewIdHanderedImg.setOnClickListener(null);
    viewIdHanderedImg.setOnLongClickListener(null);
    viewIdHanderedImg = null;
    viewProveImg.setOnClickListener(null);
    viewProveImg.setOnLongClickListener(null);
    viewProveImg = null;
    viewAvatarGridLayout.setOnClickListener(null);
    viewAvatarGridLayout = null;
    viewGenderGridLayout.setOnClickListener(null);
    viewGenderGridLayout = null;
    viewTitleRightBtn.setOnClickListener(null);
    viewTitleRightBtn = null;
    viewPersonHanderedCorrectImg.setOnClickListener(null);
    viewPersonHanderedCorrectImg = null;
    viewPersonHanderedErrorImg.setOnClickListener(null);
    viewPersonHanderedErrorImg = null;
    viewIdTypeLinear.setOnClickListener(null);
    viewIdTypeLinear = null;

    // Cleared last, so the null check above catches every later call.
    this.target = null;
  }
}
