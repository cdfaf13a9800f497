/*
 * Maps this module's nine data-binding layouts to their binding classes for the data-binding
 * runtime. A static table turns each R.layout id into a local constant from 1 to 9. getDataBinder
 * looks that constant up, checks the root view's tag against the expected "layout/<name>_0"
 * string, and only then builds the matching BindingImpl. getLayoutId goes the other way, from tag
 * string to R.layout id, through InnerLayoutIdLookup, and convertBrIdToString turns binding
 * property ids into names through InnerBrLookup. collectDependencies returns the mappers of other
 * packages, which the runtime asks about layouts this mapper does not know.
 */
package com.fennoto.module.tradebase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradebase.databinding.SiefaTradeorderDialogOrderpswAlertBindingImpl;
import com.fennoto.module.tradebase.databinding.TradeAssetDialogOptionDoomsdayTipsBindingImpl;
import com.fennoto.module.tradebase.databinding.TradecommAccountListItemBindingImpl;
import com.fennoto.module.tradebase.databinding.TradecommAccountListPopviewBindingImpl;
import com.fennoto.module.tradebase.databinding.TradecommConfirmActivityUploadimgChilditemBindingImpl;
import com.fennoto.module.tradebase.databinding.TradecommConfirmActivityUploadimgItemBindingImpl;
import com.fennoto.module.tradebase.databinding.TradecommSelectCameraPhotosDialogBindingImpl;
import com.fennoto.module.tradebase.databinding.TradeorderDialogOptionTradeEvaluationBindingImpl;
import com.fennoto.module.tradebase.databinding.TradeorderDialogOptionTradeTipsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DataBindingErrors;
import unnamed.ExceptionUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_SIEFATRADEORDERDIALOGORDERPSWALERT = 1;

  private static final int LAYOUT_TRADEASSETDIALOGOPTIONDOOMSDAYTIPS = 2;

  private static final int LAYOUT_TRADECOMMACCOUNTLISTITEM = 3;

  private static final int LAYOUT_TRADECOMMACCOUNTLISTPOPVIEW = 4;

  private static final int LAYOUT_TRADECOMMCONFIRMACTIVITYUPLOADIMGCHILDITEM = 5;

  private static final int LAYOUT_TRADECOMMCONFIRMACTIVITYUPLOADIMGITEM = 6;

  private static final int LAYOUT_TRADECOMMSELECTCAMERAPHOTOSDIALOG = 7;

  private static final int LAYOUT_TRADEORDERDIALOGOPTIONTRADEEVALUATION = 8;

  private static final int LAYOUT_TRADEORDERDIALOGOPTIONTRADETIPS = 9;

  /**
   * Keyed by R.layout id with a local constant as the value; the capacity of 9 matches the nine
   * entries put in below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Each put pairs a resource id with its local constant. Adding a layout needs an entry here, a
    // new case in getDataBinder and a tag entry in InnerLayoutIdLookup, or one of the lookups will
    // miss it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.siefa_tradeorder_dialog_orderpsw_alert, LAYOUT_SIEFATRADEORDERDIALOGORDERPSWALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trade_asset_dialog_option_doomsday_tips, LAYOUT_TRADEASSETDIALOGOPTIONDOOMSDAYTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradecomm_account_list_item, LAYOUT_TRADECOMMACCOUNTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradecomm_account_list_popview, LAYOUT_TRADECOMMACCOUNTLISTPOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradecomm_confirm_activity_uploadimg_childitem, LAYOUT_TRADECOMMCONFIRMACTIVITYUPLOADIMGCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradecomm_confirm_activity_uploadimg_item, LAYOUT_TRADECOMMCONFIRMACTIVITYUPLOADIMGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradecomm_select_camera_photos_dialog, LAYOUT_TRADECOMMSELECTCAMERAPHOTOSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradeorder_dialog_option_trade_evaluation, LAYOUT_TRADEORDERDIALOGOPTIONTRADEEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradeorder_dialog_option_trade_tips, LAYOUT_TRADEORDERDIALOGOPTIONTRADETIPS);
  }

  /**
   * Builds the binding for one inflated root view. It returns null for a layout id not in the
   * table, for a view with no tag, or for a tag that does not match the layout, and it reports the
   * last two cases before returning.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId, get yields 0, which skips the whole block and falls through to the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant, and each case below compares against it, so
      // a view without a tag cannot be matched to any binding class.
      final Object tag = view.getTag();
      if(tag == null) {
        ExceptionUtils.reportError("view must have a tag");
        return null;
      }
      // Example: R.layout.tradecomm_account_list_item maps to 3, so a view tagged
      // "layout/tradecomm_account_list_item_0" yields a TradecommAccountListItemBindingImpl, while
      // any other tag is reported and gives null.
      switch(localizedLayoutId) {
        case  LAYOUT_SIEFATRADEORDERDIALOGORDERPSWALERT: {
          // Only the _0 variant is accepted. equals is called on the literal, so a tag that is not
          // a String simply fails the match instead of throwing.
          if ("layout/siefa_tradeorder_dialog_orderpsw_alert_0".equals(tag)) {
            return new SiefaTradeorderDialogOrderpswAlertBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for siefa_tradeorder_dialog_orderpsw_alert is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEASSETDIALOGOPTIONDOOMSDAYTIPS: {
          if ("layout/trade_asset_dialog_option_doomsday_tips_0".equals(tag)) {
            return new TradeAssetDialogOptionDoomsdayTipsBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for trade_asset_dialog_option_doomsday_tips is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADECOMMACCOUNTLISTITEM: {
          if ("layout/tradecomm_account_list_item_0".equals(tag)) {
            return new TradecommAccountListItemBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for tradecomm_account_list_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADECOMMACCOUNTLISTPOPVIEW: {
          if ("layout/tradecomm_account_list_popview_0".equals(tag)) {
            return new TradecommAccountListPopviewBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for tradecomm_account_list_popview is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADECOMMCONFIRMACTIVITYUPLOADIMGCHILDITEM: {
          if ("layout/tradecomm_confirm_activity_uploadimg_childitem_0".equals(tag)) {
            return new TradecommConfirmActivityUploadimgChilditemBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for tradecomm_confirm_activity_uploadimg_childitem is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADECOMMCONFIRMACTIVITYUPLOADIMGITEM: {
          if ("layout/tradecomm_confirm_activity_uploadimg_item_0".equals(tag)) {
            return new TradecommConfirmActivityUploadimgItemBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for tradecomm_confirm_activity_uploadimg_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADECOMMSELECTCAMERAPHOTOSDIALOG: {
          if ("layout/tradecomm_select_camera_photos_dialog_0".equals(tag)) {
            return new TradecommSelectCameraPhotosDialogBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for tradecomm_select_camera_photos_dialog is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEORDERDIALOGOPTIONTRADEEVALUATION: {
          if ("layout/tradeorder_dialog_option_trade_evaluation_0".equals(tag)) {
            return new TradeorderDialogOptionTradeEvaluationBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for tradeorder_dialog_option_trade_evaluation is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEORDERDIALOGOPTIONTRADETIPS: {
          if ("layout/tradeorder_dialog_option_trade_tips_0".equals(tag)) {
            return new TradeorderDialogOptionTradeTipsBindingImpl(component, view);
          }
          DataBindingErrors.reportInvalidTag("The tag for tradeorder_dialog_option_trade_tips is invalid. Received: ", tag);
          return null;
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        ExceptionUtils.reportError("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup used by the runtime: it turns a layout tag string into its R.layout id, or into
   * 0 when the tag is not one of this module's.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same result an unknown tag gets from the lookup below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps an unknown tag from being unboxed. Example:
    // "layout/tradeorder_dialog_option_trade_tips_0" gives
    // R.layout.tradeorder_dialog_option_trade_tips, and "layout/other_0" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 32, so an unknown id yields null rather
    // than a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below, and they are returned in this
    // order. Each call creates new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.evdevan.comm.DataBinderMapperImpl());
    result.add(new com.velverio.market.DataBinderMapperImpl());
    result.add(new com.ixnelia.quotes.DataBinderMapperImpl());
    result.add(new com.fennoto.module.dataservice.DataBinderMapperImpl());
    result.add(new com.fennoto.module.tradecomm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding property ids 0 to 32 to their names for convertBrIdToString, and the capacity of
   * 33 holds exactly these entries. "isTG8" (20) and "isTg8" (22) are separate keys because the
   * names are case-sensitive.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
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
   * Reverse of the tag check in getDataBinder: every tag that getDataBinder accepts maps back to
   * its R.layout id here, nine entries in all.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/siefa_tradeorder_dialog_orderpsw_alert_0", R.layout.siefa_tradeorder_dialog_orderpsw_alert);
      sKeys.put("layout/trade_asset_dialog_option_doomsday_tips_0", R.layout.trade_asset_dialog_option_doomsday_tips);
      sKeys.put("layout/tradecomm_account_list_item_0", R.layout.tradecomm_account_list_item);
      sKeys.put("layout/tradecomm_account_list_popview_0", R.layout.tradecomm_account_list_popview);
      sKeys.put("layout/tradecomm_confirm_activity_uploadimg_childitem_0", R.layout.tradecomm_confirm_activity_uploadimg_childitem);
      sKeys.put("layout/tradecomm_confirm_activity_uploadimg_item_0", R.layout.tradecomm_confirm_activity_uploadimg_item);
      sKeys.put("layout/tradecomm_select_camera_photos_dialog_0", R.layout.tradecomm_select_camera_photos_dialog);
      sKeys.put("layout/tradeorder_dialog_option_trade_evaluation_0", R.layout.tradeorder_dialog_option_trade_evaluation);
      sKeys.put("layout/tradeorder_dialog_option_trade_tips_0", R.layout.tradeorder_dialog_option_trade_tips);
    }
  }
}
