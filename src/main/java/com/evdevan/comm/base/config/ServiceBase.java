package com.evdevan.comm.base.config;

import android.util.Base64;

/**
 * Settings shared by the account services.
 */
public class ServiceBase {
    /** Base64 flags used to save and read back the stored password. */
    public static final int SAVA_OR_EXTRACT_PWD = Base64.NO_WRAP;
}
