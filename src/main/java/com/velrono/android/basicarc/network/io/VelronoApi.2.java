package com.velrono.android.basicarc.network.io;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.base.general.util.VelronoUrl;
import com.velrono.android.base.general.util.ParameterList;
import com.velrono.android.basicarc.model.bean.CashAccountBean;
import com.velrono.android.basicarc.model.bean.CommonResponseStruct2;
import com.velrono.android.basicarc.model.bean.VelronoTotalCountBean;
import com.velrono.android.basicarc.model.bean.RegisterBean;
import com.velrono.android.basicarc.model.bean.ShopInfoBean;
import com.velrono.android.basicarc.model.bean.SuperfanActionBean;
import com.velrono.android.basicarc.model.bean.UserOAuthData;
import com.velrono.android.basicarc.model.bean.UserVerification;
import com.velrono.android.basicarc.model.bean.VerifyCode;
import com.velrono.android.basicarc.network.api.IVelronoApi;
import com.velrono.android.basicarc.network.http.FLException;
import com.velrono.android.basicarc.network.http.FLHttpClient;
import com.velrono.android.basicarc.network.http.VelronoHttpEngine;
import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.http.NetworkUtils;
import com.velrono.android.basicarc.network.requestParam.SetPasswordParam;
import com.velrono.android.basicarc.util.CertificationUtils;
import com.velrono.android.basicarc.util.ComInfoHelper;
import com.velrono.android.basicarc.util.ErrorLog;
import com.velrono.android.basicarc.util.VelronoConfig;
import com.velrono.android.basicarc.util.VelronoUtils;
import com.velrono.android.basicarc.util.Utils;
import com.velrono.android.basicarc.util.exlibs.VelronoApiHelper;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of {@link IVelronoApi}.
 */
@NBSInstrumented
public class VelronoApi implements IVelronoApi {
    
    /**
     * Used only by setPassword.
     */
    protected VelronoHttpEngine apacheEngine;
    
    /**
     * Starts null. Every method except setPassword dereferences it, so it must be assigned before
     * they run.
     */
    private FLHttpClient fLHttpClient = null;
    
    /**
     * Sends a reset code. type 1 means mobile, 2 means email address and 3 means user name, with
     * the identifier passed in "mobile". On status "1", type 1 returns "data" as text, and types 2
     * and 3 return data.useremail. On failure the server's "info" is returned. Any other type
     * sends nothing and returns "". Malformed JSON becomes MSG_DATA_FORMAT_ERROR, and every other
     * exception, including client errors, becomes MSG_NETWORK_ERROR.
     */
    public String sendRetrievePwdMail(Context context, String mobile,int type) throws HttpException {
        try{
            JSONObject json = null;
            switch (type) {
                case 1:
                    // Read once so the signed "t" and the posted "t" carry the same seconds value.
                    long ts  = VelronoUtils.getCurrentTimeSeconds();
                    
                    // The signature covers all eight fields, but only mobile, t and c_sign are
                    // posted, so none of these values may change between signing and posting.
                    ParameterList params = new ParameterList();
                    params.put("c_aver","1.0");
                    params.put("c_src", String.valueOf(VelronoConfig.FLAG_SRC_ANDROID));
                    params.put("c_v", VelronoConfig.APP_VERSION_CODE);
                    params.put("source", String.valueOf(VelronoConfig.FLAG_SRC_ANDROID));
                    params.put("version", VelronoConfig.APP_VERSION_CODE);
                    params.put("devid", VelronoApiHelper.getInstance().getDeviceId());
                    params.put("mobile", mobile);
                    params.put("t", String.valueOf(ts));
                    
                    String sign;
                    try{
                        // A signing failure is only printed. json stays null and the method
                        // returns "" instead of throwing.
                        sign = CertificationUtils.getInstance(context).signRequest(params);
                        ArrayList<BasicNameValuePair> ps = NetworkUtils.createParams(
                                new BasicNameValuePair("mobile", mobile),
                                new BasicNameValuePair("t", String.valueOf(ts)),
                                new BasicNameValuePair("c_sign", sign));
                        json = this.fLHttpClient.postPassport("https://api.service.example/pt/mobileapi/v2/mobile/sendVerifyCodeForReset",ps).asJSONObject();
                    }catch(IllegalAccessException e){
                        e.printStackTrace();
                    }catch(RuntimeException e){
                    	e.printStackTrace();
                    }
                    break;
                case 2:
                    json = this.fLHttpClient.postPassport("https://api.service.example/pt/mobileapi/i/email/sendVerifyCodeForReset", NetworkUtils.createParams(
                            new BasicNameValuePair("deviceno",Utils.getIMEI(context)), new BasicNameValuePair("flUuid", Utils.getUUID(context)),
                            new BasicNameValuePair("security_id", Utils.getSrcureId(context)),new BasicNameValuePair("useremail", mobile))).asJSONObject();
                    break;
                case 3:
                    json = this.fLHttpClient.postPassport("https://api.service.example/pt/mobileapi/i/email/sendVerifyCodeForReset", NetworkUtils.createParams(
                            new BasicNameValuePair("deviceno",Utils.getIMEI(context)), new BasicNameValuePair("flUuid", Utils.getUUID(context)),
                            new BasicNameValuePair("security_id", Utils.getSrcureId(context)),new BasicNameValuePair("username", mobile))).asJSONObject();
                    break;
            }
            // getString throws when "status" is absent, which surfaces as MSG_DATA_FORMAT_ERROR.
            if(null!=json && json.getString("status").equals("1")){
                switch (type) {
                    case 1:
                        return String.valueOf(json.get("data"));
                    case 2:
                    case 3:
                        JSONObject data = json.getJSONObject("data");
                        return String.valueOf(data.getString("useremail"));
                    default:
                        return null;
                }
            }
            // on failure the server's message is returned instead of thrown
            return null==json?"":json.optString("info");
        }catch(JSONException e){
            throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
        }catch(Exception ne){
        	throw new FLException(FLException.MSG_NETWORK_ERROR);
        }
    }

    @Override
    public RegisterBean setPassword(SetPasswordParam setPswParam) throws HttpException {
        Map<String , String> requestGetMap = setPswParam.getNetRequestGetBundleWithNoCommon();

        Bundle bundle = setPswParam.getNetRequestPostBundle();

        String url = "https://api.service.example/pt/mobileapi/v1/applogin/loginReg";

        String jsonString = apacheEngine.httpPost(url, requestGetMap, bundle);


        UserOAuthData userRegData;

        CommonResponseStruct2 struct = new CommonResponseStruct2(jsonString);

        // 正常登录
        if(struct.isSuccessful() ){
            if(!TextUtils.isEmpty(struct.getData())){
                userRegData = new UserOAuthData(struct.getData());

                // RegisterBean and UserOAuthData both parse the same data string.
                RegisterBean registerBean = new RegisterBean(struct.getData());
                registerBean.setResult(userRegData);

                return registerBean;
            }

        }

        //登录失败
        else{
            if(!TextUtils.isEmpty(struct.getData())){
                userRegData = new UserOAuthData(struct.getData());


                //判断图片验证码
                if(1 == userRegData.getShowVerification()) {
                    RegisterBean registerBean = new RegisterBean(struct.getData());
                    String info = struct.getInfo();
                    UserVerification verification = userRegData.getVerification();
                    if (verification != null) {
                        // The server's failure text is copied onto the verification so it can be
                        // shown with the picture challenge.
                        verification.setInfo(info);
                    }
                    registerBean.setResult(userRegData);
                    return registerBean;
                }
            }

        }

        NetworkUtils.dealApiException(struct);
        return null;
    }

    /**
     * type selects the field that carries the identifier: 1 is mobile, 2 is useremail and 3 is
     * username. It is also sent as "type". Any other type sends nothing and throws FLException
     * with an empty message. Only JSONException is mapped here, so client errors propagate
     * unchanged.
     */
    public Boolean sendNewPassword(Context context,String mobile, String verCode,String newPwd,int type) throws HttpException {
        try{
            JSONObject json = null;
            switch (type) {
                case 1:
                json = this.fLHttpClient.postPassport("https://api.service.example/pt/mobileapi/i/user/resetPassword",
                        NetworkUtils.createParams(new BasicNameValuePair("deviceno",Utils.getIMEI(context)), new BasicNameValuePair("flUuid", Utils.getUUID(context)),
                            new BasicNameValuePair("security_id", Utils.getSrcureId(context)), new BasicNameValuePair("mobile", mobile),new BasicNameValuePair("type", "1"),
                            new BasicNameValuePair("userpassword", newPwd),new BasicNameValuePair("code", verCode))).asJSONObject();
                break;
            case 2:
                json = this.fLHttpClient.postPassport("https://api.service.example/pt/mobileapi/i/user/resetPassword",
                        NetworkUtils.createParams(new BasicNameValuePair("deviceno",Utils.getIMEI(context)), new BasicNameValuePair("flUuid", Utils.getUUID(context)),
                            new BasicNameValuePair("security_id", Utils.getSrcureId(context)), new BasicNameValuePair("useremail", mobile),new BasicNameValuePair("type", "2"),
                            new BasicNameValuePair("userpassword", newPwd),new BasicNameValuePair("code", verCode))).asJSONObject();
                break;
            case 3:
                json = this.fLHttpClient.postPassport("https://api.service.example/pt/mobileapi/i/user/resetPassword",
                        NetworkUtils.createParams(new BasicNameValuePair("deviceno",Utils.getIMEI(context)), new BasicNameValuePair("flUuid", Utils.getUUID(context)),
                            new BasicNameValuePair("security_id", Utils.getSrcureId(context)), new BasicNameValuePair("username", mobile),new BasicNameValuePair("type", "3"),
                            new BasicNameValuePair("userpassword", newPwd),new BasicNameValuePair("code", verCode))).asJSONObject();
                break;
            }
            if(null==json || !json.getString("status").equals("1")){
                // The message is the server's "info", or "" when there was no response.
                throw new FLException(null==json?"":json.optString("info"));
            }
        }catch(JSONException e){
            throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
        }
        
        return true;
    }
    
    /**
     * Authenticated request. The "data" object is parsed into the bean, and a missing object
     * becomes MSG_DATA_FORMAT_ERROR.
     */
    public VelronoTotalCountBean countToatalQuery() throws HttpException {
        try{
            JSONObject json;
            json = this.fLHttpClient.postWithAuthPassport("https://api.service.example/pt/mobileapi/i/payaccount/getDuixianCountByUserid").asJSONObject();
            if(null==json || !json.getString("status").equals("1")){
                throw new FLException(null==json?"":json.optString("info"));
            }
            
            return VelronoTotalCountBean.extractFromJsonRecord(json.getJSONObject("data"));
        }catch(JSONException e){
            throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
        }
    }
    
    /**
     * Requires a logged-in user, because userAuthdata is dereferenced directly to send userid and
     * verifyCode with a plain post. The API version is raised to 2.0 for this call only.
     */
    public VerifyCode checkNeedPassCode(Context context,String payMethod,String payAccount,String amount,String duixianType) throws HttpException {
        try{
            this.fLHttpClient.setApiVersion("2.0");
            JSONObject json = this.fLHttpClient.post("https://api.service.example/pt/Mobileapi/i/payaccount/prepareCash",NetworkUtils.createParams(
                    new BasicNameValuePair("userid",String.valueOf(VelronoApplication.userAuthdata.id)),new BasicNameValuePair("verifyCode", VelronoApplication.userAuthdata.verifyCode),
                    new BasicNameValuePair("pay_method", payMethod),new BasicNameValuePair("pay_account", payAccount),new BasicNameValuePair("amount", amount),
                    new BasicNameValuePair("cash_type", duixianType)
                    )).asJSONObject();
            
            if(null==json || !json.getString("status").equals("1")){
                throw new FLException(null==json?"":json.optString("info"));
            }
            return VerifyCode.extractFromJson(json.getJSONObject("data"));
        }catch(JSONException e){
            throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
        }finally{
            // The version is a setting on the shared client. It is restored in finally so later
            // requests go out as 1.0 even after an exception.
            this.fLHttpClient.setApiVersion("1.0");
        }
    }

    /**
     * Returns true only on status "1". Otherwise it throws FLException carrying the server's
     * "info".
     */
    public boolean bindedID(Context context,String cardName) throws HttpException {
        try{
            JSONObject json = this.fLHttpClient.postWithAuthPassport("https://api.service.example/pt/mobileapi/i/user/bindUserIdentify",NetworkUtils.createParams(
                    new BasicNameValuePair("identify", cardName)
             )).asJSONObject();
            
            if(!json.getString("status").equals("1")){
                throw new FLException(json.optString("info"));
            }
            
            return true;
        }catch(JSONException e){
            throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
        }
    }

    /**
     * Returns true only on status "1". Otherwise it throws FLException carrying the server's
     * "info".
     */
    public boolean bindedName(Context context, String realName) throws HttpException {
        try{
            JSONObject json = this.fLHttpClient.postWithAuthPassport("https://api.service.example/pt/mobileapi/i/user/bindRealname",NetworkUtils.createParams(
                    new BasicNameValuePair("realname", realName)
             )).asJSONObject();
            
            if(!json.getString("status").equals("1")){
                throw new FLException(json.optString("info"));
            }
            
            return true;
        }catch(JSONException e){
            throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
        }
    }

    /**
     * "data" must be an array, or the call fails with MSG_DATA_FORMAT_ERROR.
     */
    public ArrayList<CashAccountBean> getBindedAccount(Context context) throws HttpException {
        try{
            JSONObject json = this.fLHttpClient.postWithAuthPassport("https://api.service.example/pt/mobileapi/i/user/getUserBanks").asJSONObject();
            
            if(!json.getString("status").equals("1")){
                throw new FLException(json.optString("info"));
            }
            
            return CashAccountBean.extractFromJsonArray(json.getJSONArray("data"));
        }catch(JSONException e){
            throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
        }
    }

    /**
     * Pay method "2" sends only the account, and "1" also sends pay_bank. Any other method sends
     * nothing and throws FLException with an empty message.
     */
    public boolean bindedAccount(Context context,CashAccountBean bean) throws HttpException {
        try{
            JSONObject json = null;
            if(bean.getPaymethod().equals("2")){
                json = this.fLHttpClient.postWithAuthPassport("https://api.service.example/pt/mobileapi/i/payaccount/bindPayaccount",
                        NetworkUtils.createParams(new BasicNameValuePair("deviceno",Utils.getIMEI(context)), new BasicNameValuePair("flUuid", Utils.getUUID(context)),
                            new BasicNameValuePair("security_id", Utils.getSrcureId(context)), new BasicNameValuePair("pay_method", bean.getPaymethod()),
                            new BasicNameValuePair("pay_account", bean.getPayaccount()))).asJSONObject();
            }else if(bean.getPaymethod().equals("1")){
                json = this.fLHttpClient.postWithAuthPassport("https://api.service.example/pt/mobileapi/i/payaccount/bindPayaccount",
                        NetworkUtils.createParams(new BasicNameValuePair("deviceno",Utils.getIMEI(context)), new BasicNameValuePair("flUuid", Utils.getUUID(context)),
                            new BasicNameValuePair("security_id", Utils.getSrcureId(context)), new BasicNameValuePair("pay_method", bean.getPaymethod()),
                            new BasicNameValuePair("pay_account", bean.getPayaccount()),new BasicNameValuePair("pay_bank", bean.getPaybank()))).asJSONObject();
            }
            if(null==json || !json.getString("status").equals("1")){
                throw new FLException(null==json?"":json.optString("info"));
            }
        }catch(JSONException e){
            throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
        }
        
        return true;
    }

    /**
     * The amount is formatted with String.valueOf, so 12.5f is sent as "12.5" and 100f as "100.0".
     */
    public  boolean autoCashDuixian(Context context,float amount,String account,String method,String code) throws HttpException {
        try{
            this.fLHttpClient.setApiVersion("2.0");
            JSONObject json = this.fLHttpClient.postWithAuthPassport("https://api.service.example/pt/mobileapi/i/payaccount/autoCashDuixian",
                    NetworkUtils.createParams(new BasicNameValuePair("deviceno",Utils.getIMEI(context)), new BasicNameValuePair("flUuid", Utils.getUUID(context)),
                        new BasicNameValuePair("security_id", Utils.getSrcureId(context)), new BasicNameValuePair("amount", String.valueOf(amount)),
                        new BasicNameValuePair("pay_account", account),new BasicNameValuePair("pay_method", method),new BasicNameValuePair("code", code))).asJSONObject();
            if(null==json || !json.getString("status").equals("1")){
                throw new FLException(null==json?"":json.optString("info"));
            }
        }catch(JSONException e){
            throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
        }finally{
            // The shared client is put back to 1.0 whether or not the request succeeded.
            this.fLHttpClient.setApiVersion("1.0");
        }
        return true;
    }

    /**
     * The pay method is fixed to "2". The long amount is sent without decimals, so 100 becomes
     * "100".
     */
    public boolean autoCashAlipayJifen(Context context,long amount,String code) throws HttpException {
        try{
            this.fLHttpClient.setApiVersion("2.0");
            JSONObject json = this.fLHttpClient.postWithAuthPassport("https://api.service.example/pt/mobileapi/i/payaccount/autoCashAlipayJifen",
                    NetworkUtils.createParams(new BasicNameValuePair("deviceno",Utils.getIMEI(context)), new BasicNameValuePair("flUuid", Utils.getUUID(context)),
                        new BasicNameValuePair("security_id", Utils.getSrcureId(context)), new BasicNameValuePair("amount", String.valueOf(amount)),
                        new BasicNameValuePair("pay_method", "2"),new BasicNameValuePair("code", code))).asJSONObject();
            if(null==json || !json.getString("status").equals("1")){
                throw new FLException(null==json?"":json.optString("info"));
            }
        }catch(JSONException e){
            throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
        }finally{
            this.fLHttpClient.setApiVersion("1.0");
        }
        return true;
    }

    /**
     * Returns null instead of throwing on a non-"1" status or malformed JSON. Client errors still
     * propagate. "ci" is sent only when it is non-empty.
     */
    public ShopInfoBean getShopInfoByid(Context context, String shopid)
            throws HttpException {
        try{
            ShopInfoBean bean = new ShopInfoBean();
            ComInfoHelper.ComInfo com_info = ComInfoHelper.obtainByContext(context);
            bean.setM_id(shopid);
            String ci = com_info.getCi();
            ArrayList<BasicNameValuePair> params= !TextUtils.isEmpty(ci) ? NetworkUtils.createParams(
                    new BasicNameValuePair("id", shopid),
                    new BasicNameValuePair("ci", ci)
            ) :  NetworkUtils.createParams(
                    new BasicNameValuePair("id", shopid)
            );
            JSONObject json = this.fLHttpClient.post("https://api.service.example/gw/public/shopDetail.htm",
                    params).asJSONObject();
            if(null==json || !json.getString("status").equals("1")){
                return null;
            }
            JSONObject jobj=json.getJSONObject("data");

            // app_special_gendan takes precedence, and gendan is the fallback when it is empty.
            String info = jobj.optString("app_special_gendan");
            if(TextUtils.isEmpty(info)){
                info = jobj.optString("gendan");
            }
            // optString yields "" for absent fields, so these setters never receive null.
            bean.setM_info_jump_3rdApp(jobj.optString("app_native_gendan"));
            bean.setM_updata(jobj.optString("is_notice_new"));
            bean.setM_update_time(jobj.optString("update_time"));
            bean.setM_name(jobj.optString("name"));
            String wufanli = jobj.optString("wufanli");
            //如果返回有无返利显示部分
            if(!TextUtils.isEmpty(wufanli)){
                // Newlines become <br/> because the text is shown as HTML.
                wufanli = wufanli.replaceAll("\n", "<br/>");
                // wufanli on its own is dropped when there is no info text.
                if(TextUtils.isEmpty(info)){
                    bean.setM_info("");
                    //有跟单内容就拼接
                }else{
                    info = info.replaceAll("\n", "<br/>");
                    // The two parts are joined without a separator, so "A\nB" and "C\nD" give
                    // "A<br/>BC<br/>D".
                    bean.setM_info(info + wufanli);
                }
            }else{
                if(TextUtils.isEmpty(info)){
                    bean.setM_info("");
                }else{
                    bean.setM_info(info.replaceAll("\n", "<br/>"));
                }
            }
            bean.setVelrono(jobj.optString("velrono_formatted_app"));
            // An action is set only when app_velrono_url is a JSON object. Otherwise the bean keeps
            // its default.
            JSONObject action = jobj.optJSONObject("app_velrono_url");
            if(action != null){
                bean.setAction(new SuperfanActionBean(action));
            }
            return bean;
        }catch(JSONException e){
            //错误不处理
            return null;
        }
        
    }
    
    /**
     * Returns null on a non-"1" status or malformed JSON. Doubles go through String.valueOf, so
     * 0.05 is sent as "0.05" but 0.0001 as "1.0E-4".
     */
    public String getTaobaoVelronoByid(Context context,long pid,long ebk,double price,double rate)
            throws HttpException {
        try{
        	JSONObject json = this.fLHttpClient.post("https://api.service.example/fn/api/taobao/getItemPoint",NetworkUtils.createParams(
                    new BasicNameValuePair("pid",String.valueOf(pid)),new BasicNameValuePair("u_id", String.valueOf(ebk)),
                    new BasicNameValuePair("price", String.valueOf(price)),new BasicNameValuePair("commission_rate", String.valueOf(rate)))).asJSONObject();

            if(null==json || !json.getString("status").equals("1")){
                return null;
            }
            return json.getJSONObject("data").getString("velrono_content");
        }catch(JSONException e){
            //错误不处理
            return null;
        }
        
    }

    /**
     * Uses API version 3.0. Returns true only when the status is "1" and "data" reads as "1",
     * whether it arrives as a string or a number. Malformed JSON throws FLException with an empty
     * message.
     */
    public boolean sendMonitorFile(Context context,Bundle bundle) throws HttpException {
        try{    
            this.fLHttpClient.setApiVersion("3.0");
            JSONObject json = this.fLHttpClient.postOnly("https://api.service.example/fn/mobileapi/i/upload/urlTracking",NetworkUtils.createParams(
                    new BasicNameValuePair("userid",String.valueOf(VelronoApplication.userAuthdata.id)),
                    new BasicNameValuePair("verifyCode", VelronoApplication.userAuthdata.verifyCode)
             ),bundle).asJSONObject();
             if(null==json || !json.getString("status").equals("1")){
                  return false;
             }
             return json.getString("data").equals("1");
         }catch(JSONException e){
             throw new FLException("");
         }finally{
             // Restores the shared client to 1.0 on every exit path.
             this.fLHttpClient.setApiVersion("1.0");
         }
    }

    /**
     * ud is always added to the URL's query, and userid and verifyCode are added only when the
     * stored login is valid. Existing keys of the same name are replaced. On a failed status with
     * a response, it throws the server's "info". With no response, or when "data" is not an array,
     * it returns null.
     */
    public String[] sendImageFile(Context context,String url,Bundle bundle,String ud,int type) throws HttpException {
        try{    
            this.fLHttpClient.setApiVersion("3.0");
            VelronoUrl velronoUrl = new VelronoUrl(url);
            // A LinkedHashMap keeps the keys in the order they are added to the URL.
            Map<String,String> querys = new LinkedHashMap<String, String>();
            if(Utils.isUserOAuthValid()){
                querys.put("userid", String.valueOf(VelronoApplication.userAuthdata.id));
                querys.put("verifyCode", VelronoApplication.userAuthdata.verifyCode);
            }
            querys.put("ud", ud);
            velronoUrl.addOrReplacequeries(querys);
            url = velronoUrl.build();
            JSONObject json = this.fLHttpClient.postOnly(url ,null,bundle,false).asJSONObject();
            if(null==json || !json.getString("status").equals("1")){
                if(null != json)
                    throw new FLException(json.optString("info"));
                return null;
            }
            JSONArray data = json.optJSONArray("data");
            if(null != data){
                // Each element is read with optString, so non-string items arrive as their text
                // form.
                String[] re = new String[data.length()];
                for(int i=0;i<data.length();i++){
                    re[i] = data.optString(i);
                }
                return re;
            }
        }catch(JSONException e){
            // 1: picture from camera, 2: picture from album
            if(1 == type){
                ErrorLog.CameraErrorLog.error5++;
            }else if(2 == type){
                ErrorLog.AlbumErrorLog.error5++;
            }
            throw new FLException("");
        }finally{
            // Restores the shared client to 1.0 on every exit path.
            this.fLHttpClient.setApiVersion("1.0");
        }
        return null;
    }

    
    
}
