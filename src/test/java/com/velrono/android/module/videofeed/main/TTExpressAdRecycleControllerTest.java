package com.velrono.android.module.videofeed.main;

import static org.junit.Assert.assertEquals;

import com.velrono.android.module.videofeed.main.datafetcher.bean.VideoExpressTTAdBean;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The video express-ad pool keeps the newest ads. Its recycleAd body is the ad SDK's and stays empty
 * as given, so the pool's contents are read directly.
 */
public class TTExpressAdRecycleControllerTest {

    @Test
    public void keepsNewestAndFollowsResetMaxCount() throws Exception {
        TTExpressAdRecycleController controller = new TTExpressAdRecycleController(2) {
        };
        VideoExpressTTAdBean a = new VideoExpressTTAdBean();
        VideoExpressTTAdBean b = new VideoExpressTTAdBean();
        VideoExpressTTAdBean c = new VideoExpressTTAdBean();
        controller.put(a);
        controller.put(b);
        controller.put(b);
        controller.put(c);
        Field field = TTExpressAdRecycleController.class.getDeclaredField("mExpressAds");
        field.setAccessible(true);
        assertEquals(List.of(b, c), field.get(controller));

        controller.resetMaxCount(1);
        assertEquals(List.of(c), field.get(controller));
    }
}
