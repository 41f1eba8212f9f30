/*
 * Exercises EtasKeystore's static operations against the AndroidKeyStoreProvider installed before
 * each test. These cover generating RSA, EC and AES keys under aliases, signing, AES-CBC round
 * trips, importing keys, deleting entries, and refusing bad input. Keys are kept in the installed
 * provider by alias, and each test uses its own aliases. Signatures are checked outside the key
 * store with verifies(), which needs only the public key.
 */
package com.zenletra.sdk.authenticatorservice.compat.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zenletra.sdk.authenticatorservice.compat.exception.AuthenticatorException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;

import sdkkeystore.AndroidKeyStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class EtasKeystoreTest {
    /**
     * MESSAGE is 20 bytes of UTF-8, so it pads to two 16-byte AES blocks.
     */
    private static final byte[] MESSAGE = "twenty bytes of text".getBytes(StandardCharsets.UTF_8);

    @Before
    public void setUp() {
        // Installed before each test so that EtasKeystore finds an Android key store under
        // Robolectric.
        AndroidKeyStoreProvider.install();
    }

    /**
     * Checks a signature with the platform Signature API and the public key alone, so the result
     * does not depend on EtasKeystore.
     */
    private static boolean verifies(PublicKey key, String algorithm, byte[] signature) throws Exception {
        Signature s = Signature.getInstance(algorithm);
        s.initVerify(key);
        s.update(MESSAGE);
        return s.verify(signature);
    }

    @Test
    public void generatesLooksUpSignsEncryptsAndDeletesKeys() throws Exception {
        assertTrue(EtasKeystore.isSupport());
        KeyPair rsa = EtasKeystore.genRsaKeyPair("ks.rsa");
        KeyPair ec = EtasKeystore.genEcKeyPair("ks.ec");
        // The public key read back by alias equals the one the generation returned.
        assertEquals(rsa.getPublic(), EtasKeystore.getPublicKey("ks.rsa"));
        assertTrue(verifies(rsa.getPublic(), "SHA256withRSA", EtasKeystore.sign("ks.rsa", "SHA256withRSA", MESSAGE)));
        assertTrue(verifies(ec.getPublic(), "SHA512withECDSA", EtasKeystore.sign("ks.ec", "SHA512withECDSA", MESSAGE)));
        assertNotNull(EtasKeystore.getPrivateKey("ks.ec"));

        EtasKeystore.genAESKey("ks.aes");
        byte[] iv = EtasKeystore.random(16);
        byte[] sealed = EtasKeystore.encrypt("ks.aes", iv, MESSAGE, "AES/CBC/PKCS7Padding");
        // The 20 message bytes plus 12 bytes of PKCS7 padding make 32. The IV is not part of the
        // output.
        assertEquals(32, sealed.length);
        // Decrypting needs the same IV that was used to encrypt.
        assertArrayEquals(MESSAGE, EtasKeystore.decrypt("ks.aes", iv, sealed, "AES/CBC/PKCS7Padding"));

        // The transport key is a fixed RSA-2048 public key.
        assertEquals(256, EtasKeystore.encrypt(EtasKeystore.RegisterKeyAlias.IFAA_TRANSPORT_ENCRYPT_KEY,
                "RSA/ECB/PKCS1Padding", MESSAGE).length);

        EtasKeystore.deleteKeyEntry("ks.ec");
        assertFalse(EtasKeystore.isKeyEntry("ks.ec"));
        // After deletion, a lookup returns null instead of throwing.
        assertNull(EtasKeystore.getPrivateKey("ks.ec"));
        // Deleting one alias leaves the other entries in place.
        assertTrue(EtasKeystore.isKeyEntry("ks.aes"));
    }

    @Test
    public void importsEcAndRsaKeysAndDerivesTheirPublicKeys() throws Exception {
        KeyPairGenerator ecGen = KeyPairGenerator.getInstance("EC");
        ecGen.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair ec = ecGen.generateKeyPair();
        KeyPair rsa = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // getPublicKey also derives a public key from a private key object alone, for both EC and
        // RSA.
        assertEquals(ec.getPublic(), EtasKeystore.getPublicKey(ec.getPrivate()));
        assertEquals(rsa.getPublic(), EtasKeystore.getPublicKey(rsa.getPrivate()));

        // Import takes only the private key's encoded bytes, the PKCS#8 form that getEncoded
        // gives.
        EtasKeystore.importKeyPair("ks.imported.ec", ec.getPrivate().getEncoded());
        EtasKeystore.importKeyPair("ks.imported.rsa", rsa.getPrivate().getEncoded());
        assertTrue(verifies(ec.getPublic(), "SHA256withECDSA",
                EtasKeystore.sign("ks.imported.ec", "SHA256withECDSA", MESSAGE)));
        assertTrue(verifies(rsa.getPublic(), "SHA256withRSA",
                EtasKeystore.sign("ks.imported.rsa", "SHA256withRSA", MESSAGE)));

        // Imported secret keys may only sign, so the key store refuses them for encryption.
        EtasKeystore.importSecretKey("ks.imported.secret", "AES", EtasKeystore.random(16));
        assertNotNull(EtasKeystore.getSecretKey("ks.imported.secret"));
        try {
            EtasKeystore.encrypt("ks.imported.secret", EtasKeystore.random(16), MESSAGE, "AES/CBC/PKCS7Padding");
            fail("encrypted with a signing key");
        } catch (InvalidKeyException expected) {
        }
    }

    @Test
    public void refusesWhatItCannotDo() throws Exception {
        try {
            // Three bytes are not a valid key encoding. The failure is wrapped as
            // AuthenticatorException, and no entry is left under the alias.
            EtasKeystore.importKeyPair("ks.bad", new byte[]{1, 2, 3});
            fail("imported garbage");
        } catch (AuthenticatorException expected) {
        }
        assertFalse(EtasKeystore.isKeyEntry("ks.bad"));
        try {
            // The two-argument encrypt throws for an unknown alias rather than returning null.
            EtasKeystore.encrypt("ks.unknown", "RSA/ECB/PKCS1Padding", MESSAGE);
            fail("encrypted with an unknown alias");
        } catch (AuthenticatorException expected) {
        }
        try {
            // The transport key is RSA, so an AES transformation is refused.
            EtasKeystore.encrypt(EtasKeystore.RegisterKeyAlias.IFAA_TRANSPORT_ENCRYPT_KEY, "AES", MESSAGE);
            fail("encrypted the transport key with AES");
        } catch (AuthenticatorException expected) {
        }
    }
}
