/*
 * Robolectric check of how BrowserInnerTitleBarView sets the side margins of its title from the
 * width of the right area and the screen width. layoutTitle sets the screen width, adds a 300 px
 * child to the right area, lays the bar out at 1000 by 100 and returns the title's layout params.
 */
package com.velrono.android.module.webview.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BrowserInnerTitleBarViewTest {

    private static RelativeLayout.LayoutParams layoutTitle(int screenWidth) {
        // A static value read by the view, so it has to be set before the view is created for the
        // cap to follow it.
        VelronoApplication.SCREEN_WIDTH = screenWidth;
        BrowserInnerTitleBarView bar = new BrowserInnerTitleBarView(RuntimeEnvironment.getApplication());
        ViewGroup right = bar.findViewById(R.id.right_area);
        right.addView(new View(bar.getContext()), new LinearLayout.LayoutParams(300, 10));
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1000, 100);
        return (RelativeLayout.LayoutParams) bar.findViewById(R.id.tv_title).getLayoutParams();
    }

    @Test
    public void titleGetsTheWiderSideOnBothSidesCappedAt40Percent() {
        // For a screen of 1000 px the cap is 400 (40 percent), so the 300 px right side sets both
        // margins to 300. For a screen of 500 px the cap is 200, which is below 300, so both
        // margins become 200.
        RelativeLayout.LayoutParams params = layoutTitle(1000);
        assertEquals(300, params.leftMargin);
        assertEquals(300, params.rightMargin);

        params = layoutTitle(500);
        assertEquals(200, params.leftMargin);
        assertEquals(200, params.rightMargin);
    }
}
