package com.evdevan.comm.bean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * Text and link of a share that is not a stock page (telegraph, news, ...).
 */
public class OtherShareContentBean implements Serializable {

    public String content;
    public String shareUrl;

    /** The share as JSON: {"content", "shareUrl"}. */
    public JSONObject toJosn() {
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
            json.put("shareUrl", shareUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
