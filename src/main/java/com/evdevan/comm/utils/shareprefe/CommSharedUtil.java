/*
 * Keeps one lazily made store over the private "comm_shared" preference file, where LanguageUtil
 * keeps the chosen language.
 */
package com.evdevan.comm.utils.shareprefe;

import android.content.Context;

/**
 * Common settings that outlive a login ("comm_shared").
 */
public class CommSharedUtil extends BaseSharedPreferences {

    private static CommSharedUtil instance;

    private CommSharedUtil(Context context) {
        super(context, "comm_shared");
    }

    /**
     * The first caller's context opens the file; the context of later calls is ignored.
     */
    public static synchronized CommSharedUtil getInstance(Context context) {
        if (instance == null) {
            instance = new CommSharedUtil(context);
        }
        return instance;
    }
}
