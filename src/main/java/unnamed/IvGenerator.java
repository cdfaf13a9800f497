/*
 * Returns one cipher block of fresh random bytes from a new SecureRandom; the length follows
 * cipher.getBlockSize().
 */
package unnamed;

import java.security.SecureRandom;

import javax.crypto.Cipher;

public abstract class IvGenerator {
    public static byte[] createIv(Cipher cipher, String str) {
        SecureRandom secureRandom = new SecureRandom();
        int blockSize = cipher.getBlockSize();
        byte[] bArr2 = new byte[blockSize];
        secureRandom.nextBytes(bArr2);
        return bArr2;
    }
}
