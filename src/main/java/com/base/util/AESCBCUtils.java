/*
 * Encrypts and decrypts short strings with AES in CBC mode, using fixed key and IV constants and
 * encoding the ciphertext as Base64 without line breaks. Both directions get a fresh Cipher from
 * cipher(mode), so encrypt_AES output can be passed straight to decrypt. Failures are logged and
 * reported through the return value instead of being thrown.
 */
package com.base.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 分享口令中订单id的加解密（AES/CBC/PKCS5Padding，Base64）
 */
public class AESCBCUtils {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String KEY = "jlv7Share2Code4K";
    private static final String IV = "jlv3Order9IdVec1";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encrypt_AES(String content) {
        try {
            // A null content throws NullPointerException here; it is caught and logged, and an
            // empty string is returned.
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(content.getBytes(UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.e("AESCBCUtils", "encrypt: " + e.getMessage());
            return "";
        }
    }

    /**
     * 解密失败返回null
     */
    public static String decrypt(String content) {
        try {
            // Invalid Base64, bad padding and a ciphertext length that is not a whole number of
            // AES blocks all end in the catch, which returns null.
            byte[] bytes = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(bytes, UTF_8);
        } catch (Exception e) {
            LogUtil.e("AESCBCUtils", "decrypt: " + e.getMessage());
            return null;
        }
    }

    /**
     * Key and IV are the UTF-8 bytes of the constants. AES needs a 16-, 24- or 32-byte key and CBC
     * a 16-byte IV, so changing the length of either string makes every call fail. A new Cipher
     * per call avoids sharing a stateful Cipher object.
     */
    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(UTF_8), "AES"), new IvParameterSpec(IV.getBytes(UTF_8)));
        return cipher;
    }
}
