package com.ixveno.light.album;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.Await;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Shared steps of the album and vlog tests. */
public final class AlbumTests {
    private AlbumTests() {
    }

    /** A plain screen of the app's process to start the first screen of a job from. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Builds and shows the screen that the activity started last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return nextScreen(from, type).get();
    }

    /** The same, with the controller that moves the screen through its lifecycle. */
    public static <T extends Activity> ActivityController<T> nextScreen(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Lets the main looper and the clock move on (ExoPlayer's threads wait for the clock) until done. */
    public static void playUntil(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Hands the result that a screen opened for a result finished with back to its caller. */
    public static void returnResult(Activity caller, Intent started, Activity callee) {
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** The row of the data item at a position (after any header rows) once the list has laid it out. */
    public static View row(RecyclerView list, int position) {
        int row = position + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        Await.until(() -> list.findViewHolderForAdapterPosition(row) != null);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    /**
     * Taps a row, or a view in it, through the listener its adapter calls. (A real tap goes through
     * BaseQuickAdapter's own view listener, which needs RecyclerView 1.2.)
     */
    public static void click(RecyclerView list, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, row(list, position), position);
    }

    public static void clickChild(RecyclerView list, int position, int viewId) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, row(list, position).findViewById(viewId), position);
    }

    /** The rows of data a list shows (without header or load-more rows). */
    public static int size(RecyclerView list) {
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    public static String text(RecyclerView list, int position, int viewId) {
        return ((TextView) row(list, position).findViewById(viewId)).getText().toString();
    }

    public static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Confirms the confirm popup shown last. */
    public static void confirm() {
        popup().getContentView().findViewById(R.id.tv_confirm_right).performClick();
    }
}
