/*
 * Abstract binding base for R.layout.activity_audio_detail holding twelve views: eleven TextViews
 * and one com.jaygoo.widget RangeSeekBar. Each field is final and set once in the constructor from
 * views that ActivityAudioDetailBindingImpl finds. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a root that is already inflated. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.jaygoo.widget.RangeSeekBar;
import com.veldevel.texttovoice.R;

/**
 * Views of layout activity_audio_detail that the code looks up.
 */
public abstract class ActivityAudioDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView audioBack;

  @NonNull
  public final TextView audioForward;

  @NonNull
  public final TextView audioShare;

  @NonNull
  public final TextView audioSpeed;

  @NonNull
  public final TextView btnAudio;

  @NonNull
  public final TextView btnBack;

  /**
   * This is the only field that is not a TextView. The view with id mSeekBar must be a
   * RangeSeekBar, or the Impl's cast throws ClassCastException.
   */
  @NonNull
  public final RangeSeekBar mSeekBar;

  @NonNull
  public final TextView recordName;

  @NonNull
  public final TextView timeCurrent;

  @NonNull
  public final TextView timeViewText;

  @NonNull
  public final TextView voiceName;

  @NonNull
  public final TextView voiceText;

  /**
   * Parameters are in alphabetical order of field name, not in the layout's id order.
   * ActivityAudioDetailBindingImpl must therefore pass each slot at its position in this list.
   */
  protected ActivityAudioDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView audioBack, TextView audioForward, TextView audioShare, TextView audioSpeed, TextView btnAudio, TextView btnBack, RangeSeekBar mSeekBar, TextView recordName, TextView timeCurrent, TextView timeViewText, TextView voiceName, TextView voiceText) {
    // ActivityAudioDetailBindingImpl passes 0 because nothing in the layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioBack = audioBack;
    this.audioForward = audioForward;
    this.audioShare = audioShare;
    this.audioSpeed = audioSpeed;
    this.btnAudio = btnAudio;
    this.btnBack = btnBack;
    this.mSeekBar = mSeekBar;
    this.recordName = recordName;
    this.timeCurrent = timeCurrent;
    this.timeViewText = timeViewText;
    this.voiceName = voiceName;
    this.voiceText = voiceText;
  }

  @NonNull
  public static ActivityAudioDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root. With false, root is used only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioDetailBinding>inflateInternal(inflater, R.layout.activity_audio_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container.
    return ViewDataBinding.<ActivityAudioDetailBinding>inflateInternal(inflater, R.layout.activity_audio_detail, null, false, component);
  }

  public static ActivityAudioDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_audio_detail layout. The cast expects the
    // lookup for this layout id to return this type.
    return (ActivityAudioDetailBinding)bind(component, view, R.layout.activity_audio_detail);
  }
}
