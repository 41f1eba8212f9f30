/*
 * Gives typed access to four views of activity_sms_code (a plain View, the app's
 * NumberCaptchaInputView and two TextViews) and offers static factories to inflate the layout or
 * wrap an existing root. Every factory resolves through ViewDataBinding's inflateInternal or bind
 * with R.layout.activity_sms_code. The forms without a component pass DataBindingUtil's default
 * component.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.veldevel.texttovoice.view.NumberCaptchaInputView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.texttovoice.R;

public abstract class ActivitySmsCodeBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View barView;

  /**
   * The subclass casts slot 3 to NumberCaptchaInputView, so the view with id mCodeInputView must
   * be that class, or construction throws ClassCastException.
   */
  @NonNull
  public final NumberCaptchaInputView mCodeInputView;

  @NonNull
  public final TextView tbSub;

  @NonNull
  public final TextView tvReacquire;

  /**
   * Stores the four views once. _localFieldCount is zero from the subclass.
   */
  protected ActivitySmsCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barView, NumberCaptchaInputView mCodeInputView, TextView tbSub, TextView tvReacquire) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barView = barView;
    this.mCodeInputView = mCodeInputView;
    this.tbSub = tbSub;
    this.tvReacquire = tvReacquire;
  }

  /**
   * attachToRoot true adds the tree to root. False only uses root's layout params.
   */
  @NonNull
  public static ActivitySmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmsCodeBinding>inflateInternal(inflater, R.layout.activity_sms_code, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the root view detached.
   */
  @NonNull
  public static ActivitySmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySmsCodeBinding>inflateInternal(inflater, R.layout.activity_sms_code, null, false, component);
  }

  /**
   * Expects the root view inflated from activity_sms_code.
   */
  public static ActivitySmsCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmsCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySmsCodeBinding)bind(component, view, R.layout.activity_sms_code);
  }
}
