/*
 * Encrypts the UTF-8 bytes of data and returns them as Base64 text. DESKeySpec reads only the
 * first 8 key bytes, so keys that differ only after byte 8 give identical output. Null data
 * returns null. Any failure, such as a null key or one shorter than 8 bytes, is logged and also
 * returns null.
 */
package com.velnetor.normallib.base.utils;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加密（ECB/PKCS5Padding，key取前8字节），结果Base64
 */
public class DesUtil {

    public static String encrypt(String data, String key) {
        if (data == null) {
            return null;
        }
        try {
            Charset utf8 = Charset.forName("UTF-8");
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, factory.generateSecret(new DESKeySpec(key.getBytes(utf8))));
            return Base64.encode(cipher.doFinal(data.getBytes(utf8)));
        } catch (Exception e) {
            LogUtil.e("DesUtil", "encrypt fail " + e);
            return null;
        }
    }
}
