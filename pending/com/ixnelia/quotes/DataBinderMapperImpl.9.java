/*
 * Builds a new binding object for a view from a numeric layout id and the view's tag, covering the
 * ids 401 through 450. The single method switches on the id, then compares the tag with the one
 * exact string that belongs to that id. Only when both agree does it construct the matching
 * binding class from the given component and view. A wrong tag goes to
 * DataBindingErrors.reportInvalidTag with a message naming the expected layout. An id outside the
 * range, or an invalid tag whose report returns, ends in null, and no fields are kept, so calls
 * share no state and may come in any order.
 */
package com.ixnelia.quotes;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixnelia.quotes.databinding.StockMainReportMoreHsEnBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreHsIndexBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreHsIndexEnBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreHsetfBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreHsetfEnBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreJnzBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreJnzEnBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreNxBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreNxEnBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreQhBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreQhEnBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreSbBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreSbEnBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreUsBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreUsEnBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreUsIndexBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreUsIndexEnBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreUsOptionBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreUsOptionEnBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreUsetfBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreUsetfEnBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreWolunBindingImpl;
import com.ixnelia.quotes.databinding.StockMainReportMoreWolunEnBindingImpl;
import com.ixnelia.quotes.databinding.StockMainTopPriceLayoutBindingImpl;
import com.ixnelia.quotes.databinding.StockMainTopPriceLayoutEnBindingImpl;
import com.ixnelia.quotes.databinding.StockMainTopTgmDarkLayoutBindingImpl;
import com.ixnelia.quotes.databinding.StockMainTopTwoanpanLayoutBindingImpl;
import com.ixnelia.quotes.databinding.StockNewsFragmentLayoutBindingImpl;
import com.ixnelia.quotes.databinding.StockOptionDoomsdayTipBindingImpl;
import com.ixnelia.quotes.databinding.StockOwnershipCrListTargetViewBindingImpl;
import com.ixnelia.quotes.databinding.StockPopFlagIconLayoutBindingImpl;
import com.ixnelia.quotes.databinding.StockReportFlipperItemCaibaoBindingImpl;
import com.ixnelia.quotes.databinding.StockReportFlipperItemCompanyEventBindingImpl;
import com.ixnelia.quotes.databinding.StockReportFlipperItemQiyehaodongtaiBindingImpl;
import com.ixnelia.quotes.databinding.StockShortSellingChartViewBindingImpl;
import com.ixnelia.quotes.databinding.StockShortSellingDailyActivityBindingImpl;
import com.ixnelia.quotes.databinding.StockShortSellingDailyActivityLandscapeBindingImpl;
import com.ixnelia.quotes.databinding.StockShortSellingDailyHeaderLayoutBindingImpl;
import com.ixnelia.quotes.databinding.StockShortSellingItemItemMoveLayoutBindingImpl;
import com.ixnelia.quotes.databinding.StockTestContributionActivityBindingImpl;
import com.ixnelia.quotes.databinding.StockTipAdapterBindingImpl;
import com.ixnelia.quotes.databinding.StockTrackViewMmBrokerLayoutNewBindingImpl;
import com.ixnelia.quotes.databinding.StockTradeTickSelectPopwinLayoutBindingImpl;
import com.ixnelia.quotes.databinding.StockUsF10CgmxActivityBindingImpl;
import com.ixnelia.quotes.databinding.StockUsF10CgmxBindingImpl;
import com.ixnelia.quotes.databinding.StockUsF10CgmxItemBindingImpl;
import com.ixnelia.quotes.databinding.StockUsF10JgcgActivityBindingImpl;
import com.ixnelia.quotes.databinding.StockUsF10JgcgBindingImpl;
import com.ixnelia.quotes.databinding.StockUsF10YlycBindingImpl;
import com.ixnelia.quotes.databinding.StockZhenguFragmentBindingImpl;
import unnamed.DataBindingErrors;

/**
 * Declares no fields and no constructor of its own, so every instance behaves the same and all the
 * work happens inside createLayoutBinding4; the parent type is DataBinderMapper from the AndroidX
 * data binding library.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Returns a new binding for the view when layoutId is one of 401 to 450 and tag equals the
     * string expected for that id; otherwise it returns null, provided the error report returns.
     * The component and view are passed to the binding constructor unchanged, and each successful
     * call builds a new object, so two calls for the same view yield two distinct bindings. For
     * example, layoutId 424 with tag "layout/stock_main_top_price_layout_0" yields a
     * StockMainTopPriceLayoutBindingImpl.
     */
    public final ViewDataBinding createLayoutBinding4(DataBindingComponent component, View view, int layoutId, Object tag) {
                // Each id selects exactly one case, and each case ends in either a return or a
                // break, so no case falls into the next one. Changing an id here without changing
                // the id the caller sends would route a view to a different case, where its tag
                // would then fail the check.
                switch(layoutId) {
                    // Id 401 expects the tag ending in hs_en_0. No case in this switch accepts a
                    // tag for stock_main_report_more_hs without the _en part, so such a tag ends
                    // in the error report at a matching id or in null at every other id.
                    case 401: {
                        // The literal is the receiver of equals, so a null tag never throws here:
                        // equals returns false and control goes to the error report. A tag that is
                        // not a String is rejected the same way, as is a String that differs in
                        // any character, such as a trailing _1 instead of _0.
                        if ("layout/stock_main_report_more_hs_en_0".equals(tag)) {
                            return new StockMainReportMoreHsEnBindingImpl(component, view);
                        }
                        // Passes the message prefix and the received tag to the error reporter.
                        // The prefix names the layout this id expects, so the report carries both
                        // the expected layout and the actual tag, for example
                        // stock_main_report_more_hs_en together with null.
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_report_more_hs_en is invalid. Received: ", tag);
                        // Breaking out of the switch instead of returning sends this path to the
                        // shared return null at the end of the method, which is reached only if
                        // reportInvalidTag returns normally.
                        break;
                    }
                    // Ids 402 and 403 hold the same layout name with and without _en, and the tag
                    // test keeps them apart. For example, id 402 with tag
                    // "layout/stock_main_report_more_hs_index_en_0" is reported as invalid rather
                    // than being bound with the id-403 class.
                    case 402: {
                        if ("layout/stock_main_report_more_hs_index_0".equals(tag)) {
                            return new StockMainReportMoreHsIndexBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_report_more_hs_index is invalid. Received: ", tag);
                        break;
                    }
                    case 403: {
                        if ("layout/stock_main_report_more_hs_index_en_0".equals(tag)) {
                            return new StockMainReportMoreHsIndexEnBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_report_more_hs_index_en is invalid. Received: ", tag);
                        break;
                    }
                    // Id 404 pairs with 405 in the same way: stock_main_report_more_hsetf sits at
                    // 404 and its _en form at 405, each with its own binding class.
                    case 404: {
                        if ("layout/stock_main_report_more_hsetf_0".equals(tag)) {
                            return new StockMainReportMoreHsetfBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_report_more_hsetf is invalid. Received: ", tag);
                        break;
                    }
                    case 405: {
                        if ("layout/stock_main_report_more_hsetf_en_0".equals(tag)) {
                            return new StockMainReportMoreHsetfEnBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_report_more_hsetf_en is invalid. Received: ", tag);
                        break;
                    }
                    // The cases from here through 423 keep the pattern of a base layout on an even
                    // id and its _en form on the next odd id. So 406/407, 408/409 and onward each
                    // come as such a pair, ending with wolun at 422 and 423.
                    case 406: {
                        if ("layout/stock_main_report_more_jnz_0".equals(tag)) {
                            return new StockMainReportMoreJnzBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_report_more_jnz is invalid. Received: ", tag);
                        break;
                    }
                    case 407: {
                        if ("layout/stock_main_report_more_jnz_en_0".equals(tag)) {
                            return new StockMainReportMoreJnzEnBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_report_more_jnz_en is invalid. Received: ", tag);
                        break;
                    }
                    case 408: {
                        if ("layout/stock_main_report_more_nx_0".equals(tag)) {
                            return new StockMainReportMoreNxBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_report_more_nx is invalid. Received: ", tag);
                        break;
                    }
                    case 409: {
                        if ("layout/stock_main_report_more_nx_en_0".equals(tag)) {
                            return new StockMainReportMoreNxEnBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_report_more_nx_en is invalid. Received: ", tag);
                        break;
                    }
                    case 410: {
                        if ("layout/stock_main_report_more_qh_0".equals(tag)) {
                            return new StockMainReportMoreQhBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_report_more_qh is invalid. Received: ", tag);
                        break;
                    }
                    case 411: {
                        if ("layout/stock_main_report_more_qh_en_0".equals(tag)) {
                            return new StockMainReportMoreQhEnBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_report_more_qh_en is invalid. Received: ", tag);
                        break;
                    }
                    // The tag literal, the message text and the constructed class for id 412 must
                    // change together if the layout name changes. This case compares only the
                    // literal, so a stale literal would reject every view of the renamed layout.
                    case 412: {
                        if ("layout/stock_main_report_more_sb_0".equals(tag)) {
                            return new StockMainReportMoreSbBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_report_more_sb is invalid. Received: ", tag);
                        break;
                    }
                    case 413: {
                        if ("layout/stock_main_report_more_sb_en_0".equals(tag)) {
                            return new StockMainReportMoreSbEnBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_report_more_sb_en is invalid. Received: ", tag);
                        break;
                    }
                    case 414: {
                        if ("layout/stock_main_report_more_us_0".equals(tag)) {
                            return new StockMainReportMoreUsBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_report_more_us is invalid. Received: ", tag);
                        break;
                    }
                    case 415: {
                        if ("layout/stock_main_report_more_us_en_0".equals(tag)) {
                            return new StockMainReportMoreUsEnBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_report_more_us_en is invalid. Received: ", tag);
                        break;
                    }
                    // Ids 414 to 417 split us, us_en, us_index and us_index_en into four cases,
                    // and the whole tag must match, not just its start. So
                    // "layout/stock_main_report_more_us_0" passes only at 414, even though the
                    // us_index tags begin with the same text.
                    case 416: {
                        if ("layout/stock_main_report_more_us_index_0".equals(tag)) {
                            return new StockMainReportMoreUsIndexBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_report_more_us_index is invalid. Received: ", tag);
                        break;
                    }
                    case 417: {
                        if ("layout/stock_main_report_more_us_index_en_0".equals(tag)) {
                            return new StockMainReportMoreUsIndexEnBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_report_more_us_index_en is invalid. Received: ", tag);
                        break;
                    }
                    // Id 418 binds the us_option layout. As in every case, the view itself is
                    // never inspected here; only the separate tag argument decides whether the
                    // binding is built.
                    case 418: {
                        if ("layout/stock_main_report_more_us_option_0".equals(tag)) {
                            return new StockMainReportMoreUsOptionBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_report_more_us_option is invalid. Received: ", tag);
                        break;
                    }
                    case 419: {
                        if ("layout/stock_main_report_more_us_option_en_0".equals(tag)) {
                            return new StockMainReportMoreUsOptionEnBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_report_more_us_option_en is invalid. Received: ", tag);
                        break;
                    }
                    case 420: {
                        if ("layout/stock_main_report_more_usetf_0".equals(tag)) {
                            return new StockMainReportMoreUsetfBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_report_more_usetf is invalid. Received: ", tag);
                        break;
                    }
                    case 421: {
                        if ("layout/stock_main_report_more_usetf_en_0".equals(tag)) {
                            return new StockMainReportMoreUsetfEnBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_report_more_usetf_en is invalid. Received: ", tag);
                        break;
                    }
                    case 422: {
                        if ("layout/stock_main_report_more_wolun_0".equals(tag)) {
                            return new StockMainReportMoreWolunBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_report_more_wolun is invalid. Received: ", tag);
                        break;
                    }
                    case 423: {
                        if ("layout/stock_main_report_more_wolun_en_0".equals(tag)) {
                            return new StockMainReportMoreWolunEnBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_report_more_wolun_en is invalid. Received: ", tag);
                        break;
                    }
                    // Ids 424 and 425 are the last base and _en pair in this switch. From 426 on,
                    // each layout name appears once with no _en partner.
                    case 424: {
                        if ("layout/stock_main_top_price_layout_0".equals(tag)) {
                            return new StockMainTopPriceLayoutBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_top_price_layout is invalid. Received: ", tag);
                        break;
                    }
                    case 425: {
                        if ("layout/stock_main_top_price_layout_en_0".equals(tag)) {
                            return new StockMainTopPriceLayoutEnBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_top_price_layout_en is invalid. Received: ", tag);
                        break;
                    }
                    case 426: {
                        if ("layout/stock_main_top_tgm_dark_layout_0".equals(tag)) {
                            return new StockMainTopTgmDarkLayoutBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_top_tgm_dark_layout is invalid. Received: ", tag);
                        break;
                    }
                    case 427: {
                        if ("layout/stock_main_top_twoanpan_layout_0".equals(tag)) {
                            return new StockMainTopTwoanpanLayoutBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_main_top_twoanpan_layout is invalid. Received: ", tag);
                        break;
                    }
                    case 428: {
                        if ("layout/stock_news_fragment_layout_0".equals(tag)) {
                            return new StockNewsFragmentLayoutBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_news_fragment_layout is invalid. Received: ", tag);
                        break;
                    }
                    case 429: {
                        if ("layout/stock_option_doomsday_tip_0".equals(tag)) {
                            return new StockOptionDoomsdayTipBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_option_doomsday_tip is invalid. Received: ", tag);
                        break;
                    }
                    case 430: {
                        if ("layout/stock_ownership_cr_list_target_view_0".equals(tag)) {
                            return new StockOwnershipCrListTargetViewBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_ownership_cr_list_target_view is invalid. Received: ", tag);
                        break;
                    }
                    case 431: {
                        if ("layout/stock_pop_flag_icon_layout_0".equals(tag)) {
                            return new StockPopFlagIconLayoutBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_pop_flag_icon_layout is invalid. Received: ", tag);
                        break;
                    }
                    // Ids 432 to 434 cover three stock_report_flipper_item layouts, each with its
                    // own tag and class. A flipper item view is bound only when its tag names its
                    // own variant exactly.
                    case 432: {
                        if ("layout/stock_report_flipper_item_caibao_0".equals(tag)) {
                            return new StockReportFlipperItemCaibaoBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_report_flipper_item_caibao is invalid. Received: ", tag);
                        break;
                    }
                    case 433: {
                        if ("layout/stock_report_flipper_item_company_event_0".equals(tag)) {
                            return new StockReportFlipperItemCompanyEventBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_report_flipper_item_company_event is invalid. Received: ", tag);
                        break;
                    }
                    case 434: {
                        if ("layout/stock_report_flipper_item_qiyehaodongtai_0".equals(tag)) {
                            return new StockReportFlipperItemQiyehaodongtaiBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_report_flipper_item_qiyehaodongtai is invalid. Received: ", tag);
                        break;
                    }
                    case 435: {
                        if ("layout/stock_short_selling_chart_view_0".equals(tag)) {
                            return new StockShortSellingChartViewBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_short_selling_chart_view is invalid. Received: ", tag);
                        break;
                    }
                    // Ids 436 and 437 are separate layouts whose names differ only by the
                    // _landscape ending, so the tag alone decides which class is built. A
                    // landscape tag sent with id 436 is reported as invalid.
                    case 436: {
                        if ("layout/stock_short_selling_daily_activity_0".equals(tag)) {
                            return new StockShortSellingDailyActivityBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_short_selling_daily_activity is invalid. Received: ", tag);
                        break;
                    }
                    case 437: {
                        if ("layout/stock_short_selling_daily_activity_landscape_0".equals(tag)) {
                            return new StockShortSellingDailyActivityLandscapeBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_short_selling_daily_activity_landscape is invalid. Received: ", tag);
                        break;
                    }
                    case 438: {
                        if ("layout/stock_short_selling_daily_header_layout_0".equals(tag)) {
                            return new StockShortSellingDailyHeaderLayoutBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_short_selling_daily_header_layout is invalid. Received: ", tag);
                        break;
                    }
                    // The tag text repeats item_item exactly as written, so a tag with a single
                    // item would fail this comparison.
                    case 439: {
                        if ("layout/stock_short_selling_item_item_move_layout_0".equals(tag)) {
                            return new StockShortSellingItemItemMoveLayoutBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_short_selling_item_item_move_layout is invalid. Received: ", tag);
                        break;
                    }
                    case 440: {
                        if ("layout/stock_test_contribution_activity_0".equals(tag)) {
                            return new StockTestContributionActivityBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_test_contribution_activity is invalid. Received: ", tag);
                        break;
                    }
                    case 441: {
                        if ("layout/stock_tip_adapter_0".equals(tag)) {
                            return new StockTipAdapterBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_tip_adapter is invalid. Received: ", tag);
                        break;
                    }
                    case 442: {
                        if ("layout/stock_track_view_mm_broker_layout_new_0".equals(tag)) {
                            return new StockTrackViewMmBrokerLayoutNewBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_track_view_mm_broker_layout_new is invalid. Received: ", tag);
                        break;
                    }
                    case 443: {
                        if ("layout/stock_trade_tick_select_popwin_layout_0".equals(tag)) {
                            return new StockTradeTickSelectPopwinLayoutBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_trade_tick_select_popwin_layout is invalid. Received: ", tag);
                        break;
                    }
                    // Ids 444 to 446 ascend in the same order as the layout names sort, so
                    // stock_us_f10_cgmx at 444 comes before cgmx_activity at 445. The imports list
                    // these two classes the other way round.
                    case 444: {
                        if ("layout/stock_us_f10_cgmx_0".equals(tag)) {
                            return new StockUsF10CgmxBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_us_f10_cgmx is invalid. Received: ", tag);
                        break;
                    }
                    case 445: {
                        if ("layout/stock_us_f10_cgmx_activity_0".equals(tag)) {
                            return new StockUsF10CgmxActivityBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_us_f10_cgmx_activity is invalid. Received: ", tag);
                        break;
                    }
                    case 446: {
                        if ("layout/stock_us_f10_cgmx_item_0".equals(tag)) {
                            return new StockUsF10CgmxItemBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_us_f10_cgmx_item is invalid. Received: ", tag);
                        break;
                    }
                    case 447: {
                        if ("layout/stock_us_f10_jgcg_0".equals(tag)) {
                            return new StockUsF10JgcgBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_us_f10_jgcg is invalid. Received: ", tag);
                        break;
                    }
                    // Id 448 binds stock_us_f10_jgcg_activity, while its base layout
                    // stock_us_f10_jgcg sits at 447. Swapping the two ids in a caller would make
                    // both lookups fail the tag test.
                    case 448: {
                        if ("layout/stock_us_f10_jgcg_activity_0".equals(tag)) {
                            return new StockUsF10JgcgActivityBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_us_f10_jgcg_activity is invalid. Received: ", tag);
                        break;
                    }
                    case 449: {
                        if ("layout/stock_us_f10_ylyc_0".equals(tag)) {
                            return new StockUsF10YlycBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_us_f10_ylyc is invalid. Received: ", tag);
                        break;
                    }
                    // Id 450 is the highest id this switch handles. Id 451, or any id below 401,
                    // matches no case and goes straight to return null without any error report.
                    case 450: {
                        if ("layout/stock_zhengu_fragment_0".equals(tag)) {
                            return new StockZhenguFragmentBindingImpl(component, view);
                        }
                        DataBindingErrors.reportInvalidTag("The tag for stock_zhengu_fragment is invalid. Received: ", tag);
                        break;
                    }
                }
        // Reached either for an unknown id, with no report at all, or after an invalid-tag report
        // that returned. Callers cannot tell these two null outcomes apart from the return value
        // alone; for example, id 500 and id 401 with tag null both give null here.
        return null;
    }

}
