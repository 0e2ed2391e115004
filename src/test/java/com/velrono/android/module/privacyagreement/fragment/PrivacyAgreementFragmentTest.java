/*
 * Robolectric checks of the consent screen that PrivacyAgreementActivity hosts. On first start it
 * shows the policy page and a tip with two clickable links, each opening the detail page for one
 * asset. Agreeing finishes with RESULT_OK and is remembered, so a later start finishes at once.
 * Disagreeing opens a rationale dialog that can either cancel or consent.
 */
package com.velrono.android.module.privacyagreement.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.velrono.android.lib.R;
import com.velrono.android.module.privacyagreement.activity.PrivacyAgreementActivity;
import com.velrono.android.module.privacyagreement.activity.PrivacyAgreementDetailActivity;

import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementFragmentTest {

    private static Activity start() {
        return Robolectric.buildActivity(PrivacyAgreementActivity.class).setup().get();
    }

    /**
     * Sorted by start position so index 0 is the link that comes first in the text, whatever order
     * getSpans returns them in.
     */
    private static ClickableSpan[] links(TextView tv) {
        Spanned text = (Spanned) tv.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        Arrays.sort(spans, Comparator.comparingInt(text::getSpanStart));
        return spans;
    }

    @Test
    public void launcherShowsPolicyPageAndTipWithTwoLinks() {
        Activity activity = start();
        // With no consent recorded yet, the screen stays open.
        assertFalse(activity.isFinishing());
        WebView webView = activity.findViewById(R.id.webview);
        // The policy page is loaded as a URL, the constant HTML_PRIVACY_AGREEMENT.
        assertEquals(PrivacyAgreementFragment.HTML_PRIVACY_AGREEMENT, shadowOf(webView).getLastLoadedUrl());
        TextView tip = activity.findViewById(R.id.tv_privacy_agreement_tip);
        ClickableSpan[] links = links(tip);
        assertEquals(2, links.length);
        Spanned text = (Spanned) tip.getText();
        String linked = text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString();
        // The second link's text is wrapped in 《 and 》 brackets.
        assertTrue(linked.startsWith("《") && linked.endsWith("》"));
    }

    @Test
    public void agreeClosesWithOkAndIsRemembered() {
        Activity activity = start();
        activity.findViewById(R.id.tv_agree).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // A new start after agreeing finishes by itself with RESULT_OK, so consent outlives the
        // activity that recorded it.
        Activity later = start();
        assertTrue(later.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(later).getResultCode());
    }

    @Test
    public void disagreeShowsRationaleWhoseQuitCancels() {
        Activity activity = start();
        activity.findViewById(R.id.tv_disagree).performClick();
        // Disagreeing does not close the screen; it shows a dialog whose tip also carries two
        // links.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(2, links((TextView) dialog.findViewById(R.id.tip)).length);
        // Quitting from the dialog finishes the host activity with RESULT_CANCELED.
        dialog.findViewById(R.id.quit).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void rationaleAgreeConsents() {
        Activity activity = start();
        activity.findViewById(R.id.tv_disagree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Consent given in the dialog is stored the same way as direct agreement, so the next
        // start finishes at once.
        assertTrue(start().isFinishing());
    }

    @Test
    public void linksOpenDetailPageWithAsset() {
        Activity activity = start();
        TextView tip = activity.findViewById(R.id.tv_privacy_agreement_tip);
        ClickableSpan[] links = links(tip);
        // In text order, the first link opens the detail page with the policy_agreement asset and
        // the second with policy_user_detail, both passed in the "asset" extra.
        links[0].onClick(tip);
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyAgreementDetailActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("privacyAgreement/policy_agreement.html", first.getStringExtra("asset"));
        links[1].onClick(tip);
        Intent second = shadowOf(activity).getNextStartedActivity();
        assertEquals("privacyAgreement/policy_user_detail.html", second.getStringExtra("asset"));
    }
}
