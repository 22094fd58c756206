/*
 * Tests the photo gallery's position title and its save action for an image the stub store holds
 * and for one it lacks, and plays a video asked for by a web page's script bridge through to
 * completion. Media comes from the stub object store by URL, and a tiny WAV file is used in place
 * of video because Robolectric decodes none. Async saving, toasts and playback are awaited, and
 * the video test drives the main looper by hand in real time.
 */
package com.ixveno.light.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.light.webview.JsBridge;
import com.ixveno.light.webview.X5WebView;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.ResourceIds;
import com.ixveno.lightlibrary.common.StoragePaths;
import com.ixveno.lightlibrary.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import cn.jzvd.Jzvd;
import stubserver.OssArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MediaViewersTest extends AppTest {

    @Test
    public void theGalleryShowsWhereItIsAndSavesTheImageShown() throws Exception {
        signIn("小明");
        // The stored bytes are arbitrary; the saved copy must match them byte for byte.
        byte[] picture = new byte[3000];
        picture[0] = (byte) 0xFF;
        StubServer.oss.putObject("pics/board.jpg", picture, "image/jpeg");
        ArrayList<PhotoGalleryBO> photos = new ArrayList<>();
        // Only board.jpg is put into the store; the cover's URL points at nothing.
        for (String key : new String[]{"pics/cover.jpg", "pics/board.jpg"}) {
            PhotoGalleryBO photo = new PhotoGalleryBO();
            photo.setImageUrl(OssArea.objectUrl(key));
            photos.add(photo);
        }
        // The help screen is built only to serve as the activity the gallery is launched from.
        HelpActivity from = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Index 1 of two photos opens on the second, so the title reads 2/2.
        PhotoGalleryActivity.launch(from, photos, 1);
        PhotoGalleryActivity gallery = Robolectric.buildActivity(PhotoGalleryActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals("2/2", ((TextView) gallery.findViewById(R.id.activity_banner_title_tv)).getText().toString());

        // the app makes its picture folder once the profile editor has storage access
        StoragePaths.initDirectory();
        ViewGroup pager = gallery.findViewById(R.id.photo_gallery_vp);
        // The pager's last child is taken as the page for the image shown, here board.jpg.
        pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.photo_gallery_item_iv).performLongClick();
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow actions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        actions.getContentView().findViewById(R.id.save_image_popupwindow_tv).performClick();
        // The copy is expected in the camera folder under the last segment of the object key.
        File saved = new File(StoragePaths.SYSTEM_CAMERA_PATH, "board.jpg");
        Await.until(saved::exists);
        // The file can exist before writing ends, so the test also waits for the full length
        // before comparing.
        Await.until(() -> saved.length() == picture.length);
        assertArrayEquals(picture, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void anImageTheServerDoesNotHaveIsNotSavedAndTheUserIsTold() throws Exception {
        signIn("小明");
        ArrayList<PhotoGalleryBO> photos = new ArrayList<>();
        PhotoGalleryBO photo = new PhotoGalleryBO();
        // gone.jpg is never put into the store, so fetching it fails.
        photo.setImageUrl(OssArea.objectUrl("pics/gone.jpg"));
        photos.add(photo);
        HelpActivity from = Robolectric.buildActivity(HelpActivity.class).setup().get();
        PhotoGalleryActivity.launch(from, photos, 0);
        PhotoGalleryActivity gallery = Robolectric.buildActivity(PhotoGalleryActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();

        StoragePaths.initDirectory();
        ViewGroup pager = gallery.findViewById(R.id.photo_gallery_vp);
        pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.photo_gallery_item_iv).performLongClick();
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow actions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Thread.sleep(2100); // ToastHelper drops a toast within 2 s (real time) of the last one, whichever test showed it
        actions.getContentView().findViewById(R.id.save_image_popupwindow_tv).performClick();
        Await.until(() -> ShadowToast.getLatestToast() != null
                && "保存失败".equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(ResourceIds.toast_tv)).getText().toString()));
        // Nothing may be written for an image that could not be fetched.
        assertFalse(new File(StoragePaths.SYSTEM_CAMERA_PATH, "gone.jpg").exists());
    }

    /** One second of silence as 8 kHz 16-bit PCM: Robolectric decodes no video, and the player takes the same path. */
    public static byte[] clip() {
        // 44 bytes of header plus 16000 bytes of samples: 8000 samples a second × 2 bytes × 1
        // second, one channel.
        ByteBuffer wav = ByteBuffer.allocate(44 + 16000).order(ByteOrder.LITTLE_ENDIAN);
        // Standard WAV header: the RIFF size is 36 + 16000, the file length less its first 8
        // bytes; then a 16-byte fmt chunk giving PCM format 1, 1 channel, 8000 Hz, 16000 bytes a
        // second, 2-byte frames, 16 bits; then the data chunk size.
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 16000).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(16000);
        return wav.array();
    }

    @Test
    public void aVideoAPageAsksForPlaysThroughFromTheServer() throws Exception {
        signIn("小明");
        StubServer.oss.putObject("videos/lesson.wav", clip(), "audio/wav");
        RouterUtils.openWeb(RuntimeEnvironment.getApplication(), StubServer.baseUrl() + "activity/course.html");
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        WebView page = (WebView) ((X5WebView) web.findViewById(R.id.webView)).getView();
        ((JsBridge) shadowOf(page).getJavascriptInterface("android")).appPlayVideo(OssArea.objectUrl("videos/lesson.wav"));

        Jzvd.WIFI_TIP_DIALOG_SHOWED = false; // as the app starts: mobile data not yet accepted
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                shadowOf(web).getNextStartedActivity()).setup().get();
        // off Wi-Fi the player waits for the user to start it and to accept mobile data
        player.videoView.startButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that accepting the dialog posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric draws nothing, so hand the texture view its surface as the system does.
        player.videoView.textureView.setSurfaceTexture(new SurfaceTexture(1));
        player.videoView.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(player.videoView.textureView.getSurfaceTexture(), 320, 180);
        // Allows up to 30 s of real time; each pass advances the main looper 10 ms and sleeps 10
        // ms so the player's own threads can progress, and the loop ends at completion or at the
        // deadline.
        long end = System.currentTimeMillis() + 30_000;
        while (player.videoView.state < Jzvd.STATE_AUTO_COMPLETE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Reaching the deadline first leaves a lower state and fails here.
        assertEquals(Jzvd.STATE_AUTO_COMPLETE, player.videoView.state);
        // Releases the player so its static state does not carry into later tests.
        Jzvd.releaseAllVideos();
    }
}
