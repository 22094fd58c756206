/*
 * Robolectric tests of the album owner's screens, run end to end against the in-process stub
 * server. Each test seeds StubServer.album with users, albums, courses and notices, signs a user
 * in, opens the album to-do screen from a host activity, and follows clicks from screen to screen
 * with AlbumTests.next. Lists load asynchronously, so every check on a list first waits with
 * Await.until for its row count. The tests then assert on the views and also on the stub server's
 * own collections, which the app's calls change in place.
 */
package com.ixveno.light.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.album.activity.AlbumCreateActivity;
import com.ixveno.light.album.activity.todo.AlbumActivity;
import com.ixveno.light.album.activity.todo.AlbumAnnounceActivity;
import com.ixveno.light.album.activity.todo.AlbumDetailActivity;
import com.ixveno.light.album.activity.todo.AlbumManageActivity;
import com.ixveno.light.album.activity.todo.AlbumMineActivity;
import com.ixveno.light.album.activity.todo.AlbumUpdateActivity;
import com.ixveno.lightlibrary.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AlbumArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class AlbumOwnerTest extends AppTest {

    /**
     * Starts the to-do screen from the shared host activity and returns the instance
     * AlbumTests.next brings up, so every test enters through the same screen.
     */
    private static AlbumActivity openToDo() {
        Activity host = AlbumTests.host();
        AlbumActivity.launch(host);
        return AlbumTests.next(host, AlbumActivity.class);
    }

    @Test
    public void theAlbumToDoPageShowsTheNoticesAndTheAlbumsThatNeedAnUpdate() {
        // Signing in makes this user the owner of every album added with him below, and all of
        // them appear on his to-do and update screens.
        UserApiArea.User me = signIn("专辑作者");
        AlbumArea.Album album = StubServer.album.addAlbum(me, 2, "英语听力30讲");
        StubServer.album.notices.add(new AlbumArea.Notice(me.id, 1, album.id, "专辑审核通过", "你的专辑已上架", "2024-05-01"));
        // 4 episodes, 3 a week, 2 of them posted this week: 1 is still due
        AlbumArea.Album nearEnd = StubServer.album.addAlbum(me, 2, "短篇听力");
        nearEnd.albumTotal = 4;
        nearEnd.updateFrequency = 3;
        StubServer.album.addCourse(nearEnd, "第1期", 0, 60);
        StubServer.album.addCourse(nearEnd, "第2期", 0, 60);

        AlbumActivity todo = openToDo();
        RecyclerView notices = todo.findViewById(R.id.rv_notification);
        Await.until(() -> AlbumTests.size(notices) == 1);
        assertEquals("你的专辑已上架", AlbumTests.text(notices, 0, R.id.tv_content));
        // The hint is visible because both seeded albums still owe an episode this week, as the
        // update list checked below confirms.
        assertEquals(View.VISIBLE, todo.findViewById(R.id.iv_update_hint).getVisibility());
        // Tapping the notice opens the detail of the album the notice points at, which travels as
        // the albumId extra.
        AlbumTests.click(notices, 0);
        Intent detail = shadowOf(todo).getNextStartedActivity();
        assertEquals(AlbumDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(album.id, detail.getIntExtra("albumId", 0));

        todo.findViewById(R.id.tv_update_task).performClick();
        AlbumUpdateActivity update = AlbumTests.next(todo, AlbumUpdateActivity.class);
        RecyclerView updates = update.findViewById(R.id.rv_list);
        // Both albums owe an update, so both are listed, with nearEnd first. The album created
        // without an update frequency reads as one a week, and since it has no episodes yet it
        // still owes that one.
        Await.until(() -> AlbumTests.size(updates) == 2);
        assertEquals("每周3更·本周还需更新1期", AlbumTests.text(updates, 0, R.id.tv_update_info));
        assertEquals("每周1更·本周还需更新1期", AlbumTests.text(updates, 1, R.id.tv_update_info));
    }

    /**
     * Album type 3 is the video kind here: the last test's edit screen labels a type 3 album as a
     * video album.
     */
    @Test
    public void anOwnerOpensHisAlbumFromMyAlbumsAndDeletesAnEpisode() {
        UserApiArea.User me = signIn("视频作者");
        AlbumArea.Album album = StubServer.album.addAlbum(me, 3, "素描入门");
        album.updateFrequency = 3;
        AlbumArea.Course first = StubServer.album.addCourse(album, "第一课 线条", 0, 600);
        AlbumArea.Course second = StubServer.album.addCourse(album, "第二课 明暗", 0, 900);
        // An album in audit (auditState 0) stays out of the list and is only counted in the
        // checking line, so the list holds one row.
        StubServer.album.addAlbum(me, 1, "待审核的专辑").auditState = 0;

        AlbumActivity todo = openToDo();
        todo.findViewById(R.id.tv_album).performClick();
        AlbumMineActivity mine = AlbumTests.next(todo, AlbumMineActivity.class);
        RecyclerView albums = mine.findViewById(R.id.rv_list);
        Await.until(() -> AlbumTests.size(albums) == 1);
        assertEquals("1个专辑正在审核中...", AlbumTests.text(mine, R.id.tv_checking_info));
        assertEquals("素描入门", AlbumTests.text(albums, 0, R.id.tv_title));

        AlbumTests.click(albums, 0);
        AlbumDetailActivity detail = AlbumTests.next(mine, AlbumDetailActivity.class);
        RecyclerView courses = detail.findViewById(R.id.rv_list);
        Await.until(() -> AlbumTests.size(courses) == 2);
        // No total was set, so the album counts ten episodes. Two are posted, and at three a week
        // one more is due this week.
        assertEquals("已更新2期/共10期", AlbumTests.text(detail, R.id.tv_updated_num));
        assertEquals("本周还需更新1期", AlbumTests.text(detail, R.id.tv_update_info));
        assertEquals("发布新一期视频", AlbumTests.text(detail, R.id.tv_post));
        // Episodes are listed newest first, so row 0 is the second course.
        assertEquals(second.title, AlbumTests.text(courses, 0, R.id.tv_title));

        // The row's action button opens a popup whose second child is the delete entry. The server
        // deletes the episode only after the confirm dialog is accepted.
        AlbumTests.clickChild(courses, 0, R.id.iv_action);
        ((ViewGroup) AlbumTests.popup().getContentView()).getChildAt(1).performClick(); // 删除
        AlbumTests.confirm();
        // Deleting row 0 removes the newer course, so the album on the server keeps only the
        // first.
        Await.until(() -> AlbumTests.size(courses) == 1);
        assertEquals(1, album.courses.size());
        assertEquals(first, album.courses.get(0));
    }

    @Test
    public void anOwnerSendsAnAnnouncementToTheBuyersOfHisAlbum() {
        UserApiArea.User me = signIn("公告作者");
        AlbumArea.Album album = StubServer.album.addAlbum(me, 2, "每日晨读");
        // This episode is posted with state 0, still in audit, and the buyer's view at the end
        // depends on that.
        StubServer.album.addCourse(album, "第1期 还在审核", 0, 60).state = 0;
        UserApiArea.User buyer = StubServer.userApi.addUser("听众");
        album.buyers.add(buyer.id);
        Activity host = AlbumTests.host();
        AlbumDetailActivity.Companion.launch(host, album.id);
        AlbumDetailActivity detail = AlbumTests.next(host, AlbumDetailActivity.class);
        // albumBO is set once the detail has loaded the album; the test waits for it before it
        // opens the action menu.
        Await.until(() -> detail.albumBO != null);

        detail.findViewById(R.id.iv_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_announce).performClick();
        AlbumAnnounceActivity announce = AlbumTests.next(detail, AlbumAnnounceActivity.class);
        ((EditText) announce.findViewById(R.id.et_content)).setText("本周六加更一期");
        announce.findViewById(R.id.tv_post).performClick();
        Await.until(announce::isFinishing);
        // Once the announce screen finishes, the text is stored as the album's first announcement
        // on the server.
        assertEquals("本周六加更一期", album.announcements.get(0));

        // the buyer finds it on his album page
        signIn(buyer);
        // Signed in as the buyer, the to-do screen lists the announcement as a notice with the
        // album's name as its title.
        AlbumActivity todo = openToDo();
        RecyclerView notices = todo.findViewById(R.id.rv_notification);
        Await.until(() -> AlbumTests.size(notices) == 1);
        assertEquals("每日晨读", AlbumTests.text(notices, 0, R.id.tv_title));
        assertEquals("本周六加更一期", AlbumTests.text(notices, 0, R.id.tv_content));
        // and opens the album from it
        AlbumTests.click(notices, 0);
        AlbumDetailActivity opened = AlbumTests.next(todo, AlbumDetailActivity.class);
        Await.until(() -> opened.albumBO != null);
        // but is not listed the episode still in audit
        assertEquals(0, AlbumTests.size(opened.findViewById(R.id.rv_list)));
        // The count also leaves out the episode in audit, so it reads zero of the default ten.
        assertEquals("已更新0期/共10期", AlbumTests.text(opened, R.id.tv_updated_num));
    }

    /**
     * Three albums are seeded: one in audit (state 0) and two failed ones (state 2), and only the
     * second failed one carries a reason.
     */
    @Test
    public void albumsInAuditAreListedAndAFailedOneIsDeletedOrEdited() {
        UserApiArea.User me = signIn("审核作者");
        AlbumArea.Album checking = StubServer.album.addAlbum(me, 1, "审核中的专辑");
        checking.auditState = 0;
        AlbumArea.Album failed = StubServer.album.addAlbum(me, 1, "未过审的专辑");
        failed.auditState = 2;
        AlbumArea.Album failedToo = StubServer.album.addAlbum(me, 3, "封面不合格的专辑");
        failedToo.auditState = 2;
        failedToo.auditFail = "封面不清晰";

        AlbumActivity todo = openToDo();
        todo.findViewById(R.id.tv_album).performClick();
        AlbumMineActivity mine = AlbumTests.next(todo, AlbumMineActivity.class);
        // The checking line only shows after the albums load. Tapping it opens the management
        // list, which holds all three.
        Await.until(() -> mine.findViewById(R.id.tv_checking_info).getVisibility() == View.VISIBLE);
        mine.findViewById(R.id.tv_checking_info).performClick();
        AlbumManageActivity manage = AlbumTests.next(mine, AlbumManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.rv_list);
        Await.until(() -> AlbumTests.size(list) == 3);
        // Rows come in reverse order of creation: failedToo, failed, then checking.
        assertEquals("未过审", AlbumTests.text(list, 0, R.id.tv_status));
        assertEquals("审核中", AlbumTests.text(list, 2, R.id.tv_status));

        // After the confirm, deleting row 1 removes the failed album from the stub server's map
        // and leaves two rows.
        AlbumTests.clickChild(list, 1, R.id.tv_delete);
        AlbumTests.confirm();
        Await.until(() -> AlbumTests.size(list) == 2);
        assertFalse(StubServer.album.albums.containsKey(failed.id));

        // Editing the remaining failed album opens the create screen filled in with its title and
        // its type label.
        AlbumTests.clickChild(list, 0, R.id.tv_edit);
        AlbumCreateActivity edit = AlbumTests.next(manage, AlbumCreateActivity.class);
        assertEquals("封面不合格的专辑", AlbumTests.text(edit, R.id.tv_album_title_right));
        assertEquals("视频专辑", AlbumTests.text(edit, R.id.tv_album_type_right));
    }
}
