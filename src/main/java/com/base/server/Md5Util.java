/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lowercase hex characters; if
 * hashing throws, the empty result is returned.
 */
package com.base.server;

import java.security.MessageDigest;

/**
 * MD5 字符加密工具类
 */
public class Md5Util {

	/**
	 * 传入参数，返回32 位的小写MD5字符串
	 */
	public static String MD5(String source) {
		MessageDigest messageDigest;
		String result = "";
		try {
			messageDigest = MessageDigest.getInstance("MD5");

			messageDigest.update(source.getBytes());
			byte[] digest = messageDigest.digest();
			int i;

			StringBuffer buf = new StringBuffer("");
			for (int offset = 0; offset < digest.length; offset++) {
				i = digest[offset];
				// Bytes are signed, so -1 becomes 255 (ff); values below 16 get a leading zero so
				// each byte yields two digits.
				if (i < 0)
					i += 256;
				if (i < 16)
					buf.append("0");
				buf.append(Integer.toHexString(i));
			}
			result = buf.toString();

		} catch (Exception e) {
			System.out.println(e);
		}
		return result;

	}

}
