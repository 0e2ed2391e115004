/*
 * Tests AdDataProvider for the "home" position against a LocalServer answering the v5 activity
 * path, after Utils.saveActivityV5 has seeded the cached area. Callbacks are recorded in mCalls as
 * "cache n", "data n" or "error msg", where n is the ad count. awaitCalls polls for up to ten
 * seconds while idling the main looper so callbacks posted there can run.
 */
package com.velrono.android.module.ad.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velrono.android.basicarc.util.Utils;
import com.velrono.android.module.ad.model.bean.AdStruct;
import com.velrono.android.module.model.DataProviderCallback;
import com.velrono.android.testutil.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdDataProviderTest {

    private static final String PATH = "/app/v5/activity.htm";

    private LocalServer mServer;
    private final List<String> mCalls = new CopyOnWriteArrayList<>();
    private final DataProviderCallback<AdStruct> mCallback = new DataProviderCallback<AdStruct>() {
        public void onCacheDataSuccess(AdStruct data) { mCalls.add("cache " + size(data)); }
        public void onDataSuccess(AdStruct data) { mCalls.add("data " + size(data)); }
        public void onDataError(int code, String msg) { mCalls.add("error " + msg); }
    };

    private static String size(AdStruct data) {
        // A null result is recorded as "null" instead of a count.
        return data == null ? "null" : String.valueOf(data.ads.size());
    }

    @Before
    public void setUp() throws Exception {
        mServer = LocalServer.start();
    }

    @After
    public void tearDown() {
        mServer.close();
    }

    private void awaitCalls(int count) throws InterruptedException {
        for (int i = 0; i < 1000 && mCalls.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * This builds a success envelope with count empty ads; for example, ads(2) gives data
     * {"ads":[{},{}]}.
     */
    private static String ads(int count) {
        String[] ads = new String[count];
        Arrays.fill(ads, "{}");
        return "{\"status\":1,\"info\":\"\",\"data\":{\"ads\":[" + String.join(",", ads) + "]}}";
    }

    @Test
    public void loadAreaGivesTheCachedAreaThenTheBackends() throws Exception {
        // the ended ad is dropped from the cached area
        Utils.saveActivityV5("home", null, "{\"ads\":[{\"endTime\":1},{},{}]}");
        mServer.answer(PATH, ads(1));
        AdDataProvider provider = new AdDataProvider("home");
        provider.setCallback(mCallback);

        // loadArea reports the cache before the backend: 2 of the three cached ads, then the
        // server's 1.
        assertTrue(provider.loadArea());
        awaitCalls(2);

        assertEquals(Arrays.asList("cache 2", "data 1"), mCalls);
        assertEquals("home", mServer.last(PATH).query.get("pos"));
    }

    @Test
    public void refreshAreaGivesTheBackendsAndASecondRemoteLoadWhileOneRunsIsDropped() throws Exception {
        Utils.saveActivityV5("home", null, "{\"ads\":[{},{},{},{},{}]}");
        mServer.answer(PATH, ads(3));
        AdDataProvider provider = new AdDataProvider("home");
        provider.setCallback(mCallback);

        assertTrue(provider.refreshArea());
        // The second call still returns true while the first is in flight, yet it sends no
        // request.
        assertTrue(provider.refreshArea());
        awaitCalls(1);
        // The extra wait and idle give a second response time to appear if one had been sent.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        // refreshArea skips the five cached ads, so only the server's three are reported.
        assertEquals(Arrays.asList("data 3"), mCalls);
        assertEquals(1, mServer.requests().stream().filter(r -> r.path.equals(PATH)).count());
    }
}
