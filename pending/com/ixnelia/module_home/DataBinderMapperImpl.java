/*
 * Turns Android layout resource ids and view tags into data-binding objects for this module's
 * layouts. A lookup table built once, when the class loads, maps each layout resource id to a
 * small local number from 1 to 31. The single-view getDataBinder switches on that number and
 * checks the root view's tag string before it builds the matching binding class. Two more static
 * tables map tag strings back to resource ids and binding-variable ids back to their names.
 * collectDependencies lists the mappers of other packages, so that lookups outside this module can
 * be sent to them.
 */
package com.ixnelia.module_home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_home.databinding.HomeActivityEditAllmenuBindingImpl;
import com.ixnelia.module_home.databinding.HomeActivityInstitutionNumberBindingImpl;
import com.ixnelia.module_home.databinding.HomeAdapterHotnewsBindingImpl;
import com.ixnelia.module_home.databinding.HomeAdapterInformationFlowBindingImpl;
import com.ixnelia.module_home.databinding.HomeAdapterLayoutAnpanBindingImpl;
import com.ixnelia.module_home.databinding.HomeAdapterLayoutGuessBindingImpl;
import com.ixnelia.module_home.databinding.HomeAdapterLayoutNewJyqItemBindingImpl;
import com.ixnelia.module_home.databinding.HomeAdapterLayoutNewstocksJyqItemBindingImpl;
import com.ixnelia.module_home.databinding.HomeAdapterLoadingViewBindingImpl;
import com.ixnelia.module_home.databinding.HomeAdapterNewstockCenterBindingImpl;
import com.ixnelia.module_home.databinding.HomeAdapterNewstockWeatherglassBindingImpl;
import com.ixnelia.module_home.databinding.HomeAdapterWeatherglassIpoCardItemBindingImpl;
import com.ixnelia.module_home.databinding.HomeCardTypeEnterpriseItemBindingImpl;
import com.ixnelia.module_home.databinding.HomeCardTypeJyqItemBindingImpl;
import com.ixnelia.module_home.databinding.HomeCardTypeYanbaoActivityItemBindingImpl;
import com.ixnelia.module_home.databinding.HomeFragmentBindingImpl;
import com.ixnelia.module_home.databinding.HomeFragmentInstitutionNumberBindingImpl;
import com.ixnelia.module_home.databinding.HomeFragmentTopLayoutBindingImpl;
import com.ixnelia.module_home.databinding.HomeHotNewsLayoutBindingImpl;
import com.ixnelia.module_home.databinding.HomeInfoFlowDynamicItemBindingImpl;
import com.ixnelia.module_home.databinding.HomeInfoFlowFooterBindingImpl;
import com.ixnelia.module_home.databinding.HomeInfoFlowHeaderBindingImpl;
import com.ixnelia.module_home.databinding.HomeInfoFlowNewsItemBindingImpl;
import com.ixnelia.module_home.databinding.HomeInfoFlowVideoItemBindingImpl;
import com.ixnelia.module_home.databinding.HomeInstitutionNotFollowItemBindingImpl;
import com.ixnelia.module_home.databinding.HomeInstitutionNumberSuggestToplistItemBindingImpl;
import com.ixnelia.module_home.databinding.HomeInstitutionNumberSuggestToplistLayoutBindingImpl;
import com.ixnelia.module_home.databinding.HomeInstitutionViewHolderLayoutBindingImpl;
import com.ixnelia.module_home.databinding.HomeItemMenuTitleMyappBindingImpl;
import com.ixnelia.module_home.databinding.HomeLayoutBrokerageTradingListBindingImpl;
import com.ixnelia.module_home.databinding.HomeSuggestFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DataBindingErrors;
import unnamed.ExceptionUtils;

/**
 * Holds no instance state: every table is static and filled once in a static initializer, so any
 * number of instances share the same lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout numbers run from 1 to 31 with no gaps, one for each layout this mapper
   * handles. Zero is never used, so the value 0 that a SparseIntArray returns for a missing key
   * can mean "not a layout of this module".
   */
  private static final int LAYOUT_HOMEACTIVITYEDITALLMENU = 1;

  private static final int LAYOUT_HOMEACTIVITYINSTITUTIONNUMBER = 2;

  private static final int LAYOUT_HOMEADAPTERHOTNEWS = 3;

  private static final int LAYOUT_HOMEADAPTERINFORMATIONFLOW = 4;

  private static final int LAYOUT_HOMEADAPTERLAYOUTANPAN = 5;

  private static final int LAYOUT_HOMEADAPTERLAYOUTGUESS = 6;

  private static final int LAYOUT_HOMEADAPTERLAYOUTNEWJYQITEM = 7;

  private static final int LAYOUT_HOMEADAPTERLAYOUTNEWSTOCKSJYQITEM = 8;

  private static final int LAYOUT_HOMEADAPTERLOADINGVIEW = 9;

  private static final int LAYOUT_HOMEADAPTERNEWSTOCKCENTER = 10;

  private static final int LAYOUT_HOMEADAPTERNEWSTOCKWEATHERGLASS = 11;

  private static final int LAYOUT_HOMEADAPTERWEATHERGLASSIPOCARDITEM = 12;

  private static final int LAYOUT_HOMECARDTYPEENTERPRISEITEM = 13;

  private static final int LAYOUT_HOMECARDTYPEJYQITEM = 14;

  private static final int LAYOUT_HOMECARDTYPEYANBAOACTIVITYITEM = 15;

  private static final int LAYOUT_HOMEFRAGMENT = 16;

  private static final int LAYOUT_HOMEFRAGMENTINSTITUTIONNUMBER = 17;

  private static final int LAYOUT_HOMEFRAGMENTTOPLAYOUT = 18;

  private static final int LAYOUT_HOMEHOTNEWSLAYOUT = 19;

  private static final int LAYOUT_HOMEINFOFLOWDYNAMICITEM = 20;

  private static final int LAYOUT_HOMEINFOFLOWFOOTER = 21;

  private static final int LAYOUT_HOMEINFOFLOWHEADER = 22;

  private static final int LAYOUT_HOMEINFOFLOWNEWSITEM = 23;

  private static final int LAYOUT_HOMEINFOFLOWVIDEOITEM = 24;

  private static final int LAYOUT_HOMEINSTITUTIONNOTFOLLOWITEM = 25;

  private static final int LAYOUT_HOMEINSTITUTIONNUMBERSUGGESTTOPLISTITEM = 26;

  private static final int LAYOUT_HOMEINSTITUTIONNUMBERSUGGESTTOPLISTLAYOUT = 27;

  private static final int LAYOUT_HOMEINSTITUTIONVIEWHOLDERLAYOUT = 28;

  private static final int LAYOUT_HOMEITEMMENUTITLEMYAPP = 29;

  private static final int LAYOUT_HOMELAYOUTBROKERAGETRADINGLIST = 30;

  private static final int LAYOUT_HOMESUGGESTFRAGMENT = 31;

  /**
   * Sized for the 31 entries put in the static block below. It is public and mutable, so any code
   * that puts into it changes what getDataBinder accepts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each put pairs a layout resource id with its local number. For example,
    // R.layout.home_fragment maps to 16, which the switch below turns into a
    // HomeFragmentBindingImpl. A new layout needs an entry here, a constant, a switch case and a
    // tag entry in InnerLayoutIdLookup, or lookups for it fail.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_edit_allmenu, LAYOUT_HOMEACTIVITYEDITALLMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_institution_number, LAYOUT_HOMEACTIVITYINSTITUTIONNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_adapter_hotnews, LAYOUT_HOMEADAPTERHOTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_adapter_information_flow, LAYOUT_HOMEADAPTERINFORMATIONFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_adapter_layout_anpan, LAYOUT_HOMEADAPTERLAYOUTANPAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_adapter_layout_guess, LAYOUT_HOMEADAPTERLAYOUTGUESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_adapter_layout_new_jyq_item, LAYOUT_HOMEADAPTERLAYOUTNEWJYQITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_adapter_layout_newstocks_jyq_item, LAYOUT_HOMEADAPTERLAYOUTNEWSTOCKSJYQITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_adapter_loading_view, LAYOUT_HOMEADAPTERLOADINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_adapter_newstock_center, LAYOUT_HOMEADAPTERNEWSTOCKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_adapter_newstock_weatherglass, LAYOUT_HOMEADAPTERNEWSTOCKWEATHERGLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_adapter_weatherglass_ipo_card_item, LAYOUT_HOMEADAPTERWEATHERGLASSIPOCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_card_type_enterprise_item, LAYOUT_HOMECARDTYPEENTERPRISEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_card_type_jyq_item, LAYOUT_HOMECARDTYPEJYQITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_card_type_yanbao_activity_item, LAYOUT_HOMECARDTYPEYANBAOACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_institution_number, LAYOUT_HOMEFRAGMENTINSTITUTIONNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_top_layout, LAYOUT_HOMEFRAGMENTTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_hot_news_layout, LAYOUT_HOMEHOTNEWSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_flow_dynamic_item, LAYOUT_HOMEINFOFLOWDYNAMICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_flow_footer, LAYOUT_HOMEINFOFLOWFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_flow_header, LAYOUT_HOMEINFOFLOWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_flow_news_item, LAYOUT_HOMEINFOFLOWNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_info_flow_video_item, LAYOUT_HOMEINFOFLOWVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_institution_not_follow_item, LAYOUT_HOMEINSTITUTIONNOTFOLLOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_institution_number_suggest_toplist_item, LAYOUT_HOMEINSTITUTIONNUMBERSUGGESTTOPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_institution_number_suggest_toplist_layout, LAYOUT_HOMEINSTITUTIONNUMBERSUGGESTTOPLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_institution_view_holder_layout, LAYOUT_HOMEINSTITUTIONVIEWHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_menu_title_myapp, LAYOUT_HOMEITEMMENUTITLEMYAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout_brokerage_trading_list, LAYOUT_HOMELAYOUTBROKERAGETRADINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_suggest_fragment, LAYOUT_HOMESUGGESTFRAGMENT);
  }

  /**
   * Builds the binding for one inflated root view. It returns null when the layout id is not in
   * this module's table, and also when the tag check fails after the error report has been made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put, so a layout from another module
    // comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table, which are 1 to 31, go on to the tag check. Any other id goes
    // straight to the final return null.
    if(localizedLayoutId > 0) {
      // A null view throws a NullPointerException here, because getTag is called on it without a
      // check.
      final Object tag = view.getTag();
      // If ExceptionUtils.fail returns instead of throwing, the else branch is skipped and the
      // method ends at the final return null.
      if(tag == null) {
        ExceptionUtils.fail("view must have a tag");
      } else {
        // The switch needs no default, because the lookup table holds only the constants 1 to 31
        // and each of them has a case. A number put into the table from outside with no case would
        // fall through to return null.
        switch(localizedLayoutId) {
          // Each case has the same shape: the tag must equal the exact string for that layout, and
          // only then is the binding built from the component and the view. For example, a view
          // from home_fragment tagged "layout/home_fragment_0" gets a HomeFragmentBindingImpl.
          case LAYOUT_HOMEACTIVITYEDITALLMENU: {
            // The constant string comes first in equals, so a non-String tag simply compares false
            // and never causes a cast or a null dereference.
            if("layout/home_activity_edit_allmenu_0".equals(tag)) {
              return new HomeActivityEditAllmenuBindingImpl(component, view);
            }
            // Reached when the view has a tag, but not the one expected for this layout, for
            // instance the tag of a different layout. The received tag is passed along for the
            // report, and the method then returns null.
            DataBindingErrors.reportInvalidTag("The tag for home_activity_edit_allmenu is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMEACTIVITYINSTITUTIONNUMBER: {
            if("layout/home_activity_institution_number_0".equals(tag)) {
              return new HomeActivityInstitutionNumberBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_activity_institution_number is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMEADAPTERHOTNEWS: {
            if("layout/home_adapter_hotnews_0".equals(tag)) {
              return new HomeAdapterHotnewsBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_adapter_hotnews is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMEADAPTERINFORMATIONFLOW: {
            if("layout/home_adapter_information_flow_0".equals(tag)) {
              return new HomeAdapterInformationFlowBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_adapter_information_flow is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMEADAPTERLAYOUTANPAN: {
            if("layout/home_adapter_layout_anpan_0".equals(tag)) {
              return new HomeAdapterLayoutAnpanBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_adapter_layout_anpan is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMEADAPTERLAYOUTGUESS: {
            if("layout/home_adapter_layout_guess_0".equals(tag)) {
              return new HomeAdapterLayoutGuessBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_adapter_layout_guess is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMEADAPTERLAYOUTNEWJYQITEM: {
            if("layout/home_adapter_layout_new_jyq_item_0".equals(tag)) {
              return new HomeAdapterLayoutNewJyqItemBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_adapter_layout_new_jyq_item is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMEADAPTERLAYOUTNEWSTOCKSJYQITEM: {
            if("layout/home_adapter_layout_newstocks_jyq_item_0".equals(tag)) {
              return new HomeAdapterLayoutNewstocksJyqItemBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_adapter_layout_newstocks_jyq_item is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMEADAPTERLOADINGVIEW: {
            if("layout/home_adapter_loading_view_0".equals(tag)) {
              return new HomeAdapterLoadingViewBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_adapter_loading_view is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMEADAPTERNEWSTOCKCENTER: {
            if("layout/home_adapter_newstock_center_0".equals(tag)) {
              return new HomeAdapterNewstockCenterBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_adapter_newstock_center is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMEADAPTERNEWSTOCKWEATHERGLASS: {
            if("layout/home_adapter_newstock_weatherglass_0".equals(tag)) {
              return new HomeAdapterNewstockWeatherglassBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_adapter_newstock_weatherglass is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMEADAPTERWEATHERGLASSIPOCARDITEM: {
            if("layout/home_adapter_weatherglass_ipo_card_item_0".equals(tag)) {
              return new HomeAdapterWeatherglassIpoCardItemBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_adapter_weatherglass_ipo_card_item is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMECARDTYPEENTERPRISEITEM: {
            if("layout/home_card_type_enterprise_item_0".equals(tag)) {
              return new HomeCardTypeEnterpriseItemBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_card_type_enterprise_item is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMECARDTYPEJYQITEM: {
            if("layout/home_card_type_jyq_item_0".equals(tag)) {
              return new HomeCardTypeJyqItemBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_card_type_jyq_item is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMECARDTYPEYANBAOACTIVITYITEM: {
            if("layout/home_card_type_yanbao_activity_item_0".equals(tag)) {
              return new HomeCardTypeYanbaoActivityItemBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_card_type_yanbao_activity_item is invalid. Received: ", tag);
            return null;
          }
          // Local number 16. The tag checked here is the same key that InnerLayoutIdLookup maps
          // back to R.layout.home_fragment, so getLayoutId and this case agree on the tag format.
          case LAYOUT_HOMEFRAGMENT: {
            if("layout/home_fragment_0".equals(tag)) {
              return new HomeFragmentBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_fragment is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMEFRAGMENTINSTITUTIONNUMBER: {
            if("layout/home_fragment_institution_number_0".equals(tag)) {
              return new HomeFragmentInstitutionNumberBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_fragment_institution_number is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMEFRAGMENTTOPLAYOUT: {
            if("layout/home_fragment_top_layout_0".equals(tag)) {
              return new HomeFragmentTopLayoutBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_fragment_top_layout is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMEHOTNEWSLAYOUT: {
            if("layout/home_hot_news_layout_0".equals(tag)) {
              return new HomeHotNewsLayoutBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_hot_news_layout is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMEINFOFLOWDYNAMICITEM: {
            if("layout/home_info_flow_dynamic_item_0".equals(tag)) {
              return new HomeInfoFlowDynamicItemBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_info_flow_dynamic_item is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMEINFOFLOWFOOTER: {
            if("layout/home_info_flow_footer_0".equals(tag)) {
              return new HomeInfoFlowFooterBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_info_flow_footer is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMEINFOFLOWHEADER: {
            if("layout/home_info_flow_header_0".equals(tag)) {
              return new HomeInfoFlowHeaderBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_info_flow_header is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMEINFOFLOWNEWSITEM: {
            if("layout/home_info_flow_news_item_0".equals(tag)) {
              return new HomeInfoFlowNewsItemBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_info_flow_news_item is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMEINFOFLOWVIDEOITEM: {
            if("layout/home_info_flow_video_item_0".equals(tag)) {
              return new HomeInfoFlowVideoItemBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_info_flow_video_item is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMEINSTITUTIONNOTFOLLOWITEM: {
            if("layout/home_institution_not_follow_item_0".equals(tag)) {
              return new HomeInstitutionNotFollowItemBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_institution_not_follow_item is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMEINSTITUTIONNUMBERSUGGESTTOPLISTITEM: {
            if("layout/home_institution_number_suggest_toplist_item_0".equals(tag)) {
              return new HomeInstitutionNumberSuggestToplistItemBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_institution_number_suggest_toplist_item is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMEINSTITUTIONNUMBERSUGGESTTOPLISTLAYOUT: {
            if("layout/home_institution_number_suggest_toplist_layout_0".equals(tag)) {
              return new HomeInstitutionNumberSuggestToplistLayoutBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_institution_number_suggest_toplist_layout is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMEINSTITUTIONVIEWHOLDERLAYOUT: {
            if("layout/home_institution_view_holder_layout_0".equals(tag)) {
              return new HomeInstitutionViewHolderLayoutBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_institution_view_holder_layout is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMEITEMMENUTITLEMYAPP: {
            if("layout/home_item_menu_title_myapp_0".equals(tag)) {
              return new HomeItemMenuTitleMyappBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_item_menu_title_myapp is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMELAYOUTBROKERAGETRADINGLIST: {
            if("layout/home_layout_brokerage_trading_list_0".equals(tag)) {
              return new HomeLayoutBrokerageTradingListBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_layout_brokerage_trading_list is invalid. Received: ", tag);
            return null;
          }
          case LAYOUT_HOMESUGGESTFRAGMENT: {
            if("layout/home_suggest_fragment_0".equals(tag)) {
              return new HomeSuggestFragmentBindingImpl(component, view);
            }
            DataBindingErrors.reportInvalidTag("The tag for home_suggest_fragment is invalid. Received: ", tag);
            return null;
          }
        }
      }
    }
    // Reached for ids not in the table, after the tag failure path, or when fail returns. The
    // caller gets no binding in each of these cases.
    return null;
  }

  /**
   * The multi-root overload looks at the tag of only the first view. For any input, every path
   * through it ends in a return of null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is touched, so there is no array index
    // error. A non-empty array whose first element is null still throws when getTag is called.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table lookup as in the single-view overload, where 0 again means the id is unknown
    // to this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read. The other elements of the array are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        ExceptionUtils.fail("view must have a tag");
      }
    }
    // No case here builds a binding, so even a known layout with a correct tag ends at this null.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to a layout resource id. It returns 0 both for a
   * null tag and for a tag this module does not know.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the map lookup. HashMap would accept a null key, but there is no
    // such entry, so this only makes the 0 result explicit.
    if (tag == null) {
      return 0;
    }
    // The keys are the same "layout/<name>_0" strings that getDataBinder compares against. For
    // example, "layout/home_hot_news_layout_0" gives R.layout.home_hot_news_layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null from the map, and that null is turned into 0 here. Unboxing the
    // result directly without this check would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. For example, 3 gives "isNight". Ids outside 0 to 6
   * give null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This reads the shared static table in InnerBrLookup. No copy is made and nothing is checked.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding five other mappers, each a freshly made instance. The
   * list lets lookups for layouts and variables that this module does not own reach the packages
   * that define them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the number of adds below, so the list does not need to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The base-adapters mapper of the data-binding library comes first. The other four mappers
    // come from other packages the module depends on.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.evdevan.comm.DataBinderMapperImpl());
    result.add(new com.velverio.market.DataBinderMapperImpl());
    result.add(new com.ixnelia.chart.DataBinderMapperImpl());
    return result;
  }

  /**
   * An abstract class that is never instantiated and only hosts one static table. Its initializer
   * runs the first time sKeys is touched, for example on the first call to convertBrIdToString.
   */
  public abstract static class InnerBrLookup {
    /**
     * Capacity 7 matches the seven ids 0 to 6 put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is "_all". The other names are stored under consecutive ids from 1, in alphabetical
      // order. A new variable must keep its id in step with the id used by the bindings that refer
      // to it.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "isEn");
      sKeys.put(3, "isNight");
      sKeys.put(4, "isSmall");
      sKeys.put(5, "m");
      sKeys.put(6, "theme");
    }
  }

  /**
   * A holder class like InnerBrLookup. Its map is built lazily, the first time getLayoutId reads
   * sKeys.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 31 equals the number of layouts. Because HashMap resizes at a 0.75
     * load factor, the map still grows once while the 31 entries are put.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each entry is the inverse of one tag check in getDataBinder, so the two must list
      // identical strings. A changed tag in one place but not the other makes getLayoutId and
      // getDataBinder disagree.
      sKeys.put("layout/home_activity_edit_allmenu_0", com.ixnelia.module_home.R.layout.home_activity_edit_allmenu);
      sKeys.put("layout/home_activity_institution_number_0", com.ixnelia.module_home.R.layout.home_activity_institution_number);
      sKeys.put("layout/home_adapter_hotnews_0", com.ixnelia.module_home.R.layout.home_adapter_hotnews);
      sKeys.put("layout/home_adapter_information_flow_0", com.ixnelia.module_home.R.layout.home_adapter_information_flow);
      sKeys.put("layout/home_adapter_layout_anpan_0", com.ixnelia.module_home.R.layout.home_adapter_layout_anpan);
      sKeys.put("layout/home_adapter_layout_guess_0", com.ixnelia.module_home.R.layout.home_adapter_layout_guess);
      sKeys.put("layout/home_adapter_layout_new_jyq_item_0", com.ixnelia.module_home.R.layout.home_adapter_layout_new_jyq_item);
      sKeys.put("layout/home_adapter_layout_newstocks_jyq_item_0", com.ixnelia.module_home.R.layout.home_adapter_layout_newstocks_jyq_item);
      sKeys.put("layout/home_adapter_loading_view_0", com.ixnelia.module_home.R.layout.home_adapter_loading_view);
      sKeys.put("layout/home_adapter_newstock_center_0", com.ixnelia.module_home.R.layout.home_adapter_newstock_center);
      sKeys.put("layout/home_adapter_newstock_weatherglass_0", com.ixnelia.module_home.R.layout.home_adapter_newstock_weatherglass);
      sKeys.put("layout/home_adapter_weatherglass_ipo_card_item_0", com.ixnelia.module_home.R.layout.home_adapter_weatherglass_ipo_card_item);
      sKeys.put("layout/home_card_type_enterprise_item_0", com.ixnelia.module_home.R.layout.home_card_type_enterprise_item);
      sKeys.put("layout/home_card_type_jyq_item_0", com.ixnelia.module_home.R.layout.home_card_type_jyq_item);
      sKeys.put("layout/home_card_type_yanbao_activity_item_0", com.ixnelia.module_home.R.layout.home_card_type_yanbao_activity_item);
      sKeys.put("layout/home_fragment_0", com.ixnelia.module_home.R.layout.home_fragment);
      sKeys.put("layout/home_fragment_institution_number_0", com.ixnelia.module_home.R.layout.home_fragment_institution_number);
      sKeys.put("layout/home_fragment_top_layout_0", com.ixnelia.module_home.R.layout.home_fragment_top_layout);
      sKeys.put("layout/home_hot_news_layout_0", com.ixnelia.module_home.R.layout.home_hot_news_layout);
      sKeys.put("layout/home_info_flow_dynamic_item_0", com.ixnelia.module_home.R.layout.home_info_flow_dynamic_item);
      sKeys.put("layout/home_info_flow_footer_0", com.ixnelia.module_home.R.layout.home_info_flow_footer);
      sKeys.put("layout/home_info_flow_header_0", com.ixnelia.module_home.R.layout.home_info_flow_header);
      sKeys.put("layout/home_info_flow_news_item_0", com.ixnelia.module_home.R.layout.home_info_flow_news_item);
      sKeys.put("layout/home_info_flow_video_item_0", com.ixnelia.module_home.R.layout.home_info_flow_video_item);
      sKeys.put("layout/home_institution_not_follow_item_0", com.ixnelia.module_home.R.layout.home_institution_not_follow_item);
      sKeys.put("layout/home_institution_number_suggest_toplist_item_0", com.ixnelia.module_home.R.layout.home_institution_number_suggest_toplist_item);
      sKeys.put("layout/home_institution_number_suggest_toplist_layout_0", com.ixnelia.module_home.R.layout.home_institution_number_suggest_toplist_layout);
      sKeys.put("layout/home_institution_view_holder_layout_0", com.ixnelia.module_home.R.layout.home_institution_view_holder_layout);
      sKeys.put("layout/home_item_menu_title_myapp_0", com.ixnelia.module_home.R.layout.home_item_menu_title_myapp);
      sKeys.put("layout/home_layout_brokerage_trading_list_0", com.ixnelia.module_home.R.layout.home_layout_brokerage_trading_list);
      sKeys.put("layout/home_suggest_fragment_0", com.ixnelia.module_home.R.layout.home_suggest_fragment);
    }
  }
}
