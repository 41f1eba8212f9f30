// Stands in for Android's "AndroidKeyStore" providers (and the keystore daemon), which Robolectric
// lacks: keys live in this process, in software. Install with AndroidKeyStoreProvider.install().
package sdkkeystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.security.keystore.KeyProtection;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;

public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";

    /** The process-wide store, as the keystore daemon keeps keys across KeyStore instances. */
    private static final Map<String, Entry> ENTRIES = new LinkedHashMap<>();

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "Software stand-in for the Android keystore");
        putService(service(this, "KeyStore", NAME));
        putService(service(this, "KeyPairGenerator", KeyProperties.KEY_ALGORITHM_RSA));
        putService(service(this, "KeyPairGenerator", KeyProperties.KEY_ALGORITHM_EC));
        // Only RSA and EC pair generators and an AES key generator are registered, while the
        // device keystore also offers HMAC key generators under this provider.
        putService(service(this, "KeyGenerator", KeyProperties.KEY_ALGORITHM_AES));
    }

    /**
     * Ciphers and signatures for the store's keys, put first (as on a device) so JCA offers those
     * keys to it before other providers; it declines all other keys.
     */
    static final class Operations extends Provider {
        static final String NAME = "AndroidKeyStoreBCWorkaround";

        Operations() {
            super(NAME, "1.0", "Operations with AndroidKeyStore keys");
            // Only AES in CBC mode is served, where the device keystore also handles other AES
            // modes such as GCM and CTR, as well as RSA encryption.
            putService(service(this, "Cipher", "AES/CBC/PKCS7Padding"));
            putService(service(this, "Cipher", "AES/CBC/NoPadding"));
            // Signatures exist here for SHA-256 and SHA-512 digests only, with PKCS#1 padding for
            // RSA; the device keystore also signs with other digests such as SHA-384 and with RSA
            // PSS padding.
            for (String digest : new String[]{"SHA256", "SHA512"}) {
                putService(service(this, "Signature", digest + "withRSA"));
                putService(service(this, "Signature", digest + "withECDSA"));
            }
        }
    }

    /** Puts the store in place of any earlier one of the same name. */
    public static void install() {
        Security.removeProvider(NAME);
        Security.removeProvider(Operations.NAME);
        Security.insertProviderAt(new Operations(), 1);
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    private static Service service(Provider provider, String type, final String algorithm) {
        Map<String, String> attributes = null;
        if (type.equals("Cipher") || type.equals("Signature")) {
            attributes = Collections.singletonMap("SupportedKeyClasses",
                    StorePrivateKey.class.getName() + "|" + StoreSecretKey.class.getName());
        }
        return new Service(provider, type, algorithm, AndroidKeyStoreProvider.class.getName(),
                null, attributes) {
            @Override
            public Object newInstance(Object ctorParameter) {
                switch (getType()) {
                    case "KeyStore": return new Store();
                    case "KeyPairGenerator": return new PairGenerator(algorithm);
                    case "KeyGenerator": return new SecretGenerator();
                    case "Cipher": return new AesCipher(algorithm);
                    default: return new Signer(algorithm);
                }
            }
        };
    }

    /** What a key may be used for, from KeyGenParameterSpec or KeyProtection. */
    static final class Entry {
        /**
         * Only purposes, digests, paddings, block modes and the IV rule are kept;
         * user-authentication requirements and validity dates in the spec are dropped, so keys
         * that a device would refuse to use until the user authenticates work at once here.
         */
        Key key;
        Certificate[] chain;
        int purposes;
        Set<String> digests = new HashSet<>();
        Set<String> signaturePaddings = new HashSet<>();
        Set<String> encryptionPaddings = new HashSet<>();
        Set<String> blockModes = new HashSet<>();
        boolean randomizedEncryptionRequired = true;
        final Date created = new Date();

        static Entry of(KeyGenParameterSpec spec) {
            Entry e = new Entry();
            e.purposes = spec.getPurposes();
            if (spec.isDigestsSpecified()) e.digests.addAll(Arrays.asList(spec.getDigests()));
            e.signaturePaddings.addAll(Arrays.asList(spec.getSignaturePaddings()));
            e.encryptionPaddings.addAll(Arrays.asList(spec.getEncryptionPaddings()));
            e.blockModes.addAll(Arrays.asList(spec.getBlockModes()));
            e.randomizedEncryptionRequired = spec.isRandomizedEncryptionRequired();
            return e;
        }

        static Entry of(KeyProtection p) {
            Entry e = new Entry();
            e.purposes = p.getPurposes();
            if (p.isDigestsSpecified()) e.digests.addAll(Arrays.asList(p.getDigests()));
            e.signaturePaddings.addAll(Arrays.asList(p.getSignaturePaddings()));
            e.encryptionPaddings.addAll(Arrays.asList(p.getEncryptionPaddings()));
            e.blockModes.addAll(Arrays.asList(p.getBlockModes()));
            e.randomizedEncryptionRequired = p.isRandomizedEncryptionRequired();
            return e;
        }

        void require(int purpose, String what) throws InvalidKeyException {
            if ((purposes & purpose) == 0) {
                throw new InvalidKeyException("Key not authorized for " + what);
            }
        }
    }

    /** A key held by the store: like the keystore's own keys, its material can't be exported. */
    static class StoreKey implements Key {
        final Key inner;
        final Entry entry;

        StoreKey(Key inner, Entry entry) {
            this.inner = inner;
            this.entry = entry;
        }

        @Override public String getAlgorithm() { return inner.getAlgorithm(); }
        @Override public String getFormat() { return null; }
        @Override public byte[] getEncoded() { return null; }
    }

    static final class StorePrivateKey extends StoreKey implements PrivateKey {
        StorePrivateKey(Key inner, Entry entry) { super(inner, entry); }
    }

    static final class StoreSecretKey extends StoreKey implements SecretKey {
        StoreSecretKey(Key inner, Entry entry) { super(inner, entry); }
    }

    private static Entry put(String alias, Entry entry, Key key, Certificate[] chain) {
        entry.key = key instanceof PrivateKey ? new StorePrivateKey(key, entry) : new StoreSecretKey(key, entry);
        entry.chain = chain;
        synchronized (ENTRIES) {
            // Entries live only in this process's memory and are gone when it exits, whereas the
            // device keystore keeps them in storage across restarts.
            ENTRIES.put(alias, entry);
        }
        return entry;
    }

    private static Entry get(String alias) {
        synchronized (ENTRIES) {
            return ENTRIES.get(alias);
        }
    }

    static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) throws UnrecoverableKeyException {
            Entry e = get(alias);
            return e == null ? null : e.key;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Entry e = get(alias);
            return e == null || e.chain == null ? null : e.chain.clone();
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Entry e = get(alias);
            return e == null || e.chain == null ? null : e.chain[0];
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            Entry e = get(alias);
            return e == null ? null : e.created;
        }

        @Override
        public void engineSetEntry(String alias, KeyStore.Entry entry, KeyStore.ProtectionParameter param)
                throws java.security.KeyStoreException {
            if (!(param instanceof KeyProtection)) {
                throw new java.security.KeyStoreException("KeyProtection required");
            }
            Entry e = Entry.of((KeyProtection) param);
            if (entry instanceof KeyStore.PrivateKeyEntry) {
                KeyStore.PrivateKeyEntry pk = (KeyStore.PrivateKeyEntry) entry;
                put(alias, e, pk.getPrivateKey(), pk.getCertificateChain());
            } else if (entry instanceof KeyStore.SecretKeyEntry) {
                put(alias, e, ((KeyStore.SecretKeyEntry) entry).getSecretKey(), null);
            } else {
                throw new java.security.KeyStoreException("Unsupported entry " + entry);
            }
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
                throws java.security.KeyStoreException {
            throw new java.security.KeyStoreException("Use setEntry with KeyProtection");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain)
                throws java.security.KeyStoreException {
            throw new java.security.KeyStoreException("Encoded keys are not supported");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert)
                throws java.security.KeyStoreException {
            // Trusted certificate entries are refused here, while the device keystore accepts
            // setCertificateEntry and stores the certificate under the alias.
            throw new java.security.KeyStoreException("Certificate entries are not supported");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            synchronized (ENTRIES) {
                ENTRIES.remove(alias);
            }
        }

        @Override
        public Enumeration<String> engineAliases() {
            synchronized (ENTRIES) {
                return Collections.enumeration(new java.util.ArrayList<>(ENTRIES.keySet()));
            }
        }

        @Override public boolean engineContainsAlias(String alias) { return get(alias) != null; }

        @Override
        public int engineSize() {
            synchronized (ENTRIES) {
                return ENTRIES.size();
            }
        }

        @Override public boolean engineIsKeyEntry(String alias) { return get(alias) != null; }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            synchronized (ENTRIES) {
                for (Map.Entry<String, Entry> e : ENTRIES.entrySet()) {
                    if (e.getValue().chain != null && e.getValue().chain[0].equals(cert)) return e.getKey();
                }
            }
            return null;
        }

        @Override public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("The keystore cannot be exported");
        }

        /**
         * Any stream passed in is ignored here, whereas the device provider throws
         * IllegalArgumentException when load is given a non-null stream.
         */
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    static final class PairGenerator extends java.security.KeyPairGeneratorSpi {
        private final String algorithm;
        private KeyGenParameterSpec spec;

        PairGenerator(String algorithm) { this.algorithm = algorithm; }

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new InvalidParameterException("Initialize with a KeyGenParameterSpec");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required");
            }
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        public KeyPair generateKeyPair() {
            if (spec == null) throw new IllegalStateException("Not initialized");
            try {
                KeyPairGenerator g = KeyPairGenerator.getInstance(algorithm);
                AlgorithmParameterSpec p = spec.getAlgorithmParameterSpec();
                if (p instanceof ECGenParameterSpec) {
                    String curve = ((ECGenParameterSpec) p).getName();
                    g.initialize(new ECGenParameterSpec("prime256v1".equals(curve) ? "secp256r1" : curve));
                } else if (p != null) {
                    g.initialize(p);
                } else {
                    g.initialize(spec.getKeySize() > 0 ? spec.getKeySize()
                            : KeyProperties.KEY_ALGORITHM_EC.equals(algorithm) ? 256 : 2048);
                }
                KeyPair pair = g.generateKeyPair();
                Entry e = put(spec.getKeystoreAlias(), Entry.of(spec), pair.getPrivate(),
                        new Certificate[]{selfSigned(pair)});
                return new KeyPair(pair.getPublic(), (PrivateKey) e.key);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static final class SecretGenerator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("Initialize with a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required");
            }
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("Initialize with a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (spec == null) throw new IllegalStateException("Not initialized");
            try {
                KeyGenerator g = KeyGenerator.getInstance("AES");
                g.init(spec.getKeySize() > 0 ? spec.getKeySize() : 128);
                return (SecretKey) put(spec.getKeystoreAlias(), Entry.of(spec), g.generateKey(), null).key;
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** AES/CBC under the key's block modes, paddings and IV rule. */
    static final class AesCipher extends CipherSpi {
        private final String padding;
        private Cipher cipher;

        AesCipher(String transformation) {
            padding = transformation.substring(transformation.lastIndexOf('/') + 1);
        }

        @Override protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
            if (!"CBC".equalsIgnoreCase(mode)) throw new NoSuchAlgorithmException(mode);
        }

        @Override protected void engineSetPadding(String p) throws NoSuchPaddingException {
            if (!padding.equalsIgnoreCase(p)) throw new NoSuchPaddingException(p);
        }

        @Override protected int engineGetBlockSize() { return 16; }
        @Override protected int engineGetOutputSize(int inputLen) { return cipher.getOutputSize(inputLen); }
        @Override protected byte[] engineGetIV() { return cipher == null ? null : cipher.getIV(); }
        @Override protected AlgorithmParameters engineGetParameters() { return cipher == null ? null : cipher.getParameters(); }

        @Override
        protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
            try {
                engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
            } catch (InvalidAlgorithmParameterException e) {
                throw new InvalidKeyException(e.getMessage(), e);
            }
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
                throws InvalidKeyException, InvalidAlgorithmParameterException {
            try {
                engineInit(opmode, key, params == null ? null : params.getParameterSpec(IvParameterSpec.class), random);
            } catch (java.security.spec.InvalidParameterSpecException e) {
                throw new InvalidAlgorithmParameterException(e);
            }
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidKeyException, InvalidAlgorithmParameterException {
            if (!(key instanceof StoreSecretKey)) throw new InvalidKeyException("Not an AndroidKeyStore key");
            Entry e = ((StoreKey) key).entry;
            boolean encrypt = opmode == Cipher.ENCRYPT_MODE;
            e.require(encrypt ? KeyProperties.PURPOSE_ENCRYPT : KeyProperties.PURPOSE_DECRYPT,
                    encrypt ? "encryption" : "decryption");
            if (!e.blockModes.contains(KeyProperties.BLOCK_MODE_CBC)) {
                throw new InvalidKeyException("Block mode CBC not authorized");
            }
            String needed = "NoPadding".equalsIgnoreCase(padding)
                    ? KeyProperties.ENCRYPTION_PADDING_NONE : KeyProperties.ENCRYPTION_PADDING_PKCS7;
            if (!e.encryptionPaddings.contains(needed)) {
                throw new InvalidKeyException("Padding " + needed + " not authorized");
            }
            if (encrypt && params != null && e.randomizedEncryptionRequired) {
                throw new InvalidAlgorithmParameterException("Caller-provided IV not permitted");
            }
            if (!encrypt && params == null) {
                throw new InvalidAlgorithmParameterException("IV required when decrypting");
            }
            try {
                cipher = Cipher.getInstance("AES/CBC/" + ("NoPadding".equalsIgnoreCase(padding) ? "NoPadding" : "PKCS5Padding"));
            } catch (GeneralSecurityException ex) {
                throw new InvalidKeyException(ex);
            }
            // Without an IV, encryption picks a random one, readable through getIV().
            if (params == null) cipher.init(opmode, ((StoreKey) key).inner, random == null ? new SecureRandom() : random);
            else cipher.init(opmode, ((StoreKey) key).inner, params, random);
        }

        @Override protected byte[] engineUpdate(byte[] in, int off, int len) { return cipher.update(in, off, len); }

        @Override
        protected int engineUpdate(byte[] in, int off, int len, byte[] out, int outOff) throws ShortBufferException {
            return cipher.update(in, off, len, out, outOff);
        }

        @Override
        protected byte[] engineDoFinal(byte[] in, int off, int len) throws IllegalBlockSizeException, BadPaddingException {
            return cipher.doFinal(in, off, len);
        }

        @Override
        protected int engineDoFinal(byte[] in, int off, int len, byte[] out, int outOff)
                throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
            return cipher.doFinal(in, off, len, out, outOff);
        }
    }

    /** Signs with a stored private key under its purposes, digests and paddings. */
    static final class Signer extends SignatureSpi {
        private final String algorithm;
        private Signature signature;

        Signer(String algorithm) { this.algorithm = algorithm; }

        @Override
        protected void engineInitSign(PrivateKey key) throws InvalidKeyException {
            if (!(key instanceof StorePrivateKey)) throw new InvalidKeyException("Not an AndroidKeyStore key");
            Entry e = ((StoreKey) key).entry;
            e.require(KeyProperties.PURPOSE_SIGN, "signing");
            String digest = "SHA-" + algorithm.substring(3, algorithm.indexOf("with"));
            if (!e.digests.contains(digest)) throw new InvalidKeyException("Digest " + digest + " not authorized");
            if (algorithm.endsWith("RSA") && !e.signaturePaddings.contains(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)) {
                throw new InvalidKeyException("PKCS#1 signature padding not authorized");
            }
            try {
                signature = Signature.getInstance(algorithm);
            } catch (NoSuchAlgorithmException ex) {
                throw new InvalidKeyException(ex);
            }
            signature.initSign((PrivateKey) ((StoreKey) key).inner);
        }

        @Override
        protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
            throw new InvalidKeyException("Verify with the public key");
        }

        @Override protected void engineUpdate(byte b) throws SignatureException { signature.update(b); }
        @Override protected void engineUpdate(byte[] b, int off, int len) throws SignatureException { signature.update(b, off, len); }
        @Override protected byte[] engineSign() throws SignatureException { return signature.sign(); }
        @Override protected boolean engineVerify(byte[] sig) { throw new UnsupportedOperationException(); }
        @Override @Deprecated protected void engineSetParameter(String p, Object v) { throw new UnsupportedOperationException(); }
        @Override @Deprecated protected Object engineGetParameter(String p) { throw new UnsupportedOperationException(); }
    }

    /** A self-signed X.509 certificate (CN=fake) for a generated pair, as the keystore makes. */
    private static Certificate selfSigned(KeyPair pair) throws GeneralSecurityException {
        boolean rsa = "RSA".equals(pair.getPublic().getAlgorithm());
        byte[] algId = rsa
                ? der(0x30, bytes(0x06, 0x09, 0x2A, 0x86, 0x48, 0x86, 0xF7, 0x0D, 0x01, 0x01, 0x0B, 0x05, 0x00))
                : der(0x30, bytes(0x06, 0x08, 0x2A, 0x86, 0x48, 0xCE, 0x3D, 0x04, 0x03, 0x02));
        // The subject, serial number and validity are always the same here; the certificate
        // subject, serial and dates that a KeyGenParameterSpec may set are ignored, though on a
        // device they become the certificate's fields.
        byte[] name = der(0x30, der(0x31, der(0x30, bytes(0x06, 0x03, 0x55, 0x04, 0x03),
                der(0x0C, "fake".getBytes(StandardCharsets.US_ASCII)))));
        byte[] validity = der(0x30, der(0x17, "700101000000Z".getBytes(StandardCharsets.US_ASCII)),
                der(0x17, "480101000000Z".getBytes(StandardCharsets.US_ASCII)));
        byte[] tbs = der(0x30, der(0xA0, bytes(0x02, 0x01, 0x02)), bytes(0x02, 0x01, 0x01), algId, name,
                validity, name, pair.getPublic().getEncoded());
        Signature s = Signature.getInstance(rsa ? "SHA256withRSA" : "SHA256withECDSA");
        s.initSign(pair.getPrivate());
        s.update(tbs);
        byte[] sig = s.sign();
        byte[] bits = new byte[sig.length + 1];
        System.arraycopy(sig, 0, bits, 1, sig.length);
        return CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(der(0x30, tbs, algId, der(0x03, bits))));
    }

    private static byte[] bytes(int... v) {
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) b[i] = (byte) v[i];
        return b;
    }

    private static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] p : parts) body.write(p, 0, p.length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int len = body.size();
        if (len < 0x80) {
            out.write(len);
        } else if (len < 0x100) {
            out.write(0x81);
            out.write(len);
        } else {
            out.write(0x82);
            out.write(len >> 8);
            out.write(len & 0xFF);
        }
        out.write(body.toByteArray(), 0, len);
        return out.toByteArray();
    }
}
