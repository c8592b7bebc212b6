/*
 * Provides RSA encryption, decryption and signing, preferring a key pair kept under one alias in
 * the Android keystore and falling back to a software pair saved in the user session. initKeyStore
 * creates the keystore pair on first use. getPrivateKey2 and getPublicKey2 try the keystore and,
 * on any exception, call generateAndStoreKeys and parse the stored bytes instead. encrypt splits
 * UTF-8 text into padding-sized chunks, encrypts each with the public key and hands the joined
 * ciphertext to QrDataEncoder. decrypt and decryptBySecurity reverse this with the private key,
 * starting from two different text encodings, and all calls share the cached keystore handle in a
 * static field.
 */
package com.alronor.csewallet;

import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import com.lms.support.util.SharedPrefsHelper;
import com.lms.support.util.YiLogger;
import com.lms.support.util2.StringUtils;
import com.belvabex.core.util.SecurityTransfer;
import com.alronor.csewallet.util.codec.QrDataEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.security.auth.x500.X500Principal;

public class RsaKeyHelper {
    private static final String charset = "UTF-8";
    private static final String keyAlias = "EWALLET";
    private static final String signAlgorithm = "MD5withRSA";
    private static final String cipherTransform = "RSA/ECB/PKCS1Padding";
    /**
     * Loaded once by initKeyStore and reused by every later lookup; stays null until the first key
     * is requested.
     */
    private static KeyStore keyStore;

    /**
     * Logs and rethrows any keystore failure, which is what sends the getters into their software
     * fallback; a normal return means the alias has an entry.
     */
    private static void initKeyStore() throws Exception {
        try {
            if (keyStore == null) {
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                // load(null) must run before containsAlias or getEntry can be used on the Android
                // keystore.
                keyStore.load(null);
            }
            if (!keyStore.containsAlias(keyAlias)) {
                YiLogger.getInstance().info("initKeyStore begin:" + System.currentTimeMillis());
                KeyPairGeneratorSpec kspec = null;
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                // The self-signed certificate is valid from now for 100 years, so the pair does
                // not expire in normal use.
                end.add(Calendar.YEAR, 100);
                // On API level 18 the builder gets no setKeySize, so the modulus length is chosen
                // by the platform; encrypt and decrypt read it back from the key on that level.
                if (Build.VERSION.SDK_INT == 18) {
                    kspec = new KeyPairGeneratorSpec.Builder(App.getContext())
                            .setAlias(keyAlias)
                            .setSubject(new X500Principal("CN=" + keyAlias))
                            .setSerialNumber(BigInteger.ONE)
                            .setStartDate(start.getTime())
                            .setEndDate(end.getTime()).build();
                } else {
                    if (Build.VERSION.SDK_INT > 18) {
                        kspec = new KeyPairGeneratorSpec.Builder(App.getContext())
                                .setAlias(keyAlias)
                                .setSubject(new X500Principal("CN=" + keyAlias))
                                .setSerialNumber(BigInteger.ONE)
                                .setStartDate(start.getTime())
                                .setEndDate(end.getTime())
                                .setKeySize(512)
                                .build();
                    }
                }
                // Generating with the keystore provider stores the pair under the alias as a side
                // effect, so the returned KeyPair is not kept; later lookups read the entry from
                // the keystore.
                KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                kpGenerator.initialize(kspec);
                kpGenerator.generateKeyPair();
                YiLogger.getInstance().info("initKeyStore begin:" + System.currentTimeMillis());
            }
        } catch (Exception e) {
            YiLogger.getInstance().errorThrowable(e, "init keystore failed");
            throw e;
        }
    }

    /**
     * Expects X.509 SubjectPublicKeyInfo bytes, the form PublicKey.getEncoded produces in
     * generateAndStoreKeys; malformed bytes throw InvalidKeySpecException.
     */
    private static PublicKey parsePublicKey(byte[] publicKey)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        // bytes to PublicKey
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey pk = keyFactory.generatePublic(keySpec);
        return pk;

    }

    /**
     * Expects PKCS#8 bytes, matching PrivateKey.getEncoded in generateAndStoreKeys; malformed
     * bytes throw InvalidKeySpecException.
     */
    public static PrivateKey parsePrivateKey(byte[] privateKey)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        // bytes to PrivateKey
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey pk = keyFactory.generatePrivate(keySpec);
        return pk;

    }

    // Fallback when the Android keystore is unusable: keeps a software key pair in the user session
    private static void generateAndStoreKeys(int size) throws Exception {
        // Keys are created only once: if both halves are already in the session nothing changes
        // and the size argument is ignored, so both getters keep reading the same pair.
        if (UserSession.getInstance().getPrivateKeyData() != null && UserSession.getInstance().getPublicKeyData() != null) {
            return;
        }
        KeyPairGenerator generator = KeyPairGenerator
                .getInstance("RSA");
        generator.initialize(size);
        KeyPair kp = generator.genKeyPair();
        byte[] privateKeyByte = kp.getPrivate().getEncoded();
        byte[] pubKeyByte = kp.getPublic().getEncoded();
        // Both halves are stored only after SecurityTransfer.encrpt, and the getters apply decrpt
        // before parsing.
        UserSession.getInstance().setPublicKeyData(SecurityTransfer.encrpt(pubKeyByte));
        UserSession.getInstance().setPrivateKeyData(SecurityTransfer.encrpt(privateKeyByte));
        // Writing the session to preferences keeps the software pair across restarts.
        SharedPrefsHelper.writePrefs(App.getContext(), UserSession.getInstance());
    }

    /**
     * Any exception on the keystore path, including a missing entry (null) or one of another type,
     * switches to the software pair; returns null only when both paths fail.
     */
    public static PrivateKey getPrivateKey2() {
        KeyStore.PrivateKeyEntry privateKey = null;
        try {
            initKeyStore();
            privateKey = (KeyStore.PrivateKeyEntry) keyStore
                    .getEntry(keyAlias, null);
            PrivateKey key = privateKey.getPrivateKey();
            YiLogger.getInstance().info("PrivateKey load from Keystore");
            return key;
        } catch (Exception ex) {
            try {
                generateAndStoreKeys(512);
                YiLogger.getInstance().info("PrivateKey load from Native");
                return parsePrivateKey(SecurityTransfer.decrpt(UserSession.getInstance().getPrivateKeyData()));
            } catch (Exception e) {
                YiLogger.getInstance().errorThrowable(e, "init keystore failed");
            }
        }
        return null;
    }

    /**
     * Takes the public key from the certificate stored with the keystore entry. encrypt uses this
     * getter and decrypt uses getPrivateKey2, and each falls back on its own, so text only
     * round-trips when both resolve to the same source.
     */
    private static PublicKey getPublicKey2() {
        KeyStore.PrivateKeyEntry privateKey = null;
        PublicKey publicKey = null;
        YiLogger.getInstance().info("PublicKey load begin:" + System.currentTimeMillis());
        try {
            initKeyStore();
            privateKey = (KeyStore.PrivateKeyEntry) keyStore
                    .getEntry(keyAlias, null);
            Certificate cert = privateKey.getCertificate();
            publicKey = cert.getPublicKey();
            YiLogger.getInstance().info("PublicKey load from Keystore");
            return publicKey;
        } catch (Exception ex) {
            try {
                generateAndStoreKeys(512);
                YiLogger.getInstance().info("PublicKey load from Native");
                return parsePublicKey(SecurityTransfer.decrpt(UserSession.getInstance().getPublicKeyData()));
            } catch (Exception e) {
                YiLogger.getInstance().errorThrowable(e, "init keystore failed");
            }
        } finally {
            // Runs on every exit, including the returns inside both try blocks.
            YiLogger.getInstance().info("PublicKey load end:" + System.currentTimeMillis());
        }
        return null;
    }

    /**
     * Returns URL-safe, unwrapped Base64 of the encoded key, or an empty string when no key is
     * available, because a null key throws inside the try and the exception is caught.
     */
    public static String getPublicKeyBase64() {
        YiLogger.getInstance().info("PublicKey begin:" + System.currentTimeMillis());
        PublicKey publicKey = null;
        String result = "";
        try {
            publicKey = getPublicKey2();
            result = Base64.encodeToString(publicKey.getEncoded(), Base64.NO_WRAP | Base64.URL_SAFE);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return result;
    }

    /**
     * Signs the raw bytes with signAlgorithm and returns SecurityTransfer.encodeBase64 of the
     * signature; key or algorithm errors reach the caller.
     */
    public static String sign(byte[] str, PrivateKey privateKey) throws Exception {
        Signature sg = Signature.getInstance(signAlgorithm);
        sg.initSign(privateKey);
        sg.update(str);
        String signature = SecurityTransfer.encodeBase64(sg.sign());
        return signature;
    }

    /**
     * Returns null or empty input unchanged and an empty string if any step fails; no exception
     * leaves this method.
     */
    public static String encrypt(String info) {
        String result = "";
        YiLogger.getInstance().info("encryptString begin:" + System.currentTimeMillis());
        if (!StringUtils.isEmpty(info)) {
            ByteArrayOutputStream out = null;
            Cipher cipher = null;
            try {
                PublicKey publicKey = getPublicKey2();
                // 53 = 512-bit modulus in bytes minus 11 bytes of PKCS#1 padding
                int MAX_DECRYPT_BLOCK = 53;
                // Because level 18 does not fix the key size, the limit is recomputed from the
                // modulus: a 2048-bit key gives 2048 / 8 - 11 = 245 bytes.
                if (Build.VERSION.SDK_INT == 18 && publicKey instanceof RSAPublicKey) {
                    MAX_DECRYPT_BLOCK =
                            ((RSAPublicKey) publicKey).getModulus().bitLength() / 8 - 11;
                }
                // With ECB and PKCS#1 padding each doFinal handles one block and resets the cipher
                // to its initialized state, so one instance serves every chunk.
                cipher = Cipher.getInstance(cipherTransform);
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);

                byte[] data = info.getBytes(charset);
                int inputLen = data.length;
                out = new ByteArrayOutputStream();
                int offSet = 0;
                byte[] cache;
                int i = 0;

// 对数据分段加密
                while (inputLen - offSet > 0) {
                    if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
                        cache = cipher.doFinal(data, offSet, MAX_DECRYPT_BLOCK);
                    } else {
                        cache = cipher.doFinal(data, offSet, inputLen - offSet);
                    }
                    out.write(cache, 0, cache.length);
                    i++;
                    // The offset comes from the chunk count, not the chunk length; the two agree
                    // because every chunk except the last is full.
                    offSet = i * MAX_DECRYPT_BLOCK;
                }
                QrDataEncoder encoder = QrDataEncoder.getInstance();
                // The joined ciphertext becomes text through QrDataEncoder, which decrypt reverses
                // with decode.
                result = encoder.encode(out.toByteArray());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                YiLogger.getInstance().info("encryptString end:" + System.currentTimeMillis());
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        }
        return info;
    }

    /**
     * Reverses encrypt: decodes with QrDataEncoder, decrypts each ciphertext block with the
     * private key and reads the joined bytes as UTF-8. Empty input is returned unchanged and
     * failures give an empty string.
     */
    public static String decrypt(String encryptedStr) {
        String result = "";
        if (!StringUtils.isEmpty(encryptedStr)) {
            ByteArrayOutputStream out = null;
            Cipher cipher = null;
            try {
                PrivateKey privateKey = getPrivateKey2();
                // one ciphertext block of a 512-bit key
                int MAX_DECRYPT_BLOCK = 64;
                // On level 18 a ciphertext block is the modulus length, for example 256 bytes for
                // a 2048-bit key, the same size encrypt produced.
                if (Build.VERSION.SDK_INT == 18 && privateKey instanceof RSAPrivateKey) {
                    MAX_DECRYPT_BLOCK =
                            ((RSAPrivateKey) privateKey).getModulus().bitLength() / 8;
                }
                cipher = Cipher.getInstance(cipherTransform);
                cipher.init(Cipher.DECRYPT_MODE, privateKey);
                QrDataEncoder encoder = QrDataEncoder.getInstance();
                byte[] data = encoder.decode(encryptedStr);
                int inputLen = data.length;
                out = new ByteArrayOutputStream();
                int offSet = 0;
                byte[] cache;
                int i = 0;

                while (inputLen - offSet > 0) {
                    // Ciphertext from encrypt is a whole number of blocks, so 192 bytes split as
                    // 64, 64 and 64. The plaintext chunks are joined before the UTF-8 decode, so a
                    // character split across chunks is rebuilt.
                    if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
                        cache = cipher.doFinal(data, offSet, MAX_DECRYPT_BLOCK);
                    } else {
                        cache = cipher.doFinal(data, offSet, inputLen - offSet);
                    }
                    out.write(cache, 0, cache.length);
                    i++;
                    offSet = i * MAX_DECRYPT_BLOCK;
                }
                result = new String(out.toByteArray(), charset);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        }
        return encryptedStr;
    }


    /**
     * Uses the same block decryption as decrypt, but takes URL-safe Base64 whose bytes pass
     * through SecurityTransfer.transfer first, and logs failures through YiLogger.
     */
    public static String decryptBySecurity(String encryptedStr) {
        String result = "";
        YiLogger.getInstance().info("decryptStringBySecurity begin:" + System.currentTimeMillis());
        if (!StringUtils.isEmpty(encryptedStr)) {
            ByteArrayOutputStream out = null;
            Cipher cipher = null;
            try {
                PrivateKey privateKey = getPrivateKey2();
                // one ciphertext block of a 512-bit key
                int MAX_DECRYPT_BLOCK = 64;
                if (Build.VERSION.SDK_INT == 18 && privateKey instanceof RSAPrivateKey) {
                    MAX_DECRYPT_BLOCK =
                            ((RSAPrivateKey) privateKey).getModulus().bitLength() / 8;
                }
                cipher = Cipher.getInstance(cipherTransform);
                cipher.init(Cipher.DECRYPT_MODE, privateKey);
                // URL_SAFE reads '-' and '_' in place of '+' and '/', the same alphabet
                // getPublicKeyBase64 writes.
                byte[] base64data = Base64.decode(encryptedStr, Base64.URL_SAFE);
                YiLogger.getInstance().info("after base64 length:" + base64data.length);
                // Decryption works on the transferred bytes, not on the decoded Base64, so their
                // length must be a whole number of ciphertext blocks.
                base64data = SecurityTransfer.transfer(base64data);
                YiLogger.getInstance().info("after SecurityTransfer length:" + base64data.length);
                int inputLen = base64data.length;
                out = new ByteArrayOutputStream();
                int offSet = 0;
                byte[] cache;
                int i = 0;

                while (inputLen - offSet > 0) {
                    if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
                        cache = cipher.doFinal(base64data, offSet, MAX_DECRYPT_BLOCK);
                    } else {
                        cache = cipher.doFinal(base64data, offSet, inputLen - offSet);
                    }
                    out.write(cache, 0, cache.length);
                    i++;
                    offSet = i * MAX_DECRYPT_BLOCK;
                }
                byte[] arr = out.toByteArray();
                YiLogger.getInstance().info("after privateKey length:" + arr.length);
                result = new String(arr, charset);
            } catch (Exception e) {
                YiLogger.getInstance().errorThrowable(e, "decript failed");
            } finally {
                YiLogger.getInstance().info("decryptStringBySecurity end:" + System.currentTimeMillis());
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        }
        // Null or empty input comes back unchanged, while a failure above returns an empty string.
        return encryptedStr;
    }


}
