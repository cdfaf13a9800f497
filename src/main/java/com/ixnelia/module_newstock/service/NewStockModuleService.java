/*
 * Implements INewStockModuleService by forwarding each navigation request to a static launcher on
 * one of the module's activities, so other modules can open these screens without depending on the
 * activity classes. No state is held between calls. Several interface overloads share a name but
 * reach different launchers, so the argument types decide the screen. A few methods reorder,
 * replace or drop their arguments on the way through.
 */
package com.ixnelia.module_newstock.service;

import android.content.Context;

import com.google.gson.Gson;
import com.evdevan.comm.moduleconfig.INewStockModuleService;
import com.velverio.market.module.newstock.model.NewStockHomeInfo;
import com.ixnelia.module_newstock.activity.NewStockDetailsActivity;
import com.ixnelia.module_newstock.activity.NewStockHistorySponsorProjectActivity;
import com.ixnelia.module_newstock.activity.NewStockInvestorListActivity;
import com.ixnelia.module_newstock.activity.NewStockIssueAllActivity;
import com.ixnelia.module_newstock.activity.NewStockListedMarketActivity;
import com.ixnelia.module_newstock.activity.NewStockMarginCcassDeilveryActivity;
import com.ixnelia.module_newstock.activity.NewStockMarginRankActivity;
import com.ixnelia.module_newstock.activity.NewStockPeopleListActivity;
import com.ixnelia.module_newstock.activity.NewStockPromoterListActivity;
import com.ixnelia.module_newstock.activity.SearchHistorySponsorActivity;

public class NewStockModuleService implements INewStockModuleService {
    /**
     * Nothing is set up here, so the other methods do not depend on init having been called first.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void startNewStockDetailsActivity(Context context, String code, String marketType, boolean hasBanner, boolean hasPrice, boolean hasKline, boolean hasF10, boolean hasBrokerTab) {

        // The boolean overload always goes to startDetailWithPushFlag, passing hasBrokerTab
        // through unchanged.
        NewStockDetailsActivity.startDetailWithPushFlag(context, code, marketType, hasBanner, hasPrice, hasKline, hasF10, hasBrokerTab);
    }

    @Override
    public void startNewStockDetailsActivityByPush(Context context, String searchHKSH, String marketType) {

        // searchHKSH and marketType are passed straight to startDetailFromPush.
        NewStockDetailsActivity.startDetailFromPush(context, searchHKSH, marketType);
    }

    @Override
    public void startNewStockDetailsActivityByPush2(Context context, String searchHKSH, String marketType) {

        // The two-string ByPush2 variant opens the details screen by name through
        // startDetailByName.
        NewStockDetailsActivity.startDetailByName(context, searchHKSH, marketType);
    }

    @Override
    public void startNewStockDetailsActivityByWithData(Context context,
                                                       String netStockInfoBeanStr,
                                                       String type,
                                                       String marketType,
                                                       boolean hasBanner,
                                                       boolean hasPrice,
                                                       boolean hasKline) {

        // The JSON string is turned into a NewStockHomeInfo.DataBean with a fresh Gson before
        // launching. Text that is not valid JSON makes Gson throw before any activity starts.
        NewStockDetailsActivity.startDetailFromHomeInfo(context, new Gson().fromJson(netStockInfoBeanStr, NewStockHomeInfo.DataBean.class), type, marketType, hasBanner, hasPrice, hasKline);
    }

    @Override
    public void startNewStockDetailsActivityForSpac(Context context, String type, String searchHKSH, int intentType) {

        // The interface gives type before searchHKSH, but startSpacDetail takes searchHKSH first,
        // so the two are swapped here.
        NewStockDetailsActivity.startSpacDetail(context, searchHKSH, type, intentType);
    }

    @Override
    public void startNewStockHistorySponsorProjectActivity(Context context, String moduleFrom, String rankItem, int orderByRange) {

        // moduleFrom is ignored and the fixed value "mkt_hk" is passed instead, so every caller
        // gets the same market.
        NewStockHistorySponsorProjectActivity.launch(context, "mkt_hk", rankItem, orderByRange);
    }

    @Override
    public void startNewStockInvestorListActivity(Context context, String title, String name, String type, int listingState) {

        // The overload taking title and name goes to launchWithMarket; the other overload, with a
        // listingState string and an int, goes to launch.
        NewStockInvestorListActivity.launchWithMarket(context, title, name, type, listingState);
    }

    @Override
    public void startNewStockIssueAllActivity(Context context, String MarketCode, String Code, String Symbol) {

        NewStockIssueAllActivity.launch(context, MarketCode, Code, Symbol);
    }

    @Override
    public void startNewStockListedMarketActivity(Context context, String listingType) {

        // The third launcher argument is always false for calls coming through this service.
        NewStockListedMarketActivity.launch(context, listingType, false);
    }

    @Override
    public void startNewStockMarginCcassDeilveryActivity(Context context, String code, String type) {

        // These activities are opened through their Companion objects rather than through a static
        // method.
        NewStockMarginCcassDeilveryActivity.Companion.intentMe(context, code, type);
    }

    @Override
    public void startNewStockMarginRankActivity(Context context) {

        NewStockMarginRankActivity.Companion.intentMe(context);
    }

    @Override
    public void startNewStockPeopleListActivity(Context context, int sponProType) {

        NewStockPeopleListActivity.intentMe(context, sponProType);
    }

    @Override
    public void startNewStockPromoterListActivity(Context context, String title, String moduleFrom) {

        // moduleFrom is passed in both the first and the last position, with title between them.
        NewStockPromoterListActivity.start(context, moduleFrom, title, moduleFrom);
    }

    @Override
    public void startNewStockSearchHistorySponsorActivity(Context context, int searchHistoryRecordType, String fromPage) {

        SearchHistorySponsorActivity.start(context, searchHistoryRecordType, fromPage);
    }

    @Override
    public void startNewStockDetailsActivity(Context context, String code, String marketType, boolean hasBanner, boolean hasPrice, boolean hasKline, boolean hasF10, int newstockTabIndex) {

        // This overload is selected by the int tab index, where the other one takes boolean
        // hasBrokerTab. It goes to startDetail instead of startDetailWithPushFlag.
        NewStockDetailsActivity.startDetail(context, code, marketType, hasBanner, hasPrice, hasKline, hasF10, newstockTabIndex);
    }

    @Override
    public void startNewStockDetailsActivityByPush2(Context context, String searchHKSH, String marketType, boolean isPS) {

        // With the extra isPS flag the call goes to startDetailByNameWithPush instead of
        // startDetailByName.
        NewStockDetailsActivity.startDetailByNameWithPush(context, searchHKSH, marketType, isPS);
    }

    @Override
    public void startNewStockInvestorListActivity(Context context, String listingState, String type, int stockPeopleType) {

        // The argument types (String, String, String, int) choose this overload over the one with
        // title and name.
        NewStockInvestorListActivity.launch(context, listingState, type, stockPeopleType);
    }

    @Override
    public void startNewStockDetailsActivityByPush2(Context context, String searchHKSH, String marketType, boolean isTradeContractName, boolean extraFlag) {

        // The variant with two booleans opens the details screen by code through
        // startDetailByCode.
        NewStockDetailsActivity.startDetailByCode(context, searchHKSH, marketType, isTradeContractName, extraFlag);
    }
}
