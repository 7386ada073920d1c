/*
 * Encrypts a string with an embedded RSA public key and returns the Base64 of the joined
 * ciphertext blocks. On each call the key is parsed from its Base64 X.509 form, and the UTF-8
 * bytes of the input are cut into chunks that fit PKCS#1 v1.5 padding. Each chunk is then
 * encrypted on its own. Errors from key parsing or encryption are thrown to the caller.
 */
package com.base.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 支付密码RSA加密（服务端公钥，RSA/ECB/PKCS1Padding）
 */
public class RSAAndroid {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final String PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArCzRLAXzZzu8i/xecEyRazUrQ1Q+bxDBkZebQQQ2RWfdl6RYMQReBGqj" +
            "Kcu1g4e28lGg1N8MiqnQTmdBFamCESmC1kiMYKKjHoXOFHD6SPn9+XiT2ToVEHA7roRyfSJK7cAwzOoxxwLh8/0iOdubQuMYHgbs" +
            "6Av031y0cuPA3y4IeGwg5DDjAEUbGVRG/YrdOGuhFVqOaYM9KZWPurGOJpyVALrAcwVx82PElJWBklMYYNlK/+kzrZiw4JghyKFP" +
            "Cu71FHkGDEpWHCVAboaVYufOVkeuJj8pp/lxm2GAbPbcNd2FrEx2ng42DfohtU8BBk3eA1gEUzCQRLlyxysl2wIDAQAB";

    /**
     * 按密钥长度分段加密，密文拼接后Base64
     */
    public static String encryptByPublicKeyForSpiltStr(String data) throws Exception {
        RSAPublicKey publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // PKCS1填充每段最多 密钥字节数-11
        int blockSize = publicKey.getModulus().bitLength() / 8 - 11;
        // With a 2048-bit modulus, for example, each chunk holds up to 256 - 11 = 245 bytes and
        // yields a full 256-byte block, so 300 input bytes give two chunks and 512 bytes of
        // ciphertext.
        byte[] bytes = data.getBytes(Charset.forName("UTF-8"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Empty input never enters the loop, so no ciphertext is produced.
        for (int offset = 0; offset < bytes.length; offset += blockSize) {
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // Each doFinal encrypts one chunk independently; chunks are not chained together.
            out.write(cipher.doFinal(bytes, offset, Math.min(blockSize, bytes.length - offset)));
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
