/*
 * Holds typed references to the views of the dialog_share_set layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Every factory ends
 * in the library's inflateInternal or bind with R.layout.dialog_share_set, and the library
 * supplies the concrete subclass that fills the fields. Callers then reach each view through a
 * public final field instead of looking it up by id.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenor.baselibrary.widget.shapeView.view.ShapeButton;
import com.veldevel.texttovoice.R;

/**
 * Abstract because the constructor below is only called by a subclass that has already found every
 * view; instances come from the static inflate and bind methods.
 */
public abstract class DialogShareSetBinding extends ViewDataBinding {
  /**
   * Each field is final and set exactly once in the constructor, so swapping a view means creating
   * a new binding rather than reassigning.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ShapeButton btnOutPut;

  @NonNull
  public final TextView demoName1;

  @NonNull
  public final TextView demoName2;

  @NonNull
  public final TextView demoText1;

  @NonNull
  public final TextView demoText2;

  @NonNull
  public final TextView demoTextNoSpace;

  @NonNull
  public final TextView demoTime1;

  @NonNull
  public final TextView demoTime2;

  @NonNull
  public final TextView demoTitle;

  @NonNull
  public final LinearLayout demoView1;

  @NonNull
  public final LinearLayout demoView2;

  /**
   * The show* fields come as containers (RelativeLayout) holding a TextView and one or two
   * ShapeButtons; callers use these references directly, since no binding expression updates them.
   */
  @NonNull
  public final RelativeLayout showNoSpace;

  @NonNull
  public final ShapeButton showNoSpaceBtn;

  @NonNull
  public final RelativeLayout showPerson;

  @NonNull
  public final ShapeButton showPersonBtn;

  @NonNull
  public final ShapeButton showPersonBtnGray;

  @NonNull
  public final TextView showPersonTv;

  @NonNull
  public final RelativeLayout showTime;

  @NonNull
  public final ShapeButton showTimeBtn;

  @NonNull
  public final ShapeButton showTimeBtnGray;

  @NonNull
  public final TextView showTimeTv;

  @NonNull
  public final TextView tvMarkTitle;

  /**
   * Parameters arrive in alphabetical field order, not layout order, and the subclass chooses
   * which bindings slot feeds each one. Adding a view means changing the field list, this
   * signature and the subclass call together. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected DialogShareSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ShapeButton btnOutPut, TextView demoName1, TextView demoName2,
      TextView demoText1, TextView demoText2, TextView demoTextNoSpace, TextView demoTime1,
      TextView demoTime2, TextView demoTitle, LinearLayout demoView1, LinearLayout demoView2,
      RelativeLayout showNoSpace, ShapeButton showNoSpaceBtn, RelativeLayout showPerson,
      ShapeButton showPersonBtn, ShapeButton showPersonBtnGray, TextView showPersonTv,
      RelativeLayout showTime, ShapeButton showTimeBtn, ShapeButton showTimeBtnGray,
      TextView showTimeTv, TextView tvMarkTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnOutPut = btnOutPut;
    this.demoName1 = demoName1;
    this.demoName2 = demoName2;
    this.demoText1 = demoText1;
    this.demoText2 = demoText2;
    this.demoTextNoSpace = demoTextNoSpace;
    this.demoTime1 = demoTime1;
    this.demoTime2 = demoTime2;
    this.demoTitle = demoTitle;
    this.demoView1 = demoView1;
    this.demoView2 = demoView2;
    this.showNoSpace = showNoSpace;
    this.showNoSpaceBtn = showNoSpaceBtn;
    this.showPerson = showPerson;
    this.showPersonBtn = showPersonBtn;
    this.showPersonBtnGray = showPersonBtnGray;
    this.showPersonTv = showPersonTv;
    this.showTime = showTime;
    this.showTimeBtn = showTimeBtn;
    this.showTimeBtnGray = showTimeBtnGray;
    this.showTimeTv = showTimeTv;
    this.tvMarkTitle = tvMarkTitle;
  }

  /**
   * Uses the app-wide default component. root supplies layout params for the top view, and with
   * attachToRoot true the inflated tree is also added to root.
   */
  @NonNull
  public static DialogShareSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with an explicit component; both resolve to inflateInternal
   * with this layout id.
   */
  @NonNull
  @Deprecated
  public static DialogShareSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareSetBinding>inflateInternal(inflater, R.layout.dialog_share_set, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so layout params on the layout's top element
   * are not resolved against a parent.
   */
  @NonNull
  public static DialogShareSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShareSetBinding>inflateInternal(inflater, R.layout.dialog_share_set, null, false, component);
  }

  public static DialogShareSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogShareSetBinding)bind(component, view, R.layout.dialog_share_set);
  }
}
