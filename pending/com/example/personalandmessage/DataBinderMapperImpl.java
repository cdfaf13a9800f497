/*
 * Connects the data binding library to this module's generated binding classes: it turns a layout
 * resource id and an inflated root view into the right ViewDataBinding, and also maps layout tag
 * strings and BR ids back to ids and names. getDataBinder first translates the R.layout id into a
 * dense index from 1 to 33 through layoutIds. It then checks that the root view's tag is the
 * matching "layout/<name>_0" string before it constructs the binding. getLayoutId reads the same
 * tag strings in the reverse direction through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. All state lives in static tables that are filled once by static initializers and
 * only read afterwards, so instances carry no state of their own.
 */
package com.example.personalandmessage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.databinding.ActivityDisclaimerWebBindingImpl;
import com.example.personalandmessage.databinding.ActivityJybHeadLayoutBindingImpl;
import com.example.personalandmessage.databinding.ActivityMySubscriptionsBindingImpl;
import com.example.personalandmessage.databinding.ActivityPrivacyLayoutBindingImpl;
import com.example.personalandmessage.databinding.ActivitySystemPrivilegeBindingImpl;
import com.example.personalandmessage.databinding.ActivityUserConfigChangeBindingImpl;
import com.example.personalandmessage.databinding.BaseBottomThirdLoginLayoutBindingImpl;
import com.example.personalandmessage.databinding.BrokerSystemManageItemLayoutBindingImpl;
import com.example.personalandmessage.databinding.ItemJybHadeContentLayoutBindingImpl;
import com.example.personalandmessage.databinding.ItemJybHadeGroupTitleLayoutBindingImpl;
import com.example.personalandmessage.databinding.ItemMySubscriptionsBindingImpl;
import com.example.personalandmessage.databinding.MarketActivityStockpriceAlertBindingImpl;
import com.example.personalandmessage.databinding.MyReminderItemLayoutBindingImpl;
import com.example.personalandmessage.databinding.MyReminderLayoutActivityBindingImpl;
import com.example.personalandmessage.databinding.NationcodeListItemBindingImpl;
import com.example.personalandmessage.databinding.NationcodelistactivityBindingImpl;
import com.example.personalandmessage.databinding.PersonalActivityLittleSecretaryMsgBindingImpl;
import com.example.personalandmessage.databinding.PersonalActivityMessageCenterBindingImpl;
import com.example.personalandmessage.databinding.PersonalActivityMsgsettingBindingImpl;
import com.example.personalandmessage.databinding.PersonalActivityMyCommentBindingImpl;
import com.example.personalandmessage.databinding.PersonalActivityPhoneDisclaimerBindingImpl;
import com.example.personalandmessage.databinding.PersonalCommentItemBindingImpl;
import com.example.personalandmessage.databinding.PersonalEditPriceListActivityBindingImpl;
import com.example.personalandmessage.databinding.PersonalFragmentCommentBindingImpl;
import com.example.personalandmessage.databinding.PersonalItemEverydaypushBindingImpl;
import com.example.personalandmessage.databinding.PersonalLogoutActivityBindingImpl;
import com.example.personalandmessage.databinding.PersonalLogoutItemSelectReasonBindingImpl;
import com.example.personalandmessage.databinding.PersonalPushListItemBindingImpl;
import com.example.personalandmessage.databinding.PersonalPushTimeItemBindingImpl;
import com.example.personalandmessage.databinding.PersonalReplyMeActivityNewBindingImpl;
import com.example.personalandmessage.databinding.PersonalReplyMeNewsFragmentBindingImpl;
import com.example.personalandmessage.databinding.PersonalReplymeItemBindingImpl;
import com.example.personalandmessage.databinding.PersonalServiceListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DataBindingErrors;
import unnamed.ExceptionUtils;

/**
 * Every override reads only the static tables below, so any number of instances behave the same
 * and need no setup before use.
 */
public class DataBinderMapperImpl extends DataBinderMapper
{@Override public List collectDependencies() {
    // The capacity of 5 equals the number of mappers added below, so the list never grows; the
    // list it returns is fresh on each call.
    ArrayList arrayList = new ArrayList(5);
    // Each entry is a new instance of another module's mapper, including the androidx base
    // adapters mapper; the bindings of those modules are handled there and not by this class.
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.drake.brv.DataBinderMapperImpl());
    arrayList.add(new com.evdevan.comm.DataBinderMapperImpl());
    arrayList.add(new com.velverio.market.DataBinderMapperImpl());
    arrayList.add(new com.ixnelia.module_home.DataBinderMapperImpl());
    return arrayList;
  }public static final SparseIntArray layoutIds=new SparseIntArray(33);static {
    // Indices follow the alphabetical order of the layout names, and each one must match the case
    // label that builds the same binding; for example activity_disclaimer_web is 1, which is the
    // case that breaks out to the shared code after the switch.
    layoutIds.put(R.layout.activity_disclaimer_web,1);
    layoutIds.put(R.layout.activity_jyb_head_layout,2);
    layoutIds.put(R.layout.activity_my_subscriptions,3);
    layoutIds.put(R.layout.activity_privacy_layout,4);
    layoutIds.put(R.layout.activity_system_privilege,5);
    layoutIds.put(R.layout.activity_user_config_change,6);
    layoutIds.put(R.layout.base_bottom_third_login_layout,7);
    layoutIds.put(R.layout.broker_system_manage_item_layout,8);
    layoutIds.put(R.layout.item_jyb_hade_content_layout,9);
    layoutIds.put(R.layout.item_jyb_hade_group_title_layout,10);
    layoutIds.put(R.layout.item_my_subscriptions,11);
    layoutIds.put(R.layout.market_activity_stockprice_alert,12);
    layoutIds.put(R.layout.my_reminder_item_layout,13);
    layoutIds.put(R.layout.my_reminder_layout_activity,14);
    layoutIds.put(R.layout.nationcode_list_item,15);
    layoutIds.put(R.layout.nationcodelistactivity,16);
    layoutIds.put(R.layout.personal_activity_little_secretary_msg,17);
    layoutIds.put(R.layout.personal_activity_message_center,18);
    layoutIds.put(R.layout.personal_activity_msgsetting,19);
    layoutIds.put(R.layout.personal_activity_my_comment,20);
    layoutIds.put(R.layout.personal_activity_phone_disclaimer,21);
    layoutIds.put(R.layout.personal_comment_item,22);
    layoutIds.put(R.layout.personal_edit_price_list_activity,23);
    layoutIds.put(R.layout.personal_fragment_comment,24);
    layoutIds.put(R.layout.personal_item_everydaypush,25);
    layoutIds.put(R.layout.personal_logout_activity,26);
    layoutIds.put(R.layout.personal_logout_item_select_reason,27);
    layoutIds.put(R.layout.personal_push_list_item,28);
    layoutIds.put(R.layout.personal_push_time_item,29);
    layoutIds.put(R.layout.personal_reply_me_activity_new,30);
    layoutIds.put(R.layout.personal_reply_me_news_fragment,31);
    layoutIds.put(R.layout.personal_replyme_item,32);
    layoutIds.put(R.layout.personal_service_list,33);
  }@Override public ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt) {
    // SparseIntArray.get returns 0 for a key that is absent, so i is 0 for any layout from another
    // module.
    int i=layoutIds.get(paramInt);
    // Stops before the tag is read, so a layout this module does not know returns null even when
    // its view has no tag.
    if (i <= 0) {
      return null;
    }
    // The tag is the marker string that data binding puts on the root of a binding layout; it
    // holds the layout name, and the "_0" suffix is part of the expected value.
    Object object=paramView.getTag();
    if (object != null) {
      // The cases run in descending order, but order has no effect because each case returns, and
      // the one exception, case 1, breaks out to the shared code after the switch.
      switch (i){
        // Every index from 1 to 33 has a case, so this branch is reached only for an index outside
        // the values put into layoutIds.
        default:
          return null;
        // Example: R.layout.personal_service_list maps to 33, so the view must carry the tag
        // "layout/personal_service_list_0"; any other tag, such as a different layout's marker,
        // gets no binding.
        case 33:
          // Calling equals on the literal keeps the check from throwing when the tag is not a
          // String; any non-String object simply fails to match.
          if ("layout/personal_service_list_0".equals(object))
            return new PersonalServiceListBindingImpl(paramDataBindingComponent, paramView); 
          // A mismatch is passed to DataBindingErrors.invalidTag with the tag that was received;
          // if that call returns, the caller gets null rather than a binding built on the wrong
          // view tree.
          DataBindingErrors.invalidTag("The tag for personal_service_list is invalid. Received: ", object);
          return null;
        case 32:
          if ("layout/personal_replyme_item_0".equals(object))
            return new PersonalReplymeItemBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for personal_replyme_item is invalid. Received: ", object);
          return null;
        case 31:
          if ("layout/personal_reply_me_news_fragment_0".equals(object))
            return new PersonalReplyMeNewsFragmentBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for personal_reply_me_news_fragment is invalid. Received: ", object);
          return null;
        case 30:
          if ("layout/personal_reply_me_activity_new_0".equals(object))
            return new PersonalReplyMeActivityNewBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for personal_reply_me_activity_new is invalid. Received: ", object);
          return null;
        case 29:
          if ("layout/personal_push_time_item_0".equals(object))
            return new PersonalPushTimeItemBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for personal_push_time_item is invalid. Received: ", object);
          return null;
        case 28:
          if ("layout/personal_push_list_item_0".equals(object))
            return new PersonalPushListItemBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for personal_push_list_item is invalid. Received: ", object);
          return null;
        case 27:
          if ("layout/personal_logout_item_select_reason_0".equals(object))
            return new PersonalLogoutItemSelectReasonBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for personal_logout_item_select_reason is invalid. Received: ", object);
          return null;
        // Same pattern as every other case: match the exact tag for this index, build the binding
        // on this view, or report the received tag and return null.
        case 26:
          if ("layout/personal_logout_activity_0".equals(object))
            return new PersonalLogoutActivityBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for personal_logout_activity is invalid. Received: ", object);
          return null;
        case 25:
          if ("layout/personal_item_everydaypush_0".equals(object))
            return new PersonalItemEverydaypushBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for personal_item_everydaypush is invalid. Received: ", object);
          return null;
        case 24:
          if ("layout/personal_fragment_comment_0".equals(object))
            return new PersonalFragmentCommentBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for personal_fragment_comment is invalid. Received: ", object);
          return null;
        case 23:
          if ("layout/personal_edit_price_list_activity_0".equals(object))
            return new PersonalEditPriceListActivityBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for personal_edit_price_list_activity is invalid. Received: ", object);
          return null;
        case 22:
          if ("layout/personal_comment_item_0".equals(object))
            return new PersonalCommentItemBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for personal_comment_item is invalid. Received: ", object);
          return null;
        case 21:
          if ("layout/personal_activity_phone_disclaimer_0".equals(object))
            return new PersonalActivityPhoneDisclaimerBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for personal_activity_phone_disclaimer is invalid. Received: ", object);
          return null;
        case 20:
          if ("layout/personal_activity_my_comment_0".equals(object))
            return new PersonalActivityMyCommentBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for personal_activity_my_comment is invalid. Received: ", object);
          return null;
        case 19:
          if ("layout/personal_activity_msgsetting_0".equals(object))
            return new PersonalActivityMsgsettingBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for personal_activity_msgsetting is invalid. Received: ", object);
          return null;
        case 18:
          if ("layout/personal_activity_message_center_0".equals(object))
            return new PersonalActivityMessageCenterBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for personal_activity_message_center is invalid. Received: ", object);
          return null;
        case 17:
          if ("layout/personal_activity_little_secretary_msg_0".equals(object))
            return new PersonalActivityLittleSecretaryMsgBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for personal_activity_little_secretary_msg is invalid. Received: ", object);
          return null;
        case 16:
          if ("layout/nationcodelistactivity_0".equals(object))
            return new NationcodelistactivityBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for nationcodelistactivity is invalid. Received: ", object);
          return null;
        case 15:
          if ("layout/nationcode_list_item_0".equals(object))
            return new NationcodeListItemBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for nationcode_list_item is invalid. Received: ", object);
          return null;
        case 14:
          if ("layout/my_reminder_layout_activity_0".equals(object))
            return new MyReminderLayoutActivityBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for my_reminder_layout_activity is invalid. Received: ", object);
          return null;
        case 13:
          if ("layout/my_reminder_item_layout_0".equals(object))
            return new MyReminderItemLayoutBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for my_reminder_item_layout is invalid. Received: ", object);
          return null;
        case 12:
          if ("layout/market_activity_stockprice_alert_0".equals(object))
            return new MarketActivityStockpriceAlertBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for market_activity_stockprice_alert is invalid. Received: ", object);
          return null;
        case 11:
          if ("layout/item_my_subscriptions_0".equals(object))
            return new ItemMySubscriptionsBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for item_my_subscriptions is invalid. Received: ", object);
          return null;
        case 10:
          if ("layout/item_jyb_hade_group_title_layout_0".equals(object))
            return new ItemJybHadeGroupTitleLayoutBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for item_jyb_hade_group_title_layout is invalid. Received: ", object);
          return null;
        case 9:
          if ("layout/item_jyb_hade_content_layout_0".equals(object))
            return new ItemJybHadeContentLayoutBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for item_jyb_hade_content_layout is invalid. Received: ", object);
          return null;
        case 8:
          if ("layout/broker_system_manage_item_layout_0".equals(object))
            return new BrokerSystemManageItemLayoutBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for broker_system_manage_item_layout is invalid. Received: ", object);
          return null;
        case 7:
          if ("layout/base_bottom_third_login_layout_0".equals(object))
            return new BaseBottomThirdLoginLayoutBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for base_bottom_third_login_layout is invalid. Received: ", object);
          return null;
        case 6:
          if ("layout/activity_user_config_change_0".equals(object))
            return new ActivityUserConfigChangeBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for activity_user_config_change is invalid. Received: ", object);
          return null;
        case 5:
          if ("layout/activity_system_privilege_0".equals(object))
            return new ActivitySystemPrivilegeBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for activity_system_privilege is invalid. Received: ", object);
          return null;
        case 4:
          if ("layout/activity_privacy_layout_0".equals(object))
            return new ActivityPrivacyLayoutBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for activity_privacy_layout is invalid. Received: ", object);
          return null;
        case 3:
          if ("layout/activity_my_subscriptions_0".equals(object))
            return new ActivityMySubscriptionsBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for activity_my_subscriptions is invalid. Received: ", object);
          return null;
        case 2:
          if ("layout/activity_jyb_head_layout_0".equals(object))
            return new ActivityJybHeadLayoutBindingImpl(paramDataBindingComponent, paramView); 
          DataBindingErrors.invalidTag("The tag for activity_jyb_head_layout is invalid. Received: ", object);
          return null;
        // Index 1 leaves the switch instead of returning, so its tag check runs in the code below
        // the switch.
        case 1:
          break;
      }
      // Reached only for index 1 (activity_disclaimer_web); it has the same match-or-report steps
      // as the cases inside the switch.
      if ("layout/activity_disclaimer_web_0".equals(object))
        return new ActivityDisclaimerWebBindingImpl(paramDataBindingComponent, paramView); 
      DataBindingErrors.invalidTag("The tag for activity_disclaimer_web is invalid. Received: ", object);
      return null;
    } 
    // Reached only when the layout is known but the root view has no tag at all; the failure goes
    // through ExceptionUtils.fail, and null is returned if that call comes back.
    ExceptionUtils.fail("view must have a tag");
    return null;
  }
  
  /**
   * This overload handles layouts inflated into several root views; none of this module's layouts
   * is built from such an array, so it returns null on every path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View[] paramArrayOfView, int paramInt) {
    // The null check and the length check come before paramArrayOfView[0] is read, so a null or
    // empty array skips the check instead of throwing. Only the first view's tag is checked, and
    // only for layouts in layoutIds.
    if (paramArrayOfView != null && paramArrayOfView.length != 0 && layoutIds.get(paramInt) > 0 && paramArrayOfView[0].getTag() == null) {
      ExceptionUtils.fail("view must have a tag");
    }
    return null;
  }
  
  @Override
  public int getLayoutId(String paramString) {
    // A null name yields 0, the same result as a name that is not in the table, so callers have
    // one value to test for "unknown".
    if (paramString == null)
      return 0; 
    // The keys are the same "layout/<name>_0" strings that getDataBinder checks as view tags; for
    // example "layout/personal_comment_item_0" returns R.layout.personal_comment_item. Reading
    // InnerLayoutIdLookup here causes its static table to be built on first use.
    Integer integer = (Integer)InnerLayoutIdLookup.sKeys.get(paramString);
    // A miss returns null from the HashMap, and that null is mapped to 0 here rather than unboxed,
    // which would throw.
    return (integer != null) ? integer.intValue() : 0;
  }
  
  @Override
  public String convertBrIdToString(int paramInt) {
    // SparseArray.get returns null for an id with no entry, so an unknown BR id yields null and
    // not an exception.
    return (String)InnerBrLookup.sKeys.get(paramInt);
  }
  
  /**
   * Holds the BR id to property name table; the class is abstract and has only static members, so
   * it serves purely as a holder that the language initializes the first time sKeys is read.
   */
  public abstract static class InnerBrLookup {
    /**
     * The capacity of 12 equals the number of entries, which run densely from 0 to 11.
     */
    public static final SparseArray<String> sKeys = new SparseArray(12);
    
    static {
      // Id 0 is "_all"; the other names follow in alphabetical order with ids 1 to 11, and
      // convertBrIdToString hands back these exact strings, so a renumbering here changes what
      // that method returns.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "every");
      sKeys.put(3, "handler");
      sKeys.put(4, "isEn");
      sKeys.put(5, "isNight");
      sKeys.put(6, "isSmall");
      sKeys.put(7, "m");
      sKeys.put(8, "point");
      sKeys.put(9, "pushBean");
      sKeys.put(10, "theme");
      sKeys.put(11, "title");
    }
  }
  
  /**
   * Reverse table from tag string to layout resource id, holding the same 33 layouts as layoutIds;
   * like InnerBrLookup, it is built only when getLayoutId first touches it.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * The initial capacity is 33, the same as the entry count; HashMap still resizes by its load
     * factor, so this is a sizing hint only.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap(33);
    
    static {
      // Each key is "layout/" plus the layout name plus "_0", which is exactly the literal that
      // getDataBinder compares with the view tag for the same layout; changing one without the
      // other breaks the round trip from tag to id to binding.
      sKeys.put("layout/activity_disclaimer_web_0", Integer.valueOf(R.layout.activity_disclaimer_web));
      sKeys.put("layout/activity_jyb_head_layout_0", Integer.valueOf(R.layout.activity_jyb_head_layout));
      sKeys.put("layout/activity_my_subscriptions_0", Integer.valueOf(R.layout.activity_my_subscriptions));
      sKeys.put("layout/activity_privacy_layout_0", Integer.valueOf(R.layout.activity_privacy_layout));
      sKeys.put("layout/activity_system_privilege_0", Integer.valueOf(R.layout.activity_system_privilege));
      sKeys.put("layout/activity_user_config_change_0", Integer.valueOf(R.layout.activity_user_config_change));
      sKeys.put("layout/base_bottom_third_login_layout_0", Integer.valueOf(R.layout.base_bottom_third_login_layout));
      sKeys.put("layout/broker_system_manage_item_layout_0", Integer.valueOf(R.layout.broker_system_manage_item_layout));
      sKeys.put("layout/item_jyb_hade_content_layout_0", Integer.valueOf(R.layout.item_jyb_hade_content_layout));
      sKeys.put("layout/item_jyb_hade_group_title_layout_0", Integer.valueOf(R.layout.item_jyb_hade_group_title_layout));
      sKeys.put("layout/item_my_subscriptions_0", Integer.valueOf(R.layout.item_my_subscriptions));
      sKeys.put("layout/market_activity_stockprice_alert_0", Integer.valueOf(R.layout.market_activity_stockprice_alert));
      sKeys.put("layout/my_reminder_item_layout_0", Integer.valueOf(R.layout.my_reminder_item_layout));
      sKeys.put("layout/my_reminder_layout_activity_0", Integer.valueOf(R.layout.my_reminder_layout_activity));
      sKeys.put("layout/nationcode_list_item_0", Integer.valueOf(R.layout.nationcode_list_item));
      sKeys.put("layout/nationcodelistactivity_0", Integer.valueOf(R.layout.nationcodelistactivity));
      sKeys.put("layout/personal_activity_little_secretary_msg_0", Integer.valueOf(R.layout.personal_activity_little_secretary_msg));
      sKeys.put("layout/personal_activity_message_center_0", Integer.valueOf(R.layout.personal_activity_message_center));
      sKeys.put("layout/personal_activity_msgsetting_0", Integer.valueOf(R.layout.personal_activity_msgsetting));
      sKeys.put("layout/personal_activity_my_comment_0", Integer.valueOf(R.layout.personal_activity_my_comment));
      sKeys.put("layout/personal_activity_phone_disclaimer_0", Integer.valueOf(R.layout.personal_activity_phone_disclaimer));
      sKeys.put("layout/personal_comment_item_0", Integer.valueOf(R.layout.personal_comment_item));
      sKeys.put("layout/personal_edit_price_list_activity_0", Integer.valueOf(R.layout.personal_edit_price_list_activity));
      sKeys.put("layout/personal_fragment_comment_0", Integer.valueOf(R.layout.personal_fragment_comment));
      sKeys.put("layout/personal_item_everydaypush_0", Integer.valueOf(R.layout.personal_item_everydaypush));
      sKeys.put("layout/personal_logout_activity_0", Integer.valueOf(R.layout.personal_logout_activity));
      sKeys.put("layout/personal_logout_item_select_reason_0", Integer.valueOf(R.layout.personal_logout_item_select_reason));
      sKeys.put("layout/personal_push_list_item_0", Integer.valueOf(R.layout.personal_push_list_item));
      sKeys.put("layout/personal_push_time_item_0", Integer.valueOf(R.layout.personal_push_time_item));
      sKeys.put("layout/personal_reply_me_activity_new_0", Integer.valueOf(R.layout.personal_reply_me_activity_new));
      sKeys.put("layout/personal_reply_me_news_fragment_0", Integer.valueOf(R.layout.personal_reply_me_news_fragment));
      sKeys.put("layout/personal_replyme_item_0", Integer.valueOf(R.layout.personal_replyme_item));
      sKeys.put("layout/personal_service_list_0", Integer.valueOf(R.layout.personal_service_list));
    }
  }
}
