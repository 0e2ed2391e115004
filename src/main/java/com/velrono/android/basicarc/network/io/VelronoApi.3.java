package com.velrono.android.basicarc.network.io;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.basicarc.manager.LaunchManager;
import com.velrono.android.basicarc.model.bean.BannerList;
import com.velrono.android.basicarc.model.bean.CheckResultBean;
import com.velrono.android.basicarc.model.bean.CommonResponseStruct2;
import com.velrono.android.basicarc.model.bean.DeviceRegisterResponseBean;
import com.velrono.android.basicarc.model.bean.NewUpdateInfoBean;
import com.velrono.android.basicarc.model.bean.NewsInfoBean;
import com.velrono.android.basicarc.model.bean.UserOAuthData;
import com.velrono.android.basicarc.model.bean.UserVerification;
import com.velrono.android.basicarc.network.api.IVelronoApi;
import com.velrono.android.basicarc.network.http.FLException;
import com.velrono.android.basicarc.network.http.FLHttpClient;
import com.velrono.android.basicarc.network.http.VelronoHttpEngine;
import com.velrono.android.basicarc.network.http.VelronoMsg;
import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.http.NetworkUtils;
import com.velrono.android.basicarc.network.http.RequestWapper;
import com.velrono.android.basicarc.network.http.Response;
import com.velrono.android.basicarc.network.http.ResponseException;
import com.velrono.android.basicarc.network.http.ResponseWrapper;
import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;
import com.velrono.android.basicarc.network.requestParam.DeviceRegistParam;
import com.velrono.android.basicarc.network.requestParam.GetBannerParam;
import com.velrono.android.basicarc.network.requestParam.GetCommonActivityParam;
import com.velrono.android.basicarc.network.requestParam.GetDynamicKeyParam;
import com.velrono.android.basicarc.network.requestParam.GetNewsInfoParams;
import com.velrono.android.basicarc.network.requestParam.GetNotesParam;
import com.velrono.android.basicarc.network.requestParam.GetOrderRvParam;
import com.velrono.android.basicarc.network.requestParam.GetSuperInfoParam;
import com.velrono.android.basicarc.network.requestParam.GetTaobaoLocationParam;
import com.velrono.android.basicarc.network.requestParam.GetUnreadMsgParam;
import com.velrono.android.basicarc.network.requestParam.GetUpdateInfoParam;
import com.velrono.android.basicarc.network.requestParam.LoginByDynamicKeyParam;
import com.velrono.android.basicarc.network.requestParam.LoginParam;
import com.velrono.android.basicarc.network.requestParam.RenewVerifycodeParam;
import com.velrono.android.basicarc.network.requestParam.SendAccessLogParam;
import com.velrono.android.basicarc.network.requestParam.UpdateDeviceParam;
import com.velrono.android.basicarc.util.VelronoConfig;
import com.velrono.android.basicarc.util.VelronoLog;
import com.velrono.android.basicarc.util.Utils;
import com.velrono.android.basicarc.util.VerifyHelper;
import com.velrono.android.basicarc.util.gson.GsonUtils;
import com.velrono.android.module.abtest.manager.AbTestManager;
import com.velrono.android.module.ad.model.bean.AdStruct;
import com.velrono.android.module.h5offline.CacheFileInfo;
import com.velrono.android.module.h5offline.H5BundleManager;
import com.velrono.android.module.resource.manager.ResourceLmeManager;
import com.velrono.android.module.resource.model.provider.requestparam.GetResourceParam;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class VelronoApi implements IVelronoApi {

    protected Context context;
    private FLHttpClient fLHttpClient = null;
    private VelronoHttpEngine httpsUrlConnectionEngine;
    protected VelronoHttpEngine apacheEngine;
    private Map<String, ResourceLmeManager> mResourceLmeManagerMap = new HashMap<>();
    private ResourceLmeManager mResourceLmeManager;


    public void sendShareFeedBack(Context context, String shareTo, int isSuccess, String share_msg, String order_param, int has_content_corrected,
                                  String url, String image_url, String options) throws HttpException {
        try {
            fLHttpClient.setApiVersion("3.0");
            String servAdr = "http://www.shop.example/fn/public/shareFeedback";

            JSONObject jsonobj = fLHttpClient.post(servAdr,
                    NetworkUtils.createParams(
                            new BasicNameValuePair("verifyCode",
                                    (VelronoApplication.userAuthdata.verifyCode)),
                            new BasicNameValuePair("uid",
                                    String.valueOf(VelronoApplication.userAuthdata.id)),
                            new BasicNameValuePair("type", shareTo),
                            new BasicNameValuePair("state", String.valueOf(isSuccess)),
                            new BasicNameValuePair("target", share_msg),
                            new BasicNameValuePair("cd", order_param),
                            new BasicNameValuePair("options", String.valueOf(has_content_corrected)),
                            new BasicNameValuePair("url", url),
                            new BasicNameValuePair("image_url", image_url),
                            new BasicNameValuePair("data", options))).asJSONObject();

            if (VelronoConfig.isDebug) {
                if (jsonobj != null
                        && jsonobj.getString("status").equals("1")) {
                    VelronoLog.d("Velrono_API", "sendCartData success");
                } else {
                    VelronoLog.e("Velrono_API", "sendCartData returns error");
                }
            }
        } catch (JSONException e) {
            throw new FLException("");
        } finally {
            fLHttpClient.setApiVersion("1.0");
        }
    }

    public InputStream requestBitmap(String url) throws HttpException {
        CacheFileInfo cacheFileInfo = H5BundleManager.getCacheFileInfo(url);
        if (cacheFileInfo != null) {
            FileInputStream fileInputStream = cacheFileInfo.getCacheFileInputStream();
            if (fileInputStream != null)
                return fileInputStream;
        }
        if (url.startsWith("https://")) {
            RequestWapper.Builder wapperBuilder = new RequestWapper.Builder(url);
            wapperBuilder.addHeader("Accept-Charset", "UTF-8,*;q=0.5");
            wapperBuilder.addHeader("Referer", "http://www.shop.example/fun/?" + "c_src=" + VelronoConfig.FLAG_SRC_ANDROID);
            RequestWapper requestWapper = wapperBuilder.build();
            final ResponseWrapper wrapper = httpsUrlConnectionEngine.httpGet(requestWapper, false);
            return new ByteArrayInputStream(wrapper.getContentBytes());
        }
        return fLHttpClient.postImg(url).asBufferStream();
    }

    @Override
    public String getDynamicKey(GetDynamicKeyParam getDynamicKeyParam) throws HttpException {
        String btuID = "www.shop.example/pt/client/user/getDynamicKey";
        Map<String, String> params = getDynamicKeyParam.getNetRequestGetBundle();

        String response = httpGetWHttps(btuID, params);

        try {
            VelronoMsg msg = new VelronoMsg(new JSONObject(response), 3);
            if (msg.statuscode != 1) {
                throw new FLException(msg.msg, msg.statuscode);
            }
            return msg.data;
        } catch (JSONException e) {
            throw new FLException(
                    FLException.MSG_DATA_FORMAT_ERROR);
        }
    }

    @Override
    public UserOAuthData loginByDm(LoginByDynamicKeyParam loginByDynamicKeyParam) throws HttpException {
        String btuID = "www.shop.example/pt/mobileapi/v1/applogin/login";
        Map<String, String> params = loginByDynamicKeyParam.getNetRequestGetBundleWithNoCommon();
        Bundle POSTParams = loginByDynamicKeyParam.getNetRequestPostBundle();
        String response = httpPostWHttps(btuID, params, POSTParams);
        try {
            VelronoMsg msg = new VelronoMsg(new JSONObject(response));
            if (msg.statuscode == 1) {
                String userOAuth = msg.content;
                UserOAuthData data = new UserOAuthData(userOAuth);
                return data;
            } else {
                String errorData = msg.errorData;
                if (TextUtils.isEmpty(errorData)) {
                    throw new FLException(msg.msg, msg.statuscode);
                } else {
                    UserOAuthData data = new UserOAuthData(errorData);
                    String errorInfo = msg.msg;
                    data.setErrorInfo(errorInfo);
                    int isShowVerification = data.getShowVerification();
                    if (1 == isShowVerification) {
                        UserVerification verification = data.getVerification();
                        if (verification != null) {
                            verification.setInfo(errorInfo);
                        }
                        return data;
                    }
                    int code = data.getCode();
                    if (20018 == code) {
                        return data;
                    }

                    throw new FLException(msg.msg, msg.statuscode);
                }
            }
        } catch (JSONException e) {
            throw new FLException(
                    FLException.MSG_DATA_FORMAT_ERROR);
        }
    }

    private String httpGetWHttps(String uri, Map<String, String> parameters) throws HttpException {
        return apacheEngine.httpGet("https://" + uri, parameters);
    }

    private String httpPostWHttps(String uri, Map<String, String> parameters, Bundle postParameters) throws HttpException {
        return apacheEngine.httpPost("https://" + uri, parameters, postParameters, false);
    }


    @Override
    public UserOAuthData login(LoginParam param) throws HttpException {
        Map<String, String> params = param.getNetRequestGetBundle();
        String api = "https://www.shop.example/fn/api/user/userLogin";
        String response = apacheEngine.httpGet(api, params);
        try {
            JSONObject root = new JSONObject(response);
            if (root.getString("status").equals("1")) {
                JSONObject data = root.getJSONObject("data");
                UserOAuthData o = new UserOAuthData(data);
                return o;
            } else {
                throw new FLException(root.optString("info"), root.getInt("status"));
            }
        } catch (JSONException e) {
            throw new FLException(
                    FLException.MSG_DATA_FORMAT_ERROR);
        }
    }


    @Override
    public NewUpdateInfoBean getUpdateInfo(GetUpdateInfoParam param) throws HttpException {
        Map<String, String> params = param.getNetRequestGetBundleWithNoCommon();
        String api = "http://www.shop.example/pt/public/upgrade";
        String response = apacheEngine.httpGet(api, params);
        try {
            JSONObject root = new JSONObject(response);
            if (root.getString("status").equals("1")) {
                JSONObject data = root.optJSONObject("data");
                NewUpdateInfoBean bean = NewUpdateInfoBean.extractFromJSON(data);

                return bean;
            }
        } catch (JSONException e) {
            throw new FLException(
                    FLException.MSG_DATA_FORMAT_ERROR);
        }
        return new NewUpdateInfoBean();
    }

    @Override
    public CheckResultBean getCheckResult(GetOrderRvParam param) throws HttpException {
        Map<String, String> params = param.getNetRequestGetBundle();
        Bundle postparams = param.getNetRequestPostBundle();
        String api = "http://www.shop.example/fn/api/shop/invalidOrderRecheck";
        String response = apacheEngine.httpPost(api, params, postparams);
        try {
            CheckResultBean data = CheckResultBean.extractFromJsonStr(response);
            return data;
        } catch (HttpException e) {
            throw new HttpException(FLException.MSG_DATA_FORMAT_ERROR);
        }
    }

    @Override
    public boolean renewVerifyCode(RenewVerifycodeParam param) throws HttpException {
        Map<String, String> params = param.getNetRequestGetBundle();

        String api = "http://www.shop.example/gw/public/user/renewal.htm";
        try {
            String response = apacheEngine.httpGet(api, params);
            JSONObject root = new JSONObject(response);
            return root.getInt("status") == 1;
        } catch (JSONException e) {
            throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
        }
    }

    @Override
    public NewsInfoBean getSuperInfo(AbstractRequestParams param) throws HttpException {
        Map<String, String> params = param.getNetRequestGetBundle();
        String api = "";
        if (param instanceof GetSuperInfoParam) {
            GetSuperInfoParam p = (GetSuperInfoParam) param;
            api = p.getUrl();
        } else if (param instanceof GetNewsInfoParams) {
            GetNewsInfoParams p = (GetNewsInfoParams) param;
            api = p.getUrl();
        }
        String response = apacheEngine.httpGet(
                api, params,
                false);
        NewsInfoBean bean = NewsInfoBean.extractFromJsonStr(response);
        return bean;
    }

    @Override
    public NewsInfoBean getUnreadMsg(GetUnreadMsgParam param) throws HttpException {
        Map<String, String> params = param.getNetRequestGetBundle();
        String response = apacheEngine.httpGet(param.getUrl(),
                params, false);
        return NewsInfoBean.extractFromJsonStr(response);
    }

    @Override
    public String getResourcesData2(GetResourceParam param) throws HttpException {
        Map<String, String> requestParams = param.getNetRequestGetBundleWithNoCommon();

        ResourceLmeManager resourceLmeManagerTmp = getResourceLmeManager(param.getKey());
        GetResourceParam.lastAbtest = requestParams.get("ab");
        Map<String, String> headers = null;
        if (resourceLmeManagerTmp != null) {
            headers = resourceLmeManagerTmp.buildResourcesRequestHeader(GetResourceParam.lastAbtest);
        }
        String domain = "www.shop.example/gw/general/collection.htm";
        final ResponseWrapper wrapper = apacheEngine.httpGet(domain, requestParams, true, headers);

        String responseStr = null;
        if (resourceLmeManagerTmp != null) {
            responseStr = resourceLmeManagerTmp.getResourceResponseContent(wrapper, param.getKey(), GetResourceParam.lastAbtest);
        }
        if(TextUtils.isEmpty(responseStr)){
           return LaunchManager.loadGetResourceCacheString(param.getKey());
        }
        return responseStr;
    }


    private ResourceLmeManager getResourceLmeManager(String key) {
        if (TextUtils.isEmpty(key)) {
            return mResourceLmeManager;
        } else {
            return mResourceLmeManagerMap.get(key);
        }
    }


    @Override
    public JSONObject getTaobaoLocationInfo(float version) throws HttpException {
        GetTaobaoLocationParam gtlp = new GetTaobaoLocationParam(context);

        String api = "http://www.shop.example/fn/api/other/init";
        gtlp.setApi(api);

        Map<String, String> headers = gtlp.getNetRequestGetBundle();
        String response = apacheEngine.httpGet(api, headers);

        gtlp.setVersion(version + "");

        try {
            return new JSONObject(response.startsWith("{") ? response
                    : response.substring(1));
        } catch (JSONException e) {
            throw new ResponseException(e.getMessage(), e,
                    50002);
        }
    }

    @Override
    public BannerList getBanners(GetBannerParam param) throws HttpException {
        String url = "http://api.shop.example/app/v2/banner.htm";
        Map<String, String> headers = param.getNetRequestGetBundle();
        String response = apacheEngine.httpGet(url, headers);
        CommonResponseStruct2 vo = new CommonResponseStruct2(response);
        if (vo.isSuccessful()) {
            VelronoPerference.saveString(context, "banner" + param.getPos(), vo.getData());
            BannerList.save2FileByPos(context, vo.getData(), param.getPos());
            return new BannerList(vo.getData());
        } else {
            NetworkUtils.dealApiException(vo);
            return null;
        }
    }

    @Override
    public AdStruct getV5Activity(GetCommonActivityParam param) throws HttpException {
        String url = param.getApi();
        String fileName = param.getPos();
        String magic = param.getMagic();
        if (TextUtils.equals(fileName, "appindex")) {
            url = "http://api.shop.example/app/v1/home/activity.htm";
            param.setApi(url);

        }
        Map<String, String> requestParams = param.getNetRequestGetBundle();
        String response = apacheEngine.httpGet(url, requestParams);
        CommonResponseStruct2 vo = new CommonResponseStruct2(response);
        if (vo.isSuccessful()) {
            if (TextUtils.equals(fileName, "appindex")) {//首页活动启用ABTEST
                AbTestManager.getsInstance().updateABTest(url, requestParams.get("ab"));
            }
            Utils.saveActivityV5(fileName, magic, vo.getData());
            AdStruct adStruct = GsonUtils.fromJson(vo.getData(), AdStruct.class);
            if (adStruct != null) {
                adStruct.removeInvalidAds();
            }
            return adStruct;
        } else {
            NetworkUtils.dealApiException(vo);
            return null;
        }
    }

    @Override
    public AdStruct getV6Activity(GetCommonActivityParam param) throws HttpException {
        String url = param.getApi();
        String fileName = param.getPos();
        String magic = param.getMagic();
        if (TextUtils.equals(fileName, "appindex")) {
            url = "http://api.shop.example/app/v1/home/activity.htm";
            param.setApi(url);

        }
        Map<String, String> requestParams = param.getNetRequestGetBundle();
        String response = apacheEngine.httpGet(url, requestParams);
        CommonResponseStruct2 vo = new CommonResponseStruct2(response);
        if (vo.isSuccessful()) {
            if (TextUtils.equals(fileName, "appindex")) {//首页活动启用ABTEST
                AbTestManager.getsInstance().updateABTest(url, requestParams.get("ab"));
            }
            Utils.saveActivityV5(fileName, magic, vo.getData());
            AdStruct adStruct = GsonUtils.fromJson(vo.getData(), AdStruct.class);
            if (adStruct != null) {
                adStruct.removeInvalidAds();
            }
            return adStruct;
        } else {
            NetworkUtils.dealApiException(vo);
            return null;
        }
    }

    @Override
    public JSONObject getNotes(String vid) throws HttpException {
        GetNotesParam gtbp = new GetNotesParam(context);

        String api = "http://www.shop.example/fn/api/shop/getRullVelrono";
        gtbp.setApi(api);
        gtbp.setVid(vid);

        Map<String, String> headers = gtbp.getNetRequestGetBundle();
        String response = apacheEngine.httpGet(api, headers);

        try {
            JSONObject vo = Response.asJSONObject(response);
            if (vo != null && vo.getString("status").equals("1")) {
                JSONObject jsonobj = vo.getJSONObject("data");
                return jsonobj;
            } else if (vo != null) {
                throw new FLException(vo.optString("info"));
            } else {
                return null;
            }
        } catch (JSONException e) {
            throw new FLException(
                    FLException.MSG_DATA_FORMAT_ERROR);
        }
    }

    @Override
    public void sendAccessLog(SendAccessLogParam gastr) throws HttpException {
        String api = "http://api.shop.example/app/s/log.htm";

        Map<String, String> headers = gastr.getNetRequestGetBundle();
        apacheEngine.httpGet(api, headers);
    }

    @Override
    public boolean updateDevice(UpdateDeviceParam updateDeviceParam) throws HttpException {
        String btuID = "www.shop.example/pt/public/updateEquipment";
        Map<String, String> params = updateDeviceParam.getNetRequestGetBundleWithNoCommon();
        Bundle postParams = updateDeviceParam.getNetRequestPostBundle();
        String response = apacheEngine.httpPost(btuID, params, postParams);
        CommonResponseStruct2 vo = new CommonResponseStruct2(response, btuID);
        VerifyHelper.dealVerify(vo.getData());
        if (vo.isSuccessful()) {
            return true;
        } else {
            NetworkUtils.dealApiException(vo);
            return false;
        }
    }

    @Override
    public DeviceRegisterResponseBean deviceRegist(DeviceRegistParam updateDeviceParam) throws HttpException {
        String btuID = "www.shop.example/pt/public/regEquipment";
        Map<String, String> params = updateDeviceParam.getNetRequestGetBundle();
        Bundle postParams = updateDeviceParam.getNetRequestPostBundle();
        String response = apacheEngine.httpPost(btuID, params, postParams);
        CommonResponseStruct2 vo = new CommonResponseStruct2(response);
        if (vo.isSuccessful()) {
            return new DeviceRegisterResponseBean(vo.getData());
        } else {
            NetworkUtils.dealApiException(vo);
            return null;
        }
    }

}
