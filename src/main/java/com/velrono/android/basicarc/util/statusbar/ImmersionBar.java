/*
 * Fluent status bar setup for one Activity. with creates the builder, the setters only record
 * values, and init applies them to the window and the content view. destroy drops the Activity
 * reference, so init cannot be called after it.
 */
package com.velrono.android.basicarc.util.statusbar;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：颜色、深色文字（6.0 及以上）、内容避开状态栏
 */
public class ImmersionBar {

    private Activity mActivity;
    private int mStatusBarColor;
    private boolean mDarkFont;
    private boolean mFitsSystemWindows;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static boolean isSupportStatusBarDarkFont() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public ImmersionBar statusBarColor(@ColorRes int color) {
        mStatusBarColor = color;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        mDarkFont = darkFont;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // mStatusBarColor is a color resource id, so statusBarColor must be called with a real
        // resource before init. The default 0 is not a valid id, and getColor would throw.
        window.setStatusBarColor(ContextCompat.getColor(mActivity, mStatusBarColor));
        if (isSupportStatusBarDarkFont()) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // The flag is set or cleared explicitly, so a later init also undoes an earlier light
            // status bar. Below API 23 the font setting has no effect.
            if (mDarkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        // The setting applies to the first child of the content frame, so init must follow
        // setContentView. With no child it is skipped.
        if (content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(mFitsSystemWindows);
        }
    }

    public void destroy() {
        mActivity = null;
    }
}
