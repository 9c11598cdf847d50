/*
 * Turns a layout resource id plus an inflated view into the matching binding object for seventy
 * layouts, and answers the reverse and name lookups that the data binding runtime asks of a
 * mapper. A static sparse table first maps each R.layout id to a dense internal number from 1 to
 * 70. getDataBinder uses that number to pick one of two switch methods, which check the root
 * view's tag string and then construct the binding class. getLayoutId goes the other way, from a
 * tag string back to an R.layout id through a hash map, and convertBrIdToString turns a small
 * binding variable id into its name. All tables are filled by static initializers when their class
 * is first used and are only read afterwards, so calls need no particular order.
 */
package com.privilio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privilio.databinding.ActMain2BindingImpl;
import com.privilio.databinding.ActMemberEquitiesBindingImpl;
import com.privilio.databinding.ActNickNameBindingImpl;
import com.privilio.databinding.ActOpenSuccessBindingImpl;
import com.privilio.databinding.ActRegisterSexBindingImpl;
import com.privilio.databinding.ActivityAboutBindingImpl;
import com.privilio.databinding.ActivityAccountCloseBindingImpl;
import com.privilio.databinding.ActivityAccountSecurityBindingImpl;
import com.privilio.databinding.ActivityChatBindingImpl;
import com.privilio.databinding.ActivityComplainBindingImpl;
import com.privilio.databinding.ActivityCricleCommentBindingImpl;
import com.privilio.databinding.ActivityGetfriendinfoBindingImpl;
import com.privilio.databinding.ActivityGroupsettingBindingImpl;
import com.privilio.databinding.ActivityGuideBindingImpl;
import com.privilio.databinding.ActivityLikeJiu2BindingImpl;
import com.privilio.databinding.ActivityLocationBindingImpl;
import com.privilio.databinding.ActivityLoginCodeBindingImpl;
import com.privilio.databinding.ActivityLoginOneBindingImpl;
import com.privilio.databinding.ActivityLoginPhoneBindingImpl;
import com.privilio.databinding.ActivityNewLinetimeBindingImpl;
import com.privilio.databinding.ActivityNewMesSettingBindingImpl;
import com.privilio.databinding.ActivityNewPartyBindingImpl;
import com.privilio.databinding.ActivityOneClickBindBindingImpl;
import com.privilio.databinding.ActivityOneclickloginPhoneBindingImpl;
import com.privilio.databinding.ActivityOutPartyBindingImpl;
import com.privilio.databinding.ActivityPartyDetailsBindingImpl;
import com.privilio.databinding.ActivityRegisterInfoBindingImpl;
import com.privilio.databinding.ActivityRegisterPushBindingImpl;
import com.privilio.databinding.ActivityRuleBindingImpl;
import com.privilio.databinding.ActivitySettingBindingImpl;
import com.privilio.databinding.ActivitySheikgwBindingImpl;
import com.privilio.databinding.ActivitySignAddressBindingImpl;
import com.privilio.databinding.ActivitySignBindingImpl;
import com.privilio.databinding.ActivitySysTipBindingImpl;
import com.privilio.databinding.ActivityTxlBindingImpl;
import com.privilio.databinding.ActivityUserinfoSettingBindingImpl;
import com.privilio.databinding.ActivityXieshabftcBindingImpl;
import com.privilio.databinding.ActivityZuixgzBindingImpl;
import com.privilio.databinding.DialogBlackListBindingImpl;
import com.privilio.databinding.DialogCommon2BindingImpl;
import com.privilio.databinding.DialogCommonBindingImpl;
import com.privilio.databinding.DialogCommonBottomSheetBindingImpl;
import com.privilio.databinding.DialogDashanTipBindingImpl;
import com.privilio.databinding.DialogEquitiesBindingImpl;
import com.privilio.databinding.DialogFinishParty2BindingImpl;
import com.privilio.databinding.DialogFinishPartyBindingImpl;
import com.privilio.databinding.DialogLogoutStatusBindingImpl;
import com.privilio.databinding.DialogPermissionSettingBindingImpl;
import com.privilio.databinding.DialogPrivacyBindingImpl;
import com.privilio.databinding.DialogRegSkipBindingImpl;
import com.privilio.databinding.DialogSeekAgeBindingImpl;
import com.privilio.databinding.DialogShaixuanBindingImpl;
import com.privilio.databinding.DialogUpdateBindingImpl;
import com.privilio.databinding.DialogZhegaiBindingImpl;
import com.privilio.databinding.EmptyLayoutBindingImpl;
import com.privilio.databinding.FragmentDynamicBindingImpl;
import com.privilio.databinding.FragmentDynamicItemBindingImpl;
import com.privilio.databinding.FragmentHome2BindingImpl;
import com.privilio.databinding.FragmentHomeBindingImpl;
import com.privilio.databinding.FragmentJiuingBindingImpl;
import com.privilio.databinding.FragmentJiujuBindingImpl;
import com.privilio.databinding.FragmentMes2BindingImpl;
import com.privilio.databinding.FragmentMyBindingImpl;
import com.privilio.databinding.FragmentNearbyBindingImpl;
import com.privilio.databinding.FragmentTongxlBindingImpl;
import com.privilio.databinding.FragmentZaiHeJiuBindingImpl;
import com.privilio.databinding.IncludeReplyLayoutBindingImpl;
import com.privilio.databinding.LayoutItemSystipBindingImpl;
import com.privilio.databinding.LayoutNavbackBindingImpl;
import com.privilio.databinding.LayoutPrivacyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the library's DataBinderMapper through five overridden methods; everything else is
 * private static lookup state. An instance holds no fields of its own, so separate instances
 * answer every call identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key,
   * and getDataBinder reads 0 as "not a layout of this mapper". The numbers follow the sorted
   * order of the layout names, which is also the order of the cases in the two switch methods.
   */
  private static final int LAYOUT_ACTMAIN2 = 1;

  private static final int LAYOUT_ACTMEMBEREQUITIES = 2;

  private static final int LAYOUT_ACTNICKNAME = 3;

  private static final int LAYOUT_ACTOPENSUCCESS = 4;

  private static final int LAYOUT_ACTREGISTERSEX = 5;

  private static final int LAYOUT_ACTIVITYABOUT = 6;

  private static final int LAYOUT_ACTIVITYACCOUNTCLOSE = 7;

  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 8;

  private static final int LAYOUT_ACTIVITYCHAT = 9;

  private static final int LAYOUT_ACTIVITYCOMPLAIN = 10;

  private static final int LAYOUT_ACTIVITYCRICLECOMMENT = 11;

  private static final int LAYOUT_ACTIVITYGETFRIENDINFO = 12;

  private static final int LAYOUT_ACTIVITYGROUPSETTING = 13;

  private static final int LAYOUT_ACTIVITYGUIDE = 14;

  private static final int LAYOUT_ACTIVITYLIKEJIU2 = 15;

  private static final int LAYOUT_ACTIVITYLOCATION = 16;

  private static final int LAYOUT_ACTIVITYLOGINCODE = 17;

  private static final int LAYOUT_ACTIVITYLOGINONE = 18;

  private static final int LAYOUT_ACTIVITYLOGINPHONE = 19;

  private static final int LAYOUT_ACTIVITYNEWLINETIME = 20;

  private static final int LAYOUT_ACTIVITYNEWMESSETTING = 21;

  private static final int LAYOUT_ACTIVITYNEWPARTY = 22;

  private static final int LAYOUT_ACTIVITYONECLICKBIND = 23;

  private static final int LAYOUT_ACTIVITYONECLICKLOGINPHONE = 24;

  private static final int LAYOUT_ACTIVITYOUTPARTY = 25;

  private static final int LAYOUT_ACTIVITYPARTYDETAILS = 26;

  private static final int LAYOUT_ACTIVITYREGISTERINFO = 27;

  private static final int LAYOUT_ACTIVITYREGISTERPUSH = 28;

  private static final int LAYOUT_ACTIVITYRULE = 29;

  private static final int LAYOUT_ACTIVITYSETTING = 30;

  private static final int LAYOUT_ACTIVITYSHEIKGW = 31;

  private static final int LAYOUT_ACTIVITYSIGN = 32;

  private static final int LAYOUT_ACTIVITYSIGNADDRESS = 33;

  private static final int LAYOUT_ACTIVITYSYSTIP = 34;

  private static final int LAYOUT_ACTIVITYTXL = 35;

  private static final int LAYOUT_ACTIVITYUSERINFOSETTING = 36;

  private static final int LAYOUT_ACTIVITYXIESHABFTC = 37;

  private static final int LAYOUT_ACTIVITYZUIXGZ = 38;

  /**
   * Dialog layouts hold 39 to 54 only because of name order. Dispatch depends solely on the size
   * of the number, not on the kind of layout.
   */
  private static final int LAYOUT_DIALOGBLACKLIST = 39;

  private static final int LAYOUT_DIALOGCOMMON = 40;

  private static final int LAYOUT_DIALOGCOMMON2 = 41;

  private static final int LAYOUT_DIALOGCOMMONBOTTOMSHEET = 42;

  private static final int LAYOUT_DIALOGDASHANTIP = 43;

  private static final int LAYOUT_DIALOGEQUITIES = 44;

  private static final int LAYOUT_DIALOGFINISHPARTY = 45;

  private static final int LAYOUT_DIALOGFINISHPARTY2 = 46;

  private static final int LAYOUT_DIALOGLOGOUTSTATUS = 47;

  private static final int LAYOUT_DIALOGPERMISSIONSETTING = 48;

  private static final int LAYOUT_DIALOGPRIVACY = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0, because (50 - 1) / 50 = 0 in
   * getDataBinder.
   */
  private static final int LAYOUT_DIALOGREGSKIP = 50;

  /**
   * 51 is the first number routed to internalGetViewDataBinding1, because (51 - 1) / 50 = 1.
   * Renumbering the constants moves layouts across this boundary, so each case must sit in the
   * method that its new number selects.
   */
  private static final int LAYOUT_DIALOGSEEKAGE = 51;

  private static final int LAYOUT_DIALOGSHAIXUAN = 52;

  private static final int LAYOUT_DIALOGUPDATE = 53;

  private static final int LAYOUT_DIALOGZHEGAI = 54;

  private static final int LAYOUT_EMPTYLAYOUT = 55;

  private static final int LAYOUT_FRAGMENTDYNAMIC = 56;

  private static final int LAYOUT_FRAGMENTDYNAMICITEM = 57;

  private static final int LAYOUT_FRAGMENTHOME = 58;

  private static final int LAYOUT_FRAGMENTHOME2 = 59;

  private static final int LAYOUT_FRAGMENTJIUING = 60;

  private static final int LAYOUT_FRAGMENTJIUJU = 61;

  private static final int LAYOUT_FRAGMENTMES2 = 62;

  private static final int LAYOUT_FRAGMENTMY = 63;

  private static final int LAYOUT_FRAGMENTNEARBY = 64;

  private static final int LAYOUT_FRAGMENTTONGXL = 65;

  private static final int LAYOUT_FRAGMENTZAIHEJIU = 66;

  private static final int LAYOUT_INCLUDEREPLYLAYOUT = 67;

  private static final int LAYOUT_LAYOUTITEMSYSTIP = 68;

  private static final int LAYOUT_LAYOUTNAVBACK = 69;

  /**
   * 70 is the highest number. It equals the entry count given as initial capacity to both lookup
   * tables, and (70 - 1) / 50 = 1 keeps it in the second switch method.
   */
  private static final int LAYOUT_LAYOUTPRIVACY = 70;

  /**
   * Maps an Android R.layout resource id, a large and sparse int, to the dense internal number
   * above. SparseIntArray keeps its keys sorted and finds them by binary search, and a capacity of
   * 70 lets all entries fit without growing. Any resource id without an entry reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(70);

  static {
    // Each put pairs one resource id with one internal number. The resource ids are distinct, so
    // no entry overwrites another, and each number from 1 to 70 appears exactly once across these
    // puts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_main2, LAYOUT_ACTMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_member_equities, LAYOUT_ACTMEMBEREQUITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_nick_name, LAYOUT_ACTNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_open_success, LAYOUT_ACTOPENSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_register_sex, LAYOUT_ACTREGISTERSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_close, LAYOUT_ACTIVITYACCOUNTCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complain, LAYOUT_ACTIVITYCOMPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cricle_comment, LAYOUT_ACTIVITYCRICLECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_getfriendinfo, LAYOUT_ACTIVITYGETFRIENDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_groupsetting, LAYOUT_ACTIVITYGROUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_like_jiu2, LAYOUT_ACTIVITYLIKEJIU2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_code, LAYOUT_ACTIVITYLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_one, LAYOUT_ACTIVITYLOGINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_phone, LAYOUT_ACTIVITYLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_linetime, LAYOUT_ACTIVITYNEWLINETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_mes_setting, LAYOUT_ACTIVITYNEWMESSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_party, LAYOUT_ACTIVITYNEWPARTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one_click_bind, LAYOUT_ACTIVITYONECLICKBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oneclicklogin_phone, LAYOUT_ACTIVITYONECLICKLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_out_party, LAYOUT_ACTIVITYOUTPARTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_party_details, LAYOUT_ACTIVITYPARTYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_info, LAYOUT_ACTIVITYREGISTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_push, LAYOUT_ACTIVITYREGISTERPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rule, LAYOUT_ACTIVITYRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sheikgw, LAYOUT_ACTIVITYSHEIKGW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign, LAYOUT_ACTIVITYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_address, LAYOUT_ACTIVITYSIGNADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sys_tip, LAYOUT_ACTIVITYSYSTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_txl, LAYOUT_ACTIVITYTXL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userinfo_setting, LAYOUT_ACTIVITYUSERINFOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xieshabftc, LAYOUT_ACTIVITYXIESHABFTC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zuixgz, LAYOUT_ACTIVITYZUIXGZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_black_list, LAYOUT_DIALOGBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common2, LAYOUT_DIALOGCOMMON2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_bottom_sheet, LAYOUT_DIALOGCOMMONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dashan_tip, LAYOUT_DIALOGDASHANTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_equities, LAYOUT_DIALOGEQUITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_finish_party, LAYOUT_DIALOGFINISHPARTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_finish_party2, LAYOUT_DIALOGFINISHPARTY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout_status, LAYOUT_DIALOGLOGOUTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_setting, LAYOUT_DIALOGPERMISSIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reg_skip, LAYOUT_DIALOGREGSKIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_seek_age, LAYOUT_DIALOGSEEKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shaixuan, LAYOUT_DIALOGSHAIXUAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_zhegai, LAYOUT_DIALOGZHEGAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_layout, LAYOUT_EMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic, LAYOUT_FRAGMENTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_item, LAYOUT_FRAGMENTDYNAMICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home2, LAYOUT_FRAGMENTHOME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jiuing, LAYOUT_FRAGMENTJIUING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jiuju, LAYOUT_FRAGMENTJIUJU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mes2, LAYOUT_FRAGMENTMES2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nearby, LAYOUT_FRAGMENTNEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tongxl, LAYOUT_FRAGMENTTONGXL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zai_he_jiu, LAYOUT_FRAGMENTZAIHEJIU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_reply_layout, LAYOUT_INCLUDEREPLYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_systip, LAYOUT_LAYOUTITEMSYSTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_navback, LAYOUT_LAYOUTNAVBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_privacy, LAYOUT_LAYOUTPRIVACY);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. A case accepts the view only when its tag
   * equals that layout's exact string of the form "layout/<name>_0", and then constructs the
   * matching binding class from the given component and view. Any other tag, including the tag of
   * a different layout, throws IllegalArgumentException naming the expected layout and the
   * received tag. tag is never null here, because getDataBinder rejects null before calling.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the dense number from INTERNAL_LAYOUT_ID_LOOKUP, not the resource id. The
    // cases use the named constants so each case can be checked against the table.
    switch(internalId) {
      case  LAYOUT_ACTMAIN2: {
        // equals is called on the literal, so a tag that isn't a String simply fails the test
        // instead of causing a ClassCastException.
        if ("layout/act_main2_0".equals(tag)) {
          return new ActMain2BindingImpl(component, view);
        }
        // The throw leaves no way to fall through to the trailing null. A layout whose id matches
        // but whose root tag differs, for example a view inflated from another file and passed
        // with this layout's id, is reported rather than silently unbound.
        throw new IllegalArgumentException("The tag for act_main2 is invalid. Received: " + tag);
      }
      // Number 2. Each case has the same two steps, so changing a layout's tag means changing this
      // literal and the matching key in InnerLayoutIdLookup together.
      case  LAYOUT_ACTMEMBEREQUITIES: {
        if ("layout/act_member_equities_0".equals(tag)) {
          return new ActMemberEquitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_member_equities is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTNICKNAME: {
        if ("layout/act_nick_name_0".equals(tag)) {
          return new ActNickNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_nick_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTOPENSUCCESS: {
        if ("layout/act_open_success_0".equals(tag)) {
          return new ActOpenSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_open_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTREGISTERSEX: {
        if ("layout/act_register_sex_0".equals(tag)) {
          return new ActRegisterSexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_register_sex is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYABOUT: {
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTCLOSE: {
        if ("layout/activity_account_close_0".equals(tag)) {
          return new ActivityAccountCloseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_close is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
        if ("layout/activity_account_security_0".equals(tag)) {
          return new ActivityAccountSecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
      }
      // Number 9. The binding class name is the layout name in camel case with BindingImpl
      // appended, and this holds for every case in both methods.
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLAIN: {
        if ("layout/activity_complain_0".equals(tag)) {
          return new ActivityComplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCRICLECOMMENT: {
        if ("layout/activity_cricle_comment_0".equals(tag)) {
          return new ActivityCricleCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cricle_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGETFRIENDINFO: {
        if ("layout/activity_getfriendinfo_0".equals(tag)) {
          return new ActivityGetfriendinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_getfriendinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPSETTING: {
        if ("layout/activity_groupsetting_0".equals(tag)) {
          return new ActivityGroupsettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_groupsetting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIKEJIU2: {
        if ("layout/activity_like_jiu2_0".equals(tag)) {
          return new ActivityLikeJiu2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_like_jiu2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCATION: {
        if ("layout/activity_location_0".equals(tag)) {
          return new ActivityLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINCODE: {
        if ("layout/activity_login_code_0".equals(tag)) {
          return new ActivityLoginCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINONE: {
        if ("layout/activity_login_one_0".equals(tag)) {
          return new ActivityLoginOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_one is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINPHONE: {
        if ("layout/activity_login_phone_0".equals(tag)) {
          return new ActivityLoginPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWLINETIME: {
        if ("layout/activity_new_linetime_0".equals(tag)) {
          return new ActivityNewLinetimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_linetime is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWMESSETTING: {
        if ("layout/activity_new_mes_setting_0".equals(tag)) {
          return new ActivityNewMesSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_mes_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWPARTY: {
        if ("layout/activity_new_party_0".equals(tag)) {
          return new ActivityNewPartyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_party is invalid. Received: " + tag);
      }
      // Number 23. Its tag "activity_one_click_bind" and the tag of number 24,
      // "activity_oneclicklogin_phone", are different strings, so neither view can pass the
      // other's check.
      case  LAYOUT_ACTIVITYONECLICKBIND: {
        if ("layout/activity_one_click_bind_0".equals(tag)) {
          return new ActivityOneClickBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_one_click_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONECLICKLOGINPHONE: {
        if ("layout/activity_oneclicklogin_phone_0".equals(tag)) {
          return new ActivityOneclickloginPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_oneclicklogin_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOUTPARTY: {
        if ("layout/activity_out_party_0".equals(tag)) {
          return new ActivityOutPartyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_out_party is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARTYDETAILS: {
        if ("layout/activity_party_details_0".equals(tag)) {
          return new ActivityPartyDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_party_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERINFO: {
        if ("layout/activity_register_info_0".equals(tag)) {
          return new ActivityRegisterInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERPUSH: {
        if ("layout/activity_register_push_0".equals(tag)) {
          return new ActivityRegisterPushBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_push is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRULE: {
        if ("layout/activity_rule_0".equals(tag)) {
          return new ActivityRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHEIKGW: {
        if ("layout/activity_sheikgw_0".equals(tag)) {
          return new ActivitySheikgwBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sheikgw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGN: {
        if ("layout/activity_sign_0".equals(tag)) {
          return new ActivitySignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNADDRESS: {
        if ("layout/activity_sign_address_0".equals(tag)) {
          return new ActivitySignAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTIP: {
        if ("layout/activity_sys_tip_0".equals(tag)) {
          return new ActivitySysTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sys_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTXL: {
        if ("layout/activity_txl_0".equals(tag)) {
          return new ActivityTxlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_txl is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFOSETTING: {
        if ("layout/activity_userinfo_setting_0".equals(tag)) {
          return new ActivityUserinfoSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_userinfo_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYXIESHABFTC: {
        if ("layout/activity_xieshabftc_0".equals(tag)) {
          return new ActivityXieshabftcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xieshabftc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYZUIXGZ: {
        if ("layout/activity_zuixgz_0".equals(tag)) {
          return new ActivityZuixgzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zuixgz is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBLACKLIST: {
        if ("layout/dialog_black_list_0".equals(tag)) {
          return new DialogBlackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_black_list is invalid. Received: " + tag);
      }
      // dialog_common (40) and dialog_common2 (41) are separate layouts with separate tags and
      // binding classes. The exact-string test keeps a view of one from being bound as the other.
      case  LAYOUT_DIALOGCOMMON: {
        if ("layout/dialog_common_0".equals(tag)) {
          return new DialogCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMON2: {
        if ("layout/dialog_common2_0".equals(tag)) {
          return new DialogCommon2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common2 is invalid. Received: " + tag);
      }
      // Number 42. It sorts after dialog_common2, because '2' comes before '_' in character order,
      // which is why common2 holds the lower number.
      case  LAYOUT_DIALOGCOMMONBOTTOMSHEET: {
        if ("layout/dialog_common_bottom_sheet_0".equals(tag)) {
          return new DialogCommonBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDASHANTIP: {
        if ("layout/dialog_dashan_tip_0".equals(tag)) {
          return new DialogDashanTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dashan_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEQUITIES: {
        if ("layout/dialog_equities_0".equals(tag)) {
          return new DialogEquitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_equities is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFINISHPARTY: {
        if ("layout/dialog_finish_party_0".equals(tag)) {
          return new DialogFinishPartyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_finish_party is invalid. Received: " + tag);
      }
      // Number 46, the second finish-party dialog. Like every pair that differs only by a trailing
      // 2, its tag differs, so each layout gets its own binding class.
      case  LAYOUT_DIALOGFINISHPARTY2: {
        if ("layout/dialog_finish_party2_0".equals(tag)) {
          return new DialogFinishParty2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_finish_party2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOUTSTATUS: {
        if ("layout/dialog_logout_status_0".equals(tag)) {
          return new DialogLogoutStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout_status is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSIONSETTING: {
        if ("layout/dialog_permission_setting_0".equals(tag)) {
          return new DialogPermissionSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACY: {
        if ("layout/dialog_privacy_0".equals(tag)) {
          return new DialogPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
      }
      // Number 50, the last case in this method. Any layout numbered 51 or above must be handled
      // in internalGetViewDataBinding1, or getDataBinder never reaches its case.
      case  LAYOUT_DIALOGREGSKIP: {
        if ("layout/dialog_reg_skip_0".equals(tag)) {
          return new DialogRegSkipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reg_skip is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases above. getDataBinder never causes
    // this, because it sends only 1 to 50 here and every one of those numbers has a case, so a
    // caller would get null only from a direct call with another number.
    return null;
  }

  /**
   * Builds the binding for internal numbers 51 to 70, with the same tag test and the same
   * IllegalArgumentException on a mismatch as internalGetViewDataBinding0. getDataBinder supplies
   * only non-null tags and numbers from this range.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Together with the first method this switch covers every table entry: 50 cases there and 20
    // here.
    switch(internalId) {
      // Number 51, the first number that (n - 1) / 50 sends to this method.
      case  LAYOUT_DIALOGSEEKAGE: {
        if ("layout/dialog_seek_age_0".equals(tag)) {
          return new DialogSeekAgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_seek_age is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHAIXUAN: {
        if ("layout/dialog_shaixuan_0".equals(tag)) {
          return new DialogShaixuanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shaixuan is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATE: {
        if ("layout/dialog_update_0".equals(tag)) {
          return new DialogUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGZHEGAI: {
        if ("layout/dialog_zhegai_0".equals(tag)) {
          return new DialogZhegaiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_zhegai is invalid. Received: " + tag);
      }
      // Number 55. Its tag is "layout/empty_layout_0", following the same naming as every other
      // tag.
      case  LAYOUT_EMPTYLAYOUT: {
        if ("layout/empty_layout_0".equals(tag)) {
          return new EmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMIC: {
        if ("layout/fragment_dynamic_0".equals(tag)) {
          return new FragmentDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICITEM: {
        if ("layout/fragment_dynamic_item_0".equals(tag)) {
          return new FragmentDynamicItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_item is invalid. Received: " + tag);
      }
      // fragment_home (58) sorts before fragment_home2 (59), because a prefix sorts first. The two
      // have different tags and binding classes.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME2: {
        if ("layout/fragment_home2_0".equals(tag)) {
          return new FragmentHome2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJIUING: {
        if ("layout/fragment_jiuing_0".equals(tag)) {
          return new FragmentJiuingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_jiuing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJIUJU: {
        if ("layout/fragment_jiuju_0".equals(tag)) {
          return new FragmentJiujuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_jiuju is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMES2: {
        if ("layout/fragment_mes2_0".equals(tag)) {
          return new FragmentMes2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mes2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEARBY: {
        if ("layout/fragment_nearby_0".equals(tag)) {
          return new FragmentNearbyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nearby is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTONGXL: {
        if ("layout/fragment_tongxl_0".equals(tag)) {
          return new FragmentTongxlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tongxl is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTZAIHEJIU: {
        if ("layout/fragment_zai_he_jiu_0".equals(tag)) {
          return new FragmentZaiHeJiuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zai_he_jiu is invalid. Received: " + tag);
      }
      // Number 67. This layout and the three that follow it are neither an activity, a dialog nor
      // a fragment, but they dispatch exactly like the rest.
      case  LAYOUT_INCLUDEREPLYLAYOUT: {
        if ("layout/include_reply_layout_0".equals(tag)) {
          return new IncludeReplyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_reply_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSYSTIP: {
        if ("layout/layout_item_systip_0".equals(tag)) {
          return new LayoutItemSystipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_systip is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNAVBACK: {
        if ("layout/layout_navback_0".equals(tag)) {
          return new LayoutNavbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_navback is invalid. Received: " + tag);
      }
      // Number 70, the highest. Adding a layout with number 71 would still give (71 - 1) / 50 = 1,
      // so it would belong in this switch.
      case  LAYOUT_LAYOUTPRIVACY: {
        if ("layout/layout_privacy_0".equals(tag)) {
          return new LayoutPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_privacy is invalid. Received: " + tag);
      }
    }
    // As in the first method, reached only for a number without a case; getDataBinder sends only
    // 51 to 70 here, and all of them have cases.
    return null;
  }

  /**
   * Returns the binding for a layout with a single root view. It returns null when layoutId isn't
   * one of this mapper's layouts, and throws when the id is known but the root's tag is missing or
   * doesn't match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id first. For example, R.layout.dialog_update gives 53, and an
    // unknown id gives 0, which skips straight to return null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag is read only for a known layout, so views of unknown layouts are never
      // inspected.
      final Object tag = view.getTag();
      // A null tag can't equal any case's string, so it is rejected here with a generic
      // RuntimeException, before either switch and without the per-layout message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // (n - 1) / 50 splits the numbers into blocks of 50: 1 to 50 give 0 and 51 to 70 give 1. For
      // dialog_update, (53 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it. No number in
      // the table yields a block above 1, so each known layout reaches one of these two cases.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for any resource id that INTERNAL_LAYOUT_ID_LOOKUP doesn't contain.
    return null;
  }

  /**
   * Variant for a layout inflated as several root views. For a known layout id it only checks that
   * the first view carries a tag, throwing if not. It returns null in every other case, because no
   * branch here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read. Reading views[0] would otherwise
    // throw NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id-to-number table as the single-view method, with 0 again meaning an
    // unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted. The other elements of the array are never read, so
      // they may be null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown ids and also for known ids whose first view has a tag.
    return null;
  }

  /**
   * Reverse of the tag check. It maps a tag string such as "layout/fragment_my_0" to
   * R.layout.fragment_my, and returns 0 for a null or unknown tag, the same value that marks an
   * absent entry in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key and would just find nothing, so this guard only shortcuts to the
    // same 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup.sKeys here triggers that holder's static initializer,
    // so the map is built on the first call and reused afterwards.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The miss is checked before unboxing, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id from InnerBrLookup, or null for any id other than 0
   * to 5, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The result is passed on unchanged, so callers must handle null themselves.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, sized for its single element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper from the androidx data binding library is the one dependency
    // listed. A new instance is created each time, so nothing is shared between calls through this
    // list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built when it is first used, which is the first call to
   * convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 6 matches the six entries below, so the array never grows.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // The ids 0 to 5 are contiguous and follow the names in character order. For example, "_all"
      // is 0 because '_' sorts before lowercase letters.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "list");
      sKeys.put(3, "onClick");
      // "onClick" and "onclick" differ only in letter case and are distinct variables with
      // distinct ids, 3 and 4. A lookup by id returns exactly one spelling, and nothing here
      // matches names case-insensitively.
      sKeys.put(4, "onclick");
      sKeys.put(5, "opeyType");
    }
  }

  /**
   * Holder for the tag-to-layout map, built on the first call to getLayoutId rather than with the
   * outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 70 up to 128 buckets with a resize threshold of 96, so the 70
     * entries never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

    static {
      // The keys are the same tag strings that the switch cases compare against. For each layout,
      // the id returned by getLayoutId(tag) is therefore one that getDataBinder accepts with that
      // same tag, and changing a tag in only one place breaks that round trip.
      sKeys.put("layout/act_main2_0", com.privilio.R.layout.act_main2);
      sKeys.put("layout/act_member_equities_0", com.privilio.R.layout.act_member_equities);
      sKeys.put("layout/act_nick_name_0", com.privilio.R.layout.act_nick_name);
      sKeys.put("layout/act_open_success_0", com.privilio.R.layout.act_open_success);
      sKeys.put("layout/act_register_sex_0", com.privilio.R.layout.act_register_sex);
      sKeys.put("layout/activity_about_0", com.privilio.R.layout.activity_about);
      sKeys.put("layout/activity_account_close_0", com.privilio.R.layout.activity_account_close);
      sKeys.put("layout/activity_account_security_0", com.privilio.R.layout.activity_account_security);
      sKeys.put("layout/activity_chat_0", com.privilio.R.layout.activity_chat);
      sKeys.put("layout/activity_complain_0", com.privilio.R.layout.activity_complain);
      sKeys.put("layout/activity_cricle_comment_0", com.privilio.R.layout.activity_cricle_comment);
      sKeys.put("layout/activity_getfriendinfo_0", com.privilio.R.layout.activity_getfriendinfo);
      sKeys.put("layout/activity_groupsetting_0", com.privilio.R.layout.activity_groupsetting);
      sKeys.put("layout/activity_guide_0", com.privilio.R.layout.activity_guide);
      sKeys.put("layout/activity_like_jiu2_0", com.privilio.R.layout.activity_like_jiu2);
      sKeys.put("layout/activity_location_0", com.privilio.R.layout.activity_location);
      sKeys.put("layout/activity_login_code_0", com.privilio.R.layout.activity_login_code);
      sKeys.put("layout/activity_login_one_0", com.privilio.R.layout.activity_login_one);
      sKeys.put("layout/activity_login_phone_0", com.privilio.R.layout.activity_login_phone);
      sKeys.put("layout/activity_new_linetime_0", com.privilio.R.layout.activity_new_linetime);
      sKeys.put("layout/activity_new_mes_setting_0", com.privilio.R.layout.activity_new_mes_setting);
      sKeys.put("layout/activity_new_party_0", com.privilio.R.layout.activity_new_party);
      sKeys.put("layout/activity_one_click_bind_0", com.privilio.R.layout.activity_one_click_bind);
      sKeys.put("layout/activity_oneclicklogin_phone_0", com.privilio.R.layout.activity_oneclicklogin_phone);
      sKeys.put("layout/activity_out_party_0", com.privilio.R.layout.activity_out_party);
      sKeys.put("layout/activity_party_details_0", com.privilio.R.layout.activity_party_details);
      sKeys.put("layout/activity_register_info_0", com.privilio.R.layout.activity_register_info);
      sKeys.put("layout/activity_register_push_0", com.privilio.R.layout.activity_register_push);
      sKeys.put("layout/activity_rule_0", com.privilio.R.layout.activity_rule);
      sKeys.put("layout/activity_setting_0", com.privilio.R.layout.activity_setting);
      sKeys.put("layout/activity_sheikgw_0", com.privilio.R.layout.activity_sheikgw);
      sKeys.put("layout/activity_sign_0", com.privilio.R.layout.activity_sign);
      sKeys.put("layout/activity_sign_address_0", com.privilio.R.layout.activity_sign_address);
      sKeys.put("layout/activity_sys_tip_0", com.privilio.R.layout.activity_sys_tip);
      sKeys.put("layout/activity_txl_0", com.privilio.R.layout.activity_txl);
      sKeys.put("layout/activity_userinfo_setting_0", com.privilio.R.layout.activity_userinfo_setting);
      sKeys.put("layout/activity_xieshabftc_0", com.privilio.R.layout.activity_xieshabftc);
      sKeys.put("layout/activity_zuixgz_0", com.privilio.R.layout.activity_zuixgz);
      sKeys.put("layout/dialog_black_list_0", com.privilio.R.layout.dialog_black_list);
      sKeys.put("layout/dialog_common_0", com.privilio.R.layout.dialog_common);
      sKeys.put("layout/dialog_common2_0", com.privilio.R.layout.dialog_common2);
      sKeys.put("layout/dialog_common_bottom_sheet_0", com.privilio.R.layout.dialog_common_bottom_sheet);
      sKeys.put("layout/dialog_dashan_tip_0", com.privilio.R.layout.dialog_dashan_tip);
      sKeys.put("layout/dialog_equities_0", com.privilio.R.layout.dialog_equities);
      sKeys.put("layout/dialog_finish_party_0", com.privilio.R.layout.dialog_finish_party);
      sKeys.put("layout/dialog_finish_party2_0", com.privilio.R.layout.dialog_finish_party2);
      sKeys.put("layout/dialog_logout_status_0", com.privilio.R.layout.dialog_logout_status);
      sKeys.put("layout/dialog_permission_setting_0", com.privilio.R.layout.dialog_permission_setting);
      sKeys.put("layout/dialog_privacy_0", com.privilio.R.layout.dialog_privacy);
      sKeys.put("layout/dialog_reg_skip_0", com.privilio.R.layout.dialog_reg_skip);
      sKeys.put("layout/dialog_seek_age_0", com.privilio.R.layout.dialog_seek_age);
      sKeys.put("layout/dialog_shaixuan_0", com.privilio.R.layout.dialog_shaixuan);
      sKeys.put("layout/dialog_update_0", com.privilio.R.layout.dialog_update);
      sKeys.put("layout/dialog_zhegai_0", com.privilio.R.layout.dialog_zhegai);
      sKeys.put("layout/empty_layout_0", com.privilio.R.layout.empty_layout);
      sKeys.put("layout/fragment_dynamic_0", com.privilio.R.layout.fragment_dynamic);
      sKeys.put("layout/fragment_dynamic_item_0", com.privilio.R.layout.fragment_dynamic_item);
      sKeys.put("layout/fragment_home_0", com.privilio.R.layout.fragment_home);
      sKeys.put("layout/fragment_home2_0", com.privilio.R.layout.fragment_home2);
      sKeys.put("layout/fragment_jiuing_0", com.privilio.R.layout.fragment_jiuing);
      sKeys.put("layout/fragment_jiuju_0", com.privilio.R.layout.fragment_jiuju);
      sKeys.put("layout/fragment_mes2_0", com.privilio.R.layout.fragment_mes2);
      sKeys.put("layout/fragment_my_0", com.privilio.R.layout.fragment_my);
      sKeys.put("layout/fragment_nearby_0", com.privilio.R.layout.fragment_nearby);
      sKeys.put("layout/fragment_tongxl_0", com.privilio.R.layout.fragment_tongxl);
      sKeys.put("layout/fragment_zai_he_jiu_0", com.privilio.R.layout.fragment_zai_he_jiu);
      sKeys.put("layout/include_reply_layout_0", com.privilio.R.layout.include_reply_layout);
      sKeys.put("layout/layout_item_systip_0", com.privilio.R.layout.layout_item_systip);
      sKeys.put("layout/layout_navback_0", com.privilio.R.layout.layout_navback);
      // Last of 70 entries, matching INTERNAL_LAYOUT_ID_LOOKUP one for one. A layout present in
      // only one of the two tables would either bind but not resolve from its tag, or resolve from
      // its tag but return null from getDataBinder.
      sKeys.put("layout/layout_privacy_0", com.privilio.R.layout.layout_privacy);
    }
  }
}
