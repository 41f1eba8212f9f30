/*
 * Declares the final view handles of the fragment_mem_sub layout and the factory methods that
 * create them. The inflate overloads build a new tree from R.layout.fragment_mem_sub through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil's default component, and those
 * taking an Object component are deprecated. The constructor sets each field once, so a binding's
 * views stay fixed for its life.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.baselibrary.widget.shapeView.view.ShapeButton;
import com.youth.banner.Banner;
import com.veldevel.texttovoice.R;
import com.veldevel.texttovoice.view.ScrollTextView;

public abstract class FragmentMemSubBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnNextBuy;

  @NonNull
  public final TextView btnPriPro;

  @NonNull
  public final ShapeButton btnSubBuy;

  @NonNull
  public final TextView btnUserP;

  @NonNull
  public final TextView memStateText;

  @NonNull
  public final RecyclerView rvMemProduct;

  @NonNull
  public final ScrollTextView scrLabel;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The concrete class
   * passes 0, since this layout has none.
   */
  protected FragmentMemSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TextView btnNextBuy, TextView btnPriPro, ShapeButton btnSubBuy, TextView btnUserP, TextView memStateText, RecyclerView rvMemProduct, ScrollTextView scrLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnNextBuy = btnNextBuy;
    this.btnPriPro = btnPriPro;
    this.btnSubBuy = btnSubBuy;
    this.btnUserP = btnUserP;
    this.memStateText = memStateText;
    this.rvMemProduct = rvMemProduct;
    this.scrLabel = scrLabel;
  }

  @NonNull
  public static FragmentMemSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added under root. With false, root only supplies the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding class registered for this layout id, cast to this type.
    return ViewDataBinding.<FragmentMemSubBinding>inflateInternal(inflater, R.layout.fragment_mem_sub, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is neither attached nor given parent layout params.
    return ViewDataBinding.<FragmentMemSubBinding>inflateInternal(inflater, R.layout.fragment_mem_sub, null, false, component);
  }

  public static FragmentMemSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemSubBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against R.layout.fragment_mem_sub. The cast narrows the general
    // ViewDataBinding result to this type.
    return (FragmentMemSubBinding)bind(component, view, R.layout.fragment_mem_sub);
  }
}
