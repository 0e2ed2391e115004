/*
 * Sends form POSTs for passport and user calls through the shared Apache-based engine and wraps
 * the result in Response. Every public post method funnels into request, which builds a single
 * Bundle in a fixed order: the API version, then the user's id and verify code for WithAuth calls,
 * then the caller's pairs, then any extra bundle. The auth object is read at send time, so calls
 * made after setVerifyCode use the new credentials.
 */
package com.velrono.android.basicarc.network.http;

import android.os.Bundle;

import com.velrono.android.basicarc.model.bean.UserOAuthData;

import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.Map;

/**
 * 通行证与用户接口的客户端: 以表单 POST 参数, 每个请求带上接口版本 (c_aver, 默认 "1.0");
 * "WithAuth" 的请求再带上用户的认证 (userid, verifyCode).
 */
public class FLHttpClient {
    /**
     * May be null; WithAuth requests then go out without userid and verifyCode instead of failing.
     */
    private UserOAuthData mAuthData;
    private String mApiVersion = "1.0";

    public FLHttpClient() {
    }

    public FLHttpClient(UserOAuthData authData) {
        mAuthData = authData;
    }

    /**
     * Replaces the auth object read by later WithAuth requests; passing null drops the auth pairs.
     */
    public void setVerifyCode(UserOAuthData authData) {
        mAuthData = authData;
    }

    public void setApiVersion(String apiVersion) {
        mApiVersion = apiVersion;
    }

    /**
     * post, postPassport and the two-argument postOnly send the same request without auth pairs.
     */
    public Response post(String url, ArrayList<BasicNameValuePair> params) throws HttpException {
        return request(url, params, null, false);
    }

    public Response postPassport(String url, ArrayList<BasicNameValuePair> params) throws HttpException {
        return request(url, params, null, false);
    }

    public Response postOnly(String url, ArrayList<BasicNameValuePair> params) throws HttpException {
        return request(url, params, null, false);
    }

    public Response postOnly(String url, ArrayList<BasicNameValuePair> params, Bundle bundle) throws HttpException {
        return request(url, params, bundle, false);
    }

    /**
     * The request is the same as the three-argument form; flag does not change it.
     */
    public Response postOnly(String url, ArrayList<BasicNameValuePair> params, Bundle bundle, boolean flag)
            throws HttpException {
        return request(url, params, bundle, false);
    }

    public Response postWithAuth(String url, ArrayList<BasicNameValuePair> params) throws HttpException {
        return request(url, params, null, true);
    }

    public Response postWithAuthPassport(String url, ArrayList<BasicNameValuePair> params) throws HttpException {
        return request(url, params, null, true);
    }

    /**
     * Sends only c_aver and the auth pairs, with no caller parameters.
     */
    public Response postWithAuthPassport(String url) throws HttpException {
        return request(url, null, null, true);
    }

    /** 取图片的内容 (GET). */
    public Response postImg(String url) throws HttpException {
        // Bypasses request: a plain GET with no form, version, auth or headers; a status of 400 or
        // more still throws HttpException.
        return new Response(VelronoHttpEngine.getApacheInstance().httpGet(url, null, false, (Map<String, String>) null));
    }

    private Response request(String url, ArrayList<BasicNameValuePair> params, Bundle bundle, boolean withAuth)
            throws HttpException {
        Bundle form = new Bundle();
        form.putString("c_aver", mApiVersion);
        // Auth pairs go in before the caller's pairs, so a caller pair named userid overwrites the
        // stored id, and putAll from bundle then overrides both.
        if (withAuth && mAuthData != null) {
            form.putString("userid", mAuthData.id);
            form.putString("verifyCode", mAuthData.verifyCode);
        }
        if (params != null) {
            for (BasicNameValuePair param : params) {
                // Bundle keys are unique, so when params repeats a name the last pair wins.
                form.putString(param.getName(), param.getValue());
            }
        }
        if (bundle != null) {
            form.putAll(bundle);
        }
        // No query parameters or extra headers are sent; form turns the Bundle into the urlencoded
        // body and skips null values.
        return new Response(VelronoHttpEngine.getApacheInstance().httpPost(url, null, form, null));
    }
}
