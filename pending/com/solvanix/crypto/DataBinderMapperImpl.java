/*
 * Resolves Android data binding for this module's layouts. Given a layout resource id and an
 * inflated root view, it picks the matching binding class; given a root tag string, it returns the
 * layout id. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a dense local
 * number from 1 to 33, which drives a switch. Each case then checks the view's tag against the
 * exact string that InnerLayoutIdLookup stores for the same layout before constructing the
 * binding. Binding variable ids become names through InnerBrLookup, and collectDependencies lists
 * the mappers of other modules. Every table is static and filled in a static initializer, and no
 * method in this file modifies them.
 */
package com.solvanix.crypto;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvanix.crypto.databinding.BaseSelectListPopTopOrBottomBindingImpl;
import com.solvanix.crypto.databinding.BigChartIndexItemBindingImpl;
import com.solvanix.crypto.databinding.BigChartRightIndexLayoutBindingImpl;
import com.solvanix.crypto.databinding.ChartViewHolderSelectMinutePopBindingImpl;
import com.solvanix.crypto.databinding.CryptoBigChartActivityBindingImpl;
import com.solvanix.crypto.databinding.CryptoBigChartSelectItemBindingImpl;
import com.solvanix.crypto.databinding.CryptoChangeExchangeDialogBindingImpl;
import com.solvanix.crypto.databinding.CryptoChangeExchangeDialogItemBindingImpl;
import com.solvanix.crypto.databinding.CryptoDepthChartFragmentBindingImpl;
import com.solvanix.crypto.databinding.CryptoFragmentDemoBindingImpl;
import com.solvanix.crypto.databinding.CryptoFragmentLatestTransactionBindingImpl;
import com.solvanix.crypto.databinding.CryptoFragmentMoneyFlowBindingImpl;
import com.solvanix.crypto.databinding.CryptoFragmentOtherCurrencyListBindingImpl;
import com.solvanix.crypto.databinding.CryptoFragmentOtherCurrencyListOnlynameBindingImpl;
import com.solvanix.crypto.databinding.CryptoItemLatestTransactionBindingImpl;
import com.solvanix.crypto.databinding.CryptoItemMoneyFlowBindingImpl;
import com.solvanix.crypto.databinding.CryptoItemOtherCurrencyOnlynameBindingImpl;
import com.solvanix.crypto.databinding.CryptoMarketBriefFragmentBindingImpl;
import com.solvanix.crypto.databinding.CryptoMarketDetailActivityBindingImpl;
import com.solvanix.crypto.databinding.CryptoMarketDetailTopLayoutBindingImpl;
import com.solvanix.crypto.databinding.CryptoOrderDetailActivityBindingImpl;
import com.solvanix.crypto.databinding.CryptoOrderFragmentBindingImpl;
import com.solvanix.crypto.databinding.CryptoOrderItemBindingImpl;
import com.solvanix.crypto.databinding.CryptoOtherCurrencyTabFragmentBindingImpl;
import com.solvanix.crypto.databinding.CryptoReportViewholderBindingImpl;
import com.solvanix.crypto.databinding.CryptoStockBottomLayoutBindingImpl;
import com.solvanix.crypto.databinding.CryptoStockListTabFragmentBindingImpl;
import com.solvanix.crypto.databinding.CryptoStockTitleLayoutBindingImpl;
import com.solvanix.crypto.databinding.CryptoTopChartBindingImpl;
import com.solvanix.crypto.databinding.ItemMultipleLineSelectionPopBindingImpl;
import com.solvanix.crypto.databinding.MarketFragmentCryptoBindingImpl;
import com.solvanix.crypto.databinding.MarketItemEncryptionMoneyBindingImpl;
import com.solvanix.crypto.databinding.TestCdsLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DataBindingErrors;
import unnamed.ExceptionUtils;

/**
 * Every layout appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder with its tag string, and a put into
 * InnerLayoutIdLookup. Adding or renaming a layout without updating all four makes its lookup
 * return null or 0, or report an invalid tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 33 in alphabetical order of the layout names. Zero
   * is kept free because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats
   * 0 as "not a layout of this module"; a constant of 0 would make its layout unreachable.
   */
  private static final int LAYOUT_BASESELECTLISTPOPTOPORBOTTOM = 1;

  private static final int LAYOUT_BIGCHARTINDEXITEM = 2;

  private static final int LAYOUT_BIGCHARTRIGHTINDEXLAYOUT = 3;

  private static final int LAYOUT_CHARTVIEWHOLDERSELECTMINUTEPOP = 4;

  private static final int LAYOUT_CRYPTOBIGCHARTACTIVITY = 5;

  private static final int LAYOUT_CRYPTOBIGCHARTSELECTITEM = 6;

  private static final int LAYOUT_CRYPTOCHANGEEXCHANGEDIALOG = 7;

  private static final int LAYOUT_CRYPTOCHANGEEXCHANGEDIALOGITEM = 8;

  private static final int LAYOUT_CRYPTODEPTHCHARTFRAGMENT = 9;

  private static final int LAYOUT_CRYPTOFRAGMENTDEMO = 10;

  private static final int LAYOUT_CRYPTOFRAGMENTLATESTTRANSACTION = 11;

  private static final int LAYOUT_CRYPTOFRAGMENTMONEYFLOW = 12;

  private static final int LAYOUT_CRYPTOFRAGMENTOTHERCURRENCYLIST = 13;

  private static final int LAYOUT_CRYPTOFRAGMENTOTHERCURRENCYLISTONLYNAME = 14;

  private static final int LAYOUT_CRYPTOITEMLATESTTRANSACTION = 15;

  private static final int LAYOUT_CRYPTOITEMMONEYFLOW = 16;

  private static final int LAYOUT_CRYPTOITEMOTHERCURRENCYONLYNAME = 17;

  private static final int LAYOUT_CRYPTOMARKETBRIEFFRAGMENT = 18;

  private static final int LAYOUT_CRYPTOMARKETDETAILACTIVITY = 19;

  private static final int LAYOUT_CRYPTOMARKETDETAILTOPLAYOUT = 20;

  private static final int LAYOUT_CRYPTOORDERDETAILACTIVITY = 21;

  private static final int LAYOUT_CRYPTOORDERFRAGMENT = 22;

  private static final int LAYOUT_CRYPTOORDERITEM = 23;

  private static final int LAYOUT_CRYPTOOTHERCURRENCYTABFRAGMENT = 24;

  private static final int LAYOUT_CRYPTOREPORTVIEWHOLDER = 25;

  private static final int LAYOUT_CRYPTOSTOCKBOTTOMLAYOUT = 26;

  private static final int LAYOUT_CRYPTOSTOCKLISTTABFRAGMENT = 27;

  private static final int LAYOUT_CRYPTOSTOCKTITLELAYOUT = 28;

  private static final int LAYOUT_CRYPTOTOPCHART = 29;

  private static final int LAYOUT_ITEMMULTIPLELINESELECTIONPOP = 30;

  private static final int LAYOUT_MARKETFRAGMENTCRYPTO = 31;

  private static final int LAYOUT_MARKETITEMENCRYPTIONMONEY = 32;

  /**
   * 33 is the highest local number and equals the count of layouts, which is also the initial
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_TESTCDSLAYOUT = 33;

  /**
   * Maps each R.layout id, which is a resource id rather than a small consecutive number, to its
   * local number so the switch in getDataBinder can work on 1 to 33. The constructor argument is
   * only an initial capacity, and the array grows if more entries are put. The field is public and
   * mutable, so a put from elsewhere would change which binding getDataBinder builds.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put pairs a resource id with the constant of the same layout name. If two layouts were
    // mapped to one constant, both would reach one switch case, and the view of the other layout
    // would fail that case's tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.base_select_list_pop_top_or_bottom, LAYOUT_BASESELECTLISTPOPTOPORBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.big_chart_index_item, LAYOUT_BIGCHARTINDEXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.big_chart_right_index_layout, LAYOUT_BIGCHARTRIGHTINDEXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.chart_view_holder_select_minute_pop, LAYOUT_CHARTVIEWHOLDERSELECTMINUTEPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_big_chart_activity, LAYOUT_CRYPTOBIGCHARTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_big_chart_select_item, LAYOUT_CRYPTOBIGCHARTSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_change_exchange_dialog, LAYOUT_CRYPTOCHANGEEXCHANGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_change_exchange_dialog_item, LAYOUT_CRYPTOCHANGEEXCHANGEDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_depth_chart_fragment, LAYOUT_CRYPTODEPTHCHARTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_fragment_demo, LAYOUT_CRYPTOFRAGMENTDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_fragment_latest_transaction, LAYOUT_CRYPTOFRAGMENTLATESTTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_fragment_money_flow, LAYOUT_CRYPTOFRAGMENTMONEYFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_fragment_other_currency_list, LAYOUT_CRYPTOFRAGMENTOTHERCURRENCYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_fragment_other_currency_list_onlyname, LAYOUT_CRYPTOFRAGMENTOTHERCURRENCYLISTONLYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_item_latest_transaction, LAYOUT_CRYPTOITEMLATESTTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_item_money_flow, LAYOUT_CRYPTOITEMMONEYFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_item_other_currency_onlyname, LAYOUT_CRYPTOITEMOTHERCURRENCYONLYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_market_brief_fragment, LAYOUT_CRYPTOMARKETBRIEFFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_market_detail_activity, LAYOUT_CRYPTOMARKETDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_market_detail_top_layout, LAYOUT_CRYPTOMARKETDETAILTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_order_detail_activity, LAYOUT_CRYPTOORDERDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_order_fragment, LAYOUT_CRYPTOORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_order_item, LAYOUT_CRYPTOORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_other_currency_tab_fragment, LAYOUT_CRYPTOOTHERCURRENCYTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_report_viewholder, LAYOUT_CRYPTOREPORTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_stock_bottom_layout, LAYOUT_CRYPTOSTOCKBOTTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_stock_list_tab_fragment, LAYOUT_CRYPTOSTOCKLISTTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_stock_title_layout, LAYOUT_CRYPTOSTOCKTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.crypto_top_chart, LAYOUT_CRYPTOTOPCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.item_multiple_line_selection_pop, LAYOUT_ITEMMULTIPLELINESELECTIONPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.market_fragment_crypto, LAYOUT_MARKETFRAGMENTCRYPTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.market_item_encryption_money, LAYOUT_MARKETITEMENCRYPTIONMONEY);
    // The order of these puts does not matter, because SparseIntArray keeps its keys sorted on its
    // own for binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.crypto.R.layout.test_cds_layout, LAYOUT_TESTCDSLAYOUT);
  }

  /**
   * Builds the binding object for a single root view. The steps are: resource id to local number,
   * then a non-null tag check, then a switch on the local number, then an exact tag-string match.
   * A binding is constructed with the given component and view only when all of these pass. Every
   * other path returns null, so a caller must treat null as "this mapper cannot bind the view".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not put into the table yields 0. For example, a layout from a dependency module
    // gives 0, the if below is skipped, and the method returns null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so views of
      // unrelated layouts are never inspected. The root view of a data binding layout carries a
      // tag naming its layout, and the cases below compare against that tag.
      final Object tag = view.getTag();
      // A missing tag cannot match any case, so the message goes to ExceptionUtils.reportError,
      // and null is returned if that call comes back.
      if(tag == null) {
        ExceptionUtils.reportError("view must have a tag");
        return null;
      }
      // Each case follows one pattern. It compares the tag to "layout/<name>_0" with String.equals
      // and constructs the binding on a match. Otherwise it passes a message and the received tag
      // to DataBindingErrors.reportInvalidTag and returns null. A local number with no case falls
      // out of the switch to the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_BASESELECTLISTPOPTOPORBOTTOM: {
          // equals is called on the literal, so a tag of a non-String type fails the match instead
          // of throwing. The tag must match exactly, including the trailing "_0";
          // "layout/base_select_list_pop_top_or_bottom" without the suffix is reported as invalid.
          if ("layout/base_select_list_pop_top_or_bottom_0".equals(tag)) {
            // The binding is built from the already inflated view and the caller's component;
            // nothing is inflated in this method.
            return new BaseSelectListPopTopOrBottomBindingImpl(component, view);
          }
          // The received tag object goes along with the message so the report can show what the
          // view actually carried. The null return after it keeps the method's contract when
          // reportInvalidTag returns normally.
          DataBindingErrors.reportInvalidTag("The tag for base_select_list_pop_top_or_bottom is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BIGCHARTINDEXITEM: {
          if ("layout/big_chart_index_item_0".equals(tag)) {
            return new BigChartIndexItemBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for big_chart_index_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BIGCHARTRIGHTINDEXLAYOUT: {
          if ("layout/big_chart_right_index_layout_0".equals(tag)) {
            return new BigChartRightIndexLayoutBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for big_chart_right_index_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CHARTVIEWHOLDERSELECTMINUTEPOP: {
          if ("layout/chart_view_holder_select_minute_pop_0".equals(tag)) {
            return new ChartViewHolderSelectMinutePopBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for chart_view_holder_select_minute_pop is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOBIGCHARTACTIVITY: {
          if ("layout/crypto_big_chart_activity_0".equals(tag)) {
            return new CryptoBigChartActivityBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_big_chart_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOBIGCHARTSELECTITEM: {
          if ("layout/crypto_big_chart_select_item_0".equals(tag)) {
            return new CryptoBigChartSelectItemBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_big_chart_select_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOCHANGEEXCHANGEDIALOG: {
          if ("layout/crypto_change_exchange_dialog_0".equals(tag)) {
            return new CryptoChangeExchangeDialogBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_change_exchange_dialog is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOCHANGEEXCHANGEDIALOGITEM: {
          if ("layout/crypto_change_exchange_dialog_item_0".equals(tag)) {
            return new CryptoChangeExchangeDialogItemBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_change_exchange_dialog_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTODEPTHCHARTFRAGMENT: {
          if ("layout/crypto_depth_chart_fragment_0".equals(tag)) {
            return new CryptoDepthChartFragmentBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_depth_chart_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOFRAGMENTDEMO: {
          if ("layout/crypto_fragment_demo_0".equals(tag)) {
            return new CryptoFragmentDemoBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_fragment_demo is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOFRAGMENTLATESTTRANSACTION: {
          if ("layout/crypto_fragment_latest_transaction_0".equals(tag)) {
            return new CryptoFragmentLatestTransactionBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_fragment_latest_transaction is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOFRAGMENTMONEYFLOW: {
          if ("layout/crypto_fragment_money_flow_0".equals(tag)) {
            return new CryptoFragmentMoneyFlowBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_fragment_money_flow is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOFRAGMENTOTHERCURRENCYLIST: {
          if ("layout/crypto_fragment_other_currency_list_0".equals(tag)) {
            return new CryptoFragmentOtherCurrencyListBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_fragment_other_currency_list is invalid. Received: ", tag);
          return null;
        }
        // This tag shares a prefix with the one for crypto_fragment_other_currency_list, but
        // equals compares whole strings, so each view matches only its own case.
        case  LAYOUT_CRYPTOFRAGMENTOTHERCURRENCYLISTONLYNAME: {
          if ("layout/crypto_fragment_other_currency_list_onlyname_0".equals(tag)) {
            return new CryptoFragmentOtherCurrencyListOnlynameBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_fragment_other_currency_list_onlyname is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOITEMLATESTTRANSACTION: {
          if ("layout/crypto_item_latest_transaction_0".equals(tag)) {
            return new CryptoItemLatestTransactionBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_item_latest_transaction is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOITEMMONEYFLOW: {
          if ("layout/crypto_item_money_flow_0".equals(tag)) {
            return new CryptoItemMoneyFlowBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_item_money_flow is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOITEMOTHERCURRENCYONLYNAME: {
          if ("layout/crypto_item_other_currency_onlyname_0".equals(tag)) {
            return new CryptoItemOtherCurrencyOnlynameBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_item_other_currency_onlyname is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOMARKETBRIEFFRAGMENT: {
          if ("layout/crypto_market_brief_fragment_0".equals(tag)) {
            return new CryptoMarketBriefFragmentBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_market_brief_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOMARKETDETAILACTIVITY: {
          if ("layout/crypto_market_detail_activity_0".equals(tag)) {
            return new CryptoMarketDetailActivityBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_market_detail_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOMARKETDETAILTOPLAYOUT: {
          if ("layout/crypto_market_detail_top_layout_0".equals(tag)) {
            return new CryptoMarketDetailTopLayoutBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_market_detail_top_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOORDERDETAILACTIVITY: {
          if ("layout/crypto_order_detail_activity_0".equals(tag)) {
            return new CryptoOrderDetailActivityBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_order_detail_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOORDERFRAGMENT: {
          if ("layout/crypto_order_fragment_0".equals(tag)) {
            return new CryptoOrderFragmentBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_order_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOORDERITEM: {
          if ("layout/crypto_order_item_0".equals(tag)) {
            return new CryptoOrderItemBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_order_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOOTHERCURRENCYTABFRAGMENT: {
          if ("layout/crypto_other_currency_tab_fragment_0".equals(tag)) {
            return new CryptoOtherCurrencyTabFragmentBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_other_currency_tab_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOREPORTVIEWHOLDER: {
          if ("layout/crypto_report_viewholder_0".equals(tag)) {
            return new CryptoReportViewholderBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_report_viewholder is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOSTOCKBOTTOMLAYOUT: {
          if ("layout/crypto_stock_bottom_layout_0".equals(tag)) {
            return new CryptoStockBottomLayoutBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_stock_bottom_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOSTOCKLISTTABFRAGMENT: {
          if ("layout/crypto_stock_list_tab_fragment_0".equals(tag)) {
            return new CryptoStockListTabFragmentBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_stock_list_tab_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOSTOCKTITLELAYOUT: {
          if ("layout/crypto_stock_title_layout_0".equals(tag)) {
            return new CryptoStockTitleLayoutBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_stock_title_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CRYPTOTOPCHART: {
          if ("layout/crypto_top_chart_0".equals(tag)) {
            return new CryptoTopChartBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for crypto_top_chart is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMMULTIPLELINESELECTIONPOP: {
          if ("layout/item_multiple_line_selection_pop_0".equals(tag)) {
            return new ItemMultipleLineSelectionPopBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for item_multiple_line_selection_pop is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_MARKETFRAGMENTCRYPTO: {
          if ("layout/market_fragment_crypto_0".equals(tag)) {
            return new MarketFragmentCryptoBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for market_fragment_crypto is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_MARKETITEMENCRYPTIONMONEY: {
          if ("layout/market_item_encryption_money_0".equals(tag)) {
            return new MarketItemEncryptionMoneyBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for market_item_encryption_money is invalid. Received: ", tag);
          return null;
        }
        // Last case. A new layout needs its own case with a constant above 33, using the same tag
        // string as its InnerLayoutIdLookup entry.
        case  LAYOUT_TESTCDSLAYOUT: {
          if ("layout/test_cds_layout_0".equals(tag)) {
            return new TestCdsLayoutBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for test_cds_layout is invalid. Received: ", tag);
          return null;
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when its local number
    // matches no case.
    return null;
  }

  /**
   * Overload for a layout whose root consists of several views. It checks the arguments and the
   * first view's tag like the single-view version, but every path, including the one where a tag
   * is present, returns null and builds no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // views[0] is read below only after this check, so an array with no elements returns at once,
    // before any table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view version; a layout from another module gives 0, and no
    // tag is read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted; the remaining elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Unlike the single-view version, there is no return here, so control falls through to the
        // same null result.
        ExceptionUtils.reportError("view must have a tag");
      }
    }
    // Returned for empty input, for layouts outside the table, and for layouts inside it alike.
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: it turns a root tag such as
   * "layout/crypto_order_item_0" into R.layout.crypto_order_item. A null tag, or one this module
   * does not list, gives 0, the same "not found" value that INTERNAL_LAYOUT_ID_LOOKUP yields.
   */
  @Override
  public int getLayoutId(String tag) {
    // No null key is stored, so the map lookup would also lead to 0; the early return just skips
    // it.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer from the map is unboxed only after the null check, because unboxing the null of
    // a missing entry would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable for its numeric id from InnerBrLookup; for example, 1
   * gives "data" and 6 gives "theme". An id outside 0 to 6 gives null, because SparseArray.get
   * returns null for a missing key, and no fallback is applied.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The int id is used directly as the key; SparseArray keys are primitive ints, so nothing is
    // boxed.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of other modules so the data binding library can also consult them for
   * layouts and ids this mapper does not know; this mapper's own methods return null or 0 for
   * those. Each call builds a new list with new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Each entry is the DataBinderMapperImpl of another package, and they appear in the result in
    // the order they are added here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.evdevan.comm.DataBinderMapperImpl());
    result.add(new com.velverio.market.DataBinderMapperImpl());
    result.add(new com.ixnelia.module_watchlist.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable id to variable name, read by convertBrIdToString. Ids run densely
   * from 0 to 6, and the names are in sorted order with "_all" at 0. The class is abstract and has
   * only static members, so it is never instantiated and only holds the table.
   */
  public abstract static class InnerBrLookup {
    /**
     * Public and mutable like the other tables; the initial capacity 7 equals the number of ids
     * put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "handler");
      sKeys.put(3, "isEn");
      sKeys.put(4, "isNight");
      sKeys.put(5, "isSmall");
      sKeys.put(6, "theme");
    }
  }

  /**
   * Maps a root tag string to its R.layout id for getLayoutId. Each key is the same string that
   * the matching case in getDataBinder compares against, and each value is the same resource id
   * put into INTERNAL_LAYOUT_ID_LOOKUP. A tag therefore leads through getLayoutId and
   * getDataBinder back to the binding of its own layout.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity 33 up to a 64-slot table whose resize threshold at the
     * default load factor is 48, so the 33 entries below are stored without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Keys are "layout/" plus the layout name plus "_0". A repeated key would keep only the
      // value of the later put, and the earlier layout's id would no longer be found by its tag.
      sKeys.put("layout/base_select_list_pop_top_or_bottom_0", com.solvanix.crypto.R.layout.base_select_list_pop_top_or_bottom);
      sKeys.put("layout/big_chart_index_item_0", com.solvanix.crypto.R.layout.big_chart_index_item);
      sKeys.put("layout/big_chart_right_index_layout_0", com.solvanix.crypto.R.layout.big_chart_right_index_layout);
      sKeys.put("layout/chart_view_holder_select_minute_pop_0", com.solvanix.crypto.R.layout.chart_view_holder_select_minute_pop);
      sKeys.put("layout/crypto_big_chart_activity_0", com.solvanix.crypto.R.layout.crypto_big_chart_activity);
      sKeys.put("layout/crypto_big_chart_select_item_0", com.solvanix.crypto.R.layout.crypto_big_chart_select_item);
      sKeys.put("layout/crypto_change_exchange_dialog_0", com.solvanix.crypto.R.layout.crypto_change_exchange_dialog);
      sKeys.put("layout/crypto_change_exchange_dialog_item_0", com.solvanix.crypto.R.layout.crypto_change_exchange_dialog_item);
      sKeys.put("layout/crypto_depth_chart_fragment_0", com.solvanix.crypto.R.layout.crypto_depth_chart_fragment);
      sKeys.put("layout/crypto_fragment_demo_0", com.solvanix.crypto.R.layout.crypto_fragment_demo);
      sKeys.put("layout/crypto_fragment_latest_transaction_0", com.solvanix.crypto.R.layout.crypto_fragment_latest_transaction);
      sKeys.put("layout/crypto_fragment_money_flow_0", com.solvanix.crypto.R.layout.crypto_fragment_money_flow);
      sKeys.put("layout/crypto_fragment_other_currency_list_0", com.solvanix.crypto.R.layout.crypto_fragment_other_currency_list);
      sKeys.put("layout/crypto_fragment_other_currency_list_onlyname_0", com.solvanix.crypto.R.layout.crypto_fragment_other_currency_list_onlyname);
      sKeys.put("layout/crypto_item_latest_transaction_0", com.solvanix.crypto.R.layout.crypto_item_latest_transaction);
      sKeys.put("layout/crypto_item_money_flow_0", com.solvanix.crypto.R.layout.crypto_item_money_flow);
      sKeys.put("layout/crypto_item_other_currency_onlyname_0", com.solvanix.crypto.R.layout.crypto_item_other_currency_onlyname);
      sKeys.put("layout/crypto_market_brief_fragment_0", com.solvanix.crypto.R.layout.crypto_market_brief_fragment);
      sKeys.put("layout/crypto_market_detail_activity_0", com.solvanix.crypto.R.layout.crypto_market_detail_activity);
      sKeys.put("layout/crypto_market_detail_top_layout_0", com.solvanix.crypto.R.layout.crypto_market_detail_top_layout);
      sKeys.put("layout/crypto_order_detail_activity_0", com.solvanix.crypto.R.layout.crypto_order_detail_activity);
      sKeys.put("layout/crypto_order_fragment_0", com.solvanix.crypto.R.layout.crypto_order_fragment);
      sKeys.put("layout/crypto_order_item_0", com.solvanix.crypto.R.layout.crypto_order_item);
      sKeys.put("layout/crypto_other_currency_tab_fragment_0", com.solvanix.crypto.R.layout.crypto_other_currency_tab_fragment);
      sKeys.put("layout/crypto_report_viewholder_0", com.solvanix.crypto.R.layout.crypto_report_viewholder);
      sKeys.put("layout/crypto_stock_bottom_layout_0", com.solvanix.crypto.R.layout.crypto_stock_bottom_layout);
      sKeys.put("layout/crypto_stock_list_tab_fragment_0", com.solvanix.crypto.R.layout.crypto_stock_list_tab_fragment);
      sKeys.put("layout/crypto_stock_title_layout_0", com.solvanix.crypto.R.layout.crypto_stock_title_layout);
      sKeys.put("layout/crypto_top_chart_0", com.solvanix.crypto.R.layout.crypto_top_chart);
      sKeys.put("layout/item_multiple_line_selection_pop_0", com.solvanix.crypto.R.layout.item_multiple_line_selection_pop);
      sKeys.put("layout/market_fragment_crypto_0", com.solvanix.crypto.R.layout.market_fragment_crypto);
      sKeys.put("layout/market_item_encryption_money_0", com.solvanix.crypto.R.layout.market_item_encryption_money);
      // Last entry; its key must stay identical to the string checked in the LAYOUT_TESTCDSLAYOUT
      // case of getDataBinder.
      sKeys.put("layout/test_cds_layout_0", com.solvanix.crypto.R.layout.test_cds_layout);
    }
  }
}
