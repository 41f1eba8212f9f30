/*
 * Exposes seven views of activity_login as public final fields: a plain View, a toolbar, an
 * EditText, a CheckBox, a Button and two text views. The constructor, which only a subclass calls,
 * sets them once. Static inflate overloads create the tree from R.layout.activity_login with the
 * default or a given DataBindingComponent. Bind overloads wrap a tree already inflated from it.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.texttovoice.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final View barView;

  @NonNull
  public final TextView btnDown;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final EditText edUsername;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvReadAndAgree;

  /**
   * Subclasses pass views in this parameter order, whatever slots the views came from.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barView, TextView btnDown, Button btnLogin, CheckBox check, EditText edUsername, Toolbar toolbar, TextView tvReadAndAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barView = barView;
    this.btnDown = btnDown;
    this.btnLogin = btnLogin;
    this.check = check;
    this.edUsername = edUsername;
    this.toolbar = toolbar;
    this.tvReadAndAgree = tvReadAndAgree;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form. With a non-null root and attachToRoot false, the root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent at all: the root's layout_ attributes get no LayoutParams until the caller
    // attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Wraps views already inflated, for example by setContentView(R.layout.activity_login),
    // without inflating them again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
