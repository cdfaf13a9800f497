/*
 * Resolves Android layout resource ids and root-view tags into the binding classes for the 21
 * layouts of this module, and maps numeric binding-variable ids back to their names. A static
 * SparseIntArray turns each R.layout id into a small internal number, and getDataBinder switches
 * on that number to pick one binding class. Before building that binding, getDataBinder checks
 * that the root view's tag exactly matches the expected layout tag. getLayoutId runs the other
 * way, from a tag string back to the R.layout id, using the InnerLayoutIdLookup table.
 * convertBrIdToString reads the InnerBrLookup table, and collectDependencies lists the eight other
 * mappers this one is paired with.
 */
package com.fennoto.module.tradefunction;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.databinding.BtradeActivityAllOperationBindingImpl;
import com.fennoto.module.tradefunction.databinding.BtradeRightsIssueListActivityBindingImpl;
import com.fennoto.module.tradefunction.databinding.BtradeRightsIssueListBaseItemBindingImpl;
import com.fennoto.module.tradefunction.databinding.BtradeRightsIssueListItemBindingImpl;
import com.fennoto.module.tradefunction.databinding.BtradeRightsIssueRecordeActivityBindingImpl;
import com.fennoto.module.tradefunction.databinding.BtradeRightsIssueSubscribeActivityBindingImpl;
import com.fennoto.module.tradefunction.databinding.BtradeScripDividendDetailActivityBindingImpl;
import com.fennoto.module.tradefunction.databinding.BtradeSelectPhotosPdfDialogBindingImpl;
import com.fennoto.module.tradefunction.databinding.BtradeStockIoItemBindingImpl;
import com.fennoto.module.tradefunction.databinding.BtradeStocksMoveHeaderBindingImpl;
import com.fennoto.module.tradefunction.databinding.BtradefunctionCcyExchangeActivityBindingImpl;
import com.fennoto.module.tradefunction.databinding.BtradefunctionDeliveryListActivityBindingImpl;
import com.fennoto.module.tradefunction.databinding.BtradefunctionDeliveryListItemBindingImpl;
import com.fennoto.module.tradefunction.databinding.BtradefunctionMultiCashActivityBindingImpl;
import com.fennoto.module.tradefunction.databinding.BtradefunctionMultiCashListItemBindingImpl;
import com.fennoto.module.tradefunction.databinding.BtradefunctionQueryStocksMoveActivityBindingImpl;
import com.fennoto.module.tradefunction.databinding.BtradefunctionScripDividendListActivityBindingImpl;
import com.fennoto.module.tradefunction.databinding.BtradefunctionScripDividendListItemBindingImpl;
import com.fennoto.module.tradefunction.databinding.BtradefunctionSignHkidrActivityBindingImpl;
import com.fennoto.module.tradefunction.databinding.TradeFunctionNetworkDiagnosticBindingImpl;
import com.fennoto.module.tradefunction.databinding.TradeFunctionNetworkDiagnosticItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DataBindingErrors;
import unnamed.ExceptionUtils;

/**
 * All lookup tables are static and filled once in static initializers, so every instance shares
 * them. Adding a layout means adding a constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case
 * and an InnerLayoutIdLookup entry, all using the same layout name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal layout numbers run from 1 to 21 with no gaps. None of them may be 0, because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of
   * this module".
   */
  private static final int LAYOUT_BTRADEACTIVITYALLOPERATION = 1;

  private static final int LAYOUT_BTRADERIGHTSISSUELISTACTIVITY = 2;

  private static final int LAYOUT_BTRADERIGHTSISSUELISTBASEITEM = 3;

  private static final int LAYOUT_BTRADERIGHTSISSUELISTITEM = 4;

  private static final int LAYOUT_BTRADERIGHTSISSUERECORDEACTIVITY = 5;

  private static final int LAYOUT_BTRADERIGHTSISSUESUBSCRIBEACTIVITY = 6;

  private static final int LAYOUT_BTRADESCRIPDIVIDENDDETAILACTIVITY = 7;

  private static final int LAYOUT_BTRADESELECTPHOTOSPDFDIALOG = 8;

  private static final int LAYOUT_BTRADESTOCKIOITEM = 9;

  private static final int LAYOUT_BTRADESTOCKSMOVEHEADER = 10;

  private static final int LAYOUT_BTRADEFUNCTIONCCYEXCHANGEACTIVITY = 11;

  private static final int LAYOUT_BTRADEFUNCTIONDELIVERYLISTACTIVITY = 12;

  private static final int LAYOUT_BTRADEFUNCTIONDELIVERYLISTITEM = 13;

  private static final int LAYOUT_BTRADEFUNCTIONMULTICASHACTIVITY = 14;

  private static final int LAYOUT_BTRADEFUNCTIONMULTICASHLISTITEM = 15;

  private static final int LAYOUT_BTRADEFUNCTIONQUERYSTOCKSMOVEACTIVITY = 16;

  private static final int LAYOUT_BTRADEFUNCTIONSCRIPDIVIDENDLISTACTIVITY = 17;

  private static final int LAYOUT_BTRADEFUNCTIONSCRIPDIVIDENDLISTITEM = 18;

  private static final int LAYOUT_BTRADEFUNCTIONSIGNHKIDRACTIVITY = 19;

  private static final int LAYOUT_TRADEFUNCTIONNETWORKDIAGNOSTIC = 20;

  private static final int LAYOUT_TRADEFUNCTIONNETWORKDIAGNOSTICITEM = 21;

  /**
   * Maps each R.layout id to one of the internal numbers above. The initial capacity of 21 matches
   * the number of entries put below. The field is public and mutable, so any later put would
   * change what getDataBinder recognises.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each R.layout id appears exactly once here. A layout left out of this block never reaches
    // the switch in getDataBinder, even if it has a case there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_activity_all_operation, LAYOUT_BTRADEACTIVITYALLOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_rights_issue_list_activity, LAYOUT_BTRADERIGHTSISSUELISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_rights_issue_list_base_item, LAYOUT_BTRADERIGHTSISSUELISTBASEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_rights_issue_list_item, LAYOUT_BTRADERIGHTSISSUELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_rights_issue_recorde_activity, LAYOUT_BTRADERIGHTSISSUERECORDEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_rights_issue_subscribe_activity, LAYOUT_BTRADERIGHTSISSUESUBSCRIBEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_scrip_dividend_detail_activity, LAYOUT_BTRADESCRIPDIVIDENDDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_select_photos_pdf_dialog, LAYOUT_BTRADESELECTPHOTOSPDFDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_stock_io_item, LAYOUT_BTRADESTOCKIOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_stocks_move_header, LAYOUT_BTRADESTOCKSMOVEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btradefunction_ccy_exchange_activity, LAYOUT_BTRADEFUNCTIONCCYEXCHANGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btradefunction_delivery_list_activity, LAYOUT_BTRADEFUNCTIONDELIVERYLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btradefunction_delivery_list_item, LAYOUT_BTRADEFUNCTIONDELIVERYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btradefunction_multi_cash_activity, LAYOUT_BTRADEFUNCTIONMULTICASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btradefunction_multi_cash_list_item, LAYOUT_BTRADEFUNCTIONMULTICASHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btradefunction_query_stocks_move_activity, LAYOUT_BTRADEFUNCTIONQUERYSTOCKSMOVEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btradefunction_scrip_dividend_list_activity, LAYOUT_BTRADEFUNCTIONSCRIPDIVIDENDLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btradefunction_scrip_dividend_list_item, LAYOUT_BTRADEFUNCTIONSCRIPDIVIDENDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btradefunction_sign_hkidr_activity, LAYOUT_BTRADEFUNCTIONSIGNHKIDRACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_function_network_diagnostic, LAYOUT_TRADEFUNCTIONNETWORKDIAGNOSTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_function_network_diagnostic_item, LAYOUT_TRADEFUNCTIONNETWORKDIAGNOSTICITEM);
  }

  /**
   * Builds the binding for a single root view. It first translates layoutId, then requires a
   * non-null tag, then requires the tag to equal the one string expected for that layout. For
   * example, the layout id for btrade_stock_io_item maps to 9, case 9 compares the tag with
   * "layout/btrade_stock_io_item_0", and on a match it returns a new BtradeStockIoItemBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layoutId not registered in the static block, including ids from other modules, comes
    // back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips all the tag checks and falls through to the final return null, with no
    // error reported.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only thing that confirms the view was inflated from the expected layout, so
      // a missing tag is reported through ExceptionUtils.fail. The return after it covers the case
      // where that call returns normally.
      if(tag == null) {
        ExceptionUtils.fail("view must have a tag");
        return null;
      }
      // Every case has the same shape: an exact, case-sensitive equals against one fixed tag
      // string, which is called on the literal so a non-String tag simply fails the match. On a
      // mismatch the case reports through DataBindingErrors.invalidTag and returns null, so a view
      // carrying another layout's tag never gets the wrong binding class.
      switch(localizedLayoutId) {
        case  LAYOUT_BTRADEACTIVITYALLOPERATION: {
          if ("layout/btrade_activity_all_operation_0".equals(tag)) {
            return new BtradeActivityAllOperationBindingImpl(component, view);
          }
          // The message names the layout, and the received tag is passed in separately so the
          // report shows what was actually found on the view.
          DataBindingErrors.invalidTag("The tag for btrade_activity_all_operation is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADERIGHTSISSUELISTACTIVITY: {
          if ("layout/btrade_rights_issue_list_activity_0".equals(tag)) {
            return new BtradeRightsIssueListActivityBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_rights_issue_list_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADERIGHTSISSUELISTBASEITEM: {
          if ("layout/btrade_rights_issue_list_base_item_0".equals(tag)) {
            return new BtradeRightsIssueListBaseItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_rights_issue_list_base_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADERIGHTSISSUELISTITEM: {
          if ("layout/btrade_rights_issue_list_item_0".equals(tag)) {
            return new BtradeRightsIssueListItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_rights_issue_list_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADERIGHTSISSUERECORDEACTIVITY: {
          if ("layout/btrade_rights_issue_recorde_activity_0".equals(tag)) {
            return new BtradeRightsIssueRecordeActivityBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_rights_issue_recorde_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADERIGHTSISSUESUBSCRIBEACTIVITY: {
          if ("layout/btrade_rights_issue_subscribe_activity_0".equals(tag)) {
            return new BtradeRightsIssueSubscribeActivityBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_rights_issue_subscribe_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADESCRIPDIVIDENDDETAILACTIVITY: {
          if ("layout/btrade_scrip_dividend_detail_activity_0".equals(tag)) {
            return new BtradeScripDividendDetailActivityBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_scrip_dividend_detail_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADESELECTPHOTOSPDFDIALOG: {
          if ("layout/btrade_select_photos_pdf_dialog_0".equals(tag)) {
            return new BtradeSelectPhotosPdfDialogBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_select_photos_pdf_dialog is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADESTOCKIOITEM: {
          if ("layout/btrade_stock_io_item_0".equals(tag)) {
            return new BtradeStockIoItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_stock_io_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADESTOCKSMOVEHEADER: {
          if ("layout/btrade_stocks_move_header_0".equals(tag)) {
            return new BtradeStocksMoveHeaderBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_stocks_move_header is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADEFUNCTIONCCYEXCHANGEACTIVITY: {
          if ("layout/btradefunction_ccy_exchange_activity_0".equals(tag)) {
            return new BtradefunctionCcyExchangeActivityBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btradefunction_ccy_exchange_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADEFUNCTIONDELIVERYLISTACTIVITY: {
          if ("layout/btradefunction_delivery_list_activity_0".equals(tag)) {
            return new BtradefunctionDeliveryListActivityBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btradefunction_delivery_list_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADEFUNCTIONDELIVERYLISTITEM: {
          if ("layout/btradefunction_delivery_list_item_0".equals(tag)) {
            return new BtradefunctionDeliveryListItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btradefunction_delivery_list_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADEFUNCTIONMULTICASHACTIVITY: {
          if ("layout/btradefunction_multi_cash_activity_0".equals(tag)) {
            return new BtradefunctionMultiCashActivityBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btradefunction_multi_cash_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADEFUNCTIONMULTICASHLISTITEM: {
          if ("layout/btradefunction_multi_cash_list_item_0".equals(tag)) {
            return new BtradefunctionMultiCashListItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btradefunction_multi_cash_list_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADEFUNCTIONQUERYSTOCKSMOVEACTIVITY: {
          if ("layout/btradefunction_query_stocks_move_activity_0".equals(tag)) {
            return new BtradefunctionQueryStocksMoveActivityBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btradefunction_query_stocks_move_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADEFUNCTIONSCRIPDIVIDENDLISTACTIVITY: {
          if ("layout/btradefunction_scrip_dividend_list_activity_0".equals(tag)) {
            return new BtradefunctionScripDividendListActivityBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btradefunction_scrip_dividend_list_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADEFUNCTIONSCRIPDIVIDENDLISTITEM: {
          if ("layout/btradefunction_scrip_dividend_list_item_0".equals(tag)) {
            return new BtradefunctionScripDividendListItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btradefunction_scrip_dividend_list_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADEFUNCTIONSIGNHKIDRACTIVITY: {
          if ("layout/btradefunction_sign_hkidr_activity_0".equals(tag)) {
            return new BtradefunctionSignHkidrActivityBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btradefunction_sign_hkidr_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEFUNCTIONNETWORKDIAGNOSTIC: {
          if ("layout/trade_function_network_diagnostic_0".equals(tag)) {
            return new TradeFunctionNetworkDiagnosticBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for trade_function_network_diagnostic is invalid. Received: ", tag);
          return null;
        }
        // Last case. A new layout needs its own block here, placed so that its constant matches
        // both the static block and the InnerLayoutIdLookup entry.
        case  LAYOUT_TRADEFUNCTIONNETWORKDIAGNOSTICITEM: {
          if ("layout/trade_function_network_diagnostic_item_0".equals(tag)) {
            return new TradeFunctionNetworkDiagnosticItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for trade_function_network_diagnostic_item is invalid. Received: ", tag);
          return null;
        }
      }
    }
    // Reached only when layoutId is unknown to this module. A mismatched or missing tag has
    // already returned inside its own branch.
    return null;
  }

  /**
   * Variant for a layout whose root is made of several views. Only views[0] is inspected, and only
   * for a missing tag. No binding is built, so every path through this method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view method, so unknown layout ids skip the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // After the failure is reported, execution falls through to the return null below, because
        // this branch has no return of its own.
        ExceptionUtils.fail("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. A null tag or an unknown tag
   * both give 0. For example, "layout/btrade_stock_io_item_0" gives R.layout.btrade_stock_io_item.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check is done before the lookup, so a null key is never passed to the HashMap.
    if (tag == null) {
      return 0;
    }
    // get returns null for a tag that is not in the table. The ternary catches that case before
    // the Integer is unboxed into the int return value, which would otherwise throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding-variable name stored for localId. SparseArray.get gives null for any id
   * outside 0 to 32, and that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new list is built on every call, so callers get fresh mapper instances each time. The
   * capacity of 8 equals the number of add calls below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The entries are always added in this fixed order. Only a caller can decide whether that
    // order matters.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.evdevan.comm.DataBinderMapperImpl());
    result.add(new com.velverio.market.DataBinderMapperImpl());
    result.add(new com.ixnelia.quotes.DataBinderMapperImpl());
    result.add(new com.fennoto.module.dataservice.DataBinderMapperImpl());
    result.add(new com.fennoto.module.tradebase.DataBinderMapperImpl());
    result.add(new com.fennoto.module.tradecomm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds only the static tag-to-layout table. Because the class is abstract, it cannot be
   * instantiated, and its members are reached through the class name.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * Keys are exact tag strings with no trimming or case folding. The initial capacity of 21
     * matches the number of layouts listed.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Every key here must match, character for character, the tag compared in the matching
      // getDataBinder case. Otherwise getLayoutId and getDataBinder will disagree about that
      // layout.
      sKeys.put("layout/btrade_activity_all_operation_0", R.layout.btrade_activity_all_operation);
      sKeys.put("layout/btrade_rights_issue_list_activity_0", R.layout.btrade_rights_issue_list_activity);
      sKeys.put("layout/btrade_rights_issue_list_base_item_0", R.layout.btrade_rights_issue_list_base_item);
      sKeys.put("layout/btrade_rights_issue_list_item_0", R.layout.btrade_rights_issue_list_item);
      sKeys.put("layout/btrade_rights_issue_recorde_activity_0", R.layout.btrade_rights_issue_recorde_activity);
      sKeys.put("layout/btrade_rights_issue_subscribe_activity_0", R.layout.btrade_rights_issue_subscribe_activity);
      sKeys.put("layout/btrade_scrip_dividend_detail_activity_0", R.layout.btrade_scrip_dividend_detail_activity);
      sKeys.put("layout/btrade_select_photos_pdf_dialog_0", R.layout.btrade_select_photos_pdf_dialog);
      sKeys.put("layout/btrade_stock_io_item_0", R.layout.btrade_stock_io_item);
      sKeys.put("layout/btrade_stocks_move_header_0", R.layout.btrade_stocks_move_header);
      sKeys.put("layout/btradefunction_ccy_exchange_activity_0", R.layout.btradefunction_ccy_exchange_activity);
      sKeys.put("layout/btradefunction_delivery_list_activity_0", R.layout.btradefunction_delivery_list_activity);
      sKeys.put("layout/btradefunction_delivery_list_item_0", R.layout.btradefunction_delivery_list_item);
      sKeys.put("layout/btradefunction_multi_cash_activity_0", R.layout.btradefunction_multi_cash_activity);
      sKeys.put("layout/btradefunction_multi_cash_list_item_0", R.layout.btradefunction_multi_cash_list_item);
      sKeys.put("layout/btradefunction_query_stocks_move_activity_0", R.layout.btradefunction_query_stocks_move_activity);
      sKeys.put("layout/btradefunction_scrip_dividend_list_activity_0", R.layout.btradefunction_scrip_dividend_list_activity);
      sKeys.put("layout/btradefunction_scrip_dividend_list_item_0", R.layout.btradefunction_scrip_dividend_list_item);
      sKeys.put("layout/btradefunction_sign_hkidr_activity_0", R.layout.btradefunction_sign_hkidr_activity);
      sKeys.put("layout/trade_function_network_diagnostic_0", R.layout.trade_function_network_diagnostic);
      sKeys.put("layout/trade_function_network_diagnostic_item_0", R.layout.trade_function_network_diagnostic_item);
    }
  }

  /**
   * Static table from binding-variable ids to variable names, read only by convertBrIdToString.
   */
  public abstract static class InnerBrLookup {
    /**
     * There are 33 entries with ids 0 to 32 and no gaps, which matches the initial capacity.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      // Id 0 is mapped to "_all". Lookups for 0 therefore return that string like any other
      // registered id.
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
      sKeys.put(19, "isSmall");
      // Names are stored exactly as written. "isTG8" at id 20 and "isTg8" at id 22 differ only in
      // letter case and are kept as two separate entries.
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
      // Last entry, at id 32. Any id above this one gets null from convertBrIdToString.
      sKeys.put(32, "warrant");
    }
  }
}
