package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.selvenor.baselibrary.widget.shapeView.view.ShapeButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldevel.texttovoice.R;

/**
 * Typed view holder for R.layout.activity_gift_share. Its fields are final and set only in the constructor.
 */
public abstract class ActivityGiftShareBinding extends ViewDataBinding {
  @NonNull
  public final View barView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvPersonNum;

  @NonNull
  public final TextView tvVipNum;

  @NonNull
  public final ShapeButton btnInvite;

  @NonNull
  public final RecyclerView inviteListRv;

  protected ActivityGiftShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barView, ImageView backIcon, TextView tvRule, TextView tvPersonNum, TextView tvVipNum, ShapeButton btnInvite, RecyclerView inviteListRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barView = barView;
    this.backIcon = backIcon;
    this.tvRule = tvRule;
    this.tvPersonNum = tvPersonNum;
    this.tvVipNum = tvVipNum;
    this.btnInvite = btnInvite;
    this.inviteListRv = inviteListRv;
  }

  @NonNull
  public static ActivityGiftShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGiftShareBinding>inflateInternal(inflater, R.layout.activity_gift_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiftShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGiftShareBinding>inflateInternal(inflater, R.layout.activity_gift_share, null, false, component);
  }

  public static ActivityGiftShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGiftShareBinding)bind(component, view, R.layout.activity_gift_share);
  }
}
