/*
 * Exercises BackActionManager against a bare Robolectric activity and reads what each back press
 * started from the shadow's queue of started activities. The first test covers three outcomes of
 * onBackPress: it opens the given link, falls back to an sfmain native link, or returns false so
 * the activity can close. The second test shows that managers see one another. While another
 * manager instance or a live SuperFanActivity exists, back presses route nowhere and return false.
 * onDestroy removes a manager from that picture.
 */
package com.velrono.android.basicarc.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.velrono.android.module.superfan.activity.SuperFanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BackActionManagerTest {

    private Activity mActivity;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call consumes one intent and
     * gives null when nothing was started.
     */
    private Intent next() {
        return shadowOf(mActivity).getNextStartedActivity();
    }

    @Test
    public void backOpensBaSfMainOrLetsTheActivityClose() {
        String ba = "chaojimohe://m.app.example/app/show/web?nn=order";
        BackActionManager toBa = new BackActionManager(mActivity, "detail", ba, null);
        assertTrue(toBa.onBackPress());
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(ba, intent.getDataString());
        // Destroying each manager before the next case keeps it from counting as a live page,
        // which, as the second test shows, would suppress the next manager's routing.
        toBa.onDestroy();

        BackActionManager toSfMain = new BackActionManager(mActivity, "sfdetail", null, null);
        assertTrue(toSfMain.onBackPress());
        Uri sfMain = next().getData();
        assertEquals("/app/show/native", sfMain.getPath());
        assertEquals("sfmain", sfMain.getQueryParameter("name"));
        assertEquals("3", sfMain.getQueryParameter("need_anim"));
        toSfMain.onDestroy();

        // An empty link with "1" as the last argument produces no routing at all, unlike the null
        // link above, which fell back to sfmain.
        BackActionManager close = new BackActionManager(mActivity, "sfdetail", "", "1");
        assertFalse(close.onBackPress());
        assertNull(next());
        close.onDestroy();
    }

    @Test
    public void noRoutingWhileAnotherSfMainPageLives() {
        String ba = "chaojimohe://m.app.example/app/show/native?name=sfmain";
        BackActionManager first = new BackActionManager(mActivity, "sfdetail", null, null);
        BackActionManager second = new BackActionManager(mActivity, "x", ba, null);
        assertFalse(first.onBackPress());
        assertFalse(second.onBackPress());
        first.onDestroy();
        // the last one left leads back to sfmain by its ba
        assertTrue(second.onBackPress());
        assertEquals(ba, next().getDataString());
        // Building SuperFanActivity through setup makes an sfmain page live, which blocks routing
        // until the destroy below.
        ActivityController<SuperFanActivity> sfMain = Robolectric.buildActivity(SuperFanActivity.class).setup();
        assertFalse(second.onBackPress());
        assertNull(next());
        sfMain.destroy();
        assertTrue(second.onBackPress());
        second.onDestroy();
    }
}
