/*
 * Resolves data-binding objects for this module's eleven binding layouts. getDataBinder first
 * translates a layout resource id through INTERNAL_LAYOUT_ID_LOOKUP into a small local number and
 * switches on it. The root view's tag must then match the expected "layout/<name>_0" string before
 * the matching binding class is built. getLayoutId works in the reverse direction, from tag string
 * to resource id, through InnerLayoutIdLookup. convertBrIdToString turns binding-variable ids into
 * names through InnerBrLookup, and collectDependencies hands out the mappers of eight other
 * modules so their layouts can be resolved alongside these.
 */
package com.fennoto.module.tradesettings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradesettings.databinding.TradeSettingsListViewLayoutBindingImpl;
import com.fennoto.module.tradesettings.databinding.TradesettingActivityCancelBindInfoBindingImpl;
import com.fennoto.module.tradesettings.databinding.TradesettingActivityCancelBindListBindingImpl;
import com.fennoto.module.tradesettings.databinding.TradesettingActivityDebugBindingImpl;
import com.fennoto.module.tradesettings.databinding.TradesettingActivityOrderPreSettingBindingImpl;
import com.fennoto.module.tradesettings.databinding.TradesettingActivityOrderSettingBindingImpl;
import com.fennoto.module.tradesettings.databinding.TradesettingActivityOrderSettingsItemBindingImpl;
import com.fennoto.module.tradesettings.databinding.TradesettingActivitySettingsBindingImpl;
import com.fennoto.module.tradesettings.databinding.TradesettingItemBindDeviceInfoBindingImpl;
import com.fennoto.module.tradesettings.databinding.TradesettingItemBindListInfoBindingImpl;
import com.fennoto.module.tradesettings.databinding.TradesettingsActivitySettingsItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DataBindingErrors;
import unnamed.ExceptionUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 11 and 0 is never used. SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder treats 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_TRADESETTINGACTIVITYCANCELBINDINFO = 2;

  private static final int LAYOUT_TRADESETTINGACTIVITYCANCELBINDLIST = 3;

  private static final int LAYOUT_TRADESETTINGACTIVITYDEBUG = 4;

  private static final int LAYOUT_TRADESETTINGACTIVITYORDERPRESETTING = 5;

  private static final int LAYOUT_TRADESETTINGACTIVITYORDERSETTING = 6;

  private static final int LAYOUT_TRADESETTINGACTIVITYORDERSETTINGSITEM = 7;

  private static final int LAYOUT_TRADESETTINGACTIVITYSETTINGS = 8;

  private static final int LAYOUT_TRADESETTINGITEMBINDDEVICEINFO = 9;

  private static final int LAYOUT_TRADESETTINGITEMBINDLISTINFO = 10;

  private static final int LAYOUT_TRADESETTINGSACTIVITYSETTINGSITEM = 11;

  private static final int LAYOUT_TRADESETTINGSLISTVIEWLAYOUT = 1;

  /**
   * Maps R.layout resource ids to the local numbers above. It is sized for its 11 entries and
   * filled once in the static block, before any lookup can run.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_settings_list_view_layout, LAYOUT_TRADESETTINGSLISTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradesetting_activity_cancel_bind_info, LAYOUT_TRADESETTINGACTIVITYCANCELBINDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradesetting_activity_cancel_bind_list, LAYOUT_TRADESETTINGACTIVITYCANCELBINDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradesetting_activity_debug, LAYOUT_TRADESETTINGACTIVITYDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradesetting_activity_order_pre_setting, LAYOUT_TRADESETTINGACTIVITYORDERPRESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradesetting_activity_order_setting, LAYOUT_TRADESETTINGACTIVITYORDERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradesetting_activity_order_settings_item, LAYOUT_TRADESETTINGACTIVITYORDERSETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradesetting_activity_settings, LAYOUT_TRADESETTINGACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradesetting_item_bind_device_info, LAYOUT_TRADESETTINGITEMBINDDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradesetting_item_bind_list_info, LAYOUT_TRADESETTINGITEMBINDLISTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradesettings_activity_settings_item, LAYOUT_TRADESETTINGSACTIVITYSETTINGSITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.tradesetting_activity_debug yields 4, which selects the debug case. A
    // layout from another module yields 0, and the method returns null without reading the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is what ties the inflated view to a layout, so a view with no tag
      // cannot be matched to any binding.
      final Object tag = view.getTag();
      if(tag == null) {
        // Whatever ExceptionUtils.fail does, if control returns from it the result is null rather
        // than a binding.
        ExceptionUtils.fail("view must have a tag");
        return null;
      }
      // Each case builds a binding only when the tag equals exactly one string. A view inflated
      // from another layout, or carrying a different tag, is reported through
      // DataBindingErrors.fail and gets null.
      switch(localizedLayoutId) {
        case  LAYOUT_TRADESETTINGSLISTVIEWLAYOUT: {
          if ("layout/trade_settings_list_view_layout_0".equals(tag)) {
            return new TradeSettingsListViewLayoutBindingImpl(component, view);
          }
          DataBindingErrors.fail("The tag for trade_settings_list_view_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADESETTINGACTIVITYCANCELBINDINFO: {
          if ("layout/tradesetting_activity_cancel_bind_info_0".equals(tag)) {
            return new TradesettingActivityCancelBindInfoBindingImpl(component, view);
          }
          DataBindingErrors.fail("The tag for tradesetting_activity_cancel_bind_info is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADESETTINGACTIVITYCANCELBINDLIST: {
          if ("layout/tradesetting_activity_cancel_bind_list_0".equals(tag)) {
            return new TradesettingActivityCancelBindListBindingImpl(component, view);
          }
          DataBindingErrors.fail("The tag for tradesetting_activity_cancel_bind_list is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADESETTINGACTIVITYDEBUG: {
          if ("layout/tradesetting_activity_debug_0".equals(tag)) {
            return new TradesettingActivityDebugBindingImpl(component, view);
          }
          DataBindingErrors.fail("The tag for tradesetting_activity_debug is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADESETTINGACTIVITYORDERPRESETTING: {
          if ("layout/tradesetting_activity_order_pre_setting_0".equals(tag)) {
            return new TradesettingActivityOrderPreSettingBindingImpl(component, view);
          }
          DataBindingErrors.fail("The tag for tradesetting_activity_order_pre_setting is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADESETTINGACTIVITYORDERSETTING: {
          if ("layout/tradesetting_activity_order_setting_0".equals(tag)) {
            return new TradesettingActivityOrderSettingBindingImpl(component, view);
          }
          DataBindingErrors.fail("The tag for tradesetting_activity_order_setting is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADESETTINGACTIVITYORDERSETTINGSITEM: {
          if ("layout/tradesetting_activity_order_settings_item_0".equals(tag)) {
            return new TradesettingActivityOrderSettingsItemBindingImpl(component, view);
          }
          DataBindingErrors.fail("The tag for tradesetting_activity_order_settings_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADESETTINGACTIVITYSETTINGS: {
          if ("layout/tradesetting_activity_settings_0".equals(tag)) {
            return new TradesettingActivitySettingsBindingImpl(component, view);
          }
          DataBindingErrors.fail("The tag for tradesetting_activity_settings is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADESETTINGITEMBINDDEVICEINFO: {
          if ("layout/tradesetting_item_bind_device_info_0".equals(tag)) {
            return new TradesettingItemBindDeviceInfoBindingImpl(component, view);
          }
          DataBindingErrors.fail("The tag for tradesetting_item_bind_device_info is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADESETTINGITEMBINDLISTINFO: {
          if ("layout/tradesetting_item_bind_list_info_0".equals(tag)) {
            return new TradesettingItemBindListInfoBindingImpl(component, view);
          }
          DataBindingErrors.fail("The tag for tradesetting_item_bind_list_info is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADESETTINGSACTIVITYSETTINGSITEM: {
          if ("layout/tradesettings_activity_settings_item_0".equals(tag)) {
            return new TradesettingsActivitySettingsItemBindingImpl(component, view);
          }
          DataBindingErrors.fail("The tag for tradesettings_activity_settings_item is invalid. Received: ", tag);
          return null;
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every mapped
    // number has a case that returns on both branches.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // No case here builds a binding from several root views. After the first view's tag is
    // checked, this overload returns null for every input, known layout or not.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        ExceptionUtils.fail("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets, so callers read 0 as "no layout"
    // either way.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/tradesetting_activity_debug_0" returns
    // R.layout.tradesetting_activity_debug. Unboxing happens only after the null check, so an
    // unmapped tag yields 0 instead of throwing a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 32, so an unknown id comes back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below. Each call creates fresh instances rather
    // than reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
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
   * Maps binding-variable ids 0 through 32 to variable names for convertBrIdToString, with id 0
   * mapped to "_all". The class is abstract and holds only static state, so it is never
   * instantiated, and its table fills when the class is first accessed.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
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
   * Reverse table for getLayoutId: each tag string that getDataBinder accepts maps back to its
   * R.layout id. This table and INTERNAL_LAYOUT_ID_LOOKUP must list the same eleven layouts with
   * identical tag strings, or the two directions disagree.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/trade_settings_list_view_layout_0", R.layout.trade_settings_list_view_layout);
      sKeys.put("layout/tradesetting_activity_cancel_bind_info_0", R.layout.tradesetting_activity_cancel_bind_info);
      sKeys.put("layout/tradesetting_activity_cancel_bind_list_0", R.layout.tradesetting_activity_cancel_bind_list);
      sKeys.put("layout/tradesetting_activity_debug_0", R.layout.tradesetting_activity_debug);
      sKeys.put("layout/tradesetting_activity_order_pre_setting_0", R.layout.tradesetting_activity_order_pre_setting);
      sKeys.put("layout/tradesetting_activity_order_setting_0", R.layout.tradesetting_activity_order_setting);
      sKeys.put("layout/tradesetting_activity_order_settings_item_0", R.layout.tradesetting_activity_order_settings_item);
      sKeys.put("layout/tradesetting_activity_settings_0", R.layout.tradesetting_activity_settings);
      sKeys.put("layout/tradesetting_item_bind_device_info_0", R.layout.tradesetting_item_bind_device_info);
      sKeys.put("layout/tradesetting_item_bind_list_info_0", R.layout.tradesetting_item_bind_list_info);
      sKeys.put("layout/tradesettings_activity_settings_item_0", R.layout.tradesettings_activity_settings_item);
    }
  }
}
