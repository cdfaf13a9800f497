/*
 * Maps this module's Android layout resources to their data-binding classes, for the androidx data
 * binding library's DataBinderMapper lookup. A layout resource id is first turned into a small
 * local index through INTERNAL_LAYOUT_ID_LOOKUP, then a switch on that index checks the root
 * view's tag string and builds the matching binding. InnerLayoutIdLookup goes the other way, from
 * tag string to resource id, and InnerBrLookup turns binding-variable ids into their names.
 * collectDependencies hands back the mappers of other modules. All tables are filled once, in
 * static initializers, when their class loads.
 */
package com.ixnelia.module_search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_search.databinding.ActivityMainSearchActicity1BindingImpl;
import com.ixnelia.module_search.databinding.FragmentMainSearchBindingImpl;
import com.ixnelia.module_search.databinding.FragmentNewsSearchBindingImpl;
import com.ixnelia.module_search.databinding.FragmentSearchBindingImpl;
import com.ixnelia.module_search.databinding.FragmentSearchChannelItemBindingImpl;
import com.ixnelia.module_search.databinding.FragmentSearchHistoryBindingImpl;
import com.ixnelia.module_search.databinding.FragmentSearchNewsHistoryBindingImpl;
import com.ixnelia.module_search.databinding.FragmentSearchNewsItemBindingImpl;
import com.ixnelia.module_search.databinding.FragmentSearchShzpListBindingImpl;
import com.ixnelia.module_search.databinding.ItemSearchShzpListBindingImpl;
import com.ixnelia.module_search.databinding.SearchBillBoardFragmentBindingImpl;
import com.ixnelia.module_search.databinding.SearchHistoryItemBindingImpl;
import com.ixnelia.module_search.databinding.SearchHistoryItemFootBindingImpl;
import com.ixnelia.module_search.databinding.SearchHotFragmentBindingImpl;
import com.ixnelia.module_search.databinding.SearchHotFragmentItemBindingImpl;
import com.ixnelia.module_search.databinding.SearchHotNewsItemBindingImpl;
import com.ixnelia.module_search.databinding.SearchHotlistActivityBindingImpl;
import com.ixnelia.module_search.databinding.SearchHotlistFirstcolumItemBindingImpl;
import com.ixnelia.module_search.databinding.SearchHotlistFragmentBindingImpl;
import com.ixnelia.module_search.databinding.SearchHotlistFragmentOldBindingImpl;
import com.ixnelia.module_search.databinding.SearchHotlistMoveContenItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DataBindingErrors;
import unnamed.ExceptionUtils;

/**
 * Answers binding requests only for the twenty-one layouts listed below; any other layout id falls
 * through to null or 0, and lookups for layouts outside this module go through the mappers from
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run from 1 to 21 with no gaps or repeats; 0 is kept free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not ours". A new
   * layout needs a new distinct positive index here, a put in both lookup tables and a case in the
   * switch.
   */
  private static final int LAYOUT_ACTIVITYMAINSEARCHACTICITY1 = 1;

  private static final int LAYOUT_FRAGMENTMAINSEARCH = 2;

  private static final int LAYOUT_FRAGMENTNEWSSEARCH = 3;

  private static final int LAYOUT_FRAGMENTSEARCH = 4;

  private static final int LAYOUT_FRAGMENTSEARCHCHANNELITEM = 5;

  private static final int LAYOUT_FRAGMENTSEARCHHISTORY = 6;

  private static final int LAYOUT_FRAGMENTSEARCHNEWSHISTORY = 7;

  private static final int LAYOUT_FRAGMENTSEARCHNEWSITEM = 8;

  private static final int LAYOUT_FRAGMENTSEARCHSHZPLIST = 9;

  private static final int LAYOUT_ITEMSEARCHSHZPLIST = 10;

  private static final int LAYOUT_SEARCHBILLBOARDFRAGMENT = 11;

  private static final int LAYOUT_SEARCHHISTORYITEM = 12;

  private static final int LAYOUT_SEARCHHISTORYITEMFOOT = 13;

  private static final int LAYOUT_SEARCHHOTFRAGMENT = 14;

  private static final int LAYOUT_SEARCHHOTFRAGMENTITEM = 15;

  private static final int LAYOUT_SEARCHHOTNEWSITEM = 16;

  private static final int LAYOUT_SEARCHHOTLISTACTIVITY = 17;

  private static final int LAYOUT_SEARCHHOTLISTFIRSTCOLUMITEM = 18;

  private static final int LAYOUT_SEARCHHOTLISTFRAGMENT = 19;

  private static final int LAYOUT_SEARCHHOTLISTFRAGMENTOLD = 20;

  private static final int LAYOUT_SEARCHHOTLISTMOVECONTENITEM = 21;

  /**
   * Keyed by R.layout resource id, valued by the local index above; the initial capacity of 21
   * matches the number of puts, so filling it does not grow the arrays.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each put pairs one R.layout id with its own constant; putting the same resource id twice
    // would keep only the last value, silently hiding the earlier layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_search_acticity1, LAYOUT_ACTIVITYMAINSEARCHACTICITY1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_search, LAYOUT_FRAGMENTMAINSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_search, LAYOUT_FRAGMENTNEWSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_channel_item, LAYOUT_FRAGMENTSEARCHCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_history, LAYOUT_FRAGMENTSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_news_history, LAYOUT_FRAGMENTSEARCHNEWSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_news_item, LAYOUT_FRAGMENTSEARCHNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_shzp_list, LAYOUT_FRAGMENTSEARCHSHZPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_shzp_list, LAYOUT_ITEMSEARCHSHZPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_bill_board_fragment, LAYOUT_SEARCHBILLBOARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_history_item, LAYOUT_SEARCHHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_history_item_foot, LAYOUT_SEARCHHISTORYITEMFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_hot_fragment, LAYOUT_SEARCHHOTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_hot_fragment_item, LAYOUT_SEARCHHOTFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_hot_news_item, LAYOUT_SEARCHHOTNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_hotlist_activity, LAYOUT_SEARCHHOTLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_hotlist_firstcolum_item, LAYOUT_SEARCHHOTLISTFIRSTCOLUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_hotlist_fragment, LAYOUT_SEARCHHOTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_hotlist_fragment_old, LAYOUT_SEARCHHOTLISTFRAGMENTOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_hotlist_move_conten_item, LAYOUT_SEARCHHOTLISTMOVECONTENITEM);
  }

  /**
   * Builds the binding for a layout with a single root view, checking that the root's tag names
   * the same layout that layoutId does.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id not in the table this yields 0, for example a layout from another module, and the
    // method then skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout name and variant, so a view without a tag cannot be
      // matched to any binding class.
      final Object tag = view.getTag();
      if(tag == null) {
        // ExceptionUtils.fail is handed the message; if control comes back from it, null is
        // returned so no binding is built on an untagged view.
        ExceptionUtils.fail("view must have a tag");
        return null;
      }
      // Trace: layoutId R.layout.fragment_search gives index 4, which lands in
      // LAYOUT_FRAGMENTSEARCH, and the binding is built only when the tag equals
      // "layout/fragment_search_0".
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAINSEARCHACTICITY1: {
          // The tag must match exactly, including the "_0" suffix; equals is called on the
          // literal, so a tag of another type simply fails the test rather than throwing.
          if ("layout/activity_main_search_acticity1_0".equals(tag)) {
            return new ActivityMainSearchActicity1BindingImpl(component, view);
          }
          // On a mismatch the received tag is passed along with the layout name to
          // DataBindingErrors, and the method returns null rather than binding a view whose tag
          // names some other layout.
          DataBindingErrors.reportInvalidTag("The tag for activity_main_search_acticity1 is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTMAINSEARCH: {
          if ("layout/fragment_main_search_0".equals(tag)) {
            return new FragmentMainSearchBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for fragment_main_search is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTNEWSSEARCH: {
          if ("layout/fragment_news_search_0".equals(tag)) {
            return new FragmentNewsSearchBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for fragment_news_search is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for fragment_search is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTSEARCHCHANNELITEM: {
          if ("layout/fragment_search_channel_item_0".equals(tag)) {
            return new FragmentSearchChannelItemBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for fragment_search_channel_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTSEARCHHISTORY: {
          if ("layout/fragment_search_history_0".equals(tag)) {
            return new FragmentSearchHistoryBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for fragment_search_history is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTSEARCHNEWSHISTORY: {
          if ("layout/fragment_search_news_history_0".equals(tag)) {
            return new FragmentSearchNewsHistoryBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for fragment_search_news_history is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTSEARCHNEWSITEM: {
          if ("layout/fragment_search_news_item_0".equals(tag)) {
            return new FragmentSearchNewsItemBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for fragment_search_news_item is invalid. Received: ", tag);
          return null;
        }
        // Same pattern as each case: one literal tag, one binding class, one error message naming
        // the layout.
        case  LAYOUT_FRAGMENTSEARCHSHZPLIST: {
          if ("layout/fragment_search_shzp_list_0".equals(tag)) {
            return new FragmentSearchShzpListBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for fragment_search_shzp_list is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMSEARCHSHZPLIST: {
          if ("layout/item_search_shzp_list_0".equals(tag)) {
            return new ItemSearchShzpListBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for item_search_shzp_list is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_SEARCHBILLBOARDFRAGMENT: {
          if ("layout/search_bill_board_fragment_0".equals(tag)) {
            return new SearchBillBoardFragmentBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for search_bill_board_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_SEARCHHISTORYITEM: {
          if ("layout/search_history_item_0".equals(tag)) {
            return new SearchHistoryItemBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for search_history_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_SEARCHHISTORYITEMFOOT: {
          if ("layout/search_history_item_foot_0".equals(tag)) {
            return new SearchHistoryItemFootBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for search_history_item_foot is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_SEARCHHOTFRAGMENT: {
          if ("layout/search_hot_fragment_0".equals(tag)) {
            return new SearchHotFragmentBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for search_hot_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_SEARCHHOTFRAGMENTITEM: {
          if ("layout/search_hot_fragment_item_0".equals(tag)) {
            return new SearchHotFragmentItemBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for search_hot_fragment_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_SEARCHHOTNEWSITEM: {
          if ("layout/search_hot_news_item_0".equals(tag)) {
            return new SearchHotNewsItemBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for search_hot_news_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_SEARCHHOTLISTACTIVITY: {
          if ("layout/search_hotlist_activity_0".equals(tag)) {
            return new SearchHotlistActivityBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for search_hotlist_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_SEARCHHOTLISTFIRSTCOLUMITEM: {
          if ("layout/search_hotlist_firstcolum_item_0".equals(tag)) {
            return new SearchHotlistFirstcolumItemBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for search_hotlist_firstcolum_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_SEARCHHOTLISTFRAGMENT: {
          if ("layout/search_hotlist_fragment_0".equals(tag)) {
            return new SearchHotlistFragmentBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for search_hotlist_fragment is invalid. Received: ", tag);
          return null;
        }
        // This layout has its own index, tag and binding class, separate from
        // search_hotlist_fragment above it.
        case  LAYOUT_SEARCHHOTLISTFRAGMENTOLD: {
          if ("layout/search_hotlist_fragment_old_0".equals(tag)) {
            return new SearchHotlistFragmentOldBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for search_hotlist_fragment_old is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_SEARCHHOTLISTMOVECONTENITEM: {
          if ("layout/search_hotlist_move_conten_item_0".equals(tag)) {
            return new SearchHotlistMoveContenItemBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for search_hotlist_move_conten_item is invalid. Received: ", tag);
          return null;
        }
        // Unreachable for the indexes put in the table, since each has its own case; kept so an
        // index without a case ends in null.
        default:
          break;
      }
    }
    // Reached when the layout id is not in this module's table or when the switch finds no case.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views; views[0] is taken as the one that
   * carries the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id-to-index lookup as the single-view method; 0 again means the layout is not handled
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        ExceptionUtils.fail("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag back into its R.layout id; both a null tag and an unknown tag give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/search_hot_fragment_0" yields R.layout.search_hot_fragment, while
    // "layout/search_hot_fragment_1" is absent and gives 0; the null check is needed because
    // unboxing a missing Integer would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name; ids outside 0 to 5 are absent and return null, for
   * example 3 gives "isNight" and 9 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with new instances on every call, holding five mappers from the androidx
   * base adapters, com.drake.brv and three other packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.evdevan.comm.DataBinderMapperImpl());
    result.add(new com.velverio.market.DataBinderMapperImpl());
    result.add(new com.ixnelia.compose.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds only a static table; being abstract, it is never instantiated and is read through its
   * sKeys field.
   */
  public abstract static class InnerBrLookup {
    /**
     * Six entries indexed 0 to 5, in the order of the puts below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is bound to "_all" and the remaining ids follow alphabetical order of the names, so
      // convertBrIdToString depends on these exact pairings.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "isEn");
      sKeys.put(3, "isNight");
      sKeys.put(4, "isSmall");
      sKeys.put(5, "theme");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, but keyed by tag string and valued by resource id rather
   * than local index; read by getLayoutId.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * Capacity 21, one slot per layout; each key here must be the same string that the matching
     * switch case compares against, or getLayoutId and getDataBinder will disagree about a layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Every key follows the form "layout/" plus the layout name plus "_0", and the value is that
      // layout's R.layout id.
      sKeys.put("layout/activity_main_search_acticity1_0", R.layout.activity_main_search_acticity1);
      sKeys.put("layout/fragment_main_search_0", R.layout.fragment_main_search);
      sKeys.put("layout/fragment_news_search_0", R.layout.fragment_news_search);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_channel_item_0", R.layout.fragment_search_channel_item);
      sKeys.put("layout/fragment_search_history_0", R.layout.fragment_search_history);
      sKeys.put("layout/fragment_search_news_history_0", R.layout.fragment_search_news_history);
      sKeys.put("layout/fragment_search_news_item_0", R.layout.fragment_search_news_item);
      sKeys.put("layout/fragment_search_shzp_list_0", R.layout.fragment_search_shzp_list);
      sKeys.put("layout/item_search_shzp_list_0", R.layout.item_search_shzp_list);
      sKeys.put("layout/search_bill_board_fragment_0", R.layout.search_bill_board_fragment);
      sKeys.put("layout/search_history_item_0", R.layout.search_history_item);
      sKeys.put("layout/search_history_item_foot_0", R.layout.search_history_item_foot);
      sKeys.put("layout/search_hot_fragment_0", R.layout.search_hot_fragment);
      sKeys.put("layout/search_hot_fragment_item_0", R.layout.search_hot_fragment_item);
      sKeys.put("layout/search_hot_news_item_0", R.layout.search_hot_news_item);
      sKeys.put("layout/search_hotlist_activity_0", R.layout.search_hotlist_activity);
      sKeys.put("layout/search_hotlist_firstcolum_item_0", R.layout.search_hotlist_firstcolum_item);
      sKeys.put("layout/search_hotlist_fragment_0", R.layout.search_hotlist_fragment);
      sKeys.put("layout/search_hotlist_fragment_old_0", R.layout.search_hotlist_fragment_old);
      sKeys.put("layout/search_hotlist_move_conten_item_0", R.layout.search_hotlist_move_conten_item);
    }
  }
}
