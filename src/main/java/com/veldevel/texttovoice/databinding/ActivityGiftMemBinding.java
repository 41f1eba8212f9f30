/*
 * Exposes the seven views of activity_gift_mem as public final fields, set once from the subclass
 * constructor. The static inflate overloads fill in the default DataBindingComponent and inflate
 * the layout through inflateInternal. The bind overloads wrap a view tree that was already
 * inflated and cast the result to this type.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.texttovoice.R;

public abstract class ActivityGiftMemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View barView;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvStar;

  /**
   * Arguments arrive in field order (back icon, bar, three LinearLayouts, two TextViews), not in
   * the id-slot order the subclass maps them from.
   */
  protected ActivityGiftMemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, View barView, LinearLayout llShare, LinearLayout llSign, LinearLayout llStar, TextView tvGetCode, TextView tvStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.barView = barView;
    this.llShare = llShare;
    this.llSign = llSign;
    this.llStar = llStar;
    this.tvGetCode = tvGetCode;
    this.tvStar = tvStar;
  }

  @NonNull
  public static ActivityGiftMemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root still supplies the inflated view's layout
    // params but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftMemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGiftMemBinding>inflateInternal(inflater, R.layout.activity_gift_mem, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiftMemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftMemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGiftMemBinding>inflateInternal(inflater, R.layout.activity_gift_mem, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_gift_mem, for example one set by setContentView,
   * without inflating it again.
   */
  public static ActivityGiftMemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftMemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGiftMemBinding)bind(component, view, R.layout.activity_gift_mem);
  }
}
