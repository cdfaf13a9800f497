/*
 * Keeps one preferences store named "jwt_sp" for the whole process, built on first use through
 * BaseSharedPreferences.
 */
package com.evdevan.comm.utils;

import android.content.Context;

import com.evdevan.comm.utils.shareprefe.BaseSharedPreferences;

/**
 * Holds the JWT of the VIP service ("jwt_sp").
 */
public class JWTSPUtils extends BaseSharedPreferences {

    private static JWTSPUtils instance;

    private JWTSPUtils(Context context) {
        super(context, "jwt_sp");
    }

    /**
     * Synchronized so two threads never build two stores; a later caller's context is ignored.
     */
    public static synchronized JWTSPUtils getInstance(Context context) {
        if (instance == null) {
            instance = new JWTSPUtils(context);
        }
        return instance;
    }
}
