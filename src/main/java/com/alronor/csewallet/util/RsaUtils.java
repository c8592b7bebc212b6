/*
 * Runs RSA signing, verification, encryption and decryption, taking keys as Base64 strings.
 * Private keys must be PKCS#8 DER bytes and public keys X.509 DER bytes, both Base64-encoded
 * without line wraps. Each public method parses its key again, so calls share no state. Encryption
 * cuts the input into chunks of modulus bytes minus 11, and decryption into chunks of modulus
 * bytes. The cipher outputs are joined in order, so output from an encrypt method can go to the
 * decrypt method that takes the other key of the pair.
 */
package com.alronor.csewallet.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {
    /**
     * PKCS#1 v1.5 padding is what sets the 11-byte overhead subtracted in the encrypt methods.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    /**
     * Both sign and verify use this algorithm, so both sides of an exchange must agree on it.
     */
    public static final String SIGNATURE_ALGORITHM = "MD5withRSA";
    public static final String ALGORITHM = "RSA";


    //私钥字符串读取
    private static RSAPrivateKey parsePrivateKey(String privateKey)
            throws Exception {
        byte[] optbyte = decodeBase64(privateKey);
        // If the decoded bytes are not PKCS#8, generatePrivate throws InvalidKeySpecException.
        PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(optbyte);
        KeyFactory keyf = KeyFactory.getInstance(ALGORITHM);
        return (RSAPrivateKey) keyf.generatePrivate(priPKCS8);
    }

    //公钥字符串读取
    private static RSAPublicKey parsePublicKey(String publicKey)
            throws Exception {
        byte[] optbyte = decodeBase64(publicKey);
        // The public key must be an X.509 SubjectPublicKeyInfo encoding, not a bare PKCS#1 key.
        X509EncodedKeySpec pubkeystr = new X509EncodedKeySpec(optbyte);
        KeyFactory key = KeyFactory.getInstance(ALGORITHM);
        return (RSAPublicKey) key.generatePublic(pubkeystr);
    }

    public static String encodeBase64(byte[] input) {
        // NO_WRAP keeps the output on one line, and decodeBase64 uses the same flag, so strings
        // round-trip between the two.
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    private static byte[] decodeBase64(String input) throws IOException {
        return Base64.decode(input, Base64.NO_WRAP);
    }


    /**
     * 使用私钥对数据进行签名
     *
     * @param data       待签名的字节数据
     * @param privateKey Base64 编码的私钥字符串
     * @return Base64 编码的签名字符串
     * @throws Exception
     */
    public static String sign(byte[] data, String privateKey) throws Exception {
        RSAPrivateKey priKey = parsePrivateKey(privateKey);
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initSign(priKey);
        signature.update(data);
        // The raw signature is as long as the modulus in bytes: a 1024-bit key gives 128 bytes,
        // which is 172 Base64 characters.
        return encodeBase64(signature.sign());
    }


    /**
     * 使用公钥对数据验证签名
     *
     * @param data      签名的字节数据
     * @param sign      签名后的字符串
     * @param publicKey 公钥字符串
     * @return 验证结果; true 验证通过 false 验证失败
     * @throws Exception
     */
    public static boolean verify(byte[] data, String sign, String publicKey) throws Exception {
        RSAPublicKey pubKey = parsePublicKey(publicKey);
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initVerify(pubKey);
        signature.update(data);
        // sign must be the Base64 string produced by sign(), checked against exactly the same data
        // bytes.
        return signature.verify(decodeBase64(sign));
    }


    /**
     * 使用私钥解密数据
     *
     * @param encryptedData 加密过的字节数据
     * @param privateKey    私钥字符串
     * @return 解密后的字节数据
     * @throws Exception
     */
    public static byte[] decryptByPrivateKey(byte[] encryptedData, String privateKey) throws Exception {
        // 取得私钥
        RSAPrivateKey priKey = parsePrivateKey(privateKey);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, priKey);

        int length = encryptedData.length;
        int blockSizeDec = 0;
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            // A 2048-bit modulus gives 256, the size of every RSA ciphertext block.
            int keySize = priKey.getModulus().bitLength() / 8;

            // 解密时每块大小等于密钥字节长度
            blockSizeDec = keySize ;
            // Each pass decrypts one ciphertext block: 512 input bytes with a 256-byte key means
            // passes at offsets 0 and 256. Empty input skips the loop and returns an empty array.
            // doFinal resets the cipher, so the same instance serves every block.
            for (int i = 0; length - i * blockSizeDec > 0; i++) {
                byte[] doFinal = null;
                if (length - i * blockSizeDec > blockSizeDec) {
                    doFinal = cipher.doFinal(encryptedData, i * blockSizeDec, blockSizeDec);
                } else {
                    doFinal = cipher.doFinal(encryptedData, i * blockSizeDec, length - i * blockSizeDec);
                }
                out.write(doFinal, 0, doFinal.length);
            }

            return out.toByteArray();
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * 使用公钥解密数据
     *
     * @param encryptedData 加密过的字节数据
     * @param publicKey     公钥字符串
     * @return 解密过的字节数据
     * @throws Exception
     */
    public static byte[] decryptByPublicKey(byte[] encryptedData, String publicKey) throws Exception {
        // 取得公钥
        RSAPublicKey pubKey = parsePublicKey(publicKey);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, pubKey);

        int length = encryptedData.length;
        int blockSizeDec = 0;
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            // Same block logic as decryptByPrivateKey, but here the public key undoes data made by
            // encryptByPrivateKey.
            int keySize = pubKey.getModulus().bitLength() / 8;

            // 解密时每块大小等于密钥字节长度
            blockSizeDec = keySize;
            for (int i = 0; length - i * blockSizeDec > 0; i++) {
                byte[] doFinal = null;
                if (length - i * blockSizeDec > blockSizeDec) {
                    doFinal = cipher.doFinal(encryptedData, i * blockSizeDec, blockSizeDec);
                } else {
                    doFinal = cipher.doFinal(encryptedData, i * blockSizeDec, length - i * blockSizeDec);
                }
                out.write(doFinal, 0, doFinal.length);
            }

            return out.toByteArray();
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * 加密
     * 使用公钥加密数据
     *
     * @param data      待加密的字节数据
     * @param publicKey 公钥字符串
     * @return 加密后的字节数据
     * @throws Exception
     */
    public static byte[] encryptByPublicKey(byte[] data, String publicKey) throws Exception {
        // 取得公钥
        RSAPublicKey pubKey = parsePublicKey(publicKey);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);

        int length = data.length;
        int blockSize = 0;
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();

            // The modulus in bytes is also the length of each encrypted block written to out.
            int keySize = pubKey.getModulus().bitLength() / 8;
            // PKCS1 填充占用 11 字节
            blockSize = keySize - 11;
            // 300 input bytes give chunks of 117, 117 and 66, which encrypt to three 128-byte
            // blocks, 384 bytes in all. Empty data skips the loop and returns an empty array, not
            // one encrypted empty block.
            for (int i = 0; length - i * blockSize > 0; i++) {
                byte[] doFinal = null;
                if (length - i * blockSize > blockSize) {
                    doFinal = cipher.doFinal(data, i * blockSize, blockSize);
                } else {
                    doFinal = cipher.doFinal(data, i * blockSize, length - i * blockSize);
                }
                out.write(doFinal, 0, doFinal.length);
            }
            return out.toByteArray();
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * 加密
     * 使用私钥加密数据
     *
     * @param data       待加密的字节数据
     * @param privateKey 私钥字符串
     * @return 加密后的字节数据
     * @throws Exception
     */
    public static byte[] encryptByPrivateKey(byte[] data, String privateKey) throws Exception {
        // 取得私钥密钥
        RSAPrivateKey priKey = parsePrivateKey(privateKey);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, priKey);

        int length = data.length;
        int blockSize = 0;
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();

            // Same chunking as encryptByPublicKey; the result is meant for decryptByPublicKey.
            int keySize = priKey.getModulus().bitLength() / 8;
            // PKCS1 填充占用 11 字节
            blockSize = keySize - 11;
            for (int i = 0; length - i * blockSize > 0; i++) {
                byte[] doFinal = null;
                if (length - i * blockSize > blockSize) {
                    doFinal = cipher.doFinal(data, i * blockSize, blockSize);
                } else {
                    doFinal = cipher.doFinal(data, i * blockSize, length - i * blockSize);
                }
                out.write(doFinal, 0, doFinal.length);
            }
            return out.toByteArray();
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

}
