/*
 * Abstract binding for the gift exchange layout with four final view fields: backIcon, barView
 * typed as a plain View, the RecyclerView grid and tvIntegral. A subclass sets them once through
 * the protected constructor. Callers obtain instances through the inflate overloads, which reach
 * inflateInternal with R.layout.activity_gift_exchange, or through bind for a view already
 * inflated from that layout. The component-free overloads supply DataBindingUtil's default
 * component.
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

import com.veldevel.texttovoice.R;

public abstract class ActivityGiftExchangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  /**
   * Typed as View, so callers get only View methods from this field without a cast.
   */
  @NonNull
  public final View barView;

  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final TextView tvIntegral;

  protected ActivityGiftExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, View barView, RecyclerView grid, TextView tvIntegral) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.barView = barView;
    this.grid = grid;
    this.tvIntegral = tvIntegral;
  }

  @NonNull
  public static ActivityGiftExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if given, resolves the inflated root's layout parameters, and attachToRoot decides
    // whether the root is also added to it.
    return ViewDataBinding.<ActivityGiftExchangeBinding>inflateInternal(inflater, R.layout.activity_gift_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiftExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGiftExchangeBinding>inflateInternal(inflater, R.layout.activity_gift_exchange, null, false, component);
  }

  public static ActivityGiftExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_gift_exchange.
    return (ActivityGiftExchangeBinding)bind(component, view, R.layout.activity_gift_exchange);
  }
}
