/*
 * Robolectric tests of the posting side of albums: creating a paid album, and posting article,
 * video and audio episodes to one. Each test signs in, seeds the stub server, and walks the
 * screens with AlbumTests.next. Each editor's or picker's result goes back with
 * AlbumTests.returnResult for the intent that opened it. openForResult and save work as a pair
 * around a shared Intent[] holder: the first records the request before the editor opens, and the
 * second saves the editor and answers that request. Uploads land in StubServer.oss, and the tests
 * compare the stored bytes with the local files they made under the temporary folder, finding
 * objects by file ID through object.
 */
package com.ixveno.light.album;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.DiaryScreens;
import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.activity.IntroEditActivity;
import com.ixveno.light.activity.TitleEditActivity;
import com.ixveno.light.album.activity.AlbumCreateActivity;
import com.ixveno.light.album.activity.AlbumTypeSelectActivity;
import com.ixveno.light.album.activity.PayCreateGuideActivity;
import com.ixveno.light.album.activity.todo.AlbumActivity;
import com.ixveno.light.album.activity.todo.AlbumDetailActivity;
import com.ixveno.light.album.activity.todo.AlbumPostAudioActivity;
import com.ixveno.light.album.activity.todo.AlbumPostVideoActivity;
import com.ixveno.light.album.activity.todo.AlbumVideoCoverActivity;
import com.ixveno.light.album.activity.todo.FileDirectoryActivity;
import com.ixveno.light.album.widget.BlankTextView;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.light.matisse.internal.entity.SelectionSpec;
import com.ixveno.light.matisse.ui.MatisseActivity;
import com.ixveno.light.vlog.Gallery;
import com.ixveno.light.webview.JsBridge;
import com.ixveno.light.webview.X5WebView;
import com.ixveno.light.webview.X5WebViewActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.widget.TopToolbar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.AlbumArea;
import stubserver.OssArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class AlbumPostTest extends AppTest {
    /**
     * Holds the cover, video and audio files the tests create. JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Before every test, the stored OSS endpoint is pointed at the stub server, so the app's
     * uploads end up in StubServer.oss, where the assertions read them.
     */
    @Before
    public void ossAtTheServer() {
        SpUtils.saveString("SP_OSS", "SP_ENDPOINT", OssArea.endpoint());
    }

    /** Edits a form field on its own screen (type, title, intro) and brings the result back. */
    private static <T extends Activity> T openForResult(Activity caller, Class<T> type, Intent[] started) {
        // The next started intent is only peeked, so it stays queued for AlbumTests.next to open.
        // The copy in started[0] is the request that save later answers. The array carries it out
        // as a second return value.
        started[0] = shadowOf(caller).peekNextStartedActivity();
        return AlbumTests.next(caller, type);
    }

    /**
     * Taps the editor's toolbar save action first, so that the editor sets its result. Only then
     * is the result delivered to the caller against the request openForResult recorded.
     */
    private static void save(Activity caller, Intent started, Activity editor) {
        ((TopToolbar) editor.findViewById(R.id.toolbar)).getRightTextView().performClick();
        AlbumTests.returnResult(caller, started, editor);
    }

    @Test
    public void aVerifiedUserCreatesAPaidVideoAlbumThatGoesToAudit() throws Exception {
        UserApiArea.User me = signIn("新专辑作者");
        // The user is marked verified on the server and the app fetches the status. The test waits
        // until the app has stored 1 under SP_AUTH_STATUS before it opens the guide.
        me.auditStatus = 1;
        UserRequestManager.obtain().getAuthStatus();
        Await.until(() -> SpUtils.getInt("SP_AUTH_STATUS", "SP_AUTH_STATUS", 0) == 1);
        // A 30,000-byte cover file; its bytes are compared with the uploaded object at the end.
        File cover = folder.newFile("cover.jpg");
        Files.write(cover.toPath(), new byte[30_000]);

        Activity host = AlbumTests.host();
        PayCreateGuideActivity.launch(host);
        PayCreateGuideActivity guide = AlbumTests.next(host, PayCreateGuideActivity.class);
        guide.findViewById(R.id.cl_album).performClick();
        AlbumCreateActivity create = AlbumTests.next(guide, AlbumCreateActivity.class);

        // The image selector starts the picker. The test answers it with the cover both as a URI
        // and as a path, the two selection extras the picker returns.
        create.findViewById(R.id.imageSelector).performClick();
        Intent picker = shadowOf(create).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(android.net.Uri.fromFile(cover))))
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(cover.getPath()))));
        // One holder serves every editor in turn: each save uses it before the next openForResult
        // overwrites it.
        Intent[] started = new Intent[1];
        create.findViewById(R.id.tv_album_type_center).performClick();
        AlbumTypeSelectActivity type = openForResult(create, AlbumTypeSelectActivity.class, started);
        ((CheckBox) type.findViewById(R.id.cb_video)).setChecked(true);
        // Checking the video box before saving is what makes the album type 3 on the server.
        save(create, started[0], type);
        DiaryScreens.tapAgain(create.findViewById(R.id.tv_album_title_center));
        TitleEditActivity title = openForResult(create, TitleEditActivity.class, started);
        ((EditText) title.findViewById(R.id.et_title)).setText("零基础学吉他");
        save(create, started[0], title);
        DiaryScreens.tapAgain(create.findViewById(R.id.tv_album_intro_center));
        IntroEditActivity intro = openForResult(create, IntroEditActivity.class, started);
        ((EditText) intro.findViewById(R.id.et_title)).setText("每周两期，从和弦到弹唱");
        save(create, started[0], intro);
        ((BlankTextView) create.findViewById(R.id.bt_price)).getCenterTextView().setText("9.9");
        ((BlankTextView) create.findViewById(R.id.bt_total_period)).getCenterTextView().setText("12");
        ((BlankTextView) create.findViewById(R.id.bt_update_frequency)).getCenterTextView().setText("2");
        // Even with every field filled, the create button stays disabled until the protocol box is
        // checked.
        assertTrue(!create.findViewById(R.id.tv_create).isEnabled());
        ((CheckBox) create.findViewById(R.id.cb_protocol)).setChecked(true);
        assertTrue(create.findViewById(R.id.tv_create).isEnabled());

        DiaryScreens.tapAgain(create.findViewById(R.id.tv_create));
        Await.until(create::isFinishing);
        // The test has no ID for the new album, so it finds the album by its owner.
        AlbumArea.Album album = StubServer.album.albums.values().stream()
                .filter(a -> a.owner == me).findFirst().get();
        assertEquals("零基础学吉他", album.title);
        assertEquals("每周两期，从和弦到弹唱", album.content);
        assertEquals(3, album.type);
        // The price typed as 9.9 reaches the server in hundredths: 9.9 × 100 = 990.
        assertEquals(990, album.price);
        assertEquals(12, album.albumTotal);
        assertEquals(2, album.updateFrequency);
        // auditState 0 means the new album waits for audit.
        assertEquals(0, album.auditState);
        // The cover ID leads through the OSS file records to an object key, and the stored
        // object's bytes must equal the local file.
        String coverKey = StubServer.oss.files.stream().filter(f -> f.get("fileID").equals(String.valueOf(album.coverId)))
                .findFirst().get().get("object");
        assertArrayEquals(Files.readAllBytes(cover.toPath()), StubServer.oss.objects.get(coverKey).data);
        // After creating, the app opens the to-do screen and also finishes the guide that sat
        // behind the create screen.
        assertEquals(AlbumActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void anUpdateFrequencyWithTooManyDigitsShowsItsErrorInsteadOfCrashingTheCreateScreen() {
        UserApiArea.User me = signIn("新专辑作者");
        me.auditStatus = 1;
        UserRequestManager.obtain().getAuthStatus();
        Await.until(() -> SpUtils.getInt("SP_AUTH_STATUS", "SP_AUTH_STATUS", 0) == 1);
        Activity host = AlbumTests.host();
        PayCreateGuideActivity.launch(host);
        PayCreateGuideActivity guide = AlbumTests.next(host, PayCreateGuideActivity.class);
        guide.findViewById(R.id.cl_album).performClick();
        AlbumCreateActivity create = AlbumTests.next(guide, AlbumCreateActivity.class);

        ((BlankTextView) create.findViewById(R.id.bt_update_frequency)).getCenterTextView().setText("99999999999");
        assertEquals(View.VISIBLE, create.findViewById(R.id.tv_update_err).getVisibility());
        assertTrue(!create.findViewById(R.id.tv_create).isEnabled());
    }

    @Test
    public void anArticleWrittenInTheEditorIsPostedToTheImageTextAlbum() {
        UserApiArea.User me = signIn("图文作者");
        // Type 1 is the article kind. Posting to it opens the X5 web editor instead of a media
        // screen.
        AlbumArea.Album album = StubServer.album.addAlbum(me, 1, "高效笔记法");
        Activity host = AlbumTests.host();
        AlbumDetailActivity.Companion.launch(host, album.id);
        AlbumDetailActivity detail = AlbumTests.next(host, AlbumDetailActivity.class);
        Await.until(() -> detail.albumBO != null);

        detail.findViewById(R.id.tv_post).performClick();
        Intent[] started = new Intent[1];
        X5WebViewActivity editor = openForResult(detail, X5WebViewActivity.class, started);
        // The X5 view's inner view is the platform WebView, whose Robolectric shadow records the
        // loaded URLs and the JavaScript interfaces registered on it.
        android.webkit.WebView page = (android.webkit.WebView) ((X5WebView) editor.findViewById(R.id.webView)).getView();
        ((TopToolbar) editor.findViewById(R.id.toolbar)).getRightTextView().performClick(); // 上传
        // The upload action asks the page for its content by running save() in JavaScript.
        assertEquals("javascript:save()", shadowOf(page).getLastLoadedUrl());
        // the page answers save() with its title and content
        ((JsBridge) shadowOf(page).getJavascriptInterface("android"))
                .saveCallback("{\"title\":\"康奈尔笔记法\",\"content\":\"<p>把一页纸分成三栏</p>\"}");
        // The bridge the editor registers as android has received the JSON reply with title and
        // content. The editor's result then goes back to the detail screen, which posts the
        // article.
        AlbumTests.returnResult(detail, started[0], editor);

        RecyclerView courses = detail.findViewById(R.id.rv_list);
        Await.until(() -> AlbumTests.size(courses) == 1);
        AlbumArea.Course course = album.courses.get(0);
        assertEquals("康奈尔笔记法", course.title);
        assertEquals("<p>把一页纸分成三栏</p>", course.content);
        assertEquals(1, course.type);
        // The new article is listed with the in-audit label.
        assertEquals("审核中", AlbumTests.text(courses, 0, R.id.tv_state));
    }

    @Test
    public void aVideoFromThePhoneIsUploadedWithItsCoverAndPostedAsANewEpisode() throws Exception {
        UserApiArea.User me = signIn("视频专辑作者");
        AlbumArea.Album album = StubServer.album.addAlbum(me, 3, "手机摄影课");
        // The video is registered with 8000, and that value later comes back as the course's
        // durationTime.
        Gallery.install();
        File video = Gallery.addVideo(new File(folder.getRoot(), "DCIM/Camera"), "lesson1.mp4", 8000);
        // The detail screen is built with an ActivityController so that the test itself can pause,
        // stop, restart and resume it around the post screen, as happens when one screen covers
        // another.
        ActivityController<AlbumDetailActivity> detailScreen = Robolectric.buildActivity(AlbumDetailActivity.class,
                new Intent().putExtra("albumId", album.id)).setup();
        AlbumDetailActivity detail = detailScreen.get();
        Await.until(() -> detail.albumBO != null);

        detail.findViewById(R.id.tv_post).performClick();
        AlbumPostVideoActivity post = AlbumTests.next(detail, AlbumPostVideoActivity.class);
        detailScreen.pause().stop();
        post.findViewById(R.id.view_add).performClick();
        // The add view opens a dialog. Its file manager entry opens the directory browser, which
        // lists the single folder holding the video.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_file_manage).performClick();
        Intent[] started = new Intent[1];
        FileDirectoryActivity files = openForResult(post, FileDirectoryActivity.class, started);
        RecyclerView dirs = files.findViewById(R.id.rv_directory);
        Await.until(() -> AlbumTests.size(dirs) == 1);
        AlbumTests.click(dirs, 0);
        files.findViewById(R.id.tv_post).performClick();
        AlbumTests.returnResult(post, started[0], files);
        // Once the file comes back, the info group shows, and a cover image named like the video
        // but ending in .jpg has been written beside it.
        assertEquals(View.VISIBLE, post.findViewById(R.id.group_info).getVisibility());
        File cover = new File(video.getPath().replace(".mp4", ".jpg"));
        assertTrue(cover.exists());
        ((EditText) post.findViewById(R.id.et_album_title)).setText("第一课 构图");
        DiaryScreens.tapAgain(post.findViewById(R.id.tv_post));
        // The post screen finishes at once, and the upload goes on behind the detail screen.
        assertTrue(post.isFinishing());

        // When the detail returns to the front, it shows the upload view. The view hides once the
        // upload and the post are done, and the progress bar is left at 100.
        detailScreen.restart().resume();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.uploadView).getVisibility());
        Await.until(() -> detail.findViewById(R.id.uploadView).getVisibility() == View.GONE);
        RecyclerView courses = detail.findViewById(R.id.rv_list);
        Await.until(() -> AlbumTests.size(courses) == 1);
        AlbumArea.Course course = album.courses.get(0);
        assertEquals("第一课 构图", course.title);
        assertEquals(3, course.type);
        assertEquals(8000, course.durationTime);
        // Both the video and its generated cover must be stored in OSS byte for byte.
        assertArrayEquals(Files.readAllBytes(video.toPath()), StubServer.oss.objects.get(object(course.fileId)).data);
        assertArrayEquals(Files.readAllBytes(cover.toPath()), StubServer.oss.objects.get(object(course.coverId)).data);
        assertEquals(100, ((ProgressBar) detail.findViewById(R.id.progress_bar)).getProgress());
    }

    @Test
    public void theCoverGalleryListsThePhoneAlbumsAndSwitchesToThePickedOne() throws Exception {
        UserApiArea.User me = signIn("封面作者");
        SelectionSpec.getCleanInstance(); // as in a new process: no picker opened before this one
        AlbumArea.Album album = StubServer.album.addAlbum(me, 3, "旅行日记");
        Gallery.install();
        // One video and two images, spread over two folders: Camera and Screenshots.
        Gallery.addVideo(new File(folder.getRoot(), "DCIM/Camera"), "trip.mp4", 8000);
        Gallery.addImage(new File(folder.getRoot(), "DCIM/Camera"), "beach.png", 160, 90);
        Gallery.addImage(new File(folder.getRoot(), "Pictures/Screenshots"), "map.png", 160, 90);
        Activity host = AlbumTests.host();
        AlbumDetailActivity.Companion.launch(host, album.id);
        AlbumDetailActivity detail = AlbumTests.next(host, AlbumDetailActivity.class);
        Await.until(() -> detail.albumBO != null);
        detail.findViewById(R.id.tv_post).performClick();
        AlbumPostVideoActivity post = AlbumTests.next(detail, AlbumPostVideoActivity.class);
        post.findViewById(R.id.view_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_file_manage).performClick();
        Intent[] started = new Intent[1];
        FileDirectoryActivity files = openForResult(post, FileDirectoryActivity.class, started);
        RecyclerView dirs = files.findViewById(R.id.rv_directory);
        Await.until(() -> AlbumTests.size(dirs) == 1);
        AlbumTests.click(dirs, 0);
        files.findViewById(R.id.tv_post).performClick();
        AlbumTests.returnResult(post, started[0], files);

        DiaryScreens.tapAgain(post.findViewById(R.id.tv_cover));
        AlbumVideoCoverActivity cover = AlbumTests.next(post, AlbumVideoCoverActivity.class);
        cover.findViewById(R.id.tv_photo_gallery).performClick();
        // Idling the main looper runs the posted work that fills the photo container.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup photos = cover.findViewById(R.id.fl_container_photo);
        Await.until(() -> photos.getChildCount() == 1
                && ((RecyclerView) photos.getChildAt(0)).getAdapter().getItemCount() == 2); // all the photos
        // The title opens a popup listing the photo folders.
        cover.findViewById(R.id.tv_title).performClick();
        RecyclerView albums = (RecyclerView) AlbumTests.popup().getContentView();
        assertEquals(3, albums.getAdapter().getItemCount()); // all, then each folder
        // Picking Screenshots leaves only map.png. The video in Camera is never counted, because
        // the all view holds just the two images.
        DiaryScreens.tap(albums, "Screenshots");
        Await.until(() -> ((RecyclerView) photos.getChildAt(0)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void anAudioFromThePhoneIsUploadedAndPostedAsANewEpisode() throws Exception {
        UserApiArea.User me = signIn("音频专辑作者");
        AlbumArea.Album album = StubServer.album.addAlbum(me, 2, "睡前故事");
        Gallery.install();
        // The audio file goes under Music, which is the one folder the directory browser lists.
        File audio = Gallery.addAudio(new File(folder.getRoot(), "Music"), "story1.mp3", 300_000);
        Activity host = AlbumTests.host();
        AlbumDetailActivity.Companion.launch(host, album.id);
        AlbumDetailActivity detail = AlbumTests.next(host, AlbumDetailActivity.class);
        Await.until(() -> detail.albumBO != null);

        detail.findViewById(R.id.tv_post).performClick();
        AlbumPostAudioActivity post = AlbumTests.next(detail, AlbumPostAudioActivity.class);
        post.findViewById(R.id.view_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_file_manage).performClick();
        Intent[] started = new Intent[1];
        FileDirectoryActivity files = openForResult(post, FileDirectoryActivity.class, started);
        RecyclerView dirs = files.findViewById(R.id.rv_directory);
        Await.until(() -> AlbumTests.size(dirs) == 1);
        AlbumTests.click(dirs, 0);
        files.findViewById(R.id.tv_post).performClick();
        AlbumTests.returnResult(post, started[0], files);
        // After the file comes back, the post screen shows its file name.
        assertEquals("story1.mp3", AlbumTests.text(post, R.id.tv_name));
        ((EditText) post.findViewById(R.id.et_album_title)).setText("小熊过河");
        DiaryScreens.tapAgain(post.findViewById(R.id.tv_post));

        // The test waits on the server's course list, because the post is sent asynchronously.
        // Type 2 is the audio kind.
        Await.until(() -> album.courses.size() == 1);
        AlbumArea.Course course = album.courses.get(0);
        assertEquals("小熊过河", course.title);
        assertEquals(2, course.type);
        assertArrayEquals(Files.readAllBytes(audio.toPath()), StubServer.oss.objects.get(object(course.fileId)).data);
        RecyclerView courses = detail.findViewById(R.id.rv_list);
        Await.until(() -> AlbumTests.size(courses) == 1);
    }

    /**
     * Finds the OSS object key recorded for a file ID. get() throws NoSuchElementException when no
     * record matches, which fails the test.
     */
    private static String object(int fileId) {
        return StubServer.oss.files.stream().filter(f -> f.get("fileID").equals(String.valueOf(fileId)))
                .findFirst().get().get("object");
    }
}
