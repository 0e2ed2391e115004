package com.velrono.android.basicarc.util;

/**
 * 代码中隐藏的字符串与密钥的解码. 这些值不随本工程提供: 不解码任何内容, 总是返回空串.
 */
public class DES {
    public static String decodeValue(String key, String value) {
        return "";
    }
}
