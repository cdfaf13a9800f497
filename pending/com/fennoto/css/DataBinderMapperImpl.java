/*
 * Maps this module's data-binding layouts to their binding classes and back. A layout resource id
 * is first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then switches on that constant, checks the root view's tag against the expected tag string and
 * constructs the matching binding. getLayoutId goes the other way, from tag string to resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString turns a binding variable id into its name
 * through InnerBrLookup. All tables are static and filled once in static initializers; nothing in
 * this class writes to them after that.
 */
package com.fennoto.css;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.css.databinding.CssActivityActivateOrderConfirmBindingImpl;
import com.fennoto.css.databinding.CssBillDownloadActivityBindingImpl;
import com.fennoto.css.databinding.CssBillHeadBindingImpl;
import com.fennoto.css.databinding.CssBillItemBindingImpl;
import com.fennoto.css.databinding.CssBillQueryActivityBindingImpl;
import com.fennoto.css.databinding.CssBottomTipsLayoutBindingImpl;
import com.fennoto.css.databinding.CssDepositConfirmDialogBindingImpl;
import com.fennoto.css.databinding.CssDepositactivityBindingImpl;
import com.fennoto.css.databinding.CssDrawingsActivityBindingImpl;
import com.fennoto.css.databinding.CssDrawingsConfirmDialogBindingImpl;
import com.fennoto.css.databinding.CssDrawingsRecordsActivityBindingImpl;
import com.fennoto.css.databinding.CssDrawingsRecordsHeadBindingImpl;
import com.fennoto.css.databinding.CssDrawingsRecordsItemBindingImpl;
import com.fennoto.css.databinding.CssLijiShengxiaoLayoutBindingImpl;
import com.fennoto.css.databinding.CssMoreInoutActivityBindingImpl;
import com.fennoto.css.databinding.CssMoreInoutHeadBindingImpl;
import com.fennoto.css.databinding.CssMoreInoutItemBindingImpl;
import com.fennoto.css.databinding.CssSignHkidrActivityBindingImpl;
import com.fennoto.css.databinding.CssSwapListActivityBindingImpl;
import com.fennoto.css.databinding.CssSwapListHeadBindingImpl;
import com.fennoto.css.databinding.CssSwapListItemBindingImpl;
import com.fennoto.css.databinding.CssTiedCardBindingImpl;
import com.fennoto.css.databinding.CssTiedcardAddDialogBindingImpl;
import com.fennoto.css.databinding.CssTiedcardAddItemBindingImpl;
import com.fennoto.css.databinding.CssTiedcardListActivityBindingImpl;
import com.fennoto.css.databinding.CssTiedcardaddActivityBindingImpl;
import com.fennoto.css.databinding.CssTradeCcyExchangeButtonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DataBindingErrors;
import unnamed.ExceptionUtils;

/**
 * Per-module mapper for the androidx data binding library. It only knows the 27 layouts listed
 * below and returns null or 0 for anything else. Adding a layout means touching four places that
 * must agree: a LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder
 * with its tag string, and a put into InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants run from 1 to 27 with no gaps or repeats. They must stay above zero because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as "not one of
   * ours".
   */
  private static final int LAYOUT_CSSACTIVITYACTIVATEORDERCONFIRM = 1;

  private static final int LAYOUT_CSSBILLDOWNLOADACTIVITY = 2;

  private static final int LAYOUT_CSSBILLHEAD = 3;

  private static final int LAYOUT_CSSBILLITEM = 4;

  private static final int LAYOUT_CSSBILLQUERYACTIVITY = 5;

  private static final int LAYOUT_CSSBOTTOMTIPSLAYOUT = 6;

  private static final int LAYOUT_CSSDEPOSITCONFIRMDIALOG = 7;

  private static final int LAYOUT_CSSDEPOSITACTIVITY = 8;

  private static final int LAYOUT_CSSDRAWINGSACTIVITY = 9;

  private static final int LAYOUT_CSSDRAWINGSCONFIRMDIALOG = 10;

  private static final int LAYOUT_CSSDRAWINGSRECORDSACTIVITY = 11;

  private static final int LAYOUT_CSSDRAWINGSRECORDSHEAD = 12;

  private static final int LAYOUT_CSSDRAWINGSRECORDSITEM = 13;

  private static final int LAYOUT_CSSLIJISHENGXIAOLAYOUT = 14;

  private static final int LAYOUT_CSSMOREINOUTACTIVITY = 15;

  private static final int LAYOUT_CSSMOREINOUTHEAD = 16;

  private static final int LAYOUT_CSSMOREINOUTITEM = 17;

  private static final int LAYOUT_CSSSIGNHKIDRACTIVITY = 18;

  private static final int LAYOUT_CSSSWAPLISTACTIVITY = 19;

  private static final int LAYOUT_CSSSWAPLISTHEAD = 20;

  private static final int LAYOUT_CSSSWAPLISTITEM = 21;

  private static final int LAYOUT_CSSTIEDCARD = 22;

  private static final int LAYOUT_CSSTIEDCARDADDDIALOG = 23;

  private static final int LAYOUT_CSSTIEDCARDADDITEM = 24;

  private static final int LAYOUT_CSSTIEDCARDLISTACTIVITY = 25;

  private static final int LAYOUT_CSSTIEDCARDADDACTIVITY = 26;

  private static final int LAYOUT_CSSTRADECCYEXCHANGEBUTTON = 27;

  /**
   * Keyed by R.layout resource id, valued by the LAYOUT_ constants above. The initial capacity of
   * 27 equals the number of puts below, so the array never has to grow while the static block
   * runs.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // The static block runs once when the class is initialized, so the table is complete before
    // any getDataBinder call can read it. Each layout appears exactly once; a second put with the
    // same resource id would silently replace the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_activity_activate_order_confirm, LAYOUT_CSSACTIVITYACTIVATEORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_bill_download_activity, LAYOUT_CSSBILLDOWNLOADACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_bill_head, LAYOUT_CSSBILLHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_bill_item, LAYOUT_CSSBILLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_bill_query_activity, LAYOUT_CSSBILLQUERYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_bottom_tips_layout, LAYOUT_CSSBOTTOMTIPSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_deposit_confirm_dialog, LAYOUT_CSSDEPOSITCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_depositactivity, LAYOUT_CSSDEPOSITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_drawings_activity, LAYOUT_CSSDRAWINGSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_drawings_confirm_dialog, LAYOUT_CSSDRAWINGSCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_drawings_records_activity, LAYOUT_CSSDRAWINGSRECORDSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_drawings_records_head, LAYOUT_CSSDRAWINGSRECORDSHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_drawings_records_item, LAYOUT_CSSDRAWINGSRECORDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_liji_shengxiao_layout, LAYOUT_CSSLIJISHENGXIAOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_more_inout_activity, LAYOUT_CSSMOREINOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_more_inout_head, LAYOUT_CSSMOREINOUTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_more_inout_item, LAYOUT_CSSMOREINOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_sign_hkidr_activity, LAYOUT_CSSSIGNHKIDRACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_swap_list_activity, LAYOUT_CSSSWAPLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_swap_list_head, LAYOUT_CSSSWAPLISTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_swap_list_item, LAYOUT_CSSSWAPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_tied_card, LAYOUT_CSSTIEDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_tiedcard_add_dialog, LAYOUT_CSSTIEDCARDADDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_tiedcard_add_item, LAYOUT_CSSTIEDCARDADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_tiedcard_list_activity, LAYOUT_CSSTIEDCARDLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_tiedcardadd_activity, LAYOUT_CSSTIEDCARDADDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennoto.css.R.layout.css_trade_ccy_exchange_button, LAYOUT_CSSTRADECCYEXCHANGEBUTTON);
  }

  /**
   * Builds the binding for a single-root layout. Example: a call with R.layout.css_bill_head looks
   * up 3, lands in LAYOUT_CSSBILLHEAD, and, if the view's tag is "layout/css_bill_head_0", returns
   * a new CssBillHeadBindingImpl wrapping that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which skips the whole block and reaches the final return null.
    // This tells the caller that this module does not own the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read once the layout is known to belong here, so views from other modules
      // are never inspected.
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to any layout. The problem is reported through
      // ExceptionUtils.fail, and if that call returns normally the method gives back null rather
      // than guessing a binding.
      if(tag == null) {
        ExceptionUtils.fail("view must have a tag");
        return null;
      }
      // There is no default branch. INTERNAL_LAYOUT_ID_LOOKUP only holds the values 1 to 27, and
      // every one of them has a case. A value with no case would fall out of the switch to the
      // final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_CSSACTIVITYACTIVATEORDERCONFIRM: {
          // The comparison is done as constant.equals(tag), so a tag that is not a String simply
          // fails to match instead of throwing. Each case accepts exactly one tag, the layout name
          // followed by _0; any other string goes to the error report.
          if ("layout/css_activity_activate_order_confirm_0".equals(tag)) {
            return new CssActivityActivateOrderConfirmBindingImpl(component, view);
          }
          // When a tag mismatches, invalidTag receives both the message and the tag actually
          // found, so the report shows which tag was received. The method then returns null
          // whether or not that call returns.
          DataBindingErrors.invalidTag("The tag for css_activity_activate_order_confirm is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CSSBILLDOWNLOADACTIVITY: {
          if ("layout/css_bill_download_activity_0".equals(tag)) {
            return new CssBillDownloadActivityBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_bill_download_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CSSBILLHEAD: {
          if ("layout/css_bill_head_0".equals(tag)) {
            return new CssBillHeadBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_bill_head is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CSSBILLITEM: {
          if ("layout/css_bill_item_0".equals(tag)) {
            return new CssBillItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_bill_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CSSBILLQUERYACTIVITY: {
          if ("layout/css_bill_query_activity_0".equals(tag)) {
            return new CssBillQueryActivityBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_bill_query_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CSSBOTTOMTIPSLAYOUT: {
          if ("layout/css_bottom_tips_layout_0".equals(tag)) {
            return new CssBottomTipsLayoutBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_bottom_tips_layout is invalid. Received: ", tag);
          return null;
        }
        // The constant LAYOUT_CSSDEPOSITCONFIRMDIALOG and the layout css_depositactivity differ by
        // more than a suffix. This case and the next one compare different tags, and each has its
        // own binding class.
        case  LAYOUT_CSSDEPOSITCONFIRMDIALOG: {
          if ("layout/css_deposit_confirm_dialog_0".equals(tag)) {
            return new CssDepositConfirmDialogBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_deposit_confirm_dialog is invalid. Received: ", tag);
          return null;
        }
        // The tag has no underscore between deposit and activity, matching the resource name
        // css_depositactivity. Adding one would make every inflation of this layout fail the
        // check.
        case  LAYOUT_CSSDEPOSITACTIVITY: {
          if ("layout/css_depositactivity_0".equals(tag)) {
            return new CssDepositactivityBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_depositactivity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CSSDRAWINGSACTIVITY: {
          if ("layout/css_drawings_activity_0".equals(tag)) {
            return new CssDrawingsActivityBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_drawings_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CSSDRAWINGSCONFIRMDIALOG: {
          if ("layout/css_drawings_confirm_dialog_0".equals(tag)) {
            return new CssDrawingsConfirmDialogBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_drawings_confirm_dialog is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CSSDRAWINGSRECORDSACTIVITY: {
          if ("layout/css_drawings_records_activity_0".equals(tag)) {
            return new CssDrawingsRecordsActivityBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_drawings_records_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CSSDRAWINGSRECORDSHEAD: {
          if ("layout/css_drawings_records_head_0".equals(tag)) {
            return new CssDrawingsRecordsHeadBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_drawings_records_head is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CSSDRAWINGSRECORDSITEM: {
          if ("layout/css_drawings_records_item_0".equals(tag)) {
            return new CssDrawingsRecordsItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_drawings_records_item is invalid. Received: ", tag);
          return null;
        }
        // The tag string must equal the one stored for the same layout in InnerLayoutIdLookup. If
        // the two drifted apart, getLayoutId and this check would disagree about the same view.
        case  LAYOUT_CSSLIJISHENGXIAOLAYOUT: {
          if ("layout/css_liji_shengxiao_layout_0".equals(tag)) {
            return new CssLijiShengxiaoLayoutBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_liji_shengxiao_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CSSMOREINOUTACTIVITY: {
          if ("layout/css_more_inout_activity_0".equals(tag)) {
            return new CssMoreInoutActivityBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_more_inout_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CSSMOREINOUTHEAD: {
          if ("layout/css_more_inout_head_0".equals(tag)) {
            return new CssMoreInoutHeadBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_more_inout_head is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CSSMOREINOUTITEM: {
          if ("layout/css_more_inout_item_0".equals(tag)) {
            return new CssMoreInoutItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_more_inout_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CSSSIGNHKIDRACTIVITY: {
          if ("layout/css_sign_hkidr_activity_0".equals(tag)) {
            return new CssSignHkidrActivityBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_sign_hkidr_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CSSSWAPLISTACTIVITY: {
          if ("layout/css_swap_list_activity_0".equals(tag)) {
            return new CssSwapListActivityBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_swap_list_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CSSSWAPLISTHEAD: {
          if ("layout/css_swap_list_head_0".equals(tag)) {
            return new CssSwapListHeadBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_swap_list_head is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CSSSWAPLISTITEM: {
          if ("layout/css_swap_list_item_0".equals(tag)) {
            return new CssSwapListItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_swap_list_item is invalid. Received: ", tag);
          return null;
        }
        // css_tied_card is spelled with an underscore, while the three cases after it use tiedcard
        // without one. Comparisons are exact, so the spellings cannot be normalised in one place
        // only.
        case  LAYOUT_CSSTIEDCARD: {
          if ("layout/css_tied_card_0".equals(tag)) {
            return new CssTiedCardBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_tied_card is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CSSTIEDCARDADDDIALOG: {
          if ("layout/css_tiedcard_add_dialog_0".equals(tag)) {
            return new CssTiedcardAddDialogBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_tiedcard_add_dialog is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CSSTIEDCARDADDITEM: {
          if ("layout/css_tiedcard_add_item_0".equals(tag)) {
            return new CssTiedcardAddItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_tiedcard_add_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CSSTIEDCARDLISTACTIVITY: {
          if ("layout/css_tiedcard_list_activity_0".equals(tag)) {
            return new CssTiedcardListActivityBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_tiedcard_list_activity is invalid. Received: ", tag);
          return null;
        }
        // This is css_tiedcardadd_activity, with no underscore between tiedcard and add. It is a
        // different layout from css_tiedcard_add_dialog and css_tiedcard_add_item above, each with
        // its own binding class.
        case  LAYOUT_CSSTIEDCARDADDACTIVITY: {
          if ("layout/css_tiedcardadd_activity_0".equals(tag)) {
            return new CssTiedcardaddActivityBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_tiedcardadd_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CSSTRADECCYEXCHANGEBUTTON: {
          if ("layout/css_trade_ccy_exchange_button_0".equals(tag)) {
            return new CssTradeCcyExchangeButtonBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for css_trade_ccy_exchange_button is invalid. Received: ", tag);
          return null;
        }
      }
    }
    // This is reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP. Every known
    // id returns from inside its case.
    return null;
  }

  /**
   * Variant for layouts whose content is inflated as several root views. Every path here returns
   * null, so none of this module's layouts is ever bound from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns at once, before views[0] is touched. This ordering prevents an
    // index error on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other roots in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Unlike the single-view method, there is no return right after fail. Execution continues
        // to the final return null if fail comes back.
        ExceptionUtils.fail("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it takes a tag string such as
   * "layout/css_swap_list_item_0" and returns R.layout.css_swap_list_item. A null tag, or any tag
   * not in InnerLayoutIdLookup, yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key. That null is turned into 0 on the next line
    // instead of being auto-unboxed, which would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name, for example 5 into "data" and 0 into "_all". Ids
   * outside 0 to 45 get null back from SparseArray.get, and that null is passed straight to the
   * caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the other modules this one depends on, starting with the base adapters
   * mapper of the androidx data binding library. A fresh list of newly created mapper instances is
   * built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 26 equals the number of adds below, so the list is filled without
    // growing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(26);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.example.personalandmessage.DataBinderMapperImpl());
    result.add(new com.evdevan.comm.DataBinderMapperImpl());
    result.add(new com.velverio.market.DataBinderMapperImpl());
    result.add(new com.ixnelia.app.bridge.DataBinderMapperImpl());
    result.add(new com.ixnelia.module_flutter.DataBinderMapperImpl());
    result.add(new com.ixnelia.module_h5andpay.DataBinderMapperImpl());
    result.add(new com.ixnelia.module_home.DataBinderMapperImpl());
    result.add(new com.ixnelia.module_newsandlive.DataBinderMapperImpl());
    result.add(new com.ixnelia.module_newstock.DataBinderMapperImpl());
    result.add(new com.ixnelia.module_search.DataBinderMapperImpl());
    result.add(new com.ixnelia.module_watchlist.DataBinderMapperImpl());
    result.add(new com.ixnelia.quotes.DataBinderMapperImpl());
    result.add(new com.solvanix.crypto.DataBinderMapperImpl());
    result.add(new com.fennoto.loginmodule.DataBinderMapperImpl());
    result.add(new com.fennoto.module.dataservice.DataBinderMapperImpl());
    result.add(new com.fennoto.module.personalcenter.DataBinderMapperImpl());
    result.add(new com.fennoto.module.tradeassets.DataBinderMapperImpl());
    result.add(new com.fennoto.module.tradebase.DataBinderMapperImpl());
    result.add(new com.fennoto.module.tradecashio.DataBinderMapperImpl());
    result.add(new com.fennoto.module.tradecomm.DataBinderMapperImpl());
    result.add(new com.fennoto.module.tradeeipo.DataBinderMapperImpl());
    result.add(new com.fennoto.module.tradefunction.DataBinderMapperImpl());
    result.add(new com.fennoto.module.tradeorder.DataBinderMapperImpl());
    result.add(new com.fennoto.module.tradesettings.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds only the static id-to-name table. Declaring it abstract keeps it from being
   * instantiated, and its table is loaded the first time convertBrIdToString touches sKeys.
   */
  public abstract static class InnerBrLookup {
    /**
     * Capacity 46 covers ids 0 to 45. Every id in that range is put exactly once, so there are no
     * gaps between them.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(46);

    static {
      // Id 0 is "_all", used for changes that affect every variable. The remaining names follow in
      // case-sensitive order, so uppercase letters sort before lowercase.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "buyback");
      sKeys.put(3, "cbbc");
      sKeys.put(4, "change");
      sKeys.put(5, "data");
      sKeys.put(6, "depth");
      sKeys.put(7, "every");
      sKeys.put(8, "faXingJieGouInfodata");
      sKeys.put(9, "faXingJieGoudata");
      sKeys.put(10, "fund");
      sKeys.put(11, "gather");
      sKeys.put(12, "groupData");
      sKeys.put(13, "handler");
      sKeys.put(14, "hold");
      sKeys.put(15, "isCiTiaoNoData");
      sKeys.put(16, "isEn");
      sKeys.put(17, "isGNNoData");
      sKeys.put(18, "isHYNoData");
      sKeys.put(19, "isHk");
      sKeys.put(20, "isINodata");
      sKeys.put(21, "isIPONoData");
      sKeys.put(22, "isNight");
      sKeys.put(23, "isNoData");
      sKeys.put(24, "isSPAC");
      sKeys.put(25, "isSmall");
      sKeys.put(26, "isTG8");
      sKeys.put(27, "isTNodata");
      sKeys.put(28, "isTg8");
      sKeys.put(29, "isTouBaoNoData");
      // "isTG8", "isTg8" and "isIxneLia8" are three separate names with separate ids. Lookups are
      // case-sensitive and must keep each one distinct.
      sKeys.put(30, "isIxneLia8");
      sKeys.put(31, "ischeck_tiChengQuan");
      sKeys.put(32, "itemfragment");
      sKeys.put(33, "live");
      // A one-letter variable name is kept exactly as stored, since lookups compare whole names.
      sKeys.put(34, "m");
      sKeys.put(35, "main");
      sKeys.put(36, "monetyFlow");
      sKeys.put(37, "point");
      sKeys.put(38, "pushBean");
      sKeys.put(39, "share");
      sKeys.put(40, "teleItem");
      sKeys.put(41, "textSize");
      sKeys.put(42, "theme");
      sKeys.put(43, "title");
      sKeys.put(44, "upBang");
      sKeys.put(45, "warrant");
    }
  }

  /**
   * Maps each tag string accepted by getDataBinder back to its R.layout id. It holds the same 27
   * layouts as INTERNAL_LAYOUT_ID_LOOKUP, and each key is exactly the tag that the matching switch
   * case compares against.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * Keys are compared with String.equals, so case and spelling must match the tag on the view
     * exactly. A tag that is not listed makes getLayoutId return 0.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // The values are real resource ids, not the local LAYOUT_ constants. A result from
      // getLayoutId can therefore be passed straight back into getDataBinder as layoutId.
      sKeys.put("layout/css_activity_activate_order_confirm_0", com.fennoto.css.R.layout.css_activity_activate_order_confirm);
      sKeys.put("layout/css_bill_download_activity_0", com.fennoto.css.R.layout.css_bill_download_activity);
      sKeys.put("layout/css_bill_head_0", com.fennoto.css.R.layout.css_bill_head);
      sKeys.put("layout/css_bill_item_0", com.fennoto.css.R.layout.css_bill_item);
      sKeys.put("layout/css_bill_query_activity_0", com.fennoto.css.R.layout.css_bill_query_activity);
      sKeys.put("layout/css_bottom_tips_layout_0", com.fennoto.css.R.layout.css_bottom_tips_layout);
      sKeys.put("layout/css_deposit_confirm_dialog_0", com.fennoto.css.R.layout.css_deposit_confirm_dialog);
      sKeys.put("layout/css_depositactivity_0", com.fennoto.css.R.layout.css_depositactivity);
      sKeys.put("layout/css_drawings_activity_0", com.fennoto.css.R.layout.css_drawings_activity);
      sKeys.put("layout/css_drawings_confirm_dialog_0", com.fennoto.css.R.layout.css_drawings_confirm_dialog);
      sKeys.put("layout/css_drawings_records_activity_0", com.fennoto.css.R.layout.css_drawings_records_activity);
      sKeys.put("layout/css_drawings_records_head_0", com.fennoto.css.R.layout.css_drawings_records_head);
      sKeys.put("layout/css_drawings_records_item_0", com.fennoto.css.R.layout.css_drawings_records_item);
      sKeys.put("layout/css_liji_shengxiao_layout_0", com.fennoto.css.R.layout.css_liji_shengxiao_layout);
      sKeys.put("layout/css_more_inout_activity_0", com.fennoto.css.R.layout.css_more_inout_activity);
      sKeys.put("layout/css_more_inout_head_0", com.fennoto.css.R.layout.css_more_inout_head);
      sKeys.put("layout/css_more_inout_item_0", com.fennoto.css.R.layout.css_more_inout_item);
      sKeys.put("layout/css_sign_hkidr_activity_0", com.fennoto.css.R.layout.css_sign_hkidr_activity);
      sKeys.put("layout/css_swap_list_activity_0", com.fennoto.css.R.layout.css_swap_list_activity);
      sKeys.put("layout/css_swap_list_head_0", com.fennoto.css.R.layout.css_swap_list_head);
      sKeys.put("layout/css_swap_list_item_0", com.fennoto.css.R.layout.css_swap_list_item);
      // As in the switch, css_tied_card and the tiedcard entries below are separate keys that only
      // differ in underscores. Each must keep the spelling of its own resource name.
      sKeys.put("layout/css_tied_card_0", com.fennoto.css.R.layout.css_tied_card);
      sKeys.put("layout/css_tiedcard_add_dialog_0", com.fennoto.css.R.layout.css_tiedcard_add_dialog);
      sKeys.put("layout/css_tiedcard_add_item_0", com.fennoto.css.R.layout.css_tiedcard_add_item);
      sKeys.put("layout/css_tiedcard_list_activity_0", com.fennoto.css.R.layout.css_tiedcard_list_activity);
      sKeys.put("layout/css_tiedcardadd_activity_0", com.fennoto.css.R.layout.css_tiedcardadd_activity);
      // This is the last of the 27 entries. A layout added to the switch without a matching key
      // here would bind correctly, but getLayoutId would report 0 for its tag.
      sKeys.put("layout/css_trade_ccy_exchange_button_0", com.fennoto.css.R.layout.css_trade_ccy_exchange_button);
    }
  }
}
