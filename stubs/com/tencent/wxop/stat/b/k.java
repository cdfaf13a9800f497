/*
 * Stand-in for the Tencent MTA statistics SDK's (not served) Base64 encoder under its shrunk name,
 * as com.tencent.wxop.stat.b.h uses it: the platform default's layout (ba padding, bb a line break
 * after each 76 characters, cP no CR); a(input, len) encodes into cI, which the caller sized, and
 * sets g to the bytes written. Encoding is the platform's android.util.Base64.
 */
package com.tencent.wxop.stat.b;

import android.util.Base64;

public class k {

    public final boolean ba = true;
    public final boolean bb = true;
    public final boolean cP = false;
    public byte[] cI;
    public int g;

    public boolean a(byte[] input, int len) {
        byte[] encoded = Base64.encode(input, 0, len, Base64.DEFAULT);
        g = Math.min(encoded.length, cI.length);
        System.arraycopy(encoded, 0, cI, 0, g);
        return true;
    }
}
