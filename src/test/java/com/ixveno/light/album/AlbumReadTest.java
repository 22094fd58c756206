/*
 * Robolectric tests of the reader side of albums. They cover buyers playing audio, reading
 * articles and watching video episodes, a non-buyer meeting the locked page, and a sponsor's
 * albums reached from a study room seat page and forwarded to followers. Courses are made by
 * course, which stores a small real WAV file in StubServer.oss and registers its file record, so
 * the players and pages fetch real media from the stub server. Tests seed albums for another user,
 * sign in the reader, and add him to the buyers where he should have access. They then follow the
 * screens, waiting with Await.until for loads and for the read marks the server records.
 */
package com.ixveno.light.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixveno.light.AppTest;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.R;
import com.ixveno.light.Screens;
import com.ixveno.light.activity.MyDiaryAndVlogActivity;
import com.ixveno.light.album.activity.AlbumImageTextActivity;
import com.ixveno.light.album.activity.AlbumImageTextDetailActivity;
import com.ixveno.light.album.activity.AlbumVideoActivity;
import com.ixveno.light.album.activity.AlbumVideoDetailActivity;
import com.ixveno.light.album.activity.MusicAlbumActivity;
import com.ixveno.light.album.activity.MusicPlayerActivity;
import com.ixveno.light.album.service.MusicService;
import com.ixveno.light.album.widget.AlbumMusicPlayer;
import com.ixveno.light.fragment.MinePage;
import com.ixveno.light.share.activity.ForwardEditingActivity;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.light.studyroom.LiveRoomTests;
import com.ixveno.light.studyroom.activity.StudyRoomDetailActivity;
import com.ixveno.lightlibrary.widget.report.ReportDlg;
import com.ixveno.lightlibrary.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import cn.jzvd.Jzvd;
import stubserver.AlbumArea;
import stubserver.LiveArea;
import stubserver.OssArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class AlbumReadTest extends AppTest {
    /**
     * File IDs for course media. Each call to course takes the next one, so the courses of a run
     * get distinct IDs and object keys.
     */
    private static int nextFile = 900_000;

    /** A course whose media (one second of silent WAV) is a file the server holds. */
    private static AlbumArea.Course course(AlbumArea.Album album, String title) {
        // A 44-byte WAV header followed by 16000 data bytes left at zero, written little-endian as
        // the format requires.
        ByteBuffer wav = ByteBuffer.allocate(44 + 16000).order(ByteOrder.LITTLE_ENDIAN);
        // The header declares PCM with one channel at 8000 samples a second and 16 bits each. That
        // is 8000 × 2 = 16000 bytes a second, so the 16000 data bytes play for one second. The
        // RIFF size is 36 plus the data length.
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 16000).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(16000);
        int fileId = nextFile++;
        String key = "album/" + fileId + ".wav";
        // The object is stored under album/<id>.wav. The file record then maps the ID to that key
        // and its URL, so the app can resolve a course's fileId to downloadable media.
        StubServer.oss.putObject(key, wav.array(), "audio/wav");
        Map<String, String> file = new TreeMap<>();
        file.put("fileID", String.valueOf(fileId));
        file.put("object", key);
        file.put("url", OssArea.objectUrl(key));
        StubServer.oss.files.add(file);
        // An article album (type 1) gets no media: its course is given file 0. The WAV is still
        // stored for it.
        return StubServer.album.addCourse(album, title, album.type == 1 ? 0 : fileId, 1);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aBuyerListensToAnAudioAlbumInTheBackgroundPlayer() {
        AlbumArea.Album album = StubServer.album.addAlbum(StubServer.userApi.addUser("主播"), 2, "英语晨听");
        course(album, "第1期 问候");
        AlbumArea.Course second = course(album, "第2期 点餐");
        UserApiArea.User me = signIn("听众");
        album.buyers.add(me.id);

        Activity host = AlbumTests.host();
        MusicAlbumActivity.launch(host, String.valueOf(album.id), 0);
        MusicAlbumActivity page = AlbumTests.next(host, MusicAlbumActivity.class);
        RecyclerView courses = page.findViewById(R.id.recycler_view);
        Await.until(() -> AlbumTests.size(courses) == 2);
        // As a buyer, the reader sees no pay bar, and the rows are unlocked.
        assertEquals(View.GONE, page.findViewById(R.id.album_pay_view).getVisibility());
        assertEquals(View.GONE, AlbumTests.row(courses, 0).findViewById(R.id.iv_lock).getVisibility());
        // Row 0 is the newest course, so the player opens on the second.
        AlbumTests.click(courses, 0);
        MusicPlayerActivity player = AlbumTests.next(page, MusicPlayerActivity.class);
        assertEquals("第2期 点餐", AlbumTests.text(player, R.id.tv_title));

        // Robolectric only records a started service. The test therefore builds MusicService from
        // that intent and runs its start command itself.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MusicService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(MusicService.class, start).create().startCommand(0, 1);
        // Playing marks the course as read for this user on the server.
        Await.until(() -> second.readers.contains(me.id));
        // the course plays through: the player's position moves on to the end of its one second
        AlbumTests.playUntil(() -> AlbumMusicPlayer.getInstance().getCurrentPosition() == 1000);
        assertEquals(1000, AlbumMusicPlayer.getInstance().getCurrentPosition());
    }

    @Test
    public void anAlbumNotBoughtStaysLockedAndOffersSharingReportingAndTheBuyTip() {
        AlbumArea.Album album = StubServer.album.addAlbum(StubServer.userApi.addUser("付费主播"), 2, "考研政治");
        course(album, "第1讲");
        signIn("路人");

        Activity host = AlbumTests.host();
        MusicAlbumActivity.launch(host, String.valueOf(album.id), 0);
        MusicAlbumActivity page = AlbumTests.next(host, MusicAlbumActivity.class);
        RecyclerView courses = page.findViewById(R.id.recycler_view);
        Await.until(() -> AlbumTests.size(courses) == 1);
        // Without a purchase, each row is locked and the pay bar shows.
        assertEquals(View.VISIBLE, AlbumTests.row(courses, 0).findViewById(R.id.iv_lock).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.album_pay_view).getVisibility());
        // The price is shown in T币 with two decimals.
        assertEquals("10.00T币", AlbumTests.text(page, R.id.tv_price));

        // Tapping a locked row starts no screen.
        AlbumTests.click(courses, 0);
        assertNull(shadowOf(page).getNextStartedActivity());
        // The pay button only opens a dialog saying that buying is not available here.
        page.findViewById(R.id.tv_pay).performClick();
        assertEquals("萤火书屋暂未开启购买服务，如需购买，请前往Sample APP哦~", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.popupwindow_content_tv)).getText().toString());

        // Sharing starts the forwarding screen, and reporting opens a ReportDlg that is showing.
        page.findViewById(R.id.iv_share).performClick();
        Intent forward = shadowOf(page).getNextStartedActivity();
        assertTrue(forward.getComponent().getClassName().endsWith("ForwardingActivity"));
        page.findViewById(R.id.iv_report).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReportDlg && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aBuyerReadsAnArticleOfAnImageTextAlbum() {
        AlbumArea.Album album = StubServer.album.addAlbum(StubServer.userApi.addUser("图文主"), 1, "读书笔记");
        AlbumArea.Course article = course(album, "如何读一本书");
        UserApiArea.User me = signIn("读者");
        album.buyers.add(me.id);

        Activity host = AlbumTests.host();
        AlbumImageTextActivity.launch(host, String.valueOf(album.id));
        AlbumImageTextActivity page = AlbumTests.next(host, AlbumImageTextActivity.class);
        RecyclerView courses = page.findViewById(R.id.recycler_view);
        Await.until(() -> AlbumTests.size(courses) == 1);
        AlbumTests.click(courses, 0);
        AlbumImageTextDetailActivity detail = AlbumTests.next(page, AlbumImageTextDetailActivity.class);
        assertEquals("如何读一本书", AlbumTests.text(detail, R.id.tv_title));
        // The article's HTML is loaded into the WebView as data, and opening it marks the course
        // as read.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadData().data.contains(article.content));
        Await.until(() -> article.readers.contains(me.id));
    }

    @Test
    public void aBuyerWatchesAVideoAlbumEpisodeByEpisode() {
        AlbumArea.Album album = StubServer.album.addAlbum(StubServer.userApi.addUser("视频主"), 3, "健身入门");
        AlbumArea.Course first = course(album, "第1集 热身");
        AlbumArea.Course second = course(album, "第2集 深蹲");
        UserApiArea.User me = signIn("学员");
        album.buyers.add(me.id);

        Activity host = AlbumTests.host();
        AlbumVideoActivity.launch(host, String.valueOf(album.id));
        AlbumVideoActivity page = AlbumTests.next(host, AlbumVideoActivity.class);
        RecyclerView courses = page.findViewById(R.id.recycler_view);
        Await.until(() -> AlbumTests.size(courses) == 2);
        // Rows are newest first, so row 1 is the first episode, and the detail opens on it.
        AlbumTests.click(courses, 1);
        AlbumVideoDetailActivity detail = AlbumTests.next(page, AlbumVideoDetailActivity.class);
        // the episode part heads the list of recommended long videos
        View episode = ((BaseQuickAdapter<?, ?>) ((RecyclerView) detail.findViewById(R.id.rv_vlog)).getAdapter()).getHeaderLayout();
        assertEquals("第1集 热身", ((TextView) episode.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("选集 · 共2期", ((TextView) episode.findViewById(R.id.tv_update)).getText().toString());
        // The player's source is the first course's WAV at its OSS URL.
        assertEquals(OssArea.objectUrl("album/" + first.fileId + ".wav"), player(detail).jzDataSource.getCurrentUrl().toString());

        // The count line opens a picker numbered from 1 in episode order. Picking 2 switches both
        // the title and the player's source to the second course.
        episode.findViewById(R.id.tv_update).performClick();
        RecyclerView picker = AlbumTests.popup().getContentView().findViewById(R.id.rv_selection);
        assertEquals("1", ((TextView) AlbumTests.row(picker, 0)).getText().toString());
        assertEquals("2", ((TextView) AlbumTests.row(picker, 1)).getText().toString());
        AlbumTests.click(picker, 1);
        assertEquals("第2集 深蹲", ((TextView) episode.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(OssArea.objectUrl("album/" + second.fileId + ".wav"), player(detail).jzDataSource.getCurrentUrl().toString());
    }

    @Test
    public void theSponsorsPassedAlbumsShowOnHisSeatPageAndOneIsForwardedToMyFollowers() throws InterruptedException {
        UserApiArea.User sponsor = StubServer.userApi.addUser("赞助人");
        AlbumArea.Album notes = StubServer.album.addAlbum(sponsor, 1, "高数笔记");
        // Prices are held in hundredths, so 990 shows as ￥9.90 on the forward screen.
        notes.price = 990;
        StubServer.album.addAlbum(sponsor, 3, "高数视频课");
        // The only audio album is still in audit, so the seat page hides the voice album card
        // while it shows the other two titles.
        StubServer.album.addAlbum(sponsor, 2, "高数音频课").auditState = 0;
        LiveArea.StudyRoom room = StubServer.live.openStudyRoom("高数自习室", sponsor, 2);
        UserApiArea.User me = signIn("学生");

        StudyRoomDetailActivity seats = LiveRoomTests.seatPage(room);
        View header = ((BaseQuickAdapter<?, ?>) ((RecyclerView) seats.findViewById(R.id.rv_study_room_detail)).getAdapter()).getHeaderLayout();
        Await.until(() -> "高数笔记".contentEquals(((TextView) header.findViewById(R.id.tv_image_text)).getText())
                && "高数视频课".contentEquals(((TextView) header.findViewById(R.id.tv_video)).getText())
                && header.findViewById(R.id.cl_voice_album).getVisibility() == View.GONE);
        header.findViewById(R.id.cl_image_text_album).performClick();
        AlbumImageTextActivity page = Screens.open(AlbumImageTextActivity.class, Screens.next(seats));
        // The signed-in student has not bought the album, so its page shows the pay bar.
        Await.until(() -> page.findViewById(R.id.album_pay_view).getVisibility() == View.VISIBLE);

        page.findViewById(R.id.iv_share).performClick();
        ForwardingActivity share = Screens.open(ForwardingActivity.class, Screens.next(page));
        share.findViewById(R.id.ll_follower).performClick();
        ForwardEditingActivity post = Screens.open(ForwardEditingActivity.class, Screens.next(share));
        assertEquals("￥9.90", ((TextView) post.findViewById(R.id.share_album).findViewById(R.id.tv_res_price)).getText().toString());
        post.findViewById(R.id.tv_post).performClick();
        // Forwarding posts a diary of type 17 whose posted resourceID is the album's ID.
        Await.until(() -> StubServer.diary.diaries.values().stream().anyMatch(diary -> diary.authorId == me.id
                && diary.type == 17 && String.valueOf(notes.id).equals(diary.posted.get("resourceID"))));
        // the post shows the album's card on my diary list
        MyDiaryAndVlogActivity mine = DiaryScreens.start(MinePage.tap(MinePage.open(me), R.id.cl_my_diary));
        Await.until(() -> DiaryScreens.find(mine.diaryList, "高数笔记") != null);
    }

    /**
     * Returns the first Jzvd among the children of the player frame in the episode header, and
     * fails with an AssertionError if there is none.
     */
    private static Jzvd player(Activity detail) {
        android.view.ViewGroup frame = ((BaseQuickAdapter<?, ?>) ((RecyclerView) detail.findViewById(R.id.rv_vlog)).getAdapter())
                .getHeaderLayout().findViewById(R.id.fl_player);
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof Jzvd) {
                return (Jzvd) frame.getChildAt(i);
            }
        }
        throw new AssertionError("no player");
    }
}
