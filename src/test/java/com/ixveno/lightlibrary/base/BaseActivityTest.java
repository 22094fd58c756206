/*
 * Checks BaseActivity through the minimal subclass Screen, under LibTestApp as the Application.
 * One test walks the screen through page tags, a toast, the loading dialog and event bus delivery,
 * then closes the screen to show that events stop arriving once it is destroyed.
 */
package com.ixveno.lightlibrary.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.LibTestApp;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = LibTestApp.class)
public class BaseActivityTest {

    /**
     * Opts into the event bus and keeps every message it gets, so the test can count deliveries.
     */
    public static class Screen extends BaseActivity {
        final List<EventMessage<?>> received = new ArrayList<>();

        @Override
        public String getTag() {
            return "测试页";
        }

        @Override
        protected boolean isRegisteredEventBus() {
            return true;
        }

        @Override
        public void onReceiveEvent(EventMessage<?> eventMessage) {
            received.add(eventMessage);
        }
    }

    @Test
    public void screenKeepsItsPageTagShowsToastAndLoadingAndReceivesEventsWhileRegistered() throws InterruptedException {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();

        assertEquals("测试页", screen.getCurrentTag());
        screen.setFragmentTag("学习大厅");
        screen.setFragmentTag("工作台");
        assertEquals("工作台", screen.getCurrentTag());
        // The application's from page is the tag that was current before the latest
        // setFragmentTag, not the one before that.
        assertEquals("学习大厅", BaseApplication.app.getFromPage());

        Thread.sleep(2100); // ToastHelper drops a toast within 2 s (real time) of the last one, whichever test showed it
        screen.showToast("已保存", false);
        // The toast is posted to the main looper, so it exists only after the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowToast.getLatestToast());

        screen.showLoading();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        screen.dismissLoading();
        assertFalse(loading.isShowing());

        EventMessage<String> message = new EventMessage<>(1000000003, "unread");
        EventBusHelper.post(message);
        // Delivery also goes through the main looper; without idling, received would still be
        // empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.received.size());
        assertEquals("unread", screen.received.get(0).getData());

        // Destroying the screen unregisters it, so the second post must leave the count at one.
        controller.pause().stop().destroy();
        EventBusHelper.post(new EventMessage<>(1000000003));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.received.size());
    }
}
