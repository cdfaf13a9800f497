/*
 * Connects this module's data-binding layouts to their binding classes and lists the mappers of
 * the modules it depends on. A layout resource id is first turned into a local code from 1 to 14
 * through layoutCodes, and getDataBinder then uses that code to pick one binding class. It builds
 * that class only if the root view's tag matches the expected tag string. The same tags map back
 * to layout ids through InnerLayoutIdLookup, and binding variable ids map to names through
 * InnerBrLookup. Adding a layout means updating layoutCodes, the switch, InnerLayoutIdLookup and
 * the imports together, or lookups in one direction will miss.
 */
package com.fennoto.module.tradeeipo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeeipo.databinding.BtradeCommEipoActivityMysubscribeDetailBindingImpl;
import com.fennoto.module.tradeeipo.databinding.BtradeCommEipoActivtyConfirmItemBindingImpl;
import com.fennoto.module.tradeeipo.databinding.BtradeCommEipoApplyPopViewBindingImpl;
import com.fennoto.module.tradeeipo.databinding.BtradeCommEipoAppyPopListBindingImpl;
import com.fennoto.module.tradeeipo.databinding.BtradeCommEipoDisclaimerActivtyBindingImpl;
import com.fennoto.module.tradeeipo.databinding.BtradeCommEipoOpenApplyActivityBindingImpl;
import com.fennoto.module.tradeeipo.databinding.BtradeCommEipoOpenapplyFragmentListItemBindingImpl;
import com.fennoto.module.tradeeipo.databinding.BtradeCommEipoPopwindSubscribeconfirmBindingImpl;
import com.fennoto.module.tradeeipo.databinding.BtradeCommEipoSubscribeConfirmItemLayoutBindingImpl;
import com.fennoto.module.tradeeipo.databinding.BtradeCommEipoSubscribeHeadItemLayoutBindingImpl;
import com.fennoto.module.tradeeipo.databinding.BtradeCommEipoSubscribeItemLayoutBindingImpl;
import com.fennoto.module.tradeeipo.databinding.BtradeCommEipoSubscribeRecordActivityBindingImpl;
import com.fennoto.module.tradeeipo.databinding.TradeeipoActivtyApplydetailBindingImpl;
import com.fennoto.module.tradeeipo.databinding.TradeeipoActivtyApplydetailItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DataBindingErrors;
import unnamed.ExceptionUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the local codes used by the switch in getDataBinder. The
   * code 0 is never stored because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not a layout of this module".
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(14);

  static {
    layoutCodes.put(R.layout.btrade_comm_eipo_activity_mysubscribe_detail, 1);
    layoutCodes.put(R.layout.btrade_comm_eipo_activty_confirm_item, 2);
    layoutCodes.put(R.layout.btrade_comm_eipo_apply_pop_view, 3);
    layoutCodes.put(R.layout.btrade_comm_eipo_appy_pop_list, 4);
    layoutCodes.put(R.layout.btrade_comm_eipo_disclaimer_activty, 5);
    layoutCodes.put(R.layout.btrade_comm_eipo_open_apply_activity, 6);
    layoutCodes.put(R.layout.btrade_comm_eipo_openapply_fragment_list_item, 7);
    layoutCodes.put(R.layout.btrade_comm_eipo_popwind_subscribeconfirm, 8);
    layoutCodes.put(R.layout.btrade_comm_eipo_subscribe_confirm_item_layout, 9);
    layoutCodes.put(R.layout.btrade_comm_eipo_subscribe_head_item_layout, 10);
    layoutCodes.put(R.layout.btrade_comm_eipo_subscribe_item_layout, 11);
    layoutCodes.put(R.layout.btrade_comm_eipo_subscribe_record_activity, 12);
    layoutCodes.put(R.layout.tradeeipo_activty_applydetail, 13);
    layoutCodes.put(R.layout.tradeeipo_activty_applydetail_item, 14);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of new mapper instances on each call, one for each of the 8 modules added
    // below; the capacity of 8 matches that count.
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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module this yields 0, so the whole switch is skipped and the
    // method returns null to show this mapper does not handle the layout.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view is what tells this method which layout was inflated, so a view
      // without one cannot be matched to a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        ExceptionUtils.error("view must have a tag");
        // Reached only if ExceptionUtils.error returns instead of throwing.
        return null;
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal this exact string. For example, a view tagged
          // "layout/btrade_comm_eipo_apply_pop_view_0" under layout code 1 fails this test, is
          // reported as an invalid tag, and yields null rather than the wrong binding.
          if ("layout/btrade_comm_eipo_activity_mysubscribe_detail_0".equals(tag)) {
            return new BtradeCommEipoActivityMysubscribeDetailBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_comm_eipo_activity_mysubscribe_detail is invalid. Received: ", tag);
          return null;
        }
        case  2: {
          if ("layout/btrade_comm_eipo_activty_confirm_item_0".equals(tag)) {
            return new BtradeCommEipoActivtyConfirmItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_comm_eipo_activty_confirm_item is invalid. Received: ", tag);
          return null;
        }
        case  3: {
          if ("layout/btrade_comm_eipo_apply_pop_view_0".equals(tag)) {
            return new BtradeCommEipoApplyPopViewBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_comm_eipo_apply_pop_view is invalid. Received: ", tag);
          return null;
        }
        case  4: {
          if ("layout/btrade_comm_eipo_appy_pop_list_0".equals(tag)) {
            return new BtradeCommEipoAppyPopListBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_comm_eipo_appy_pop_list is invalid. Received: ", tag);
          return null;
        }
        case  5: {
          if ("layout/btrade_comm_eipo_disclaimer_activty_0".equals(tag)) {
            return new BtradeCommEipoDisclaimerActivtyBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_comm_eipo_disclaimer_activty is invalid. Received: ", tag);
          return null;
        }
        case  6: {
          if ("layout/btrade_comm_eipo_open_apply_activity_0".equals(tag)) {
            return new BtradeCommEipoOpenApplyActivityBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_comm_eipo_open_apply_activity is invalid. Received: ", tag);
          return null;
        }
        case  7: {
          if ("layout/btrade_comm_eipo_openapply_fragment_list_item_0".equals(tag)) {
            return new BtradeCommEipoOpenapplyFragmentListItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_comm_eipo_openapply_fragment_list_item is invalid. Received: ", tag);
          return null;
        }
        case  8: {
          if ("layout/btrade_comm_eipo_popwind_subscribeconfirm_0".equals(tag)) {
            return new BtradeCommEipoPopwindSubscribeconfirmBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_comm_eipo_popwind_subscribeconfirm is invalid. Received: ", tag);
          return null;
        }
        case  9: {
          if ("layout/btrade_comm_eipo_subscribe_confirm_item_layout_0".equals(tag)) {
            return new BtradeCommEipoSubscribeConfirmItemLayoutBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_comm_eipo_subscribe_confirm_item_layout is invalid. Received: ", tag);
          return null;
        }
        case  10: {
          if ("layout/btrade_comm_eipo_subscribe_head_item_layout_0".equals(tag)) {
            return new BtradeCommEipoSubscribeHeadItemLayoutBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_comm_eipo_subscribe_head_item_layout is invalid. Received: ", tag);
          return null;
        }
        case  11: {
          if ("layout/btrade_comm_eipo_subscribe_item_layout_0".equals(tag)) {
            return new BtradeCommEipoSubscribeItemLayoutBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_comm_eipo_subscribe_item_layout is invalid. Received: ", tag);
          return null;
        }
        case  12: {
          if ("layout/btrade_comm_eipo_subscribe_record_activity_0".equals(tag)) {
            return new BtradeCommEipoSubscribeRecordActivityBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_comm_eipo_subscribe_record_activity is invalid. Received: ", tag);
          return null;
        }
        case  13: {
          if ("layout/tradeeipo_activty_applydetail_0".equals(tag)) {
            return new TradeeipoActivtyApplydetailBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradeeipo_activty_applydetail is invalid. Received: ", tag);
          return null;
        }
        case  14: {
          if ("layout/tradeeipo_activty_applydetail_item_0".equals(tag)) {
            return new TradeeipoActivtyApplydetailItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradeeipo_activty_applydetail_item is invalid. Received: ", tag);
          return null;
        }
      }
    }
    // Reached for layouts that are not in layoutCodes, and for any code the switch does not list.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map; 0 is also the result for a tag this module does
    // not know.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored R.layout id; the null check comes first because unboxing a null Integer
    // would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that has no entry, so ids outside 0 to 32 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before views[0] is read, so that index cannot go out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        ExceptionUtils.error("view must have a tag");
      }
    }
    return null;
  }

  public abstract static class InnerBrLookup {
    /**
     * Holds 33 entries with ids 0 to 32, each mapped to one distinct name; id 0 is "_all".
     */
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

  public abstract static class InnerLayoutIdLookup {
    /**
     * Mirrors layoutCodes the other way round: each key is the tag string that getDataBinder
     * compares against, and each value is the matching R.layout id, for the same 14 layouts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/btrade_comm_eipo_activity_mysubscribe_detail_0", R.layout.btrade_comm_eipo_activity_mysubscribe_detail);
      sKeys.put("layout/btrade_comm_eipo_activty_confirm_item_0", R.layout.btrade_comm_eipo_activty_confirm_item);
      sKeys.put("layout/btrade_comm_eipo_apply_pop_view_0", R.layout.btrade_comm_eipo_apply_pop_view);
      sKeys.put("layout/btrade_comm_eipo_appy_pop_list_0", R.layout.btrade_comm_eipo_appy_pop_list);
      sKeys.put("layout/btrade_comm_eipo_disclaimer_activty_0", R.layout.btrade_comm_eipo_disclaimer_activty);
      sKeys.put("layout/btrade_comm_eipo_open_apply_activity_0", R.layout.btrade_comm_eipo_open_apply_activity);
      sKeys.put("layout/btrade_comm_eipo_openapply_fragment_list_item_0", R.layout.btrade_comm_eipo_openapply_fragment_list_item);
      sKeys.put("layout/btrade_comm_eipo_popwind_subscribeconfirm_0", R.layout.btrade_comm_eipo_popwind_subscribeconfirm);
      sKeys.put("layout/btrade_comm_eipo_subscribe_confirm_item_layout_0", R.layout.btrade_comm_eipo_subscribe_confirm_item_layout);
      sKeys.put("layout/btrade_comm_eipo_subscribe_head_item_layout_0", R.layout.btrade_comm_eipo_subscribe_head_item_layout);
      sKeys.put("layout/btrade_comm_eipo_subscribe_item_layout_0", R.layout.btrade_comm_eipo_subscribe_item_layout);
      sKeys.put("layout/btrade_comm_eipo_subscribe_record_activity_0", R.layout.btrade_comm_eipo_subscribe_record_activity);
      sKeys.put("layout/tradeeipo_activty_applydetail_0", R.layout.tradeeipo_activty_applydetail);
      sKeys.put("layout/tradeeipo_activty_applydetail_item_0", R.layout.tradeeipo_activty_applydetail_item);
    }
  }
}
