/*
 * Checks report handling against the stub server. ReportReasonManager is expected to pick the
 * reasons for one type pair out of the server list. ReportRepository is expected to refuse a
 * report that has no reason and to store one that has a reason. The tests seed or count
 * StubServer.report data before acting, then wait with Await because both calls complete
 * asynchronously.
 */
package com.ixveno.lightlibrary.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.LibTestApp;
import com.ixveno.lightlibrary.ResourceIds;
import com.ixveno.lightlibrary.base.BaseActivityTest;
import com.ixveno.lightlibrary.bean.ReportReasonItem;
import com.ixveno.lightlibrary.manager.ReportReasonManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Dialog;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = LibTestApp.class)
public class ReportRepositoryTest {

    /**
     * Builds one server reason entry for a type pair. Each text gets an id numbered from 1 in
     * argument order, so the second text gets id 2.
     */
    private static Map<String, Object> reasonsFor(int type, int relatedType, String... texts) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", i + 1);
            item.put("text", texts[i]);
            items.add(item);
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("type", type);
        entry.put("relatedType", relatedType);
        entry.put("reportList", items);
        return entry;
    }

    @Test
    public void reportReasonsComeFromTheServerForTheAskedTypes() {
        // Seeds two entries; only the second matches the (3, 4) pair the test asks for.
        StubServer.report.reasons.clear();
        StubServer.report.reasons.add(reasonsFor(1, 2, "广告"));
        StubServer.report.reasons.add(reasonsFor(3, 4, "色情低俗", "人身攻击"));
        List<ReportReasonItem> got = new ArrayList<>();
        // Clears the manager's cached list so the reasons have to come from the server seeded
        // above.
        ReportReasonManager.INSTANCE.setReportList(null);
        // The first lambda receives the matching reason items. The second lambda ignores the other
        // callback.
        ReportReasonManager.INSTANCE.getReportReason(3, 4, items -> {
            got.addAll(items);
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
        Await.until(() -> !got.isEmpty());
        // Only the (3, 4) entry's texts may appear, in server order; the "广告" entry for (1, 2)
        // must be left out.
        assertEquals(Arrays.asList("色情低俗", "人身攻击"), Arrays.asList(got.get(0).getText(), got.get(1).getText()));
    }

    @Test
    public void aReportWithoutReasonIsRefusedWithTheServersMessageAndAReasonedOneIsSaved() throws InterruptedException {
        // ToastHelper drops a toast shown within 2 s (wall clock) of the last one, which an earlier test may have shown.
        Thread.sleep(2100);
        BaseActivityTest.Screen screen = Robolectric.buildActivity(BaseActivityTest.Screen.class).setup().get();
        // Counts the stored reports first. This count is also the index the next stored report
        // will get, which the last assertions read.
        int saved = StubServer.report.reports.size();
        AtomicBoolean refusedCallback = new AtomicBoolean();
        // Reason id 0 with only a blank text counts as no reason. The callback must not run and no
        // report may be stored.
        ReportRepository.INSTANCE.report(screen, 1, "diary-9", 2, 77, 0, " ", "", "", "", "", () -> {
            refusedCallback.set(true);
            return Unit.INSTANCE;
        });
        // A loading dialog is expected while the request is in flight. Waiting for it to close
        // marks the end of the refused request.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        Await.until(() -> !loading.isShowing());
        assertFalse(refusedCallback.get());
        assertEquals(saved, StubServer.report.reports.size());
        // The toast's message sits in a custom view, so the text is read from toast_tv.
        TextView toastText = ShadowToast.getLatestToast().getView().findViewById(ResourceIds.toast_tv);
        assertEquals("请选择举报原因", toastText.getText().toString());

        AtomicBoolean done = new AtomicBoolean();
        // Reason id 3 with empty text is accepted. The server stores the related id and the reason
        // id as strings, hence "3".
        ReportRepository.INSTANCE.report(screen, 1, "diary-9", 2, 77, 3, "", "", "", "", "", () -> {
            done.set(true);
            return Unit.INSTANCE;
        });
        Await.until(done::get);
        assertEquals("diary-9", StubServer.report.reports.get(saved).get("relatedID"));
        assertEquals("3", StubServer.report.reports.get(saved).get("reportListID"));
    }
}
