package com.evdevan.comm.http;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC encryption of request and reply data with the key of SecurityIVorKEY (key = IV),
 * Base64 text outside.
 */
public class AESOperator {

    private static final AESOperator instance = new AESOperator();

    public static AESOperator getInstance() {
        return instance;
    }

    private static Cipher cipher(int mode) throws Exception {
        byte[] key = Arrays.copyOf(SecurityIVorKEY.toKey().getBytes(StandardCharsets.UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return cipher;
    }

    public String encrypt(String text) throws Exception {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /** PKCS#7 padding, which for AES's 16-byte blocks is the same as PKCS#5. */
    public String encryptByS7(String text) throws Exception {
        return encrypt(text);
    }

    public String decrypt(String text) throws Exception {
        byte[] data = Base64.decode(text, Base64.DEFAULT);
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(data), StandardCharsets.UTF_8);
    }
}
