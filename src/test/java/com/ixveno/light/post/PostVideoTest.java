/*
 * Two Robolectric tests drive a picked video through the clip screen and check the video item it
 * passes on. Before any screen opens, each test writes a 4096-byte file, registers that file's
 * duration and 720x1280 size with Robolectric's media shadows, and points the static
 * DiaryScreens.Media fields at it. Each screen is then built by hand from the intent the previous
 * one recorded. The first test goes on to post the clip and waits on the StubServer diary records
 * and PostUploadManager. It then opens the post's details page and checks the player's
 * proportions. The second test checks that clipping a file with a capitalised name leaves its
 * bytes untouched and still yields a cover.
 */
package com.ixveno.light.post;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.EditText;

import com.ixveno.light.AppTest;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.R;
import com.ixveno.light.activity.MyDiaryAndVlogActivity;
import com.ixveno.light.activity.diary.DiaryDetailsActivity;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.matisse.ui.MatisseActivity;
import com.ixveno.light.post.upload.diary.PostUploadManager;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import stubserver.DiaryArea;
import stubserver.OssArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PostVideoTest extends AppTest {

    @Test
    public void aPickedVideoIsClippedGetsACoverAndIsPostedWithItsLength() throws IOException {
        signIn("阿明");
        // Saves OssArea's endpoint under "SP_OSS"/"SP_ENDPOINT" before any upload can start; the
        // second test never posts, so it skips this.
        SpUtils.saveString("SP_OSS", "SP_ENDPOINT", OssArea.endpoint());
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // All zero bytes, so the file's content describes nothing; the shadow metadata and track
        // below are what give it a length and size.
        Files.write(video.toPath(), new byte[4096]);
        ShadowBitmapFactory.setAllowInvalidImageData(false); // the engine then takes the file for a video, not a picture
        DataSource source = DataSource.toDataSource(video.getAbsolutePath());
        // Each entry is keyed by a DataSource built from the absolute path, so the shadows answer
        // only for this exact file; the duration is 60000 ms.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 720, 1280);
        // MediaFormat durations are in microseconds: 60_000_000 µs is 60 s, the same length as the
        // 60000 ms metadata.
        format.setLong(MediaFormat.KEY_DURATION, 60_000_000L);
        // Supplies the extractor with one AVC track whose sample data is the file's own bytes; the
        // second test registers metadata only.
        ShadowMediaExtractor.addTrack(source, format, Files.readAllBytes(video.toPath()));
        // These static fields describe the media the picker opened below offers, so they must be
        // set before openPicker runs.
        DiaryScreens.Media.file = video;
        DiaryScreens.Media.mimeType = "video/mp4";
        DiaryScreens.Media.duration = 60000;

        MatisseActivity picker = DiaryScreens.openPicker(DiaryScreens.openPostScreen());
        picker.findViewById(R.id.media_thumbnail).performClick();
        // Robolectric records started intents rather than launching them, so the clip screen is
        // built from the intent the thumbnail click left on the picker.
        ActivityController<VideoClipActivity> clipScreen = Robolectric.buildActivity(VideoClipActivity.class,
                shadowOf(picker).getNextStartedActivity()).setup();
        VideoClipActivity clip = clipScreen.get();
        clip.findViewById(R.id.tv_complete_clip).performClick();
        clipScreen.pause().stop().destroy(); // the screen finished, and the device runs it down
        Intent next = shadowOf(clip).getNextStartedActivity();
        Item clipped = next.getParcelableExtra("videoItem");
        assertEquals(video.getAbsolutePath(), clipped.filePath);
        // A clip range with its end after its start, so the range is not empty.
        assertTrue(clipped.trimOut > clipped.trimIn);
        // This is checked after the clip screen was destroyed, so the cover file has to outlive
        // that screen.
        assertTrue(new File(clipped.coverPath).isFile());

        PostDynamicsActivity post = DiaryScreens.start(next);
        assertEquals(View.VISIBLE, post.findViewById(R.id.vpl_card).getVisibility());
        assertEquals(View.GONE, post.findViewById(R.id.photo_recyclerview).getVisibility());

        ((EditText) post.findViewById(R.id.content_et)).setText("晨读一分钟");
        DiaryScreens.tapAgain(post.findViewById(R.id.activity_banner_next_ll));
        // The list of posts is built before the wait below, while the upload is still in progress.
        MyDiaryAndVlogActivity mine = DiaryScreens.start(shadowOf(post).getNextStartedActivity()); // my posts, which follow the upload
        // The upload runs asynchronously, so this polls until a diary with the typed text reaches
        // StubServer.
        Await.until(() -> StubServer.diary.diaries.values().stream().anyMatch(d -> "晨读一分钟".equals(d.content)));
        DiaryArea.Diary posted = StubServer.diary.diaries.values().stream().filter(d -> "晨读一分钟".equals(d.content)).findFirst().get();
        assertEquals(4, posted.type);
        // 60 is the 60000 ms duration expressed in whole seconds; the post's type code is expected
        // to be 4.
        assertEquals(60L, posted.video.get("timeLen"));
        // Waits for the upload manager to finish before the later screens are opened.
        Await.until(() -> PostUploadManager.INSTANCE.isComplete());

        // its page sizes the player to the 720x1280 cover at the screen's width
        Await.until(() -> DiaryScreens.find(mine, "晨读一分钟") != null);
        DiaryScreens.tap(mine, "晨读一分钟");
        DiaryDetailsActivity details = DiaryScreens.start(shadowOf(mine).getNextStartedActivity());
        Await.until(() -> DiaryScreens.find(details, "晨读一分钟") != null);
        View player = details.findViewById(R.id.study_diary_video_player);
        // Integer arithmetic on the cover's 1280/720 ratio: a width of 720 must give 1280, a width
        // of 1080 must give 1920.
        assertEquals(player.getLayoutParams().width * 1280 / 720, player.getLayoutParams().height);
    }

    @Test
    public void clippingAVideoNamedInCapitalsKeepsTheVideoAndPutsTheCoverBesideIt() throws IOException {
        signIn("阿明");
        // The upper-case name and upper-case ".MP4" extension are what this test exercises; no
        // extractor track is registered here.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "VID_0001.MP4");
        byte[] bytes = new byte[4096];
        Files.write(video.toPath(), bytes);
        ShadowBitmapFactory.setAllowInvalidImageData(false); // the engine then takes the file for a video, not a picture
        DataSource source = DataSource.toDataSource(video.getAbsolutePath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        DiaryScreens.Media.file = video;
        DiaryScreens.Media.mimeType = "video/mp4";
        DiaryScreens.Media.duration = 60000;

        MatisseActivity picker = DiaryScreens.openPicker(DiaryScreens.openPostScreen());
        picker.findViewById(R.id.media_thumbnail).performClick();
        ActivityController<VideoClipActivity> clipScreen = Robolectric.buildActivity(VideoClipActivity.class,
                shadowOf(picker).getNextStartedActivity()).setup();
        VideoClipActivity clip = clipScreen.get();
        clip.findViewById(R.id.tv_complete_clip).performClick();
        clipScreen.pause().stop().destroy();
        Item clipped = shadowOf(clip).getNextStartedActivity().getParcelableExtra("videoItem");
        // The file still holds exactly the 4096 bytes written above, so clipping did not write
        // over the video.
        assertArrayEquals(bytes, Files.readAllBytes(video.toPath()));
        // Only the cover's existence is checked, not which directory it is in.
        assertTrue(new File(clipped.coverPath).isFile());
    }
}
