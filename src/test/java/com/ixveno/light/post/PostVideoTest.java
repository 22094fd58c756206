package com.ixveno.light.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.ixveno.light.AppTest;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.R;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PostVideoTest extends AppTest {

    @Test
    public void aPickedVideoIsClippedGetsACoverAndComesToThePostScreen() throws IOException {
        signIn("阿明");
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[4096]);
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
        VideoClipActivity clip = DiaryScreens.start(shadowOf(picker).getNextStartedActivity());
        clip.findViewById(R.id.tv_complete_clip).performClick();
        Intent next = shadowOf(clip).getNextStartedActivity();
        Item clipped = next.getParcelableExtra("videoItem");
        assertEquals(video.getAbsolutePath(), clipped.filePath);
        assertTrue(clipped.trimOut > clipped.trimIn);
        assertTrue(new File(clipped.coverPath).isFile());

        PostDynamicsActivity post = DiaryScreens.start(next);
        assertEquals(View.VISIBLE, post.findViewById(R.id.vpl_card).getVisibility());
        assertEquals(View.GONE, post.findViewById(R.id.photo_recyclerview).getVisibility());
    }
}
