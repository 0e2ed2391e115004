/*
 * Shows a privacy-agreement screen and reports the user's choice to the host activity. A WebView
 * loads a bundled HTML page while a spinner stays up until the page finishes loading. Below it, a
 * tip line has two tappable titles, and each opens PrivacyAgreementDetailActivity with an "asset"
 * extra naming the page to show. The agree and disagree buttons only forward to the presenter,
 * which is created at the end of onViewCreated. The contract methods give the view's answers:
 * showRationale2 opens a dialog that cannot be dismissed and offers quit or agree, and closePage
 * finishes the host with RESULT_OK.
 */
package com.velrono.android.module.privacyagreement.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velrono.android.basicarc.util.BaseClickableSpan;
import com.velrono.android.lib.R;
import com.velrono.android.module.privacyagreement.activity.PrivacyAgreementDetailActivity;
import com.velrono.android.module.privacyagreement.interfaces.PrivacyAgreementContract;
import com.velrono.android.module.privacyagreement.presenter.PrivacyAgreementPresenter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

/**
 * 打开的一个 WebView
 */
@NBSInstrumented
public class PrivacyAgreementFragment extends Fragment implements PrivacyAgreementContract.View {
    public static final String HTML_PRIVACY_AGREEMENT = "file:///android_asset/privacyAgreement/policy_user_detail.html";
    private static final String TAG = "PrivacyAgreementFragment";
    private WebView mWebView;
    private TextView mTvTip;
    private TextView mTvAgree;
    private TextView mTvDisagree;
    private ProgressBar mLoading;
    /**
     * Stays null until the last step of onViewCreated, and every click handler checks it, so a tap
     * while it is null does nothing.
     */
    private PrivacyAgreementContract.Presenter mPresenter;
    /**
     * showRationale2 hides this view before its dialog appears; it is null-checked there because
     * findViewById returns null when the layout has no such id.
     */
    private View mForeground;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mWebView = view.findViewById(R.id.webview);
        mTvTip = view.findViewById(R.id.tv_privacy_agreement_tip);
        mTvAgree = view.findViewById(R.id.tv_agree);
        mTvDisagree = view.findViewById(R.id.tv_disagree);
        mLoading = view.findViewById(R.id.privacy_agreement_loading);
        mForeground =  view.findViewById(R.id.foreground);

        // Only the WebView client's onPageFinished hides the spinner, so it must be shown before
        // the page starts loading.
        showLoading();
        initTipView();

        mTvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mPresenter != null) {
                    mPresenter.onAgreeBtnClick();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mTvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mPresenter != null) {
                    mPresenter.onDisagreeBtnClick();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Settings and the client must be in place before loadUrl; otherwise the first load runs
        // without JavaScript and without the hook that hides the spinner.
        initWebView();

        mWebView.loadUrl(HTML_PRIVACY_AGREEMENT);

        // The presenter gets the host activity and this fragment as its view; it is built after
        // the listeners, which is why they null-check it.
        mPresenter = new PrivacyAgreementPresenter(getActivity(),this);
    }


    @SuppressLint({"CheckResult", "SetJavaScriptEnabled"})
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        // 如果访问的页面中要与JavaScript交互，则webView必须设置支持JavaScript
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        // Any exception or error from this call is swallowed, so the settings after it are still
        // applied.
        try {
            // 取消缩放按钮
            settings.setDisplayZoomControls(false);
        } catch (Exception|Error e) {
        }

        settings.setDomStorageEnabled(true);

        settings.setDatabaseEnabled(true);

        // Script in file-URL pages, such as the asset page, may not reach other origins or read
        // other file URLs.
        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setAllowFileAccessFromFileURLs(false);

        // Together with overview mode below, the page lays out at its viewport width and opens
        // zoomed out to fit the screen.
        settings.setUseWideViewPort(true);

        // 适应屏幕
        settings.setLoadWithOverviewMode(true);

        // 自动加载图片
        settings.setLoadsImagesAutomatically(true);

        // The initial scale is a percentage, so 100 shows the page at its natural size.
        mWebView.setInitialScale(100);

        // onPageFinished calls super first, then hides the spinner; showLoading is not called
        // again on later navigations.
        NBSWebViewClient client = new NBSWebViewClient() {
            // 页面加载完成后隐藏加载框
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }
        };
        // The client is installed through the instrumentation helper rather than by calling
        // setWebViewClient on the WebView directly.
        NBSWebLoadInstrument.setWebViewClient(mWebView, client);
    }

    //初始化界面提示样式
    private void initTipView() {
        String tip = "如您同意《超级魔盒隐私政策》、《超级魔盒用户注册协议》，请点击“同意”开始使用我们的产品和服务，我们尽全力保护您的个人信息安全";
        SpannableString ssb = new SpannableString(tip);
        // The first title starts after a four-character prefix, so startIndex is 4. The title is
        // 10 characters long, so endIndex is 14.
        int startIndex = tip.indexOf("《超级魔盒隐私政策》");
        int endIndex = startIndex + "《超级魔盒隐私政策》".length();
        ssb.setSpan((new BaseClickableSpan() {
            //可点击的文字变色
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor( "#FF0040"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                Intent intent = new Intent(getActivity(), PrivacyAgreementDetailActivity.class);
                // The privacy-policy title opens policy_agreement.html, not the page the WebView
                // shows.
                intent.putExtra("asset","privacyAgreement/policy_agreement.html");
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        }), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second title starts after the separator at index 14, so startIndex is 15. It is 12
        // characters long, so endIndex is 27.
        startIndex = tip.indexOf("《超级魔盒用户注册协议》");
        endIndex = startIndex + "《超级魔盒用户注册协议》".length();
        ssb.setSpan((new BaseClickableSpan() {
            //可点击的文字变色
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor( "#FF0040"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                Intent intent = new Intent(getActivity(), PrivacyAgreementDetailActivity.class);
                intent.putExtra("asset","privacyAgreement/policy_user_detail.html");
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        }), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without the movement method, taps never reach ClickableSpan.onClick, and the spans would
        // only recolour the text.
        mTvTip.setText(ssb);
        mTvTip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showRationale2() {
        // Building a dialog on a missing or finishing activity would fail, so the method returns
        // and shows nothing in that case.
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (mForeground != null) {
            mForeground.setVisibility(View.GONE);
        }
        // The dialog is inflated with a null parent and added by addContentView, so its size comes
        // from the wrap-content params given here.
        Dialog dialog = new Dialog(getActivity(), com.velrono.android.base.R.style.ConfirmDialog);
        final View view = ((LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_privacy_rationale, null);

        dialog.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tip = view.findViewById(R.id.tip);
        String text = "您可再次查看《超级魔盒隐私政策》、《超级魔盒用户注册协议》全文。如您同意我的政策内容后，您可继续使用返利网。";
        SpannableString ssb =  new SpannableString(text);
        // The indices are fixed, not searched. The prefix is six characters, so the first title
        // spans 6 to 16. After the separator at 16, the second title spans 17 to 29. Changing the
        // text means recounting both.
        int startIndex = 6;
        int endIndex = startIndex + "《超级魔盒隐私政策》".length();
        ssb.setSpan((new BaseClickableSpan() {
            //可点击的文字变色
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor( "#FF0040"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                Intent intent = new Intent(getActivity(), PrivacyAgreementDetailActivity.class);
                intent.putExtra("asset","privacyAgreement/policy_agreement.html");
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        }), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        startIndex = 17;
        endIndex = startIndex + "《超级魔盒用户注册协议》".length();
        ssb.setSpan((new BaseClickableSpan() {
            //可点击的文字变色
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor( "#FF0040"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                Intent intent = new Intent(getActivity(), PrivacyAgreementDetailActivity.class);
                intent.putExtra("asset","privacyAgreement/policy_user_detail.html");
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        }), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tip.setText(ssb);
        tip.setMovementMethod(LinkMovementMethod.getInstance());

        // Quitting finishes the host with RESULT_CANCELED, so its caller sees a refusal. Closing a
        // non-cancelable dialog this way is the only exit besides agree.
        view.findViewById(R.id.quit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Activity activity = getActivity();
                if (activity != null) {
                    // Always send cancel if disagree button on dialog click.
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                    // overridePendingTransition is called right after finish so that it applies to
                    // the closing animation.
                    activity.overridePendingTransition(-1, -1);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Goes down the same presenter path as the screen's own agree button.
        view.findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mPresenter != null) {
                    mPresenter.onAgreeBtnClick();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Back presses and outside taps do not dismiss the dialog, so the user has to press quit
        // or agree.
        dialog.setCancelable(false);
        // The attributes object is changed and then set back on the window, which centres the
        // dialog at its content size.
        final WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
        dialog.show();
    }

    @Override
    public void closePage() {
        Activity activity = getActivity();
        if (activity != null) {
            // RESULT_OK tells the caller that the user agreed; quit sends RESULT_CANCELED instead.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            activity.overridePendingTransition(-1, -1);
        }
    }

    /**
     * Both spinner helpers null-check because findViewById may return null, and hideLoading can
     * run from the page callback.
     */
    private void showLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }



    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tracing start comes before super and the end call comes after it, so the measured
        // span covers the fragment's own creation.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The begin and end calls bracket the inflation so that the tracer times only this layout.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.velrono.android.module.privacyagreement.fragment.PrivacyAgreementFragment", container);
        View view = inflater.inflate(
                R.layout.fragment_privacy_agreement_browser2, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.velrono.android.module.privacyagreement.fragment.PrivacyAgreementFragment");
        return view;
    }

    @Override
    public void onPause() {
        // The pause is reported before super and includes whether the fragment is currently
        // visible.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The resume is bracketed the same way as creation: a begin call before super and an end
        // call after it.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.velrono.android.module.privacyagreement.fragment.PrivacyAgreementFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.velrono.android.module.privacyagreement.fragment.PrivacyAgreementFragment");
    }

    @Override
    public void onStart() {
        // The start is bracketed the same way: one report before super.onStart and one after it.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.velrono.android.module.privacyagreement.fragment.PrivacyAgreementFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.velrono.android.module.privacyagreement.fragment.PrivacyAgreementFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility change is reported before super records the new hint.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
