/*
 * Robolectric tests that drive the app's net disk screens against the in-process StubServer. Each
 * test seeds files, groups or login codes on the stub, then reaches a screen through the entry the
 * app itself uses: the mine tab, the router, the album flow or a direct intent. It taps through
 * lists, popups and follow-on screens and asserts on what the stub recorded or what the next
 * intent carries. Every screen built through open is kept in opened, so the @After step can wait
 * for late answers and then tear each one down. next and route check the started intent's
 * component before building it, so a test fails at the first wrong screen rather than on a later
 * cast.
 */
package com.ixveno.light.netdisk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.Intents;
import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.Rows;
import com.ixveno.light.activity.MediaViewersTest;
import com.ixveno.light.activity.PhotoGalleryActivity;
import com.ixveno.light.activity.VideoPlayerActivity;
import com.ixveno.light.activity.WebViewActivity;
import com.ixveno.light.album.AlbumTests;
import com.ixveno.light.album.activity.todo.AlbumDetailActivity;
import com.ixveno.light.album.activity.todo.AlbumPostVideoActivity;
import com.ixveno.light.album.activity.todo.NetworkDiskActivity;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.light.fragment.MinePage;
import com.ixveno.light.group.Screens;
import com.ixveno.light.netdisk.view.activity.FileDirList.FileDirListActivity;
import com.ixveno.light.netdisk.view.activity.FileListMove.FileListMoveActivity;
import com.ixveno.light.netdisk.view.activity.GroupBuilderFileList.GroupBuilderFileListActivity;
import com.ixveno.light.netdisk.view.activity.GroupFileListUpload.GroupFileListUploadActivity;
import com.ixveno.light.netdisk.view.activity.GroupMemberFileList.GroupMemberFileListActivity;
import com.ixveno.light.netdisk.view.activity.MyNetdist.MyNetdiskActivity;
import com.ixveno.light.netdisk.view.activity.QRCodeLoginConfirm.QRCodeLoginConfirmActivity;
import com.ixveno.light.netdisk.view.activity.QRCodeLoginPrepare.QRCodeLoginPrepareActivity;
import com.ixveno.light.netdisk.view.activity.ScanQRCodeActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.util.JsonUtils2;
import com.ixveno.lightlibrary.util.RouterUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

import cn.jzvd.Jzvd;

import stubserver.AlbumArea;
import stubserver.GroupArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

/** The personal net disk ("我的学习网盘"), its web uploader login, and the files of learning groups. */
@RunWith(RobolectricTestRunner.class)
public class NetdiskTest extends AppTest {
    /** Screens opened by a test; they listen on the app's event bus, so each is destroyed after it. */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Set before each test. Its id is the owner id my net disk files are stored under, and the
     * value the login tests expect the stub to record.
     */
    private UserApiArea.User me;

    @Before
    public void signInAndGrantCamera() {
        // A fresh user per test, so names() only sees files this test stored.
        me = signIn("网盘");
        // Granted up front so any camera permission check on the way to the scanner passes without
        // a system prompt the test could not answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void closeScreens() throws InterruptedException {
        letTheLastAnswersArrive(); // the list refreshed after a delete or move, while its screen is open
        // Screens go through pause, stop and destroy in the order they were opened, so each leaves
        // the event bus before the next test posts to it.
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void myNetDiskListsMyFilesAndOpensAFolder() throws InterruptedException {
        // Parent id 0 puts an entry at the top of my disk. The returned record's id is then used
        // as the parent of the chapter, so the chapter can only appear once the folder is opened.
        GroupArea.StoredFile notes = StubServer.group.putFile(me.id, 0, "笔记", "folder");
        StubServer.group.putFile(me.id, notes.id, "第一章.pdf", "pdf");
        StubServer.group.putFile(me.id, 0, "讲义.doc", "doc");
        MyNetdiskActivity disk = disk();
        // Waiting for a top-level file first proves the list has arrived before the folder row is
        // tapped.
        Screens.await(disk, "讲义.doc");

        Screens.row(Screens.await(disk, "笔记")).performClick();
        FileDirListActivity folder = next(disk, FileDirListActivity.class);
        Screens.await(folder, "第一章.pdf");
    }

    @Test
    public void leavingMyNetDiskBeforeItsListArrivesEndsNothing() throws InterruptedException {
        StubServer.group.putFile(me.id, 0, "讲义.doc", "doc");
        // The entry intent is taken from the mine tab but the screen is built by hand below, so
        // its controller is not in opened and the test destroys it itself.
        Intent entry = MinePage.tap(MinePage.open(me), R.id.cl_my_net_dest);
        // Drains the answers the mine tab asked for, so the busy check below can only be tripped
        // by the disk's own list request.
        letTheLastAnswersArrive();
        List<Throwable> uncaught = new ArrayList<>();
        // The stub holds its answer to the file list until this latch is counted down.
        StubServer.group.listGate = new CountDownLatch(1);
        try {
            ActivityController<MyNetdiskActivity> disk = Robolectric.buildActivity(MyNetdiskActivity.class, entry).setup();
            // quietFor(0) turning false means a request is in flight, which here is the held list
            // call.
            Await.until(() -> !StubServer.quietFor(0)); // the list is asked for, and held
            disk.pause().stop().destroy();
            // Installed only after the screen is gone, so the list holds only failures raised
            // while handling the late answer.
            Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
            StubServer.group.listGate.countDown();
            letTheLastAnswersArrive(); // its answer comes for the screen that is gone
        } finally {
            // Counting down again does nothing if the latch is already at zero. It makes sure a
            // failed assertion above never leaves the stub's list gate shut for later tests.
            StubServer.group.listGate.countDown();
            // Null puts the main thread back on the default handling, so later tests are not
            // swallowed into this list.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        // Comparing with an empty list makes a failure print every throwable that was caught.
        assertEquals(List.of(), uncaught);
    }

    @Test
    public void aPdfOfMyNetDiskOpensInTheWebPage() throws InterruptedException {
        GroupArea.StoredFile pdf = StubServer.group.putFile(me.id, 0, "讲义.pdf", "pdf");
        MyNetdiskActivity disk = disk();
        Screens.row(Screens.await(disk, "讲义.pdf")).performClick();

        WebViewActivity page = next(disk, WebViewActivity.class);
        // The stored record's url must reach the web page unchanged as its ACTIVITY_URL extra.
        assertEquals(pdf.url, page.getIntent().getStringExtra("ACTIVITY_URL"));
        Screens.await(page, "讲义.pdf");
    }

    @Test
    public void anImageOfMyNetDiskOpensInTheGallery() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 40 by 30 PNG. The gallery's width and height asserted below can only match these
        // bytes.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        // Stored in the stub object store under the pan/ prefix and the same name as the disk
        // record added next.
        StubServer.oss.putObject("pan/板书.png", png.toByteArray(), "image/png");
        GroupArea.StoredFile image = StubServer.group.putFile(me.id, 0, "板书.png", "image");
        MyNetdiskActivity disk = disk();
        Screens.row(Screens.await(disk, "板书.png")).performClick();

        PhotoGalleryActivity gallery = next(disk, PhotoGalleryActivity.class);
        // The gallery receives a JSON list of photos, and the tapped image is its first entry.
        PhotoGalleryBO photo = JsonUtils2.parseJsonToList(gallery.getIntent().getStringExtra("PARAMS_JSON"), PhotoGalleryBO.class).get(0);
        assertEquals(image.url, photo.getImageUrl());
        assertEquals(40, photo.getWidth());
        assertEquals(30, photo.getHeight());
    }

    @Test
    public void aVideoOfMyNetDiskNamedInChineseWithASpacePlays() throws InterruptedException {
        // The object key keeps the Chinese name and the space as they are, and the disk record
        // below uses the same name.
        StubServer.oss.putObject("pan/期末 讲解.mp4", MediaViewersTest.clip(), "video/mp4");
        StubServer.group.putFile(me.id, 0, "期末 讲解.mp4", "video");
        Jzvd.WIFI_TIP_DIALOG_SHOWED = false; // as the app starts: mobile data not yet accepted
        MyNetdiskActivity disk = disk();
        Screens.row(Screens.await(disk, "期末 讲解.mp4")).performClick();

        Jzvd video = next(disk, VideoPlayerActivity.class).findViewById(R.id.jz_video);
        // With the tip flag cleared, starting playback shows a confirm dialog; its positive button
        // accepts playing over mobile data.
        video.startButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by that click before the surface is handed over.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric draws nothing, so hand the texture view its surface as the system does.
        video.textureView.setSurfaceTexture(new SurfaceTexture(1));
        // The listener is called directly because Robolectric never makes the surface available by
        // itself.
        video.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(video.textureView.getSurfaceTexture(), 320, 180);
        // Polls until the player reaches completion or any state numbered after it.
        AlbumTests.playUntil(() -> video.state >= Jzvd.STATE_AUTO_COMPLETE);
        // The wait also ends on a higher state, so this equality is what proves the clip played to
        // its end.
        assertEquals(Jzvd.STATE_AUTO_COMPLETE, video.state);
        // Jzvd keeps its players statically, so they are released before the next test.
        Jzvd.releaseAllVideos();
    }

    @Test
    public void aNewFolderIsMadeOnTheServerAndShownFirst() throws InterruptedException {
        StubServer.group.putFile(me.id, 0, "讲义.doc", "doc");
        MyNetdiskActivity disk = disk();
        Screens.await(disk, "讲义.doc");
        // The banner's right image opens the popup that asks for the new folder's name.
        disk.findViewById(R.id.activity_banner_right_img).performClick();
        ((EditText) popupView(R.id.edit_text)).setText("错题本");
        popupView(R.id.popupwindow_confirm_right_tv).performClick();

        // Checks the folder exists on the server first, then that the list reloaded.
        Await.until(() -> names(me.id).contains("错题本"));
        RecyclerView list = disk.findViewById(R.id.recycler_view);
        // Two rows are the existing document plus the new folder.
        Await.until(() -> Rows.data(list).size() == 2);
        // Index 0 proves the folder is sorted ahead of the file that was already there.
        assertEquals("错题本", ((FileBO) Rows.data(list).get(0)).getName());
    }

    @Test
    public void selectedFilesAreDeletedAfterConfirming() throws InterruptedException {
        StubServer.group.putFile(me.id, 0, "旧讲义.doc", "doc");
        StubServer.group.putFile(me.id, 0, "留着.doc", "doc");
        MyNetdiskActivity disk = disk();
        select(disk, "旧讲义.doc");
        disk.findViewById(R.id.file_del_tv).performClick();
        // Deleting goes through a confirm popup; without this tap nothing is sent.
        popupView(R.id.tv_confirm_right).performClick();

        Await.until(() -> !names(me.id).contains("旧讲义.doc"));
        // Only the unselected file is left under my id.
        assertEquals(List.of("留着.doc"), names(me.id));
    }

    @Test
    public void selectedFilesMoveIntoTheFolderPicked() throws InterruptedException {
        GroupArea.StoredFile notes = StubServer.group.putFile(me.id, 0, "笔记", "folder");
        GroupArea.StoredFile file = StubServer.group.putFile(me.id, 0, "讲义.doc", "doc");
        MyNetdiskActivity disk = disk();
        select(disk, "讲义.doc");
        disk.findViewById(R.id.file_move_tv).performClick();
        FileListMoveActivity move = next(disk, FileListMoveActivity.class);
        // On the move screen the folder is chosen by its checkbox, not by tapping the row.
        Screens.row(Screens.await(move, "笔记")).findViewById(R.id.checkbox_fl).performClick();
        move.findViewById(R.id.btn_move_confirm).performClick();

        // The move screen finishing marks that the move call has been answered.
        Await.until(move::isFinishing);
        // The stub updates the stored record in place, so the record kept from setup shows the new
        // parent.
        assertEquals(notes.id, file.parentId);
    }

    @Test
    public void scanningTheUploaderPageLogsItInAfterConfirming() throws InterruptedException {
        // Registers the code the scanned text carries, so the stub accepts a login for it.
        StubServer.group.panLoginCodes.add("pan-7");
        MyNetdiskActivity disk = disk();
        disk.findViewById(R.id.upload_file_tv).performClick();
        QRCodeLoginPrepareActivity prepare = next(disk, QRCodeLoginPrepareActivity.class);

        // The scanned text carries the login type in t and the code in c. Here the type is the net
        // disk uploader.
        QRCodeLoginConfirmActivity confirm = scan(prepare, "https://pan.example/login?t=netDiskLogin&c=pan-7");
        confirm.findViewById(R.id.common_confirm_tv).performClick();

        // The stub maps each confirmed code to the id of the user who confirmed it.
        Await.until(() -> StubServer.group.panLogins.containsKey("pan-7"));
        assertEquals(Integer.valueOf(me.id), StubServer.group.panLogins.get("pan-7"));
    }

    @Test
    public void scanningTheWebClientPageLogsItInAfterConfirming() {
        // Seeded with 0, so the wait below ends only once the stub stores my id for the code.
        StubServer.userApi.webLogins.put("web-9", 0);
        // The web client login is reached by a direct intent with the WEB_CLIENT type rather than
        // from the disk screen.
        Intent entry = new Intent(RuntimeEnvironment.getApplication(), QRCodeLoginPrepareActivity.class)
                .putExtra("type", QRCodeLoginPrepareActivity.WEB_CLIENT);
        // Built through open, so the screen is torn down after the test.
        QRCodeLoginPrepareActivity prepare = open(QRCodeLoginPrepareActivity.class, entry);

        QRCodeLoginConfirmActivity confirm = scan(prepare, "https://web.example/login?t=webLogin&c=web-9");
        confirm.findViewById(R.id.common_confirm_tv).performClick();

        // There is no assertion after the wait; the wait timing out is what fails the test.
        Await.until(() -> StubServer.userApi.webLogins.get("web-9") == me.id);
    }

    @Test
    public void theGroupBuilderMakesAFolderAndMovesAFileIntoIt() {
        GroupArea.Group group = StubServer.group.putGroup(1, me, "英语角");
        // Parent 0 puts the file at the top of the group's files.
        GroupArea.StoredFile file = StubServer.group.putGroupFile(group, 0, "讲义.pdf", "pdf");
        GroupBuilderFileListActivity files = route("ACTIVITY_GROUP_BUILDER_FILE_LIST", group, GroupBuilderFileListActivity.class);
        Screens.await(files, "讲义.pdf");
        // The banner arrow opens a menu popup whose items include making a folder and uploading.
        files.findViewById(R.id.activity_banner_arrow_img).performClick();
        popupView(R.id.mkdir_tv).performClick();
        ((EditText) popupView(R.id.edit_text)).setText("资料");
        // The confirm tap comes too soon after the menu tap for the app's double-tap guard.
        pause();
        popupView(R.id.popupwindow_confirm_right_tv).performClick();
        // The folder must exist on the server before the move screen can list it.
        Await.until(() -> groupNames(group).contains("资料"));

        select(files, "讲义.pdf");
        files.findViewById(R.id.file_move_tv).performClick();
        FileListMoveActivity move = next(files, FileListMoveActivity.class);
        Screens.row(Screens.await(move, "资料")).findViewById(R.id.checkbox_fl).performClick();
        move.findViewById(R.id.btn_move_confirm).performClick();

        Await.until(move::isFinishing);
        // The moved record's parent id is looked up among the group files, and that parent must be
        // the new folder.
        assertEquals("资料", StubServer.group.groupFiles.get(file.parentId).name);
    }

    @Test
    public void aFolderOfTheGroupFilesLoadsItsNextPageAtItsEnd() {
        GroupArea.Group group = StubServer.group.putGroup(1, me, "英语角");
        GroupArea.StoredFile folder = StubServer.group.putGroupFile(group, 0, "资料", "folder");
        // Twelve files in one folder: a first page of ten, then two more that only arrive when the
        // list asks for the next page.
        for (int i = 1; i <= 12; i++) {
            StubServer.group.putGroupFile(group, folder.id, "第" + i + "课.pdf", "pdf");
        }
        GroupBuilderFileListActivity files = route("ACTIVITY_GROUP_BUILDER_FILE_LIST", group, GroupBuilderFileListActivity.class);
        Screens.row(Screens.await(files, "资料")).performClick();
        RecyclerView list = next(files, FileDirListActivity.class).findViewById(R.id.recycler_view);
        // The first page alone holds ten rows.
        Await.until(() -> Rows.data(list).size() == 10);

        // Each round scrolls to the current last row and binds it through Rows.row. For example,
        // rows 0 to 9 give last = 9, and binding row 9 is what should bring the next page. The
        // loop repeats until both extra rows arrive.
        Await.until(() -> {
            int last = list.getAdapter().getItemCount() - 1;
            list.scrollToPosition(last);
            Rows.row(list, last);
            return Rows.data(list).size() >= 12;
        });
        // Index 11 is the twelfth file, so the second page was appended after the first in order.
        assertEquals("第12课.pdf", ((FileBO) Rows.data(list).get(11)).getName());
        StubServer.group.groups.remove(group.id); // the next classes' recommended lists show the first ten groups
    }

    @Test
    public void theGroupBuilderDeletesAFile() {
        GroupArea.Group group = StubServer.group.putGroup(1, me, "英语角");
        GroupArea.StoredFile old = StubServer.group.putGroupFile(group, 0, "旧讲义.pdf", "pdf");
        StubServer.group.putGroupFile(group, 0, "新讲义.pdf", "pdf");
        GroupBuilderFileListActivity files = route("ACTIVITY_GROUP_BUILDER_FILE_LIST", group, GroupBuilderFileListActivity.class);
        select(files, "旧讲义.pdf");
        files.findViewById(R.id.file_del_tv).performClick();
        popupView(R.id.tv_confirm_right).performClick();

        // Waits on the record's id, then checks by name that only the other file is left.
        Await.until(() -> !StubServer.group.groupFiles.containsKey(old.id));
        assertEquals(List.of("新讲义.pdf"), groupNames(group));
    }

    @Test
    public void theGroupBuilderDeletesAFileInAFolderOfTheGroup() {
        GroupArea.Group group = StubServer.group.putGroup(1, me, "英语角");
        GroupArea.StoredFile folder = StubServer.group.putGroupFile(group, 0, "资料", "folder");
        GroupArea.StoredFile old = StubServer.group.putGroupFile(group, folder.id, "旧讲义.pdf", "pdf");
        GroupBuilderFileListActivity files = route("ACTIVITY_GROUP_BUILDER_FILE_LIST", group, GroupBuilderFileListActivity.class);
        // The file sits inside a folder, so the delete is made from the folder screen, not the
        // group's top list.
        Screens.row(Screens.await(files, "资料")).performClick();
        FileDirListActivity folderScreen = next(files, FileDirListActivity.class);
        select(folderScreen, "旧讲义.pdf");
        folderScreen.findViewById(R.id.file_del_tv).performClick();
        popupView(R.id.tv_confirm_right).performClick();

        Await.until(() -> !StubServer.group.groupFiles.containsKey(old.id));
        // The folder itself stays; only the file inside it is gone.
        assertEquals(List.of("资料"), groupNames(group));
        StubServer.group.groups.remove(group.id); // the next classes' recommended lists show the first ten groups
    }

    @Test
    public void theGroupBuilderSharesFilesOfHisNetDiskWithTheGroup() {
        GroupArea.Group group = StubServer.group.putGroup(1, me, "英语角");
        // Two files on my own disk; only one is picked, so the assertion proves just the selection
        // was shared.
        StubServer.group.putFile(me.id, 0, "讲义.pdf", "pdf");
        StubServer.group.putFile(me.id, 0, "草稿.doc", "doc");
        GroupBuilderFileListActivity files = route("ACTIVITY_GROUP_BUILDER_FILE_LIST", group, GroupBuilderFileListActivity.class);
        files.findViewById(R.id.activity_banner_arrow_img).performClick();
        // The upload item of the banner menu leads to a list of my net disk files.
        popupView(R.id.upload_file_tv).performClick();
        GroupFileListUploadActivity upload = next(files, GroupFileListUploadActivity.class);
        select(upload, "讲义.pdf");
        upload.findViewById(R.id.upload_file_confirm_tv).performClick();

        // Waits for the first shared file and then requires it to be the only one.
        Await.until(() -> !groupNames(group).isEmpty());
        assertEquals(List.of("讲义.pdf"), groupNames(group));
    }

    @Test
    public void aMemberBrowsesTheGroupsFilesAndOpensOne() {
        UserApiArea.User zhou = StubServer.userApi.addUser("老周");
        GroupArea.Group group = StubServer.group.putGroup(1, zhou, "英语角");
        StubServer.group.addMember(group, me);
        StubServer.group.putGroupFile(group, 0, "讲义.pdf", "pdf");
        GroupArea.StoredFile video = StubServer.group.putGroupFile(group, 0, "示范课.mp4", "video");
        GroupMemberFileListActivity files = route("ACTIVITY_GROUP_MEMBER_FILE_LIST", group, GroupMemberFileListActivity.class);
        Screens.await(files, "讲义.pdf");

        Screens.row(Screens.await(files, "示范课.mp4")).performClick();
        // Fully qualified because the Screens imported in this class is the group package's
        // helper. The player is checked from its intent without being built.
        Intent player = com.ixveno.light.Screens.next(files);
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player is given the stored record's url as VIDEO_PATH.
        assertEquals(video.url, player.getStringExtra("VIDEO_PATH"));
    }

    @Test
    public void aVideoOfTheNetDiskIsPickedForANewAlbumEpisode() {
        // An album of mine is needed for the album detail screen to offer posting an episode.
        AlbumArea.Album album = StubServer.album.addAlbum(me, 3, "手机摄影课");
        // A video and a PDF on my disk; the picker below is expected to list only the video.
        StubServer.group.putFile(me.id, 0, "第一课.mp4", "video");
        StubServer.group.putFile(me.id, 0, "讲义.pdf", "pdf");
        Activity host = AlbumTests.host();
        AlbumDetailActivity.Companion.launch(host, album.id);
        AlbumDetailActivity detail = AlbumTests.next(host, AlbumDetailActivity.class);
        // Tapping post before the album has loaded would act on a null album.
        Await.until(() -> detail.albumBO != null);
        detail.findViewById(R.id.tv_post).performClick();
        AlbumPostVideoActivity post = AlbumTests.next(detail, AlbumPostVideoActivity.class);
        post.findViewById(R.id.view_add).performClick();
        // The add button opens a dialog that offers the net disk as a source.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_network_disk).performClick();

        // Peeked, not taken, so the same intent can be passed back with the result while
        // AlbumTests.next still finds it.
        Intent started = shadowOf(post).peekNextStartedActivity();
        NetworkDiskActivity disk = AlbumTests.next(post, NetworkDiskActivity.class);
        RecyclerView list = disk.findViewById(R.id.rv_data);
        // One row out of two stored files shows that the PDF is filtered out.
        Await.until(() -> AlbumTests.size(list) == 1);
        AlbumTests.click(list, 0);
        disk.findViewById(R.id.tv_post).performClick();
        // Hands the disk screen's result back to the post screen, because Robolectric does not
        // route results between activities.
        AlbumTests.returnResult(post, started, disk);

        // The post screen keeps the chosen file, and its name must be the video's.
        assertEquals("第一课.mp4", post.fileBO.getName());
    }

    /** Taps the scan button, lets the scanner read the text and opens the confirm screen it leads to. */
    private QRCodeLoginConfirmActivity scan(QRCodeLoginPrepareActivity prepare, String text) {
        prepare.findViewById(R.id.scan_qrcode_tv).performClick();
        Intent scanner = com.ixveno.light.Screens.next(prepare);
        // The prepare screen must start the scanner. The scanner is not built; its answer is faked
        // below.
        assertEquals(ScanQRCodeActivity.class.getName(), scanner.getComponent().getClassName());
        // Delivered as the scanner's OK result, with the decoded text under the ZXing result key,
        // to the request the prepare screen made.
        shadowOf(prepare).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, text));
        return next(prepare, QRCodeLoginConfirmActivity.class);
    }

    /** Waits out the app's double-tap guard (800 ms of real time) before another tap on the same listener. */
    private static void pause() {
        try {
            // 850 ms is just over the 800 ms guard, leaving a small margin for timing.
            Thread.sleep(850);
        } catch (InterruptedException e) {
            // An interruption becomes a test failure rather than a checked exception every caller
            // would have to declare.
            throw new AssertionError(e);
        }
    }

    /** Ticks the file's box in the list. */
    private static void select(Activity screen, String name) {
        Screens.row(Screens.await(screen, name)).findViewById(R.id.checkbox_fl).performClick();
    }

    /** The view with this id in the newest popup window. */
    private static View popupView(int id) {
        // Every window root the window manager holds, including the activities and any popups they
        // show.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // Searched from the end, so the newest window wins when an older window or the screen
        // below has a view with the same id.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = windows.get(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        // Fails with the searched id when no window shows it.
        throw new AssertionError("no popup shows " + id);
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        // Recorded before setup, so closeScreens tears the screen down along with the others.
        opened.add(controller);
        return controller.setup().get();
    }

    /** My net disk, opened from its entry on the mine tab. */
    private MyNetdiskActivity disk() throws InterruptedException {
        return open(MyNetdiskActivity.class, MinePage.tap(MinePage.open(me), R.id.cl_my_net_dest));
    }

    /** The screen the app starts next from this one, built and shown. */
    private <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the next intent the from screen started and insists it targets the expected class
        // before building that screen.
        Intent intent = com.ixveno.light.Screens.next(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Opens a group file screen through the app's route, with the extras the group's pages give it. */
    private <T extends Activity> T route(String route, GroupArea.Group group, Class<T> screen) {
        HashMap<String, Object> extras = new HashMap<>();
        // The extras this route is given: the group id, its type and its team id.
        extras.put("GROUP_ID", group.id);
        extras.put("TEAM_TYPE", group.type);
        extras.put("team_id", group.teamId);
        RouterUtils.open(RuntimeEnvironment.getApplication(), route, extras);
        // The router starts from the application context, so the intent is read from the
        // application's shadow, not from an activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    private static List<String> groupNames(GroupArea.Group group) {
        List<String> names = new ArrayList<>();
        for (GroupArea.StoredFile file : StubServer.group.groupFiles.values()) {
            // Group files carry the group's id as their owner id.
            if (file.ownerId == group.id) {
                names.add(file.name);
            }
        }
        // The order follows the stub's map, so callers compare it only when at most one name is
        // expected.
        return names;
    }

    private static List<String> names(int ownerId) {
        List<String> names = new ArrayList<>();
        // Only disk files are scanned; group files live in groupFiles and are left out.
        for (GroupArea.StoredFile file : StubServer.group.panFiles.values()) {
            if (file.ownerId == ownerId) {
                names.add(file.name);
            }
        }
        return names;
    }
}
