package com.velrono.android.basicarc.network.io;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.base.general.util.VelronoUrl;
import com.velrono.android.basicarc.biometryauth.model.BiometryAuthParam;
import com.velrono.android.basicarc.biometryauth.model.BiometryAuthResponseBean;
import com.velrono.android.basicarc.model.BaseResponseBean;
import com.velrono.android.basicarc.model.bean.CommonResponseStruct2;
import com.velrono.android.basicarc.model.bean.NewOrderNotifyResponse;
import com.velrono.android.basicarc.model.bean.RequestNextPopupResponseBean;
import com.velrono.android.basicarc.model.bean.SettingsBean;
import com.velrono.android.basicarc.model.bean.UserOAuthData;
import com.velrono.android.basicarc.model.bean.mixed.MixedRecommendData;
import com.velrono.android.basicarc.network.api.IVelronoApi;
import com.velrono.android.basicarc.network.http.FLException;
import com.velrono.android.basicarc.network.http.VelronoHttpEngine;
import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.http.NetworkUtils;
import com.velrono.android.basicarc.network.http.ResponseWrapper;
import com.velrono.android.basicarc.network.requestParam.AbstractCommonServerParams;
import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;
import com.velrono.android.basicarc.network.requestParam.CommonRequestServerParams;
import com.velrono.android.basicarc.network.requestParam.NewOrderNotifyParam;
import com.velrono.android.basicarc.network.requestParam.ReportPopupParam;
import com.velrono.android.basicarc.network.requestParam.RequestNextPopupParam;
import com.velrono.android.basicarc.toutiao.bean.TTAccessTokenBean;
import com.velrono.android.basicarc.toutiao.bean.TTFeedListBean;
import com.velrono.android.basicarc.util.DES;
import com.velrono.android.basicarc.util.Utils;
import com.velrono.android.basicarc.util.gson.GsonUtils;
import com.velrono.android.module.abtest.manager.AbTestManager;
import com.velrono.android.module.ad.model.bean.RedEnvelopeParam;
import com.velrono.android.module.ad.model.bean.RedEnvelopeResultBean;
import com.velrono.android.module.auth.bean.AuthTaokeParam;
import com.velrono.android.module.auth.bean.AuthTaokeUploadResultBean;
import com.velrono.android.module.jsbridge.debug.RequestJSParam;
import com.velrono.android.module.login.c.b.d;
import com.velrono.android.module.main.brick.bean.BrickLayoutBean;
import com.velrono.android.module.main.brick.model.params.MainLayoutParams;
import com.velrono.android.module.miitmdid.UploadIdParam;
import com.velrono.android.module.news.detail.model.bean.NewsReadBean;
import com.velrono.android.module.news.detail.model.bean.ValidationBean;
import com.velrono.android.module.news.detail.model.params.NewsReadParam;
import com.velrono.android.module.news.detail.model.params.ValidationParam;
import com.velrono.android.module.news.main.model.bean.NewsMainHeaderResponseBean;
import com.velrono.android.module.news.main.net.NewsMainHeaderParam;
import com.velrono.android.module.resource.manager.BrickLayoutLmeManager;
import com.velrono.android.module.toutiaoad.bean.AdRewardResultBean;
import com.velrono.android.module.toutiaoad.bean.TTAdRewardParam;
import com.velrono.android.module.videofeed.main.datafetcher.bean.VideoTTFeedResultBean;
import com.velrono.android.module.videofeed.main.model.bean.VideoFeedLayoutResponseBean;
import com.velrono.android.module.videofeed.main.model.bean.VideoFeedReportResponseBean;
import com.velrono.android.module.videofeed.main.model.bean.VideoFeedRewards;
import com.velrono.protobuf.sf.vo.MsfRecomDataBFVOResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class VelronoApi implements IVelronoApi {

    private static class SingletonHolder {
        private final static VelronoApi instance = new VelronoApi(VelronoApplication.instance);
    }

    protected VelronoHttpEngine apacheEngine;
    /* 用于上传图片等的服务器 */
    private VelronoHttpEngine urlConnectionEngine;

    private VelronoHttpEngine httpsUrlConnectionEngine;

    private BrickLayoutLmeManager mBrickLayoutLmeManager;

    public <T> T getDataWithPost(AbstractRequestParams params, Class<T> classOfT, String cacheKey, boolean isABTest)
            throws HttpException {
        String json = null;
        T ret = null;
        Gson gson;

        if (params == null)
            return null;

        if (TextUtils.isEmpty(params.getApi()))
            return null;

        json = httpPostWHttps(params.getApi(), params.getNetRequestGetBundle(), params.getPostRequestBody(), false);

        CommonResponseStruct2 s1 = new CommonResponseStruct2(json);

        if (s1.isSuccessful()) {
            if (isABTest) {
                AbTestManager.getsInstance().updateABTest(params.getApi(), params.getNetRequestGetBundle().get("ab"));
            }
            json = s1.getData();

            if (TextUtils.isEmpty(json))
                return null;

            if (!TextUtils.isEmpty(cacheKey)) {
                Utils.saveCacheData(cacheKey, json);
            }

            gson = new Gson();

            ret = gson.fromJson(json, classOfT);
        }
        return ret;
    }

    public <T> T getDataWithPost(AbstractRequestParams params, Class<T> classOfT) throws HttpException {
        return getDataWithPost(params, classOfT,null,false);
    }


    @Override
    public BrickLayoutBean getBrickMainLayout(AbstractRequestParams params)
            throws HttpException {
        String json = null;
        BrickLayoutBean ret = null;

        Map<String, String> mainParams = params.getNetRequestGetBundle();

        // 请求头带上上次使用的AB对应的资源信息
        Map<String, String> addHeaders = mBrickLayoutLmeManager.buildResourcesRequestHeader(MainLayoutParams.lastAbtest);
        MainLayoutParams.lastAbtest = mainParams.get("ab");

        ResponseWrapper wrapper = apacheEngine.httpGet(params.getApi(), mainParams, true, addHeaders);
        json = mBrickLayoutLmeManager.getResponseContent(wrapper, MainLayoutParams.lastAbtest);

        try {
            CommonResponseStruct2 s1 = new CommonResponseStruct2(json);

            ret = GsonUtils.fromJson(s1.getData(), BrickLayoutBean.class);

            if (ret != null) {
                Utils.saveCacheData("brick_main_layout_cache", s1.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
        }
        return ret;
    }

    public String getDebugJs(RequestJSParam input) throws HttpException {
        if (input == null)
            return null;

        String result = apacheEngine.httpGet(input.getApi(), input.getNetRequestGetBundle());

        CommonResponseStruct2 struct = new CommonResponseStruct2(result);
        if (struct.isSuccessful()) {

            String resultStr = struct.getData();
            if (TextUtils.isEmpty(resultStr))
                return null;

            try {
                JSONObject ob = new JSONObject(resultStr);
                return ob.optString("content");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public MixedRecommendData getBrickMainNextPageProducts(AbstractRequestParams params) throws HttpException {
        if (params == null)
            return null;

        Map<String, String> header = new HashMap<>(2);
        header.put("Accept-Pb", "1");
        ResponseWrapper wrapper = apacheEngine.httpGet(params.getApi(), params.getNetRequestGetBundle(), false, header);

        if (wrapper == null)
            return null;

        //数据格式兼容
        if(wrapper.isProtoBufferType()){
            // proto buffer
            try {
                MsfRecomDataBFVOResponse voResponse = MsfRecomDataBFVOResponse.parseFrom(wrapper.getContentBytes());
                if("1".equals(voResponse.getStatus())){
                    MixedRecommendData mixedRecommendData = new MixedRecommendData();
                    mixedRecommendData.setPbProxy(voResponse.getData());
                    return mixedRecommendData;
                }
            } catch (Exception e) {
                return null;
            }
        } else {
            // json
            CommonResponseStruct2 s1 = new CommonResponseStruct2(wrapper.getContent());
            if (s1.isSuccessful()) {
                String json = s1.getData();
                if (TextUtils.isEmpty(json))
                    return null;

                return GsonUtils.fromJson(json, MixedRecommendData.class);
            }
        }
        return null;
    }

    @Override
    public BiometryAuthResponseBean biometryAuth(BiometryAuthParam params) throws HttpException {
        if(params == null)
            return null;
        String result = apacheEngine.httpPost(params.getApi(), params.getNetRequestGetBundle(), params.getNetRequestPostBundle());
        CommonResponseStruct2 struct = new CommonResponseStruct2(result);
        if (struct.isSuccessful()) {
            String json = struct.getData();

            if (TextUtils.isEmpty(json))
                return null;

            return GsonUtils.fromJson(json, BiometryAuthResponseBean.class);
        } else {
            NetworkUtils.dealApiException(struct.getStatus(), struct.getInfo());
        }
        return null;
    }

    public ResponseWrapper getResponseWrapper(AbstractRequestParams params, Map<String, String> addHeaders) throws HttpException {
        if (params == null) {
            return null;
        }
        if (TextUtils.isEmpty(params.getApi()))
            return null;
        return apacheEngine.httpGet(params.getApi(), params.getNetRequestGetBundle(), true, addHeaders);
    }

    public ResponseWrapper postResponseWrapper(AbstractRequestParams params, Map<String, String> addHeaders) throws HttpException {
        if (params == null) {
            return null;
        }
        if (TextUtils.isEmpty(params.getApi())) {
            return null;
        }
        return apacheEngine.httpPost(params.getApi(), params.getNetRequestGetBundle(), params.getNetRequestPostBundle(), addHeaders);
    }

    public AuthTaokeUploadResultBean postAuthTaoke(AuthTaokeParam input) throws HttpException {
        if (input == null)
            return null;

        Map<String, String> url = input.getNetRequestGetBundle();
        Bundle post = input.getNetRequestPostBundle();
        String result = apacheEngine.httpPost(input.getApi(), url, post);

        CommonResponseStruct2 struct = new CommonResponseStruct2(result);
        if (struct.isSuccessful()) {
            String json = struct.getData();
            if (TextUtils.isEmpty(json))
                return null;

            return GsonUtils.fromJson(json,AuthTaokeUploadResultBean.class);
        }
        return null;
    }

    public AdRewardResultBean postTTAdReward(TTAdRewardParam input) throws HttpException {
        if (input == null)
            return null;

        Map<String, String> url = input.getNetRequestGetBundle();
        Bundle post = input.getNetRequestPostBundle();
        String result = apacheEngine.httpPost(input.getApi(), url, post);

        CommonResponseStruct2 struct = new CommonResponseStruct2(result);
        if (struct.isSuccessful()) {
            String json = struct.getData();
            if (TextUtils.isEmpty(json))
                return null;

            return GsonUtils.fromJson(json, AdRewardResultBean.class);
        }
        return null;
    }

    public BaseResponseBean<RedEnvelopeResultBean> getGrabRedEnvelope(@NonNull RedEnvelopeParam input) throws HttpException {
        String result = apacheEngine.httpGet(input.getApi(), input.getNetRequestGetBundleWithSign());

        CommonResponseStruct2 struct = new CommonResponseStruct2(result);
        BaseResponseBean<RedEnvelopeResultBean> responseBean = null;
        if (struct.isSuccessful()) {
            String json = struct.getData();
            if (TextUtils.isEmpty(json))
                return null;

            Type type = new TypeToken<BaseResponseBean<RedEnvelopeResultBean>>(){}.getType();
            responseBean = GsonUtils.fromJson(json, type);
        } else {
            NetworkUtils.dealApiException(struct);
        }
        return responseBean;
    }

    public NewOrderNotifyResponse getNewOrderNotify(NewOrderNotifyParam input, boolean needParse) throws HttpException {
        if (input == null){
            return null;
        }
        String result = apacheEngine.httpGet(input.getApi(), input.getNetRequestGetBundle());
        CommonResponseStruct2 struct = new CommonResponseStruct2(result);
        if(struct.isSuccessful()){
            String json = struct.getData();
            if(TextUtils.isEmpty(json)){
                return null;
            }
            NewOrderNotifyResponse response = null;
            if(needParse){
                response = GsonUtils.fromJson(json, NewOrderNotifyResponse.class);
            } else {
                response = new NewOrderNotifyResponse();
            }
            if(response != null){
                response.setRawData(json);
            }
            return response;
        }
        return null;
    }

    public TTAccessTokenBean getTTAccessToken(AbstractCommonServerParams input,HashMap<String, String> addHeaders) throws HttpException {
        if (input == null)
            return null;

        String result = apacheEngine.httpPost(input.getApi(),null, input.getNetRequestPostBundle());

        if(!TextUtils.isEmpty(result)){
            return GsonUtils.fromJson(result, TTAccessTokenBean.class);
        }

        return null;
    }

    public TTFeedListBean getTTFeed(AbstractCommonServerParams input, HashMap<String, String> addHeaders) throws HttpException {
        if (input == null)
            return null;

        ResponseWrapper wrapper = apacheEngine.httpGet(input.getApi(), input.getNetRequestGetBundle(), true, addHeaders, false);

        if(wrapper == null || wrapper.getContentBytes() == null){
            return null;
        }

        String result = new String(wrapper.getContentBytes());

        return GsonUtils.fromJson(result, TTFeedListBean.class);
    }

    public VideoTTFeedResultBean getTTFeedVideo(AbstractCommonServerParams input, HashMap<String, String> addHeaders) throws HttpException {
        if (input == null) {
            return null;
        }

        ResponseWrapper wrapper = apacheEngine.httpGet(input.getApi(), input.getNetRequestGetBundle(), true, addHeaders, false);

        if(wrapper == null || wrapper.getContentBytes() == null){
            return null;
        }

        String result = new String(wrapper.getContentBytes());

        return GsonUtils.fromJson(new String(wrapper.getContentBytes()), VideoTTFeedResultBean.class);
    }


    public ValidationBean validateNews(ValidationParam input) throws HttpException {
        if (input == null)
            return null;

        Map<String, String> url = input.getNetRequestGetBundle();
        Bundle post = input.getNetRequestPostBundle();
        String result = apacheEngine.httpPost(input.getApi(), url, post);

        CommonResponseStruct2 struct = new CommonResponseStruct2(result);
        if (struct.isSuccessful()) {
            String json = struct.getData();
            if (TextUtils.isEmpty(json))
                return null;

            return GsonUtils.fromJson(json, ValidationBean.class);
        }
        return null;
    }

    public NewsReadBean submitNewsRead(NewsReadParam input) throws HttpException {
        if (input == null)
            return null;

        Map<String, String> url = input.getNetRequestGetBundle();
        Bundle post = input.getNetRequestPostBundle();
        String result = apacheEngine.httpPost(input.getApi(), url, post);

        CommonResponseStruct2 struct = new CommonResponseStruct2(result);
        if (struct.isSuccessful()) {
            String json = struct.getData();
            if (TextUtils.isEmpty(json))
                return null;

            return GsonUtils.fromJson(json, NewsReadBean.class);
        }
        return null;
    }

    public NewsMainHeaderResponseBean getNewsMainHeader(NewsMainHeaderParam input) throws HttpException {
        if(input == null) {
            return null;
        }

        String result = apacheEngine.httpGet(input.getApi(), input.getNetRequestGetBundle());
        CommonResponseStruct2 struct = new CommonResponseStruct2(result);
        if(struct.isSuccessful()) {
            String json = struct.getData();
            if(TextUtils.isEmpty(json)){
                return null;
            }
            return GsonUtils.fromJson(json, NewsMainHeaderResponseBean.class);
        }

        return null;
    }

    public VideoFeedReportResponseBean getVideoFeedReport(AbstractCommonServerParams input) throws HttpException {
        if (input == null)
            return null;

        String result = apacheEngine.httpPost(input.getApi(), input.getNetRequestGetBundle(), input.getNetRequestPostBundle());

        CommonResponseStruct2 struct = new CommonResponseStruct2(result);
        if(struct.isSuccessful()) {
            String json = struct.getData();
            if(TextUtils.isEmpty(json)){
                return null;
            }

            VideoFeedReportResponseBean bean = GsonUtils.fromJson(json, VideoFeedReportResponseBean.class);
            if(bean != null) {
                String rewardsContent = DES.decodeValue("YOUR_DES_KEY", bean.getEncodedContent());
                if(!TextUtils.isEmpty(rewardsContent)) {
                    VideoFeedRewards rewards = GsonUtils.fromJson(rewardsContent, VideoFeedRewards.class);
                    bean.setRewards(rewards);
                }
            }
            return bean;
        }
        return null;
    }


    public UserOAuthData quickLogin(d request) throws HttpException {
        UserOAuthData data = null;
        int errCode = -1;
        String result = apacheEngine.httpPost(request.getApi(), request.getNetRequestGetBundle(), request.getNetRequestPostBundle());
        CommonResponseStruct2 struct = new CommonResponseStruct2(result);
        if (struct.isSuccessful()) {
            String json = struct.getData();
            if(TextUtils.isEmpty(json)){
                return null;
            }
            try {
                JSONObject ob = new JSONObject(json);
                data = new UserOAuthData(ob);
                return data;
            } catch (JSONException e) {
                throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
            }
        } else {
            try {
                errCode = Integer.parseInt(struct.getStatus());
            } catch (NumberFormatException e) {
            }
            throw new FLException(struct.getInfo(), errCode);
        }
    }

    public VideoFeedLayoutResponseBean getVideoFeedLayout(CommonRequestServerParams input) throws HttpException {
        if (input == null)
            return null;

        String result = apacheEngine.httpGet(input.getApi(), input.getNetRequestGetBundle());

        CommonResponseStruct2 struct = new CommonResponseStruct2(result);
        if(struct.isSuccessful()) {
            String json = struct.getData();
            if(TextUtils.isEmpty(json)){
                return null;
            }

            VideoFeedLayoutResponseBean bean = GsonUtils.fromJson(json, VideoFeedLayoutResponseBean.class);
            if(bean != null) {
                String rewardsContent = DES.decodeValue("YOUR_DES_KEY", bean.getEncodedContent());
                if(!TextUtils.isEmpty(rewardsContent)) {
                    VideoFeedRewards rewards = GsonUtils.fromJson(rewardsContent, VideoFeedRewards.class);
                    bean.setRewards(rewards);
                }
            }
            return bean;
        }
        return null;
    }

    @Override
    public String uploadMedias(@NonNull AbstractCommonServerParams request, int timeout) throws HttpException {
        String json = "";
        String url = request.getApi();
        VelronoHttpEngine engine = "https".equals(new VelronoUrl(url).getProtocol()) ? httpsUrlConnectionEngine : urlConnectionEngine;
        json = engine.httpPost(url, request.getNetRequestGetBundle(), request.getPostRequestBody(), timeout, false);
        CommonResponseStruct2 struct = new CommonResponseStruct2(json);
        if (struct.isSuccessful()) {
            return struct.getData();
        } else {
            int errorCode = -1;
            try {
                errorCode = Integer.parseInt(struct.getStatus());
            } catch (Exception e) {
            }
            throw new HttpException(struct.getInfo(), errorCode);
        }
    }

    public String uploadSyncInfo(UploadIdParam input) throws HttpException {
        Map<String, String> url = input.getNetRequestGetBundle();
        Bundle post =  input.getNetRequestPostBundle();
        String result = apacheEngine.httpPost(input.getApi(), url, post);

        CommonResponseStruct2 struct = new CommonResponseStruct2(result);
        if (struct.isSuccessful()) {
            return  struct.getData();
        }else{
            NetworkUtils.dealApiException(struct);
        }
        return null;
    }

    @Override
    public SettingsBean getSettings(Context context) throws HttpException {
        CommonRequestServerParams param = new CommonRequestServerParams(context);
        String json = apacheEngine.httpGet("https://settings-host.example/gw/public/settings.htm",
                param.getNetRequestGetBundle());

        CommonResponseStruct2 s2 = new CommonResponseStruct2(json);
        if (s2.isSuccessful()) {
            json = s2.getData();

            if (TextUtils.isEmpty(json))
                return null;
            return GsonUtils.fromJson(json, SettingsBean.class);
        }
        return null;
    }

    @Override
    public boolean reportPopup(ReportPopupParam input) throws HttpException {
        String url = input.getApi();
        String result = apacheEngine.httpPost(url, input.getNetRequestGetBundle(), input.getNetRequestPostBundle());

        CommonResponseStruct2 struct = new CommonResponseStruct2(result);
        if(struct.isSuccessful()){
            return true;
        }

        return false;
    }

    @Override
    public RequestNextPopupResponseBean requestNextPopup(RequestNextPopupParam input) throws HttpException {
        String json = "";
        String url = input.getApi();
        json = apacheEngine.httpPost(url, input.getNetRequestGetBundle(), input.getNetRequestPostBundle());
        CommonResponseStruct2 struct = new CommonResponseStruct2(json);
        if (struct.isSuccessful()) {
            json = struct.getData();
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            RequestNextPopupResponseBean response = GsonUtils.fromJson(json, RequestNextPopupResponseBean.class);
            return response;
        }
        return null;
    }
}
