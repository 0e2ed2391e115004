/*
 * Robolectric checks that a VideoDetailActivity built from the intent makeIntent returns reflects
 * presenter callbacks and connectivity changes on screen. open() creates and fully sets up a new
 * activity. connect() makes a network active on the shadow ConnectivityManager, broadcasts the
 * change, drains the main looper and returns the network label. network() builds a connected
 * NetworkInfo of a given type. Within one test the toast count spans every activity that has been
 * opened, so it shows whether the mobile tip appears once or once per screen.
 */
package com.velrono.android.module.news.detail.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.lib.R;
import com.velrono.android.module.videofeed.main.datafetcher.bean.VideoTTFeedBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The video detail page opened by makeIntent shows what its presenter reports. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    private VideoDetailActivity open() {
        Intent intent = VideoDetailActivity.makeIntent(VelronoApplication.instance, new VideoTTFeedBean(null), "c1", "m1", 3, 0f, 9999);
        return Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
    }

    private static String connect(VideoDetailActivity activity, NetworkInfo info) {
        ConnectivityManager manager = (ConnectivityManager) VelronoApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(info);
        // Receivers registered for the connectivity action hear about the new active network only
        // through this broadcast; changing the shadow manager alone fires nothing.
        VelronoApplication.instance.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered on the main looper, so it must be drained before the label is
        // read; otherwise the text would still show the previous state.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(R.id.video_detail_network)).getText().toString();
    }

    private static NetworkInfo network(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    @Test
    public void playErrorShows() {
        VideoDetailActivity activity = open();
        View error = activity.findViewById(R.id.video_detail_error);
        assertEquals(View.GONE, error.getVisibility());
        // Calls the presenter's failure callback directly, so the error view's change from GONE to
        // VISIBLE can come only from the activity's handling of that callback.
        activity.mPresenter.onFeedVideoPlayError(new VideoTTFeedBean(null));
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void connectionChangesReachScreenAndMobileTipShowsOnce() {
        VideoDetailActivity activity = open();
        assertEquals("Wi-Fi", connect(activity, network(ConnectivityManager.TYPE_WIFI)));
        assertEquals("无网络连接", connect(activity, null));
        assertEquals("移动网络", connect(activity, network(ConnectivityManager.TYPE_MOBILE)));
        // Moving from no connection to mobile shows exactly one toast, while Wi-Fi and no
        // connection show none.
        assertEquals(1, ShadowToast.shownToastCount());

        // A second mobile broadcast to the same screen leaves the count at 1, and so does one sent
        // after a second activity is opened. The broadcast reaches every registered receiver, so
        // the tip is not repeated per screen.
        connect(activity, network(ConnectivityManager.TYPE_MOBILE));
        assertEquals(1, ShadowToast.shownToastCount());
        open();
        connect(activity, network(ConnectivityManager.TYPE_MOBILE));
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
