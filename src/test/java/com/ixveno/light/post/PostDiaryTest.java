/*
 * Robolectric tests of posting diaries against the StubServer. They cover a photo post with a
 * topic, a text post with a cover and a paid album promotion, refused uploads that are retried or
 * given up, the agreement link, and the media picker's selection, preview cursor and album choice.
 * Screen-to-screen results are passed by hand with receiveResult. Upload tests point the stored
 * OSS endpoint at the stub and flip the stub's static refuseUploads and gate. They put both back
 * in finally blocks, because these fields outlive a test. PostUploadManager.INSTANCE is a single
 * upload state shared by the post, my posts and workbench screens, which is why some tests wait
 * for it to settle.
 */
package com.ixveno.light.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.AppTest;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.R;
import com.ixveno.light.Rows;
import com.ixveno.light.Screens;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.activity.MyDiaryAndVlogActivity;
import com.ixveno.light.activity.SettingActivity;
import com.ixveno.light.activity.WebViewActivity;
import com.ixveno.light.fragment.MinePage;
import com.ixveno.light.matisse.internal.ui.AlbumPreviewActivity;
import com.ixveno.light.matisse.ui.MatisseActivity;
import com.ixveno.light.post.imageeditor.PictureEditorActivity;
import com.ixveno.light.post.upload.diary.PostUploadManager;
import com.ixveno.light.vlog.Gallery;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.widget.TopToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

import stubserver.AlbumArea;
import stubserver.DiaryArea;
import stubserver.OssArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class PostDiaryTest extends AppTest {

    @Test
    public void aPickedPhotoWithTextAndTopicIsUploadedPostedAndShownInTheHall() {
        UserApiArea.User me = signIn("阿明");
        // Points the app's stored object storage endpoint at the stub, so the photo upload reaches
        // the test server.
        SpUtils.saveString("SP_OSS", "SP_ENDPOINT", OssArea.endpoint());
        DiaryArea.Topic topic = StubServer.diary.addTopic("四六级");
        // The topic is flagged hot before the topic picker opens; the wait below then requires the
        // picker to list it.
        topic.isHot = true;
        PictureEditorActivity editor = DiaryScreens.pickPhoto(DiaryScreens.openPostScreen(), 400, 400);
        editor.findViewById(R.id.btn_next).performClick();
        // The editor starts the next screen asynchronously after exporting the photo, so the test
        // waits before taking the intent.
        Await.until(() -> shadowOf(editor).peekNextStartedActivity() != null);
        PostDynamicsActivity withPhoto = DiaryScreens.start(shadowOf(editor).getNextStartedActivity());

        ((EditText) withPhoto.findViewById(R.id.content_et)).setText("四级真题第一套");
        withPhoto.findViewById(R.id.tv_topic).performClick();
        Intent pickTopic = shadowOf(withPhoto).getNextStartedActivity();
        AddTrendingActivity topics = DiaryScreens.start(pickTopic);
        Await.until(() -> DiaryScreens.find(topics, "四六级") != null);
        DiaryScreens.tap(topics, "四六级");
        topics.findViewById(R.id.activity_banner_next_ll).performClick();
        // Hands the topic picker's result code and data back to the post screen, since Robolectric
        // does not route results between activities.
        shadowOf(withPhoto).receiveResult(pickTopic, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        DiaryScreens.tapAgain(withPhoto.findViewById(R.id.activity_banner_next_ll));

        // Matched on both author and content, so only this test's diary ends the wait.
        Await.until(() -> StubServer.diary.diaries.values().stream().anyMatch(d -> d.authorId == me.id && "四级真题第一套".equals(d.content)));
        DiaryArea.Diary posted = StubServer.diary.diaries.values().stream().filter(d -> "四级真题第一套".equals(d.content)).findFirst().get();
        assertEquals(3, posted.type);
        assertEquals(topic.id, posted.topicId);
        // The single picked photo must be uploaded and attached as the diary's only image.
        assertEquals(1, posted.images.size());
        // Opening the post from the hall must carry the id the stub gave the diary.
        assertEquals(posted.id, DiaryScreens.openFromHall("四级真题第一套").getLongExtra("STUDY_DIARY_ID", 0));
    }

    @Test
    public void aTextDiaryGetsACoverAndIsPostedWithThePaidAlbumPickedAsItsPromotion() {
        UserApiArea.User me = signIn("阿明");
        SpUtils.saveString("SP_OSS", "SP_ENDPOINT", OssArea.endpoint());
        AlbumArea.Album album = StubServer.album.addAlbum(me, 3, "高数精讲");
        PostDynamicsActivity post = DiaryScreens.openPostScreen();
        ((EditText) post.findViewById(R.id.content_et)).setText("推荐我的高数专辑");

        post.findViewById(R.id.cl_promotion).performClick();
        Intent pick = shadowOf(post).getNextStartedActivity();
        PayContentListActivity mine = DiaryScreens.start(pick);
        RecyclerView list = mine.findViewById(R.id.rv_pay);
        Await.until(() -> Rows.data(list).size() == 1);
        ((CompoundButton) Rows.row(list, 0).findViewById(R.id.check_pay_content)).setChecked(true);
        ((TopToolbar) mine.findViewById(R.id.toolbar)).getRightTextView().performClick();
        // Delivers the picked album back, after which the post screen shows its name.
        shadowOf(post).receiveResult(pick, shadowOf(mine).getResultCode(), shadowOf(mine).getResultIntent());
        assertNotNull(DiaryScreens.find(post, "高数精讲"));
        DiaryScreens.tapAgain(post.findViewById(R.id.activity_banner_next_ll));
        // A text-only diary goes through the cover screen before it is posted.
        PostTextAddCoverActivity cover = DiaryScreens.start(shadowOf(post).getNextStartedActivity());
        cover.findViewById(R.id.tv_confirm).performClick();

        Await.until(() -> StubServer.diary.diaries.values().stream().anyMatch(d -> "推荐我的高数专辑".equals(d.content)));
        DiaryArea.Diary posted = StubServer.diary.diaries.values().stream().filter(d -> "推荐我的高数专辑".equals(d.content)).findFirst().get();
        // The stub keeps the raw fields it was sent: the album id as a string, with relation type
        // "1".
        assertEquals(String.valueOf(album.id), posted.posted.get("relation_id"));
        assertEquals("1", posted.posted.get("relation_type"));
        // Even with no photo the diary carries one image, the cover made for its text.
        assertEquals(1, posted.images.size());
        // then a sheet offers to share the new diary
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.upload_share_tv_title) != null);
        assertEquals(post.getString(R.string.push_success_dialy),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.upload_share_tv_title)).getText().toString());
    }

    @Test
    public void anUploadTheServerRefusedFailsOnMyPostsAndIsPostedOnRetry() throws InterruptedException {
        signIn("阿明");
        SpUtils.saveString("SP_OSS", "SP_ENDPOINT", OssArea.endpoint());
        // the server answers the upload only once my posts screen is up, and refuses it
        StubServer.oss.gate = new CountDownLatch(1);
        StubServer.oss.refuseUploads = true;
        try {
            PostDynamicsActivity post = DiaryScreens.openPostScreen();
            ((EditText) post.findViewById(R.id.content_et)).setText("今天背了五十个单词");
            DiaryScreens.tapAgain(post.findViewById(R.id.activity_banner_next_ll));
            PostTextAddCoverActivity cover = DiaryScreens.start(shadowOf(post).getNextStartedActivity());
            cover.findViewById(R.id.tv_confirm).performClick();
            // Confirming the cover starts my posts screen asynchronously, so the test waits for
            // its intent.
            Await.until(() -> shadowOf(cover).peekNextStartedActivity() != null);
            MyDiaryAndVlogActivity mine = DiaryScreens.start(shadowOf(cover).getNextStartedActivity());
            // Released only now, so the refused answer reaches a screen that is already
            // registered.
            StubServer.oss.gate.countDown();
            TextView state = mine.findViewById(R.id.tv_upload_state);
            Await.until(() -> "日记上传失败，".equals(state.getText().toString()));
            // The retry button is shown along with the failure text.
            assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_retry).getVisibility());

            // Uploads are accepted again before the retry, so the second attempt can succeed.
            StubServer.oss.refuseUploads = false;
            mine.findViewById(R.id.tv_retry).performClick();
            Await.until(() -> StubServer.diary.diaries.values().stream().anyMatch(d -> "今天背了五十个单词".equals(d.content)));
            // Waits for the upload manager to finish, so its state does not carry into the next
            // test.
            Await.until(() -> PostUploadManager.INSTANCE.isComplete());
        } finally {
            // Put back in finally so a failed assertion never leaves uploads refused or the gate
            // shut for later tests.
            StubServer.oss.refuseUploads = false;
            StubServer.oss.gate.countDown();
        }
    }

    @Test
    public void aRetryAfterTheCacheWasClearedFailsAgainAndTheUploadCanBeGivenUpForANewPost() throws InterruptedException {
        UserApiArea.User me = signIn("阿明");
        SpUtils.saveString("SP_OSS", "SP_ENDPOINT", OssArea.endpoint());
        // Declared outside the try because the retry below taps its button after the stub is
        // reset.
        MyDiaryAndVlogActivity mine;
        // the server answers the upload only once my posts screen is up, and refuses it
        StubServer.oss.gate = new CountDownLatch(1);
        StubServer.oss.refuseUploads = true;
        try {
            PostDynamicsActivity post = DiaryScreens.openPostScreen();
            ((EditText) post.findViewById(R.id.content_et)).setText("今天背了五十个单词");
            DiaryScreens.tapAgain(post.findViewById(R.id.activity_banner_next_ll));
            PostTextAddCoverActivity cover = DiaryScreens.start(shadowOf(post).getNextStartedActivity());
            cover.findViewById(R.id.tv_confirm).performClick();
            Await.until(() -> shadowOf(cover).peekNextStartedActivity() != null);
            mine = DiaryScreens.start(shadowOf(cover).getNextStartedActivity());
            StubServer.oss.gate.countDown();
            TextView state = mine.findViewById(R.id.tv_upload_state);
            Await.until(() -> "日记上传失败，".equals(state.getText().toString()));
        } finally {
            StubServer.oss.refuseUploads = false;
            StubServer.oss.gate.countDown();
        }
        // clearing the cache in the settings takes the cover made for the text with it
        MainActivity minePage = MinePage.open(me);
        ((TopToolbar) minePage.findViewById(R.id.top_view)).getRightTextView().performClick();
        SettingActivity settings = DiaryScreens.start(shadowOf(minePage).getNextStartedActivity());
        // Waits past the app's 800 ms double-tap guard, so the clear-cache tap is not dropped.
        Thread.sleep(810);
        settings.findViewById(R.id.clear_cache_rl).performClick();

        // The retry runs after the cover file was cleared with the cache, so it fails again even
        // though uploads are accepted now.
        mine.findViewById(R.id.tv_retry).performClick();
        // The upload only needs to stop being in progress; the failure is the expected outcome.
        Await.until(() -> PostUploadManager.INSTANCE.getUploadStates() != PostUploadManager.UPLOAD_STATE_UPLOADING);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cl_workbench).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With a failed upload still held, this tap shows a popup about it instead of opening the
        // post screen.
        main.findViewById(R.id.ll_send_image_text).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm_left).performClick();
        // Once the upload is given up, a second tap opens the post screen.
        DiaryScreens.tapAgain(main.findViewById(R.id.ll_send_image_text));
        assertEquals(PostDynamicsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUploadRefusedWhileNoScreenWatchesCanBeGivenUpForANewPost() {
        // The helper leaves a refused upload that no screen saw, with the workbench already open.
        MainActivity main = workbenchAfterARefusedUpload();
        main.findViewById(R.id.ll_send_image_text).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm_left).performClick();
        DiaryScreens.tapAgain(main.findViewById(R.id.ll_send_image_text));
        assertEquals(PostDynamicsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUploadRefusedWhileNoScreenWatchesShowsItsFailureAtCheckProgressAndIsPostedOnRetry() {
        MainActivity main = workbenchAfterARefusedUpload();
        main.findViewById(R.id.ll_send_image_text).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm_right).performClick();
        MyDiaryAndVlogActivity mine = DiaryScreens.start(Screens.next(main));
        TextView state = mine.findViewById(R.id.tv_upload_state);
        // The failure was reached while no screen watched, yet my posts screen still shows it on
        // opening.
        Await.until(() -> "日记上传失败，".equals(state.getText().toString()));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_retry).getVisibility());

        // The retry posts the diary now that uploads are accepted.
        mine.findViewById(R.id.tv_retry).performClick();
        Await.until(() -> StubServer.diary.diaries.values().stream().anyMatch(d -> "今天背了五十个单词".equals(d.content)));
        // Waits for the upload manager to finish, so its state does not carry into the next test.
        Await.until(() -> PostUploadManager.INSTANCE.isComplete());
    }

    /**
     * Posts a text diary whose upload the server refuses while my posts screen is not open, so no
     * screen is registered for the upload's result; then opens the workbench.
     */
    private static MainActivity workbenchAfterARefusedUpload() {
        signIn("阿明");
        SpUtils.saveString("SP_OSS", "SP_ENDPOINT", OssArea.endpoint());
        // No gate here, so the refusal arrives while the cover screen is still the newest and my
        // posts screen has never been opened.
        StubServer.oss.refuseUploads = true;
        try {
            PostDynamicsActivity post = DiaryScreens.openPostScreen();
            ((EditText) post.findViewById(R.id.content_et)).setText("今天背了五十个单词");
            DiaryScreens.tapAgain(post.findViewById(R.id.activity_banner_next_ll));
            PostTextAddCoverActivity cover = DiaryScreens.start(shadowOf(post).getNextStartedActivity());
            cover.findViewById(R.id.tv_confirm).performClick();
            // Polls until the upload manager leaves the uploading state, which here is after the
            // refusal.
            Await.until(() -> PostUploadManager.INSTANCE.getUploadStates() != PostUploadManager.UPLOAD_STATE_UPLOADING);
        } finally {
            // Reset in finally so a failure above never leaves later tests with uploads refused.
            StubServer.oss.refuseUploads = false;
        }
        // The workbench is reached from a fresh main screen, since no main screen was built before
        // this point.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cl_workbench).performClick();
        // Runs the work posted by the tab switch, so the workbench views are ready to tap.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void theUserAgreementOpensFromThePostScreen() {
        signIn("阿明");
        PostDynamicsActivity post = DiaryScreens.openPostScreen();
        TextView request = post.findViewById(R.id.tv_post_request);
        ((Spanned) request.getText()).getSpans(0, request.length(), ClickableSpan.class)[0].onClick(request);
        Intent agreement = shadowOf(post).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement opens in the web page under this title.
        assertEquals("用户协议", agreement.getStringExtra("ACTIVITY_TITLE"));
    }

    @Test
    public void aPictureTakenOutInThePickerAndPickedAgainLetsThePickerGoOn() {
        signIn("阿明");
        PictureEditorActivity editor = DiaryScreens.pickPhoto(DiaryScreens.openPostScreen(), 400, 400);
        editor.findViewById(R.id.btn_next).performClick();
        Await.until(() -> shadowOf(editor).peekNextStartedActivity() != null);
        PostDynamicsActivity withPhoto = DiaryScreens.start(shadowOf(editor).getNextStartedActivity());
        RecyclerView photos = withPhoto.findViewById(R.id.photo_recyclerview);
        DiaryScreens.clickItem(photos, photos.getAdapter().getItemCount() - 1); // the add tile after the photo
        com.ixveno.light.matisse.ui.MatisseActivity picker = DiaryScreens.start(shadowOf(withPhoto).getNextStartedActivity());
        Await.until(() -> picker.findViewById(R.id.media_thumbnail) != null);
        // The picker opens with its next button disabled; the test then requires one uncheck and
        // recheck to enable it.
        assertEquals(false, picker.findViewById(R.id.tv_next).isEnabled());

        picker.findViewById(R.id.check_view).performClick(); // takes the photo out
        // The thumbnail's check view is tapped twice: once to take the photo out and once to pick
        // it again.
        picker.findViewById(R.id.check_view).performClick(); // and picks it again
        Await.until(() -> picker.findViewById(R.id.tv_next).isEnabled());
    }

    @Test
    public void aCameraPhotoNamedInCapitalsIsUploadedAsAnImage() throws Exception {
        signIn("阿明");
        SpUtils.saveString("SP_OSS", "SP_ENDPOINT", OssArea.endpoint());
        // An upper-case name and extension, as camera files often have, is what the content type
        // check is about.
        DiaryScreens.Media.file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_0001.JPG");
        // A real 400 by 300 JPEG, so the editor and the upload have real bytes to read.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", DiaryScreens.Media.file);
        DiaryScreens.Media.mimeType = "image/jpeg";
        DiaryScreens.Media.duration = 0;
        com.ixveno.light.matisse.ui.MatisseActivity picker = DiaryScreens.openPicker(DiaryScreens.openPostScreen());
        picker.findViewById(R.id.check_view).performClick();
        picker.findViewById(R.id.tv_next).performClick();
        PictureEditorActivity editor = DiaryScreens.start(shadowOf(picker).getNextStartedActivity());
        editor.findViewById(R.id.btn_next).performClick();
        Await.until(() -> shadowOf(editor).peekNextStartedActivity() != null);
        PostDynamicsActivity withPhoto = DiaryScreens.start(shadowOf(editor).getNextStartedActivity());
        ((EditText) withPhoto.findViewById(R.id.content_et)).setText("相机里的照片");
        DiaryScreens.tapAgain(withPhoto.findViewById(R.id.activity_banner_next_ll));

        Await.until(() -> StubServer.diary.diaries.values().stream().anyMatch(d -> "相机里的照片".equals(d.content)));
        DiaryArea.Diary posted = StubServer.diary.diaries.values().stream().filter(d -> "相机里的照片".equals(d.content)).findFirst().get();
        // The diary's image url is the stub's base url plus the object key, so stripping the base
        // gives the key to look up.
        String key = ((String) posted.images.get(0).get("url")).replace(StubServer.baseUrl(), "");
        // The upper-case extension must still end as an image content type, here "image/jpg".
        assertEquals("image/jpg", StubServer.oss.objects.get(key).contentType);
    }

    /** The device's media store, keeping each list it hands out. */
    public static class KeptMedia extends DiaryScreens.Media {
        /**
         * Keeps every cursor handed out, so a test can later check whether the screen closed it.
         */
        final java.util.List<Cursor> given = new java.util.ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The parent's query is returned unchanged; only a reference is kept.
            Cursor cursor = super.query(uri, projection, selection, args, order);
            given.add(cursor);
            return cursor;
        }
    }

    @Test
    public void thePhotoPreviewBroughtBackFromTheBackgroundClosesTheMediaListItHadRead() throws Exception {
        signIn("阿明");
        DiaryScreens.Media.file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", DiaryScreens.Media.file);
        DiaryScreens.Media.mimeType = "image/png";
        DiaryScreens.Media.duration = 0;
        MatisseActivity picker = DiaryScreens.openPicker(DiaryScreens.openPostScreen());
        // Registered under "media", the MediaStore authority, after the picker has loaded, so only
        // queries made by the preview are counted.
        KeptMedia media = Robolectric.setupContentProvider(KeptMedia.class, "media");
        picker.findViewById(R.id.media_thumbnail).performClick();
        ActivityController<AlbumPreviewActivity> preview = Robolectric.buildActivity(AlbumPreviewActivity.class,
                shadowOf(picker).getNextStartedActivity()).setup();
        // Building the preview makes one query.
        Await.until(() -> media.given.size() == 1);

        // Taking the preview to the background and back makes it read the media list again.
        preview.pause().stop().restart().resume();
        Await.until(() -> media.given.size() == 2);
        // The list from before the background trip must be closed once a new one is read.
        Await.until(() -> media.given.get(0).isClosed());
    }

    @Test
    public void anAlbumPickedInThePickerIsStillShownWhenThePickerIsMadeAgain() throws Exception {
        signIn("阿明");
        // Installs the gallery the picker reads from; the two images below are added to it.
        Gallery.install();
        File phone = RuntimeEnvironment.getApplication().getCacheDir();
        Gallery.addImage(new File(phone, "DCIM/Camera"), "beach.png", 160, 90);
        // Two images in two folders, so the album list holds three entries: all images, then each
        // folder.
        Gallery.addImage(new File(phone, "Pictures/Screenshots"), "map.png", 160, 90);
        PostDynamicsActivity post = DiaryScreens.openPostScreen();
        DiaryScreens.clickItem(post.findViewById(R.id.photo_recyclerview), 0);
        ActivityController<MatisseActivity> picker = Robolectric.buildActivity(MatisseActivity.class,
                shadowOf(post).getNextStartedActivity()).setup();
        picker.get().findViewById(R.id.photo_list_dir_tv).performClick();
        RecyclerView albums = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Await.until(() -> albums.getAdapter().getItemCount() == 3); // all, then each folder
        DiaryScreens.tap(albums, "Screenshots");
        // The Screenshots folder shows its single image in the grid.
        Await.until(() -> grid(picker.get()) != null && grid(picker.get()).getAdapter().getItemCount() == 1);

        // Recreating the picker, as on a configuration change, is what must keep the chosen album.
        picker.recreate();
        picker.get().findViewById(R.id.photo_list_dir_tv).performClick();
        RecyclerView again = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Await.until(() -> again.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle(); // the picker shows the album it loaded
        Await.until(() -> grid(picker.get()) != null && grid(picker.get()).getAdapter().getItemCount() > 0);
        // One item means the grid still shows the Screenshots folder, not the all-images album,
        // which would hold two.
        assertEquals(1, grid(picker.get()).getAdapter().getItemCount());
    }

    /** The picker's grid of the album it shows. */
    private static RecyclerView grid(MatisseActivity picker) {
        // The grid lives in a fragment found by this tag.
        androidx.fragment.app.Fragment shown = picker.getSupportFragmentManager().findFragmentByTag("MediaSelectionFragment");
        // Null until the fragment is attached, so callers wait for non-null before using the grid.
        return shown == null ? null : (RecyclerView) shown.getView();
    }
}
