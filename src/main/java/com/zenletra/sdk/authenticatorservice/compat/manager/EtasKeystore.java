/*
 * Wraps the Android Keystore behind static helpers that generate, import, look up, delete and use
 * keys stored under string aliases. Key pairs are either created on the device (RSA 2048 or EC
 * P-256, for signing) or imported from PKCS#8 bytes. For an import, the public half is derived
 * from the private key and paired with a fixed X.509 certificate so that a keystore entry can be
 * built. AES keys are generated for CBC encryption and decryption. Callers then reach every key by
 * alias through sign, getPrivateKey, getPublicKey and the encrypt/decrypt pair, and most of these
 * methods reload the store under one shared static lock. A separate encrypt overload uses a fixed
 * RSA public key instead of a stored one, gated by an alias constant from the nested
 * RegisterKeyAlias class.
 */
package com.zenletra.sdk.authenticatorservice.compat.manager;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.security.keystore.KeyProtection;

import com.zenletra.sdk.auth.AuthenticatorLOG;
import com.zenletra.sdk.authenticatorservice.compat.exception.AuthenticatorException;
import com.zenletra.sdk.util.ECUtils;
import com.zenletra.sdk.util.HexUtils;
import com.zenletra.sdk.util.RSAUtils;
import com.zenletra.sdk.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAKeyGenParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds no instance state: every method is static, and the only shared state is the lock below.
 */
public class EtasKeystore {
    /**
     * Used both as the KeyStore type and as the provider passed to KeyPairGenerator and
     * KeyGenerator, so generated keys land in the same store that the lookups later load.
     * isSupport matches this provider by a separate literal prefix.
     */
    private static final String PROVIDER_NAME = "AndroidKeyStore";

    /**
     * Serializes keystore load, write and read sequences across threads in this process. Methods
     * that reach the store by alias take it, while random, isSupport, generateFackCertificate and
     * crypto itself do not; crypto reaches the store through getSecretKey, which does. Java
     * monitors are reentrant, so the three-argument importKeyPair can call getPublicKey while
     * already holding the lock without blocking itself.
     */
    private static final Object sKeystoreLock  = new Object();

    public static byte[] random(int length) {
        // A new SecureRandom is created per call. A length of 0 returns an empty array, and a
        // negative length throws NegativeArraySizeException.
        SecureRandom random = new SecureRandom();
        byte[] keyBytes = new byte[length];
        // SecureRandom seeds itself on first use, so no explicit seeding is needed before
        // nextBytes fills the array.
        random.nextBytes(keyBytes);

        return keyBytes;
    }

    /**
     *
     * @return : true Keystore support
     *          false keystore not support
     */
    public static boolean isSupport() {
        Provider[] providers = Security.getProviders();
        if (providers == null) {
            AuthenticatorLOG.error("no provider supported");
            return false;
        }
        // Providers whose name is null are skipped instead of ending the scan. An empty provider
        // array falls through to the final false.
        for (Provider provider : providers) {
            String name = provider.getName();
            if (name == null) {
                continue;
            }

            // This is a prefix match, so any provider whose name starts with AndroidKeyStore
            // counts. The first match returns true at once.
            if (name.startsWith("AndroidKeyStore")) {
                AuthenticatorLOG.debug("found AndroidKeyStore provider");
                return true;
            }
        }

        AuthenticatorLOG.error("AndroidKeyStore does not support.");
        return false;
    }

    /**
     * Generate a key pair via RSA algorithm in the KeyStore.
     *
     * @param alias - The alias of the generated key pair.
     * @throws InvalidAlgorithmParameterException
     * @throws NoSuchProviderException
     * @throws NoSuchAlgorithmException
     * @throws KeyStoreException
     * @throws CertificateException
     * @throws IOException
     */
    public static KeyPair genRsaKeyPair(String alias) throws InvalidAlgorithmParameterException,
            NoSuchProviderException, NoSuchAlgorithmException, KeyStoreException, IOException,
            CertificateException {
        synchronized (sKeystoreLock) {
            KeyStore keystore = KeyStore.getInstance(PROVIDER_NAME);
            keystore.load(null);

            // Generating through the AndroidKeyStore provider writes the pair into the store under
            // the alias given to the spec, so the caller need not save the returned KeyPair to use
            // it later with sign or getPrivateKey.
            KeyPairGenerator keyPairGenerator = KeyPairGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_RSA, PROVIDER_NAME);

            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY);
            // These settings fix what sign may later use with this key. SHA256withRSA or
            // SHA512withRSA with PKCS#1 v1.5 padding fits, while a PSS padding or a SHA-1 digest
            // is not authorized by this spec.
            builder.setKeySize(2048)
                    .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512);

            keyPairGenerator.initialize(builder.build());

            return keyPairGenerator.generateKeyPair();
        }
    }

    /**
     * Generate a key pair via EC algorithm in the KeyStore.
     *
     * @param alias - The alias of the generated key pair.
     * @throws InvalidAlgorithmParameterException
     * @throws NoSuchProviderException
     * @throws NoSuchAlgorithmException
     * @throws KeyStoreException
     * @throws CertificateException
     * @throws IOException
     */
    public static KeyPair genEcKeyPair(String alias) throws AuthenticatorException, InvalidAlgorithmParameterException,
            NoSuchProviderException, NoSuchAlgorithmException, KeyStoreException, IOException,
            CertificateException {
        synchronized (sKeystoreLock) {
            KeyStore keystore = KeyStore.getInstance(PROVIDER_NAME);
            keystore.load(null);

            KeyPairGenerator keyPairGenerator = KeyPairGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_EC, PROVIDER_NAME);

            // prime256v1 is the name of the NIST P-256 curve, so this yields a 256-bit EC key
            // pair, used for example with SHA256withECDSA.
            ECGenParameterSpec ecGenParameterSpec = new ECGenParameterSpec("prime256v1");

            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY);
            // No signature padding is set because ECDSA has none. Digests are limited to SHA-256
            // and SHA-512, the same as for the RSA pair.
            builder.setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                    .setAlgorithmParameterSpec(ecGenParameterSpec);

            KeyGenParameterSpec keyGenParameterSpec = builder.build();
            keyPairGenerator.initialize(keyGenParameterSpec);
            return keyPairGenerator.generateKeyPair();
        }
    }

    public static Key genAESKey(String alias) throws AuthenticatorException, InvalidAlgorithmParameterException,
            NoSuchProviderException, NoSuchAlgorithmException, KeyStoreException, IOException,
            CertificateException {
        synchronized (sKeystoreLock) {
            // Encrypt and decrypt purposes with CBC and PKCS#7 padding match an
            // AES/CBC/PKCS7Padding transformation given to crypto. Turning off required randomized
            // encryption lets crypto pass a caller-chosen IV in encrypt mode; with it on, the
            // keystore rejects a supplied IV for encryption.
            KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setRandomizedEncryptionRequired(false)
                    .build();

            // The generator stores the key in the keystore under the alias from the spec, so no
            // KeyStore object is loaded here.
            KeyGenerator keyGenerator = KeyGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_AES, PROVIDER_NAME);
            keyGenerator.init(keyGenParameterSpec);

            return keyGenerator.generateKey();
        }
    }


    /**
     * Import a key pair to the KeyStore.
     * @param alias - The alias of the imported key pair.
     * @param keyContent - The binary of the key.
     * @throws AuthenticatorException
     */
    public static void importKeyPair(String alias, byte[] keyContent)
            throws AuthenticatorException {
        try {
            // The old entry is removed before the new key is parsed, so if both the EC and the RSA
            // attempts fail, the alias is left with no entry. The delete and the import take the
            // lock separately, so another thread can act on the alias in between.
            deleteKeyEntry(alias);
            // EC is tried first. A blob that the EC KeyFactory cannot parse raises
            // InvalidKeySpecException, which is the only case that falls through to the RSA
            // attempt. Keystore, certificate, algorithm and I/O failures are wrapped in
            // AuthenticatorException at once, without trying RSA.
            importKeyPair(alias, KeyProperties.KEY_ALGORITHM_EC, keyContent);
        } catch (AuthenticatorException | KeyStoreException | CertificateException
                | NoSuchAlgorithmException | IOException e) {
            AuthenticatorLOG.error(e);
            throw new AuthenticatorException(e);
        } catch (InvalidKeySpecException e) {
            try {
                // Any failure here is logged, and the caller receives an AuthenticatorException
                // that wraps the earlier EC parse error.
                importKeyPair(alias, KeyProperties.KEY_ALGORITHM_RSA, keyContent);
            } catch (Exception rsaE) {
                AuthenticatorLOG.error(rsaE);
                throw new AuthenticatorException(e); // This is EC key content
            }
        }
    }

    /**
     * Import a key pair to the KeyStore.
     * @param alias - The alias of the imported key pair.
     * @param keyContent - The binary of the key.
     * @throws KeyStoreException
     * @throws CertificateException
     * @throws NoSuchAlgorithmException
     * @throws IOException
     * @throws InvalidKeySpecException
     * @throws AuthenticatorException
     */
    public static void importKeyPair(String alias, String algorithm, byte[] keyContent)
            throws AuthenticatorException, KeyStoreException, CertificateException,
            NoSuchAlgorithmException, IOException, InvalidKeySpecException {
        synchronized (sKeystoreLock) {
            // keyContent must be a PKCS#8 DER private key of the given algorithm. The KeyFactory
            // comes from the default providers, not the keystore, because the key is parsed in
            // this process before it is imported.
            PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(keyContent);
            PrivateKey privateKey = KeyFactory.getInstance(algorithm).generatePrivate(spec);
            // The derived public key is used only to choose the certificate bytes and the padding
            // rule below.
            PublicKey publicKey = getPublicKey(privateKey);

            // KeyStore.PrivateKeyEntry requires a non-empty certificate chain whose first
            // certificate holds a key of the same algorithm as the private key, so a one-element
            // chain is built for it.
            Certificate[] certificates = new Certificate[1];
            certificates[0] = generateFackCertificate(privateKey, publicKey);

            KeyStore keystore = KeyStore.getInstance(PROVIDER_NAME);
            keystore.load(null);
            KeyStore.PrivateKeyEntry privateKeyEntry  = new KeyStore.PrivateKeyEntry(
                    privateKey, certificates);

            // Imported keys are authorized for signing only, with the same SHA-256 and SHA-512
            // digests as generated pairs. RSA keys also get PKCS#1 padding so that SHA256withRSA
            // works through sign. EC keys need no padding.
            KeyProtection.Builder builder = new KeyProtection
                    .Builder(KeyProperties.PURPOSE_SIGN)
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512);
            if (publicKey.getAlgorithm().contains("RSA")) {
                builder.setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1);
            }
            KeyProtection keyProtection = builder.build();
            // Storing with a KeyProtection places the key under the alias with these
            // authorizations. The certificate is stored with the key, and getPublicKey(String)
            // later reads it back.
            keystore.setEntry(alias, privateKeyEntry, keyProtection);
        }
    }

    public static void importSecretKey(String alias, String algorithm, byte[] keyContent)
            throws CertificateException, NoSuchAlgorithmException, IOException,
            KeyStoreException, AuthenticatorException {
        synchronized (sKeystoreLock) {
            KeyStore keyStore = KeyStore.getInstance(PROVIDER_NAME);
            keyStore.load(null);
            // keyContent is taken as raw key bytes under the given algorithm name. SecretKeySpec
            // rejects a null or empty array with IllegalArgumentException.
            SecretKey secretKey = new SecretKeySpec(keyContent, algorithm);
            KeyStore.SecretKeyEntry secretKeyEntry = new KeyStore.SecretKeyEntry(secretKey);
            // The entry is authorized for the sign purpose only, with no digest or block mode set.
            KeyProtection keyProtection = new KeyProtection
                    .Builder(KeyProperties.PURPOSE_SIGN)
                    .build();
            keyStore.setEntry(alias, secretKeyEntry, keyProtection);
        }
    }

    /**
     * Get the public key via the private key.
     *
     * @param privateKey The private key.
     * @return The public key.
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public static PublicKey getPublicKey(PrivateKey privateKey) throws NoSuchAlgorithmException,
            InvalidKeySpecException {
        synchronized (sKeystoreLock) {
            PublicKey publicKey = null;
            // The algorithm name is matched by substring, RSA first, so a key whose algorithm
            // contains neither RSA nor EC returns null. The key must implement RSAPrivateKey or
            // ECPrivateKey to match, or the cast throws ClassCastException.
            if (privateKey.getAlgorithm().contains("RSA")) {
                publicKey = RSAUtils.getPublicKey((RSAPrivateKey) privateKey);
            } else if (privateKey.getAlgorithm().contains("EC")) {
                publicKey = ECUtils.getPublicKey((ECPrivateKey) privateKey);
            }
            return publicKey;
        }
    }

    /**
     * Generate fake certificate.
     *
     * @param privateKey The private key.
     * @param publicKey The public key.
     * @return The fake certificate.
     * @throws CertificateException
     */
    public static Certificate generateFackCertificate(PrivateKey privateKey, PublicKey publicKey)
            throws CertificateException {
        // Only the public key's algorithm name chooses between the two fixed DER encodings.
        // Neither key's value is written into the certificate, so every imported RSA key gets one
        // identical certificate and every imported EC key gets the other.
        byte[] certificateBytes = null;
        if (publicKey.getAlgorithm().contains("RSA")) {
            certificateBytes = new byte[]{0x30, (byte) 0x82, 0x02, (byte) 0x97, 0x30,
                    (byte) 0x82, 0x01,
                    (byte) 0x7F, (byte) 0xA0, 0x03, 0x02, 0x01, 0x02, 0x02, 0x01
                    , 0x01, 0x30, 0x0D,
                    0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01
                    , 0x01, 0x0D,
                    0x05, 0x00, 0x30, 0x0F, 0x31, 0x0D, 0x30, 0x0B, 0x06, 0x03, 0x55, 0x04, 0x03
                    , 0x13,
                    0x04, 0x66, 0x61, 0x6B, 0x65, 0x30, 0x1E, 0x17, 0x0D, 0x37, 0x30, 0x30,
                    0x31, 0x30,
                    0x31, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x5A, 0x17, 0x0D, 0x34, 0x38,
                    0x30, 0x31,
                    0x30, 0x31, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x5A, 0x30, 0x0F, 0x31,
                    0x0D, 0x30,
                    0x0B, 0x06, 0x03, 0x55, 0x04, 0x03, 0x13, 0x04, 0x66, 0x61, 0x6B, 0x65,
                    0x30, (byte) 0x82,
                    0x01, 0x22, 0x30, 0x0D, 0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86
                    , (byte) 0xF7,
                    0x0D, 0x01, 0x01, 0x01, 0x05, 0x00, 0x03, (byte) 0x82, 0x01, 0x0F, 0x00,
                    0x30,
                    (byte) 0x82, 0x01, 0x0A, 0x02, (byte) 0x82, 0x01, 0x01, 0x00, (byte) 0xE5
                    , 0x7F,
                    (byte) 0xC7, (byte) 0xA1, 0x21, (byte) 0xAC, (byte) 0x80, (byte) 0xD1,
                    (byte) 0x9B,
                    (byte) 0x84, (byte) 0xED, 0x6E, 0x48, 0x6E, 0x37, 0x7F, 0x34, (byte) 0x8E
                    , (byte)
                    0xCA, 0x78, (byte) 0x98, 0x13, (byte) 0x8A, 0x6F, (byte) 0xE1, (byte)
                    0xCF, (byte) 0x83,
                    0x68, (byte) 0xEF, (byte) 0xF3, (byte) 0xCC, 0x0B, (byte) 0xFA, 0x36, (byte)
                    0xA2,
                    (byte) 0xFD, (byte) 0x80, (byte) 0xC3, (byte) 0xB1, 0x38, (byte) 0xB2,
                    (byte) 0xAC,
                    0x10, (byte) 0xC4, 0x4A, 0x19, (byte) 0xDE, (byte) 0xA5, (byte) 0xEE, 0x57
                    , 0x1B,
                    0x04, 0x41, (byte) 0xC8, (byte) 0xA9, 0x4C, 0x02, 0x4E, (byte) 0x88,
                    (byte) 0xC9,
                    (byte) 0x9F, 0x14, (byte) 0xB4, 0x7A, (byte) 0xCB, (byte) 0xD8, 0x31,
                    (byte) 0x8A,
                    (byte) 0xC3, 0x25, (byte) 0x8E, 0x28, 0x0F, (byte) 0xA5, 0x51, (byte) 0xF8,
                    (byte)
                    0x96, 0x02, 0x29, 0x5C, (byte) 0xEA, 0x58, (byte) 0xAE, 0x1E, (byte)
                    0xED, 0x59,
                    (byte) 0xF6, (byte) 0x91, (byte) 0xED, (byte) 0xDF, (byte) 0xD5, 0x6B, 0x18
                    , 0x26,
                    (byte) 0xD9, (byte) 0x9A, 0x4C, 0x2A, 0x15, 0x1F, 0x11, (byte) 0xD5,
                    (byte) 0x83,
                    (byte) 0xAA, 0x7A, 0x1D, (byte) 0xA1, 0x59, 0x2A, (byte) 0xC5, 0x6D,
                    (byte) 0xC7,
                    0x4C, 0x11, (byte) 0xFC, (byte) 0xE8, (byte) 0xB6, (byte) 0xF3, 0x47, (
                    byte) 0xD2,
                    (byte) 0xEA, (byte) 0xA8, 0x65, 0x3E, (byte) 0xAD
                    , (byte) 0x99, (byte) 0xC1, (byte) 0xBF,
                    (byte) 0xE4, 0x25, (byte) 0xF3, 0x5A, (byte) 0x93, 0x7E, 0x0A, (byte) 0xE1
                    , 0x3F,
                    0x24, (byte) 0xD6, 0x69, 0x64, 0x3F, 0x30, (byte) 0x9A, 0x72, 0x61, 0x31,
                    0x17,
                    (byte) 0x98, (byte) 0xD3, (byte) 0xF6, 0x17, (byte) 0xB2
                    , (byte) 0xDD, (byte) 0x8B, 0x3D, 0x2A,
                    (byte) 0xB8, (byte) 0xAF, (byte) 0x9F, (byte) 0xA6, (byte) 0xF4, 0x06,
                    0x49, 0x72, (byte) 0xE5, 0x4C, 0x29, (byte) 0xA8, (byte) 0xF0, (byte) 0xEA,
                    0x53, 0x4C, (byte) 0xA6, 0x12, 0x66, (byte) 0xE8, (byte) 0xCB, 0x1C,
                    0x0E, (byte) 0xDC, (byte) 0x91, 0x0A, 0x18, 0x2C, (byte) 0x99, (byte) 0xB2,
                    (byte) 0xD5, 0x75, (byte) 0xCB, (byte) 0x9D, 0x30, (byte) 0xB0, 0x6D,
                    (byte) 0xCD, (byte) 0xA8, (byte) 0xBC, 0x70, (byte) 0xAA, (byte) 0x9C,
                    (byte) 0xCD, (byte) 0x8B, 0x2C, 0x00, (byte) 0xEA, (byte) 0xA6, (byte) 0x98,
                    0x18, (byte) 0xFE, (byte) 0xB3, 0x13, (byte) 0xC2, (byte) 0x84, 0x21, 0x52,
                    (byte) 0xAD, 0x51, (byte) 0x9B, (byte) 0xEA, (byte) 0xC6, (byte) 0xD6,
                    (byte) 0xA3, 0x23, (byte) 0xF1, (byte) 0xDA, 0x03, (byte) 0xFD, (byte) 0xDA,
                    (byte) 0xB1, 0x7B, 0x2A, 0x18, (byte) 0xEE, (byte) 0x92, 0x1B, (byte) 0xFA,
                    0x07, 0x1A, (byte) 0xE3, (byte) 0xAC, (byte) 0xBC, (byte) 0xC4, (byte) 0xBD,
                    (byte) 0x9A, 0x3A, (byte) 0xC8, 0x49, (byte) 0xF4, (byte) 0xF6, (byte) 0xEA,
                    (byte) 0xAF, 0x4C, 0x10, (byte) 0xBA, 0x4E,
                    (byte) 0xC7, 0x02, 0x03, 0x01, 0x00, 0x01, 0x30, 0x0D, 0x06, 0x09,
                    0x2A, (byte) 0x86
                    , 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x01, 0x0D, 0x05, 0x00, 0x03,
                    (byte) 0x82, 0x01, 0x01, 0x00, (byte) 0xBC, 0x6B, (byte) 0xC3
                    , (byte) 0xCD, (byte) 0xEA, (byte)
                    0x82, (byte) 0x86, 0x16, 0x5F, 0x61, (byte) 0xC6, (byte) 0xA9, 0x02, 0x27,
                    0x7F, (byte) 0xEE, (byte) 0xB2, (byte) 0x84, (byte) 0xC0, 0x46, 0x31
                    , (byte) 0xC4, (byte) 0xFB, (byte) 0x80, (byte) 0xC1, 0x6E
                    , 0x54, (byte) 0xB7, (byte) 0xF9, 0x7E,
                    0x7E, (byte) 0xEA, 0x1E, (byte) 0x94, (byte) 0xAD, 0x1C,
                    (byte) 0xB7, (byte) 0xA6, 0x53, (byte) 0xD2,
                    0x78, 0x3E, (byte) 0xA6, (byte) 0xF4, (byte) 0xAF, (byte) 0xCF, (byte) 0x8F,
                    0x58, 0x5A, (byte) 0xA0, (byte) 0xEE, 0x2A, 0x06, 0x1B, (byte) 0xB5,
                    (byte) 0xE0, 0x4B, (byte) 0xAE, (byte) 0xFA, 0x0A, (byte) 0xAE, 0x25,
                    (byte) 0xA6, (byte) 0xA3, (byte) 0xD5, 0x3E, (byte) 0xDC, 0x0B, 0x4D,
                    0x5F, 0x7D, 0x56, 0x77, 0x61, 0x61, (byte) 0xA3, (byte) 0xD6, 0x6B,
                    (byte) 0x8A, (byte) 0x87, 0x7A, 0x30, (byte) 0x9B, (byte) 0xCB,
                    (byte) 0xED, 0x38, 0x25, (byte) 0xAE, 0x7C, (byte) 0xB3, (byte) 0xA0,
                    (byte) 0xED, (byte) 0xF7, (byte) 0xA0, (byte) 0xFC, 0x77, (byte) 0xAF,
                    0x50, (byte) 0xEA, (byte) 0xE1, 0x27, (byte) 0xD9, (byte) 0x81,
                    (byte) 0xDC, (byte) 0xD8, 0x52, (byte) 0xC4, (byte) 0xA7, (byte) 0xE2,
                    0x41, 0x1F, 0x38, (byte) 0xD6, (byte) 0xA9, 0x71, (byte) 0xBC, 0x37,
                    0x7A, (byte) 0xDD, 0x3A, (byte) 0xF0, 0x0D, (byte) 0xD0, (byte) 0x9D,
                    0x24, 0x21, 0x38, 0x01, 0x0C, (byte) 0xEB, (byte) 0x82, (byte) 0xD6,
                    0x73, 0x06, 0x0B, (byte) 0xC3, 0x6D, (byte) 0x84, (byte) 0xB1, 0x50,
                    0x22, (byte) 0xB8, (byte) 0xE5, 0x51, 0x25, (byte) 0x9A, 0x72, 0x17,
                    0x7B, (byte) 0xD2, 0x5D, 0x50, 0x1F, 0x4B,
                    (byte) 0xCC, (byte) 0xF6, (byte) 0xB7,
                    (byte) 0x9A, (byte) 0xCE, 0x00, (byte) 0xF2, 0x67, (byte) 0x84, (byte) 0xC5,
                    (byte) 0xE0, 0x3D, (byte) 0xCC, (byte) 0xF7, 0x68, 0x1E, 0x07,
                    0x0D, 0x08, 0x6A, 0x47, (byte) 0xBD, 0x5D, (byte) 0xE8, (byte) 0xAE,
                    0x40, 0x40, 0x57, (byte) 0xF4, 0x57, 0x73, (byte) 0xDA, 0x38, 0x32,
                    (byte) 0x94, 0x15, 0x1B, 0x4D, (byte) 0xBD, (byte) 0xBE, 0x4B, 0x06,
                    (byte) 0xE1, 0x4C, (byte) 0xE8, (byte) 0xA3, 0x1E, 0x0E, (byte) 0xBE,
                    0x65, 0x44, (byte) 0x96, 0x42, 0x57, (byte) 0xC2, 0x4E, 0x2C, (byte) 0xFA,
                    0x68, (byte) 0xEB, 0x45, 0x11, (byte) 0xFD, 0x5D, (byte) 0x9E, 0x46,
                    (byte) 0xD4, (byte) 0xF0, (byte) 0x9E, 0x14, 0x76, 0x34, 0x6B,
                    (byte) 0xFF, (byte) 0xB5,
                    (byte) 0x83, (byte) 0x97, 0x4F, (byte) 0xA0, 0x3B, (byte) 0xB1, (byte) 0xD3,
                    0x44, 0x4D, (byte) 0xDA, 0x60, 0x74, (byte) 0xA7, 0x44, 0x5E,
                    (byte) 0xEC, 0x7F, 0x72, (byte) 0x84, 0x44, 0x60, (byte) 0x83,
                    (byte) 0xD6, 0x5E, 0x15, (byte) 0x93, (byte) 0xA3};
        } else if (publicKey.getAlgorithm().contains("EC")) {
            certificateBytes = new byte[]{0x30, (byte) 0x82, 0x01, 0x0A, 0x30,
                    (byte) 0x81, (byte) 0xB1, (byte) 0xA0, 0x03, 0x02, 0x01, 0x02, 0x02, 0x01
                    , 0x01,
                    0x30, 0x0A, 0x06, 0x08, 0x2A, (byte) 0x86, 0x48, (byte) 0xCE, 0x3D, 0x04
                    , 0x03, 0x02,
                    0x30, 0x0F, 0x31, 0x0D, 0x30, 0x0B, 0x06, 0x03, 0x55, 0x04, 0x03, 0x13, 0x04
                    , 0x66, 0x61,
                    0x6B, 0x65, 0x30, 0x1E, 0x17, 0x0D, 0x37, 0x30, 0x30, 0x31, 0x30, 0x31, 0x30
                    , 0x30, 0x30,
                    0x30, 0x30, 0x30, 0x5A, 0x17, 0x0D, 0x34, 0x38, 0x30, 0x31, 0x30, 0x31, 0x30
                    , 0x30, 0x30,
                    0x30, 0x30, 0x30, 0x5A, 0x30, 0x0F, 0x31, 0x0D, 0x30, 0x0B, 0x06, 0x03, 0x55
                    , 0x04, 0x03,
                    0x13, 0x04, 0x66, 0x61, 0x6B, 0x65, 0x30, 0x59, 0x30, 0x13, 0x06, 0x07, 0x2A
                    , (byte) 0x86,
                    0x48, (byte) 0xCE, 0x3D, 0x02, 0x01, 0x06, 0x08, 0x2A, (byte) 0x86, 0x48,
                    (byte) 0xCE,
                    0x3D, 0x03, 0x01, 0x07, 0x03, 0x42, 0x00, 0x04, (byte) 0xB8, 0x72, 0x44
                    , 0x3B, 0x07, 0x17,
                    (byte) 0xD0, (byte) 0xBC, 0x55, 0x3D, 0x5D, 0x61, 0x58
                    , (byte) 0x84, 0x24, 0x21, 0x07, (byte)
                    0xAA, (byte) 0x99, (byte) 0xA8, 0x1C, 0x61, (byte) 0xC5
                    , 0x75, 0x4A, (byte) 0xF2, 0x5D,
                    (byte) 0xDF, 0x2F, (byte) 0xE6, (byte) 0xF2, 0x6B, 0x44, (byte) 0xD8, (byte)
                    0xC3, 0x1C,
                    0x04, 0x53, (byte) 0xC7, (byte) 0xB9, (byte) 0xD5, (byte) 0xD0, 0x68, (byte)
                    0xA8, (byte)
                    0x85, 0x59, (byte) 0xE1, (byte) 0xC4, (byte) 0xC7, 0x6E, 0x1E, (byte) 0x9B,
                    (byte) 0x8B,
                    0x28, 0x4F, (byte) 0xB0, 0x04, (byte) 0xAD, (byte) 0x9A, 0x4A, (byte) 0xD9,
                    (byte) 0xAF,
                    (byte) 0xB3, (byte) 0xF0, 0x30, 0x0A, 0x06, 0x08, 0x2A, (byte) 0x86, 0x48,
                    (byte) 0xCE,
                    0x3D, 0x04, 0x03, 0x02, 0x03, 0x48, 0x00, 0x30, 0x45, 0x02, 0x20, 0x39
                    , 0x5D, (byte) 0x9B,
                    0x12, (byte) 0xD0, (byte) 0x9B, (byte) 0x97, 0x20, (byte) 0xD4, (byte)
                    0xD6,
                    (byte) 0xEA, (byte) 0xA9, (byte) 0xE9, 0x2A, 0x6F, 0x59, 0x01, 0x2D, 0x57,
                    (byte) 0xA9,
                    0x4A, 0x03, (byte) 0xBC, 0x65, (byte) 0xBD, 0x3F, (byte) 0xA5, 0x12, 0x7E,
                    0x39, 0x71,
                    0x15, 0x02, 0x21, 0x00, (byte) 0xD7, (byte) 0xD6, (byte) 0xD5, 0x41, 0x69
                    , 0x6A, (byte) 0x9F,
                    (byte) 0xF9, (byte) 0x8C, (byte) 0x99, (byte) 0xE4, 0x76, 0x2B, (byte)
                    0xB5,
                    (byte) 0xA4, (byte) 0xAF, 0x26, (byte) 0xBE, (byte) 0x98, (byte) 0x9B, (
                    byte) 0xA4,
                    0x45, 0x1F, 0x6F, (byte) 0x9A, 0x55, (byte) 0xD9, (byte) 0xBE, (byte) 0xD7
                    , 0x6F, (byte)
                    0x8F, 0x46};
        }

        // The chosen bytes are parsed as X.509. If the public key's algorithm contains neither RSA
        // nor EC, certificateBytes stays null and no certificate is produced.
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        ByteArrayInputStream bais = new ByteArrayInputStream(certificateBytes);

        return (X509Certificate) certificateFactory.generateCertificate(bais);
    }

    /**
     * Delete the key pair from the KeyStore.
     * @param alias The alias of the key pair.
     * @throws CertificateException
     * @throws NoSuchAlgorithmException
     * @throws IOException
     * @throws KeyStoreException
     * @throws AuthenticatorException
     */
    public static void deleteKeyEntry(String alias)
            throws CertificateException, NoSuchAlgorithmException, IOException, KeyStoreException,
            AuthenticatorException {
        synchronized (sKeystoreLock) {
            KeyStore keystore = KeyStore.getInstance(PROVIDER_NAME);
            keystore.load(null);
            // Removes whatever entry is stored under the alias, whether it holds a key pair or a
            // secret key.
            keystore.deleteEntry(alias);
        }
    }

    /**
     * Query whether the alias exists in the KeyStore.
     *
     * @param alias The alias of the key pair.
     * @throws KeyStoreException
     * @throws CertificateException
     * @throws NoSuchAlgorithmException
     * @throws IOException
     */
    public static boolean isKeyEntry(String alias) throws KeyStoreException,
            CertificateException, NoSuchAlgorithmException, IOException {
        synchronized (sKeystoreLock) {
            KeyStore keystore = KeyStore.getInstance(PROVIDER_NAME);
            keystore.load(null);
            // Returns true for both private-key and secret-key entries, so the result does not
            // tell which kind the alias holds.
            return keystore.isKeyEntry(alias);
        }
    }

    public static SecretKey getSecretKey(String alias) throws KeyStoreException,
            CertificateException, NoSuchAlgorithmException, IOException,
            UnrecoverableEntryException, AuthenticatorException {
        synchronized (sKeystoreLock) {
            KeyStore keystore = KeyStore.getInstance(PROVIDER_NAME);
            keystore.load(null);
            // Entries here carry no password, hence the null. KeyStore.getKey returns null for an
            // unknown alias, which passes through the cast. An alias that holds a private key
            // makes the cast throw ClassCastException.
            return (SecretKey) keystore.getKey(alias, null);
        }
    }

    /**
     * Get the private key.
     *
     * @param alias The alias of the key pair.
     * @return The private key.
     * @throws KeyStoreException
     * @throws CertificateException
     * @throws NoSuchAlgorithmException
     * @throws IOException
     * @throws UnrecoverableEntryException
     * @throws AuthenticatorException
     */
    public static PrivateKey getPrivateKey(String alias) throws
            KeyStoreException, CertificateException, NoSuchAlgorithmException,
            IOException, UnrecoverableEntryException, AuthenticatorException {
        synchronized (sKeystoreLock) {
            KeyStore keyStore = KeyStore.getInstance(PROVIDER_NAME);
            keyStore.load(null);
            // Same lookup as getSecretKey, except that the cast needs a key-pair entry. An unknown
            // alias yields null.
            return (PrivateKey) keyStore.getKey(alias, null);
        }
    }

    /**
     * Get the public key.
     *
     * @param alias The alias of the key pair.
     * @return The public key.
     * @throws KeyStoreException
     * @throws CertificateException
     * @throws NoSuchAlgorithmException
     * @throws IOException
     * @throws UnrecoverableKeyException
     */
    public static PublicKey getPublicKey(String alias) throws KeyStoreException,
            CertificateException, NoSuchAlgorithmException, IOException, UnrecoverableKeyException {
        synchronized (sKeystoreLock) {
            KeyStore keyStore = KeyStore.getInstance(PROVIDER_NAME);
            keyStore.load(null);
            // Reads the public key from the certificate stored with the alias, not from the key
            // entry itself. For a generated pair this is the keystore's own certificate for the
            // pair. For an entry stored by importKeyPair it is the key inside the fixed
            // certificate chosen by generateFackCertificate for that algorithm.
            return keyStore.getCertificate(alias).getPublicKey();
        }
    }

    /**
     * Sign the message with the private key in the KeyStore.
     *
     * @param alias The alias of the key pair.
     * @param algorithm The algorithm that used to sign the data.
     * @param message The data that need to be signed.
     * @return The result of signature.
     */
    public static byte[] sign(String alias, String algorithm, byte[] message)
            throws UnrecoverableEntryException, CertificateException, NoSuchAlgorithmException,
            KeyStoreException, IOException, InvalidKeyException, SignatureException,
            NoSuchProviderException {
        synchronized (sKeystoreLock) {
            KeyStore keyStore = KeyStore.getInstance(PROVIDER_NAME);
            keyStore.load(null);
            // The private key is looked up under the lock on every call and stays in the keystore.
            // The algorithm names a JCA signature scheme, for example SHA256withECDSA for an EC
            // pair or SHA512withRSA for an RSA pair. It must use a digest and padding the key was
            // authorized for at generation or import.
            PrivateKey privateKey
                    = (PrivateKey) keyStore.getKey(alias, null);
            // No provider is named here; selection is left to the platform's JCA lookup for the
            // key passed to initSign.
            Signature signature = Signature.getInstance(algorithm);
            signature.initSign(privateKey);
            signature.update(message);

            return signature.sign();
        }
    }

    /**
     * Encrypt the data with the fixed transport public key; only the transport
     * encrypt key alias and RSA algorithms are accepted.
     */
    public static byte[] encrypt(String aliasName, String algorithm, byte[] plainText)
            throws AuthenticatorException, InvalidKeySpecException, NoSuchAlgorithmException,
            IllegalBlockSizeException, InvalidKeyException, BadPaddingException,
            NoSuchPaddingException, IOException {
        synchronized (sKeystoreLock) {
            // Nothing is read from the keystore in this method. Any other alias is reported as a
            // missing key, even if an entry with that name is stored.
            if (!StringUtils.equals(aliasName, RegisterKeyAlias.IFAA_TRANSPORT_ENCRYPT_KEY)) {
                throw new AuthenticatorException("The key " + aliasName + " does not exist.");
            }
            // Fixed key
            PublicKey publicKey = RSAUtils.getPublicKey(
                    HexUtils.hexStringToByteArray("00E867232CC350608F6F524EEC3B674B1B7A0A772E50"
                            + "3CC0E20320205AD0DB7F74FB435BA42A470D95CD931FF8B11EB0E706B27B2DC33"
                            + "C527D28AF5E1AF9373C68BA8ED7D188802B97CFECDE400F3CA3CA33641720"
                            + "60B68895E393E2EB00BB4042EA07E2A8960EC8EF7DEE0D607E67D0CBD1AC0A87"
                            + "B0A8347BC67388DD3B71F10500C9C76B1A75E543A15E5031591A942AE46675EF"
                            + "C96C71FCCB81DF25C2C0EEF63466758D0485A1F0A2D9ECBC64B2051C6650207A"
                            + "093426318CDE6760C1B46BF70D5785112F818AAC9DEDFEC36827D9921DF0F46E"
                            + "337CD7F8DDF42B61A7E31AD75E7241CD9EA0A7A0FBD041E92DAAF528C456CA05"
                            + "1FB295B49F5E1DB9476F7245"), RSAKeyGenParameterSpec.F4.toByteArray());
            // The algorithm is checked only after the key is built, and only by substring. A
            // transformation such as RSA/ECB/PKCS1Padding reaches RSAUtils.encrypt, while
            // AES/CBC/PKCS7Padding throws.
            if (algorithm.contains("RSA")) {
                return RSAUtils.encrypt(publicKey, plainText, algorithm);
            } else {
                throw new AuthenticatorException("Key algorithm is not supported.");
            }
        }
    }

    /**
     * Encrypt or decrypt the message with the key that in the keystore.
     *
     * @param alias                 The alias of the key.
     * @param transformation            The algorithm of encrypt.
     * @param message The data that need to be encrypted or decrypted.
     * @param mode The mode is ENCRYPT_MODE or DECRYPT_MODE.
     * @return The result.
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     * @throws InvalidAlgorithmParameterException
     * @throws CertificateException
     * @throws UnrecoverableEntryException
     * @throws KeyStoreException
     * @throws AuthenticatorException
     * @throws IOException
     */
    private static byte[] crypto(String alias, byte[] iv, byte[] message,
                                 String transformation, int mode)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException,
            CertificateException, UnrecoverableEntryException, KeyStoreException,
            AuthenticatorException, IOException {
        // The key comes from getSecretKey, which holds the shared lock only for the lookup. Cipher
        // creation and doFinal run outside the lock.
        Key key = getSecretKey(alias);

        Cipher cipher = Cipher.getInstance(transformation);
        // A non-empty IV is wrapped in an IvParameterSpec, for example 16 bytes for
        // AES/CBC/PKCS7Padding. A null or zero-length array takes the parameterless init instead.
        // For keys made by genAESKey, a caller-supplied IV is allowed in encrypt mode because
        // randomized encryption is not required.
        if (iv != null && iv.length > 0) {
            cipher.init(mode, key, new IvParameterSpec(iv));
        } else {
            cipher.init(mode, key);
        }

        // The whole message is processed in one step. With AES/CBC/PKCS7Padding, a 20-byte message
        // encrypts to 32 bytes and a 32-byte message to 48, because a full padding block is added
        // when the length is already a multiple of 16. Decrypting input whose length is not a
        // multiple of 16, or whose padding does not check out, throws.
        return cipher.doFinal(message);
    }

    public static byte[] encrypt(String alias, byte[] iv, byte[] message, String transformation)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException,
            CertificateException, UnrecoverableEntryException,
            KeyStoreException, AuthenticatorException, IOException {
        // Nothing stores the IV, so the caller must keep it and pass it again to decrypt.
        return crypto(alias, iv, message, transformation, Cipher.ENCRYPT_MODE);
    }

    public static byte[] decrypt(String alias, byte[] iv, byte[] message, String transformation)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException,
            CertificateException, UnrecoverableEntryException, KeyStoreException,
            AuthenticatorException, IOException {
        // Reverses encrypt when given the same alias, IV and transformation.
        return crypto(alias, iv, message, transformation, Cipher.DECRYPT_MODE);
    }

    /**
     * Groups the alias strings used as keystore entry names. Of these, only the transport encrypt
     * alias is referenced in this class, by the fixed-key encrypt. It is a non-static inner class,
     * but its members are compile-time constants, so they can be read as
     * EtasKeystore.RegisterKeyAlias.NAME without an instance.
     */
    public class RegisterKeyAlias {
        /*
         * The Key alias of the IFAA device storage key
         */
        public static final String IFAA_DEVICE_STORE_KEY = "ifaa.device.store.key";
        /*
         * The Key alias of the IFAA device signature key
         */
        public static final String IFAA_DEVICE_SIGNATURE_KEY = "ifaa.device.signature.key";
        /*
         * The Key alias of the IFAA device HW key
         */
        public static final String IFAA_DEVICE_HW_KEY = "ifaa.device.hw.key";
        /*
         * The Key alias that used to encrypt binder data
         */
        public static final String IFAA_TRANSPORT_ENCRYPT_KEY = "ifaa.transport.encrypt.key";
    }
}
