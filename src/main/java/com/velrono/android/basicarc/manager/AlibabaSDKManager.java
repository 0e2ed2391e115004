/*
 * Keeps one shared instance that holds the application context, and groups constants and static
 * methods whose parameters carry a WebView with its clients, an Activity, and an item id, item URL
 * or cart type. showPage and showTaokeItemDetailByItemId take an EVokeResultListener to receive
 * one of its result codes. checklogin as shown always returns false.
 */
package com.velrono.android.basicarc.manager;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velrono.android.basicarc.constants.Const;
import com.velrono.android.module.layer.jumplayer.JumpLayerManager;

public class AlibabaSDKManager {

    public static final String TAG = "AlibabaSDKManager";

    // 打开淘宝native页面
    private static final int TYPE_SHOW_PAGE = 1;

    // 打开商品详情页面
    private static final int TYPE_SHOW_ITEM = 2;
    private final static int TYPE_SHOW_PAGE_WITH_NO_TAOKE_PARAM = 3;

    private final static String TAG_ALI_PROPERTY_TYPE = "goshop";

    /*
     * 分割符定义
     */
    public static final String SPLIT_DOT = ",";
    /**
     * The tab separator is the four-character text "TAB", not a tab character.
     */
    public static final String SPLIT_TAB = "TAB";

    public static final String CB = "cb";

    /*
     * 购物车页面打开策略
     */
    private static final String SHOW_CART_TYPE_AUTO = "0";
    private static final String SHOW_CART_TYPE_NATIVE = "1";

    private static final String TAOBAO_NATIVE_VIEW = "taobaoNative";
    private static final String BAICHUAN_H5_VIEW = "baichuanH5";

    public static final String PID_VELRONO = "YOUR_VELRONO_PID";
    private static final String PID_BUDOU = "YOUR_BUDOU_PID";

    // 单例对象
    private static AlibabaSDKManager instance;

    /**
     * Holds the application context, not the caller's Activity, so the long-lived instance keeps
     * no Activity alive.
     */
    private Context mContext;

    private JumpLayerManager mJumpLayerManager;

    /**
     * 获取实例化对象
     */
    public static AlibabaSDKManager createInstance(Context context) {
        // Only the first call builds the instance; later calls return it and ignore their context
        // argument.
        if (instance == null) {
            synchronized (AlibabaSDKManager.class) {
                instance = new AlibabaSDKManager(context);
            }
        }
        return instance;
    }

    /**
     * 构造函数
     */
    private AlibabaSDKManager(Context context) {
        // getApplicationContext is taken so the stored context outlives whatever component was
        // passed in.
        this.mContext = context.getApplicationContext();
        registLogoutReceiver();
    }

    /**
     * 构建登出广播的过滤器
     */
    private void registLogoutReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Const.ACTION_LOGOUT_SUCCESS);
    }

    public static void addItem2Cart(WebView webView, WebViewClient webViewClient,
                                    WebChromeClient webChromeClient,
                                    final Activity activity, String itemId) {
    }


    public static void addTaoKeItem2Cart(WebView webView, WebViewClient webViewClient,
                                         WebChromeClient webChromeClient,
                                         final Activity activity, String itemUrl) {
    }

    /**
     * The result codes are 0 for native, 1 for H5, -1 for error, and 10004 and 10005 for the
     * native cancel and failure cases.
     */
    public interface EVokeResultListener {
        int RESULT_CODE_NATIVE = 0;
        int RESULT_CODE_H5 = 1;
        int RESULT_CODE_ERROR = -1;
        int RESULT_CODE_NATIVE_CANCEL=10004;
        int RESULT_CODE_NATIVE_FAILURE=10005;
        void onResult(int resultCode);
    }

    public static void showItemDetail(WebView webView, WebViewClient webViewClient,
                                      WebChromeClient webChromeClient, final Activity activity,
                                      String itemId) {
    }

    public static void showPage(final WebView webView, final WebViewClient webViewClient,
                                WebChromeClient webChromeClient, final Activity activity,
                                String itemId, final EVokeResultListener listener) {

    }

    public static void showTaokeItemDetailByItemId(final WebView webView, final WebViewClient webViewClient,
                                                   WebChromeClient webChromeClient, final Activity activity,
                                                   String itemUrl, final EVokeResultListener listener) {

    }

    public static boolean checklogin() {
        // Returns false unconditionally, so any caller branching on login takes its logged-out
        // path.
        return false ;
    }

    public static void showLogin() {
    }

    public static void logout() {
    }

    public static void showCart(WebView webView, WebViewClient webViewClient,
                                WebChromeClient webChromeClient, final Activity activity,
                                String type) {
    }
}
