/*
 * Holds typed references to the four id-bearing views of activity_gift_star and offers static ways
 * to get them by inflating the layout or by binding a view already inflated from it. Overloads
 * without a component fetch DataBindingUtil's default component and forward to the
 * component-taking versions, which hand the layout id to ViewDataBinding. The concrete subclass
 * that comes back fills the final fields once through the protected constructor.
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

import com.selvenor.baselibrary.widget.shapeView.view.ShapeButton;
import com.veldevel.texttovoice.R;

public abstract class ActivityGiftStarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View barView;

  @NonNull
  public final ShapeButton btnStar;

  @NonNull
  public final TextView tvStar;

  /**
   * Parameters follow field declaration order; the concrete subclass maps each one from its own
   * slot.
   */
  protected ActivityGiftStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, View barView, ShapeButton btnStar, TextView tvStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.barView = barView;
    this.btnStar = btnStar;
    this.tvStar = tvStar;
  }

  @NonNull
  public static ActivityGiftStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_gift_star and returns its binding; with attachToRoot false
    // the root only supplies layout params.
    return ViewDataBinding.<ActivityGiftStarBinding>inflateInternal(inflater, R.layout.activity_gift_star, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiftStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root has no parent layout params until it is added to a
    // container.
    return ViewDataBinding.<ActivityGiftStarBinding>inflateInternal(inflater, R.layout.activity_gift_star, null, false, component);
  }

  public static ActivityGiftStarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftStarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built, and the cast narrows it to this type.
    return (ActivityGiftStarBinding)bind(component, view, R.layout.activity_gift_star);
  }
}
