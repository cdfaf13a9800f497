package com.tencent.wxop.stat.b;

/**
 * Performs RC4 stream encryption and decryption.
 */
public final class g {

	public static byte[] b(byte[] inputBuffer) {
		return a(inputBuffer, android.util.Base64.decode("MDNhOTc2NTExZTJjYmUzYTdmMjY4MDhmYjdhZjNjMDU=", 0));
	}

	public static byte[] c(byte[] cipherBuffer) {
		return a(cipherBuffer,
				android.util.Base64.decode("MDNhOTc2NTExZTJjYmUzYTdmMjY4MDhmYjdhZjNjMDU=", 0));
	}

	/**
	 * 这个方法实现rc4加密解密同一对待。
	 * @param inputBuffer 输入的明文或输入的密文
	 * @param keyBuffer 密钥
	 */
	private static byte[] a(byte[] inputBuffer, byte[] keyBuffer) {
		int[] S = new int[256];
		int[] T = new int[256];
		int keylen = keyBuffer.length;
		if (keylen <= 0 || keylen > 256) {
			unnamed.ArgumentChecks.fail("key must be between 1 and 256 bytes");
			return null;
		}

		// Each element of the S array of length N in an RC4 algorithm must have
		// a value that is equal to its index, and the T array of length N must
		// be the key bytes extended.
		for (int i = 0; i < 256; i++) {
			S[i] = i;
			T[i] = keyBuffer[i % keylen];
		}

		// S is initially assigned the identity permutation of 0 1 2 .. N-1.
		// Then, while S can still be modified, using the variable i to walk
		// linearly over S and the pointer j that always points within S let:
		int j = 0;
		int tempS;
		for (int i = 0; i < 256; i++) {
			tempS = S[i];
			j = (j + tempS + T[i]) & 0xff;
			S[i] = S[j];
			S[j] = tempS;
		}

		// Finally, where for each octet of plaintext P, the corresponding octet
		// of ciphertext C is derived by position by xor'ing with an octet of
		// keystream K (C = P xor K). The resulting ciphertext is the separate
		// ciphertext octets C catenated.
		int i = 0;
		j = 0;
		int t;
		int P_C;
		byte[] outputBuffer = new byte[inputBuffer.length];
		for (int k = 0; k < inputBuffer.length; k++) {
			// 此处的i和j 与上文含义相同
			i = (i + 1) & 0xff;
			tempS = S[i];
			j = (j + tempS) & 0xff;
			S[i] = S[j];
			S[j] = tempS;
			t = S[(S[i] + tempS) & 0xff];
			P_C = inputBuffer[k];
			outputBuffer[k] = (byte) (P_C ^ t);
		}

		return outputBuffer;
	}
}
