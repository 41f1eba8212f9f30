/*
 * Gives typed access to four views of activity_move_dir: the btnBack, btnFileMove and fileName
 * TextViews and the fileListRv RecyclerView. The fields are final and set once by the protected
 * constructor, which subclasses call after locating the views. The inflate and bind factories fill
 * in DataBindingUtil's default component and hand R.layout.activity_move_dir to ViewDataBinding,
 * which builds or returns the concrete binding.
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
 * Views of layout activity_move_dir that the code looks up.
 */
public abstract class ActivityMoveDirBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnFileMove;

  @NonNull
  public final RecyclerView fileListRv;

  @NonNull
  public final TextView fileName;

  /**
   * fileName comes last here though it holds slot 2 in the concrete subclass, so each view must go
   * to its own parameter rather than follow slot order.
   */
  protected ActivityMoveDirBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBack, TextView btnFileMove, RecyclerView fileListRv, TextView fileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnFileMove = btnFileMove;
    this.fileListRv = fileListRv;
    this.fileName = fileName;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false leaves it detached, and root may be
   * null.
   */
  @NonNull
  public static ActivityMoveDirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoveDirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoveDirBinding>inflateInternal(inflater, R.layout.activity_move_dir, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoveDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoveDirBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoveDirBinding>inflateInternal(inflater, R.layout.activity_move_dir, null, false, component);
  }

  public static ActivityMoveDirBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from activity_move_dir.
   */
  @Deprecated
  public static ActivityMoveDirBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMoveDirBinding)bind(component, view, R.layout.activity_move_dir);
  }
}
