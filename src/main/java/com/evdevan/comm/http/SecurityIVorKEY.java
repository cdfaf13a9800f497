package com.evdevan.comm.http;

import android.text.TextUtils;

import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.utils.shareprefe.JPreferences;

/**
 * Key (also used as IV) of the AES encryption of request data. The server configuration
 * sends it ("JYB_EncryptKey"); until then the build's default key applies.
 */
public class SecurityIVorKEY {

    /** The build's default key (R.string.comm_default_encrypt_key). */
    public static String getData() {
        return BaseApplication.baseContext.getString(R.string.comm_default_encrypt_key);
    }

    /** The key in force. */
    public static String toKey() {
        String key = JPreferences.getInstance(BaseApplication.baseContext).getString("JYB_EncryptKey", "");
        return TextUtils.isEmpty(key) ? getData() : key;
    }
}
