package com.velverio.market.module.search.voice;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the text out of a dictation result: the JSON's words ("ws"), each with its candidates
 * ("cw"), of which the first word ("w") is taken. A result that can't be read gives "".
 */
public class IVoiceParserImpl {

    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
