/*
 * Checks NewsExpressAdRecycleController, a size-bounded pool of feed express ads in which each ad
 * is filed under the scene that put it. Scene records every ad the pool evicts on its behalf. The
 * checks cover oldest-first eviction on overflow, immediate eviction when the limit shrinks, and
 * scene-scoped clearing, with every evicted ad also marked destroyed.
 */
package com.velrono.android.module.news.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velrono.android.module.news.feed.model.bean.FeedExpressAdDynamicBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The news express-ad pool keeps the newest ads and tells each ad's scene of its eviction. */
public class NewsExpressAdRecycleControllerTest {

    /**
     * Records evicted ads in order, so an assertion shows both which ads were dropped and in what
     * order.
     */
    private static class Scene implements NewsExpressAdRecycleController.IAdRecycleScene {
        final List<FeedExpressAdDynamicBean> evicted = new ArrayList<>();

        @Override
        public void onItemEvicted(FeedExpressAdDynamicBean bean) {
            evicted.add(bean);
        }
    }

    @Test
    public void keepsNewestAndFollowsResetMaxCount() {
        Scene scene = new Scene();
        FeedExpressAdDynamicBean a = new FeedExpressAdDynamicBean();
        FeedExpressAdDynamicBean b = new FeedExpressAdDynamicBean();
        FeedExpressAdDynamicBean c = new FeedExpressAdDynamicBean();
        NewsExpressAdRecycleController controller = new NewsExpressAdRecycleController(2);
        controller.put(scene, a);
        controller.put(scene, b);
        // With a limit of 2, the third put drops a, the oldest. a is reported to its scene and
        // destroyed, while b and c stay.
        controller.put(scene, c);
        assertEquals(List.of(a), scene.evicted);
        assertTrue(a.isDestroyed());
        assertFalse(b.isDestroyed());

        // Lowering the limit from 2 to 1 evicts at once rather than on the next put: b goes, and
        // c, the newest, stays.
        controller.resetMaxCount(1);
        assertEquals(List.of(a, b), scene.evicted);
        assertTrue(b.isDestroyed());
        assertFalse(c.isDestroyed());
    }

    @Test
    public void destroySceneEvictsOnlyItsAds() {
        Scene first = new Scene();
        Scene second = new Scene();
        FeedExpressAdDynamicBean a = new FeedExpressAdDynamicBean();
        FeedExpressAdDynamicBean b = new FeedExpressAdDynamicBean();
        NewsExpressAdRecycleController controller = new NewsExpressAdRecycleController(5);
        controller.put(first, a);
        controller.put(second, b);
        // first and second hold one ad each under a limit of 5, so nothing is evicted by size.
        // Only destroyScene(first) removes a, and b in the other scene is neither reported nor
        // destroyed.
        controller.destroyScene(first);
        assertEquals(List.of(a), first.evicted);
        assertTrue(a.isDestroyed());
        assertTrue(second.evicted.isEmpty());
        assertFalse(b.isDestroyed());
    }
}
