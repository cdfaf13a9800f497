/*
 * Builds the generated data binding object for a layout id in the 251 to 300 block. The id picks
 * one expected root-view tag string, and the binding is constructed only when the received tag
 * equals that string exactly. No state is read or written between calls, so each successful call
 * creates a new binding from the caller's component and view. Any id outside the block falls past
 * the switch and returns null without a tag being examined.
 */
package com.ixnelia.quotes;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixnelia.quotes.databinding.MarketViewHotPlateUsBindingImpl;
import com.ixnelia.quotes.databinding.MarketViewSnapindexBindingImpl;
import com.ixnelia.quotes.databinding.MarketViewStockBigZhibiaoBindingImpl;
import com.ixnelia.quotes.databinding.MarketViewStockChartZhibiaoButtonBindingImpl;
import com.ixnelia.quotes.databinding.MarketViewStockSelectPanhouPopWindowBindingImpl;
import com.ixnelia.quotes.databinding.MarketYejicalendarComposeLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketYidongRadarActivityMainBindingImpl;
import com.ixnelia.quotes.databinding.MarketYidongRadarActivitySettingBindingImpl;
import com.ixnelia.quotes.databinding.MarketYidongRadarFragmentViewpagerBindingImpl;
import com.ixnelia.quotes.databinding.MarketYidongRadarItemBindingImpl;
import com.ixnelia.quotes.databinding.MarketYidongRadarItemNocodeBindingImpl;
import com.ixnelia.quotes.databinding.MarketYidongRadarListFragmentBindingImpl;
import com.ixnelia.quotes.databinding.MarketZhtLayoutBindingImpl;
import com.ixnelia.quotes.databinding.NorthsouthStockActivityDetailBindingImpl;
import com.ixnelia.quotes.databinding.NorthsouthStockChartActivityBindingImpl;
import com.ixnelia.quotes.databinding.NorthsouthchangeBottomdialogBindingImpl;
import com.ixnelia.quotes.databinding.OptionChainFragmentBindingImpl;
import com.ixnelia.quotes.databinding.OptionChainLandscapeActivityBindingImpl;
import com.ixnelia.quotes.databinding.OptionChainLayoutBindingImpl;
import com.ixnelia.quotes.databinding.OptionDataItemBindingImpl;
import com.ixnelia.quotes.databinding.OptionDataTwoItemBindingImpl;
import com.ixnelia.quotes.databinding.OptionRvOnlyItemBindingImpl;
import com.ixnelia.quotes.databinding.OptionSingleContentItemBindingImpl;
import com.ixnelia.quotes.databinding.OptionTableviewRecycleviewBindingImpl;
import com.ixnelia.quotes.databinding.OptionTwoItemBindingImpl;
import com.ixnelia.quotes.databinding.OptionTypeTItem2BindingImpl;
import com.ixnelia.quotes.databinding.OptionTypeTItemBindingImpl;
import com.ixnelia.quotes.databinding.QuotesActivityChinaEtfconnectListBindingImpl;
import com.ixnelia.quotes.databinding.QuotesActivityEtfconnectList2BindingImpl;
import com.ixnelia.quotes.databinding.QuotesActivityHkEtfContainerListBindingImpl;
import com.ixnelia.quotes.databinding.QuotesBottomFeedbackviewBindingImpl;
import com.ixnelia.quotes.databinding.QuotesFragmentChinaEtfconnectListBindingImpl;
import com.ixnelia.quotes.databinding.SetLightSeatActivityBindingImpl;
import com.ixnelia.quotes.databinding.ShareRankActivityBindingImpl;
import com.ixnelia.quotes.databinding.ShareRankFragmentBindingImpl;
import com.ixnelia.quotes.databinding.ShareRankItemBindingImpl;
import com.ixnelia.quotes.databinding.ShareRankListFragmentBindingImpl;
import com.ixnelia.quotes.databinding.ShareRankListItemBindingImpl;
import com.ixnelia.quotes.databinding.StockAdapterChartDetailBindingImpl;
import com.ixnelia.quotes.databinding.StockAdapterShzpRankBindingImpl;
import com.ixnelia.quotes.databinding.StockAnalysisAdapterBindingImpl;
import com.ixnelia.quotes.databinding.StockAnalysisCryptoEtfDetailActivityBindingImpl;
import com.ixnelia.quotes.databinding.StockAnalysisCryptoetfChartviewBindingImpl;
import com.ixnelia.quotes.databinding.StockAnalysisDataListHeaderBindingImpl;
import com.ixnelia.quotes.databinding.StockAnalysisDataListItemBindingImpl;
import com.ixnelia.quotes.databinding.StockAnalysisFragmentUsBindingImpl;
import com.ixnelia.quotes.databinding.StockAnalysisJingjishangfenbuBindingImpl;
import com.ixnelia.quotes.databinding.StockAnalysisTotalListHeaderBindingImpl;
import com.ixnelia.quotes.databinding.StockAnalysisTotalListItemBindingImpl;
import com.ixnelia.quotes.databinding.StockAnalysisUsCryptoAdapterBindingImpl;
import unnamed.TagErrors;

/**
 * Declares no fields, so createLayoutBinding251To300 depends only on its arguments and concurrent
 * calls share nothing held by this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout ids 251 through 300 to their generated binding classes. Each layout tag is
   * checked; a mismatching tag is reported and null is returned.
   */
  public final ViewDataBinding createLayoutBinding251To300(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The id alone selects the case, and the tag is checked only against that case's string. A tag
    // that is valid for a neighbouring id is still rejected: id 270 with
    // "layout/option_data_two_item_0", the tag expected for 271, takes the invalid path.
    switch (internalId) {
      // Id 251 with tag "layout/market_view_hot_plate_us_0" returns a
      // MarketViewHotPlateUsBindingImpl. Id 251 with any other tag, null included, reaches
      // TagErrors.invalidTag and then null.
      case 251: {
        // The literal is the receiver of equals, so a null tag simply compares false and takes the
        // invalid-tag path instead of throwing NullPointerException. A tag object that is not a
        // String also compares false.
        if ("layout/market_view_hot_plate_us_0".equals(tag)) {
          // Only the caller's component and view go into the constructor. The new binding is
          // returned straight away and is not kept by this method.
          return new MarketViewHotPlateUsBindingImpl(component, view);
        }
        // The layout name appears in the message without its "layout/" prefix and "_0" suffix. The
        // received tag is passed as its own argument rather than concatenated into the message
        // here.
        TagErrors.invalidTag("The tag for market_view_hot_plate_us is invalid. Received: ", tag);
        // Runs only if TagErrors.invalidTag returns normally. The caller must then cope with a
        // null binding for a view whose tag did not match.
        return null;
      }
      case 252: {
        // String.equals is exact and case-sensitive, with no trimming.
        // "layout/market_view_snapindex_0 " with a trailing space,
        // "Layout/market_view_snapindex_0", or "layout/market_view_snapindex" without "_0" all
        // fail here.
        if ("layout/market_view_snapindex_0".equals(tag)) {
          return new MarketViewSnapindexBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for market_view_snapindex is invalid. Received: ", tag);
        return null;
      }
      case 253: {
        // Matching is whole-string, not by prefix. A tag such as
        // "layout/market_view_stock_big_zhibiao_1" differs only in its last character and is still
        // rejected.
        if ("layout/market_view_stock_big_zhibiao_0".equals(tag)) {
          return new MarketViewStockBigZhibiaoBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for market_view_stock_big_zhibiao is invalid. Received: ", tag);
        return null;
      }
      case 254: {
        if ("layout/market_view_stock_chart_zhibiao_button_0".equals(tag)) {
          return new MarketViewStockChartZhibiaoButtonBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for market_view_stock_chart_zhibiao_button is invalid. Received: ", tag);
        return null;
      }
      case 255: {
        // Even the longest layout name in this block is compared in full. Every character,
        // including the trailing "_0", must be present for the binding to be built.
        if ("layout/market_view_stock_select_panhou_pop_window_0".equals(tag)) {
          return new MarketViewStockSelectPanhouPopWindowBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for market_view_stock_select_panhou_pop_window is invalid. Received: ", tag);
        return null;
      }
      case 256: {
        if ("layout/market_yejicalendar_compose_layout_0".equals(tag)) {
          return new MarketYejicalendarComposeLayoutBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for market_yejicalendar_compose_layout is invalid. Received: ", tag);
        return null;
      }
      case 257: {
        // Ids 257 to 262 expect tags that share the "layout/market_yidong_radar_" start. Each case
        // accepts just its own complete string, so sharing a prefix never lets one id accept
        // another's tag.
        if ("layout/market_yidong_radar_activity_main_0".equals(tag)) {
          return new MarketYidongRadarActivityMainBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for market_yidong_radar_activity_main is invalid. Received: ", tag);
        return null;
      }
      case 258: {
        if ("layout/market_yidong_radar_activity_setting_0".equals(tag)) {
          return new MarketYidongRadarActivitySettingBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for market_yidong_radar_activity_setting is invalid. Received: ", tag);
        return null;
      }
      case 259: {
        if ("layout/market_yidong_radar_fragment_viewpager_0".equals(tag)) {
          return new MarketYidongRadarFragmentViewpagerBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for market_yidong_radar_fragment_viewpager is invalid. Received: ", tag);
        return null;
      }
      case 260: {
        // This tag is the shorter form of the one checked for 261.
        // "layout/market_yidong_radar_item_nocode_0" arriving with id 260 does not equal this
        // string and is rejected.
        if ("layout/market_yidong_radar_item_0".equals(tag)) {
          return new MarketYidongRadarItemBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for market_yidong_radar_item is invalid. Received: ", tag);
        return null;
      }
      case 261: {
        // With id 261, the shorter "layout/market_yidong_radar_item_0" fails, as the comparison is
        // equality rather than containment.
        if ("layout/market_yidong_radar_item_nocode_0".equals(tag)) {
          return new MarketYidongRadarItemNocodeBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for market_yidong_radar_item_nocode is invalid. Received: ", tag);
        return null;
      }
      case 262: {
        if ("layout/market_yidong_radar_list_fragment_0".equals(tag)) {
          return new MarketYidongRadarListFragmentBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for market_yidong_radar_list_fragment is invalid. Received: ", tag);
        return null;
      }
      case 263: {
        if ("layout/market_zht_layout_0".equals(tag)) {
          return new MarketZhtLayoutBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for market_zht_layout is invalid. Received: ", tag);
        return null;
      }
      case 264: {
        // The expected tag and the constructed class both come from the same case. Changing the
        // layout name for id 264 means updating the literal, the error message and the constructor
        // call together.
        if ("layout/northsouth_stock_activity_detail_0".equals(tag)) {
          return new NorthsouthStockActivityDetailBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for northsouth_stock_activity_detail is invalid. Received: ", tag);
        return null;
      }
      case 265: {
        if ("layout/northsouth_stock_chart_activity_0".equals(tag)) {
          return new NorthsouthStockChartActivityBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for northsouth_stock_chart_activity is invalid. Received: ", tag);
        return null;
      }
      case 266: {
        if ("layout/northsouthchange_bottomdialog_0".equals(tag)) {
          return new NorthsouthchangeBottomdialogBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for northsouthchange_bottomdialog is invalid. Received: ", tag);
        return null;
      }
      case 267: {
        // Ids 267 to 277 expect tags beginning "layout/option_". Passing the wrong id for an
        // option layout ends in the invalid-tag path, not in a binding of the wrong class.
        if ("layout/option_chain_fragment_0".equals(tag)) {
          return new OptionChainFragmentBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for option_chain_fragment is invalid. Received: ", tag);
        return null;
      }
      case 268: {
        if ("layout/option_chain_landscape_activity_0".equals(tag)) {
          return new OptionChainLandscapeActivityBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for option_chain_landscape_activity is invalid. Received: ", tag);
        return null;
      }
      case 269: {
        if ("layout/option_chain_layout_0".equals(tag)) {
          return new OptionChainLayoutBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for option_chain_layout is invalid. Received: ", tag);
        return null;
      }
      case 270: {
        if ("layout/option_data_item_0".equals(tag)) {
          return new OptionDataItemBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for option_data_item is invalid. Received: ", tag);
        return null;
      }
      case 271: {
        if ("layout/option_data_two_item_0".equals(tag)) {
          return new OptionDataTwoItemBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for option_data_two_item is invalid. Received: ", tag);
        return null;
      }
      case 272: {
        if ("layout/option_rv_only_item_0".equals(tag)) {
          return new OptionRvOnlyItemBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for option_rv_only_item is invalid. Received: ", tag);
        return null;
      }
      case 273: {
        if ("layout/option_single_content_item_0".equals(tag)) {
          return new OptionSingleContentItemBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for option_single_content_item is invalid. Received: ", tag);
        return null;
      }
      case 274: {
        if ("layout/option_tableview_recycleview_0".equals(tag)) {
          return new OptionTableviewRecycleviewBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for option_tableview_recycleview is invalid. Received: ", tag);
        return null;
      }
      case 275: {
        if ("layout/option_two_item_0".equals(tag)) {
          return new OptionTwoItemBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for option_two_item is invalid. Received: ", tag);
        return null;
      }
      case 276: {
        // Differs from the 277 tag only by the "2" before "_0". "layout/option_type_t_item2_0"
        // sent with id 276 is therefore rejected.
        if ("layout/option_type_t_item_0".equals(tag)) {
          return new OptionTypeTItemBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for option_type_t_item is invalid. Received: ", tag);
        return null;
      }
      case 277: {
        // Accepts only "layout/option_type_t_item2_0". The plain "layout/option_type_t_item_0"
        // belongs to 276 and fails here.
        if ("layout/option_type_t_item2_0".equals(tag)) {
          return new OptionTypeTItem2BindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for option_type_t_item2 is invalid. Received: ", tag);
        return null;
      }
      case 278: {
        // Ids 278 to 282 expect "layout/quotes_" tags. Each case follows the same
        // check-construct-or-null shape as the cases above.
        if ("layout/quotes_activity_china_etfconnect_list_0".equals(tag)) {
          return new QuotesActivityChinaEtfconnectListBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for quotes_activity_china_etfconnect_list is invalid. Received: ", tag);
        return null;
      }
      case 279: {
        // The "2" is part of the layout name itself and sits before the "_0" suffix, so the
        // expected tag is "layout/quotes_activity_etfconnect_list2_0" exactly.
        if ("layout/quotes_activity_etfconnect_list2_0".equals(tag)) {
          return new QuotesActivityEtfconnectList2BindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for quotes_activity_etfconnect_list2 is invalid. Received: ", tag);
        return null;
      }
      case 280: {
        if ("layout/quotes_activity_hk_etf_container_list_0".equals(tag)) {
          return new QuotesActivityHkEtfContainerListBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for quotes_activity_hk_etf_container_list is invalid. Received: ", tag);
        return null;
      }
      case 281: {
        if ("layout/quotes_bottom_feedbackview_0".equals(tag)) {
          return new QuotesBottomFeedbackviewBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for quotes_bottom_feedbackview is invalid. Received: ", tag);
        return null;
      }
      case 282: {
        if ("layout/quotes_fragment_china_etfconnect_list_0".equals(tag)) {
          return new QuotesFragmentChinaEtfconnectListBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for quotes_fragment_china_etfconnect_list is invalid. Received: ", tag);
        return null;
      }
      case 283: {
        // Here the tag starts "layout/set_" rather than one of the neighbouring prefixes. Cases
        // are ordered by id, not grouped by prefix, so a new layout's position follows its id.
        if ("layout/set_light_seat_activity_0".equals(tag)) {
          return new SetLightSeatActivityBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for set_light_seat_activity is invalid. Received: ", tag);
        return null;
      }
      case 284: {
        // Ids 284 to 288 expect "layout/share_rank_" tags. "layout/share_rank_item_0" for 286 and
        // "layout/share_rank_list_item_0" for 288 are distinct strings, and neither matches the
        // other id.
        if ("layout/share_rank_activity_0".equals(tag)) {
          return new ShareRankActivityBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for share_rank_activity is invalid. Received: ", tag);
        return null;
      }
      case 285: {
        if ("layout/share_rank_fragment_0".equals(tag)) {
          return new ShareRankFragmentBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for share_rank_fragment is invalid. Received: ", tag);
        return null;
      }
      case 286: {
        if ("layout/share_rank_item_0".equals(tag)) {
          return new ShareRankItemBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for share_rank_item is invalid. Received: ", tag);
        return null;
      }
      case 287: {
        if ("layout/share_rank_list_fragment_0".equals(tag)) {
          return new ShareRankListFragmentBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for share_rank_list_fragment is invalid. Received: ", tag);
        return null;
      }
      case 288: {
        if ("layout/share_rank_list_item_0".equals(tag)) {
          return new ShareRankListItemBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for share_rank_list_item is invalid. Received: ", tag);
        return null;
      }
      case 289: {
        // Ids 289 and 290 use "layout/stock_adapter_" tags. Ids 291 to 300 use
        // "layout/stock_analysis_" tags, so the block ends partway through that prefix.
        if ("layout/stock_adapter_chart_detail_0".equals(tag)) {
          return new StockAdapterChartDetailBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for stock_adapter_chart_detail is invalid. Received: ", tag);
        return null;
      }
      case 290: {
        if ("layout/stock_adapter_shzp_rank_0".equals(tag)) {
          return new StockAdapterShzpRankBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for stock_adapter_shzp_rank is invalid. Received: ", tag);
        return null;
      }
      case 291: {
        if ("layout/stock_analysis_adapter_0".equals(tag)) {
          return new StockAnalysisAdapterBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for stock_analysis_adapter is invalid. Received: ", tag);
        return null;
      }
      case 292: {
        if ("layout/stock_analysis_crypto_etf_detail_activity_0".equals(tag)) {
          return new StockAnalysisCryptoEtfDetailActivityBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for stock_analysis_crypto_etf_detail_activity is invalid. Received: ", tag);
        return null;
      }
      case 293: {
        // "cryptoetf" is one word in this tag, while id 292 expects "crypto_etf". Neither tag
        // string equals the other, so each is accepted only with its own id.
        if ("layout/stock_analysis_cryptoetf_chartview_0".equals(tag)) {
          return new StockAnalysisCryptoetfChartviewBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for stock_analysis_cryptoetf_chartview is invalid. Received: ", tag);
        return null;
      }
      case 294: {
        // Id 294 expects "..._data_list_header_0" and id 295 expects "..._data_list_item_0". A
        // header tag arriving with 295 returns null after the invalid-tag call.
        if ("layout/stock_analysis_data_list_header_0".equals(tag)) {
          return new StockAnalysisDataListHeaderBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for stock_analysis_data_list_header is invalid. Received: ", tag);
        return null;
      }
      case 295: {
        if ("layout/stock_analysis_data_list_item_0".equals(tag)) {
          return new StockAnalysisDataListItemBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for stock_analysis_data_list_item is invalid. Received: ", tag);
        return null;
      }
      case 296: {
        if ("layout/stock_analysis_fragment_us_0".equals(tag)) {
          return new StockAnalysisFragmentUsBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for stock_analysis_fragment_us is invalid. Received: ", tag);
        return null;
      }
      case 297: {
        if ("layout/stock_analysis_jingjishangfenbu_0".equals(tag)) {
          return new StockAnalysisJingjishangfenbuBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for stock_analysis_jingjishangfenbu is invalid. Received: ", tag);
        return null;
      }
      case 298: {
        // Id 298 expects "..._total_list_header_0" and id 299 expects "..._total_list_item_0".
        // These are separate from the 294 and 295 "data_list" tags, and none of them cross-match.
        if ("layout/stock_analysis_total_list_header_0".equals(tag)) {
          return new StockAnalysisTotalListHeaderBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for stock_analysis_total_list_header is invalid. Received: ", tag);
        return null;
      }
      case 299: {
        if ("layout/stock_analysis_total_list_item_0".equals(tag)) {
          return new StockAnalysisTotalListItemBindingImpl(component, view);
        }
        TagErrors.invalidTag("The tag for stock_analysis_total_list_item is invalid. Received: ", tag);
        return null;
      }
      // Id 300 is the last id handled here, so 301 or any larger id skips every case and reaches
      // the final null.
      case 300: {
        if ("layout/stock_analysis_us_crypto_adapter_0".equals(tag)) {
          return new StockAnalysisUsCryptoAdapterBindingImpl(component, view);
        }
        // As in the other cases, null follows invalidTag only when that call returns normally.
        TagErrors.invalidTag("The tag for stock_analysis_us_crypto_adapter is invalid. Received: ", tag);
        return null;
      }
    }
    // Reached only when internalId is below 251 or above 300, because every case in between
    // returns on both branches. Such ids yield null without TagErrors being called and without the
    // tag being looked at.
    return null;
  }
}
