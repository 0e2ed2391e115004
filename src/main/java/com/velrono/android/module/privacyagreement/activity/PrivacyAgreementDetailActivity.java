/*
 * Shows a bundled HTML agreement page in a WebView on its own screen. onCreate sets the layout,
 * tries to style the status bar, reads an asset path from the launching intent and gives it to
 * initViews, which configures the WebView and then loads that asset's markup. Links inside the
 * page either load in the same WebView or, for phone, messaging, mail and store schemes, go to
 * another app. The back button and the toolbar button step back through WebView history before
 * closing. Lifecycle methods wrap the framework calls with tracing hooks.
 */
package com.velrono.android.module.privacyagreement.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.velrono.android.basicarc.util.IOUtils;
import com.velrono.android.basicarc.util.statusbar.ImmersionBar;
import com.velrono.android.lib.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

import java.io.IOException;

/*
 * 《用户使用协议及隐私政策协议》详情页
 * */
@NBSInstrumented
public class PrivacyAgreementDetailActivity extends FragmentActivity
{

    public NBSTraceUnit _nbs_trace;

    private WebView mWebView;

    public static final String INTENT_PARAM_URL = "url";
    /**
     * Intent extra key whose value is a path under the app's assets folder, read in onCreate.
     */
    public static final String INTENT_PARAM_ASSET = "asset";

    /**
     * Asset paths that callers can pass as the asset extra.
     */
    public static final String HTML_ASSET_PRIVACY_AGREEMENT_DETAIL = "privacyAgreement/privacy_agreement_detail.html";
    public static final String HTML_ASSET_REGISTER_AGREEMENT = "privacyAgreement/register_agreement.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation, layout inflation included,
        // falls inside the span that activityCreateEndIns closes at the end.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_agreement_detail);
        // A status bar styling failure is caught and logged so it cannot stop the page from
        // loading.
        try {
            initImmersionBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String assetFile = getIntent().getStringExtra(INTENT_PARAM_ASSET);
        initViews(assetFile);
        NBSAppInstrumentation.activityCreateEndIns();

    }
    private void initViews(String assetFile) {
        final View leftButton = findViewById(R.id.iv_left);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The toolbar's left button reuses the back behaviour, so it also steps back
                // through WebView history first.
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mWebView = findViewById(R.id.webview);
        // The WebView is configured before any content loads so the chrome client, link handling
        // and settings apply to the first page.
        initWebView();
        String html = null;
        try {
            // The asset is read fully into a string; if reading fails, the error is logged and
            // html stays null.
            html = IOUtils.readInputStream2(this.getResources().getAssets().open(assetFile));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // loadData takes the markup itself rather than a URL; the MIME type carries the UTF-8
        // charset because the encoding argument is null.
        mWebView.loadData(html, "text/html; charset=UTF-8", null);
    }

    private void initWebView() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's own title, such as its title element, replaces the screen heading; a
                // null title leaves the current heading.
                if (title != null) {
                    TextView tv = findViewById(R.id.tv_title);
                    tv.setText(title);
                }
            }
        });
        
        NBSWebViewClient client = new NBSWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(view, url);
            }

            // Newer platform versions call this overload with a request object; both overloads go
            // through handleUrl, so links are handled the same way.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUrl(view, request.getUrl().toString());
            }
            
            boolean handleUrl(WebView view, String url) {
                if (url == null) {
                    return false;
                }
                // These schemes cannot be shown in a WebView, so they are handed to the system as
                // a view intent, e.g. "tel:123" opens the dialer.
                if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("smsto:")
                    || url.startsWith("mailto:") || url.startsWith("mms:") || url.startsWith("mmsto:")
                    || url.startsWith("market:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) { // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                        e.printStackTrace();
                    }
                    // Returning true tells the WebView the load was handled here, even when no app
                    // could take the intent.
                    return true;
                }
                // Any other link is loaded into this same WebView, which adds it to the history
                // that onBackPressed walks.
                view.loadUrl(url);
                return true;
            }
        };
        if (mWebView instanceof WebView) {
            NBSWebLoadInstrument.setWebViewClient(mWebView, client);
        } else {
            mWebView.setWebViewClient(client);
        }

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        try {
            // 隐去webview的缩放按钮
            webSettings.setDisplayZoomControls(false);
        } catch (Exception | Error e) {
        }

        // 开启DOM存储功能
        webSettings.setDomStorageEnabled(true);
        // 开启数据库存储功能
        webSettings.setDatabaseEnabled(true);

        // 关闭 file: 协议页面对任意来源的访问权限, 更安全
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 关闭 file: 协议页面对其它 file: 资源的访问权限, 更安全
        webSettings.setAllowFileAccessFromFileURLs(false);

        // 优先使用页面的viewport
        webSettings.setUseWideViewPort(true);

        // 缩放到屏幕大小, 尽量保证图文不要显示在屏幕之外
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // An initial scale of 100 shows the page at 100 percent instead of the WebView's default
        // fit.
        mWebView.setInitialScale(100);
    }

    @Override
    public void onBackPressed() {
        // While history exists, back returns to the previous page: after following two links, two
        // presses return to the agreement and a third closes the screen.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        }
        else {
            finish();
        }
    }

    private ImmersionBar mImmersionBar;

    /**
     * Dark status bar text is used only when the helper reports support and the API level is at
     * least KitKat; otherwise it falls back to white text on a black bar.
     */
    protected final void initDarkFontImmersionBar(@ColorRes int barColor) {
        if (ImmersionBar.isSupportStatusBarDarkFont() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.statusBarColor(barColor)
                         .statusBarDarkFont(true)
                         .fitsSystemWindows(true)
                         .init();
        }
        else {
            initWhiteFontImmersionBar(R.color.black);
        }
    }

    protected final void initWhiteFontImmersionBar(@ColorRes int barColor) {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(barColor)
                     .fitsSystemWindows(true)
                     .init();
    }

    /**
     * Called from onCreate; the default is dark text on the light status bar background colour.
     */
    protected void initImmersionBar() {
        initDarkFontImmersionBar(R.color.status_bar_light_bg_color);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // mImmersionBar stays null if styling failed before it was assigned, so destroy runs only
        // for a bar that was set up.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to the instrumentation before normal handling, and the result
        // of normal handling is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The begin and end hooks bracket the super call so the measured span covers the
        // framework's restart work.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start is reported to the state monitor before the framework call, and the end hook runs
        // after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Stop is reported to the state monitor before the framework's own stop handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
