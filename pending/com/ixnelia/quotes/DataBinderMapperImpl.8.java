/*
 * Turns a layout's root view into its data-binding object and maps tag strings back to integer
 * layout ids. internalGetViewDataBinding0 selects a case by internal id. It then compares the
 * view's tag with the one tag string expected for that id, and only on an exact match builds the
 * binding from the given component and view. getLayoutId goes the other way: it looks the tag up
 * in InnerLayoutIdLookup.sKeys and returns 0 when there is no entry. Neither method reads or
 * writes an instance field, so the two can be called in any order.
 */
package com.ixnelia.quotes;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixnelia.quotes.databinding.StockFinanceAdapterMainBussBindingImpl;
import com.ixnelia.quotes.databinding.StockFinanceAdapterYejiBindingImpl;
import com.ixnelia.quotes.databinding.StockFinanceAdapterYejiYugaoBindingImpl;
import com.ixnelia.quotes.databinding.StockFinanceBusinessItemYejiBindingImpl;
import com.ixnelia.quotes.databinding.StockFinanceBusinessItemZhanbiBindingImpl;
import com.ixnelia.quotes.databinding.StockFinanceChartBottomDataItemBindingImpl;
import com.ixnelia.quotes.databinding.StockFinanceDataChartViewBindingImpl;
import com.ixnelia.quotes.databinding.StockFinanceDetailNewListItemHeaderBindingImpl;
import com.ixnelia.quotes.databinding.StockFinanceDetailNewListItemNoscrollBindingImpl;
import com.ixnelia.quotes.databinding.StockFinanceFragmentNewDetailList2BindingImpl;
import com.ixnelia.quotes.databinding.StockFinanceNewFragmentBindingImpl;
import com.ixnelia.quotes.databinding.StockFinanceSelectBaobiaoPopBindingImpl;
import com.ixnelia.quotes.databinding.StockFinanceYejiyugaoSelectPopBindingImpl;
import com.ixnelia.quotes.databinding.StockFragmentNewsListBindingImpl;
import com.ixnelia.quotes.databinding.StockFragmentTradeDelegateBindingImpl;
import com.ixnelia.quotes.databinding.StockFragmentTradeDelegateModifydelBindingImpl;
import com.ixnelia.quotes.databinding.StockFragmentTradeDetailBindingImpl;
import com.ixnelia.quotes.databinding.StockFragmentYidongViewpagerBindingImpl;
import com.ixnelia.quotes.databinding.StockGufenhuigouFragmentWebviewBindingImpl;
import com.ixnelia.quotes.databinding.StockHkBuyBackActivityItemBindingImpl;
import com.ixnelia.quotes.databinding.StockHkBuyBackAndChangeActivityBindingImpl;
import com.ixnelia.quotes.databinding.StockHkBuyBackAndChangeBindingImpl;
import com.ixnelia.quotes.databinding.StockHkBuyBackAndChangeItemBindingImpl;
import com.ixnelia.quotes.databinding.StockHkChangeActivityItemBindingImpl;
import com.ixnelia.quotes.databinding.StockHkF10DsggActivityBindingImpl;
import com.ixnelia.quotes.databinding.StockHkF10DsggBindingImpl;
import com.ixnelia.quotes.databinding.StockHkSpacAdapterListBindingImpl;
import com.ixnelia.quotes.databinding.StockHkSpacAdapterPromoterListBindingImpl;
import com.ixnelia.quotes.databinding.StockHkSpacAdapterStepsBindingImpl;
import com.ixnelia.quotes.databinding.StockHkSpacItemKeyValueBindingImpl;
import com.ixnelia.quotes.databinding.StockHkSpacItemPromoterBindingImpl;
import com.ixnelia.quotes.databinding.StockHkSpacProgressFragmentBindingImpl;
import com.ixnelia.quotes.databinding.StockHkSpacProgressItemStepsBindingImpl;
import com.ixnelia.quotes.databinding.StockHkSpacProgressMainFragmentBindingImpl;
import com.ixnelia.quotes.databinding.StockHorizontalOwnershipCrActivityBindingImpl;
import com.ixnelia.quotes.databinding.StockJybIndexListItemBindingImpl;
import com.ixnelia.quotes.databinding.StockJybIndexlistLayoutBindingImpl;
import com.ixnelia.quotes.databinding.StockKlineTopPriceWindosLandscapeLayoutBindingImpl;
import com.ixnelia.quotes.databinding.StockKlineTopPriceWindosLayoutBindingImpl;
import com.ixnelia.quotes.databinding.StockMainBriefFragmentBindingImpl;
import com.ixnelia.quotes.databinding.StockMainFragmentContainerBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreGlobOBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreGlobOEnBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreHkBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreHkEnBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreHkIndexBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreHkIndexEnBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreHketfBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreHketfEnBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreHsBindingImpl;

/**
 * Neither method below keeps anything between calls: each match builds a fresh binding, and the id
 * lookup reads only the static key table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps internal layout ids 351..400 to their generated bindings; an unexpected tag is reported and yields null.
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    // The switch looks at internalId alone, and the tag is examined only inside a case. An id
    // below 351 or above 400 matches no case, skips invalidTag entirely and reaches the final
    // return null. The caller therefore gets the same null for an out-of-range id as for a
    // rejected tag.
    switch(internalId) {
      // There are fifty cases, 351 to 400 with no gaps, and all share one shape: compare the tag,
      // construct on a match, otherwise report and return null.
      case 351: {
        // Putting the literal first keeps a null tag from throwing, because "literal".equals(null)
        // is false. A view with no tag falls through to invalidTag with null as the received
        // value. The comparison is exact, so only the _0 suffix passes; any other suffix on the
        // same layout name is rejected.
        if ("layout/stock_finance_adapter_main_buss_0".equals(tag)) {
          // A new binding instance is created on every successful match and none is cached, so two
          // calls with the same view give two distinct objects.
          return new StockFinanceAdapterMainBussBindingImpl(component, view);
        }
        // The message names the expected layout, and the received tag is passed as a separate
        // argument. Whether invalidTag returns or throws is decided there; only when it returns
        // does this case hand back null.
        unnamed.BindingTagErrors.invalidTag("The tag for stock_finance_adapter_main_buss is invalid. Received: ", tag);
        return null;
      }
      case 352: {
        // Matching is by whole string, not by prefix. With internalId 352, the tag
        // "layout/stock_finance_adapter_yeji_yugao_0" (the one case 353 expects) shares the start
        // "layout/stock_finance_adapter_yeji" but fails equals. It goes to invalidTag instead of
        // building StockFinanceAdapterYejiBindingImpl.
        if ("layout/stock_finance_adapter_yeji_0".equals(tag)) {
          return new StockFinanceAdapterYejiBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_finance_adapter_yeji is invalid. Received: ", tag);
        return null;
      }
      case 353: {
        if ("layout/stock_finance_adapter_yeji_yugao_0".equals(tag)) {
          return new StockFinanceAdapterYejiYugaoBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_finance_adapter_yeji_yugao is invalid. Received: ", tag);
        return null;
      }
      case 354: {
        if ("layout/stock_finance_business_item_yeji_0".equals(tag)) {
          return new StockFinanceBusinessItemYejiBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_finance_business_item_yeji is invalid. Received: ", tag);
        return null;
      }
      case 355: {
        if ("layout/stock_finance_business_item_zhanbi_0".equals(tag)) {
          return new StockFinanceBusinessItemZhanbiBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_finance_business_item_zhanbi is invalid. Received: ", tag);
        return null;
      }
      case 356: {
        if ("layout/stock_finance_chart_bottom_data_item_0".equals(tag)) {
          return new StockFinanceChartBottomDataItemBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_finance_chart_bottom_data_item is invalid. Received: ", tag);
        return null;
      }
      case 357: {
        if ("layout/stock_finance_data_chart_view_0".equals(tag)) {
          return new StockFinanceDataChartViewBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_finance_data_chart_view is invalid. Received: ", tag);
        return null;
      }
      case 358: {
        if ("layout/stock_finance_detail_new_list_item_header_0".equals(tag)) {
          return new StockFinanceDetailNewListItemHeaderBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_finance_detail_new_list_item_header is invalid. Received: ", tag);
        return null;
      }
      case 359: {
        if ("layout/stock_finance_detail_new_list_item_noscroll_0".equals(tag)) {
          return new StockFinanceDetailNewListItemNoscrollBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_finance_detail_new_list_item_noscroll is invalid. Received: ", tag);
        return null;
      }
      case 360: {
        // The trailing 2 belongs to the layout name, so the expected tag ends in list2_0, with _0
        // added after it as in every other case.
        if ("layout/stock_finance_fragment_new_detail_list2_0".equals(tag)) {
          return new StockFinanceFragmentNewDetailList2BindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_finance_fragment_new_detail_list2 is invalid. Received: ", tag);
        return null;
      }
      case 361: {
        if ("layout/stock_finance_new_fragment_0".equals(tag)) {
          return new StockFinanceNewFragmentBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_finance_new_fragment is invalid. Received: ", tag);
        return null;
      }
      case 362: {
        if ("layout/stock_finance_select_baobiao_pop_0".equals(tag)) {
          return new StockFinanceSelectBaobiaoPopBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_finance_select_baobiao_pop is invalid. Received: ", tag);
        return null;
      }
      case 363: {
        if ("layout/stock_finance_yejiyugao_select_pop_0".equals(tag)) {
          return new StockFinanceYejiyugaoSelectPopBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_finance_yejiyugao_select_pop is invalid. Received: ", tag);
        return null;
      }
      case 364: {
        if ("layout/stock_fragment_news_list_0".equals(tag)) {
          return new StockFragmentNewsListBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_fragment_news_list is invalid. Received: ", tag);
        return null;
      }
      case 365: {
        if ("layout/stock_fragment_trade_delegate_0".equals(tag)) {
          return new StockFragmentTradeDelegateBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_fragment_trade_delegate is invalid. Received: ", tag);
        return null;
      }
      case 366: {
        if ("layout/stock_fragment_trade_delegate_modifydel_0".equals(tag)) {
          return new StockFragmentTradeDelegateModifydelBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_fragment_trade_delegate_modifydel is invalid. Received: ", tag);
        return null;
      }
      case 367: {
        if ("layout/stock_fragment_trade_detail_0".equals(tag)) {
          return new StockFragmentTradeDetailBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_fragment_trade_detail is invalid. Received: ", tag);
        return null;
      }
      case 368: {
        if ("layout/stock_fragment_yidong_viewpager_0".equals(tag)) {
          return new StockFragmentYidongViewpagerBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_fragment_yidong_viewpager is invalid. Received: ", tag);
        return null;
      }
      case 369: {
        if ("layout/stock_gufenhuigou_fragment_webview_0".equals(tag)) {
          return new StockGufenhuigouFragmentWebviewBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_gufenhuigou_fragment_webview is invalid. Received: ", tag);
        return null;
      }
      case 370: {
        if ("layout/stock_hk_buy_back_activity_item_0".equals(tag)) {
          return new StockHkBuyBackActivityItemBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_hk_buy_back_activity_item is invalid. Received: ", tag);
        return null;
      }
      case 371: {
        // Ids 371 and 372 differ only by the _activity ending in their layout names. Each id
        // accepts only its own tag, so a view tagged for 372 but passed with id 371 is reported
        // instead of being bound to the wrong class.
        if ("layout/stock_hk_buy_back_and_change_0".equals(tag)) {
          return new StockHkBuyBackAndChangeBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_hk_buy_back_and_change is invalid. Received: ", tag);
        return null;
      }
      case 372: {
        if ("layout/stock_hk_buy_back_and_change_activity_0".equals(tag)) {
          return new StockHkBuyBackAndChangeActivityBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_hk_buy_back_and_change_activity is invalid. Received: ", tag);
        return null;
      }
      case 373: {
        if ("layout/stock_hk_buy_back_and_change_item_0".equals(tag)) {
          return new StockHkBuyBackAndChangeItemBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_hk_buy_back_and_change_item is invalid. Received: ", tag);
        return null;
      }
      case 374: {
        if ("layout/stock_hk_change_activity_item_0".equals(tag)) {
          return new StockHkChangeActivityItemBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_hk_change_activity_item is invalid. Received: ", tag);
        return null;
      }
      case 375: {
        // Like 371 and 372, ids 375 and 376 are a plain name and an _activity name, and each is
        // checked only against its own exact tag.
        if ("layout/stock_hk_f10_dsgg_0".equals(tag)) {
          return new StockHkF10DsggBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_hk_f10_dsgg is invalid. Received: ", tag);
        return null;
      }
      case 376: {
        if ("layout/stock_hk_f10_dsgg_activity_0".equals(tag)) {
          return new StockHkF10DsggActivityBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_hk_f10_dsgg_activity is invalid. Received: ", tag);
        return null;
      }
      case 377: {
        if ("layout/stock_hk_spac_adapter_list_0".equals(tag)) {
          return new StockHkSpacAdapterListBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_hk_spac_adapter_list is invalid. Received: ", tag);
        return null;
      }
      case 378: {
        if ("layout/stock_hk_spac_adapter_promoter_list_0".equals(tag)) {
          return new StockHkSpacAdapterPromoterListBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_hk_spac_adapter_promoter_list is invalid. Received: ", tag);
        return null;
      }
      case 379: {
        if ("layout/stock_hk_spac_adapter_steps_0".equals(tag)) {
          return new StockHkSpacAdapterStepsBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_hk_spac_adapter_steps is invalid. Received: ", tag);
        return null;
      }
      case 380: {
        if ("layout/stock_hk_spac_item_key_value_0".equals(tag)) {
          return new StockHkSpacItemKeyValueBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_hk_spac_item_key_value is invalid. Received: ", tag);
        return null;
      }
      case 381: {
        if ("layout/stock_hk_spac_item_promoter_0".equals(tag)) {
          return new StockHkSpacItemPromoterBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_hk_spac_item_promoter is invalid. Received: ", tag);
        return null;
      }
      case 382: {
        if ("layout/stock_hk_spac_progress_fragment_0".equals(tag)) {
          return new StockHkSpacProgressFragmentBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_hk_spac_progress_fragment is invalid. Received: ", tag);
        return null;
      }
      case 383: {
        if ("layout/stock_hk_spac_progress_item_steps_0".equals(tag)) {
          return new StockHkSpacProgressItemStepsBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_hk_spac_progress_item_steps is invalid. Received: ", tag);
        return null;
      }
      case 384: {
        if ("layout/stock_hk_spac_progress_main_fragment_0".equals(tag)) {
          return new StockHkSpacProgressMainFragmentBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_hk_spac_progress_main_fragment is invalid. Received: ", tag);
        return null;
      }
      case 385: {
        if ("layout/stock_horizontal_ownership_cr_activity_0".equals(tag)) {
          return new StockHorizontalOwnershipCrActivityBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_horizontal_ownership_cr_activity is invalid. Received: ", tag);
        return null;
      }
      case 386: {
        // When adding or editing a case, the tag string, the class constructed and the name in the
        // invalidTag message must all refer to the same layout. If the tag and class disagree, a
        // view gets bound by a class meant for a different layout.
        if ("layout/stock_jyb_index_list_item_0".equals(tag)) {
          return new StockJybIndexListItemBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_jyb_index_list_item is invalid. Received: ", tag);
        return null;
      }
      case 387: {
        // This tag spells indexlist without the underscore that case 386 has in index_list.
        // Because matching is exact, the two spellings are not interchangeable.
        if ("layout/stock_jyb_indexlist_layout_0".equals(tag)) {
          return new StockJybIndexlistLayoutBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_jyb_indexlist_layout is invalid. Received: ", tag);
        return null;
      }
      case 388: {
        // The landscape layout has its own name and its own id, 388, separate from 389 below. It
        // is chosen by the id passed in, not by a different tag suffix under one id.
        if ("layout/stock_kline_top_price_windos_landscape_layout_0".equals(tag)) {
          return new StockKlineTopPriceWindosLandscapeLayoutBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_kline_top_price_windos_landscape_layout is invalid. Received: ", tag);
        return null;
      }
      case 389: {
        if ("layout/stock_kline_top_price_windos_layout_0".equals(tag)) {
          return new StockKlineTopPriceWindosLayoutBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_kline_top_price_windos_layout is invalid. Received: ", tag);
        return null;
      }
      case 390: {
        if ("layout/stock_main_brief_fragment_0".equals(tag)) {
          return new StockMainBriefFragmentBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_main_brief_fragment is invalid. Received: ", tag);
        return null;
      }
      case 391: {
        if ("layout/stock_main_fragment_container_0".equals(tag)) {
          return new StockMainFragmentContainerBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_main_fragment_container is invalid. Received: ", tag);
        return null;
      }
      case 392: {
        if ("layout/stock_main_report_more_glob_o_0".equals(tag)) {
          return new StockMainReportMoreGlobOBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_main_report_more_glob_o is invalid. Received: ", tag);
        return null;
      }
      case 393: {
        // Each _en layout (393, 395, 397, 399) is a separate layout name with its own id and
        // binding class. Choosing between a layout and its _en counterpart is settled by whichever
        // internalId the caller passes, not inside this method.
        if ("layout/stock_main_report_more_glob_o_en_0".equals(tag)) {
          return new StockMainReportMoreGlobOEnBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_main_report_more_glob_o_en is invalid. Received: ", tag);
        return null;
      }
      case 394: {
        if ("layout/stock_main_report_more_hk_0".equals(tag)) {
          return new StockMainReportMoreHkBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_main_report_more_hk is invalid. Received: ", tag);
        return null;
      }
      case 395: {
        if ("layout/stock_main_report_more_hk_en_0".equals(tag)) {
          return new StockMainReportMoreHkEnBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_main_report_more_hk_en is invalid. Received: ", tag);
        return null;
      }
      case 396: {
        if ("layout/stock_main_report_more_hk_index_0".equals(tag)) {
          return new StockMainReportMoreHkIndexBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_main_report_more_hk_index is invalid. Received: ", tag);
        return null;
      }
      case 397: {
        if ("layout/stock_main_report_more_hk_index_en_0".equals(tag)) {
          return new StockMainReportMoreHkIndexEnBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_main_report_more_hk_index_en is invalid. Received: ", tag);
        return null;
      }
      case 398: {
        if ("layout/stock_main_report_more_hketf_0".equals(tag)) {
          return new StockMainReportMoreHketfBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_main_report_more_hketf is invalid. Received: ", tag);
        return null;
      }
      case 399: {
        if ("layout/stock_main_report_more_hketf_en_0".equals(tag)) {
          return new StockMainReportMoreHketfEnBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_main_report_more_hketf_en is invalid. Received: ", tag);
        return null;
      }
      case 400: {
        // Id 400 is the last case in this block. An id of 401 matches nothing here and ends at the
        // return null below without any report.
        if ("layout/stock_main_report_more_hs_0".equals(tag)) {
          return new StockMainReportMoreHsBindingImpl(component, view);
        }
        unnamed.BindingTagErrors.invalidTag("The tag for stock_main_report_more_hs is invalid. Received: ", tag);
        return null;
      }
    }
    // This is reached only when internalId matched no case, since every case returns on both of
    // its branches. invalidTag is never called on this path.
    return null;
  }

  /**
   * This is the reverse direction of the switch above: it turns a tag string into a layout id,
   * with 0 meaning no id was found.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so sKeys.get is never called with null.
    if (tag == null) {
      return 0;
    }
    // The value read from sKeys is cast to Integer. A stored value of any other type would throw
    // ClassCastException here, while a missing key just gives null, which the cast lets through.
    Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional has type int, so tmpVal is unboxed only on the non-null branch, and a
    // missing key yields 0 instead of a NullPointerException. A null tag and an unknown tag both
    // produce 0, so the caller cannot tell these two cases apart from the result.
    return tmpVal == null ? 0 : tmpVal;
  }
}
