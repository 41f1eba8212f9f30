/*
 * Exposes the twenty-one views of fragment_home as public final fields, so the screen's code can
 * read the input, set labels and attach listeners without searching the tree. The static inflate
 * and bind overloads all end in a ViewDataBinding call with R.layout.fragment_home. The overloads
 * that take no component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads
 * that take one. A subclass maps the inflated tree and fills the fields once through the protected
 * constructor.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.texttovoice.R;

/**
 * View references for the fragment_home layout: the text box and its count, the three home voices, the tools row and the play and convert buttons.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnInput;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView countText;

  /**
   * etInput is the only field typed as EditText, so code that reads or edits the typed text goes
   * through this field.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView homeConvert;

  /**
   * homePlay is a LinearLayout, separate from the playImage and playText fields, so the container
   * and its icon and label are reached individually.
   */
  @NonNull
  public final LinearLayout homePlay;

  /**
   * The containers are numbered 0 to 2, while the avatar and name fields below are numbered 1 to
   * 3. Use the names exactly as declared.
   */
  @NonNull
  public final LinearLayout homeVoice0;

  @NonNull
  public final LinearLayout homeVoice1;

  @NonNull
  public final LinearLayout homeVoice2;

  /**
   * The three avatars are ImageViews and the three names are TextViews, each held in its own
   * field.
   */
  @NonNull
  public final ImageView homeVoiceAvatar1;

  @NonNull
  public final ImageView homeVoiceAvatar2;

  @NonNull
  public final ImageView homeVoiceAvatar3;

  @NonNull
  public final TextView homeVoiceName1;

  @NonNull
  public final TextView homeVoiceName2;

  @NonNull
  public final TextView homeVoiceName3;

  /**
   * outType, voiceMore and voiceSet are plain TextViews, and voicesView is a LinearLayout.
   */
  @NonNull
  public final TextView outType;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView playText;

  @NonNull
  public final TextView voiceMore;

  @NonNull
  public final TextView voiceSet;

  @NonNull
  public final LinearLayout voicesView;

  /**
   * Takes all twenty-one views in field-name order and assigns each once, so a subclass must pass
   * its views in exactly this order. _localFieldCount goes to the base class as the number of
   * observed fields.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnInput, TextView clearText, TextView countText, EditText etInput, TextView homeConvert, LinearLayout homePlay, LinearLayout homeVoice0, LinearLayout homeVoice1, LinearLayout homeVoice2, ImageView homeVoiceAvatar1, ImageView homeVoiceAvatar2, ImageView homeVoiceAvatar3, TextView homeVoiceName1, TextView homeVoiceName2, TextView homeVoiceName3, TextView outType, ImageView playImage, TextView playText, TextView voiceMore, TextView voiceSet, LinearLayout voicesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInput = btnInput;
    this.clearText = clearText;
    this.countText = countText;
    this.etInput = etInput;
    this.homeConvert = homeConvert;
    this.homePlay = homePlay;
    this.homeVoice0 = homeVoice0;
    this.homeVoice1 = homeVoice1;
    this.homeVoice2 = homeVoice2;
    this.homeVoiceAvatar1 = homeVoiceAvatar1;
    this.homeVoiceAvatar2 = homeVoiceAvatar2;
    this.homeVoiceAvatar3 = homeVoiceAvatar3;
    this.homeVoiceName1 = homeVoiceName1;
    this.homeVoiceName2 = homeVoiceName2;
    this.homeVoiceName3 = homeVoiceName3;
    this.outType = outType;
    this.playImage = playImage;
    this.playText = playText;
    this.voiceMore = voiceMore;
    this.voiceSet = voiceSet;
    this.voicesView = voicesView;
  }

  /**
   * Uses the default component. With attachToRoot true and a non-null root, the layout is added to
   * root as it is inflated.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must attach the returned root
   * view.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * The view must be the root of a fragment_home tree. The result of the base bind call is cast to
   * FragmentHomeBinding.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
