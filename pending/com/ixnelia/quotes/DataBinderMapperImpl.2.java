/*
 * Turns a root view into the binding object for its layout, for layout ids 51 through 100.
 * createBinding switches on the integer layout id. It then checks that the view's tag equals the
 * string expected for that id, in the form layout/<layout name>_0. Only on a match does it
 * construct the matching BindingImpl from the given DataBindingComponent and view. A tag that does
 * not match is passed, with a message naming the layout, to unnamed.TagErrors.invalidTag, and null
 * is returned if that call returns. The class reads no fields, so calls need no particular order.
 */
package com.ixnelia.quotes;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixnelia.quotes.databinding.BrokerSeatFragmentTrackingBindingImpl;
import com.ixnelia.quotes.databinding.BrokertypePopwindBindingImpl;
import com.ixnelia.quotes.databinding.CbbcActivityLayoutBindingImpl;
import com.ixnelia.quotes.databinding.CbbcDataBindingLayoutBindingImpl;
import com.ixnelia.quotes.databinding.CbbcHeadMoveLayoutBindingImpl;
import com.ixnelia.quotes.databinding.CbbcItemLayoutBindingImpl;
import com.ixnelia.quotes.databinding.CbbcItemMoveLayoutBindingImpl;
import com.ixnelia.quotes.databinding.ColorBlockDatePopWindowBindingImpl;
import com.ixnelia.quotes.databinding.CryptoEftAnalysisFragmentBindingImpl;
import com.ixnelia.quotes.databinding.CryptoEftDiscountAnalysisFragmentBindingImpl;
import com.ixnelia.quotes.databinding.CryptoEtfAcitivityAnalysisDetailBindingImpl;
import com.ixnelia.quotes.databinding.CryptoEtfBrokerRankFragmentLayoutBindingImpl;
import com.ixnelia.quotes.databinding.CryptoEtfBrokerRankListActivityLayoutBindingImpl;
import com.ixnelia.quotes.databinding.CryptoEtfFragmentLayoutBindingImpl;
import com.ixnelia.quotes.databinding.CryptoEtfFuturesFragmentLayoutBindingImpl;
import com.ixnelia.quotes.databinding.CryptoEtfHoldChangeFragmentBindingImpl;
import com.ixnelia.quotes.databinding.CryptoEtfMainActivityLayoutBindingImpl;
import com.ixnelia.quotes.databinding.CryptoEtfPositionChangeActivityLayoutBindingImpl;
import com.ixnelia.quotes.databinding.CryptoEtfRiseFallFragmentLayoutBindingImpl;
import com.ixnelia.quotes.databinding.CryptoEtfSpotFragmentLayoutBindingImpl;
import com.ixnelia.quotes.databinding.CryptoEtfTopInfoFragmentLayoutBindingImpl;
import com.ixnelia.quotes.databinding.F13ChangeFragmentLayoutBindingImpl;
import com.ixnelia.quotes.databinding.F13ChangeItemBindingImpl;
import com.ixnelia.quotes.databinding.F13ColorBlockLayoutBindingImpl;
import com.ixnelia.quotes.databinding.F13HoldChangeDetail1BindingImpl;
import com.ixnelia.quotes.databinding.F13HoldChangeDetailItem1BindingImpl;
import com.ixnelia.quotes.databinding.F13HoldFragmentLayoutBindingImpl;
import com.ixnelia.quotes.databinding.F13HoldItem1BindingImpl;
import com.ixnelia.quotes.databinding.F13JcFragmentLayoutBindingImpl;
import com.ixnelia.quotes.databinding.F13MainActivityLayoutBindingImpl;
import com.ixnelia.quotes.databinding.F13MainFragmentLayoutBindingImpl;
import com.ixnelia.quotes.databinding.F13QcFragmentLayoutBindingImpl;
import com.ixnelia.quotes.databinding.FragmentBrokerStockChangeBindingImpl;
import com.ixnelia.quotes.databinding.FragmentBrokerStockChangeShareBgBindingImpl;
import com.ixnelia.quotes.databinding.FragmentCallInCallOutHistoryBindingImpl;
import com.ixnelia.quotes.databinding.FragmentCallInCallOutLatencyBindingImpl;
import com.ixnelia.quotes.databinding.FragmentCallInCallOutNowBindingImpl;
import com.ixnelia.quotes.databinding.FragmentOptionRankBindingImpl;
import com.ixnelia.quotes.databinding.FragmentOptionStockRankBindingImpl;
import com.ixnelia.quotes.databinding.FragmentStockAnalysisArkBindingImpl;
import com.ixnelia.quotes.databinding.FragmentStockAnalysisCryptoetfBindingImpl;
import com.ixnelia.quotes.databinding.FragmentStockAnalysisGanggutongBindingImpl;
import com.ixnelia.quotes.databinding.FragmentStockAnalysisGksjBindingImpl;
import com.ixnelia.quotes.databinding.FragmentStockAnalysisJgzzBindingImpl;
import com.ixnelia.quotes.databinding.FragmentStockAnalysisNetflowmoneyBindingImpl;
import com.ixnelia.quotes.databinding.FragmentStockAnalysisOwnershipCrBindingImpl;
import com.ixnelia.quotes.databinding.FragmentStockAnalysisWebBindingImpl;
import com.ixnelia.quotes.databinding.FragmentStockAnalysisZhonggangtongBindingImpl;
import com.ixnelia.quotes.databinding.FragmentStockOptionBindingImpl;
import com.ixnelia.quotes.databinding.FragmentTradedetailandrestoreBindingImpl;

/**
 * Declares no fields, and its lookup is a private final method, so it can be called only from
 * inside this class and cannot be overridden.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * component and view go unchanged into the chosen binding constructor, layoutId picks the case,
   * and tag must equal that case's expected string. Every path other than a match ends in null, so
   * callers must check the result. Example: layoutId 53 with tag "layout/cbbc_activity_layout_0"
   * returns a new CbbcActivityLayoutBindingImpl. The same id with a null tag goes through the
   * invalid-tag call and returns null.
   */
  private final ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Case labels run without gaps from 51 to 100, with one layout per id. Each case block ends in
    // a return, so no case falls through into the next even though there are no break statements.
    switch(layoutId) {
        case 51: {
          // The literal is the receiver of equals, so a null tag compares false instead of
          // throwing a NullPointerException. The match is exact and case-sensitive.
          if ("layout/broker_seat_fragment_tracking_0".equals(tag)) {
            return new BrokerSeatFragmentTrackingBindingImpl(component, view);
          }
          // The message names the layout without the layout/ prefix or the _0 suffix. The received
          // tag is passed as a separate argument, so the report can show what was actually found.
          unnamed.TagErrors.invalidTag("The tag for broker_seat_fragment_tracking is invalid. Received: ", tag);
          // Reached only if invalidTag returns normally; the caller then gets null rather than a
          // binding built on a view whose tag does not match.
          return null;
        }
        // Id 52 works the same way: only "layout/brokertype_popwind_0" builds a
        // BrokertypePopwindBindingImpl. A tag meant for another id, such as
        // "layout/broker_seat_fragment_tracking_0", is rejected here.
        case 52: {
          if ("layout/brokertype_popwind_0".equals(tag)) {
            return new BrokertypePopwindBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for brokertype_popwind is invalid. Received: ", tag);
          return null;
        }
        case 53: {
          if ("layout/cbbc_activity_layout_0".equals(tag)) {
            return new CbbcActivityLayoutBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for cbbc_activity_layout is invalid. Received: ", tag);
          return null;
        }
        // Both the id and the tag must point at the same layout. Id 54 with the tag that id 53
        // expects reaches invalidTag with the cbbc_data_binding_layout message.
        case 54: {
          if ("layout/cbbc_data_binding_layout_0".equals(tag)) {
            return new CbbcDataBindingLayoutBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for cbbc_data_binding_layout is invalid. Received: ", tag);
          return null;
        }
        case 55: {
          if ("layout/cbbc_head_move_layout_0".equals(tag)) {
            return new CbbcHeadMoveLayoutBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for cbbc_head_move_layout is invalid. Received: ", tag);
          return null;
        }
        // Because the match is exact, "layout/cbbc_item_layout_1" under id 56 fails the check and
        // reaches the invalid-tag path; only the _0 form is accepted.
        case 56: {
          if ("layout/cbbc_item_layout_0".equals(tag)) {
            return new CbbcItemLayoutBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for cbbc_item_layout is invalid. Received: ", tag);
          return null;
        }
        // The tag for id 57 starts with the same "layout/cbbc_item" text as the tag for id 56.
        // Since equals compares whole strings, a cbbc_item_layout tag passed with id 57 is still
        // rejected.
        case 57: {
          if ("layout/cbbc_item_move_layout_0".equals(tag)) {
            return new CbbcItemMoveLayoutBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for cbbc_item_move_layout is invalid. Received: ", tag);
          return null;
        }
        case 58: {
          if ("layout/color_block_date_pop_window_0".equals(tag)) {
            return new ColorBlockDatePopWindowBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for color_block_date_pop_window is invalid. Received: ", tag);
          return null;
        }
        // The literal and the message in a case name the same layout, so renaming a layout means
        // updating both lines of its case to keep them in step.
        case 59: {
          if ("layout/crypto_eft_analysis_fragment_0".equals(tag)) {
            return new CryptoEftAnalysisFragmentBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for crypto_eft_analysis_fragment is invalid. Received: ", tag);
          return null;
        }
        case 60: {
          if ("layout/crypto_eft_discount_analysis_fragment_0".equals(tag)) {
            return new CryptoEftDiscountAnalysisFragmentBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for crypto_eft_discount_analysis_fragment is invalid. Received: ", tag);
          return null;
        }
        // A matching call constructs a new binding object every time, and nothing is cached
        // between calls. Two calls for the same view and id therefore return two distinct
        // instances.
        case 61: {
          if ("layout/crypto_etf_acitivity_analysis_detail_0".equals(tag)) {
            return new CryptoEtfAcitivityAnalysisDetailBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for crypto_etf_acitivity_analysis_detail is invalid. Received: ", tag);
          return null;
        }
        case 62: {
          if ("layout/crypto_etf_broker_rank_fragment_layout_0".equals(tag)) {
            return new CryptoEtfBrokerRankFragmentLayoutBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for crypto_etf_broker_rank_fragment_layout is invalid. Received: ", tag);
          return null;
        }
        // As in every case, component is forwarded to the constructor without being inspected
        // here, so a null component reaches the binding unchanged.
        case 63: {
          if ("layout/crypto_etf_broker_rank_list_activity_layout_0".equals(tag)) {
            return new CryptoEtfBrokerRankListActivityLayoutBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for crypto_etf_broker_rank_list_activity_layout is invalid. Received: ", tag);
          return null;
        }
        case 64: {
          if ("layout/crypto_etf_fragment_layout_0".equals(tag)) {
            return new CryptoEtfFragmentLayoutBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for crypto_etf_fragment_layout is invalid. Received: ", tag);
          return null;
        }
        // The method reads no fields, so which branch runs depends only on the layoutId and tag
        // arguments.
        case 65: {
          if ("layout/crypto_etf_futures_fragment_layout_0".equals(tag)) {
            return new CryptoEtfFuturesFragmentLayoutBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for crypto_etf_futures_fragment_layout is invalid. Received: ", tag);
          return null;
        }
        case 66: {
          if ("layout/crypto_etf_hold_change_fragment_0".equals(tag)) {
            return new CryptoEtfHoldChangeFragmentBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for crypto_etf_hold_change_fragment is invalid. Received: ", tag);
          return null;
        }
        // Trace: id 67 with tag "layout/crypto_etf_main_activity_layout_0" passes the equals check
        // and returns a new CryptoEtfMainActivityLayoutBindingImpl(component, view).
        case 67: {
          if ("layout/crypto_etf_main_activity_layout_0".equals(tag)) {
            return new CryptoEtfMainActivityLayoutBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for crypto_etf_main_activity_layout is invalid. Received: ", tag);
          return null;
        }
        case 68: {
          if ("layout/crypto_etf_position_change_activity_layout_0".equals(tag)) {
            return new CryptoEtfPositionChangeActivityLayoutBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for crypto_etf_position_change_activity_layout is invalid. Received: ", tag);
          return null;
        }
        // Once checked, the tag is not forwarded; only component and view reach the binding
        // constructor.
        case 69: {
          if ("layout/crypto_etf_rise_fall_fragment_layout_0".equals(tag)) {
            return new CryptoEtfRiseFallFragmentLayoutBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for crypto_etf_rise_fall_fragment_layout is invalid. Received: ", tag);
          return null;
        }
        case 70: {
          if ("layout/crypto_etf_spot_fragment_layout_0".equals(tag)) {
            return new CryptoEtfSpotFragmentLayoutBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for crypto_etf_spot_fragment_layout is invalid. Received: ", tag);
          return null;
        }
        // If invalidTag throws, the return null after it is never reached, and the exception
        // propagates to whoever called createBinding.
        case 71: {
          if ("layout/crypto_etf_top_info_fragment_layout_0".equals(tag)) {
            return new CryptoEtfTopInfoFragmentLayoutBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for crypto_etf_top_info_fragment_layout is invalid. Received: ", tag);
          return null;
        }
        // Each id maps to exactly one layout; Java rejects duplicate case labels at compile time,
        // so two layouts cannot share an id in this switch.
        case 72: {
          if ("layout/f13_change_fragment_layout_0".equals(tag)) {
            return new F13ChangeFragmentLayoutBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for f13_change_fragment_layout is invalid. Received: ", tag);
          return null;
        }
        case 73: {
          if ("layout/f13_change_item_0".equals(tag)) {
            return new F13ChangeItemBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for f13_change_item is invalid. Received: ", tag);
          return null;
        }
        case 74: {
          if ("layout/f13_color_block_layout_0".equals(tag)) {
            return new F13ColorBlockLayoutBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for f13_color_block_layout is invalid. Received: ", tag);
          return null;
        }
        // Digits inside the layout name are part of the name and distinct from the trailing _0.
        // The tag expected for id 75 is therefore "layout/f13_hold_change_detail1_0".
        case 75: {
          if ("layout/f13_hold_change_detail1_0".equals(tag)) {
            return new F13HoldChangeDetail1BindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for f13_hold_change_detail1 is invalid. Received: ", tag);
          return null;
        }
        case 76: {
          if ("layout/f13_hold_change_detail_item1_0".equals(tag)) {
            return new F13HoldChangeDetailItem1BindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for f13_hold_change_detail_item1 is invalid. Received: ", tag);
          return null;
        }
        case 77: {
          if ("layout/f13_hold_fragment_layout_0".equals(tag)) {
            return new F13HoldFragmentLayoutBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for f13_hold_fragment_layout is invalid. Received: ", tag);
          return null;
        }
        // Likewise, id 78 expects "layout/f13_hold_item1_0". "layout/f13_hold_item_0" would not
        // match and goes to the invalid-tag path.
        case 78: {
          if ("layout/f13_hold_item1_0".equals(tag)) {
            return new F13HoldItem1BindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for f13_hold_item1 is invalid. Received: ", tag);
          return null;
        }
        case 79: {
          if ("layout/f13_jc_fragment_layout_0".equals(tag)) {
            return new F13JcFragmentLayoutBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for f13_jc_fragment_layout is invalid. Received: ", tag);
          return null;
        }
        // Trace of a mismatch: id 80 with tag "layout/f13_main_fragment_layout_0", which id 81
        // expects, fails the check. invalidTag then receives the f13_main_activity_layout message
        // plus that tag, and null follows.
        case 80: {
          if ("layout/f13_main_activity_layout_0".equals(tag)) {
            return new F13MainActivityLayoutBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for f13_main_activity_layout is invalid. Received: ", tag);
          return null;
        }
        case 81: {
          if ("layout/f13_main_fragment_layout_0".equals(tag)) {
            return new F13MainFragmentLayoutBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for f13_main_fragment_layout is invalid. Received: ", tag);
          return null;
        }
        case 82: {
          if ("layout/f13_qc_fragment_layout_0".equals(tag)) {
            return new F13QcFragmentLayoutBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for f13_qc_fragment_layout is invalid. Received: ", tag);
          return null;
        }
        // The name expected for id 84 extends the name for id 83. Because the check is equals
        // rather than a prefix test, "layout/fragment_broker_stock_change_share_bg_0" under id 83
        // is rejected.
        case 83: {
          if ("layout/fragment_broker_stock_change_0".equals(tag)) {
            return new FragmentBrokerStockChangeBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for fragment_broker_stock_change is invalid. Received: ", tag);
          return null;
        }
        case 84: {
          if ("layout/fragment_broker_stock_change_share_bg_0".equals(tag)) {
            return new FragmentBrokerStockChangeShareBgBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for fragment_broker_stock_change_share_bg is invalid. Received: ", tag);
          return null;
        }
        // A String tag with the same characters but a different object identity still matches,
        // because equals compares contents rather than references.
        case 85: {
          if ("layout/fragment_call_in_call_out_history_0".equals(tag)) {
            return new FragmentCallInCallOutHistoryBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for fragment_call_in_call_out_history is invalid. Received: ", tag);
          return null;
        }
        case 86: {
          if ("layout/fragment_call_in_call_out_latency_0".equals(tag)) {
            return new FragmentCallInCallOutLatencyBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for fragment_call_in_call_out_latency is invalid. Received: ", tag);
          return null;
        }
        case 87: {
          if ("layout/fragment_call_in_call_out_now_0".equals(tag)) {
            return new FragmentCallInCallOutNowBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for fragment_call_in_call_out_now is invalid. Received: ", tag);
          return null;
        }
        // Case matters: "layout/Fragment_option_rank_0" would not match id 88 and would go to
        // invalidTag.
        case 88: {
          if ("layout/fragment_option_rank_0".equals(tag)) {
            return new FragmentOptionRankBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for fragment_option_rank is invalid. Received: ", tag);
          return null;
        }
        case 89: {
          if ("layout/fragment_option_stock_rank_0".equals(tag)) {
            return new FragmentOptionStockRankBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for fragment_option_stock_rank is invalid. Received: ", tag);
          return null;
        }
        case 90: {
          if ("layout/fragment_stock_analysis_ark_0".equals(tag)) {
            return new FragmentStockAnalysisArkBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for fragment_stock_analysis_ark is invalid. Received: ", tag);
          return null;
        }
        // No string is concatenated in this method; the message prefix and the tag are passed as
        // separate arguments, so a matching call builds no message at all.
        case 91: {
          if ("layout/fragment_stock_analysis_cryptoetf_0".equals(tag)) {
            return new FragmentStockAnalysisCryptoetfBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for fragment_stock_analysis_cryptoetf is invalid. Received: ", tag);
          return null;
        }
        case 92: {
          if ("layout/fragment_stock_analysis_ganggutong_0".equals(tag)) {
            return new FragmentStockAnalysisGanggutongBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for fragment_stock_analysis_ganggutong is invalid. Received: ", tag);
          return null;
        }
        case 93: {
          if ("layout/fragment_stock_analysis_gksj_0".equals(tag)) {
            return new FragmentStockAnalysisGksjBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for fragment_stock_analysis_gksj is invalid. Received: ", tag);
          return null;
        }
        case 94: {
          if ("layout/fragment_stock_analysis_jgzz_0".equals(tag)) {
            return new FragmentStockAnalysisJgzzBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for fragment_stock_analysis_jgzz is invalid. Received: ", tag);
          return null;
        }
        // tag is typed Object, so a non-String value such as an Integer never equals the literal
        // and takes the invalid-tag path.
        case 95: {
          if ("layout/fragment_stock_analysis_netflowmoney_0".equals(tag)) {
            return new FragmentStockAnalysisNetflowmoneyBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for fragment_stock_analysis_netflowmoney is invalid. Received: ", tag);
          return null;
        }
        case 96: {
          if ("layout/fragment_stock_analysis_ownership_cr_0".equals(tag)) {
            return new FragmentStockAnalysisOwnershipCrBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for fragment_stock_analysis_ownership_cr is invalid. Received: ", tag);
          return null;
        }
        // Trace: id 97 with tag "layout/fragment_stock_analysis_web_0" returns a new
        // FragmentStockAnalysisWebBindingImpl. Any other tag for id 97, null included, ends in
        // null.
        case 97: {
          if ("layout/fragment_stock_analysis_web_0".equals(tag)) {
            return new FragmentStockAnalysisWebBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for fragment_stock_analysis_web is invalid. Received: ", tag);
          return null;
        }
        case 98: {
          if ("layout/fragment_stock_analysis_zhonggangtong_0".equals(tag)) {
            return new FragmentStockAnalysisZhonggangtongBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for fragment_stock_analysis_zhonggangtong is invalid. Received: ", tag);
          return null;
        }
        case 99: {
          if ("layout/fragment_stock_option_0".equals(tag)) {
            return new FragmentStockOptionBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for fragment_stock_option is invalid. Received: ", tag);
          return null;
        }
        // Id 100 is the highest handled. Any larger id, such as 101, matches no case and reaches
        // the final return null.
        case 100: {
          if ("layout/fragment_tradedetailandrestore_0".equals(tag)) {
            return new FragmentTradedetailandrestoreBindingImpl(component, view);
          }
          unnamed.TagErrors.invalidTag("The tag for fragment_tradedetailandrestore is invalid. Received: ", tag);
          return null;
        }
    }
    // Reached for ids with no case, such as 50 or 101. Unlike a tag mismatch, this path makes no
    // invalidTag call, so an unknown id yields null with no report.
    return null;
  }

}
