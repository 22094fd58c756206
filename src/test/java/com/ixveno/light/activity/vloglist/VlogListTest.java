/*
 * Tests the vlog list that opens when a long-video card in the hall is tapped, with vlogs and
 * replies seeded on the stub server. Tapping a vlog's description opens its comment panel in
 * comment_container, where replies are listed, sent, liked and opened as a sheet. The panel also
 * offers a download into the camera folder and an album card. openPanel does the open-and-wait
 * steps most tests share. One test sets a Wi-Fi network so the list plays the video and the player
 * moves into the panel.
 */
package com.ixveno.light.activity.vloglist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixveno.light.AppTest;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.R;
import com.ixveno.light.activity.diary.StudyDiaryCommentActivity;
import com.ixveno.light.album.activity.AlbumVideoActivity;
import com.ixveno.light.widget.reply.ReplyCommentSvlogDialogFragment;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.common.StoragePaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import cn.jzvd.Jzvd;
import stubserver.AlbumArea;
import stubserver.DiaryArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class VlogListTest extends AppTest {

    @Test
    public void aLongVideoCardOpensTheVlogListWithTheServersOtherVlogsAfterItAndItsCommentPanel() throws InterruptedException {
        signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        // A second vlog from the same author, so the list has another vlog to show besides the
        // opened one.
        DiaryScreens.vlog(author, "图书馆的一天");
        DiaryArea.Diary opened = DiaryScreens.vlog(author, "宿舍晚自习vlog");
        // Parent id 0 makes this a top-level reply on the opened vlog.
        StubServer.diary.addReply(opened.id, 0, author.id, 0, "拍得真好");
        // on Wi-Fi the list plays the card's video, and the player moves with it into the panel
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        Intent intent = DiaryScreens.openFromHall("宿舍晚自习vlog");
        // A vlog card in the hall starts VlogListActivity rather than the usual diary details.
        assertEquals(VlogListActivity.class.getName(), intent.getComponent().getClassName());
        VlogListActivity list = DiaryScreens.start(intent);
        // The list loads the server's other vlogs, so it waits until the other one shows.
        Await.until(() -> DiaryScreens.find(list, "图书馆的一天") != null);
        assertNotNull(DiaryScreens.find(list, "宿舍晚自习vlog"));

        DiaryScreens.find(list, "宿舍晚自习vlog").performClick();
        Await.until(() -> DiaryScreens.find(list, "拍得真好") != null);
        // The playing video view sits in the panel's player slot once the panel is open.
        assertSame(list.findViewById(R.id.ll_video_player), ((View) Jzvd.CURRENT_JZVD).getParent());

        // back closes the panel (a 300 ms slide); past the list's 800 ms double-tap guard (on the
        // wall clock), another vlog's panel opens
        list.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Thread.sleep(800);
        DiaryScreens.find(list, "图书馆的一天").performClick();
        Await.until(() -> DiaryScreens.find(list.findViewById(R.id.comment_container), "图书馆的一天") != null);
    }

    @Test
    public void aReplySentFromAVlogsPanelIsListedInThePanelAndCounted() {
        signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        DiaryArea.Diary opened = DiaryScreens.vlog(author, "宿舍晚自习vlog");
        StubServer.diary.addReply(opened.id, 0, author.id, 0, "拍得真好");
        VlogListActivity list = openPanel("宿舍晚自习vlog", "拍得真好");
        View panel = list.findViewById(R.id.comment_container);

        // Sending a reply starts the comment screen, just as on a diary's details page.
        panel.findViewById(R.id.tv_edit_reply_bottom).performClick();
        Intent reply = shadowOf(list).getNextStartedActivity();
        assertEquals(StudyDiaryCommentActivity.class.getName(), reply.getComponent().getClassName());
        StudyDiaryCommentActivity comment = DiaryScreens.start(reply);
        ((EditText) comment.findViewById(R.id.chat_emoji_input_et)).setText("我也想去自习");
        comment.findViewById(R.id.common_emoji_input_post_fl).performClick();
        Await.until(() -> DiaryScreens.find(panel, "我也想去自习") != null);
        // The panel's count is one seeded reply plus the one just sent, so "2".
        assertEquals("2", ((TextView) panel.findViewById(R.id.tv_vlog_reply)).getText().toString());
    }

    @Test
    public void aReplysLikeTappedInAVlogsPanelIsCountedAndHeldByTheServer() {
        UserApiArea.User me = signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        DiaryArea.Diary opened = DiaryScreens.vlog(author, "宿舍晚自习vlog");
        DiaryArea.Reply reply = StubServer.diary.addReply(opened.id, 0, author.id, 0, "拍得真好");
        VlogListActivity list = openPanel("宿舍晚自习vlog", "拍得真好");
        View panel = list.findViewById(R.id.comment_container);

        panel.findViewById(R.id.cl_reply_like_study_diary).performClick();
        // The like count is polled, since it changes only after the server answers.
        Await.until(() -> "1".equals(((TextView) panel.findViewById(R.id.tv_reply_like_study_diary)).getText().toString()));
        // The server holds exactly one liker of the reply, the signed-in user.
        assertEquals(Collections.singleton(me.id), reply.likedBy);
    }

    @Test
    public void theLongVideoShownIsDownloadedIntoTheCameraFolder() throws Exception {
        signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        DiaryArea.Diary shown = DiaryScreens.vlog(author, "考研自习室vlog");
        byte[] movie = new byte[5000];
        // One non-zero byte means a zero-filled file of the right length would fail the content
        // check.
        movie[0] = 7;
        // Stores the video on the stub object store under the name the vlog points to.
        StubServer.oss.putObject("vlog.mp4", movie, "video/mp4");
        StoragePaths.initDirectory();
        Robolectric.setupContentProvider(DiaryScreens.Media.class, "media"); // the device's media store takes the saved video
        VlogListActivity list = DiaryScreens.start(DiaryScreens.openFromHall("考研自习室vlog"));
        Await.until(() -> DiaryScreens.find(list, "考研自习室vlog") != null);

        DiaryScreens.find(list, "考研自习室vlog").performClick();
        Await.until(() -> list.findViewById(R.id.tv_vlog_download) != null);
        list.findViewById(R.id.tv_vlog_download).performClick();
        // The saved file is named by the diary's id with an .mp4 extension, in the camera folder.
        File saved = new File(StoragePaths.SYSTEM_CAMERA_PATH, shown.id + ".mp4");
        // Waits on the length first, since the download is written asynchronously, then compares
        // every byte.
        Await.until(() -> saved.length() == movie.length);
        assertArrayEquals(movie, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void aReplysRepliesOpenInASheetOverTheVlogsPanel() {
        signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("小红");
        DiaryArea.Diary opened = DiaryScreens.vlog(author, "宿舍晚自习vlog");
        DiaryArea.Reply root = StubServer.diary.addReply(opened.id, 0, author.id, 0, "拍得真好");
        // A reply to the root, so the root's row shows "1条回复" and the panel is opened waiting for
        // that label.
        StubServer.diary.addReply(opened.id, root.id, author.id, author.id, "谢谢夸奖");
        VlogListActivity list = openPanel("宿舍晚自习vlog", "1条回复");
        View panel = list.findViewById(R.id.comment_container);

        DiaryScreens.tap(panel, "1条回复");
        Dialog sheet = DiaryScreens.dialog();
        // The sheet must be exactly this class, not some other dialog.
        assertSame(ReplyCommentSvlogDialogFragment.class, sheet.getClass());
        View shown = sheet.getWindow().getDecorView();
        Await.until(() -> DiaryScreens.find(shown, "谢谢夸奖") != null);
        // The sheet shows the root reply above its child.
        assertNotNull(DiaryScreens.find(shown, "拍得真好"));
    }

    @Test
    public void theAlbumCardOfAVlogsPanelOpensTheAlbum() {
        signIn("阿明");
        UserApiArea.User author = StubServer.userApi.addUser("张老师");
        AlbumArea.Album album = StubServer.album.addAlbum(author, 3, "高数视频专辑");
        DiaryArea.Diary vlog = DiaryScreens.vlog(author, "高数第一讲vlog");
        vlog.posted.put("relation_type", "1"); // posted with the album picked as its promotion
        vlog.posted.put("relation_id", String.valueOf(album.id));
        VlogListActivity list = openPanel("高数第一讲vlog", "高数视频专辑");
        // with no reply yet, the card stands with the count above the empty list
        assertNotNull(DiaryScreens.find(list.findViewById(R.id.comment_container), "评论(0)"));

        DiaryScreens.tap(list.findViewById(R.id.comment_container), "高数视频专辑");
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(AlbumVideoActivity.class.getName(), opened.getComponent().getClassName());
        // The album's id is passed as a string extra.
        assertEquals(String.valueOf(album.id), opened.getStringExtra("albumId"));
    }

    /** The vlog list opened from the hall, with its vlog's panel (a tap on its description) showing shown. */
    private static VlogListActivity openPanel(String vlog, String shown) {
        // Waits for the vlog itself in the list, then taps its description to open its panel, then
        // waits for the given text inside the panel.
        VlogListActivity list = DiaryScreens.start(DiaryScreens.openFromHall(vlog));
        Await.until(() -> DiaryScreens.find(list, vlog) != null);
        DiaryScreens.find(list, vlog).performClick();
        Await.until(() -> DiaryScreens.find(list.findViewById(R.id.comment_container), shown) != null);
        return list;
    }
}
