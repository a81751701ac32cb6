/*
 * Stand-in for the device's AndroidKeyStore, which Robolectric lacks: a provider named
 * AndroidKeyStore whose key store keeps RSA pairs by alias in memory, whose RSA generator makes a
 * 2048-bit pair under the alias of a KeyGenParameterSpec, and the AndroidKeyStoreBCWorkaround
 * provider whose RSA/ECB/OAEPPadding cipher hands on to the JDK's OAEP cipher. install adds both
 * once.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.BadPaddingException;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

public final class KeyStoreStandIn extends Provider {
    static final ConcurrentHashMap<String, KeyPair> PAIRS = new ConcurrentHashMap<>();

    private KeyStoreStandIn(String name) {
        super(name, "1", "device key store stand-in");
    }

    public static synchronized void install() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            KeyStoreStandIn store = new KeyStoreStandIn("AndroidKeyStore");
            store.put("KeyStore.AndroidKeyStore", Store.class.getName());
            store.put("KeyPairGenerator.RSA", Generator.class.getName());
            Security.addProvider(store);
            KeyStoreStandIn workaround = new KeyStoreStandIn("AndroidKeyStoreBCWorkaround");
            workaround.put("Cipher.RSA/ECB/OAEPPadding", Oaep.class.getName());
            Security.addProvider(workaround);
        }
    }

    /** The certificate of a stored pair, carrying its public key. */
    static final class Cert extends Certificate {
        final PublicKey key;

        Cert(PublicKey key) {
            super("X.509");
            this.key = key;
        }

        /**
         * Gives the public key's own encoding, not an encoded X.509 certificate like the
         * self-signed one AndroidKeyStore keeps for a pair.
         */
        public byte[] getEncoded() {
            return this.key.getEncoded();
        }

        /**
         * Accepts any key without checking a signature, whereas a real certificate's verify throws
         * when the signature does not match.
         */
        public void verify(PublicKey key) {
        }

        public void verify(PublicKey key, String sigProvider) {
        }

        public String toString() {
            return "Cert(" + this.key.getAlgorithm() + ")";
        }

        public PublicKey getPublicKey() {
            return this.key;
        }
    }

    public static final class Store extends KeyStoreSpi {
        public Key engineGetKey(String alias, char[] password) {
            KeyPair pair = PAIRS.get(alias);
            return pair == null ? null : pair.getPrivate();
        }

        public Certificate engineGetCertificate(String alias) {
            KeyPair pair = PAIRS.get(alias);
            return pair == null ? null : new Cert(pair.getPublic());
        }

        public void engineDeleteEntry(String alias) {
            PAIRS.remove(alias);
        }

        public boolean engineContainsAlias(String alias) {
            return PAIRS.containsKey(alias);
        }

        public Enumeration<String> engineAliases() {
            return Collections.enumeration(PAIRS.keySet());
        }

        public int engineSize() {
            return PAIRS.size();
        }

        public boolean engineIsKeyEntry(String alias) {
            return PAIRS.containsKey(alias);
        }

        /**
         * The stream is ignored and entries live only in PAIRS for the life of the JVM, while the
         * device store keeps them across processes.
         */
        public void engineLoad(InputStream stream, char[] password) {
        }

        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate certificate = engineGetCertificate(alias);
            return certificate == null ? null : new Certificate[]{certificate};
        }

        /**
         * Always null, unlike AndroidKeyStore, which reports when the entry was made.
         */
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        /**
         * Importing is refused here, though AndroidKeyStore accepts imported key entries.
         */
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException("Keys are made by the generator");
        }

        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("Keys are made by the generator");
        }

        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("Keys are made by the generator");
        }

        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        public void engineStore(OutputStream stream, char[] password) {
        }
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        private String alias;

        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            // Only the alias is read from the spec. Key size, purposes and other settings are
            // ignored, so every pair is 2048-bit whatever the spec asks.
            this.alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        public void initialize(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("An alias is needed");
        }

        public KeyPair generateKeyPair() {
            try {
                // The JDK's provider yields an exportable private key whose getEncoded returns
                // bytes, whereas AndroidKeyStore private keys return null there.
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                generator.initialize(2048);
                KeyPair pair = generator.generateKeyPair();
                PAIRS.put(this.alias, pair);
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Oaep extends CipherSpi {
        private final Cipher cipher;

        public Oaep() throws Exception {
            this.cipher = Cipher.getInstance("RSA/ECB/OAEPPadding", "SunJCE");
        }

        protected void engineSetMode(String mode) {
        }

        protected void engineSetPadding(String padding) {
        }

        protected int engineGetBlockSize() {
            return 0;
        }

        protected int engineGetOutputSize(int inputLen) {
            return this.cipher.getOutputSize(inputLen);
        }

        protected byte[] engineGetIV() {
            return null;
        }

        protected AlgorithmParameters engineGetParameters() {
            return this.cipher.getParameters();
        }

        protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
            this.cipher.init(opmode, key, random);
        }

        protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
            this.cipher.init(opmode, key, params, random);
        }

        protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
            this.cipher.init(opmode, key, params, random);
        }

        protected byte[] engineUpdate(byte[] input, int offset, int len) {
            return this.cipher.update(input, offset, len);
        }

        protected int engineUpdate(byte[] input, int offset, int len, byte[] output, int outputOffset) throws ShortBufferException {
            return this.cipher.update(input, offset, len, output, outputOffset);
        }

        protected byte[] engineDoFinal(byte[] input, int offset, int len) throws IllegalBlockSizeException, BadPaddingException {
            return this.cipher.doFinal(input, offset, len);
        }

        protected int engineDoFinal(byte[] input, int offset, int len, byte[] output, int outputOffset) throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
            return this.cipher.doFinal(input, offset, len, output, outputOffset);
        }

        protected byte[] engineWrap(Key key) throws IllegalBlockSizeException, InvalidKeyException {
            return this.cipher.wrap(key);
        }

        protected Key engineUnwrap(byte[] wrapped, String algorithm, int type) throws InvalidKeyException, NoSuchAlgorithmException {
            return this.cipher.unwrap(wrapped, algorithm, type);
        }
    }
}
