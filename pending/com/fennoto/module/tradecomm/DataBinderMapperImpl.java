/*
 * Resolves data-binding requests for this module's sixteen layouts. A layout resource id is first
 * turned into a small local number. The root view's tag is then checked against the one string
 * expected for that layout, and the matching binding class is built on that view. getLayoutId
 * works the other way, from such a tag string back to the layout resource id, and
 * convertBrIdToString turns a numeric binding variable id into its name. Unknown ids yield null or
 * 0, and collectDependencies supplies the other mappers a caller can ask instead.
 */
package com.fennoto.module.tradecomm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecomm.databinding.TradecommCalendarViewBindingImpl;
import com.fennoto.module.tradecomm.databinding.TradecommDialogBiometricsFailBindingImpl;
import com.fennoto.module.tradecomm.databinding.TradecommDialogCalendarBindingImpl;
import com.fennoto.module.tradecomm.databinding.TradecommFragmentBrokertradeBindingImpl;
import com.fennoto.module.tradecomm.databinding.TradecommListDialogLayoutBindingImpl;
import com.fennoto.module.tradecomm.databinding.TradecommListItemLayoutBindingImpl;
import com.fennoto.module.tradecomm.databinding.TradecommNetworkNoconnectStateLayoutBindingImpl;
import com.fennoto.module.tradecomm.databinding.TradecommPopviewBindingImpl;
import com.fennoto.module.tradecomm.databinding.TradecommPriceTrackPopviewBindingImpl;
import com.fennoto.module.tradecomm.databinding.TradecommTradeNoticeTipsLayoutBindingImpl;
import com.fennoto.module.tradecomm.databinding.TradecommUserGuidePopviewBindingImpl;
import com.fennoto.module.tradecomm.databinding.TradecommWebviewActivityBindingImpl;
import com.fennoto.module.tradecomm.databinding.TradeorderDialogOrderpswAlertBindingImpl;
import com.fennoto.module.tradecomm.databinding.TradeorderTradetypePopviewBindingImpl;
import com.fennoto.module.tradecomm.databinding.TradeorderTradetypePopviewChildItemBindingImpl;
import com.fennoto.module.tradecomm.databinding.TradeorderTradetypePopviewParentItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DataBindingErrors;
import unnamed.ExceptionUtils;

    /**
     * Holds no instance state; all lookup tables are static and filled once when the class is
     * initialized, so every instance answers the same way.
     */
    public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key,
   * so 0 is kept free to mean "not a layout of this module"; they serve only as switch labels in
   * getDataBinder.
   */
  private static final int LAYOUT_TRADECOMMCALENDARVIEW = 1;

  private static final int LAYOUT_TRADECOMMDIALOGBIOMETRICSFAIL = 2;

  private static final int LAYOUT_TRADECOMMDIALOGCALENDAR = 3;

  private static final int LAYOUT_TRADECOMMFRAGMENTBROKERTRADE = 4;

  private static final int LAYOUT_TRADECOMMLISTDIALOGLAYOUT = 5;

  private static final int LAYOUT_TRADECOMMLISTITEMLAYOUT = 6;

  private static final int LAYOUT_TRADECOMMNETWORKNOCONNECTSTATELAYOUT = 7;

  private static final int LAYOUT_TRADECOMMPOPVIEW = 8;

  private static final int LAYOUT_TRADECOMMPRICETRACKPOPVIEW = 9;

  private static final int LAYOUT_TRADECOMMTRADENOTICETIPSLAYOUT = 10;

  private static final int LAYOUT_TRADECOMMUSERGUIDEPOPVIEW = 11;

  private static final int LAYOUT_TRADECOMMWEBVIEWACTIVITY = 12;

  private static final int LAYOUT_TRADEORDERDIALOGORDERPSWALERT = 13;

  private static final int LAYOUT_TRADEORDERTRADETYPEPOPVIEW = 14;

  private static final int LAYOUT_TRADEORDERTRADETYPEPOPVIEWCHILDITEM = 15;

  private static final int LAYOUT_TRADEORDERTRADETYPEPOPVIEWPARENTITEM = 16;

  /**
   * Maps each R.layout id to one of the local numbers above; the initial capacity of 16 matches
   * the sixteen entries put into it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Adding a layout needs a new constant, an entry here, a case in getDataBinder and a tag entry
    // in InnerLayoutIdLookup; a layout missing from this table makes getDataBinder return null for
    // it without reporting anything.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradecomm_calendar_view, LAYOUT_TRADECOMMCALENDARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradecomm_dialog_biometrics_fail, LAYOUT_TRADECOMMDIALOGBIOMETRICSFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradecomm_dialog_calendar, LAYOUT_TRADECOMMDIALOGCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradecomm_fragment_brokertrade, LAYOUT_TRADECOMMFRAGMENTBROKERTRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradecomm_list_dialog_layout, LAYOUT_TRADECOMMLISTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradecomm_list_item_layout, LAYOUT_TRADECOMMLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradecomm_network_noconnect_state_layout, LAYOUT_TRADECOMMNETWORKNOCONNECTSTATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradecomm_popview, LAYOUT_TRADECOMMPOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradecomm_price_track_popview, LAYOUT_TRADECOMMPRICETRACKPOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradecomm_trade_notice_tips_layout, LAYOUT_TRADECOMMTRADENOTICETIPSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradecomm_user_guide_popview, LAYOUT_TRADECOMMUSERGUIDEPOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradecomm_webview_activity, LAYOUT_TRADECOMMWEBVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradeorder_dialog_orderpsw_alert, LAYOUT_TRADEORDERDIALOGORDERPSWALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradeorder_tradetype_popview, LAYOUT_TRADEORDERTRADETYPEPOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradeorder_tradetype_popview_child_item, LAYOUT_TRADEORDERTRADETYPEPOPVIEWCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradeorder_tradetype_popview_parent_item, LAYOUT_TRADEORDERTRADETYPEPOPVIEWPARENTITEM);
  }

  /**
   * Builds the binding for a layout with a single root view. For example,
   * R.layout.tradecomm_popview looks up 8, so the view's tag must equal
   * "layout/tradecomm_popview_0", and a TradecommPopviewBindingImpl is then returned on that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A lookup result of 0 means the layout id is not in the table, so the tag is never read and
    // the method falls through to the final null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout; the problem is passed to
      // ExceptionUtils.raise, and if that call returns, the method gives back null.
      if(tag == null) {
        ExceptionUtils.raise("view must have a tag");
        return null;
      }
      // Each case accepts exactly one tag string; any other tag on a known layout is reported
      // through DataBindingErrors.invalidTag together with the received value, and the case
      // returns null instead of building a binding on an unexpected view.
      switch(localizedLayoutId) {
        case  LAYOUT_TRADECOMMCALENDARVIEW: {
          if ("layout/tradecomm_calendar_view_0".equals(tag)) {
            return new TradecommCalendarViewBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradecomm_calendar_view is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADECOMMDIALOGBIOMETRICSFAIL: {
          if ("layout/tradecomm_dialog_biometrics_fail_0".equals(tag)) {
            return new TradecommDialogBiometricsFailBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradecomm_dialog_biometrics_fail is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADECOMMDIALOGCALENDAR: {
          if ("layout/tradecomm_dialog_calendar_0".equals(tag)) {
            return new TradecommDialogCalendarBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradecomm_dialog_calendar is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADECOMMFRAGMENTBROKERTRADE: {
          if ("layout/tradecomm_fragment_brokertrade_0".equals(tag)) {
            return new TradecommFragmentBrokertradeBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradecomm_fragment_brokertrade is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADECOMMLISTDIALOGLAYOUT: {
          if ("layout/tradecomm_list_dialog_layout_0".equals(tag)) {
            return new TradecommListDialogLayoutBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradecomm_list_dialog_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADECOMMLISTITEMLAYOUT: {
          if ("layout/tradecomm_list_item_layout_0".equals(tag)) {
            return new TradecommListItemLayoutBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradecomm_list_item_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADECOMMNETWORKNOCONNECTSTATELAYOUT: {
          if ("layout/tradecomm_network_noconnect_state_layout_0".equals(tag)) {
            return new TradecommNetworkNoconnectStateLayoutBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradecomm_network_noconnect_state_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADECOMMPOPVIEW: {
          if ("layout/tradecomm_popview_0".equals(tag)) {
            return new TradecommPopviewBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradecomm_popview is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADECOMMPRICETRACKPOPVIEW: {
          if ("layout/tradecomm_price_track_popview_0".equals(tag)) {
            return new TradecommPriceTrackPopviewBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradecomm_price_track_popview is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADECOMMTRADENOTICETIPSLAYOUT: {
          if ("layout/tradecomm_trade_notice_tips_layout_0".equals(tag)) {
            return new TradecommTradeNoticeTipsLayoutBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradecomm_trade_notice_tips_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADECOMMUSERGUIDEPOPVIEW: {
          if ("layout/tradecomm_user_guide_popview_0".equals(tag)) {
            return new TradecommUserGuidePopviewBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradecomm_user_guide_popview is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADECOMMWEBVIEWACTIVITY: {
          if ("layout/tradecomm_webview_activity_0".equals(tag)) {
            return new TradecommWebviewActivityBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradecomm_webview_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEORDERDIALOGORDERPSWALERT: {
          if ("layout/tradeorder_dialog_orderpsw_alert_0".equals(tag)) {
            return new TradeorderDialogOrderpswAlertBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradeorder_dialog_orderpsw_alert is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEORDERTRADETYPEPOPVIEW: {
          if ("layout/tradeorder_tradetype_popview_0".equals(tag)) {
            return new TradeorderTradetypePopviewBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradeorder_tradetype_popview is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEORDERTRADETYPEPOPVIEWCHILDITEM: {
          if ("layout/tradeorder_tradetype_popview_child_item_0".equals(tag)) {
            return new TradeorderTradetypePopviewChildItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradeorder_tradetype_popview_child_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEORDERTRADETYPEPOPVIEWPARENTITEM: {
          if ("layout/tradeorder_tradetype_popview_parent_item_0".equals(tag)) {
            return new TradeorderTradetypePopviewParentItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradeorder_tradetype_popview_parent_item is invalid. Received: ", tag);
          return null;
        }
      }
    }
    // Reached for layout ids outside this module; the null result lets a caller go on to the
    // mappers from collectDependencies.
    return null;
  }

  /**
   * Array form for layouts whose content spans several root views. A null or empty array gives
   * null at once; otherwise only the first view is checked for a tag, and no layout id leads to a
   * binding, so every path ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        ExceptionUtils.raise("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag such as "layout/tradecomm_calendar_view_0" into R.layout.tradecomm_calendar_view;
   * a null tag and an unknown tag both give 0, the same "not found" value the layout table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, since HashMap.get returns null for a key it does not
    // hold.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup; SparseArray.get returns null for any id outside 0 to 5, and
   * that null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding four new mapper instances: the base adapters
   * library's mapper first, then three other modules' mappers in the order added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.evdevan.comm.DataBinderMapperImpl());
    result.add(new com.velverio.market.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static-only holder for the id-to-name table of binding variables; being abstract with no
   * instance members, it is only read and never instantiated.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is "_all"; ids 1 to 5 are the variable names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "isEn");
      sKeys.put(3, "isNight");
      sKeys.put(4, "isSmall");
      sKeys.put(5, "theme");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId; its keys are the same strings the switch in
   * getDataBinder compares against, so a changed tag must be updated in both places.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/tradecomm_calendar_view_0", R.layout.tradecomm_calendar_view);
      sKeys.put("layout/tradecomm_dialog_biometrics_fail_0", R.layout.tradecomm_dialog_biometrics_fail);
      sKeys.put("layout/tradecomm_dialog_calendar_0", R.layout.tradecomm_dialog_calendar);
      sKeys.put("layout/tradecomm_fragment_brokertrade_0", R.layout.tradecomm_fragment_brokertrade);
      sKeys.put("layout/tradecomm_list_dialog_layout_0", R.layout.tradecomm_list_dialog_layout);
      sKeys.put("layout/tradecomm_list_item_layout_0", R.layout.tradecomm_list_item_layout);
      sKeys.put("layout/tradecomm_network_noconnect_state_layout_0", R.layout.tradecomm_network_noconnect_state_layout);
      sKeys.put("layout/tradecomm_popview_0", R.layout.tradecomm_popview);
      sKeys.put("layout/tradecomm_price_track_popview_0", R.layout.tradecomm_price_track_popview);
      sKeys.put("layout/tradecomm_trade_notice_tips_layout_0", R.layout.tradecomm_trade_notice_tips_layout);
      sKeys.put("layout/tradecomm_user_guide_popview_0", R.layout.tradecomm_user_guide_popview);
      sKeys.put("layout/tradecomm_webview_activity_0", R.layout.tradecomm_webview_activity);
      sKeys.put("layout/tradeorder_dialog_orderpsw_alert_0", R.layout.tradeorder_dialog_orderpsw_alert);
      sKeys.put("layout/tradeorder_tradetype_popview_0", R.layout.tradeorder_tradetype_popview);
      sKeys.put("layout/tradeorder_tradetype_popview_child_item_0", R.layout.tradeorder_tradetype_popview_child_item);
      sKeys.put("layout/tradeorder_tradetype_popview_parent_item_0", R.layout.tradeorder_tradetype_popview_parent_item);
    }
  }
}
