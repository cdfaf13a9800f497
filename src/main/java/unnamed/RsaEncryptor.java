/*
 * Encrypts bytes with RSA and PKCS#1 v1.5 padding under a public key built from a hex modulus and
 * a hex exponent. initPublicKey must run before the first encrypt, because the cipher is created
 * and initialized with the current key on that first call and reused afterwards, so a key set
 * later does not reach an existing cipher.
 */
package unnamed;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaEncryptor
{

    public static RsaEncryptor getInstance()
    {
        // Builds a new instance on every call and stores it in the static field.
        return instance = new RsaEncryptor();
    }

    public byte[] encrypt(byte abyte0[])
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        initCipher();
        // A single doFinal call: with PKCS#1 padding the input may be at most the key size in
        // bytes minus 11, e.g. 245 bytes for a 2048-bit key, or IllegalBlockSizeException is
        // thrown.
        return cipher.doFinal(abyte0);
    }

    public final void initCipher()
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException
    {
        if(cipher == null)
        {
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey, new SecureRandom());
        }
    }

    public void initPublicKey(String s, String s1)
            throws NoSuchAlgorithmException, InvalidKeySpecException
    {
        KeyFactory keyfactory = KeyFactory.getInstance("RSA");
        // Modulus and exponent are parsed as hexadecimal strings.
        BigInteger biginteger = new BigInteger(s, 16);
        // Key size in whole bytes, e.g. a 2048-bit modulus gives 2048 >> 3 = 256.
        blockSize = biginteger.bitLength() >> 3;
        BigInteger biginteger1 = new BigInteger(s1, 16);
        RSAPublicKeySpec rsapublickeyspec = new RSAPublicKeySpec(biginteger, biginteger1);
        publicKey = keyfactory.generatePublic(rsapublickeyspec);
    }

    public static RsaEncryptor instance;
    public Key publicKey;
    public int blockSize;
    public Cipher cipher;
}
