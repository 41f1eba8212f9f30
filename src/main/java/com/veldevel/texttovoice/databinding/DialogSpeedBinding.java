/*
 * Holds typed references to the views of the dialog_speed layout: a close button, a title text and
 * six speed options, each made of a RelativeLayout container, a ShapeButton icon and a TextView
 * label. Static inflate and bind methods hand creation to the library's inflateInternal and bind
 * with R.layout.dialog_speed, which return the concrete subclass that fills these fields. Callers
 * work with the options only through these fields, for example by reacting to taps on a container
 * and changing its icon.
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

/**
 * Abstract, so instances come only through the static factories, which return a subclass built by
 * the library.
 */
public abstract class DialogSpeedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  /**
   * Each option repeats the trio container, icon, text, with names that differ only in the speed
   * part, such as speed05x, speed05xIcon and speed05xText.
   */
  @NonNull
  public final RelativeLayout speed05x;

  @NonNull
  public final ShapeButton speed05xIcon;

  @NonNull
  public final TextView speed05xText;

  @NonNull
  public final RelativeLayout speed075x;

  @NonNull
  public final ShapeButton speed075xIcon;

  @NonNull
  public final TextView speed075xText;

  @NonNull
  public final RelativeLayout speed10x;

  @NonNull
  public final ShapeButton speed10xIcon;

  @NonNull
  public final TextView speed10xText;

  @NonNull
  public final RelativeLayout speed125x;

  @NonNull
  public final ShapeButton speed125xIcon;

  @NonNull
  public final TextView speed125xText;

  @NonNull
  public final RelativeLayout speed15x;

  @NonNull
  public final ShapeButton speed15xIcon;

  @NonNull
  public final TextView speed15xText;

  @NonNull
  public final RelativeLayout speed20x;

  @NonNull
  public final ShapeButton speed20xIcon;

  @NonNull
  public final TextView speed20xText;

  @NonNull
  public final TextView tvMarkTitle;

  /**
   * Parameters follow the field order, with each option's container, icon and text kept together.
   * The subclass passes its slots in this exact order, so reordering parameters here silently puts
   * views into the wrong fields if the subclass call is not changed too.
   */
  protected DialogSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, RelativeLayout speed05x, ShapeButton speed05xIcon, TextView speed05xText,
      RelativeLayout speed075x, ShapeButton speed075xIcon, TextView speed075xText,
      RelativeLayout speed10x, ShapeButton speed10xIcon, TextView speed10xText,
      RelativeLayout speed125x, ShapeButton speed125xIcon, TextView speed125xText,
      RelativeLayout speed15x, ShapeButton speed15xIcon, TextView speed15xText,
      RelativeLayout speed20x, ShapeButton speed20xIcon, TextView speed20xText,
      TextView tvMarkTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.speed05x = speed05x;
    this.speed05xIcon = speed05xIcon;
    this.speed05xText = speed05xText;
    this.speed075x = speed075x;
    this.speed075xIcon = speed075xIcon;
    this.speed075xText = speed075xText;
    this.speed10x = speed10x;
    this.speed10xIcon = speed10xIcon;
    this.speed10xText = speed10xText;
    this.speed125x = speed125x;
    this.speed125xIcon = speed125xIcon;
    this.speed125xText = speed125xText;
    this.speed15x = speed15x;
    this.speed15xIcon = speed15xIcon;
    this.speed15xText = speed15xText;
    this.speed20x = speed20x;
    this.speed20xIcon = speed20xIcon;
    this.speed20xText = speed20xText;
    this.tvMarkTitle = tvMarkTitle;
  }

  /**
   * Default-component form. A non-null root gives the top view its layout params, and attachToRoot
   * decides whether the tree is also added to root.
   */
  @NonNull
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant; all inflate paths end in inflateInternal with
   * R.layout.dialog_speed.
   */
  @NonNull
  @Deprecated
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSpeedBinding>inflateInternal(inflater, R.layout.dialog_speed, root, attachToRoot, component);
  }

  /**
   * No parent and no attach: the top view gets no layout params from a container until someone
   * adds it.
   */
  @NonNull
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSpeedBinding>inflateInternal(inflater, R.layout.dialog_speed, null, false, component);
  }

  public static DialogSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSpeedBinding)bind(component, view, R.layout.dialog_speed);
  }
}
