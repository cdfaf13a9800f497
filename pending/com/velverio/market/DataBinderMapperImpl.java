/*
 * Maps this module's layout resources to their data-binding classes under the androidx
 * DataBinderMapper contract. A resource id is first translated through layoutIds into a dense
 * internal number from 1 to 61. getDataBinder then checks that the root view has a tag and passes
 * the number to one of two switch methods, which compare the tag with the expected
 * "layout/<name>_0" string before constructing the matching binding class. getLayoutId goes the
 * other way, from such a tag string back to the resource id, and convertBrIdToString turns a
 * bindable-property number into its name. All tables are static and filled once in static
 * initializers, so instances hold no state of their own.
 */
package com.velverio.market;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.databinding.ActivityMainTabBindingImpl;
import com.velverio.market.databinding.BaseActivityPulllistBindingImpl;
import com.velverio.market.databinding.BaseHeaderViewBindingImpl;
import com.velverio.market.databinding.BasePageMenuDotViewBindingImpl;
import com.velverio.market.databinding.BasePiechartListItemBindingImpl;
import com.velverio.market.databinding.BasePiechartWithListLayoutBindingImpl;
import com.velverio.market.databinding.BaseRefreshRecycleviewBindingImpl;
import com.velverio.market.databinding.BaseSelectListPopBindingImpl;
import com.velverio.market.databinding.BaseSelectListPopItemBindingImpl;
import com.velverio.market.databinding.BaseSpeedPromptLayoutBindingImpl;
import com.velverio.market.databinding.BaseTableCustomRecycleviewItemFootviewBindingImpl;
import com.velverio.market.databinding.BaseTableviewCustomRecycleviewItemBindingImpl;
import com.velverio.market.databinding.BaseTableviewCustomWithIconTextRecycleviewItemBindingImpl;
import com.velverio.market.databinding.BaseTableviewFiveItemTwoline2BindingImpl;
import com.velverio.market.databinding.BaseTableviewFiveItemTwolineBindingImpl;
import com.velverio.market.databinding.BaseTableviewFourItemTwolineBindingImpl;
import com.velverio.market.databinding.BaseTableviewRecycleviewBindingImpl;
import com.velverio.market.databinding.BaseTableviewRecycleviewHeaderItemBindingImpl;
import com.velverio.market.databinding.BaseTableviewRecycleviewItemBindingImpl;
import com.velverio.market.databinding.BaseTableviewRecycleviewItemChildContentBindingImpl;
import com.velverio.market.databinding.BaseWebviewActivityBindingImpl;
import com.velverio.market.databinding.BaseWithheaderItemChildContentBindingImpl;
import com.velverio.market.databinding.BaseWithheaderRecycleviewBindingImpl;
import com.velverio.market.databinding.BaseWithheaderRecycleviewHeaderItemBindingImpl;
import com.velverio.market.databinding.BaseWithheaderRecycleviewItemBindingImpl;
import com.velverio.market.databinding.BaseWithheaderRecycleviewItemFootviewBindingImpl;
import com.velverio.market.databinding.BrokersBuyselldotActivityBindingImpl;
import com.velverio.market.databinding.DialogBlockPuzzleBindingImpl;
import com.velverio.market.databinding.DialogKlineSetBindingImpl;
import com.velverio.market.databinding.DragViewBindingImpl;
import com.velverio.market.databinding.ItemviewHscrollRecycleviewBindingImpl;
import com.velverio.market.databinding.ItemviewSetstockTwotextBindingImpl;
import com.velverio.market.databinding.ItemviewVerticalTwotextBindingImpl;
import com.velverio.market.databinding.MarginMzsmItemBindingImpl;
import com.velverio.market.databinding.MarginShareJieshaoBindingImpl;
import com.velverio.market.databinding.MarketStockItemBindingImpl;
import com.velverio.market.databinding.NewsDianbaoShareActivityBindingImpl;
import com.velverio.market.databinding.NewsFragmentLy1BindingImpl;
import com.velverio.market.databinding.NewsListItem1BindingImpl;
import com.velverio.market.databinding.NewsLiveNoticeItemBindingImpl;
import com.velverio.market.databinding.NewsRecommendFragmentBindingImpl;
import com.velverio.market.databinding.NewstockBriefShareViewBindingImpl;
import com.velverio.market.databinding.NewstockDetailSearchChilderItemBindingImpl;
import com.velverio.market.databinding.NewstockDetailSearchStockListBindingImpl;
import com.velverio.market.databinding.NewstockHistorySponsorHeadBindingImpl;
import com.velverio.market.databinding.NewstockHkspacLookMoreToptitsSortItemBindingImpl;
import com.velverio.market.databinding.NewstockMainChilderBindingImpl;
import com.velverio.market.databinding.NewstockMarginShareItemBindingImpl;
import com.velverio.market.databinding.NewstockMarginShareViewBindingImpl;
import com.velverio.market.databinding.NewstockMarginUpdateShareViewBindingImpl;
import com.velverio.market.databinding.NewstockProgressItemStepsBindingImpl;
import com.velverio.market.databinding.PersonalDialogMobileOnekeyLoginBindingImpl;
import com.velverio.market.databinding.PortfolioSearchItemBindingImpl;
import com.velverio.market.databinding.StockBriefTopPriceViewBindingImpl;
import com.velverio.market.databinding.StockBriefTopPriceViewLandscapeBindingImpl;
import com.velverio.market.databinding.StockBrokerholdSelectPopBindingImpl;
import com.velverio.market.databinding.StockNewsListItemBindingImpl;
import com.velverio.market.databinding.StockStreetgoodsFragmentBindingImpl;
import com.velverio.market.databinding.TestApiAcitivtyBindingImpl;
import com.velverio.market.databinding.TestGradeBindingImpl;
import com.velverio.market.databinding.ViewHscrollRecycleviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DataBindingErrors;
import unnamed.ExceptionUtils;

/**
 * Registers 61 layouts. Adding a layout takes four matching edits: a new number constant, a
 * layoutIds entry, a case in the creation method that owns its number's block, and a
 * LayoutIdLookup entry whose key equals the tag string tested in that case. If any one of these is
 * missing, the layout either is not found or is reported as having an invalid tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run densely from 1 to 61, with no gaps or repeats. Zero is never used because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout this
   * mapper does not own. Each number also selects its creation method: 1 to 50 go to
   * createBindingFirstHalf and 51 to 61 go to createBindingSecondHalf.
   */
  private static final int LAYOUT_ACTIVITYMAINTAB = 1;
  private static final int LAYOUT_BASEACTIVITYPULLLIST = 2;
  private static final int LAYOUT_BASEHEADERVIEW = 3;
  private static final int LAYOUT_BASEPAGEMENUDOTVIEW = 4;
  private static final int LAYOUT_BASEPIECHARTLISTITEM = 5;
  private static final int LAYOUT_BASEPIECHARTWITHLISTLAYOUT = 6;
  private static final int LAYOUT_BASEREFRESHRECYCLEVIEW = 7;
  private static final int LAYOUT_BASESELECTLISTPOP = 8;
  private static final int LAYOUT_BASESELECTLISTPOPITEM = 9;
  private static final int LAYOUT_BASESPEEDPROMPTLAYOUT = 10;
  private static final int LAYOUT_BASETABLECUSTOMRECYCLEVIEWITEMFOOTVIEW = 11;
  private static final int LAYOUT_BASETABLEVIEWCUSTOMRECYCLEVIEWITEM = 12;
  private static final int LAYOUT_BASETABLEVIEWCUSTOMWITHICONTEXTRECYCLEVIEWITEM = 13;
  private static final int LAYOUT_BASETABLEVIEWFIVEITEMTWOLINE = 14;
  /**
   * Number 15 is a separate layout from number 14, with its own resource and binding class; its
   * tag therefore ends in "_2_0" rather than "_0".
   */
  private static final int LAYOUT_BASETABLEVIEWFIVEITEMTWOLINE2 = 15;
  private static final int LAYOUT_BASETABLEVIEWFOURITEMTWOLINE = 16;
  private static final int LAYOUT_BASETABLEVIEWRECYCLEVIEW = 17;
  private static final int LAYOUT_BASETABLEVIEWRECYCLEVIEWHEADERITEM = 18;
  private static final int LAYOUT_BASETABLEVIEWRECYCLEVIEWITEM = 19;
  private static final int LAYOUT_BASETABLEVIEWRECYCLEVIEWITEMCHILDCONTENT = 20;
  private static final int LAYOUT_BASEWEBVIEWACTIVITY = 21;
  private static final int LAYOUT_BASEWITHHEADERITEMCHILDCONTENT = 22;
  private static final int LAYOUT_BASEWITHHEADERRECYCLEVIEW = 23;
  private static final int LAYOUT_BASEWITHHEADERRECYCLEVIEWHEADERITEM = 24;
  private static final int LAYOUT_BASEWITHHEADERRECYCLEVIEWITEM = 25;
  private static final int LAYOUT_BASEWITHHEADERRECYCLEVIEWITEMFOOTVIEW = 26;
  private static final int LAYOUT_BROKERSBUYSELLDOTACTIVITY = 27;
  private static final int LAYOUT_DIALOGBLOCKPUZZLE = 28;
  private static final int LAYOUT_DIALOGKLINESET = 29;
  private static final int LAYOUT_DRAGVIEW = 30;
  private static final int LAYOUT_ITEMVIEWHSCROLLRECYCLEVIEW = 31;
  private static final int LAYOUT_ITEMVIEWSETSTOCKTWOTEXT = 32;
  private static final int LAYOUT_ITEMVIEWVERTICALTWOTEXT = 33;
  private static final int LAYOUT_MARGINMZSMITEM = 34;
  private static final int LAYOUT_MARGINSHAREJIESHAO = 35;
  private static final int LAYOUT_MARKETSTOCKITEM = 36;
  private static final int LAYOUT_NEWSDIANBAOSHAREACTIVITY = 37;
  private static final int LAYOUT_NEWSFRAGMENTLY1 = 38;
  private static final int LAYOUT_NEWSLISTITEM1 = 39;
  private static final int LAYOUT_NEWSLIVENOTICEITEM = 40;
  private static final int LAYOUT_NEWSRECOMMENDFRAGMENT = 41;
  private static final int LAYOUT_NEWSTOCKBRIEFSHAREVIEW = 42;
  private static final int LAYOUT_NEWSTOCKDETAILSEARCHCHILDERITEM = 43;
  private static final int LAYOUT_NEWSTOCKDETAILSEARCHSTOCKLIST = 44;
  private static final int LAYOUT_NEWSTOCKHISTORYSPONSORHEAD = 45;
  private static final int LAYOUT_NEWSTOCKHKSPACLOOKMORETOPTITSSORTITEM = 46;
  private static final int LAYOUT_NEWSTOCKMAINCHILDER = 47;
  private static final int LAYOUT_NEWSTOCKMARGINSHAREITEM = 48;
  private static final int LAYOUT_NEWSTOCKMARGINSHAREVIEW = 49;
  /**
   * Number 50 is the last one served by createBindingFirstHalf: (50-1)/50 = 0.
   */
  private static final int LAYOUT_NEWSTOCKMARGINUPDATESHAREVIEW = 50;
  /**
   * Number 51 opens the second block: (51-1)/50 = 1, so its case lives in createBindingSecondHalf
   * and not in the first method.
   */
  private static final int LAYOUT_NEWSTOCKPROGRESSITEMSTEPS = 51;
  private static final int LAYOUT_PERSONALDIALOGMOBILEONEKEYLOGIN = 52;
  private static final int LAYOUT_PORTFOLIOSEARCHITEM = 53;
  private static final int LAYOUT_STOCKBRIEFTOPPRICEVIEW = 54;
  private static final int LAYOUT_STOCKBRIEFTOPPRICEVIEWLANDSCAPE = 55;
  private static final int LAYOUT_STOCKBROKERHOLDSELECTPOP = 56;
  private static final int LAYOUT_STOCKNEWSLISTITEM = 57;
  private static final int LAYOUT_STOCKSTREETGOODSFRAGMENT = 58;
  private static final int LAYOUT_TESTAPIACITIVTY = 59;
  private static final int LAYOUT_TESTGRADE = 60;
  /**
   * Highest number, which also equals the entry count used to size layoutIds and
   * LayoutIdLookup.sKeys. A new layout numbered 62 would still fall in block 1, because 61/50 = 1.
   */
  private static final int LAYOUT_VIEWHSCROLLRECYCLEVIEW = 61;

  /**
   * Translates an R.layout resource id into the internal number above. The field is public and
   * mutable, so any write to it changes which binding getDataBinder builds. The initial capacity
   * of 61 matches the number of entries put below, so no growth happens while it is filled.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(61);

  static {
    // Runs once when the outer class is initialized, before any getDataBinder call can read the
    // table. Each resource id is put once. If two R.layout fields held the same value, the later
    // put would overwrite the earlier one and the first layout would become unreachable.
    layoutIds.put(R.layout.activity_main_tab, LAYOUT_ACTIVITYMAINTAB);
    layoutIds.put(R.layout.base_activity_pulllist, LAYOUT_BASEACTIVITYPULLLIST);
    layoutIds.put(R.layout.base_header_view, LAYOUT_BASEHEADERVIEW);
    layoutIds.put(R.layout.base_page_menu_dot_view, LAYOUT_BASEPAGEMENUDOTVIEW);
    layoutIds.put(R.layout.base_piechart_list_item, LAYOUT_BASEPIECHARTLISTITEM);
    layoutIds.put(R.layout.base_piechart_with_list_layout, LAYOUT_BASEPIECHARTWITHLISTLAYOUT);
    layoutIds.put(R.layout.base_refresh_recycleview, LAYOUT_BASEREFRESHRECYCLEVIEW);
    layoutIds.put(R.layout.base_select_list_pop, LAYOUT_BASESELECTLISTPOP);
    layoutIds.put(R.layout.base_select_list_pop_item, LAYOUT_BASESELECTLISTPOPITEM);
    layoutIds.put(R.layout.base_speed_prompt_layout, LAYOUT_BASESPEEDPROMPTLAYOUT);
    layoutIds.put(R.layout.base_table_custom_recycleview_item_footview, LAYOUT_BASETABLECUSTOMRECYCLEVIEWITEMFOOTVIEW);
    layoutIds.put(R.layout.base_tableview_custom_recycleview_item, LAYOUT_BASETABLEVIEWCUSTOMRECYCLEVIEWITEM);
    layoutIds.put(R.layout.base_tableview_custom_with_icon_text_recycleview_item, LAYOUT_BASETABLEVIEWCUSTOMWITHICONTEXTRECYCLEVIEWITEM);
    layoutIds.put(R.layout.base_tableview_five_item_twoline, LAYOUT_BASETABLEVIEWFIVEITEMTWOLINE);
    // Keyed by its own resource field, so this layout keeps number 15 and does not share number 14
    // with base_tableview_five_item_twoline.
    layoutIds.put(R.layout.base_tableview_five_item_twoline_2, LAYOUT_BASETABLEVIEWFIVEITEMTWOLINE2);
    layoutIds.put(R.layout.base_tableview_four_item_twoline, LAYOUT_BASETABLEVIEWFOURITEMTWOLINE);
    layoutIds.put(R.layout.base_tableview_recycleview, LAYOUT_BASETABLEVIEWRECYCLEVIEW);
    layoutIds.put(R.layout.base_tableview_recycleview_header_item, LAYOUT_BASETABLEVIEWRECYCLEVIEWHEADERITEM);
    layoutIds.put(R.layout.base_tableview_recycleview_item, LAYOUT_BASETABLEVIEWRECYCLEVIEWITEM);
    layoutIds.put(R.layout.base_tableview_recycleview_item_child_content, LAYOUT_BASETABLEVIEWRECYCLEVIEWITEMCHILDCONTENT);
    layoutIds.put(R.layout.base_webview_activity, LAYOUT_BASEWEBVIEWACTIVITY);
    layoutIds.put(R.layout.base_withheader_item_child_content, LAYOUT_BASEWITHHEADERITEMCHILDCONTENT);
    layoutIds.put(R.layout.base_withheader_recycleview, LAYOUT_BASEWITHHEADERRECYCLEVIEW);
    layoutIds.put(R.layout.base_withheader_recycleview_header_item, LAYOUT_BASEWITHHEADERRECYCLEVIEWHEADERITEM);
    layoutIds.put(R.layout.base_withheader_recycleview_item, LAYOUT_BASEWITHHEADERRECYCLEVIEWITEM);
    layoutIds.put(R.layout.base_withheader_recycleview_item_footview, LAYOUT_BASEWITHHEADERRECYCLEVIEWITEMFOOTVIEW);
    layoutIds.put(R.layout.brokers_buyselldot_activity, LAYOUT_BROKERSBUYSELLDOTACTIVITY);
    layoutIds.put(R.layout.dialog_block_puzzle, LAYOUT_DIALOGBLOCKPUZZLE);
    layoutIds.put(R.layout.dialog_kline_set, LAYOUT_DIALOGKLINESET);
    layoutIds.put(R.layout.drag_view, LAYOUT_DRAGVIEW);
    layoutIds.put(R.layout.itemview_hscroll_recycleview, LAYOUT_ITEMVIEWHSCROLLRECYCLEVIEW);
    layoutIds.put(R.layout.itemview_setstock_twotext, LAYOUT_ITEMVIEWSETSTOCKTWOTEXT);
    layoutIds.put(R.layout.itemview_vertical_twotext, LAYOUT_ITEMVIEWVERTICALTWOTEXT);
    layoutIds.put(R.layout.margin_mzsm_item, LAYOUT_MARGINMZSMITEM);
    layoutIds.put(R.layout.margin_share_jieshao, LAYOUT_MARGINSHAREJIESHAO);
    layoutIds.put(R.layout.market_stock_item, LAYOUT_MARKETSTOCKITEM);
    layoutIds.put(R.layout.news_dianbao_share_activity, LAYOUT_NEWSDIANBAOSHAREACTIVITY);
    layoutIds.put(R.layout.news_fragment_ly1, LAYOUT_NEWSFRAGMENTLY1);
    layoutIds.put(R.layout.news_list_item1, LAYOUT_NEWSLISTITEM1);
    layoutIds.put(R.layout.news_live_notice_item, LAYOUT_NEWSLIVENOTICEITEM);
    layoutIds.put(R.layout.news_recommend_fragment, LAYOUT_NEWSRECOMMENDFRAGMENT);
    layoutIds.put(R.layout.newstock_brief_share_view, LAYOUT_NEWSTOCKBRIEFSHAREVIEW);
    layoutIds.put(R.layout.newstock_detail_search_childer_item, LAYOUT_NEWSTOCKDETAILSEARCHCHILDERITEM);
    layoutIds.put(R.layout.newstock_detail_search_stock_list, LAYOUT_NEWSTOCKDETAILSEARCHSTOCKLIST);
    layoutIds.put(R.layout.newstock_history_sponsor_head, LAYOUT_NEWSTOCKHISTORYSPONSORHEAD);
    layoutIds.put(R.layout.newstock_hkspac_look_more_toptits_sort_item, LAYOUT_NEWSTOCKHKSPACLOOKMORETOPTITSSORTITEM);
    layoutIds.put(R.layout.newstock_main_childer, LAYOUT_NEWSTOCKMAINCHILDER);
    layoutIds.put(R.layout.newstock_margin_share_item, LAYOUT_NEWSTOCKMARGINSHAREITEM);
    layoutIds.put(R.layout.newstock_margin_share_view, LAYOUT_NEWSTOCKMARGINSHAREVIEW);
    layoutIds.put(R.layout.newstock_margin_update_share_view, LAYOUT_NEWSTOCKMARGINUPDATESHAREVIEW);
    layoutIds.put(R.layout.newstock_progress_item_steps, LAYOUT_NEWSTOCKPROGRESSITEMSTEPS);
    layoutIds.put(R.layout.personal_dialog_mobile_onekey_login, LAYOUT_PERSONALDIALOGMOBILEONEKEYLOGIN);
    layoutIds.put(R.layout.portfolio_search_item, LAYOUT_PORTFOLIOSEARCHITEM);
    layoutIds.put(R.layout.stock_brief_top_price_view, LAYOUT_STOCKBRIEFTOPPRICEVIEW);
    // The landscape price view has its own resource and number 55. It is therefore dispatched to
    // the second creation method, while its portrait counterpart, number 54, is dispatched there
    // as well.
    layoutIds.put(R.layout.stock_brief_top_price_view_landscape, LAYOUT_STOCKBRIEFTOPPRICEVIEWLANDSCAPE);
    layoutIds.put(R.layout.stock_brokerhold_select_pop, LAYOUT_STOCKBROKERHOLDSELECTPOP);
    layoutIds.put(R.layout.stock_news_list_item, LAYOUT_STOCKNEWSLISTITEM);
    layoutIds.put(R.layout.stock_streetgoods_fragment, LAYOUT_STOCKSTREETGOODSFRAGMENT);
    layoutIds.put(R.layout.test_api_acitivty, LAYOUT_TESTAPIACITIVTY);
    layoutIds.put(R.layout.test_grade, LAYOUT_TESTGRADE);
    // Last entry; after this block the table holds 61 pairs, one for each constant.
    layoutIds.put(R.layout.view_hscroll_recycleview, LAYOUT_VIEWHSCROLLRECYCLEVIEW);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. A case accepts the view only when its tag
   * equals the exact string "layout/<name>_0". Because the literal is the receiver of equals, a
   * null tag or a non-String tag fails the comparison instead of throwing. On a mismatch the case
   * reports the received tag through DataBindingErrors.fail and returns null if that call returns.
   * A number with no case here, such as 51, falls out of the switch.
   */
  public final ViewDataBinding createBindingFirstHalf(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Keyed on the internal number, not the resource id, so this switch uses small consecutive
    // constants no matter what values R.layout holds.
    switch(internalId) {
      // Example: getDataBinder with R.layout.activity_main_tab looks up 1 and computes (1-1)/50 =
      // 0, which leads here. A view tagged "layout/activity_main_tab_0" then yields a new
      // ActivityMainTabBindingImpl built from the given component and root view.
      case  LAYOUT_ACTIVITYMAINTAB: {
        if ("layout/activity_main_tab_0".equals(tag)) {
          return new ActivityMainTabBindingImpl(bindingComponent, view);
        }
        // Reached when the resource id is registered but the view's tag names something else, for
        // example a view inflated from a different layout. The received tag is passed along so the
        // report shows what was actually found.
        DataBindingErrors.fail("The tag for activity_main_tab is invalid. Received: ", tag);
        // Null keeps the method's return contract if the failure call does not throw. Callers must
        // then cope with a missing binding.
        return null;
      }
      case  LAYOUT_BASEACTIVITYPULLLIST: {
        if ("layout/base_activity_pulllist_0".equals(tag)) {
          return new BaseActivityPulllistBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_activity_pulllist is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BASEHEADERVIEW: {
        if ("layout/base_header_view_0".equals(tag)) {
          return new BaseHeaderViewBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_header_view is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BASEPAGEMENUDOTVIEW: {
        if ("layout/base_page_menu_dot_view_0".equals(tag)) {
          return new BasePageMenuDotViewBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_page_menu_dot_view is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BASEPIECHARTLISTITEM: {
        if ("layout/base_piechart_list_item_0".equals(tag)) {
          return new BasePiechartListItemBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_piechart_list_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BASEPIECHARTWITHLISTLAYOUT: {
        if ("layout/base_piechart_with_list_layout_0".equals(tag)) {
          return new BasePiechartWithListLayoutBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_piechart_with_list_layout is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BASEREFRESHRECYCLEVIEW: {
        if ("layout/base_refresh_recycleview_0".equals(tag)) {
          return new BaseRefreshRecycleviewBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_refresh_recycleview is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BASESELECTLISTPOP: {
        if ("layout/base_select_list_pop_0".equals(tag)) {
          return new BaseSelectListPopBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_select_list_pop is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BASESELECTLISTPOPITEM: {
        if ("layout/base_select_list_pop_item_0".equals(tag)) {
          return new BaseSelectListPopItemBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_select_list_pop_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BASESPEEDPROMPTLAYOUT: {
        if ("layout/base_speed_prompt_layout_0".equals(tag)) {
          return new BaseSpeedPromptLayoutBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_speed_prompt_layout is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BASETABLECUSTOMRECYCLEVIEWITEMFOOTVIEW: {
        if ("layout/base_table_custom_recycleview_item_footview_0".equals(tag)) {
          return new BaseTableCustomRecycleviewItemFootviewBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_table_custom_recycleview_item_footview is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BASETABLEVIEWCUSTOMRECYCLEVIEWITEM: {
        if ("layout/base_tableview_custom_recycleview_item_0".equals(tag)) {
          return new BaseTableviewCustomRecycleviewItemBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_tableview_custom_recycleview_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BASETABLEVIEWCUSTOMWITHICONTEXTRECYCLEVIEWITEM: {
        if ("layout/base_tableview_custom_with_icon_text_recycleview_item_0".equals(tag)) {
          return new BaseTableviewCustomWithIconTextRecycleviewItemBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_tableview_custom_with_icon_text_recycleview_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BASETABLEVIEWFIVEITEMTWOLINE: {
        if ("layout/base_tableview_five_item_twoline_0".equals(tag)) {
          return new BaseTableviewFiveItemTwolineBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_tableview_five_item_twoline is invalid. Received: ", tag);
        return null;
      }
      // The expected tag keeps the "_2" from the layout name and then adds the usual "_0", giving
      // "layout/base_tableview_five_item_twoline_2_0".
      case  LAYOUT_BASETABLEVIEWFIVEITEMTWOLINE2: {
        if ("layout/base_tableview_five_item_twoline_2_0".equals(tag)) {
          return new BaseTableviewFiveItemTwoline2BindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_tableview_five_item_twoline_2 is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BASETABLEVIEWFOURITEMTWOLINE: {
        if ("layout/base_tableview_four_item_twoline_0".equals(tag)) {
          return new BaseTableviewFourItemTwolineBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_tableview_four_item_twoline is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BASETABLEVIEWRECYCLEVIEW: {
        if ("layout/base_tableview_recycleview_0".equals(tag)) {
          return new BaseTableviewRecycleviewBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_tableview_recycleview is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BASETABLEVIEWRECYCLEVIEWHEADERITEM: {
        if ("layout/base_tableview_recycleview_header_item_0".equals(tag)) {
          return new BaseTableviewRecycleviewHeaderItemBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_tableview_recycleview_header_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BASETABLEVIEWRECYCLEVIEWITEM: {
        if ("layout/base_tableview_recycleview_item_0".equals(tag)) {
          return new BaseTableviewRecycleviewItemBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_tableview_recycleview_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BASETABLEVIEWRECYCLEVIEWITEMCHILDCONTENT: {
        if ("layout/base_tableview_recycleview_item_child_content_0".equals(tag)) {
          return new BaseTableviewRecycleviewItemChildContentBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_tableview_recycleview_item_child_content is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BASEWEBVIEWACTIVITY: {
        if ("layout/base_webview_activity_0".equals(tag)) {
          return new BaseWebviewActivityBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_webview_activity is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BASEWITHHEADERITEMCHILDCONTENT: {
        if ("layout/base_withheader_item_child_content_0".equals(tag)) {
          return new BaseWithheaderItemChildContentBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_withheader_item_child_content is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BASEWITHHEADERRECYCLEVIEW: {
        if ("layout/base_withheader_recycleview_0".equals(tag)) {
          return new BaseWithheaderRecycleviewBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_withheader_recycleview is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BASEWITHHEADERRECYCLEVIEWHEADERITEM: {
        if ("layout/base_withheader_recycleview_header_item_0".equals(tag)) {
          return new BaseWithheaderRecycleviewHeaderItemBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_withheader_recycleview_header_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BASEWITHHEADERRECYCLEVIEWITEM: {
        if ("layout/base_withheader_recycleview_item_0".equals(tag)) {
          return new BaseWithheaderRecycleviewItemBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_withheader_recycleview_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BASEWITHHEADERRECYCLEVIEWITEMFOOTVIEW: {
        if ("layout/base_withheader_recycleview_item_footview_0".equals(tag)) {
          return new BaseWithheaderRecycleviewItemFootviewBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for base_withheader_recycleview_item_footview is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_BROKERSBUYSELLDOTACTIVITY: {
        if ("layout/brokers_buyselldot_activity_0".equals(tag)) {
          return new BrokersBuyselldotActivityBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for brokers_buyselldot_activity is invalid. Received: ", tag);
        return null;
      }
      // Same pattern as every other case: one exact tag string and one binding class for each
      // internal number, here number 28.
      case  LAYOUT_DIALOGBLOCKPUZZLE: {
        if ("layout/dialog_block_puzzle_0".equals(tag)) {
          return new DialogBlockPuzzleBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for dialog_block_puzzle is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_DIALOGKLINESET: {
        if ("layout/dialog_kline_set_0".equals(tag)) {
          return new DialogKlineSetBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for dialog_kline_set is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_DRAGVIEW: {
        if ("layout/drag_view_0".equals(tag)) {
          return new DragViewBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for drag_view is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMVIEWHSCROLLRECYCLEVIEW: {
        if ("layout/itemview_hscroll_recycleview_0".equals(tag)) {
          return new ItemviewHscrollRecycleviewBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for itemview_hscroll_recycleview is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMVIEWSETSTOCKTWOTEXT: {
        if ("layout/itemview_setstock_twotext_0".equals(tag)) {
          return new ItemviewSetstockTwotextBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for itemview_setstock_twotext is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMVIEWVERTICALTWOTEXT: {
        if ("layout/itemview_vertical_twotext_0".equals(tag)) {
          return new ItemviewVerticalTwotextBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for itemview_vertical_twotext is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_MARGINMZSMITEM: {
        if ("layout/margin_mzsm_item_0".equals(tag)) {
          return new MarginMzsmItemBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for margin_mzsm_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_MARGINSHAREJIESHAO: {
        if ("layout/margin_share_jieshao_0".equals(tag)) {
          return new MarginShareJieshaoBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for margin_share_jieshao is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_MARKETSTOCKITEM: {
        if ("layout/market_stock_item_0".equals(tag)) {
          return new MarketStockItemBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for market_stock_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSDIANBAOSHAREACTIVITY: {
        if ("layout/news_dianbao_share_activity_0".equals(tag)) {
          return new NewsDianbaoShareActivityBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for news_dianbao_share_activity is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSFRAGMENTLY1: {
        if ("layout/news_fragment_ly1_0".equals(tag)) {
          return new NewsFragmentLy1BindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for news_fragment_ly1 is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSLISTITEM1: {
        if ("layout/news_list_item1_0".equals(tag)) {
          return new NewsListItem1BindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for news_list_item1 is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSLIVENOTICEITEM: {
        if ("layout/news_live_notice_item_0".equals(tag)) {
          return new NewsLiveNoticeItemBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for news_live_notice_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSRECOMMENDFRAGMENT: {
        if ("layout/news_recommend_fragment_0".equals(tag)) {
          return new NewsRecommendFragmentBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for news_recommend_fragment is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKBRIEFSHAREVIEW: {
        if ("layout/newstock_brief_share_view_0".equals(tag)) {
          return new NewstockBriefShareViewBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for newstock_brief_share_view is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKDETAILSEARCHCHILDERITEM: {
        if ("layout/newstock_detail_search_childer_item_0".equals(tag)) {
          return new NewstockDetailSearchChilderItemBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for newstock_detail_search_childer_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKDETAILSEARCHSTOCKLIST: {
        if ("layout/newstock_detail_search_stock_list_0".equals(tag)) {
          return new NewstockDetailSearchStockListBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for newstock_detail_search_stock_list is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHISTORYSPONSORHEAD: {
        if ("layout/newstock_history_sponsor_head_0".equals(tag)) {
          return new NewstockHistorySponsorHeadBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for newstock_history_sponsor_head is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHKSPACLOOKMORETOPTITSSORTITEM: {
        if ("layout/newstock_hkspac_look_more_toptits_sort_item_0".equals(tag)) {
          return new NewstockHkspacLookMoreToptitsSortItemBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for newstock_hkspac_look_more_toptits_sort_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKMAINCHILDER: {
        if ("layout/newstock_main_childer_0".equals(tag)) {
          return new NewstockMainChilderBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for newstock_main_childer is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKMARGINSHAREITEM: {
        if ("layout/newstock_margin_share_item_0".equals(tag)) {
          return new NewstockMarginShareItemBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for newstock_margin_share_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKMARGINSHAREVIEW: {
        if ("layout/newstock_margin_share_view_0".equals(tag)) {
          return new NewstockMarginShareViewBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for newstock_margin_share_view is invalid. Received: ", tag);
        return null;
      }
      // Final case of this method, for number 50. Any number above 50 that reaches this method has
      // no case and gets the trailing null.
      case  LAYOUT_NEWSTOCKMARGINUPDATESHAREVIEW: {
        if ("layout/newstock_margin_update_share_view_0".equals(tag)) {
          return new NewstockMarginUpdateShareViewBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for newstock_margin_update_share_view is invalid. Received: ", tag);
        return null;
      }
    }
    // Reached only for numbers with no case above. getDataBinder never sends such a number here,
    // because it routes 51 and above to the second method.
    return null;
  }

  /**
   * Same tag check and construction as createBindingFirstHalf, for internal numbers 51 to 61.
   * getDataBinder sends a number here when (number-1)/50 equals 1, which covers 51 through 100.
   * Numbers 62 to 100 have no case and return null.
   */
  public final ViewDataBinding createBindingSecondHalf(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Only the eleven numbers 51 to 61 have cases; each one compares the tag and builds one
    // binding class.
    switch(internalId) {
      // Number 51 is the first layout of this block: (51-1)/50 = 1.
      case  LAYOUT_NEWSTOCKPROGRESSITEMSTEPS: {
        if ("layout/newstock_progress_item_steps_0".equals(tag)) {
          return new NewstockProgressItemStepsBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for newstock_progress_item_steps is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_PERSONALDIALOGMOBILEONEKEYLOGIN: {
        if ("layout/personal_dialog_mobile_onekey_login_0".equals(tag)) {
          return new PersonalDialogMobileOnekeyLoginBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for personal_dialog_mobile_onekey_login is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_PORTFOLIOSEARCHITEM: {
        if ("layout/portfolio_search_item_0".equals(tag)) {
          return new PortfolioSearchItemBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for portfolio_search_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_STOCKBRIEFTOPPRICEVIEW: {
        if ("layout/stock_brief_top_price_view_0".equals(tag)) {
          return new StockBriefTopPriceViewBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for stock_brief_top_price_view is invalid. Received: ", tag);
        return null;
      }
      // Example: a view inflated from stock_brief_top_price_view_landscape and tagged
      // "layout/stock_brief_top_price_view_landscape_0" yields
      // StockBriefTopPriceViewLandscapeBindingImpl. If the same view carried the portrait tag
      // instead, this case would report it as invalid.
      case  LAYOUT_STOCKBRIEFTOPPRICEVIEWLANDSCAPE: {
        if ("layout/stock_brief_top_price_view_landscape_0".equals(tag)) {
          return new StockBriefTopPriceViewLandscapeBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for stock_brief_top_price_view_landscape is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_STOCKBROKERHOLDSELECTPOP: {
        if ("layout/stock_brokerhold_select_pop_0".equals(tag)) {
          return new StockBrokerholdSelectPopBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for stock_brokerhold_select_pop is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_STOCKNEWSLISTITEM: {
        if ("layout/stock_news_list_item_0".equals(tag)) {
          return new StockNewsListItemBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for stock_news_list_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_STOCKSTREETGOODSFRAGMENT: {
        if ("layout/stock_streetgoods_fragment_0".equals(tag)) {
          return new StockStreetgoodsFragmentBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for stock_streetgoods_fragment is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TESTAPIACITIVTY: {
        if ("layout/test_api_acitivty_0".equals(tag)) {
          return new TestApiAcitivtyBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for test_api_acitivty is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_TESTGRADE: {
        if ("layout/test_grade_0".equals(tag)) {
          return new TestGradeBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for test_grade is invalid. Received: ", tag);
        return null;
      }
      // Number 61 is the highest registered: (61-1)/50 = 1, so it is the last case in this block.
      case  LAYOUT_VIEWHSCROLLRECYCLEVIEW: {
        if ("layout/view_hscroll_recycleview_0".equals(tag)) {
          return new ViewHscrollRecycleviewBindingImpl(bindingComponent, view);
        }
        DataBindingErrors.fail("The tag for view_hscroll_recycleview is invalid. Received: ", tag);
        return null;
      }
    }
    // Trailing null for numbers without a case, mirroring the first method.
    return null;
  }

  /**
   * Resolves a single root view to its binding. An unknown resource id gives null without touching
   * the view. A known id requires a non-null view tag and is then dispatched by block to the
   * creation method that owns the number.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent. This is why every internal number
    // starts at 1, so that 0 can only mean "not registered".
    int localizedLayoutId = layoutIds.get(layoutId);
    // A number of 0 or less means the layout is not in this module, so the method skips straight
    // to the final null.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in. The creation methods compare it against the
      // expected string, so a view from another layout, or one retagged after inflation, will not
      // match.
      final Object tag = view.getTag();
      if(tag == null) {
        // Checked before dispatch so that a missing tag is reported as missing. Without this step,
        // a null tag would fail every equals check and be reported as an invalid tag instead.
        ExceptionUtils.fail("view must have a tag");
        // Null is returned if the failure call returns instead of throwing.
        return null;
      }
      // layouts are split into blocks of 50 per creation method
      switch((localizedLayoutId-1)/50) {
        // Block 0 holds numbers 1 to 50; for example, 50 gives (50-1)/50 = 0.
        case 0:  {
          return createBindingFirstHalf(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 1 holds numbers 51 to 100; 51 gives 50/50 = 1 and 61 gives 60/50 = 1. Subtracting
        // one first keeps 50 in block 0, since 50/50 alone would be 1.
        case 1:  {
          return createBindingSecondHalf(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unregistered resource ids and for any block other than 0 or 1, which would
    // require a number above 100.
    return null;
  }

  /**
   * Variant for a layout whose binding is given several root views. Null or empty arrays return
   * null at once. Otherwise the first view's tag is checked for presence, but no case constructs a
   * binding, so every path ends in null for this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Tested before views[0] is read, so an empty array cannot cause an index exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method; unregistered ids skip the tag check entirely.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Unlike the single-view method, no return follows this call. If the call returns, control
        // falls through to the final null anyway.
        ExceptionUtils.fail("view must have a tag");
      }
    }
    // Returned in every case, whether or not a tag was present.
    return null;
  }

  /**
   * Maps a tag string such as "layout/test_grade_0" back to its R.layout resource id through
   * LayoutIdLookup. A null tag or an unknown tag gives 0, the same "not found" value that
   * layoutIds.get produces.
   */
  @Override
  public int getLayoutId(String tag) {
    // Gives the "not found" result without touching the map, so null and unknown tags share the
    // same 0.
    if (tag == null) {
      return 0;
    }
    // Keys include the "_0" suffix. A tag written without it, such as "layout/test_grade", is not
    // found and yields 0.
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    // The null test guards the unboxing, because unboxing a missing entry directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property number into its name through BrIdLookup; for example, 3 gives
   * "isNight". Numbers outside 0 to 5 give null, because SparseArray.get returns null for absent
   * keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdLookup.sKeys.get(localId);
    // Passed through unchanged, so callers receive null for an unknown number and must handle it.
    return tmpVal;
  }

  /**
   * Lists mappers from three other modules so their layouts can be resolved together with these.
   * Each call builds a new list and new mapper instances, so callers that need one shared set must
   * keep the result themselves.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The mapper from the androidx data-binding base adapters package, referenced by its fully
    // qualified name because it shares this class's simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Also a class named DataBinderMapperImpl, so it too needs its package-qualified name.
    result.add(new com.drake.brv.DataBinderMapperImpl());
    // Third and last dependency; the list order is the order of these add calls.
    result.add(new com.evdevan.comm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-resource table read by getLayoutId. It is abstract and has only static
   * members, so it acts as a holder and is never instantiated. Its map is filled when the nested
   * class is first initialized, which happens on the first access to sKeys rather than together
   * with the outer class.
   */
  public abstract static class LayoutIdLookup {
    /**
     * The keys must be exactly the tag strings tested in the creation methods. If a key differs
     * from its case's string, getLayoutId will find the layout while getDataBinder reports the
     * view's tag as invalid.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);

    static {
      // Each key is "layout/" plus the layout name plus "_0". Each value is the same R.layout
      // field that layoutIds uses as its key, so getLayoutId followed by getDataBinder lands on
      // the matching case.
      sKeys.put("layout/activity_main_tab_0", com.velverio.market.R.layout.activity_main_tab);
      sKeys.put("layout/base_activity_pulllist_0", com.velverio.market.R.layout.base_activity_pulllist);
      sKeys.put("layout/base_header_view_0", com.velverio.market.R.layout.base_header_view);
      sKeys.put("layout/base_page_menu_dot_view_0", com.velverio.market.R.layout.base_page_menu_dot_view);
      sKeys.put("layout/base_piechart_list_item_0", com.velverio.market.R.layout.base_piechart_list_item);
      sKeys.put("layout/base_piechart_with_list_layout_0", com.velverio.market.R.layout.base_piechart_with_list_layout);
      sKeys.put("layout/base_refresh_recycleview_0", com.velverio.market.R.layout.base_refresh_recycleview);
      sKeys.put("layout/base_select_list_pop_0", com.velverio.market.R.layout.base_select_list_pop);
      sKeys.put("layout/base_select_list_pop_item_0", com.velverio.market.R.layout.base_select_list_pop_item);
      sKeys.put("layout/base_speed_prompt_layout_0", com.velverio.market.R.layout.base_speed_prompt_layout);
      sKeys.put("layout/base_table_custom_recycleview_item_footview_0", com.velverio.market.R.layout.base_table_custom_recycleview_item_footview);
      sKeys.put("layout/base_tableview_custom_recycleview_item_0", com.velverio.market.R.layout.base_tableview_custom_recycleview_item);
      sKeys.put("layout/base_tableview_custom_with_icon_text_recycleview_item_0", com.velverio.market.R.layout.base_tableview_custom_with_icon_text_recycleview_item);
      sKeys.put("layout/base_tableview_five_item_twoline_0", com.velverio.market.R.layout.base_tableview_five_item_twoline);
      sKeys.put("layout/base_tableview_five_item_twoline_2_0", com.velverio.market.R.layout.base_tableview_five_item_twoline_2);
      sKeys.put("layout/base_tableview_four_item_twoline_0", com.velverio.market.R.layout.base_tableview_four_item_twoline);
      sKeys.put("layout/base_tableview_recycleview_0", com.velverio.market.R.layout.base_tableview_recycleview);
      sKeys.put("layout/base_tableview_recycleview_header_item_0", com.velverio.market.R.layout.base_tableview_recycleview_header_item);
      sKeys.put("layout/base_tableview_recycleview_item_0", com.velverio.market.R.layout.base_tableview_recycleview_item);
      sKeys.put("layout/base_tableview_recycleview_item_child_content_0", com.velverio.market.R.layout.base_tableview_recycleview_item_child_content);
      sKeys.put("layout/base_webview_activity_0", com.velverio.market.R.layout.base_webview_activity);
      sKeys.put("layout/base_withheader_item_child_content_0", com.velverio.market.R.layout.base_withheader_item_child_content);
      sKeys.put("layout/base_withheader_recycleview_0", com.velverio.market.R.layout.base_withheader_recycleview);
      sKeys.put("layout/base_withheader_recycleview_header_item_0", com.velverio.market.R.layout.base_withheader_recycleview_header_item);
      sKeys.put("layout/base_withheader_recycleview_item_0", com.velverio.market.R.layout.base_withheader_recycleview_item);
      sKeys.put("layout/base_withheader_recycleview_item_footview_0", com.velverio.market.R.layout.base_withheader_recycleview_item_footview);
      sKeys.put("layout/brokers_buyselldot_activity_0", com.velverio.market.R.layout.brokers_buyselldot_activity);
      sKeys.put("layout/dialog_block_puzzle_0", com.velverio.market.R.layout.dialog_block_puzzle);
      // Example round trip: "layout/dialog_kline_set_0" maps to R.layout.dialog_kline_set, which
      // layoutIds turns into 29. Then (29-1)/50 = 0 selects createBindingFirstHalf, whose case 29
      // builds DialogKlineSetBindingImpl.
      sKeys.put("layout/dialog_kline_set_0", com.velverio.market.R.layout.dialog_kline_set);
      sKeys.put("layout/drag_view_0", com.velverio.market.R.layout.drag_view);
      sKeys.put("layout/itemview_hscroll_recycleview_0", com.velverio.market.R.layout.itemview_hscroll_recycleview);
      sKeys.put("layout/itemview_setstock_twotext_0", com.velverio.market.R.layout.itemview_setstock_twotext);
      sKeys.put("layout/itemview_vertical_twotext_0", com.velverio.market.R.layout.itemview_vertical_twotext);
      sKeys.put("layout/margin_mzsm_item_0", com.velverio.market.R.layout.margin_mzsm_item);
      sKeys.put("layout/margin_share_jieshao_0", com.velverio.market.R.layout.margin_share_jieshao);
      sKeys.put("layout/market_stock_item_0", com.velverio.market.R.layout.market_stock_item);
      sKeys.put("layout/news_dianbao_share_activity_0", com.velverio.market.R.layout.news_dianbao_share_activity);
      sKeys.put("layout/news_fragment_ly1_0", com.velverio.market.R.layout.news_fragment_ly1);
      sKeys.put("layout/news_list_item1_0", com.velverio.market.R.layout.news_list_item1);
      sKeys.put("layout/news_live_notice_item_0", com.velverio.market.R.layout.news_live_notice_item);
      sKeys.put("layout/news_recommend_fragment_0", com.velverio.market.R.layout.news_recommend_fragment);
      sKeys.put("layout/newstock_brief_share_view_0", com.velverio.market.R.layout.newstock_brief_share_view);
      sKeys.put("layout/newstock_detail_search_childer_item_0", com.velverio.market.R.layout.newstock_detail_search_childer_item);
      sKeys.put("layout/newstock_detail_search_stock_list_0", com.velverio.market.R.layout.newstock_detail_search_stock_list);
      sKeys.put("layout/newstock_history_sponsor_head_0", com.velverio.market.R.layout.newstock_history_sponsor_head);
      sKeys.put("layout/newstock_hkspac_look_more_toptits_sort_item_0", com.velverio.market.R.layout.newstock_hkspac_look_more_toptits_sort_item);
      sKeys.put("layout/newstock_main_childer_0", com.velverio.market.R.layout.newstock_main_childer);
      sKeys.put("layout/newstock_margin_share_item_0", com.velverio.market.R.layout.newstock_margin_share_item);
      sKeys.put("layout/newstock_margin_share_view_0", com.velverio.market.R.layout.newstock_margin_share_view);
      sKeys.put("layout/newstock_margin_update_share_view_0", com.velverio.market.R.layout.newstock_margin_update_share_view);
      sKeys.put("layout/newstock_progress_item_steps_0", com.velverio.market.R.layout.newstock_progress_item_steps);
      sKeys.put("layout/personal_dialog_mobile_onekey_login_0", com.velverio.market.R.layout.personal_dialog_mobile_onekey_login);
      sKeys.put("layout/portfolio_search_item_0", com.velverio.market.R.layout.portfolio_search_item);
      sKeys.put("layout/stock_brief_top_price_view_0", com.velverio.market.R.layout.stock_brief_top_price_view);
      sKeys.put("layout/stock_brief_top_price_view_landscape_0", com.velverio.market.R.layout.stock_brief_top_price_view_landscape);
      sKeys.put("layout/stock_brokerhold_select_pop_0", com.velverio.market.R.layout.stock_brokerhold_select_pop);
      sKeys.put("layout/stock_news_list_item_0", com.velverio.market.R.layout.stock_news_list_item);
      sKeys.put("layout/stock_streetgoods_fragment_0", com.velverio.market.R.layout.stock_streetgoods_fragment);
      sKeys.put("layout/test_api_acitivty_0", com.velverio.market.R.layout.test_api_acitivty);
      sKeys.put("layout/test_grade_0", com.velverio.market.R.layout.test_grade);
      // Last of the 61 entries, one for each constant in the outer class.
      sKeys.put("layout/view_hscroll_recycleview_0", com.velverio.market.R.layout.view_hscroll_recycleview);
    }
  }

  /**
   * Names of bindable-property numbers, read by convertBrIdToString. Like LayoutIdLookup, it is an
   * abstract holder of static state, filled on first access.
   */
  public abstract static class BrIdLookup {
    /**
     * The capacity of 6 matches the six entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // androidx data binding reserves number 0 as "_all"; the property names use 1 to 5. Because
      // the numbers are dense, any value outside 0 to 5 is simply absent and the lookup returns
      // null.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "isEn");
      // SparseArray keeps its keys sorted no matter what order they are put in, so reordering
      // these lines does not change any lookup.
      sKeys.put(3, "isNight");
      sKeys.put(4, "isSmall");
      sKeys.put(5, "theme");
    }
  }
}
