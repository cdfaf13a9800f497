package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the trade server's 31303 frames: triple DES (ECB) with the session key; null when the
 * key or data can't be used.
 */
public final class ChallengeDecryptor {
    private ChallengeDecryptor() {
    }

    public static byte[] decrypt(byte[] key, byte[] data) {
        if (key == null || data == null || key.length < 24) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, 0, 24, "DESede"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            AppLogger.error("ChallengeDecryptor", String.valueOf(e.getMessage()));
            return null;
        }
    }
}
