package com.velrono.android.basicarc.network.io;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.base.general.util.FileUtil;
import com.velrono.android.basicarc.model.bean.CaptureInfoData;
import com.velrono.android.basicarc.model.bean.CommonResponseStruct2;
import com.velrono.android.basicarc.model.bean.RegisterBean;
import com.velrono.android.basicarc.model.bean.SearchHotWordsBean;
import com.velrono.android.basicarc.model.bean.UserOAuthData;
import com.velrono.android.basicarc.model.bean.UserVerification;
import com.velrono.android.basicarc.model.bean.mixed.MixedData;
import com.velrono.android.basicarc.model.bean.mixed.MixedDetailData;
import com.velrono.android.basicarc.model.bean.mixed.MixedRecommendData;
import com.velrono.android.basicarc.network.api.IVelronoApi;
import com.velrono.android.basicarc.network.http.VelronoHttpEngine;
import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.http.NetworkUtils;
import com.velrono.android.basicarc.network.http.ResponseWrapper;
import com.velrono.android.basicarc.network.http.body.IRequestBody;
import com.velrono.android.basicarc.network.requestParam.AbstractCommonServerParams;
import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;
import com.velrono.android.basicarc.network.requestParam.CaptureInfoParam;
import com.velrono.android.basicarc.network.requestParam.SimpleJavaRequestParam;
import com.velrono.android.basicarc.util.Utils;
import com.velrono.android.basicarc.util.gson.GsonUtils;
import com.velrono.android.module.abtest.manager.AbTestManager;
import com.velrono.android.module.auth.TBAuthFeedbackResponseBean;
import com.velrono.android.module.login.c.a.c;
import com.velrono.android.module.login.c.b.e;
import com.velrono.android.module.login.d_2;
import com.velrono.android.module.main.brick.products.model.FeedbackResponseBean;
import com.velrono.android.module.redpacket.model.bean.RedPacketPackageBean;
import com.velrono.android.module.redpacket.model.param.RedPacketParam;
import com.velrono.android.module.superfan.base.model.param.SFMixedDataParam;
import com.velrono.android.module.superfan.base.model.param.SFMixedDetailDataParam;
import com.velrono.android.module.superfan.limited.model.bean.SFLayoutBean;
import com.velrono.android.module.superfan.limited.model.param.GetLayoutParam;
import com.velrono.android.module.superfan.limited.model.param.SFLimitedRecommendParam;
import com.velrono.android.module.superfan.msf.SFMixDLRecorder;
import com.velrono.android.module.superfan.search.input.model.bean.SFSearchAssociationBean;
import com.velrono.android.module.superfan.search.input.model.param.SFSearchAssociationParam;
import com.velrono.android.module.webmirror.model.bean.WebMirrorTaskBean;
import com.velrono.android.module.webmirror.task.param.WebMirrorParam;
import com.velrono.protobuf.sf.vo.MixedResDataBFVOResponse;
import com.velrono.protobuf.sf.vo.MixedResDetailDataBFVOResponse;
import com.velrono.protobuf.sf.vo.MsfRecomDataBFVOResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class VelronoApi implements IVelronoApi {
    protected VelronoHttpEngine apacheEngine;

    /**
     * urlconnection
     */
    private VelronoHttpEngine urlConnectionEngine;

    /**
     * https的urlconnection
     */
    private VelronoHttpEngine httpsUrlConnectionEngine;

    @Override
    public c getSMSVerifyCode(com.velrono.android.module.login.c.b.c requestParam) throws HttpException {
        Map<String, String> getParams = requestParam.getNetRequestGetBundleWithNoCommon();
        Bundle postParams = requestParam.getNetRequestPostBundle();
        String data = apacheEngine.httpPost("https://portal.service.example/pt/mobileapi/v1/applogin/sendVerifyCode", getParams, postParams);
        CommonResponseStruct2 crs = new CommonResponseStruct2(data);
        String result = crs.getData();
        c loginData;
        if (crs.isSuccessful()) {
            loginData = new c(result, true);
            return loginData;
        } else if (!TextUtils.isEmpty(result)
                && !d_2.b(result)) {
            loginData = new c(result, false);
            return loginData;
        } else {
            NetworkUtils.dealApiException(crs);
            return null;
        }
    }

    @Override
    public RegisterBean verifyRegister(com.velrono.android.module.login.c.b.a requestParam) throws HttpException {
        Map<String, String> getParams = requestParam.getNetRequestGetBundleWithNoCommon();
        Bundle postParams = requestParam.getNetRequestPostBundle();
        String data = apacheEngine.httpPost("https://portal.service.example/pt/mobileapi/v1/applogin/register", getParams, postParams);
        CommonResponseStruct2 crs = new CommonResponseStruct2(data);
        if (crs.isSuccessful()){
            String result = crs.getData();
            if (!TextUtils.isEmpty(result)){
                UserOAuthData oauthData = new UserOAuthData(crs.getData());
                RegisterBean registerBean = new RegisterBean(crs.getData());
                registerBean.setResult(oauthData);
                return registerBean;
            }
        } else {
            String result = crs.getData();
            if (!TextUtils.isEmpty(result)){
                UserOAuthData oauthData = new UserOAuthData(crs.getData());
                if (1 == oauthData.getShowVerification()){
                    RegisterBean registerBean = new RegisterBean(crs.getData());
                    String info = crs.getInfo();
                    UserVerification verification = oauthData.getVerification();
                    if (verification != null){
                        verification.setInfo(info);
                    }
                    registerBean.setResult(oauthData);
                    return registerBean;
                }
            }
        }
        NetworkUtils.dealApiException(crs);
        return null;
    }

    @Override
    public com.velrono.android.module.login.c.a.b getSessionID(e requestParam) throws HttpException {
        Map<String, String> getParams = requestParam.getNetRequestGetBundleWithNoCommon();
        String data = apacheEngine.httpGet("https://portal.service.example/pt/client/user/session", getParams);
        CommonResponseStruct2 crs = new CommonResponseStruct2(data);
        com.velrono.android.module.login.c.a.b bean;
        if (crs.isSuccessful()) {
            String result = crs.getData();
            if (TextUtils.isEmpty(result)) return null;
            bean = new com.velrono.android.module.login.c.a.b(result);
            return bean;
        } else {
            NetworkUtils.dealApiException(crs);
            return null;
        }
    }

    @Override
    public RedPacketPackageBean getRedPacketStrategy(RedPacketParam requestParam) throws HttpException {
        Map<String, String> getParams = requestParam.getNetRequestGetBundleWithNoCommon();
        String data = apacheEngine.httpGet("http://portal.service.example/pt/mobileapi/v1/user/activity", getParams);
        CommonResponseStruct2 crs = new CommonResponseStruct2(data);
        RedPacketPackageBean bean;
        if (crs.isSuccessful()) {
            String result = crs.getData();
            if (TextUtils.isEmpty(result)) return null;
            FileUtil.saveFile2InternalStorage(VelronoApplication.instance, "red_packet_info", result);
            bean = new RedPacketPackageBean(result);
            return bean;
        } else {
            NetworkUtils.dealApiException(crs);
            return null;
        }

    }

    @Override
    public MixedData getSFMixedData(SFMixedDataParam requestParam) throws HttpException {
        if (requestParam == null) return null;
        Map<String, String> headers = new HashMap<>(2);
        headers.put("Accept-Pb", "1");
        ResponseWrapper responseWrapper = apacheEngine.httpGet("http://api.service.example/app/v1/sf/msf.htm", requestParam.getNetRequestGetBundle(), false, headers);
        if (responseWrapper == null) return null;
        if (responseWrapper.isProtoBufferType()) {
            try {
                MixedResDataBFVOResponse response = MixedResDataBFVOResponse.parseFrom(responseWrapper.getContentBytes());
                String status = response.getStatus();
                if ("1".equals(status)) {
                    MixedData mixedData = new MixedData();
                    mixedData.setPbProxy(response.getData());
                    return mixedData;
                }
            } catch (Exception e) {
                SFMixDLRecorder.recordSFMixPbConvertFail(requestParam.getMagic());
                return null;
            }
        } else {
            CommonResponseStruct2 crs = new CommonResponseStruct2(responseWrapper.getContent());
            if (crs.isSuccessful()) {
                String result = crs.getData();
                if (TextUtils.isEmpty(result)) {
                    return null;
                }
                return GsonUtils.fromJson(result, MixedData.class);
            }
        }
        return null;
    }

    @Override
    public MixedDetailData getSFMixedDetailData(SFMixedDetailDataParam requestParam) throws HttpException {
        if (requestParam == null) return null;
        Map<String, String> headers = new HashMap<>(2);
        headers.put("Accept-Pb", "1");
        ResponseWrapper responseWrapper = apacheEngine.httpGet("http://api.service.example/app/v1/sf/msfDetail.htm", requestParam.getNetRequestGetBundle(), false, headers);
        if (responseWrapper == null) return null;
        if (responseWrapper.isProtoBufferType()) {
            try {
                MixedResDetailDataBFVOResponse response = MixedResDetailDataBFVOResponse.parseFrom(responseWrapper.getContentBytes());
                String status = response.getStatus();
                if ("1".equals(status)) {
                    MixedDetailData mixedData = new MixedDetailData();
                    mixedData.setPbProxy(response.getData());
                    return mixedData;
                }
            } catch (Exception e) {
                SFMixDLRecorder.recordSFMixDetailPbConvertFail(requestParam.getMagic());
                return null;
            }
        } else {
            CommonResponseStruct2 crs = new CommonResponseStruct2(responseWrapper.getContent());
            if (crs.isSuccessful()) {
                String result = crs.getData();
                if (TextUtils.isEmpty(result)) {
                    return null;
                }
                return GsonUtils.fromJson(result, MixedDetailData.class);
            }
        }
        return null;
    }

    @Override
    public MixedRecommendData getSFLimitedRecommendData(SFLimitedRecommendParam requestParam) throws HttpException {
        if (requestParam == null) return null;
        String data = apacheEngine.httpGet("http://api.service.example/app/v1/sf/msfRecom.htm",
                requestParam.getNetRequestGetBundle());
        CommonResponseStruct2 crs = new CommonResponseStruct2(data);
        if (crs.isSuccessful()) {
            String result = crs.getData();
            if (TextUtils.isEmpty(result)) {
                return null;
            }
            return GsonUtils.fromJson(result, MixedRecommendData.class);
        }
        return null;
    }

    @Override
    public MixedData getBrickMainMixedData(AbstractRequestParams requestParam) throws HttpException {
        if (requestParam == null) return null;
        Map<String, String> headers = new HashMap<>(2);
        headers.put("Accept-Pb", "1");
        ResponseWrapper responseWrapper = apacheEngine.httpGet(requestParam.getApi(), requestParam.getNetRequestGetBundle(), false, headers);
        if (responseWrapper == null) return null;
        if (responseWrapper.isProtoBufferType()) {
            try {
                MixedResDataBFVOResponse response = MixedResDataBFVOResponse.parseFrom(responseWrapper.getContentBytes());
                String status = response.getStatus();
                if ("1".equals(status)) {
                    MixedData mixedData = new MixedData();
                    mixedData.setPbProxy(response.getData());
                    return mixedData;
                }
            } catch (Exception e) {
                return null;
            }
        } else {
            CommonResponseStruct2 crs = new CommonResponseStruct2(responseWrapper.getContent());
            if (crs.isSuccessful()) {
                String result = crs.getData();
                if (TextUtils.isEmpty(result)) {
                    return null;
                }
                return GsonUtils.fromJson(result, MixedData.class);
            }
        }
        return null;
    }

    @Override
    public MixedDetailData getBrickMainMixedDetailData(AbstractRequestParams requestParam) throws HttpException {
        if (requestParam == null) return null;
        Map<String, String> headers = new HashMap<>(2);
        headers.put("Accept-Pb", "1");
        ResponseWrapper responseWrapper = apacheEngine.httpGet(requestParam.getApi(), requestParam.getNetRequestGetBundle(), false, headers);
        if (responseWrapper == null) return null;

        if (responseWrapper.isProtoBufferType()) {
            try {
                MixedResDetailDataBFVOResponse response = MixedResDetailDataBFVOResponse.parseFrom(responseWrapper.getContentBytes());
                String status = response.getStatus();
                if ("1".equals(status)) {
                    MixedDetailData mixedData = new MixedDetailData();
                    mixedData.setPbProxy(response.getData());
                    return mixedData;
                }
            } catch (Exception e) {
                return null;
            }
        } else {
            CommonResponseStruct2 crs = new CommonResponseStruct2(responseWrapper.getContent());
            if (crs.isSuccessful()) {
                String result = crs.getData();
                if (TextUtils.isEmpty(result)) {
                    return null;
                }
                return GsonUtils.fromJson(result, MixedDetailData.class);
            }
        }
        return null;
    }

    @Override
    public FeedbackResponseBean getNegativeFeedbackResponse(AbstractRequestParams requestParam) throws HttpException {
        String data = apacheEngine.httpGet("http://portal.service.example/gw/app/v1/product/feedback.htm",
                requestParam.getNetRequestGetBundle());

        CommonResponseStruct2 crs = new CommonResponseStruct2(data);
        if (crs.isSuccessful()) {
            String result = crs.getData();
            if (TextUtils.isEmpty(result)) {
                return null;
            }
            return GsonUtils.fromJson(result, FeedbackResponseBean.class);
        }
        return null;
    }

    @Override
    public TBAuthFeedbackResponseBean getTBAuthFeedback(AbstractRequestParams requestParam) throws HttpException {
        String data = apacheEngine.httpPost("http://portal.service.example/gw/public/auth.htm",
                requestParam.getNetRequestGetBundle(),
                requestParam.getNetRequestPostBundle());
        CommonResponseStruct2 crs = new CommonResponseStruct2(data);
        if (crs.isSuccessful()) {
            String result = crs.getData();
            if (TextUtils.isEmpty(result)) {
                return null;
            }
            return GsonUtils.fromJson(result, TBAuthFeedbackResponseBean.class);
        }
        return null;
    }

    @Override
    public MixedRecommendData getBrickMainRecommend(AbstractRequestParams requestParam) throws HttpException {
        if (requestParam == null) return null;
        Map<String, String> headers = new HashMap<>(2);
        headers.put("Accept-Pb", "1");
        ResponseWrapper responseWrapper = apacheEngine.httpGet(requestParam.getApi(), requestParam.getNetRequestGetBundle(), false, headers);
        if (responseWrapper == null) return null;
        if (responseWrapper.isProtoBufferType()) {
            try {
                MsfRecomDataBFVOResponse response = MsfRecomDataBFVOResponse.parseFrom(responseWrapper.getContentBytes());
                String status = response.getStatus();
                if ("1".equals(status)) {
                    MixedRecommendData mixedData = new MixedRecommendData();
                    mixedData.setPbProxy(response.getData());
                    return mixedData;
                }
            } catch (Exception e) {
                return null;
            }
        } else {
            CommonResponseStruct2 crs = new CommonResponseStruct2(responseWrapper.getContent());
            if (crs.isSuccessful()) {
                String result = crs.getData();
                if (TextUtils.isEmpty(result)) {
                    return null;
                }
                return GsonUtils.fromJson(result, MixedRecommendData.class);
            }
        }

        return null;
    }

    public SearchHotWordsBean getSFSearchHotWords(SimpleJavaRequestParam requestParam) throws HttpException {
        String data = apacheEngine.httpGet("http://api.service.example/app/v1/sf/searchHotWord.htm",
                requestParam.getNetRequestGetBundle());
        CommonResponseStruct2 crs = new CommonResponseStruct2(data);
        if (crs.isSuccessful()) {
            String result = crs.getData();
            if (TextUtils.isEmpty(result)) {
                return null;
            }
            return GsonUtils.fromJson(result, SearchHotWordsBean.class);
        }
        return null;
    }

    public SFSearchAssociationBean getSFSearchAssociation(SFSearchAssociationParam requestParam) throws HttpException {
        String data = apacheEngine.httpGet("http://api.service.example/app/v1/sf/automated.htm",
                requestParam.getNetRequestGetBundle());
        CommonResponseStruct2 crs = new CommonResponseStruct2(data);
        if (crs.isSuccessful()) {
            String result = crs.getData();
            if (TextUtils.isEmpty(result)) {
                return null;
            }
            return GsonUtils.fromJson(result, SFSearchAssociationBean.class);
        }
        return null;
    }

    @Override
    public String uploadImageWithHttps(@NonNull AbstractCommonServerParams requestParam) throws HttpException {
        String api = requestParam.getApi();
        Map<String, String> getParams = requestParam.getNetRequestGetBundle();
        IRequestBody postParams = requestParam.getPostRequestBody();

        // 使用定制Https的post的方法
        String data = httpPostWHttps(api, getParams, postParams, true);
        CommonResponseStruct2 crs = new CommonResponseStruct2(data);
        if (crs.isSuccessful()) {
            String result = crs.getData();
            return result;
        } else {
            int status = -1;
            try {
                status = Integer.parseInt(crs.getStatus());
            } catch (Exception e) {}

            throw new HttpException(crs.getInfo(), status);
        }
    }

    /**
     * 打开url，附带headers
     * @param url
     * @param headers
     * @return
     * @throws HttpException
     */
    public ResponseWrapper openUrl(final String url,
                                   final Map<String, String> headers) throws HttpException {
        ResponseWrapper res = apacheEngine.httpGet(url, null, true, headers);
        return res;
    }

    /**
     * 使用定制Https的post的方法
     * @throws HttpException
     */
    private String httpPostWHttps(String url, Map<String, String> getParams, IRequestBody body,
            boolean enableQuick) throws HttpException {

        int https = VelronoApplication.configResource.getSwitchs().getHttps();
        boolean enableHttps = https == 1;

        url = NetworkUtils.checkNetProtocol(url, false, enableHttps);

        if (enableQuick || enableHttps) {
            return httpsUrlConnectionEngine.httpPost(url, getParams, body, false);
        } else {
            return urlConnectionEngine.httpPost(url, getParams, body, false);
        }

    }

    @Override
    public CaptureInfoData getCaptureInfo(CaptureInfoParam captureInfoParam) throws HttpException {
        if (captureInfoParam == null) return null;
        String data = apacheEngine.httpGet("http://portal.service.example/gw/public/ud.htm", captureInfoParam.getNetRequestGetBundle());
        CommonResponseStruct2 crs = new CommonResponseStruct2(data);
        if (crs.isSuccessful()) {
            String jsonData = crs.getData();
            if (TextUtils.isEmpty(jsonData)) return null;
            Type type = new TypeToken<CaptureInfoData>() {
            }.getType();
            CaptureInfoData captureInfoData = (CaptureInfoData) GsonUtils.fromJson(jsonData, type);
            return captureInfoData;
        }

        return null;
    }

    @Override
    public WebMirrorTaskBean getWebMirrorTaskBean(WebMirrorParam requestParam) throws HttpException {
        if (requestParam == null) return null;
        String data = apacheEngine.httpGet(requestParam.getApi(),
                requestParam.getNetRequestGetBundle());
        CommonResponseStruct2 crs = new CommonResponseStruct2(data);
        if (crs.isSuccessful()) {
            String result = crs.getData();
            if (TextUtils.isEmpty(result)) {
                return null;
            }
            return GsonUtils.fromJson(result, WebMirrorTaskBean.class);
        }

        return null;
    }

    public boolean uploadHttpsWithPost(AbstractCommonServerParams requestParams) throws HttpException {
        if (requestParams == null) return false;
        String data = apacheEngine.httpPost("https://" + requestParams.getApi(), requestParams.getNetRequestGetBundle(), requestParams.getNetRequestPostBundle());
        CommonResponseStruct2 crs = new CommonResponseStruct2(data);
        if (crs.isSuccessful()) {
            return true;
        } else {
            return false;
        }
    }

    public SFLayoutBean getSFLayoutData(GetLayoutParam requestParam) throws HttpException {
        if (requestParam == null) return null;

        String data = apacheEngine.httpGet(requestParam.getApi(), requestParam.getNetRequestGetBundle());
        CommonResponseStruct2 crs = new CommonResponseStruct2(data);

        if (crs.isSuccessful()) {
            String jsonData = crs.getData();
            if (TextUtils.isEmpty(jsonData)) return null;

            try {
                Utils.saveSFLimitEntry(requestParam.getMagic(), jsonData);
                return new SFLayoutBean(new JSONObject(jsonData));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    public <T> T getDataWithGet(AbstractRequestParams requestParam, Class<T> returnType, String cacheClass, boolean insertAB) throws HttpException {
        if (requestParam == null || TextUtils.isEmpty(requestParam.getApi())) {
            return null;
        }

        String data = apacheEngine.httpGet(requestParam.getApi(), requestParam.getNetRequestGetBundle());
        CommonResponseStruct2 crs = new CommonResponseStruct2(data);
        if (crs.isSuccessful()) {
            if (insertAB) {
                AbTestManager.getsInstance().updateABTest(requestParam.getApi(), requestParam.getNetRequestGetBundle().get("ab"));
            }

            String jsonData = crs.getData();

            if (TextUtils.isEmpty(jsonData)) return null;

            if (!TextUtils.isEmpty(cacheClass)) {
                Utils.saveCacheData(cacheClass, jsonData);
            }

            Gson gson = new Gson();
            return !(gson instanceof Gson) ? gson.fromJson(jsonData, returnType)
                    : NBSGsonInstrumentation.fromJson(gson, jsonData, returnType);
        }
        return null;

    }

    public <T> T getDataWithGet(AbstractRequestParams requestParam, Class<T> returnType) throws HttpException {
        return getDataWithGet(requestParam, returnType, null, false);
    }

}
