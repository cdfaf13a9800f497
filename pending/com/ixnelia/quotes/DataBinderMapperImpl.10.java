/*
 * Maps data-binding layouts with localized ids 451 to 494 to their generated binding classes.
 * createBindingForTag takes a localized id and the root view's tag. It compares the tag with the
 * one string that id expects. On a match it builds the matching ...BindingImpl; otherwise it
 * reports the mismatch through DataBindingErrors and returns null. getDataBinder uses the shared
 * static layoutIds table only to report a registered layout whose root view has no tag, and it
 * returns null on every path. layoutIds and LayoutKeys.keyMap are static, so every instance and
 * caller shares them.
 */
package com.ixnelia.quotes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixnelia.quotes.databinding.StockbriefCompanyBriefAdapterBindingImpl;
import com.ixnelia.quotes.databinding.StockbriefDistributeAdapterBindingImpl;
import com.ixnelia.quotes.databinding.StockbriefF10SsPlateAdapterBindingImpl;
import com.ixnelia.quotes.databinding.StockbriefIndustryAdapterBindingImpl;
import com.ixnelia.quotes.databinding.StockbriefIpoAdapterBindingImpl;
import com.ixnelia.quotes.databinding.StockbriefShareholdingAdapterBindingImpl;
import com.ixnelia.quotes.databinding.StockbriefShareholdingCuncangItemBindingImpl;
import com.ixnelia.quotes.databinding.StockbriefShareholdingZhuancangItemBindingImpl;
import com.ixnelia.quotes.databinding.StockbriefShortSellingAdapterBindingImpl;
import com.ixnelia.quotes.databinding.StockbriefShortSellingUsaAdapterBindingImpl;
import com.ixnelia.quotes.databinding.StreetgoodsActivityBindingImpl;
import com.ixnelia.quotes.databinding.TestOptionChainActivityBindingImpl;
import com.ixnelia.quotes.databinding.TradeTickDetailSelectLayoutBindingImpl;
import com.ixnelia.quotes.databinding.TradeTickerSelectBorkerItemBindingImpl;
import com.ixnelia.quotes.databinding.TradeTickerSelectSearchItemBindingImpl;
import com.ixnelia.quotes.databinding.Us13fBriefFragmentBindingImpl;
import com.ixnelia.quotes.databinding.Us13fBrokerHoldActivityDetailBindingImpl;
import com.ixnelia.quotes.databinding.Us13fHoldListItemBindingImpl;
import com.ixnelia.quotes.databinding.Us13fQcJcItemBindingImpl;
import com.ixnelia.quotes.databinding.UsOptionChainFieldSettingsActivityBindingImpl;
import com.ixnelia.quotes.databinding.UsOptionChainFieldSettingsItemBindingImpl;
import com.ixnelia.quotes.databinding.UsOptionChainSettingsActivityBindingImpl;
import com.ixnelia.quotes.databinding.UsOptionChainSettingsItemBindingImpl;
import com.ixnelia.quotes.databinding.UsOptionMovementActivityBindingImpl;
import com.ixnelia.quotes.databinding.UsOptionMovementFilterDialogFragmentBindingImpl;
import com.ixnelia.quotes.databinding.UsOptionMovementItemBindingImpl;
import com.ixnelia.quotes.databinding.UsOptionMovementItemHeaderBindingImpl;
import com.ixnelia.quotes.databinding.UsOptionMovementViewholderBindingImpl;
import com.ixnelia.quotes.databinding.UsOptionNoviceZoneFragmentBindingImpl;
import com.ixnelia.quotes.databinding.UsOptionPriceCalculatorAdapterBindingImpl;
import com.ixnelia.quotes.databinding.UsPanhouViewBindingImpl;
import com.ixnelia.quotes.databinding.WarrantActivityCbbcLayoutBindingImpl;
import com.ixnelia.quotes.databinding.WarrantDataBindingLayoutBindingImpl;
import com.ixnelia.quotes.databinding.WarrantHeadMoveLayoutBindingImpl;
import com.ixnelia.quotes.databinding.WarrantItemLayoutBindingImpl;
import com.ixnelia.quotes.databinding.WarrantItemMoveLayoutBindingImpl;
import com.ixnelia.quotes.databinding.WarrantJnzDataBindingLayoutBindingImpl;
import com.ixnelia.quotes.databinding.WarrantJnzHeadMoveLayoutBindingImpl;
import com.ixnelia.quotes.databinding.WarrantJnzItemLayoutBindingImpl;
import com.ixnelia.quotes.databinding.WarrantJnzItemMoveLayoutBindingImpl;
import com.ixnelia.quotes.databinding.WarrantSpaceDataBindingLayoutBindingImpl;
import com.ixnelia.quotes.databinding.WarrantSpaceItemBindingImpl;
import com.ixnelia.quotes.databinding.WarrantTopBannerLayoutBindingImpl;
import com.ixnelia.quotes.databinding.WarrantTopLayoutBindingLayoutBindingImpl;
import java.util.HashMap;

import unnamed.DataBindingErrors;
import unnamed.ExceptionUtils;

/**
 * Extends the androidx DataBinderMapper, so code holding the base type can reach getDataBinder.
 * createBindingForTag is public and final, so subclasses cannot change the id-to-class mapping.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Shared table keyed by layout id, sized for 494 entries up front. getDataBinder treats a value
   * greater than 0 as "this layout is registered". SparseIntArray.get returns 0 for a missing key,
   * so unknown layout ids never count as registered.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(494);

  // Creates the binding for localized layout ids 451..494 when the view's tag matches the layout.
  public final ViewDataBinding createBindingForTag(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Each case handles one id, and the ids run contiguously from 451 to 494. In the cases shown,
    // the ids rise in the alphabetical order of the layout names. Any other id, such as 450 or
    // 495, goes to default and gets null with no error report.
    switch(localizedLayoutId) {
      // Every case follows the same pattern. The expected tag is "layout/" + layout name + "_0". A
      // match builds the binding from the component and the view. A miss reports the tag it
      // actually received and falls through to null.
      case 451: {
        // The constant is the receiver of equals, so a null tag simply fails the match instead of
        // throwing. It then reaches the invalid-tag report like any other wrong tag.
        if ("layout/stockbrief_company_brief_adapter_0".equals(tag)) {
          return new StockbriefCompanyBriefAdapterBindingImpl(component, view);
        }
        // The received tag is passed separately from the message, so the report can show exactly
        // what the view carried. An example is "layout/stockbrief_company_brief_adapter_1", which
        // differs only in its suffix and still fails.
        DataBindingErrors.reportInvalid("The tag for stockbrief_company_brief_adapter is invalid. Received: ", tag);
        // If reportInvalid returns normally, the caller gets null for a known id with a bad tag.
        // That is the same result as an unknown id, so callers cannot tell the two cases apart by
        // the return value.
        return null;
      }
      case 452: {
        if ("layout/stockbrief_distribute_adapter_0".equals(tag)) {
          return new StockbriefDistributeAdapterBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for stockbrief_distribute_adapter is invalid. Received: ", tag);
        return null;
      }
      case 453: {
        if ("layout/stockbrief_f10_ss_plate_adapter_0".equals(tag)) {
          return new StockbriefF10SsPlateAdapterBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for stockbrief_f10_ss_plate_adapter is invalid. Received: ", tag);
        return null;
      }
      case 454: {
        if ("layout/stockbrief_industry_adapter_0".equals(tag)) {
          return new StockbriefIndustryAdapterBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for stockbrief_industry_adapter is invalid. Received: ", tag);
        return null;
      }
      case 455: {
        if ("layout/stockbrief_ipo_adapter_0".equals(tag)) {
          return new StockbriefIpoAdapterBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for stockbrief_ipo_adapter is invalid. Received: ", tag);
        return null;
      }
      case 456: {
        if ("layout/stockbrief_shareholding_adapter_0".equals(tag)) {
          return new StockbriefShareholdingAdapterBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for stockbrief_shareholding_adapter is invalid. Received: ", tag);
        return null;
      }
      // Cases 457 and 458 are two item layouts under stockbrief_shareholding. They differ only in
      // the word before "_item", so a tag of one never matches the other's case.
      case 457: {
        if ("layout/stockbrief_shareholding_cuncang_item_0".equals(tag)) {
          return new StockbriefShareholdingCuncangItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for stockbrief_shareholding_cuncang_item is invalid. Received: ", tag);
        return null;
      }
      case 458: {
        if ("layout/stockbrief_shareholding_zhuancang_item_0".equals(tag)) {
          return new StockbriefShareholdingZhuancangItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for stockbrief_shareholding_zhuancang_item is invalid. Received: ", tag);
        return null;
      }
      case 459: {
        if ("layout/stockbrief_short_selling_adapter_0".equals(tag)) {
          return new StockbriefShortSellingAdapterBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for stockbrief_short_selling_adapter is invalid. Received: ", tag);
        return null;
      }
      case 460: {
        if ("layout/stockbrief_short_selling_usa_adapter_0".equals(tag)) {
          return new StockbriefShortSellingUsaAdapterBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for stockbrief_short_selling_usa_adapter is invalid. Received: ", tag);
        return null;
      }
      case 461: {
        if ("layout/streetgoods_activity_0".equals(tag)) {
          return new StreetgoodsActivityBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for streetgoods_activity is invalid. Received: ", tag);
        return null;
      }
      // Compared with most cases, the expected string names a test layout. It is handled exactly
      // like every other id: exact string match, then construction.
      case 462: {
        if ("layout/test_option_chain_activity_0".equals(tag)) {
          return new TestOptionChainActivityBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for test_option_chain_activity is invalid. Received: ", tag);
        return null;
      }
      // The tag for 463 ("trade_tick_detail_...") sorts before the tags for 464 and 465
      // ("trade_ticker_..."). At the first differing position, '_' comes before 'e'.
      case 463: {
        if ("layout/trade_tick_detail_select_layout_0".equals(tag)) {
          return new TradeTickDetailSelectLayoutBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for trade_tick_detail_select_layout is invalid. Received: ", tag);
        return null;
      }
      case 464: {
        // The expected string spells the layout name as "borker". A tag with any other spelling of
        // this layout will not match and will be reported.
        if ("layout/trade_ticker_select_borker_item_0".equals(tag)) {
          return new TradeTickerSelectBorkerItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for trade_ticker_select_borker_item is invalid. Received: ", tag);
        return null;
      }
      case 465: {
        if ("layout/trade_ticker_select_search_item_0".equals(tag)) {
          return new TradeTickerSelectSearchItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for trade_ticker_select_search_item is invalid. Received: ", tag);
        return null;
      }
      // Case 466 ("us13f_broker_...") and case 467 ("us13f_hold_...") come before case 468
      // ("us_13f_brief_fragment"). After "us", the character '1' sorts before '_'. The
      // Us13fBriefFragmentBindingImpl class therefore sits at 468 even though its class name reads
      // like its neighbours.
      case 466: {
        if ("layout/us13f_broker_hold_activity_detail_0".equals(tag)) {
          return new Us13fBrokerHoldActivityDetailBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for us13f_broker_hold_activity_detail is invalid. Received: ", tag);
        return null;
      }
      case 467: {
        if ("layout/us13f_hold_list_item_0".equals(tag)) {
          return new Us13fHoldListItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for us13f_hold_list_item is invalid. Received: ", tag);
        return null;
      }
      case 468: {
        // The tag carries an underscore between "us" and "13f", unlike cases 466 and 467. A
        // maintainer copying a tag between these cases must keep each layout's own spelling.
        if ("layout/us_13f_brief_fragment_0".equals(tag)) {
          return new Us13fBriefFragmentBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for us_13f_brief_fragment is invalid. Received: ", tag);
        return null;
      }
      case 469: {
        if ("layout/us_13f_qc_jc_item_0".equals(tag)) {
          return new Us13fQcJcItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for us_13f_qc_jc_item is invalid. Received: ", tag);
        return null;
      }
      // Cases 470 to 473 pair a settings activity with its item layout, first for field settings
      // and then for chain settings. Each layout still has its own id and its own tag string.
      case 470: {
        if ("layout/us_option_chain_field_settings_activity_0".equals(tag)) {
          return new UsOptionChainFieldSettingsActivityBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for us_option_chain_field_settings_activity is invalid. Received: ", tag);
        return null;
      }
      case 471: {
        if ("layout/us_option_chain_field_settings_item_0".equals(tag)) {
          return new UsOptionChainFieldSettingsItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for us_option_chain_field_settings_item is invalid. Received: ", tag);
        return null;
      }
      case 472: {
        if ("layout/us_option_chain_settings_activity_0".equals(tag)) {
          return new UsOptionChainSettingsActivityBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for us_option_chain_settings_activity is invalid. Received: ", tag);
        return null;
      }
      case 473: {
        if ("layout/us_option_chain_settings_item_0".equals(tag)) {
          return new UsOptionChainSettingsItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for us_option_chain_settings_item is invalid. Received: ", tag);
        return null;
      }
      case 474: {
        if ("layout/us_option_movement_activity_0".equals(tag)) {
          return new UsOptionMovementActivityBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for us_option_movement_activity is invalid. Received: ", tag);
        return null;
      }
      case 475: {
        if ("layout/us_option_movement_filter_dialog_fragment_0".equals(tag)) {
          return new UsOptionMovementFilterDialogFragmentBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for us_option_movement_filter_dialog_fragment is invalid. Received: ", tag);
        return null;
      }
      case 476: {
        if ("layout/us_option_movement_item_0".equals(tag)) {
          return new UsOptionMovementItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for us_option_movement_item is invalid. Received: ", tag);
        return null;
      }
      // Case 477's tag extends case 476's name with "_header". The full equality check, rather
      // than a prefix check, keeps a header view from matching 476.
      case 477: {
        if ("layout/us_option_movement_item_header_0".equals(tag)) {
          return new UsOptionMovementItemHeaderBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for us_option_movement_item_header is invalid. Received: ", tag);
        return null;
      }
      case 478: {
        if ("layout/us_option_movement_viewholder_0".equals(tag)) {
          return new UsOptionMovementViewholderBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for us_option_movement_viewholder is invalid. Received: ", tag);
        return null;
      }
      case 479: {
        if ("layout/us_option_novice_zone_fragment_0".equals(tag)) {
          return new UsOptionNoviceZoneFragmentBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for us_option_novice_zone_fragment is invalid. Received: ", tag);
        return null;
      }
      case 480: {
        if ("layout/us_option_price_calculator_adapter_0".equals(tag)) {
          return new UsOptionPriceCalculatorAdapterBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for us_option_price_calculator_adapter is invalid. Received: ", tag);
        return null;
      }
      // Case 481 sits between the us_option_* cases and the warrant_* cases, following the same
      // name ordering.
      case 481: {
        if ("layout/us_panhou_view_0".equals(tag)) {
          return new UsPanhouViewBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for us_panhou_view is invalid. Received: ", tag);
        return null;
      }
      case 482: {
        if ("layout/warrant_activity_cbbc_layout_0".equals(tag)) {
          return new WarrantActivityCbbcLayoutBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for warrant_activity_cbbc_layout is invalid. Received: ", tag);
        return null;
      }
      case 483: {
        if ("layout/warrant_data_binding_layout_0".equals(tag)) {
          return new WarrantDataBindingLayoutBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for warrant_data_binding_layout is invalid. Received: ", tag);
        return null;
      }
      case 484: {
        if ("layout/warrant_head_move_layout_0".equals(tag)) {
          return new WarrantHeadMoveLayoutBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for warrant_head_move_layout is invalid. Received: ", tag);
        return null;
      }
      case 485: {
        if ("layout/warrant_item_layout_0".equals(tag)) {
          return new WarrantItemLayoutBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for warrant_item_layout is invalid. Received: ", tag);
        return null;
      }
      case 486: {
        if ("layout/warrant_item_move_layout_0".equals(tag)) {
          return new WarrantItemMoveLayoutBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for warrant_item_move_layout is invalid. Received: ", tag);
        return null;
      }
      // Cases 487 to 490 mirror cases 483 to 486, with "jnz" inserted after "warrant_". Each pair
      // needs its own exact tag, so a warrant_item_layout view cannot bind as
      // warrant_jnz_item_layout.
      case 487: {
        if ("layout/warrant_jnz_data_binding_layout_0".equals(tag)) {
          return new WarrantJnzDataBindingLayoutBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for warrant_jnz_data_binding_layout is invalid. Received: ", tag);
        return null;
      }
      case 488: {
        if ("layout/warrant_jnz_head_move_layout_0".equals(tag)) {
          return new WarrantJnzHeadMoveLayoutBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for warrant_jnz_head_move_layout is invalid. Received: ", tag);
        return null;
      }
      case 489: {
        if ("layout/warrant_jnz_item_layout_0".equals(tag)) {
          return new WarrantJnzItemLayoutBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for warrant_jnz_item_layout is invalid. Received: ", tag);
        return null;
      }
      case 490: {
        if ("layout/warrant_jnz_item_move_layout_0".equals(tag)) {
          return new WarrantJnzItemMoveLayoutBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for warrant_jnz_item_move_layout is invalid. Received: ", tag);
        return null;
      }
      case 491: {
        if ("layout/warrant_space_data_binding_layout_0".equals(tag)) {
          return new WarrantSpaceDataBindingLayoutBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for warrant_space_data_binding_layout is invalid. Received: ", tag);
        return null;
      }
      case 492: {
        if ("layout/warrant_space_item_0".equals(tag)) {
          return new WarrantSpaceItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for warrant_space_item is invalid. Received: ", tag);
        return null;
      }
      case 493: {
        if ("layout/warrant_top_banner_layout_0".equals(tag)) {
          return new WarrantTopBannerLayoutBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for warrant_top_banner_layout is invalid. Received: ", tag);
        return null;
      }
      // Case 494 is the highest id this method handles. A layout added with id 495 would need a
      // new case here; otherwise it falls to default and returns null without any report.
      case 494: {
        if ("layout/warrant_top_layout_binding_layout_0".equals(tag)) {
          return new WarrantTopLayoutBindingLayoutBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalid("The tag for warrant_top_layout_binding_layout is invalid. Received: ", tag);
        return null;
      }
      // This branch is reached for every id outside 451 to 494, including ids that layoutIds may
      // know about. The caller gets no error report for it.
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking views for null and length 0 before touching views[0] prevents a
    // NullPointerException or an out-of-bounds index. The report fires only when the layout is
    // registered (its value is greater than 0) and the first view's tag is null. For example, a
    // one-view array for a registered layout with an untagged root triggers the report. An empty
    // array, or an unregistered id, skips the check entirely.
    if(views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      ExceptionUtils.report("view must have a tag");
    }
    // The result is null on every path, whether or not the report fired. No binding is ever built
    // for a View array here, and callers must handle null.
    return null;
  }

  /**
   * Holds a static map shared by everyone who references it. The class is abstract, so it is never
   * instantiated and only its static field is used.
   */
  public abstract static class LayoutKeys {
    /**
     * A raw HashMap with an initial capacity of 494, the same figure used to size layoutIds.
     * Entries are added and read outside the code shown here, if at all.
     */
    public static final HashMap keyMap = new HashMap<>(494);
  }
}
