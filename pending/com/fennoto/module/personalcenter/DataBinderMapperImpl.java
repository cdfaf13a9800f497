/*
 * Links this module's layout resources to their binding classes for the AndroidX data binding
 * library, using static tables filled once when the class loads. getDataBinder turns a layout id
 * into a local number 1 to 17 through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag
 * is the string expected for that layout, and only then builds the matching binding class.
 * getLayoutId goes the other way, from a tag string to a layout id, through InnerLayoutIdLookup.
 * convertBrIdToString turns numeric binding ids into names through InnerBrLookup, and
 * collectDependencies returns fresh mapper instances for eight other packages.
 */
package com.fennoto.module.personalcenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.personalcenter.databinding.BtradeCommAboutActivityBindingImpl;
import com.fennoto.module.personalcenter.databinding.BtradeCommBrokerPersonalActivityBindingImpl;
import com.fennoto.module.personalcenter.databinding.BtradeCommContactUsActivityBindingImpl;
import com.fennoto.module.personalcenter.databinding.BtradeCommContactUsFooterLayoutBindingImpl;
import com.fennoto.module.personalcenter.databinding.BtradeCommContactUsItemLayoutBindingImpl;
import com.fennoto.module.personalcenter.databinding.BtradeCommFunctionItemLayoutBindingImpl;
import com.fennoto.module.personalcenter.databinding.BtradeCommLogoutItemLayoutBindingImpl;
import com.fennoto.module.personalcenter.databinding.BtradeCommPrivacyGateActivityBindingImpl;
import com.fennoto.module.personalcenter.databinding.BtradeCommPrivacyGateHeadItemLayoutBindingImpl;
import com.fennoto.module.personalcenter.databinding.BtradeCommPushDetailActivityBindingImpl;
import com.fennoto.module.personalcenter.databinding.BtradeCommPushMessageActivityBindingImpl;
import com.fennoto.module.personalcenter.databinding.BtradeCommPushMessageItemLayoutBindingImpl;
import com.fennoto.module.personalcenter.databinding.BtradeCommSystemManageActivityBindingImpl;
import com.fennoto.module.personalcenter.databinding.BtradeCommUserItemLayoutBindingImpl;
import com.fennoto.module.personalcenter.databinding.BtradeOpenAccountWebviewActivityBindingImpl;
import com.fennoto.module.personalcenter.databinding.BtradeSystemManageItemLayoutBindingImpl;
import com.fennoto.module.personalcenter.databinding.BtradeTuijianItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DataBindingErrors;
import unnamed.ExceptionUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this module". Each number must be unique and must match exactly one case
   * in the switch of getDataBinder.
   */
  private static final int LAYOUT_BTRADECOMMABOUTACTIVITY = 1;

  private static final int LAYOUT_BTRADECOMMBROKERPERSONALACTIVITY = 2;

  private static final int LAYOUT_BTRADECOMMCONTACTUSACTIVITY = 3;

  private static final int LAYOUT_BTRADECOMMCONTACTUSFOOTERLAYOUT = 4;

  private static final int LAYOUT_BTRADECOMMCONTACTUSITEMLAYOUT = 5;

  private static final int LAYOUT_BTRADECOMMFUNCTIONITEMLAYOUT = 6;

  private static final int LAYOUT_BTRADECOMMLOGOUTITEMLAYOUT = 7;

  private static final int LAYOUT_BTRADECOMMPRIVACYGATEACTIVITY = 8;

  private static final int LAYOUT_BTRADECOMMPRIVACYGATEHEADITEMLAYOUT = 9;

  private static final int LAYOUT_BTRADECOMMPUSHDETAILACTIVITY = 10;

  private static final int LAYOUT_BTRADECOMMPUSHMESSAGEACTIVITY = 11;

  private static final int LAYOUT_BTRADECOMMPUSHMESSAGEITEMLAYOUT = 12;

  private static final int LAYOUT_BTRADECOMMSYSTEMMANAGEACTIVITY = 13;

  private static final int LAYOUT_BTRADECOMMUSERITEMLAYOUT = 14;

  private static final int LAYOUT_BTRADEOPENACCOUNTWEBVIEWACTIVITY = 15;

  private static final int LAYOUT_BTRADESYSTEMMANAGEITEMLAYOUT = 16;

  private static final int LAYOUT_BTRADETUIJIANITEMLAYOUT = 17;

  /**
   * Keys are R.layout ids and values are the local numbers above. The capacity of 17 equals the
   * number of entries put in the static block, so the array is not resized while it is filled.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Runs once when the class is initialised, before any lookup can read the table. Adding a
    // layout needs an entry here, a new constant, a switch case in getDataBinder and a tag entry
    // in InnerLayoutIdLookup, all using the same tag string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_comm_about_activity, LAYOUT_BTRADECOMMABOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_comm_broker_personal_activity, LAYOUT_BTRADECOMMBROKERPERSONALACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_comm_contact_us_activity, LAYOUT_BTRADECOMMCONTACTUSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_comm_contact_us_footer_layout, LAYOUT_BTRADECOMMCONTACTUSFOOTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_comm_contact_us_item_layout, LAYOUT_BTRADECOMMCONTACTUSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_comm_function_item_layout, LAYOUT_BTRADECOMMFUNCTIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_comm_logout_item_layout, LAYOUT_BTRADECOMMLOGOUTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_comm_privacy_gate_activity, LAYOUT_BTRADECOMMPRIVACYGATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_comm_privacy_gate_head_item_layout, LAYOUT_BTRADECOMMPRIVACYGATEHEADITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_comm_push_detail_activity, LAYOUT_BTRADECOMMPUSHDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_comm_push_message_activity, LAYOUT_BTRADECOMMPUSHMESSAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_comm_push_message_item_layout, LAYOUT_BTRADECOMMPUSHMESSAGEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_comm_system_manage_activity, LAYOUT_BTRADECOMMSYSTEMMANAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_comm_user_item_layout, LAYOUT_BTRADECOMMUSERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_open_account_webview_activity, LAYOUT_BTRADEOPENACCOUNTWEBVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_system_manage_item_layout, LAYOUT_BTRADESYSTEMMANAGEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_tuijian_item_layout, LAYOUT_BTRADETUIJIANITEMLAYOUT);
  }

  /**
   * Builds the binding for one inflated root view. It maps the layout id, checks the view tag,
   * then constructs the binding class that matches both. Any layout that is not in the table, such
   * as one owned by another module, gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.btrade_comm_push_detail_activity maps to 10 and selects that case. An id
    // from another module maps to 0, skips the whole block and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so views from
      // other modules are never inspected here.
      final Object tag = view.getTag();
      if(tag == null) {
        // Whatever fail does with the message, the method returns null if that call comes back, so
        // no binding is built for an untagged view.
        DataBindingErrors.fail("view must have a tag");
        return null;
      }
      // Each case compares the tag with a string literal as "literal".equals(tag). A tag that is
      // not a String, or a different string, gives false rather than throwing, and control moves
      // on to the invalidArgument call.
      switch(localizedLayoutId) {
        case  LAYOUT_BTRADECOMMABOUTACTIVITY: {
          if ("layout/btrade_comm_about_activity_0".equals(tag)) {
            return new BtradeCommAboutActivityBindingImpl(component, view);
          }
          // The received tag is passed with the message so the mismatch can be reported. If
          // invalidArgument returns, this case returns null. The same pattern repeats in every
          // case below.
          ExceptionUtils.invalidArgument("The tag for btrade_comm_about_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADECOMMBROKERPERSONALACTIVITY: {
          if ("layout/btrade_comm_broker_personal_activity_0".equals(tag)) {
            return new BtradeCommBrokerPersonalActivityBindingImpl(component, view);
          }
          ExceptionUtils.invalidArgument("The tag for btrade_comm_broker_personal_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADECOMMCONTACTUSACTIVITY: {
          if ("layout/btrade_comm_contact_us_activity_0".equals(tag)) {
            return new BtradeCommContactUsActivityBindingImpl(component, view);
          }
          ExceptionUtils.invalidArgument("The tag for btrade_comm_contact_us_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADECOMMCONTACTUSFOOTERLAYOUT: {
          if ("layout/btrade_comm_contact_us_footer_layout_0".equals(tag)) {
            return new BtradeCommContactUsFooterLayoutBindingImpl(component, view);
          }
          ExceptionUtils.invalidArgument("The tag for btrade_comm_contact_us_footer_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADECOMMCONTACTUSITEMLAYOUT: {
          if ("layout/btrade_comm_contact_us_item_layout_0".equals(tag)) {
            return new BtradeCommContactUsItemLayoutBindingImpl(component, view);
          }
          ExceptionUtils.invalidArgument("The tag for btrade_comm_contact_us_item_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADECOMMFUNCTIONITEMLAYOUT: {
          if ("layout/btrade_comm_function_item_layout_0".equals(tag)) {
            return new BtradeCommFunctionItemLayoutBindingImpl(component, view);
          }
          ExceptionUtils.invalidArgument("The tag for btrade_comm_function_item_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADECOMMLOGOUTITEMLAYOUT: {
          if ("layout/btrade_comm_logout_item_layout_0".equals(tag)) {
            return new BtradeCommLogoutItemLayoutBindingImpl(component, view);
          }
          ExceptionUtils.invalidArgument("The tag for btrade_comm_logout_item_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADECOMMPRIVACYGATEACTIVITY: {
          if ("layout/btrade_comm_privacy_gate_activity_0".equals(tag)) {
            return new BtradeCommPrivacyGateActivityBindingImpl(component, view);
          }
          ExceptionUtils.invalidArgument("The tag for btrade_comm_privacy_gate_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADECOMMPRIVACYGATEHEADITEMLAYOUT: {
          if ("layout/btrade_comm_privacy_gate_head_item_layout_0".equals(tag)) {
            return new BtradeCommPrivacyGateHeadItemLayoutBindingImpl(component, view);
          }
          ExceptionUtils.invalidArgument("The tag for btrade_comm_privacy_gate_head_item_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADECOMMPUSHDETAILACTIVITY: {
          if ("layout/btrade_comm_push_detail_activity_0".equals(tag)) {
            return new BtradeCommPushDetailActivityBindingImpl(component, view);
          }
          ExceptionUtils.invalidArgument("The tag for btrade_comm_push_detail_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADECOMMPUSHMESSAGEACTIVITY: {
          if ("layout/btrade_comm_push_message_activity_0".equals(tag)) {
            return new BtradeCommPushMessageActivityBindingImpl(component, view);
          }
          ExceptionUtils.invalidArgument("The tag for btrade_comm_push_message_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADECOMMPUSHMESSAGEITEMLAYOUT: {
          if ("layout/btrade_comm_push_message_item_layout_0".equals(tag)) {
            return new BtradeCommPushMessageItemLayoutBindingImpl(component, view);
          }
          ExceptionUtils.invalidArgument("The tag for btrade_comm_push_message_item_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADECOMMSYSTEMMANAGEACTIVITY: {
          if ("layout/btrade_comm_system_manage_activity_0".equals(tag)) {
            return new BtradeCommSystemManageActivityBindingImpl(component, view);
          }
          ExceptionUtils.invalidArgument("The tag for btrade_comm_system_manage_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADECOMMUSERITEMLAYOUT: {
          if ("layout/btrade_comm_user_item_layout_0".equals(tag)) {
            return new BtradeCommUserItemLayoutBindingImpl(component, view);
          }
          ExceptionUtils.invalidArgument("The tag for btrade_comm_user_item_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADEOPENACCOUNTWEBVIEWACTIVITY: {
          if ("layout/btrade_open_account_webview_activity_0".equals(tag)) {
            return new BtradeOpenAccountWebviewActivityBindingImpl(component, view);
          }
          ExceptionUtils.invalidArgument("The tag for btrade_open_account_webview_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADESYSTEMMANAGEITEMLAYOUT: {
          if ("layout/btrade_system_manage_item_layout_0".equals(tag)) {
            return new BtradeSystemManageItemLayoutBindingImpl(component, view);
          }
          ExceptionUtils.invalidArgument("The tag for btrade_system_manage_item_layout is invalid. Received: ", tag);
          return null;
        }
        // Last case. A local number with no matching case would leave the switch and reach the
        // final return null, so every constant added above needs its own case.
        case  LAYOUT_BTRADETUIJIANITEMLAYOUT: {
          if ("layout/btrade_tuijian_item_layout_0".equals(tag)) {
            return new BtradeTuijianItemLayoutBindingImpl(component, view);
          }
          ExceptionUtils.invalidArgument("The tag for btrade_tuijian_item_layout is invalid. Received: ", tag);
          return null;
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, for example 0 or a layout
    // from a dependency module.
    return null;
  }

  /**
   * Variant for a layout that has several root views. Every path ends in null. The lookup and the
   * tag of the first view only matter for whether fail is called, which happens when that first
   * view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns early for a null or empty array, so views[0] below is never read from an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same mapping as the single-view method: ids outside this module give 0 and skip the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        DataBindingErrors.fail("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag string back into a layout id, the reverse of the check in getDataBinder.
   * Example: "layout/btrade_tuijian_item_layout_0" gives R.layout.btrade_tuijian_item_layout. A
   * null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The result is kept as an Integer and tested before unboxing, because HashMap.get returns
    // null for an unknown tag and unboxing null would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a numeric binding id. Example: 5 gives "data" and 0 gives "_all". Any id
   * outside 0 to 32 gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with new mapper instances on every call. The capacity of 8 equals the eight
   * add calls. The order of the adds is the order of the list that is returned.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The first entry comes from the data binding library's own base adapters package. The entries
    // after it are mappers for the other packages this module links with.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.evdevan.comm.DataBinderMapperImpl());
    result.add(new com.velverio.market.DataBinderMapperImpl());
    result.add(new com.ixnelia.quotes.DataBinderMapperImpl());
    result.add(new com.fennoto.module.dataservice.DataBinderMapperImpl());
    result.add(new com.fennoto.module.tradebase.DataBinderMapperImpl());
    result.add(new com.fennoto.module.tradecomm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds only static data and is declared abstract, so it is used as a table and never
   * instantiated. Keys run from 0 to 32 with no gaps, which matches the capacity of 33.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      // Id 0 maps to "_all". Ids 1 and up are names in alphabetical order, with some exceptions
      // (isIxneLia8 comes after isTouBaoNoData), so an id is not always in name order.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "buyback");
      sKeys.put(3, "cbbc");
      sKeys.put(4, "change");
      sKeys.put(5, "data");
      sKeys.put(6, "fund");
      sKeys.put(7, "gather");
      sKeys.put(8, "handler");
      sKeys.put(9, "hold");
      sKeys.put(10, "isCiTiaoNoData");
      sKeys.put(11, "isEn");
      sKeys.put(12, "isGNNoData");
      sKeys.put(13, "isHYNoData");
      sKeys.put(14, "isHk");
      sKeys.put(15, "isINodata");
      sKeys.put(16, "isIPONoData");
      sKeys.put(17, "isNight");
      sKeys.put(18, "isNoData");
      sKeys.put(19, "isSmall");
      // "isTG8" at 20 and "isTg8" at 22 differ only in case. They are separate entries, and a
      // lookup by either id returns its own exact spelling.
      sKeys.put(20, "isTG8");
      sKeys.put(21, "isTNodata");
      sKeys.put(22, "isTg8");
      sKeys.put(23, "isTouBaoNoData");
      sKeys.put(24, "isIxneLia8");
      sKeys.put(25, "itemfragment");
      sKeys.put(26, "main");
      sKeys.put(27, "monetyFlow");
      sKeys.put(28, "share");
      sKeys.put(29, "textSize");
      sKeys.put(30, "theme");
      sKeys.put(31, "upBang");
      sKeys.put(32, "warrant");
    }
  }

  /**
   * Reverse table for getLayoutId, keyed by the same tag strings that the switch cases in
   * getDataBinder compare against. If a string here differs from its case, getLayoutId and
   * getDataBinder no longer agree on that layout.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Each tag is "layout/", then the layout name, then "_0". Its value is the same R.layout id
      // that INTERNAL_LAYOUT_ID_LOOKUP uses as a key, so the two tables cover the same 17 layouts.
      sKeys.put("layout/btrade_comm_about_activity_0", R.layout.btrade_comm_about_activity);
      sKeys.put("layout/btrade_comm_broker_personal_activity_0", R.layout.btrade_comm_broker_personal_activity);
      sKeys.put("layout/btrade_comm_contact_us_activity_0", R.layout.btrade_comm_contact_us_activity);
      sKeys.put("layout/btrade_comm_contact_us_footer_layout_0", R.layout.btrade_comm_contact_us_footer_layout);
      sKeys.put("layout/btrade_comm_contact_us_item_layout_0", R.layout.btrade_comm_contact_us_item_layout);
      sKeys.put("layout/btrade_comm_function_item_layout_0", R.layout.btrade_comm_function_item_layout);
      sKeys.put("layout/btrade_comm_logout_item_layout_0", R.layout.btrade_comm_logout_item_layout);
      sKeys.put("layout/btrade_comm_privacy_gate_activity_0", R.layout.btrade_comm_privacy_gate_activity);
      sKeys.put("layout/btrade_comm_privacy_gate_head_item_layout_0", R.layout.btrade_comm_privacy_gate_head_item_layout);
      sKeys.put("layout/btrade_comm_push_detail_activity_0", R.layout.btrade_comm_push_detail_activity);
      sKeys.put("layout/btrade_comm_push_message_activity_0", R.layout.btrade_comm_push_message_activity);
      sKeys.put("layout/btrade_comm_push_message_item_layout_0", R.layout.btrade_comm_push_message_item_layout);
      sKeys.put("layout/btrade_comm_system_manage_activity_0", R.layout.btrade_comm_system_manage_activity);
      sKeys.put("layout/btrade_comm_user_item_layout_0", R.layout.btrade_comm_user_item_layout);
      sKeys.put("layout/btrade_open_account_webview_activity_0", R.layout.btrade_open_account_webview_activity);
      sKeys.put("layout/btrade_system_manage_item_layout_0", R.layout.btrade_system_manage_item_layout);
      sKeys.put("layout/btrade_tuijian_item_layout_0", R.layout.btrade_tuijian_item_layout);
    }
  }
}
