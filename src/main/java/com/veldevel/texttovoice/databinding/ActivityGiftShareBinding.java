/*
 * Exposes the seven views of activity_gift_share, among them a ShapeButton and a RecyclerView, as
 * public final fields assigned once by the constructor. Inflate overloads supply the default
 * DataBindingComponent, or take one as an argument, and build the tree from
 * R.layout.activity_gift_share. Bind overloads wrap a tree already inflated from it and cast the
 * result.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.baselibrary.widget.shapeView.view.ShapeButton;
import com.veldevel.texttovoice.R;

public abstract class ActivityGiftShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View barView;

  @NonNull
  public final ShapeButton btnInvite;

  @NonNull
  public final RecyclerView inviteListRv;

  @NonNull
  public final TextView tvPersonNum;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvVipNum;

  /**
   * Only subclasses call this. _localFieldCount tells the parent how many observable fields to
   * track, and the views are stored as given.
   */
  protected ActivityGiftShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, View barView, ShapeButton btnInvite, RecyclerView inviteListRv, TextView tvPersonNum, TextView tvRule, TextView tvVipNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.barView = barView;
    this.btnInvite = btnInvite;
    this.inviteListRv = inviteListRv;
    this.tvPersonNum = tvPersonNum;
    this.tvRule = tvRule;
    this.tvVipNum = tvVipNum;
  }

  @NonNull
  public static ActivityGiftShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the four-argument inflate. Passing a parent with attachToRoot
    // false gives the root proper layout params but leaves adding it to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGiftShareBinding>inflateInternal(inflater, R.layout.activity_gift_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiftShareBinding inflate(@NonNull LayoutInflater inflater) {
    // In effect the same as inflate(inflater, null, false): there is no parent and nothing is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGiftShareBinding>inflateInternal(inflater, R.layout.activity_gift_share, null, false, component);
  }

  public static ActivityGiftShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the ViewDataBinding built for this layout id, narrowed to this type.
    return (ActivityGiftShareBinding)bind(component, view, R.layout.activity_gift_share);
  }
}
