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
    public String title;
    /** The item's time as sent by the server, and as shown (hours and minutes). */
    public String time;
    public String showTime;
    public String source;
    public String imageUrl;
    public String imagePath;
    public int imageRes;
    public boolean isLocalImage;
    /** A picture of the content (base64) handed to the live page's share, and the picture's address. */
    public String base64 = "";
    public String pictureUrl;

    public OtherShareContentBean() {
    }

    /** A news flash: its title, text (the content), times and source. */
    public OtherShareContentBean(String title, String content, String time, String showTime, String source) {
        this.title = title;
        this.content = content;
        this.time = time;
        this.showTime = showTime;
        this.source = source;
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
