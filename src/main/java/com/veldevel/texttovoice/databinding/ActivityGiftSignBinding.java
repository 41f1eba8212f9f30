/*
 * Holds typed references to the id-bearing views of the activity_gift_sign layout and offers
 * static ways to get them, either by inflating that layout or by binding a view already inflated
 * from it. Each inflate and bind overload without a component argument fetches DataBindingUtil's
 * default component and forwards to its component-taking twin, which hands the layout id to
 * ViewDataBinding. The concrete subclass that comes back fills every field once through the
 * protected constructor, so callers read the final fields directly after inflation.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenor.baselibrary.widget.shapeView.view.ShapeButton;
import com.veldevel.texttovoice.R;

/**
 * Abstract so that only the concrete subclass, which walks the inflated tree, can build it;
 * callers still receive it typed as this class.
 */
public abstract class ActivityGiftSignBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View barView;

  @NonNull
  public final ShapeButton btnExchange;

  @NonNull
  public final ShapeButton btnSign;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivNum;

  @NonNull
  public final TextView tvCountDay;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvSignRule;

  @NonNull
  public final TextView tvSignRuleText;

  @NonNull
  public final RelativeLayout vWeek;

  /**
   * The seven wName and seven wNum buttons are numbered 1 to 7 in matching pairs; there is no
   * array of them, so code that updates one entry by index must address both fields of its pair by
   * name.
   */
  @NonNull
  public final ShapeButton wName1;

  @NonNull
  public final ShapeButton wName2;

  @NonNull
  public final ShapeButton wName3;

  @NonNull
  public final ShapeButton wName4;

  @NonNull
  public final ShapeButton wName5;

  @NonNull
  public final ShapeButton wName6;

  @NonNull
  public final ShapeButton wName7;

  @NonNull
  public final ShapeButton wNum1;

  @NonNull
  public final ShapeButton wNum2;

  @NonNull
  public final ShapeButton wNum3;

  @NonNull
  public final ShapeButton wNum4;

  @NonNull
  public final ShapeButton wNum5;

  @NonNull
  public final ShapeButton wNum6;

  @NonNull
  public final ShapeButton wNum7;

  /**
   * Parameters arrive in field declaration order, not the order the views sit in the layout; the
   * int is passed to ViewDataBinding as the number of observed fields.
   */
  protected ActivityGiftSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, View barView, ShapeButton btnExchange, ShapeButton btnSign,
      ImageView ivGift, ImageView ivNum, TextView tvCountDay, TextView tvIntegral,
      TextView tvSignRule, TextView tvSignRuleText, RelativeLayout vWeek, ShapeButton wName1,
      ShapeButton wName2, ShapeButton wName3, ShapeButton wName4, ShapeButton wName5,
      ShapeButton wName6, ShapeButton wName7, ShapeButton wNum1, ShapeButton wNum2,
      ShapeButton wNum3, ShapeButton wNum4, ShapeButton wNum5, ShapeButton wNum6,
      ShapeButton wNum7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.barView = barView;
    this.btnExchange = btnExchange;
    this.btnSign = btnSign;
    this.ivGift = ivGift;
    this.ivNum = ivNum;
    this.tvCountDay = tvCountDay;
    this.tvIntegral = tvIntegral;
    this.tvSignRule = tvSignRule;
    this.tvSignRuleText = tvSignRuleText;
    this.vWeek = vWeek;
    this.wName1 = wName1;
    this.wName2 = wName2;
    this.wName3 = wName3;
    this.wName4 = wName4;
    this.wName5 = wName5;
    this.wName6 = wName6;
    this.wName7 = wName7;
    this.wNum1 = wNum1;
    this.wNum2 = wNum2;
    this.wNum3 = wNum3;
    this.wNum4 = wNum4;
    this.wNum5 = wNum5;
    this.wNum6 = wNum6;
    this.wNum7 = wNum7;
  }

  /**
   * Uses the default component; as with LayoutInflater, when attachToRoot is false the root only
   * supplies layout params and the view is not added to it.
   */
  @NonNull
  public static ActivityGiftSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_gift_sign and returns the binding built for that layout
    // id, typed as this class.
    return ViewDataBinding.<ActivityGiftSignBinding>inflateInternal(inflater, R.layout.activity_gift_sign, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root carries no parent layout params until it is
   * added to a container, for example by setContentView.
   */
  @NonNull
  public static ActivityGiftSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGiftSignBinding>inflateInternal(inflater, R.layout.activity_gift_sign, null, false, component);
  }

  /**
   * Meant for a view already inflated from activity_gift_sign, such as the root an activity set as
   * its content; it should be that layout's root view.
   */
  public static ActivityGiftSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftSignBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view, and the cast narrows the
    // result to this type.
    return (ActivityGiftSignBinding)bind(component, view, R.layout.activity_gift_sign);
  }
}
