/*
 * Turns account-service JSON into the app's response objects: login data, service packages,
 * watch-list quote details, pages of comments, collected news and the watch list itself. One
 * lazily created instance is shared through getInstance, and it keeps no state between calls. Some
 * methods take the already-extracted "data" object and fill a target the caller owns.
 * parseUserServicePkgs and parseMyStock instead take the whole reply string, read result and msg
 * themselves and build a new response. Missing keys are read through the opt* getters, so they
 * give 0, an empty string or null rather than an exception.
 */
package com.evdevan.comm.service.account.impl;

import com.evdevan.comm.service.account.MyPoint;
import com.evdevan.comm.service.account.ResponseMyStocks;
import com.evdevan.comm.service.account.StockBlock;
import com.evdevan.comm.service.account.StockInBlock;
import com.evdevan.comm.service.account.ResponseUserServicePkgs;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.reportService.impl.IReportServiceImpl;
import com.evdevan.comm.service.reportService.response.ResponseStocksInfo;
import com.evdevan.comm.service.response.ResponseLogin;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Vector;

/**
 * Parses the JSON replies of the account service. Every reply has "result", "msg" and a "data"
 * object; the methods here read "data".
 */
public class IJYB_Account_Perser {

    /**
     * Created on first use by getInstance; the parser has no other fields, so one instance serves
     * every caller.
     */
    private static IJYB_Account_Perser instance;

    /**
     * Synchronized so that two threads making the first call cannot each see null and build
     * separate instances.
     */
    public static synchronized IJYB_Account_Perser getInstance() {
        if (instance == null) {
            instance = new IJYB_Account_Perser();
        }
        return instance;
    }

    /**
     * Login data: uid and session, PkgData (pl, pt, ggt, country_id, mk, MarketPowerList),
     * passport (ph, mail, un, verification flags, has_pass, 3rd_bind) and profile (unn, head_url,
     * lang).
     */
    public void parseLoginData(JSONObject data, ResponseLogin login) {
        // A null data object leaves login untouched.
        if (data == null) {
            return;
        }
        login.m_userId = data.optString("uid");
        login.m_session = data.optString("session");
        // This is the raw top-level lang string; the numeric m_lang is set from profile.lang
        // further down.
        login.lang = data.optString("lang");
        JSONObject pkg = data.optJSONObject("PkgData");
        if (pkg != null) {
            login.m_PL = pkg.optInt("pl");
            login.m_PT = pkg.optInt("pt");
            login.m_GGT = pkg.optInt("ggt");
            login.country_id = pkg.optString("country_id");
            JSONArray mk = pkg.optJSONArray("mk");
            if (mk != null) {
                for (int i = 0; i < mk.length(); i++) {
                    // Codes are appended to login's existing list, so parsing twice into the same
                    // object duplicates the entries.
                    login.m_MkData.add(mk.optString(i));
                }
            }
            JSONArray powers = pkg.optJSONArray("MarketPowerList");
            if (powers != null) {
                // One Gson instance maps each MarketPowerList entry by its keys; entries that are
                // not objects are skipped.
                Gson gson = new Gson();
                for (int i = 0; i < powers.length(); i++) {
                    JSONObject p = powers.optJSONObject(i);
                    if (p != null) {
                        login.marketPowerListBeen.add(gson.fromJson(p.toString(), ResponseUserServicePkgs.MarketPowerListBean.class));
                    }
                }
            }
        }
        JSONObject passport = data.optJSONObject("passport");
        if (passport != null) {
            login.m_mobileNumber = passport.optString("ph");
            // The verification and has_pass flags are ints, and an absent key gives 0.
            login.m_mobileVerified = passport.optInt("ph_verified");
            login.m_mail = passport.optString("mail");
            login.m_mailVerified = passport.optInt("mail_verified");
            login.m_un = passport.optString("un");
            login.m_hasPass = passport.optInt("has_pass");
            JSONObject bind = passport.optJSONObject("3rd_bind");
            if (bind != null) {
                JSONObject b;
                // Each third-party binding fills its uid and nickname only when its object is
                // present, so fields for absent bindings keep whatever values they had.
                if ((b = bind.optJSONObject("fb")) != null) {
                    login.m_fb_uid = b.optString("uid");
                    login.m_fb_nick = b.optString("unn");
                }
                if ((b = bind.optJSONObject("hq")) != null) {
                    login.m_hq_uid = b.optString("uid");
                    login.m_hq_nick = b.optString("unn");
                }
                if ((b = bind.optJSONObject("qq")) != null) {
                    login.m_qq_uid = b.optString("uid");
                    login.m_qq_nick = b.optString("unn");
                }
                if ((b = bind.optJSONObject("trade")) != null) {
                    login.m_trade_uid = b.optString("uid");
                    login.m_trade_nick = b.optString("unn");
                }
                if ((b = bind.optJSONObject("txz")) != null) {
                    login.m_txz_uid = b.optString("uid");
                    login.m_txz_nick = b.optString("unn");
                }
                if ((b = bind.optJSONObject("wb")) != null) {
                    login.m_wb_uid = b.optString("uid");
                    login.m_wb_nick = b.optString("unn");
                }
                if ((b = bind.optJSONObject("wx")) != null) {
                    login.m_wx_uid = b.optString("uid");
                    login.m_wx_nick = b.optString("unn");
                }
                // The simulated-trade binding carries only a uid; no nickname is read for it.
                if ((b = bind.optJSONObject("simulatetrade")) != null) {
                    login.simulatetrade_uid = b.optString("uid");
                }
            }
        }
        JSONObject profile = data.optJSONObject("profile");
        if (profile != null) {
            login.m_unn = profile.optString("unn");
            login.m_head_url = profile.optString("head_url");
            // Maps the profile language to a number: "en" gives 0, "cht" gives 2 and any other
            // non-empty value gives 1, so "chs" gives 1. An empty or absent lang leaves m_lang as
            // it was.
            String lang = profile.optString("lang");
            if ("en".equals(lang)) {
                login.m_lang = 0;
            } else if ("cht".equals(lang)) {
                login.m_lang = 2;
            } else if (!lang.isEmpty()) {
                login.m_lang = 1;
            }
        }
    }

    /**
     * The service-package reply: result/msg at the top, the packages and permissions in "data"
     * under the server's key names (pt and pl go to m_pt and m_pl).
     */
    public ResponseUserServicePkgs parseUserServicePkgs(String json) throws JSONException {
        // Throws JSONException when json is not a JSON object.
        JSONObject root = new JSONObject(json);
        JSONObject data = root.optJSONObject("data");
        // Gson fills the response from data's keys; without data an empty response is built so
        // that result and msg are still set.
        ResponseUserServicePkgs response = data != null
                ? new Gson().fromJson(data.toString(), ResponseUserServicePkgs.class)
                : new ResponseUserServicePkgs();
        response.m_result = root.optInt("result");
        response.m_msg = root.optString("msg");
        if (data != null) {
            // pt and pl are copied explicitly into m_pt and m_pl after the Gson mapping,
            // overwriting whatever it put there.
            response.m_pt = data.optInt("pt");
            response.m_pl = data.optInt("pl");
        }
        return response;
    }

    /** The watch-list quote reply has the layout of the stock detail reply. */
    public void parseMyStockResponse(ResponseStocksInfo result, JSONObject json) throws JSONException {
        // The object is turned back into a string because the detail parser takes one, and result
        // is filled in place.
        IReportServiceImpl.getInstance().parseMySockDetailInfo(json.toString(), result);
    }

    /** A page of comments or replies: data.list of {mid, uid, unm, time, dstr, dtype, sub_name, sub_type, code}, data.more. */
    public int parseMyPoints(JSONObject data, java.util.List<MyPoint> out) {
        // A null data adds nothing and returns 0, the same value as a reply without "more".
        if (data == null) {
            return 0;
        }
        JSONArray list = data.optJSONArray("list");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                // Entries that are not objects are skipped rather than added as blank points.
                if (item == null) {
                    continue;
                }
                MyPoint p = new MyPoint();
                p.m_mid = item.optString("mid");
                p.m_uid = item.optString("uid");
                p.m_unm = item.optString("unm");
                p.m_time = item.optString("time");
                p.m_dstr = item.optString("dstr");
                p.m_dtype = item.optString("dtype");
                p.m_sub_name = item.optString("sub_name");
                p.m_sub_type = item.optString("sub_type");
                p.m_code = item.optString("code");
                out.add(p);
            }
        }
        // Returns data.more, or 0 when it is absent or not numeric.
        return data.optInt("more");
    }

    /** Favourite news: data.list of {nid}. */
    /**
     * The collected news: data.list of {nid, title, source, time}; each item's month is the
     * time's "yyyy-MM", and the first item of each month carries the month header.
     */
    public void parseFavoriteNews(JSONObject data, java.util.ArrayList<com.evdevan.comm.service.account.FavoriteNews> out) {
        if (data == null) {
            return;
        }
        JSONArray list = data.optJSONArray("list");
        if (list != null) {
            // Holds the previous item's month key and starts as null, so the first item always
            // gets a header, even one whose time is empty.
            String month = null;
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item != null) {
                    com.evdevan.comm.service.account.FavoriteNews n = new com.evdevan.comm.service.account.FavoriteNews();
                    n.m_nid = item.optString("nid");
                    n.m_title = item.optString("title");
                    n.m_source = item.optString("source");
                    n.m_time = item.optString("time");
                    // The key is the first seven characters of the time; a time shorter than seven
                    // characters, including an empty one, is used whole.
                    n.m_mouth = n.m_time.length() >= 7 ? n.m_time.substring(0, 7) : n.m_time;
                    // A header is set only when the month differs from the previous item's, so
                    // items must arrive grouped by month or a month's header appears again.
                    n.showtitle = !n.m_mouth.equals(month);
                    month = n.m_mouth;
                    out.add(n);
                }
            }
        }
    }

    /**
     * The watch-list reply: data.list of {code, expirationtime} in order, data.top and
     * data.position as code arrays. Codes with an expiry date also go into one block.
     */
    public ResponseMyStocks parseMyStock(String json) throws JSONException {
        // Throws JSONException when json is not a JSON object.
        JSONObject root = new JSONObject(json);
        ResponseMyStocks response = new ResponseMyStocks();
        response.m_result = root.optInt("result");
        response.m_msg = root.optString("msg");
        JSONObject data = root.optJSONObject("data");
        // Without data only result and msg are set.
        if (data == null) {
            return response;
        }
        // One block collects every code that has an expiry time, and it is added to m_blocks only
        // if it holds at least one.
        StockBlock block = new StockBlock();
        JSONArray list = data.optJSONArray("list");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                // A list entry may be an object with a code or a bare string that is the code
                // itself; entries with an empty code are skipped and never reach myStockList.
                String code = item != null ? item.optString("code") : list.optString(i);
                if (code.isEmpty()) {
                    continue;
                }
                response.myStockList.add(code);
                // Bare string entries have no expiry, so they never go into the block.
                String expiration = item != null ? item.optString("expirationtime") : "";
                if (!expiration.isEmpty()) {
                    StockInBlock inBlock = new StockInBlock();
                    inBlock.m_itemcode = code;
                    inBlock.expirationtime = expiration;
                    block.m_items.add(inBlock);
                }
            }
        }
        if (!block.m_items.isEmpty()) {
            response.m_blocks.add(block);
        }
        JSONArray top = data.optJSONArray("top");
        if (top != null) {
            for (int i = 0; i < top.length(); i++) {
                // top and position entries are copied as strings in their given order, empty ones
                // included.
                response.myStockStickTop.add(top.optString(i));
            }
        }
        JSONArray position = data.optJSONArray("position");
        if (position != null) {
            for (int i = 0; i < position.length(); i++) {
                response.myStockPosition.add(position.optString(i));
            }
        }
        return response;
    }
}
