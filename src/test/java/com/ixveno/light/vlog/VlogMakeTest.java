/*
 * Robolectric tests of starting a vlog. They cover picking videos on the start screen, the
 * preview's ten-second minimum, and the camera recorder in one-take and segment modes. They also
 * cover the recorder's gallery entry and filters, and a fresh vlog started after an earlier one
 * was kept as a draft. start() opens the start screen through the main screen's workbench and is
 * shared with the edit and draft tests; recorder() adds a back camera and opens the recorder from
 * the start screen's first cell. The screens hand the vlog on through the shared TimelineData
 * singleton, which the tests read to check clips and captions.
 */
package com.ixveno.light.vlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Camera;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.DiaryScreens;
import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.album.AlbumTests;
import com.ixveno.light.vlog.activity.EditActivity;
import com.ixveno.light.vlog.activity.RecordActivity;
import com.ixveno.light.vlog.adapter.RecordFilterAdapter;
import com.ixveno.light.vlog.data.FilterItem;
import com.ixveno.light.vlog.activity.VlogPreviewActivity;
import com.ixveno.light.vlog.activity.VlogStartActivity;
import com.ixveno.light.vlog.activity.VlogVideoPreviewActivity;
import com.ixveno.light.vlog.dataInfo.ClipInfo;
import com.ixveno.light.vlog.dataInfo.TimelineData;
import com.ixveno.lightlibrary.Await;
import com.meicam.sdk.NvsStreamingContext;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VlogMakeTest extends AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The camera folder for videos added through Gallery, under the per-test temporary folder.
     */
    private File camera;

    @Before
    public void aPhoneWithVideos() {
        // Camera and microphone are granted as well, for the recorder tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Gallery.install();
        camera = new File(folder.getRoot(), "DCIM/Camera");
    }

    /** The vlog start screen, opened from the workbench's video entry. */
    static VlogStartActivity start() {
        // setup runs the main screen through create, start and resume so its views are live.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cl_workbench).performClick();
        // Lets the workbench switch run so the video entry is shown before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_send_video).performClick();
        return AlbumTests.next(main, VlogStartActivity.class);
    }

    @Test
    public void picksVideosFromThePhoneInOrderAndPreviewsTheVlogMadeOfThem() throws Exception {
        signIn("vlogger");
        File morning = Gallery.addVideo(camera, "morning.mp4", 6000);
        File evening = Gallery.addVideo(camera, "evening.mp4", 8000);
        VlogStartActivity start = start();
        RecyclerView media = start.findViewById(R.id.rv_media);
        // the recorder cell, then the newest media first
        Await.until(() -> AlbumTests.size(media) == 3);
        // Next stays disabled until a video is picked.
        assertTrue(!start.findViewById(R.id.tv_next).isEnabled());
        // Picks evening (newest, cell 1) and then morning (cell 2); the title counts the picks.
        AlbumTests.clickChild(media, 1, R.id.tv_num);
        AlbumTests.clickChild(media, 2, R.id.tv_num);
        assertEquals("选择视频(2)", AlbumTests.text(start, R.id.tv_title));
        start.findViewById(R.id.tv_next).performClick();

        List<ClipInfo> clips = TimelineData.instance().getClipInfoData();
        // The clips follow the pick order.
        assertEquals(evening.getPath(), clips.get(0).getFilePath());
        assertEquals(morning.getPath(), clips.get(1).getFilePath());
        VlogPreviewActivity preview = AlbumTests.next(start, VlogPreviewActivity.class);
        // 6 + 8 seconds make 00:14, above the ten-second minimum, so next is enabled.
        assertEquals("00:14", AlbumTests.text(preview, R.id.tv_time_total));
        assertTrue(preview.findViewById(R.id.tv_next).isEnabled());
        // Waits until the streaming engine reports the playback state.
        Await.until(() -> NvsStreamingContext.getInstance().getStreamingEngineState() == NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK);
    }

    @Test
    public void aVlogUnderTenSecondsCannotGoOnToPublishing() throws Exception {
        signIn("short");
        Gallery.addVideo(camera, "blink.mp4", 6000);
        VlogPreviewActivity preview = VlogEditTest.preview(1);
        // A 6-second vlog is under the 10-second minimum that the hint names.
        assertEquals(preview.getString(R.string.vlog_too_short_hint, 10L), AlbumTests.text(preview, R.id.tv_hint));
        assertTrue(!preview.findViewById(R.id.tv_next).isEnabled());
    }

    /** The recorder, opened from the start screen's first cell, once its camera preview runs. */
    private static RecordActivity recorder() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers a back-facing camera as id 0 so the recorder has a camera to open.
        ShadowCamera.addCameraInfo(0, back);
        VlogStartActivity start = start();
        RecyclerView media = start.findViewById(R.id.rv_media);
        // With no videos added, the grid holds only the recorder cell.
        Await.until(() -> AlbumTests.size(media) == 1);
        AlbumTests.click(media, 0);
        RecordActivity record = AlbumTests.next(start, RecordActivity.class);
        Await.until(() -> NvsStreamingContext.getInstance().getStreamingEngineState() == 1);
        return record;
    }

    @Test
    public void theFirstCellOpensTheRecorderWhereOneTakeMakesTheVlog() {
        signIn("recorder");
        RecordActivity record = recorder();
        NvsStreamingContext camera = NvsStreamingContext.getInstance();

        record.findViewById(R.id.tv_mode).performClick(); // one take instead of segments
        assertEquals("单段拍", AlbumTests.text(record, R.id.tv_mode));
        // The first shutter tap starts recording.
        record.findViewById(R.id.fl_play).performClick();
        assertEquals(2, camera.getStreamingEngineState()); // recording
        assertEquals(View.VISIBLE, record.findViewById(R.id.tv_cancle).getVisibility());
        // A second tap ends the single take and hands it on.
        DiaryScreens.tapAgain(record.findViewById(R.id.fl_play));

        // The recorded file becomes the vlog's first clip.
        assertEquals(record.recordVideoPath, TimelineData.instance().getClipInfoData().get(0).getFilePath());
        android.content.Intent preview = shadowOf(record).getNextStartedActivity();
        assertEquals(VlogPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview is told that the vlog came from the recorder.
        assertTrue(preview.getBooleanExtra("isFromRecord", false));
    }

    @Test
    public void twoTakesAreKeptAsSegmentsWithTheirLengths() {
        signIn("分段拍");
        RecordActivity record = recorder();
        View shutter = record.findViewById(R.id.fl_play);
        // Takes of 2 and then 3 seconds. Each take starts with a tap, advances the main looper's
        // clock by that many seconds and stops with another tap.
        for (int seconds = 2; seconds <= 3; seconds++) {
            DiaryScreens.tapAgain(shutter);
            ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
            DiaryScreens.tapAgain(shutter);
            // The count is 1 after the first take and 2 after the second, matching the label's
            // suffix.
            int takes = seconds - 1;
            Await.until(() -> AlbumTests.text(record, R.id.tv_all_time).endsWith("·" + takes + "段"));
        }

        // Durations are in ms and must fall within 100 ms of the looper time each take ran.
        assertEquals(2000, record.mVideoList.get(0).getDuration(), 100);
        assertEquals(3000, record.mVideoList.get(1).getDuration(), 100);
        // 2 + 3 seconds over two takes.
        assertEquals("共5秒·2段", AlbumTests.text(record, R.id.tv_all_time));
        assertEquals(2, record.<RecyclerView>findViewById(R.id.rl_fenduan).getAdapter().getItemCount());
        assertTrue(new File(record.mVideoList.get(1).getImagePath()).isFile()); // its thumbnail
    }

    @Test
    public void aTakeIsAddedToThePhonesGalleryDatedNowInSeconds() {
        signIn("相册");
        RecordActivity record = recorder();
        View shutter = record.findViewById(R.id.fl_play);
        // Wall-clock seconds read before and after the take bracket the dates the gallery row must
        // hold.
        long before = System.currentTimeMillis() / 1000;
        DiaryScreens.tapAgain(shutter);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        DiaryScreens.tapAgain(shutter);
        Await.until(() -> AlbumTests.text(record, R.id.tv_all_time).endsWith("·1段"));
        long after = System.currentTimeMillis() / 1000;

        // The row is found by the take's absolute file path in the _data column.
        try (Cursor row = record.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"date_added", "date_modified"}, "_data=?",
                new String[]{new File(record.mVideoList.get(0).getVideoPath()).getAbsolutePath()}, null)) {
            assertTrue(row.moveToFirst());
            for (int column = 0; column < 2; column++) {
                long seconds = row.getLong(column);
                // Both columns must hold seconds; a value in milliseconds would be far above
                // after.
                assertTrue(before + " <= " + seconds + " <= " + after, seconds >= before && seconds <= after);
            }
        }
    }

    @Test
    public void theRecordersFilterButtonOffersTheBundledFiltersByName() throws Exception {
        signIn("滤镜");
        RecordActivity record = recorder();
        record.findViewById(R.id.iv_lvjin).performClick();

        RecyclerView filters = record.findViewById(R.id.rl_lvjin);
        // Waits for the list to show none followed by the three bundled filters by name.
        Await.until(() -> names(filters).equals(Arrays.asList("无", "冷色", "黑白", "暖色")));
        List<FilterItem> items = ((RecordFilterAdapter) filters.getAdapter()).getData();
        assertEquals(4, items.size()); // none, then the three of the bundle
        // Skips the none entry at index 0.
        for (FilterItem filter : items.subList(1, 4)) {
            assertTrue(filter.getImageUrl(), filter.getImageUrl().startsWith("file:///android_asset/filter/"));
            // Opening and closing the image proves it is bundled in assets; a missing file throws.
            record.getAssets().open(filter.getImageUrl().substring("file:///android_asset/".length())).close();
        }
    }

    /** The names that the rows of a filter list show. */
    static List<String> names(RecyclerView filters) {
        // Reads each row's name label by index, in list order.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < AlbumTests.size(filters); i++) {
            names.add(AlbumTests.text(filters, i, R.id.tv_filter_name));
        }
        return names;
    }

    @Test
    public void aVlogOfMediaChosenOnTheirOwnPagesStartsAfreshAfterAnEarlierVlogWasKeptAsADraft() throws Exception {
        signIn("vlogger");
        File lake = Gallery.addVideo(camera, "lake.mp4", 12000);
        VlogPreviewActivity earlier = VlogEditTest.preview(1);
        earlier.findViewById(R.id.tv_clip).performClick();
        Intent editing = shadowOf(earlier).peekNextStartedActivity();
        ActivityController<EditActivity> editScreen = AlbumTests.nextScreen(earlier, EditActivity.class);
        EditActivity edit = editScreen.get();
        VlogEditTest.caption(edit, "湖边");
        edit.findViewById(R.id.tv_complete).performClick();
        editScreen.pause().stop();
        AlbumTests.returnResult(earlier, editing, edit);
        earlier.onBackPressed(); // kept as a draft
        // The kept draft's id, used to check that the new vlog gets another.
        long draft = TimelineData.instance().getId();

        VlogStartActivity start = start();
        RecyclerView media = start.findViewById(R.id.rv_media);
        // The recorder cell and lake.mp4.
        Await.until(() -> AlbumTests.size(media) == 2);
        // Tapping the cell itself, not its number badge, opens the video's own page.
        AlbumTests.click(media, 1);
        VlogVideoPreviewActivity page = AlbumTests.next(start, VlogVideoPreviewActivity.class);
        // Picks the video on its own page.
        page.findViewById(R.id.tv_check_num).performClick();
        DiaryScreens.tapAgain(page.findViewById(R.id.tv_next));

        AlbumTests.next(page, VlogPreviewActivity.class);
        assertEquals(lake.getPath(), TimelineData.instance().getClipInfoData().get(0).getFilePath());
        // The new vlog starts without the draft's caption.
        assertTrue(TimelineData.instance().getCaptionData().isEmpty());
        assertTrue(TimelineData.instance().getId() != draft); // the draft is not overwritten
    }
}
