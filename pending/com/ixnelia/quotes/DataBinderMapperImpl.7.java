/*
 * Turns a layout id and an already-inflated view into the matching ViewDataBinding for this
 * module's layouts. getDataBinder first translates the incoming id through the static layoutIds
 * table into a local number and refuses views that carry no tag. It then hands the work to one of
 * ten creator methods, chosen by grouping local numbers in blocks of fifty. createBinding3 serves
 * the block 301 to 350. It checks that the view's tag names the expected layout resource before
 * constructing the binding, and otherwise reports the mismatch and yields null. The layoutIds
 * values and the LAYOUT_ constants must agree, because a local number sent to the wrong block
 * finds no case and comes back as null.
 */
package com.ixnelia.quotes;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixnelia.quotes.databinding.StockAnalysisUsGksjAdapterBindingImpl;
import com.ixnelia.quotes.databinding.StockAnalysisUsWebviewAdapterBindingImpl;
import com.ixnelia.quotes.databinding.StockBriefActivitySplitmergeListBindingImpl;
import com.ixnelia.quotes.databinding.StockBriefAdapterStockSplitmergeBindingImpl;
import com.ixnelia.quotes.databinding.StockBriefCompanyBriefActivityBindingImpl;
import com.ixnelia.quotes.databinding.StockBriefDistributeActivityBindingImpl;
import com.ixnelia.quotes.databinding.StockBriefDistributeAdapterListItemBindingImpl;
import com.ixnelia.quotes.databinding.StockBriefDistributeListItemBindingImpl;
import com.ixnelia.quotes.databinding.StockBriefMarginFragmentBindingImpl;
import com.ixnelia.quotes.databinding.StockBriefNewFragmentBindingImpl;
import com.ixnelia.quotes.databinding.StockBriefShareHoldingActivityBindingImpl;
import com.ixnelia.quotes.databinding.StockBriefShortSellingActivityBindingImpl;
import com.ixnelia.quotes.databinding.StockBriefShortSellingChartItemBindingImpl;
import com.ixnelia.quotes.databinding.StockBriefShortSellingListItemBindingImpl;
import com.ixnelia.quotes.databinding.StockBriefShortSellingTitleItemBindingImpl;
import com.ixnelia.quotes.databinding.StockBriefShortSellingUsaActivityBindingImpl;
import com.ixnelia.quotes.databinding.StockBriefShortSellingUsaChartItemBindingImpl;
import com.ixnelia.quotes.databinding.StockBriefShortSellingUsaListItemBindingImpl;
import com.ixnelia.quotes.databinding.StockBriefShortSellingUsaTitleItemBindingImpl;
import com.ixnelia.quotes.databinding.StockBrokerHoldChartLayoutBindingImpl;
import com.ixnelia.quotes.databinding.StockBrokerHoldChartListLayoutBindingImpl;
import com.ixnelia.quotes.databinding.StockBrokerholdActivityDetailBindingImpl;
import com.ixnelia.quotes.databinding.StockBrokerholdActivityListBindingImpl;
import com.ixnelia.quotes.databinding.StockBrokerholdAdapterChangeListBindingImpl;
import com.ixnelia.quotes.databinding.StockBrokerholdAdapterFenbuListBindingImpl;
import com.ixnelia.quotes.databinding.StockBrokerholdAdapterFenbuStickTitleBindingImpl;
import com.ixnelia.quotes.databinding.StockBrokerholdAdapterTitleBindingImpl;
import com.ixnelia.quotes.databinding.StockBrokerholdItemChangelistBindingImpl;
import com.ixnelia.quotes.databinding.StockBrokerholdItemFenbuBindingImpl;
import com.ixnelia.quotes.databinding.StockBrokerholdNameHeaderLayoutBindingImpl;
import com.ixnelia.quotes.databinding.StockCcydActivityBindingImpl;
import com.ixnelia.quotes.databinding.StockCcydDateSelectPopwinLayoutBindingImpl;
import com.ixnelia.quotes.databinding.StockCcydItemBindingImpl;
import com.ixnelia.quotes.databinding.StockCompanyFollowAdapterBindingImpl;
import com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetailChartViewBindingImpl;
import com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetialBdgsChartBindingImpl;
import com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetialBdjsChartBindingImpl;
import com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetialOptionChartBindingImpl;
import com.ixnelia.quotes.databinding.StockDetailFragmentBindingImpl;
import com.ixnelia.quotes.databinding.StockDsggPopupwindosLayoutBindingImpl;
import com.ixnelia.quotes.databinding.StockF10CgmxFragmentLayoutBindingImpl;
import com.ixnelia.quotes.databinding.StockF10CgmxMoreItemBindingImpl;
import com.ixnelia.quotes.databinding.StockF10CitiaoItemBindingImpl;
import com.ixnelia.quotes.databinding.StockF10DsggActivityMoreItemBindingImpl;
import com.ixnelia.quotes.databinding.StockF10DsggItemBindingImpl;
import com.ixnelia.quotes.databinding.StockF10GaiNianItemBindingImpl;
import com.ixnelia.quotes.databinding.StockFinanceActivityDetailBindingImpl;
import com.ixnelia.quotes.databinding.StockFinanceActivityYejiListBindingImpl;
import com.ixnelia.quotes.databinding.StockFinanceAdapterData2BindingImpl;
import com.ixnelia.quotes.databinding.StockFinanceAdapterDataBindingImpl;

import unnamed.DataBindingErrors;
import unnamed.ExceptionUtils;

/**
 * Extends the data binding library's DataBinderMapper. Apart from the static layoutIds table, each
 * call works only from its arguments, so the same instance can answer any number of lookups in any
 * order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The fifty LAYOUT_ constants hold local layout numbers 301 through 350, one per binding class
     * imported above, in consecutive order. They must stay distinct compile-time constants because
     * createBinding3 uses them as switch labels, and a duplicate value would not compile. Every
     * one falls in bucket 6 of getDataBinder; for 301, (301 - 1) / 50 = 300 / 50 = 6.
     */
    private static final int LAYOUT_STOCKANALYSISUSGKSJADAPTER = 301;

    private static final int LAYOUT_STOCKANALYSISUSWEBVIEWADAPTER = 302;

    private static final int LAYOUT_STOCKBRIEFACTIVITYSPLITMERGELIST = 303;

    private static final int LAYOUT_STOCKBRIEFADAPTERSTOCKSPLITMERGE = 304;

    private static final int LAYOUT_STOCKBRIEFCOMPANYBRIEFACTIVITY = 305;

    private static final int LAYOUT_STOCKBRIEFDISTRIBUTEACTIVITY = 306;

    private static final int LAYOUT_STOCKBRIEFDISTRIBUTEADAPTERLISTITEM = 307;

    private static final int LAYOUT_STOCKBRIEFDISTRIBUTELISTITEM = 308;

    private static final int LAYOUT_STOCKBRIEFMARGINFRAGMENT = 309;

    private static final int LAYOUT_STOCKBRIEFNEWFRAGMENT = 310;

    private static final int LAYOUT_STOCKBRIEFSHAREHOLDINGACTIVITY = 311;

    /**
     * Going by their names, the numbers 312 to 315 (activity, chart item, list item, title item)
     * line up one for one with 316 to 319. Within each pair, createBinding3 tells the two apart
     * only by the exact tag string, since the tags share a long common prefix.
     */
    private static final int LAYOUT_STOCKBRIEFSHORTSELLINGACTIVITY = 312;

    private static final int LAYOUT_STOCKBRIEFSHORTSELLINGCHARTITEM = 313;

    private static final int LAYOUT_STOCKBRIEFSHORTSELLINGLISTITEM = 314;

    private static final int LAYOUT_STOCKBRIEFSHORTSELLINGTITLEITEM = 315;

    private static final int LAYOUT_STOCKBRIEFSHORTSELLINGUSAACTIVITY = 316;

    private static final int LAYOUT_STOCKBRIEFSHORTSELLINGUSACHARTITEM = 317;

    private static final int LAYOUT_STOCKBRIEFSHORTSELLINGUSALISTITEM = 318;

    private static final int LAYOUT_STOCKBRIEFSHORTSELLINGUSATITLEITEM = 319;

    /**
     * Numbers 320 and 321 belong to resource names spelled stock_broker_hold_..., while 322 to 330
     * use stock_brokerhold_.... The constant names drop every underscore, so both spellings look
     * alike here. The tag strings checked for them still differ and must be kept as written.
     */
    private static final int LAYOUT_STOCKBROKERHOLDCHARTLAYOUT = 320;

    private static final int LAYOUT_STOCKBROKERHOLDCHARTLISTLAYOUT = 321;

    private static final int LAYOUT_STOCKBROKERHOLDACTIVITYDETAIL = 322;

    private static final int LAYOUT_STOCKBROKERHOLDACTIVITYLIST = 323;

    private static final int LAYOUT_STOCKBROKERHOLDADAPTERCHANGELIST = 324;

    private static final int LAYOUT_STOCKBROKERHOLDADAPTERFENBULIST = 325;

    private static final int LAYOUT_STOCKBROKERHOLDADAPTERFENBUSTICKTITLE = 326;

    private static final int LAYOUT_STOCKBROKERHOLDADAPTERTITLE = 327;

    private static final int LAYOUT_STOCKBROKERHOLDITEMCHANGELIST = 328;

    private static final int LAYOUT_STOCKBROKERHOLDITEMFENBU = 329;

    private static final int LAYOUT_STOCKBROKERHOLDNAMEHEADERLAYOUT = 330;

    private static final int LAYOUT_STOCKCCYDACTIVITY = 331;

    private static final int LAYOUT_STOCKCCYDDATESELECTPOPWINLAYOUT = 332;

    private static final int LAYOUT_STOCKCCYDITEM = 333;

    private static final int LAYOUT_STOCKCOMPANYFOLLOWADAPTER = 334;

    private static final int LAYOUT_STOCKCOMPANYFOLLOWHOLDDETAILCHARTVIEW = 335;

    /**
     * Numbers 336 to 338 are matched against tag strings spelled exactly as in their case blocks.
     * Renaming a constant or a binding class leaves the accepted tag unchanged; only the literal
     * in the case decides what matches.
     */
    private static final int LAYOUT_STOCKCOMPANYFOLLOWHOLDDETIALBDGSCHART = 336;

    private static final int LAYOUT_STOCKCOMPANYFOLLOWHOLDDETIALBDJSCHART = 337;

    private static final int LAYOUT_STOCKCOMPANYFOLLOWHOLDDETIALOPTIONCHART = 338;

    private static final int LAYOUT_STOCKDETAILFRAGMENT = 339;

    private static final int LAYOUT_STOCKDSGGPOPUPWINDOSLAYOUT = 340;

    private static final int LAYOUT_STOCKF10CGMXFRAGMENTLAYOUT = 341;

    private static final int LAYOUT_STOCKF10CGMXMOREITEM = 342;

    private static final int LAYOUT_STOCKF10CITIAOITEM = 343;

    private static final int LAYOUT_STOCKF10DSGGACTIVITYMOREITEM = 344;

    private static final int LAYOUT_STOCKF10DSGGITEM = 345;

    private static final int LAYOUT_STOCKF10GAINIANITEM = 346;

    private static final int LAYOUT_STOCKFINANCEACTIVITYDETAIL = 347;

    private static final int LAYOUT_STOCKFINANCEACTIVITYYEJILIST = 348;

    /**
     * 349 and 350 sit at the top of the block, and (350 - 1) / 50 = 349 / 50 = 6 with integer
     * division. A layout numbered 351 would give 350 / 50 = 7 and be routed by getDataBinder to
     * createDataBinding. It would never reach this class's switch, even if a case for it were
     * added there.
     */
    private static final int LAYOUT_STOCKFINANCEADAPTERDATA = 349;

    private static final int LAYOUT_STOCKFINANCEADAPTERDATA2 = 350;


    /**
     * Maps the layout ids passed to getDataBinder onto the local numbers that the creator methods
     * switch on. SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder treats
     * anything not above 0 as "not handled here", so a local number stored in this table has to be
     * positive. The constructor argument only sets the initial capacity; the array still grows if
     * more pairs are put. The field is public and static, so all instances and any outside code
     * see the same table.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(494);

    /**
     * 为布局编号 301 至 350 创建数据绑定；标签不符时报告错误并返回 null。
     */
    public final ViewDataBinding createBinding3(DataBindingComponent component, View view,
            int layoutId, Object tag) {
        // layoutId here is the local number taken from layoutIds, not the incoming id.
        // getDataBinder sends only values from 301 to 350 here. A direct caller passing any other
        // value matches no case and falls through to the final return null.
        switch(layoutId) {
            // Each case runs the same two steps. First, the tag must equal the string
            // "layout/<name>_0" exactly. Only then is the binding class built on the given view
            // and component. A tag that is a different string, a non-String object, or the name of
            // another variant of the same layout fails the match.
            case LAYOUT_STOCKANALYSISUSGKSJADAPTER: {
                // The literal is the receiver of equals, not tag. A null tag therefore counts as a
                // mismatch instead of raising NullPointerException, although getDataBinder already
                // turns away null tags before reaching this point.
                if ("layout/stock_analysis_us_gksj_adapter_0".equals(tag)) {
                    // The constructor gets the view that the caller already inflated. This method
                    // neither inflates nor attaches anything; it only wraps the existing
                    // hierarchy.
                    return new StockAnalysisUsGksjAdapterBindingImpl(component, view);
                }
                // On a mismatch, invalidTag gets a message that names the expected layout and ends
                // in "Received: ", followed by the tag actually found. invalidTag decides whether
                // the failure throws or is only recorded. If it returns, the null on the next line
                // is what the caller receives.
                DataBindingErrors.invalidTag("The tag for stock_analysis_us_gksj_adapter is invalid. Received: ", tag);
                // Returning null instead of a binding for some other layout keeps callers from
                // treating a view with the wrong tag as this layout.
                return null;
            }
            // Number 302: (302 - 1) / 50 = 301 / 50 = 6, so getDataBinder routes it here like 301.
            // The tag check works the same way, with its own literal.
            case LAYOUT_STOCKANALYSISUSWEBVIEWADAPTER: {
                if ("layout/stock_analysis_us_webview_adapter_0".equals(tag)) {
                    return new StockAnalysisUsWebviewAdapterBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_analysis_us_webview_adapter is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKBRIEFACTIVITYSPLITMERGELIST: {
                if ("layout/stock_brief_activity_splitmerge_list_0".equals(tag)) {
                    return new StockBriefActivitySplitmergeListBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brief_activity_splitmerge_list is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKBRIEFADAPTERSTOCKSPLITMERGE: {
                if ("layout/stock_brief_adapter_stock_splitmerge_0".equals(tag)) {
                    return new StockBriefAdapterStockSplitmergeBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brief_adapter_stock_splitmerge is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKBRIEFCOMPANYBRIEFACTIVITY: {
                if ("layout/stock_brief_company_brief_activity_0".equals(tag)) {
                    return new StockBriefCompanyBriefActivityBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brief_company_brief_activity is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKBRIEFDISTRIBUTEACTIVITY: {
                if ("layout/stock_brief_distribute_activity_0".equals(tag)) {
                    return new StockBriefDistributeActivityBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brief_distribute_activity is invalid. Received: ", tag);
                return null;
            }
            // The tags for 307 and 308 differ only by the "adapter_" part of the name. Because the
            // comparison is exact equality, a view inflated from one of these two layouts cannot
            // be accepted as the other.
            case LAYOUT_STOCKBRIEFDISTRIBUTEADAPTERLISTITEM: {
                if ("layout/stock_brief_distribute_adapter_list_item_0".equals(tag)) {
                    return new StockBriefDistributeAdapterListItemBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brief_distribute_adapter_list_item is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKBRIEFDISTRIBUTELISTITEM: {
                if ("layout/stock_brief_distribute_list_item_0".equals(tag)) {
                    return new StockBriefDistributeListItemBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brief_distribute_list_item is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKBRIEFMARGINFRAGMENT: {
                if ("layout/stock_brief_margin_fragment_0".equals(tag)) {
                    return new StockBriefMarginFragmentBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brief_margin_fragment is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKBRIEFNEWFRAGMENT: {
                if ("layout/stock_brief_new_fragment_0".equals(tag)) {
                    return new StockBriefNewFragmentBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brief_new_fragment is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKBRIEFSHAREHOLDINGACTIVITY: {
                if ("layout/stock_brief_share_holding_activity_0".equals(tag)) {
                    return new StockBriefShareHoldingActivityBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brief_share_holding_activity is invalid. Received: ", tag);
                return null;
            }
            // "stock_brief_short_selling_activity_0" is not a prefix match for the USA variant
            // checked at 316. Only the full string counts, so each of the two activities needs its
            // own exact tag.
            case LAYOUT_STOCKBRIEFSHORTSELLINGACTIVITY: {
                if ("layout/stock_brief_short_selling_activity_0".equals(tag)) {
                    return new StockBriefShortSellingActivityBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brief_short_selling_activity is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKBRIEFSHORTSELLINGCHARTITEM: {
                if ("layout/stock_brief_short_selling_chart_item_0".equals(tag)) {
                    return new StockBriefShortSellingChartItemBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brief_short_selling_chart_item is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKBRIEFSHORTSELLINGLISTITEM: {
                if ("layout/stock_brief_short_selling_list_item_0".equals(tag)) {
                    return new StockBriefShortSellingListItemBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brief_short_selling_list_item is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKBRIEFSHORTSELLINGTITLEITEM: {
                if ("layout/stock_brief_short_selling_title_item_0".equals(tag)) {
                    return new StockBriefShortSellingTitleItemBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brief_short_selling_title_item is invalid. Received: ", tag);
                return null;
            }
            // Number 316 is the first of the USA group. It follows the same pattern as 312, with
            // its own tag literal and binding class.
            case LAYOUT_STOCKBRIEFSHORTSELLINGUSAACTIVITY: {
                if ("layout/stock_brief_short_selling_usa_activity_0".equals(tag)) {
                    return new StockBriefShortSellingUsaActivityBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brief_short_selling_usa_activity is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKBRIEFSHORTSELLINGUSACHARTITEM: {
                if ("layout/stock_brief_short_selling_usa_chart_item_0".equals(tag)) {
                    return new StockBriefShortSellingUsaChartItemBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brief_short_selling_usa_chart_item is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKBRIEFSHORTSELLINGUSALISTITEM: {
                if ("layout/stock_brief_short_selling_usa_list_item_0".equals(tag)) {
                    return new StockBriefShortSellingUsaListItemBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brief_short_selling_usa_list_item is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKBRIEFSHORTSELLINGUSATITLEITEM: {
                if ("layout/stock_brief_short_selling_usa_title_item_0".equals(tag)) {
                    return new StockBriefShortSellingUsaTitleItemBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brief_short_selling_usa_title_item is invalid. Received: ", tag);
                return null;
            }
            // The tag literal here keeps the underscore spelling stock_broker_hold, unlike the
            // stock_brokerhold tags from 322 on. A view whose tag uses the other spelling would
            // fail this case.
            case LAYOUT_STOCKBROKERHOLDCHARTLAYOUT: {
                if ("layout/stock_broker_hold_chart_layout_0".equals(tag)) {
                    return new StockBrokerHoldChartLayoutBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_broker_hold_chart_layout is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKBROKERHOLDCHARTLISTLAYOUT: {
                if ("layout/stock_broker_hold_chart_list_layout_0".equals(tag)) {
                    return new StockBrokerHoldChartListLayoutBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_broker_hold_chart_list_layout is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKBROKERHOLDACTIVITYDETAIL: {
                if ("layout/stock_brokerhold_activity_detail_0".equals(tag)) {
                    return new StockBrokerholdActivityDetailBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brokerhold_activity_detail is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKBROKERHOLDACTIVITYLIST: {
                if ("layout/stock_brokerhold_activity_list_0".equals(tag)) {
                    return new StockBrokerholdActivityListBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brokerhold_activity_list is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKBROKERHOLDADAPTERCHANGELIST: {
                if ("layout/stock_brokerhold_adapter_change_list_0".equals(tag)) {
                    return new StockBrokerholdAdapterChangeListBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brokerhold_adapter_change_list is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKBROKERHOLDADAPTERFENBULIST: {
                if ("layout/stock_brokerhold_adapter_fenbu_list_0".equals(tag)) {
                    return new StockBrokerholdAdapterFenbuListBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brokerhold_adapter_fenbu_list is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKBROKERHOLDADAPTERFENBUSTICKTITLE: {
                if ("layout/stock_brokerhold_adapter_fenbu_stick_title_0".equals(tag)) {
                    return new StockBrokerholdAdapterFenbuStickTitleBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brokerhold_adapter_fenbu_stick_title is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKBROKERHOLDADAPTERTITLE: {
                if ("layout/stock_brokerhold_adapter_title_0".equals(tag)) {
                    return new StockBrokerholdAdapterTitleBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brokerhold_adapter_title is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKBROKERHOLDITEMCHANGELIST: {
                if ("layout/stock_brokerhold_item_changelist_0".equals(tag)) {
                    return new StockBrokerholdItemChangelistBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brokerhold_item_changelist is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKBROKERHOLDITEMFENBU: {
                if ("layout/stock_brokerhold_item_fenbu_0".equals(tag)) {
                    return new StockBrokerholdItemFenbuBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brokerhold_item_fenbu is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKBROKERHOLDNAMEHEADERLAYOUT: {
                if ("layout/stock_brokerhold_name_header_layout_0".equals(tag)) {
                    return new StockBrokerholdNameHeaderLayoutBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_brokerhold_name_header_layout is invalid. Received: ", tag);
                return null;
            }
            // Numbers 331 to 333 form a group of three layouts sharing the stock_ccyd prefix: an
            // activity, a date-select popup and an item. Each still needs its own exact tag.
            case LAYOUT_STOCKCCYDACTIVITY: {
                if ("layout/stock_ccyd_activity_0".equals(tag)) {
                    return new StockCcydActivityBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_ccyd_activity is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKCCYDDATESELECTPOPWINLAYOUT: {
                if ("layout/stock_ccyd_date_select_popwin_layout_0".equals(tag)) {
                    return new StockCcydDateSelectPopwinLayoutBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_ccyd_date_select_popwin_layout is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKCCYDITEM: {
                if ("layout/stock_ccyd_item_0".equals(tag)) {
                    return new StockCcydItemBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_ccyd_item is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKCOMPANYFOLLOWADAPTER: {
                if ("layout/stock_company_follow_adapter_0".equals(tag)) {
                    return new StockCompanyFollowAdapterBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_company_follow_adapter is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKCOMPANYFOLLOWHOLDDETAILCHARTVIEW: {
                if ("layout/stock_company_follow_hold_detail_chart_view_0".equals(tag)) {
                    return new StockCompanyFollowHoldDetailChartViewBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_company_follow_hold_detail_chart_view is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKCOMPANYFOLLOWHOLDDETIALBDGSCHART: {
                if ("layout/stock_company_follow_hold_detial_bdgs_chart_0".equals(tag)) {
                    return new StockCompanyFollowHoldDetialBdgsChartBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_company_follow_hold_detial_bdgs_chart is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKCOMPANYFOLLOWHOLDDETIALBDJSCHART: {
                if ("layout/stock_company_follow_hold_detial_bdjs_chart_0".equals(tag)) {
                    return new StockCompanyFollowHoldDetialBdjsChartBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_company_follow_hold_detial_bdjs_chart is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKCOMPANYFOLLOWHOLDDETIALOPTIONCHART: {
                if ("layout/stock_company_follow_hold_detial_option_chart_0".equals(tag)) {
                    return new StockCompanyFollowHoldDetialOptionChartBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_company_follow_hold_detial_option_chart is invalid. Received: ", tag);
                return null;
            }
            // Number 339: (339 - 1) / 50 = 338 / 50 = 6, which sits in the middle of the block and
            // confirms the routing for every value between the ends.
            case LAYOUT_STOCKDETAILFRAGMENT: {
                if ("layout/stock_detail_fragment_0".equals(tag)) {
                    return new StockDetailFragmentBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_detail_fragment is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKDSGGPOPUPWINDOSLAYOUT: {
                if ("layout/stock_dsgg_popupwindos_layout_0".equals(tag)) {
                    return new StockDsggPopupwindosLayoutBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_dsgg_popupwindos_layout is invalid. Received: ", tag);
                return null;
            }
            // From 341 to 346 the tag literals use the stock_f10_ prefix, while their constant
            // names keep F10 run together with the rest of the name. Matching depends only on the
            // literal.
            case LAYOUT_STOCKF10CGMXFRAGMENTLAYOUT: {
                if ("layout/stock_f10_cgmx_fragment_layout_0".equals(tag)) {
                    return new StockF10CgmxFragmentLayoutBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_f10_cgmx_fragment_layout is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKF10CGMXMOREITEM: {
                if ("layout/stock_f10_cgmx_more_item_0".equals(tag)) {
                    return new StockF10CgmxMoreItemBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_f10_cgmx_more_item is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKF10CITIAOITEM: {
                if ("layout/stock_f10_citiao_item_0".equals(tag)) {
                    return new StockF10CitiaoItemBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_f10_citiao_item is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKF10DSGGACTIVITYMOREITEM: {
                if ("layout/stock_f10_dsgg_activity_more_item_0".equals(tag)) {
                    return new StockF10DsggActivityMoreItemBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_f10_dsgg_activity_more_item is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKF10DSGGITEM: {
                if ("layout/stock_f10_dsgg_item_0".equals(tag)) {
                    return new StockF10DsggItemBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_f10_dsgg_item is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKF10GAINIANITEM: {
                if ("layout/stock_f10_gai_nian_item_0".equals(tag)) {
                    return new StockF10GaiNianItemBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_f10_gai_nian_item is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKFINANCEACTIVITYDETAIL: {
                if ("layout/stock_finance_activity_detail_0".equals(tag)) {
                    return new StockFinanceActivityDetailBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_finance_activity_detail is invalid. Received: ", tag);
                return null;
            }
            case LAYOUT_STOCKFINANCEACTIVITYYEJILIST: {
                if ("layout/stock_finance_activity_yeji_list_0".equals(tag)) {
                    return new StockFinanceActivityYejiListBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_finance_activity_yeji_list is invalid. Received: ", tag);
                return null;
            }
            // 349 and 350 are told apart by "data_0" against "data2_0". Exact equality keeps the
            // first from accepting the second, even though one name is a prefix of the other apart
            // from the suffix.
            case LAYOUT_STOCKFINANCEADAPTERDATA: {
                if ("layout/stock_finance_adapter_data_0".equals(tag)) {
                    return new StockFinanceAdapterDataBindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_finance_adapter_data is invalid. Received: ", tag);
                return null;
            }
            // Last case of the block: (350 - 1) / 50 = 6. Local numbers above 350 never reach this
            // switch through getDataBinder.
            case LAYOUT_STOCKFINANCEADAPTERDATA2: {
                if ("layout/stock_finance_adapter_data2_0".equals(tag)) {
                    return new StockFinanceAdapterData2BindingImpl(component, view);
                }
                DataBindingErrors.invalidTag("The tag for stock_finance_adapter_data2 is invalid. Received: ", tag);
                return null;
            }
            
        }
        // Reached only when layoutId matches no case. For example, 351 passed in directly would
        // end here. A matched case leaves from inside its own block, either with a new binding or
        // after invalidTag.
        return null;
    }

    /**
     * 按 (映射编号 - 1) / 50 分段，交给对应的创建方法。
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
       // The incoming id is looked up in layoutIds. An id the table does not hold comes back as 0,
       // which the next check turns into a null result without reading the view at all.
       int localizedLayoutId = layoutIds.get(layoutId);
      // Only positive local numbers go on to the tag check. A 0 from an unknown id, or any
      // negative value stored in the table, skips straight to the final return null.
      if(localizedLayoutId > 0) {
        // The tag is read once here and handed to the chosen creator, which compares it with its
        // expected layout string.
        final Object tag = view.getTag();
        // A view without a tag cannot be matched to a layout variant, so it goes to
        // ExceptionUtils.fail instead of to any creator. If that call returns, control drops to
        // the final return null.
        if(tag == null) {
        	ExceptionUtils.fail("view must have a tag");
        } else {
        // Groups local numbers in blocks of fifty, counting from 1. (n - 1) / 50 gives 0 for 1 to
        // 50, 1 for 51 to 100, and so on up to 9 for 451 to 500. Example: n = 347 gives 346 / 50 =
        // 6, so createBinding3 handles it. n = 350 gives 349 / 50 = 6 as well, while n = 351 gives
        // 350 / 50 = 7.
        switch((localizedLayoutId - 1) / 50) {
            // Bucket 0 covers local numbers 1 to 50. Subtracting 1 first keeps 50 here instead of
            // pushing it into bucket 1.
            case 0: {
              return createLayoutBinding(component, view, localizedLayoutId, tag);
            }
            // Bucket 1 covers 51 to 100. Each case returns the creator's result directly, so no
            // case falls through into the next one.
            case 1: {
              return createBinding(component, view, localizedLayoutId, tag);
            }
            // Bucket 2 covers 101 to 150.
            case 2: {
              return createLayoutBinding2(component, view, localizedLayoutId, tag);
            }
            // Bucket 3 covers 151 to 200.
            case 3: {
              return getDataBinder2(component, view, localizedLayoutId, tag);
            }
            // Bucket 4 covers 201 to 250.
            case 4: {
              return createBinding2(component, view, localizedLayoutId, tag);
            }
            // Bucket 5 covers 251 to 300. For 300, (300 - 1) / 50 = 5, so 300 stays here and 301
            // begins bucket 6.
            case 5: {
              return createLayoutBinding3(component, view, localizedLayoutId, tag);
            }
            // Bucket 6 covers 301 to 350, the block switched in createBinding3. Every LAYOUT_
            // constant of this class lies in that range.
            case 6: {
              return createBinding3(component, view, localizedLayoutId, tag);
            }
            // Bucket 7 covers 351 to 400.
            case 7: {
              return createDataBinding(component, view, localizedLayoutId, tag);
            }
            // Bucket 8 covers 401 to 450.
            case 8: {
              return createLayoutBinding4(component, view, localizedLayoutId, tag);
            }
            // Bucket 9 covers 451 to 500. Any local number above 500 gives a quotient of 10 or
            // more, matches no case, and ends in null.
            case 9: {
              return createBindingForLayout(component, view, localizedLayoutId, tag);
            }
            
        }
        }
      }
	// Reached for an unknown or non-positive local number, for a null tag when fail returns, and
	// for a bucket beyond 9. The creators' results, including their own nulls, are returned
	// directly from the cases above instead.
	return null;

    }

}
