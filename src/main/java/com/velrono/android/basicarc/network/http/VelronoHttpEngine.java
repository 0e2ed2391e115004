/*
 * Sends every HTTP call through the private execute method. resolveUrl first builds the final
 * address, then the Apache or HttpURLConnection transport sends the request and copies the status,
 * the merged headers and the whole body into a ResponseWrapper. execute wraps transport failures
 * in HttpException with code -1 and logs timing for monitored APIs. The public overloads only
 * choose method, body, content type, headers, redirect handler and timeout. The two lazily created
 * singletons share all of this logic and differ only in transport.
 */
package com.velrono.android.basicarc.network.http;

import android.os.Bundle;
import android.text.TextUtils;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.basicarc.network.http.body.IRequestBody;
import com.velrono.android.basicarc.ui.activity.task.FLWorkerCleaner;
import com.velrono.android.basicarc.util.VelronoLog;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 网络引擎: 一个基于 Apache DefaultHttpClient (支持传入的 DefaultRedirectHandler), 一个基于 HttpURLConnection
 * (http 与 https 共用).
 * <p>
 * 设置: 系统属性 {@code velrono.server} (如 http://127.0.0.1:8765) 存在时, 每个请求都发往这个源, 路径和查询不变.
 * 没有 scheme 的地址按配置的 https 开关补上 (1: https, 否则 http).
 * <p>
 * 返回文本的调用在状态码 >= 400 或 I/O 失败时抛出 HttpException(MSG_NETWORK_ERROR); 返回 ResponseWrapper 的调用
 * 把 400 以下的应答 (2xx, 304, 未跟随的 3xx) 原样交回. 调用方传入的其余 boolean 参数不改变请求.
 */
public class VelronoHttpEngine {
    /**
     * Header names for conditional GETs; this class never adds them itself, so callers pass them
     * in headers.
     */
    public static final String REQ_HEAD_LAST_MODIFY = "If-Modified-Since";
    public static final String REQ_HEAD_ETAG = "If-None-Match";
    public static final String RESP_HEAD_LAST_MODIFY = "Last-Modified";
    public static final String RESP_HEAD_ETAG = "ETag";

    private static final String TAG = "VelronoHttpEngine";
    /**
     * 20 seconds, used for both the connect and the read timeout unless a caller gives its own.
     */
    private static final int DEFAULT_TIMEOUT = 20000;
    private static final String FORM = "application/x-www-form-urlencoded";

    /**
     * Each singleton is created at most once, because its getter is synchronized.
     */
    private static VelronoHttpEngine sApacheInstance;
    private static VelronoHttpEngine sHttpUrlConnectionInstance;

    /**
     * true sends through DefaultHttpClient and false through HttpURLConnection.
     */
    private final boolean mApache;
    /**
     * Holds substrings of request addresses whose timing is logged; setMonitorApiSet replaces the
     * set rather than merging into it.
     */
    private HashSet<String> mMonitorApiSet = new HashSet<>();

    private VelronoHttpEngine(boolean apache) {
        mApache = apache;
    }

    public static synchronized VelronoHttpEngine getApacheInstance() {
        if (sApacheInstance == null) {
            sApacheInstance = new VelronoHttpEngine(true);
        }
        return sApacheInstance;
    }

    public static synchronized VelronoHttpEngine getHttpUrlConnectionInstance() {
        if (sHttpUrlConnectionInstance == null) {
            sHttpUrlConnectionInstance = new VelronoHttpEngine(false);
        }
        return sHttpUrlConnectionInstance;
    }

    /**
     * Returns the same object as getHttpUrlConnectionInstance, which handles both schemes.
     */
    public static VelronoHttpEngine getHttpsUrlConnectionInstance() {
        return getHttpUrlConnectionInstance();
    }

    /** 这些接口 (地址包含其中一项) 的请求耗时记入日志. */
    public void setMonitorApiSet(HashSet<String> monitorApiSet) {
        mMonitorApiSet = monitorApiSet;
    }

    // ---- GET ----

    public String httpGet(String url, Map<String, String> params) throws HttpException {
        // Returns the body text; statuses of 400 or more have already thrown inside execute.
        return execute("GET", url, params, null, null, null, null, DEFAULT_TIMEOUT).getContent();
    }

    public String httpGet(String url, Map<String, String> params, boolean flag) throws HttpException {
        return httpGet(url, params);
    }

    /**
     * cleaner plays no part in the request.
     */
    public String httpGet(String url, Map<String, String> params, FLWorkerCleaner cleaner) throws HttpException {
        return httpGet(url, params);
    }

    public ResponseWrapper httpGet(RequestWapper request) throws HttpException {
        // Uses the request's headers and params as built, with no redirect handler.
        return execute("GET", request.mUrl, request.mParams, request.mHeaders, null, null, null, DEFAULT_TIMEOUT);
    }

    public ResponseWrapper httpGet(RequestWapper request, boolean flag) throws HttpException {
        return httpGet(request);
    }

    public ResponseWrapper httpGet(String url, Map<String, String> params, boolean flag, Map<String, String> headers)
            throws HttpException {
        return execute("GET", url, params, headers, null, null, null, DEFAULT_TIMEOUT);
    }

    public ResponseWrapper httpGet(String url, Map<String, String> params, boolean flag, DefaultRedirectHandler redirect)
            throws HttpException {
        // The handler is used only by the Apache transport; the HttpURLConnection engine ignores
        // it.
        return execute("GET", url, params, null, null, null, redirect, DEFAULT_TIMEOUT);
    }

    public ResponseWrapper httpGet(String url, Map<String, String> params, boolean flag, Map<String, String> headers,
                                   DefaultRedirectHandler redirect) throws HttpException {
        return execute("GET", url, params, headers, null, null, redirect, DEFAULT_TIMEOUT);
    }

    public ResponseWrapper httpGet(String url, Map<String, String> params, boolean flag, HashMap<String, String> headers,
                                   boolean flag2) throws HttpException {
        return httpGet(url, params, flag, headers);
    }

    // ---- POST ----

    public String httpPost(String url, Map<String, String> params, Bundle post) throws HttpException {
        return httpPost(url, params, post, null).getContent();
    }

    public String httpPost(String url, Map<String, String> params, Bundle post, boolean flag) throws HttpException {
        return httpPost(url, params, post);
    }

    public String httpPost(String url, Map<String, String> params, String body) throws HttpException {
        // A null body sends an empty text/plain body rather than no body.
        return execute("POST", url, params, null, body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8),
                "text/plain;charset=UTF-8", null, DEFAULT_TIMEOUT).getContent();
    }

    public ResponseWrapper httpPost(String url, Map<String, String> params, Bundle post, Map<String, String> headers)
            throws HttpException {
        // The Bundle becomes the urlencoded body, while params still go into the query string.
        return execute("POST", url, params, headers, form(post), FORM, null, DEFAULT_TIMEOUT);
    }

    public ResponseWrapper httpPost(String url, Map<String, String> params, Bundle post, Map<String, String> headers,
                                    boolean flag) throws HttpException {
        return httpPost(url, params, post, headers);
    }

    public String httpPost(String url, Map<String, String> params, IRequestBody body, boolean flag) throws HttpException {
        return httpPost(url, params, body, DEFAULT_TIMEOUT, flag);
    }

    /** @param timeout 连接与读取的超时, 毫秒 */
    public String httpPost(String url, Map<String, String> params, IRequestBody body, int timeout, boolean flag)
            throws HttpException {
        // The body bytes and content type come from the IRequestBody, and timeout applies to both
        // connect and read.
        return execute("POST", url, params, null, body.getBytes(), body.getContentType(), null, timeout).getContent();
    }

    // ---- core ----

    /** bundle 作为表单 (application/x-www-form-urlencoded), 值为 null 的项不发. */
    public static byte[] form(Bundle bundle) {
        // Walks the keys in the Bundle's own order, so {a="1 2", b=null} gives "a=1+2".
        StringBuilder form = new StringBuilder();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                appendParam(form, key, bundle.get(key));
            }
        }
        return form.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void appendParam(StringBuilder out, String key, Object value) {
        if (value == null) {
            return;
        }
        // Null values are skipped before this check, so '&' goes only between pairs that are
        // written.
        if (out.length() > 0) {
            out.append('&');
        }
        // Form encoding turns a space into '+' and percent-encodes '&' and '=', so a value cannot
        // break the pair layout.
        out.append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
                .append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
    }

    /** The address actually requested: scheme added, params appended, origin replaced by velrono.server. */
    static String resolveUrl(String url, Map<String, String> params) {
        // An address without a scheme reads the app's https switch; 1 gives https and any other
        // value gives http.
        if (!url.contains("://")) {
            int https = VelronoApplication.configResource.getSwitchs().getHttps();
            url = NetworkUtils.checkNetProtocol(url, false, https == 1);
        }
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                appendParam(query, entry.getKey(), entry.getValue());
            }
        }
        if (query.length() > 0) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        // Origin replacement runs last, so the override keeps the final path and query.
        String server = System.getProperty("velrono.server");
        if (!TextUtils.isEmpty(server)) {
            int start = url.indexOf("://") + 3;
            int end = start;
            // The loop stops at the first '/', '?' or '#', so a host with a port such as host:80
            // is replaced whole.
            while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) {
                end++;
            }
            url = (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + url.substring(end);
        }
        return url;
    }

    private ResponseWrapper execute(String method, String url, Map<String, String> params, Map<String, String> headers,
                                    byte[] body, String contentType, DefaultRedirectHandler redirect, int timeout)
            throws HttpException {
        String address = resolveUrl(url, params);
        // The clock starts after the address is resolved, so the logged time covers only the
        // transport.
        long start = System.currentTimeMillis();
        ResponseWrapper response;
        try {
            response = mApache ? apache(method, address, headers, body, contentType, redirect, timeout)
                    : urlConnection(method, address, headers, body, contentType, timeout);
        } catch (IOException | RuntimeException e) {
            throw new HttpException(HttpException.MSG_NETWORK_ERROR, e, -1);
        }
        // Matches against the caller's url, not the resolved one; a url that matches several
        // entries is logged once per match.
        for (String api : mMonitorApiSet) {
            if (url.contains(api)) {
                VelronoLog.d(TAG, url + " " + (System.currentTimeMillis() - start) + "ms");
            }
        }
        // The status is checked after logging, so failed calls are timed too; 304 and unfollowed
        // 3xx answers are returned for the caller to inspect.
        if (response.getStatusCode() >= 400) {
            throw new HttpException(HttpException.MSG_NETWORK_ERROR, response.getStatusCode());
        }
        return response;
    }

    private static ResponseWrapper apache(String method, String url, Map<String, String> headers, byte[] body,
                                          String contentType, DefaultRedirectHandler redirect, int timeout)
            throws IOException {
        // Each call makes a new client, shut down in finally, so no connection is reused between
        // requests.
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            HttpConnectionParams.setConnectionTimeout(client.getParams(), timeout);
            HttpConnectionParams.setSoTimeout(client.getParams(), timeout);
            if (redirect != null) {
                client.setRedirectHandler(redirect);
            }
            HttpRequestBase request;
            if ("POST".equals(method)) {
                HttpPost post = new HttpPost(url);
                // Every POST path in this class supplies a byte array here: form output, encoded
                // text or IRequestBody bytes.
                ByteArrayEntity entity = new ByteArrayEntity(body);
                entity.setContentType(contentType);
                post.setEntity(entity);
                request = post;
            } else {
                // Any method other than POST is sent as a GET, and no body is attached.
                request = new HttpGet(url);
            }
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    request.addHeader(header.getKey(), header.getValue());
                }
            }
            HttpResponse response = client.execute(request);
            // The case-insensitive TreeMap lets "content-type" find "Content-Type", and putHeader
            // merges repeated names.
            Map<String, String> respHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Header header : response.getAllHeaders()) {
                putHeader(respHeaders, header.getName(), header.getValue());
            }
            // An answer without an entity gets an empty array rather than null, so getContent and
            // asBufferStream still work.
            byte[] content = response.getEntity() == null ? new byte[0] : EntityUtils.toByteArray(response.getEntity());
            return new ResponseWrapper(response.getStatusLine().getStatusCode(), respHeaders,
                    respHeaders.get("Content-Type"), content);
        } finally {
            // The body is read into memory before shutdown, so closing the connection manager does
            // not cut off the content.
            client.getConnectionManager().shutdown();
        }
    }

    private static ResponseWrapper urlConnection(String method, String url, Map<String, String> headers, byte[] body,
                                                 String contentType, int timeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod(method);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.addRequestProperty(header.getKey(), header.getValue());
                }
            }
            // Only a non-null body switches the connection to output; GET calls pass null and send
            // no body.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            // Sends the request and reads the status line; it returns codes of 400 or more instead
            // of throwing.
            int status = connection.getResponseCode();
            Map<String, String> respHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                // HttpURLConnection lists the status line under a null key, so it is skipped.
                if (header.getKey() != null) {
                    for (String value : header.getValue()) {
                        putHeader(respHeaders, header.getKey(), value);
                    }
                }
            }
            // From 400 up the body comes from the error stream, which can be null; execute turns
            // these statuses into HttpException, so this body is not returned to callers.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    int n;
                    // Copies the body in 4 KB chunks until read returns -1.
                    while ((n = stream.read(buffer)) > 0) {
                        content.write(buffer, 0, n);
                    }
                }
            }
            // The content type comes from the connection, not from the merged header map.
            return new ResponseWrapper(status, respHeaders, connection.getContentType(), content.toByteArray());
        } finally {
            connection.disconnect();
        }
    }

    /** Repeated headers are joined with ", ". */
    private static void putHeader(Map<String, String> headers, String name, String value) {
        // Two Set-Cookie values a=1 and b=2 become "a=1, b=2" under one key.
        String old = headers.get(name);
        headers.put(name, old == null ? value : old + ", " + value);
    }
}
