package com.ixnelia.search.reponse;

import java.util.ArrayList;

/**
 * The channel search's answer (/jybapp/news/search_channel, written from its reader
 * requestChannelDataCoroutine): the channels whose title holds the key, with their tags, and the
 * tags that hold it.
 */
public class ResponseSearchChannel {
    public Data data;

    public static class Data {
        public ArrayList<Channel> list = new ArrayList<>();
        public ArrayList<Tag> taglist = new ArrayList<>();
    }

    public static class Channel {
        public String cid;
        public String img;
        public String subs;
        public ArrayList<String> tags;
        public String title;
    }

    public static class Tag {
        public String tid;
        public String title;
    }
}
