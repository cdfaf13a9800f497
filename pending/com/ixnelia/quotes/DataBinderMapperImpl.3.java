/*
 * Turns a layout number and its inflated root view into the matching typed binding object for the
 * fifty layouts numbered 101 to 150. It also tells the data binding library which other mappers to
 * consult, and how to turn a variable id into its name. A lookup runs from the layout number
 * through a switch to a single tag comparison, and a binding is built only when the tag matches
 * exactly. No call order is needed: each method here works only on its arguments and on static
 * data, and it builds new objects on every call.
 */
package com.ixnelia.quotes;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixnelia.quotes.databinding.FragmentTraderestoreBindingImpl;
import com.ixnelia.quotes.databinding.HkShareHolderHoldItemBindingImpl;
import com.ixnelia.quotes.databinding.HscbbcDbFragmentLayoutBindingImpl;
import com.ixnelia.quotes.databinding.IncludeChartsBindingImpl;
import com.ixnelia.quotes.databinding.IncludeDialogEdittextBindingImpl;
import com.ixnelia.quotes.databinding.IncludeStockBuyBcakTitleBindingImpl;
import com.ixnelia.quotes.databinding.IncludeStockChageTitleBindingImpl;
import com.ixnelia.quotes.databinding.IndustryFundFlowActivityBindingImpl;
import com.ixnelia.quotes.databinding.IndustryListActivityBindingImpl;
import com.ixnelia.quotes.databinding.IndustryResearchActivityBindingImpl;
import com.ixnelia.quotes.databinding.IndustryResearchItemBindingImpl;
import com.ixnelia.quotes.databinding.IndustryResearchLookMoreActivityBindingImpl;
import com.ixnelia.quotes.databinding.IndustryResearchSearchActivityBindingImpl;
import com.ixnelia.quotes.databinding.IndustryResearchSearchItemBindingImpl;
import com.ixnelia.quotes.databinding.Institution13fActivityRankListBindingImpl;
import com.ixnelia.quotes.databinding.Institution13fFragmentBottomTabBindingImpl;
import com.ixnelia.quotes.databinding.Institution13fFragmentRankBindingImpl;
import com.ixnelia.quotes.databinding.Institution13fFragmentRankDetailBindingImpl;
import com.ixnelia.quotes.databinding.Institution13fMainFragmentBindingImpl;
import com.ixnelia.quotes.databinding.InstitutionActivityHoldFenjieBindingImpl;
import com.ixnelia.quotes.databinding.InstitutionAnalysisFragmentBindingImpl;
import com.ixnelia.quotes.databinding.InstitutionDetailItemFootviewBindingImpl;
import com.ixnelia.quotes.databinding.InstitutionFragmentHoldFenjieBindingImpl;
import com.ixnelia.quotes.databinding.InstitutionHoldDetailListItemMoveLayoutBindingImpl;
import com.ixnelia.quotes.databinding.InstitutionMySubscriptionsActivityBindingImpl;
import com.ixnelia.quotes.databinding.InstitutionMySubscriptionsHkFragmentBindingImpl;
import com.ixnelia.quotes.databinding.InstitutionMySubscriptionsUs13fFragmentBindingImpl;
import com.ixnelia.quotes.databinding.InstitutionNewsFlashFragmentBindingImpl;
import com.ixnelia.quotes.databinding.InstitutionNewsFlashListActivityBindingImpl;
import com.ixnelia.quotes.databinding.InstitutionSearchActivityBindingImpl;
import com.ixnelia.quotes.databinding.InstitutionSearchListItemBindingImpl;
import com.ixnelia.quotes.databinding.InstitutionSearchListItemLetterBindingImpl;
import com.ixnelia.quotes.databinding.InstitutionSelectHeaderLayoutBindingImpl;
import com.ixnelia.quotes.databinding.InstitutionStarHoldListFragmentBindingImpl;
import com.ixnelia.quotes.databinding.InstitutionStarHoldListItemBindingImpl;
import com.ixnelia.quotes.databinding.InstitutionStarListActivityBindingImpl;
import com.ixnelia.quotes.databinding.InstitutionTrackingHkFragmentBindingImpl;
import com.ixnelia.quotes.databinding.InstitutionTrackingMainActivityBindingImpl;
import com.ixnelia.quotes.databinding.InstitutionTrackingMainKuaixunBindingImpl;
import com.ixnelia.quotes.databinding.InstitutionTrackingStarAndDetailFragmentBindingImpl;
import com.ixnelia.quotes.databinding.InstitutionTrackingUsFragmentBindingImpl;
import com.ixnelia.quotes.databinding.ItemActivityBrokerChangeBindingImpl;
import com.ixnelia.quotes.databinding.ItemActivityBrokerZhuancangChangeBindingImpl;
import com.ixnelia.quotes.databinding.ItemFourTextview2BindingImpl;
import com.ixnelia.quotes.databinding.ItemFourTextviewBindingImpl;
import com.ixnelia.quotes.databinding.ItemGroupTitleBindingImpl;
import com.ixnelia.quotes.databinding.ItemHkAnalysisNetMoneyFlowListBindingImpl;
import com.ixnelia.quotes.databinding.ItemHkAnalysisOwnershipCrListBindingImpl;
import com.ixnelia.quotes.databinding.ItemInstitutionNewsFlashBindingImpl;
import com.ixnelia.quotes.databinding.ItemItemActivityBrokerZhuancangChangeBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the data binding library ask this class for bindings of this package's layouts, for the
 * other mappers it depends on, and for variable names. The methods shown keep no instance state,
 * so one instance can serve any number of lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for the layouts numbered 101 to 150 after checking the view's tag.
  private final ViewDataBinding getDataBinderForLayouts101To150(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Every case from 101 to 150 follows the same three steps: compare the view's tag with one
    // string literal, construct the binding when they match, and otherwise call invalidTag and
    // return null. Only the number and the literal differ from case to case, so adding a layout to
    // this range means adding a case with its own number, tag literal, message and binding class.
    switch(layoutId) {
      // Worked example: layoutId 101 with the tag "layout/fragment_traderestore_0" returns a new
      // FragmentTraderestoreBindingImpl built from the given component and view. The same id with
      // the tag "layout/fragment_traderestore", which lacks the suffix, or with a null tag goes to
      // invalidTag instead.
      case 101: {
        // The literal is the receiver of equals, so a null tag just makes the test false rather
        // than throwing NullPointerException. A tag that is not a String, such as a view id or an
        // Integer, also compares false.
        if ("layout/fragment_traderestore_0".equals(tag)) {
          // The binding is constructed over the view it is given; nothing in this method inflates
          // or caches anything. Two calls with the same view therefore return two distinct binding
          // objects.
          return new FragmentTraderestoreBindingImpl(component, view);
        }
        // The message names the layout this id expects, and the tag that actually arrived goes in
        // as a separate argument. That lets the report show the wrong value, including null, next
        // to the expected layout name.
        unnamed.BindingErrors.invalidTag("The tag for fragment_traderestore is invalid. Received: ", tag);
        // This is reached only if invalidTag returns normally. In that case null means no binding
        // could be made for this view, and the caller has to cope with it.
        return null;
      }
      // The same pattern repeats for each id below. The layout name inside the tag literal, the
      // name inside the message and the binding class must all name the same layout, or a view
      // would get a binding built for some other layout.
      case 102: {
        if ("layout/hk_share_holder_hold_item_0".equals(tag)) {
          return new HkShareHolderHoldItemBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for hk_share_holder_hold_item is invalid. Received: ", tag);
        return null;
      }
      case 103: {
        if ("layout/hscbbc_db_fragment_layout_0".equals(tag)) {
          return new HscbbcDbFragmentLayoutBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for hscbbc_db_fragment_layout is invalid. Received: ", tag);
        return null;
      }
      case 104: {
        if ("layout/include_charts_0".equals(tag)) {
          return new IncludeChartsBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for include_charts is invalid. Received: ", tag);
        return null;
      }
      case 105: {
        if ("layout/include_dialog_edittext_0".equals(tag)) {
          return new IncludeDialogEdittextBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for include_dialog_edittext is invalid. Received: ", tag);
        return null;
      }
      case 106: {
        // The tag has to match the layout name exactly as it is spelled here,
        // include_stock_buy_bcak_title, character for character. Any other spelling of the name
        // fails the test.
        if ("layout/include_stock_buy_bcak_title_0".equals(tag)) {
          return new IncludeStockBuyBcakTitleBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for include_stock_buy_bcak_title is invalid. Received: ", tag);
        return null;
      }
      case 107: {
        if ("layout/include_stock_chage_title_0".equals(tag)) {
          return new IncludeStockChageTitleBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for include_stock_chage_title is invalid. Received: ", tag);
        // In names that contain digits, such as institution_13f, the tag keeps the lowercase
        // layout name, while the class name writes it as Institution13f.
        return null;
      }
      case 108: {
        if ("layout/industry_fund_flow_activity_0".equals(tag)) {
          return new IndustryFundFlowActivityBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for industry_fund_flow_activity is invalid. Received: ", tag);
        return null;
      }
      // Long layout names get no special handling. The full name between "layout/" and "_0" must
      // match, so dropping a single segment, for example _move, sends the call to invalidTag.
      case 109: {
        if ("layout/industry_list_activity_0".equals(tag)) {
          return new IndustryListActivityBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for industry_list_activity is invalid. Received: ", tag);
        return null;
      }
      case 110: {
        if ("layout/industry_research_activity_0".equals(tag)) {
          return new IndustryResearchActivityBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for industry_research_activity is invalid. Received: ", tag);
        return null;
      }
      case 111: {
        // As with every case, the only test is the exact tag text. The view's type, children or
        // size are never inspected before the binding is constructed.
        if ("layout/industry_research_item_0".equals(tag)) {
          return new IndustryResearchItemBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for industry_research_item is invalid. Received: ", tag);
        return null;
      }
      case 112: {
        if ("layout/industry_research_look_more_activity_0".equals(tag)) {
          return new IndustryResearchLookMoreActivityBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for industry_research_look_more_activity is invalid. Received: ", tag);
        // This differs from case 143 only by the leading item_. If id 150 arrives with the tag
        // "layout/item_activity_broker_zhuancang_change_0", it goes to invalidTag rather than
        // producing the binding for 143.
        return null;
      }
      case 113: {
        if ("layout/industry_research_search_activity_0".equals(tag)) {
          return new IndustryResearchSearchActivityBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for industry_research_search_activity is invalid. Received: ", tag);
        return null;
      }
      case 114: {
        if ("layout/industry_research_search_item_0".equals(tag)) {
          return new IndustryResearchSearchItemBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for industry_research_search_item is invalid. Received: ", tag);
        return null;
      }
      case 115: {
        if ("layout/institution_13f_activity_rank_list_0".equals(tag)) {
          return new Institution13fActivityRankListBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_13f_activity_rank_list is invalid. Received: ", tag);
        return null;
      }
      case 116: {
        if ("layout/institution_13f_fragment_bottom_tab_0".equals(tag)) {
          return new Institution13fFragmentBottomTabBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_13f_fragment_bottom_tab is invalid. Received: ", tag);
        return null;
      }
      case 117: {
        if ("layout/institution_13f_fragment_rank_0".equals(tag)) {
          return new Institution13fFragmentRankBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_13f_fragment_rank is invalid. Received: ", tag);
        return null;
      }
      case 118: {
        if ("layout/institution_13f_fragment_rank_detail_0".equals(tag)) {
          return new Institution13fFragmentRankDetailBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_13f_fragment_rank_detail is invalid. Received: ", tag);
        return null;
      }
      case 119: {
        if ("layout/institution_13f_main_fragment_0".equals(tag)) {
          return new Institution13fMainFragmentBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_13f_main_fragment is invalid. Received: ", tag);
        return null;
      }
      case 120: {
        if ("layout/institution_activity_hold_fenjie_0".equals(tag)) {
          return new InstitutionActivityHoldFenjieBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_activity_hold_fenjie is invalid. Received: ", tag);
        return null;
      }
      case 121: {
        if ("layout/institution_analysis_fragment_0".equals(tag)) {
          return new InstitutionAnalysisFragmentBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_analysis_fragment is invalid. Received: ", tag);
        return null;
      }
      case 122: {
        if ("layout/institution_detail_item_footview_0".equals(tag)) {
          return new InstitutionDetailItemFootviewBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_detail_item_footview is invalid. Received: ", tag);
        return null;
      }
      case 123: {
        if ("layout/institution_fragment_hold_fenjie_0".equals(tag)) {
          return new InstitutionFragmentHoldFenjieBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_fragment_hold_fenjie is invalid. Received: ", tag);
        return null;
      }
      case 124: {
        if ("layout/institution_hold_detail_list_item_move_layout_0".equals(tag)) {
          return new InstitutionHoldDetailListItemMoveLayoutBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_hold_detail_list_item_move_layout is invalid. Received: ", tag);
        return null;
      }
      case 125: {
        if ("layout/institution_my_subscriptions_activity_0".equals(tag)) {
          return new InstitutionMySubscriptionsActivityBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_my_subscriptions_activity is invalid. Received: ", tag);
        return null;
      }
      case 126: {
        if ("layout/institution_my_subscriptions_hk_fragment_0".equals(tag)) {
          return new InstitutionMySubscriptionsHkFragmentBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_my_subscriptions_hk_fragment is invalid. Received: ", tag);
        return null;
      }
      case 127: {
        if ("layout/institution_my_subscriptions_us13f_fragment_0".equals(tag)) {
          return new InstitutionMySubscriptionsUs13fFragmentBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_my_subscriptions_us13f_fragment is invalid. Received: ", tag);
        return null;
      }
      case 128: {
        if ("layout/institution_news_flash_fragment_0".equals(tag)) {
          return new InstitutionNewsFlashFragmentBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_news_flash_fragment is invalid. Received: ", tag);
        return null;
      }
      case 129: {
        if ("layout/institution_news_flash_list_activity_0".equals(tag)) {
          return new InstitutionNewsFlashListActivityBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_news_flash_list_activity is invalid. Received: ", tag);
        return null;
      }
      case 130: {
        if ("layout/institution_search_activity_0".equals(tag)) {
          return new InstitutionSearchActivityBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_search_activity is invalid. Received: ", tag);
        return null;
      }
      case 131: {
        if ("layout/institution_search_list_item_0".equals(tag)) {
          return new InstitutionSearchListItemBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_search_list_item is invalid. Received: ", tag);
        return null;
      }
      case 132: {
        if ("layout/institution_search_list_item_letter_0".equals(tag)) {
          return new InstitutionSearchListItemLetterBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_search_list_item_letter is invalid. Received: ", tag);
        return null;
      }
      case 133: {
        if ("layout/institution_select_header_layout_0".equals(tag)) {
          return new InstitutionSelectHeaderLayoutBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_select_header_layout is invalid. Received: ", tag);
        return null;
      }
      case 134: {
        if ("layout/institution_star_hold_list_fragment_0".equals(tag)) {
          return new InstitutionStarHoldListFragmentBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_star_hold_list_fragment is invalid. Received: ", tag);
        return null;
      }
      case 135: {
        if ("layout/institution_star_hold_list_item_0".equals(tag)) {
          return new InstitutionStarHoldListItemBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_star_hold_list_item is invalid. Received: ", tag);
        return null;
      }
      case 136: {
        if ("layout/institution_star_list_activity_0".equals(tag)) {
          return new InstitutionStarListActivityBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_star_list_activity is invalid. Received: ", tag);
        return null;
      }
      case 137: {
        if ("layout/institution_tracking_hk_fragment_0".equals(tag)) {
          return new InstitutionTrackingHkFragmentBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_tracking_hk_fragment is invalid. Received: ", tag);
        return null;
      }
      case 138: {
        if ("layout/institution_tracking_main_activity_0".equals(tag)) {
          return new InstitutionTrackingMainActivityBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_tracking_main_activity is invalid. Received: ", tag);
        return null;
      }
      case 139: {
        if ("layout/institution_tracking_main_kuaixun_0".equals(tag)) {
          return new InstitutionTrackingMainKuaixunBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_tracking_main_kuaixun is invalid. Received: ", tag);
        return null;
      }
      case 140: {
        if ("layout/institution_tracking_star_and_detail_fragment_0".equals(tag)) {
          return new InstitutionTrackingStarAndDetailFragmentBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_tracking_star_and_detail_fragment is invalid. Received: ", tag);
        return null;
      }
      case 141: {
        if ("layout/institution_tracking_us_fragment_0".equals(tag)) {
          return new InstitutionTrackingUsFragmentBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for institution_tracking_us_fragment is invalid. Received: ", tag);
        return null;
      }
      case 142: {
        if ("layout/item_activity_broker_change_0".equals(tag)) {
          return new ItemActivityBrokerChangeBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for item_activity_broker_change is invalid. Received: ", tag);
        return null;
      }
      case 143: {
        if ("layout/item_activity_broker_zhuancang_change_0".equals(tag)) {
          return new ItemActivityBrokerZhuancangChangeBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for item_activity_broker_zhuancang_change is invalid. Received: ", tag);
        return null;
      }
      case 144: {
        if ("layout/item_four_textview_0".equals(tag)) {
          return new ItemFourTextviewBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for item_four_textview is invalid. Received: ", tag);
        return null;
      }
      case 145: {
        if ("layout/item_four_textview2_0".equals(tag)) {
          return new ItemFourTextview2BindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for item_four_textview2 is invalid. Received: ", tag);
        return null;
      }
      case 146: {
        if ("layout/item_group_title_0".equals(tag)) {
          return new ItemGroupTitleBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for item_group_title is invalid. Received: ", tag);
        return null;
      }
      case 147: {
        if ("layout/item_hk_analysis_net_money_flow_list_0".equals(tag)) {
          return new ItemHkAnalysisNetMoneyFlowListBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for item_hk_analysis_net_money_flow_list is invalid. Received: ", tag);
        return null;
      }
      case 148: {
        if ("layout/item_hk_analysis_ownership_cr_list_0".equals(tag)) {
          return new ItemHkAnalysisOwnershipCrListBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for item_hk_analysis_ownership_cr_list is invalid. Received: ", tag);
        return null;
      }
      case 149: {
        if ("layout/item_institution_news_flash_0".equals(tag)) {
          return new ItemInstitutionNewsFlashBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for item_institution_news_flash is invalid. Received: ", tag);
        return null;
      }
      case 150: {
        if ("layout/item_item_activity_broker_zhuancang_change_0".equals(tag)) {
          return new ItemItemActivityBrokerZhuancangChangeBindingImpl(component, view);
        }
        unnamed.BindingErrors.invalidTag("The tag for item_item_activity_broker_zhuancang_change is invalid. Received: ", tag);
        return null;
      }
      // Any id outside 101 to 150, including zero and negative numbers, returns null at once and
      // is never reported. A known id with a bad tag is treated differently: it goes through
      // invalidTag first.
      default:
        return null;
    }
  }

  /**
   * Returns the six other mappers that this mapper depends on. They cover the layouts that the ids
   * handled here do not.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 equals the number of add calls below, so the backing array never
    // needs to grow. Each call builds a fresh list and fresh mapper instances, and no list is kept
    // between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The list keeps insertion order, so this base adapters mapper is always first and the
    // com.ixnelia.compose.ui mapper last. Each mapper is created through its no-argument
    // constructor.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This entry and the four below are mappers from the com.drake.brv library and from the
    // com.evdevan.comm, com.velverio.market, com.ixnelia.chart and com.ixnelia.compose.ui
    // packages. They are listed under their fully qualified names because every one of them is
    // also called DataBinderMapperImpl.
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.evdevan.comm.DataBinderMapperImpl());
    result.add(new com.velverio.market.DataBinderMapperImpl());
    result.add(new com.ixnelia.chart.DataBinderMapperImpl());
    result.add(new com.ixnelia.compose.ui.DataBinderMapperImpl());
    // The caller receives a mutable ArrayList typed as List, and changing it affects no later
    // call.
    return result;
  }

  /**
   * Translates a variable id back into its name by reading the static table
   * VariableNameMap.variableNamesById.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The cast assumes the table stores String values; any other value type would throw
    // ClassCastException here. Whatever the lookup returns for an id it does not hold is passed
    // back unchanged, so a caller must be prepared for the result the table gives for a missing
    // id.
    String tmpVal = (String) VariableNameMap.variableNamesById.get(localId);
    // The value is returned unchanged, without trimming, defaulting or a check for null.
    return tmpVal;
  }
}
