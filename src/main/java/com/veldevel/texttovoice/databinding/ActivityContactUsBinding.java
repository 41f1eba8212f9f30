/*
 * Abstract binding for layout activity_contact_us that holds seven views as final public fields,
 * each assigned once by the protected constructor that a subclass calls. Static inflate and bind
 * overloads all end in the base library: the shorter variants pass DataBindingUtil's default
 * component to their deprecated counterparts. Those counterparts call inflateInternal or bind with
 * this layout's resource id and cast the result to this type.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.texttovoice.R;

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSaveQr;

  @NonNull
  public final TextView usTime;

  @NonNull
  public final ImageView wxAvatar;

  @NonNull
  public final TextView wxMsg;

  @NonNull
  public final TextView wxName;

  @NonNull
  public final ImageView wxQrcode;

  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack, Button btnSaveQr, TextView usTime, ImageView wxAvatar, TextView wxMsg, TextView wxName, ImageView wxQrcode) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSaveQr = btnSaveQr;
    this.usTime = usTime;
    this.wxAvatar = wxAvatar;
    this.wxMsg = wxMsg;
    this.wxName = wxName;
    this.wxQrcode = wxQrcode;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent given, the root's layout parameters are resolved against it, and attachToRoot
    // decides whether the root is also added to that parent.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the root's layout_ attributes are not applied
    // until the caller adds it to a container.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_contact_us; the cast assumes the base class
    // returns a binding made for this layout.
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
