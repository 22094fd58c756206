package com.ixveno.light.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.activity.vloglist.FreeLiveRecordActivity;
import com.ixveno.light.fragment.MinePage;
import com.ixveno.lightlibrary.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;
import stubserver.UserApiArea;

/** My records, each list reached from its entry of the mine page. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest extends AppTest {

    private static Map<String, Object> row(String titleField, String title) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(titleField, title);
        return row;
    }

    /** Opens the entry's screen and returns the titles of its rows once the server's list shows. */
    private static <T extends Activity> T open(UserApiArea.User me, int entry, Class<T> screen, int rows) throws Exception {
        Intent intent = MinePage.tap(MinePage.open(me), entry);
        T records = Robolectric.buildActivity(screen, intent).setup().get();
        Await.until(() -> ((RecyclerView) records.findViewById(R.id.list)).getChildCount() >= rows);
        return records;
    }

    private static String title(Activity records, int row) {
        RecyclerView list = records.findViewById(R.id.list);
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_title)).getText().toString();
    }

    private static String toolbarTitle(Activity records) {
        return ((TextView) records.findViewById(R.id.toolbar).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void theStudyRoomsISponsoredAreListed() throws Exception {
        UserApiArea.User me = signIn("小明");
        List<Map<String, Object>> rooms = StubServer.profile.records(StubServer.profile.sponsoredRooms, me.id);
        rooms.add(row("name", "考研冲刺自习室"));
        rooms.add(row("name", "四六级晨读"));
        StudyRoomSponsorHistoryActivity records = open(me, R.id.cl_my_sponsor, StudyRoomSponsorHistoryActivity.class, 2);
        assertEquals("自习室赞助记录(2)", toolbarTitle(records));
        assertEquals("考研冲刺自习室", title(records, 0));
    }

    @Test
    public void theQuestionRoomsIHeldAreListed() throws Exception {
        UserApiArea.User me = signIn("小明");
        Map<String, Object> room = row("title", "高数答疑");
        room.put("duration_time", "3600");
        room.put("cover", row("url", StubServer.baseUrl() + "pics/room.jpg"));
        room.put("state", "2");
        StubServer.profile.records(StubServer.profile.answerRooms, me.id).add(room);
        AnswerRoomHistoryActivity records = open(me, R.id.cl_answer, AnswerRoomHistoryActivity.class, 1);
        assertEquals("答疑记录(1)", toolbarTitle(records));
        assertEquals("高数答疑", title(records, 0));
    }

    @Test
    public void theFreeLivesIHeldAreListed() throws Exception {
        UserApiArea.User me = signIn("小明");
        StubServer.profile.records(StubServer.profile.freeLives, me.id).add(row("title", "英语口语直播"));
        FreeLiveRecordActivity records = open(me, R.id.cl_my_live, FreeLiveRecordActivity.class, 1);
        assertEquals("免费Live直播记录(1)", toolbarTitle(records));
        assertEquals("英语口语直播", title(records, 0));
    }
}
