/*
 * Builds two static lookup tables for Android data binding inside a DataBinderMapper subclass. The
 * first turns a layout tag string into a layout resource id, and the second turns a numeric
 * binding variable id into that variable's name. Each table lives in its own abstract nested
 * holder class, and that holder's static initializer fills it completely. The table therefore
 * exists only once its holder is first used, and it is never refilled after that. The two tables
 * share no state and need no call order: a reader uses the public static field directly, and an
 * absent key yields null instead of throwing.
 */
package com.ixnelia.quotes;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Extends the library's abstract DataBinderMapper, which the data binding runtime queries to map
 * layouts and variable ids for a module. The two nested holders below supply the tables for those
 * mappings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout tag keys to their layout resource ids.
  public abstract static class LayoutKeys {
    /**
     * The initial capacity is 494, the exact number of puts below. HashMap rounds that up to a
     * 512-slot table, and the default 0.75 load factor gives a resize threshold of 384. The 385th
     * put therefore grows the table once, to 1024 slots, partway through the static block; lookups
     * are unaffected. Because LayoutKeys is a separate holder class, this map is built on the
     * first access to LayoutKeys.keys, not when DataBinderMapperImpl itself loads. The final
     * modifier fixes only the reference; the map object itself stays mutable.
     */
    public static final HashMap<String, Integer> keys = new HashMap<>(494);

    static {
      // Each key is "layout/", then a layout resource name, then "_0", and its value is the boxed
      // R.layout id of that same name. For example, "layout/activity_broker_change_0" returns
      // Integer.valueOf(R.layout.activity_broker_change). By contrast, "activity_broker_change" or
      // "layout/activity_broker_change" returns null, because HashMap compares whole strings. All
      // writes happen in this static initializer, and the JVM's class initialization lock makes
      // them visible to every thread that reads the map later.
      keys.put("layout/activity_broker_change_0", Integer.valueOf(com.ixnelia.quotes.R.layout.activity_broker_change));
      // Entries run in alphabetical order of layout name. HashMap keeps no insertion order, so
      // placement has no effect on lookups. A name put twice keeps only the value of the later
      // put; sorting places such a repeat next to its twin, where it is easy to see.
      keys.put("layout/activity_broker_item_data_detail_0", Integer.valueOf(com.ixnelia.quotes.R.layout.activity_broker_item_data_detail));
      keys.put("layout/activity_call_in_call_out_0", Integer.valueOf(com.ixnelia.quotes.R.layout.activity_call_in_call_out));
      keys.put("layout/activity_etf_block_rank_0", Integer.valueOf(com.ixnelia.quotes.R.layout.activity_etf_block_rank));
      keys.put("layout/activity_hkfull_tick_0", Integer.valueOf(com.ixnelia.quotes.R.layout.activity_hkfull_tick));
      keys.put("layout/activity_option_rank_0", Integer.valueOf(com.ixnelia.quotes.R.layout.activity_option_rank));
      keys.put("layout/activity_option_stock_rank_0", Integer.valueOf(com.ixnelia.quotes.R.layout.activity_option_stock_rank));
      // The string key and the R field are written separately, so they must be kept in step by
      // hand. If a layout file is renamed, the R.layout reference stops compiling and flags the
      // change. A key left with the old name still compiles, though, and only fails at lookup by
      // returning null.
      keys.put("layout/ark_active_trading_look_details_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_active_trading_look_details_activity));
      keys.put("layout/ark_activity_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_activity_layout));
      keys.put("layout/ark_activity_stockhold_fenjie_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_activity_stockhold_fenjie));
      keys.put("layout/ark_analysis_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_analysis_fragment));
      keys.put("layout/ark_analysis_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_analysis_item));
      keys.put("layout/ark_change_fragment_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_change_fragment_layout));
      keys.put("layout/ark_change_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_change_item));
      keys.put("layout/ark_chart_view_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_chart_view_layout));
      // Names such as clloement are used exactly as the resource name spells them. The key must
      // repeat that spelling character for character; correcting the spelling in the key alone
      // would make the lookup miss.
      keys.put("layout/ark_clloement_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_clloement_activity));
      keys.put("layout/ark_clloement_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_clloement_fragment));
      keys.put("layout/ark_clloementchart_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_clloementchart_activity));
      keys.put("layout/ark_color_block_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_color_block_layout));
      keys.put("layout/ark_fen_xi_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_fen_xi_layout));
      keys.put("layout/ark_fragment_hold_fenjie_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_fragment_hold_fenjie));
      keys.put("layout/ark_fragment_news_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_fragment_news));
      keys.put("layout/ark_fund_explain_dialog_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_fund_explain_dialog));
      keys.put("layout/ark_fund_list_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_fund_list_item));
      // Only the final "_0" is the suffix; a digit just before it belongs to the layout name. Here
      // the name is ark_fund_list_item1, so the key "layout/ark_fund_list_item1_0" is distinct
      // from "layout/ark_fund_list_item_0" above. Any code that derives a name from a key must
      // strip exactly the last two characters, not every trailing digit.
      keys.put("layout/ark_fund_list_item1_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_fund_list_item1));
      keys.put("layout/ark_gather_activity_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_gather_activity_layout));
      keys.put("layout/ark_gather_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_gather_item));
      keys.put("layout/ark_hold_change_details_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_hold_change_details_activity));
      keys.put("layout/ark_hold_fragment_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_hold_fragment_layout));
      keys.put("layout/ark_hold_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_hold_item));
      keys.put("layout/ark_include_holdfenjie_header_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_include_holdfenjie_header));
      keys.put("layout/ark_item_fund_roll_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_item_fund_roll_layout));
      keys.put("layout/ark_item_holdfenjie_detail_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_item_holdfenjie_detail));
      keys.put("layout/ark_item_holdfenjie_zhanbi_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_item_holdfenjie_zhanbi));
      keys.put("layout/ark_jc_fragment_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_jc_fragment_layout));
      keys.put("layout/ark_jian_kuan_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_jian_kuan_layout));
      keys.put("layout/ark_look_details_list_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_look_details_list_fragment));
      keys.put("layout/ark_look_details_list_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_look_details_list_item));
      keys.put("layout/ark_main_activity_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_main_activity_layout));
      keys.put("layout/ark_main_fragment_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_main_fragment_layout));
      keys.put("layout/ark_main_top_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_main_top_layout));
      keys.put("layout/ark_my_subscriptions_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_my_subscriptions_activity));
      keys.put("layout/ark_qc_fragment_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_qc_fragment_layout));
      keys.put("layout/ark_qc_jc_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_qc_jc_item));
      keys.put("layout/ark_top_icon_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_top_icon_item));
      keys.put("layout/ark_trace_activity_detail_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_trace_activity_detail));
      keys.put("layout/ark_trace_chart_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_trace_chart_activity));
      keys.put("layout/ark_trade_more_activity_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_trade_more_activity_layout));
      keys.put("layout/ark_trade_more_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_trade_more_item));
      keys.put("layout/ark_trade_more_top_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.ark_trade_more_top_item));
      // Layouts are grouped only by the alphabetical order of their full names, not by feature.
      // Broker-related names also appear under the activity_, fragment_, item_ and stock_
      // prefixes, so a search by word has to scan the whole table.
      keys.put("layout/broker_seat_fragment_tracking_0", Integer.valueOf(com.ixnelia.quotes.R.layout.broker_seat_fragment_tracking));
      keys.put("layout/brokertype_popwind_0", Integer.valueOf(com.ixnelia.quotes.R.layout.brokertype_popwind));
      // The cbbc_ names form a set of five: activity, data binding, head move, item and item move
      // layouts. The warrant_ names at the end repeat that set under their own prefix. Each is a
      // separate key with its own id, and a tag for one never resolves to the other.
      keys.put("layout/cbbc_activity_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.cbbc_activity_layout));
      keys.put("layout/cbbc_data_binding_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.cbbc_data_binding_layout));
      keys.put("layout/cbbc_head_move_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.cbbc_head_move_layout));
      keys.put("layout/cbbc_item_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.cbbc_item_layout));
      keys.put("layout/cbbc_item_move_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.cbbc_item_move_layout));
      keys.put("layout/color_block_date_pop_window_0", Integer.valueOf(com.ixnelia.quotes.R.layout.color_block_date_pop_window));
      // These two names are spelled crypto_eft_, whereas the names that follow use crypto_etf_.
      // Because keys match exactly, "layout/crypto_etf_analysis_fragment_0" finds nothing; only
      // "layout/crypto_eft_analysis_fragment_0" resolves.
      keys.put("layout/crypto_eft_analysis_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.crypto_eft_analysis_fragment));
      keys.put("layout/crypto_eft_discount_analysis_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.crypto_eft_discount_analysis_fragment));
      // The key repeats acitivity exactly as the resource name spells it; a key written with any
      // other spelling would return null.
      keys.put("layout/crypto_etf_acitivity_analysis_detail_0", Integer.valueOf(com.ixnelia.quotes.R.layout.crypto_etf_acitivity_analysis_detail));
      keys.put("layout/crypto_etf_broker_rank_fragment_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.crypto_etf_broker_rank_fragment_layout));
      keys.put("layout/crypto_etf_broker_rank_list_activity_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.crypto_etf_broker_rank_list_activity_layout));
      keys.put("layout/crypto_etf_fragment_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.crypto_etf_fragment_layout));
      keys.put("layout/crypto_etf_futures_fragment_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.crypto_etf_futures_fragment_layout));
      keys.put("layout/crypto_etf_hold_change_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.crypto_etf_hold_change_fragment));
      keys.put("layout/crypto_etf_main_activity_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.crypto_etf_main_activity_layout));
      keys.put("layout/crypto_etf_position_change_activity_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.crypto_etf_position_change_activity_layout));
      keys.put("layout/crypto_etf_rise_fall_fragment_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.crypto_etf_rise_fall_fragment_layout));
      keys.put("layout/crypto_etf_spot_fragment_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.crypto_etf_spot_fragment_layout));
      keys.put("layout/crypto_etf_top_info_fragment_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.crypto_etf_top_info_fragment_layout));
      // The f13_ names put the digits before the letter f, unlike institution_13f_, us13f_ and
      // us_13f_ elsewhere, which use 13f. These are unrelated key spellings: a tag built with one
      // pattern never matches an entry written with another.
      keys.put("layout/f13_change_fragment_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.f13_change_fragment_layout));
      keys.put("layout/f13_change_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.f13_change_item));
      keys.put("layout/f13_color_block_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.f13_color_block_layout));
      keys.put("layout/f13_hold_change_detail1_0", Integer.valueOf(com.ixnelia.quotes.R.layout.f13_hold_change_detail1));
      keys.put("layout/f13_hold_change_detail_item1_0", Integer.valueOf(com.ixnelia.quotes.R.layout.f13_hold_change_detail_item1));
      keys.put("layout/f13_hold_fragment_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.f13_hold_fragment_layout));
      keys.put("layout/f13_hold_item1_0", Integer.valueOf(com.ixnelia.quotes.R.layout.f13_hold_item1));
      keys.put("layout/f13_jc_fragment_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.f13_jc_fragment_layout));
      keys.put("layout/f13_main_activity_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.f13_main_activity_layout));
      keys.put("layout/f13_main_fragment_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.f13_main_fragment_layout));
      keys.put("layout/f13_qc_fragment_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.f13_qc_fragment_layout));
      // fragment_broker_stock_change and fragment_broker_stock_change_share_bg are separate
      // layouts with separate ids. Matching is by whole string, so the shorter key does not act as
      // a prefix lookup for the longer one.
      keys.put("layout/fragment_broker_stock_change_0", Integer.valueOf(com.ixnelia.quotes.R.layout.fragment_broker_stock_change));
      keys.put("layout/fragment_broker_stock_change_share_bg_0", Integer.valueOf(com.ixnelia.quotes.R.layout.fragment_broker_stock_change_share_bg));
      // The three call_in_call_out fragment layouts, together with activity_call_in_call_out near
      // the top, are four independent keys; listing one does not make the others resolvable.
      keys.put("layout/fragment_call_in_call_out_history_0", Integer.valueOf(com.ixnelia.quotes.R.layout.fragment_call_in_call_out_history));
      keys.put("layout/fragment_call_in_call_out_latency_0", Integer.valueOf(com.ixnelia.quotes.R.layout.fragment_call_in_call_out_latency));
      keys.put("layout/fragment_call_in_call_out_now_0", Integer.valueOf(com.ixnelia.quotes.R.layout.fragment_call_in_call_out_now));
      keys.put("layout/fragment_option_rank_0", Integer.valueOf(com.ixnelia.quotes.R.layout.fragment_option_rank));
      keys.put("layout/fragment_option_stock_rank_0", Integer.valueOf(com.ixnelia.quotes.R.layout.fragment_option_stock_rank));
      // Nine stock analysis fragment layouts share the prefix fragment_stock_analysis_ and differ
      // only in their last word. Each needs its own entry. There is no fallback from an unknown
      // suffix to a common layout, so a tag for a tenth variant gets null until an entry is added
      // here.
      keys.put("layout/fragment_stock_analysis_ark_0", Integer.valueOf(com.ixnelia.quotes.R.layout.fragment_stock_analysis_ark));
      keys.put("layout/fragment_stock_analysis_cryptoetf_0", Integer.valueOf(com.ixnelia.quotes.R.layout.fragment_stock_analysis_cryptoetf));
      keys.put("layout/fragment_stock_analysis_ganggutong_0", Integer.valueOf(com.ixnelia.quotes.R.layout.fragment_stock_analysis_ganggutong));
      keys.put("layout/fragment_stock_analysis_gksj_0", Integer.valueOf(com.ixnelia.quotes.R.layout.fragment_stock_analysis_gksj));
      keys.put("layout/fragment_stock_analysis_jgzz_0", Integer.valueOf(com.ixnelia.quotes.R.layout.fragment_stock_analysis_jgzz));
      keys.put("layout/fragment_stock_analysis_netflowmoney_0", Integer.valueOf(com.ixnelia.quotes.R.layout.fragment_stock_analysis_netflowmoney));
      keys.put("layout/fragment_stock_analysis_ownership_cr_0", Integer.valueOf(com.ixnelia.quotes.R.layout.fragment_stock_analysis_ownership_cr));
      keys.put("layout/fragment_stock_analysis_web_0", Integer.valueOf(com.ixnelia.quotes.R.layout.fragment_stock_analysis_web));
      keys.put("layout/fragment_stock_analysis_zhonggangtong_0", Integer.valueOf(com.ixnelia.quotes.R.layout.fragment_stock_analysis_zhonggangtong));
      keys.put("layout/fragment_stock_option_0", Integer.valueOf(com.ixnelia.quotes.R.layout.fragment_stock_option));
      keys.put("layout/fragment_tradedetailandrestore_0", Integer.valueOf(com.ixnelia.quotes.R.layout.fragment_tradedetailandrestore));
      keys.put("layout/fragment_traderestore_0", Integer.valueOf(com.ixnelia.quotes.R.layout.fragment_traderestore));
      // hk_share_holder_hold_item sorts before hscbbc_db_fragment_layout because the names first
      // differ at the second character, where "k" (107) comes before "s" (115).
      keys.put("layout/hk_share_holder_hold_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.hk_share_holder_hold_item));
      keys.put("layout/hscbbc_db_fragment_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.hscbbc_db_fragment_layout));
      // Each include_ layout has its own key and id here, independent of any layout that uses it.
      keys.put("layout/include_charts_0", Integer.valueOf(com.ixnelia.quotes.R.layout.include_charts));
      keys.put("layout/include_dialog_edittext_0", Integer.valueOf(com.ixnelia.quotes.R.layout.include_dialog_edittext));
      // The key repeats bcak as the resource name has it, and the next entry does the same with
      // chage. Changing either spelling in the key alone breaks the match.
      keys.put("layout/include_stock_buy_bcak_title_0", Integer.valueOf(com.ixnelia.quotes.R.layout.include_stock_buy_bcak_title));
      keys.put("layout/include_stock_chage_title_0", Integer.valueOf(com.ixnelia.quotes.R.layout.include_stock_chage_title));
      keys.put("layout/industry_fund_flow_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.industry_fund_flow_activity));
      keys.put("layout/industry_list_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.industry_list_activity));
      keys.put("layout/industry_research_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.industry_research_activity));
      keys.put("layout/industry_research_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.industry_research_item));
      keys.put("layout/industry_research_look_more_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.industry_research_look_more_activity));
      keys.put("layout/industry_research_search_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.industry_research_search_activity));
      keys.put("layout/industry_research_search_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.industry_research_search_item));
      // The institution_ keys mix 13f, hk and us13f variants, such as
      // institution_my_subscriptions_hk_fragment and institution_my_subscriptions_us13f_fragment.
      // Each is a separate layout with its own id.
      keys.put("layout/institution_13f_activity_rank_list_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_13f_activity_rank_list));
      keys.put("layout/institution_13f_fragment_bottom_tab_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_13f_fragment_bottom_tab));
      keys.put("layout/institution_13f_fragment_rank_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_13f_fragment_rank));
      keys.put("layout/institution_13f_fragment_rank_detail_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_13f_fragment_rank_detail));
      keys.put("layout/institution_13f_main_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_13f_main_fragment));
      keys.put("layout/institution_activity_hold_fenjie_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_activity_hold_fenjie));
      keys.put("layout/institution_analysis_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_analysis_fragment));
      keys.put("layout/institution_detail_item_footview_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_detail_item_footview));
      keys.put("layout/institution_fragment_hold_fenjie_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_fragment_hold_fenjie));
      keys.put("layout/institution_hold_detail_list_item_move_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_hold_detail_list_item_move_layout));
      keys.put("layout/institution_my_subscriptions_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_my_subscriptions_activity));
      keys.put("layout/institution_my_subscriptions_hk_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_my_subscriptions_hk_fragment));
      keys.put("layout/institution_my_subscriptions_us13f_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_my_subscriptions_us13f_fragment));
      keys.put("layout/institution_news_flash_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_news_flash_fragment));
      keys.put("layout/institution_news_flash_list_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_news_flash_list_activity));
      keys.put("layout/institution_search_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_search_activity));
      keys.put("layout/institution_search_list_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_search_list_item));
      keys.put("layout/institution_search_list_item_letter_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_search_list_item_letter));
      keys.put("layout/institution_select_header_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_select_header_layout));
      keys.put("layout/institution_star_hold_list_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_star_hold_list_fragment));
      keys.put("layout/institution_star_hold_list_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_star_hold_list_item));
      keys.put("layout/institution_star_list_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_star_list_activity));
      keys.put("layout/institution_tracking_hk_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_tracking_hk_fragment));
      keys.put("layout/institution_tracking_main_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_tracking_main_activity));
      keys.put("layout/institution_tracking_main_kuaixun_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_tracking_main_kuaixun));
      keys.put("layout/institution_tracking_star_and_detail_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_tracking_star_and_detail_fragment));
      keys.put("layout/institution_tracking_us_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.institution_tracking_us_fragment));
      keys.put("layout/item_activity_broker_change_0", Integer.valueOf(com.ixnelia.quotes.R.layout.item_activity_broker_change));
      keys.put("layout/item_activity_broker_zhuancang_change_0", Integer.valueOf(com.ixnelia.quotes.R.layout.item_activity_broker_zhuancang_change));
      // item_four_textview and item_four_textview2 show again that a trailing digit belongs to the
      // name: their keys end in "textview_0" and "textview2_0".
      keys.put("layout/item_four_textview_0", Integer.valueOf(com.ixnelia.quotes.R.layout.item_four_textview));
      keys.put("layout/item_four_textview2_0", Integer.valueOf(com.ixnelia.quotes.R.layout.item_four_textview2));
      keys.put("layout/item_group_title_0", Integer.valueOf(com.ixnelia.quotes.R.layout.item_group_title));
      keys.put("layout/item_hk_analysis_net_money_flow_list_0", Integer.valueOf(com.ixnelia.quotes.R.layout.item_hk_analysis_net_money_flow_list));
      keys.put("layout/item_hk_analysis_ownership_cr_list_0", Integer.valueOf(com.ixnelia.quotes.R.layout.item_hk_analysis_ownership_cr_list));
      keys.put("layout/item_institution_news_flash_0", Integer.valueOf(com.ixnelia.quotes.R.layout.item_institution_news_flash));
      // This resource name starts with item_ twice, and the key keeps both. Dropping one item_
      // would point the lookup at item_activity_broker_zhuancang_change, a different layout with a
      // different id.
      keys.put("layout/item_item_activity_broker_zhuancang_change_0", Integer.valueOf(com.ixnelia.quotes.R.layout.item_item_activity_broker_zhuancang_change));
      keys.put("layout/item_market_teletext_adapter_all_view_0", Integer.valueOf(com.ixnelia.quotes.R.layout.item_market_teletext_adapter_all_view));
      keys.put("layout/item_market_view_stock_sellbuy_0", Integer.valueOf(com.ixnelia.quotes.R.layout.item_market_view_stock_sellbuy));
      keys.put("layout/item_market_view_stock_sellbuy2_0", Integer.valueOf(com.ixnelia.quotes.R.layout.item_market_view_stock_sellbuy2));
      // The modify_del spelling here, with an underscore, differs from modifydel in
      // stock_fragment_trade_delegate_modifydel further down. Each spelling is a key of its own.
      keys.put("layout/item_stock_fragment_trade_delegate_0", Integer.valueOf(com.ixnelia.quotes.R.layout.item_stock_fragment_trade_delegate));
      keys.put("layout/item_stock_fragment_trade_delegate_modify_del_0", Integer.valueOf(com.ixnelia.quotes.R.layout.item_stock_fragment_trade_delegate_modify_del));
      keys.put("layout/item_t_group_title_0", Integer.valueOf(com.ixnelia.quotes.R.layout.item_t_group_title));
      keys.put("layout/item_two_group_title_0", Integer.valueOf(com.ixnelia.quotes.R.layout.item_two_group_title));
      // The layout named layout_test yields the key "layout/layout_test_0", so the word layout
      // appears twice. Only the part before the slash is the fixed prefix; splitting the key on
      // its first slash gives back the name layout_test.
      keys.put("layout/layout_test_0", Integer.valueOf(com.ixnelia.quotes.R.layout.layout_test));
      // marke_etft is the resource's own spelling, kept as is. It sorts before market_ because the
      // names first differ at the sixth character, where "_" (95) comes before "t" (116).
      keys.put("layout/marke_etft_rank_head_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.marke_etft_rank_head_item));
      // The market_ block runs from market_a50_activity to market_zht_layout, 104 entries, making
      // it the second largest prefix group after stock_. No entry in the table uses a folder other
      // than layout/, so a tag naming another resource folder finds nothing.
      keys.put("layout/market_a50_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_a50_activity));
      keys.put("layout/market_a50_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_a50_item));
      keys.put("layout/market_activity_f10_money_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_activity_f10_money));
      keys.put("layout/market_activity_hot_plate_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_activity_hot_plate));
      keys.put("layout/market_activity_shzp_rank_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_activity_shzp_rank));
      keys.put("layout/market_activity_stock_big_chart2_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_activity_stock_big_chart2));
      keys.put("layout/market_ah_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_ah_item));
      keys.put("layout/market_ah_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_ah_layout));
      // market_ah_layout and market_ah_no_scroll_layout are separate layouts with separate ids.
      // The same scroll and no-scroll pairing appears for the hk and us public layouts, and each
      // tag names exactly one member of its pair.
      keys.put("layout/market_ah_no_scroll_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_ah_no_scroll_layout));
      keys.put("layout/market_block_detail_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_block_detail_activity));
      keys.put("layout/market_block_gainian_list_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_block_gainian_list_activity));
      keys.put("layout/market_block_tese_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_block_tese_item));
      keys.put("layout/market_change_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_change_activity));
      keys.put("layout/market_change_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_change_item));
      keys.put("layout/market_change_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_change_layout));
      keys.put("layout/market_doomsday_option_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_doomsday_option_item));
      // Item and viewholder names for the same subject, such as market_doomsday_option_item and
      // market_doomsday_option_viewholder, are each listed, since each has its own layout file and
      // R.layout id.
      keys.put("layout/market_doomsday_option_viewholder_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_doomsday_option_viewholder));
      keys.put("layout/market_faxian_activity_main_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_faxian_activity_main));
      keys.put("layout/market_faxian_flow_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_faxian_flow_fragment));
      keys.put("layout/market_faxian_flow_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_faxian_flow_item));
      keys.put("layout/market_fragment_main_tab_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_fragment_main_tab));
      keys.put("layout/market_fragment_option_news_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_fragment_option_news_item));
      keys.put("layout/market_fragment_option_news_viewholder_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_fragment_option_news_viewholder));
      keys.put("layout/market_fragment_option_rank_list_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_fragment_option_rank_list_item));
      keys.put("layout/market_fragment_option_rank_stock_viewholder_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_fragment_option_rank_stock_viewholder));
      keys.put("layout/market_fragment_option_rank_viewholder_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_fragment_option_rank_viewholder));
      keys.put("layout/market_fragment_tab_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_fragment_tab));
      keys.put("layout/market_fragment_teletext_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_fragment_teletext));
      keys.put("layout/market_fragment_teletext_left_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_fragment_teletext_left));
      keys.put("layout/market_fund_chart_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_fund_chart_item));
      keys.put("layout/market_funds_flow_kline_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_funds_flow_kline));
      keys.put("layout/market_funds_flow_rank_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_funds_flow_rank_layout));
      keys.put("layout/market_ggt_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_ggt_layout));
      keys.put("layout/market_ggt_zht_top_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_ggt_zht_top_layout));
      keys.put("layout/market_hk_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_hk_layout));
      keys.put("layout/market_hk_more_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_hk_more_activity));
      keys.put("layout/market_hk_public_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_hk_public_item));
      // market_hk_public_item_max sorts after market_hk_public_item because it shares the same
      // start and is longer. Both names map to their own ids.
      keys.put("layout/market_hk_public_item_max_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_hk_public_item_max));
      keys.put("layout/market_hk_public_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_hk_public_layout));
      keys.put("layout/market_hk_public_no_scroll_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_hk_public_no_scroll_layout));
      keys.put("layout/market_hold_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_hold_activity));
      keys.put("layout/market_hold_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_hold_item));
      keys.put("layout/market_hold_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_hold_layout));
      keys.put("layout/market_hs_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_hs_layout));
      keys.put("layout/market_hs_more_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_hs_more_activity));
      keys.put("layout/market_include_stock_title_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_include_stock_title_layout));
      keys.put("layout/market_industry_detail_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_industry_detail_layout));
      keys.put("layout/market_industry_grid_chart_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_industry_grid_chart_layout));
      keys.put("layout/market_industry_view_holder_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_industry_view_holder_layout));
      keys.put("layout/market_item_f10_stock_news_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_item_f10_stock_news));
      keys.put("layout/market_item_hot_plate_more_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_item_hot_plate_more));
      keys.put("layout/market_item_stock_index_member_contribute_rank_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_item_stock_index_member_contribute_rank));
      keys.put("layout/market_item_stock_index_shus_member_contribute_rank_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_item_stock_index_shus_member_contribute_rank));
      keys.put("layout/market_item_stock_notice_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_item_stock_notice));
      keys.put("layout/market_item_us_all_etf_view_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_item_us_all_etf_view));
      keys.put("layout/market_list_head_etf_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_list_head_etf));
      keys.put("layout/market_list_option_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_list_option_fragment));
      keys.put("layout/market_money_chart_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_money_chart_item));
      keys.put("layout/market_money_flow_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_money_flow_activity));
      keys.put("layout/market_money_flow_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_money_flow_item));
      keys.put("layout/market_money_flow_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_money_flow_layout));
      keys.put("layout/market_northsouth_activity_hold_position_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_northsouth_activity_hold_position));
      keys.put("layout/market_northsouth_fragment_hold_position_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_northsouth_fragment_hold_position));
      keys.put("layout/market_northsouth_include_position_header_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_northsouth_include_position_header));
      keys.put("layout/market_northsouth_item_position_detail_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_northsouth_item_position_detail));
      keys.put("layout/market_shzp_rank_adapter_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_shzp_rank_adapter));
      keys.put("layout/market_shzp_rank_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_shzp_rank_fragment));
      keys.put("layout/market_shzp_rank_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_shzp_rank_item));
      keys.put("layout/market_shzp_rank_item_scroll_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_shzp_rank_item_scroll));
      keys.put("layout/market_shzp_rank_scroll_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_shzp_rank_scroll_fragment));
      keys.put("layout/market_shzp_rank_stock_header_view_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_shzp_rank_stock_header_view));
      keys.put("layout/market_shzp_rank_stock_list_view_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_shzp_rank_stock_list_view));
      keys.put("layout/market_stock_bottom_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_stock_bottom_layout));
      keys.put("layout/market_stock_brief_block_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_stock_brief_block_item));
      keys.put("layout/market_stock_brokers_bottom_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_stock_brokers_bottom_layout));
      keys.put("layout/market_stock_future_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_stock_future_layout));
      keys.put("layout/market_stock_new_rank_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_stock_new_rank_activity));
      keys.put("layout/market_stock_new_rank_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_stock_new_rank_item));
      keys.put("layout/market_stock_new_rank_more_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_stock_new_rank_more_item));
      // market_stockmain_select_minute_pop sorts after the market_stock_ names because, after
      // "market_stock", "_" (95) comes before "m" (109).
      keys.put("layout/market_stockmain_select_minute_pop_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_stockmain_select_minute_pop));
      keys.put("layout/market_ten_deals_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_ten_deals_item));
      keys.put("layout/market_ten_deals_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_ten_deals_layout));
      keys.put("layout/market_top_tab_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_top_tab_layout));
      keys.put("layout/market_up_bang_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_up_bang_activity));
      keys.put("layout/market_up_bang_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_up_bang_item));
      keys.put("layout/market_up_bang_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_up_bang_layout));
      keys.put("layout/market_us_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_us_layout));
      keys.put("layout/market_us_more_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_us_more_activity));
      keys.put("layout/market_us_public_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_us_public_layout));
      keys.put("layout/market_us_public_no_scroll_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_us_public_no_scroll_layout));
      keys.put("layout/market_view_hot_plate_hk_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_view_hot_plate_hk));
      keys.put("layout/market_view_hot_plate_us_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_view_hot_plate_us));
      keys.put("layout/market_view_snapindex_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_view_snapindex));
      keys.put("layout/market_view_stock_big_zhibiao_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_view_stock_big_zhibiao));
      keys.put("layout/market_view_stock_chart_zhibiao_button_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_view_stock_chart_zhibiao_button));
      keys.put("layout/market_view_stock_select_panhou_pop_window_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_view_stock_select_panhou_pop_window));
      // market_yejicalendar_compose_layout is keyed like every other layout; nothing in its name
      // changes how the key is built or matched.
      keys.put("layout/market_yejicalendar_compose_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_yejicalendar_compose_layout));
      keys.put("layout/market_yidong_radar_activity_main_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_yidong_radar_activity_main));
      keys.put("layout/market_yidong_radar_activity_setting_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_yidong_radar_activity_setting));
      keys.put("layout/market_yidong_radar_fragment_viewpager_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_yidong_radar_fragment_viewpager));
      keys.put("layout/market_yidong_radar_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_yidong_radar_item));
      keys.put("layout/market_yidong_radar_item_nocode_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_yidong_radar_item_nocode));
      keys.put("layout/market_yidong_radar_list_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_yidong_radar_list_fragment));
      keys.put("layout/market_zht_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.market_zht_layout));
      // northsouthchange_bottomdialog sorts after the northsouth_stock_ names because, after
      // "northsouth", "_" (95) comes before "c" (99). None of these three carries the market_
      // prefix, which keeps them apart from the market_northsouth_ names above.
      keys.put("layout/northsouth_stock_activity_detail_0", Integer.valueOf(com.ixnelia.quotes.R.layout.northsouth_stock_activity_detail));
      keys.put("layout/northsouth_stock_chart_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.northsouth_stock_chart_activity));
      keys.put("layout/northsouthchange_bottomdialog_0", Integer.valueOf(com.ixnelia.quotes.R.layout.northsouthchange_bottomdialog));
      keys.put("layout/option_chain_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.option_chain_fragment));
      // The landscape option chain activity is its own name under layout/, not a layout-land
      // resource folder, so it has its own key and id. Its lookup goes by that name alone; nothing
      // in this table reacts to screen orientation.
      keys.put("layout/option_chain_landscape_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.option_chain_landscape_activity));
      keys.put("layout/option_chain_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.option_chain_layout));
      keys.put("layout/option_data_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.option_data_item));
      keys.put("layout/option_data_two_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.option_data_two_item));
      keys.put("layout/option_rv_only_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.option_rv_only_item));
      keys.put("layout/option_single_content_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.option_single_content_item));
      keys.put("layout/option_tableview_recycleview_0", Integer.valueOf(com.ixnelia.quotes.R.layout.option_tableview_recycleview));
      keys.put("layout/option_two_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.option_two_item));
      // option_type_t_item and option_type_t_item2 differ only by the trailing 2, which is part of
      // the name. Their keys are "layout/option_type_t_item_0" and "layout/option_type_t_item2_0".
      keys.put("layout/option_type_t_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.option_type_t_item));
      keys.put("layout/option_type_t_item2_0", Integer.valueOf(com.ixnelia.quotes.R.layout.option_type_t_item2));
      // The china_etfconnect name appears as both an activity and a fragment layout among the
      // quotes_ entries. Each has its own key, and a tag for one never returns the other's id.
      keys.put("layout/quotes_activity_china_etfconnect_list_0", Integer.valueOf(com.ixnelia.quotes.R.layout.quotes_activity_china_etfconnect_list));
      keys.put("layout/quotes_activity_etfconnect_list2_0", Integer.valueOf(com.ixnelia.quotes.R.layout.quotes_activity_etfconnect_list2));
      keys.put("layout/quotes_activity_hk_etf_container_list_0", Integer.valueOf(com.ixnelia.quotes.R.layout.quotes_activity_hk_etf_container_list));
      keys.put("layout/quotes_bottom_feedbackview_0", Integer.valueOf(com.ixnelia.quotes.R.layout.quotes_bottom_feedbackview));
      keys.put("layout/quotes_fragment_china_etfconnect_list_0", Integer.valueOf(com.ixnelia.quotes.R.layout.quotes_fragment_china_etfconnect_list));
      keys.put("layout/set_light_seat_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.set_light_seat_activity));
      // share_rank_item and share_rank_list_item are different layouts despite their shared start.
      // Each fragment and item name in this group maps to its own id.
      keys.put("layout/share_rank_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.share_rank_activity));
      keys.put("layout/share_rank_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.share_rank_fragment));
      keys.put("layout/share_rank_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.share_rank_item));
      keys.put("layout/share_rank_list_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.share_rank_list_fragment));
      keys.put("layout/share_rank_list_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.share_rank_list_item));
      // The stock_ block runs from stock_adapter_chart_detail to stock_zhengu_fragment, 162
      // entries, the largest prefix group in the table. Every entry keeps the same layout/ prefix
      // and _0 suffix.
      keys.put("layout/stock_adapter_chart_detail_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_adapter_chart_detail));
      keys.put("layout/stock_adapter_shzp_rank_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_adapter_shzp_rank));
      keys.put("layout/stock_analysis_adapter_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_analysis_adapter));
      keys.put("layout/stock_analysis_crypto_etf_detail_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_analysis_crypto_etf_detail_activity));
      keys.put("layout/stock_analysis_cryptoetf_chartview_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_analysis_cryptoetf_chartview));
      keys.put("layout/stock_analysis_data_list_header_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_analysis_data_list_header));
      keys.put("layout/stock_analysis_data_list_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_analysis_data_list_item));
      keys.put("layout/stock_analysis_fragment_us_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_analysis_fragment_us));
      keys.put("layout/stock_analysis_jingjishangfenbu_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_analysis_jingjishangfenbu));
      keys.put("layout/stock_analysis_total_list_header_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_analysis_total_list_header));
      keys.put("layout/stock_analysis_total_list_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_analysis_total_list_item));
      keys.put("layout/stock_analysis_us_crypto_adapter_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_analysis_us_crypto_adapter));
      keys.put("layout/stock_analysis_us_gksj_adapter_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_analysis_us_gksj_adapter));
      keys.put("layout/stock_analysis_us_webview_adapter_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_analysis_us_webview_adapter));
      // These stock_brief_ names have an underscore after stock, while the stockbrief_ names near
      // the end do not. They are different keys. "stock_" sorts before "stockbrief" because "_"
      // (95) comes before "b" (98).
      keys.put("layout/stock_brief_activity_splitmerge_list_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brief_activity_splitmerge_list));
      keys.put("layout/stock_brief_adapter_stock_splitmerge_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brief_adapter_stock_splitmerge));
      keys.put("layout/stock_brief_company_brief_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brief_company_brief_activity));
      keys.put("layout/stock_brief_distribute_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brief_distribute_activity));
      keys.put("layout/stock_brief_distribute_adapter_list_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brief_distribute_adapter_list_item));
      keys.put("layout/stock_brief_distribute_list_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brief_distribute_list_item));
      keys.put("layout/stock_brief_margin_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brief_margin_fragment));
      keys.put("layout/stock_brief_new_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brief_new_fragment));
      keys.put("layout/stock_brief_share_holding_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brief_share_holding_activity));
      keys.put("layout/stock_brief_short_selling_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brief_short_selling_activity));
      // Each short selling layout here has a usa twin further on, covering the activity, chart
      // item, list item and title item. Tags for the two sets differ by the _usa part and map to
      // different ids.
      keys.put("layout/stock_brief_short_selling_chart_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brief_short_selling_chart_item));
      keys.put("layout/stock_brief_short_selling_list_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brief_short_selling_list_item));
      keys.put("layout/stock_brief_short_selling_title_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brief_short_selling_title_item));
      keys.put("layout/stock_brief_short_selling_usa_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brief_short_selling_usa_activity));
      keys.put("layout/stock_brief_short_selling_usa_chart_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brief_short_selling_usa_chart_item));
      keys.put("layout/stock_brief_short_selling_usa_list_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brief_short_selling_usa_list_item));
      keys.put("layout/stock_brief_short_selling_usa_title_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brief_short_selling_usa_title_item));
      keys.put("layout/stock_broker_hold_chart_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_broker_hold_chart_layout));
      keys.put("layout/stock_broker_hold_chart_list_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_broker_hold_chart_list_layout));
      keys.put("layout/stock_brokerhold_activity_detail_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brokerhold_activity_detail));
      keys.put("layout/stock_brokerhold_activity_list_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brokerhold_activity_list));
      keys.put("layout/stock_brokerhold_adapter_change_list_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brokerhold_adapter_change_list));
      keys.put("layout/stock_brokerhold_adapter_fenbu_list_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brokerhold_adapter_fenbu_list));
      keys.put("layout/stock_brokerhold_adapter_fenbu_stick_title_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brokerhold_adapter_fenbu_stick_title));
      keys.put("layout/stock_brokerhold_adapter_title_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brokerhold_adapter_title));
      keys.put("layout/stock_brokerhold_item_changelist_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brokerhold_item_changelist));
      keys.put("layout/stock_brokerhold_item_fenbu_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brokerhold_item_fenbu));
      keys.put("layout/stock_brokerhold_name_header_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_brokerhold_name_header_layout));
      keys.put("layout/stock_ccyd_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_ccyd_activity));
      keys.put("layout/stock_ccyd_date_select_popwin_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_ccyd_date_select_popwin_layout));
      keys.put("layout/stock_ccyd_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_ccyd_item));
      keys.put("layout/stock_company_follow_adapter_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_company_follow_adapter));
      keys.put("layout/stock_company_follow_hold_detail_chart_view_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_company_follow_hold_detail_chart_view));
      // detial is the resource's own spelling, repeated in three keys in a row. Each key must keep
      // it for the lookup to hit.
      keys.put("layout/stock_company_follow_hold_detial_bdgs_chart_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_company_follow_hold_detial_bdgs_chart));
      keys.put("layout/stock_company_follow_hold_detial_bdjs_chart_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_company_follow_hold_detial_bdjs_chart));
      keys.put("layout/stock_company_follow_hold_detial_option_chart_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_company_follow_hold_detial_option_chart));
      keys.put("layout/stock_detail_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_detail_fragment));
      // popupwindos is kept as the resource spells it, as is windos in the kline top price layouts
      // further on. Their keys must repeat these spellings exactly.
      keys.put("layout/stock_dsgg_popupwindos_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_dsgg_popupwindos_layout));
      keys.put("layout/stock_f10_cgmx_fragment_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_f10_cgmx_fragment_layout));
      keys.put("layout/stock_f10_cgmx_more_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_f10_cgmx_more_item));
      keys.put("layout/stock_f10_citiao_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_f10_citiao_item));
      keys.put("layout/stock_f10_dsgg_activity_more_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_f10_dsgg_activity_more_item));
      keys.put("layout/stock_f10_dsgg_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_f10_dsgg_item));
      keys.put("layout/stock_f10_gai_nian_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_f10_gai_nian_item));
      keys.put("layout/stock_finance_activity_detail_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_finance_activity_detail));
      keys.put("layout/stock_finance_activity_yeji_list_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_finance_activity_yeji_list));
      keys.put("layout/stock_finance_adapter_data_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_finance_adapter_data));
      // stock_finance_adapter_data and stock_finance_adapter_data2 are two layouts; the 2 is part
      // of the second name, giving the key "layout/stock_finance_adapter_data2_0".
      keys.put("layout/stock_finance_adapter_data2_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_finance_adapter_data2));
      keys.put("layout/stock_finance_adapter_main_buss_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_finance_adapter_main_buss));
      keys.put("layout/stock_finance_adapter_yeji_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_finance_adapter_yeji));
      keys.put("layout/stock_finance_adapter_yeji_yugao_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_finance_adapter_yeji_yugao));
      keys.put("layout/stock_finance_business_item_yeji_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_finance_business_item_yeji));
      keys.put("layout/stock_finance_business_item_zhanbi_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_finance_business_item_zhanbi));
      keys.put("layout/stock_finance_chart_bottom_data_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_finance_chart_bottom_data_item));
      keys.put("layout/stock_finance_data_chart_view_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_finance_data_chart_view));
      keys.put("layout/stock_finance_detail_new_list_item_header_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_finance_detail_new_list_item_header));
      keys.put("layout/stock_finance_detail_new_list_item_noscroll_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_finance_detail_new_list_item_noscroll));
      keys.put("layout/stock_finance_fragment_new_detail_list2_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_finance_fragment_new_detail_list2));
      keys.put("layout/stock_finance_new_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_finance_new_fragment));
      keys.put("layout/stock_finance_select_baobiao_pop_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_finance_select_baobiao_pop));
      keys.put("layout/stock_finance_yejiyugao_select_pop_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_finance_yejiyugao_select_pop));
      keys.put("layout/stock_fragment_news_list_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_fragment_news_list));
      keys.put("layout/stock_fragment_trade_delegate_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_fragment_trade_delegate));
      keys.put("layout/stock_fragment_trade_delegate_modifydel_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_fragment_trade_delegate_modifydel));
      keys.put("layout/stock_fragment_trade_detail_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_fragment_trade_detail));
      keys.put("layout/stock_fragment_yidong_viewpager_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_fragment_yidong_viewpager));
      keys.put("layout/stock_gufenhuigou_fragment_webview_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_gufenhuigou_fragment_webview));
      keys.put("layout/stock_hk_buy_back_activity_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_hk_buy_back_activity_item));
      keys.put("layout/stock_hk_buy_back_and_change_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_hk_buy_back_and_change));
      keys.put("layout/stock_hk_buy_back_and_change_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_hk_buy_back_and_change_activity));
      keys.put("layout/stock_hk_buy_back_and_change_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_hk_buy_back_and_change_item));
      keys.put("layout/stock_hk_change_activity_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_hk_change_activity_item));
      // stock_hk_f10_dsgg and stock_hk_f10_dsgg_activity are separate keys. So are
      // stock_f10_dsgg_item and stock_f10_dsgg_activity_more_item above, which lack the hk_ part.
      keys.put("layout/stock_hk_f10_dsgg_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_hk_f10_dsgg));
      keys.put("layout/stock_hk_f10_dsgg_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_hk_f10_dsgg_activity));
      // Eight stock_hk_spac_ names cover adapters, items and progress fragments. Each adapter and
      // each item is a separate layout with its own key.
      keys.put("layout/stock_hk_spac_adapter_list_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_hk_spac_adapter_list));
      keys.put("layout/stock_hk_spac_adapter_promoter_list_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_hk_spac_adapter_promoter_list));
      keys.put("layout/stock_hk_spac_adapter_steps_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_hk_spac_adapter_steps));
      keys.put("layout/stock_hk_spac_item_key_value_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_hk_spac_item_key_value));
      keys.put("layout/stock_hk_spac_item_promoter_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_hk_spac_item_promoter));
      keys.put("layout/stock_hk_spac_progress_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_hk_spac_progress_fragment));
      keys.put("layout/stock_hk_spac_progress_item_steps_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_hk_spac_progress_item_steps));
      keys.put("layout/stock_hk_spac_progress_main_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_hk_spac_progress_main_fragment));
      keys.put("layout/stock_horizontal_ownership_cr_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_horizontal_ownership_cr_activity));
      keys.put("layout/stock_jyb_index_list_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_jyb_index_list_item));
      keys.put("layout/stock_jyb_indexlist_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_jyb_indexlist_layout));
      // The landscape and plain kline price window layouts are two names with two ids. As with the
      // other landscape names, orientation plays no part in the lookup.
      keys.put("layout/stock_kline_top_price_windos_landscape_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_kline_top_price_windos_landscape_layout));
      keys.put("layout/stock_kline_top_price_windos_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_kline_top_price_windos_layout));
      keys.put("layout/stock_main_brief_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_brief_fragment));
      keys.put("layout/stock_main_fragment_container_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_fragment_container));
      // The report_more names come in pairs, one plain and one ending in _en, over 16 base names
      // from glob_o through wolun, 32 entries in all. An _en key ends in "_en_0", for example
      // "layout/stock_main_report_more_hk_en_0". This table holds both forms and does not choose
      // between them.
      keys.put("layout/stock_main_report_more_glob_o_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_glob_o));
      keys.put("layout/stock_main_report_more_glob_o_en_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_glob_o_en));
      keys.put("layout/stock_main_report_more_hk_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_hk));
      keys.put("layout/stock_main_report_more_hk_en_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_hk_en));
      keys.put("layout/stock_main_report_more_hk_index_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_hk_index));
      keys.put("layout/stock_main_report_more_hk_index_en_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_hk_index_en));
      keys.put("layout/stock_main_report_more_hketf_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_hketf));
      keys.put("layout/stock_main_report_more_hketf_en_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_hketf_en));
      keys.put("layout/stock_main_report_more_hs_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_hs));
      keys.put("layout/stock_main_report_more_hs_en_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_hs_en));
      keys.put("layout/stock_main_report_more_hs_index_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_hs_index));
      keys.put("layout/stock_main_report_more_hs_index_en_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_hs_index_en));
      keys.put("layout/stock_main_report_more_hsetf_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_hsetf));
      keys.put("layout/stock_main_report_more_hsetf_en_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_hsetf_en));
      keys.put("layout/stock_main_report_more_jnz_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_jnz));
      keys.put("layout/stock_main_report_more_jnz_en_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_jnz_en));
      keys.put("layout/stock_main_report_more_nx_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_nx));
      keys.put("layout/stock_main_report_more_nx_en_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_nx_en));
      keys.put("layout/stock_main_report_more_qh_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_qh));
      keys.put("layout/stock_main_report_more_qh_en_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_qh_en));
      keys.put("layout/stock_main_report_more_sb_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_sb));
      keys.put("layout/stock_main_report_more_sb_en_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_sb_en));
      keys.put("layout/stock_main_report_more_us_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_us));
      keys.put("layout/stock_main_report_more_us_en_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_us_en));
      keys.put("layout/stock_main_report_more_us_index_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_us_index));
      keys.put("layout/stock_main_report_more_us_index_en_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_us_index_en));
      keys.put("layout/stock_main_report_more_us_option_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_us_option));
      keys.put("layout/stock_main_report_more_us_option_en_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_us_option_en));
      keys.put("layout/stock_main_report_more_usetf_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_usetf));
      keys.put("layout/stock_main_report_more_usetf_en_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_usetf_en));
      keys.put("layout/stock_main_report_more_wolun_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_wolun));
      keys.put("layout/stock_main_report_more_wolun_en_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_report_more_wolun_en));
      // stock_main_top_price_layout has an _en twin, but the tgm_dark and twoanpan top layouts
      // have none. A tag asking for an _en form of those two would return null.
      keys.put("layout/stock_main_top_price_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_top_price_layout));
      keys.put("layout/stock_main_top_price_layout_en_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_top_price_layout_en));
      keys.put("layout/stock_main_top_tgm_dark_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_top_tgm_dark_layout));
      keys.put("layout/stock_main_top_twoanpan_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_main_top_twoanpan_layout));
      keys.put("layout/stock_news_fragment_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_news_fragment_layout));
      keys.put("layout/stock_option_doomsday_tip_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_option_doomsday_tip));
      keys.put("layout/stock_ownership_cr_list_target_view_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_ownership_cr_list_target_view));
      keys.put("layout/stock_pop_flag_icon_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_pop_flag_icon_layout));
      keys.put("layout/stock_report_flipper_item_caibao_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_report_flipper_item_caibao));
      keys.put("layout/stock_report_flipper_item_company_event_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_report_flipper_item_company_event));
      keys.put("layout/stock_report_flipper_item_qiyehaodongtai_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_report_flipper_item_qiyehaodongtai));
      keys.put("layout/stock_short_selling_chart_view_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_short_selling_chart_view));
      keys.put("layout/stock_short_selling_daily_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_short_selling_daily_activity));
      // The landscape daily short selling layout is a separate name from the plain one before it,
      // with its own key and id.
      keys.put("layout/stock_short_selling_daily_activity_landscape_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_short_selling_daily_activity_landscape));
      keys.put("layout/stock_short_selling_daily_header_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_short_selling_daily_header_layout));
      keys.put("layout/stock_short_selling_item_item_move_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_short_selling_item_item_move_layout));
      keys.put("layout/stock_test_contribution_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_test_contribution_activity));
      keys.put("layout/stock_tip_adapter_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_tip_adapter));
      keys.put("layout/stock_track_view_mm_broker_layout_new_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_track_view_mm_broker_layout_new));
      keys.put("layout/stock_trade_tick_select_popwin_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_trade_tick_select_popwin_layout));
      // cgmx and jgcg each come as a base name and an _activity name among the stock_us_f10_
      // entries, while ylyc has only the base. A tag for a ylyc activity would find nothing.
      keys.put("layout/stock_us_f10_cgmx_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_us_f10_cgmx));
      keys.put("layout/stock_us_f10_cgmx_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_us_f10_cgmx_activity));
      keys.put("layout/stock_us_f10_cgmx_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_us_f10_cgmx_item));
      keys.put("layout/stock_us_f10_jgcg_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_us_f10_jgcg));
      keys.put("layout/stock_us_f10_jgcg_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_us_f10_jgcg_activity));
      keys.put("layout/stock_us_f10_ylyc_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_us_f10_ylyc));
      keys.put("layout/stock_zhengu_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stock_zhengu_fragment));
      // Ten stockbrief_ names close the stock group. Several echo stock_brief_ names above but are
      // different strings, so each side needs its own key.
      keys.put("layout/stockbrief_company_brief_adapter_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stockbrief_company_brief_adapter));
      keys.put("layout/stockbrief_distribute_adapter_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stockbrief_distribute_adapter));
      keys.put("layout/stockbrief_f10_ss_plate_adapter_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stockbrief_f10_ss_plate_adapter));
      keys.put("layout/stockbrief_industry_adapter_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stockbrief_industry_adapter));
      keys.put("layout/stockbrief_ipo_adapter_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stockbrief_ipo_adapter));
      keys.put("layout/stockbrief_shareholding_adapter_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stockbrief_shareholding_adapter));
      keys.put("layout/stockbrief_shareholding_cuncang_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stockbrief_shareholding_cuncang_item));
      keys.put("layout/stockbrief_shareholding_zhuancang_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stockbrief_shareholding_zhuancang_item));
      keys.put("layout/stockbrief_short_selling_adapter_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stockbrief_short_selling_adapter));
      keys.put("layout/stockbrief_short_selling_usa_adapter_0", Integer.valueOf(com.ixnelia.quotes.R.layout.stockbrief_short_selling_usa_adapter));
      keys.put("layout/streetgoods_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.streetgoods_activity));
      keys.put("layout/test_option_chain_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.test_option_chain_activity));
      keys.put("layout/trade_tick_detail_select_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.trade_tick_detail_select_layout));
      // borker is kept as the resource spells it, and the key repeats it.
      keys.put("layout/trade_ticker_select_borker_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.trade_ticker_select_borker_item));
      keys.put("layout/trade_ticker_select_search_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.trade_ticker_select_search_item));
      // us13f_ and us_13f_ differ by one underscore and sort apart. "us13f" comes first because
      // "1" (49) precedes "_" (95).
      keys.put("layout/us13f_broker_hold_activity_detail_0", Integer.valueOf(com.ixnelia.quotes.R.layout.us13f_broker_hold_activity_detail));
      keys.put("layout/us13f_hold_list_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.us13f_hold_list_item));
      keys.put("layout/us_13f_brief_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.us_13f_brief_fragment));
      keys.put("layout/us_13f_qc_jc_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.us_13f_qc_jc_item));
      // The us_option_ names include activities, items, a header, a viewholder, a filter dialog
      // fragment and settings screens. field_settings and settings are separate layouts with
      // separate ids.
      keys.put("layout/us_option_chain_field_settings_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.us_option_chain_field_settings_activity));
      keys.put("layout/us_option_chain_field_settings_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.us_option_chain_field_settings_item));
      keys.put("layout/us_option_chain_settings_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.us_option_chain_settings_activity));
      keys.put("layout/us_option_chain_settings_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.us_option_chain_settings_item));
      keys.put("layout/us_option_movement_activity_0", Integer.valueOf(com.ixnelia.quotes.R.layout.us_option_movement_activity));
      keys.put("layout/us_option_movement_filter_dialog_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.us_option_movement_filter_dialog_fragment));
      keys.put("layout/us_option_movement_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.us_option_movement_item));
      keys.put("layout/us_option_movement_item_header_0", Integer.valueOf(com.ixnelia.quotes.R.layout.us_option_movement_item_header));
      keys.put("layout/us_option_movement_viewholder_0", Integer.valueOf(com.ixnelia.quotes.R.layout.us_option_movement_viewholder));
      keys.put("layout/us_option_novice_zone_fragment_0", Integer.valueOf(com.ixnelia.quotes.R.layout.us_option_novice_zone_fragment));
      keys.put("layout/us_option_price_calculator_adapter_0", Integer.valueOf(com.ixnelia.quotes.R.layout.us_option_price_calculator_adapter));
      keys.put("layout/us_panhou_view_0", Integer.valueOf(com.ixnelia.quotes.R.layout.us_panhou_view));
      // The warrant_ set repeats the cbbc_ names with warrant_ in front, then adds jnz_ and space_
      // variants and two top layouts. All 13 map to their own R.layout ids.
      keys.put("layout/warrant_activity_cbbc_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.warrant_activity_cbbc_layout));
      keys.put("layout/warrant_data_binding_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.warrant_data_binding_layout));
      keys.put("layout/warrant_head_move_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.warrant_head_move_layout));
      keys.put("layout/warrant_item_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.warrant_item_layout));
      keys.put("layout/warrant_item_move_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.warrant_item_move_layout));
      keys.put("layout/warrant_jnz_data_binding_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.warrant_jnz_data_binding_layout));
      keys.put("layout/warrant_jnz_head_move_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.warrant_jnz_head_move_layout));
      keys.put("layout/warrant_jnz_item_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.warrant_jnz_item_layout));
      keys.put("layout/warrant_jnz_item_move_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.warrant_jnz_item_move_layout));
      keys.put("layout/warrant_space_data_binding_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.warrant_space_data_binding_layout));
      keys.put("layout/warrant_space_item_0", Integer.valueOf(com.ixnelia.quotes.R.layout.warrant_space_item));
      keys.put("layout/warrant_top_banner_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.warrant_top_banner_layout));
      // After this last put, the map holds 494 entries if every key above is distinct, matching
      // the initial capacity. A key that appeared twice would leave the size one short, with the
      // later value in place.
      keys.put("layout/warrant_top_layout_binding_layout_0", Integer.valueOf(com.ixnelia.quotes.R.layout.warrant_top_layout_binding_layout));
    }
  }

  // Maps binding variable ids to their names.
  public abstract static class VariableNameMap {
    /**
     * SparseArray maps primitive int keys to objects without boxing them, keeping the keys in a
     * sorted array searched by binary search. The initial capacity of 32 equals the number of ids
     * put below, 0 through 31, so the arrays do not grow; a 33rd put would make them grow. As with
     * LayoutKeys, this array is built on the first access to VariableNameMap.names, and it stays
     * mutable despite final.
     */
    public static final SparseArray<String> names = new SparseArray<>(32);

    static {
      // Ids are dense and start at 0, with _all at 0; in Android data binding, BR._all is the id
      // that stands for every property at once. Puts go in ascending id order, so each one appends
      // at the end of the sorted key array without shifting entries. A lookup for an id outside 0
      // to 31 returns null.
      names.put(0, "_all");
      // From here on, the names run in case-sensitive character-code order with ids counting up by
      // one: bean is 1, buyback 2, cbbc 3. Inserting a new name in its sorted place would move
      // every later name to the next id. The id-to-name pairs here and the ids used elsewhere
      // would then have to change together.
      names.put(1, "bean");
      names.put(2, "buyback");
      names.put(3, "cbbc");
      names.put(4, "change");
      names.put(5, "data");
      names.put(6, "fund");
      names.put(7, "gather");
      names.put(8, "handler");
      names.put(9, "hold");
      // isCiTiaoNoData starts the run of is-prefixed flags, ids 10 to 23, which follow the same
      // order. isCiTiaoNoData comes before isEn because "C" (67) precedes "E" (69).
      names.put(10, "isCiTiaoNoData");
      names.put(11, "isEn");
      names.put(12, "isGNNoData");
      // isHYNoData gets 13 and isHk gets 14 because uppercase "Y" (89) sorts before lowercase "k"
      // (107). The order follows character codes, not dictionary order that ignores case.
      names.put(13, "isHYNoData");
      names.put(14, "isHk");
      // isINodata and isTNodata end in lowercase "data", while isNoData and the other flags end in
      // "Data". Each spelling is its own name with its own id, and a lookup by id returns exactly
      // the spelling stored here.
      names.put(15, "isINodata");
      names.put(16, "isIPONoData");
      names.put(17, "isNight");
      names.put(18, "isNoData");
      names.put(19, "isSmall");
      // isTG8 (20) and isTg8 (22) are distinct names that differ only in case, with isTNodata (21)
      // between them, since "G" (71) < "N" (78) < "g" (103). Id 20 returns isTG8 and id 22 returns
      // isTg8; neither stands in for the other.
      names.put(20, "isTG8");
      names.put(21, "isTNodata");
      names.put(22, "isTg8");
      names.put(23, "isTouBaoNoData");
      // itemfragment (24) follows isTouBaoNoData because the names first differ at the second
      // character, where "t" (116) comes after "s" (115).
      names.put(24, "itemfragment");
      names.put(25, "main");
      // monetyFlow is stored as spelled; the name returned for id 26 is exactly this string.
      names.put(26, "monetyFlow");
      names.put(27, "share");
      names.put(28, "textSize");
      names.put(29, "theme");
      names.put(30, "upBang");
      // warrant takes the last id, 31, which fills the array to its initial capacity of 32
      // entries.
      names.put(31, "warrant");
    }
  }
}
