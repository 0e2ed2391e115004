/*
 * Checks VideoClickEventProcessorCallback against a fake feed fragment and an activity that
 * reports play progress. param() wraps a feed item in a ViewItem and pairs it with a View whose
 * context is a PlayActivity. intercept() is expected to start the video detail page for result,
 * with the extras taken from the fragment. dealActionLink() is expected to add the progress to
 * each link.
 */
package com.velrono.android.module.news.feed.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.velrono.android.basicarc.dlview.eventprocessor.EventProcessorParam;
import com.velrono.android.basicarc.model.bean.mixed.viewmodel.ViewItem;
import com.velrono.android.basicarc.toutiao.bean.TTFeedBean;
import com.velrono.android.module.news.detail.video.VideoDetailActivity;
import com.velrono.android.module.news.feed.interfaces.INewsFeedFragment;
import com.velrono.android.module.news.feed.model.bean.FeedDynamicBean;
import com.velrono.android.module.news.feed.model.bean.FeedTTHotVideoBean;
import com.velrono.android.module.news.main.interfaces.IPlayProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Feed clicks open the video detail page for hot videos and carry the play progress. */
@RunWith(RobolectricTestRunner.class)
public class VideoClickEventProcessorCallbackTest {

    /**
     * Reports a fixed progress of 0.5. Because the clicked view is built on this activity, any
     * play_progress that dealActionLink appends can only come from here.
     */
    public static class PlayActivity extends Activity implements IPlayProgress {
        @Override
        public float getProgress() {
            return 0.5f;
        }
    }

    /**
     * Supplies fixed category, code id and mtc values so they can be found in the launched intent.
     * startActivityForResult is overridden to record the intent and request code without starting
     * anything.
     */
    public static class FeedFragment extends Fragment implements INewsFeedFragment {
        Intent started;
        int requestCode;

        @Override
        public int getCateType() {
            return 3;
        }

        @Override
        public String getCodeId() {
            return "code7";
        }

        @Override
        public String getMtc() {
            return "mtc7";
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            started = intent;
            this.requestCode = requestCode;
        }
    }

    private static EventProcessorParam param(FeedFragment fragment, FeedDynamicBean item) {
        // Each call builds and sets up a fresh PlayActivity just to serve as the view's context.
        View view = new View(Robolectric.buildActivity(PlayActivity.class).setup().get());
        return new EventProcessorParam(view, new ViewItem<>(item, 0), fragment);
    }

    @Test
    public void hotVideoClickOpensVideoDetailForResult() {
        FeedTTHotVideoBean hotVideo = new FeedTTHotVideoBean();
        hotVideo.setTtFeedBean(new TTFeedBean());
        FeedDynamicBean item = new FeedDynamicBean();
        // Category type 103 combined with a FeedTTHotVideoBean that carries a TTFeedBean is the
        // item shape expected to open the detail page.
        item.setCategoryType(103);
        item.setNewsFeedBean(hotVideo);
        FeedFragment fragment = new FeedFragment();

        // A true result means the click was consumed. The intent it started is then checked for
        // request code 70, the VideoDetailActivity component, and the codeId, mtc and cateType
        // extras copied from the fragment.
        assertTrue(new VideoClickEventProcessorCallback().intercept(param(fragment, item)));
        assertEquals(70, fragment.requestCode);
        assertEquals(VideoDetailActivity.class.getName(), fragment.started.getComponent().getClassName());
        assertEquals("code7", fragment.started.getStringExtra("codeId"));
        assertEquals("mtc7", fragment.started.getStringExtra("mtc"));
        assertEquals(3, fragment.started.getIntExtra("cateType", 0));
    }

    @Test
    public void actionLinksGetPlayProgress() {
        List<String> links = new VideoClickEventProcessorCallback().dealActionLink(param(new FeedFragment(), new FeedDynamicBean()),
                List.of("velrono://a?x=1"));
        // The link already has a query ("?x=1"), so progress is joined with "&". The item is an
        // empty FeedDynamicBean, so the progress comes from the view's activity, not the feed
        // item.
        assertEquals(List.of("velrono://a?x=1&play_progress=0.5"), links);
    }
}
