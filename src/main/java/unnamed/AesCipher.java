package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with the given key bytes (16, 24 or 32), through the platform's "AES" cipher (ECB, PKCS5
 * padding). Both directions give null when the key or data can't be used, so callers fall back.
 */
public final class AesCipher {

    private AesCipher() {
    }

    public static byte[] encrypt(byte[] key, byte[] data) {
        return run(Cipher.ENCRYPT_MODE, key, data);
    }

    public static byte[] decryptWithKey(byte[] key, byte[] data) {
        return run(Cipher.DECRYPT_MODE, key, data);
    }

    private static byte[] run(int mode, byte[] key, byte[] data) {
        if (key == null || data == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            AppLogger.error("AesCipher", String.valueOf(e.getMessage()));
            return null;
        }
    }

    /** The client's key of the current trade connection, made fresh for each challenge. */
    public static byte[] key = new byte[32];

    public static void randomizeKey() {
        byte[] k = new byte[32];
        new java.security.SecureRandom().nextBytes(k);
        key = k;
    }

    /** Decrypts data that was padded (PKCS5) when encrypted. */
    public static byte[] decryptPadded(byte[] key, byte[] data) {
        return decryptWithKey(key, data);
    }
}
