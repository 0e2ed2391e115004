/*
 * Central static configuration for the app: endpoint URLs, client IDs, cache and database names,
 * and a few runtime flags. Most URLs start from a scheme constant plus the shared host, which
 * together form root prefixes such as the http root, the https gateway and the passport root. Each
 * endpoint appends its own path to one of those roots. Static fields initialize in textual order,
 * so every root is declared above the constants that extend it. Some roots omit the scheme
 * (VELRONO_GW_HTTPS_API, VELRONO_PASSPORT_API_HOST), so values built on them need one prepended
 * before use as a full URL. Non-final statics such as VELRONO_LC, UA_DEFAULT, APP_VERSION_CODE and
 * isDebug act as process-wide shared state, and getGoShopUrl mixes these constants with config
 * read at runtime from VelronoApplication.
 */
package com.velrono.android.basicarc.util;

import android.text.TextUtils;

import com.velrono.android.application.VelronoApplication;

/**
 * Every member is static, so values are reached through the class name. Constants built only from
 * literals and other constants are compile-time constants that Java inlines into callers, while
 * those calling DES.decodeValue are computed when this class first initializes.
 */
public class VelronoConfig {

    /**
     * Both scheme strings already end in "://", so roots are formed by plain concatenation with
     * the host and no separator.
     */
    public static final String API_SCHEME_HTTP = "http://";
    /**
     * Chosen instead of API_SCHEME_HTTP for the user, passport and https gateway roots.
     */
    public static final String API_SCHEME_HTTPS = "https://";
    /**
     * Changing this host moves every root built from it, but not endpoints written as full
     * literals, such as API_FORCE_REGISTER_ROOT, API_IMAGE_UPLOAD, API_SF_RESOURCE,
     * API_LOGIN_FORGET_PASSWORD and WEIBO_REDIRECT_URL.
     */
    public static final String STPETROL_HOST = "main.shop.example";

    public static final String VELRONO_M_ROOT = API_SCHEME_HTTP + STPETROL_HOST;
    private static final String VELRONO_USER_API_ROOT = API_SCHEME_HTTPS + STPETROL_HOST + "/fn/api/user";
    private static final String VELRONO_SHOP_API_ROOT = VELRONO_M_ROOT + "/fn/api/shop";

    public static final String VELRONO_GW_API = VELRONO_M_ROOT + "/gw";
    /**
     * Holds the same string as VELRONO_GW_API. Keeping both names lets either be changed later
     * without touching the endpoints built on the other.
     */
    public static final String VELRONO_GW_API_NEW = VELRONO_M_ROOT + "/gw";
    public static final String VELRONO_GW_API_WITH_HTTPS_NEW = API_SCHEME_HTTPS + STPETROL_HOST + "/gw";
    /**
     * Appending an empty string leaves the value equal to VELRONO_GW_API_WITH_HTTPS_NEW.
     */
    public static final String VELRONO_GW_API_WITH_HTTPS = VELRONO_GW_API_WITH_HTTPS_NEW + "";
    // 不带scheme的gw地址
    public static final String VELRONO_GW_HTTPS_API = STPETROL_HOST + "/gw";
    public static final String VELRONO_PASSPORT_API_ROOT = API_SCHEME_HTTPS + STPETROL_HOST + "/pt";
    // 不带scheme的passport地址
    public static final String VELRONO_PASSPORT_API_HOST = STPETROL_HOST + "/pt";
    /**
     * A separate host reached over http, unrelated to STPETROL_HOST. The MAPI endpoints below
     * share this root.
     */
    public static final String VELRONO_MAPI_API_ROOT = API_SCHEME_HTTP + "api.shop.example";
    public static final String VELRONO_FUN_API_ROOT = VELRONO_M_ROOT + "/fn";

    /**
     * Mutable, but TRACK_CODE_ANDROID_FAV copies it once during class initialization. Reassigning
     * it later does not change that track code.
     */
    public static String VELRONO_LC = "and";
    /**
     * Has no initializer, so it stays null until some code assigns it.
     */
    public static String UA_DEFAULT;
    //============== 第三方客户端参数(start) ===============
    // 微信Share SDK 所需AppId
    public static final String WEIXIN_LOGIN_APPID = DES.decodeValue("", "");
    // 微信登录
    public static final String WEIXIN_LOGIN_SECRET = DES.decodeValue("", "");
    /**
     * DES.decodeValue runs during class initialization. If it throws, loading VelronoConfig fails
     * with ExceptionInInitializerError, and every constant in the class becomes unavailable.
     */
    public static final String WEIBO_APP_ID = DES.decodeValue("", "");
    public static final String WERBO_APP_SECRET = "";
    /**
     * A full literal URL rather than one built from STPETROL_HOST, so it does not follow host
     * changes.
     */
    public static final String WEIBO_REDIRECT_URL = "http://main.shop.example/passport/Oauth/callback/type/sina";
    public static final String QQ_APP_ID = DES.decodeValue("", "");
    public static final String QQ_APP_KEY = DES.decodeValue("", "");
    public static final String ALIPAY_APP_ID = "";
    public static final String ADS_SDK_PLACE_ID = "YOUR_ADS_PLACE_ID";
    public static final String ADS_SDK_APP_SID = "";

    /**
     * Decoded at class load, like the other DES.decodeValue fields.
     */
    public static final String DIDI_APP_ID = DES.decodeValue("", "");
    public static final String DIDI_SECRET = DES.decodeValue("", "");

    //============== 第三方客户端参数(end) ===============
    //====================捕获弹窗(start)====================
    // 捕获弹窗相关
    public static final String API_GET_VELRONO_INFO = VELRONO_FUN_API_ROOT + "/api/taobao/getItemPoint";

    // 跳转记录
    public static final String API_JUMP_RECORD = VELRONO_FUN_API_ROOT + "/api/user/userShopTrackNotice";

    /**
     * Has no scheme: the value is "main.shop.example/pt/public/regEquipment", so a scheme must be
     * prepended before it can be requested.
     */
    public static final String API_DEVICE_REGIEST = VELRONO_PASSPORT_API_HOST + "/public/regEquipment";

    /**
     * Built on the same scheme-less passport host as API_DEVICE_REGIEST.
     */
    public static final String API_DEVICE_UPDATE = VELRONO_PASSPORT_API_HOST + "/public/updateEquipment";

    /**
     * Also scheme-less, since it is built on VELRONO_PASSPORT_API_HOST.
     */
    public static final String API_ACCOUNT_LOGIN = VELRONO_PASSPORT_API_HOST + "/mobileapi/v1/applogin/login";

    /**
     * A literal prefix written with https and the same host, independent of
     * VELRONO_PASSPORT_API_ROOT.
     */
    public static final String API_FORCE_REGISTER_ROOT = "https://main.shop.example/pt/mobileapi/i";

    /**
     * This and the next three use the https passport root with the "/mobileapi/v1" path family.
     */
    public static final String API_FORCE_REGISTER_GET_COUNTRY = VELRONO_PASSPORT_API_ROOT + "/mobileapi/v1/account/getConfig";
    public static final String API_FORCE_REGISTER_GET_SMS_VERIFY_CODE = VELRONO_PASSPORT_API_ROOT + "/mobileapi/v1/applogin/sendVerifyCode";
    public static final String API_FORCE_REGISTER_VERIFY = VELRONO_PASSPORT_API_ROOT + "/mobileapi/v1/applogin/register";
    public static final String API_FORCE_REGISTER_SET_PWD_BY_PHONE = VELRONO_PASSPORT_API_ROOT + "/mobileapi/v1/applogin/loginReg";

    /**
     * Uses the "/mobileapi/i" path family, unlike the v1 applogin endpoints above.
     */
    public static final String API_FORCE_REGISTER_CHECK_BIND = VELRONO_PASSPORT_API_ROOT + "/mobileapi/i/user/checkMobileAccount";

    public static final String API_FORCE_REGISTER_SEND_VERIFY_CODE = VELRONO_PASSPORT_API_ROOT + "/mobileapi/i/mobile/sendVerifyMessage";

    public static final String API_FORCE_REGISTER_BY_PHONE = VELRONO_PASSPORT_API_ROOT + "/mobileapi/i/user/mobileFastReg";

    public static final String API_FORCE_REGISTER_LOGIN_BY_PHONE_NUM = VELRONO_PASSPORT_API_ROOT + "/mobileapi/i/user/mobileLogin";

    public static final String API_GO_SHOP = "/public/goShop.htm";

    public static final String API_GO_SHOP_KEY = "android";

    public static final String API_GO_SHOP_SECURE = "";

    // v1 api
    public static final String API_SUPER_CHANNEL = VELRONO_M_ROOT + "/gw/app/v1/main/entry.htm";

    // 主搜home接口
    public static final String API_GET_MAIN_LAYOUT = VELRONO_GW_HTTPS_API + "/public/main/layout.htm";

    // 联想词
    public static final String API_MAIN_SEARCH_SUG = VELRONO_GW_API+"/public/search/suggestions.htm";

    // top promotion
    public static final String API_MAIN_SEARCH_PROMOTION_SUG = VELRONO_GW_API+"/public/search/promt.htm";

    // 搜索热词
    public static final String API_HOME_SEARCH_HOT_WORDS = VELRONO_GW_API + "/public/search/hotwords.htm";

    // 猜你喜欢：主搜、联想搜索item列表推荐
    public static final String API_GET_MAIN_SEARCH_ITEM_RECOMMEND = VELRONO_GW_API_NEW + "/public/search/recommend.htm";

    // 主搜
    public static final String API_MAIN_SEARCH_URL = VELRONO_GW_API+"/public/search.htm?keyword={?}";

    // 搜索浮层
    public static final String API_MAIN_SEARCH_LAYOUT = VELRONO_GW_API_NEW + "/public/search/inputLayout.htm";

    // 用户资料完善 推荐浏览
    public static final String API_CAPTURE_INFO = VELRONO_GW_API_NEW + "/public/ud.htm";
    // 用户资料完善 推荐浏览
    public static final String API_WEB_MIRROR_UD = VELRONO_GW_API_NEW + "/public/v2/ud.htm";

    // 滑出下一条浮层报告
    public static final String API_REPORT_POPUP = VELRONO_GW_API_NEW + "/public/report/popup.htm";

    // 滑出下一条浮层
    public static final String API_REQUEST_NEXT_POPUP = VELRONO_GW_API_NEW + "/public/call/popup.htm";

    // 我的商城
    public static final String API_GET_SHOP_INFO = VELRONO_GW_API+"/public/shopDetail.htm";

    // 大额商城客服接口
    public static final String API_BIG_CUSTOM_SERVICE_URL = VELRONO_GW_API+"/app/v1/overseas/service.htm?item_url={?}";

    // v1/pd.htm
    public static final String API_UPLOAD = VELRONO_MAPI_API_ROOT + "/app/v1/pd.htm";
    /**
     * Same "/app/v1/pd.htm" path as API_UPLOAD, but sent to the http gateway on the main host
     * instead of the MAPI host.
     */
    public static final String API_MAIN_VERSION_UPLOAD = VELRONO_GW_API + "/app/v1/pd.htm";
    //粘贴板信息识别接口
    public static final String API_CLIPBOARD_PARSE = VELRONO_GW_API_WITH_HTTPS+ "/general/clipboard.htm";

    // 欢迎图
    public static final String API_SPLASH = VELRONO_GW_API_WITH_HTTPS+"/general/splash.htm";

    /**
     * Version 2 banner path on the MAPI host.
     */
    public static final String API_BANNER_V2 = VELRONO_MAPI_API_ROOT + "/app/v2/banner.htm";
    //push配置
    public static final String API_SETTINGS = VELRONO_GW_API+"/public/settings.htm";
    /**
     * Public gateway path, reached over http through VELRONO_GW_API.
     */
    public static final String API_NEW_ORDER_NOTIFY = VELRONO_GW_API+"/public/notify.htm";

    /**
     * Union-login endpoint under the passport root's "/client/oauth" family, shared with the bind,
     * authorize and reg endpoints further down.
     */
    public static final String API_LOGIN_UNION_API_PATH = VELRONO_PASSPORT_API_ROOT + "/client/oauth/unionLogin";

    public static final String API_REG_API_PATH = VELRONO_USER_API_ROOT + "/userReg";
    public static final String API_LOGIN_API_PATH = VELRONO_USER_API_ROOT + "/userLogin";

    // 有绑定账户的普通登录
    public static final String API_LOGIN = VELRONO_PASSPORT_API_ROOT + "/mobileapi/v1/applogin/un";

    /**
     * This and API_BIOMETRY_AUTH share the v1 applogin prefix with API_LOGIN.
     */
    public static final String API_QUICK_LOGIN = VELRONO_PASSPORT_API_ROOT + "/mobileapi/v1/applogin/quickLogin";

    public static final String API_BIOMETRY_AUTH = VELRONO_PASSPORT_API_ROOT + "/mobileapi/v1/applogin/biometryAuth";

    /**
     * Uses the http gateway through VELRONO_GW_API_NEW.
     */
    public static final String API_UPDATE_USHOPS = VELRONO_GW_API_NEW + "/app/v1/ushops/update.htm";
    /**
     * Note the "/app/zd.htm" path has no version segment, unlike the other MAPI endpoints.
     */
    public static final String API_TAOBAO_ORDER_UPLOAD = VELRONO_MAPI_API_ROOT + "/app/zd.htm";
    /**
     * Has no scheme and is not built from STPETROL_HOST, so it neither follows host changes nor
     * works as a URL until a scheme is added.
     */
    public static final String API_IMAGE_UPLOAD = "main.shop.example/gw/app/v1/pd/img.htm";
    public static final String API_DISPATCH = VELRONO_MAPI_API_ROOT + "/app/v1/dispatch.htm";
    /**
     * Scheme-less because it extends VELRONO_PASSPORT_API_HOST.
     */
    public static final String API_GET_DYNAMIC_KEY_PATH = VELRONO_PASSPORT_API_HOST + "/client/user/getDynamicKey";

    // 静态页面的配置
    public static final String API_AUTH_TAOKE = VELRONO_GW_API_NEW+"/app/v1/auth/taoke.htm";
    /**
     * Public path on the http gateway, while API_AUTH_TAOKE above uses the "/app/v1" family.
     */
    public static final String API_AUTH_FEEDBACK = VELRONO_GW_API+"/public/auth.htm";
    /**
     * Spelled "bussiness" in the path; the value must match the server path exactly, so it is kept
     * as is.
     */
    public static final String API_RESOURCE2 = VELRONO_GW_API_NEW+"/app/v1/resource/bussiness.htm";

    // 忘记密码
    public static final String API_LOGIN_FORGET_PASSWORD = "https://main.shop.example/loginreg/forgetpwdphone";
    /**
     * The mail reset uses the "/mobileapi/i" family, while the phone reset below uses
     * "/mobileapi/v2".
     */
    public static final String API_MAIL_RETRIEVE_PWD = VELRONO_PASSPORT_API_ROOT + "/mobileapi/i/email/sendVerifyCodeForReset";
    public static final String API_PHONE_RETRIEVE_PWD = VELRONO_PASSPORT_API_ROOT + "/mobileapi/v2/mobile/sendVerifyCodeForReset";

    // 留言
    public static final String API_FEEDBACK = VELRONO_GW_API_NEW+"/app/v1/product/feedback.htm";
    // 提交留言图片
    public static final String API_POST_FEEDBACK = VELRONO_GW_API + "/public/img/feedback.htm";

    // 商品详情猜你喜欢
    public static final String API_GET_CGL = VELRONO_GW_API+"/api/v1/cgl.htm";

    // 公用fav
    public static final String API_COMMON_FAV = VELRONO_GW_API_NEW+"/app/v1/collection/do.htm";

    // 商品详情添加收藏
    public static final String API_FAV = VELRONO_GW_API_NEW + "/app/v1/fav/add.htm";

    // 滑出跳转记录
    public static final String API_CART_TIPS = VELRONO_GW_API_NEW + "/app/v1/cart/tips.htm";

    /**
     * Extends the https user root, unlike the shop root endpoints, which use http.
     */
    public static final String API_USER_ORDER_INFO_API_PATH = VELRONO_USER_API_ROOT + "/userOrdersInfo";
    /**
     * Logging endpoint on the MAPI host, sent over http.
     */
    public static final String API_SEND_ACCESS_LOG = VELRONO_MAPI_API_ROOT + "/app/s/log.htm";

    /**
     * This endpoint and the verify-check endpoint share the "/mobile" path under the passport
     * root.
     */
    public static final String API_GET_VERIFY_CODE = VELRONO_PASSPORT_API_ROOT + "/Mobileapi/i/mobile/sendVerifyMessage";
    public static final String API_SEND_VERIFY_CODE = VELRONO_PASSPORT_API_ROOT + "/Mobileapi/i/mobile/checkVerifyMessage";
    public static final String API_CHECK_BIND_PHONE = VELRONO_PASSPORT_API_ROOT + "/mobileapi/i/mobile/bindPhone";
    public static final String API_RESET_PWD = VELRONO_PASSPORT_API_ROOT + "/mobileapi/i/user/resetPassword";

    /**
     * Unversioned-name activity endpoint; the v1 home, v5 and v6 variants appear further down.
     */
    public static final String API_ACTIVITY = VELRONO_MAPI_API_ROOT + "/app/v1/activity.htm";
    public static final String API_IFANLI_MAPPING = VELRONO_MAPI_API_ROOT + "/app/v1/protocol/ifanlimapping.htm";
    /**
     * Logout goes through the https passport root like the other account calls.
     */
    public static final String API_LOGOUT = VELRONO_PASSPORT_API_ROOT + "/mobileapi/i/user/logout";
    public static final String API_USER_INFO_LIST = VELRONO_PASSPORT_API_ROOT + "/mobileapi/v4/user/getUserInfo";
    public static final String API_USER_VELRONO_LIST = VELRONO_PASSPORT_API_ROOT + "/Mobileapi/i/user/getUserVelronoList";
    public static final String API_FB_VELRONO_LIST = VELRONO_PASSPORT_API_ROOT + "/Mobileapi/i/user/getUserFbiList";

    /**
     * Session endpoint in the "/client/user" family, the same family as API_GET_DYNAMIC_KEY_PATH,
     * which is scheme-less.
     */
    public static final String API_GET_SESSION_ID = VELRONO_PASSPORT_API_ROOT + "/client/user/session";

    /**
     * Together with the payaccount endpoints below, these cash and withdraw calls all sit under
     * the https passport root.
     */
    public static final String API_USER_CASH_LIST = VELRONO_PASSPORT_API_ROOT + "/Mobileapi/i/user/getUserTakeCashList";
    public static final String API_TAOTAL_COUNT_DRAW = VELRONO_PASSPORT_API_ROOT + "/mobileapi/i/payaccount/getDuixianCountByUserid";
    public static final String API_BIND_ACCOUNT = VELRONO_PASSPORT_API_ROOT + "/mobileapi/i/payaccount/bindPayaccount";
    public static final String API_BIND_UNION = VELRONO_PASSPORT_API_ROOT + "/mobileapi/v1/applogin/bindMobile";
    public static final String API_CHECK_BIND_ACCOUNT = VELRONO_PASSPORT_API_ROOT + "/mobileapi/i/user/getUserBanks";
    public static final String API_SEND_MONITOR_DATA = VELRONO_M_ROOT + "/fn/mobileapi/i/upload/urlTracking";
    public static final String API_CASH_DUIXIAN = VELRONO_PASSPORT_API_ROOT + "/mobileapi/i/payaccount/autoCashDuixian";
    public static final String API_FB_DUIXIAN = VELRONO_PASSPORT_API_ROOT + "/mobileapi/i/payaccount/autoCashAlipayJifen";
    public static final String API_WITHDRAW_CHECK_PASSCODE = VELRONO_PASSPORT_API_ROOT + "/Mobileapi/i/payaccount/prepareCash";

    /**
     * Renewal path on the http gateway.
     */
    public static final String API_RENEW_VERIFY_API_PATH = VELRONO_GW_API_NEW+"/public/user/renewal.htm";

    /**
     * User data sync under the v1 passport family.
     */
    public static final String API_SYNC_USER = VELRONO_PASSPORT_API_ROOT + "/mobileapi/v1/sync/userData";

    public static final String API_BIND_UNION_API_PATH = VELRONO_PASSPORT_API_ROOT + "/client/oauth/unionbind";

    public static final String API_LOGIN_UNION_NOMAIL_API_PATH = VELRONO_PASSPORT_API_ROOT + "/client/oauth/authorize";

    public static final String API_REG_UNION_API_PATH = VELRONO_PASSPORT_API_ROOT + "/client/oauth/unionreg";


    /**
     * This and API_SHORLINK are MAPI-host endpoints.
     */
    public static final String API_TAOBAO_GOSHOP = VELRONO_MAPI_API_ROOT + "/app/v1/taobao/goshop.htm";

    public static final String API_SHORLINK = VELRONO_MAPI_API_ROOT + "/app/public/shortLink.htm";

    /**
     * Http gateway path for the shop rule used alongside the go-shop flow.
     */
    public static final String API_GOSHOP_INFO = VELRONO_GW_API_NEW + "/public/shopRule.htm";

    /**
     * The overseas family on the http gateway; API_OVERSEA_CARTINFO follows the same prefix.
     */
    public static final String API_OVERSEA = VELRONO_GW_API_NEW + "/app/v1/overseas/velrono.htm";

    /*购物车获取cartinfo的接口*/
    public static final String API_OVERSEA_CARTINFO = VELRONO_GW_API_NEW+"/app/v1/overseas/cartinfo.htm";

    /**
     * This group of four, plus the two visual ones after it, use "/public/v1" on the http gateway.
     */
    public static final String API_NEWS_LAYOUT = VELRONO_GW_API + "/public/v1/toutiao/layout.htm";
    public static final String API_NEWS_READ = VELRONO_GW_API + "/public/v1/toutiao/read.htm";
    public static final String API_NEWS_VALIDATE = VELRONO_GW_API + "/public/v1/toutiao/validate.htm";
    public static final String API_NEWS_HEADER = VELRONO_GW_API + "/public/v1/toutiao/header.htm";
    public static final String API_VIDEO_FEED_LAYOUT = VELRONO_GW_API + "/public/v1/visual/layout.htm";
    public static final String API_VIDEO_FEED_REPORT = VELRONO_GW_API + "/public/v1/visual/report.htm";

    /**
     * Reward endpoint on the same "/public/v1" family.
     */
    public static final String API_REWARD = VELRONO_GW_API + "/public/v1/award.htm";
    /**
     * 从云端拉取超级分享的动态信息
     */
    public static final String API_GET_SF_LAYOUT = VELRONO_GW_HTTPS_API + "/app/v1/sp/entry.htm";

    /*用于下载UI调试的js*/
    public static final String API_GET_DEBUG_JS = VELRONO_GW_API_NEW+"/app/v1/js/debug.htm";

    //获取配置图片
    public static final String API_GET_RESOURCES = VELRONO_GW_HTTPS_API + "/general/collection.htm";

    /*上传设备信息接口*/
    public static final String API_UPLOAD_DEVICE_INFO = VELRONO_GW_HTTPS_API + "/app/v1/user/rdi.htm";

    //get the update info
    public static final String API_GET_UPDATE = VELRONO_PASSPORT_API_ROOT + "/public/upgrade";

    //push相关
    public static final String API_PUSH_MESSAGE = VELRONO_PASSPORT_API_ROOT + "/public/regToken";

    /**
     * Uses "/app/v1/toutiao", unlike the "/public/v1/toutiao" group above.
     */
    public static final String API_FROG_LIST = VELRONO_GW_API_NEW + "/app/v1/toutiao/list.htm";

    public static final String API_FROG_DETAIL = VELRONO_GW_API_NEW + "/app/v1/toutiao/detail.htm";

    /**
     * Identity and real-name binding both go through the https passport root.
     */
    public static final String API_BIND_ID = VELRONO_PASSPORT_API_ROOT + "/mobileapi/i/user/bindUserIdentify";

    public static final String API_BIND_NAME = VELRONO_PASSPORT_API_ROOT + "/mobileapi/i/user/bindRealname";

    /*获取RedPacket策略*/
    public static final String API_RED_PACKET_STRATEGY = VELRONO_PASSPORT_API_ROOT + "/mobileapi/v1/user/activity";

    /**
     * Scheme-less, because it extends VELRONO_GW_HTTPS_API.
     */
    public static final String API_UPLOAD_ID = VELRONO_GW_HTTPS_API + "/public/uploadDevInfo.htm";

    /**
     * Tip endpoint in the "/client" family of the passport root.
     */
    public static final String API_GET_EXPIRE_ACCOUNT_DESC = VELRONO_PASSPORT_API_ROOT + "/client/tip/getExpireAccountDesc";

    public static final String API_REFUND_EXPIRE_ACCOUNT = VELRONO_PASSPORT_API_ROOT + "/Mobileapi/i/payaccount/refundExpireAccount";

    //shopping cart bridge
    public static final String API_SHOPPING_CART = "http://cart.portal.example/shoppingcart/appapi/pd/";
    //====================捕获弹窗(end)====================

    public static final String API_PROMOTION = VELRONO_MAPI_API_ROOT + "/app/v1/promotion.htm";

    //获取一次性签名、包括支付宝
    public static final String API_FETCH_PAY_SIGNATURE = VELRONO_MAPI_API_ROOT + "/app/v1/ps.htm";

    /*猜喜-根据keyword for android*/
    public static final String API_GUESS_LIKE = VELRONO_MAPI_API_ROOT + "/app/v1/gyl.htm";

    /**
     * Mall search on the MAPI host.
     */
    public static final String API_MALL_SEARCH = VELRONO_MAPI_API_ROOT + "/app/v1/mall/search.htm";


    //行情api配置
    public static final String API_SFSEARCH_HOTWORDS = VELRONO_MAPI_API_ROOT + "/app/v1/sf/searchHotWord.htm";
    /**
     * The sf group below mixes v1, v2 and v3 paths on the MAPI host, so each version segment must
     * match the server exactly.
     */
    public static final String API_SFSEARCH_ASSOCIATION = VELRONO_MAPI_API_ROOT + "/app/v1/sf/automated.htm";
    public static final String API_SF_SEARCH = VELRONO_MAPI_API_ROOT + "/app/v2/sf/search.htm";
    public static final String API_SF_SEARCH_CATS = VELRONO_MAPI_API_ROOT + "/app/v1/sf/searchCat.htm";
    public static final String API_SF_SEARCH_BRANDS = VELRONO_MAPI_API_ROOT + "/app/v1/sf/allBrands.htm";
    public static final String API_SF_LIMIT_REC = VELRONO_MAPI_API_ROOT + "/app/v2/sf/limitRec.htm";
    public static final String API_SF_QCODE_USE = VELRONO_MAPI_API_ROOT + "/app/v1/sf/useQcode.htm";
    public static final String API_SF_CLOCK_SET = VELRONO_MAPI_API_ROOT + "/app/v1/sf/clockSet.htm";
    public static final String API_SF_BRAND = VELRONO_MAPI_API_ROOT + "/app/v2/sf/brandDetail.htm";
    public static final String API_SF_SUBSCRIBE = VELRONO_MAPI_API_ROOT + "/app/v1/sub.htm";
    public static final String API_SF_UNSUBSCRIBE = VELRONO_MAPI_API_ROOT + "/app/v1/unsub.htm";
    public static final String API_SF_LIMITED_PRODUCTS_DETAIL = VELRONO_MAPI_API_ROOT + "/app/v2/sf/limitedProductsDetail.htm";
    /**
     * A full https literal on the main host's gateway, unlike its sf siblings on the MAPI host
     * over http.
     */
    public static final String API_SF_RESOURCE = "https://main.shop.example/gw/app/v1/sf/resource.htm";
    public static final String API_SF_USERDATA = VELRONO_MAPI_API_ROOT + "/app/v3/sf/userdata.htm";

    /**
     * Server clock endpoint on the MAPI host.
     */
    public static final String API_SUPERFAN_SERVER_TIME = VELRONO_MAPI_API_ROOT + "/app/v1/systemTime.htm";

    //运营行情api
    public static final String API_MIXED_BRICK_MAIN = VELRONO_MAPI_API_ROOT + "/app/v1/mapp.htm";
    /**
     * Paging companion to API_MIXED_BRICK_MAIN, under the same "/app/v1" prefix.
     */
    public static final String API_NEXT_PAGE_PRODUCTS_BRICK_MAIN = VELRONO_MAPI_API_ROOT + "/app/v1/mappProducts.htm";
    public static final String API_MIXED_BRICK_MAIN_RECOM = VELRONO_MAPI_API_ROOT + "/app/v1/mappRecom.htm";
    public static final String API_MIXED_BRICK_MAIN_DETAIL = VELRONO_MAPI_API_ROOT + "/app/v1/mappDetail.htm";
    public static final String API_MIXED_SF = VELRONO_MAPI_API_ROOT + "/app/v1/sf/msf.htm";
    public static final String API_MIXED_SF_LIMITED_RECOM = VELRONO_MAPI_API_ROOT + "/app/v1/sf/msfRecom.htm";
    public static final String API_MIXED_SF_DETAIL = VELRONO_MAPI_API_ROOT + "/app/v1/sf/msfDetail.htm";

    // v1/home/activity.htm
    public static final String API_V1_HOME = VELRONO_MAPI_API_ROOT + "/app/v1/home/activity.htm";
    // v5/activity.htm
    public static final String API_V5_ACTIVITY = VELRONO_MAPI_API_ROOT + "/app/v5/activity.htm";

    // v6/activity.htm
    public static final String API_V6_ACTIVITY = VELRONO_MAPI_API_ROOT + "/app/v6/activity.htm";

    //行情提醒API
    public static final String API_SUPERFAN_REMIND = VELRONO_MAPI_API_ROOT + "/app/v1/subInfo.htm";
    /**
     * This reminder group mixes v1 through v4 paths on the MAPI host.
     */
    public static final String API_SUPERFAN_REMIND_DETAIL = VELRONO_MAPI_API_ROOT + "/app/v1/subInfoDetail.htm";
    public static final String API_SUPERFAN_TODAY_NEW = VELRONO_MAPI_API_ROOT + "/app/v2/sf/todayNew.htm";
    public static final String API_SUPERFAN_LIMITED_PRODUCTS_V4 = VELRONO_MAPI_API_ROOT + "/app/v4/sf/limitedProducts.htm";
    public static final String API_SUPERFAN_RECOMMENDED_GOODS = VELRONO_MAPI_API_ROOT + "/app/v1/sf/productRecommends.htm";
    public static final String API_SUPERFAN_RECOMMENDED_BRAND = VELRONO_MAPI_API_ROOT + "/app/v3/sf/brandRecommends.htm";
    public static final String API_SUPERFAN_CATS = VELRONO_MAPI_API_ROOT + "/app/v3/sf/cats.htm";
    public static final String API_SUPERFAN_BRAND_SHOP = VELRONO_MAPI_API_ROOT + "/app/v2/sf/brandshops.htm";
    public static final String API_NEW_SUPERFAN_BRANDS = VELRONO_MAPI_API_ROOT + "/app/v3/sf/brands.htm";
    public static final String API_SUPERFAN_LASTDAYBRANDS = VELRONO_MAPI_API_ROOT + "/app/v1/sf/lastdayBrands.htm";
    public static final String API_SUPERFAN_NEXTDAYSBRANDS = VELRONO_MAPI_API_ROOT + "/app/v1/sf/nextDaysBrands.htm";

    /**
     * Computed once at class load from VELRONO_LC: "and" + "_fav_all_tao" gives "and_fav_all_tao".
     * The field is not final, so later code can overwrite it.
     */
    public static String TRACK_CODE_ANDROID_FAV = VELRONO_LC + "_fav_all_tao";

    // 用于处理第三方登录的回调
    public static final String LOGIN_CALLBACK = "";

    /**
     * Equals VELRONO_GW_API + "/general/goUrl.htm", so it uses http.
     */
    public static final String API_GO_URL_API_PATH = VELRONO_M_ROOT+"/gw/general/goUrl.htm";
    /**
     * The https counterpart, built on VELRONO_GW_API_WITH_HTTPS.
     */
    public static final String API_GO_URL_API_PATH_WITH_HTTPS = VELRONO_GW_API_WITH_HTTPS+"/general/goUrl.htm";
    public static final String API_SHARE_FEEDBACK = VELRONO_M_ROOT+"/fn/public/shareFeedback";

    /**
     * Spells out the same prefix VELRONO_SHOP_API_ROOT holds.
     */
    public static final String API_VELRONO_NOTES_API_PATH = VELRONO_M_ROOT + "/fn/api/shop/getRullVelrono";

    /**
     * Extends the http shop root.
     */
    public static final String APT_VELRONO_RECHECK = VELRONO_SHOP_API_ROOT + "/invalidOrderRecheck";

    public static final String API_HOT_API_PATH = VELRONO_M_ROOT + "/fn/api/other/searchTop";

    /**
     * Init endpoint under "/fn/api/other", built directly from the http root.
     */
    public static final String API_INTI_API_PATH = VELRONO_M_ROOT + "/fn/api/other/init";

    /**
     * Lock-screen upload path on the MAPI host.
     */
    public static final String API_APP_VELRONO_UPLOAD = VELRONO_MAPI_API_ROOT + "/app/v1/lockScreen/pd.htm";

    public static final String API_GET_CI = VELRONO_PASSPORT_API_ROOT + "/mobileapi/v1/payaccount/gtci";

    /**
     * A host name separate from STPETROL_HOST; none of the URLs shown here are built from it.
     */
    public static final String VELRONO_HOST = "m.shop.example";

    public static final String VELRONO_HOST1 = "";

    /**
     * History endpoint under "/fn/mobileapi/i" on the http root.
     */
    public static final String API_TB_HISTORY = VELRONO_M_ROOT + "/fn/mobileapi/i/item/userItemHistory";

    public static final String API_DYS_V2 = VELRONO_MAPI_API_ROOT + "/app/v2/protocol/dys.htm";

    /**
     * 是否显示引导界面
     */
    public static boolean NEED_SHOW_GUIDE = false;

    /**
     * Mutable flag value 0x10, which is 16 in decimal.
     */
    public static int FLAG_SRC_ANDROID = 0x10;

    /**
     * Mutable and starts at 0.
     */
    public static int FIX_EXE_TYPE = 0;


    /**
     * Both app IDs are decoded when the class loads.
     */
    public static final String TAOBAO_APP_ID = DES.decodeValue("", "");
    public static final String TAOBAO_APP_ID_UNION_LOGIN = DES.decodeValue("", "");

    /**
     * A callback scheme, kept separate from VELRONO_SCHEME.
     */
    public static final String TAOBAO_CALLBACK = "fanliapp://";

    public static final String CURRENT_VER_API = "1.0";
    /**
     * A marker string, distinct from CURRENT_VER_API.
     */
    public static final String EMPTY_DYNAMIC_VERSION = "empty_version";

    /* 加密密钥 */
    public static final String H5_CODE_KEY = "";

    /**
     * An Android FileProvider authority. It has to match the authority declared for the provider
     * in the manifest, or FileProvider.getUriForFile will throw.
     */
    public static final String FILE_PROVIDER = "com.chaojimohe.android.fileprovider";

    public static final String CODE_KEY = "";

    /**
     * Mutable defaults that other code may replace at runtime.
     */
    public static String APP_VERSION_CODE = "3.5.0.0";
    public static String APP_MARKET_ID = "1";
    public static String APP_MARKET_NAME = "";

    public static final String TAOBAO_SECRET = DES.decodeValue("", "");

    //不同风格
    public static final int DEFAULT_STYLE = 2;

    /**
     * Both flags default to false, as Java does for static booleans without an initializer.
     */
    public static boolean isDebug;
    public static boolean removeAdwall;

    //应用scheme
    public static String VELRONO_SCHEME = "chaojimohe";
    /**
     * Holds the same value as VELRONO_SCHEME, but the two can be reassigned independently.
     */
    public static String VELRONO_SCHEME1 = "chaojimohe";
    public static String VELRONO_CACHE_NAME = "com.chaojimohe.android";
    /**
     * Wrapped in slashes so it can be joined between a base path and a subdirectory.
     */
    public static String VELRONO_CACHE_DIR = "/com.chaojimohe.android/";
    /**
     * Starts with a slash, so it can be appended to a directory path without adding a separator.
     */
    public static String VELRONO_IMAGE_CACHE_DIR = "/images";
    public static String VELRONO_PACKAGE_NAME = "com.chaojimohe.android";
    public static String VELRONO_DB_NAME = "velrono.db";
    public static String VELRONO_DB_PASS = "DB_PASSWORD_PLACEHOLDER";
    /**
     * Ends with an underscore, so a suffix is appended to form the full monitor database name.
     */
    public static String VELRONO_MONITOR_DB_NAME = "fanlidb_";

    //淘宝TTKsid用
    public static final String TT_SECURE_KEY = DES.decodeValue("", "");
    /**
     * Decoded at class load, together with TT_SECURE_KEY.
     */
    public static final String TT_PARTNER = DES.decodeValue("", "");

    //DES加密key
    public static final String DES_MONITOR_KEY = "";

    //证书biz name
    public static String CERT_NAME = "c_card";
    /**
     * A path relative to the external storage root, named after CERT_NAME.
     */
    public static String CERT_FILE_PATH = "/Android/data/c_card";

    // 验证码有效期（14天）
    public static final long MILLISECONDS_VERIFY_CODE_EXPIRING = 1209600000L;

    // 第三方登录类型
    public static final String UNION_TYPE_VELRONO = "velrono";
    /**
     * Note UNION_TYPE_WEIBO is "sina" and UNION_TYPE_WEIXIN is "wechat", so the value differs from
     * the constant name for these two.
     */
    public static final String UNION_TYPE_QQ = "qq";
    public static final String UNION_TYPE_TAOBAO = "taobao";
    public static final String UNION_TYPE_WEIBO = "sina";
    public static final String UNION_TYPE_WEIXIN = "wechat";

    /**
     * A compile-time constant, so callers get 1000 inlined at build time.
     */
    public static final int vercode = 1000;

    public static String getGoShopUrl() {
        String url;
        // TextUtils.isEmpty is true for both null and "", so either one falls through to the built
        // gateway URL.
        if (TextUtils.isEmpty(VelronoApplication.configResource.getGeneral().goshopUrl))
            url = ((VelronoApplication.configResource.getSwitchs().getHttps() == 1) ? VELRONO_GW_API_WITH_HTTPS : VELRONO_GW_API) + API_GO_SHOP;
        else
            url = VelronoApplication.configResource.getGeneral().goshopUrl;
        // The server value is returned as is, with nothing appended.
        return url;
    }

    /**
     * Returns the http goUrl endpoint, without consulting the https switch that getGoShopUrl
     * reads.
     */
    public static String getGoUrl(String url) {
        return API_GO_URL_API_PATH;
    }
}
