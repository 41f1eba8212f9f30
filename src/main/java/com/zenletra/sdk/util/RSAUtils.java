/*
 * Builds RSA public keys, either from a CRT private key or from raw modulus and exponent bytes,
 * and encrypts one buffer with a public key under a transformation the caller chooses.
 */
package com.zenletra.sdk.util;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSAUtils {
    /**
     * The public key of a CRT private key: its modulus and public exponent.
     */
    public static PublicKey getPublicKey(RSAPrivateKey privateKey)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        // A plain RSAPrivateKey holds only the modulus and the private exponent; the CRT form also
        // carries the public exponent needed here.
        if (!(privateKey instanceof RSAPrivateCrtKey)) {
            throw new InvalidKeySpecException("RSA private key without public exponent");
        }
        RSAPrivateCrtKey crt = (RSAPrivateCrtKey) privateKey;
        return KeyFactory.getInstance("RSA").generatePublic(
                new RSAPublicKeySpec(crt.getModulus(), crt.getPublicExponent()));
    }

    public static PublicKey getPublicKey(byte[] modulus, byte[] exponent)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Signum 1 reads both arrays as unsigned big-endian numbers, so a leading byte such as
        // 0x80 doesn't make the number negative.
        return KeyFactory.getInstance("RSA").generatePublic(
                new RSAPublicKeySpec(new BigInteger(1, modulus), new BigInteger(1, exponent)));
    }

    public static byte[] encrypt(PublicKey publicKey, byte[] data, String transformation)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // A single doFinal means the data must fit in one RSA block; with PKCS#1 v1.5 padding that
        // is the modulus length minus 11 bytes.
        return cipher.doFinal(data);
    }
}
