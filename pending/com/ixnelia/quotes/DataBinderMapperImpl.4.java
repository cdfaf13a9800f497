/*
 * Turns a layout ID in the range 151 to 200, together with the tag found on a root view, into a
 * concrete data-binding object for one of fifty layouts. getDataBinder2 switches on the ID and
 * compares the tag with the one string that layout accepts. On a match it constructs the matching
 * BindingImpl class, passing the given DataBindingComponent and view straight through. A tag that
 * does not match is passed with a message to BindingTagErrors.invalidTag, and the case then
 * returns null. An ID outside the range also yields null. The class keeps no mutable state; its
 * only fields are static final ID constants used as case labels.
 */
package com.ixnelia.quotes;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixnelia.quotes.databinding.ItemMarketTeletextAdapterAllViewBindingImpl;
import com.ixnelia.quotes.databinding.ItemMarketViewStockSellbuy2BindingImpl;
import com.ixnelia.quotes.databinding.ItemMarketViewStockSellbuyBindingImpl;
import com.ixnelia.quotes.databinding.ItemStockFragmentTradeDelegateBindingImpl;
import com.ixnelia.quotes.databinding.ItemStockFragmentTradeDelegateModifyDelBindingImpl;
import com.ixnelia.quotes.databinding.ItemTGroupTitleBindingImpl;
import com.ixnelia.quotes.databinding.ItemTwoGroupTitleBindingImpl;
import com.ixnelia.quotes.databinding.LayoutTestBindingImpl;
import com.ixnelia.quotes.databinding.MarkeEtftRankHeadItemBindingImpl;
import com.ixnelia.quotes.databinding.MarketA50ActivityBindingImpl;
import com.ixnelia.quotes.databinding.MarketA50ItemBindingImpl;
import com.ixnelia.quotes.databinding.MarketActivityF10MoneyBindingImpl;
import com.ixnelia.quotes.databinding.MarketActivityHotPlateBindingImpl;
import com.ixnelia.quotes.databinding.MarketActivityShzpRankBindingImpl;
import com.ixnelia.quotes.databinding.MarketActivityStockBigChart2BindingImpl;
import com.ixnelia.quotes.databinding.MarketAhItemBindingImpl;
import com.ixnelia.quotes.databinding.MarketAhLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketAhNoScrollLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketBlockDetailActivityBindingImpl;
import com.ixnelia.quotes.databinding.MarketBlockGainianListActivityBindingImpl;
import com.ixnelia.quotes.databinding.MarketBlockTeseItemBindingImpl;
import com.ixnelia.quotes.databinding.MarketChangeActivityBindingImpl;
import com.ixnelia.quotes.databinding.MarketChangeItemBindingImpl;
import com.ixnelia.quotes.databinding.MarketChangeLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketDoomsdayOptionItemBindingImpl;
import com.ixnelia.quotes.databinding.MarketDoomsdayOptionViewholderBindingImpl;
import com.ixnelia.quotes.databinding.MarketFaxianActivityMainBindingImpl;
import com.ixnelia.quotes.databinding.MarketFaxianFlowFragmentBindingImpl;
import com.ixnelia.quotes.databinding.MarketFaxianFlowItemBindingImpl;
import com.ixnelia.quotes.databinding.MarketFragmentMainTabBindingImpl;
import com.ixnelia.quotes.databinding.MarketFragmentOptionNewsItemBindingImpl;
import com.ixnelia.quotes.databinding.MarketFragmentOptionNewsViewholderBindingImpl;
import com.ixnelia.quotes.databinding.MarketFragmentOptionRankListItemBindingImpl;
import com.ixnelia.quotes.databinding.MarketFragmentOptionRankStockViewholderBindingImpl;
import com.ixnelia.quotes.databinding.MarketFragmentOptionRankViewholderBindingImpl;
import com.ixnelia.quotes.databinding.MarketFragmentTabBindingImpl;
import com.ixnelia.quotes.databinding.MarketFragmentTeletextBindingImpl;
import com.ixnelia.quotes.databinding.MarketFragmentTeletextLeftBindingImpl;
import com.ixnelia.quotes.databinding.MarketFundChartItemBindingImpl;
import com.ixnelia.quotes.databinding.MarketFundsFlowKlineBindingImpl;
import com.ixnelia.quotes.databinding.MarketFundsFlowRankLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketGgtLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketGgtZhtTopLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketHkLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketHkMoreActivityBindingImpl;
import com.ixnelia.quotes.databinding.MarketHkPublicItemBindingImpl;
import com.ixnelia.quotes.databinding.MarketHkPublicItemMaxBindingImpl;
import com.ixnelia.quotes.databinding.MarketHkPublicLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketHkPublicNoScrollLayoutBindingImpl;
import com.ixnelia.quotes.databinding.MarketHoldActivityBindingImpl;
import unnamed.BindingTagErrors;

/**
 * Extends androidx DataBinderMapper and adds getDataBinder2, which is public and final, so a
 * subclass cannot change how an ID and a tag select a binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Case label for item_market_teletext_adapter_all_view. The IDs here run without gaps from 151
     * to 200, in the same order as the switch cases. Each must stay distinct, because Java rejects
     * duplicate case labels at compile time. A new layout needs its own constant, case and tag
     * string.
     */
    private static final int LAYOUT_ITEMMARKETTELETEXTADAPTERALLVIEW = 151;

    private static final int LAYOUT_ITEMMARKETVIEWSTOCKSELLBUY = 152;

    private static final int LAYOUT_ITEMMARKETVIEWSTOCKSELLBUY2 = 153;

    /**
     * 154 and 155 belong to two different layouts whose names share a prefix. Each keeps its own
     * case, tag string and binding class, so they never share a result.
     */
    private static final int LAYOUT_ITEMSTOCKFRAGMENTTRADEDELEGATE = 154;

    private static final int LAYOUT_ITEMSTOCKFRAGMENTTRADEDELEGATEMODIFYDEL = 155;

    private static final int LAYOUT_ITEMTGROUPTITLE = 156;

    private static final int LAYOUT_ITEMTWOGROUPTITLE = 157;

    /**
     * 158 selects layout_test. It is handled exactly like the others: the tag must equal
     * layout/layout_test_0 before LayoutTestBindingImpl is built.
     */
    private static final int LAYOUT_LAYOUTTEST = 158;

    /**
     * The constant, tag and class all spell marke_etft as it stands. A tag spelled differently
     * from the literal in its case will not match.
     */
    private static final int LAYOUT_MARKEETFTRANKHEADITEM = 159;

    private static final int LAYOUT_MARKETA50ACTIVITY = 160;

    private static final int LAYOUT_MARKETA50ITEM = 161;

    private static final int LAYOUT_MARKETACTIVITYF10MONEY = 162;

    private static final int LAYOUT_MARKETACTIVITYHOTPLATE = 163;

    private static final int LAYOUT_MARKETACTIVITYSHZPRANK = 164;

    private static final int LAYOUT_MARKETACTIVITYSTOCKBIGCHART2 = 165;

    private static final int LAYOUT_MARKETAHITEM = 166;

    private static final int LAYOUT_MARKETAHLAYOUT = 167;

    private static final int LAYOUT_MARKETAHNOSCROLLLAYOUT = 168;

    private static final int LAYOUT_MARKETBLOCKDETAILACTIVITY = 169;

    private static final int LAYOUT_MARKETBLOCKGAINIANLISTACTIVITY = 170;

    private static final int LAYOUT_MARKETBLOCKTESEITEM = 171;

    private static final int LAYOUT_MARKETCHANGEACTIVITY = 172;

    private static final int LAYOUT_MARKETCHANGEITEM = 173;

    private static final int LAYOUT_MARKETCHANGELAYOUT = 174;

    private static final int LAYOUT_MARKETDOOMSDAYOPTIONITEM = 175;

    private static final int LAYOUT_MARKETDOOMSDAYOPTIONVIEWHOLDER = 176;

    private static final int LAYOUT_MARKETFAXIANACTIVITYMAIN = 177;

    private static final int LAYOUT_MARKETFAXIANFLOWFRAGMENT = 178;

    private static final int LAYOUT_MARKETFAXIANFLOWITEM = 179;

    private static final int LAYOUT_MARKETFRAGMENTMAINTAB = 180;

    private static final int LAYOUT_MARKETFRAGMENTOPTIONNEWSITEM = 181;

    private static final int LAYOUT_MARKETFRAGMENTOPTIONNEWSVIEWHOLDER = 182;

    private static final int LAYOUT_MARKETFRAGMENTOPTIONRANKLISTITEM = 183;

    private static final int LAYOUT_MARKETFRAGMENTOPTIONRANKSTOCKVIEWHOLDER = 184;

    private static final int LAYOUT_MARKETFRAGMENTOPTIONRANKVIEWHOLDER = 185;

    private static final int LAYOUT_MARKETFRAGMENTTAB = 186;

    private static final int LAYOUT_MARKETFRAGMENTTELETEXT = 187;

    private static final int LAYOUT_MARKETFRAGMENTTELETEXTLEFT = 188;

    private static final int LAYOUT_MARKETFUNDCHARTITEM = 189;

    private static final int LAYOUT_MARKETFUNDSFLOWKLINE = 190;

    private static final int LAYOUT_MARKETFUNDSFLOWRANKLAYOUT = 191;

    private static final int LAYOUT_MARKETGGTLAYOUT = 192;

    private static final int LAYOUT_MARKETGGTZHTTOPLAYOUT = 193;

    private static final int LAYOUT_MARKETHKLAYOUT = 194;

    private static final int LAYOUT_MARKETHKMOREACTIVITY = 195;

    private static final int LAYOUT_MARKETHKPUBLICITEM = 196;

    private static final int LAYOUT_MARKETHKPUBLICITEMMAX = 197;

    private static final int LAYOUT_MARKETHKPUBLICLAYOUT = 198;

    private static final int LAYOUT_MARKETHKPUBLICNOSCROLLLAYOUT = 199;

    /**
     * Highest ID, 200. A layoutId above it or below 151 matches no case and reaches the final
     * return null.
     */
    private static final int LAYOUT_MARKETHOLDACTIVITY = 200;

    /**
     * Returns a new binding for the view, or null. layoutId picks the case and tag must then equal
     * that case's string exactly. Because equals is called on the literal, a null tag is allowed
     * and simply fails the match instead of throwing. Each call that succeeds constructs a fresh
     * object; nothing is cached between calls. The bindingComponent and view are handed unchanged
     * to the chosen constructor.
     */
    public final ViewDataBinding getDataBinder2(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // The switch has no default branch. An unknown ID falls out of it to the final return
        // null, without going through BindingTagErrors.
        switch (layoutId) {
                // Example: layoutId 151 with tag "layout/item_market_teletext_adapter_all_view_0"
                // builds ItemMarketTeletextAdapterAllViewBindingImpl. The same ID with any other
                // tag string goes to the error call below.
                case LAYOUT_ITEMMARKETTELETEXTADAPTERALLVIEW: {
                    if ("layout/item_market_teletext_adapter_all_view_0".equals(tag)) {
                        return new ItemMarketTeletextAdapterAllViewBindingImpl(bindingComponent, view);
                    }
                    // Reached only when the tag differs from the expected string. The message
                    // names the layout and the received tag goes in as a separate argument. The
                    // null after it is what the caller gets if invalidTag returns normally.
                    BindingTagErrors.invalidTag("The tag for item_market_teletext_adapter_all_view is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEMMARKETVIEWSTOCKSELLBUY: {
                    // The match is exact, not a prefix test. So
                    // "layout/item_market_view_stock_sellbuy2_0" fails here under ID 152, even
                    // though it starts the same way as this layout's name.
                    if ("layout/item_market_view_stock_sellbuy_0".equals(tag)) {
                        return new ItemMarketViewStockSellbuyBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for item_market_view_stock_sellbuy is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEMMARKETVIEWSTOCKSELLBUY2: {
                    // This is the counterpart of ID 152. Only
                    // "layout/item_market_view_stock_sellbuy2_0" passes under 153, and the sellbuy
                    // tag without the 2 is reported as invalid.
                    if ("layout/item_market_view_stock_sellbuy2_0".equals(tag)) {
                        return new ItemMarketViewStockSellbuy2BindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for item_market_view_stock_sellbuy2 is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEMSTOCKFRAGMENTTRADEDELEGATE: {
                    // Under ID 154 the tag of the modify_del layout fails, because the literal
                    // must match to its end, including the _0 suffix.
                    if ("layout/item_stock_fragment_trade_delegate_0".equals(tag)) {
                        return new ItemStockFragmentTradeDelegateBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for item_stock_fragment_trade_delegate is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEMSTOCKFRAGMENTTRADEDELEGATEMODIFYDEL: {
                    // ID 155 accepts only the modify_del tag and builds
                    // ItemStockFragmentTradeDelegateModifyDelBindingImpl. The plain trade_delegate
                    // tag is rejected here.
                    if ("layout/item_stock_fragment_trade_delegate_modify_del_0".equals(tag)) {
                        return new ItemStockFragmentTradeDelegateModifyDelBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for item_stock_fragment_trade_delegate_modify_del is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEMTGROUPTITLE: {
                    // item_t_group_title (156) and item_two_group_title (157) are separate
                    // layouts. A tag from one never satisfies the other's case.
                    if ("layout/item_t_group_title_0".equals(tag)) {
                        return new ItemTGroupTitleBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for item_t_group_title is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_ITEMTWOGROUPTITLE: {
                    if ("layout/item_two_group_title_0".equals(tag)) {
                        return new ItemTwoGroupTitleBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for item_two_group_title is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_LAYOUTTEST: {
                    if ("layout/layout_test_0".equals(tag)) {
                        return new LayoutTestBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for layout_test is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKEETFTRANKHEADITEM: {
                    // Under ID 159, only "layout/marke_etft_rank_head_item_0" builds
                    // MarkeEtftRankHeadItemBindingImpl. The tag string and the class name keep the
                    // same spelling.
                    if ("layout/marke_etft_rank_head_item_0".equals(tag)) {
                        return new MarkeEtftRankHeadItemBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for marke_etft_rank_head_item is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETA50ACTIVITY: {
                    // IDs 160 and 161 share the market_a50 prefix. The activity and item tags
                    // differ only in their last word, and each case checks only its own.
                    if ("layout/market_a50_activity_0".equals(tag)) {
                        return new MarketA50ActivityBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_a50_activity is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETA50ITEM: {
                    if ("layout/market_a50_item_0".equals(tag)) {
                        return new MarketA50ItemBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_a50_item is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETACTIVITYF10MONEY: {
                    // ID 162. The digits in f10 are part of the literal, so the tag must carry
                    // them exactly as written.
                    if ("layout/market_activity_f10_money_0".equals(tag)) {
                        return new MarketActivityF10MoneyBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_activity_f10_money is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETACTIVITYHOTPLATE: {
                    if ("layout/market_activity_hot_plate_0".equals(tag)) {
                        return new MarketActivityHotPlateBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_activity_hot_plate is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETACTIVITYSHZPRANK: {
                    if ("layout/market_activity_shzp_rank_0".equals(tag)) {
                        return new MarketActivityShzpRankBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_activity_shzp_rank is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETACTIVITYSTOCKBIGCHART2: {
                    // ID 165 maps to the big_chart2 layout. A tag ending in big_chart_0, without
                    // the 2, would fail here.
                    if ("layout/market_activity_stock_big_chart2_0".equals(tag)) {
                        return new MarketActivityStockBigChart2BindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_activity_stock_big_chart2 is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETAHITEM: {
                    // IDs 166 to 168 cover three market_ah layouts: item, layout and
                    // no_scroll_layout. Each case builds a different binding class from the same
                    // pair of arguments.
                    if ("layout/market_ah_item_0".equals(tag)) {
                        return new MarketAhItemBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_ah_item is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETAHLAYOUT: {
                    if ("layout/market_ah_layout_0".equals(tag)) {
                        return new MarketAhLayoutBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_ah_layout is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETAHNOSCROLLLAYOUT: {
                    // "layout/market_ah_layout_0" does not pass here. Equality against
                    // market_ah_no_scroll_layout_0 is required, so sending the wrong ID for a view
                    // yields an invalid-tag report rather than the other binding.
                    if ("layout/market_ah_no_scroll_layout_0".equals(tag)) {
                        return new MarketAhNoScrollLayoutBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_ah_no_scroll_layout is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETBLOCKDETAILACTIVITY: {
                    // IDs 169 to 171 cover block detail, block gainian list and block tese. The
                    // names are used as they stand in both the tags and the classes.
                    if ("layout/market_block_detail_activity_0".equals(tag)) {
                        return new MarketBlockDetailActivityBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_block_detail_activity is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETBLOCKGAINIANLISTACTIVITY: {
                    if ("layout/market_block_gainian_list_activity_0".equals(tag)) {
                        return new MarketBlockGainianListActivityBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_block_gainian_list_activity is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETBLOCKTESEITEM: {
                    if ("layout/market_block_tese_item_0".equals(tag)) {
                        return new MarketBlockTeseItemBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_block_tese_item is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETCHANGEACTIVITY: {
                    // IDs 172 to 174 are the market_change activity, item and layout. The pattern
                    // is the same: an exact tag match builds the binding, and anything else is
                    // reported and returns null.
                    if ("layout/market_change_activity_0".equals(tag)) {
                        return new MarketChangeActivityBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_change_activity is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETCHANGEITEM: {
                    if ("layout/market_change_item_0".equals(tag)) {
                        return new MarketChangeItemBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_change_item is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETCHANGELAYOUT: {
                    if ("layout/market_change_layout_0".equals(tag)) {
                        return new MarketChangeLayoutBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_change_layout is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETDOOMSDAYOPTIONITEM: {
                    // ID 175 is the doomsday option item and 176 is its viewholder. Their tags
                    // differ only in the final word before _0.
                    if ("layout/market_doomsday_option_item_0".equals(tag)) {
                        return new MarketDoomsdayOptionItemBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_doomsday_option_item is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETDOOMSDAYOPTIONVIEWHOLDER: {
                    if ("layout/market_doomsday_option_viewholder_0".equals(tag)) {
                        return new MarketDoomsdayOptionViewholderBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_doomsday_option_viewholder is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETFAXIANACTIVITYMAIN: {
                    // IDs 177 to 179 cover the three faxian layouts. Each tag embeds the full
                    // layout name, so activity_main, flow_fragment and flow_item cannot be
                    // confused.
                    if ("layout/market_faxian_activity_main_0".equals(tag)) {
                        return new MarketFaxianActivityMainBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_faxian_activity_main is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETFAXIANFLOWFRAGMENT: {
                    if ("layout/market_faxian_flow_fragment_0".equals(tag)) {
                        return new MarketFaxianFlowFragmentBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_faxian_flow_fragment is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETFAXIANFLOWITEM: {
                    if ("layout/market_faxian_flow_item_0".equals(tag)) {
                        return new MarketFaxianFlowItemBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_faxian_flow_item is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETFRAGMENTMAINTAB: {
                    // ID 180 expects market_fragment_main_tab. A view tagged
                    // "layout/market_fragment_tab_0" belongs to ID 186, and under 180 it goes to
                    // the error path.
                    if ("layout/market_fragment_main_tab_0".equals(tag)) {
                        return new MarketFragmentMainTabBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_fragment_main_tab is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETFRAGMENTOPTIONNEWSITEM: {
                    // IDs 181 and 182 are the option news item and viewholder. A mismatch in
                    // either gets a message naming only its own layout.
                    if ("layout/market_fragment_option_news_item_0".equals(tag)) {
                        return new MarketFragmentOptionNewsItemBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_fragment_option_news_item is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETFRAGMENTOPTIONNEWSVIEWHOLDER: {
                    if ("layout/market_fragment_option_news_viewholder_0".equals(tag)) {
                        return new MarketFragmentOptionNewsViewholderBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_fragment_option_news_viewholder is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETFRAGMENTOPTIONRANKLISTITEM: {
                    // IDs 183 to 185 cover three option rank layouts. The rank_stock_viewholder
                    // tag (184) and the rank_viewholder tag (185) differ by one word, and equals
                    // tells them apart.
                    if ("layout/market_fragment_option_rank_list_item_0".equals(tag)) {
                        return new MarketFragmentOptionRankListItemBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_fragment_option_rank_list_item is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETFRAGMENTOPTIONRANKSTOCKVIEWHOLDER: {
                    if ("layout/market_fragment_option_rank_stock_viewholder_0".equals(tag)) {
                        return new MarketFragmentOptionRankStockViewholderBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_fragment_option_rank_stock_viewholder is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETFRAGMENTOPTIONRANKVIEWHOLDER: {
                    if ("layout/market_fragment_option_rank_viewholder_0".equals(tag)) {
                        return new MarketFragmentOptionRankViewholderBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_fragment_option_rank_viewholder is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETFRAGMENTTAB: {
                    // ID 186 takes the shorter market_fragment_tab name. The main_tab tag for ID
                    // 180 does not satisfy this case.
                    if ("layout/market_fragment_tab_0".equals(tag)) {
                        return new MarketFragmentTabBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_fragment_tab is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETFRAGMENTTELETEXT: {
                    // ID 187 is market_fragment_teletext and 188 adds _left. The tag
                    // "layout/market_fragment_teletext_left_0" fails under 187 because the whole
                    // string must be equal.
                    if ("layout/market_fragment_teletext_0".equals(tag)) {
                        return new MarketFragmentTeletextBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_fragment_teletext is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETFRAGMENTTELETEXTLEFT: {
                    if ("layout/market_fragment_teletext_left_0".equals(tag)) {
                        return new MarketFragmentTeletextLeftBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_fragment_teletext_left is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETFUNDCHARTITEM: {
                    // IDs 189 to 191 cover fund chart, funds flow kline and funds flow rank. Note
                    // fund versus funds: the literal for each case fixes which spelling its tag
                    // must use.
                    if ("layout/market_fund_chart_item_0".equals(tag)) {
                        return new MarketFundChartItemBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_fund_chart_item is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETFUNDSFLOWKLINE: {
                    if ("layout/market_funds_flow_kline_0".equals(tag)) {
                        return new MarketFundsFlowKlineBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_funds_flow_kline is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETFUNDSFLOWRANKLAYOUT: {
                    if ("layout/market_funds_flow_rank_layout_0".equals(tag)) {
                        return new MarketFundsFlowRankLayoutBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_funds_flow_rank_layout is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETGGTLAYOUT: {
                    // ID 192 is market_ggt_layout and 193 is market_ggt_zht_top_layout. Only the
                    // exact full name with _0 builds each binding.
                    if ("layout/market_ggt_layout_0".equals(tag)) {
                        return new MarketGgtLayoutBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_ggt_layout is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETGGTZHTTOPLAYOUT: {
                    if ("layout/market_ggt_zht_top_layout_0".equals(tag)) {
                        return new MarketGgtZhtTopLayoutBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_ggt_zht_top_layout is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETHKLAYOUT: {
                    // IDs 194 and 195 are the market_hk layout and more-activity. Each constructs
                    // its own class from the same component and view.
                    if ("layout/market_hk_layout_0".equals(tag)) {
                        return new MarketHkLayoutBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_hk_layout is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETHKMOREACTIVITY: {
                    if ("layout/market_hk_more_activity_0".equals(tag)) {
                        return new MarketHkMoreActivityBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_hk_more_activity is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETHKPUBLICITEM: {
                    // ID 196 builds MarketHkPublicItemBindingImpl. A market_hk_public_item_max tag
                    // (ID 197) fails here, because equals compares whole strings.
                    if ("layout/market_hk_public_item_0".equals(tag)) {
                        return new MarketHkPublicItemBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_hk_public_item is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETHKPUBLICITEMMAX: {
                    if ("layout/market_hk_public_item_max_0".equals(tag)) {
                        return new MarketHkPublicItemMaxBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_hk_public_item_max is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETHKPUBLICLAYOUT: {
                    // IDs 198 and 199 are the public layout and its no_scroll variant. As with the
                    // market_ah pair, each accepts only its own tag.
                    if ("layout/market_hk_public_layout_0".equals(tag)) {
                        return new MarketHkPublicLayoutBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_hk_public_layout is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETHKPUBLICNOSCROLLLAYOUT: {
                    if ("layout/market_hk_public_no_scroll_layout_0".equals(tag)) {
                        return new MarketHkPublicNoScrollLayoutBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_hk_public_no_scroll_layout is invalid. Received: ", tag);
                    return null;
                }
                case LAYOUT_MARKETHOLDACTIVITY: {
                    // ID 200 is the last case. A matching market_hold_activity tag builds
                    // MarketHoldActivityBindingImpl, and any other tag is reported, then the case
                    // returns null.
                    if ("layout/market_hold_activity_0".equals(tag)) {
                        return new MarketHoldActivityBindingImpl(bindingComponent, view);
                    }
                    BindingTagErrors.invalidTag("The tag for market_hold_activity is invalid. Received: ", tag);
                    return null;
                }
        }
        // Reached only when layoutId matches none of the fifty constants. The caller receives null
        // with no error report, unlike the tag-mismatch path inside each case.
        return null;
    }

}
