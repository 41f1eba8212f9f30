/*
 * Holds typed references to the id-bearing views of activity_log_off, including the five text
 * views, the warning icon and the log-off button, and offers static ways to get them by inflating
 * that layout or binding a view already inflated from it. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the component-taking versions, which hand the
 * layout id to ViewDataBinding. The concrete subclass that comes back fills every final field once
 * through the protected constructor.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenor.baselibrary.widget.shapeView.view.ShapeButton;
import com.veldevel.texttovoice.R;

public abstract class ActivityLogOffBinding extends ViewDataBinding {
  @NonNull
  public final View barView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ShapeButton btnLogOff;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView warmIcon;

  /**
   * Parameters follow field declaration order; whichever subclass builds this must pass the views
   * in exactly this order, and the int goes to ViewDataBinding as the number of observed fields.
   */
  protected ActivityLogOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barView, ImageView btnBack, ShapeButton btnLogOff, TextView text1, TextView text2,
      TextView text3, TextView text4, TextView text5, RelativeLayout toolbar, ImageView warmIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barView = barView;
    this.btnBack = btnBack;
    this.btnLogOff = btnLogOff;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.toolbar = toolbar;
    this.warmIcon = warmIcon;
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the root only supplies layout params and
    // the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_log_off and returns the binding built for that layout id,
    // typed as this class.
    return ViewDataBinding.<ActivityLogOffBinding>inflateInternal(inflater, R.layout.activity_log_off, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root carries no parent layout params until it is added to a
    // container.
    return ViewDataBinding.<ActivityLogOffBinding>inflateInternal(inflater, R.layout.activity_log_off, null, false, component);
  }

  public static ActivityLogOffBinding bind(@NonNull View view) {
    // Meant for a view already inflated from activity_log_off; it should be that layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogOffBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view, and the cast narrows the
    // result to this type.
    return (ActivityLogOffBinding)bind(component, view, R.layout.activity_log_off);
  }
}
