/*
 * Turns the price server's reply strings into typed response objects. Each public method creates a
 * new response, lets parseBase copy result and msg from the top-level object, and reads the
 * payload from "data", or from "stext" for the market socket frames. Ranking replies share
 * parseRankRows; vote and like replies each share one private reader, so several public entry
 * points give identical results. Most absent keys fall back to org.json's opt defaults instead of
 * throwing. The class keeps no state, so calls need no particular order.
 */
package com.evdevan.comm.service.reportService.impl;

import com.evdevan.comm.service.base.CommonRow;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.service.reportService.response.ResponseBullishBearish;
import com.evdevan.comm.service.reportService.response.ResponseComment;
import com.evdevan.comm.service.reportService.response.ResponseCommentList;
import com.evdevan.comm.service.reportService.response.ResponseIndexMemberSortInfo;
import com.evdevan.comm.service.reportService.response.ResponseMarketHeadPage;
import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine;
import com.evdevan.comm.service.reportService.response.ResponseStockPraise;
import com.evdevan.comm.service.reportService.response.ResponseTradingSignal;
import com.evdevan.comm.service.reportService.stockdata.ColDescript;
import com.evdevan.comm.service.reportService.stockdata.CommonRankRowUnit;
import com.evdevan.comm.service.reportService.stockdata.HotBlockRow;
import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;
import com.evdevan.comm.service.response.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Parses the price server's replies for IReportServiceImpl. Every reply carries "result" and
 * "msg"; a reply that is not a JSON object throws JSONException.
 */
public class IReportServiceParser {

    /**
     * Returns the "data" object, or null when that key is absent or not an object, so every caller
     * must handle null; missing result and msg become 0 and "".
     */
    private static JSONObject parseBase(String result, Response response) throws JSONException {
        JSONObject json = new JSONObject(result);
        response.m_result = json.optInt("result");
        response.m_msg = json.optString("msg");
        return json.optJSONObject("data");
    }

    /**
     * A null object leaves the states as they were; each present key is copied as a string, and an
     * absent one becomes "".
     */
    private static void parseMarketStates(JSONObject json, MarketStates states) {
        if (json == null) {
            return;
        }
        states.A = json.optString("A");
        states.B = json.optString("B");
        states.C = json.optString("C");
        states.E = json.optString("E");
        states.N = json.optString("N");
        states.EQ = json.optString("EQ");
        states.F = json.optString("F");
        states.X = json.optString("X");
        states.m_statusDesc = json.optString("desc");
    }

    /** Rows of a ranking: data.list of {code, name, type, xj, zs, zd, zdf, ...}. */
    private static void parseRankRows(JSONObject data, List<CommonRow> rows) {
        // A null payload or a missing or non-array "list" adds nothing, so the caller's rows stay
        // unchanged rather than being cleared.
        if (data == null) {
            return;
        }
        JSONArray list = data.optJSONArray("list");
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            // Non-object entries are skipped, so the row count can be smaller than the list's
            // length.
            if (item == null) {
                continue;
            }
            // a block ranking names each block's leading stock (ld_*)
            CommonRankRowUnit row = item.has("ld_name") ? new HotBlockRow() : new CommonRankRowUnit();
            // The subclass is chosen first so that the ld_* fields are filled in before the common
            // fields below.
            if (row instanceof HotBlockRow) {
                ((HotBlockRow) row).m_ld_code = item.optString("ld_code");
                ((HotBlockRow) row).m_ld_name = item.optString("ld_name");
                ((HotBlockRow) row).ld_xj = (float) item.optDouble("ld_xj");
                ((HotBlockRow) row).m_ld_zdf = (float) item.optDouble("ld_zdf");
            }
            row.m_code = item.optString("code");
            row.m_name = item.optString("name");
            row.m_type = item.optString("type");
            // optDouble yields NaN for an absent or non-numeric key, so a missing numeric column
            // becomes Float.NaN rather than 0.
            row.m_xj = (float) item.optDouble("xj");
            row.m_prvClose = (float) item.optDouble("zs");
            row.m_jk = (float) item.optDouble("jk");
            row.m_zg = (float) item.optDouble("hi");
            row.m_zd = (float) item.optDouble("zd");
            row.m_zdf = (float) item.optDouble("zdf");
            row.m_zdf_5 = (float) item.optDouble("zdf5");
            row.m_zdf_20 = (float) item.optDouble("zdf20");
            row.m_zdf_ytd = (float) item.optDouble("zdfytd");
            row.m_cje = (float) item.optDouble("ze");
            row.m_cjl = (float) item.optDouble("zl");
            row.m_hsl = (float) item.optDouble("hs");
            row.m_syl = (float) item.optDouble("sy");
            row.m_sz = (float) item.optDouble("sz");
            row.m_zxl = (float) item.optDouble("zx");
            row.m_gx = (float) item.optDouble("gx");
            // Rows are appended, so parsing twice into the same list accumulates both sets.
            rows.add(row);
        }
    }

    public ResponseMarketHeadPage parseMarketHeadPage(String result) throws JSONException {
        ResponseMarketHeadPage response = new ResponseMarketHeadPage();
        JSONObject data = parseBase(result, response);
        if (data != null) {
            // Only mkt_sta is read; without it the response's state object keeps its constructed
            // values.
            parseMarketStates(data.optJSONObject("mkt_sta"), response.m_marketStatus);
        }
        return response;
    }

    public ResponseIndexMemberSortInfo parseIndexMemberSortInfo(String result) throws JSONException {
        ResponseIndexMemberSortInfo response = new ResponseIndexMemberSortInfo();
        JSONObject data = parseBase(result, response);
        // No null check is needed here because parseRankRows returns early on a null payload.
        parseRankRows(data, response.m_rows);
        return response;
    }

    public ResponseBlockSortInfo parseBlockSortInfo(String result) throws JSONException {
        ResponseBlockSortInfo response = new ResponseBlockSortInfo();
        JSONObject data = parseBase(result, response);
        // Without a payload, total and name stay null while the rows stay empty.
        if (data != null) {
            response.m_total = data.optString("total");
            response.m_name = data.optString("name");
            parseRankRows(data, response.m_rows);
        }
        return response;
    }

    /**
     * A market socket ranking reply ({"pkgtype": "Rank", "stext": {"total", "list": [..]}}) as a
     * rank list, each row read as the HTTP rankings' rows are.
     */
    public ResponseBlockSortInfo parseBlockSortInfoByRDSRank(String result) throws JSONException {
        // No parseBase call is made, so m_result and m_msg are not set from a socket frame.
        ResponseBlockSortInfo response = new ResponseBlockSortInfo();
        JSONObject stext = new JSONObject(result).optJSONObject("stext");
        if (stext != null) {
            response.m_total = stext.optString("total");
            parseRankRows(stext, response.m_rows);
        }
        return response;
    }

    /**
     * A market socket TopN reply: the same frame and rows as a Rank reply, and the column
     * descriptions (stext.cols: {name, code, sort, asc}) that title the table.
     */
    public ResponseBlockSortInfo parseBlockSortInfoByRDSTOPN(String result) throws JSONException {
        // The string is parsed once inside the Rank reader and again here to reach the columns.
        ResponseBlockSortInfo response = parseBlockSortInfoByRDSRank(result);
        JSONObject stext = new JSONObject(result).optJSONObject("stext");
        JSONArray cols = stext == null ? null : stext.optJSONArray("cols");
        for (int i = 0; cols != null && i < cols.length(); i++) {
            // Unlike the row loop, a non-object column entry throws JSONException instead of being
            // skipped.
            JSONObject col = cols.getJSONObject(i);
            ColDescript des = new ColDescript();
            des.m_name = col.optString("name");
            des.m_code = col.optString("code");
            // Missing sort and asc flags become 0 through optInt.
            des.m_sort = col.optInt("sort");
            des.m_asc = col.optInt("asc");
            response.m_colsDrscript.add(des);
        }
        return response;
    }

    /** A market socket ItemAH reply: the same frame and rows as a Rank reply. */
    public ResponseBlockSortInfo parseBlockSortInfoByRDSAH(String result) throws JSONException {
        return parseBlockSortInfoByRDSRank(result);
    }

    public ResponseComment parseComment(String result) throws JSONException {
        ResponseComment response = new ResponseComment();
        // Only result and msg are read; any data in the reply is ignored.
        parseBase(result, response);
        return response;
    }

    public ResponseComment parseReplyComment(String result) throws JSONException {
        return parseComment(result);
    }

    public ResponseCommentList parseQueryCommentList(String result) throws JSONException {
        ResponseCommentList response = new ResponseCommentList();
        parseBase(result, response);
        // The return value of parseBase is not used; data is taken from a second parse of the same
        // string.
        JSONObject data = new JSONObject(result).optJSONObject("data");
        if (data != null) {
            response.m_total = data.optInt("total");
            JSONArray list = data.optJSONArray("list");
            for (int i = 0; list != null && i < list.length(); i++) {
                // A non-object entry in the list throws JSONException here rather than being
                // skipped.
                JSONObject item = list.getJSONObject(i);
                com.evdevan.comm.service.reportService.stockdata.StockComment comment = new com.evdevan.comm.service.reportService.stockdata.StockComment();
                comment.m_mid = item.optString("mid");
                comment.m_uid = item.optString("uid");
                comment.m_unm = item.optString("unm");
                comment.m_dstr = item.optString("dstr");
                comment.m_time = item.optString("time");
                comment.m_mid2 = item.optString("mid2");
                comment.m_uid2 = item.optString("uid2");
                comment.m_unm2 = item.optString("unm2");
                // Missing counters become 0, while missing strings become "".
                comment.m_likes = item.optInt("likes");
                comment.m_hotspots = item.optInt("hotspots");
                response.m_list.add(comment);
            }
        }
        return response;
    }

    /**
     * Shared by the bullish, bearish, cancel and query entry points, whose replies all have the
     * same shape; without data the code stays "" and both counts stay at their defaults.
     */
    private ResponseBullishBearish parseBullishBearish(String result) throws JSONException {
        ResponseBullishBearish response = new ResponseBullishBearish();
        parseBase(result, response);
        JSONObject data = new JSONObject(result).optJSONObject("data");
        if (data != null) {
            response.m_code = data.optString("code");
            response.m_bullish = data.optInt("bullish");
            response.m_bearish = data.optInt("bearish");
        }
        return response;
    }

    public ResponseBullishBearish parseBullish(String result) throws JSONException {
        return parseBullishBearish(result);
    }

    public ResponseBullishBearish parseBearish(String result) throws JSONException {
        return parseBullishBearish(result);
    }

    public ResponseBullishBearish parseCancelBullishBearish(String result) throws JSONException {
        return parseBullishBearish(result);
    }

    public ResponseBullishBearish parseQueryBullishBearish(String result) throws JSONException {
        return parseBullishBearish(result);
    }

    /**
     * Shared by the like, unlike and query entry points; only the like count is read from data.
     */
    private ResponseStockPraise parsePraise(String result) throws JSONException {
        ResponseStockPraise response = new ResponseStockPraise();
        parseBase(result, response);
        JSONObject data = new JSONObject(result).optJSONObject("data");
        if (data != null) {
            response.m_likes = data.optInt("likes");
        }
        return response;
    }

    public ResponseStockPraise parseStockPraise(String result) throws JSONException {
        return parsePraise(result);
    }

    public ResponseStockPraise parseStockUnPraise(String result) throws JSONException {
        return parsePraise(result);
    }

    public ResponseStockPraise parseQueryStockPraise(String result) throws JSONException {
        return parsePraise(result);
    }

    public ResponseTradingSignal parseResponseTradingSignal(String result) throws JSONException {
        ResponseTradingSignal response = new ResponseTradingSignal();
        // Only result and msg are read, so the response carries no signal rows from this parser.
        parseBase(result, response);
        return response;
    }

    /**
     * K-line reply: data.today {ze, zl} and the bars under data.<type> (or data.list), each
     * [date, open, high, low, close, volume, amount]; "min" bars carry the minute after the date.
     */
    public ResponseReportAndKLine parseReportAndKLine(String result, String type) throws JSONException {
        ResponseReportAndKLine response = new ResponseReportAndKLine();
        JSONObject data = parseBase(result, response);
        if (data == null) {
            return response;
        }
        // Both values default explicitly to 0 here, unlike bar fields, which become NaN when
        // missing.
        JSONObject today = data.optJSONObject("today");
        if (today != null) {
            response.todayBean.setZe(today.optDouble("ze", 0));
            response.todayBean.setZl(today.optDouble("zl", 0));
        }
        // The bars are looked up under the key equal to type, with "list" used as the fallback; if
        // neither key is present, the response has no units.
        JSONArray bars = data.optJSONArray(type);
        if (bars == null) {
            bars = data.optJSONArray("list");
        }
        if (bars == null) {
            return response;
        }
        // Index of the open price: for "min" a bar is [date, minute, open, ...] with 8 entries
        // (2+6), and for other types it is [date, open, ...] with 7 entries (1+6).
        int first = "min".equals(type) ? 2 : 1;
        for (int i = 0; i < bars.length(); i++) {
            JSONArray bar = bars.optJSONArray(i);
            // Entries that are not arrays or are too short for the chosen layout are skipped; for
            // example, a 7-entry bar under "min" is dropped.
            if (bar == null || bar.length() < first + 6) {
                continue;
            }
            KLine_Unit unit = new KLine_Unit();
            // optInt gives 0 for a missing or non-numeric date.
            unit.m_date = bar.optInt(0);
            if (first == 2) {
                unit.m_minute = bar.optInt(1);
            }
            unit.m_open = (float) bar.optDouble(first);
            unit.m_high = (float) bar.optDouble(first + 1);
            unit.m_low = (float) bar.optDouble(first + 2);
            unit.m_close = (float) bar.optDouble(first + 3);
            // Volume and amount are kept as double, while prices are narrowed to float.
            unit.m_shares = bar.optDouble(first + 4);
            unit.m_turnover = bar.optDouble(first + 5);
            response.m_units.add(unit);
        }
        return response;
    }
}
