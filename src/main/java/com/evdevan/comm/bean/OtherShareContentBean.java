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
    public String imageUrl;
    public String imagePath;
    public int imageRes;
    public String title;
    public String time;
    public boolean isLocalImage;

    public OtherShareContentBean() {
    }

    /** A share with its picture (a url, a local path or a drawable), title, time, link and text. */
    public OtherShareContentBean(String imageUrl, String imagePath, int imageRes, String title, String time,
                                 String shareUrl, String content, boolean isLocalImage) {
        this.imageUrl = imageUrl;
        this.imagePath = imagePath;
        this.imageRes = imageRes;
        this.title = title;
        this.time = time;
        this.shareUrl = shareUrl;
        this.content = content;
        this.isLocalImage = isLocalImage;
    }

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
