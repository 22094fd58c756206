package com.ixveno.light.qa;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixveno.lightlibrary.Await;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Shared steps of the Q&A, tree-hole and private-message tests. */
public final class QaTests {
    private QaTests() {
    }

    private static long lastTap;

    /** A tap on a view whose listener drops taps within 800 ms of the last one, as a user's next tap. */
    public static void tap(View view) throws InterruptedException {
        long wait = lastTap + 850 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        lastTap = System.currentTimeMillis();
        view.performClick();
    }

    /** The next activity the given one starts, once a background answer has started it. */
    public static Intent next(ContextWrapper context) {
        ShadowContextWrapper shadow = Shadow.extract(context);
        Await.until(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /** The row of a data position once the list has laid it out. */
    public static View row(RecyclerView list, int position) {
        int row = position + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    /**
     * Taps (or long-presses) a row, or a view in it, through the listener its adapter calls. (A real
     * tap goes through BaseQuickAdapter's own view listener, which needs RecyclerView 1.2.)
     */
    public static void click(RecyclerView list, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, row(list, position), position);
    }

    public static void longClick(RecyclerView list, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemLongClickListener().onItemLongClick(adapter, row(list, position), position);
    }

    public static void clickChild(RecyclerView list, int position, int viewId) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, row(list, position).findViewById(viewId), position);
    }

    /** The number of items a list shows (its adapter's data, without headers, footers and the load-more row; -1 before it has one). */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    public static List<String> texts(RecyclerView list, int viewId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            texts.add(text(list, i, viewId));
        }
        return texts;
    }

    public static String text(RecyclerView list, int position, int viewId) {
        return ((TextView) row(list, position).findViewById(viewId)).getText().toString();
    }

    /** A small picture in the app's cache, as one picked from the gallery. */
    public static File png(Context context, String name) throws IOException {
        File file = new File(context.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF5AC3BE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** ReportReasonBO: the reasons of a report type. */
    public static Map<String, Object> reasons(int type, String text) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", 1);
        item.put("text", text);
        List<Object> list = new ArrayList<>();
        list.add(item);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("type", type);
        entry.put("relatedType", 0);
        entry.put("reportList", list);
        return entry;
    }
}
