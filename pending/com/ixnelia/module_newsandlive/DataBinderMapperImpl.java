/*
 * Maps this module's layout resources to their generated data binding classes and answers the
 * reverse lookups the data binding runtime asks for. getDataBinder narrows a layout resource id to
 * a small local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the exact "layout/<name>_0" string for that index and constructs the matching binding
 * class. getLayoutId goes from such a tag string back to a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a numeric binding variable id into its name
 * through InnerBrLookup. The three tables are filled in static initializers, and this class only
 * reads them afterwards.
 */
package com.ixnelia.module_newsandlive;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newsandlive.databinding.DepthEmptyLayoutBindingImpl;
import com.ixnelia.module_newsandlive.databinding.DepthJxztActivityBindingImpl;
import com.ixnelia.module_newsandlive.databinding.DepthJxztActivityItemBindingImpl;
import com.ixnelia.module_newsandlive.databinding.DepthListFragmentBindingImpl;
import com.ixnelia.module_newsandlive.databinding.DepthListFragmentItemBindingImpl;
import com.ixnelia.module_newsandlive.databinding.DepthMyNewsFragmentBindingImpl;
import com.ixnelia.module_newsandlive.databinding.DepthMyNewsFragmentItemBindingImpl;
import com.ixnelia.module_newsandlive.databinding.DepthThemeActivityBindingImpl;
import com.ixnelia.module_newsandlive.databinding.DepthTopListItemBindingImpl;
import com.ixnelia.module_newsandlive.databinding.DepthWdgzActivityBindingImpl;
import com.ixnelia.module_newsandlive.databinding.DepthWdgzActivityItemBindingImpl;
import com.ixnelia.module_newsandlive.databinding.NewsDepthFragmentBindingImpl;
import com.ixnelia.module_newsandlive.databinding.NewsListOptionalItemBindingImpl;
import com.ixnelia.module_newsandlive.databinding.NewsListTelegraphItemBindingImpl;
import com.ixnelia.module_newsandlive.databinding.NewsLiveBannerLayoutBindingImpl;
import com.ixnelia.module_newsandlive.databinding.NewsLiveFragmentBindingImpl;
import com.ixnelia.module_newsandlive.databinding.NewsLiveHighlightsItemBindingImpl;
import com.ixnelia.module_newsandlive.databinding.NewsLiveHotItemBindingImpl;
import com.ixnelia.module_newsandlive.databinding.NewsMainFragmentBindingImpl;
import com.ixnelia.module_newsandlive.databinding.NewsRecommendListHeadLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DataBindingErrors;
import unnamed.ExceptionUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout indices run from 1 to 20 with no gaps. None is 0 because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder uses that 0 to mean the layout is not one of
   * this module's. A new layout needs the next free number, an entry in INTERNAL_LAYOUT_ID_LOOKUP,
   * a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_DEPTHEMPTYLAYOUT = 1;

  private static final int LAYOUT_DEPTHJXZTACTIVITY = 2;

  private static final int LAYOUT_DEPTHJXZTACTIVITYITEM = 3;

  private static final int LAYOUT_DEPTHLISTFRAGMENT = 4;

  private static final int LAYOUT_DEPTHLISTFRAGMENTITEM = 5;

  private static final int LAYOUT_DEPTHMYNEWSFRAGMENT = 6;

  private static final int LAYOUT_DEPTHMYNEWSFRAGMENTITEM = 7;

  private static final int LAYOUT_DEPTHTHEMEACTIVITY = 8;

  private static final int LAYOUT_DEPTHTOPLISTITEM = 9;

  private static final int LAYOUT_DEPTHWDGZACTIVITY = 10;

  private static final int LAYOUT_DEPTHWDGZACTIVITYITEM = 11;

  private static final int LAYOUT_NEWSDEPTHFRAGMENT = 12;

  private static final int LAYOUT_NEWSLISTOPTIONALITEM = 13;

  private static final int LAYOUT_NEWSLISTTELEGRAPHITEM = 14;

  private static final int LAYOUT_NEWSLIVEBANNERLAYOUT = 15;

  private static final int LAYOUT_NEWSLIVEFRAGMENT = 16;

  private static final int LAYOUT_NEWSLIVEHIGHLIGHTSITEM = 17;

  private static final int LAYOUT_NEWSLIVEHOTITEM = 18;

  private static final int LAYOUT_NEWSMAINFRAGMENT = 19;

  /**
   * Highest index; it equals the initial capacity of 20 given to both the resource-id table and
   * the tag table.
   */
  private static final int LAYOUT_NEWSRECOMMENDLISTHEADLAYOUT = 20;

  // Maps layout resource ids to this module's local layout indices.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // One entry per local index, keyed by the generated resource id. If a resource id were put
    // twice, only its last index would be kept, and a layout left out here can never reach its
    // switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.depth_empty_layout, LAYOUT_DEPTHEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.depth_jxzt_activity, LAYOUT_DEPTHJXZTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.depth_jxzt_activity_item, LAYOUT_DEPTHJXZTACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.depth_list_fragment, LAYOUT_DEPTHLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.depth_list_fragment_item, LAYOUT_DEPTHLISTFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.depth_my_news_fragment, LAYOUT_DEPTHMYNEWSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.depth_my_news_fragment_item, LAYOUT_DEPTHMYNEWSFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.depth_theme_activity, LAYOUT_DEPTHTHEMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.depth_top_list_item, LAYOUT_DEPTHTOPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.depth_wdgz_activity, LAYOUT_DEPTHWDGZACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.depth_wdgz_activity_item, LAYOUT_DEPTHWDGZACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_depth_fragment, LAYOUT_NEWSDEPTHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_optional_item, LAYOUT_NEWSLISTOPTIONALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_telegraph_item, LAYOUT_NEWSLISTTELEGRAPHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_live_banner_layout, LAYOUT_NEWSLIVEBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_live_fragment, LAYOUT_NEWSLIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_live_highlights_item, LAYOUT_NEWSLIVEHIGHLIGHTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_live_hot_item, LAYOUT_NEWSLIVEHOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_main_fragment, LAYOUT_NEWSMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_recommend_list_head_layout, LAYOUT_NEWSRECOMMENDLISTHEADLAYOUT);
  }

  /**
   * Creates the binding for a single-root layout. The resource id is first narrowed to a local
   * index. The root view's tag must then equal the exact tag string for that layout before the
   * binding class is constructed with the given component and view. Returns null when the layout
   * is not one of this module's. After a missing or mismatched tag is reported, the code also
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the resource id is not in the table, so no tag is read and the method falls
    // through to the final null.
    if(localizedLayoutId > 0) {
      // The root view's tag is the only link checked between the view hierarchy and the layout id
      // passed in.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view without a tag cannot be matched to a layout, so the problem goes to
        // ExceptionUtils.raise and no binding is built.
        ExceptionUtils.raise("view must have a tag");
        return null;
      }
      // Every case follows one pattern: compare the tag with one exact string, then either
      // construct one binding class or report the tag as invalid.
      switch(localizedLayoutId) {
        case  LAYOUT_DEPTHEMPTYLAYOUT: {
          // For example, R.layout.depth_empty_layout maps to index 1 and lands here. A root tagged
          // "layout/depth_empty_layout_0" then yields a DepthEmptyLayoutBindingImpl. equals is
          // called on the literal, so a tag that is not a String simply fails to match.
          if ("layout/depth_empty_layout_0".equals(tag)) {
            return new DepthEmptyLayoutBindingImpl(component, view);
          }
          // The received tag is passed along with the message, so the report shows what the view
          // actually carried; no binding is created for a mismatched tag.
          DataBindingErrors.reportInvalidTag("The tag for depth_empty_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DEPTHJXZTACTIVITY: {
          if ("layout/depth_jxzt_activity_0".equals(tag)) {
            return new DepthJxztActivityBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for depth_jxzt_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DEPTHJXZTACTIVITYITEM: {
          if ("layout/depth_jxzt_activity_item_0".equals(tag)) {
            return new DepthJxztActivityItemBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for depth_jxzt_activity_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DEPTHLISTFRAGMENT: {
          if ("layout/depth_list_fragment_0".equals(tag)) {
            return new DepthListFragmentBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for depth_list_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DEPTHLISTFRAGMENTITEM: {
          if ("layout/depth_list_fragment_item_0".equals(tag)) {
            return new DepthListFragmentItemBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for depth_list_fragment_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DEPTHMYNEWSFRAGMENT: {
          if ("layout/depth_my_news_fragment_0".equals(tag)) {
            return new DepthMyNewsFragmentBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for depth_my_news_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DEPTHMYNEWSFRAGMENTITEM: {
          if ("layout/depth_my_news_fragment_item_0".equals(tag)) {
            return new DepthMyNewsFragmentItemBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for depth_my_news_fragment_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DEPTHTHEMEACTIVITY: {
          if ("layout/depth_theme_activity_0".equals(tag)) {
            return new DepthThemeActivityBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for depth_theme_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DEPTHTOPLISTITEM: {
          if ("layout/depth_top_list_item_0".equals(tag)) {
            return new DepthTopListItemBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for depth_top_list_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DEPTHWDGZACTIVITY: {
          if ("layout/depth_wdgz_activity_0".equals(tag)) {
            return new DepthWdgzActivityBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for depth_wdgz_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DEPTHWDGZACTIVITYITEM: {
          if ("layout/depth_wdgz_activity_item_0".equals(tag)) {
            return new DepthWdgzActivityItemBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for depth_wdgz_activity_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_NEWSDEPTHFRAGMENT: {
          if ("layout/news_depth_fragment_0".equals(tag)) {
            return new NewsDepthFragmentBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for news_depth_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_NEWSLISTOPTIONALITEM: {
          if ("layout/news_list_optional_item_0".equals(tag)) {
            return new NewsListOptionalItemBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for news_list_optional_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_NEWSLISTTELEGRAPHITEM: {
          if ("layout/news_list_telegraph_item_0".equals(tag)) {
            return new NewsListTelegraphItemBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for news_list_telegraph_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_NEWSLIVEBANNERLAYOUT: {
          if ("layout/news_live_banner_layout_0".equals(tag)) {
            return new NewsLiveBannerLayoutBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for news_live_banner_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_NEWSLIVEFRAGMENT: {
          // Trace: R.layout.news_live_fragment is stored under index 16. A view tagged
          // "layout/news_live_fragment_0" becomes a NewsLiveFragmentBindingImpl, while the same
          // view tagged "layout/news_main_fragment_0" is reported below and gets null.
          if ("layout/news_live_fragment_0".equals(tag)) {
            return new NewsLiveFragmentBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for news_live_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_NEWSLIVEHIGHLIGHTSITEM: {
          if ("layout/news_live_highlights_item_0".equals(tag)) {
            return new NewsLiveHighlightsItemBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for news_live_highlights_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_NEWSLIVEHOTITEM: {
          if ("layout/news_live_hot_item_0".equals(tag)) {
            return new NewsLiveHotItemBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for news_live_hot_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_NEWSMAINFRAGMENT: {
          if ("layout/news_main_fragment_0".equals(tag)) {
            return new NewsMainFragmentBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for news_main_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_NEWSRECOMMENDLISTHEADLAYOUT: {
          if ("layout/news_recommend_list_head_layout_0".equals(tag)) {
            return new NewsRecommendListHeadLayoutBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for news_recommend_list_head_layout is invalid. Received: ", tag);
          return null;
        }
        // Every index from 1 to 20 has its own case, so this branch is taken only if an index is
        // added to the table without a matching case.
        default:
          break;
      }
    }
    // Reached for layouts not listed in INTERNAL_LAYOUT_ID_LOOKUP and for any index without a
    // case.
    return null;
  }

  /**
   * Variant for layouts whose root inflates into several views. A null or empty array returns null
   * at once. Otherwise only the first view's tag is checked, and only for layouts this module
   * lists. No branch here constructs a binding, so every path ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the emptiness check above keeps this index in range.
      final Object tag = views[0].getTag();
      if(tag == null) {
        ExceptionUtils.raise("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its layout resource id. Null and unknown tags both
   * give 0. For example, "layout/depth_theme_activity_0" gives R.layout.depth_theme_activity,
   * while "layout/depth_theme_activity_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key; the next line turns that into 0 rather than
    // unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name using InnerBrLookup. Ids 0 to 9 are known; for
   * example, 4 gives "isNight". Any other id gives null, because SparseArray.get returns null for
   * a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding a fresh mapper from each of four other modules. The
   * data binding runtime combines these with this mapper, so layouts and variable ids that this
   * class answers with null or 0 can be looked up there.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.evdevan.comm.DataBinderMapperImpl());
    result.add(new com.velverio.market.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable id to variable name, read by convertBrIdToString. It is abstract
   * and holds only static members, so it serves as a holder and cannot be instantiated directly.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is "_all"; the names for ids 1 to 9 follow in alphabetical order, ten entries in all,
      // matching the initial capacity.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "depth");
      sKeys.put(3, "isEn");
      sKeys.put(4, "isNight");
      sKeys.put(5, "isSmall");
      sKeys.put(6, "live");
      sKeys.put(7, "main");
      sKeys.put(8, "teleItem");
      sKeys.put(9, "theme");
    }
  }

  /**
   * Table from root tag string to layout resource id, read by getLayoutId. Its keys are the same
   * strings getDataBinder compares tags against, so the two must be changed together when a layout
   * is added or renamed.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same literal the matching
      // getDataBinder case compares against.
      sKeys.put("layout/depth_empty_layout_0", com.ixnelia.module_newsandlive.R.layout.depth_empty_layout);
      sKeys.put("layout/depth_jxzt_activity_0", com.ixnelia.module_newsandlive.R.layout.depth_jxzt_activity);
      sKeys.put("layout/depth_jxzt_activity_item_0", com.ixnelia.module_newsandlive.R.layout.depth_jxzt_activity_item);
      sKeys.put("layout/depth_list_fragment_0", com.ixnelia.module_newsandlive.R.layout.depth_list_fragment);
      sKeys.put("layout/depth_list_fragment_item_0", com.ixnelia.module_newsandlive.R.layout.depth_list_fragment_item);
      sKeys.put("layout/depth_my_news_fragment_0", com.ixnelia.module_newsandlive.R.layout.depth_my_news_fragment);
      sKeys.put("layout/depth_my_news_fragment_item_0", com.ixnelia.module_newsandlive.R.layout.depth_my_news_fragment_item);
      sKeys.put("layout/depth_theme_activity_0", com.ixnelia.module_newsandlive.R.layout.depth_theme_activity);
      sKeys.put("layout/depth_top_list_item_0", com.ixnelia.module_newsandlive.R.layout.depth_top_list_item);
      sKeys.put("layout/depth_wdgz_activity_0", com.ixnelia.module_newsandlive.R.layout.depth_wdgz_activity);
      sKeys.put("layout/depth_wdgz_activity_item_0", com.ixnelia.module_newsandlive.R.layout.depth_wdgz_activity_item);
      sKeys.put("layout/news_depth_fragment_0", com.ixnelia.module_newsandlive.R.layout.news_depth_fragment);
      sKeys.put("layout/news_list_optional_item_0", com.ixnelia.module_newsandlive.R.layout.news_list_optional_item);
      sKeys.put("layout/news_list_telegraph_item_0", com.ixnelia.module_newsandlive.R.layout.news_list_telegraph_item);
      sKeys.put("layout/news_live_banner_layout_0", com.ixnelia.module_newsandlive.R.layout.news_live_banner_layout);
      sKeys.put("layout/news_live_fragment_0", com.ixnelia.module_newsandlive.R.layout.news_live_fragment);
      sKeys.put("layout/news_live_highlights_item_0", com.ixnelia.module_newsandlive.R.layout.news_live_highlights_item);
      sKeys.put("layout/news_live_hot_item_0", com.ixnelia.module_newsandlive.R.layout.news_live_hot_item);
      sKeys.put("layout/news_main_fragment_0", com.ixnelia.module_newsandlive.R.layout.news_main_fragment);
      sKeys.put("layout/news_recommend_list_head_layout_0", com.ixnelia.module_newsandlive.R.layout.news_recommend_list_head_layout);
    }
  }
}
