/*
 * Gives typed access to the two id'd views of R.layout.fragment_voices, a RecyclerView and a
 * LinearLayout, and builds instances by inflating that layout or wrapping an existing view from
 * it. All inflate and bind overloads end in ViewDataBinding.inflateInternal or bind with this
 * layout id. When no component is passed, DataBindingUtil's default component is used.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldevel.texttovoice.R;

public abstract class FragmentVoicesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fileListRv;

  @NonNull
  public final LinearLayout rvList;

  /**
   * Field order is alphabetical, so fileListRv comes before rvList even though rvList holds the
   * lower slot in the subclass's array.
   */
  protected FragmentVoicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fileListRv, LinearLayout rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileListRv = fileListRv;
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentVoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id fixes both the inflated layout and the concrete binding class returned.
    return ViewDataBinding.<FragmentVoicesBinding>inflateInternal(inflater, R.layout.fragment_voices, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentVoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentVoicesBinding>inflateInternal(inflater, R.layout.fragment_voices, null, false, component);
  }

  public static FragmentVoicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind maps R.layout.fragment_voices to this binding's concrete
    // subclass.
    return (FragmentVoicesBinding)bind(component, view, R.layout.fragment_voices);
  }
}
