/*
 * Acts as the app's single gateway to its HTTP back ends. Each public method takes a
 * request-parameter object or plain arguments and sends a GET or POST through one of three
 * VelronoHttpEngine instances or the older FLHttpClient. It then turns the reply into a bean, a
 * JSON object, a flag or a string. Most replies are wrapped in CommonResponseStruct2 and checked
 * with isSuccessful; depending on the method, a failure is thrown as FLException, handed to
 * NetworkUtils.dealApiException, or reported as null or false. Shared state sits in the singleton:
 * the client's API version, which several calls raise and then reset to 1.0 in a finally block,
 * the limited-products validator pair, and the Lme managers that add cached-resource headers.
 * Several payloads are also written to preferences, internal files or caches, so screens can start
 * from the last good copy.
 */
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
import com.velrono.android.base.general.util.VelronoUrl;
import com.velrono.android.base.general.util.ParameterList;
import com.velrono.android.basicarc.model.bean.CashAccountBean;
import com.velrono.android.basicarc.model.bean.VelronoTotalCountBean;
import com.velrono.android.basicarc.model.bean.ShopInfoBean;
import com.velrono.android.basicarc.model.bean.SuperfanActionBean;
import com.velrono.android.basicarc.model.bean.UserVerification;
import com.velrono.android.basicarc.model.bean.VerifyCode;
import com.velrono.android.basicarc.network.requestParam.SetPasswordParam;
import com.velrono.android.basicarc.util.CertificationUtils;
import com.velrono.android.basicarc.util.ComInfoHelper;
import com.velrono.android.basicarc.util.ErrorLog;
import com.velrono.android.basicarc.util.VelronoUtils;
import com.velrono.android.basicarc.util.exlibs.VelronoApiHelper;
import java.util.LinkedHashMap;
import com.velrono.android.basicarc.manager.LaunchManager;
import com.velrono.android.basicarc.model.bean.BannerList;
import com.velrono.android.basicarc.model.bean.CheckResultBean;
import com.velrono.android.basicarc.model.bean.DeviceRegisterResponseBean;
import com.velrono.android.basicarc.model.bean.NewUpdateInfoBean;
import com.velrono.android.basicarc.model.bean.NewsInfoBean;
import com.velrono.android.basicarc.network.http.RequestWapper;
import com.velrono.android.basicarc.network.http.Response;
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
import com.velrono.android.basicarc.util.VelronoLog;
import com.velrono.android.basicarc.util.VerifyHelper;
import com.velrono.android.basicarc.util.gson.GsonUtils;
import com.velrono.android.module.ad.model.bean.AdStruct;
import com.velrono.android.module.h5offline.CacheFileInfo;
import com.velrono.android.module.h5offline.H5BundleManager;
import com.velrono.android.module.resource.model.provider.requestparam.GetResourceParam;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import android.net.Uri;
import com.velrono.android.basicarc.manager.UserActLogCenter;
import com.velrono.android.basicarc.model.bean.AccessToken;
import com.velrono.android.basicarc.model.bean.ActivateExpireFundResult;
import com.velrono.android.basicarc.model.bean.BrandStruct;
import com.velrono.android.basicarc.model.bean.ExpireFundDesc;
import com.velrono.android.basicarc.model.bean.SuperFanBrandRemindBean;
import com.velrono.android.basicarc.model.bean.SuperFanKeyWordRemindBean;
import com.velrono.android.basicarc.model.bean.SuperFanProductRemindDetailBean;
import com.velrono.android.basicarc.model.bean.SuperfanBrandShop;
import com.velrono.android.basicarc.model.bean.SuperfanCategoryList;
import com.velrono.android.basicarc.model.bean.SuperfanProductRecommend;
import com.velrono.android.basicarc.model.bean.SuperfanRemindInfoBean;
import com.velrono.android.basicarc.model.bean.TaobaoHotwordBean;
import com.velrono.android.basicarc.model.bean.WxUserBean;
import com.velrono.android.basicarc.network.requestParam.AbstractJavaServerParams;
import com.velrono.android.basicarc.network.requestParam.GetExpireAccountDescParam;
import com.velrono.android.basicarc.network.requestParam.GetSearchHotWordParam;
import com.velrono.android.basicarc.network.requestParam.GetSuperfanBrandRelatedParam;
import com.velrono.android.basicarc.network.requestParam.GetSuperfanBrandsParam;
import com.velrono.android.basicarc.network.requestParam.GetSuperfanCommonParam;
import com.velrono.android.basicarc.network.requestParam.GetSuperfanRemindDetailParam;
import com.velrono.android.basicarc.network.requestParam.GetSuperfanRemindInfoParam;
import com.velrono.android.basicarc.network.requestParam.ReFundExpireAccountParam;
import com.velrono.android.basicarc.network.requestParam.SearchLayoutParam;
import com.velrono.android.basicarc.ui.activity.task.FLWorkerCleaner;
import com.velrono.android.basicarc.util.superfan.SuperfanRecommendProductsStreamParser;
import com.velrono.android.basicarc.util.superfan.SuperfanRemindStreamParser;
import com.velrono.android.module.mainsearch.input.bean.AssociationBean;
import com.velrono.android.module.mainsearch.input.bean.GetAssociationParam;
import com.velrono.android.module.mainsearch.input.bean.GetSearchPromotionParam;
import com.velrono.android.module.mainsearch.input.bean.SearchPromotionBean;
import com.velrono.android.module.mainsearch.input.model.MainSearchPreLayoutBean;
import com.velrono.android.module.mainsearch.input.model.protobuf.MainSearchPreLayoutProcessor;
import com.velrono.android.module.mainsearch.result.bean.MainSearchIndividuationRecParam;
import com.velrono.android.module.mainsearch.result.bean.MainSearchResultBean;
import com.velrono.android.module.webview.model.bean.GoshopResponse;
import com.velrono.browsercore.CompactCookieManager;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Set;
import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;
import com.velrono.android.base.general.util.FileUtil;
import com.velrono.android.basicarc.model.DataProcessor;
import com.velrono.android.basicarc.model.bean.EntryGroup;
import com.velrono.android.basicarc.model.bean.ItemBean;
import com.velrono.android.basicarc.model.bean.MappingRuleList;
import com.velrono.android.basicarc.model.bean.PaySignature;
import com.velrono.android.basicarc.model.bean.PromotionStruct;
import com.velrono.android.basicarc.model.bean.SuperfanBrandDetailBean;
import com.velrono.android.basicarc.model.bean.SuperfanClockBean;
import com.velrono.android.basicarc.model.bean.SuperfanLimitedBean;
import com.velrono.android.basicarc.model.bean.SuperfandAllBrandList;
import com.velrono.android.basicarc.network.http.FLNTPTime;
import com.velrono.android.basicarc.network.requestParam.DispatchParam;
import com.velrono.android.basicarc.network.requestParam.FeedbackPostParam;
import com.velrono.android.basicarc.network.requestParam.GetChannelsParam;
import com.velrono.android.basicarc.network.requestParam.GetDysParam;
import com.velrono.android.basicarc.network.requestParam.GetMappingRuleParam;
import com.velrono.android.basicarc.network.requestParam.GetPushMessageParam;
import com.velrono.android.basicarc.network.requestParam.GetSuperfanBrandDetailParam;
import com.velrono.android.basicarc.network.requestParam.GetSuperfanSubscribeParam;
import com.velrono.android.basicarc.network.requestParam.GoshopParam;
import com.velrono.android.basicarc.network.requestParam.MainPageVersionUploadParam;
import com.velrono.android.basicarc.network.requestParam.PaySignatureParam;
import com.velrono.android.basicarc.network.requestParam.PromotionParam;
import com.velrono.android.basicarc.network.requestParam.SimpleJavaRequestParam;
import com.velrono.android.basicarc.network.requestParam.SuperfanClockParam;
import com.velrono.android.basicarc.network.requestParam.SuperfanQcodeUseParam;
import com.velrono.android.basicarc.network.requestParam.TbVisitHistoryParam;
import com.velrono.android.basicarc.network.requestParam.UploadParam;
import com.velrono.android.basicarc.network.requestParam.UploadSuperCartParam;
import com.velrono.android.basicarc.network.requestParam.UploadTaobaoOrderParam;
import com.velrono.android.basicarc.util.streamparser.EntryGroupStreamParser;
import com.velrono.android.basicarc.util.superfan.SuperfanBrandDetailStreamParser;
import com.velrono.android.module.a.b.DysInfoBean;
import com.velrono.android.module.dispatch.DispatchData;
import com.velrono.android.module.mall.model.MallDataBean;
import com.velrono.android.module.mall.model.MallSearchParam;
import com.velrono.android.module.superfan.model.datacenter.LimitedProductProcessor;
import com.velrono.android.module.superfan.model.datacenter.SearchResultProcessor;
import com.velrono.android.module.superfan.search.result.model.bean.SFSearchResultBean;
import com.velrono.android.module.superfan.search.result.model.param.SuperfanSearchParam;
import com.velrono.android.module.superfan.ui.fragment.SuperfanFragment;
import org.json.JSONTokener;
import com.velrono.android.basicarc.manager.FileCache;
import com.velrono.android.basicarc.model.bean.AppVelronoResultBean;
import com.velrono.android.basicarc.model.bean.AssistantBean;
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
import com.velrono.android.basicarc.model.bean.UserdataBean;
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
import com.velrono.android.basicarc.network.requestParam.GetSuperfanUserDataParam;
import com.velrono.android.basicarc.network.requestParam.GoshopFetchInfoParam;
import com.velrono.android.basicarc.network.requestParam.ShortlinkParam;
import com.velrono.android.basicarc.network.requestParam.UserSyncParam;
import com.velrono.android.basicarc.util.DES;
import com.velrono.android.module.ad.model.bean.FLActivityResponse;
import com.velrono.android.module.flt.model.UpdateUshopsParam;
import com.velrono.android.module.login.c.b.CountryRegionCodeParam;
import com.velrono.android.module.superfan.model.bean.SfLimitRec;
import com.velrono.android.module.superfan.model.datacenter.BrandsProcessor;
import com.velrono.android.module.superfan.model.datacenter.LimitedDetailProcessor;
import com.velrono.android.module.superfan.model.provider.requestparam.SfLimitRecParam;
import com.velrono.android.module.warden.model.ParseClipboardParam;
import com.velrono.android.module.warden.model.bean.ClipboardResultBean;
import java.util.List;
import android.support.annotation.NonNull;
import com.velrono.android.basicarc.model.bean.CaptureInfoData;
import com.velrono.android.basicarc.model.bean.SearchHotWordsBean;
import com.velrono.android.basicarc.model.bean.mixed.MixedData;
import com.velrono.android.basicarc.model.bean.mixed.MixedDetailData;
import com.velrono.android.basicarc.model.bean.mixed.MixedRecommendData;
import com.velrono.android.basicarc.network.http.body.IRequestBody;
import com.velrono.android.basicarc.network.requestParam.AbstractCommonServerParams;
import com.velrono.android.basicarc.network.requestParam.CaptureInfoParam;
import com.velrono.android.module.auth.TBAuthFeedbackResponseBean;
import com.velrono.android.module.login.c.a.SMSVerifyCodeBean;
import com.velrono.android.module.login.c.b.SessionIdParam;
import com.velrono.android.module.login.LoginDataUtils;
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
import java.lang.reflect.Type;
import com.velrono.android.basicarc.biometryauth.model.BiometryAuthParam;
import com.velrono.android.basicarc.biometryauth.model.BiometryAuthResponseBean;
import com.velrono.android.basicarc.model.BaseResponseBean;
import com.velrono.android.basicarc.model.bean.NewOrderNotifyResponse;
import com.velrono.android.basicarc.model.bean.RequestNextPopupResponseBean;
import com.velrono.android.basicarc.model.bean.SettingsBean;
import com.velrono.android.basicarc.network.requestParam.CommonRequestServerParams;
import com.velrono.android.basicarc.network.requestParam.NewOrderNotifyParam;
import com.velrono.android.basicarc.network.requestParam.ReportPopupParam;
import com.velrono.android.basicarc.network.requestParam.RequestNextPopupParam;
import com.velrono.android.basicarc.toutiao.bean.TTAccessTokenBean;
import com.velrono.android.basicarc.toutiao.bean.TTFeedListBean;
import com.velrono.android.module.ad.model.bean.RedEnvelopeParam;
import com.velrono.android.module.ad.model.bean.RedEnvelopeResultBean;
import com.velrono.android.module.auth.bean.AuthTaokeParam;
import com.velrono.android.module.auth.bean.AuthTaokeUploadResultBean;
import com.velrono.android.module.jsbridge.debug.RequestJSParam;
import com.velrono.android.module.login.c.b.QuickLoginParam;
import com.velrono.android.module.main.brick.bean.BrickLayoutBean;
import com.velrono.android.module.main.brick.model.params.MainLayoutParams;
import com.velrono.android.module.miitmdid.UploadIdParam;
import com.velrono.android.module.news.detail.model.bean.NewsReadBean;
import com.velrono.android.module.news.detail.model.bean.ValidationBean;
import com.velrono.android.module.news.detail.model.params.NewsReadParam;
import com.velrono.android.module.news.detail.model.params.ValidationParam;
import com.velrono.android.module.news.main.model.bean.NewsMainHeaderResponseBean;
import com.velrono.android.module.news.main.net.NewsMainHeaderParam;
import com.velrono.android.module.toutiaoad.bean.AdRewardResultBean;
import com.velrono.android.module.toutiaoad.bean.TTAdRewardParam;
import com.velrono.android.module.videofeed.main.datafetcher.bean.VideoTTFeedResultBean;
import com.velrono.android.module.videofeed.main.model.bean.VideoFeedLayoutResponseBean;
import com.velrono.android.module.videofeed.main.model.bean.VideoFeedReportResponseBean;
import com.velrono.android.module.videofeed.main.model.bean.VideoFeedRewards;
import com.velrono.android.module.login.c.a.CountryRegionCodeBean;
import com.velrono.android.module.login.c.a.SessionIdBean;
import com.velrono.android.module.login.c.b.SMSVerifyCodeParam;
import com.velrono.android.module.login.c.b.VerifyRegisterParam;

/**
 * Callers normally reach this class through getInstance, which hands back the one object built by
 * SingletonHolder with the application context. The public constructor can still build separate
 * instances, and each of those gets its own FLHttpClient, Lme managers and validator array.
 */
@NBSInstrumented
public class VelronoApi implements IVelronoApi {

    /**
     * Log tag used only by the debug-build result logging in sendShareFeedBack.
     */
    public static final String TAG = "Velrono_API";

    /**
     * Selectors for the type argument of sendRetrievePwdMail and sendNewPassword. sendNewPassword
     * forwards them to the server as the strings "1", "2" and "3" in its type field. A value
     * outside these three sends no request in either method.
     */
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

    /**
     * Application context passed in by the singleton holder. It is used to build param objects, to
     * read and write preferences, and to save cached payloads.
     */
    protected Context context;
    /**
     * The engine behind most calls in this class. The constructor registers a set of endpoints
     * with it through setMonitorApiSet before any request is made.
     */
    protected VelronoHttpEngine apacheEngine;
    /**
     * Plain URLConnection engine. httpPostWHttps picks it only when both quick mode and the https
     * switch are off; uploadMedias picks it when the URL's protocol is not "https".
     */
    private VelronoHttpEngine urlConnectionEngine;
    /**
     * HTTPS URLConnection engine. It serves https image fetches in requestBitmap, the two token
     * and user-info reads, and the https branch of httpPostWHttps and uploadMedias.
     */
    private VelronoHttpEngine httpsUrlConnectionEngine;
    /**
     * Resource manager with no key. getResourceLmeManager returns it for an empty or null key, and
     * getCountryRegionCode always uses it.
     */
    private ResourceLmeManager mResourceLmeManager;
    /**
     * Keyed resource managers; the constructor fills the map with the "common" and "dynamic"
     * entries. A key missing from the map yields null, and getResourcesData2 then sends no
     * conditional headers for that request.
     */
    private Map<String, ResourceLmeManager> mResourceLmeManagerMap = new HashMap<String, ResourceLmeManager>();
    /**
     * Builds the conditional request headers and resolves the reply content for the home entry
     * request in getEntryGroup.
     */
    private QuickEntryLmeManager mQuickEntryLmeManager;
    /**
     * Plays the same role as mQuickEntryLmeManager, but for the brick main layout request in
     * getBrickMainLayout.
     */
    private BrickLayoutLmeManager mBrickLayoutLmeManager;

    /**
     * Older client used by the passport-style account and cash calls. Its API version setting is
     * shared by every call, so each method that raises it sets it back to 1.0 in a finally block,
     * and later calls start from the default.
     */
    private FLHttpClient fLHttpClient = null;

    /**
     * Validators for the limited-products request: index 0 holds the last-modified value and index
     * 1 the ETag. The constructor loads them from preferences, and getSuperfanLimitedPb replaces
     * them only after a response parses to a non-null result.
     */
    private String[] limitedProductsLME = new String[2];

    /**
     * Initialization-on-demand holder. The JVM loads this class, and so builds the instance, only
     * on the first getInstance call. Class initialization runs once, even when several threads
     * make that first call at the same moment.
     */
    private static class SingletonHolder {
        private static final VelronoApi instance = new VelronoApi(VelronoApplication.instance);
    }

    /**
     * Builds the client with the current user's credentials when Utils.isUserOAuthValid accepts
     * them, and without credentials otherwise. Credentials from a later login reach the client
     * through setAuthData.
     */
    public VelronoApi(Context context) {
        this.context = context;
        if (Utils.isUserOAuthValid()) {
            fLHttpClient = new FLHttpClient(VelronoApplication.userAuthdata);
        } else {
            fLHttpClient = new FLHttpClient();
        }
        apacheEngine = VelronoHttpEngine.getApacheInstance();
        // Registers three endpoints with the apache engine's monitor set. The strings are passed
        // exactly as written: one has no scheme, one is https and one is http.
        HashSet<String> monitorApiList = new HashSet<String>();
        monitorApiList.add("main.example/gw/public/main/layout.htm");
        monitorApiList.add("https://main.example/gw/general/splash.htm");
        monitorApiList.add("http://api.example/app/v1/mapp.htm");
        apacheEngine.setMonitorApiSet(monitorApiList);
        urlConnectionEngine = VelronoHttpEngine.getHttpUrlConnectionInstance();
        httpsUrlConnectionEngine = VelronoHttpEngine.getHttpsUrlConnectionInstance();

        // Restores the validators saved by getSuperfanLimitedPb in earlier runs, defaulting to the
        // empty string when nothing has been saved yet.
        limitedProductsLME[0] = VelronoPerference.getString(context, "limitedProductsLME0", "");
        limitedProductsLME[1] = VelronoPerference.getString(context, "limitedProductsLME1", "");

        // Three resource managers are created here. The "common" and "dynamic" managers go into
        // the map, and the keyless one serves requests with an empty key.
        ResourceLmeManager commonResourceLmeManager = new ResourceLmeManager(this.context, "common");
        ResourceLmeManager dynamicResourceLmeManager = new ResourceLmeManager(this.context, "dynamic");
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
        // The first call loads SingletonHolder, which constructs the instance; every later call
        // returns that same object.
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
        // A successful reply needs no payload. A failed reply that carries a status comes back
        // quietly as false. Only a reply with an empty status goes through
        // NetworkUtils.dealApiException, and false follows if that call returns.
        if (struct.isSuccessful()) {
            // 不需要数据
            return true;
        } else {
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
            String msg = struct.getData();
            // On failure, the data field holds a numeric error code. For example, data "40007"
            // with info "not bound" raises FLException("not bound", 40007), which matches
            // ERROR_CODE_UNION_LOGIN_UNBINDING_PASSPORT. Data that is not a number leaves the code
            // at -1.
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
        // Uses the shared client through postOnly and reads the reply as a passport message.
        // statuscode 1 means success; any other code is thrown with the server's message and that
        // code.
        FLHttpClient client = fLHttpClient;
        VelronoMsg msg = client.postOnly("https://main.example/pt/client/oauth/authorize",
                NetworkUtils.createParams(new BasicNameValuePair("openid", openId),
                        new BasicNameValuePair("oauth_token", verify),
                        new BasicNameValuePair("username", username),
                        new BasicNameValuePair("mc", VelronoConfig.APP_MARKET_ID),
                        new BasicNameValuePair("type", type))).asPassportMsg();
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
        // The GET map leaves out the common parameter set, and the binding fields travel in the
        // POST bundle.
        Map<String, String> params = param.getNetRequestGetBundleWithNoCommon();
        Bundle bundle = param.getNetRequestPostBundle();
        String json = apacheEngine.httpPost("https://main.example/pt/mobileapi/v1/applogin/bindMobile", params, bundle);
        CommonResponseStruct2 struct = new CommonResponseStruct2(json);
        // The bean is built before the success check, so its binded flag can also be read from a
        // failed reply.
        RegisterBean bean = new RegisterBean(struct.getData());
        if (struct.isSuccessful()) {
            bean.setResult(new UserOAuthData(struct.getData()));
            return bean;
        } else {
            // 已绑定时直接返回
            if (bean.getBinded() == 1) {
                // An account that is already bound comes back as this bean with no result set, so
                // callers must not count on getResult in this case.
                return bean;
            } else {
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
        // The data string is parsed twice: once into the RegisterBean and once into the
        // UserOAuthData stored as its result.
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
        // Sends the third-party credentials together with the device id, UUID, security id, app
        // market id and channel name. A ResponseException from the client becomes an FLException
        // with the same status code, and any JSON problem becomes a data-format FLException.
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
            // Status 1 is the only value treated as success; any other value is thrown with the
            // server's message and code.
            VelronoMsg msg = new VelronoMsg(object, 2);
            if (msg.statuscode != 1) {
                throw new FLException(msg.msg, msg.statuscode);
            } else {
                // getJSONObject throws when data is missing or is not an object, and the outer
                // catch turns that into a data-format error.
                JSONObject data = object.getJSONObject("data");
                try {
                    // A/B data found under "abtest" is passed to AbTestManager. An HttpException
                    // from that step is only printed, so registration still returns its result.
                    AbTestBean abTestBean = new AbTestBean(data.optJSONObject("abtest"));
                    AbTestManager.getsInstance().onNewAbtest(abTestBean);
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                RegisterBean res = new RegisterBean();
                res.setResult(new UserOAuthData(msg.content));
                // show_welcome_page and welcome_page are read with safe getters. The page is set
                // only when it is non-empty, so otherwise the bean keeps its default.
                res.setShowWelcom(JsonParser.getIntSafe(data, "show_welcome_page"));
                String welcomPage = JsonParser.getStringSafe(data, "welcome_page");
                if (!TextUtils.isEmpty(welcomPage)) {
                    res.setWelcomPage(welcomPage);
                }
                return res;
            }
        } catch (ResponseException e) {
            throw new FLException(e.getMessage(), e.getStatusCode());
        } catch (JSONException e) {
            throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
        }
    }

    /**
     * 得到足迹数据
     */
    public ArrayList<JumpRecordBean> getJumpRecord() throws HttpException, JSONException {

        // Posts with credentials and no extra fields. getMsgContent throws for a status other than
        // 1, and a missing track_list raises a JSONException, which this method lets propagate to
        // the caller.
        JSONObject object = fLHttpClient.postWithAuth("https://main.example/fn/api/user/userShopTrackNotice", null).asJSONObject();

        JSONObject data = getMsgContent(object);

        JSONArray jsonArray = data.getJSONArray("track_list");

        return JumpRecordBean.extractFromJsonArray(jsonArray);

    }

    /**
     * Status 1 returns the data object, which is null when data is absent or is not an object. Any
     * other status throws, including a missing status, which optInt reads as 0; for example
     * {"status":0,"info":"expired"} gives FLException("expired", 0).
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
     * Hands the credentials to the shared client. The singleton holds a single client, so every
     * later authenticated call made through it uses these credentials.
     */
    public void setAuthData(UserOAuthData authData) {
        fLHttpClient.setVerifyCode(authData);
    }

    /**
     * The URL and both bundles come from the param, and the engine's last flag is false. Any
     * HttpException is rethrown as an FLException with an empty message but the original status
     * code.
     */
    public CommonResponseStruct2 getMainSearchData(MainSearchParam param) throws HttpException {
        try {
            String url = param.getUrl();
            String json = apacheEngine.httpPost(url, param.getNetRequestGetBundle(), param.getNetRequestPostBundle(), false);
            return new CommonResponseStruct2(json);
        } catch (HttpException e) {
            throw new FLException("",
                    e.getStatusCode());
        }
    }

    /**
     * type is sent as the state field. Products are included in the reply, and their images are
     * requested at a fixed 180x180 size.
     */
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
            JSONObject data = getMsgContent(object);
            // pcount becomes the list's page count and order_list becomes its items. If either key
            // is missing, a JSONException is raised and reported as a data-format error.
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
            // type 1 reads the rebate list and parses it with VelronoRecord; type 2 reads the Fbi
            // list and parses it with VelronoFbRecord. Both branches need status 1 and a content
            // object, and any other type throws.
            if (type == 1) {
                msg = new VelronoMsg(fLHttpClient
                        .postWithAuthPassport("https://main.example/pt/Mobileapi/i/user/getUserVelronoList",
                                NetworkUtils.createParams(new BasicNameValuePair("p", page),
                                        new BasicNameValuePair("pagesize", pagesize))).asJSONObject());
                if (msg.statuscode != 1 || msg.content == null) {
                    throw new FLException(msg.msg, msg.statuscode);
                }
                // The page count rounds up. With total 45 and pagesize "20", 45 % 20 is 5, so the
                // result is 45 / 20 + 1 = 3 pages; total 40 gives exactly 2. pagesize must parse
                // to a non-zero int, because a parse failure or a division by zero is not caught
                // here.
                final int total = msg.content.getInt("total");
                final int size = Integer.parseInt(pagesize);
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
                final int pages = total % size == 0 ? total / size : total / size + 1;
                return new BaseListFragment.ListData<Record>(pages, VelronoFbRecord.extractFromJsonArray(
                        msg.content.getJSONArray("list"), type));
            } else
                throw new FLException("unknow type");
        } catch (JSONException e) {
            // Malformed JSON becomes an FLException with an empty message.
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
            // Built with the single-argument ListData constructor, so no page count is read from
            // the reply.
            return new BaseListFragment.ListData<CashRecord>(CashRecord.extractFromJsonArray(msg.content
                    .getJSONArray("list")));
        } catch (JSONException e) {
            throw new FLException("");
        }
    }

    @Override
    public UserInfo getUserInfo(GetUserInfoParam param) throws HttpException {
        Map<String, String> params = param.getNetRequestGetBundle();
        String json = apacheEngine.httpGet("https://main.example/pt/mobileapi/v4/user/getUserInfo", params);
        CommonResponseStruct2 struct = new CommonResponseStruct2(json);
        if (struct.isSuccessful()) {
            // The raw data is saved in preferences under user_info_v4 before it is parsed, so the
            // last good profile stays available. A success with empty data returns null and saves
            // nothing.
            if (!TextUtils.isEmpty(struct.getData())) {
                Utils.spSave("user_info_v4", struct.getData(), context);
                return new UserInfo(struct.getData());
            }
        } else {
            NetworkUtils.dealApiException(struct);
        }
        return null;
    }

    @Override
    public boolean logout(LogoutParam param) throws HttpException {
        Map<String, String> params = param.getNetRequestGetBundle();
        String json = apacheEngine.httpGet("https://main.example/pt/mobileapi/i/user/logout", params);
        CommonResponseStruct2 struct = new CommonResponseStruct2(json);
        // The success reply carries no data. A failure goes to dealApiException, and false is
        // returned if that call comes back.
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
        try {
            JSONObject object;
            // pos 1 switches the client to API version 2.0 and sends position code 608. Any other
            // pos uses version 1.0 and code 620. Both branches post the device id, UUID, security
            // id and mobile number with credentials.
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
            if (!String.valueOf(1).equals(object.getString("status"))) {
                throw new FLException(object.optString("info"));
            }
        } catch (Exception e) {
            return false;
        } finally {
            // Puts the shared client back on the default version, whichever branch ran.
            fLHttpClient.setApiVersion("1.0");
        }
        return true;
    }

    /**
     * 校验验证码
     */
    public boolean sendVerifyCode(Context context, String mobile, String code)
            throws HttpException {
        // Checks the code for position 620. A status other than "1" throws an FLException with the
        // server's info. Only JSON errors are converted here, so errors from the client itself
        // reach the caller as they are.
        try {
            JSONObject object = fLHttpClient
                    .postWithAuthPassport("https://main.example/pt/Mobileapi/i/mobile/checkVerifyMessage",
                            NetworkUtils.createParams(new BasicNameValuePair("deviceno", Utils
                                    .getIMEI(context)), new BasicNameValuePair("flUuid", Utils.getUUID(context)),
                                    new BasicNameValuePair("security_id", Utils.getSrcureId(context)),
                                    new BasicNameValuePair("pos", "620"), new BasicNameValuePair("mobile", mobile),
                                    new BasicNameValuePair("code", code))).asJSONObject();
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
        // Reply handling matches sendVerifyCode: true for status "1", an FLException with the
        // server's info for any other status.
        try {
            JSONObject object = fLHttpClient
                    .postWithAuthPassport("https://main.example/pt/mobileapi/i/mobile/bindPhone",
                            NetworkUtils.createParams(new BasicNameValuePair("deviceno", Utils
                                    .getIMEI(context)), new BasicNameValuePair("flUuid", Utils.getUUID(context)),
                                    new BasicNameValuePair("security_id", Utils.getSrcureId(context)),
                                    new BasicNameValuePair("mobile", mobile))).asJSONObject();
            if (!String.valueOf(1).equals(object.getString("status"))) {
                throw new FLException(object.optString("info"));
            }
        } catch (final JSONException e) {
            throw new FLException(HttpException.MSG_DATA_FORMAT_ERROR);
        }
        return true;
    }

    public String sendRetrievePwdMail(Context context, String mobile,int type) throws HttpException {
        try{
            JSONObject json = null;
            switch (type) {
                case PHONE:
                    // A single timestamp, in seconds, is used both in the signed list and in the
                    // posted t field, so the signature and the request agree.
                    long ts  = VelronoUtils.getCurrentTimeSeconds();
                    
                    // The signature is computed over this whole list, although only mobile, t and
                    // c_sign are posted below.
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
                // MAIL and NAME post to the same reset endpoint with the device identifiers. MAIL
                // sends the value as useremail and NAME sends it as username.
                case MAIL:
                    json = this.fLHttpClient.postPassport("https://api.service.example/pt/mobileapi/i/email/sendVerifyCodeForReset", NetworkUtils.createParams(
                            new BasicNameValuePair("deviceno",Utils.getIMEI(context)), new BasicNameValuePair("flUuid", Utils.getUUID(context)),
                            new BasicNameValuePair("security_id", Utils.getSrcureId(context)),new BasicNameValuePair("useremail", mobile))).asJSONObject();
                    break;
                case NAME:
                    json = this.fLHttpClient.postPassport("https://api.service.example/pt/mobileapi/i/email/sendVerifyCodeForReset", NetworkUtils.createParams(
                            new BasicNameValuePair("deviceno",Utils.getIMEI(context)), new BasicNameValuePair("flUuid", Utils.getUUID(context)),
                            new BasicNameValuePair("security_id", Utils.getSrcureId(context)),new BasicNameValuePair("username", mobile))).asJSONObject();
                    break;
            }
            // On success, PHONE returns the data field as text, while MAIL and NAME return
            // data.useremail.
            if(null!=json && json.getString("status").equals("1")){
                switch (type) {
                    case PHONE:
                        return String.valueOf(json.get("data"));
                    case MAIL:
                    case NAME:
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
        // A single call covers login and registration: the GET map skips the common parameter set,
        // and the form fields go in the POST bundle.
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

                RegisterBean registerBean = new RegisterBean(struct.getData());
                registerBean.setResult(userRegData);

                return registerBean;
            }

        }

        //登录失败
        else{
            // A failed reply can still carry user data. When its show-verification flag is 1, the
            // bean comes back holding the verification object, and that object receives the
            // server's info message so the caller can show the image-code prompt.
            if(!TextUtils.isEmpty(struct.getData())){
                userRegData = new UserOAuthData(struct.getData());


                //判断图片验证码
                if(1 == userRegData.getShowVerification()) {
                    RegisterBean registerBean = new RegisterBean(struct.getData());
                    String info = struct.getInfo();
                    UserVerification verification = userRegData.getVerification();
                    if (verification != null) {
                        verification.setInfo(info);
                    }
                    registerBean.setResult(userRegData);
                    return registerBean;
                }
            }

        }

        // Plain failures end here, and so does a success whose data is empty. Both go to
        // dealApiException and yield null if that call returns.
        NetworkUtils.dealApiException(struct);
        return null;
    }

    /**
     * The type field mirrors the selector: PHONE sends "1" with mobile, MAIL sends "2" with
     * useremail, and NAME sends "3" with username. Each also carries the new password, the
     * verification code and the device identifiers.
     */
    public Boolean sendNewPassword(Context context,String mobile, String verCode,String newPwd,int type) throws HttpException {
        try{
            JSONObject json = null;
            switch (type) {
                case PHONE:
                json = this.fLHttpClient.postPassport("https://api.service.example/pt/mobileapi/i/user/resetPassword",
                        NetworkUtils.createParams(new BasicNameValuePair("deviceno",Utils.getIMEI(context)), new BasicNameValuePair("flUuid", Utils.getUUID(context)),
                            new BasicNameValuePair("security_id", Utils.getSrcureId(context)), new BasicNameValuePair("mobile", mobile),new BasicNameValuePair("type", "1"),
                            new BasicNameValuePair("userpassword", newPwd),new BasicNameValuePair("code", verCode))).asJSONObject();
                break;
            case MAIL:
                json = this.fLHttpClient.postPassport("https://api.service.example/pt/mobileapi/i/user/resetPassword",
                        NetworkUtils.createParams(new BasicNameValuePair("deviceno",Utils.getIMEI(context)), new BasicNameValuePair("flUuid", Utils.getUUID(context)),
                            new BasicNameValuePair("security_id", Utils.getSrcureId(context)), new BasicNameValuePair("useremail", mobile),new BasicNameValuePair("type", "2"),
                            new BasicNameValuePair("userpassword", newPwd),new BasicNameValuePair("code", verCode))).asJSONObject();
                break;
            case NAME:
                json = this.fLHttpClient.postPassport("https://api.service.example/pt/mobileapi/i/user/resetPassword",
                        NetworkUtils.createParams(new BasicNameValuePair("deviceno",Utils.getIMEI(context)), new BasicNameValuePair("flUuid", Utils.getUUID(context)),
                            new BasicNameValuePair("security_id", Utils.getSrcureId(context)), new BasicNameValuePair("username", mobile),new BasicNameValuePair("type", "3"),
                            new BasicNameValuePair("userpassword", newPwd),new BasicNameValuePair("code", verCode))).asJSONObject();
                break;
            }
            // An unknown type leaves json null and throws an FLException with an empty message. A
            // status other than "1" throws with the server's info.
            if(null==json || !json.getString("status").equals("1")){
                throw new FLException(null==json?"":json.optString("info"));
            }
        }catch(JSONException e){
            throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
        }
        
        return true;
    }
    
    /**
     * Requires status "1". The data object is turned into a VelronoTotalCountBean, and a missing
     * data object is reported as a data-format error.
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
     * Raises the client to version 2.0 for this call and restores 1.0 in finally. The user id and
     * verify code are read straight from VelronoApplication.userAuthdata, so a logged-in user must
     * exist before the call.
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
            this.fLHttpClient.setApiVersion("1.0");
        }
    }

    /**
     * Binds the given identity value using credentials. Returns true on status "1"; otherwise
     * throws an FLException carrying the server's info.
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
     * Same flow as bindedID, but the real name is sent in the realname field.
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
     * Returns the accounts parsed from the data array. A data field that is missing or is not an
     * array is reported as a data-format error.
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

    public boolean bindedAccount(Context context,CashAccountBean bean) throws HttpException {
        try{
            JSONObject json = null;
            // pay_method "2" sends only the account; "1" also sends the bank name. Any other
            // method sends nothing and throws an FLException with an empty message. getPaymethod
            // must not return null.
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

    public  boolean autoCashDuixian(Context context,float amount,String account,String method,String code) throws HttpException {
        try{
            this.fLHttpClient.setApiVersion("2.0");
            // The amount goes through String.valueOf(float), so 12.5f is sent as "12.5" and 10f as
            // "10.0". The client runs at version 2.0 during the call and is reset in finally.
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
            this.fLHttpClient.setApiVersion("1.0");
        }
        return true;
    }

    public boolean autoCashAlipayJifen(Context context,long amount,String code) throws HttpException {
        try{
            this.fLHttpClient.setApiVersion("2.0");
            // Follows autoCashDuixian, but the pay method is fixed to "2" and the amount is a
            // whole number, so 300 is sent as "300".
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

    public ShopInfoBean getShopInfoByid(Context context, String shopid)
            throws HttpException {
        try{
            ShopInfoBean bean = new ShopInfoBean();
            ComInfoHelper.ComInfo comInfo = ComInfoHelper.obtainByContext(context);
            bean.setM_id(shopid);
            String ci = comInfo.getCi();
            // ci is added only when ComInfoHelper returns a non-empty value for this context.
            ArrayList<BasicNameValuePair> params= !TextUtils.isEmpty(ci) ? NetworkUtils.createParams(
                    new BasicNameValuePair("id", shopid),
                    new BasicNameValuePair("ci", ci)
            ) :  NetworkUtils.createParams(
                    new BasicNameValuePair("id", shopid)
            );
            JSONObject json = this.fLHttpClient.post("https://api.service.example/gw/public/shopDetail.htm",
                    params).asJSONObject();
            // A status other than "1", like the JSON error caught below, yields null rather than
            // an exception.
            if(null==json || !json.getString("status").equals("1")){
                return null;
            }
            JSONObject jobj=json.getJSONObject("data");

            // The app-specific text is used first; the generic one is the fallback.
            String info = jobj.optString("app_special_gendan");
            if(TextUtils.isEmpty(info)){
                info = jobj.optString("gendan");
            }
            bean.setM_info_jump_3rdApp(jobj.optString("app_native_gendan"));
            bean.setM_updata(jobj.optString("is_notice_new"));
            bean.setM_update_time(jobj.optString("update_time"));
            bean.setM_name(jobj.optString("name"));
            String wufanli = jobj.optString("wufanli");
            //如果返回有无返利显示部分
            if(!TextUtils.isEmpty(wufanli)){
                wufanli = wufanli.replaceAll("\n", "<br/>");
                if(TextUtils.isEmpty(info)){
                    bean.setM_info("");
                    //有跟单内容就拼接
                }else{
                    info = info.replaceAll("\n", "<br/>");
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
    
    public String getTaobaoVelronoByid(Context context,long pid,long ebk,double price,double rate)
            throws HttpException {
        try{
        	// Product id, u_id, price and commission rate are sent as text; a price of 9.9 is sent
        	// as "9.9". Returns data.velrono_content on status "1" and null otherwise, and JSON
        	// errors also give null.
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

    public boolean sendMonitorFile(Context context,Bundle bundle) throws HttpException {
        try{    
            // Uploads the bundle at version 3.0 with the logged-in user's id and verify code,
            // which must exist. Returns true only when status is "1" and data is also "1". JSON
            // errors throw an FLException with an empty message.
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
             this.fLHttpClient.setApiVersion("1.0");
         }
    }

    public String[] sendImageFile(Context context,String url,Bundle bundle,String ud,int type) throws HttpException {
        try{    
            this.fLHttpClient.setApiVersion("3.0");
            VelronoUrl velronoUrl = new VelronoUrl(url);
            // LinkedHashMap keeps the added query parameters in insertion order. Credentials are
            // added only when the login is valid; ud is always added.
            Map<String,String> querys = new LinkedHashMap<String, String>();
            if(Utils.isUserOAuthValid()){
                querys.put("userid", String.valueOf(VelronoApplication.userAuthdata.id));
                querys.put("verifyCode", VelronoApplication.userAuthdata.verifyCode);
            }
            querys.put("ud", ud);
            velronoUrl.addOrReplacequeries(querys);
            url = velronoUrl.build();
            JSONObject json = this.fLHttpClient.postOnly(url ,null,bundle,false).asJSONObject();
            // A failed reply that has a body throws an FLException with its info. A null reply
            // returns null instead.
            if(null==json || !json.getString("status").equals("1")){
                if(null != json)
                    throw new FLException(json.optString("info"));
                return null;
            }
            // Each element of the data array becomes one string, so ["a","b"] gives {"a","b"}. A
            // missing array falls through to the null return at the end.
            JSONArray data = json.optJSONArray("data");
            if(null != data){
                String[] re = new String[data.length()];
                for(int i=0;i<data.length();i++){
                    re[i] = data.optString(i);
                }
                return re;
            }
        }catch(JSONException e){
            // 1: picture from camera, 2: picture from album
            if(1 == type){
                // The failure is counted against the camera or the album error log before the
                // exception is rethrown. Any other type value counts nothing.
                ErrorLog.CameraErrorLog.error5++;
            }else if(2 == type){
                ErrorLog.AlbumErrorLog.error5++;
            }
            throw new FLException("");
        }finally{
            this.fLHttpClient.setApiVersion("1.0");
        }
        return null;
    }

    public void sendShareFeedBack(Context context, String shareTo, int isSuccess, String share_msg, String order_param, int has_content_corrected,
                                  String url, String image_url, String options) throws HttpException {
        try {
            fLHttpClient.setApiVersion("3.0");
            String servAdr = "http://www.shop.example/fn/public/shareFeedback";

            // The options argument is sent as data, and has_content_corrected is sent as options.
            // The credentials come from VelronoApplication.userAuthdata, which must be set.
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

            // The reply is read only to write a debug log. In release builds nothing is checked,
            // and the method has no return value.
            if (VelronoConfig.isDebug) {
                if (jsonobj != null
                        && jsonobj.getString("status").equals("1")) {
                    VelronoLog.d(TAG, "sendCartData success");
                } else {
                    VelronoLog.e(TAG, "sendCartData returns error");
                }
            }
        } catch (JSONException e) {
            throw new FLException("");
        } finally {
            fLHttpClient.setApiVersion("1.0");
        }
    }

    public InputStream requestBitmap(String url) throws HttpException {
        // The offline H5 cache is tried first. A cached file is returned as an open
        // FileInputStream, which the caller then owns and must close.
        CacheFileInfo cacheFileInfo = H5BundleManager.getCacheFileInfo(url);
        if (cacheFileInfo != null) {
            FileInputStream fileInputStream = cacheFileInfo.getCacheFileInputStream();
            if (fileInputStream != null)
                return fileInputStream;
        }
        // https URLs go through the https engine with charset and referer headers. The whole body
        // is buffered in memory and then wrapped in a ByteArrayInputStream.
        if (url.startsWith("https://")) {
            RequestWapper.Builder wapperBuilder = new RequestWapper.Builder(url);
            wapperBuilder.addHeader("Accept-Charset", "UTF-8,*;q=0.5");
            wapperBuilder.addHeader("Referer", "http://www.shop.example/fun/?" + "c_src=" + VelronoConfig.FLAG_SRC_ANDROID);
            RequestWapper requestWapper = wapperBuilder.build();
            final ResponseWrapper wrapper = httpsUrlConnectionEngine.httpGet(requestWapper, false);
            return new ByteArrayInputStream(wrapper.getContentBytes());
        }
        // Every other URL, plain http for example, is fetched through the older client as a
        // buffered stream.
        return fLHttpClient.postImg(url).asBufferStream();
    }

    @Override
    public String getDynamicKey(GetDynamicKeyParam getDynamicKeyParam) throws HttpException {
        String url = "www.shop.example/pt/client/user/getDynamicKey";
        Map<String, String> params = getDynamicKeyParam.getNetRequestGetBundle();

        String response = httpGetWHttps(url, params);

        try {
            // Status 1 returns msg.data; any other code is thrown with the server's message and
            // that code.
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
        String url = "www.shop.example/pt/mobileapi/v1/applogin/login";
        Map<String, String> params = loginByDynamicKeyParam.getNetRequestGetBundleWithNoCommon();
        Bundle postParams = loginByDynamicKeyParam.getNetRequestPostBundle();
        String response = httpPostWHttps(url, params, postParams);
        try {
            VelronoMsg msg = new VelronoMsg(new JSONObject(response));
            if (msg.statuscode == 1) {
                return new UserOAuthData(msg.data);
            } else {
                // A failed login can still carry user data in errorData. When errorData is empty,
                // the failure is simply thrown.
                String errorData = msg.errorData;
                if (TextUtils.isEmpty(errorData)) {
                    throw new FLException(msg.msg, msg.statuscode);
                } else {
                    UserOAuthData data = new UserOAuthData(errorData);
                    String errorInfo = msg.msg;
                    data.setErrorInfo(errorInfo);
                    int isShowVerification = data.getShowVerification();
                    // Two failure cases return data instead of throwing: a show-verification flag
                    // of 1, and a data code of 20018. Callers must check these fields on any
                    // object this method returns.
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
                return new UserOAuthData(data);
            } else {
                // A status other than 1 is thrown with its numeric value as the code. A
                // non-numeric status makes getInt throw, and that is reported as a data-format
                // error.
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
        String api = "https://www.shop.example/pt/public/upgrade";
        String response = apacheEngine.httpGet(api, params);
        try {
            JSONObject root = new JSONObject(response);
            if (root.getString("status").equals("1")) {
                JSONObject data = root.optJSONObject("data");
                return NewUpdateInfoBean.extractFromJSON(data);
            }
        } catch (JSONException e) {
            throw new FLException(
                    FLException.MSG_DATA_FORMAT_ERROR);
        }
        // A status other than "1" gives an empty NewUpdateInfoBean rather than null, so callers
        // always receive an object; only JSON errors throw.
        return new NewUpdateInfoBean();
    }

    @Override
    public CheckResultBean getCheckResult(GetOrderRvParam param) throws HttpException {
        Map<String, String> params = param.getNetRequestGetBundle();
        Bundle postparams = param.getNetRequestPostBundle();
        String api = "http://www.shop.example/fn/api/shop/invalidOrderRecheck";
        String response = apacheEngine.httpPost(api, params, postparams);
        try {
            return CheckResultBean.extractFromJsonStr(response);
        } catch (HttpException e) {
            // Any HttpException from parsing is replaced by a plain data-format HttpException, and
            // its status code is lost.
            throw new HttpException(FLException.MSG_DATA_FORMAT_ERROR);
        }
    }

    @Override
    public boolean renewVerifyCode(RenewVerifycodeParam param) throws HttpException {
        // Overload for RenewVerifycodeParam, sent over http. Returns true only for status 1 and
        // false for any other status; only JSON errors throw.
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
        // The URL comes from the param's own type. A param of any other type leaves it as the
        // empty string, and the engine's flag is false here.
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
        return NewsInfoBean.extractFromJsonStr(response);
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

        // The request key chooses the manager: an empty key uses the keyless one, "common" and
        // "dynamic" use the mapped ones, and any other key gets null, so no conditional headers
        // are sent.
        ResourceLmeManager resourceLmeManagerTmp = getResourceLmeManager(param.getKey());
        // This request's A/B value is stored before the headers are built, so the headers here use
        // the current value. getEntryGroup and getBrickMainLayout build theirs from the previous
        // value instead.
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
        // An empty result, including the case where no manager applies, falls back to the cached
        // string that LaunchManager keeps for the same key.
        if(TextUtils.isEmpty(responseStr)){
           return LaunchManager.loadGetResourceCacheString(param.getKey());
        }
        return responseStr;
    }


    private ResourceLmeManager getResourceLmeManager(String key) {
        // An empty or null key returns the keyless manager. Otherwise the key is looked up in the
        // map, which gives null for an unknown key.
        if (TextUtils.isEmpty(key)) {
            return mResourceLmeManager;
        } else {
            return mResourceLmeManagerMap.get(key);
        }
    }


    @Override
    public JSONObject getTaobaoLocationInfo(float version) throws HttpException {
        GetTaobaoLocationParam param = new GetTaobaoLocationParam(context);

        String api = "http://www.shop.example/fn/api/other/init";
        param.setApi(api);
        // The version is sent as text, so 2.5f becomes "2.5".
        param.setVersion(version + "");

        Map<String, String> params = param.getNetRequestGetBundle();
        String response = apacheEngine.httpGet(api, params);

        try {
            // A reply that does not start with "{" has exactly one leading character removed, so
            // x{"a":1} parses as {"a":1}. Parse errors become a ResponseException with code 50002.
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
        Map<String, String> params = param.getNetRequestGetBundle();
        String response = apacheEngine.httpGet(url, params);
        CommonResponseStruct2 vo = new CommonResponseStruct2(response);
        if (vo.isSuccessful()) {
            // The raw data is stored twice before parsing: in preferences under "banner" plus the
            // position (pos "3" gives banner3), and in a file for that position.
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
        // The appindex position always uses a fixed URL. The param receives it through setApi
        // before its GET bundle is built, so the bundle and the request agree.
        if (TextUtils.equals(fileName, "appindex")) {
            url = "http://api.shop.example/app/v1/home/activity.htm";
            param.setApi(url);

        }
        Map<String, String> requestParams = param.getNetRequestGetBundle();
        String response = apacheEngine.httpGet(url, requestParams);
        CommonResponseStruct2 vo = new CommonResponseStruct2(response);
        if (vo.isSuccessful()) {
            if (TextUtils.equals(fileName, "appindex")) {//首页活动启用ABTEST
                // Only for appindex, the A/B value that was actually sent is recorded against the
                // URL.
                AbTestManager.getsInstance().updateABTest(url, requestParams.get("ab"));
            }
            // The raw data is saved under the position and magic value before parsing. After Gson
            // parses it, removeInvalidAds trims the ads list.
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
        // Follows getV5Activity step for step, including the fixed appindex URL, the A/B recording
        // and saving through Utils.saveActivityV5.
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
        GetNotesParam param = new GetNotesParam(context);

        String api = "http://www.shop.example/fn/api/shop/getRullVelrono";
        param.setApi(api);
        param.setVid(vid);

        Map<String, String> params = param.getNetRequestGetBundle();
        String response = apacheEngine.httpGet(api, params);

        try {
            // A body that Response.asJSONObject cannot turn into an object gives null. Status "1"
            // returns data, and any other status throws with the server's info.
            JSONObject vo = Response.asJSONObject(response);
            if (vo != null && vo.getString("status").equals("1")) {
                return vo.getJSONObject("data");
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
    public void sendAccessLog(SendAccessLogParam param) throws HttpException {
        String api = "http://api.shop.example/app/s/log.htm";

        Map<String, String> params = param.getNetRequestGetBundle();
        // Fire and forget: the reply is never read, so only transport errors reach the caller.
        apacheEngine.httpGet(api, params);
    }

    @Override
    public boolean updateDevice(UpdateDeviceParam updateDeviceParam) throws HttpException {
        String url = "www.shop.example/pt/public/updateEquipment";
        Map<String, String> params = updateDeviceParam.getNetRequestGetBundleWithNoCommon();
        Bundle postParams = updateDeviceParam.getNetRequestPostBundle();
        String response = apacheEngine.httpPost(url, params, postParams);
        // The two-argument struct also receives the URL. VerifyHelper.dealVerify gets the data
        // before the success check, so it also runs for failed replies.
        CommonResponseStruct2 vo = new CommonResponseStruct2(response, url);
        VerifyHelper.dealVerify(vo.getData());
        if (vo.isSuccessful()) {
            return true;
        } else {
            NetworkUtils.dealApiException(vo);
            return false;
        }
    }

    @Override
    public DeviceRegisterResponseBean deviceRegist(DeviceRegistParam deviceRegistParam) throws HttpException {
        String url = "www.shop.example/pt/public/regEquipment";
        Map<String, String> params = deviceRegistParam.getNetRequestGetBundle();
        Bundle postParams = deviceRegistParam.getNetRequestPostBundle();
        String response = apacheEngine.httpPost(url, params, postParams);
        CommonResponseStruct2 vo = new CommonResponseStruct2(response);
        // Success data becomes a DeviceRegisterResponseBean; a failure goes to dealApiException,
        // and null follows if that call returns.
        if (vo.isSuccessful()) {
            return new DeviceRegisterResponseBean(vo.getData());
        } else {
            NetworkUtils.dealApiException(vo);
            return null;
        }
    }

	@Override
	public String goUrl(final String url, Map<String, String> headers)
			throws HttpException {
		// Redirects are refused when NetworkUtils.isBlockRedirect blocks the original url. The
		// check looks at the starting URL, not at each redirect target.
		DefaultRedirectHandler redirect = new DefaultRedirectHandler() {
			@Override
			public boolean isRedirectRequested(HttpResponse response,
					HttpContext context) {
				if (NetworkUtils.isBlockRedirect(url)) {
					return false;
				}
				return super.isRedirectRequested(response, context);
			}
		};
		// Null headers select the engine overload that takes no headers.
		ResponseWrapper responseWrapper = (headers == null) ? apacheEngine
				.httpGet(url, null, true, redirect) : apacheEngine.httpGet(
				url, null, true, headers, redirect);
		if (responseWrapper == null) {
			return null;
		}
		final String redirectKey = "url"; // 重定向参数

		// 如果包含这个Key，说明是ucp新版的跳转请求
		// 如果新版ucp服务
		boolean isUcp = false;
		try {
			// A "url" query parameter that contains the center path marks this as a ucp request.
			// Parse failures are ignored and leave the flag false.
			VelronoUrl velronoUrl = new VelronoUrl(url);
			String redirectUrl = velronoUrl.getQueryParameter(redirectKey);
			if (redirectUrl != null) {
				isUcp = redirectUrl.contains("m.shop.example/center");
			}
		} catch (Exception e) {

		}
		boolean hasPHPSESSIONID = false;
		Map<String, String> headersAll = responseWrapper.getHeadersAll();
		if (headersAll != null) {
			boolean shouldSync;
			CompactCookieManager manager = CompactCookieManager.getInstance();
			Set<String> keySet = headersAll.keySet();
			// Every Set-Cookie or Set-Cookie2 header, matched case-insensitively, is copied into
			// CompactCookieManager for the original url. headersAll maps each name to one string,
			// so only one value per header name is seen.
			for (String key : keySet) {
				shouldSync = false;
				if (key == null) {
					continue;
				}
				if (key.equalsIgnoreCase("Set-Cookie2")) {
					shouldSync = true;
				} else if (key.equalsIgnoreCase("Set-Cookie")) {
					shouldSync = true;
				}
				if (shouldSync) {
					String cookies = headersAll.get(key);
					// 在跳转时，检擦是否有返回PHPSESIONID这个cookie。
					if (isUcp && (cookies != null)
							&& cookies.contains("PHPSESSID")) {
						hasPHPSESSIONID = true;
					}
					manager.setCookie(url, cookies);
				}
			}
		}

		// 如果是新版UCP请求，并且返回的cookie中没有PHPSESSID。那么下发此log
		if (isUcp && !hasPHPSESSIONID) {
			HashMap<String, String> map = new HashMap<>();
			map.put("url", url);
			UserActLogCenter.onEvent(VelronoApplication.instance,
					"ucp_no_phpsessid", map);
		}

		String body;
		// Here content bytes take priority over the extra text and are decoded with the platform
		// default charset. getTextFromWrapper uses the opposite order.
		byte[] contentBytes = responseWrapper.getContentBytes();
		if (contentBytes != null) {
			body = new String(contentBytes);
		} else {
			body = responseWrapper.getmExtra();
		}
		if (!TextUtils.isEmpty(body)) {
			// 可能不是json格式，直接返回body
			JSONObject bodyJson;
			try {
				bodyJson = new JSONObject(body);
			} catch (JSONException e) {
				return body;
			}
			// Status "0" or "1" is returned as the result itself. Any other status throws:
			// {"status":"20005","info":"x"} gives FLException("x", 20005), and a non-numeric
			// status uses code 0.
			String status = bodyJson.optString("status");
			if ("0".equals(status) || "1".equals(status)) {
				return status;
			} else {
				String info = bodyJson.optString("info");
				int code;
				try {
					code = Integer.parseInt(status);
				} catch (NumberFormatException e) {
					code = 0;
				}
				throw new FLException(info, code);
			}
		} else {
			return null;
		}
	}

	public GoshopResponse goshop(String uri, Map<String, String> headers)
			throws HttpException {
		Uri oldUri = Uri.parse(uri);
		Uri.Builder uriBuilder = oldUri.buildUpon();
		String newUri = uri;
		// Requests to the fixed portal authority are rewritten to the box authority with the fixed
		// goShop path. buildUpon keeps the scheme and query, so only the authority and the path
		// change.
		if (TextUtils.equals("fun.portal.example", oldUri.getAuthority())) {
			uriBuilder.authority("box.shop.example");
			uriBuilder.path("/gw/public/goShop.htm");
			newUri = uriBuilder.build().toString();
		}

		// Redirects are never followed, so a redirect reply is read as it arrives.
		DefaultRedirectHandler redirect = new DefaultRedirectHandler() {
			@Override
			public boolean isRedirectRequested(HttpResponse response,
					HttpContext context) {
				return false;
			}
		};

		ResponseWrapper responseWrapper = (headers == null) ? apacheEngine
				.httpGet(newUri, null, true, redirect) : apacheEngine.httpGet(
				newUri, null, true, headers, redirect);
		if (responseWrapper == null) {
			return null;
		}

		String body = getTextFromWrapper(responseWrapper);
		// An empty body gives an empty GoshopResponse rather than null. A failed struct goes to
		// dealApiException, and null follows if that call returns.
		if (!TextUtils.isEmpty(body)) {
			CommonResponseStruct2 commonStruct = new CommonResponseStruct2(body);
			if (commonStruct.isSuccessful()) {
				String data = commonStruct.getData();
				return new GoshopResponse(data);
			} else {
				NetworkUtils.dealApiException(commonStruct);
				return null;
			}
		} else {
			return new GoshopResponse();
		}
	}

	/**
	 * 优先取responseWrapper.getmExtra()，为空时再取content的byte数组
	 */
	private String getTextFromWrapper(ResponseWrapper responseWrapper) {
		if (!TextUtils.isEmpty(responseWrapper.getmExtra())) {
			return responseWrapper.getmExtra();
		} else {
			byte[] contentBytes = responseWrapper.getContentBytes();
			// Byte content is decoded with the platform default charset, and null bytes give null.
			return contentBytes == null ? null : new String(contentBytes);
		}
	}

	private String decode(String url) {
		// Empty or null input gives null. Otherwise the text is URL-decoded as UTF-8, so "a%20b+c"
		// becomes "a b c". An unsupported encoding is printed and yields null.
		if(TextUtils.isEmpty(url)) {
			return null;
		}
		try {
			return (TextUtils.isEmpty(url)) ? "" : URLDecoder.decode(url,
					"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public String openUrlByHttpClient(String api,
			AbstractRequestParams requestParams) throws HttpException {
		// Returns the raw body of a GET made with the param's bundle; the engine's flag is false
		// here and no status check is made.
		return apacheEngine.httpGet(api, requestParams.getNetRequestGetBundle(),
				false);
	}

	@Override
	public ExpireFundDesc getExpireAccountDesc(
			GetExpireAccountDescParam requestParams) throws HttpException {
		Map<String, String> getParam = requestParams.getNetRequestGetBundle();
		String response = apacheEngine.httpGet(
				"https://box.shop.example/pt/client/tip/getExpireAccountDesc",
				getParam);
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(response);
		// Success data becomes the bean; a failure goes to dealApiException, and null follows if
		// that call returns.
		if (commonStruct.isSuccessful()) {
			return new ExpireFundDesc(commonStruct.getData());
		} else {
			NetworkUtils.dealApiException(commonStruct);
		}
		return null;
	}

	@Override
	public ActivateExpireFundResult reFundExpireAccount(
			ReFundExpireAccountParam requestParams) throws HttpException {
		Map<String, String> getParam = requestParams.getNetRequestGetBundle();
		String response = apacheEngine
				.httpGet("https://box.shop.example/pt/Mobileapi/i/payaccount/refundExpireAccount",
						getParam);
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(response);
		// Same reply handling as getExpireAccountDesc, producing an ActivateExpireFundResult.
		if (commonStruct.isSuccessful()) {
			return new ActivateExpireFundResult(commonStruct.getData());
		} else {
			NetworkUtils.dealApiException(commonStruct);
		}
		return null;
	}

	@Override
	public AccessToken getWxAccessToken(String requestUrl) throws HttpException {
		String response = "";
		// Transport errors are printed and swallowed, which leaves response as the empty string.
		// new JSONObject("") then throws, and that is printed too, so every failure ends in null.
		try {
			response = httpsUrlConnectionEngine.httpGet(requestUrl, null, false);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			JSONObject json = new JSONObject(response);
			return AccessToken.extractFromJson(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public WxUserBean getWxUserInfo(String reqUrl) throws HttpException {
		String response = "";
		// Failure handling matches getWxAccessToken: every error path ends in null instead of an
		// exception.
		try {
			response = httpsUrlConnectionEngine.httpGet(reqUrl, null, false);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			JSONObject json = new JSONObject(response);
			return WxUserBean.extractFromJson(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public SuperfanCategoryList getSuperfanCategory() {
		// Builds its own param, with the category URL set before the bundle is read. Both
		// FLException and HttpException are printed and turned into null, so no exception reaches
		// the caller.
		AbstractJavaServerParams requestParam = new GetSuperfanCommonParam(context);
		final String url = "http://api.shop.example/app/v3/sf/cats.htm";
		requestParam.setApi(url);
		Map<String, String> getParam = requestParam.getNetRequestGetBundle();
		try {
			String response = apacheEngine.httpGet(url, getParam);
			CommonResponseStruct2 commonStruct = new CommonResponseStruct2(
					response);
			if (commonStruct.isSuccessful()) {
				final SuperfanCategoryList bean = new SuperfanCategoryList(
						commonStruct.getData());
				// Only a successful reply is cached, under sf_cats.
				VelronoPerference.saveString(context, "sf_cats", commonStruct.getData());
				return bean;
			} else {
				NetworkUtils.dealApiException(commonStruct);
			}
		} catch (FLException e) {
			e.printStackTrace();
		} catch (HttpException e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	public SuperfanRemindInfoBean getSuperfanRemindInfo(
			GetSuperfanRemindInfoParam requestParams) throws HttpException {
		Map<String, String> getParam = requestParams.getNetRequestGetBundle();
		String response = apacheEngine.httpGet(
				"http://api.shop.example/app/v1/subInfo.htm", getParam);
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(response);
		if (commonStruct.isSuccessful()) {
			String data;
			try {
				data = commonStruct.getData();
				// Empty data gives null. Any exception while building the bean becomes a
				// data-format HttpException.
				if (TextUtils.isEmpty(data)) {
					return null;
				}
				return new SuperfanRemindInfoBean(data);
			} catch (Exception e) {
				throw new HttpException(FLException.MSG_DATA_FORMAT_ERROR);
			}
		} else {
			NetworkUtils.dealApiException(commonStruct);
		}
		return null;
	}

	@Override
	public TaobaoHotwordBean getSearchHotWord(GetSearchHotWordParam requestParam)
			throws HttpException {
		Map<String, String> getParam = requestParam.getNetRequestGetBundle();
		String response = apacheEngine.httpGet(
				"http://box.shop.example/gw/public/search/hotwords.htm",
				getParam);
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(response);
		if (commonStruct.isSuccessful()) {
			String data;
			try {
				data = commonStruct.getData();
				if (TextUtils.isEmpty(data)) {
					return null;
				}
				// The raw data is written to file before Gson parses it.
				TaobaoHotwordBean.save2File(context, data);
				return GsonUtils.fromJson(data, TaobaoHotwordBean.class);
			} catch (Exception e) {
				throw new HttpException(FLException.MSG_DATA_FORMAT_ERROR);
			}
		} else {
			NetworkUtils.dealApiException(commonStruct);
		}
		return null;
	}

	@Override
	public MainSearchPreLayoutBean getMainSearchPreLayout(SearchLayoutParam param)
			throws HttpException {
		Map<String, String> headers = new HashMap<>(2);
		// Accept-Pb 1 tells the server protobuf is accepted. isProtoBufferType then chooses
		// between the pb and JSON parsers of MainSearchPreLayoutProcessor, and a null wrapper
		// gives null.
		headers.put("Accept-Pb", "1");// 是否支持pb解析搜索页预加载数据
		Map<String, String> getMap = param.getNetRequestGetBundle();
		String url = "http://box.shop.example/gw/public/search/inputLayout.htm";
		ResponseWrapper responseWrapper = apacheEngine.httpPost(url, getMap,
				param.getNetRequestPostBundle(), headers, true);
		if (responseWrapper == null) {
			return null;
		}
		MainSearchPreLayoutProcessor processor = new MainSearchPreLayoutProcessor(
				context);
		return responseWrapper.isProtoBufferType() ? processor.parseAsPb(
				responseWrapper, null) : processor.parseAsJson(responseWrapper,
				null);
	}

	@Override
	public AssociationBean getMainSearchAssociations(GetAssociationParam param)
			throws HttpException {
		Map<String, String> getParam = param.getNetRequestGetBundle();
		String html = apacheEngine.httpGet(param.getApi(), getParam);
		// The whole body is handed to Gson; no status wrapper is checked.
		return GsonUtils.fromJson(html, AssociationBean.class);
	}

	@Override
	public MainSearchResultBean getMainSearchIndividuationRec(
			MainSearchIndividuationRecParam param) throws HttpException {
		if(param == null) {
			return null;
		}
		String response = apacheEngine.httpGet(param.getApi(),
				param.getNetRequestGetBundle());
		// A failure status returns null without going through dealApiException.
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(response);
		if (commonStruct.isSuccessful()) {
			String data;
			data = commonStruct.getData();
			if (TextUtils.isEmpty(data)) {
				return null;
			}
			return GsonUtils.fromJson(data, MainSearchResultBean.class);
		}
		return null;
	}

	@Override
	public SearchPromotionBean getSearchPromotion(GetSearchPromotionParam param)
			throws HttpException {
		Map<String, String> getParam = param.getNetRequestGetBundle();
		String html = apacheEngine.httpGet(param.getApi(), getParam);
		// Like getMainSearchAssociations, the whole body is parsed with no status check.
		return GsonUtils.fromJson(html, SearchPromotionBean.class);
	}

	@Override
	public SuperFanProductRemindDetailBean getSuperfanProductRemindDetail(
			GetSuperfanRemindDetailParam requestParams) throws HttpException {
		Map<String, String> getParam = requestParams.getNetRequestGetBundle();
		// The three remind-detail methods call the same endpoint. The type of result depends only
		// on which method is called; here the data is stream-parsed into a product remind.
		String response = apacheEngine.httpGet(
				"http://api.shop.example/app/v1/subInfoDetail.htm", getParam);
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(response);
		if (commonStruct.isSuccessful()) {
			String data;
			try {
				data = commonStruct.getData();
				if (TextUtils.isEmpty(data)) {
					return null;
				}
				return SuperfanRemindStreamParser.parseProductRemind(data);
			} catch (Exception e) {
				throw new HttpException(FLException.MSG_DATA_FORMAT_ERROR);
			}
		} else {
			NetworkUtils.dealApiException(commonStruct);
		}
		return null;
	}

	@Override
	public SuperFanBrandRemindBean getSuperfanBrandRemindDetail(
			GetSuperfanRemindDetailParam requestParams) throws HttpException {
		Map<String, String> getParam = requestParams.getNetRequestGetBundle();
		// Same endpoint as getSuperfanProductRemindDetail; this method builds a
		// SuperFanBrandRemindBean from the data.
		String response = apacheEngine.httpGet(
				"http://api.shop.example/app/v1/subInfoDetail.htm", getParam);
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(response);
		if (commonStruct.isSuccessful()) {
			String data;
			try {
				data = commonStruct.getData();
				if (TextUtils.isEmpty(data)) {
					return null;
				}
				return new SuperFanBrandRemindBean(data);
			} catch (Exception e) {
				throw new HttpException(FLException.MSG_DATA_FORMAT_ERROR);
			}
		} else {
			NetworkUtils.dealApiException(commonStruct);
		}
		return null;
	}

	@Override
	public SuperFanKeyWordRemindBean getSuperfanKeyWordRemindDetail(
			GetSuperfanRemindDetailParam requestParams) throws HttpException {
		Map<String, String> getParam = requestParams.getNetRequestGetBundle();
		// Same endpoint again; this method builds a SuperFanKeyWordRemindBean. Empty data gives
		// null, and any exception during construction becomes a data-format HttpException.
		String response = apacheEngine.httpGet(
				"http://api.shop.example/app/v1/subInfoDetail.htm", getParam);
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(response);
		if (commonStruct.isSuccessful()) {
			String data;
			try {
				data = commonStruct.getData();
				if (TextUtils.isEmpty(data)) {
					return null;
				}
				return new SuperFanKeyWordRemindBean(data);
			} catch (Exception e) {
				throw new HttpException(FLException.MSG_DATA_FORMAT_ERROR);
			}
		} else {
			NetworkUtils.dealApiException(commonStruct);
		}
		return null;
	}

	@Override
	public BrandStruct getSuperfanBrands(GetSuperfanBrandsParam requestParams)
			throws HttpException {
		Map<String, String> getParam = requestParams.getNetRequestGetBundle();
		String response = apacheEngine.httpGet(
				"http://api.shop.example/app/v3/sf/brands.htm", getParam);
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(response);
		if (commonStruct.isSuccessful()) {
			return new BrandStruct(commonStruct.getData());
		} else {
			NetworkUtils.dealApiException(commonStruct);
		}
		return null;
	}

	@Override
	public SuperfanBrandShop getSuperfanBrandShops(
			GetSuperfanBrandRelatedParam requestParam, FLWorkerCleaner worker)
			throws HttpException {
		Map<String, String> getParam = requestParam.getNetRequestGetBundle();
		// The worker is passed to the engine with the request. Success data is stored in
		// preferences under key_api_data_sf_brands_shops before the bean is built, and empty data
		// gives null.
		String response = apacheEngine.httpGet(
				"http://api.shop.example/app/v2/sf/brandshops.htm", getParam,
				worker);
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(response);
		if (commonStruct.isSuccessful()) {
			String data = commonStruct.getData();
			if (TextUtils.isEmpty(data)) {
				return null;
			}
			VelronoPerference.saveString(context,
					"key_api_data_sf_brands_shops", data);
			return new SuperfanBrandShop(data);
		} else {
			NetworkUtils.dealApiException(commonStruct);
		}
		return null;
	}

	@Override
	public BrandStruct getSuperfanBrandRecommenedBrands(
			GetSuperfanBrandRelatedParam requestParam, FLWorkerCleaner worker)
			throws HttpException {
		Map<String, String> getParam = requestParam.getNetRequestGetBundle();
		// Same flow as getSuperfanBrandShops, caching under key_api_data_sf_brands.
		String response = apacheEngine.httpGet(
				"http://api.shop.example/app/v3/sf/brandRecommends.htm", getParam,
				worker);
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(response);
		if (commonStruct.isSuccessful()) {
			String data = commonStruct.getData();
			if (TextUtils.isEmpty(data)) {
				return null;
			}
			VelronoPerference.saveString(context,
					"key_api_data_sf_brands", data);
			return new BrandStruct(data);
		} else {
			NetworkUtils.dealApiException(commonStruct);
		}
		return null;
	}

	@Override
	public SuperfanProductRecommend getSuperfanBrandRecommenedProducts(
			GetSuperfanBrandRelatedParam requestParam, FLWorkerCleaner worker)
			throws HttpException {
		Map<String, String> getParam = requestParam.getNetRequestGetBundle();
		String response = apacheEngine.httpGet(
				"http://api.shop.example/app/v1/sf/productRecommends.htm",
				getParam, worker);
		CommonResponseStruct2 commonStruct = new CommonResponseStruct2(response);
		if (commonStruct.isSuccessful()) {
			String data;
			try {
				data = commonStruct.getData();
				if (TextUtils.isEmpty(data)) {
					return null;
				}
				// The data is saved before parsing, so the stored copy is the raw text even when
				// the stream parser later fails; that failure becomes a data-format HttpException.
				VelronoPerference.saveString(context,
						"key_api_data_sf_brands_products", data);
				return SuperfanRecommendProductsStreamParser
						.parseProductRecommend(data);
			} catch (Exception e) {
				throw new HttpException(FLException.MSG_DATA_FORMAT_ERROR);
			}
		} else {
			NetworkUtils.dealApiException(commonStruct);
		}
		return null;
	}

	@Override
	public SuperfanLimitedBean getSuperfanLimitedPb(GetSuperfanCommonParam param) throws HttpException {
		Map<String, String> map;
		map = param.getNetRequestGetBundle();

		// Conditional GET: the stored last-modified and ETag values are sent as request headers,
		// and Accept-Pb asks for protobuf.
		RequestWapper.Builder builder = new RequestWapper.Builder("http://api.shop-backend.example/app/v4/sf/limitedProducts.htm");
		builder.setParamsMap(map);

		/**
		 * 添加protobuffer头
		 */
		builder.addHeader("Accept-Pb", "1");
		if (limitedProductsLME[0] != null) {
			builder.addHeader(VelronoHttpEngine.REQ_HEAD_LAST_MODIFY, limitedProductsLME[0]);
		}

		if (limitedProductsLME[1] != null) {
			builder.addHeader(VelronoHttpEngine.REQ_HEAD_ETAG, limitedProductsLME[1]);
		}

		RequestWapper wapper = builder.build();

		ResponseWrapper wrapper = apacheEngine.httpGet(wapper);
		DataProcessor<SuperfanLimitedBean> dataProcessor = new LimitedProductProcessor(context);
		SuperfanLimitedBean data = null;

		// The content type chooses the pb or JSON parser, and both parsers also receive the
		// request wrapper.
		if (wrapper.isProtoBufferType()) {
			data = dataProcessor.parseAsPb(wrapper, wapper);
		} else {
			data = dataProcessor.parseAsJson(wrapper, wapper);
		}

		// Only a parsed result changes any state. A copy goes to SuperfanFragment.LIMITED_DATA,
		// and each validator found in the response headers replaces the stored one in memory and
		// in preferences. A null result leaves the old validators in place.
		if (data != null) {
			/**
			 * 这里将当前下载好的限时购数据缓存一份
			 */
			SuperfanFragment.LIMITED_DATA = SuperfanLimitedBean.cloneLimitedData(data);

			Map<String, String> respHeaders = wrapper.getHeader();
			if (respHeaders != null && respHeaders.containsKey(VelronoHttpEngine.RESP_HEAD_LAST_MODIFY)) {
				limitedProductsLME[0] = respHeaders.get(VelronoHttpEngine.RESP_HEAD_LAST_MODIFY);
				VelronoPerference.saveString(context, "limitedProductsLME0", limitedProductsLME[0]);
			}

			if (respHeaders != null && respHeaders.containsKey(VelronoHttpEngine.RESP_HEAD_ETAG)) {
				limitedProductsLME[1] = respHeaders.get(VelronoHttpEngine.RESP_HEAD_ETAG);
				VelronoPerference.saveString(context, "limitedProductsLME1", limitedProductsLME[1]);
			}
		}

		return data;
	}

	@Override
	public JSONObject getServerTime(GetSuperfanCommonParam param) throws HttpException {
		// Reads the time reply from FLNTPTime as JSON and returns its data object. A status other
		// than 1 throws through getMsgContent, and bad JSON becomes a data-format error.
		String data = FLNTPTime.GetNTPResult();
		JSONObject content = null;
		try {
			content = getMsgContent(new JSONObject(data));
		} catch (JSONException e) {
			e.printStackTrace();
			throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
		}

		return content;
	}


	@Override
	public MappingRuleList getMappingRules(GetMappingRuleParam mappingRuleParam) throws HttpException {
		Map<String, String> map = mappingRuleParam.getNetRequestGetBundle();
		String content = apacheEngine.httpGet("http://api.shop-backend.example/app/v1/protocol/ifanlimapping.htm", map);

		// The A/B value is recorded after the request has returned, whether or not it succeeded.
		GetMappingRuleParam.lastAbtest = map.get("ab");
		CommonResponseStruct2 struct = new CommonResponseStruct2(content);
		if (struct.isSuccessful()) {
			MappingRuleList mappingRuleList = MappingRuleList.streamParse(struct.getData());
			// 如果没有解析出来mapping规则不保存
			if (mappingRuleList.getRules() != null && mappingRuleList.getRules().size() > 0) {
				VelronoPerference.saveString(context, "ifanli_mapping", struct.getData());
			}
			return mappingRuleList;
		} else {
			NetworkUtils.dealApiException(struct);
			return null;
		}
	}


	@Override
	public JSONObject sendDeviceToken(GetPushMessageParam param) throws HttpException {
		Map<String, String> map = param.getNetRequestGetBundle();

		String data = apacheEngine.httpGet("http://gateway.shop-backend.example/pt/public/regToken", map);

		JSONObject result = null;
		try {
			// Reads data as text and returns a new object that holds it as an int, so {"data":"1"}
			// gives {"data":1}. Missing or non-numeric data such as "ok" causes a
			// NumberFormatException, reported as a data-format error.
			JSONObject root = new JSONObject(data);
			String statusCode = root.optString("data");
			result = new JSONObject();
			result.put("data", Integer.parseInt(statusCode));
		} catch (JSONException | NumberFormatException e) {
			e.printStackTrace();
			throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
		}

		return result;
	}

	/**
	 * 淘宝补单接口
	 */
	@Override
	public void doTaobaoGoshop(GoshopParam goshopParam) throws HttpException {
		Map<String, String> map = goshopParam.getNetRequestGetBundle();
		// The reply is ignored; only transport errors reach the caller.
		apacheEngine.httpGet("http://api.shop-backend.example/app/v1/taobao/goshop.htm", map);
	}

	@Override
	public DysInfoBean getDysInfo(GetDysParam dysParam) throws HttpException {
		Map<String, String> map = dysParam.getNetRequestGetBundle();
		String content = apacheEngine.httpGet("http://api.shop-backend.example/app/v2/protocol/dys.htm", map);
		CommonResponseStruct2 struct = new CommonResponseStruct2(content);

		if (struct.isSuccessful()) {
			return new DysInfoBean(struct.getData());
		} else {
			NetworkUtils.dealApiException(struct);
			return null;
		}
	}

	@Override
	public EntryGroup getEntryGroup(GetChannelsParam param) throws HttpException {
		Map<String, String> map = param.getNetRequestGetBundleWithNoCommon();
		/** 首页入口资源请求头 */
		Map<String, String> headerMap = mQuickEntryLmeManager.buildResourcesRequestHeader
				(GetChannelsParam.lastAbtest);
		// The order matters here. The headers above were built from the A/B value stored by the
		// previous call, and this line replaces it with the current value before
		// getResponseContent reads it.
		GetChannelsParam.lastAbtest = map.get("ab");
		ResponseWrapper response = apacheEngine.httpGet("http://gateway.shop-backend.example/gw/app/v1/main/entry.htm", map, true, headerMap);
		String content = mQuickEntryLmeManager.getResponseContent(response, GetChannelsParam.lastAbtest);
		EntryGroup returnEntryGroup = new EntryGroup();
		// Empty content gives an empty EntryGroup, not null.
		if(TextUtils.isEmpty(content)){
			return returnEntryGroup;
		}
		try {
			// Any exception from building the struct or from the stream parser becomes a
			// data-format error. The raw content is saved only when the parsed map has entries.
			new CommonResponseStruct2(content);
			returnEntryGroup = new EntryGroupStreamParser().parseEntryGroup(content);
			if (returnEntryGroup.getEntryListMap() != null && !returnEntryGroup.getEntryListMap().isEmpty()) {
				//保存本地数据
				FileUtil.saveFile2InternalStorage(VelronoApplication.instance, "EntryGroup4.8", content);
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
		}
		return returnEntryGroup;
	}

	@Override
	public BaseListFragment.ListData<ItemBean> getTbVisitHistory(TbVisitHistoryParam param) throws HttpException {
		// c_aver is set before the GET bundle is built, so the request carries it. JSON errors and
		// failure statuses both return null. pcount is read with optInt, so a missing count gives
		// 0 pages.
		param.setC_aver("3.0");
		Map<String, String> getMap = param.getNetRequestGetBundle();
		Bundle postBundle = param.getNetRequestPostBundle();
		String content = apacheEngine.httpPost("http://gateway.shop-backend.example/fn/mobileapi/i/item/userItemHistory",
				getMap, postBundle);
		try {
			CommonResponseStruct2 struct = new CommonResponseStruct2(content);
			if (struct.isSuccessful()) {
				String jsonData = struct.getData();
				JSONObject jsonObj = (JSONObject) new JSONTokener(jsonData).nextValue();
				return new BaseListFragment.ListData<>(jsonObj.optInt("pcount"),
						ItemBean.extractFromJsonArray(jsonObj.getJSONArray("product_list"), 3));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;

	}

	@Override
	public boolean uploadTaobaoOrder(UploadTaobaoOrderParam param) throws HttpException {
		Map<String, String> getMap = param.getNetRequestGetBundle();
		Bundle postBundle = param.getNetRequestPostBundle();
		String url = "http://api.shop-backend.example/app/zd.htm";
		// The post bundle must hold a "body" string, which is sent as the raw request body. The
		// result is only the struct's success flag.
		String content = apacheEngine.httpPost(url, getMap, postBundle.getString("body"));
		CommonResponseStruct2 st = new CommonResponseStruct2(content);
		return st.isSuccessful();
	}

	@Override
	public boolean uploadSuperCart(UploadSuperCartParam param) throws HttpException {
		Map<String, String> getMap = param.getNetRequestGetBundle();
		Bundle postBundle = param.getNetRequestPostBundle();
		String url = "http://cart.shop-portal.example/shoppingcart/appapi/pd/";
		// Same as the order upload above, but sent to the cart endpoint.
		String content = apacheEngine.httpPost(url, getMap, postBundle.getString("body"));
		CommonResponseStruct2 st = new CommonResponseStruct2(content);
		return st.isSuccessful();
	}

	@Override
	public boolean upload(UploadParam param) throws HttpException {
		Map<String, String> getMap = param.getNetRequestGetBundle();
		String url = param.url;
		// Sends param.body unchanged to param.url. The MainPageVersionUploadParam overload below
		// posts a bundle instead.
		String content = apacheEngine.httpPost(url, getMap, param.body, false);
		CommonResponseStruct2 st = new CommonResponseStruct2(content);
		return st.isSuccessful();
	}

	public boolean upload(MainPageVersionUploadParam param) throws HttpException {
		Map<String, String> getMap = param.getNetRequestGetBundle();
		String url = param.url;
		String content = apacheEngine.httpPost(url, getMap, param.getNetRequestPostBundle(), false);
		CommonResponseStruct2 st = new CommonResponseStruct2(content);
		return st.isSuccessful();
	}

	/**
	 * 获得支付瑞数
	 */
	@Override
	public PaySignature fetchPaySignature(PaySignatureParam param) throws HttpException {
		// A null param returns null without sending anything. The reply goes to
		// PaySignature.parsePaySignature as a raw string.
		if (param == null)
			return null;
		String ret = apacheEngine.httpPost("http://api.shop-backend.example/app/v1/ps.htm",
				param.getNetRequestGetBundle(), param.getContent());
		return PaySignature.parsePaySignature(ret);
	}

	@Override
	public CommonResponseStruct2 postFeedback(FeedbackPostParam param) throws HttpException {
		if (param == null)
			return null;

		// Returns the whole struct, so the caller decides how to treat a failure.
		String result = apacheEngine.httpPost("http://gateway.shop-backend.example/gw/public/img/feedback.htm",
				param.getNetRequestGetBundle(), param.getNetRequestPostBundle());
		return new CommonResponseStruct2(result);
	}

	@Override
	public DispatchData getDispatch(DispatchParam param) throws HttpException {
		String content = apacheEngine.httpGet("http://api.shop-backend.example/app/v1/dispatch.htm", param.getNetRequestGetBundle());
		CommonResponseStruct2 struct = new CommonResponseStruct2(content);
		if (struct.isSuccessful()) {
			// Success data becomes DispatchData; a failure goes to dealApiException, and null
			// follows if that call returns.
			return new DispatchData(struct.getData());
		} else {
			NetworkUtils.dealApiException(struct);
			return null;
		}
	}

	@Override
	public PromotionStruct getPromotion(PromotionParam param) throws HttpException {
		String content = apacheEngine.httpGet("http://api.shop-backend.example/app/v1/promotion.htm", param.getNetRequestGetBundle());
		CommonResponseStruct2 struct = new CommonResponseStruct2(content);
		if (struct.isSuccessful()) {
			String data = struct.getData();
			if (TextUtils.isEmpty(data)) {
				return null;
			}
			// checkData runs on every parsed struct. Failures return null without going through
			// dealApiException.
			PromotionStruct promotionStruct = GsonUtils.fromJson(data, PromotionStruct.class);
			if (promotionStruct != null) {
				promotionStruct.checkData();
			}
			return promotionStruct;
		} else {
			return null;
		}
	}

	@Override
	public SFSearchResultBean searchSuperfan(SuperfanSearchParam param) throws HttpException {
		Map<String, String> addedHeaders = new HashMap<>(2);
		addedHeaders.put("Accept-Pb", "1");

		// The same pb/JSON switch as the other Accept-Pb calls; SearchResultProcessor parses the
		// reply without the request wrapper.
		ResponseWrapper wrapper = apacheEngine.httpPost("http://api.shop-backend.example/app/v2/sf/search.htm",
				param.getNetRequestGetBundle(), param.getNetRequestPostBundle(), addedHeaders);

		DataProcessor<SFSearchResultBean> processor = new SearchResultProcessor(context);

		if (wrapper.isProtoBufferType()) {
			return processor.parseAsPb(wrapper, null);
		} else {
			return processor.parseAsJson(wrapper, null);
		}
	}

	/**
	 * 获取所有品牌列表
	 */
	@Override
	public SuperfandAllBrandList getSuperfanAllBrands() throws HttpException {
		SimpleJavaRequestParam requestParam = new SimpleJavaRequestParam(context);
		requestParam.setApi("http://api.shop-backend.example/app/v1/sf/allBrands.htm");

		Map<String, String> map = requestParam.getNetRequestGetBundle();

		// The param's api and the requested URL hold the same value. Success data is parsed first
		// and then written to file.
		String content = apacheEngine.httpGet("http://api.shop-backend.example/app/v1/sf/allBrands.htm", map);
		CommonResponseStruct2 struct = new CommonResponseStruct2(content);

		if (struct.isSuccessful()) {
			String data = struct.getData();
			if (TextUtils.isEmpty(data)) {
				return null;
			}
			//解析
			SuperfandAllBrandList superfandAllBrandList = new SuperfandAllBrandList(data);

			SuperfandAllBrandList.save2File(context, data);

			return superfandAllBrandList;
		} else {
			NetworkUtils.dealApiException(struct);
			return null;
		}
	}

	@Override
	public SuperfanBrandDetailBean getSuperfanBrandDetailBean(GetSuperfanBrandDetailParam param,
															  FLWorkerCleaner workerCleaner) throws HttpException {
		String content = apacheEngine.httpGet("http://api.shop-backend.example/app/v2/sf/brandDetail.htm",
				param.getNetRequestGetBundle(), workerCleaner);
		CommonResponseStruct2 struct = new CommonResponseStruct2(content);

		if (struct.isSuccessful()) {
			try {
				String data = struct.getData();
				if (TextUtils.isEmpty(data)) {
					return null;
				}
				// The raw data is saved under the brand id only when the stream parser returns a
				// bean. Parser exceptions become a data-format HttpException.
				SuperfanBrandDetailBean brandDetailBean = SuperfanBrandDetailStreamParser.parseBrandDetailBean(data);
				if (brandDetailBean != null) {
					SuperfanBrandDetailBean.save2File(context, data, brandDetailBean.getBrandId());
				}
				return brandDetailBean;
			} catch (Exception e) {
				throw new HttpException(FLException.MSG_DATA_FORMAT_ERROR);
			}
		} else {
			NetworkUtils.dealApiException(struct);
			return null;
		}
	}

	/**
	 * 获取闹钟列表
	 */
	@Override
	public SuperfanClockBean getSuperfanClockBean(SuperfanClockParam param) throws HttpException {
		String content = apacheEngine.httpGet("http://api.shop-backend.example/app/v1/sf/clockSet.htm", param.getNetRequestGetBundle());
		CommonResponseStruct2 struct = new CommonResponseStruct2(content);

		if (struct.isSuccessful()) {
			// Empty data gives null; a failure goes to dealApiException.
			String data = struct.getData();
			if (TextUtils.isEmpty(data)) {
				return null;
			}
			//解析
			return new SuperfanClockBean(data);
		} else {
			NetworkUtils.dealApiException(struct);
			return null;
		}
	}

	/**
	 * 订阅晚二区秒杀
	 */
	@Override
	public SuperfanClockBean getSuperfanSubscribeProduct(GetSuperfanSubscribeParam param) throws HttpException {
		// Uses the same subscribe endpoint as notifySuperfanSubscribeBrandAndKey, but parses the
		// reply as a SuperfanClockBean.
		String content = apacheEngine.httpGet("http://api.shop-backend.example/app/v1/sub.htm", param.getNetRequestGetBundle());
		CommonResponseStruct2 struct = new CommonResponseStruct2(content);

		if (struct.isSuccessful()) {
			String data = struct.getData();
			if (TextUtils.isEmpty(data)) {
				return null;
			}
			//解析
			return new SuperfanClockBean(data);
		} else {
			NetworkUtils.dealApiException(struct);
			return null;
		}
	}

	/**
	 * 通知服务器更新对品牌或者关键词的订阅
	 */
	@Override
	public boolean notifySuperfanSubscribeBrandAndKey(GetSuperfanSubscribeParam param) throws HttpException {
		String content = apacheEngine.httpGet("http://api.shop-backend.example/app/v1/sub.htm", param.getNetRequestGetBundle());
		CommonResponseStruct2 struct = new CommonResponseStruct2(content);

		// Only the success flag matters. A failure goes to dealApiException and gives false if
		// that call returns.
		if (struct.isSuccessful()) {
			return true;
		} else {
			NetworkUtils.dealApiException(struct);
			return false;
		}
	}

	@Override
	public boolean notifySuperfanUnSubscribe(GetSuperfanSubscribeParam param) throws HttpException {
		String content = apacheEngine.httpGet("http://api.shop-backend.example/app/v1/unsub.htm", param.getNetRequestGetBundle());
		CommonResponseStruct2 struct = new CommonResponseStruct2(content);

		if (struct.isSuccessful()) {
			return true;
		} else {
			NetworkUtils.dealApiException(struct);
			return false;
		}
	}

	/**
	 * 更新使用超返二维码的统计数据
	 */
	@Override
	public boolean useSfQcode(SuperfanQcodeUseParam param) throws HttpException {
		String content = apacheEngine.httpGet("http://api.shop-backend.example/app/v1/sf/useQcode.htm", param.getNetRequestGetBundle());
		CommonResponseStruct2 struct = new CommonResponseStruct2(content);

		if (struct.isSuccessful()) {
			String data = struct.getData();
			if (TextUtils.isEmpty(data)) {
				return false;
			}
			try {
				// data holds a second status of its own. Inner status 1 means true; anything else
				// throws an FLException carrying the tip text. That exception is not a
				// JSONException, so it leaves the method, while malformed data gives false.
				JSONObject jsonObj = new JSONObject(new JSONTokener(data));
				int status = jsonObj.optInt("status");
				if (status != 1) {
					String tip = jsonObj.optString("tip");
					throw new FLException(tip);
				}
				return true;
			} catch (JSONException e) {
				return false;
			}
		} else {
			NetworkUtils.dealApiException(struct);
			return false;
		}
	}

	@Override
	public MallDataBean mallSearch(MallSearchParam param) throws HttpException {
		String content = apacheEngine.httpGet("http://api.shop-backend.example/app/v1/mall/search.htm", param.getNetRequestGetBundle());

		CommonResponseStruct2 struct = new CommonResponseStruct2(content);

		if (struct.isSuccessful()) {
			String data = struct.getData();
			if (TextUtils.isEmpty(data)) {
				return null;
			}

			return new MallDataBean(data);

		} else {
			NetworkUtils.dealApiException(struct);
			return null;
		}
	}

    @Override
    public UserdataBean getSuperfanQcodeList(GetSuperfanUserDataParam param)
            throws HttpException {
        String url = "http://api.shopapp.example/app/v3/sf/userdata.htm";
        Map<String, String> params = param.getNetRequestGetBundle();
        String json = apacheEngine.httpGet(url, params);
        CommonResponseStruct2 response = new CommonResponseStruct2(json);
        if (response.isSuccessful()) {
            json = response.getData();
            if (!TextUtils.isEmpty(json)) {
                UserdataBean data = new UserdataBean(json);
                // Cached in internal storage under "user_data" followed by the param's key and
                // uid; key "a" with uid "7" gives user_dataa7.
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
        Map<String, String> params = param.getNetRequestGetBundleWithNoCommon();
        String json = apacheEngine.httpGet(url, params);
        CommonResponseStruct2 response = new CommonResponseStruct2(json);
        String data = response.getData();
        // A success with data gives the bean, and a success without data gives null.
        if (response.isSuccessful()) {
            if (!TextUtils.isEmpty(data)) {
                return new ForceRegisterBean(data);
            }
        } else {
            // A failure with no data goes to dealApiException. With data present, only a
            // show-verification flag of 1 produces a bean, and that bean carries the verification
            // object with the server's info message.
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
        Map<String, String> params = param.getNetRequestGetBundleWithNoCommon();
        String result = apacheEngine.httpGet(url, params);
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject contentObject = getMsgContent(jsonObject);
            // verify_type "voice" maps to 1 and "message" to 2. Any other or missing value is a
            // data error, and a status other than 1 throws from getMsgContent.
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
        Map<String, String> params = param.getNetRequestGetBundleWithNoCommon();
        String json = apacheEngine.httpGet(url, params);
        CommonResponseStruct2 response = new CommonResponseStruct2(json);
        if (response.isSuccessful()) {
            String data = response.getData();
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    return new LoginByPhoneNumBean(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
                }
            }
        } else {
            // A failure whose info is null returns null instead of throwing. A success with empty
            // data also returns null.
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
        Map<String, String> params = param.getNetRequestGetBundleWithNoCommon();
        String json = apacheEngine.httpGet(url, params);
        CommonResponseStruct2 response = new CommonResponseStruct2(json);
        if (response.isSuccessful()) {
            String data = response.getData();
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    return new LoginByPhoneNumBean(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
                }
            }
        } else {
            // Same reply handling as getForceLoginByPhone, applied to the fast-registration
            // endpoint.
            if (response.getInfo() != null) {
                throw new FLException(response.getInfo());
            }
        }
        return null;
    }

    @Override
    public GoshopInfoBean getGoshopInfo(GoshopFetchInfoParam param) throws HttpException {
        String url = "http://gw.shopapp.example/gw/public/shopRule.htm";
        Map<String, String> params = param.getNetRequestGetBundleWithNoCommon();
        String json = apacheEngine.httpGet(url, params);
        CommonResponseStruct2 response = new CommonResponseStruct2(json);
        if (response.isSuccessful()) {
            String data = response.getData();
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    return new GoshopInfoBean(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
                }
            }
        } else {
            // Every failure throws with the server's info, which may be null.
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
        Map<String, String> params = simpleJavaRequestParam
                .getNetRequestGetBundle();
        // pids is added to the map returned by getNetRequestGetBundle before the map goes to the
        // builder, so that map must be mutable.
        params.put("pids", pids);
        builder.setParamsMap(params);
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
        Map<String, String> params = param.getNetRequestGetBundle();

        String json = apacheEngine.httpGet(url, params);
        CommonResponseStruct2 response = new CommonResponseStruct2(json);

        if (response.isSuccessful()) {
            GsonUtils.fromJson("",
                    CommonResponseStruct2.class);
            // Non-empty data is saved as "activity" plus the position before Gson parses it.
            if (!TextUtils.isEmpty(response.getData())) {
                JsonDataObject
                        .save2File(context, response.getData(), "activity"
                                + param.getPos());
            }
            return GsonUtils.fromJson(response.getData(),
                    FLActivityResponse.class);
        } else {
            NetworkUtils.dealApiException(response);
        }

        return null;
    }

    @Override
    public BrandStruct getBrands(GetSuperfanBrandsParam param)
            throws HttpException {
        Map<String, String> params = param.getNetRequestGetBundle();
        // The URL comes from the param. Accept-Pb and BrandsProcessor handle both reply formats,
        // as in getSuperfanLimitedPb but without validators.
        String url = param.getUrl();
        RequestWapper.Builder builder = new RequestWapper.Builder(url);
        builder.setParamsMap(params);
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
        Map<String, String> params = param.getNetRequestGetBundle();
        String url = "http://api.shopapp.example/app/public/shortLink.htm";
        String result = apacheEngine.httpGet(url, params);
        CommonResponseStruct2 response = new CommonResponseStruct2(
                result);

        if (response.isSuccessful()) {
            ShortlinkBean data = null;
            try {
                // Empty data gives null. An exception from the constructor becomes a data-format
                // HttpException.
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
        Map<String, String> params = param.getNetRequestGetBundle();
        Bundle postMap = param.getNetRequestPostBundle();
        String url = "https://gw.shopapp.example/gw/general/clipboard.htm";
        String result = apacheEngine.httpPost(url, params, postMap);
        CommonResponseStruct2 response = new CommonResponseStruct2(result);
        if (response.isSuccessful()) {
            ClipboardResultBean data = null;
            try {
                String json = response.getData();
                if (!TextUtils.isEmpty(json)) {
                    // data is DES-encoded text and is decoded before the bean is built. Any decode
                    // or parse exception becomes a data-format HttpException.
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
        Map<String, String> params = param.getNetRequestGetBundle();
        String url = "https://gw.shopapp.example/pt/mobileapi/v1/payaccount/gtci";
        String result = apacheEngine.httpGet(url, params);
        CommonResponseStruct2 response = new CommonResponseStruct2(
                result);

        if (response.isSuccessful()) {
            if (!TextUtils.isEmpty(response.getData())) {
                // A success with data gives the bean, a success without data gives null, and a
                // failure goes to dealApiException.
                return new AssistantBean(response.getData());
            }

        } else {
            NetworkUtils.dealApiException(response);
        }

        return null;
    }

    @Override
    public User loginUn(AccountApiParam param) throws HttpException {
        Map<String, String> params = param.getNetRequestGetBundleWithNoCommon();
        Bundle postBundle = param.getNetRequestPostBundle();
        String url = "https://gw.shopapp.example/pt/mobileapi/v1/applogin/un";
        String json = apacheEngine.httpPost(url, params, postBundle);

        CommonResponseStruct2 response = new CommonResponseStruct2(json);

        if (response.isSuccessful()) {
            if (!TextUtils.isEmpty(response.getData())) {
                // Gson turns non-empty success data into a User; every other path gives null, with
                // failures going to dealApiException first.
                return GsonUtils.fromJson(response.getData(),
                        User.class);
            }
        } else {
            NetworkUtils.dealApiException(response);
        }
        return null;
    }

    @Override
    public SFResource getSfResource(GetSfResourceParam param) throws HttpException {
        Map<String, String> params = param.getNetRequestGetBundle();
        String url = "https://gw.shopapp.example/gw/app/v1/sf/resource.htm";
        String result = apacheEngine.httpGet(url, params);

        CommonResponseStruct2 response = new CommonResponseStruct2(result);
        if (response.isSuccessful()) {
            if (!TextUtils.isEmpty(response.getData())) {
                SFResource data = GsonUtils.fromJson(
                        response.getData(), SFResource.class);
                // The parsed resource is also put into FileCache under sf_resource.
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
        Map<String, String> params = param.getNetRequestGetBundle();
        Bundle postBundle = param.getNetRequestPostBundle();
        String postBody = postBundle.getString("body");
        String result = apacheEngine.httpPost(url, params, postBody);

        // The whole raw reply, not only its data field, is used to build the result bean.
        return new AppVelronoResultBean(result);
    }

    @Override
    public SFSearchCats getSFSearchCats() throws HttpException {
        SimpleJavaRequestParam simpleJavaRequestParam = new SimpleJavaRequestParam(
                context);
        simpleJavaRequestParam
                .setApi("http://api.shopapp.example/app/v1/sf/searchCat.htm");
        String url = "http://api.shopapp.example/app/v1/sf/searchCat.htm";
        Map<String, String> params = simpleJavaRequestParam
                .getNetRequestGetBundle();
        String result = apacheEngine.httpGet(url, params);
        CommonResponseStruct2 responseStruct = new CommonResponseStruct2(
                result);
        if (responseStruct.isSuccessful()) {
            // Success data is stored in preferences under key_api_data_sf_search_cats before the
            // bean is built.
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
        Map<String, String> params = param.getNetRequestGetBundle();
        String strResponse = apacheEngine.httpGet(url, params);
        // The reply is wrapped but not returned; only exceptions from the request or the struct
        // reach the caller.
        new CommonResponseStruct2(strResponse);
    }

    public void requestFav(FavParam param) throws HttpException {
        String url = "http://gw.shopapp.example/gw/app/v1/fav/add.htm";
        Map<String, String> params = param.getNetRequestGetBundleWithNoCommon();
        String result = apacheEngine.httpGet(url, params);

        CommonResponseStruct2 response = new CommonResponseStruct2(result);
        // Any failure throws an FLException with the server's info and code -1, whatever status
        // the reply carried.
        if (!response.isSuccessful()) {
            throw new FLException(response.getInfo(), -1);
        }
    }

    public SuperFavResultBean requestCommonFav(
            CommonFavParam param) throws HttpException {
        String url = "http://gw.shopapp.example/gw/app/v1/collection/do.htm";
        Map<String, String> params = param.getNetRequestGetBundleWithNoCommon();
        String result = apacheEngine.httpGet(url, params);

        CommonResponseStruct2 response = new CommonResponseStruct2(result);
        if (!response.isSuccessful()) {
            throw new FLException(response.getInfo(), -1);
        } else {
            result = response.getData();
            if (!TextUtils.isEmpty(result)) {
                // Success data is stream-parsed into the result, and empty data gives null.
                return SuperFavResultBean.streamParse(result);
            }
        }

        return null;
    }

    @Override
    public boolean updateUshops(UpdateUshopsParam param) throws HttpException {
        String url = "http://gw.shopapp.example/gw/app/v1/ushops/update.htm";
        Map<String, String> params = param.getNetRequestGetBundleWithNoCommon();
        Bundle bundle = param.getNetRequestPostBundle();
        String dataStr = apacheEngine.httpPost(url, params, bundle);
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
        Map<String, String> params = param.getNetRequestGetBundle();
        String strResponse = apacheEngine.httpGet(url, params);
        CommonResponseStruct2 response = new CommonResponseStruct2(strResponse);

        if (response.isSuccessful()) {
            String result = response.getData();
            // Empty data deletes the cached file, so an older recommendation is not reloaded
            // later. Otherwise the data is parsed and then saved under the same file name.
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
    public CountryRegionCodeBean getCountryRegionCode(CountryRegionCodeParam param) throws HttpException {
        final String api = "http://gw.shopapp.example/pt/mobileapi/v1/account/getConfig";
        Map<String, String> params = param.getNetRequestGetBundleWithNoCommon();

        // Uses the keyless resource manager with no A/B value for both the headers and the content
        // lookup. A non-empty result is cached in internal storage and parsed; an empty one gives
        // null.
        ResourceLmeManager resourceLmeManager = getResourceLmeManager(null);
        Map resourceHeaders = resourceLmeManager == null ? null
                : resourceLmeManager.buildResourcesRequestHeader(null);
        ResponseWrapper wrapper = apacheEngine.httpGet(api, params, true, resourceHeaders);
        String result = resourceLmeManager == null ? null
                : resourceLmeManager.getResourceResponseContent(wrapper, null, null);
        if (!TextUtils.isEmpty(result)) {
            FileUtil.saveFile2InternalStorage(VelronoApplication.instance, "country_region_cache", result);
            return new CountryRegionCodeBean(result);
        } else {
            return null;
        }
    }

    @Override
    public SMSVerifyCodeBean getSMSVerifyCode(SMSVerifyCodeParam requestParam) throws HttpException {
        Map<String, String> getParams = requestParam.getNetRequestGetBundleWithNoCommon();
        Bundle postParams = requestParam.getNetRequestPostBundle();
        String data = apacheEngine.httpPost("https://portal.service.example/pt/mobileapi/v1/applogin/sendVerifyCode", getParams, postParams);
        CommonResponseStruct2 crs = new CommonResponseStruct2(data);
        String result = crs.getData();
        // A failed reply with non-empty data for which LoginDataUtils.hasNoLoginData returns false
        // comes back as a bean flagged false. A failure without such data goes to
        // dealApiException.
        if (crs.isSuccessful()) {
            return new SMSVerifyCodeBean(result, true);
        } else if (!TextUtils.isEmpty(result)
                && !LoginDataUtils.hasNoLoginData(result)) {
            return new SMSVerifyCodeBean(result, false);
        } else {
            NetworkUtils.dealApiException(crs);
            return null;
        }
    }

    @Override
    public RegisterBean verifyRegister(VerifyRegisterParam requestParam) throws HttpException {
        Map<String, String> getParams = requestParam.getNetRequestGetBundleWithNoCommon();
        Bundle postParams = requestParam.getNetRequestPostBundle();
        String data = apacheEngine.httpPost("https://portal.service.example/pt/mobileapi/v1/applogin/register", getParams, postParams);
        CommonResponseStruct2 crs = new CommonResponseStruct2(data);
        // Same pattern as setPassword. Success data gives a bean holding its result, and a failure
        // with a show-verification flag of 1 gives a bean holding the verification info.
        // Everything else, including a success with empty data, reaches dealApiException.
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
    public SessionIdBean getSessionID(SessionIdParam requestParam) throws HttpException {
        Map<String, String> getParams = requestParam.getNetRequestGetBundleWithNoCommon();
        String data = apacheEngine.httpGet("https://portal.service.example/pt/client/user/session", getParams);
        CommonResponseStruct2 crs = new CommonResponseStruct2(data);
        if (crs.isSuccessful()) {
            String result = crs.getData();
            // Empty success data gives null; a failure goes to dealApiException.
            if (TextUtils.isEmpty(result)) return null;
            return new SessionIdBean(result);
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
        if (crs.isSuccessful()) {
            String result = crs.getData();
            if (TextUtils.isEmpty(result)) return null;
            // Success data is saved to internal storage as red_packet_info before parsing.
            FileUtil.saveFile2InternalStorage(VelronoApplication.instance, "red_packet_info", result);
            return new RedPacketPackageBean(result);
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
        // Asks for protobuf through Accept-Pb, with the engine flag false; a null wrapper gives
        // null.
        ResponseWrapper responseWrapper = apacheEngine.httpGet("http://api.service.example/app/v1/sf/msf.htm", requestParam.getNetRequestGetBundle(), false, headers);
        if (responseWrapper == null) return null;
        // A pb body is parsed directly. Only status "1" yields a MixedData backed by the pb data;
        // any other status falls through to null.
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
                // A parse failure is recorded with the param's magic value before null is
                // returned.
                SFMixDLRecorder.recordSFMixPbConvertFail(requestParam.getMagic());
                return null;
            }
        } else {
            // JSON bodies go through the usual struct check followed by Gson.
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
        // Same flow as getSFMixedData, using the detail message type and its own failure recorder.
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
        // JSON only: non-empty success data is parsed with Gson, and every other path gives null.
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
        // Same as getSFMixedData, except that the URL comes from the param and pb failures are not
        // recorded.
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
        // Detail counterpart of getBrickMainMixedData, parsing MixedResDetailDataBFVOResponse in
        // the pb branch.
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

        // Failures and empty data both give null; no dealApiException call is made.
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
        String data = apacheEngine.httpPost("https://portal.service.example/gw/public/auth.htm",
                requestParam.getNetRequestGetBundle(),
                requestParam.getNetRequestPostBundle());
        // A POST with both bundles; reply handling matches getNegativeFeedbackResponse.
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
        // Recommendation counterpart of getBrickMainMixedData; pb bodies are parsed as
        // MsfRecomDataBFVOResponse.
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
        // Non-empty success data is parsed with Gson; failures give null without dealApiException.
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
        // Same reply handling as getSFSearchHotWords, applied to association suggestions.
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
        // The body comes from getPostRequestBody. Passing true for enableQuick always selects the
        // https engine inside httpPostWHttps.
        IRequestBody postParams = requestParam.getPostRequestBody();

        // 使用定制Https的post的方法
        String data = httpPostWHttps(api, getParams, postParams, true);
        CommonResponseStruct2 crs = new CommonResponseStruct2(data);
        if (crs.isSuccessful()) {
            return crs.getData();
        } else {
            // A non-numeric status leaves the error code at -1; status "413" would give
            // HttpException(info, 413).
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
        // Returns the raw wrapper with no status check; the engine flag is true here.
        return apacheEngine.httpGet(url, null, true, headers);
    }

    /**
     * 使用定制Https的post的方法
     * @throws HttpException
     */
    private String httpPostWHttps(String url, Map<String, String> getParams, IRequestBody body,
            boolean enableQuick) throws HttpException {

        // configResource and its switches must be set before this call; only a switch value of 1
        // turns https on.
        int https = VelronoApplication.configResource.getSwitchs().getHttps();
        boolean enableHttps = https == 1;

        // The URL passes through checkNetProtocol with the switch value before any engine is
        // chosen.
        url = NetworkUtils.checkNetProtocol(url, false, enableHttps);

        // Quick mode or the https switch selects the https engine. With both off, as in
        // getDataWithPost with the switch at 0, the plain engine is used.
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
            // The TypeToken captures the target type for Gson. Empty data or a failure gives null.
            Type type = new TypeToken<CaptureInfoData>() {
            }.getType();
            return GsonUtils.fromJson(jsonData, type);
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

            // The entry is saved under the param's magic only after the bean has been built from
            // valid JSON. A JSONException is printed and gives null.
            try {
                SFLayoutBean bean = new SFLayoutBean(new JSONObject(jsonData));
                Utils.saveSFLimitEntry(requestParam.getMagic(), jsonData);
                return bean;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    public <T> T getDataWithGet(AbstractRequestParams requestParam, Class<T> returnType, String cacheClass, boolean insertAB) throws HttpException {
        // Generic GET: a null param or an empty api gives null without a request.
        if (requestParam == null || TextUtils.isEmpty(requestParam.getApi())) {
            return null;
        }

        String data = apacheEngine.httpGet(requestParam.getApi(), requestParam.getNetRequestGetBundle());
        CommonResponseStruct2 crs = new CommonResponseStruct2(data);
        if (crs.isSuccessful()) {
            // With insertAB, the ab value from a second getNetRequestGetBundle call is recorded
            // against the api.
            if (insertAB) {
                AbTestManager.getsInstance().updateABTest(requestParam.getApi(), requestParam.getNetRequestGetBundle().get("ab"));
            }

            String jsonData = crs.getData();

            if (TextUtils.isEmpty(jsonData)) return null;

            // A non-empty cacheClass saves the raw data under that name before parsing.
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
        // Convenience overload that neither caches nor records an A/B value.
        return getDataWithGet(requestParam, returnType, null, false);
    }

    public <T> T getDataWithPost(AbstractRequestParams params, Class<T> classOfT, String cacheKey, boolean isABTest)
            throws HttpException {
        String json = null;
        T ret = null;
        Gson gson;

        if (params == null)
            return null;

        if (TextUtils.isEmpty(params.getApi()))
            return null;

        // Posts through httpPostWHttps with quick mode off, so the https switch chooses the
        // engine.
        json = httpPostWHttps(params.getApi(), params.getNetRequestGetBundle(), params.getPostRequestBody(), false);

        CommonResponseStruct2 struct = new CommonResponseStruct2(json);

        if (struct.isSuccessful()) {
            if (isABTest) {
                AbTestManager.getsInstance().updateABTest(params.getApi(), params.getNetRequestGetBundle().get("ab"));
            }
            json = struct.getData();

            if (TextUtils.isEmpty(json))
                return null;

            if (!TextUtils.isEmpty(cacheKey)) {
                Utils.saveCacheData(cacheKey, json);
            }

            gson = new Gson();

            // Gson exceptions such as JsonSyntaxException are not caught and reach the caller.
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

        // Same A/B ordering as getEntryGroup: the headers use the previous value, and the current
        // one is stored before getResponseContent reads it.
        Map<String, String> mainParams = params.getNetRequestGetBundle();

        // 请求头带上上次使用的AB对应的资源信息
        Map<String, String> addHeaders = mBrickLayoutLmeManager.buildResourcesRequestHeader(MainLayoutParams.lastAbtest);
        MainLayoutParams.lastAbtest = mainParams.get("ab");

        ResponseWrapper wrapper = apacheEngine.httpGet(params.getApi(), mainParams, true, addHeaders);
        json = mBrickLayoutLmeManager.getResponseContent(wrapper, MainLayoutParams.lastAbtest);

        try {
            // The data field is parsed directly. It is cached as brick_main_layout_cache when
            // parsing yields a bean, and any exception becomes a data-format error.
            CommonResponseStruct2 struct = new CommonResponseStruct2(json);

            ret = GsonUtils.fromJson(struct.getData(), BrickLayoutBean.class);

            if (ret != null) {
                Utils.saveCacheData("brick_main_layout_cache", struct.getData());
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
                JSONObject jsonObject = new JSONObject(resultStr);
                // Returns the content field of the data object, or "" when that field is missing.
                // Malformed data gives null.
                return jsonObject.optString("content");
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
        // Same pb/JSON handling as getBrickMainRecommend; the URL comes from the param.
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
            CommonResponseStruct2 struct = new CommonResponseStruct2(wrapper.getContent());
            if (struct.isSuccessful()) {
                String json = struct.getData();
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
            // Failures go to the dealApiException overload that takes the status and info strings,
            // and null follows if it returns.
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
        // Raw wrapper for callers that parse the reply themselves; the engine flag is true here.
        return apacheEngine.httpGet(params.getApi(), params.getNetRequestGetBundle(), true, addHeaders);
    }

    public ResponseWrapper postResponseWrapper(AbstractRequestParams params, Map<String, String> addHeaders) throws HttpException {
        if (params == null) {
            return null;
        }
        if (TextUtils.isEmpty(params.getApi())) {
            return null;
        }
        // POST counterpart of getResponseWrapper; the same null and empty-api guards apply.
        return apacheEngine.httpPost(params.getApi(), params.getNetRequestGetBundle(), params.getNetRequestPostBundle(), addHeaders);
    }

    public AuthTaokeUploadResultBean postAuthTaoke(AuthTaokeParam input) throws HttpException {
        if (input == null)
            return null;

        Map<String, String> params = input.getNetRequestGetBundle();
        Bundle post = input.getNetRequestPostBundle();
        String result = apacheEngine.httpPost(input.getApi(), params, post);

        CommonResponseStruct2 struct = new CommonResponseStruct2(result);
        if (struct.isSuccessful()) {
            String json = struct.getData();
            if (TextUtils.isEmpty(json))
                return null;

            // Non-empty success data is parsed with Gson; failures give null without
            // dealApiException.
            return GsonUtils.fromJson(json,AuthTaokeUploadResultBean.class);
        }
        return null;
    }

    public AdRewardResultBean postTTAdReward(TTAdRewardParam input) throws HttpException {
        if (input == null)
            return null;

        Map<String, String> params = input.getNetRequestGetBundle();
        Bundle post = input.getNetRequestPostBundle();
        String result = apacheEngine.httpPost(input.getApi(), params, post);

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
        // Uses the signed GET bundle. The TypeToken keeps the generic argument, so Gson builds a
        // BaseResponseBean<RedEnvelopeResultBean>.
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
            // A failure goes to dealApiException, and null is returned if that call comes back.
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
            // needParse false skips Gson and returns an empty response. In both cases the raw data
            // is attached to the response.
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

        // Sends no GET parameters, and the reply body is parsed as a whole with no status wrapper.
        String result = apacheEngine.httpPost(input.getApi(),null, input.getNetRequestPostBundle(), addHeaders).getContent();

        if(!TextUtils.isEmpty(result)){
            return GsonUtils.fromJson(result, TTAccessTokenBean.class);
        }

        return null;
    }

    public TTFeedListBean getTTFeed(AbstractCommonServerParams input, HashMap<String, String> addHeaders) throws HttpException {
        if (input == null)
            return null;

        ResponseWrapper wrapper = apacheEngine.httpGet(input.getApi(), input.getNetRequestGetBundle(), true, addHeaders, false);

        // The body bytes are decoded with the platform default charset and parsed as a whole. A
        // null wrapper or a null body gives null.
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

        // Same handling as getTTFeed, parsed into VideoTTFeedResultBean.
        if(wrapper == null || wrapper.getContentBytes() == null){
            return null;
        }

        String result = new String(wrapper.getContentBytes());

        return GsonUtils.fromJson(result, VideoTTFeedResultBean.class);
    }


    public ValidationBean validateNews(ValidationParam input) throws HttpException {
        if (input == null)
            return null;

        Map<String, String> params = input.getNetRequestGetBundle();
        Bundle post = input.getNetRequestPostBundle();
        String result = apacheEngine.httpPost(input.getApi(), params, post);

        // Non-empty success data is parsed with Gson; every other path gives null.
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

        Map<String, String> params = input.getNetRequestGetBundle();
        Bundle post = input.getNetRequestPostBundle();
        String result = apacheEngine.httpPost(input.getApi(), params, post);

        // Same reply handling as validateNews, parsed into NewsReadBean.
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
                // getEncodedContent holds DES-encoded rewards. The decoded text is parsed as
                // VideoFeedRewards and attached only when it is non-empty.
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


    public UserOAuthData quickLogin(QuickLoginParam request) throws HttpException {
        // The code stays -1 when the failure status is not numeric; a numeric status becomes the
        // FLException code.
        int errCode = -1;
        String result = apacheEngine.httpPost(request.getApi(), request.getNetRequestGetBundle(), request.getNetRequestPostBundle());
        CommonResponseStruct2 struct = new CommonResponseStruct2(result);
        if (struct.isSuccessful()) {
            String json = struct.getData();
            if(TextUtils.isEmpty(json)){
                return null;
            }
            try {
                JSONObject jsonObject = new JSONObject(json);
                return new UserOAuthData(jsonObject);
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
                // Same decoding of the encoded rewards as getVideoFeedReport.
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
        // The engine follows the URL's protocol: "https" uses the https engine and anything else
        // the plain one, with the given timeout.
        VelronoHttpEngine engine = "https".equals(new VelronoUrl(url).getProtocol()) ? httpsUrlConnectionEngine : urlConnectionEngine;
        json = engine.httpPost(url, request.getNetRequestGetBundle(), request.getPostRequestBody(), timeout, false);
        CommonResponseStruct2 struct = new CommonResponseStruct2(json);
        if (struct.isSuccessful()) {
            return struct.getData();
        } else {
            // The error code is worked out as in uploadImageWithHttps: the numeric status, or -1
            // when it is not a number.
            int errorCode = -1;
            try {
                errorCode = Integer.parseInt(struct.getStatus());
            } catch (Exception e) {
            }
            throw new HttpException(struct.getInfo(), errorCode);
        }
    }

    public String uploadSyncInfo(UploadIdParam input) throws HttpException {
        Map<String, String> params = input.getNetRequestGetBundle();
        Bundle post =  input.getNetRequestPostBundle();
        String result = apacheEngine.httpPost(input.getApi(), params, post);

        CommonResponseStruct2 struct = new CommonResponseStruct2(result);
        // Success returns the raw data string; a failure goes to dealApiException, and null
        // follows if that call returns.
        if (struct.isSuccessful()) {
            return  struct.getData();
        }else{
            NetworkUtils.dealApiException(struct);
        }
        return null;
    }

    @Override
    public SettingsBean getSettings(Context context) throws HttpException {
        // Builds its param from the context argument, not from the field.
        CommonRequestServerParams param = new CommonRequestServerParams(context);
        String json = apacheEngine.httpGet("https://settings-host.example/gw/public/settings.htm",
                param.getNetRequestGetBundle());

        CommonResponseStruct2 struct = new CommonResponseStruct2(json);
        if (struct.isSuccessful()) {
            json = struct.getData();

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
        // Only the success flag is returned; a failure gives false without a dealApiException
        // call.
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
        // Non-empty success data is parsed with Gson; failures and empty data give null.
        CommonResponseStruct2 struct = new CommonResponseStruct2(json);
        if (struct.isSuccessful()) {
            json = struct.getData();
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return GsonUtils.fromJson(json, RequestNextPopupResponseBean.class);
        }
        return null;
    }
}
