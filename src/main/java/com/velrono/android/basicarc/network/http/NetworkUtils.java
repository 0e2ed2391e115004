/*
 * Static helpers that build parameter lists, turn a failed answer into FLException, decide whether
 * a redirect is followed, and add a missing scheme to an address.
 */
package com.velrono.android.basicarc.network.http;

import android.net.Uri;

import com.velrono.android.basicarc.model.bean.CommonResponseStruct2;

import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 网络请求的工具.
 */
public class NetworkUtils {

    public static ArrayList<BasicNameValuePair> createParams(BasicNameValuePair... params) {
        // Copies into a fresh ArrayList because Arrays.asList is fixed-size; callers can then add
        // more pairs.
        return new ArrayList<>(Arrays.asList(params));
    }

    /** 把失败的应答变成 FLException(info, status). */
    public static void dealApiException(CommonResponseStruct2 struct) throws HttpException {
        dealApiException(struct.getStatus(), struct.getInfo());
    }

    public static void dealApiException(String status, String info) throws HttpException {
        // A status that is null or not an integer gives code -1, while "20018" gives 20018.
        int code;
        try {
            code = Integer.parseInt(status);
        } catch (NumberFormatException e) {
            code = -1;
        }
        // Throws in every case, even for a success status, so call it only once failure is known.
        throw new FLException(info, code);
    }

    /**
     * 新版 ucp 的跳转请求 (带 "url" 参数) 不跟随重定向: 它自己的应答带着要同步的 cookie.
     */
    public static boolean isBlockRedirect(String url) {
        // Any url parameter counts, even an empty one; an address without it returns false.
        return Uri.parse(url).getQueryParameter("url") != null;
    }

    /**
     * 给没有 scheme 的地址补上: forceHttps 或 enableHttps 时 https, 否则 http. 带 scheme 的地址不变.
     */
    public static String checkNetProtocol(String url, boolean forceHttps, boolean enableHttps) {
        if (url.contains("://")) {
            return url;
        }
        return (forceHttps || enableHttps ? "https://" : "http://") + url;
    }
}
