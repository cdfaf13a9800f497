/*
 * Maps this module's layout resources to their data-binding classes, for the androidx data binding
 * framework to call. A static table turns each layout resource ID into a small internal ID from 1
 * to 26. getDataBinder switches on that ID, checks the root view's tag against the expected
 * "layout/<name>_0" string, and builds the matching binding. getLayoutId goes the other way, from
 * a tag string back to a resource ID, through InnerLayoutIdLookup. convertBrIdToString turns
 * binding-variable IDs into names through InnerBrLookup. collectDependencies hands the framework
 * the mappers of other packages so it can consult them too.
 */
package com.fennoto.module.tradeorder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeorder.databinding.BtradeActivityConditionOrderDetailBindingImpl;
import com.fennoto.module.tradeorder.databinding.BtradeActivityHistroyOrderRecordBindingImpl;
import com.fennoto.module.tradeorder.databinding.BtradeActivityOrderDetailBindingImpl;
import com.fennoto.module.tradeorder.databinding.BtradeChooseTimeViewholderBindingImpl;
import com.fennoto.module.tradeorder.databinding.BtradeHistoryOrderRecordItemBindingImpl;
import com.fennoto.module.tradeorder.databinding.BtradeOrderDealDetailItemBindingImpl;
import com.fennoto.module.tradeorder.databinding.BtradeOrderDetailItemBindingImpl;
import com.fennoto.module.tradeorder.databinding.BtradeOrderTipsListDialogBindingImpl;
import com.fennoto.module.tradeorder.databinding.BtradeOrderTipsListItemBindingImpl;
import com.fennoto.module.tradeorder.databinding.TradeorderActivityTodayOrderBindingImpl;
import com.fennoto.module.tradeorder.databinding.TradeorderFragmentConditionListHeadBindingImpl;
import com.fennoto.module.tradeorder.databinding.TradeorderFragmentConditionOrderBindingImpl;
import com.fennoto.module.tradeorder.databinding.TradeorderFragmentConditionOrderItemBindingImpl;
import com.fennoto.module.tradeorder.databinding.TradeorderFragmentHistroyConditionOrderBindingImpl;
import com.fennoto.module.tradeorder.databinding.TradeorderFragmentHistroyOrderBindingImpl;
import com.fennoto.module.tradeorder.databinding.TradeorderFragmentHistroyOrderListHeadBindingImpl;
import com.fennoto.module.tradeorder.databinding.TradeorderFragmentTodayOrderBindingImpl;
import com.fennoto.module.tradeorder.databinding.TradeorderFragmentTodayOrderItemBindingImpl;
import com.fennoto.module.tradeorder.databinding.TradeorderFragmentTodayorderListHeadBindingImpl;
import com.fennoto.module.tradeorder.databinding.TradeorderFragmentUsOptionAnalyseBindingImpl;
import com.fennoto.module.tradeorder.databinding.TradeorderFragmentUsOptionAnalyseFundsItemBindingImpl;
import com.fennoto.module.tradeorder.databinding.TradeorderFragmentUsOptionAnalyseH5BindingImpl;
import com.fennoto.module.tradeorder.databinding.TradeorderItemAnpanTipsLayoutBindingImpl;
import com.fennoto.module.tradeorder.databinding.TradeorderPopviewOrdersettingBindingImpl;
import com.fennoto.module.tradeorder.databinding.TradeorderPopwindSearchcodeBindingImpl;
import com.fennoto.module.tradeorder.databinding.TradeorderViewTiaojianpanBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DataBindingErrors;
import unnamed.ExceptionUtils;

/**
 * Instances carry no fields of their own; every table is static and shared by all instances. After
 * class initialization these tables are only read, so any number of mapper instances give the same
 * answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal IDs run densely from 1 to 26 in the alphabetical order of the layout names. Zero
   * is never used because SparseIntArray.get returns 0 for an absent key, and getDataBinder treats
   * 0 as "not a layout of this module".
   */
  private static final int LAYOUT_BTRADEACTIVITYCONDITIONORDERDETAIL = 1;

  private static final int LAYOUT_BTRADEACTIVITYHISTROYORDERRECORD = 2;

  private static final int LAYOUT_BTRADEACTIVITYORDERDETAIL = 3;

  private static final int LAYOUT_BTRADECHOOSETIMEVIEWHOLDER = 4;

  private static final int LAYOUT_BTRADEHISTORYORDERRECORDITEM = 5;

  private static final int LAYOUT_BTRADEORDERDEALDETAILITEM = 6;

  private static final int LAYOUT_BTRADEORDERDETAILITEM = 7;

  private static final int LAYOUT_BTRADEORDERTIPSLISTDIALOG = 8;

  private static final int LAYOUT_BTRADEORDERTIPSLISTITEM = 9;

  private static final int LAYOUT_TRADEORDERACTIVITYTODAYORDER = 10;

  private static final int LAYOUT_TRADEORDERFRAGMENTCONDITIONLISTHEAD = 11;

  private static final int LAYOUT_TRADEORDERFRAGMENTCONDITIONORDER = 12;

  private static final int LAYOUT_TRADEORDERFRAGMENTCONDITIONORDERITEM = 13;

  private static final int LAYOUT_TRADEORDERFRAGMENTHISTROYCONDITIONORDER = 14;

  private static final int LAYOUT_TRADEORDERFRAGMENTHISTROYORDER = 15;

  private static final int LAYOUT_TRADEORDERFRAGMENTHISTROYORDERLISTHEAD = 16;

  private static final int LAYOUT_TRADEORDERFRAGMENTTODAYORDER = 17;

  private static final int LAYOUT_TRADEORDERFRAGMENTTODAYORDERITEM = 18;

  private static final int LAYOUT_TRADEORDERFRAGMENTTODAYORDERLISTHEAD = 19;

  private static final int LAYOUT_TRADEORDERFRAGMENTUSOPTIONANALYSE = 20;

  private static final int LAYOUT_TRADEORDERFRAGMENTUSOPTIONANALYSEFUNDSITEM = 21;

  private static final int LAYOUT_TRADEORDERFRAGMENTUSOPTIONANALYSEH5 = 22;

  private static final int LAYOUT_TRADEORDERITEMANPANTIPSLAYOUT = 23;

  private static final int LAYOUT_TRADEORDERPOPVIEWORDERSETTING = 24;

  private static final int LAYOUT_TRADEORDERPOPWINDSEARCHCODE = 25;

  /**
   * Highest internal ID, so 26 layouts are handled here in all. Adding a layout takes four
   * matching edits: a new constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a new switch case, and a
   * new InnerLayoutIdLookup entry.
   */
  private static final int LAYOUT_TRADEORDERVIEWTIAOJIANPAN = 26;

  /**
   * Keys are R.layout resource IDs and values are the internal constants above. The initial
   * capacity of 26 equals the number of puts below, so filling the table needs no growth.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // The static block runs once, when the class is initialized. That happens before any
    // getDataBinder call can read the table, so lookups never see a partly filled map.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_activity_condition_order_detail, LAYOUT_BTRADEACTIVITYCONDITIONORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_activity_histroy_order_record, LAYOUT_BTRADEACTIVITYHISTROYORDERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_activity_order_detail, LAYOUT_BTRADEACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_choose_time_viewholder, LAYOUT_BTRADECHOOSETIMEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_history_order_record_item, LAYOUT_BTRADEHISTORYORDERRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_order_deal_detail_item, LAYOUT_BTRADEORDERDEALDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_order_detail_item, LAYOUT_BTRADEORDERDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_order_tips_list_dialog, LAYOUT_BTRADEORDERTIPSLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btrade_order_tips_list_item, LAYOUT_BTRADEORDERTIPSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradeorder_activity_today_order, LAYOUT_TRADEORDERACTIVITYTODAYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradeorder_fragment_condition_list_head, LAYOUT_TRADEORDERFRAGMENTCONDITIONLISTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradeorder_fragment_condition_order, LAYOUT_TRADEORDERFRAGMENTCONDITIONORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradeorder_fragment_condition_order_item, LAYOUT_TRADEORDERFRAGMENTCONDITIONORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradeorder_fragment_histroy_condition_order, LAYOUT_TRADEORDERFRAGMENTHISTROYCONDITIONORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradeorder_fragment_histroy_order, LAYOUT_TRADEORDERFRAGMENTHISTROYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradeorder_fragment_histroy_order_list_head, LAYOUT_TRADEORDERFRAGMENTHISTROYORDERLISTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradeorder_fragment_today_order, LAYOUT_TRADEORDERFRAGMENTTODAYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradeorder_fragment_today_order_item, LAYOUT_TRADEORDERFRAGMENTTODAYORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradeorder_fragment_todayorder_list_head, LAYOUT_TRADEORDERFRAGMENTTODAYORDERLISTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradeorder_fragment_us_option_analyse, LAYOUT_TRADEORDERFRAGMENTUSOPTIONANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradeorder_fragment_us_option_analyse_funds_item, LAYOUT_TRADEORDERFRAGMENTUSOPTIONANALYSEFUNDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradeorder_fragment_us_option_analyse_h5, LAYOUT_TRADEORDERFRAGMENTUSOPTIONANALYSEH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradeorder_item_anpan_tips_layout, LAYOUT_TRADEORDERITEMANPANTIPSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradeorder_popview_ordersetting, LAYOUT_TRADEORDERPOPVIEWORDERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradeorder_popwind_searchcode, LAYOUT_TRADEORDERPOPWINDSEARCHCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradeorder_view_tiaojianpan, LAYOUT_TRADEORDERVIEWTIAOJIANPAN);
  }

  /**
   * Builds the binding for a single-root layout. The resource ID is translated to an internal ID,
   * the root view's tag is checked, and the binding class chosen by the switch is constructed.
   * Null comes back when the layout does not belong to this module, when the tag is missing, or
   * when the tag does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId from another module, or any unknown value, yields 0 here and drops straight to
    // the final return null without any error call.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only IDs that were registered in the static table pass this check, because every registered
    // value is between 1 and 26.
    if(localizedLayoutId > 0) {
      // The expected tag is a string naming the layout file, set on the root view of the inflated
      // layout. It is what proves that the view really came from the layout the caller claims.
      final Object tag = view.getTag();
      // A missing tag is reported through ExceptionUtils.fail. The explicit return null that
      // follows keeps the method from reaching the switch with a null tag.
      if(tag == null) {
        ExceptionUtils.fail("view must have a tag");
        return null;
      }
      // Every case has the same shape: compare the tag to the literal, build on a match, otherwise
      // report and return null. The literal is the receiver of equals, so a tag that is not a
      // String simply fails the comparison rather than throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_BTRADEACTIVITYCONDITIONORDERDETAIL: {
          // Only the "_0" form of the tag is accepted. For example, the tag
          // "layout/btrade_activity_condition_order_detail_0" with that layout's resource ID gives
          // internal ID 1 and a BtradeActivityConditionOrderDetailBindingImpl, while a tag ending
          // in "_1" goes to the invalidTag path.
          if ("layout/btrade_activity_condition_order_detail_0".equals(tag)) {
            return new BtradeActivityConditionOrderDetailBindingImpl(component, view);
          }
          // The received tag is passed along with a message naming the expected layout. Whatever
          // invalidTag does, the method still returns null on the next line for a mismatched tag.
          DataBindingErrors.invalidTag("The tag for btrade_activity_condition_order_detail is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADEACTIVITYHISTROYORDERRECORD: {
          if ("layout/btrade_activity_histroy_order_record_0".equals(tag)) {
            return new BtradeActivityHistroyOrderRecordBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_activity_histroy_order_record is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADEACTIVITYORDERDETAIL: {
          if ("layout/btrade_activity_order_detail_0".equals(tag)) {
            return new BtradeActivityOrderDetailBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_activity_order_detail is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADECHOOSETIMEVIEWHOLDER: {
          if ("layout/btrade_choose_time_viewholder_0".equals(tag)) {
            return new BtradeChooseTimeViewholderBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_choose_time_viewholder is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADEHISTORYORDERRECORDITEM: {
          if ("layout/btrade_history_order_record_item_0".equals(tag)) {
            return new BtradeHistoryOrderRecordItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_history_order_record_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADEORDERDEALDETAILITEM: {
          if ("layout/btrade_order_deal_detail_item_0".equals(tag)) {
            return new BtradeOrderDealDetailItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_order_deal_detail_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADEORDERDETAILITEM: {
          // Worked case: the resource ID of btrade_order_detail_item maps to 7 in the lookup
          // table. A root tag of "layout/btrade_order_detail_item_0" then produces a
          // BtradeOrderDetailItemBindingImpl wrapping that view.
          if ("layout/btrade_order_detail_item_0".equals(tag)) {
            return new BtradeOrderDetailItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_order_detail_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADEORDERTIPSLISTDIALOG: {
          if ("layout/btrade_order_tips_list_dialog_0".equals(tag)) {
            return new BtradeOrderTipsListDialogBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_order_tips_list_dialog is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_BTRADEORDERTIPSLISTITEM: {
          if ("layout/btrade_order_tips_list_item_0".equals(tag)) {
            return new BtradeOrderTipsListItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for btrade_order_tips_list_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEORDERACTIVITYTODAYORDER: {
          if ("layout/tradeorder_activity_today_order_0".equals(tag)) {
            return new TradeorderActivityTodayOrderBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradeorder_activity_today_order is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEORDERFRAGMENTCONDITIONLISTHEAD: {
          if ("layout/tradeorder_fragment_condition_list_head_0".equals(tag)) {
            return new TradeorderFragmentConditionListHeadBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradeorder_fragment_condition_list_head is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEORDERFRAGMENTCONDITIONORDER: {
          if ("layout/tradeorder_fragment_condition_order_0".equals(tag)) {
            return new TradeorderFragmentConditionOrderBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradeorder_fragment_condition_order is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEORDERFRAGMENTCONDITIONORDERITEM: {
          if ("layout/tradeorder_fragment_condition_order_item_0".equals(tag)) {
            return new TradeorderFragmentConditionOrderItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradeorder_fragment_condition_order_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEORDERFRAGMENTHISTROYCONDITIONORDER: {
          if ("layout/tradeorder_fragment_histroy_condition_order_0".equals(tag)) {
            return new TradeorderFragmentHistroyConditionOrderBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradeorder_fragment_histroy_condition_order is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEORDERFRAGMENTHISTROYORDER: {
          if ("layout/tradeorder_fragment_histroy_order_0".equals(tag)) {
            return new TradeorderFragmentHistroyOrderBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradeorder_fragment_histroy_order is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEORDERFRAGMENTHISTROYORDERLISTHEAD: {
          if ("layout/tradeorder_fragment_histroy_order_list_head_0".equals(tag)) {
            return new TradeorderFragmentHistroyOrderListHeadBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradeorder_fragment_histroy_order_list_head is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEORDERFRAGMENTTODAYORDER: {
          if ("layout/tradeorder_fragment_today_order_0".equals(tag)) {
            return new TradeorderFragmentTodayOrderBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradeorder_fragment_today_order is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEORDERFRAGMENTTODAYORDERITEM: {
          if ("layout/tradeorder_fragment_today_order_item_0".equals(tag)) {
            return new TradeorderFragmentTodayOrderItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradeorder_fragment_today_order_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEORDERFRAGMENTTODAYORDERLISTHEAD: {
          // The tag literal must match the layout file name exactly, here "todayorder" written as
          // one word. It does not follow the spelling of the constant, and the InnerLayoutIdLookup
          // key must use the same string.
          if ("layout/tradeorder_fragment_todayorder_list_head_0".equals(tag)) {
            return new TradeorderFragmentTodayorderListHeadBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradeorder_fragment_todayorder_list_head is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEORDERFRAGMENTUSOPTIONANALYSE: {
          if ("layout/tradeorder_fragment_us_option_analyse_0".equals(tag)) {
            return new TradeorderFragmentUsOptionAnalyseBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradeorder_fragment_us_option_analyse is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEORDERFRAGMENTUSOPTIONANALYSEFUNDSITEM: {
          if ("layout/tradeorder_fragment_us_option_analyse_funds_item_0".equals(tag)) {
            return new TradeorderFragmentUsOptionAnalyseFundsItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradeorder_fragment_us_option_analyse_funds_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEORDERFRAGMENTUSOPTIONANALYSEH5: {
          if ("layout/tradeorder_fragment_us_option_analyse_h5_0".equals(tag)) {
            return new TradeorderFragmentUsOptionAnalyseH5BindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradeorder_fragment_us_option_analyse_h5 is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEORDERITEMANPANTIPSLAYOUT: {
          if ("layout/tradeorder_item_anpan_tips_layout_0".equals(tag)) {
            return new TradeorderItemAnpanTipsLayoutBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradeorder_item_anpan_tips_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEORDERPOPVIEWORDERSETTING: {
          if ("layout/tradeorder_popview_ordersetting_0".equals(tag)) {
            return new TradeorderPopviewOrdersettingBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradeorder_popview_ordersetting is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEORDERPOPWINDSEARCHCODE: {
          if ("layout/tradeorder_popwind_searchcode_0".equals(tag)) {
            return new TradeorderPopwindSearchcodeBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradeorder_popwind_searchcode is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADEORDERVIEWTIAOJIANPAN: {
          if ("layout/tradeorder_view_tiaojianpan_0".equals(tag)) {
            // Last case of the switch. An internal ID with no case, which can only arise if a
            // constant is added to the table without a case, falls out of the switch to the final
            // return null.
            return new TradeorderViewTiaojianpanBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradeorder_view_tiaojianpan is invalid. Received: ", tag);
          return null;
        }
      }
    }
    // Reached for layouts outside this module, and for any registered ID that has no case. The
    // caller gets null with no error reported.
    return null;
  }

  /**
   * Multi-root variant, which receives several views instead of one. For every input it returns
   * null, so no layout of this module is ever bound through this path; the body only looks at the
   * first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error on
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view method, so unknown layouts skip the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A missing tag on the first view is reported, but control still reaches the final return
        // null either way.
        ExceptionUtils.fail("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to the R.layout resource ID. It returns 0 for a
   * null tag and for any tag this module does not know, and 0 is also the miss value of the
   * forward table.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first because the HashMap lookup would otherwise search for a null key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is checked for null before it is unboxed, so an unknown tag gives 0 instead of a
    // NullPointerException. For example, "layout/tradeorder_view_tiaojianpan_0" returns
    // R.layout.tradeorder_view_tiaojianpan.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable ID into its variable name using InnerBrLookup. SparseArray.get
   * returns null for an absent key, so any ID outside 0 to 32 yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the packages this module depends on, each as a new instance. The
   * framework can ask them about layouts that are absent from this module's tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 equals the number of adds below, so the list does not grow. Adding a
    // dependency means adding one more line here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The androidx base-adapters mapper comes first. The remaining entries are the mappers of the
    // com.drake.brv library and of other application packages.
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
   * Holder for the ID-to-name table of binding variables. Being a nested class, it is initialized
   * only on first access, so the 33 strings are built the first time convertBrIdToString runs and
   * not when the outer class loads.
   */
  public abstract static class InnerBrLookup {
    /**
     * Keys 0 to 32 are dense, and the capacity of 33 matches the number of puts in the block
     * below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      // ID 0 is the "_all" entry; each variable name below keeps its exact spelling and case.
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
      // "isTg8" is a separate key from "isTG8" at ID 20. Lookups are exact and case-sensitive, so
      // each name resolves only to its own ID.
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
      // Last entry, ID 32. A new variable must take the next free ID, and that must agree with the
      // IDs used in the binding classes.
      sKeys.put(32, "warrant");
    }
  }

  /**
   * Holder for the tag-to-resource table used by getLayoutId. It is initialized lazily on first
   * access, like InnerBrLookup.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * Keys are the same "layout/<name>_0" strings that getDataBinder compares against. Values are
     * the same R.layout IDs used as keys of INTERNAL_LAYOUT_ID_LOOKUP, so the two tables must list
     * the same 26 layouts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // The fully qualified R makes the entries refer to this package's resources. Each key must
      // equal, character for character, the literal checked in the matching switch case.
      sKeys.put("layout/btrade_activity_condition_order_detail_0", com.fennoto.module.tradeorder.R.layout.btrade_activity_condition_order_detail);
      sKeys.put("layout/btrade_activity_histroy_order_record_0", com.fennoto.module.tradeorder.R.layout.btrade_activity_histroy_order_record);
      sKeys.put("layout/btrade_activity_order_detail_0", com.fennoto.module.tradeorder.R.layout.btrade_activity_order_detail);
      sKeys.put("layout/btrade_choose_time_viewholder_0", com.fennoto.module.tradeorder.R.layout.btrade_choose_time_viewholder);
      sKeys.put("layout/btrade_history_order_record_item_0", com.fennoto.module.tradeorder.R.layout.btrade_history_order_record_item);
      sKeys.put("layout/btrade_order_deal_detail_item_0", com.fennoto.module.tradeorder.R.layout.btrade_order_deal_detail_item);
      sKeys.put("layout/btrade_order_detail_item_0", com.fennoto.module.tradeorder.R.layout.btrade_order_detail_item);
      sKeys.put("layout/btrade_order_tips_list_dialog_0", com.fennoto.module.tradeorder.R.layout.btrade_order_tips_list_dialog);
      sKeys.put("layout/btrade_order_tips_list_item_0", com.fennoto.module.tradeorder.R.layout.btrade_order_tips_list_item);
      sKeys.put("layout/tradeorder_activity_today_order_0", com.fennoto.module.tradeorder.R.layout.tradeorder_activity_today_order);
      sKeys.put("layout/tradeorder_fragment_condition_list_head_0", com.fennoto.module.tradeorder.R.layout.tradeorder_fragment_condition_list_head);
      sKeys.put("layout/tradeorder_fragment_condition_order_0", com.fennoto.module.tradeorder.R.layout.tradeorder_fragment_condition_order);
      sKeys.put("layout/tradeorder_fragment_condition_order_item_0", com.fennoto.module.tradeorder.R.layout.tradeorder_fragment_condition_order_item);
      sKeys.put("layout/tradeorder_fragment_histroy_condition_order_0", com.fennoto.module.tradeorder.R.layout.tradeorder_fragment_histroy_condition_order);
      sKeys.put("layout/tradeorder_fragment_histroy_order_0", com.fennoto.module.tradeorder.R.layout.tradeorder_fragment_histroy_order);
      sKeys.put("layout/tradeorder_fragment_histroy_order_list_head_0", com.fennoto.module.tradeorder.R.layout.tradeorder_fragment_histroy_order_list_head);
      sKeys.put("layout/tradeorder_fragment_today_order_0", com.fennoto.module.tradeorder.R.layout.tradeorder_fragment_today_order);
      sKeys.put("layout/tradeorder_fragment_today_order_item_0", com.fennoto.module.tradeorder.R.layout.tradeorder_fragment_today_order_item);
      sKeys.put("layout/tradeorder_fragment_todayorder_list_head_0", com.fennoto.module.tradeorder.R.layout.tradeorder_fragment_todayorder_list_head);
      sKeys.put("layout/tradeorder_fragment_us_option_analyse_0", com.fennoto.module.tradeorder.R.layout.tradeorder_fragment_us_option_analyse);
      sKeys.put("layout/tradeorder_fragment_us_option_analyse_funds_item_0", com.fennoto.module.tradeorder.R.layout.tradeorder_fragment_us_option_analyse_funds_item);
      sKeys.put("layout/tradeorder_fragment_us_option_analyse_h5_0", com.fennoto.module.tradeorder.R.layout.tradeorder_fragment_us_option_analyse_h5);
      sKeys.put("layout/tradeorder_item_anpan_tips_layout_0", com.fennoto.module.tradeorder.R.layout.tradeorder_item_anpan_tips_layout);
      sKeys.put("layout/tradeorder_popview_ordersetting_0", com.fennoto.module.tradeorder.R.layout.tradeorder_popview_ordersetting);
      sKeys.put("layout/tradeorder_popwind_searchcode_0", com.fennoto.module.tradeorder.R.layout.tradeorder_popwind_searchcode);
      // Last of the 26 entries, in the same alphabetical order as the internal IDs.
      sKeys.put("layout/tradeorder_view_tiaojianpan_0", com.fennoto.module.tradeorder.R.layout.tradeorder_view_tiaojianpan);
    }
  }
}
