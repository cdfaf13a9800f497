/*
 * Turns config-server JSON text into response objects using org.json. Each public method builds a
 * JSONObject from the text, copies "result" and "msg" into m_result and m_msg, then reads the
 * "data" object. The two brokerage methods share parseBrokerages, while parseServersDomain maps
 * each key of data to one field and uses parseServerList for each server array. Missing keys do
 * not throw; they become 0, an empty string or an empty list, while malformed text raises
 * JSONException from the JSONObject constructor.
 */
package com.evdevan.comm.service.configService.impl;

import com.evdevan.comm.service.configService.ResponseBrokeragesList;
import com.evdevan.comm.service.configService.ResponseOpenAccountBrokeragesList;
import com.evdevan.comm.service.configService.ResponseServersDomain;
import com.evdevan.comm.service.configService.bean.BrokerageInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the config server's replies: "result", "msg" and a "data" object.
 */
public class IConfigServer_Parser {

    /** Brokerages: data.list of {bo, bp, cn, isa, mp, ul, sipo}. */
    private static void parseBrokerages(JSONObject data, List<BrokerageInfo> out) {
        // A reply without a data object leaves out untouched, so the caller's list keeps whatever
        // it held.
        if (data == null) {
            return;
        }
        JSONArray list = data.optJSONArray("list");
        // The same happens when data has no "list" key or "list" holds something other than an
        // array.
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            // Entries that are not objects are skipped, so out can grow by less than
            // list.length(); for example [{...}, 5, {...}] adds two entries.
            if (item == null) {
                continue;
            }
            BrokerageInfo info = new BrokerageInfo();
            // optString gives an empty string for a missing key, so a missing field here is empty
            // text.
            info.m_bo = item.optString("bo");
            info.m_bp = item.optString("bp");
            info.m_cn = item.optString("cn");
            // optInt yields 0 for a missing or non-numeric value, so a real 0 cannot be told apart
            // from an absent one.
            info.m_isa = item.optInt("isa");
            info.m_mp = item.optString("mp");
            info.m_ul = item.optString("ul");
            info.sipo = item.optInt("sipo");
            // Appends in array order without clearing out first, so entries already in out stay
            // ahead of the new ones.
            out.add(info);
        }
    }

    /**
     * Static, unlike the other two public methods, so it can be called without a parser instance.
     */
    public static ResponseBrokeragesList parseQueryBrokeragesList(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        ResponseBrokeragesList response = new ResponseBrokeragesList();
        // Neither result nor msg is checked, so the brokerages are parsed whatever the result
        // code.
        response.m_result = root.optInt("result");
        response.m_msg = root.optString("msg");
        parseBrokerages(root.optJSONObject("data"), response.m_brokerages);
        return response;
    }

    /**
     * Same steps as parseQueryBrokeragesList, differing only in the response type filled.
     */
    public ResponseOpenAccountBrokeragesList parseOpenAccountBrokeragesList(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        ResponseOpenAccountBrokeragesList response = new ResponseOpenAccountBrokeragesList();
        response.m_result = root.optInt("result");
        response.m_msg = root.optString("msg");
        parseBrokerages(root.optJSONObject("data"), response.m_brokerages);
        return response;
    }

    /** A server list: an array of {ip, name}, ip being "host:port". */
    private static ArrayList<ResponseServersDomain.RdstcpServerBean> parseServerList(JSONObject data, String key) {
        ArrayList<ResponseServersDomain.RdstcpServerBean> out = new ArrayList<>();
        // data must be non-null because optJSONArray is called on it directly; parseServersDomain
        // guarantees this by returning early.
        JSONArray list = data.optJSONArray(key);
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item != null) {
                    // ip keeps the whole "host:port" text without splitting it; each new bean
                    // starts with down false and total 0.
                    out.add(new ResponseServersDomain.RdstcpServerBean(item.optString("ip"), item.optString("name")));
                }
            }
        }
        // Always a new list, empty when the key is missing, so the caller can assign it straight
        // to a field.
        return out;
    }

    /** The domain reply: data holds one host per service and the socket server lists. */
    public ResponseServersDomain parseServersDomain(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        ResponseServersDomain response = new ResponseServersDomain();
        response.m_result = root.optInt("result");
        response.m_msg = root.optString("msg");
        JSONObject data = root.optJSONObject("data");
        // Without data the response keeps null strings and the empty lists from its own
        // initialisers.
        if (data == null) {
            return response;
        }
        response.clientIp = data.optString("clientIp");
        response.m_country = data.optString("country");
        response.m_rdsServers = data.optString("rds_server");
        response.m_newsServers = data.optString("news_server");
        response.m_mainServers = data.optString("main_server");
        response.m_f10Servers = data.optString("f10_server");
        response.m_payServer = data.optString("pay_server");
        response.m_priceServers = data.optString("price_server");
        response.m_cloudApiServer = data.optString("cloud_api_server");
        // Field names differ from keys in this block, e.g. m_rdsServers reads "rds_server" and
        // this field reads "statistics", so renaming a key means editing this mapping.
        response.m_BuriedPointServers = data.optString("statistics");
        response.SSL_Service = data.optString("SSL_Service");
        response.Push_Service = data.optString("Push_Service");
        response.Member_Service = data.optString("Member_Service");
        response.Cloud_Service = data.optString("Cloud_Service");
        response.h5_server = data.optString("h5_server");
        response.cloudh5_server = data.optString("cloudh5_server");
        response.final_cloudh5_server = data.optString("final_cloudh5_server");
        response.jyq_server = data.optString("jyq_server");
        response.tradingring_server = data.optString("tradingring_server");
        // Each list field is replaced rather than appended to, discarding the empty lists the
        // response was created with.
        response.rdstcp_server = parseServerList(data, "rdstcp_server");
        response.rdstcp_delay_server = parseServerList(data, "rdstcp_delay_server");
        response.rdstcp_full_tick_server = parseServerList(data, "rdstcp_full_tick_server");
        response.rdsdelay_usdelay_server = parseServerList(data, "rdsdelay_usdelay_server");
        response.rdstcp_usdelay_server = parseServerList(data, "rdstcp_usdelay_server");
        response.cds_server = parseServerList(data, "cds_server");
        response.tgm_server = parseServerList(data, "tgm_server");
        response.odstcp_server = parseServerList(data, "odstcp_server");
        response.odsdelay_server = parseServerList(data, "odsdelay_server");
        response.log_server = parseServerList(data, "log_server");
        return response;
    }
}
