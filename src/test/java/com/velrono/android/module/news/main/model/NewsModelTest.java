/*
 * Robolectric checks of NewsModel against LocalServer. setUp answers the layout path with a body
 * listing templates 3, 7 and 12. Callbacks append short text events to mEvents, and waitFor polls
 * that list while draining the main looper. The first test follows layout type 0 from cache
 * (empty) and backend, then from cache alone, and then type 1 straight from the backend. The
 * second test checks the header request's query and that a null header body becomes an error.
 */
package com.velrono.android.module.news.main.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velrono.android.module.model.DataProviderCallback;
import com.velrono.android.module.news.main.model.bean.NewsMainHeaderResponseBean;
import com.velrono.android.module.news.main.model.bean.NewsMainLayoutBean;
import com.velrono.android.testutil.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The news main page layout (backend, then cache) and its header. */
@RunWith(RobolectricTestRunner.class)
public class NewsModelTest {
    private static final String LAYOUT = "/gw/public/v1/toutiao/layout.htm";
    private static final String HEADER = "/gw/public/v1/toutiao/header.htm";
    private LocalServer mServer;
    /**
     * Shared by every callback in a test and cleared between steps, so each assertion sees only
     * the events of its own step.
     */
    private final List<String> mEvents = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        mServer = LocalServer.start();
        mServer.answer(LAYOUT, "{\"status\":\"1\",\"info\":\"\",\"data\":{\"layoutTemplatesBeans\":[{\"id\":3},{\"id\":7},{\"id\":12}]}}");
    }

    @After
    public void tearDown() {
        mServer.close();
    }

    /**
     * Up to 500 rounds of 10 ms, about five seconds, after which it returns quietly; a timeout
     * then shows up as a failed assertion. Idling each round lets callbacks posted to the main
     * looper run.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The layout requests; the application's own start may also ask the server for its resources. */
    private long layoutRequests() {
        return mServer.requests().stream().filter(r -> r.path.equals(LAYOUT)).count();
    }

    private static String ids(NewsMainLayoutBean bean) {
        // Reduces a layout to its template count so that events compare as plain strings. A null
        // bean, as an empty cache reports, becomes "null".
        return bean == null ? "null" : bean.getLayoutTemplatesBeans().size() + " templates";
    }

    private NewsMainLayoutBean loadLayout(int type, int events) throws InterruptedException {
        // A one-slot array lets the anonymous callback hand back the backend result, which a local
        // variable cannot do from inside it.
        NewsMainLayoutBean[] remote = new NewsMainLayoutBean[1];
        new NewsModel().loadLayoutData(type, "m1", "", new DataProviderCallback<NewsMainLayoutBean>() {
            @Override
            public void onCacheDataSuccess(NewsMainLayoutBean data) {
                mEvents.add("cache " + ids(data));
            }

            @Override
            public void onDataSuccess(NewsMainLayoutBean data) {
                mEvents.add("backend " + ids(data));
                remote[0] = data;
            }

            @Override
            public void onDataError(int code, String msg) {
                mEvents.add("error " + code);
            }
        });
        waitFor(() -> mEvents.size() >= events);
        return remote[0];
    }

    @Test
    public void layoutFromBackendThenFromCache() throws Exception {
        // The first type 0 load waits for two events: the cache callback with null, since nothing
        // is stored yet, followed by the backend result. The request carries "m1" as mtc.
        loadLayout(0, 2);
        assertEquals(List.of("cache null", "backend 3 templates"), mEvents);
        assertEquals("m1", mServer.last(LAYOUT).query.get("mtc"));

        mEvents.clear();
        loadLayout(0, 1);
        // Only one event is waited for, so this pause and drain give any later backend callback
        // time to arrive. The single "cache" event then shows that no backend call followed the
        // cache hit.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cache 3 templates"), mEvents);
        // Only layout-path requests are counted, so other traffic to the server cannot change the
        // result.
        assertEquals(1, layoutRequests());

        mEvents.clear();
        // Type 1 reports only a backend event and makes a second layout request even though the
        // cache now holds data.
        loadLayout(1, 1);
        assertEquals(List.of("backend 3 templates"), mEvents);
        assertEquals(2, layoutRequests());
    }

    @Test
    public void headerAskedWithTemplateIdsAndNullHeaderIsError() throws Exception {
        NewsMainLayoutBean layout = loadLayout(1, 1);
        mServer.answer(HEADER, "{\"status\":\"1\",\"info\":\"\",\"data\":{}}");
        NewsMainHeaderResponseBean[] header = new NewsMainHeaderResponseBean[1];
        NewsModel.GetHeaderDataCallback callback = new NewsModel.GetHeaderDataCallback() {
            @Override
            public void requestSuccess(NewsMainHeaderResponseBean body) {
                header[0] = body;
                mEvents.add("header");
            }

            @Override
            public void requestError(int errorCode, String message) {
                mEvents.add("header error " + errorCode);
            }
        };
        mEvents.clear();
        new NewsModel().loadHeaderData(layout, "m1", "c1", callback);
        waitFor(() -> !mEvents.isEmpty());
        assertNotNull(header[0]);
        LocalServer.Request request = mServer.last(HEADER);
        // Template ids are sent in layout order and joined with commas, giving "3,7,12" for the
        // three templates served in setUp.
        assertEquals("3,7,12", request.query.get("tpl"));
        assertEquals("c1", request.query.get("codeId"));

        mEvents.clear();
        // An answer with status "1" but null data reaches requestError with -1 rather than
        // requestSuccess with null.
        mServer.answer(HEADER, "{\"status\":\"1\",\"info\":\"\",\"data\":null}");
        new NewsModel().loadHeaderData(layout, "m1", "c1", callback);
        waitFor(() -> !mEvents.isEmpty());
        assertEquals(List.of("header error -1"), mEvents);
    }
}
