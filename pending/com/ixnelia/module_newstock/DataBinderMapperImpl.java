/*
 * Maps this module's layout resource ids and view tags to their data-binding classes. Each known
 * R.layout id is first turned into a local number from 1 to 110 through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then splits these numbers into bands of fifty and hands each one to one of three
 * factory methods. The chosen method checks the root view's tag against the expected string before
 * it constructs the matching BindingImpl. InnerLayoutIdLookup maps a tag back to its resource id
 * for getLayoutId, and InnerBrLookup turns binding variable ids into names for
 * convertBrIdToString. collectDependencies lists five more mappers. The shown code writes every
 * table only once, in static initializers.
 */
package com.ixnelia.module_newstock;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.databinding.ActivityMarginTraderPushSettingBindingImpl;
import com.ixnelia.module_newstock.databinding.ActivityNewStockHkspacTouxiangLookMoreInfoBindingImpl;
import com.ixnelia.module_newstock.databinding.ItemviewCanOpenOnLines2BindingImpl;
import com.ixnelia.module_newstock.databinding.ItemviewCanOpenOnLinesBindingImpl;
import com.ixnelia.module_newstock.databinding.MarginBrokerHistoryActivityBindingImpl;
import com.ixnelia.module_newstock.databinding.MarginBrokerHistoryItemBindingImpl;
import com.ixnelia.module_newstock.databinding.MarginBrokerSearchActivityBindingImpl;
import com.ixnelia.module_newstock.databinding.MarginBrokerSearchListItemBindingImpl;
import com.ixnelia.module_newstock.databinding.MarginBrokerSearchListItemLetterBindingImpl;
import com.ixnelia.module_newstock.databinding.MarginCcassDeliveryActivityBindingImpl;
import com.ixnelia.module_newstock.databinding.MarginCcassDeliveryItemBindingImpl;
import com.ixnelia.module_newstock.databinding.MarginFooterLayoutBindingImpl;
import com.ixnelia.module_newstock.databinding.MarginHeaderLayoutBindingImpl;
import com.ixnelia.module_newstock.databinding.MarginRankActivityBindingImpl;
import com.ixnelia.module_newstock.databinding.MarginRankItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewStockCommonFragmentBindingImpl;
import com.ixnelia.module_newstock.databinding.NewStockNewsFragmentBindingImpl;
import com.ixnelia.module_newstock.databinding.NewStockNewsFragmentItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewTableFragmentItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewTableFragmentListTitleBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockAFxMainBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockActivityDetailsBriefIssueAllBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockAnalyseLayoutBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockAnalyseRecyclerviewItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockApplyAnaylseLayoutBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockDetailInvestorBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockDetailMainBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockDetailPromoterBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockDetailUsaActivityBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockDetailedIntroductionListBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefAdminAdminItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefAdminChilerItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefAdminIntroduceBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefAdminIntroduceChilderItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefAdminIntroduceChilderItemMarketBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefAdminIntroduceItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefAdminPromoterChilderItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefAdminPromoterItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefInstitutionBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefInvestorIntroduceBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefIssueWaterLevelBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefPromoterIntroduceBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefPromoterItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefSpacClauseBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockDetailsBriefUsaInstiutionBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockDetailsInvestorListItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockFragmentBriefBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockFragmentDetailsBriefHangyebankuaiBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockFragmentDetailsBriefIssuedataBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockFragmentDetailsBriefLvxieBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockFragmentDetailsBriefSpacIssuedataBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockFragmentDetailsDomesticFilingBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockFragmentUsaDetailBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockGradeFragmentBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockGradeFragmentFooterBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockGradeFragmentHeaderBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockGradeFragmentItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockGradeFragmentOfaViewBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockGroupSearchItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHistorySponsorChilderItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHistorySponsorProjectBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHistorySponsorShareListHeaderBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkDaishangshiListItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkDaishangshiViewholderBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkDibiaoListItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkFragmentBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkGangbianViewholderBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkGroupItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkShengouListItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkShengouViewholderBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkTableViewholderBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkYishangshiListItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkYishangshiViewholderBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkspacFaxingjiegouFragmentBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkspacLookMoreStocklistActivityBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkspacLookMoreStocklistStocklistItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkspacLookMoreStocklistTitsItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkspackListExpandTypeChildItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkspackListExpandTypeGroupItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkspackListItemHeadviewBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkspackListRecylitemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkspackListRecyvTypeItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkspackTouxiangFragmentBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkspackTouxiangInfoAdapterBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkspackTouxiangRecyvitemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkspackTouxingAdapterBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkspakFaxingjiegouFragmentBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockHkspakFaxingjiegouInfoRecyvitemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockItemMarginDataBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockItemMarginDataEnBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockItemMarginDataOtherChildBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockLimitItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockListMarketChilderItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockListMarketHkBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockListRankingMarketHkBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockMainFragmentBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockMarginFragmentBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockMarginPushTraderItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockPeopleListActivityBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockPeopleListItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockRankingListMarketChilderItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockSpacDetailsIssueActivityBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockTraderLimitActivityBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockTraderLimitItemBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockUsaAnalyseFragmentBindingImpl;
import com.ixnelia.module_newstock.databinding.NewstockUsaTableActivityBindingImpl;
import com.ixnelia.module_newstock.databinding.SearchPeopleFragmentBindingImpl;
import com.ixnelia.module_newstock.databinding.SearchSponsorActivityBindingImpl;
import com.ixnelia.module_newstock.databinding.SponsorSearchItemBindingImpl;
import com.ixnelia.module_newstock.databinding.TestNewStockFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DataBindingErrors;
import unnamed.ExceptionUtils;

/**
 * Answers DataBinderMapper queries for this module's layouts only. When a query method gets input
 * it does not know, it returns null or 0 instead of throwing. The exception is a missing or wrong
 * tag, which is first passed to a reporting call. When a layout is added or removed, five places
 * must agree: its local number, INTERNAL_LAYOUT_ID_LOOKUP, the right group method,
 * InnerLayoutIdLookup and the imports. If one is missed, that layout quietly gets no binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run without gaps from 1 to 110, in the same order as the imports and
   * every table below. Zero is never used, because SparseIntArray.get returns 0 for a missing key
   * and getDataBinder reads 0 as "not one of this module's layouts". These numbers are private and
   * serve only as switch labels and map values, so renumbering is invisible outside this class as
   * long as every table agrees.
   */
  private static final int LAYOUT_ACTIVITYMARGINTRADERPUSHSETTING = 1;

  /**
   * Number 2 is built by createBindingGroupOne because (2 - 1) / 50 = 0. Every number from 1 to 50
   * gives the same index.
   */
  private static final int LAYOUT_ACTIVITYNEWSTOCKHKSPACTOUXIANGLOOKMOREINFO = 2;

  private static final int LAYOUT_ITEMVIEWCANOPENONLINES = 3;

  /**
   * Number 4's layout name differs from number 3's only by a trailing 2. Each has its own tag
   * literal and binding class, and the tag check is exact, so a view inflated from one is never
   * bound as the other.
   */
  private static final int LAYOUT_ITEMVIEWCANOPENONLINES2 = 4;

  private static final int LAYOUT_MARGINBROKERHISTORYACTIVITY = 5;

  private static final int LAYOUT_MARGINBROKERHISTORYITEM = 6;

  /**
   * Numbers 7, 8 and 9 are three separate layouts, and 9 only adds _letter to the name of 8. A
   * view tagged for 8 that somehow reached case 9 would fail the equals check and be reported, not
   * bound.
   */
  private static final int LAYOUT_MARGINBROKERSEARCHACTIVITY = 7;

  private static final int LAYOUT_MARGINBROKERSEARCHLISTITEM = 8;

  private static final int LAYOUT_MARGINBROKERSEARCHLISTITEMLETTER = 9;

  /**
   * Number 10 falls in the first band: (10 - 1) / 50 = 0, since integer division drops the
   * remainder 9.
   */
  private static final int LAYOUT_MARGINCCASSDELIVERYACTIVITY = 10;

  private static final int LAYOUT_MARGINCCASSDELIVERYITEM = 11;

  private static final int LAYOUT_MARGINFOOTERLAYOUT = 12;

  private static final int LAYOUT_MARGINHEADERLAYOUT = 13;

  private static final int LAYOUT_MARGINRANKACTIVITY = 14;

  private static final int LAYOUT_MARGINRANKITEM = 15;

  /**
   * Numbers 16 to 20 use new_stock_ and new_table_ names, while numbers 21 and up mostly use
   * newstock_. The spelling changes, but the numbering does not skip, so each group method still
   * owns exactly the numbers of its band.
   */
  private static final int LAYOUT_NEWSTOCKCOMMONFRAGMENT = 16;

  private static final int LAYOUT_NEWSTOCKNEWSFRAGMENT = 17;

  private static final int LAYOUT_NEWSTOCKNEWSFRAGMENTITEM = 18;

  private static final int LAYOUT_NEWTABLEFRAGMENTITEM = 19;

  private static final int LAYOUT_NEWTABLEFRAGMENTLISTTITLE = 20;

  private static final int LAYOUT_NEWSTOCKAFXMAIN = 21;

  private static final int LAYOUT_NEWSTOCKACTIVITYDETAILSBRIEFISSUEALL = 22;

  private static final int LAYOUT_NEWSTOCKANALYSELAYOUT = 23;

  private static final int LAYOUT_NEWSTOCKANALYSERECYCLERVIEWITEM = 24;

  private static final int LAYOUT_NEWSTOCKAPPLYANAYLSELAYOUT = 25;

  /**
   * Number 26 sits halfway through band one: (26 - 1) / 50 = 0. It needs its case in
   * createBindingGroupOne and nowhere else.
   */
  private static final int LAYOUT_NEWSTOCKDETAILINVESTOR = 26;

  private static final int LAYOUT_NEWSTOCKDETAILMAIN = 27;

  private static final int LAYOUT_NEWSTOCKDETAILPROMOTER = 28;

  private static final int LAYOUT_NEWSTOCKDETAILUSAACTIVITY = 29;

  private static final int LAYOUT_NEWSTOCKDETAILEDINTRODUCTIONLIST = 30;

  private static final int LAYOUT_NEWSTOCKDETAILSBRIEFADMINADMINITEM = 31;

  private static final int LAYOUT_NEWSTOCKDETAILSBRIEFADMINCHILERITEM = 32;

  private static final int LAYOUT_NEWSTOCKDETAILSBRIEFADMININTRODUCE = 33;

  private static final int LAYOUT_NEWSTOCKDETAILSBRIEFADMININTRODUCECHILDERITEM = 34;

  /**
   * Number 35 adds _market to the layout name of number 34. Each has its own case, tag literal and
   * binding class, and neither falls back to the other.
   */
  private static final int LAYOUT_NEWSTOCKDETAILSBRIEFADMININTRODUCECHILDERITEMMARKET = 35;

  private static final int LAYOUT_NEWSTOCKDETAILSBRIEFADMININTRODUCEITEM = 36;

  private static final int LAYOUT_NEWSTOCKDETAILSBRIEFADMINPROMOTERCHILDERITEM = 37;

  private static final int LAYOUT_NEWSTOCKDETAILSBRIEFADMINPROMOTERITEM = 38;

  private static final int LAYOUT_NEWSTOCKDETAILSBRIEFINSTITUTION = 39;

  private static final int LAYOUT_NEWSTOCKDETAILSBRIEFINVESTORINTRODUCE = 40;

  private static final int LAYOUT_NEWSTOCKDETAILSBRIEFISSUEWATERLEVEL = 41;

  private static final int LAYOUT_NEWSTOCKDETAILSBRIEFPROMOTERINTRODUCE = 42;

  private static final int LAYOUT_NEWSTOCKDETAILSBRIEFPROMOTERITEM = 43;

  private static final int LAYOUT_NEWSTOCKDETAILSBRIEFSPACCLAUSE = 44;

  private static final int LAYOUT_NEWSTOCKDETAILSBRIEFUSAINSTIUTION = 45;

  /**
   * Number 46 still maps to index 0: (46 - 1) / 50 = 0. Only four numbers remain before band one
   * is full.
   */
  private static final int LAYOUT_NEWSTOCKDETAILSINVESTORLISTITEM = 46;

  private static final int LAYOUT_NEWSTOCKFRAGMENTBRIEF = 47;

  private static final int LAYOUT_NEWSTOCKFRAGMENTDETAILSBRIEFHANGYEBANKUAI = 48;

  private static final int LAYOUT_NEWSTOCKFRAGMENTDETAILSBRIEFISSUEDATA = 49;

  /**
   * Number 50 is the highest number createBindingGroupOne handles, because (50 - 1) / 50 = 0.
   * Inserting a layout before it would push this one to 51, and its case would then have to move
   * into createBindingGroupTwo.
   */
  private static final int LAYOUT_NEWSTOCKFRAGMENTDETAILSBRIEFLVXIE = 50;

  /**
   * Number 51 opens the second band: (51 - 1) / 50 = 1. createBindingGroupTwo owns it and every
   * number up to 100.
   */
  private static final int LAYOUT_NEWSTOCKFRAGMENTDETAILSBRIEFSPACISSUEDATA = 51;

  private static final int LAYOUT_NEWSTOCKFRAGMENTDETAILSDOMESTICFILING = 52;

  private static final int LAYOUT_NEWSTOCKFRAGMENTUSADETAIL = 53;

  private static final int LAYOUT_NEWSTOCKGRADEFRAGMENT = 54;

  private static final int LAYOUT_NEWSTOCKGRADEFRAGMENTFOOTER = 55;

  private static final int LAYOUT_NEWSTOCKGRADEFRAGMENTHEADER = 56;

  private static final int LAYOUT_NEWSTOCKGRADEFRAGMENTITEM = 57;

  /**
   * Number 58 is handled by createBindingGroupTwo, because (58 - 1) / 50 = 1 with remainder 7.
   */
  private static final int LAYOUT_NEWSTOCKGRADEFRAGMENTOFAVIEW = 58;

  private static final int LAYOUT_NEWSTOCKGROUPSEARCHITEM = 59;

  private static final int LAYOUT_NEWSTOCKHISTORYSPONSORCHILDERITEM = 60;

  private static final int LAYOUT_NEWSTOCKHISTORYSPONSORPROJECT = 61;

  private static final int LAYOUT_NEWSTOCKHISTORYSPONSORSHARELISTHEADER = 62;

  private static final int LAYOUT_NEWSTOCKHKDAISHANGSHILISTITEM = 63;

  private static final int LAYOUT_NEWSTOCKHKDAISHANGSHIVIEWHOLDER = 64;

  private static final int LAYOUT_NEWSTOCKHKDIBIAOLISTITEM = 65;

  /**
   * Number 66 gives (66 - 1) / 50 = 1, so it also goes to createBindingGroupTwo.
   */
  private static final int LAYOUT_NEWSTOCKHKFRAGMENT = 66;

  private static final int LAYOUT_NEWSTOCKHKGANGBIANVIEWHOLDER = 67;

  private static final int LAYOUT_NEWSTOCKHKGROUPITEM = 68;

  private static final int LAYOUT_NEWSTOCKHKSHENGOULISTITEM = 69;

  private static final int LAYOUT_NEWSTOCKHKSHENGOUVIEWHOLDER = 70;

  private static final int LAYOUT_NEWSTOCKHKTABLEVIEWHOLDER = 71;

  private static final int LAYOUT_NEWSTOCKHKYISHANGSHILISTITEM = 72;

  private static final int LAYOUT_NEWSTOCKHKYISHANGSHIVIEWHOLDER = 73;

  /**
   * Number 74 (hkspac) and number 87 (hkspak) differ by one letter in the layout name. They map to
   * different layouts, tags and binding classes and are not aliases.
   */
  private static final int LAYOUT_NEWSTOCKHKSPACFAXINGJIEGOUFRAGMENT = 74;

  private static final int LAYOUT_NEWSTOCKHKSPACLOOKMORESTOCKLISTACTIVITY = 75;

  private static final int LAYOUT_NEWSTOCKHKSPACLOOKMORESTOCKLISTSTOCKLISTITEM = 76;

  private static final int LAYOUT_NEWSTOCKHKSPACLOOKMORESTOCKLISTTITSITEM = 77;

  /**
   * Numbers 78 to 86 use the hkspack spelling, which differs from hkspac and hkspak. Each spelling
   * has its own tag string, and the tag comparison is an exact match.
   */
  private static final int LAYOUT_NEWSTOCKHKSPACKLISTEXPANDTYPECHILDITEM = 78;

  private static final int LAYOUT_NEWSTOCKHKSPACKLISTEXPANDTYPEGROUPITEM = 79;

  private static final int LAYOUT_NEWSTOCKHKSPACKLISTITEMHEADVIEW = 80;

  private static final int LAYOUT_NEWSTOCKHKSPACKLISTRECYLITEM = 81;

  private static final int LAYOUT_NEWSTOCKHKSPACKLISTRECYVTYPEITEM = 82;

  private static final int LAYOUT_NEWSTOCKHKSPACKTOUXIANGFRAGMENT = 83;

  private static final int LAYOUT_NEWSTOCKHKSPACKTOUXIANGINFOADAPTER = 84;

  private static final int LAYOUT_NEWSTOCKHKSPACKTOUXIANGRECYVITEM = 85;

  private static final int LAYOUT_NEWSTOCKHKSPACKTOUXINGADAPTER = 86;

  /**
   * Number 87 is the hkspak counterpart of number 74. Both sit in band two, because (87 - 1) / 50
   * = 1 and (74 - 1) / 50 = 1.
   */
  private static final int LAYOUT_NEWSTOCKHKSPAKFAXINGJIEGOUFRAGMENT = 87;

  private static final int LAYOUT_NEWSTOCKHKSPAKFAXINGJIEGOUINFORECYVITEM = 88;

  /**
   * Numbers 89, 90 and 91 share the newstock_item_margin_data stem. Number 90 adds _en and 91 adds
   * _other_child, and each gets its own binding class through its own tag.
   */
  private static final int LAYOUT_NEWSTOCKITEMMARGINDATA = 89;

  private static final int LAYOUT_NEWSTOCKITEMMARGINDATAEN = 90;

  private static final int LAYOUT_NEWSTOCKITEMMARGINDATAOTHERCHILD = 91;

  private static final int LAYOUT_NEWSTOCKLIMITITEM = 92;

  private static final int LAYOUT_NEWSTOCKLISTMARKETCHILDERITEM = 93;

  private static final int LAYOUT_NEWSTOCKLISTMARKETHK = 94;

  private static final int LAYOUT_NEWSTOCKLISTRANKINGMARKETHK = 95;

  private static final int LAYOUT_NEWSTOCKMAINFRAGMENT = 96;

  private static final int LAYOUT_NEWSTOCKMARGINFRAGMENT = 97;

  private static final int LAYOUT_NEWSTOCKMARGINPUSHTRADERITEM = 98;

  private static final int LAYOUT_NEWSTOCKPEOPLELISTACTIVITY = 99;

  /**
   * Number 100 is the last number of band two: (100 - 1) / 50 = 1. One more would start band
   * three.
   */
  private static final int LAYOUT_NEWSTOCKPEOPLELISTITEM = 100;

  /**
   * Number 101 opens band three: (101 - 1) / 50 = 2. createBindingGroupThree owns numbers 101 to
   * 110.
   */
  private static final int LAYOUT_NEWSTOCKRANKINGLISTMARKETCHILDERITEM = 101;

  private static final int LAYOUT_NEWSTOCKSPACDETAILSISSUEACTIVITY = 102;

  private static final int LAYOUT_NEWSTOCKTRADERLIMITACTIVITY = 103;

  private static final int LAYOUT_NEWSTOCKTRADERLIMITITEM = 104;

  private static final int LAYOUT_NEWSTOCKUSAANALYSEFRAGMENT = 105;

  private static final int LAYOUT_NEWSTOCKUSATABLEACTIVITY = 106;

  private static final int LAYOUT_SEARCHPEOPLEFRAGMENT = 107;

  private static final int LAYOUT_SEARCHSPONSORACTIVITY = 108;

  private static final int LAYOUT_SPONSORSEARCHITEM = 109;

  /**
   * Number 110 is the highest in use: (110 - 1) / 50 = 2. It equals the capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup's HashMap. If the numbers grew past 150,
   * index 3 would appear, and getDataBinder's switch has no case for it.
   */
  private static final int LAYOUT_TESTNEWSTOCKFRAGMENT = 110;

  /**
   * Keyed by R.layout resource id, valued by local number. It is sized for the 110 entries the
   * static block puts in. The field is public, static and final, but the shown code only writes to
   * it while the class initializes.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(110);

  static {
    // Runs once, when the class is initialized, so every method sees the full table.
    // SparseIntArray keeps its keys sorted, so the order of these puts does not affect lookups.
    // Each resource id must appear only once, because a second put with the same key would
    // overwrite the earlier local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_margin_trader_push_setting, LAYOUT_ACTIVITYMARGINTRADERPUSHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_stock_hkspac_touxiang_look_more_info, LAYOUT_ACTIVITYNEWSTOCKHKSPACTOUXIANGLOOKMOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_can_open_on_lines, LAYOUT_ITEMVIEWCANOPENONLINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_can_open_on_lines2, LAYOUT_ITEMVIEWCANOPENONLINES2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.margin_broker_history_activity, LAYOUT_MARGINBROKERHISTORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.margin_broker_history_item, LAYOUT_MARGINBROKERHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.margin_broker_search_activity, LAYOUT_MARGINBROKERSEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.margin_broker_search_list_item, LAYOUT_MARGINBROKERSEARCHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.margin_broker_search_list_item_letter, LAYOUT_MARGINBROKERSEARCHLISTITEMLETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.margin_ccass_delivery_activity, LAYOUT_MARGINCCASSDELIVERYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.margin_ccass_delivery_item, LAYOUT_MARGINCCASSDELIVERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.margin_footer_layout, LAYOUT_MARGINFOOTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.margin_header_layout, LAYOUT_MARGINHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.margin_rank_activity, LAYOUT_MARGINRANKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.margin_rank_item, LAYOUT_MARGINRANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_stock_common_fragment, LAYOUT_NEWSTOCKCOMMONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_stock_news_fragment, LAYOUT_NEWSTOCKNEWSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_stock_news_fragment_item, LAYOUT_NEWSTOCKNEWSFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_table_fragment_item, LAYOUT_NEWTABLEFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_table_fragment_list_title, LAYOUT_NEWTABLEFRAGMENTLISTTITLE);
    // From here the layout names change to the newstock_ prefix, and the local numbers carry on
    // from 21.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_a_fx_main, LAYOUT_NEWSTOCKAFXMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_activity_details_brief_issue_all, LAYOUT_NEWSTOCKACTIVITYDETAILSBRIEFISSUEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_analyse_layout, LAYOUT_NEWSTOCKANALYSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_analyse_recyclerview_item, LAYOUT_NEWSTOCKANALYSERECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_apply_anaylse_layout, LAYOUT_NEWSTOCKAPPLYANAYLSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_detail_investor, LAYOUT_NEWSTOCKDETAILINVESTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_detail_main, LAYOUT_NEWSTOCKDETAILMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_detail_promoter, LAYOUT_NEWSTOCKDETAILPROMOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_detail_usa_activity, LAYOUT_NEWSTOCKDETAILUSAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_detailed_introduction_list, LAYOUT_NEWSTOCKDETAILEDINTRODUCTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_details_brief_admin_admin_item, LAYOUT_NEWSTOCKDETAILSBRIEFADMINADMINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_details_brief_admin_chiler_item, LAYOUT_NEWSTOCKDETAILSBRIEFADMINCHILERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_details_brief_admin_introduce, LAYOUT_NEWSTOCKDETAILSBRIEFADMININTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_details_brief_admin_introduce_childer_item, LAYOUT_NEWSTOCKDETAILSBRIEFADMININTRODUCECHILDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_details_brief_admin_introduce_childer_item_market, LAYOUT_NEWSTOCKDETAILSBRIEFADMININTRODUCECHILDERITEMMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_details_brief_admin_introduce_item, LAYOUT_NEWSTOCKDETAILSBRIEFADMININTRODUCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_details_brief_admin_promoter_childer_item, LAYOUT_NEWSTOCKDETAILSBRIEFADMINPROMOTERCHILDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_details_brief_admin_promoter_item, LAYOUT_NEWSTOCKDETAILSBRIEFADMINPROMOTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_details_brief_institution, LAYOUT_NEWSTOCKDETAILSBRIEFINSTITUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_details_brief_investor_introduce, LAYOUT_NEWSTOCKDETAILSBRIEFINVESTORINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_details_brief_issue_water_level, LAYOUT_NEWSTOCKDETAILSBRIEFISSUEWATERLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_details_brief_promoter_introduce, LAYOUT_NEWSTOCKDETAILSBRIEFPROMOTERINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_details_brief_promoter_item, LAYOUT_NEWSTOCKDETAILSBRIEFPROMOTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_details_brief_spac_clause, LAYOUT_NEWSTOCKDETAILSBRIEFSPACCLAUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_details_brief_usa_instiution, LAYOUT_NEWSTOCKDETAILSBRIEFUSAINSTIUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_details_investor_list_item, LAYOUT_NEWSTOCKDETAILSINVESTORLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_fragment_brief, LAYOUT_NEWSTOCKFRAGMENTBRIEF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_fragment_details_brief_hangyebankuai, LAYOUT_NEWSTOCKFRAGMENTDETAILSBRIEFHANGYEBANKUAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_fragment_details_brief_issuedata, LAYOUT_NEWSTOCKFRAGMENTDETAILSBRIEFISSUEDATA);
    // The last entry of band one, with local number 50. Its case must stay in
    // createBindingGroupOne.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_fragment_details_brief_lvxie, LAYOUT_NEWSTOCKFRAGMENTDETAILSBRIEFLVXIE);
    // The first entry of band two, with local number 51. getDataBinder sends it to
    // createBindingGroupTwo.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_fragment_details_brief_spac_issuedata, LAYOUT_NEWSTOCKFRAGMENTDETAILSBRIEFSPACISSUEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_fragment_details_domestic_filing, LAYOUT_NEWSTOCKFRAGMENTDETAILSDOMESTICFILING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_fragment_usa_detail, LAYOUT_NEWSTOCKFRAGMENTUSADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_grade_fragment, LAYOUT_NEWSTOCKGRADEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_grade_fragment_footer, LAYOUT_NEWSTOCKGRADEFRAGMENTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_grade_fragment_header, LAYOUT_NEWSTOCKGRADEFRAGMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_grade_fragment_item, LAYOUT_NEWSTOCKGRADEFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_grade_fragment_ofa_view, LAYOUT_NEWSTOCKGRADEFRAGMENTOFAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_group_search_item, LAYOUT_NEWSTOCKGROUPSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_history_sponsor_childer_item, LAYOUT_NEWSTOCKHISTORYSPONSORCHILDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_history_sponsor_project, LAYOUT_NEWSTOCKHISTORYSPONSORPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_history_sponsor_share_list_header, LAYOUT_NEWSTOCKHISTORYSPONSORSHARELISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hk_daishangshi_list_item, LAYOUT_NEWSTOCKHKDAISHANGSHILISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hk_daishangshi_viewholder, LAYOUT_NEWSTOCKHKDAISHANGSHIVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hk_dibiao_list_item, LAYOUT_NEWSTOCKHKDIBIAOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hk_fragment, LAYOUT_NEWSTOCKHKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hk_gangbian_viewholder, LAYOUT_NEWSTOCKHKGANGBIANVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hk_group_item, LAYOUT_NEWSTOCKHKGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hk_shengou_list_item, LAYOUT_NEWSTOCKHKSHENGOULISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hk_shengou_viewholder, LAYOUT_NEWSTOCKHKSHENGOUVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hk_table_viewholder, LAYOUT_NEWSTOCKHKTABLEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hk_yishangshi_list_item, LAYOUT_NEWSTOCKHKYISHANGSHILISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hk_yishangshi_viewholder, LAYOUT_NEWSTOCKHKYISHANGSHIVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hkspac_faxingjiegou_fragment, LAYOUT_NEWSTOCKHKSPACFAXINGJIEGOUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hkspac_look_more_stocklist_activity, LAYOUT_NEWSTOCKHKSPACLOOKMORESTOCKLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hkspac_look_more_stocklist_stocklist_item, LAYOUT_NEWSTOCKHKSPACLOOKMORESTOCKLISTSTOCKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hkspac_look_more_stocklist_tits_item, LAYOUT_NEWSTOCKHKSPACLOOKMORESTOCKLISTTITSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hkspack_list_expand_type_child_item, LAYOUT_NEWSTOCKHKSPACKLISTEXPANDTYPECHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hkspack_list_expand_type_group_item, LAYOUT_NEWSTOCKHKSPACKLISTEXPANDTYPEGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hkspack_list_item_headview, LAYOUT_NEWSTOCKHKSPACKLISTITEMHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hkspack_list_recylitem, LAYOUT_NEWSTOCKHKSPACKLISTRECYLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hkspack_list_recyv_type_item, LAYOUT_NEWSTOCKHKSPACKLISTRECYVTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hkspack_touxiang_fragment, LAYOUT_NEWSTOCKHKSPACKTOUXIANGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hkspack_touxiang_info_adapter, LAYOUT_NEWSTOCKHKSPACKTOUXIANGINFOADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hkspack_touxiang_recyvitem, LAYOUT_NEWSTOCKHKSPACKTOUXIANGRECYVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hkspack_touxing_adapter, LAYOUT_NEWSTOCKHKSPACKTOUXINGADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hkspak_faxingjiegou_fragment, LAYOUT_NEWSTOCKHKSPAKFAXINGJIEGOUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_hkspak_faxingjiegou_info_recyvitem, LAYOUT_NEWSTOCKHKSPAKFAXINGJIEGOUINFORECYVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_item_margin_data, LAYOUT_NEWSTOCKITEMMARGINDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_item_margin_data_en, LAYOUT_NEWSTOCKITEMMARGINDATAEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_item_margin_data_other_child, LAYOUT_NEWSTOCKITEMMARGINDATAOTHERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_limit_item, LAYOUT_NEWSTOCKLIMITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_list_market_childer_item, LAYOUT_NEWSTOCKLISTMARKETCHILDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_list_market_hk, LAYOUT_NEWSTOCKLISTMARKETHK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_list_ranking_market_hk, LAYOUT_NEWSTOCKLISTRANKINGMARKETHK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_main_fragment, LAYOUT_NEWSTOCKMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_margin_fragment, LAYOUT_NEWSTOCKMARGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_margin_push_trader_item, LAYOUT_NEWSTOCKMARGINPUSHTRADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_people_list_activity, LAYOUT_NEWSTOCKPEOPLELISTACTIVITY);
    // The last entry of band two, with local number 100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_people_list_item, LAYOUT_NEWSTOCKPEOPLELISTITEM);
    // The first entry of band three, with local number 101. From here createBindingGroupThree
    // builds the bindings.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_ranking_list_market_childer_item, LAYOUT_NEWSTOCKRANKINGLISTMARKETCHILDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_spac_details_issue_activity, LAYOUT_NEWSTOCKSPACDETAILSISSUEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_trader_limit_activity, LAYOUT_NEWSTOCKTRADERLIMITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_trader_limit_item, LAYOUT_NEWSTOCKTRADERLIMITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_usa_analyse_fragment, LAYOUT_NEWSTOCKUSAANALYSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newstock_usa_table_activity, LAYOUT_NEWSTOCKUSATABLEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_people_fragment, LAYOUT_SEARCHPEOPLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_sponsor_activity, LAYOUT_SEARCHSPONSORACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sponsor_search_item, LAYOUT_SPONSORSEARCHITEM);
    // The final put, number 110. After it the table holds 110 keys, one for each LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_new_stock_fragment, LAYOUT_TESTNEWSTOCKFRAGMENT);
  }

  /**
   * Builds the binding for one inflated root view. If the resource id is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, it reads back as 0 and the method returns null without touching the
   * view. Otherwise the view must carry a tag. A null tag goes to ExceptionUtils.reportError and,
   * if that call returns, the result is null. A non-null tag is not checked here: it is passed
   * down to the group method, which compares it with the expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.margin_rank_item the lookup gives 15. For any resource id never put
    // into the table it gives 0, the default SparseIntArray returns for a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Tested as > 0 because every stored value lies between 1 and 110. Only the missing-key
    // default of 0 fails the test.
    if(localizedLayoutId > 0) {
      // The tag is read only once and the same object is passed to the group method. The check and
      // the comparison therefore always see the same value.
      final Object tag = view.getTag();
      if(tag == null) {
        // This branch builds nothing. It reports, and then control reaches the final return null
        // if the report returns.
        ExceptionUtils.reportError("view must have a tag");
      } else {
        // Layouts are split into groups of 50, one factory method per group
        int methodIndex = (localizedLayoutId - 1) / 50;
        // There is no default branch. With numbers capped at 110 the index never goes above 2, and
        // any higher index would drop through to the return null after the switch.
        switch(methodIndex) {
          case 0:
            // Worked example: margin_rank_item has number 15, and (15 - 1) / 50 = 0, so its
            // binding comes from here.
            return createBindingGroupOne(component, view, localizedLayoutId, tag);
          case 1:
            // Worked example: newstock_hk_fragment has number 66, and (66 - 1) / 50 = 1, so it is
            // created by this call.
            return createBindingGroupTwo(component, view, localizedLayoutId, tag);
          case 2:
            // Worked example: sponsor_search_item has number 109, and (109 - 1) / 50 = 2, so only
            // this call can create it.
            return createBindingGroupThree(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts, for a null tag after it is reported, and for a band index
    // outside 0 to 2.
    return null;
  }

  /**
   * Takes an array of root views. A null or empty array returns null before any lookup. For a
   * known layout it only checks that the first view has a tag, and reports through
   * ExceptionUtils.reportError when it does not. Every path ends in return null, so this overload
   * never returns a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Both checks come before the table lookup and before views[0] is read, so an empty array
    // cannot cause an index error below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        ExceptionUtils.reportError("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id, the opposite direction of getDataBinder. It returns
   * 0 for null and for any string that is not one of the 110 keys, for example
   * 'layout/margin_rank_item_1' or a name without the 'layout/' prefix.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 early, so the map is never queried with a null key.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integer values, and get returns null for an unknown tag. The next line
    // turns that null into 0 instead of letting auto-unboxing throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Ids 0 to 11 are stored: for
   * example 5 gives 'isEn' and 0 gives '_all'. Any other id, including a negative one, gives null,
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding five new mapper instances on every call; nothing is cached between
   * calls. The capacity of 5 matches the number of adds, so the ArrayList never grows. The list
   * keeps the order of the adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the mapper from the androidx data binding library's base adapters
    // package. The next four come from other packages, each with its own DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.evdevan.comm.DataBinderMapperImpl());
    result.add(new com.velverio.market.DataBinderMapperImpl());
    result.add(new com.ixnelia.compose.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local numbers 1 to 50. Each case compares the tag with one literal, and the literal
   * calls equals, so a non-String tag just compares unequal instead of throwing. On a match it
   * constructs the binding from the given component and view. On a mismatch it passes the received
   * tag to DataBindingErrors.reportInvalidTag and then returns null if that call returns. A number
   * outside 1 to 50 matches no case and also gives null.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // Number 1: only a view tagged exactly 'layout/activity_margin_trader_push_setting_0' gets
      // ActivityMarginTraderPushSettingBindingImpl. A tag that differs in case, spacing or suffix
      // fails equals and is reported.
      case  LAYOUT_ACTIVITYMARGINTRADERPUSHSETTING: {
        if ("layout/activity_margin_trader_push_setting_0".equals(tag)) {
          return new ActivityMarginTraderPushSettingBindingImpl(component, view);
        }
        // The message prefix names the expected layout, and the second argument carries the tag
        // actually received. The return null after it runs only if the report call returns.
        DataBindingErrors.reportInvalidTag("The tag for activity_margin_trader_push_setting is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ACTIVITYNEWSTOCKHKSPACTOUXIANGLOOKMOREINFO: {
        if ("layout/activity_new_stock_hkspac_touxiang_look_more_info_0".equals(tag)) {
          return new ActivityNewStockHkspacTouxiangLookMoreInfoBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for activity_new_stock_hkspac_touxiang_look_more_info is invalid. Received: ", tag);
        return null;
      }
      // Number 3: the literal here has no trailing 2, so a view inflated from
      // itemview_can_open_on_lines2 could never pass this check even if it were sent here.
      case  LAYOUT_ITEMVIEWCANOPENONLINES: {
        if ("layout/itemview_can_open_on_lines_0".equals(tag)) {
          return new ItemviewCanOpenOnLinesBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for itemview_can_open_on_lines is invalid. Received: ", tag);
        return null;
      }
      // Number 4: the tag literal and the binding class both carry the 2, which keeps this layout
      // apart from number 3.
      case  LAYOUT_ITEMVIEWCANOPENONLINES2: {
        if ("layout/itemview_can_open_on_lines2_0".equals(tag)) {
          return new ItemviewCanOpenOnLines2BindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for itemview_can_open_on_lines2 is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_MARGINBROKERHISTORYACTIVITY: {
        if ("layout/margin_broker_history_activity_0".equals(tag)) {
          return new MarginBrokerHistoryActivityBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for margin_broker_history_activity is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_MARGINBROKERHISTORYITEM: {
        if ("layout/margin_broker_history_item_0".equals(tag)) {
          return new MarginBrokerHistoryItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for margin_broker_history_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_MARGINBROKERSEARCHACTIVITY: {
        if ("layout/margin_broker_search_activity_0".equals(tag)) {
          return new MarginBrokerSearchActivityBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for margin_broker_search_activity is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_MARGINBROKERSEARCHLISTITEM: {
        if ("layout/margin_broker_search_list_item_0".equals(tag)) {
          return new MarginBrokerSearchListItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for margin_broker_search_list_item is invalid. Received: ", tag);
        return null;
      }
      // Number 9: the tag must end with _letter_0. A view tagged for number 8 would be reported
      // here, not bound.
      case  LAYOUT_MARGINBROKERSEARCHLISTITEMLETTER: {
        if ("layout/margin_broker_search_list_item_letter_0".equals(tag)) {
          return new MarginBrokerSearchListItemLetterBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for margin_broker_search_list_item_letter is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_MARGINCCASSDELIVERYACTIVITY: {
        if ("layout/margin_ccass_delivery_activity_0".equals(tag)) {
          return new MarginCcassDeliveryActivityBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for margin_ccass_delivery_activity is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_MARGINCCASSDELIVERYITEM: {
        if ("layout/margin_ccass_delivery_item_0".equals(tag)) {
          return new MarginCcassDeliveryItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for margin_ccass_delivery_item is invalid. Received: ", tag);
        return null;
      }
      // Numbers 12 and 13 are handled by adjacent cases, each with its own footer or header tag
      // literal. A footer view handed in with the header's number would be reported as an invalid
      // tag.
      case  LAYOUT_MARGINFOOTERLAYOUT: {
        if ("layout/margin_footer_layout_0".equals(tag)) {
          return new MarginFooterLayoutBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for margin_footer_layout is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_MARGINHEADERLAYOUT: {
        if ("layout/margin_header_layout_0".equals(tag)) {
          return new MarginHeaderLayoutBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for margin_header_layout is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_MARGINRANKACTIVITY: {
        if ("layout/margin_rank_activity_0".equals(tag)) {
          return new MarginRankActivityBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for margin_rank_activity is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_MARGINRANKITEM: {
        if ("layout/margin_rank_item_0".equals(tag)) {
          return new MarginRankItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for margin_rank_item is invalid. Received: ", tag);
        return null;
      }
      // Number 16: the tag spells new_stock_ with an underscore, while the class name
      // NewStockCommonFragmentBindingImpl uses camel case. The comparison uses the tag spelling.
      case  LAYOUT_NEWSTOCKCOMMONFRAGMENT: {
        if ("layout/new_stock_common_fragment_0".equals(tag)) {
          return new NewStockCommonFragmentBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for new_stock_common_fragment is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKNEWSFRAGMENT: {
        if ("layout/new_stock_news_fragment_0".equals(tag)) {
          return new NewStockNewsFragmentBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for new_stock_news_fragment is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKNEWSFRAGMENTITEM: {
        if ("layout/new_stock_news_fragment_item_0".equals(tag)) {
          return new NewStockNewsFragmentItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for new_stock_news_fragment_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWTABLEFRAGMENTITEM: {
        if ("layout/new_table_fragment_item_0".equals(tag)) {
          return new NewTableFragmentItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for new_table_fragment_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWTABLEFRAGMENTLISTTITLE: {
        if ("layout/new_table_fragment_list_title_0".equals(tag)) {
          return new NewTableFragmentListTitleBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for new_table_fragment_list_title is invalid. Received: ", tag);
        return null;
      }
      // Number 21: tag 'layout/newstock_a_fx_main_0' yields NewstockAFxMainBindingImpl. It reaches
      // this method because (21 - 1) / 50 = 0.
      case  LAYOUT_NEWSTOCKAFXMAIN: {
        if ("layout/newstock_a_fx_main_0".equals(tag)) {
          return new NewstockAFxMainBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_a_fx_main is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKACTIVITYDETAILSBRIEFISSUEALL: {
        if ("layout/newstock_activity_details_brief_issue_all_0".equals(tag)) {
          return new NewstockActivityDetailsBriefIssueAllBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_activity_details_brief_issue_all is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKANALYSELAYOUT: {
        if ("layout/newstock_analyse_layout_0".equals(tag)) {
          return new NewstockAnalyseLayoutBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_analyse_layout is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKANALYSERECYCLERVIEWITEM: {
        if ("layout/newstock_analyse_recyclerview_item_0".equals(tag)) {
          return new NewstockAnalyseRecyclerviewItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_analyse_recyclerview_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKAPPLYANAYLSELAYOUT: {
        if ("layout/newstock_apply_anaylse_layout_0".equals(tag)) {
          return new NewstockApplyAnaylseLayoutBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_apply_anaylse_layout is invalid. Received: ", tag);
        return null;
      }
      // Number 26 is the midpoint of band one. Its case is only reached after getDataBinder has
      // computed index 0 for it.
      case  LAYOUT_NEWSTOCKDETAILINVESTOR: {
        if ("layout/newstock_detail_investor_0".equals(tag)) {
          return new NewstockDetailInvestorBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_detail_investor is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKDETAILMAIN: {
        if ("layout/newstock_detail_main_0".equals(tag)) {
          return new NewstockDetailMainBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_detail_main is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKDETAILPROMOTER: {
        if ("layout/newstock_detail_promoter_0".equals(tag)) {
          return new NewstockDetailPromoterBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_detail_promoter is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKDETAILUSAACTIVITY: {
        if ("layout/newstock_detail_usa_activity_0".equals(tag)) {
          return new NewstockDetailUsaActivityBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_detail_usa_activity is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKDETAILEDINTRODUCTIONLIST: {
        if ("layout/newstock_detailed_introduction_list_0".equals(tag)) {
          return new NewstockDetailedIntroductionListBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_detailed_introduction_list is invalid. Received: ", tag);
        return null;
      }
      // Number 31: the tag repeats admin twice in the layout name, and the literal must match that
      // exactly.
      case  LAYOUT_NEWSTOCKDETAILSBRIEFADMINADMINITEM: {
        if ("layout/newstock_details_brief_admin_admin_item_0".equals(tag)) {
          return new NewstockDetailsBriefAdminAdminItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_details_brief_admin_admin_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKDETAILSBRIEFADMINCHILERITEM: {
        if ("layout/newstock_details_brief_admin_chiler_item_0".equals(tag)) {
          return new NewstockDetailsBriefAdminChilerItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_details_brief_admin_chiler_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKDETAILSBRIEFADMININTRODUCE: {
        if ("layout/newstock_details_brief_admin_introduce_0".equals(tag)) {
          return new NewstockDetailsBriefAdminIntroduceBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_details_brief_admin_introduce is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKDETAILSBRIEFADMININTRODUCECHILDERITEM: {
        if ("layout/newstock_details_brief_admin_introduce_childer_item_0".equals(tag)) {
          return new NewstockDetailsBriefAdminIntroduceChilderItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_details_brief_admin_introduce_childer_item is invalid. Received: ", tag);
        return null;
      }
      // Number 35: this case and number 34's case differ only by _market in the tag literal.
      // Keeping the two literals distinct is what keeps their bindings apart.
      case  LAYOUT_NEWSTOCKDETAILSBRIEFADMININTRODUCECHILDERITEMMARKET: {
        if ("layout/newstock_details_brief_admin_introduce_childer_item_market_0".equals(tag)) {
          return new NewstockDetailsBriefAdminIntroduceChilderItemMarketBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_details_brief_admin_introduce_childer_item_market is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKDETAILSBRIEFADMININTRODUCEITEM: {
        if ("layout/newstock_details_brief_admin_introduce_item_0".equals(tag)) {
          return new NewstockDetailsBriefAdminIntroduceItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_details_brief_admin_introduce_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKDETAILSBRIEFADMINPROMOTERCHILDERITEM: {
        if ("layout/newstock_details_brief_admin_promoter_childer_item_0".equals(tag)) {
          return new NewstockDetailsBriefAdminPromoterChilderItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_details_brief_admin_promoter_childer_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKDETAILSBRIEFADMINPROMOTERITEM: {
        if ("layout/newstock_details_brief_admin_promoter_item_0".equals(tag)) {
          return new NewstockDetailsBriefAdminPromoterItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_details_brief_admin_promoter_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKDETAILSBRIEFINSTITUTION: {
        if ("layout/newstock_details_brief_institution_0".equals(tag)) {
          return new NewstockDetailsBriefInstitutionBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_details_brief_institution is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKDETAILSBRIEFINVESTORINTRODUCE: {
        if ("layout/newstock_details_brief_investor_introduce_0".equals(tag)) {
          return new NewstockDetailsBriefInvestorIntroduceBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_details_brief_investor_introduce is invalid. Received: ", tag);
        return null;
      }
      // Number 41: a tag equal to 'layout/newstock_details_brief_issue_water_level_0' builds
      // NewstockDetailsBriefIssueWaterLevelBindingImpl, and anything else is reported.
      case  LAYOUT_NEWSTOCKDETAILSBRIEFISSUEWATERLEVEL: {
        if ("layout/newstock_details_brief_issue_water_level_0".equals(tag)) {
          return new NewstockDetailsBriefIssueWaterLevelBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_details_brief_issue_water_level is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKDETAILSBRIEFPROMOTERINTRODUCE: {
        if ("layout/newstock_details_brief_promoter_introduce_0".equals(tag)) {
          return new NewstockDetailsBriefPromoterIntroduceBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_details_brief_promoter_introduce is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKDETAILSBRIEFPROMOTERITEM: {
        if ("layout/newstock_details_brief_promoter_item_0".equals(tag)) {
          return new NewstockDetailsBriefPromoterItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_details_brief_promoter_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKDETAILSBRIEFSPACCLAUSE: {
        if ("layout/newstock_details_brief_spac_clause_0".equals(tag)) {
          return new NewstockDetailsBriefSpacClauseBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_details_brief_spac_clause is invalid. Received: ", tag);
        return null;
      }
      // Number 45: the tag literal keeps the layout's own spelling, instiution. A view tagged with
      // any other spelling would fail here and be reported.
      case  LAYOUT_NEWSTOCKDETAILSBRIEFUSAINSTIUTION: {
        if ("layout/newstock_details_brief_usa_instiution_0".equals(tag)) {
          return new NewstockDetailsBriefUsaInstiutionBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_details_brief_usa_instiution is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKDETAILSINVESTORLISTITEM: {
        if ("layout/newstock_details_investor_list_item_0".equals(tag)) {
          return new NewstockDetailsInvestorListItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_details_investor_list_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKFRAGMENTBRIEF: {
        if ("layout/newstock_fragment_brief_0".equals(tag)) {
          return new NewstockFragmentBriefBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_fragment_brief is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKFRAGMENTDETAILSBRIEFHANGYEBANKUAI: {
        if ("layout/newstock_fragment_details_brief_hangyebankuai_0".equals(tag)) {
          return new NewstockFragmentDetailsBriefHangyebankuaiBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_fragment_details_brief_hangyebankuai is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKFRAGMENTDETAILSBRIEFISSUEDATA: {
        if ("layout/newstock_fragment_details_brief_issuedata_0".equals(tag)) {
          return new NewstockFragmentDetailsBriefIssuedataBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_fragment_details_brief_issuedata is invalid. Received: ", tag);
        return null;
      }
      // Number 50, the last case of this method. If a layout is ever inserted earlier in the
      // numbering, this case moves to createBindingGroupTwo along with the constant.
      case  LAYOUT_NEWSTOCKFRAGMENTDETAILSBRIEFLVXIE: {
        if ("layout/newstock_fragment_details_brief_lvxie_0".equals(tag)) {
          return new NewstockFragmentDetailsBriefLvxieBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_fragment_details_brief_lvxie is invalid. Received: ", tag);
        return null;
      }
    }
    // Reached only when the number matches none of the fifty cases. getDataBinder never sends such
    // a number here, because of the band arithmetic.
    return null;
  }

  /**
   * Handles local numbers 51 to 100 with the same per-case rule as createBindingGroupOne. An exact
   * tag match constructs the binding, and a mismatch is reported and gives null. getDataBinder
   * calls it only when (number - 1) / 50 is 1.
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // Number 51, the first case of band two: (51 - 1) / 50 = 1. The tag must be
      // 'layout/newstock_fragment_details_brief_spac_issuedata_0'.
      case  LAYOUT_NEWSTOCKFRAGMENTDETAILSBRIEFSPACISSUEDATA: {
        if ("layout/newstock_fragment_details_brief_spac_issuedata_0".equals(tag)) {
          return new NewstockFragmentDetailsBriefSpacIssuedataBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_fragment_details_brief_spac_issuedata is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKFRAGMENTDETAILSDOMESTICFILING: {
        if ("layout/newstock_fragment_details_domestic_filing_0".equals(tag)) {
          return new NewstockFragmentDetailsDomesticFilingBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_fragment_details_domestic_filing is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKFRAGMENTUSADETAIL: {
        if ("layout/newstock_fragment_usa_detail_0".equals(tag)) {
          return new NewstockFragmentUsaDetailBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_fragment_usa_detail is invalid. Received: ", tag);
        return null;
      }
      // Number 54: newstock_grade_fragment. The next four cases, 55 to 58, are further layouts
      // whose names start with newstock_grade_fragment, each with its own suffix and class.
      case  LAYOUT_NEWSTOCKGRADEFRAGMENT: {
        if ("layout/newstock_grade_fragment_0".equals(tag)) {
          return new NewstockGradeFragmentBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_grade_fragment is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKGRADEFRAGMENTFOOTER: {
        if ("layout/newstock_grade_fragment_footer_0".equals(tag)) {
          return new NewstockGradeFragmentFooterBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_grade_fragment_footer is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKGRADEFRAGMENTHEADER: {
        if ("layout/newstock_grade_fragment_header_0".equals(tag)) {
          return new NewstockGradeFragmentHeaderBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_grade_fragment_header is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKGRADEFRAGMENTITEM: {
        if ("layout/newstock_grade_fragment_item_0".equals(tag)) {
          return new NewstockGradeFragmentItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_grade_fragment_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKGRADEFRAGMENTOFAVIEW: {
        if ("layout/newstock_grade_fragment_ofa_view_0".equals(tag)) {
          return new NewstockGradeFragmentOfaViewBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_grade_fragment_ofa_view is invalid. Received: ", tag);
        return null;
      }
      // Number 59: tag 'layout/newstock_group_search_item_0' yields
      // NewstockGroupSearchItemBindingImpl. (59 - 1) / 50 = 1 brings it here.
      case  LAYOUT_NEWSTOCKGROUPSEARCHITEM: {
        if ("layout/newstock_group_search_item_0".equals(tag)) {
          return new NewstockGroupSearchItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_group_search_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHISTORYSPONSORCHILDERITEM: {
        if ("layout/newstock_history_sponsor_childer_item_0".equals(tag)) {
          return new NewstockHistorySponsorChilderItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_history_sponsor_childer_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHISTORYSPONSORPROJECT: {
        if ("layout/newstock_history_sponsor_project_0".equals(tag)) {
          return new NewstockHistorySponsorProjectBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_history_sponsor_project is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHISTORYSPONSORSHARELISTHEADER: {
        if ("layout/newstock_history_sponsor_share_list_header_0".equals(tag)) {
          return new NewstockHistorySponsorShareListHeaderBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_history_sponsor_share_list_header is invalid. Received: ", tag);
        return null;
      }
      // Numbers 63 and 64 are a list item and a viewholder layout that share the daishangshi name.
      // Each tag literal ends differently, so the two are never mixed up.
      case  LAYOUT_NEWSTOCKHKDAISHANGSHILISTITEM: {
        if ("layout/newstock_hk_daishangshi_list_item_0".equals(tag)) {
          return new NewstockHkDaishangshiListItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hk_daishangshi_list_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHKDAISHANGSHIVIEWHOLDER: {
        if ("layout/newstock_hk_daishangshi_viewholder_0".equals(tag)) {
          return new NewstockHkDaishangshiViewholderBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hk_daishangshi_viewholder is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHKDIBIAOLISTITEM: {
        if ("layout/newstock_hk_dibiao_list_item_0".equals(tag)) {
          return new NewstockHkDibiaoListItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hk_dibiao_list_item is invalid. Received: ", tag);
        return null;
      }
      // Number 66, traced: getDataBinder computes (66 - 1) / 50 = 1, calls this method, and this
      // case compares the tag with 'layout/newstock_hk_fragment_0'.
      case  LAYOUT_NEWSTOCKHKFRAGMENT: {
        if ("layout/newstock_hk_fragment_0".equals(tag)) {
          return new NewstockHkFragmentBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hk_fragment is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHKGANGBIANVIEWHOLDER: {
        if ("layout/newstock_hk_gangbian_viewholder_0".equals(tag)) {
          return new NewstockHkGangbianViewholderBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hk_gangbian_viewholder is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHKGROUPITEM: {
        if ("layout/newstock_hk_group_item_0".equals(tag)) {
          return new NewstockHkGroupItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hk_group_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHKSHENGOULISTITEM: {
        if ("layout/newstock_hk_shengou_list_item_0".equals(tag)) {
          return new NewstockHkShengouListItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hk_shengou_list_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHKSHENGOUVIEWHOLDER: {
        if ("layout/newstock_hk_shengou_viewholder_0".equals(tag)) {
          return new NewstockHkShengouViewholderBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hk_shengou_viewholder is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHKTABLEVIEWHOLDER: {
        if ("layout/newstock_hk_table_viewholder_0".equals(tag)) {
          return new NewstockHkTableViewholderBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hk_table_viewholder is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHKYISHANGSHILISTITEM: {
        if ("layout/newstock_hk_yishangshi_list_item_0".equals(tag)) {
          return new NewstockHkYishangshiListItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hk_yishangshi_list_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHKYISHANGSHIVIEWHOLDER: {
        if ("layout/newstock_hk_yishangshi_viewholder_0".equals(tag)) {
          return new NewstockHkYishangshiViewholderBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hk_yishangshi_viewholder is invalid. Received: ", tag);
        return null;
      }
      // Number 74 uses hkspac, while number 87 further down uses hkspak. Both cases live in this
      // method, so a mix-up of their tags is reported here and not bound.
      case  LAYOUT_NEWSTOCKHKSPACFAXINGJIEGOUFRAGMENT: {
        if ("layout/newstock_hkspac_faxingjiegou_fragment_0".equals(tag)) {
          return new NewstockHkspacFaxingjiegouFragmentBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hkspac_faxingjiegou_fragment is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHKSPACLOOKMORESTOCKLISTACTIVITY: {
        if ("layout/newstock_hkspac_look_more_stocklist_activity_0".equals(tag)) {
          return new NewstockHkspacLookMoreStocklistActivityBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hkspac_look_more_stocklist_activity is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHKSPACLOOKMORESTOCKLISTSTOCKLISTITEM: {
        if ("layout/newstock_hkspac_look_more_stocklist_stocklist_item_0".equals(tag)) {
          return new NewstockHkspacLookMoreStocklistStocklistItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hkspac_look_more_stocklist_stocklist_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHKSPACLOOKMORESTOCKLISTTITSITEM: {
        if ("layout/newstock_hkspac_look_more_stocklist_tits_item_0".equals(tag)) {
          return new NewstockHkspacLookMoreStocklistTitsItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hkspac_look_more_stocklist_tits_item is invalid. Received: ", tag);
        return null;
      }
      // Numbers 78 to 86 all use the hkspack spelling. Their tag literals must keep the k, or the
      // comparison against the view's tag fails.
      case  LAYOUT_NEWSTOCKHKSPACKLISTEXPANDTYPECHILDITEM: {
        if ("layout/newstock_hkspack_list_expand_type_child_item_0".equals(tag)) {
          return new NewstockHkspackListExpandTypeChildItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hkspack_list_expand_type_child_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHKSPACKLISTEXPANDTYPEGROUPITEM: {
        if ("layout/newstock_hkspack_list_expand_type_group_item_0".equals(tag)) {
          return new NewstockHkspackListExpandTypeGroupItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hkspack_list_expand_type_group_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHKSPACKLISTITEMHEADVIEW: {
        if ("layout/newstock_hkspack_list_item_headview_0".equals(tag)) {
          return new NewstockHkspackListItemHeadviewBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hkspack_list_item_headview is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHKSPACKLISTRECYLITEM: {
        if ("layout/newstock_hkspack_list_recylitem_0".equals(tag)) {
          return new NewstockHkspackListRecylitemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hkspack_list_recylitem is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHKSPACKLISTRECYVTYPEITEM: {
        if ("layout/newstock_hkspack_list_recyv_type_item_0".equals(tag)) {
          return new NewstockHkspackListRecyvTypeItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hkspack_list_recyv_type_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHKSPACKTOUXIANGFRAGMENT: {
        if ("layout/newstock_hkspack_touxiang_fragment_0".equals(tag)) {
          return new NewstockHkspackTouxiangFragmentBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hkspack_touxiang_fragment is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHKSPACKTOUXIANGINFOADAPTER: {
        if ("layout/newstock_hkspack_touxiang_info_adapter_0".equals(tag)) {
          return new NewstockHkspackTouxiangInfoAdapterBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hkspack_touxiang_info_adapter is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHKSPACKTOUXIANGRECYVITEM: {
        if ("layout/newstock_hkspack_touxiang_recyvitem_0".equals(tag)) {
          return new NewstockHkspackTouxiangRecyvitemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hkspack_touxiang_recyvitem is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHKSPACKTOUXINGADAPTER: {
        if ("layout/newstock_hkspack_touxing_adapter_0".equals(tag)) {
          return new NewstockHkspackTouxingAdapterBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hkspack_touxing_adapter is invalid. Received: ", tag);
        return null;
      }
      // Number 87, the hkspak counterpart of number 74. It has its own tag literal and its own
      // binding class.
      case  LAYOUT_NEWSTOCKHKSPAKFAXINGJIEGOUFRAGMENT: {
        if ("layout/newstock_hkspak_faxingjiegou_fragment_0".equals(tag)) {
          return new NewstockHkspakFaxingjiegouFragmentBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hkspak_faxingjiegou_fragment is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKHKSPAKFAXINGJIEGOUINFORECYVITEM: {
        if ("layout/newstock_hkspak_faxingjiegou_info_recyvitem_0".equals(tag)) {
          return new NewstockHkspakFaxingjiegouInfoRecyvitemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_hkspak_faxingjiegou_info_recyvitem is invalid. Received: ", tag);
        return null;
      }
      // Number 89: the plain newstock_item_margin_data tag. A view tagged with the _en or
      // _other_child variant fails here and is reported, so it is never bound with this class.
      case  LAYOUT_NEWSTOCKITEMMARGINDATA: {
        if ("layout/newstock_item_margin_data_0".equals(tag)) {
          return new NewstockItemMarginDataBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_item_margin_data is invalid. Received: ", tag);
        return null;
      }
      // Number 90: only a tag ending in _en_0 builds NewstockItemMarginDataEnBindingImpl.
      case  LAYOUT_NEWSTOCKITEMMARGINDATAEN: {
        if ("layout/newstock_item_margin_data_en_0".equals(tag)) {
          return new NewstockItemMarginDataEnBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_item_margin_data_en is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKITEMMARGINDATAOTHERCHILD: {
        if ("layout/newstock_item_margin_data_other_child_0".equals(tag)) {
          return new NewstockItemMarginDataOtherChildBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_item_margin_data_other_child is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKLIMITITEM: {
        if ("layout/newstock_limit_item_0".equals(tag)) {
          return new NewstockLimitItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_limit_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKLISTMARKETCHILDERITEM: {
        if ("layout/newstock_list_market_childer_item_0".equals(tag)) {
          return new NewstockListMarketChilderItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_list_market_childer_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKLISTMARKETHK: {
        if ("layout/newstock_list_market_hk_0".equals(tag)) {
          return new NewstockListMarketHkBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_list_market_hk is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKLISTRANKINGMARKETHK: {
        if ("layout/newstock_list_ranking_market_hk_0".equals(tag)) {
          return new NewstockListRankingMarketHkBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_list_ranking_market_hk is invalid. Received: ", tag);
        return null;
      }
      // Number 96: tag 'layout/newstock_main_fragment_0' yields NewstockMainFragmentBindingImpl.
      // (96 - 1) / 50 = 1, remainder 45.
      case  LAYOUT_NEWSTOCKMAINFRAGMENT: {
        if ("layout/newstock_main_fragment_0".equals(tag)) {
          return new NewstockMainFragmentBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_main_fragment is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKMARGINFRAGMENT: {
        if ("layout/newstock_margin_fragment_0".equals(tag)) {
          return new NewstockMarginFragmentBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_margin_fragment is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKMARGINPUSHTRADERITEM: {
        if ("layout/newstock_margin_push_trader_item_0".equals(tag)) {
          return new NewstockMarginPushTraderItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_margin_push_trader_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKPEOPLELISTACTIVITY: {
        if ("layout/newstock_people_list_activity_0".equals(tag)) {
          return new NewstockPeopleListActivityBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_people_list_activity is invalid. Received: ", tag);
        return null;
      }
      // Number 100, the last case of band two. One more layout here would take number 101, which
      // createBindingGroupThree owns.
      case  LAYOUT_NEWSTOCKPEOPLELISTITEM: {
        if ("layout/newstock_people_list_item_0".equals(tag)) {
          return new NewstockPeopleListItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_people_list_item is invalid. Received: ", tag);
        return null;
      }
    }
    // Reached only for numbers outside 51 to 100. getDataBinder never passes those here.
    return null;
  }

  /**
   * Handles local numbers 101 to 110 with the same exact-tag rule as the other two group methods.
   * getDataBinder reaches it when (number - 1) / 50 is 2. This band has room for forty more
   * numbers before index 3 would be needed.
   */
  public final ViewDataBinding createBindingGroupThree(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // Number 101, the first case of band three: (101 - 1) / 50 = 2. The tag must be
      // 'layout/newstock_ranking_list_market_childer_item_0'.
      case  LAYOUT_NEWSTOCKRANKINGLISTMARKETCHILDERITEM: {
        if ("layout/newstock_ranking_list_market_childer_item_0".equals(tag)) {
          return new NewstockRankingListMarketChilderItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_ranking_list_market_childer_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKSPACDETAILSISSUEACTIVITY: {
        if ("layout/newstock_spac_details_issue_activity_0".equals(tag)) {
          return new NewstockSpacDetailsIssueActivityBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_spac_details_issue_activity is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKTRADERLIMITACTIVITY: {
        if ("layout/newstock_trader_limit_activity_0".equals(tag)) {
          return new NewstockTraderLimitActivityBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_trader_limit_activity is invalid. Received: ", tag);
        return null;
      }
      // Number 104: the trader limit item. Its tag differs from number 103's by _item in place of
      // _activity.
      case  LAYOUT_NEWSTOCKTRADERLIMITITEM: {
        if ("layout/newstock_trader_limit_item_0".equals(tag)) {
          return new NewstockTraderLimitItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_trader_limit_item is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKUSAANALYSEFRAGMENT: {
        if ("layout/newstock_usa_analyse_fragment_0".equals(tag)) {
          return new NewstockUsaAnalyseFragmentBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_usa_analyse_fragment is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_NEWSTOCKUSATABLEACTIVITY: {
        if ("layout/newstock_usa_table_activity_0".equals(tag)) {
          return new NewstockUsaTableActivityBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for newstock_usa_table_activity is invalid. Received: ", tag);
        return null;
      }
      // Number 107: tag 'layout/search_people_fragment_0' builds SearchPeopleFragmentBindingImpl,
      // and any other tag is reported.
      case  LAYOUT_SEARCHPEOPLEFRAGMENT: {
        if ("layout/search_people_fragment_0".equals(tag)) {
          return new SearchPeopleFragmentBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for search_people_fragment is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_SEARCHSPONSORACTIVITY: {
        if ("layout/search_sponsor_activity_0".equals(tag)) {
          return new SearchSponsorActivityBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for search_sponsor_activity is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_SPONSORSEARCHITEM: {
        if ("layout/sponsor_search_item_0".equals(tag)) {
          return new SponsorSearchItemBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for sponsor_search_item is invalid. Received: ", tag);
        return null;
      }
      // Number 110, the last case, where (110 - 1) / 50 = 2. Adding layout 111 means adding a case
      // here, a constant, and entries in both lookup tables.
      case  LAYOUT_TESTNEWSTOCKFRAGMENT: {
        if ("layout/test_new_stock_fragment_0".equals(tag)) {
          return new TestNewStockFragmentBindingImpl(component, view);
        }
        DataBindingErrors.reportInvalidTag("The tag for test_new_stock_fragment is invalid. Received: ", tag);
        return null;
      }
    }
    // Reached only for numbers outside 101 to 110, which getDataBinder does not send here.
    return null;
  }

  /**
   * Holds the table of binding variable names used by convertBrIdToString. The class is abstract
   * and has only static members, so it serves as a holder and is never instantiated. Its static
   * block runs when sKeys is first accessed.
   */
  public abstract static class InnerBrLookup {
    /**
     * Sized for the 12 entries below, ids 0 to 11. The ids are contiguous, so any id from 0 to 11
     * returns a name.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 maps to '_all', while ids 1 to 11 are in alphabetical order of their names. Capitals
      // sort before lowercase, which is why 'faXingJieGouInfodata' comes before
      // 'faXingJieGoudata'.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "faXingJieGouInfodata");
      sKeys.put(3, "faXingJieGoudata");
      sKeys.put(4, "groupData");
      // Ids 5 to 9 map to names starting with 'is'. convertBrIdToString(7) returns 'isSPAC' and
      // convertBrIdToString(9) returns 'ischeck_tiChengQuan'.
      sKeys.put(5, "isEn");
      sKeys.put(6, "isNight");
      sKeys.put(7, "isSPAC");
      sKeys.put(8, "isSmall");
      sKeys.put(9, "ischeck_tiChengQuan");
      sKeys.put(10, "main");
      // The highest stored id is 11, for 'theme'. convertBrIdToString(12) therefore returns null.
      sKeys.put(11, "theme");
    }
  }

  /**
   * Holds the tag-to-resource table behind getLayoutId. It is another static holder, filled once
   * in its own static block when sKeys is first accessed, separately from
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * Keyed by the exact tag string, valued by the boxed R.layout id. It has 110 entries, one for
     * each LAYOUT_ constant, and its keys are the same literals the group methods compare against.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(110);

    static {
      // Each key here must match, character for character, the literal in the corresponding case.
      // If the two differ, getLayoutId would find a layout whose binding can then never be built.
      sKeys.put("layout/activity_margin_trader_push_setting_0", R.layout.activity_margin_trader_push_setting);
      sKeys.put("layout/activity_new_stock_hkspac_touxiang_look_more_info_0", R.layout.activity_new_stock_hkspac_touxiang_look_more_info);
      sKeys.put("layout/itemview_can_open_on_lines_0", R.layout.itemview_can_open_on_lines);
      sKeys.put("layout/itemview_can_open_on_lines2_0", R.layout.itemview_can_open_on_lines2);
      sKeys.put("layout/margin_broker_history_activity_0", R.layout.margin_broker_history_activity);
      sKeys.put("layout/margin_broker_history_item_0", R.layout.margin_broker_history_item);
      sKeys.put("layout/margin_broker_search_activity_0", R.layout.margin_broker_search_activity);
      sKeys.put("layout/margin_broker_search_list_item_0", R.layout.margin_broker_search_list_item);
      sKeys.put("layout/margin_broker_search_list_item_letter_0", R.layout.margin_broker_search_list_item_letter);
      sKeys.put("layout/margin_ccass_delivery_activity_0", R.layout.margin_ccass_delivery_activity);
      sKeys.put("layout/margin_ccass_delivery_item_0", R.layout.margin_ccass_delivery_item);
      sKeys.put("layout/margin_footer_layout_0", R.layout.margin_footer_layout);
      sKeys.put("layout/margin_header_layout_0", R.layout.margin_header_layout);
      sKeys.put("layout/margin_rank_activity_0", R.layout.margin_rank_activity);
      sKeys.put("layout/margin_rank_item_0", R.layout.margin_rank_item);
      sKeys.put("layout/new_stock_common_fragment_0", R.layout.new_stock_common_fragment);
      sKeys.put("layout/new_stock_news_fragment_0", R.layout.new_stock_news_fragment);
      sKeys.put("layout/new_stock_news_fragment_item_0", R.layout.new_stock_news_fragment_item);
      sKeys.put("layout/new_table_fragment_item_0", R.layout.new_table_fragment_item);
      sKeys.put("layout/new_table_fragment_list_title_0", R.layout.new_table_fragment_list_title);
      sKeys.put("layout/newstock_a_fx_main_0", R.layout.newstock_a_fx_main);
      sKeys.put("layout/newstock_activity_details_brief_issue_all_0", R.layout.newstock_activity_details_brief_issue_all);
      sKeys.put("layout/newstock_analyse_layout_0", R.layout.newstock_analyse_layout);
      sKeys.put("layout/newstock_analyse_recyclerview_item_0", R.layout.newstock_analyse_recyclerview_item);
      sKeys.put("layout/newstock_apply_anaylse_layout_0", R.layout.newstock_apply_anaylse_layout);
      sKeys.put("layout/newstock_detail_investor_0", R.layout.newstock_detail_investor);
      sKeys.put("layout/newstock_detail_main_0", R.layout.newstock_detail_main);
      sKeys.put("layout/newstock_detail_promoter_0", R.layout.newstock_detail_promoter);
      sKeys.put("layout/newstock_detail_usa_activity_0", R.layout.newstock_detail_usa_activity);
      sKeys.put("layout/newstock_detailed_introduction_list_0", R.layout.newstock_detailed_introduction_list);
      sKeys.put("layout/newstock_details_brief_admin_admin_item_0", R.layout.newstock_details_brief_admin_admin_item);
      sKeys.put("layout/newstock_details_brief_admin_chiler_item_0", R.layout.newstock_details_brief_admin_chiler_item);
      sKeys.put("layout/newstock_details_brief_admin_introduce_0", R.layout.newstock_details_brief_admin_introduce);
      sKeys.put("layout/newstock_details_brief_admin_introduce_childer_item_0", R.layout.newstock_details_brief_admin_introduce_childer_item);
      sKeys.put("layout/newstock_details_brief_admin_introduce_childer_item_market_0", R.layout.newstock_details_brief_admin_introduce_childer_item_market);
      sKeys.put("layout/newstock_details_brief_admin_introduce_item_0", R.layout.newstock_details_brief_admin_introduce_item);
      sKeys.put("layout/newstock_details_brief_admin_promoter_childer_item_0", R.layout.newstock_details_brief_admin_promoter_childer_item);
      sKeys.put("layout/newstock_details_brief_admin_promoter_item_0", R.layout.newstock_details_brief_admin_promoter_item);
      sKeys.put("layout/newstock_details_brief_institution_0", R.layout.newstock_details_brief_institution);
      sKeys.put("layout/newstock_details_brief_investor_introduce_0", R.layout.newstock_details_brief_investor_introduce);
      sKeys.put("layout/newstock_details_brief_issue_water_level_0", R.layout.newstock_details_brief_issue_water_level);
      sKeys.put("layout/newstock_details_brief_promoter_introduce_0", R.layout.newstock_details_brief_promoter_introduce);
      sKeys.put("layout/newstock_details_brief_promoter_item_0", R.layout.newstock_details_brief_promoter_item);
      sKeys.put("layout/newstock_details_brief_spac_clause_0", R.layout.newstock_details_brief_spac_clause);
      sKeys.put("layout/newstock_details_brief_usa_instiution_0", R.layout.newstock_details_brief_usa_instiution);
      sKeys.put("layout/newstock_details_investor_list_item_0", R.layout.newstock_details_investor_list_item);
      sKeys.put("layout/newstock_fragment_brief_0", R.layout.newstock_fragment_brief);
      sKeys.put("layout/newstock_fragment_details_brief_hangyebankuai_0", R.layout.newstock_fragment_details_brief_hangyebankuai);
      sKeys.put("layout/newstock_fragment_details_brief_issuedata_0", R.layout.newstock_fragment_details_brief_issuedata);
      // Band one's last layout, number 50, in the tag direction. The map itself ignores the
      // numbering and order, but these entries follow the same order as the other tables.
      sKeys.put("layout/newstock_fragment_details_brief_lvxie_0", R.layout.newstock_fragment_details_brief_lvxie);
      // Band two's first layout, number 51. A HashMap lookup does not depend on insertion order,
      // so the ordering only matters for keeping the tables easy to check against each other.
      sKeys.put("layout/newstock_fragment_details_brief_spac_issuedata_0", R.layout.newstock_fragment_details_brief_spac_issuedata);
      sKeys.put("layout/newstock_fragment_details_domestic_filing_0", R.layout.newstock_fragment_details_domestic_filing);
      sKeys.put("layout/newstock_fragment_usa_detail_0", R.layout.newstock_fragment_usa_detail);
      sKeys.put("layout/newstock_grade_fragment_0", R.layout.newstock_grade_fragment);
      sKeys.put("layout/newstock_grade_fragment_footer_0", R.layout.newstock_grade_fragment_footer);
      sKeys.put("layout/newstock_grade_fragment_header_0", R.layout.newstock_grade_fragment_header);
      sKeys.put("layout/newstock_grade_fragment_item_0", R.layout.newstock_grade_fragment_item);
      sKeys.put("layout/newstock_grade_fragment_ofa_view_0", R.layout.newstock_grade_fragment_ofa_view);
      sKeys.put("layout/newstock_group_search_item_0", R.layout.newstock_group_search_item);
      sKeys.put("layout/newstock_history_sponsor_childer_item_0", R.layout.newstock_history_sponsor_childer_item);
      sKeys.put("layout/newstock_history_sponsor_project_0", R.layout.newstock_history_sponsor_project);
      sKeys.put("layout/newstock_history_sponsor_share_list_header_0", R.layout.newstock_history_sponsor_share_list_header);
      sKeys.put("layout/newstock_hk_daishangshi_list_item_0", R.layout.newstock_hk_daishangshi_list_item);
      sKeys.put("layout/newstock_hk_daishangshi_viewholder_0", R.layout.newstock_hk_daishangshi_viewholder);
      sKeys.put("layout/newstock_hk_dibiao_list_item_0", R.layout.newstock_hk_dibiao_list_item);
      sKeys.put("layout/newstock_hk_fragment_0", R.layout.newstock_hk_fragment);
      sKeys.put("layout/newstock_hk_gangbian_viewholder_0", R.layout.newstock_hk_gangbian_viewholder);
      sKeys.put("layout/newstock_hk_group_item_0", R.layout.newstock_hk_group_item);
      sKeys.put("layout/newstock_hk_shengou_list_item_0", R.layout.newstock_hk_shengou_list_item);
      sKeys.put("layout/newstock_hk_shengou_viewholder_0", R.layout.newstock_hk_shengou_viewholder);
      sKeys.put("layout/newstock_hk_table_viewholder_0", R.layout.newstock_hk_table_viewholder);
      sKeys.put("layout/newstock_hk_yishangshi_list_item_0", R.layout.newstock_hk_yishangshi_list_item);
      sKeys.put("layout/newstock_hk_yishangshi_viewholder_0", R.layout.newstock_hk_yishangshi_viewholder);
      sKeys.put("layout/newstock_hkspac_faxingjiegou_fragment_0", R.layout.newstock_hkspac_faxingjiegou_fragment);
      sKeys.put("layout/newstock_hkspac_look_more_stocklist_activity_0", R.layout.newstock_hkspac_look_more_stocklist_activity);
      sKeys.put("layout/newstock_hkspac_look_more_stocklist_stocklist_item_0", R.layout.newstock_hkspac_look_more_stocklist_stocklist_item);
      sKeys.put("layout/newstock_hkspac_look_more_stocklist_tits_item_0", R.layout.newstock_hkspac_look_more_stocklist_tits_item);
      sKeys.put("layout/newstock_hkspack_list_expand_type_child_item_0", R.layout.newstock_hkspack_list_expand_type_child_item);
      sKeys.put("layout/newstock_hkspack_list_expand_type_group_item_0", R.layout.newstock_hkspack_list_expand_type_group_item);
      sKeys.put("layout/newstock_hkspack_list_item_headview_0", R.layout.newstock_hkspack_list_item_headview);
      sKeys.put("layout/newstock_hkspack_list_recylitem_0", R.layout.newstock_hkspack_list_recylitem);
      sKeys.put("layout/newstock_hkspack_list_recyv_type_item_0", R.layout.newstock_hkspack_list_recyv_type_item);
      sKeys.put("layout/newstock_hkspack_touxiang_fragment_0", R.layout.newstock_hkspack_touxiang_fragment);
      sKeys.put("layout/newstock_hkspack_touxiang_info_adapter_0", R.layout.newstock_hkspack_touxiang_info_adapter);
      sKeys.put("layout/newstock_hkspack_touxiang_recyvitem_0", R.layout.newstock_hkspack_touxiang_recyvitem);
      sKeys.put("layout/newstock_hkspack_touxing_adapter_0", R.layout.newstock_hkspack_touxing_adapter);
      sKeys.put("layout/newstock_hkspak_faxingjiegou_fragment_0", R.layout.newstock_hkspak_faxingjiegou_fragment);
      sKeys.put("layout/newstock_hkspak_faxingjiegou_info_recyvitem_0", R.layout.newstock_hkspak_faxingjiegou_info_recyvitem);
      sKeys.put("layout/newstock_item_margin_data_0", R.layout.newstock_item_margin_data);
      sKeys.put("layout/newstock_item_margin_data_en_0", R.layout.newstock_item_margin_data_en);
      sKeys.put("layout/newstock_item_margin_data_other_child_0", R.layout.newstock_item_margin_data_other_child);
      sKeys.put("layout/newstock_limit_item_0", R.layout.newstock_limit_item);
      sKeys.put("layout/newstock_list_market_childer_item_0", R.layout.newstock_list_market_childer_item);
      sKeys.put("layout/newstock_list_market_hk_0", R.layout.newstock_list_market_hk);
      sKeys.put("layout/newstock_list_ranking_market_hk_0", R.layout.newstock_list_ranking_market_hk);
      sKeys.put("layout/newstock_main_fragment_0", R.layout.newstock_main_fragment);
      sKeys.put("layout/newstock_margin_fragment_0", R.layout.newstock_margin_fragment);
      sKeys.put("layout/newstock_margin_push_trader_item_0", R.layout.newstock_margin_push_trader_item);
      sKeys.put("layout/newstock_people_list_activity_0", R.layout.newstock_people_list_activity);
      sKeys.put("layout/newstock_people_list_item_0", R.layout.newstock_people_list_item);
      sKeys.put("layout/newstock_ranking_list_market_childer_item_0", R.layout.newstock_ranking_list_market_childer_item);
      sKeys.put("layout/newstock_spac_details_issue_activity_0", R.layout.newstock_spac_details_issue_activity);
      sKeys.put("layout/newstock_trader_limit_activity_0", R.layout.newstock_trader_limit_activity);
      sKeys.put("layout/newstock_trader_limit_item_0", R.layout.newstock_trader_limit_item);
      sKeys.put("layout/newstock_usa_analyse_fragment_0", R.layout.newstock_usa_analyse_fragment);
      sKeys.put("layout/newstock_usa_table_activity_0", R.layout.newstock_usa_table_activity);
      sKeys.put("layout/search_people_fragment_0", R.layout.search_people_fragment);
      sKeys.put("layout/search_sponsor_activity_0", R.layout.search_sponsor_activity);
      sKeys.put("layout/sponsor_search_item_0", R.layout.sponsor_search_item);
      // The last of the 110 entries. A tag for any layout not listed, including layouts from the
      // five mappers in collectDependencies, makes getLayoutId return 0.
      sKeys.put("layout/test_new_stock_fragment_0", R.layout.test_new_stock_fragment);
    }
  }
}
