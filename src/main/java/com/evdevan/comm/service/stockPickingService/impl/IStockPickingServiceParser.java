/*
 * Each parse method first reads the reply's result and msg through parseResult, and then reads
 * "data" into the bean only when the result is 1. A reply that is not JSON object text makes it
 * throw JSONException. parseSubjectsList is the one exception: it hands the whole text to
 * HomeService instead.
 */
package com.evdevan.comm.service.stockPickingService.impl;

import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.stockPickingService.CommentExtInList;
import com.evdevan.comm.service.stockPickingService.ResponsePostSubjectComment;
import com.evdevan.comm.service.stockPickingService.ResponseSubject;
import com.evdevan.comm.service.stockPickingService.ResponseSubjectComments;
import com.evdevan.comm.service.stockPickingService.ResponseSubjectReplyPraise;
import com.evdevan.comm.service.stockPickingService.ResponseSubjectsList;
import com.evdevan.comm.service.stockPickingService.ResponseTag;
import com.evdevan.comm.service.stockPickingService.StockTag;
import com.evdevan.comm.service.stockPickingService.SubjectInList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velverio.market.service.home.HomeService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Vector;

/**
 * Turns the subject server's replies ({"result", "msg", "data", ...}) into the stock-picking
 * service's responses. The objects in "data" fill the beans by name: JSON key "x" fills field m_x.
 */
public class IStockPickingServiceParser {

    /**
     * Maps a field to its JSON key by dropping the "m_" prefix, so m_serialno reads "serialno"; a
     * field without the prefix, such as isCanClick, keeps its own name.
     */
    private final Gson replyGson = new GsonBuilder()
            .setFieldNamingStrategy(field -> field.getName().startsWith("m_") ? field.getName().substring(2) : field.getName())
            .create();

    public ResponseTag parseTag(String data) throws JSONException {
        ResponseTag response = parseResult(data, new ResponseTag());
        JSONObject tag = new JSONObject(data).optJSONObject("data");
        // A failed result or a missing or non-object "data" leaves m_tag null, and callers must
        // allow for that.
        if (response.m_result == 1 && tag != null) {
            response.m_tag = replyGson.fromJson(tag.toString(), StockTag.class);
        }
        return response;
    }

    public ResponseSubject parseSubject(String data) throws JSONException {
        ResponseSubject response = parseResult(data, new ResponseSubject());
        JSONObject subject = new JSONObject(data).optJSONObject("data");
        if (response.m_result == 1 && subject != null) {
            response.m_subject = replyGson.fromJson(subject.toString(), SubjectInList.class);
        }
        return response;
    }

    /** The same list the home page reads. */
    public ResponseSubjectsList parseSubjectsList(String data) throws JSONException {
        // This parser's parseResult is not applied here; the whole reply text goes to HomeService.
        return HomeService.getInstance().parseSubjectsList(data);
    }

    public ResponseSubjectComments parseSubjectComments(String data) throws JSONException {
        ResponseSubjectComments response = parseResult(data, new ResponseSubjectComments());
        JSONObject obj = new JSONObject(data);
        // A fresh list replaces the default one, so on any result the caller gets a non-null list,
        // which is empty on failure.
        response.m_comments = new Vector<>();
        if (response.m_result == 1) {
            // optString gives "" when the key is absent, so m_total is "" on success without
            // "total" and stays null on failure.
            response.m_total = obj.optString("total");
            JSONArray comments = obj.optJSONArray("data");
            if (comments != null) {
                for (int i = 0; i < comments.length(); i++) {
                    JSONObject comment = comments.optJSONObject(i);
                    // Elements that are not objects are skipped, so [{...}, 3] yields one comment.
                    if (comment != null) {
                        response.m_comments.add(replyGson.fromJson(comment.toString(), CommentExtInList.class));
                    }
                }
            }
        }
        return response;
    }

    public ResponsePostSubjectComment parsePostComment(String data) throws JSONException {
        return parseResult(data, new ResponsePostSubjectComment());
    }

    /**
     * For replies with nothing beyond result and msg, such as the Response that markSubject
     * returns.
     */
    public Response parseNormalRsp4Rqst(String data) throws JSONException {
        return parseResult(data, new Response());
    }

    public ResponseSubjectReplyPraise parseReplyPraise(String data) throws JSONException {
        return parseResult(data, new ResponseSubjectReplyPraise());
    }

    /** Reads the result code and message every reply carries. */
    private static <T extends Response> T parseResult(String data, T response) throws JSONException {
        JSONObject obj = new JSONObject(data);
        // optInt gives 0 when "result" is missing or not a number, which callers treat as not 1; a
        // numeric string such as "1" still counts as 1.
        response.m_result = obj.optInt("result");
        // A missing "msg" gives "", never null.
        response.m_msg = obj.optString("msg");
        return response;
    }
}
