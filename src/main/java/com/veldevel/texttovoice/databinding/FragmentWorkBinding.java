/*
 * Exposes fifteen id'd views of R.layout.fragment_work as typed final fields, among them a
 * SmartRefreshLayout, a RecyclerView, three ShapeButtons, three TextViews, three ImageViews, two
 * LinearLayouts and two RelativeLayouts. Instances come from inflating that layout or from
 * wrapping a view already inflated from it. Every overload ends in ViewDataBinding.inflateInternal
 * or bind with this layout id, and DataBindingUtil's default component is used when none is given.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.baselibrary.widget.shapeView.view.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldevel.texttovoice.R;

public abstract class FragmentWorkBinding extends ViewDataBinding {
  @NonNull
  public final ShapeButton btnAllSelect;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final RelativeLayout editBottomView;

  @NonNull
  public final ShapeButton editDelIcon;

  @NonNull
  public final TextView editDelText;

  @NonNull
  public final LinearLayout editDelView;

  @NonNull
  public final ShapeButton editMoveIcon;

  @NonNull
  public final TextView editMoveText;

  @NonNull
  public final LinearLayout editMoveView;

  @NonNull
  public final RecyclerView fileListRv;

  @NonNull
  public final TextView fragmentTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * The fifteen views arrive in alphabetical field order, while the subclass draws them from
   * scattered array slots; for example, btnAllSelect comes from slot 6 and toolbar from slot 1.
   */
  protected FragmentWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeButton btnAllSelect, ImageView btnBack, ImageView btnClose, ImageView btnEdit,
      RelativeLayout editBottomView, ShapeButton editDelIcon, TextView editDelText,
      LinearLayout editDelView, ShapeButton editMoveIcon, TextView editMoveText,
      LinearLayout editMoveView, RecyclerView fileListRv, TextView fragmentTitle,
      SmartRefreshLayout smartRefreshLayout, RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllSelect = btnAllSelect;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnEdit = btnEdit;
    this.editBottomView = editBottomView;
    this.editDelIcon = editDelIcon;
    this.editDelText = editDelText;
    this.editDelView = editDelView;
    this.editMoveIcon = editMoveIcon;
    this.editMoveText = editMoveText;
    this.editMoveView = editMoveView;
    this.fileListRv = fileListRv;
    this.fragmentTitle = fragmentTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated tree is also added to parent; otherwise parent
    // supplies only layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id decides both the inflated layout and which binding subclass is built.
    return ViewDataBinding.<FragmentWorkBinding>inflateInternal(inflater, R.layout.fragment_work, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the returned root is not yet in any
    // container.
    return ViewDataBinding.<FragmentWorkBinding>inflateInternal(inflater, R.layout.fragment_work, null, false, component);
  }

  public static FragmentWorkBinding bind(@NonNull View view) {
    // Wraps an existing view from fragment_work using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind resolves R.layout.fragment_work to this binding's concrete
    // subclass.
    return (FragmentWorkBinding)bind(component, view, R.layout.fragment_work);
  }
}
