/*
 * Plays a generated one-second clip through MyPlayerStd with the ExoPlayer engine inside a real
 * activity. It then walks the player through pause, resume, full screen and back. The test hands
 * the texture view its surface by hand. playUntil keeps the fake main looper and the real threads
 * moving until the listener has seen the expected callbacks. After each static Jzvd call the test
 * reads the player's state fields directly.
 */
package cn.jzvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.ixveno.lightlibrary.LibTestApp;
import com.ixveno.lightlibrary.base.BaseActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = LibTestApp.class)
public class PlayerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * One second of silence as 8 kHz 16-bit PCM: Robolectric has no video decoder, and the player
     * takes the same path for a clip with sound only up to the first video frame.
     */
    private File clip() throws Exception {
        // 44 header bytes plus 16000 data bytes: 8000 samples a second at 2 bytes each make one
        // second, and the buffer starts zeroed, so the samples are silent.
        ByteBuffer wav = ByteBuffer.allocate(44 + 16000).order(ByteOrder.LITTLE_ENDIAN);
        // WAV header fields: the RIFF size is the file length minus 8 (36 + 16000). It is followed
        // by a 16-byte fmt chunk for PCM (1), one channel, 8000 Hz, 16000 bytes a second, and
        // 2-byte frames of 16 bits.
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 16000).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(16000);
        File file = folder.newFile("lesson.wav");
        Files.write(file.toPath(), wav.array());
        return file;
    }

    /** Lets the main looper and the clock move on (ExoPlayer's threads wait for the clock) until done. */
    private static void playUntil(BooleanSupplier done) throws InterruptedException {
        // The 30 s limit is wall-clock time. Each pass moves the looper 10 ms and also sleeps 10
        // ms so the player's threads really run.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    @Test
    public void thePlayerPlaysPausesResumesGoesFullScreenAndBackAndReportsItsStates() throws Exception {
        BaseActivityTest.Screen screen = Robolectric.buildActivity(BaseActivityTest.Screen.class).setup().get();
        FrameLayout holder = new FrameLayout(screen);
        MyPlayerStd player = new MyPlayerStd(screen);
        holder.addView(player, new FrameLayout.LayoutParams(320, 180));
        screen.setContentView(holder);
        List<String> reported = new ArrayList<>();
        player.setListener(new MyPlayerStd.PlaybackListener() {
            @Override
            public void onProgress(int progress, long current, long duration) {
                reported.add("progress of " + duration);
            }

            @Override
            public void onAutoCompletion(JZDataSource source) {
                reported.add("completed");
            }

            @Override
            public void onCompletion(JZDataSource source) {
            }
        });
        player.setUp(new JZDataSource(clip().getPath()), Jzvd.SCREEN_NORMAL, ExoMediaEngine.class);
        player.startVideoNotRequestAudio(true, () -> reported.add("ready"), source -> reported.add("error"));
        // setUp and start only begin preparing; the thumbnail stays up until playback starts.
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        assertEquals(View.VISIBLE, player.thumbView.getVisibility());

        // Robolectric draws nothing, so hand the texture view its surface as the system does.
        player.textureView.setSurfaceTexture(new SurfaceTexture(1));
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(player.textureView.getSurfaceTexture(), 320, 180);
        // Waits for both the completion callback and a progress report whose duration is 1000 ms,
        // the clip's length.
        playUntil(() -> reported.contains("completed") && reported.contains("progress of 1000"));
        assertEquals("ready", reported.get(0));
        assertFalse(reported.contains("error"));
        assertEquals(Jzvd.STATE_PLAYING, player.state);
        assertEquals(View.INVISIBLE, player.thumbView.getVisibility());

        // The pause changes state at once, but the engine stops on its own thread, so the test
        // waits for isPlaying to turn false; resume mirrors this.
        Jzvd.goOnPlayOnPause();
        assertEquals(Jzvd.STATE_PAUSE, player.state);
        playUntil(() -> !player.mediaInterface.isPlaying());
        Jzvd.goOnPlayOnResume();
        assertEquals(Jzvd.STATE_PLAYING, player.state);
        playUntil(() -> player.mediaInterface.isPlaying());

        player.gotoScreenFullscreen();
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);
        // backPress must report that it handled the press by leaving full screen.
        assertTrue(Jzvd.backPress());
        assertEquals(Jzvd.SCREEN_NORMAL, player.screen);
        // The static calls act on player state held beyond this instance, so it is released before
        // the test ends.
        Jzvd.releaseAllVideos();
    }
}
