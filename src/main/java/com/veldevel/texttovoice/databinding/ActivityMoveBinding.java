/*
 * Holds the btnBack and btnFileMove TextViews and the fileListRv RecyclerView of activity_move as
 * final fields, each set once through the protected constructor. When no component is given, the
 * static inflate and bind methods add DataBindingUtil's default one. They end in ViewDataBinding
 * calls keyed on R.layout.activity_move, which build or return the concrete binding.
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
import androidx.recyclerview.widget.RecyclerView;
import com.veldevel.texttovoice.R;

/**
 * Views of layout activity_move that the code looks up.
 */
public abstract class ActivityMoveBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnFileMove;

  @NonNull
  public final RecyclerView fileListRv;

  /**
   * Only subclasses call this, after they have found the three views; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ActivityMoveBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBack, TextView btnFileMove, RecyclerView fileListRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnFileMove = btnFileMove;
    this.fileListRv = fileListRv;
  }

  /**
   * With attachToRoot false, the returned root view is not added to root.
   */
  @NonNull
  public static ActivityMoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoveBinding>inflateInternal(inflater, R.layout.activity_move, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attachment, so the caller places the root view.
   */
  @NonNull
  public static ActivityMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoveBinding>inflateInternal(inflater, R.layout.activity_move, null, false, component);
  }

  /**
   * For a view that was inflated from activity_move; the result is cast to this type.
   */
  public static ActivityMoveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMoveBinding)bind(component, view, R.layout.activity_move);
  }
}
