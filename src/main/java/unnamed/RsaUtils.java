/*
 * Encrypts a UTF-8 string with an RSA public key given as Base64 X.509 bytes, using
 * RSA/ECB/PKCS1Padding. The plain bytes are cut into block-size chunks, each chunk is encrypted by
 * its own doFinal call, and the cipher outputs are joined in order. Any exception is logged
 * through SilentLogHelper and makes the result null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public abstract class RsaUtils {

    private static final String RSA_ALGORITHM = "RSA";
    private static final String RSA_ENCRYPT_TRANSFORM = "RSA/ECB/PKCS1Padding";

    public static byte[] encryptRsa(String plainText, String publicKeyString) {
        byte[] result = null;
        ByteArrayOutputStream out = null;
        try {
            PublicKey publicKey = generatePublicKey(RSA_ALGORITHM, publicKeyString);
            Cipher cipher = Cipher.getInstance(RSA_ENCRYPT_TRANSFORM);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] raw = plainText.getBytes("UTF-8");
            // The chunk length comes from the cipher's block size. For example, with a block size
            // of 100, a 250-byte input gives chunks of 100, 100 and 50, whose outputs are written
            // one after another.
            int blockSize = cipher.getBlockSize();
            int offset = 0;
            out = new ByteArrayOutputStream();
            while (offset < raw.length) {
                int length = raw.length - offset < blockSize ? raw.length - offset : blockSize;
                out.write(cipher.doFinal(raw, offset, length));
                // Steps by the full block size, so only the last chunk can be shorter.
                offset += blockSize;
            }
            result = out.toByteArray();
        } catch (Exception e) {
            SilentLogHelper.logThrowable(e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    SilentLogHelper.logThrowable(e);
                }
            }
        }
        // Null when any step above threw. An empty plainText gives an empty array, because the
        // loop never runs.
        return result;
    }

    /**
     * Decodes the Base64 text, wraps the bytes as an X.509 key spec and builds the key with
     * KeyFactory; errors go to the caller.
     */
    public static PublicKey generatePublicKey(String algorithm, String publicKeyString) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] publicKeyBytes = android.util.Base64.decode(publicKeyString, android.util.Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        return keyFactory.generatePublic(keySpec);
    }

}
