package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.selvenor.baselibrary.widget.shapeView.view.ShapeButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldevel.texttovoice.R;

/**
 * Typed view holder for R.layout.fragment_mem_time. Its fields are final and set only in the constructor.
 */
public abstract class FragmentMemTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMark;

  @NonNull
  public final RecyclerView rvMemProduct;

  @NonNull
  public final ShapeButton btnSubBuy;

  @NonNull
  public final TextView btnUserP;

  @NonNull
  public final TextView btnPriPro;

  @NonNull
  public final TextView btnNextBuy;

  protected FragmentMemTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMark, RecyclerView rvMemProduct, ShapeButton btnSubBuy, TextView btnUserP, TextView btnPriPro, TextView btnNextBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMark = tvMark;
    this.rvMemProduct = rvMemProduct;
    this.btnSubBuy = btnSubBuy;
    this.btnUserP = btnUserP;
    this.btnPriPro = btnPriPro;
    this.btnNextBuy = btnNextBuy;
  }

  @NonNull
  public static FragmentMemTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemTimeBinding>inflateInternal(inflater, R.layout.fragment_mem_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemTimeBinding>inflateInternal(inflater, R.layout.fragment_mem_time, null, false, component);
  }

  public static FragmentMemTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMemTimeBinding)bind(component, view, R.layout.fragment_mem_time);
  }
}
