/*
 * Stand-in for the Tencent MTA statistics SDK's (not served) Base64 decoder under its shrunk name,
 * as com.tencent.wxop.stat.b.h uses it: a(input, len) decodes into the output buffer cI and sets
 * g to the bytes written; false for bad input. Decoding is the platform's android.util.Base64.
 */
package com.tencent.wxop.stat.b;

import android.util.Base64;

public class j {

    public byte[] cI;
    public int g;

    public j(byte[] output) {
        cI = output;
    }

    public boolean a(byte[] input, int len) {
        byte[] decoded;
        try {
            decoded = Base64.decode(input, 0, len, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }
        if (decoded.length > cI.length) {
            return false;
        }
        System.arraycopy(decoded, 0, cI, 0, decoded.length);
        g = decoded.length;
        return true;
    }
}
