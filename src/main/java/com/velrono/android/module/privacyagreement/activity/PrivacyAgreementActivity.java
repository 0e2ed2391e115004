/*
 * Hosts the privacy-agreement fragment as the whole content of the activity.
 */
package com.velrono.android.module.privacyagreement.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.velrono.android.module.privacyagreement.fragment.PrivacyAgreementFragment;

/**
 * 启动页：显示隐私协议
 */
public class PrivacyAgreementActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new PrivacyAgreementFragment()).commit();
        }
    }
}
