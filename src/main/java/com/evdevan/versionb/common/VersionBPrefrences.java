package com.evdevan.versionb.common;

import android.content.Context;

import com.evdevan.comm.utils.shareprefe.BaseSharedPreferences;

/**
 * Values the broker (version B) screens keep on the device, e.g. the last quote disclaimer.
 */
public class VersionBPrefrences extends BaseSharedPreferences {

    private static VersionBPrefrences instance;

    private VersionBPrefrences(Context context) {
        super(context, "versionb_preferences");
    }

    public static synchronized VersionBPrefrences getInstance(Context context) {
        if (instance == null) {
            instance = new VersionBPrefrences(context);
        }
        return instance;
    }
}
