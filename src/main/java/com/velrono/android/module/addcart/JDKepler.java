/*
 * Adds JD products to the cart through JDKeplerAPI, using one lazily created JDKepler instance
 * that holds the credentials and a main-thread handler. JDKeplerHelper.install initializes the API
 * with those credentials and reports the outcome to CartManager under the id "544". try2Add2Cart
 * checks the SKUs, fills in default quantities and issues the add. The result of each add comes
 * back through TradeCallback.onCartResult as a CartRecord with code 0 or -1. Account-related
 * errors start a login: if it succeeds the whole add is retried, and if it fails the original
 * error is shown as a toast and reported.
 */
package com.velrono.android.module.addcart;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.basicarc.util.DES;
import com.velrono.android.basicarc.util.VelronoLog;
import com.velrono.android.lib.R;

/**
 * 京东开普勒加车
 */
 public class JDKepler {

    /**
     * Bound to the main looper, so the auth-failure toast runs on the UI thread whatever thread
     * the login callback arrives on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Read only through Lazy.INSTANCE, so both values are computed once, when the holder class is
     * first touched by install.
     */
    private final String mAppKey = DES.decodeValue("", "");
    private final String mKeySecret = DES.decodeValue("", "");

    /**
     * Private so that the single instance can only come from the Lazy holder.
     */
    private JDKepler() {
    }


    /**
     * 外部调用API
     */
    public static class JDKeplerHelper {
        /**
         * Returns JDKeplerAPI.init's result, which is false when either credential is empty; the
         * callbacks only update CartManager's init state and log a tip.
         */
        public static boolean install() {
            return JDKeplerAPI.init(Lazy.INSTANCE.mAppKey, Lazy.INSTANCE.mKeySecret, new CartManager.InitCallback() {

                @Override
                public void onSuccess() {
                    CartManager.initSuccess("544");
                    VelronoLog.i("Cart", CartManager.obtainTip(R.string.jd_kepler_success_init));
                }

                @Override
                public void onFailure(int code, String msg) {
                    CartManager.initFailed("544");
                    VelronoLog.e("Cart", CartManager.obtainTip(R.string.jd_kepler_exception_init));
                }
            });
        }

        public static void logout() {
            JDKeplerAPI.logout();
        }

        /**
         * Returns false only when there is no SKU to add; true means the request was handed to
         * JDKeplerAPI.add2Cart, and the outcome then arrives through the callback.
         */
        static boolean try2Add2Cart(final CartRecord.Info info, final Activity activity, final TradeCallback callback) {
            final String sId = info.getsId();
            final String[] skus = info.getSkus();
            // With no SKUs nothing is sent to the API, and the failure is reported at once with
            // only the sId and the SKU tip.
            if (skus == null || skus.length == 0) {
                if (callback != null) {
                    callback.onCartResult(CartRecord.fillInfo(sId, -1,
                            CartManager.obtainTip(R.string.jd_kepler_exception_sku)));
                }
                return false;
            }
            int[] nbs = info.getNbs();
            // A null or empty quantity array becomes {1}, so the add is always sent with at least
            // one quantity.
            if (nbs == null || nbs.length == 0) {
                nbs = new int[]{1};
            }
            // The anonymous callbacks can only capture effectively final locals, and nbs is
            // reassigned above, so it is copied here.
            final int[] finalNbs = nbs;
            JDKeplerAPI.add2Cart(activity, skus, nbs, new CartManager.ActionCallback() {
                @Override
                public boolean onSuccess(int code, String msg) {
                    if (callback != null) {
                        callback.onCartResult(CartRecord.fillInfo(sId, 0,
                                skus, finalNbs, "success"));
                    }
                    return true;
                }

                @Override
                public boolean onError(int code, final String msg) {
                    // These four codes mean the bound account needs a new login; they produce no
                    // result here, because onAccountError reports one later or retries. Any other
                    // code is reported straight away as a -1 result carrying the API message.
                    switch (code) {
                        // 账号相关的错误，需重新登录
                        case -2001:
                        case 1022:
                        case 1003:
                        case 1004:
                            onAccountError(-1, msg);
                            return false;
                        default:
                            if (callback != null) {
                                callback.onCartResult(CartRecord.fillInfo(sId, -1, skus, finalNbs, msg));
                            }
                            return false;
                    }
                }

                /**
                 * 京东绑定账号存在问题
                 */
                void onAccountError(final int code, final String error) {
                    // On auth success the add is retried from the start with the same info, so the
                    // SKU check and quantity default run again, and another account error would
                    // start another login.
                    JDKeplerAPI.login(activity, new CartManager.LoginCallback() {
                        @Override
                        public void onAuthSuccess() {
                            try2Add2Cart(info, activity, callback);
                        }

                        @Override
                        public void onAuthFailed(int code, String msg) {
                            // The toast shows the cart error captured by onAccountError, not the
                            // login failure message, and is posted because the login callback's
                            // thread is not known.
                            Lazy.INSTANCE.mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(VelronoApplication.instance, error, Toast.LENGTH_SHORT).show();
                                }
                            });
                            if (callback != null) {
                                callback.onCartResult(CartRecord.fillInfo(sId, -1, skus, finalNbs, error));
                            }
                        }
                    });
                }
            });
            return true;
        }
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, the first time Lazy is accessed, so the
     * JDKepler instance is not built until install or the auth-failure path needs it.
     */
    private static final class Lazy {
        private static final JDKepler INSTANCE = new JDKepler();
    }
}
