/*
 * Resolves the data binding layouts of this watchlist module. A layout resource id is first
 * narrowed through layoutIds to a local number from 1 to 15. getDataBinder then checks the root
 * view's tag against the expected "layout/<name>_0" string before it builds the matching binding
 * class. getLayoutId runs the other way, turning such a tag back into a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString names binding variable ids through InnerBrLookup.
 * layoutIds and both lookup tables are filled once in static initializers and are only read
 * afterwards, while collectDependencies hands back the mappers of other modules so their layouts
 * can be resolved too.
 */
package com.ixnelia.module_watchlist;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_watchlist.databinding.CryptoWatchlistFragmentBindingImpl;
import com.ixnelia.module_watchlist.databinding.CryptoWatchlistItemMoveLayoutBindingImpl;
import com.ixnelia.module_watchlist.databinding.CryptoWatchlistMoveHeaderTitleBindingImpl;
import com.ixnelia.module_watchlist.databinding.MystockAuthorityFooterViewBindingImpl;
import com.ixnelia.module_watchlist.databinding.MystockEditCryptoActivityBindingImpl;
import com.ixnelia.module_watchlist.databinding.MystockEditGroupActivityBindingImpl;
import com.ixnelia.module_watchlist.databinding.MystockHkRulesFooterViewBindingImpl;
import com.ixnelia.module_watchlist.databinding.MystockMoveHeaderTitleBindingImpl;
import com.ixnelia.module_watchlist.databinding.MystockNewFragmentListBindingImpl;
import com.ixnelia.module_watchlist.databinding.MystockNewItemHeaderBindingImpl;
import com.ixnelia.module_watchlist.databinding.MystockNewItemMoveLayoutBindingImpl;
import com.ixnelia.module_watchlist.databinding.MystockNewMoveHeaderTitleBindingImpl;
import com.ixnelia.module_watchlist.databinding.WatchlistMainFragmentBindingImpl;
import com.ixnelia.module_watchlist.databinding.WatchlistStockMainFragment2BindingImpl;
import com.ixnelia.module_watchlist.databinding.WatchlistStockMainFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ArgumentErrors;
import unnamed.ExceptionUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not a layout of this module". Adding a layout needs the next free
   * number here, an entry in layoutIds, a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_CRYPTOWATCHLISTFRAGMENT = 1;

  private static final int LAYOUT_CRYPTOWATCHLISTITEMMOVELAYOUT = 2;

  private static final int LAYOUT_CRYPTOWATCHLISTMOVEHEADERTITLE = 3;

  private static final int LAYOUT_MYSTOCKAUTHORITYFOOTERVIEW = 4;

  private static final int LAYOUT_MYSTOCKEDITCRYPTOACTIVITY = 5;

  private static final int LAYOUT_MYSTOCKEDITGROUPACTIVITY = 6;

  private static final int LAYOUT_MYSTOCKHKRULESFOOTERVIEW = 7;

  private static final int LAYOUT_MYSTOCKMOVEHEADERTITLE = 8;

  private static final int LAYOUT_MYSTOCKNEWFRAGMENTLIST = 9;

  private static final int LAYOUT_MYSTOCKNEWITEMHEADER = 10;

  private static final int LAYOUT_MYSTOCKNEWITEMMOVELAYOUT = 11;

  private static final int LAYOUT_MYSTOCKNEWMOVEHEADERTITLE = 12;

  private static final int LAYOUT_WATCHLISTMAINFRAGMENT = 13;

  private static final int LAYOUT_WATCHLISTSTOCKMAINFRAGMENT = 14;

  private static final int LAYOUT_WATCHLISTSTOCKMAINFRAGMENT2 = 15;

  /**
   * Maps R.layout resource ids to the local numbers above; it is sized for its fifteen entries and
   * is read by both getDataBinder overloads.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(15);

  static {
    // Runs once when the class loads; each R.layout key must be distinct, since a repeated key
    // would overwrite the earlier mapping in the SparseIntArray.
    layoutIds.put(R.layout.crypto_watchlist_fragment, LAYOUT_CRYPTOWATCHLISTFRAGMENT);
    layoutIds.put(R.layout.crypto_watchlist_item_move_layout, LAYOUT_CRYPTOWATCHLISTITEMMOVELAYOUT);
    layoutIds.put(R.layout.crypto_watchlist_move_header_title, LAYOUT_CRYPTOWATCHLISTMOVEHEADERTITLE);
    layoutIds.put(R.layout.mystock_authority_footer_view, LAYOUT_MYSTOCKAUTHORITYFOOTERVIEW);
    layoutIds.put(R.layout.mystock_edit_crypto_activity, LAYOUT_MYSTOCKEDITCRYPTOACTIVITY);
    layoutIds.put(R.layout.mystock_edit_group_activity, LAYOUT_MYSTOCKEDITGROUPACTIVITY);
    layoutIds.put(R.layout.mystock_hk_rules_footer_view, LAYOUT_MYSTOCKHKRULESFOOTERVIEW);
    layoutIds.put(R.layout.mystock_move_header_title, LAYOUT_MYSTOCKMOVEHEADERTITLE);
    layoutIds.put(R.layout.mystock_new_fragment_list, LAYOUT_MYSTOCKNEWFRAGMENTLIST);
    layoutIds.put(R.layout.mystock_new_item_header, LAYOUT_MYSTOCKNEWITEMHEADER);
    layoutIds.put(R.layout.mystock_new_item_move_layout, LAYOUT_MYSTOCKNEWITEMMOVELAYOUT);
    layoutIds.put(R.layout.mystock_new_move_header_title, LAYOUT_MYSTOCKNEWMOVEHEADERTITLE);
    layoutIds.put(R.layout.watchlist_main_fragment, LAYOUT_WATCHLISTMAINFRAGMENT);
    layoutIds.put(R.layout.watchlist_stock_main_fragment, LAYOUT_WATCHLISTSTOCKMAINFRAGMENT);
    layoutIds.put(R.layout.watchlist_stock_main_fragment2, LAYOUT_WATCHLISTSTOCKMAINFRAGMENT2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module gives 0 here, so the method skips straight to the final
    // return null. Example: R.layout.watchlist_main_fragment gives 13, which selects the
    // LAYOUT_WATCHLISTMAINFRAGMENT case.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must name the layout, and only the "_0" form of each name is accepted
      // by the cases below.
      final Object tag = view.getTag();
      if(tag == null) {
        // If ExceptionUtils.raise returns instead of throwing, the caller receives null rather
        // than a binding.
        ExceptionUtils.raise("view must have a tag");
        return null;
      }
      // Each case compares the tag with equals, so a tag of another type or a different string
      // never matches and is passed to ArgumentErrors.raise together with the message.
      switch(localizedLayoutId) {
        case  LAYOUT_CRYPTOWATCHLISTFRAGMENT: {
          // Example: with layoutId R.layout.crypto_watchlist_fragment the local number is 1, and
          // only a tag exactly equal to "layout/crypto_watchlist_fragment_0" builds a
          // CryptoWatchlistFragmentBindingImpl over this view.
          if ("layout/crypto_watchlist_fragment_0".equals(tag)) {
            return new CryptoWatchlistFragmentBindingImpl(component, view);
          }
          ArgumentErrors.raise("The tag for crypto_watchlist_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOWATCHLISTITEMMOVELAYOUT: {
          if ("layout/crypto_watchlist_item_move_layout_0".equals(tag)) {
            return new CryptoWatchlistItemMoveLayoutBindingImpl(component, view);
          }
          ArgumentErrors.raise("The tag for crypto_watchlist_item_move_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOWATCHLISTMOVEHEADERTITLE: {
          if ("layout/crypto_watchlist_move_header_title_0".equals(tag)) {
            return new CryptoWatchlistMoveHeaderTitleBindingImpl(component, view);
          }
          ArgumentErrors.raise("The tag for crypto_watchlist_move_header_title is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_MYSTOCKAUTHORITYFOOTERVIEW: {
          if ("layout/mystock_authority_footer_view_0".equals(tag)) {
            return new MystockAuthorityFooterViewBindingImpl(component, view);
          }
          ArgumentErrors.raise("The tag for mystock_authority_footer_view is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_MYSTOCKEDITCRYPTOACTIVITY: {
          if ("layout/mystock_edit_crypto_activity_0".equals(tag)) {
            return new MystockEditCryptoActivityBindingImpl(component, view);
          }
          ArgumentErrors.raise("The tag for mystock_edit_crypto_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_MYSTOCKEDITGROUPACTIVITY: {
          if ("layout/mystock_edit_group_activity_0".equals(tag)) {
            return new MystockEditGroupActivityBindingImpl(component, view);
          }
          ArgumentErrors.raise("The tag for mystock_edit_group_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_MYSTOCKHKRULESFOOTERVIEW: {
          if ("layout/mystock_hk_rules_footer_view_0".equals(tag)) {
            return new MystockHkRulesFooterViewBindingImpl(component, view);
          }
          ArgumentErrors.raise("The tag for mystock_hk_rules_footer_view is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_MYSTOCKMOVEHEADERTITLE: {
          if ("layout/mystock_move_header_title_0".equals(tag)) {
            return new MystockMoveHeaderTitleBindingImpl(component, view);
          }
          ArgumentErrors.raise("The tag for mystock_move_header_title is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_MYSTOCKNEWFRAGMENTLIST: {
          if ("layout/mystock_new_fragment_list_0".equals(tag)) {
            return new MystockNewFragmentListBindingImpl(component, view);
          }
          ArgumentErrors.raise("The tag for mystock_new_fragment_list is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_MYSTOCKNEWITEMHEADER: {
          if ("layout/mystock_new_item_header_0".equals(tag)) {
            return new MystockNewItemHeaderBindingImpl(component, view);
          }
          ArgumentErrors.raise("The tag for mystock_new_item_header is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_MYSTOCKNEWITEMMOVELAYOUT: {
          if ("layout/mystock_new_item_move_layout_0".equals(tag)) {
            return new MystockNewItemMoveLayoutBindingImpl(component, view);
          }
          ArgumentErrors.raise("The tag for mystock_new_item_move_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_MYSTOCKNEWMOVEHEADERTITLE: {
          if ("layout/mystock_new_move_header_title_0".equals(tag)) {
            return new MystockNewMoveHeaderTitleBindingImpl(component, view);
          }
          ArgumentErrors.raise("The tag for mystock_new_move_header_title is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_WATCHLISTMAINFRAGMENT: {
          if ("layout/watchlist_main_fragment_0".equals(tag)) {
            return new WatchlistMainFragmentBindingImpl(component, view);
          }
          ArgumentErrors.raise("The tag for watchlist_main_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_WATCHLISTSTOCKMAINFRAGMENT: {
          if ("layout/watchlist_stock_main_fragment_0".equals(tag)) {
            return new WatchlistStockMainFragmentBindingImpl(component, view);
          }
          ArgumentErrors.raise("The tag for watchlist_stock_main_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_WATCHLISTSTOCKMAINFRAGMENT2: {
          if ("layout/watchlist_stock_main_fragment2_0".equals(tag)) {
            return new WatchlistStockMainFragment2BindingImpl(component, view);
          }
          ArgumentErrors.raise("The tag for watchlist_stock_main_fragment2 is invalid. Received: ", tag);
          return null;
        }
      }
    }
    // Reached when layoutIds holds no entry for layoutId, because every case above returns on its
    // own.
    return null;
  }

  /**
   * Multi-root overload. None of this module's layouts is handled here, so every path returns
   * null; it only checks that the first view carries a tag when the layout id is known.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, so that index cannot go out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        ExceptionUtils.raise("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the table both give 0, the same "no layout" value that
    // layoutIds uses.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/watchlist_stock_main_fragment2_0" returns
    // R.layout.watchlist_stock_main_fragment2; the key must match exactly, "_0" suffix included.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 5; example: 3 gives "isNight".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of other modules, so that layouts this mapper returns null for can be looked
   * up there.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added, and each call creates new mapper
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.evdevan.comm.DataBinderMapperImpl());
    result.add(new com.velverio.market.DataBinderMapperImpl());
    result.add(new com.ixnelia.compose.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names the six binding variable ids for convertBrIdToString, from 0 for "_all" up to 5 for
   * "theme".
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "isEn");
      sKeys.put(3, "isNight");
      sKeys.put(4, "isSmall");
      sKeys.put(5, "theme");
    }
  }

  /**
   * Tag-to-resource table for getLayoutId. Its keys are the same fifteen tag strings the switch in
   * getDataBinder expects, so a layout added there needs its tag added here as well.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/crypto_watchlist_fragment_0", com.ixnelia.module_watchlist.R.layout.crypto_watchlist_fragment);
      sKeys.put("layout/crypto_watchlist_item_move_layout_0", com.ixnelia.module_watchlist.R.layout.crypto_watchlist_item_move_layout);
      sKeys.put("layout/crypto_watchlist_move_header_title_0", com.ixnelia.module_watchlist.R.layout.crypto_watchlist_move_header_title);
      sKeys.put("layout/mystock_authority_footer_view_0", com.ixnelia.module_watchlist.R.layout.mystock_authority_footer_view);
      sKeys.put("layout/mystock_edit_crypto_activity_0", com.ixnelia.module_watchlist.R.layout.mystock_edit_crypto_activity);
      sKeys.put("layout/mystock_edit_group_activity_0", com.ixnelia.module_watchlist.R.layout.mystock_edit_group_activity);
      sKeys.put("layout/mystock_hk_rules_footer_view_0", com.ixnelia.module_watchlist.R.layout.mystock_hk_rules_footer_view);
      sKeys.put("layout/mystock_move_header_title_0", com.ixnelia.module_watchlist.R.layout.mystock_move_header_title);
      sKeys.put("layout/mystock_new_fragment_list_0", com.ixnelia.module_watchlist.R.layout.mystock_new_fragment_list);
      sKeys.put("layout/mystock_new_item_header_0", com.ixnelia.module_watchlist.R.layout.mystock_new_item_header);
      sKeys.put("layout/mystock_new_item_move_layout_0", com.ixnelia.module_watchlist.R.layout.mystock_new_item_move_layout);
      sKeys.put("layout/mystock_new_move_header_title_0", com.ixnelia.module_watchlist.R.layout.mystock_new_move_header_title);
      sKeys.put("layout/watchlist_main_fragment_0", com.ixnelia.module_watchlist.R.layout.watchlist_main_fragment);
      sKeys.put("layout/watchlist_stock_main_fragment_0", com.ixnelia.module_watchlist.R.layout.watchlist_stock_main_fragment);
      sKeys.put("layout/watchlist_stock_main_fragment2_0", com.ixnelia.module_watchlist.R.layout.watchlist_stock_main_fragment2);
    }
  }
}
