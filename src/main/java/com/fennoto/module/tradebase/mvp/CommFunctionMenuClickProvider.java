/*
 * Turns trading function-menu selections into screen navigation and holds no state of its own.
 * onMenuClick reads menuInfo.menuType, walks one fixed if/else-if chain of FunctionMenuInfo
 * constants and calls exactly one open* helper. Each helper either calls RouterUtils with a route
 * path, optionally adding a Bundle, a single string extra or intent flags, or, in openCommH5's
 * browser branch, starts an ACTION_VIEW intent itself. getFunctionMenu builds a FunctionMenuInfo
 * from a link's "function" query parameter and its "loadUrl=" tail (via extractLoadUrl), and
 * onMenuClick feeds that result back into itself for the custom-H5 type. Only openCommH5 uses its
 * Context argument; every other helper ignores it.
 */
package com.fennoto.module.tradebase.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.fennoto.module.tradebase.route.iprovider.IFunctionMenuClickProvider;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;

import unnamed.AppLogger;
import unnamed.TradeConfig;
import unnamed.MarketCodes;
import unnamed.RouterUtils;

/**
 * Stateless implementation of IFunctionMenuClickProvider: it has no fields, so one instance can
 * serve any number of callers, and the outcome of every method depends only on its arguments and,
 * for the market defaults, on TradeConfig.getInstance().hkMarket.
 */
public class CommFunctionMenuClickProvider implements IFunctionMenuClickProvider {

    @Override
    public void navigateTo(String path, Activity from) {

    }

    @Override
    public void init(Context context) {

    }

    @Override
    public boolean handleNavigation(Context context, String path, String key, Bundle bundle) {
        // Returns false for every path, key and bundle, so a caller that asks this provider
        // whether it handled a navigation always gets false back.
        return false;
    }

    /**
     * 资金转账--转账转入
     */
    public void openTransferIO(Context context) {
        // Direct route with no extras; the context argument is not used.
        RouterUtils.navigate("/tradeCashIO/TransferIOActivity");
    }

    public void openSignHkid(Context context) {
        RouterUtils.navigate("/tradeFunction/SignHkidrActivity");
    }

    /**
     * 资金转账-转账查询
     */
    public void openTransferQuery(Context context) {
        RouterUtils.navigate("/tradeCashIO/TransferQueryActivity");
    }

    /**
     * Every H5 helper that goes to H5BusinessActivity passes its Bundle under the key
     * "menuInfoBundle". Here resourceType is copied from menuInfo.menuType, so when reached
     * through onMenuClick it carries Menu_toH5StockSwitch.
     */
    public void openH5StockSwitch(Context context, FunctionMenuInfo menuInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("resourceType", menuInfo.menuType);
        bundle.putString("url", menuInfo.url);
        bundle.putString("title", menuInfo.title);
        RouterUtils.navigateWithBundle("/tradeFunction/H5BusinessActivity", "menuInfoBundle", bundle);
    }

    public void openH5StandingPowerOfAttorney(Context context, FunctionMenuInfo menuInfo) {
        Bundle bundle = new Bundle();
        // resourceType is fixed to Menu_toCommH5 rather than copied from the menu.
        // H5BusinessActivity therefore receives the same type it would get for a generic H5 link,
        // even though onMenuClick reached this method through Menu_toH5StandingPowerOfAttorney.
        bundle.putString("resourceType", FunctionMenuInfo.Menu_toCommH5);
        bundle.putString("url", menuInfo.url);
        bundle.putString("title", menuInfo.title);
        RouterUtils.navigateWithBundle("/tradeFunction/H5BusinessActivity", "menuInfoBundle", bundle);

    }

    public void openH5UnfreezeAccount(Context context, FunctionMenuInfo menuInfo) {
        Bundle bundle = new Bundle();
        // Same fixed Menu_toCommH5 resourceType as openH5StandingPowerOfAttorney; only url and
        // title come from the menu.
        bundle.putString("resourceType", FunctionMenuInfo.Menu_toCommH5);
        bundle.putString("url", menuInfo.url);
        bundle.putString("title", menuInfo.title);
        RouterUtils.navigateWithBundle("/tradeFunction/H5BusinessActivity", "menuInfoBundle", bundle);
    }

    /**
     * 企业行动
     */
    public void openH5CorporateActions(Context context, FunctionMenuInfo menuInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("resourceType", menuInfo.menuType);
        bundle.putString("url", menuInfo.url);
        bundle.putString("title", menuInfo.title);
        RouterUtils.navigateWithBundle("/tradeFunction/H5BusinessActivity", "menuInfoBundle", bundle);
    }

    /**
     * 签署协议
     */
    public void openSignAgreements(Context context, FunctionMenuInfo functionMenuInfo) {
        Bundle bundle = new Bundle();
        // resourceType is set from the constant rather than from functionMenuInfo.menuType.
        // Through onMenuClick the two are the same value, but a direct caller with a different
        // menuType still sends Menu_toSignAgreements.
        bundle.putString("resourceType", FunctionMenuInfo.Menu_toSignAgreements);
        bundle.putString("url", functionMenuInfo.url);
        bundle.putString("title", functionMenuInfo.title);
        RouterUtils.navigateWithBundle("/tradeFunction/H5BusinessActivity", "menuInfoBundle", bundle);
    }

    public void openScripDividend(Context context) {
        RouterUtils.navigate("/tradeFunction/CommScripDividendListActivity");
    }

    /**
     * 供股
     */
    public void openRightsIssue(Context context) {
        RouterUtils.navigate("/tradeFunction/CommRightsIssueListActivity");
    }

    public void openH5FundTrade(Context context, FunctionMenuInfo menuInfo) {
        Bundle bundle = new Bundle();
        // Unlike most H5 helpers, no "title" key is put, so the bundle holds only url and the
        // fixed Menu_toH5FundTrade type. When the menu came from getFunctionMenu with
        // function=FundTradeH5, url is the extracted loadUrl tail.
        bundle.putString("url", menuInfo.url);
        bundle.putString("resourceType", FunctionMenuInfo.Menu_toH5FundTrade);
        RouterUtils.navigateWithBundle("/tradeFunction/H5BusinessActivity", "menuInfoBundle", bundle);
    }

    public void openH5BondTrade(Context context, FunctionMenuInfo menuInfo) {
        Bundle bundle = new Bundle();
        // Like the fund-trade helper, this bundle has url and a fixed resourceType but no title.
        bundle.putString("url", menuInfo.url);
        bundle.putString("resourceType", FunctionMenuInfo.Menu_toH5BondTrade);
        RouterUtils.navigateWithBundle("/tradeFunction/H5BusinessActivity", "menuInfoBundle", bundle);
    }

    public void openH5CashIoRecords(Context context, FunctionMenuInfo menuInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("resourceType", menuInfo.menuType);
        bundle.putString("url", menuInfo.url);
        bundle.putString("title", menuInfo.title);
        RouterUtils.navigateWithBundle("/tradeFunction/H5BusinessActivity", "menuInfoBundle", bundle);
    }

    public void openH5AssetsAnalyse(Context context, FunctionMenuInfo menuInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("resourceType", menuInfo.menuType);
        bundle.putString("url", menuInfo.url);
        bundle.putString("title", menuInfo.title);
        RouterUtils.navigateWithBundle("/tradeFunction/H5BusinessActivity", "menuInfoBundle", bundle);
    }

    public void openH5CashIo(Context context, FunctionMenuInfo menuInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("resourceType", menuInfo.menuType);
        bundle.putString("url", menuInfo.url);
        bundle.putString("title", menuInfo.title);
        RouterUtils.navigateWithBundle("/tradeFunction/H5BusinessActivity", "menuInfoBundle", bundle);
    }

    /**
     * 银证转入
     */
    public void openH5CashIn(Context context, FunctionMenuInfo menuInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("resourceType", menuInfo.menuType);
        bundle.putString("url", menuInfo.url);
        bundle.putString("title", menuInfo.title);
        RouterUtils.navigateWithBundle("/tradeFunction/H5BusinessActivity", "menuInfoBundle", bundle);
    }

    /**
     * 银证转出
     */
    public void openH5CashOut(Context context, FunctionMenuInfo menuInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("resourceType", menuInfo.menuType);
        bundle.putString("url", menuInfo.url);
        bundle.putString("title", menuInfo.title);
        RouterUtils.navigateWithBundle("/tradeFunction/H5BusinessActivity", "menuInfoBundle", bundle);
    }

    public void openH5Financial(Context context, FunctionMenuInfo menuInfo) {
        // Bundle without a title, with resourceType fixed to Menu_toH5Financial whatever
        // menuInfo.menuType holds.
        Bundle bundle = new Bundle();
        bundle.putString("url", menuInfo.url);
        bundle.putString("resourceType", FunctionMenuInfo.Menu_toH5Financial);
        RouterUtils.navigateWithBundle("/tradeFunction/H5BusinessActivity", "menuInfoBundle", bundle);
    }

    public final void openDebugSettings(Context context) {
        // Declared final, so subclasses cannot redirect the debug-settings route even though every
        // other helper can be overridden.
        RouterUtils.navigate("/tradeSettings/TradeDebugActivity");
    }

    public void openAddBank(Context context) {
        RouterUtils.navigate("/tradeCashIO2/AddBankActivity");
    }

    public void openCcyExchange(Context context) {
        RouterUtils.navigate("/tradeFunction/CcyExchangeActivity");
    }

    /**
     * deliveryList
     */
    public void openDeliveryList(Context context) {
        RouterUtils.navigate("/tradeFunction/DeliveryListActivity");
    }

    public void openOpenAccountWeb(Context context, FunctionMenuInfo menuInfo) {
        // Sends the url as a single string extra named "url" instead of a bundle, so the target
        // screen receives no title or resourceType.
        RouterUtils.navigateWithString("/tradeFunction/CommOpenAccountWebViewActivity", "url", menuInfo.url);
    }

    /**
     * 公共H5页面等处理
     */
    public void openCommH5(Context context, FunctionMenuInfo menuInfo) {
        // TextUtils.equals is null-safe, so a null or any non-"1" BrowserWay takes the in-app
        // H5BusinessActivity branch; only exactly "1" opens an external app.
        if (TextUtils.equals(menuInfo.BrowserWay, "1")) {
            String loadUrl = menuInfo.url;
            if (loadUrl.contains("HTTP")) {
                loadUrl = loadUrl.replace("HTTP", "http");
            }
            Uri webUri = Uri.parse(loadUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, webUri);
            // 注意此处的flag设置
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The NEW_TASK flag set above lets startActivity succeed when context is an
            // application or service context rather than an Activity. ACTION_VIEW hands the URI to
            // whichever installed app handles it, and throws ActivityNotFoundException if none
            // does.
            context.startActivity(intent);
        } else {
            // In-app path: the same resourceType/url/title bundle shape that the other H5 helpers
            // build, with the url passed unmodified (no HTTP rewrite).
            Bundle bundle = new Bundle();
            bundle.putString("resourceType", menuInfo.menuType);
            bundle.putString("url", menuInfo.url);
            bundle.putString("title", menuInfo.title);
            RouterUtils.navigateWithBundle("/tradeFunction/H5BusinessActivity", "menuInfoBundle", bundle);
        }
    }


    /**
     * 处理Eipo
     */
    public void openEipo(Context context, FunctionMenuInfo menuInfo) {
        // menuInfo is accepted but not read; the EIPO list route is the same for every menu.
        RouterUtils.navigate("/tradeEIPO/OpenListActivity");
    }


    /**
     * 处理Edda
     */
    public void openEdda(Context context, FunctionMenuInfo menuInfo) {
        RouterUtils.navigate("/tradeedda/EddaMainActivity");
    }

    public void openOrderByMarket(Context context, FunctionMenuInfo menuInfo) {
        // HK is the default and is kept for any mktType not listed, including null. For example
        // "mkt_usa" gives marketUsa, "mkt_zht" gives marketHgt, and "mkt_sg" or null stays
        // marketHk.
        String marketCode = MarketCodes.marketHk;
        String mktType = menuInfo.mktType;
        if (TextUtils.equals(mktType, "mkt_hk")) {
            marketCode = MarketCodes.marketHk;
        } else if (TextUtils.equals(mktType, "mkt_usa")) {
            marketCode = MarketCodes.marketUsa;
        } else if (TextUtils.equals(mktType, "mkt_zht")) {
            marketCode = MarketCodes.marketHgt;
        }
        Bundle bundle = new Bundle();
        // The bundle goes under the key "stock_info" and carries only the market code, so the
        // order screen opens with no specific stock chosen.
        bundle.putString("marketCode", marketCode);
        RouterUtils.navigateWithBundle("/tradeorder/orderActivity", "stock_info", bundle);
    }

    public void openAccountSecurity(Context context) {
        RouterUtils.navigate("/tradeSettings/AccountSecurityActivity");
    }

    // 取出 "loadUrl=" 之后的完整地址，找不到时返回空串
    public String extractLoadUrl(String menuInfoUrl) {
        // Empty and null both return "", so callers never get null back from this method.
        if (TextUtils.isEmpty(menuInfoUrl)) {
            return "";
        }
        int index = menuInfoUrl.indexOf("loadUrl=");
        if (index == -1) {
            return "";
        } else {
            String fullLoadUrl = menuInfoUrl.substring(index + "loadUrl=".length());
            // Logs the extracted address through AppLogger each time a tail is found; nothing is
            // logged on the empty-result paths.
            AppLogger.log("CommFunctionMenuClickProvider::getFullLoadUrl() = ".concat(fullLoadUrl));
            return fullLoadUrl;
        }
    }

    public void openMessageCenter(Context context) {
        RouterUtils.navigate("/user/MessageNoticeCenterActivity");
    }

    public void openOrderSetting(Context context) {
        RouterUtils.navigate("/tradeSettings/CommOrderSettingActivity");
    }

    public void openSettings(Context context) {
        RouterUtils.navigate("/user/SettingActivity");
    }



    public void openH5Hkid(Context context, FunctionMenuInfo menuInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("resourceType", menuInfo.menuType);
        bundle.putString("url", menuInfo.url);
        bundle.putString("title", menuInfo.title);
        RouterUtils.navigateWithBundle("/tradeFunction/H5BusinessActivity", "menuInfoBundle", bundle);
    }

    public void openH5EditUserInfo(Context context, FunctionMenuInfo menuInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("resourceType", menuInfo.menuType);
        bundle.putString("url", menuInfo.url);
        bundle.putString("title", menuInfo.title);
        RouterUtils.navigateWithBundle("/tradeFunction/H5BusinessActivity", "menuInfoBundle", bundle);
    }


    public void openH5EditProfileInfo(Context context, FunctionMenuInfo menuInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("resourceType", menuInfo.menuType);
        bundle.putString("url", menuInfo.url);
        bundle.putString("title", menuInfo.title);
        RouterUtils.navigateWithBundle("/tradeFunction/H5BusinessActivity", "menuInfoBundle", bundle);
    }


    public void openH5RiskAppraisal(Context context, FunctionMenuInfo menuInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("resourceType", menuInfo.menuType);
        bundle.putString("url", menuInfo.url);
        bundle.putString("title", menuInfo.title);
        RouterUtils.navigateWithBundle("/tradeFunction/H5BusinessActivity", "menuInfoBundle", bundle);
    }


    public void openH5Pi(Context context, FunctionMenuInfo menuInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("resourceType", menuInfo.menuType);
        bundle.putString("url", menuInfo.url);
        bundle.putString("title", menuInfo.title);
        RouterUtils.navigateWithBundle("/tradeFunction/H5BusinessActivity", "menuInfoBundle", bundle);
    }


    public void openCashIoHistory(Context context) {
        // openCashIoHistory, openTodayCashIo and openCashRecord all open the same tradeCashIO
        // records route and differ only in the "Type" string extra: "History", "Today" or
        // "CashRecord".
        RouterUtils.navigateWithString("/tradeCashIO/CashIORecordsActivity", "Type", "History");
    }

    public void openTodayCashIo(Context context) {
        RouterUtils.navigateWithString("/tradeCashIO/CashIORecordsActivity", "Type", "Today");
    }

    public void openCashRecord(Context context) {
        RouterUtils.navigateWithString("/tradeCashIO/CashIORecordsActivity", "Type", "CashRecord");
    }

    public void openAllFunctions(Context context, FunctionMenuInfo menuInfo) {
        // menuInfo may be null here. An empty or missing mktType falls back to "mkt_hk" when
        // TradeConfig's hkMarket flag is set and otherwise to "mkt_all"; for example a null
        // menuInfo with hkMarket true sends "mkt_hk". openTodayOrder and openOrderHistory repeat
        // this logic, so a change to the fallback must be made in all three.
        String mktType = "";
        if (menuInfo != null) {
            mktType = menuInfo.mktType;
        }
        if (TextUtils.isEmpty(mktType)) {
            if (TradeConfig.getInstance().hkMarket) {
                mktType = "mkt_hk";
            } else {
                mktType = "mkt_all";
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("mktType", mktType);
        RouterUtils.navigateWithBundle("/tradeFunction/CommAllFunctionActivity", "data", bundle);
    }


    @Override
    public FunctionMenuInfo getFunctionMenu(Context context, String menuInfoUrl) {
        // Null or empty input returns null, and onMenuClick returns at once on null, so a
        // custom-H5 menu with no url does nothing.
        if (TextUtils.isEmpty(menuInfoUrl)) {
            return null;
        }
        String parsedUrl = menuInfoUrl.replaceAll("#", "%23");
        Uri uri = Uri.parse(parsedUrl);

        // getQueryParameter returns the decoded value or null when the parameter is absent.
        // "x".equalsIgnoreCase(null) is false, so a missing key matches no branch below.
        String functionKey = uri.getQueryParameter("function");

        // 处理 loadUrl 参数
        String loadUrl = extractLoadUrl(menuInfoUrl);

        // A new FunctionMenuInfo is returned even when no key matches; menuType and url are then
        // left as FunctionMenuInfo's constructor sets them, and title is never filled in here.
        FunctionMenuInfo menuInfo = new FunctionMenuInfo();

        menuInfo.localData = false;
        // Keys are compared case-insensitively and the first match wins. The deposit, withdrawal,
        // eipo, eDDA and totalAssets branches set only menuType; every branch from FundTradeH5 on
        // also copies the loadUrl tail into url for the H5 screens.
        if ("deposit".equalsIgnoreCase(functionKey)) {
            menuInfo.menuType = FunctionMenuInfo.Menu_toCashIn2;
        } else if ("withdrawal".equalsIgnoreCase(functionKey)) {
            menuInfo.menuType = FunctionMenuInfo.Menu_toCashOut2;
        } else if ("eipo".equalsIgnoreCase(functionKey)) {
            menuInfo.menuType = FunctionMenuInfo.Menu_toEipo;
        } else if ("eDDA".equalsIgnoreCase(functionKey)) {
            menuInfo.menuType = FunctionMenuInfo.Menu_toEdda;
        } else if ("FundTradeH5".equalsIgnoreCase(functionKey)) {
            menuInfo.menuType = FunctionMenuInfo.Menu_toH5FundTrade;
            menuInfo.url = loadUrl;
        } else if ("totalAssets".equalsIgnoreCase(functionKey)) {
            menuInfo.menuType = FunctionMenuInfo.Menu_toTotalAssets;
        } else if ("stockLink".equalsIgnoreCase(functionKey)) {
            menuInfo.menuType = FunctionMenuInfo.Menu_toStockLink;
            menuInfo.url = loadUrl;
        } else if ("PIH5".equalsIgnoreCase(functionKey)) {
            menuInfo.menuType = FunctionMenuInfo.Menu_toH5PI;
            menuInfo.url = loadUrl;
        } else if ("HKIDH5".equalsIgnoreCase(functionKey)) {
            menuInfo.menuType = FunctionMenuInfo.Menu_toH5HKID;
            menuInfo.url = loadUrl;
        } else if ("EditUserInfoH5".equalsIgnoreCase(functionKey)) {
            menuInfo.menuType = FunctionMenuInfo.Menu_toH5EditUserInfo;
            menuInfo.url = loadUrl;
        } else if ("RiskAppraisalH5".equalsIgnoreCase(functionKey)) {
            menuInfo.menuType = FunctionMenuInfo.Menu_toH5RiskAppraisal;
            menuInfo.url = loadUrl;
        } else if ("CashIOH5".equalsIgnoreCase(functionKey)) {
            menuInfo.menuType = FunctionMenuInfo.Menu_toH5CashIO;
            menuInfo.url = loadUrl;
        } else if ("toH5EditProfileInfo".equalsIgnoreCase(functionKey)) {
            menuInfo.menuType = FunctionMenuInfo.Menu_toH5EditProfileInfo;
            menuInfo.url = loadUrl;
        }else if ("StockSwitchH5".equalsIgnoreCase(functionKey)) {
            menuInfo.menuType = FunctionMenuInfo.Menu_toH5StockSwitch;
            menuInfo.url = loadUrl;
        }else if ("toCommH5".equalsIgnoreCase(functionKey)) {
            menuInfo.menuType = FunctionMenuInfo.Menu_toCommH5;
            menuInfo.url = loadUrl;
        }
        return menuInfo;
    }

    @Override
    public void onMenuClick(FunctionMenuInfo menuInfo, Context context) {
        // A null menu is ignored. Otherwise exactly one branch runs, the first whose constant
        // equals menuType, and a menuType that matches none of them causes no navigation at all.
        if (menuInfo == null) {
            return;
        }
        if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toTrade)) {
            openOrderByMarket(context, menuInfo);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toOrderQuery)) {
            openOrderHistory(context, menuInfo);
        }else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toMultiCash)) {
            openMultiCash(context);
        }
        else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toCashIn)) {
            openCashIn(context);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toCashIn2)) {
            openCashIn2(context);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toCashOut2)) {
            openCashOut2(context);
        }else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toCashRecord2)) {
            openCashRecord2(context);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toCashOut)) {
            openCashOut(context);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toStockIO)) {
            openStockMove(context);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toCashIO)) {
            openCashIoHistory(context);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toCashRecord)) {
            openCashRecord(context);
        }

        else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toH5CashIn)) {
            openH5CashIn(context, menuInfo);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toH5CashOut)) {
            openH5CashOut(context, menuInfo);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toH5CashIO)) {
            openH5CashIo(context, menuInfo);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toH5CashIORecrods)) {
            openH5CashIoRecords(context, menuInfo);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toH5AssetsAnalyse)) {
            openH5AssetsAnalyse(context, menuInfo);
        }
        else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toTodayCashIO)) {
            openTodayCashIo(context);
        }

        else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toEipo)) {
            openEipo(context, menuInfo);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toH5Eipo)) {
            openH5Eipo(context, menuInfo);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toH5Edda)) {
            openH5Edda(context, menuInfo);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toH5PI)) {
            openH5Pi(context, menuInfo);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toH5HKID)) {
            openH5Hkid(context, menuInfo);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toH5EditUserInfo)) {
            openH5EditUserInfo(context, menuInfo);
        }else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toH5EditProfileInfo)) {
            openH5EditProfileInfo(context, menuInfo);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toH5RiskAppraisal)) {
            openH5RiskAppraisal(context, menuInfo);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toTodayOrder)) {
            openTodayOrder(context, menuInfo);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toAllMenu)) {
            openAllFunctions(context, menuInfo);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toAccountSafe)) {
            openAccountSecurity(context);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toTradeMsssage)) {
            openMessageCenter(context);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toOrderSetting)) {
            openOrderSetting(context);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toSetting)) {
            openSettings(context);
        }  else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toBST)) {
            openTransferIO(context);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toBSTRecord)) {
            openTransferQuery(context);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toCcyExchange)) {
            openCcyExchange(context);
        }else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toDeliveryList)) {//交割单
            openDeliveryList(context);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toHKID)) {
            openSignHkid(context);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toEdda)) {//eDDA
            openEdda(context,menuInfo);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toPI)) {
            openOpenAccountWeb(context,menuInfo);
        }else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toH5FundTrade)) {
            openH5FundTrade(context, menuInfo);
        }else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toH5Financial)) {
            openH5Financial(context, menuInfo);
        }else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toH5BondTrade)) {
            openH5BondTrade(context, menuInfo);
        }else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toAddBankAccount)) {
            openAddBank(context);
        }else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toDebugSetting)) {
            openDebugSettings(context);
        } else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toUploadLog)) {
            // Upload-log routing is done inline rather than through a named helper.
            RouterUtils.navigate("/tradeSettings/uploadLogActivity");
        }
        else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toCommH5)) {
            openCommH5(context,menuInfo);
        }
        else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toCustomH5)) {
            // Re-parses this menu's url into a new FunctionMenuInfo and dispatches it through the
            // same chain. The recursion ends after one level, since getFunctionMenu assigns no
            // Menu_toCustomH5 type, and an empty url produces null, which the guard above drops.
            FunctionMenuInfo customMenu = getFunctionMenu(context, menuInfo.url);
            onMenuClick(customMenu,context);
        }else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toH5CorporateActions)) {
            openH5CorporateActions(context,menuInfo);
        }else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toSignAgreements)) {
            openSignAgreements(context, menuInfo);
        }else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toH5StockSwitch)) {
            openH5StockSwitch(context, menuInfo);
        }
        else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toH5StandingPowerOfAttorney)) {
            openH5StandingPowerOfAttorney(context, menuInfo);
        }
        else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toH5UnfreezeAccountApplication)) {
            openH5UnfreezeAccount(context, menuInfo);
        }
        else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toRightsIssue)) {
            openRightsIssue(context);
        }
        else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toScripDividend)) {
            openScripDividend(context);
        }
        else if (TextUtils.equals(menuInfo.menuType, FunctionMenuInfo.Menu_toOrderDetail)) {
            openOrderDetail(context,menuInfo);
        }
    }

    public void openOrderDetail(Context context, FunctionMenuInfo menuInfo) {
        // Passes menuInfo.initentData as-is under the key "orderbundle"; the caller that built the
        // menu must have filled that bundle, because nothing is added here.
        RouterUtils.navigateWithBundle("/tradeOrderManage/CommOrderDetailActivity", "orderbundle",menuInfo.initentData);
    }


    public void openH5Edda(Context context, FunctionMenuInfo menuInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("resourceType", menuInfo.menuType);
        bundle.putString("url", menuInfo.url);
        bundle.putString("title", menuInfo.title);
        // The NEW_TASK and CLEAR_TOP flags mean that if an H5BusinessActivity is already in the
        // task, the activities above it are finished and that instance handles the intent instead
        // of a second copy being stacked. openH5Eipo uses the same flags, while the other H5
        // helpers add none.
        RouterUtils.navigateWithBundleFlags("/tradeFunction/H5BusinessActivity", "menuInfoBundle", bundle
                ,Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void openH5Eipo(Context context, FunctionMenuInfo menuInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("resourceType", menuInfo.menuType);
        bundle.putString("url", menuInfo.url);
        bundle.putString("title", menuInfo.title);
        RouterUtils.navigateWithBundleFlags("/tradeFunction/H5BusinessActivity", "menuInfoBundle", bundle
                ,Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }



    public void openMultiCash(Context context) {
        RouterUtils.navigate("/tradeFunction/MultiCashActivity");
    }

    /**
     * 打开今日订单
     */
    public void openTodayOrder(Context context, FunctionMenuInfo menuInfo) {
        // Same null-safe mktType fallback as openAllFunctions; only the target route differs.
        String mktType = "";
        if (menuInfo != null) {
            mktType = menuInfo.mktType;
        }
        if (TextUtils.isEmpty(mktType)) {
            if (TradeConfig.getInstance().hkMarket) {
                mktType = "mkt_hk";
            } else {
                mktType = "mkt_all";
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("mktType", mktType);
        RouterUtils.navigateWithBundle("/tradeOrderManage/TodayOrderActivity", "data", bundle);
    }


    public void openOrderHistory(Context context, FunctionMenuInfo menuInfo) {
        // Same mktType fallback again, sent under the bundle key "data" to the history-order
        // route.
        String mktType = "";
        if (menuInfo != null) {
            mktType = menuInfo.mktType;
        }
        if (TextUtils.isEmpty(mktType)) {
            if (TradeConfig.getInstance().hkMarket) {
                mktType = "mkt_hk";
            } else {
                mktType = "mkt_all";
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("mktType", mktType);
        RouterUtils.navigateWithBundle("/tradeOrderManage/CommHistoryOrderRecordActivity", "data", bundle);
    }

    /**
     * 出金
     */
    public void openCashOut(Context context) {
        RouterUtils.navigate("/tradeCashIO/CashOutActivity");
    }

    /**
     * 入金2
     */
    public void openCashIn2(Context context) {
        // The only non-H5 route opened with FLAG_ACTIVITY_NEW_TASK; openCashIn, openCashOut and
        // openCashOut2 navigate without flags.
        RouterUtils.navigateWithFlags("/tradeCashIO2/CashInActivity2", Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * 出金2
     */
    public void openCashOut2(Context context) {
        RouterUtils.navigate("/tradeCashIO2/CashOutSubmitActivity");
    }

    public void openStockMove(Context context) {
        RouterUtils.navigate("/tradeFunction/StockMoveActivity");
    }

    /**
     * 入金
     */
    public void openCashIn(Context context) {
        RouterUtils.navigate("/tradeCashIO/CashInActivity");
    }

    public void openCashRecord2(Context context) {
        // Uses the tradeCashIO2 records route with the same "CashRecord" Type value that
        // openCashRecord sends to the tradeCashIO route.
        RouterUtils.navigateWithString("/tradeCashIO2/CashIORecordsActivity", "Type", "CashRecord");
    }

}
