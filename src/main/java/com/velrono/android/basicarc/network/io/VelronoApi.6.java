package com.velrono.android.basicarc.network.io;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.base.general.util.FileUtil;
import com.velrono.android.basicarc.manager.FileCache;
import com.velrono.android.basicarc.model.DataProcessor;
import com.velrono.android.basicarc.model.bean.AppVelronoResultBean;
import com.velrono.android.basicarc.model.bean.AssistantBean;
import com.velrono.android.basicarc.model.bean.BrandStruct;
import com.velrono.android.basicarc.model.bean.CommonResponseStruct2;
import com.velrono.android.basicarc.model.bean.ForceRegisterBean;
import com.velrono.android.basicarc.model.bean.GoshopInfoBean;
import com.velrono.android.basicarc.model.bean.JsonDataObject;
import com.velrono.android.basicarc.model.bean.LoginByPhoneNumBean;
import com.velrono.android.basicarc.model.bean.SFResource;
import com.velrono.android.basicarc.model.bean.SFSearchCats;
import com.velrono.android.basicarc.model.bean.ShortlinkBean;
import com.velrono.android.basicarc.model.bean.SuperFavResultBean;
import com.velrono.android.basicarc.model.bean.SuperfanProductBean;
import com.velrono.android.basicarc.model.bean.User;
import com.velrono.android.basicarc.model.bean.UserOAuthData;
import com.velrono.android.basicarc.model.bean.UserVerification;
import com.velrono.android.basicarc.model.bean.UserdataBean;
import com.velrono.android.basicarc.network.api.IVelronoApi;
import com.velrono.android.basicarc.network.http.FLException;
import com.velrono.android.basicarc.network.http.VelronoHttpEngine;
import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.http.NetworkUtils;
import com.velrono.android.basicarc.network.http.RequestWapper;
import com.velrono.android.basicarc.network.http.ResponseWrapper;
import com.velrono.android.basicarc.network.requestParam.AccountApiParam;
import com.velrono.android.basicarc.network.requestParam.AppVelronoPostParam;
import com.velrono.android.basicarc.network.requestParam.CommonFavParam;
import com.velrono.android.basicarc.network.requestParam.FavParam;
import com.velrono.android.basicarc.network.requestParam.GetActivityParam;
import com.velrono.android.basicarc.network.requestParam.GetCiParam;
import com.velrono.android.basicarc.network.requestParam.GetForceRegisterCheckPhoneNumParam;
import com.velrono.android.basicarc.network.requestParam.GetForceRegisterPhoneLoginParam;
import com.velrono.android.basicarc.network.requestParam.GetForceRegisterPhoneRegParam;
import com.velrono.android.basicarc.network.requestParam.GetForceRegisterSendVerifyCode2PhoneParam;
import com.velrono.android.basicarc.network.requestParam.GetSfResourceParam;
import com.velrono.android.basicarc.network.requestParam.GetSuperfanBrandsParam;
import com.velrono.android.basicarc.network.requestParam.GetSuperfanUserDataParam;
import com.velrono.android.basicarc.network.requestParam.GoshopFetchInfoParam;
import com.velrono.android.basicarc.network.requestParam.ShortlinkParam;
import com.velrono.android.basicarc.network.requestParam.SimpleJavaRequestParam;
import com.velrono.android.basicarc.network.requestParam.UserSyncParam;
import com.velrono.android.basicarc.util.DES;
import com.velrono.android.basicarc.util.gson.GsonUtils;
import com.velrono.android.module.ad.model.bean.FLActivityResponse;
import com.velrono.android.module.flt.model.UpdateUshopsParam;
import com.velrono.android.module.login.c.b.b;
import com.velrono.android.module.resource.manager.ResourceLmeManager;
import com.velrono.android.module.superfan.model.bean.SfLimitRec;
import com.velrono.android.module.superfan.model.datacenter.BrandsProcessor;
import com.velrono.android.module.superfan.model.datacenter.LimitedDetailProcessor;
import com.velrono.android.module.superfan.model.provider.requestparam.SfLimitRecParam;
import com.velrono.android.module.warden.model.ParseClipboardParam;
import com.velrono.android.module.warden.model.bean.ClipboardResultBean;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class VelronoApi implements IVelronoApi {

    protected VelronoHttpEngine apacheEngine;
    protected Context context;

    @Override
    public UserdataBean getSuperfanQcodeList(GetSuperfanUserDataParam param)
            throws HttpException {
        String url = "http://api.shopapp.example/app/v3/sf/userdata.htm";
        Map<String, String> headMap = param.getNetRequestGetBundle();
        String json = apacheEngine.httpGet(url, headMap);
        CommonResponseStruct2 response = new CommonResponseStruct2(json);
        if (response.isSuccessful()) {
            json = response.getData();
            if (!TextUtils.isEmpty(json)) {
                UserdataBean data = new UserdataBean(json);
                FileUtil.saveFile2InternalStorage(
                        VelronoApplication.instance, "user_data" + param.getKey()
                                + param.getUid(), json);
                return data;
            }
            return null;
        } else {
            NetworkUtils.dealApiException(response);
            return null;
        }

    }

    @Override
    public ForceRegisterBean getForceRegisterCheckPhoneNum(
            GetForceRegisterCheckPhoneNumParam param) throws HttpException {
        String url = "https://gw.shopapp.example/pt/mobileapi/i/user/checkMobileAccount";
        Map<String, String> headMap = param.getNetRequestGetBundleWithNoCommon();
        String json = apacheEngine.httpGet(url, headMap);
        CommonResponseStruct2 response = new CommonResponseStruct2(json);
        String data = response.getData();
        if (response.isSuccessful()) {
            if (!TextUtils.isEmpty(data)) {
                ForceRegisterBean forceRegisterBean = new ForceRegisterBean(data);
                return forceRegisterBean;
            }
        } else {
            if (TextUtils.isEmpty(data)) {
                NetworkUtils.dealApiException(response);
            } else {
                UserOAuthData userOAuthData = new UserOAuthData(data);
                // 需要验证时把验证信息带回调用方
                if (1 == userOAuthData.getShowVerification()) {
                    ForceRegisterBean forceRegisterBean = new ForceRegisterBean(data);

                    String info = response.getInfo();
                    UserVerification verification = userOAuthData.getVerification();
                    if (null != verification) {
                        verification.setInfo(info);
                    }
                    forceRegisterBean.setVerification(verification);
                    return forceRegisterBean;
                } else {
                    NetworkUtils.dealApiException(response);
                }
            }
        }
        return null;
    }

    @Override
    public Integer getForceRegisterSendVerifyCode2Phone(
            GetForceRegisterSendVerifyCode2PhoneParam param)
            throws HttpException {
        String url = "https://gw.shopapp.example/pt/mobileapi/i/mobile/sendVerifyMessage";
        Map<String, String> headMap = param.getNetRequestGetBundleWithNoCommon();
        String result = apacheEngine.httpGet(url, headMap);
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject contentObject = getMsgContent(jsonObject);
            String verifyType = contentObject.optString("verify_type");
            if ("voice".equals(verifyType)) {//语音
                return 1;
            } else if ("message".equals(verifyType)) {//短信
                return 2;
            }
            throw new FLException(FLException.MSG_DATA_ERROR);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
        }
    }

    @Override
    public LoginByPhoneNumBean getForceLoginByPhone(
            GetForceRegisterPhoneLoginParam param)
            throws HttpException {
        String url = "https://gw.shopapp.example/pt/mobileapi/i/user/mobileLogin";
        Map<String, String> headMap = param.getNetRequestGetBundleWithNoCommon();
        String json = apacheEngine.httpGet(url, headMap);
        CommonResponseStruct2 response = new CommonResponseStruct2(json);
        if (response.isSuccessful()) {
            String data = response.getData();
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    LoginByPhoneNumBean bean = new LoginByPhoneNumBean(jsonObject);
                    return bean;
                } catch (JSONException e) {
                    e.printStackTrace();
                    throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
                }
            }
        } else {
            if (response.getInfo() != null) {
                throw new FLException(response.getInfo());
            }
        }
        return null;
    }

    @Override
    public LoginByPhoneNumBean getForceRegByPhone(
            GetForceRegisterPhoneRegParam param)
            throws HttpException {

        String url = "https://gw.shopapp.example/pt/mobileapi/i/user/mobileFastReg";
        Map<String, String> headMap = param.getNetRequestGetBundleWithNoCommon();
        String json = apacheEngine.httpGet(url, headMap);
        CommonResponseStruct2 response = new CommonResponseStruct2(json);
        if (response.isSuccessful()) {
            String data = response.getData();
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    LoginByPhoneNumBean bean = new LoginByPhoneNumBean(jsonObject);
                    return bean;
                } catch (JSONException e) {
                    e.printStackTrace();
                    throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
                }
            }
        } else {
            if (response.getInfo() != null) {
                throw new FLException(response.getInfo());
            }
        }
        return null;
    }

    @Override
    public GoshopInfoBean getGoshopInfo(GoshopFetchInfoParam param) throws HttpException {
        String url = "http://gw.shopapp.example/gw/public/shopRule.htm";
        Map<String, String> headMap = param.getNetRequestGetBundleWithNoCommon();
        String json = apacheEngine.httpGet(url, headMap);
        CommonResponseStruct2 response = new CommonResponseStruct2(json);
        if (response.isSuccessful()) {
            String data = response.getData();
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    GoshopInfoBean bean = new GoshopInfoBean(jsonObject);
                    return bean;
                } catch (JSONException e) {
                    e.printStackTrace();
                    throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
                }
            }
        } else {
            throw new FLException(response.getInfo());
        }
        return null;
    }

    /**
     * 根据pids获取限时抢商品详情
     */
    public List<SuperfanProductBean> getSuperfanLimitedDetailPb(
            String pids)
            throws HttpException {
        SimpleJavaRequestParam simpleJavaRequestParam = new SimpleJavaRequestParam(
                context);
        simpleJavaRequestParam
                .setApi("http://api.shopapp.example/app/v2/sf/limitedProductsDetail.htm");
        RequestWapper.Builder builder = new RequestWapper.Builder(
                "http://api.shopapp.example/app/v2/sf/limitedProductsDetail.htm");
        Map<String, String> headMap = simpleJavaRequestParam
                .getNetRequestGetBundle();
        headMap.put("pids", pids);
        builder.setParamsMap(headMap);
        builder.addHeader("Accept-Pb", "1");
        RequestWapper requestWapper = builder.build();

        ResponseWrapper responseWrapper = apacheEngine
                .httpGet(requestWapper);

        DataProcessor<List<SuperfanProductBean>> dataProcessor = new LimitedDetailProcessor(
                context);

        if (responseWrapper.isProtoBufferType()) {
            return dataProcessor.parseAsPb(responseWrapper,
                    requestWapper);
        } else {
            return dataProcessor.parseAsJson(responseWrapper,
                    requestWapper);
        }
    }

    @Override
    public FLActivityResponse getActivity(GetActivityParam param)
            throws HttpException {
        String url = "http://api.shopapp.example/app/v1/activity.htm";
        Map<String, String> headMap = param.getNetRequestGetBundle();

        String json = apacheEngine.httpGet(url, headMap);
        CommonResponseStruct2 response = new CommonResponseStruct2(json);

        if (response.isSuccessful()) {
            GsonUtils.fromJson("",
                    CommonResponseStruct2.class);
            if (!TextUtils.isEmpty(response.getData())) {
                JsonDataObject
                        .save2File(context, response.getData(), "activity"
                                + param.getPos());
            }
            FLActivityResponse data = GsonUtils.fromJson(response.getData(),
                    FLActivityResponse.class);
            return data;
        } else {
            NetworkUtils.dealApiException(response);
        }

        return null;
    }

    @Override
    public BrandStruct getBrands(GetSuperfanBrandsParam param)
            throws HttpException {
        Map<String, String> headMap = param.getNetRequestGetBundle();
        String url = param.getUrl();
        RequestWapper.Builder builder = new RequestWapper.Builder(url);
        builder.setParamsMap(headMap);
        builder.addHeader("Accept-Pb", "1");
        RequestWapper requestWapper = builder.build();

        ResponseWrapper responseWrapper = apacheEngine
                .httpGet(requestWapper);
        DataProcessor<BrandStruct> dataProcessor = new BrandsProcessor(
                context);
        if (responseWrapper.isProtoBufferType()) {
            return dataProcessor.parseAsPb(responseWrapper,
                    requestWapper);
        } else {
            return dataProcessor.parseAsJson(responseWrapper,
                    requestWapper);
        }
    }

    @Override
    public ShortlinkBean getShortlink(ShortlinkParam param)
            throws HttpException {
        Map<String, String> headMap = param.getNetRequestGetBundle();
        String url = "http://api.shopapp.example/app/public/shortLink.htm";
        String mShortlink = apacheEngine.httpGet(url, headMap);
        CommonResponseStruct2 response = new CommonResponseStruct2(
                mShortlink);

        if (response.isSuccessful()) {
            ShortlinkBean data = null;
            try {
                String json = response.getData();
                if (!TextUtils.isEmpty(json)) {
                    data = new ShortlinkBean(json);
                }
            } catch (Exception e) {
                throw new HttpException(FLException.MSG_DATA_FORMAT_ERROR);
            }
            return data;
        } else {
            NetworkUtils.dealApiException(response);
        }

        return null;
    }

    @Override
    public ClipboardResultBean postClipboardContent(ParseClipboardParam param) throws HttpException {
        Map<String, String> headMap = param.getNetRequestGetBundle();
        Bundle postMap = param.getNetRequestPostBundle();
        String url = "https://gw.shopapp.example/gw/general/clipboard.htm";
        String profileStr = apacheEngine.httpPost(url, headMap, postMap);
        CommonResponseStruct2 response = new CommonResponseStruct2(profileStr);
        if (response.isSuccessful()) {
            ClipboardResultBean data = null;
            try {
                String json = response.getData();
                if (!TextUtils.isEmpty(json)) {
                    data = new ClipboardResultBean(DES.decodeValue("DES_KEY_PLACEHOLDER", json));
                }
            } catch (Exception e) {
                throw new HttpException(FLException.MSG_DATA_FORMAT_ERROR);
            }
            return data;
        } else {
            NetworkUtils.dealApiException(response);
        }
        return null;
    }

    @Override
    public AssistantBean getCi(GetCiParam param) throws HttpException {
        Map<String, String> headMap = param.getNetRequestGetBundle();
        String url = "http://gw.shopapp.example/pt/mobileapi/v1/payaccount/gtci";
        String mShortlink = apacheEngine.httpGet(url, headMap);
        CommonResponseStruct2 response = new CommonResponseStruct2(
                mShortlink);

        if (response.isSuccessful()) {
            if (!TextUtils.isEmpty(response.getData())) {
                AssistantBean bean = new AssistantBean(response.getData());
                return bean;
            }

        } else {
            NetworkUtils.dealApiException(response);
        }

        return null;
    }

    @Override
    public User loginUn(AccountApiParam param) throws HttpException {
        Map<String, String> headMap = param.getNetRequestGetBundleWithNoCommon();
        Bundle postBundle = param.getNetRequestPostBundle();
        String url = "https://gw.shopapp.example/pt/mobileapi/v1/applogin/un";
        String json = apacheEngine.httpPost(url, headMap, postBundle);

        CommonResponseStruct2 response = new CommonResponseStruct2(json);

        if (response.isSuccessful()) {
            if (!TextUtils.isEmpty(response.getData())) {
                User user = GsonUtils.fromJson(response.getData(),
                        User.class);
                return user;
            }
        } else {
            NetworkUtils.dealApiException(response);
        }
        return null;
    }

    @Override
    public SFResource getSfResource(GetSfResourceParam param) throws HttpException {
        Map<String, String> headMap = param.getNetRequestGetBundle();
        String url = "https://gw.shopapp.example/gw/app/v1/sf/resource.htm";
        String result = apacheEngine.httpGet(url, headMap);

        CommonResponseStruct2 response = new CommonResponseStruct2(result);
        if (response.isSuccessful()) {
            if (!TextUtils.isEmpty(response.getData())) {
                SFResource data = GsonUtils.fromJson(
                        response.getData(), SFResource.class);
                FileCache.get(context).put("sf_resource", data);
                return data;
            }
        } else {
            NetworkUtils.dealApiException(response);
        }

        return null;
    }

    @Override
    public AppVelronoResultBean uploadAppVelrono(AppVelronoPostParam param) throws HttpException {
        String url = "http://api.shopapp.example/app/v1/lockScreen/pd.htm";
        Map<String, String> headMap = param.getNetRequestGetBundle();
        Bundle postBundle = param.getNetRequestPostBundle();
        String postBody = postBundle.getString("body");
        String result = apacheEngine.httpPost(url, headMap, postBody);

        AppVelronoResultBean resultBean = new AppVelronoResultBean(result);
        return resultBean;
    }

    @Override
    public SFSearchCats getSFSearchCats() throws HttpException {
        SimpleJavaRequestParam simpleJavaRequestParam = new SimpleJavaRequestParam(
                context);
        simpleJavaRequestParam
                .setApi("http://api.shopapp.example/app/v1/sf/searchCat.htm");
        String url = "http://api.shopapp.example/app/v1/sf/searchCat.htm";
        Map<String, String> headMap = simpleJavaRequestParam
                .getNetRequestGetBundle();
        String result = apacheEngine.httpGet(url, headMap);
        CommonResponseStruct2 responseStruct = new CommonResponseStruct2(
                result);
        if (responseStruct.isSuccessful()) {
            VelronoPerference.saveString(context,
                    "key_api_data_sf_search_cats",
                    responseStruct.getData());
            return new SFSearchCats(responseStruct.getData());
        } else {
            NetworkUtils.dealApiException(responseStruct);
        }
        return null;
    }

    /**
     * 同步用户数据
     */
    @Override
    public void syncUser(UserSyncParam param) throws HttpException {
        String url = "http://gw.shopapp.example/pt/mobileapi/v1/sync/userData";
        Map<String, String> headMap = param.getNetRequestGetBundle();
        String strResponse = apacheEngine.httpGet(url, headMap);
        new CommonResponseStruct2(strResponse);
    }

    public void requestFav(FavParam param) throws HttpException {
        String url = "http://gw.shopapp.example/gw/app/v1/fav/add.htm";
        Map<String, String> headMap = param.getNetRequestGetBundleWithNoCommon();
        String result = apacheEngine.httpGet(url, headMap);

        CommonResponseStruct2 response = new CommonResponseStruct2(result);
        if (!response.isSuccessful()) {
            throw new FLException(response.getInfo(), -1);
        }
    }

    public SuperFavResultBean requestCommonFav(
            CommonFavParam param) throws HttpException {
        String url = "http://gw.shopapp.example/gw/app/v1/collection/do.htm";
        Map<String, String> headMap = param.getNetRequestGetBundleWithNoCommon();
        String result = apacheEngine.httpGet(url, headMap);

        CommonResponseStruct2 response = new CommonResponseStruct2(result);
        if (!response.isSuccessful()) {
            throw new FLException(response.getInfo(), -1);
        } else {
            result = response.getData();
            if (!TextUtils.isEmpty(result)) {
                SuperFavResultBean data = SuperFavResultBean.streamParse(result);

                return data;
            }
        }

        return null;
    }

    @Override
    public boolean updateUshops(UpdateUshopsParam param) throws HttpException {
        String url = "http://gw.shopapp.example/gw/app/v1/ushops/update.htm";
        Map<String, String> heads = param.getNetRequestGetBundleWithNoCommon();
        Bundle bundle = param.getNetRequestPostBundle();
        String dataStr = apacheEngine.httpPost(url, heads, bundle);
        CommonResponseStruct2 response = new CommonResponseStruct2(dataStr);
        if (response.isSuccessful()) {
            return true;
        } else {
            NetworkUtils.dealApiException(response);
        }
        return false;
    }


    @Override
    public SfLimitRec getSfLimitRec(SfLimitRecParam param)
            throws HttpException {
        String url = "http://api.shopapp.example/app/v2/sf/limitRec.htm";
        Map<String, String> headMap = param.getNetRequestGetBundle();
        String strResponse = apacheEngine.httpGet(url, headMap);
        CommonResponseStruct2 response = new CommonResponseStruct2(strResponse);

        if (response.isSuccessful()) {
            String result = response.getData();
            if (TextUtils.isEmpty(result)) {
                FileUtil.deleteInternalStorageFile(VelronoApplication.instance, "SfLimitRect5.11");
                return null;
            }
            SfLimitRec sfLimitRec = GsonUtils.fromJson(result, SfLimitRec.class);
            FileUtil.saveFile2InternalStorage(VelronoApplication.instance, "SfLimitRect5.11", result);
            return sfLimitRec;
        } else {
            NetworkUtils.dealApiException(response);
        }
        return null;
    }

    @Override
    public com.velrono.android.module.login.c.a.a getCountryRegionCode(b param) throws HttpException {
        final String api = "http://gw.shopapp.example/pt/mobileapi/v1/account/getConfig";
        Map<String, String> headMap = param.getNetRequestGetBundleWithNoCommon();

        ResourceLmeManager resourceLmeManager = getResourceLmeManager(null);
        Map resourceHeaders = resourceLmeManager == null ? null
                : resourceLmeManager.buildResourcesRequestHeader(null);
        ResponseWrapper wrapper = apacheEngine.httpGet(api, headMap, true, resourceHeaders);
        String result = resourceLmeManager == null ? null
                : resourceLmeManager.getResourceResponseContent(wrapper, null, null);
        if (!TextUtils.isEmpty(result)) {
            FileUtil.saveFile2InternalStorage(VelronoApplication.instance, "country_region_cache", result);
            com.velrono.android.module.login.c.a.a response = new com.velrono.android.module.login.c.a.a(result);
            return response;
        } else {
            return null;
        }
    }

}
