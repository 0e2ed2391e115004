/*
 * Keeps the privacy-agreement answer as a stored boolean flag. Agreeing saves the flag and closes
 * the page, and disagreeing calls showRationale2 on the view.
 */
package com.velrono.android.module.privacyagreement.presenter;

import android.app.Activity;

import com.velrono.android.base.model.storage.preference.VelronoPreference;
import com.velrono.android.module.privacyagreement.interfaces.PrivacyAgreementContract;

public class PrivacyAgreementPresenter implements PrivacyAgreementContract.Presenter {
    private static final String KEY_AGREED = "privacy_agreement_agreed";

    private final Activity mActivity;
    private final PrivacyAgreementContract.View mView;

    public PrivacyAgreementPresenter(Activity activity, PrivacyAgreementContract.View view) {
        mActivity = activity;
        mView = view;
        // 已同意过的不再询问
        if (VelronoPreference.getBoolean(activity, KEY_AGREED, false)) {
            mView.closePage();
        }
    }

    @Override
    public void onAgreeBtnClick() {
        // The flag is saved before the page closes, so a presenter built on a later launch finds
        // it and closes at once.
        VelronoPreference.saveBoolean(mActivity, KEY_AGREED, true);
        mView.closePage();
    }

    @Override
    public void onDisagreeBtnClick() {
        mView.showRationale2();
    }
}
