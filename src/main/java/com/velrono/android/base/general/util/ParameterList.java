package com.velrono.android.base.general.util;

import java.util.TreeMap;

/**
 * 待签名的请求参数, 按参数名排序.
 */
public class ParameterList extends TreeMap<String, String> {
}
