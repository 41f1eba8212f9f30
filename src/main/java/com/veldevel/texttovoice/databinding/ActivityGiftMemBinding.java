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

/**
 * Typed view holder for R.layout.activity_gift_mem. Its fields are final and set only in the constructor.
 */
public abstract class ActivityGiftMemBinding extends ViewDataBinding {
  @NonNull
  public final View barView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvGetCode;

  protected ActivityGiftMemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barView, ImageView backIcon, TextView tvStar, LinearLayout llStar, LinearLayout llSign, LinearLayout llShare, TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barView = barView;
    this.backIcon = backIcon;
    this.tvStar = tvStar;
    this.llStar = llStar;
    this.llSign = llSign;
    this.llShare = llShare;
    this.tvGetCode = tvGetCode;
  }

  @NonNull
  public static ActivityGiftMemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftMemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGiftMemBinding>inflateInternal(inflater, R.layout.activity_gift_mem, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiftMemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftMemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGiftMemBinding>inflateInternal(inflater, R.layout.activity_gift_mem, null, false, component);
  }

  public static ActivityGiftMemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftMemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGiftMemBinding)bind(component, view, R.layout.activity_gift_mem);
  }
}
