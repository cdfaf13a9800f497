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
    /** The item's time (a news flash's hours and minutes as shown). */
    public String time;
    public String source;
    public String imageUrl;
    public String imagePath;
    public int imageRes;
    public boolean isLocalImage;
    /** A picture of the content (base64) handed to the live page's share, and the picture's address. */
    public String base64 = "";
    public String pictureUrl;
    /** A news flash's date and time as the server sends it ("yyyy-MM-dd HH:mm:ss"), shown with its weekday on the
     *  sticker share card. */
    public String date;
    /** A sticker of the news flash share page: its words, its grid icon and its big picture. */
    public String expText;
    public int expImageViewId;
    public int expImageViewBitId;

    public OtherShareContentBean() {
    }

    /** A news flash: its title, text (the content), date, time as shown and source. */
    public OtherShareContentBean(String title, String content, String date, String time, String source) {
        this.title = title;
        this.content = content;
        this.date = date;
        this.time = time;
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

    /** A sticker: its words, its grid icon and the big picture put on the card. */
    public OtherShareContentBean(String expText, int expImageViewId, int expImageViewBitId) {
        this.expText = expText;
        this.expImageViewId = expImageViewId;
        this.expImageViewBitId = expImageViewBitId;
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
