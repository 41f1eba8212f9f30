/*
 * Holds eighteen looked-up views of layout activity_to_detail: fifteen TextViews, the EditText
 * recordName, the RecyclerView toListRv and the RangeSeekBar mSeekBar from the com.jaygoo.widget
 * library. It also offers the static inflate and bind methods that produce a binding for that
 * layout. Overloads without a component argument forward DataBindingUtil's default component to
 * the deprecated overloads, which pass R.layout.activity_to_detail to ViewDataBinding. The
 * concrete binding created there assigns all eighteen fields once through the protected
 * constructor.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.jaygoo.widget.RangeSeekBar;
import com.veldevel.texttovoice.R;

/**
 * Views of layout activity_to_detail that the code looks up.
 */
public abstract class ActivityToDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView audioBack;

  @NonNull
  public final TextView audioDateText;

  @NonNull
  public final TextView audioForward;

  @NonNull
  public final TextView audioSpeed;

  @NonNull
  public final TextView audioTimeText;

  @NonNull
  public final TextView btnAllSelect;

  @NonNull
  public final TextView btnAudio;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView detailEdit;

  @NonNull
  public final TextView detailMore;

  @NonNull
  public final TextView detailPerson;

  @NonNull
  public final TextView detailShare;

  @NonNull
  public final RangeSeekBar mSeekBar;

  @NonNull
  public final EditText recordName;

  @NonNull
  public final TextView timeCurrent;

  @NonNull
  public final TextView timeViewText;

  @NonNull
  public final RecyclerView toListRv;

  /**
   * Eighteen view parameters follow the alphabetical order of the fields. Fifteen of them share
   * the type TextView, so a subclass that passes two in swapped positions still compiles but wires
   * the wrong view to a field.
   */
  protected ActivityToDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView audioBack, TextView audioDateText, TextView audioForward, TextView audioSpeed, TextView audioTimeText, TextView btnAllSelect, TextView btnAudio, TextView btnBack, TextView btnClose, TextView detailEdit, TextView detailMore, TextView detailPerson, TextView detailShare, RangeSeekBar mSeekBar, EditText recordName, TextView timeCurrent, TextView timeViewText, RecyclerView toListRv) {
    // _localFieldCount is the number of observed fields the base class tracks;
    // ActivityToDetailBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioBack = audioBack;
    this.audioDateText = audioDateText;
    this.audioForward = audioForward;
    this.audioSpeed = audioSpeed;
    this.audioTimeText = audioTimeText;
    this.btnAllSelect = btnAllSelect;
    this.btnAudio = btnAudio;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.detailEdit = detailEdit;
    this.detailMore = detailMore;
    this.detailPerson = detailPerson;
    this.detailShare = detailShare;
    this.mSeekBar = mSeekBar;
    this.recordName = recordName;
    this.timeCurrent = timeCurrent;
    this.timeViewText = timeViewText;
    this.toListRv = toListRv;
  }

  @NonNull
  public static ActivityToDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true and root is non-null the inflated view is
    // added to root, when false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_to_detail through DataBindingUtil and returns the
    // binding built for it, typed by the explicit type argument.
    return ViewDataBinding.<ActivityToDetailBinding>inflateInternal(inflater, R.layout.activity_to_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view unattached and without a container's
    // layout parameters.
    return ViewDataBinding.<ActivityToDetailBinding>inflateInternal(inflater, R.layout.activity_to_detail, null, false, component);
  }

  public static ActivityToDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_to_detail, so the layout is not inflated twice.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the base bind helper.
    return (ActivityToDetailBinding)bind(component, view, R.layout.activity_to_detail);
  }
}
