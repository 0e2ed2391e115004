/*
 * Robolectric checks of PrivacyAgreementDetailActivity, which shows an HTML asset named by
 * INTENT_PARAM_ASSET in a WebView. The checks cover how the page and its title are shown, which
 * link schemes go to another app and which load in place, and how back steps through history
 * before closing.
 */
package com.velrono.android.module.privacyagreement.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.velrono.android.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementDetailActivityTest {

    /**
     * Builds the activity through its full lifecycle, with the asset path as the only extra.
     */
    private static Activity start(String asset) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyAgreementDetailActivity.class)
                .putExtra(PrivacyAgreementDetailActivity.INTENT_PARAM_ASSET, asset);
        return Robolectric.buildActivity(PrivacyAgreementDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsAssetHtmlAndItsTitle() {
        Activity activity = start("privacyAgreement/policy_agreement.html");
        WebView webView = activity.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(webView);
        // The asset is passed as loaded data, not as a URL, so its text is matched directly along
        // with the UTF-8 HTML MIME type.
        assertTrue(shadow.getLastLoadData().data.contains("<title>隐私政策</title>"));
        assertEquals("text/html; charset=UTF-8", shadow.getLastLoadData().mimeType);

        // The shadow never reports a page title on its own, so the chrome client callback is
        // called by hand; the title bar then shows what was received.
        shadow.getWebChromeClient().onReceivedTitle(webView, "隐私政策");
        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void outsideSchemesGoOutOtherLinksLoadInPlace() {
        Activity activity = start("privacyAgreement/policy_user_detail.html");
        WebView webView = activity.findViewById(R.id.webview);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // A tel: link returns true and is passed on as an ACTION_VIEW intent carrying the same
        // URI.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"));
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(Uri.parse("tel:10086"), out.getData());

        // An https link also returns true, but it is loaded into the same WebView and starts no
        // activity.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.com/a"));
        assertEquals("https://example.com/a", shadowOf(webView).getLastLoadedUrl());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backStepsThroughHistoryThenFinishes() {
        Activity activity = start("privacyAgreement/policy_agreement.html");
        ShadowWebView shadow = shadowOf((WebView) activity.findViewById(R.id.webview));
        // With history available, the left icon goes back one page and the activity stays open.
        // Without history, onBackPressed finishes it.
        shadow.setCanGoBack(true);
        activity.findViewById(R.id.iv_left).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadow.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
