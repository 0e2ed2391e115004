/*
 * Inflates the web view title bar layout into this LinearLayout, and after each layout pass gives
 * the title equal left and right margins sized from the side controls' measured widths.
 */
package com.velrono.android.module.webview.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.lib.R;

/**
 * 网页浏览器内部标题栏
 */
public class BrowserInnerTitleBarView extends LinearLayout {

    public BrowserInnerTitleBarView(Context context) {
        super(context);
        // inflate the view
        LayoutInflater.from(getContext()).inflate(R.layout.webview_inner_title_bar, this);
    }

    public BrowserInnerTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // inflate the view
        LayoutInflater.from(getContext()).inflate(R.layout.webview_inner_title_bar, this);
    }

    public BrowserInnerTitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // inflate the view
        LayoutInflater.from(getContext()).inflate(R.layout.webview_inner_title_bar, this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Runs after the superclass has placed the children, so getWidth() reads this pass's
        // sizes; before the first layout they read 0.
        super.onLayout(changed, l, t, r, b);

        TextView tvTitle = findViewById(R.id.tv_title);
        View tvCloseBrowserView = findViewById(R.id.tv_close_browser);
        View closeView = findViewById(R.id.iv_left);
        View rightView = findViewById(R.id.right_area);

        // keep the title centered: reserve the wider side on both sides, capped at 40% of the screen
        int width = Math.max(getViewWidth(rightView), getViewWidth(tvCloseBrowserView)
                + getViewWidth(closeView));
        width = Math.min(width, (int) (VelronoApplication.SCREEN_WIDTH * 0.4));

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvTitle
                .getLayoutParams();
        // setLayoutParams requests another layout, so it is called only when the margins change;
        // this stops onLayout from re-triggering itself forever.
        if (params.leftMargin != width || params.rightMargin != width) {
            params.leftMargin = width;
            params.rightMargin = width;
            tvTitle.setLayoutParams(params);
        }
    }

    /**
     * Returns the view's laid-out width plus its horizontal margins; the view must have
     * RelativeLayout.LayoutParams or the cast throws.
     */
    private int getViewWidth(View v) {
        int width = v.getWidth();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
        width += params.leftMargin + params.rightMargin;
        return width;
    }

}
