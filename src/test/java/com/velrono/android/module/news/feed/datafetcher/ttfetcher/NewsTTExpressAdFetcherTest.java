/*
 * Robolectric checks of the consecutive-failure limit on three TT feed ad fetchers, and of how the
 * express fetcher reports a request without a code id.
 */
package com.velrono.android.module.news.feed.datafetcher.ttfetcher;

import static org.junit.Assert.assertEquals;

import com.velrono.android.module.news.feed.datafetcher.interfaces.INewsAdFetcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The feed ad fetchers' failure limit and the express fetcher's empty-slot failure. */
@RunWith(RobolectricTestRunner.class)
public class NewsTTExpressAdFetcherTest {

    @Test
    public void failureLimitFallsBackTo15() {
        // A second constructor argument of 0 or below falls back to a limit of 15, as the 0 and -2
        // cases show. A positive value such as 4 is kept as given.
        assertEquals(15, new NewsTTAdFetcher(null, 0).getMaxConsecutiveFailCount());
        assertEquals(15, new NewsVideoTTAdFetcher(null, -2).getMaxConsecutiveFailCount());
        assertEquals(15, new NewsTTExpressAdFetcher(null, 0).getMaxConsecutiveFailCount());
        assertEquals(4, new NewsTTExpressAdFetcher(null, 4).getMaxConsecutiveFailCount());
    }

    @Test
    public void emptySlotFailsWithNoCodeId() {
        List<String> failures = new ArrayList<>();
        INewsAdFetcher.NewsAdListener listener = (code, msg) -> failures.add(code + " " + msg);
        NewsTTExpressAdFetcher fetcher = new NewsTTExpressAdFetcher(null, 3);
        // Both the empty and the null code id fail through the listener before requestNewsAd
        // returns, since the failures are asserted with no waiting. Each produces code 3 with
        // message "no_code_id".
        fetcher.requestNewsAd("", listener);
        fetcher.requestNewsAd(null, listener);
        assertEquals(List.of("3 no_code_id", "3 no_code_id"), failures);
    }
}
