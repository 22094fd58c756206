/*
 * Drives the event reporter through its whole life on Robolectric's paused main looper and counts
 * the log lines it writes. It expects one event at setup, then one per interval, and one more on a
 * new trace id. It expects none after the interval is cleared or the manager is destroyed.
 */
package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.LibTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = LibTestApp.class)
public class EventReporterManagerTest {

    /** The events the reporter has sent so far (the Conan stand-in logs each one it sends). */
    private static List<String> sent() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AlivcEventReporter")) {
            events.add(item.msg);
        }
        return events;
    }

    /**
     * Moves the looper's fake clock on by ms and runs the messages due by then; no real time
     * passes.
     */
    private static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void theReporterSendsAOnceEventThenACycleEventEveryIntervalUntilStopped() {
        EventReporterManager manager = new EventReporterManager(BaseApplication.app, "trace-1");
        manager.setVersion("5.4.0");
        manager.setupConan();
        assertEquals(1, sent().size());
        assertTrue(sent().get(0), sent().get(0).startsWith("once event:"));
        assertTrue(sent().get(0), sent().get(0).contains("module=player version=5.4.0 trace=trace-1"));

        manager.setCycleEvent(5000);
        // The first cycle event is due exactly 5000 ms after setCycleEvent: none at 4999, one at
        // 5000.
        wait(4999);
        assertEquals(1, sent().size());
        wait(1);
        assertEquals(2, sent().size());
        assertTrue(sent().get(1), sent().get(1).startsWith("cycle event:"));
        // 10000 ms more spans two further intervals, so the count goes from 2 to 4.
        wait(10000);
        assertEquals(4, sent().size());

        manager.updateTraceID("trace-2");
        assertTrue(sent().get(4), sent().get(4).startsWith("once event:") && sent().get(4).contains("trace=trace-2"));
        // An interval of 0 stops the cycle, and after destroy a new trace id sends nothing, so the
        // count stays at 5.
        manager.setCycleEvent(0);
        wait(20000);
        manager.destroy();
        manager.updateTraceID("trace-3");
        assertEquals(5, sent().size());
    }
}
