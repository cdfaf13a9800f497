/*
 * Maps a numeric layout id and the tag on an inflated root view to a new binding object for fifty
 * market layouts, ids 201 through 250. The single method switches on the id and checks that the
 * tag is exactly the string expected for that layout. Only then does it build the binding over the
 * given view and component. A tag that does not match is passed to BindingErrors.invalidTag with a
 * message naming the layout, and the method returns null if that call returns. Ids outside 201 to
 * 250 match no case and also give null, and no state is kept between calls, so calls can come in
 * any order.
 */
package com.ixnelia.quotes;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixnelia.quotes.databinding.MarketHoldItemBindingImpl;
import com.ixnelia.quotes.databinding.MarketHoldLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketHsLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketHsMoreActivityBindingImpl;
import com.ixnelia.quotes.databinding.MarketIncludeStockTitleLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketIndustryDetailLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketIndustryGridChartLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketIndustryViewHolderLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketItemF10StockNewsBindingImpl;
import com.ixnelia.quotes.databinding.MarketItemHotPlateMoreBindingImpl;
import com.ixnelia.quotes.databinding.MarketItemStockIndexMemberContributeRankBindingImpl;
import com.ixnelia.quotes.databinding.MarketItemStockIndexShusMemberContributeRankBindingImpl;
import com.ixnelia.quotes.databinding.MarketItemStockNoticeBindingImpl;
import com.ixnelia.quotes.databinding.MarketItemUsAllEtfViewBindingImpl;
import com.ixnelia.quotes.databinding.MarketListHeadEtfBindingImpl;
import com.ixnelia.quotes.databinding.MarketListOptionFragmentBindingImpl;
import com.ixnelia.quotes.databinding.MarketMoneyChartItemBindingImpl;
import com.ixnelia.quotes.databinding.MarketMoneyFlowActivityBindingImpl;
import com.ixnelia.quotes.databinding.MarketMoneyFlowItemBindingImpl;
import com.ixnelia.quotes.databinding.MarketMoneyFlowLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketNorthsouthActivityHoldPositionBindingImpl;
import com.ixnelia.quotes.databinding.MarketNorthsouthFragmentHoldPositionBindingImpl;
import com.ixnelia.quotes.databinding.MarketNorthsouthIncludePositionHeaderBindingImpl;
import com.ixnelia.quotes.databinding.MarketNorthsouthItemPositionDetailBindingImpl;
import com.ixnelia.quotes.databinding.MarketShzpRankAdapterBindingImpl;
import com.ixnelia.quotes.databinding.MarketShzpRankFragmentBindingImpl;
import com.ixnelia.quotes.databinding.MarketShzpRankItemBindingImpl;
import com.ixnelia.quotes.databinding.MarketShzpRankItemScrollBindingImpl;
import com.ixnelia.quotes.databinding.MarketShzpRankScrollFragmentBindingImpl;
import com.ixnelia.quotes.databinding.MarketShzpRankStockHeaderViewBindingImpl;
import com.ixnelia.quotes.databinding.MarketShzpRankStockListViewBindingImpl;
import com.ixnelia.quotes.databinding.MarketStockBottomLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketStockBriefBlockItemBindingImpl;
import com.ixnelia.quotes.databinding.MarketStockBrokersBottomLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketStockFutureLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketStockNewRankActivityBindingImpl;
import com.ixnelia.quotes.databinding.MarketStockNewRankItemBindingImpl;
import com.ixnelia.quotes.databinding.MarketStockNewRankMoreItemBindingImpl;
import com.ixnelia.quotes.databinding.MarketStockmainSelectMinutePopBindingImpl;
import com.ixnelia.quotes.databinding.MarketTenDealsItemBindingImpl;
import com.ixnelia.quotes.databinding.MarketTenDealsLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketTopTabLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketUpBangActivityBindingImpl;
import com.ixnelia.quotes.databinding.MarketUpBangItemBindingImpl;
import com.ixnelia.quotes.databinding.MarketUpBangLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketUsLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketUsMoreActivityBindingImpl;
import com.ixnelia.quotes.databinding.MarketUsPublicLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketUsPublicNoScrollLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketViewHotPlateHkBindingImpl;
import unnamed.BindingErrors;

/**
 * Extends the data binding library's DataBinderMapper. The only behaviour declared here is
 * createBinding2, which reads and writes no fields, so one instance can serve any number of
 * lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Returns a new binding for the layout chosen by internalId, or null when the id has no case or
   * the tag check fails. For example, internalId 218 with tag
   * "layout/market_money_flow_activity_0" yields a MarketMoneyFlowActivityBindingImpl built over
   * view. The same id with tag "layout/market_money_flow_item_0" fails, because each case tests
   * only its own string. Being final, this lookup cannot be replaced by a subclass. The result is
   * typed as ViewDataBinding, so a caller that needs the concrete binding must cast it.
   */
  public final ViewDataBinding createBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
        // Each case block ends in a return, so no break is needed and control never falls from one
        // case into the next. A new case must keep that shape, or it would run the following
        // case's tag check as well.
        switch(internalId) {
          // Ids 201 to 250 run in alphabetical order of the layout names, from market_hold_item to
          // market_view_hot_plate_hk. Each value must equal the id the caller uses for that
          // layout. Otherwise the tag test would compare against another layout's string, and
          // every inflation of that layout would fail.
          case  201: {
            // Calling equals on the literal rather than on tag means a null tag simply fails the
            // test instead of throwing a NullPointerException. A tag of any non-String type also
            // fails, because String.equals matches only another String with the same characters.
            if ("layout/market_hold_item_0".equals(tag)) {
              // The binding is built only after the tag matches, so a view carrying a different
              // layout's tag is never wrapped by this layout's binding class.
              return new MarketHoldItemBindingImpl(component, view);
            }
            // The message names the layout and ends with "Received: ", while the tag itself goes
            // as a separate second argument, so how the two are joined or shown is left to
            // BindingErrors.
            BindingErrors.invalidTag("The tag for market_hold_item is invalid. Received: ", tag);
            // Reached only if invalidTag returns normally; the caller then gets null and must
            // treat it as a failed lookup rather than a usable binding.
            return null;
          }
          case  202: {
            if ("layout/market_hold_layout_0".equals(tag)) {
              return new MarketHoldLayoutBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_hold_layout is invalid. Received: ", tag);
            return null;
          }
          case  203: {
            // The tag literal, the message text and the constructed class must all name the same
            // layout, as market_hs_layout does here. An edit that changed only one of the three
            // would either reject a correct view or give it the wrong binding.
            if ("layout/market_hs_layout_0".equals(tag)) {
              return new MarketHsLayoutBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_hs_layout is invalid. Received: ", tag);
            return null;
          }
          case  204: {
            if ("layout/market_hs_more_activity_0".equals(tag)) {
              return new MarketHsMoreActivityBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_hs_more_activity is invalid. Received: ", tag);
            return null;
          }
          case  205: {
            // The comparison is exact, with no prefix or pattern matching. A tag such as
            // "layout/market_include_stock_title_layout_1" is therefore rejected, and only the
            // form ending in _0 reaches the constructor.
            if ("layout/market_include_stock_title_layout_0".equals(tag)) {
              return new MarketIncludeStockTitleLayoutBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_include_stock_title_layout is invalid. Received: ", tag);
            return null;
          }
          case  206: {
            if ("layout/market_industry_detail_layout_0".equals(tag)) {
              // The incoming component is passed on to the constructor unchanged, whatever the
              // caller supplied. The same holds in every other case.
              return new MarketIndustryDetailLayoutBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_industry_detail_layout is invalid. Received: ", tag);
            return null;
          }
          case  207: {
            if ("layout/market_industry_grid_chart_layout_0".equals(tag)) {
              return new MarketIndustryGridChartLayoutBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_industry_grid_chart_layout is invalid. Received: ", tag);
            return null;
          }
          case  208: {
            if ("layout/market_industry_view_holder_layout_0".equals(tag)) {
              return new MarketIndustryViewHolderLayoutBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_industry_view_holder_layout is invalid. Received: ", tag);
            return null;
          }
          case  209: {
            // String.equals is case-sensitive, so a tag spelled
            // "layout/market_item_F10_stock_news_0" would be rejected even though it differs from
            // the literal only in one letter's case.
            if ("layout/market_item_f10_stock_news_0".equals(tag)) {
              return new MarketItemF10StockNewsBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_item_f10_stock_news is invalid. Received: ", tag);
            return null;
          }
          case  210: {
            if ("layout/market_item_hot_plate_more_0".equals(tag)) {
              return new MarketItemHotPlateMoreBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_item_hot_plate_more is invalid. Received: ", tag);
            return null;
          }
          case  211: {
            if ("layout/market_item_stock_index_member_contribute_rank_0".equals(tag)) {
              return new MarketItemStockIndexMemberContributeRankBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_item_stock_index_member_contribute_rank is invalid. Received: ", tag);
            return null;
          }
          case  212: {
            // Cases 211 and 212 differ only by the _shus_ segment. One tag cannot equal both
            // strings, so a view for either layout passes only under its own id.
            if ("layout/market_item_stock_index_shus_member_contribute_rank_0".equals(tag)) {
              return new MarketItemStockIndexShusMemberContributeRankBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_item_stock_index_shus_member_contribute_rank is invalid. Received: ", tag);
            return null;
          }
          case  213: {
            if ("layout/market_item_stock_notice_0".equals(tag)) {
              return new MarketItemStockNoticeBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_item_stock_notice is invalid. Received: ", tag);
            return null;
          }
          case  214: {
            if ("layout/market_item_us_all_etf_view_0".equals(tag)) {
              return new MarketItemUsAllEtfViewBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_item_us_all_etf_view is invalid. Received: ", tag);
            return null;
          }
          case  215: {
            if ("layout/market_list_head_etf_0".equals(tag)) {
              return new MarketListHeadEtfBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_list_head_etf is invalid. Received: ", tag);
            return null;
          }
          case  216: {
            // A lookup costs one switch on the int plus at most one string comparison. When this
            // comparison fails, no other case's tag is tried, even if the tag would be valid for a
            // different id.
            if ("layout/market_list_option_fragment_0".equals(tag)) {
              return new MarketListOptionFragmentBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_list_option_fragment is invalid. Received: ", tag);
            return null;
          }
          case  217: {
            if ("layout/market_money_chart_item_0".equals(tag)) {
              return new MarketMoneyChartItemBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_money_chart_item is invalid. Received: ", tag);
            return null;
          }
          case  218: {
            if ("layout/market_money_flow_activity_0".equals(tag)) {
              return new MarketMoneyFlowActivityBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_money_flow_activity is invalid. Received: ", tag);
            return null;
          }
          case  219: {
            if ("layout/market_money_flow_item_0".equals(tag)) {
              return new MarketMoneyFlowItemBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_money_flow_item is invalid. Received: ", tag);
            return null;
          }
          case  220: {
            if ("layout/market_money_flow_layout_0".equals(tag)) {
              return new MarketMoneyFlowLayoutBindingImpl(component, view);
            }
            // The error text names the layout belonging to the id, not the one the tag came from.
            // For example, sending "layout/market_money_flow_item_0" with id 220 produces the
            // market_money_flow_layout message, with the actual tag appearing only as the separate
            // argument.
            BindingErrors.invalidTag("The tag for market_money_flow_layout is invalid. Received: ", tag);
            return null;
          }
          case  221: {
            if ("layout/market_northsouth_activity_hold_position_0".equals(tag)) {
              return new MarketNorthsouthActivityHoldPositionBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_northsouth_activity_hold_position is invalid. Received: ", tag);
            return null;
          }
          case  222: {
            if ("layout/market_northsouth_fragment_hold_position_0".equals(tag)) {
              return new MarketNorthsouthFragmentHoldPositionBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_northsouth_fragment_hold_position is invalid. Received: ", tag);
            return null;
          }
          case  223: {
            if ("layout/market_northsouth_include_position_header_0".equals(tag)) {
              return new MarketNorthsouthIncludePositionHeaderBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_northsouth_include_position_header is invalid. Received: ", tag);
            return null;
          }
          case  224: {
            if ("layout/market_northsouth_item_position_detail_0".equals(tag)) {
              return new MarketNorthsouthItemPositionDetailBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_northsouth_item_position_detail is invalid. Received: ", tag);
            return null;
          }
          case  225: {
            if ("layout/market_shzp_rank_adapter_0".equals(tag)) {
              return new MarketShzpRankAdapterBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_shzp_rank_adapter is invalid. Received: ", tag);
            return null;
          }
          case  226: {
            if ("layout/market_shzp_rank_fragment_0".equals(tag)) {
              return new MarketShzpRankFragmentBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_shzp_rank_fragment is invalid. Received: ", tag);
            return null;
          }
          case  227: {
            if ("layout/market_shzp_rank_item_0".equals(tag)) {
              return new MarketShzpRankItemBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_shzp_rank_item is invalid. Received: ", tag);
            return null;
          }
          case  228: {
            // The id 227 tag "layout/market_shzp_rank_item_0" shares a long prefix with this
            // literal. It still cannot equal it, because the text before _0 differs, so exact
            // matching keeps the two neighbouring layouts apart.
            if ("layout/market_shzp_rank_item_scroll_0".equals(tag)) {
              return new MarketShzpRankItemScrollBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_shzp_rank_item_scroll is invalid. Received: ", tag);
            return null;
          }
          case  229: {
            if ("layout/market_shzp_rank_scroll_fragment_0".equals(tag)) {
              return new MarketShzpRankScrollFragmentBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_shzp_rank_scroll_fragment is invalid. Received: ", tag);
            return null;
          }
          case  230: {
            if ("layout/market_shzp_rank_stock_header_view_0".equals(tag)) {
              return new MarketShzpRankStockHeaderViewBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_shzp_rank_stock_header_view is invalid. Received: ", tag);
            return null;
          }
          case  231: {
            if ("layout/market_shzp_rank_stock_list_view_0".equals(tag)) {
              return new MarketShzpRankStockListViewBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_shzp_rank_stock_list_view is invalid. Received: ", tag);
            return null;
          }
          case  232: {
            if ("layout/market_stock_bottom_layout_0".equals(tag)) {
              return new MarketStockBottomLayoutBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_stock_bottom_layout is invalid. Received: ", tag);
            return null;
          }
          case  233: {
            if ("layout/market_stock_brief_block_item_0".equals(tag)) {
              return new MarketStockBriefBlockItemBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_stock_brief_block_item is invalid. Received: ", tag);
            return null;
          }
          case  234: {
            if ("layout/market_stock_brokers_bottom_layout_0".equals(tag)) {
              return new MarketStockBrokersBottomLayoutBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_stock_brokers_bottom_layout is invalid. Received: ", tag);
            return null;
          }
          case  235: {
            if ("layout/market_stock_future_layout_0".equals(tag)) {
              return new MarketStockFutureLayoutBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_stock_future_layout is invalid. Received: ", tag);
            return null;
          }
          case  236: {
            if ("layout/market_stock_new_rank_activity_0".equals(tag)) {
              return new MarketStockNewRankActivityBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_stock_new_rank_activity is invalid. Received: ", tag);
            return null;
          }
          case  237: {
            if ("layout/market_stock_new_rank_item_0".equals(tag)) {
              return new MarketStockNewRankItemBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_stock_new_rank_item is invalid. Received: ", tag);
            return null;
          }
          case  238: {
            if ("layout/market_stock_new_rank_more_item_0".equals(tag)) {
              return new MarketStockNewRankMoreItemBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_stock_new_rank_more_item is invalid. Received: ", tag);
            return null;
          }
          case  239: {
            // The literal follows the layout name exactly as written, stockmain with no separator.
            // A tag spelled with market_stock_main would not match and would take the invalid-tag
            // path.
            if ("layout/market_stockmain_select_minute_pop_0".equals(tag)) {
              return new MarketStockmainSelectMinutePopBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_stockmain_select_minute_pop is invalid. Received: ", tag);
            return null;
          }
          case  240: {
            if ("layout/market_ten_deals_item_0".equals(tag)) {
              return new MarketTenDealsItemBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_ten_deals_item is invalid. Received: ", tag);
            return null;
          }
          case  241: {
            if ("layout/market_ten_deals_layout_0".equals(tag)) {
              return new MarketTenDealsLayoutBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_ten_deals_layout is invalid. Received: ", tag);
            return null;
          }
          case  242: {
            if ("layout/market_top_tab_layout_0".equals(tag)) {
              return new MarketTopTabLayoutBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_top_tab_layout is invalid. Received: ", tag);
            return null;
          }
          case  243: {
            if ("layout/market_up_bang_activity_0".equals(tag)) {
              return new MarketUpBangActivityBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_up_bang_activity is invalid. Received: ", tag);
            return null;
          }
          case  244: {
            if ("layout/market_up_bang_item_0".equals(tag)) {
              return new MarketUpBangItemBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_up_bang_item is invalid. Received: ", tag);
            return null;
          }
          case  245: {
            if ("layout/market_up_bang_layout_0".equals(tag)) {
              return new MarketUpBangLayoutBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_up_bang_layout is invalid. Received: ", tag);
            return null;
          }
          case  246: {
            if ("layout/market_us_layout_0".equals(tag)) {
              // Under the alphabetical numbering, market_us_layout comes after all of the
              // market_up_bang_ layouts, so id 246 follows 243 to 245.
              return new MarketUsLayoutBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_us_layout is invalid. Received: ", tag);
            return null;
          }
          case  247: {
            if ("layout/market_us_more_activity_0".equals(tag)) {
              return new MarketUsMoreActivityBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_us_more_activity is invalid. Received: ", tag);
            return null;
          }
          case  248: {
            if ("layout/market_us_public_layout_0".equals(tag)) {
              return new MarketUsPublicLayoutBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_us_public_layout is invalid. Received: ", tag);
            return null;
          }
          case  249: {
            // The view passed in goes to the constructor as is and is never inspected here.
            // Whether it is accepted depends only on internalId and the tag argument.
            if ("layout/market_us_public_no_scroll_layout_0".equals(tag)) {
              return new MarketUsPublicNoScrollLayoutBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_us_public_no_scroll_layout is invalid. Received: ", tag);
            return null;
          }
          case  250: {
            // 250 is the highest id with a case here; any larger value leaves the switch without a
            // match.
            if ("layout/market_view_hot_plate_hk_0".equals(tag)) {
              return new MarketViewHotPlateHkBindingImpl(component, view);
            }
            BindingErrors.invalidTag("The tag for market_view_hot_plate_hk is invalid. Received: ", tag);
            return null;
          }
        }
        // Reached for any internalId without a case, such as 0, negatives, or values below 201 or
        // above 250. Null is returned without calling invalidTag, so an unknown id produces no
        // message, unlike a wrong tag under a known id.
        return null;
      }

}
