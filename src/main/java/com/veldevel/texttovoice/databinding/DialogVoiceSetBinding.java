/*
 * Holds typed references to the dialog_voice_set layout: two ShapeButtons, two RangeSeekBars for
 * speed and volume, and four TextViews. The static factories pass R.layout.dialog_voice_set to the
 * library's inflateInternal or bind, which return the concrete subclass that fills these fields.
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

import com.selvenor.baselibrary.widget.shapeView.view.ShapeButton;
import com.jaygoo.widget.RangeSeekBar;
import com.veldevel.texttovoice.R;

/**
 * Instances come only from the static factories; the subclass does the view lookup.
 */
public abstract class DialogVoiceSetBinding extends ViewDataBinding {
  @NonNull
  public final ShapeButton btnCancel;

  @NonNull
  public final ShapeButton btnSure;

  /**
   * RangeSeekBar comes from the com.jaygoo widget library; the binding only holds the reference.
   */
  @NonNull
  public final RangeSeekBar seekbarSpeed;

  @NonNull
  public final RangeSeekBar seekbarVolume;

  @NonNull
  public final TextView tvMarkTitle;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvVolume;

  /**
   * Parameter order is alphabetical by field, and the subclass matches it slot by slot, so both
   * must change together.
   */
  protected DialogVoiceSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeButton btnCancel, ShapeButton btnSure, RangeSeekBar seekbarSpeed,
      RangeSeekBar seekbarVolume, TextView tvMarkTitle, TextView tvRestore, TextView tvSpeed,
      TextView tvVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.seekbarSpeed = seekbarSpeed;
    this.seekbarVolume = seekbarVolume;
    this.tvMarkTitle = tvMarkTitle;
    this.tvRestore = tvRestore;
    this.tvSpeed = tvSpeed;
    this.tvVolume = tvVolume;
  }

  /**
   * root supplies layout params to the top view; attachToRoot true also adds the tree to root.
   */
  @NonNull
  public static DialogVoiceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVoiceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVoiceSetBinding>inflateInternal(inflater, R.layout.dialog_voice_set, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogVoiceSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVoiceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVoiceSetBinding>inflateInternal(inflater, R.layout.dialog_voice_set, null, false, component);
  }

  /**
   * Expects the root of a dialog_voice_set inflation; the base bind result is cast to this type.
   */
  public static DialogVoiceSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVoiceSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVoiceSetBinding)bind(component, view, R.layout.dialog_voice_set);
  }
}
