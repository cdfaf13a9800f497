/*
 * Connects this module's six data-bound layouts to their binding classes. A layout resource id is
 * first turned into a case number from 1 to 6 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then checks the root view's tag against the expected "layout/<name>_0" string before building
 * the matching binding. getLayoutId goes the other way, from tag string to resource id, through
 * InnerLayoutIdLookup. convertBrIdToString turns a binding variable id into its name through
 * InnerBrLookup, and collectDependencies returns ten further mappers.
 */
package com.fennoto.loginmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.loginmodule.databinding.AlphaActivityVerificationCodeBindingImpl;
import com.fennoto.loginmodule.databinding.TradeloginActivityChangeAccountBindingImpl;
import com.fennoto.loginmodule.databinding.TradeloginItemChangeAccountBindingImpl;
import com.fennoto.loginmodule.databinding.TradeloginPhoneItemBindingImpl;
import com.fennoto.loginmodule.databinding.TradeloginPhonePopviewBindingImpl;
import com.fennoto.loginmodule.databinding.TradeloginPwdErrorPopviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DataBindingErrors;
import unnamed.ExceptionUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not a layout of this mapper".
   */
  private static final int LAYOUT_ALPHAACTIVITYVERIFICATIONCODE = 1;

  private static final int LAYOUT_TRADELOGINACTIVITYCHANGEACCOUNT = 2;

  private static final int LAYOUT_TRADELOGINITEMCHANGEACCOUNT = 3;

  private static final int LAYOUT_TRADELOGINPHONEITEM = 4;

  private static final int LAYOUT_TRADELOGINPHONEPOPVIEW = 5;

  private static final int LAYOUT_TRADELOGINPWDERRORPOPVIEW = 6;

  /**
   * Keyed by R.layout id and valued by the case numbers above, sized for the six entries put in
   * the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alpha_activity_verification_code, LAYOUT_ALPHAACTIVITYVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradelogin_activity_change_account, LAYOUT_TRADELOGINACTIVITYCHANGEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradelogin_item_change_account, LAYOUT_TRADELOGINITEMCHANGEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradelogin_phone_item, LAYOUT_TRADELOGINPHONEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradelogin_phone_popview, LAYOUT_TRADELOGINPHONEPOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tradelogin_pwd_error_popview, LAYOUT_TRADELOGINPWDERRORPOPVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.tradelogin_phone_item yields 4, while a layout id not in the table yields
    // 0, which skips the switch so null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view names the layout variant, and a binding is built only when it
      // matches the expected string.
      final Object tag = view.getTag();
      // A missing tag is reported through ExceptionUtils.raise, and null is returned if that call
      // comes back.
      if(tag == null) {
        ExceptionUtils.raise("view must have a tag");
        return null;
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ALPHAACTIVITYVERIFICATIONCODE: {
          // Only the "_0" variant is accepted. Any other tag is passed to
          // DataBindingErrors.invalidTag and yields null, and every case below follows the same
          // pattern.
          if ("layout/alpha_activity_verification_code_0".equals(tag)) {
            return new AlphaActivityVerificationCodeBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for alpha_activity_verification_code is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADELOGINACTIVITYCHANGEACCOUNT: {
          if ("layout/tradelogin_activity_change_account_0".equals(tag)) {
            return new TradeloginActivityChangeAccountBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradelogin_activity_change_account is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADELOGINITEMCHANGEACCOUNT: {
          if ("layout/tradelogin_item_change_account_0".equals(tag)) {
            return new TradeloginItemChangeAccountBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradelogin_item_change_account is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADELOGINPHONEITEM: {
          if ("layout/tradelogin_phone_item_0".equals(tag)) {
            return new TradeloginPhoneItemBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradelogin_phone_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADELOGINPHONEPOPVIEW: {
          if ("layout/tradelogin_phone_popview_0".equals(tag)) {
            return new TradeloginPhonePopviewBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradelogin_phone_popview is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_TRADELOGINPWDERRORPOPVIEW: {
          if ("layout/tradelogin_pwd_error_popview_0".equals(tag)) {
            return new TradeloginPwdErrorPopviewBindingImpl(component, view);
          }
          DataBindingErrors.invalidTag("The tag for tradelogin_pwd_error_popview is invalid. Received: ", tag);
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
        ExceptionUtils.raise("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, which is never a valid resource id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for an id not in InnerBrLookup, since SparseArray.get is called without a
    // default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 matches the ten mappers added below, and the list keeps the order in
    // which they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.gs.keyboard.DataBinderMapperImpl());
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
   * Holds 33 names for ids 0 through 32 with no gaps, so any id outside that range maps to null in
   * convertBrIdToString.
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
   * The inverse of the tag checks in getDataBinder: each tag string maps to the R.layout id whose
   * case expects that same tag, so both tables must change together when a layout is added or
   * renamed.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/alpha_activity_verification_code_0", R.layout.alpha_activity_verification_code);
      sKeys.put("layout/tradelogin_activity_change_account_0", R.layout.tradelogin_activity_change_account);
      sKeys.put("layout/tradelogin_item_change_account_0", R.layout.tradelogin_item_change_account);
      sKeys.put("layout/tradelogin_phone_item_0", R.layout.tradelogin_phone_item);
      sKeys.put("layout/tradelogin_phone_popview_0", R.layout.tradelogin_phone_popview);
      sKeys.put("layout/tradelogin_pwd_error_popview_0", R.layout.tradelogin_pwd_error_popview);
    }
  }
}
