package com.tencent.wxop.stat.b;

import unnamed.ArgumentChecks;
import unnamed.StaticUtils;

/**
 * Utility class used to encode and decode Base64 data.
 * 模拟base64工具类
 */
public class h {

	private h() { }


	/** The assertions are disabled. */
	private static final boolean assertionsOff;

	static {
		assertionsOff = true;
	}

	/** Decode the specified byte array and return the resulting byte array. */
	public static byte[] d(byte[] inBuf) {
		int len = inBuf.length;
		j cr;
		cr = new j(new byte[len * 3/ 4]);
		if (!cr.a(inBuf, len)) {
			ArgumentChecks.fail("bad base-64");
			return null;
		}
		if (cr.g == cr.cI.length) {
			return cr.cI;
		} else {
			byte[] jC = new byte[cr.g];
			System.arraycopy(cr.cI, 0, jC, 0, cr.g);
			return jC;
		}
	}

	/** Encode the specified byte array and return the resulting byte array. */
	public static byte[] e(byte[] inBuf) {
		int len = inBuf.length;
		k cr;
		cr = new k();
		int lendiv3 = (len / 3) * 4;
		int len43 = lendiv3;
		if (cr.ba) {
			len43 += (len % 3 > 0? 4 : 0);
		} else { 
			switch ((len % 3)) {
			case 1:
				len43 += 2;
				break;
			case 2:
				len43 += 3;
				break;
			}
		}
		if (cr.bb && len > 0) {
			len43 += (((len - 1) / 57) + 1) * (cr.cP? 2 : 1);
		} 
		cr.cI = new byte[len43];
		cr.a(inBuf, len);
		if (!assertionsOff) {
			if (!(cr.g == len43)) {
				StaticUtils.throwAssertionError();
				return null;
			}
		}
		return cr.cI;
	}


}
