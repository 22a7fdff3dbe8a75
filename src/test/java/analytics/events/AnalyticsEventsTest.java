package analytics.events;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.preload.BinderFactory;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventsTest {

    private final List<Integer> ids = new ArrayList<>();
    private final List<Bundle> bundles = new ArrayList<>();

    @Before
    public void bindStatistics() {
        // the events the running program logged before (the splash of an earlier test) are not this test's
        BinderFactory.bind((task, eventId, payload) -> { });
        BinderFactory.bind((task, eventId, payload) -> {
            ids.add(eventId);
            bundles.add(payload);
        });
        // what the started app logged before the bind is handed over at once
        ids.clear();
        bundles.clear();
    }

    @Test
    public void aLoggedEventReachesTheStatisticsPart() {
        // as the sign-in dialog logs its showing, and as Kotlin callers call it
        AnalyticsEventsKt.logEvent("sign_show", null, null, null, null, null, null, null, null, null, null, 2046, null);
        EventCalls.trackEvent("splash_ad", null, null, null, null, null, "shown", null, null, null, null, null,
                null, null, 1500L);

        assertEquals(2, ids.size());
        assertEquals(67240565, (int) ids.get(0));
        assertEquals("sign_show", bundles.get(0).getString(""));
        assertEquals(67244405, (int) ids.get(1));
        assertEquals(1500L, bundles.get(1).getLong(""));
    }

    @Test
    public void defaultMasksDropValuesAndBlankNamesAreNotLogged() {
        // 2036 keeps the first and third values only (the keys are hidden, so one key holds the last put)
        AnalyticsEventsKt.logEvent("tab", "ready", "dropped", "paused", null, null, 5L, null, null, null, null, 2036,
                null);
        EventCalls.logDetailedEvent(" ", "a", null, null, null, null, null, null, null, null, null, null, 3, null,
                null, null, null);
        EventCalls.logDetailedEvent(null, "a", null, null, null, null, null, null, null, null, null, null, 3, null,
                null, null, null);

        assertEquals(1, ids.size());
        assertEquals("paused", bundles.get(0).getString(""));
    }
}
