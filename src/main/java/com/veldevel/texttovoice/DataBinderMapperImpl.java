/*
 * Maps Android layout resource ids to the androidx data binding classes that wrap a view inflated
 * from each layout, and maps root tag strings back to those ids. A static table turns each of 54
 * layout resource ids into a dense internal number from 1 to 54. getDataBinder reads that number,
 * requires the root view to carry a tag, and hands off to one of two private helpers chosen by
 * (number - 1) / 50. Each helper constructs the binding class only if the tag names the expected
 * layout. getLayoutId uses a second table keyed by the same tag strings, and collectDependencies
 * hands back four further mappers.
 */
package com.veldevel.texttovoice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldevel.texttovoice.databinding.ActivityAboutUsBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityAgreementBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityAudioDetailBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityAudioInputBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityContactUsBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityDirDetailBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityEditPersonBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityFeedBackBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityFileBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityGiftExchangeBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityGiftMarkBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityGiftMemBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityGiftShareBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityGiftSignBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityGiftStarBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityGuideBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityIntegralHistoryBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityLogOffBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityLogOffErrorBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityLoginBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityMainBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityMainWebBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityMemberBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityMoveBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityMoveDirBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityMoveMemBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityOtherAppInputBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityRecordBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityRecordInputBindingImpl;
import com.veldevel.texttovoice.databinding.ActivitySearchBindingImpl;
import com.veldevel.texttovoice.databinding.ActivitySelectVoiceBindingImpl;
import com.veldevel.texttovoice.databinding.ActivitySetBindingImpl;
import com.veldevel.texttovoice.databinding.ActivitySmsCodeBindingImpl;
import com.veldevel.texttovoice.databinding.ActivitySplashBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityTimeHistoryBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityToBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityToDetailBindingImpl;
import com.veldevel.texttovoice.databinding.ActivityVideoInputBindingImpl;
import com.veldevel.texttovoice.databinding.DialogDetailMoreBindingImpl;
import com.veldevel.texttovoice.databinding.DialogDirMoreBindingImpl;
import com.veldevel.texttovoice.databinding.DialogFileAddBindingImpl;
import com.veldevel.texttovoice.databinding.DialogFileMoreBindingImpl;
import com.veldevel.texttovoice.databinding.DialogInviteBindingImpl;
import com.veldevel.texttovoice.databinding.DialogOutBindingImpl;
import com.veldevel.texttovoice.databinding.DialogOutTypeBindingImpl;
import com.veldevel.texttovoice.databinding.DialogShareSetBindingImpl;
import com.veldevel.texttovoice.databinding.DialogSpeedBindingImpl;
import com.veldevel.texttovoice.databinding.DialogVoiceSetBindingImpl;
import com.veldevel.texttovoice.databinding.FragmentHomeBindingImpl;
import com.veldevel.texttovoice.databinding.FragmentMemSubBindingImpl;
import com.veldevel.texttovoice.databinding.FragmentMemTimeBindingImpl;
import com.veldevel.texttovoice.databinding.FragmentMyBindingImpl;
import com.veldevel.texttovoice.databinding.FragmentVoicesBindingImpl;
import com.veldevel.texttovoice.databinding.FragmentWorkBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Everything the mapper reads lives in static fields filled by class initializers, so instances
 * hold no state of their own and any two instances answer identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 rather than 0 because getDataBinder reads 0 from the lookup as
   * 'layout not handled'. They run without gaps up to 54, and the (n - 1) / 50 split in
   * getDataBinder relies on that.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYAGREEMENT = 2;

  private static final int LAYOUT_ACTIVITYAUDIODETAIL = 3;

  private static final int LAYOUT_ACTIVITYAUDIOINPUT = 4;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 5;

  private static final int LAYOUT_ACTIVITYDIRDETAIL = 6;

  private static final int LAYOUT_ACTIVITYEDITPERSON = 7;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 8;

  private static final int LAYOUT_ACTIVITYFILE = 9;

  private static final int LAYOUT_ACTIVITYGIFTEXCHANGE = 10;

  private static final int LAYOUT_ACTIVITYGIFTMARK = 11;

  private static final int LAYOUT_ACTIVITYGIFTMEM = 12;

  private static final int LAYOUT_ACTIVITYGIFTSHARE = 13;

  private static final int LAYOUT_ACTIVITYGIFTSIGN = 14;

  private static final int LAYOUT_ACTIVITYGIFTSTAR = 15;

  private static final int LAYOUT_ACTIVITYGUIDE = 16;

  private static final int LAYOUT_ACTIVITYINTEGRALHISTORY = 17;

  private static final int LAYOUT_ACTIVITYLOGOFF = 18;

  private static final int LAYOUT_ACTIVITYLOGOFFERROR = 19;

  private static final int LAYOUT_ACTIVITYLOGIN = 20;

  private static final int LAYOUT_ACTIVITYMAIN = 21;

  private static final int LAYOUT_ACTIVITYMAINWEB = 22;

  private static final int LAYOUT_ACTIVITYMEMBER = 23;

  private static final int LAYOUT_ACTIVITYMOVE = 24;

  private static final int LAYOUT_ACTIVITYMOVEDIR = 25;

  private static final int LAYOUT_ACTIVITYMOVEMEM = 26;

  private static final int LAYOUT_ACTIVITYOTHERAPPINPUT = 27;

  private static final int LAYOUT_ACTIVITYRECORD = 28;

  private static final int LAYOUT_ACTIVITYRECORDINPUT = 29;

  private static final int LAYOUT_ACTIVITYSEARCH = 30;

  private static final int LAYOUT_ACTIVITYSELECTVOICE = 31;

  private static final int LAYOUT_ACTIVITYSET = 32;

  private static final int LAYOUT_ACTIVITYSMSCODE = 33;

  private static final int LAYOUT_ACTIVITYSPLASH = 34;

  private static final int LAYOUT_ACTIVITYTIMEHISTORY = 35;

  private static final int LAYOUT_ACTIVITYTO = 36;

  private static final int LAYOUT_ACTIVITYTODETAIL = 37;

  private static final int LAYOUT_ACTIVITYVIDEOINPUT = 38;

  private static final int LAYOUT_DIALOGDETAILMORE = 39;

  private static final int LAYOUT_DIALOGDIRMORE = 40;

  private static final int LAYOUT_DIALOGFILEADD = 41;

  private static final int LAYOUT_DIALOGFILEMORE = 42;

  private static final int LAYOUT_DIALOGINVITE = 43;

  private static final int LAYOUT_DIALOGOUT = 44;

  private static final int LAYOUT_DIALOGOUTTYPE = 45;

  private static final int LAYOUT_DIALOGSHARESET = 46;

  private static final int LAYOUT_DIALOGSPEED = 47;

  private static final int LAYOUT_DIALOGVOICESET = 48;

  /**
   * The block from here to the end of the constants covers the six fragment layouts; the first two
   * fall in the first helper's range and the last four in the second's.
   */
  private static final int LAYOUT_FRAGMENTHOME = 49;

  /**
   * 50 is the last number served by internalGetViewDataBinding0: (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTMEMSUB = 50;

  /**
   * 51 is the first number routed to internalGetViewDataBinding1: (51 - 1) / 50 = 1. It and the
   * three after it are that helper's only cases.
   */
  private static final int LAYOUT_FRAGMENTMEMTIME = 51;

  private static final int LAYOUT_FRAGMENTMY = 52;

  private static final int LAYOUT_FRAGMENTVOICES = 53;

  /**
   * Highest number in use. A new layout numbered 55 would still route to the second helper, since
   * (55 - 1) / 50 = 1, but it needs its own case there or that helper returns null. A number from
   * 101 upward gives a quotient of 2, which no case in getDataBinder handles.
   */
  private static final int LAYOUT_FRAGMENTWORK = 54;

  /**
   * Keyed by R.layout resource id and valued by the internal numbers above. SparseIntArray.get
   * returns 0 for a missing key, and that 0 is how getDataBinder recognises a layout this mapper
   * does not serve. The capacity of 54 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Runs once when the class is initialised, so the table is complete before any getDataBinder
    // call reads it. Each entry pairs a layout with the constant of the matching name, and each of
    // the 54 constants is used exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_detail, LAYOUT_ACTIVITYAUDIODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_input, LAYOUT_ACTIVITYAUDIOINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dir_detail, LAYOUT_ACTIVITYDIRDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_person, LAYOUT_ACTIVITYEDITPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file, LAYOUT_ACTIVITYFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_exchange, LAYOUT_ACTIVITYGIFTEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_mark, LAYOUT_ACTIVITYGIFTMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_mem, LAYOUT_ACTIVITYGIFTMEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_share, LAYOUT_ACTIVITYGIFTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_sign, LAYOUT_ACTIVITYGIFTSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_star, LAYOUT_ACTIVITYGIFTSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_history, LAYOUT_ACTIVITYINTEGRALHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_off, LAYOUT_ACTIVITYLOGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_off_error, LAYOUT_ACTIVITYLOGOFFERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_web, LAYOUT_ACTIVITYMAINWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member, LAYOUT_ACTIVITYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_move, LAYOUT_ACTIVITYMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_move_dir, LAYOUT_ACTIVITYMOVEDIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_move_mem, LAYOUT_ACTIVITYMOVEMEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_app_input, LAYOUT_ACTIVITYOTHERAPPINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_input, LAYOUT_ACTIVITYRECORDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_voice, LAYOUT_ACTIVITYSELECTVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_code, LAYOUT_ACTIVITYSMSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_history, LAYOUT_ACTIVITYTIMEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_to, LAYOUT_ACTIVITYTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_to_detail, LAYOUT_ACTIVITYTODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_input, LAYOUT_ACTIVITYVIDEOINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_detail_more, LAYOUT_DIALOGDETAILMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dir_more, LAYOUT_DIALOGDIRMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_add, LAYOUT_DIALOGFILEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_more, LAYOUT_DIALOGFILEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite, LAYOUT_DIALOGINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_out, LAYOUT_DIALOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_out_type, LAYOUT_DIALOGOUTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_set, LAYOUT_DIALOGSHARESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_speed, LAYOUT_DIALOGSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_voice_set, LAYOUT_DIALOGVOICESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mem_sub, LAYOUT_FRAGMENTMEMSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mem_time, LAYOUT_FRAGMENTMEMTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voices, LAYOUT_FRAGMENTVOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work, LAYOUT_FRAGMENTWORK);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case compares the view tag with the
   * single string that layout's root must carry, then constructs the matching BindingImpl from the
   * component and the view. A different tag throws IllegalArgumentException, naming the layout and
   * echoing what was received. A number outside 1..50 matches no case, and the method falls
   * through to return null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUTUS: {
        // equals is called on the literal, so a tag that is not a String compares false and
        // reaches the throw rather than failing with a cast error. The match is exact per layout:
        // a view tagged "layout/activity_agreement_0" that arrives with the activity_about_us
        // number is rejected.
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // String concatenation calls the tag's toString, so the message shows whatever object was
        // found. The tag is never null here because getDataBinder rejects a missing tag before
        // calling.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAGREEMENT: {
        if ("layout/activity_agreement_0".equals(tag)) {
          return new ActivityAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUDIODETAIL: {
        if ("layout/activity_audio_detail_0".equals(tag)) {
          return new ActivityAudioDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUDIOINPUT: {
        if ("layout/activity_audio_input_0".equals(tag)) {
          return new ActivityAudioInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTUS: {
        if ("layout/activity_contact_us_0".equals(tag)) {
          return new ActivityContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIRDETAIL: {
        if ("layout/activity_dir_detail_0".equals(tag)) {
          return new ActivityDirDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dir_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPERSON: {
        if ("layout/activity_edit_person_0".equals(tag)) {
          return new ActivityEditPersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_person is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feed_back_0".equals(tag)) {
          return new ActivityFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILE: {
        if ("layout/activity_file_0".equals(tag)) {
          return new ActivityFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGIFTEXCHANGE: {
        if ("layout/activity_gift_exchange_0".equals(tag)) {
          return new ActivityGiftExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gift_exchange is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGIFTMARK: {
        if ("layout/activity_gift_mark_0".equals(tag)) {
          return new ActivityGiftMarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gift_mark is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGIFTMEM: {
        if ("layout/activity_gift_mem_0".equals(tag)) {
          return new ActivityGiftMemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gift_mem is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGIFTSHARE: {
        if ("layout/activity_gift_share_0".equals(tag)) {
          return new ActivityGiftShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gift_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGIFTSIGN: {
        if ("layout/activity_gift_sign_0".equals(tag)) {
          return new ActivityGiftSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gift_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGIFTSTAR: {
        if ("layout/activity_gift_star_0".equals(tag)) {
          return new ActivityGiftStarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gift_star is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTEGRALHISTORY: {
        if ("layout/activity_integral_history_0".equals(tag)) {
          return new ActivityIntegralHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_integral_history is invalid. Received: " + tag);
      }
      // activity_log_off and activity_log_off_error share a stem, but equals compares whole
      // strings, so neither case accepts the other's tag.
      case  LAYOUT_ACTIVITYLOGOFF: {
        if ("layout/activity_log_off_0".equals(tag)) {
          return new ActivityLogOffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_log_off is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOFFERROR: {
        if ("layout/activity_log_off_error_0".equals(tag)) {
          return new ActivityLogOffErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_log_off_error is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // The same rule separates activity_main from activity_main_web below:
      // "layout/activity_main_0" and "layout/activity_main_web_0" differ, and each is accepted
      // only by its own case.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINWEB: {
        if ("layout/activity_main_web_0".equals(tag)) {
          return new ActivityMainWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBER: {
        if ("layout/activity_member_0".equals(tag)) {
          return new ActivityMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOVE: {
        if ("layout/activity_move_0".equals(tag)) {
          return new ActivityMoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_move is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOVEDIR: {
        if ("layout/activity_move_dir_0".equals(tag)) {
          return new ActivityMoveDirBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_move_dir is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOVEMEM: {
        if ("layout/activity_move_mem_0".equals(tag)) {
          return new ActivityMoveMemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_move_mem is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTHERAPPINPUT: {
        if ("layout/activity_other_app_input_0".equals(tag)) {
          return new ActivityOtherAppInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_app_input is invalid. Received: " + tag);
      }
      // activity_record and activity_record_input are likewise distinct. A view from one inflated
      // under the other's layout id fails here with IllegalArgumentException instead of getting
      // the wrong binding class.
      case  LAYOUT_ACTIVITYRECORD: {
        if ("layout/activity_record_0".equals(tag)) {
          return new ActivityRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDINPUT: {
        if ("layout/activity_record_input_0".equals(tag)) {
          return new ActivityRecordInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTVOICE: {
        if ("layout/activity_select_voice_0".equals(tag)) {
          return new ActivitySelectVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_voice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSET: {
        if ("layout/activity_set_0".equals(tag)) {
          return new ActivitySetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMSCODE: {
        if ("layout/activity_sms_code_0".equals(tag)) {
          return new ActivitySmsCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sms_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMEHISTORY: {
        if ("layout/activity_time_history_0".equals(tag)) {
          return new ActivityTimeHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_time_history is invalid. Received: " + tag);
      }
      // activity_to and activity_to_detail follow the same exact-match rule as the other pairs
      // with a shared stem.
      case  LAYOUT_ACTIVITYTO: {
        if ("layout/activity_to_0".equals(tag)) {
          return new ActivityToBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_to is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTODETAIL: {
        if ("layout/activity_to_detail_0".equals(tag)) {
          return new ActivityToDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_to_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOINPUT: {
        if ("layout/activity_video_input_0".equals(tag)) {
          return new ActivityVideoInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_input is invalid. Received: " + tag);
      }
      // Dialog layouts are checked the same way as activities. Each tag literal here is also a key
      // in InnerLayoutIdLookup, mapped to this same layout, so getLayoutId and getDataBinder agree
      // on which tag belongs to which layout.
      case  LAYOUT_DIALOGDETAILMORE: {
        if ("layout/dialog_detail_more_0".equals(tag)) {
          return new DialogDetailMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_detail_more is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDIRMORE: {
        if ("layout/dialog_dir_more_0".equals(tag)) {
          return new DialogDirMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dir_more is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILEADD: {
        if ("layout/dialog_file_add_0".equals(tag)) {
          return new DialogFileAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_file_add is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILEMORE: {
        if ("layout/dialog_file_more_0".equals(tag)) {
          return new DialogFileMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_file_more is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITE: {
        if ("layout/dialog_invite_0".equals(tag)) {
          return new DialogInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOUT: {
        if ("layout/dialog_out_0".equals(tag)) {
          return new DialogOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_out is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOUTTYPE: {
        if ("layout/dialog_out_type_0".equals(tag)) {
          return new DialogOutTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_out_type is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARESET: {
        if ("layout/dialog_share_set_0".equals(tag)) {
          return new DialogShareSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_set is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSPEED: {
        if ("layout/dialog_speed_0".equals(tag)) {
          return new DialogSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVOICESET: {
        if ("layout/dialog_voice_set_0".equals(tag)) {
          return new DialogVoiceSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_voice_set is invalid. Received: " + tag);
      }
      // Fragment layouts begin here. Only fragment_home and fragment_mem_sub fit within the first
      // fifty numbers, so they are handled by this helper.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // Last case of this helper, internal number 50.
      case  LAYOUT_FRAGMENTMEMSUB: {
        if ("layout/fragment_mem_sub_0".equals(tag)) {
          return new FragmentMemSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mem_sub is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here. getDataBinder sends only quotient-0 numbers, 1
    // to 50, to this helper.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0 for internal numbers 51 to 54: the four fragment
   * layouts left after the first fifty. Any other number falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of this helper. The tag check and the exception wording match the first helper
      // exactly.
      case  LAYOUT_FRAGMENTMEMTIME: {
        if ("layout/fragment_mem_time_0".equals(tag)) {
          return new FragmentMemTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mem_time is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOICES: {
        if ("layout/fragment_voices_0".equals(tag)) {
          return new FragmentVoicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voices is invalid. Received: " + tag);
      }
      // Last layout in the table, internal number 54, which getDataBinder routes here because (54
      // - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTWORK: {
        if ("layout/fragment_work_0".equals(tag)) {
          return new FragmentWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here. Numbers 1 to 50 are routed to
    // internalGetViewDataBinding0 instead, so this path returns null only if the routing and the
    // cases drift apart.
    return null;
  }

  /**
   * Entry point for a single root view. If the layout id is not in the table, it returns null. If
   * the root view has no tag, it throws RuntimeException. Otherwise it returns whatever the chosen
   * helper builds, and that helper throws if the tag names a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the dense 1..54 number, or 0 when absent.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the id is not in the table, for instance a layout served by one of the
    // mappers from collectDependencies. The method then returns null without reading the view's
    // tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Checked before dispatch so the helpers can treat the tag as non-null. A view with no tag
      // fails here with a plain RuntimeException rather than a per-layout
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the dense numbers into blocks of fifty. Internal number 21 (activity_main) gives 20
      // / 50 = 0 and goes to the first helper; 54 (fragment_work) gives 53 / 50 = 1 and goes to
      // the second. Any other quotient leaves the switch and ends in the null return.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  /**
   * Variant for a binding whose layout yields several root views. A null or empty array returns
   * null before any lookup. Otherwise the layout id is translated as in the single-view form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on later elements are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. For every layout in the table, a non-null tag therefore leads to
      // the null return below, so the possible outcomes are null or the missing-tag exception.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    // Also reached for a layout id absent from the table, as in the single-view form.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. For example, "layout/fragment_my_0"
   * returns R.layout.fragment_my. A null tag, or any string not present as an exact key, returns
   * 0, the same 'unknown' value the forward table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This first access initialises InnerLayoutIdLookup, so its map is built on the first
    // getLayoutId call rather than when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so a missing key yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name. Only id 0 is known, and it maps to "_all". Any
   * other id returns null, because SparseArray.get gives null for a missing key; callers must
   * handle that null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call with four further mappers, in a fixed order, for the caller to
   * use alongside this one. The initial capacity of 4 equals the number of mappers added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx data binding base-adapters mapper comes first; the other three come from
    // library packages the app depends on.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selvenor.baselibrary.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table read by convertBrIdToString. As a nested static class, its
   * initializer runs only when sKeys is first touched.
   */
  private static class InnerBrLookup {
    /**
     * Sized 1 to match its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only entry in this table.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId, initialised on first use in the same
   * way as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string and valued by the R.layout resource id, the reverse direction
     * of INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Each key is the exact tag string that the helper methods accept for that layout, one per
      // layout. A tag that getDataBinder accepts therefore resolves here to the same resource id
      // it was inflated from, and each of the 54 layouts in INTERNAL_LAYOUT_ID_LOOKUP has exactly
      // one key.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_audio_detail_0", R.layout.activity_audio_detail);
      sKeys.put("layout/activity_audio_input_0", R.layout.activity_audio_input);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_dir_detail_0", R.layout.activity_dir_detail);
      sKeys.put("layout/activity_edit_person_0", R.layout.activity_edit_person);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_file_0", R.layout.activity_file);
      sKeys.put("layout/activity_gift_exchange_0", R.layout.activity_gift_exchange);
      sKeys.put("layout/activity_gift_mark_0", R.layout.activity_gift_mark);
      sKeys.put("layout/activity_gift_mem_0", R.layout.activity_gift_mem);
      sKeys.put("layout/activity_gift_share_0", R.layout.activity_gift_share);
      sKeys.put("layout/activity_gift_sign_0", R.layout.activity_gift_sign);
      sKeys.put("layout/activity_gift_star_0", R.layout.activity_gift_star);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_integral_history_0", R.layout.activity_integral_history);
      sKeys.put("layout/activity_log_off_0", R.layout.activity_log_off);
      sKeys.put("layout/activity_log_off_error_0", R.layout.activity_log_off_error);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_web_0", R.layout.activity_main_web);
      sKeys.put("layout/activity_member_0", R.layout.activity_member);
      sKeys.put("layout/activity_move_0", R.layout.activity_move);
      sKeys.put("layout/activity_move_dir_0", R.layout.activity_move_dir);
      sKeys.put("layout/activity_move_mem_0", R.layout.activity_move_mem);
      sKeys.put("layout/activity_other_app_input_0", R.layout.activity_other_app_input);
      sKeys.put("layout/activity_record_0", R.layout.activity_record);
      sKeys.put("layout/activity_record_input_0", R.layout.activity_record_input);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_select_voice_0", R.layout.activity_select_voice);
      sKeys.put("layout/activity_set_0", R.layout.activity_set);
      sKeys.put("layout/activity_sms_code_0", R.layout.activity_sms_code);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_time_history_0", R.layout.activity_time_history);
      sKeys.put("layout/activity_to_0", R.layout.activity_to);
      sKeys.put("layout/activity_to_detail_0", R.layout.activity_to_detail);
      sKeys.put("layout/activity_video_input_0", R.layout.activity_video_input);
      sKeys.put("layout/dialog_detail_more_0", R.layout.dialog_detail_more);
      sKeys.put("layout/dialog_dir_more_0", R.layout.dialog_dir_more);
      sKeys.put("layout/dialog_file_add_0", R.layout.dialog_file_add);
      sKeys.put("layout/dialog_file_more_0", R.layout.dialog_file_more);
      sKeys.put("layout/dialog_invite_0", R.layout.dialog_invite);
      sKeys.put("layout/dialog_out_0", R.layout.dialog_out);
      sKeys.put("layout/dialog_out_type_0", R.layout.dialog_out_type);
      sKeys.put("layout/dialog_share_set_0", R.layout.dialog_share_set);
      sKeys.put("layout/dialog_speed_0", R.layout.dialog_speed);
      sKeys.put("layout/dialog_voice_set_0", R.layout.dialog_voice_set);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mem_sub_0", R.layout.fragment_mem_sub);
      sKeys.put("layout/fragment_mem_time_0", R.layout.fragment_mem_time);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_voices_0", R.layout.fragment_voices);
      // Last key. Adding a layout means updating this map, INTERNAL_LAYOUT_ID_LOOKUP, a numbered
      // constant, and a helper case together; otherwise a tag resolves in one direction but not
      // the other.
      sKeys.put("layout/fragment_work_0", R.layout.fragment_work);
    }
  }
}
