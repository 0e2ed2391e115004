/*
 * Pairs the privacy-agreement view with its presenter, which answers each of the two button clicks
 * by calling back into the view.
 */
package com.velrono.android.module.privacyagreement.interfaces;

public interface PrivacyAgreementContract {

    interface View {
        void showRationale2();

        void closePage();
    }

    interface Presenter {
        void onAgreeBtnClick();

        void onDisagreeBtnClick();
    }
}
