package com.velrono.android.basicarc.network.io;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.basicarc.manager.ChannelManager;
import com.velrono.android.basicarc.model.bean.CashRecord;
import com.velrono.android.basicarc.model.bean.CommonResponseStruct2;
import com.velrono.android.basicarc.model.bean.VelronoFbRecord;
import com.velrono.android.basicarc.model.bean.VelronoRecord;
import com.velrono.android.basicarc.model.bean.JumpRecordBean;
import com.velrono.android.basicarc.model.bean.OrderBean;
import com.velrono.android.basicarc.model.bean.Record;
import com.velrono.android.basicarc.model.bean.RegisterBean;
import com.velrono.android.basicarc.model.bean.UserInfo;
import com.velrono.android.basicarc.model.bean.UserOAuthData;
import com.velrono.android.basicarc.network.api.IVelronoApi;
import com.velrono.android.basicarc.network.http.FLException;
import com.velrono.android.basicarc.network.http.FLHttpClient;
import com.velrono.android.basicarc.network.http.VelronoHttpEngine;
import com.velrono.android.basicarc.network.http.VelronoMsg;
import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.http.NetworkUtils;
import com.velrono.android.basicarc.network.http.ResponseException;
import com.velrono.android.basicarc.network.requestParam.BindUnionParam;
import com.velrono.android.basicarc.network.requestParam.GetUserInfoParam;
import com.velrono.android.basicarc.network.requestParam.LoginUnionParam;
import com.velrono.android.basicarc.network.requestParam.LogoutParam;
import com.velrono.android.basicarc.network.requestParam.RenewParam;
import com.velrono.android.basicarc.network.requestParam.UserRegisterParam;
import com.velrono.android.basicarc.ui.activity.base.BaseListFragment;
import com.velrono.android.basicarc.util.VelronoConfig;
import com.velrono.android.basicarc.util.JsonParser;
import com.velrono.android.basicarc.util.Utils;
import com.velrono.android.module.abtest.manager.AbTestManager;
import com.velrono.android.module.abtest.model.bean.AbTestBean;
import com.velrono.android.module.mainsearch.result.bean.MainSearchParam;
import com.velrono.android.module.resource.manager.BrickLayoutLmeManager;
import com.velrono.android.module.resource.manager.QuickEntryLmeManager;
import com.velrono.android.module.resource.manager.ResourceLmeManager;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class VelronoApi implements IVelronoApi {

    public static final String TAG = "Velrono_API";

    public static final int PHONE = 1;
    public static final int MAIL = 2;
    public static final int NAME = 3;

    public static final int ERROR_CODE_EMAIL_BINDING_ALREADY_PASSPORT = 10004; //邮箱已被注册
    public static final int ERROR_CODE_BINDING_ALREADY_MAIL = 50002; //邮箱已被注册
    public static final int ERROR_CODE_UNION_LOGIN_FAILED_PASSPORT = 20007; //用户名或密码不正确
    public static final int ERROR_CODE_UNION_LOGIN_UNBINDING_PASSPORT = 40007; //用户未绑定帐号
    public static final int ERROR_CODE_VERIFY_CODE_NULL = 1005000;//验证码为空
    public static final int ERROR_BUDOU_FAV_ALREADY_DO_FAV = 90003;
    public static final int ERROR_BUDOU_FAV_FAIL_DO_FAV = 90005;

    public static final String HOME_CACHE = "home_cache";

    protected Context context;
    protected VelronoHttpEngine apacheEngine;
    private VelronoHttpEngine urlConnectionEngine;
    private VelronoHttpEngine httpsUrlConnectionEngine;
    private ResourceLmeManager mResourceLmeManager;
    private Map<String, ResourceLmeManager> mResourceLmeManagerMap = new HashMap<String, ResourceLmeManager>();
    private QuickEntryLmeManager mQuickEntryLmeManager;
    private BrickLayoutLmeManager mBrickLayoutLmeManager;

    private FLHttpClient fLHttpClient = null;

    private String[] limitedProductsLME = new String[2];

    /**
     * The holder class is loaded on the first getInstance call. JVM class initialisation then
     * builds the instance exactly once, even across threads.
     */
    private static class SingletonHolder {
        private static final VelronoApi instance = new VelronoApi(VelronoApplication.instance);
    }

    public VelronoApi(Context context) {
        this.context = context;
        // A client carrying stored auth data is created only when the saved OAuth data is valid.
        // Otherwise it starts without auth until setAuthData is called.
        if (Utils.isUserOAuthValid()) {
            fLHttpClient = new FLHttpClient(VelronoApplication.userAuthdata);
        } else {
            fLHttpClient = new FLHttpClient();
        }
        apacheEngine = VelronoHttpEngine.getApacheInstance();
        // Calls to these URLs are flagged for monitoring on the engine returned by
        // getApacheInstance.
        HashSet<String> monitorApiList = new HashSet<String>();
        monitorApiList.add("main.example/gw/public/main/layout.htm");
        monitorApiList.add("https://main.example/gw/general/splash.htm");
        monitorApiList.add("http://api.example/app/v1/mapp.htm");
        apacheEngine.setMonitorApiSet(monitorApiList);
        urlConnectionEngine = VelronoHttpEngine.getHttpUrlConnectionInstance();
        httpsUrlConnectionEngine = VelronoHttpEngine.getHttpsUrlConnectionInstance();

        // Both slots default to "" when nothing has been stored.
        limitedProductsLME[0] = VelronoPerference.getString(context, "limitedProductsLME0", "");
        limitedProductsLME[1] = VelronoPerference.getString(context, "limitedProductsLME1", "");

        ResourceLmeManager commonResourceLmeManager = new ResourceLmeManager(this.context, "common");
        ResourceLmeManager dynamicResourceLmeManager = new ResourceLmeManager(this.context, "dynamic");
        // This default manager has a null name. Named managers are looked up by "common" or
        // "dynamic" in the map.
        mResourceLmeManager = new ResourceLmeManager(this.context, null);
        mResourceLmeManagerMap.put("common", commonResourceLmeManager);
        mResourceLmeManagerMap.put("dynamic", dynamicResourceLmeManager);
        mQuickEntryLmeManager = new QuickEntryLmeManager(this.context);
        mBrickLayoutLmeManager = new BrickLayoutLmeManager(this.context);
    }

    /**
     * The context argument is ignored. The instance is always built with
     * VelronoApplication.instance.
     */
    public static VelronoApi getInstance(Context context) {
        return SingletonHolder.instance;
    }

    /**
     * 重置验证码
     */
    @Override
    public boolean renewVerifyCode(RenewParam param) throws HttpException {
        Map<String, String> params = param.getNetRequestGetBundle();
        String json = apacheEngine.httpGet("https://main.example/gw/public/user/renewal.htm", params);
        CommonResponseStruct2 struct = new CommonResponseStruct2(json);
        if (struct.isSuccessful()) {
            // 不需要数据
            return true;
        } else {
            // A non-empty status on failure means false is returned quietly. Only an empty status
            // goes through dealApiException.
            if (!TextUtils.isEmpty(struct.getStatus())) {
                return false;
            } else {
                NetworkUtils.dealApiException(struct);
                return false;
            }
        }

    }

    /**
     * 联合登陆
     *
     * @param param 联合登陆接口需要的参数集合
     * @return 返回自定义UserOAuthData数据类
     * @throws HttpException
     */
    @Override
    public UserOAuthData loginUnion(LoginUnionParam param) throws HttpException {
        Map<String, String> params = param.getNetRequestGetBundle();
        String json = apacheEngine.httpGet("https://main.example/pt/client/oauth/unionLogin", params);
        CommonResponseStruct2 struct = new CommonResponseStruct2(json);
        if (struct.isSuccessful()) {
            return new UserOAuthData(struct.getData());
        } else {
            // On failure the data field is read as a numeric error code. If it is missing or not a
            // number, the code stays -1 and the info text is still thrown as the message.
            String msg = struct.getData();
            int code = -1;
            try {
                code = Integer.parseInt(msg);
            } catch (Exception e) {
            }
            throw new FLException(struct.getInfo(), code);
        }
    }

    /**
     * 当第三方帐号没有绑定反利帐号的时候,提供反利的帐号名称
     *
     * @param username 用户名
     * @param openId   第三方openid
     * @param verify   第三方Oauth_token
     * @param type     第三方联合标识
     * @return 用户认证信息
     * @throws HttpException
     */
    public UserOAuthData regUnionNobindMail(Context context, String username, String openId, String verify, String type)
            throws HttpException {
        FLHttpClient client = fLHttpClient;
        VelronoMsg msg = client.postOnly("https://main.example/pt/client/oauth/authorize",
                NetworkUtils.createParams(new BasicNameValuePair("openid", openId),
                        new BasicNameValuePair("oauth_token", verify),
                        new BasicNameValuePair("username", username),
                        new BasicNameValuePair("mc", VelronoConfig.APP_MARKET_ID),
                        new BasicNameValuePair("type", type))).asPassportMsg();
        // Any statuscode other than 1 is thrown together with the server's message.
        if (msg.statuscode != 1) {
            throw new FLException(msg.msg, msg.statuscode);
        }
        return new UserOAuthData(msg.content);
    }

    /**
     * 当第三方帐号绑定反利帐号
     *
     * @param param 绑定注册接口需要的参数集合
     * @return 返回自定义RegisterBean数据类
     * @throws HttpException
     */
    @Override
    public RegisterBean bindUnion(BindUnionParam param) throws HttpException {
        Map<String, String> params = param.getNetRequestGetBundleWithNoCommon();
        Bundle bundle = param.getNetRequestPostBundle();
        String json = apacheEngine.httpPost("https://main.example/pt/mobileapi/v1/applogin/bindMobile", params, bundle);
        CommonResponseStruct2 struct = new CommonResponseStruct2(json);
        // The bean is parsed from data before the success check, because a failed response can
        // still report binded == 1.
        RegisterBean bean = new RegisterBean(struct.getData());
        if (struct.isSuccessful()) {
            bean.setResult(new UserOAuthData(struct.getData()));
            return bean;
        } else {
            // 已绑定时直接返回
            if (bean.getBinded() == 1) {
                // In this case the response is returned as a success, but setResult is never
                // called, so callers must not expect auth data here.
                return bean;
            } else {
                // If dealApiException returns without throwing, the caller gets null.
                NetworkUtils.dealApiException(struct);
                return null;
            }
        }
    }

    /**
     * 用户注册的接口
     *
     * @param param 用户注册接口需要的参数集合
     * @return 返回自定义RegisterBean数据类
     * @throws HttpException
     */
    @Override
    public RegisterBean userRegister(UserRegisterParam param) throws HttpException {
        Map<String, String> params = param.getNetRequestGetBundle();
        String json = apacheEngine.httpGet("https://main.example/fn/api/user/userReg", params);
        CommonResponseStruct2 struct = new CommonResponseStruct2(json);
        // If dealApiException returns without throwing on failure, null is returned.
        if (struct.isSuccessful()) {
            RegisterBean bean = new RegisterBean(struct.getData());
            bean.setResult(new UserOAuthData(struct.getData()));
            return bean;
        } else {
            NetworkUtils.dealApiException(struct);
            return null;
        }
    }

    /**
     * 联合注册
     *
     * @param openId       openid
     * @param oauthToken   联合登录返回的token
     * @param loginFrom    联合登录来源
     * @return RegisterBean对象, 类成员result为该用户登录的信息
     * @throws com.velrono.android.basicarc.network.http.HttpException
     */
    public RegisterBean regUnion(Context context, String openId, String oauthToken,
                                 String loginFrom, String username, String userEmail, String refurl) throws HttpException {
        try {
            JSONObject object = fLHttpClient
                    .post("https://main.example/pt/client/oauth/unionreg",
                            NetworkUtils.createParams(
                                    new BasicNameValuePair("openid", openId),
                                    new BasicNameValuePair("oauth_token", oauthToken),
                                    new BasicNameValuePair("type", loginFrom),
                                    new BasicNameValuePair("username", username),
                                    new BasicNameValuePair("useremail", userEmail),
                                    new BasicNameValuePair("device", Utils.getIMEI(context)),
                                    new BasicNameValuePair("deviceno", Utils.getIMEI(context)),
                                    new BasicNameValuePair("flUuid", Utils.getUUID(context)),
                                    new BasicNameValuePair("security_id",
                                            Utils.getSrcureId(context)),
                                    new BasicNameValuePair("apptype",
                                            VelronoConfig.APP_MARKET_ID),
                                    new BasicNameValuePair(
                                            "refurl",
                                            ChannelManager.VelronoChannel
                                                    .getNameInfo())))
                    .asJSONObject();
            VelronoMsg msg = new VelronoMsg(object, 2);
            if (msg.statuscode != 1) {
                throw new FLException(msg.msg, msg.statuscode);
            } else {
                // The status is already 1 here. A missing "data" object raises JSONException,
                // which becomes the data-format error below.
                JSONObject data = object.getJSONObject("data");
                try {
                    // An A/B test failure is only logged, and registration still completes.
                    AbTestBean abTestBean = new AbTestBean(data.optJSONObject("abtest"));
                    AbTestManager.getsInstance().onNewAbtest(abTestBean);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                RegisterBean res = new RegisterBean();
                res.setResult(new UserOAuthData(msg.content));
                res.setShowWelcom(JsonParser.getIntSafe(data, "show_welcome_page"));
                String welcomPage = JsonParser.getStringSafe(data, "welcome_page");
                // The welcome page is set only when it is non-empty, so an absent or empty value
                // leaves the bean's own default.
                if (!TextUtils.isEmpty(welcomPage)) {
                    res.setWelcomPage(welcomPage);
                }
                return res;
            }
        } catch (ResponseException e) {
            // Response errors keep their status code. JSON errors lose it and carry only the
            // data-format message.
            throw new FLException(e.getMessage(), e.getStatusCode());
        } catch (JSONException e) {
            throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
        }
    }

    /**
     * 得到足迹数据
     */
    public ArrayList<JumpRecordBean> getJumpRecord() throws HttpException, JSONException {

        // Null is passed as the parameters. A missing "track_list" raises JSONException, which is
        // passed on to the caller.
        JSONObject object = fLHttpClient.postWithAuth("https://main.example/fn/api/user/userShopTrackNotice", null).asJSONObject();

        JSONObject data = getMsgContent(object);

        JSONArray jsonArray = data.getJSONArray("track_list");

        return JumpRecordBean.extractFromJsonArray(jsonArray);

    }

    /**
     * Returns "data" only when status is 1. optJSONObject gives null if "data" is absent or not an
     * object, so callers that dereference the result need that field. A missing status reads as 0
     * and is thrown like any other failure.
     */
    public JSONObject getMsgContent(JSONObject json) throws HttpException {
        if (json.optInt("status") == 1) {
            return json.optJSONObject("data");
        } else {
            throw new FLException(json.optString("info"),
                    json.optInt("status"));
        }
    }

    /**
     * The new auth data goes into the shared client, so every later authenticated call uses it.
     */
    public void setAuthData(UserOAuthData authData) {
        fLHttpClient.setVerifyCode(authData);
    }

    public CommonResponseStruct2 getMainSearchData(MainSearchParam param) throws HttpException {
        try {
            String url = param.getUrl();
            String json = apacheEngine.httpPost(url, param.getNetRequestGetBundle(), param.getNetRequestPostBundle(), false);
            return new CommonResponseStruct2(json);
        } catch (HttpException e) {
            // Any HTTP failure is rethrown with an empty message, keeping only the status code.
            throw new FLException("",
                    e.getStatusCode());
        }
    }

    public BaseListFragment.ListData<OrderBean> getUserOrders(int type, int page, int pagesize) throws HttpException {
        try {
            JSONObject object = fLHttpClient
                    .postWithAuth("https://main.example/fn/api/user/userOrdersInfo",
                            NetworkUtils.createParams(
                                    new BasicNameValuePair("p", String.valueOf(page)),
                                    new BasicNameValuePair("pagesize", String.valueOf(pagesize)),
                                    new BasicNameValuePair("with_products", String.valueOf(1)),
                                    new BasicNameValuePair("image_size", "180x180"),
                                    new BasicNameValuePair("state", String.valueOf(type))))
                    .asJSONObject();
            // pcount in the response is passed to ListData as given, with no page arithmetic here.
            JSONObject data = getMsgContent(object);
            return new BaseListFragment.ListData<OrderBean>(data.getInt("pcount"), OrderBean
                    .extractFromJsonArray(data.getJSONArray("order_list")));
        } catch (JSONException e) {
            throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
        }
    }

    /**
     * @param type 记录类型: 1 返利列表, 2 Fbi列表
     */
    public BaseListFragment.ListData<Record> getUserVelronoList(String page, String pagesize, int type)
            throws HttpException {
        try {
            VelronoMsg msg;
            if (type == 1) {
                msg = new VelronoMsg(fLHttpClient
                        .postWithAuthPassport("https://main.example/pt/Mobileapi/i/user/getUserVelronoList",
                                NetworkUtils.createParams(new BasicNameValuePair("p", page),
                                        new BasicNameValuePair("pagesize", pagesize))).asJSONObject());
                // A success status with no content is treated as a failure, and the status code is
                // kept.
                if (msg.statuscode != 1 || msg.content == null) {
                    throw new FLException(msg.msg, msg.statuscode);
                }
                final int total = msg.content.getInt("total");
                final int size = Integer.parseInt(pagesize);
                // This is ceiling division, so a partial last page counts as a page. With total 45
                // and pagesize "20", pages is 3. With total 40, pages is 2. pagesize must be a
                // positive integer string. "0" throws ArithmeticException and a non-number throws
                // NumberFormatException, and neither is caught by the JSONException handler below.
                final int pages = total % size == 0 ? total / size : total / size + 1;
                return new BaseListFragment.ListData<Record>(pages, VelronoRecord.extractFromJsonArray(
                        msg.content.getJSONArray("list"), type));
            } else if (type == 2) {
                msg = new VelronoMsg(fLHttpClient
                        .postWithAuthPassport("https://main.example/pt/Mobileapi/i/user/getUserFbiList",
                                NetworkUtils.createParams(new BasicNameValuePair("p", page),
                                        new BasicNameValuePair("pagesize", pagesize))).asJSONObject());
                if (msg.statuscode != 1 || msg.content == null) {
                    throw new FLException(msg.msg, msg.statuscode);
                }
                final int total = msg.content.getInt("total");
                final int size = Integer.parseInt(pagesize);
                // This is the same ceiling page count as the rebate list above.
                final int pages = total % size == 0 ? total / size : total / size + 1;
                return new BaseListFragment.ListData<Record>(pages, VelronoFbRecord.extractFromJsonArray(
                        msg.content.getJSONArray("list"), type));
            } else
                throw new FLException("unknow type");
        } catch (JSONException e) {
            // JSON errors here are thrown with an empty message and no status code.
            throw new FLException("");
        }
    }

    public BaseListFragment.ListData<CashRecord> getUserCashReocrdList(String page, String pagesize)
            throws HttpException {
        try {
            VelronoMsg msg = new VelronoMsg(fLHttpClient
                    .postWithAuthPassport(
                            "https://main.example/pt/Mobileapi/i/user/getUserTakeCashList",
                            NetworkUtils.createParams(new BasicNameValuePair("p", page),
                                    new BasicNameValuePair("pagesize", pagesize)))
                    .asJSONObject());
            if (msg.statuscode != 1 || msg.content == null) {
                throw new FLException(msg.msg, msg.statuscode);
            }
            // This list is built without a page count, unlike the other list calls.
            return new BaseListFragment.ListData<CashRecord>(CashRecord.extractFromJsonArray(msg.content
                    .getJSONArray("list")));
        } catch (JSONException e) {
            throw new FLException("");
        }
    }

    /**
     * On success with empty data, nothing is cached and null is returned. Non-empty data is saved
     * under "user_info_v4" before it is parsed.
     */
    @Override
    public UserInfo getUserInfo(GetUserInfoParam param) throws HttpException {
        Map<String, String> params = param.getNetRequestGetBundle();
        String json = apacheEngine.httpGet("https://main.example/pt/mobileapi/v4/user/getUserInfo", params);
        CommonResponseStruct2 struct = new CommonResponseStruct2(json);
        if (struct.isSuccessful()) {
            if (!TextUtils.isEmpty(struct.getData())) {
                Utils.spSave("user_info_v4", struct.getData(), context);
                return new UserInfo(struct.getData());
            }
        } else {
            // If this returns without throwing, the method falls through to null.
            NetworkUtils.dealApiException(struct);
        }
        return null;
    }

    @Override
    public boolean logout(LogoutParam param) throws HttpException {
        Map<String, String> params = param.getNetRequestGetBundle();
        String json = apacheEngine.httpGet("https://main.example/pt/mobileapi/i/user/logout", params);
        CommonResponseStruct2 struct = new CommonResponseStruct2(json);
        // Only a successful status returns true. The response data is ignored.
        if (struct.isSuccessful()) {
            // 不需要数据
            return true;
        } else {
            NetworkUtils.dealApiException(struct);
            return false;
        }
    }

    /**
     * 获取验证码的接口
     */
    public boolean getVerifyCode(Context context, String mobile, int pos) throws HttpException {
        // The shared client's API version is changed for this call only. Pos 1 sends "608" under
        // version "2.0", and every other pos sends "620" under "1.0". Any exception, including a
        // non-1 status, makes the method return false instead of throwing.
        try {
            JSONObject object;
            if (pos == 1) {
                fLHttpClient.setApiVersion("2.0");
                object = fLHttpClient
                        .postWithAuthPassport("https://main.example/pt/Mobileapi/i/mobile/sendVerifyMessage",
                                NetworkUtils.createParams(new BasicNameValuePair("deviceno", Utils
                                        .getIMEI(context)), new BasicNameValuePair("flUuid", Utils.getUUID(context)),
                                        new BasicNameValuePair("security_id", Utils
                                                .getSrcureId(context)), new BasicNameValuePair("pos", "608"),
                                        new BasicNameValuePair("mobile", mobile))).asJSONObject();
            } else {
                fLHttpClient.setApiVersion("1.0");
                object = fLHttpClient
                        .postWithAuthPassport("https://main.example/pt/Mobileapi/i/mobile/sendVerifyMessage",
                                NetworkUtils.createParams(new BasicNameValuePair("deviceno", Utils
                                        .getIMEI(context)), new BasicNameValuePair("flUuid", Utils.getUUID(context)),
                                        new BasicNameValuePair("security_id", Utils
                                                .getSrcureId(context)), new BasicNameValuePair("pos", "620"),
                                        new BasicNameValuePair("mobile", mobile))).asJSONObject();
            }
            // The status is compared as text, so a numeric 1 or a string "1" both pass. A missing
            // status raises JSONException and makes the method return false.
            if (!String.valueOf(1).equals(object.getString("status"))) {
                throw new FLException(object.optString("info"));
            }
        } catch (Exception e) {
            return false;
        } finally {
            // This runs on success, failure and exception alike, so the shared client always goes
            // back to "1.0" before any later request uses it.
            fLHttpClient.setApiVersion("1.0");
        }
        return true;
    }

    /**
     * 校验验证码
     */
    public boolean sendVerifyCode(Context context, String mobile, String code)
            throws HttpException {
        try {
            JSONObject object = fLHttpClient
                    .postWithAuthPassport("https://main.example/pt/Mobileapi/i/mobile/checkVerifyMessage",
                            NetworkUtils.createParams(new BasicNameValuePair("deviceno", Utils
                                    .getIMEI(context)), new BasicNameValuePair("flUuid", Utils.getUUID(context)),
                                    new BasicNameValuePair("security_id", Utils.getSrcureId(context)),
                                    new BasicNameValuePair("pos", "620"), new BasicNameValuePair("mobile", mobile),
                                    new BasicNameValuePair("code", code))).asJSONObject();
            // A non-1 status is reported as FLException carrying the server's info text. A missing
            // status becomes a data-format error.
            if (!String.valueOf(1).equals(object.getString("status"))) {
                throw new FLException(object.optString("info"));
            }
        } catch (final JSONException e) {
            throw new FLException(HttpException.MSG_DATA_FORMAT_ERROR);
        }
        return true;
    }

    /**
     * 绑定手机号的接口
     */
    public boolean bindPhone(Context context, String mobile) throws HttpException {
        try {
            JSONObject object = fLHttpClient
                    .postWithAuthPassport("https://main.example/pt/mobileapi/i/mobile/bindPhone",
                            NetworkUtils.createParams(new BasicNameValuePair("deviceno", Utils
                                    .getIMEI(context)), new BasicNameValuePair("flUuid", Utils.getUUID(context)),
                                    new BasicNameValuePair("security_id", Utils.getSrcureId(context)),
                                    new BasicNameValuePair("mobile", mobile))).asJSONObject();
            // This uses the same status rule as sendVerifyCode: anything but 1 throws with the
            // info text.
            if (!String.valueOf(1).equals(object.getString("status"))) {
                throw new FLException(object.optString("info"));
            }
        } catch (final JSONException e) {
            throw new FLException(HttpException.MSG_DATA_FORMAT_ERROR);
        }
        return true;
    }

}
