/*
 * Wraps the "ci" preference in a ComInfo. Each obtainByContext call reads the preference afresh
 * and gives "" when it is unset. ComInfo is immutable and can only be built inside this package.
 */
package com.velrono.android.basicarc.util;

import android.content.Context;

import com.velrono.android.basicarc.network.io.VelronoPerference;

public class ComInfoHelper {

    public static ComInfo obtainByContext(Context context) {
        return new ComInfo(VelronoPerference.getString(context, "ci", ""));
    }

    public static class ComInfo {
        private final String mCi;

        ComInfo(String ci) {
            mCi = ci;
        }

        public String getCi() {
            return mCi;
        }
    }
}
