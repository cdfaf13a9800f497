package com.evdevan.comm.analytic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics of the app. The analytics SDK of the product is not part of this build: this
 * stand-in keeps the calls and writes each event and error to the log.
 */
public class AnalyticSDKUtils {

    private static final String TAG = "Analytic";
    private static final AnalyticSDKUtils instance = new AnalyticSDKUtils();

    private boolean initialised;

    public static AnalyticSDKUtils getInstance() {
        return instance;
    }

    public void initAnalyticSDK(Application application) {
        initialised = true;
    }

    public void exitUmeng(Context context) {
        initialised = false;
    }

    public void onResume(Activity activity) {
        if (initialised) {
            Log.d(TAG, "resume " + activity.getClass().getSimpleName());
        }
    }

    public void onPause(Activity activity) {
        if (initialised) {
            Log.d(TAG, "pause " + activity.getClass().getSimpleName());
        }
    }

    /** Lets the analytics record what is typed into the field (here: logged). */
    public void saveEditTextContent(android.widget.EditText editText) {
        Log.d(TAG, "records the text of field " + editText.getId());
    }

    public void traceEvent(String eventId) {
        traceEvent(eventId, null);
    }

    /** params: a Map of the event's values, or a JSONObject of them (the web pages' events). */
    public void traceEvent(String eventId, Object params) {
        Log.d(TAG, "event " + eventId + (params == null ? "" : " " + params));
    }

    public void traceEvent(String eventId, String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        traceEvent(eventId, params);
    }

    public void reportUmengError(Context context, String error) {
        Log.e(TAG, "error " + error);
    }
}
