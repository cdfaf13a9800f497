/*
 * Resolves data binding objects for this module's layouts through three lookup tables and one
 * switch. INTERNAL_LAYOUT_ID_LOOKUP turns a resource layout id into a small internal index.
 * getDataBinder switches on that index, checks the root view's tag against the one expected string
 * for that layout, and constructs the matching binding class. getLayoutId goes the other way, from
 * a tag string to a resource id, through InnerLayoutIdLookup, and convertBrIdToString maps a small
 * integer id to a property name through InnerBrLookup. The tables are filled in static blocks and
 * only read afterwards in the shown code, so adding a layout means editing the constants, both
 * maps and the switch together.
 */
package com.fennoto.module.tradeassets;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeassets.databinding.BtradeFragmentAccountAssetsBindingImpl;
import com.fennoto.module.tradeassets.databinding.BtradeFragmentMultiMarketVpBindingImpl;
import com.fennoto.module.tradeassets.databinding.BtradeFragmentStockHolding1BindingImpl;
import com.fennoto.module.tradeassets.databinding.BtradeFragmentStockHoldingBindingImpl;
import com.fennoto.module.tradeassets.databinding.BtradeFragmentStockHoldingHorizonItemBindingImpl;
import com.fennoto.module.tradeassets.databinding.TradeAssetActivityMktAccountInfoBindingImpl;
import com.fennoto.module.tradeassets.databinding.TradeAssetsAccountFundsBindingImpl;
import com.fennoto.module.tradeassets.databinding.TradeAssetsAccountFundsItemBindingImpl;
import com.fennoto.module.tradeassets.databinding.TradeAssetsActivityStockHoldingSettingBindingImpl;
import com.fennoto.module.tradeassets.databinding.TradeAssetsActivityStockHoldingSettingItemBindingImpl;
import com.fennoto.module.tradeassets.databinding.TradeAssetsBalanceDetailDialogBindingImpl;
import com.fennoto.module.tradeassets.databinding.TradeAssetsBalanceDetailItemBindingImpl;
import com.fennoto.module.tradeassets.databinding.TradeAssetsFragmentAssetsOverviewBindingImpl;
import com.fennoto.module.tradeassets.databinding.TradeAssetsFragmentBaseMultimarketBindingImpl;
import com.fennoto.module.tradeassets.databinding.TradeAssetsMarketAccountItemBindingImpl;
import com.fennoto.module.tradeassets.databinding.TradeAssetsShareStockItemBindingImpl;
import com.fennoto.module.tradeassets.databinding.TradeAssetsStockHoldingHeadFragment1BindingImpl;
import com.fennoto.module.tradeassets.databinding.TradeAssetsStockHoldingHeadFragmentBindingImpl;
import com.fennoto.module.tradeassets.databinding.TradeAssetsStockHoldingListHeadItemBindingImpl;
import com.fennoto.module.tradeassets.databinding.TradeAssetsStockHoldingListItemBindingImpl;
import com.fennoto.module.tradeassets.databinding.TradeAssetsStockHoldingListItemFragment1BindingImpl;
import com.fennoto.module.tradeassets.databinding.TradeAssetsStockHoldingListItemFragmentBindingImpl;
import com.fennoto.module.tradeassets.databinding.TradecommShareTypeProfitandlossBindingImpl;
import com.fennoto.module.tradeassets.databinding.TradecommShareTypeStocklistBindingImpl;
import com.fennoto.module.tradeassets.databinding.TradecommStockShareActivityBindingImpl;
import com.fennoto.module.tradeassets.databinding.TradecommXjbShareActivityBindingImpl;
import com.fennoto.module.tradeassets.databinding.TradecommXjbShareTypeProfitBindingImpl;
import com.fennoto.module.tradeassets.databinding.TradecommXjbShareTypeProfitandlossBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each lookup method answers only for the 28 layouts and 33 property ids in its own tables,
 * returning null or 0 for anything else. The exceptions are the ones thrown when a mapped layout's
 * view carries a missing or wrong tag; collectDependencies simply lists other mappers and does no
 * lookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key. getDataBinder
   * relies on this to tell an unknown layout id (0) from a known one (1 to 28), so no constant
   * here may ever be 0.
   */
  private static final int LAYOUT_BTRADEFRAGMENTACCOUNTASSETS = 1;

  private static final int LAYOUT_BTRADEFRAGMENTMULTIMARKETVP = 2;

  private static final int LAYOUT_BTRADEFRAGMENTSTOCKHOLDING = 3;

  /**
   * The 1-suffixed layouts get their own index, tag and binding class, so they never share a case
   * with the layout of the same name without the suffix.
   */
  private static final int LAYOUT_BTRADEFRAGMENTSTOCKHOLDING1 = 4;

  private static final int LAYOUT_BTRADEFRAGMENTSTOCKHOLDINGHORIZONITEM = 5;

  private static final int LAYOUT_TRADEASSETACTIVITYMKTACCOUNTINFO = 6;

  private static final int LAYOUT_TRADEASSETSACCOUNTFUNDS = 7;

  private static final int LAYOUT_TRADEASSETSACCOUNTFUNDSITEM = 8;

  private static final int LAYOUT_TRADEASSETSACTIVITYSTOCKHOLDINGSETTING = 9;

  private static final int LAYOUT_TRADEASSETSACTIVITYSTOCKHOLDINGSETTINGITEM = 10;

  private static final int LAYOUT_TRADEASSETSBALANCEDETAILDIALOG = 11;

  private static final int LAYOUT_TRADEASSETSBALANCEDETAILITEM = 12;

  private static final int LAYOUT_TRADEASSETSFRAGMENTASSETSOVERVIEW = 13;

  private static final int LAYOUT_TRADEASSETSFRAGMENTBASEMULTIMARKET = 14;

  private static final int LAYOUT_TRADEASSETSMARKETACCOUNTITEM = 15;

  private static final int LAYOUT_TRADEASSETSSHARESTOCKITEM = 16;

  private static final int LAYOUT_TRADEASSETSSTOCKHOLDINGHEADFRAGMENT = 17;

  private static final int LAYOUT_TRADEASSETSSTOCKHOLDINGHEADFRAGMENT1 = 18;

  private static final int LAYOUT_TRADEASSETSSTOCKHOLDINGLISTHEADITEM = 19;

  private static final int LAYOUT_TRADEASSETSSTOCKHOLDINGLISTITEM = 20;

  private static final int LAYOUT_TRADEASSETSSTOCKHOLDINGLISTITEMFRAGMENT = 21;

  private static final int LAYOUT_TRADEASSETSSTOCKHOLDINGLISTITEMFRAGMENT1 = 22;

  private static final int LAYOUT_TRADECOMMSHARETYPEPROFITANDLOSS = 23;

  private static final int LAYOUT_TRADECOMMSHARETYPESTOCKLIST = 24;

  private static final int LAYOUT_TRADECOMMSTOCKSHAREACTIVITY = 25;

  private static final int LAYOUT_TRADECOMMXJBSHAREACTIVITY = 26;

  private static final int LAYOUT_TRADECOMMXJBSHARETYPEPROFIT = 27;

  /**
   * 28 is the highest index and equals the number of puts into INTERNAL_LAYOUT_ID_LOOKUP. Every
   * value from 1 to 28 needs a case in getDataBinder, or a mapped layout silently yields null.
   */
  private static final int LAYOUT_TRADECOMMXJBSHARETYPEPROFITANDLOSS = 28;

  /**
   * Keyed by R.layout value, valued by the internal index above. It is filled once, in the static
   * block below, when DataBinderMapperImpl is first loaded, and only read afterwards within this
   * class. 28 is just the starting capacity; SparseIntArray grows if more entries are put.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each put pairs one R.layout id with its constant. The same layout names appear again as tag
    // literals in getDataBinder and as keys in InnerLayoutIdLookup, so a renamed layout has to be
    // changed in all three places to keep them in step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.btrade_fragment_account_assets, LAYOUT_BTRADEFRAGMENTACCOUNTASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.btrade_fragment_multi_market_vp, LAYOUT_BTRADEFRAGMENTMULTIMARKETVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.btrade_fragment_stock_holding, LAYOUT_BTRADEFRAGMENTSTOCKHOLDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.btrade_fragment_stock_holding1, LAYOUT_BTRADEFRAGMENTSTOCKHOLDING1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.btrade_fragment_stock_holding_horizon_item, LAYOUT_BTRADEFRAGMENTSTOCKHOLDINGHORIZONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.trade_asset_activity_mkt_account_info, LAYOUT_TRADEASSETACTIVITYMKTACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.trade_assets_account_funds, LAYOUT_TRADEASSETSACCOUNTFUNDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.trade_assets_account_funds_item, LAYOUT_TRADEASSETSACCOUNTFUNDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.trade_assets_activity_stock_holding_setting, LAYOUT_TRADEASSETSACTIVITYSTOCKHOLDINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.trade_assets_activity_stock_holding_setting_item, LAYOUT_TRADEASSETSACTIVITYSTOCKHOLDINGSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.trade_assets_balance_detail_dialog, LAYOUT_TRADEASSETSBALANCEDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.trade_assets_balance_detail_item, LAYOUT_TRADEASSETSBALANCEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.trade_assets_fragment_assets_overview, LAYOUT_TRADEASSETSFRAGMENTASSETSOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.trade_assets_fragment_base_multimarket, LAYOUT_TRADEASSETSFRAGMENTBASEMULTIMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.trade_assets_market_account_item, LAYOUT_TRADEASSETSMARKETACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.trade_assets_share_stock_item, LAYOUT_TRADEASSETSSHARESTOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.trade_assets_stock_holding_head_fragment, LAYOUT_TRADEASSETSSTOCKHOLDINGHEADFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.trade_assets_stock_holding_head_fragment1, LAYOUT_TRADEASSETSSTOCKHOLDINGHEADFRAGMENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.trade_assets_stock_holding_list_head_item, LAYOUT_TRADEASSETSSTOCKHOLDINGLISTHEADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.trade_assets_stock_holding_list_item, LAYOUT_TRADEASSETSSTOCKHOLDINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.trade_assets_stock_holding_list_item_fragment, LAYOUT_TRADEASSETSSTOCKHOLDINGLISTITEMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.trade_assets_stock_holding_list_item_fragment1, LAYOUT_TRADEASSETSSTOCKHOLDINGLISTITEMFRAGMENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.tradecomm_share_type_profitandloss, LAYOUT_TRADECOMMSHARETYPEPROFITANDLOSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.tradecomm_share_type_stocklist, LAYOUT_TRADECOMMSHARETYPESTOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.tradecomm_stock_share_activity, LAYOUT_TRADECOMMSTOCKSHAREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.tradecomm_xjb_share_activity, LAYOUT_TRADECOMMXJBSHAREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.tradecomm_xjb_share_type_profit, LAYOUT_TRADECOMMXJBSHARETYPEPROFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.module.tradeassets.R.layout.tradecomm_xjb_share_type_profitandloss, LAYOUT_TRADECOMMXJBSHARETYPEPROFITANDLOSS);
  }

  /**
   * Builds the binding for a single root view. Example: for layoutId
   * R.layout.trade_assets_share_stock_item, the lookup gives 16 and the switch reaches that case.
   * Only a tag equal to "layout/trade_assets_share_stock_item_0" then produces a
   * TradeAssetsShareStockItemBindingImpl, with component passed straight into its constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table yields 0, which skips the whole block and leads to the null at
    // the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids from this module get past this test. For any other id the view is never inspected,
    // so an untagged view for a foreign layout gives null rather than an exception.
    if(localizedLayoutId > 0) {
      // The tag is read once here and then compared against one fixed string in whichever case is
      // chosen.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so none of the cases below needs its own null
      // check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an exact equals on the expected tag string, then either a
      // new binding or an IllegalArgumentException naming the layout and the tag received. Because
      // the literal's equals is called with the tag, a tag that is not a String, or that belongs
      // to another layout, always ends in the exception and never in null.
      switch(localizedLayoutId) {
        case  LAYOUT_BTRADEFRAGMENTACCOUNTASSETS: {
          // The comparison is exact and case-sensitive, so a tag that differs from this literal in
          // any character fails and falls through to the throw below.
          if ("layout/btrade_fragment_account_assets_0".equals(tag)) {
            return new BtradeFragmentAccountAssetsBindingImpl(component, view);
          }
          // A return or a throw ends every braced case, so control never falls through from one
          // layout's case into the next.
          throw new IllegalArgumentException("The tag for btrade_fragment_account_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_BTRADEFRAGMENTMULTIMARKETVP: {
          if ("layout/btrade_fragment_multi_market_vp_0".equals(tag)) {
            return new BtradeFragmentMultiMarketVpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for btrade_fragment_multi_market_vp is invalid. Received: " + tag);
        }
        case  LAYOUT_BTRADEFRAGMENTSTOCKHOLDING: {
          if ("layout/btrade_fragment_stock_holding_0".equals(tag)) {
            return new BtradeFragmentStockHoldingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for btrade_fragment_stock_holding is invalid. Received: " + tag);
        }
        // This tag differs from the one in the previous case only by the 1 before "_0", so a view
        // inflated from one of the two layouts can never be bound with the other's class.
        case  LAYOUT_BTRADEFRAGMENTSTOCKHOLDING1: {
          if ("layout/btrade_fragment_stock_holding1_0".equals(tag)) {
            return new BtradeFragmentStockHolding1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for btrade_fragment_stock_holding1 is invalid. Received: " + tag);
        }
        case  LAYOUT_BTRADEFRAGMENTSTOCKHOLDINGHORIZONITEM: {
          if ("layout/btrade_fragment_stock_holding_horizon_item_0".equals(tag)) {
            return new BtradeFragmentStockHoldingHorizonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for btrade_fragment_stock_holding_horizon_item is invalid. Received: " + tag);
        }
        // The layout name begins trade_asset_ rather than trade_assets_, and the tag literal uses
        // the same spelling, so both have to follow the resource name exactly.
        case  LAYOUT_TRADEASSETACTIVITYMKTACCOUNTINFO: {
          if ("layout/trade_asset_activity_mkt_account_info_0".equals(tag)) {
            return new TradeAssetActivityMktAccountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_asset_activity_mkt_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEASSETSACCOUNTFUNDS: {
          if ("layout/trade_assets_account_funds_0".equals(tag)) {
            return new TradeAssetsAccountFundsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_assets_account_funds is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEASSETSACCOUNTFUNDSITEM: {
          if ("layout/trade_assets_account_funds_item_0".equals(tag)) {
            return new TradeAssetsAccountFundsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_assets_account_funds_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEASSETSACTIVITYSTOCKHOLDINGSETTING: {
          if ("layout/trade_assets_activity_stock_holding_setting_0".equals(tag)) {
            return new TradeAssetsActivityStockHoldingSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_assets_activity_stock_holding_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEASSETSACTIVITYSTOCKHOLDINGSETTINGITEM: {
          if ("layout/trade_assets_activity_stock_holding_setting_item_0".equals(tag)) {
            return new TradeAssetsActivityStockHoldingSettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_assets_activity_stock_holding_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEASSETSBALANCEDETAILDIALOG: {
          if ("layout/trade_assets_balance_detail_dialog_0".equals(tag)) {
            return new TradeAssetsBalanceDetailDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_assets_balance_detail_dialog is invalid. Received: " + tag);
        }
        // For every layout, the binding class name is the layout name in camel case followed by
        // BindingImpl. This is how each case pairs with one import at the top of the file.
        case  LAYOUT_TRADEASSETSBALANCEDETAILITEM: {
          if ("layout/trade_assets_balance_detail_item_0".equals(tag)) {
            return new TradeAssetsBalanceDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_assets_balance_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEASSETSFRAGMENTASSETSOVERVIEW: {
          if ("layout/trade_assets_fragment_assets_overview_0".equals(tag)) {
            return new TradeAssetsFragmentAssetsOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_assets_fragment_assets_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEASSETSFRAGMENTBASEMULTIMARKET: {
          if ("layout/trade_assets_fragment_base_multimarket_0".equals(tag)) {
            return new TradeAssetsFragmentBaseMultimarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_assets_fragment_base_multimarket is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEASSETSMARKETACCOUNTITEM: {
          if ("layout/trade_assets_market_account_item_0".equals(tag)) {
            return new TradeAssetsMarketAccountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_assets_market_account_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEASSETSSHARESTOCKITEM: {
          if ("layout/trade_assets_share_stock_item_0".equals(tag)) {
            return new TradeAssetsShareStockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_assets_share_stock_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEASSETSSTOCKHOLDINGHEADFRAGMENT: {
          if ("layout/trade_assets_stock_holding_head_fragment_0".equals(tag)) {
            return new TradeAssetsStockHoldingHeadFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_assets_stock_holding_head_fragment is invalid. Received: " + tag);
        }
        // Same pairing rule as the unsuffixed head fragment case above: a separate tag, a separate
        // binding class, and no shared path between the two.
        case  LAYOUT_TRADEASSETSSTOCKHOLDINGHEADFRAGMENT1: {
          if ("layout/trade_assets_stock_holding_head_fragment1_0".equals(tag)) {
            return new TradeAssetsStockHoldingHeadFragment1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_assets_stock_holding_head_fragment1 is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEASSETSSTOCKHOLDINGLISTHEADITEM: {
          if ("layout/trade_assets_stock_holding_list_head_item_0".equals(tag)) {
            return new TradeAssetsStockHoldingListHeadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_assets_stock_holding_list_head_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEASSETSSTOCKHOLDINGLISTITEM: {
          if ("layout/trade_assets_stock_holding_list_item_0".equals(tag)) {
            return new TradeAssetsStockHoldingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_assets_stock_holding_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEASSETSSTOCKHOLDINGLISTITEMFRAGMENT: {
          if ("layout/trade_assets_stock_holding_list_item_fragment_0".equals(tag)) {
            return new TradeAssetsStockHoldingListItemFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_assets_stock_holding_list_item_fragment is invalid. Received: " + tag);
        }
        // The list item fragment and its 1 variant follow that same pattern, each accepting only
        // its own tag.
        case  LAYOUT_TRADEASSETSSTOCKHOLDINGLISTITEMFRAGMENT1: {
          if ("layout/trade_assets_stock_holding_list_item_fragment1_0".equals(tag)) {
            return new TradeAssetsStockHoldingListItemFragment1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_assets_stock_holding_list_item_fragment1 is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADECOMMSHARETYPEPROFITANDLOSS: {
          if ("layout/tradecomm_share_type_profitandloss_0".equals(tag)) {
            return new TradecommShareTypeProfitandlossBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tradecomm_share_type_profitandloss is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADECOMMSHARETYPESTOCKLIST: {
          if ("layout/tradecomm_share_type_stocklist_0".equals(tag)) {
            return new TradecommShareTypeStocklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tradecomm_share_type_stocklist is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADECOMMSTOCKSHAREACTIVITY: {
          if ("layout/tradecomm_stock_share_activity_0".equals(tag)) {
            return new TradecommStockShareActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tradecomm_stock_share_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADECOMMXJBSHAREACTIVITY: {
          if ("layout/tradecomm_xjb_share_activity_0".equals(tag)) {
            return new TradecommXjbShareActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tradecomm_xjb_share_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADECOMMXJBSHARETYPEPROFIT: {
          if ("layout/tradecomm_xjb_share_type_profit_0".equals(tag)) {
            return new TradecommXjbShareTypeProfitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tradecomm_xjb_share_type_profit is invalid. Received: " + tag);
        }
        // Last case. An index that is mapped in the table but has no case here leaves the switch
        // without returning and reaches the null below.
        case  LAYOUT_TRADECOMMXJBSHARETYPEPROFITANDLOSS: {
          if ("layout/tradecomm_xjb_share_type_profitandloss_0".equals(tag)) {
            return new TradecommXjbShareTypeProfitandlossBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tradecomm_xjb_share_type_profitandloss is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown layout id, or for a mapped index with no matching case. A null result
    // says this mapper has no binding for that layout.
    return null;
  }

  /**
   * Variant for a layout with several root views. It returns null for a null or empty array, and
   * for a layout of this module it only checks that the first view carries a tag. Since no branch
   * constructs a binding, every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so that views[0] below cannot fail on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same rule as in the single-view method: 0 means the id is not one of this module's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even with a valid tag nothing is built, so callers of this overload get null for every
    // layout listed in this mapper.
    return null;
  }

  /**
   * Reverse lookup from a root tag to a resource layout id. Example:
   * "layout/tradecomm_share_type_stocklist_0" gives R.layout.tradecomm_share_type_stocklist, while
   * any tag not in the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered directly with 0, the same value used for an unknown tag, so callers only
    // need to test for 0.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here runs its static block. The tag map is therefore
    // built on the first call to this method, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss gives a null Integer, and unboxing that would throw, so it is turned into 0 before
    // returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a property name by its small id. Example: 29 gives "textSize" and 0 gives "_all",
   * while any id outside 0 to 32 gives null, since SparseArray.get returns null for a missing key.
   * The result is returned as is, with no fallback.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like the layout table, InnerBrLookup is initialized on this first access to its sKeys field.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with new mapper instances on every call, rather than caching them. The nine
   * entries are appended in a fixed order, and the starting capacity of 9 matches that count, so
   * the list does not need to grow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // First the base adapters mapper from the androidx data binding library, then one mapper from
    // each of eight other packages, in the order written.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.evdevan.comm.DataBinderMapperImpl());
    result.add(new com.velverio.market.DataBinderMapperImpl());
    result.add(new com.ixnelia.quotes.DataBinderMapperImpl());
    result.add(new com.fennoto.module.dataservice.DataBinderMapperImpl());
    result.add(new com.fennoto.module.tradebase.DataBinderMapperImpl());
    result.add(new com.fennoto.module.tradecomm.DataBinderMapperImpl());
    result.add(new com.fennoto.module.tradefunction.DataBinderMapperImpl());
    return result;
  }

  /**
   * Only a holder for a static table. Being abstract, it cannot be instantiated itself, and its
   * static block runs the first time sKeys is touched.
   */
  public abstract static class InnerBrLookup {
    /**
     * Keys run without gaps from 0 to 32, which is 33 entries, matching the starting capacity.
     * Each id maps to exactly one name.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      // Key 0 holds "_all", so convertBrIdToString(0) is never null.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "buyback");
      sKeys.put(3, "cbbc");
      sKeys.put(4, "change");
      sKeys.put(5, "data");
      sKeys.put(6, "fund");
      sKeys.put(7, "gather");
      sKeys.put(8, "handler");
      sKeys.put(9, "hold");
      sKeys.put(10, "isCiTiaoNoData");
      sKeys.put(11, "isEn");
      sKeys.put(12, "isGNNoData");
      sKeys.put(13, "isHYNoData");
      sKeys.put(14, "isHk");
      sKeys.put(15, "isINodata");
      sKeys.put(16, "isIPONoData");
      sKeys.put(17, "isNight");
      sKeys.put(18, "isNoData");
      // isTG8 at 20 and isTg8 at 22 are different strings under different ids, so a lookup returns
      // whichever spelling belongs to the id given.
      sKeys.put(19, "isSmall");
      sKeys.put(20, "isTG8");
      sKeys.put(21, "isTNodata");
      sKeys.put(22, "isTg8");
      sKeys.put(23, "isTouBaoNoData");
      sKeys.put(24, "isIxneLia8");
      sKeys.put(25, "itemfragment");
      sKeys.put(26, "main");
      sKeys.put(27, "monetyFlow");
      sKeys.put(28, "share");
      sKeys.put(29, "textSize");
      sKeys.put(30, "theme");
      sKeys.put(31, "upBang");
      sKeys.put(32, "warrant");
    }
  }

  /**
   * Holder used only by getLayoutId. Its keys are the same root tag strings that getDataBinder
   * checks, and its values are resource ids, so it is the inverse of the tag side of that switch.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * 28 entries, one for each layout and each with a unique tag. The values are R.layout ids, not
     * the internal indices 1 to 28 used by INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each key is the same literal that the matching case in getDataBinder compares against. A
      // tag accepted there therefore maps back to the same layout here.
      sKeys.put("layout/btrade_fragment_account_assets_0", com.fennoto.module.tradeassets.R.layout.btrade_fragment_account_assets);
      sKeys.put("layout/btrade_fragment_multi_market_vp_0", com.fennoto.module.tradeassets.R.layout.btrade_fragment_multi_market_vp);
      sKeys.put("layout/btrade_fragment_stock_holding_0", com.fennoto.module.tradeassets.R.layout.btrade_fragment_stock_holding);
      sKeys.put("layout/btrade_fragment_stock_holding1_0", com.fennoto.module.tradeassets.R.layout.btrade_fragment_stock_holding1);
      sKeys.put("layout/btrade_fragment_stock_holding_horizon_item_0", com.fennoto.module.tradeassets.R.layout.btrade_fragment_stock_holding_horizon_item);
      sKeys.put("layout/trade_asset_activity_mkt_account_info_0", com.fennoto.module.tradeassets.R.layout.trade_asset_activity_mkt_account_info);
      sKeys.put("layout/trade_assets_account_funds_0", com.fennoto.module.tradeassets.R.layout.trade_assets_account_funds);
      sKeys.put("layout/trade_assets_account_funds_item_0", com.fennoto.module.tradeassets.R.layout.trade_assets_account_funds_item);
      sKeys.put("layout/trade_assets_activity_stock_holding_setting_0", com.fennoto.module.tradeassets.R.layout.trade_assets_activity_stock_holding_setting);
      sKeys.put("layout/trade_assets_activity_stock_holding_setting_item_0", com.fennoto.module.tradeassets.R.layout.trade_assets_activity_stock_holding_setting_item);
      sKeys.put("layout/trade_assets_balance_detail_dialog_0", com.fennoto.module.tradeassets.R.layout.trade_assets_balance_detail_dialog);
      sKeys.put("layout/trade_assets_balance_detail_item_0", com.fennoto.module.tradeassets.R.layout.trade_assets_balance_detail_item);
      sKeys.put("layout/trade_assets_fragment_assets_overview_0", com.fennoto.module.tradeassets.R.layout.trade_assets_fragment_assets_overview);
      sKeys.put("layout/trade_assets_fragment_base_multimarket_0", com.fennoto.module.tradeassets.R.layout.trade_assets_fragment_base_multimarket);
      sKeys.put("layout/trade_assets_market_account_item_0", com.fennoto.module.tradeassets.R.layout.trade_assets_market_account_item);
      sKeys.put("layout/trade_assets_share_stock_item_0", com.fennoto.module.tradeassets.R.layout.trade_assets_share_stock_item);
      sKeys.put("layout/trade_assets_stock_holding_head_fragment_0", com.fennoto.module.tradeassets.R.layout.trade_assets_stock_holding_head_fragment);
      sKeys.put("layout/trade_assets_stock_holding_head_fragment1_0", com.fennoto.module.tradeassets.R.layout.trade_assets_stock_holding_head_fragment1);
      sKeys.put("layout/trade_assets_stock_holding_list_head_item_0", com.fennoto.module.tradeassets.R.layout.trade_assets_stock_holding_list_head_item);
      sKeys.put("layout/trade_assets_stock_holding_list_item_0", com.fennoto.module.tradeassets.R.layout.trade_assets_stock_holding_list_item);
      sKeys.put("layout/trade_assets_stock_holding_list_item_fragment_0", com.fennoto.module.tradeassets.R.layout.trade_assets_stock_holding_list_item_fragment);
      sKeys.put("layout/trade_assets_stock_holding_list_item_fragment1_0", com.fennoto.module.tradeassets.R.layout.trade_assets_stock_holding_list_item_fragment1);
      sKeys.put("layout/tradecomm_share_type_profitandloss_0", com.fennoto.module.tradeassets.R.layout.tradecomm_share_type_profitandloss);
      sKeys.put("layout/tradecomm_share_type_stocklist_0", com.fennoto.module.tradeassets.R.layout.tradecomm_share_type_stocklist);
      sKeys.put("layout/tradecomm_stock_share_activity_0", com.fennoto.module.tradeassets.R.layout.tradecomm_stock_share_activity);
      sKeys.put("layout/tradecomm_xjb_share_activity_0", com.fennoto.module.tradeassets.R.layout.tradecomm_xjb_share_activity);
      sKeys.put("layout/tradecomm_xjb_share_type_profit_0", com.fennoto.module.tradeassets.R.layout.tradecomm_xjb_share_type_profit);
      // Last entry. A layout added to this mapper needs a line here too, or getLayoutId returns 0
      // for its tag.
      sKeys.put("layout/tradecomm_xjb_share_type_profitandloss_0", com.fennoto.module.tradeassets.R.layout.tradecomm_xjb_share_type_profitandloss);
    }
  }
}
