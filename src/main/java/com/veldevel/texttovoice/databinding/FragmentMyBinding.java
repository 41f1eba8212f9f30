/*
 * Holds typed references to the views of R.layout.fragment_my and builds an instance either by
 * inflating that layout or by wrapping a view already inflated from it. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * When the caller gives no component, DataBindingUtil's default component is passed. A concrete
 * subclass collects the layout's views into an array and hands them to the protected constructor,
 * which stores each one in a public final field so callers reach the widgets without findViewById.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenor.baselibrary.widget.shapeView.view.ShapeButton;
import com.veldevel.texttovoice.R;

/**
 * Every field is final and set once in the constructor, so each view reference stays fixed for the
 * life of the binding.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aboutUsIcon;

  @NonNull
  public final ImageButton btnMySet;

  @NonNull
  public final RelativeLayout myAbloutUs;

  @NonNull
  public final ImageView myAvatar;

  @NonNull
  public final ImageView myBg;

  @NonNull
  public final ShapeButton myBtnShow;

  @NonNull
  public final ImageView myFeedIcon;

  @NonNull
  public final ShapeButton myGiftBtn;

  @NonNull
  public final ImageView myGiftIcon;

  @NonNull
  public final ImageView myGiftMore;

  @NonNull
  public final RelativeLayout myLineFeed;

  @NonNull
  public final RelativeLayout myLineGift;

  @NonNull
  public final RelativeLayout myLineShare;

  @NonNull
  public final RelativeLayout myLineUs;

  @NonNull
  public final TextView myLogin;

  @NonNull
  public final ImageView myMem;

  @NonNull
  public final RelativeLayout myMemBg;

  @NonNull
  public final TextView myMemText;

  @NonNull
  public final TextView myPhone;

  @NonNull
  public final ImageView myShareIcon;

  @NonNull
  public final ImageView myUsIcon;

  @NonNull
  public final RelativeLayout myUserInfo;

  @NonNull
  public final LinearLayout myWhiteBg1;

  @NonNull
  public final RelativeLayout userView;

  /**
   * Arguments arrive in alphabetical field order, not layout order, and the subclass supplies each
   * one from its bindings array. _localFieldCount tells the base class how many observable fields
   * to track.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aboutUsIcon, ImageButton btnMySet, RelativeLayout myAbloutUs, ImageView myAvatar,
      ImageView myBg, ShapeButton myBtnShow, ImageView myFeedIcon, ShapeButton myGiftBtn,
      ImageView myGiftIcon, ImageView myGiftMore, RelativeLayout myLineFeed,
      RelativeLayout myLineGift, RelativeLayout myLineShare, RelativeLayout myLineUs,
      TextView myLogin, ImageView myMem, RelativeLayout myMemBg, TextView myMemText,
      TextView myPhone, ImageView myShareIcon, ImageView myUsIcon, RelativeLayout myUserInfo,
      LinearLayout myWhiteBg1, RelativeLayout userView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsIcon = aboutUsIcon;
    this.btnMySet = btnMySet;
    this.myAbloutUs = myAbloutUs;
    this.myAvatar = myAvatar;
    this.myBg = myBg;
    this.myBtnShow = myBtnShow;
    this.myFeedIcon = myFeedIcon;
    this.myGiftBtn = myGiftBtn;
    this.myGiftIcon = myGiftIcon;
    this.myGiftMore = myGiftMore;
    this.myLineFeed = myLineFeed;
    this.myLineGift = myLineGift;
    this.myLineShare = myLineShare;
    this.myLineUs = myLineUs;
    this.myLogin = myLogin;
    this.myMem = myMem;
    this.myMemBg = myMemBg;
    this.myMemText = myMemText;
    this.myPhone = myPhone;
    this.myShareIcon = myShareIcon;
    this.myUsIcon = myUsIcon;
    this.myUserInfo = myUserInfo;
    this.myWhiteBg1 = myWhiteBg1;
    this.userView = userView;
  }

  /**
   * Here parent supplies layout params for the inflated root, and when attachToParent is true the
   * tree is also added to parent.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // getDefaultComponent may return null when no default has been set, and the four-argument
    // overload accepts null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects which layout is inflated and which binding class the base class builds
    // for it.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the caller must add the returned
    // root view to a container itself.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_my instead of inflating a new one.
   */
  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind resolves R.layout.fragment_my to this binding's
    // concrete subclass.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
