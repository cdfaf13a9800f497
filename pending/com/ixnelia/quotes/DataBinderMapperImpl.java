/*
 * Turns an integer layout id and a view tag into a new binding object for one of fifty layouts.
 * createLayoutBinding switches on the id, and each case compares the tag with the single string it
 * expects. On a match it builds that case's binding class; on a mismatch it passes a
 * layout-specific message prefix and the received tag to BindingErrors.invalidTag, then returns
 * null. Ids outside 1 to 50 match no case and also yield null. The class has no fields, so each
 * call depends only on its arguments.
 */
package com.ixnelia.quotes;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.databinding.ActivityBrokerChangeBindingImpl;
import com.ixnelia.quotes.databinding.ActivityBrokerItemDataDetailBindingImpl;
import com.ixnelia.quotes.databinding.ActivityCallInCallOutBindingImpl;
import com.ixnelia.quotes.databinding.ActivityEtfBlockRankBindingImpl;
import com.ixnelia.quotes.databinding.ActivityHkfullTickBindingImpl;
import com.ixnelia.quotes.databinding.ActivityOptionRankBindingImpl;
import com.ixnelia.quotes.databinding.ActivityOptionStockRankBindingImpl;
import com.ixnelia.quotes.databinding.ArkActiveTradingLookDetailsActivityBindingImpl;
import com.ixnelia.quotes.databinding.ArkActivityLayoutBindingImpl;
import com.ixnelia.quotes.databinding.ArkActivityStockholdFenjieBindingImpl;
import com.ixnelia.quotes.databinding.ArkAnalysisFragmentBindingImpl;
import com.ixnelia.quotes.databinding.ArkAnalysisItemBindingImpl;
import com.ixnelia.quotes.databinding.ArkChangeFragmentLayoutBindingImpl;
import com.ixnelia.quotes.databinding.ArkChangeItemBindingImpl;
import com.ixnelia.quotes.databinding.ArkChartViewLayoutBindingImpl;
import com.ixnelia.quotes.databinding.ArkClloementActivityBindingImpl;
import com.ixnelia.quotes.databinding.ArkClloementFragmentBindingImpl;
import com.ixnelia.quotes.databinding.ArkClloementchartActivityBindingImpl;
import com.ixnelia.quotes.databinding.ArkColorBlockLayoutBindingImpl;
import com.ixnelia.quotes.databinding.ArkFenXiLayoutBindingImpl;
import com.ixnelia.quotes.databinding.ArkFragmentHoldFenjieBindingImpl;
import com.ixnelia.quotes.databinding.ArkFragmentNewsBindingImpl;
import com.ixnelia.quotes.databinding.ArkFundExplainDialogBindingImpl;
import com.ixnelia.quotes.databinding.ArkFundListItem1BindingImpl;
import com.ixnelia.quotes.databinding.ArkFundListItemBindingImpl;
import com.ixnelia.quotes.databinding.ArkGatherActivityLayoutBindingImpl;
import com.ixnelia.quotes.databinding.ArkGatherItemBindingImpl;
import com.ixnelia.quotes.databinding.ArkHoldChangeDetailsActivityBindingImpl;
import com.ixnelia.quotes.databinding.ArkHoldFragmentLayoutBindingImpl;
import com.ixnelia.quotes.databinding.ArkHoldItemBindingImpl;
import com.ixnelia.quotes.databinding.ArkIncludeHoldfenjieHeaderBindingImpl;
import com.ixnelia.quotes.databinding.ArkItemFundRollLayoutBindingImpl;
import com.ixnelia.quotes.databinding.ArkItemHoldfenjieDetailBindingImpl;
import com.ixnelia.quotes.databinding.ArkItemHoldfenjieZhanbiBindingImpl;
import com.ixnelia.quotes.databinding.ArkJcFragmentLayoutBindingImpl;
import com.ixnelia.quotes.databinding.ArkJianKuanLayoutBindingImpl;
import com.ixnelia.quotes.databinding.ArkLookDetailsListFragmentBindingImpl;
import com.ixnelia.quotes.databinding.ArkLookDetailsListItemBindingImpl;
import com.ixnelia.quotes.databinding.ArkMainActivityLayoutBindingImpl;
import com.ixnelia.quotes.databinding.ArkMainFragmentLayoutBindingImpl;
import com.ixnelia.quotes.databinding.ArkMainTopLayoutBindingImpl;
import com.ixnelia.quotes.databinding.ArkMySubscriptionsActivityBindingImpl;
import com.ixnelia.quotes.databinding.ArkQcFragmentLayoutBindingImpl;
import com.ixnelia.quotes.databinding.ArkQcJcItemBindingImpl;
import com.ixnelia.quotes.databinding.ArkTopIconItemBindingImpl;
import com.ixnelia.quotes.databinding.ArkTraceActivityDetailBindingImpl;
import com.ixnelia.quotes.databinding.ArkTraceChartActivityBindingImpl;
import com.ixnelia.quotes.databinding.ArkTradeMoreActivityLayoutBindingImpl;
import com.ixnelia.quotes.databinding.ArkTradeMoreItemBindingImpl;
import com.ixnelia.quotes.databinding.ArkTradeMoreTopItemBindingImpl;

/**
 * Maps an internal layout id plus the tag passed in to the matching binding class from
 * com.ixnelia.quotes.databinding. Every binding is constructed from the component and view handed
 * to createLayoutBinding, unchanged.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Returns a new binding or null. Callers must handle null, because both outcomes end there: a
   * tag mismatch (once invalidTag returns) and an unknown id. The tag is typed Object, so anything
   * may be passed in, but only a String equal to the expected literal ever leads to a
   * construction.
   */
  private final ViewDataBinding createLayoutBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Ids run without gaps from 1 to 50, one per layout, ordered alphabetically by layout name.
    // With no default branch, id 0, any negative id and 51 or above skip every case and reach the
    // final return. A new layout needs its own unused number and its own exact tag literal.
    switch(internalId) {
      // Each case follows the same three steps: test the tag, construct on a match, otherwise
      // report and return null. Each case body is a braced block ending in return, so no case
      // falls through into the next.
      case 1: {
        // The literal is the receiver of equals, so a null tag compares false instead of throwing.
        // The match is exact and case-sensitive: "layout/activity_broker_change_0" builds the
        // binding, while "layout-land/activity_broker_change_0" or the same name ending in "_1"
        // goes to invalidTag.
        if ("layout/activity_broker_change_0".equals(tag)) {
          // A fresh instance is created on every call and nothing is cached, so two calls with the
          // same view produce two separate bindings.
          return new ActivityBrokerChangeBindingImpl(component, view);
        }
        // Reached when id 1 arrives with any other tag, null included. The prefix names the
        // expected layout, and the received tag goes along as a separate argument.
        BindingErrors.invalidTag("The tag for activity_broker_change is invalid. Received: ", tag);
        // Only reached if invalidTag returns normally. The caller then gets the same null as for
        // an unknown id, so null alone does not show which check failed.
        return null;
      }
      case 2: {
        if ("layout/activity_broker_item_data_detail_0".equals(tag)) {
          return new ActivityBrokerItemDataDetailBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for activity_broker_item_data_detail is invalid. Received: ", tag);
        return null;
      }
      case 3: {
        if ("layout/activity_call_in_call_out_0".equals(tag)) {
          return new ActivityCallInCallOutBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for activity_call_in_call_out is invalid. Received: ", tag);
        return null;
      }
      case 4: {
        if ("layout/activity_etf_block_rank_0".equals(tag)) {
          return new ActivityEtfBlockRankBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for activity_etf_block_rank is invalid. Received: ", tag);
        return null;
      }
      case 5: {
        if ("layout/activity_hkfull_tick_0".equals(tag)) {
          return new ActivityHkfullTickBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for activity_hkfull_tick is invalid. Received: ", tag);
        return null;
      }
      case 6: {
        // Exact equality keeps ids 6 and 7 apart. "layout/activity_option_stock_rank_0" fails this
        // test because the strings differ after "option_", even though both layout names begin
        // alike.
        if ("layout/activity_option_rank_0".equals(tag)) {
          return new ActivityOptionRankBindingImpl(component, view);
        }
        // A tag meant for id 7 that arrives with id 6 ends here, so a mismatched binding class is
        // never built from the wrong layout's view.
        BindingErrors.invalidTag("The tag for activity_option_rank is invalid. Received: ", tag);
        return null;
      }
      case 7: {
        if ("layout/activity_option_stock_rank_0".equals(tag)) {
          return new ActivityOptionStockRankBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for activity_option_stock_rank is invalid. Received: ", tag);
        return null;
      }
      case 8: {
        // Id 8 starts the ark_-prefixed layouts. Every case from here through 50 repeats the same
        // check, then construct or report, as ids 1 to 7.
        if ("layout/ark_active_trading_look_details_activity_0".equals(tag)) {
          return new ArkActiveTradingLookDetailsActivityBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_active_trading_look_details_activity is invalid. Received: ", tag);
        return null;
      }
      case 9: {
        if ("layout/ark_activity_layout_0".equals(tag)) {
          return new ArkActivityLayoutBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_activity_layout is invalid. Received: ", tag);
        return null;
      }
      case 10: {
        if ("layout/ark_activity_stockhold_fenjie_0".equals(tag)) {
          return new ArkActivityStockholdFenjieBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_activity_stockhold_fenjie is invalid. Received: ", tag);
        return null;
      }
      case 11: {
        if ("layout/ark_analysis_fragment_0".equals(tag)) {
          return new ArkAnalysisFragmentBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_analysis_fragment is invalid. Received: ", tag);
        return null;
      }
      case 12: {
        if ("layout/ark_analysis_item_0".equals(tag)) {
          return new ArkAnalysisItemBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_analysis_item is invalid. Received: ", tag);
        return null;
      }
      case 13: {
        if ("layout/ark_change_fragment_layout_0".equals(tag)) {
          return new ArkChangeFragmentLayoutBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_change_fragment_layout is invalid. Received: ", tag);
        return null;
      }
      case 14: {
        if ("layout/ark_change_item_0".equals(tag)) {
          return new ArkChangeItemBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_change_item is invalid. Received: ", tag);
        return null;
      }
      case 15: {
        if ("layout/ark_chart_view_layout_0".equals(tag)) {
          return new ArkChartViewLayoutBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_chart_view_layout is invalid. Received: ", tag);
        return null;
      }
      case 16: {
        // Ids 16, 17 and 18 share the clloement stem. A tag for ark_clloementchart_activity
        // arriving with id 16 fails this comparison and goes to invalidTag instead of building
        // ArkClloementActivityBindingImpl.
        if ("layout/ark_clloement_activity_0".equals(tag)) {
          return new ArkClloementActivityBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_clloement_activity is invalid. Received: ", tag);
        return null;
      }
      case 17: {
        if ("layout/ark_clloement_fragment_0".equals(tag)) {
          return new ArkClloementFragmentBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_clloement_fragment is invalid. Received: ", tag);
        return null;
      }
      case 18: {
        if ("layout/ark_clloementchart_activity_0".equals(tag)) {
          return new ArkClloementchartActivityBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_clloementchart_activity is invalid. Received: ", tag);
        return null;
      }
      case 19: {
        if ("layout/ark_color_block_layout_0".equals(tag)) {
          return new ArkColorBlockLayoutBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_color_block_layout is invalid. Received: ", tag);
        return null;
      }
      case 20: {
        if ("layout/ark_fen_xi_layout_0".equals(tag)) {
          return new ArkFenXiLayoutBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_fen_xi_layout is invalid. Received: ", tag);
        return null;
      }
      case 21: {
        if ("layout/ark_fragment_hold_fenjie_0".equals(tag)) {
          return new ArkFragmentHoldFenjieBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_fragment_hold_fenjie is invalid. Received: ", tag);
        return null;
      }
      case 22: {
        if ("layout/ark_fragment_news_0".equals(tag)) {
          return new ArkFragmentNewsBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_fragment_news is invalid. Received: ", tag);
        return null;
      }
      case 23: {
        if ("layout/ark_fund_explain_dialog_0".equals(tag)) {
          return new ArkFundExplainDialogBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_fund_explain_dialog is invalid. Received: ", tag);
        return null;
      }
      case 24: {
        // "layout/ark_fund_list_item1_0" does not equal this literal, so id 24 never yields
        // ArkFundListItem1BindingImpl. That class is built only under id 25, whose tag carries the
        // extra "1".
        if ("layout/ark_fund_list_item_0".equals(tag)) {
          return new ArkFundListItemBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_fund_list_item is invalid. Received: ", tag);
        return null;
      }
      case 25: {
        // The "1" sits before the "_0" suffix, so the two fund list tags differ in the middle
        // rather than at the end. A prefix-based comparison would confuse them; equals does not.
        if ("layout/ark_fund_list_item1_0".equals(tag)) {
          return new ArkFundListItem1BindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_fund_list_item1 is invalid. Received: ", tag);
        return null;
      }
      case 26: {
        if ("layout/ark_gather_activity_layout_0".equals(tag)) {
          return new ArkGatherActivityLayoutBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_gather_activity_layout is invalid. Received: ", tag);
        return null;
      }
      case 27: {
        // The gather activity (26) and gather item (27) share a stem but have separate ids and
        // tags. The id chooses which single tag is acceptable.
        if ("layout/ark_gather_item_0".equals(tag)) {
          return new ArkGatherItemBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_gather_item is invalid. Received: ", tag);
        return null;
      }
      case 28: {
        if ("layout/ark_hold_change_details_activity_0".equals(tag)) {
          return new ArkHoldChangeDetailsActivityBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_hold_change_details_activity is invalid. Received: ", tag);
        return null;
      }
      case 29: {
        if ("layout/ark_hold_fragment_layout_0".equals(tag)) {
          return new ArkHoldFragmentLayoutBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_hold_fragment_layout is invalid. Received: ", tag);
        return null;
      }
      case 30: {
        // Ids 28 to 30 all begin with "hold". Each case accepts only its own literal, so the order
        // of these cases has no effect on the outcome.
        if ("layout/ark_hold_item_0".equals(tag)) {
          return new ArkHoldItemBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_hold_item is invalid. Received: ", tag);
        return null;
      }
      case 31: {
        if ("layout/ark_include_holdfenjie_header_0".equals(tag)) {
          return new ArkIncludeHoldfenjieHeaderBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_include_holdfenjie_header is invalid. Received: ", tag);
        return null;
      }
      case 32: {
        if ("layout/ark_item_fund_roll_layout_0".equals(tag)) {
          return new ArkItemFundRollLayoutBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_item_fund_roll_layout is invalid. Received: ", tag);
        return null;
      }
      case 33: {
        // Detail rows (33) and zhanbi rows (34) use different binding classes. A view whose tag
        // belongs to one but which arrives with the other's id ends in invalidTag, not a wrong
        // binding.
        if ("layout/ark_item_holdfenjie_detail_0".equals(tag)) {
          return new ArkItemHoldfenjieDetailBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_item_holdfenjie_detail is invalid. Received: ", tag);
        return null;
      }
      case 34: {
        if ("layout/ark_item_holdfenjie_zhanbi_0".equals(tag)) {
          return new ArkItemHoldfenjieZhanbiBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_item_holdfenjie_zhanbi is invalid. Received: ", tag);
        return null;
      }
      case 35: {
        if ("layout/ark_jc_fragment_layout_0".equals(tag)) {
          return new ArkJcFragmentLayoutBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_jc_fragment_layout is invalid. Received: ", tag);
        return null;
      }
      case 36: {
        if ("layout/ark_jian_kuan_layout_0".equals(tag)) {
          return new ArkJianKuanLayoutBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_jian_kuan_layout is invalid. Received: ", tag);
        return null;
      }
      case 37: {
        // The list fragment (37) and list item (38) tags differ only in the word before "_0", and
        // exact equality is enough to keep them apart.
        if ("layout/ark_look_details_list_fragment_0".equals(tag)) {
          return new ArkLookDetailsListFragmentBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_look_details_list_fragment is invalid. Received: ", tag);
        return null;
      }
      case 38: {
        if ("layout/ark_look_details_list_item_0".equals(tag)) {
          return new ArkLookDetailsListItemBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_look_details_list_item is invalid. Received: ", tag);
        return null;
      }
      case 39: {
        if ("layout/ark_main_activity_layout_0".equals(tag)) {
          return new ArkMainActivityLayoutBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_main_activity_layout is invalid. Received: ", tag);
        return null;
      }
      case 40: {
        // Ids 39 to 41 are the three main layouts. Like every case, each builds its binding from
        // the unchanged component and view.
        if ("layout/ark_main_fragment_layout_0".equals(tag)) {
          return new ArkMainFragmentLayoutBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_main_fragment_layout is invalid. Received: ", tag);
        return null;
      }
      case 41: {
        if ("layout/ark_main_top_layout_0".equals(tag)) {
          return new ArkMainTopLayoutBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_main_top_layout is invalid. Received: ", tag);
        return null;
      }
      case 42: {
        if ("layout/ark_my_subscriptions_activity_0".equals(tag)) {
          return new ArkMySubscriptionsActivityBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_my_subscriptions_activity is invalid. Received: ", tag);
        return null;
      }
      case 43: {
        if ("layout/ark_qc_fragment_layout_0".equals(tag)) {
          return new ArkQcFragmentLayoutBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_qc_fragment_layout is invalid. Received: ", tag);
        return null;
      }
      case 44: {
        // Id 44 expects the combined qc_jc item tag, not the qc fragment tag of id 43. Passing id
        // 44 with "layout/ark_qc_fragment_layout_0" reports through invalidTag.
        if ("layout/ark_qc_jc_item_0".equals(tag)) {
          return new ArkQcJcItemBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_qc_jc_item is invalid. Received: ", tag);
        return null;
      }
      case 45: {
        if ("layout/ark_top_icon_item_0".equals(tag)) {
          return new ArkTopIconItemBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_top_icon_item is invalid. Received: ", tag);
        return null;
      }
      case 46: {
        if ("layout/ark_trace_activity_detail_0".equals(tag)) {
          return new ArkTraceActivityDetailBindingImpl(component, view);
        }
        // On a mismatch the message prefix names ark_trace_activity_detail, the layout tied to id
        // 46, whatever the received tag actually names.
        BindingErrors.invalidTag("The tag for ark_trace_activity_detail is invalid. Received: ", tag);
        return null;
      }
      case 47: {
        if ("layout/ark_trace_chart_activity_0".equals(tag)) {
          return new ArkTraceChartActivityBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_trace_chart_activity is invalid. Received: ", tag);
        return null;
      }
      case 48: {
        // Ids 48 to 50 are the last three cases. 50 is the highest id handled, so 51 falls past
        // the switch.
        if ("layout/ark_trade_more_activity_layout_0".equals(tag)) {
          return new ArkTradeMoreActivityLayoutBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_trade_more_activity_layout is invalid. Received: ", tag);
        return null;
      }
      case 49: {
        if ("layout/ark_trade_more_item_0".equals(tag)) {
          return new ArkTradeMoreItemBindingImpl(component, view);
        }
        // As in every case, invalidTag gets this case's own prefix, so the reported layout name
        // comes from the id and not from the received tag.
        BindingErrors.invalidTag("The tag for ark_trade_more_item is invalid. Received: ", tag);
        return null;
      }
      case 50: {
        // For id 50 the tag must be exactly "layout/ark_trade_more_top_item_0".
        // "layout/ark_trade_more_item_0" belongs to id 49 and fails here.
        if ("layout/ark_trade_more_top_item_0".equals(tag)) {
          return new ArkTradeMoreTopItemBindingImpl(component, view);
        }
        BindingErrors.invalidTag("The tag for ark_trade_more_top_item is invalid. Received: ", tag);
        return null;
      }
    }
    // Reached only when no case matched the id, such as internalId 0 or 51. Unlike the
    // tag-mismatch path, nothing is reported here, so an unknown id yields null without a call to
    // invalidTag.
    return null;
  }
}
