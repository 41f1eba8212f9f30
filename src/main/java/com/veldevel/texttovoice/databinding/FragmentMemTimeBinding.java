/*
 * Declares the final view handles of the fragment_mem_time layout and the factories that produce
 * them. inflate builds a new tree from R.layout.fragment_mem_time through
 * ViewDataBinding.inflateInternal. bind wraps a view that is already inflated. Overloads without a
 * component use DataBindingUtil's default, and the Object-component overloads are deprecated. The
 * fields are final and set once in the constructor.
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
import com.veldevel.texttovoice.R;

public abstract class FragmentMemTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNextBuy;

  @NonNull
  public final TextView btnPriPro;

  @NonNull
  public final ShapeButton btnSubBuy;

  @NonNull
  public final TextView btnUserP;

  @NonNull
  public final RecyclerView rvMemProduct;

  @NonNull
  public final TextView toMyTime;

  @NonNull
  public final TextView tvMark;

  /**
   * _localFieldCount counts the observables to watch. The concrete class passes 0 for this layout.
   */
  protected FragmentMemTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNextBuy, TextView btnPriPro, ShapeButton btnSubBuy, TextView btnUserP, RecyclerView rvMemProduct, TextView toMyTime, TextView tvMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextBuy = btnNextBuy;
    this.btnPriPro = btnPriPro;
    this.btnSubBuy = btnSubBuy;
    this.btnUserP = btnUserP;
    this.rvMemProduct = rvMemProduct;
    this.toMyTime = toMyTime;
    this.tvMark = tvMark;
  }

  @NonNull
  public static FragmentMemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree under root. False uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is the binding class registered for R.layout.fragment_mem_time.
    return ViewDataBinding.<FragmentMemTimeBinding>inflateInternal(inflater, R.layout.fragment_mem_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is built with no parent and stays detached.
    return ViewDataBinding.<FragmentMemTimeBinding>inflateInternal(inflater, R.layout.fragment_mem_time, null, false, component);
  }

  public static FragmentMemTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view for this layout and narrows the general result by cast.
    return (FragmentMemTimeBinding)bind(component, view, R.layout.fragment_mem_time);
  }
}
