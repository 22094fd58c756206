/*
 * Checks the three record lists reachable from the mine page: study rooms the user sponsored,
 * question rooms they held and free lives they broadcast. Each test first puts one record on the
 * stub server, through the LiveRoomTests helpers or the stub directly. It then calls open, which
 * taps the mine-page entry, builds the screen from the resulting intent and waits for the server's
 * rows. Finally title and toolbarTitle read the first row and the counted list title.
 */
package com.ixveno.light.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.Rows;
import com.ixveno.light.activity.vloglist.FreeLiveRecordActivity;
import com.ixveno.light.fragment.MinePage;
import com.ixveno.light.studyroom.LiveRoomTests;
import com.ixveno.lightlibrary.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

import stubserver.LiveArea;
import stubserver.RoomArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

/** My records, each list reached from its entry of the mine page. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest extends AppTest {

    /** Opens the entry's screen and returns the titles of its rows once the server's list shows. */
    private static <T extends Activity> T open(UserApiArea.User me, int entry, Class<T> screen, int rows) throws Exception {
        Intent intent = MinePage.tap(MinePage.open(me), entry);
        // setup() runs the screen through create, start and resume; the server's rows arrive
        // later, which is why the wait below is needed before any row is read.
        T records = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = records.findViewById(R.id.list);
        // the server's page in the adapter, laid out (until then the list may hold another view)
        Await.until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= rows
                && list.findViewHolderForAdapterPosition(rows - 1) != null);
        return records;
    }

    /**
     * getChildAt counts laid-out child views, not adapter positions, so row 0 is the first visible
     * row; open has already waited for the last expected row to be laid out.
     */
    private static String title(Activity records, int row) {
        RecyclerView list = records.findViewById(R.id.list);
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_title)).getText().toString();
    }

    private static String toolbarTitle(Activity records) {
        // The title is looked up inside the toolbar view only, not across the whole screen.
        return ((TextView) records.findViewById(R.id.toolbar).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void theStudyRoomsISponsoredAreListed() throws Exception {
        UserApiArea.User me = signIn("小明");
        // The wallet balance is set to the same 3600 this product is built with, and the request
        // below names 31, the id just given to the product; the product is taken off the list once
        // bought.
        LiveArea.RoomProduct product = new LiveArea.RoomProduct(31, "12座·3小时", 3600, 12, 3);
        StubServer.live.roomProducts.add(product);
        StubServer.wallet.wallet(me.id).rmb_balance = 3600;
        LiveRoomTests.fromPhoneOf(me, "app-learning-room/support-learning-room", "product_id=31&renew_count_month=3");
        StubServer.live.roomProducts.remove(product);
        // The room-info request must name the order, so this user's sponsorship is read back from
        // the stub; get() throws if the purchase created none.
        String orderNo = StubServer.live.sponsorships.values().stream().filter(s -> s.sponsor == me).findFirst().get().orderNo;
        // The start time is the current time formatted by RoomArea, cut to its first 16
        // characters, with the space turned into a plus for the query string.
        LiveRoomTests.fromPhoneOf(me, "app-learning-room/set-room-info", "order_no=" + orderNo
                + "&name=考研冲刺自习室&cover_id=0&start_time=" + RoomArea.format(System.currentTimeMillis()).substring(0, 16).replace(' ', '+'));
        StudyRoomSponsorHistoryActivity records = open(me, R.id.cl_my_sponsor, StudyRoomSponsorHistoryActivity.class, 1);
        assertEquals("自习室赞助记录(1)", toolbarTitle(records));
        assertEquals("考研冲刺自习室", title(records, 0));
    }

    @Test
    public void theQuestionRoomsIHeldAreListed() throws Exception {
        UserApiArea.User me = signIn("小明");
        LiveRoomTests.fromPhoneOf(me, "app-question-room/create-room", "title=高数答疑&coverID=0&categoryID=0&endTime="
                + RoomArea.format(System.currentTimeMillis() + 3600_000).replace(' ', '+'));
        AnswerRoomHistoryActivity records = open(me, R.id.cl_answer, AnswerRoomHistoryActivity.class, 1);
        assertEquals("答疑记录(1)", toolbarTitle(records));
        assertEquals("高数答疑", title(records, 0));
    }

    @Test
    public void theFreeLivesIHeldAreListed() throws Exception {
        UserApiArea.User me = signIn("小明");
        LiveArea.Live live = LiveRoomTests.goOnAir(me, "英语口语直播");
        FreeLiveRecordActivity records = open(me, R.id.cl_my_live, FreeLiveRecordActivity.class, 1);
        assertEquals("免费Live直播记录(1)", toolbarTitle(records));
        assertEquals("英语口语直播", title(records, 0));
        // The expected text uses the same minute-level pattern on the stub's start time, so it
        // follows the default time zone the screen formats with.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(live.startedAt) + "举办",
                Rows.text(records.findViewById(R.id.list), 0, R.id.tv_start_time));
    }
}
