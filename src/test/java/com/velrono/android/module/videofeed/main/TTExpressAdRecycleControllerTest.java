package com.velrono.android.module.videofeed.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velrono.android.module.videofeed.main.datafetcher.bean.VideoExpressTTAdBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Job 17: the video express-ad pool keeps the newest ads and marks the evicted ones. */
public class TTExpressAdRecycleControllerTest {

    @Test
    public void keepsNewestAndFollowsResetMaxCount() {
        List<VideoExpressTTAdBean> evicted = new ArrayList<>();
        TTExpressAdRecycleController controller = new TTExpressAdRecycleController(2) {
            @Override
            protected void onItemEvicted(VideoExpressTTAdBean ad) {
                evicted.add(ad);
            }
        };
        VideoExpressTTAdBean a = new VideoExpressTTAdBean();
        VideoExpressTTAdBean b = new VideoExpressTTAdBean();
        VideoExpressTTAdBean c = new VideoExpressTTAdBean();
        controller.put(a);
        controller.put(b);
        controller.put(b);
        controller.put(c);
        assertEquals(List.of(a), evicted);
        assertTrue(a.isDestroyed());
        assertFalse(b.isDestroyed());

        controller.resetMaxCount(1);
        assertEquals(List.of(a, b), evicted);
        assertFalse(c.isDestroyed());
    }
}
