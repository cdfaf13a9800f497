/*
 * Names the trade function menus as string constants and carries the target of one menu entry:
 * which menu it is, its address, title and market, where its data came from, how a link opens, and
 * the extras for the opened page. Callers tell menus apart by comparing menuType with these
 * constants as strings, so the constants work as keys shared with whatever produces the type
 * strings. The fields are public and start as null or false; nothing here checks that menuType is
 * one of the constants.
 */
package com.fennoto.module.tradecomm.bean.local;

import android.os.Bundle;

/**
 * A trade function menu entry: its type (one of the Menu_ names; the value is the name without
 * "Menu_", as the home icons' resourceType carries it) and the extras for the page it opens.
 */
public class FunctionMenuInfo {
    /**
     * Several menus come in both a native and an H5 form, for example toEipo and toH5Eipo,
     * toCashIn and toH5CashIn, toHKID and toH5HKID, and toPI and toH5PI. Each form is its own key,
     * so a handler must match the exact one it serves.
     */
    public static final String Menu_toEipo = "toEipo";
    public static final String Menu_toH5Eipo = "toH5Eipo";
    public static final String Menu_toCommH5 = "toCommH5";
    public static final String Menu_toXJBAD = "toXJBAD";
    public static final String Menu_toH5CashIn = "toH5CashIn";
    /**
     * toCashIn2, toCashOut2 and toCashRecord2 are keys separate from toCashIn, toCashOut and
     * toCashRecord. A value without the trailing 2 selects the other entry.
     */
    public static final String Menu_toCashIn2 = "toCashIn2";
    public static final String Menu_to2FA = "to2FA";
    public static final String Menu_toAccountSafe = "toAccountSafe";
    public static final String Menu_toAddBankAccount = "toAddBankAccount";
    public static final String Menu_toAllMenu = "toAllMenu";
    public static final String Menu_toBST = "toBST";
    public static final String Menu_toBSTRecord = "toBSTRecord";
    public static final String Menu_toCashIO = "toCashIO";
    public static final String Menu_toCashIn = "toCashIn";
    public static final String Menu_toCashOut = "toCashOut";
    public static final String Menu_toCashOut2 = "toCashOut2";
    public static final String Menu_toCashRecord = "toCashRecord";
    public static final String Menu_toCashRecord2 = "toCashRecord2";
    public static final String Menu_toCcyExchange = "toCcyExchange";
    public static final String Menu_toCustomH5 = "toCustomH5";
    public static final String Menu_toDebugSetting = "toDebugSetting";
    public static final String Menu_toDeliveryList = "toDeliveryList";
    public static final String Menu_toEdda = "toEdda";
    public static final String Menu_toEditAccount = "toEditAccount";
    public static final String Menu_toEditUserInfo = "toEditUserInfo";
    public static final String Menu_toH5AssetsAnalyse = "toH5AssetsAnalyse";
    public static final String Menu_toH5BondTrade = "toH5BondTrade";
    public static final String Menu_toH5CashIO = "toH5CashIO";
    /**
     * Matching is by exact string value with the letters as shown. A type string spelled any other
     * way will not match this key.
     */
    public static final String Menu_toH5CashIORecrods = "toH5CashIORecrods";
    public static final String Menu_toH5CashOut = "toH5CashOut";
    public static final String Menu_toH5CorporateActions = "toH5CorporateActions";
    public static final String Menu_toH5Edda = "toH5Edda";
    public static final String Menu_toH5EditProfileInfo = "toH5EditProfileInfo";
    public static final String Menu_toH5EditUserInfo = "toH5EditUserInfo";
    public static final String Menu_toH5Financial = "toH5Financial";
    public static final String Menu_toH5FundTrade = "toH5FundTrade";
    public static final String Menu_toH5HKID = "toH5HKID";
    public static final String Menu_toH5PI = "toH5PI";
    public static final String Menu_toH5RiskAppraisal = "toH5RiskAppraisal";
    public static final String Menu_toH5StandingPowerOfAttorney = "toH5StandingPowerOfAttorney";
    public static final String Menu_toH5StockSwitch = "toH5StockSwitch";
    public static final String Menu_toH5UnfreezeAccountApplication = "toH5UnfreezeAccountApplication";
    public static final String Menu_toHKID = "toHKID";
    public static final String Menu_toMultiCash = "toMultiCash";
    public static final String Menu_toOrderDetail = "toOrderDetail";
    public static final String Menu_toOrderQuery = "toOrderQuery";
    public static final String Menu_toOrderSetting = "toOrderSetting";
    public static final String Menu_toPI = "toPI";
    public static final String Menu_toRightsIssue = "toRightsIssue";
    public static final String Menu_toScripDividend = "toScripDividend";
    public static final String Menu_toSetting = "toSetting";
    public static final String Menu_toSignAgreements = "toSignAgreements";
    public static final String Menu_toStockIO = "toStockIO";
    public static final String Menu_toStockLink = "toStockLink";
    public static final String Menu_toTodayCashIO = "toTodayCashIO";
    public static final String Menu_toTodayOrder = "toTodayOrder";
    public static final String Menu_toTotalAssets = "toTotalAssets";
    public static final String Menu_toTrade = "toTrade";
    /**
     * The same exact-letter rule applies here: only a type string spelled exactly this way selects
     * this menu.
     */
    public static final String Menu_toTradeMsssage = "toTradeMsssage";
    public static final String Menu_toUploadLog = "toUploadLog";

    /**
     * Holds one of the constant values above and is compared by string equality. It stays null
     * until a caller sets it.
     */
    public String menuType;
    /**
     * url, title and mktType are plain strings with no checks here. Each stays null unless a
     * caller fills it.
     */
    public String url;
    public String title;
    public String mktType;
    /**
     * False by default, unlike BrokerTradeFunctionInfo.localData, which starts true. Code that
     * copies one class into the other must therefore set this field explicitly.
     */
    public boolean localData;
    public String BrowserWay;
    /**
     * The extras handed to the opened page, held as a Bundle, so only values a Bundle can carry
     * fit. It is null when no extras were given.
     */
    public Bundle initentData;
}
