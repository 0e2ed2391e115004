/*
 * Signs and encrypts request parameter maps. Both operations hash UTF-8 text through the private
 * md5. Checked crypto failures are rethrown as IllegalStateException.
 */
package com.velrono.android.basicarc.util;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求参数的签名 (MD5, 小写十六进制) 与加密 (AES/ECB/PKCS5Padding, 密钥为 MD5(key), 结果 Base64).
 */
public class CommonDecryptUtil {

    /**
     * Joins the entries as key=value separated by &, in the map's own iteration order, so the map
     * type decides the order. A value longer than maxLength is cut to its first maxLength
     * characters (abcdef with maxLength 3 gives abc). A null value is written as the text null.
     * salt is appended with no separator.
     */
    public static String signWithMD5(Map<String, String> params, int maxLength, String salt) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            String value = entry.getValue();
            if (value != null && value.length() > maxLength) {
                value = value.substring(0, maxLength);
            }
            text.append(entry.getKey()).append('=').append(value);
        }
        text.append(salt);
        StringBuilder hex = new StringBuilder();
        for (byte b : md5(text.toString())) {
            // %02x on a byte treats negative values as unsigned (-1 gives ff), so the result is
            // always 32 lowercase hex characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static String encrypt(String key, Map<String, String> params) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The 16-byte MD5 of key forms an AES-128 key. ECB takes no IV, so the output depends
            // only on the key and the JSON text of params.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5(key), "AES"));
            byte[] plain = new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8);
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] md5(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
