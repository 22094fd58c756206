/*
 * Robolectric tests of the vlog editor. Each test builds a vlog from videos added through Gallery,
 * opens the editor from its preview, works one tool or tab, and checks the result in the shared
 * TimelineData and in the editor's engine timeline. The helpers chain the screens: preview picks
 * videos on the start screen, and edit opens the editor and records the intent it was started
 * with, so returnResult can later carry the editor's result back to the preview. Popups and lists
 * are measured and laid out by hand because a view that has not been laid out has no size and a
 * RecyclerView binds no rows. The main looper is idled after tab switches so their posted work has
 * run.
 */
package com.ixveno.light.vlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.album.AlbumTests;
import com.ixveno.light.download2.NvAsset;
import com.ixveno.light.vlog.activity.EditActivity;
import com.ixveno.light.vlog.activity.MusicActivity;
import com.ixveno.light.vlog.activity.MusicListActivity;
import com.ixveno.light.vlog.activity.VlogPreviewActivity;
import com.ixveno.light.vlog.activity.VlogStartActivity;
import com.ixveno.light.vlog.data.AssetItem;
import com.ixveno.light.vlog.dataInfo.ClipInfo;
import com.ixveno.light.vlog.dataInfo.FxClip;
import com.ixveno.light.vlog.dataInfo.MusicClip;
import com.ixveno.light.vlog.dataInfo.TimelineData;
import com.ixveno.light.vlog.popupwindow.BitmapStickerFragment;
import com.ixveno.light.vlog.view.timeline.NvsClipThumbnailHorizontalScrollView;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.common.StoragePaths;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.OssArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VlogEditTest extends AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void aPhoneWithVideos() {
        // Storage permissions are granted before any screen reads the phone's media, and
        // Gallery.install runs before each test adds its videos.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Gallery.install();
    }

    /** The preview of a vlog made of the videos (newest first) picked on the start screen. */
    static VlogPreviewActivity preview(int videos) {
        VlogStartActivity start = VlogMakeTest.start();
        RecyclerView media = start.findViewById(R.id.rv_media);
        // Cell 0 is the recorder cell, so the grid is ready when it holds one cell per video plus
        // that one.
        Await.until(() -> AlbumTests.size(media) == videos + 1);
        // Cells 1 to videos are picked in order, newest first, and that pick order becomes the
        // clip order: with three videos, the newest file is clip 0.
        for (int i = 1; i <= videos; i++) {
            AlbumTests.clickChild(media, i, R.id.tv_num);
        }
        start.findViewById(R.id.tv_next).performClick();
        return AlbumTests.next(start, VlogPreviewActivity.class);
    }

    /** Types a caption on the editor's sticker tab. */
    static void caption(EditActivity edit, String text) {
        edit.findViewById(R.id.tv_tab_sticker).performClick();
        // Lets the tab switch's posted work run so the text button is present before it is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.tv_text).performClick();
        // The caption input appears in the popup that AlbumTests.popup returns.
        View typing = AlbumTests.popup().getContentView();
        ((EditText) typing.findViewById(R.id.et_title)).setText(text);
        typing.findViewById(R.id.tv_confirm).performClick();
    }

    /** Taps a tool of the clip panel, named by its label. */
    private static void tool(EditActivity edit, int label) {
        RecyclerView tools = edit.findViewById(R.id.rv_action);
        // Measured and laid out 5000 px wide so the RecyclerView binds every tool. Before layout
        // it has no children, and the search below would find none.
        tools.measure(0, 0);
        tools.layout(0, 0, 5000, 300);
        for (int i = 0; i < tools.getChildCount(); i++) {
            View item = tools.getChildAt(i).findViewById(R.id.item_view);
            // Each tool's item view carries its label's string id as its tag, so the boxed id is
            // compared with equals rather than by identity.
            if (Integer.valueOf(label).equals(item.getTag())) {
                item.performClick();
                return;
            }
        }
        // Reached only when no bound tool carries the label.
        throw new AssertionError("no tool " + label);
    }

    /** Drags the speed bar's thumb to the middle mark and lets go. */
    private static void slideToMiddle(SeekBar bar) {
        View panel = bar.getRootView();
        // The bar has a width only once its panel is laid out, here at a fixed 1000 by 900 px.
        panel.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1000, 900);
        // Half the bar's width; in the first test this point gives a speed of 2.0.
        float x = bar.getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same x, 50 ms apart, move the thumb there and release it.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /** Lays a panel out at the screen's width, as its window would. */
    private static void layOut(View panel) {
        // Measured at the display's exact width so the thumbnail strip is sized as on a device;
        // the 900 px height is fixed.
        panel.measure(View.MeasureSpec.makeMeasureSpec(panel.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, panel.getMeasuredWidth(), 900);
    }

    /** The vlog's edit screen, opened from its preview. */
    private static EditActivity edit(VlogPreviewActivity preview, Intent[] started) {
        preview.findViewById(R.id.tv_clip).performClick();
        // The one-slot array hands the started intent back to the caller, which needs it for
        // returnResult once the editor finishes.
        started[0] = shadowOf(preview).peekNextStartedActivity();
        return AlbumTests.next(preview, EditActivity.class);
    }

    @Test
    public void clipsAreSpedUpReorderedAndDeletedAndThePreviewShowsTheResult() throws Exception {
        signIn("剪辑者");
        File camera = new File(folder.getRoot(), "DCIM/Camera");
        File first = Gallery.addVideo(camera, "first.mp4", 6000);
        File second = Gallery.addVideo(camera, "second.mp4", 8000);
        File third = Gallery.addVideo(camera, "third.mp4", 10000);
        VlogPreviewActivity preview = preview(3);
        // 6 + 8 + 10 seconds of video make 00:24.
        assertEquals("00:24", AlbumTests.text(preview, R.id.tv_time_total));
        Intent[] editing = new Intent[1];
        EditActivity edit = edit(preview, editing);
        // Read again after each tool, so the checks below see each tool's change to the timeline.
        List<ClipInfo> clips = TimelineData.instance().getClipInfoData();

        // the clip under the playhead (the first, third.mp4) at double speed
        tool(edit, R.string.clip_speed);
        View speed = AlbumTests.popup().getContentView();
        slideToMiddle(speed.findViewById(R.id.seekBar));
        speed.findViewById(R.id.iv_confirm).performClick();
        assertEquals(2.0, clips.get(0).getSpeed(), 0);
        // Duration is in microseconds. The clips are third (10 s), second (8 s) and first (6 s);
        // halving the third gives 5 + 8 + 6 = 19 s.
        assertEquals(19_000_000L, edit.getTimeline().getDuration());

        // drag the last clip to the front
        tool(edit, R.string.clip_sort);
        View sort = AlbumTests.popup().getContentView();
        RecyclerView order = sort.findViewById(R.id.rv_sort);
        order.measure(0, 0);
        // Laid out wide so all three rows are bound; findViewHolderForAdapterPosition returns null
        // for a row without a view.
        order.layout(0, 0, 3000, 300);
        BaseDraggableModule drag = ((BaseQuickAdapter<?, ?>) order.getAdapter()).getDraggableModule();
        // Position 2 holds first.mp4, the last clip.
        RecyclerView.ViewHolder last = order.findViewHolderForAdapterPosition(2);
        drag.onItemDragStart(last);
        drag.onItemDragMoving(last, order.findViewHolderForAdapterPosition(1));
        // After the first move the dragged row sits at position 1, so it is moved from there to 0,
        // giving first, third, second.
        drag.onItemDragMoving(order.findViewHolderForAdapterPosition(1), order.findViewHolderForAdapterPosition(0));
        drag.onItemDragEnd(order.findViewHolderForAdapterPosition(0));
        sort.findViewById(R.id.iv_confirm).performClick();
        assertEquals(first.getPath(), clips.get(0).getFilePath());
        assertEquals(third.getPath(), clips.get(1).getFilePath());

        // delete the clip under the playhead (first.mp4 now)
        tool(edit, R.string.clip_delete);
        // Confirms the prompt the delete tool raises, after which two clips remain.
        AlbumTests.confirm();
        assertEquals(2, clips.size());
        assertEquals(third.getPath(), clips.get(0).getFilePath());
        assertEquals(second.getPath(), clips.get(1).getFilePath());

        edit.findViewById(R.id.tv_complete).performClick();
        AlbumTests.returnResult(preview, editing[0], edit);
        // The remaining clips are third at double speed (5 s) and second (8 s), making 13 s.
        assertEquals("00:13", AlbumTests.text(preview, R.id.tv_time_total));
    }

    @Test
    public void aTrimmedClipReopensWithItsThumbnailsScrolledToTheTrimStart() throws Exception {
        signIn("裁剪者");
        Gallery.addVideo(new File(folder.getRoot(), "DCIM/Camera"), "hike.mp4", 12000);
        VlogPreviewActivity preview = preview(1);
        Intent[] editing = new Intent[1];
        EditActivity edit = edit(preview, editing);

        // drag the left handle of the selection inwards and keep the shorter clip
        tool(edit, R.string.clip_trim);
        View trim = AlbumTests.popup().getContentView();
        layOut(trim);
        // The thumbnail view's first child is the strip; the strip's last child is the selection
        // that takes the touches.
        ViewGroup strip = (ViewGroup) ((ViewGroup) trim.findViewById(R.id.thumbnailSequenceView)).getChildAt(0);
        View selection = strip.getChildAt(strip.getChildCount() - 1);
        long now = SystemClock.uptimeMillis();
        // A down at x = 5 on the selection's left edge and a move to 205 drag that edge 200 px
        // inwards; the up ends the drag.
        selection.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        selection.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 205, 5, 0));
        selection.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 205, 5, 0));
        trim.findViewById(R.id.iv_confirm).performClick();
        // Only a positive trim-in is checked, since its exact value depends on the strip's scale.
        long trimIn = TimelineData.instance().getClipInfoData().get(0).getTrimIn();
        assertTrue(trimIn > 0);
        edit.findViewById(R.id.tv_complete).performClick();
        AlbumTests.returnResult(preview, editing[0], edit);

        // the trim panel of the next edit opens at the kept start, not at the start of the file
        EditActivity again = edit(preview, editing);
        tool(again, R.string.clip_trim);
        View reopened = AlbumTests.popup().getContentView();
        layOut(reopened);
        NvsClipThumbnailHorizontalScrollView thumbnails = reopened.findViewById(R.id.thumbnailSequenceView);
        // The expected scroll is the trim-in in microseconds times the strip's pixels per
        // microsecond, rounded to a whole pixel.
        int start = (int) Math.round(trimIn * thumbnails.getPixelPerMicrosecond());
        // The panel is drawn into a bitmap of its own size so that each draw counts as a frame.
        Bitmap screen = Bitmap.createBitmap(reopened.getWidth(), reopened.getHeight(), Bitmap.Config.ARGB_8888);
        AlbumTests.playUntil(() -> {
            reopened.draw(new Canvas(screen)); // frames move the scroll on
            return thumbnails.getScrollX() == start;
        });
    }

    @Test
    public void musicFromTheOnlineLibraryIsDownloadedAndLaidUnderTheVideo() throws Exception {
        signIn("配乐者");
        Gallery.addVideo(new File(folder.getRoot(), "DCIM/Camera"), "walk.mp4", 12000);
        // Puts a 40000-byte song file on the stub storage server at music/dawn.mp3.
        StubServer.oss.putObject("music/dawn.mp3", new byte[40_000], "audio/mpeg");
        // One music type holding one song, built as id, name and a list of songs that each carry a
        // name and a url.
        Map<String, Object> song = new LinkedHashMap<>();
        song.put("name", "晨光");
        song.put("url", OssArea.objectUrl("music/dawn.mp3"));
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("id", 7);
        type.put("name", "轻快");
        type.put("list", Collections.singletonList(song));
        StubServer.album.musicTypes.add(type);
        // The player reports 5000 ms for the online url, so tapping the song can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(OssArea.objectUrl("music/dawn.mp3")), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The downloaded copy sits in the storage root's music folder, named by the song's title,
        // and reports a 5000 ms duration.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(StoragePaths.ROOT + "/music/晨光.mp3"),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");

        EditActivity edit = edit(preview(1), new Intent[1]);
        edit.findViewById(R.id.tv_tab_music).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.tv_add_music).performClick();
        Intent[] started = new Intent[1];
        started[0] = shadowOf(edit).peekNextStartedActivity();
        MusicActivity library = AlbumTests.next(edit, MusicActivity.class);
        RecyclerView types = library.findViewById(R.id.rv_music);
        // Waits for one row per music type on the stub server; the type is then clicked at its own
        // index in that list.
        Await.until(() -> AlbumTests.size(types) == StubServer.album.musicTypes.size());
        AlbumTests.click(types, StubServer.album.musicTypes.indexOf(type));
        // Peeked so the song list's result can be returned to the library below.
        Intent listed = shadowOf(library).peekNextStartedActivity();
        MusicListActivity songs = AlbumTests.next(library, MusicListActivity.class);
        RecyclerView list = songs.findViewById(R.id.rv_music);
        Await.until(() -> AlbumTests.size(list) == 1);
        AlbumTests.click(list, 0); // plays it and offers "use"
        assertEquals(View.VISIBLE, AlbumTests.row(list, 0).findViewById(R.id.tv_use).getVisibility());
        AlbumTests.clickChild(list, 0, R.id.tv_use);
        // The list finishes on its own after use is tapped. Its result then goes back through the
        // library to the editor, in that order.
        Await.until(songs::isFinishing);
        AlbumTests.returnResult(library, listed, songs);
        AlbumTests.returnResult(edit, started[0], library);

        MusicClip music = TimelineData.instance().getMusicData().get(0);
        assertEquals("晨光", music.getTitle());
        assertEquals(0, music.getInPoint());
        // 5 s in microseconds: the song's 5000 ms length, shorter than the 12-second video.
        assertEquals(5_000_000L, music.getOutPoint());
        // The engine's first audio track plays the same file the timeline data names.
        assertEquals(music.getFilePath(), edit.getTimeline().getAudioTrackByIndex(0).getClipByIndex(0).getFilePath());
    }

    @Test
    public void aVoiceOverIsRecordedAfterTheCountdownUpToTheEndOfTheVlog() throws Exception {
        // Recording needs the microphone permission on top of storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        signIn("配音者");
        // A 2-second video, so recording runs to the vlog's end quickly.
        Gallery.addVideo(new File(folder.getRoot(), "DCIM/Camera"), "short.mp4", 2000);
        EditActivity edit = edit(preview(1), new Intent[1]);
        edit.findViewById(R.id.tv_tab_music).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.tv_record).performClick();
        // The recorder popup appears later, so the test waits for it.
        Await.until(() -> AlbumTests.popup() != null);
        View recorder = AlbumTests.popup().getContentView();
        // the countdown ticks each second from 3 on its own clock, which a loaded machine may let run on
        TextView countdown = recorder.findViewById(R.id.tv_prepare_time);
        Await.until(() -> countdown.getText().toString().matches("[123]"));
        // Plays frames until the confirm button appears, which ends the take.
        AlbumTests.playUntil(() -> recorder.findViewById(R.id.iv_confirm).getVisibility() == View.VISIBLE);
        recorder.findViewById(R.id.iv_confirm).performClick();

        FxClip voice = TimelineData.instance().getRecordAudioData().get(0);
        assertEquals(0, voice.getInPoint());
        // Out at 2 s in microseconds, the end of the 2-second vlog.
        assertEquals(2_000_000L, voice.getOutPoint());
        // (the recorder here writes no sound, so the engine has no file to lay on its voice-over track)
        assertTrue(voice.getFilePath().endsWith(".aac"));
    }

    @Test
    public void aCaptionTypedOnTheStickerTabIsShownOverTheVideo() throws Exception {
        signIn("字幕者");
        Gallery.addVideo(new File(folder.getRoot(), "DCIM/Camera"), "talk.mp4", 12000);
        EditActivity edit = edit(preview(1), new Intent[1]);
        caption(edit, "第一天打卡");

        assertEquals("第一天打卡", TimelineData.instance().getCaptionData().get(0).getText());
        assertEquals("第一天打卡", edit.getTimeline().getFirstCaption().getText());
        // The engine's caption ends at 2_000_000 µs, 2 s into the 12-second video.
        assertEquals(2_000_000L, edit.getTimeline().getFirstCaption().getOutPoint());
    }

    @Test
    public void theStickerPanelListsTheEmojiStudyAndFrameBundles() throws Exception {
        signIn("贴纸者");
        Gallery.addVideo(new File(folder.getRoot(), "DCIM/Camera"), "park.mp4", 12000);
        EditActivity edit = edit(preview(1), new Intent[1]);
        edit.findViewById(R.id.tv_tab_sticker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.tv_sticker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sticker panel is a fragment shown under the tag dialog.
        BitmapStickerFragment panel = (BitmapStickerFragment) edit.getSupportFragmentManager().findFragmentByTag("dialog");

        // covers() sorts each list, so these checks test which covers are listed, not their order
        // on screen.
        assertEquals(Arrays.asList("emoji/emoji_heart.png", "emoji/emoji_leaf.png", "emoji/emoji_sun.png"),
                covers(panel, R.id.tv_emoji));
        assertEquals(Arrays.asList("study/study_book.png", "study/study_clock.png", "study/study_pencil.png"),
                covers(panel, R.id.tv_learn));
        assertEquals(Arrays.asList("frame/frame_pink.png", "frame/frame_white.png", "frame/no_frame.png"),
                covers(panel, R.id.tv_border));
    }

    @Test
    public void aClockTitleFromTheTitleTabShowsTheTimeOverTheVideo() throws Exception {
        signIn("标题者");
        Gallery.addVideo(new File(folder.getRoot(), "DCIM/Camera"), "desk.mp4", 12000);
        EditActivity edit = edit(preview(1), new Intent[1]);
        edit.findViewById(R.id.tv_tab_sticker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The title button lives in the editor's chartlet fragment, not in the activity's own
        // layout.
        edit.getChartletFragment().requireView().findViewById(R.id.tv_title).performClick();
        // The title styles open in the latest dialog.
        RecyclerView titles = ShadowDialog.getLatestDialog().findViewById(R.id.rv_sticker);
        Await.until(() -> AlbumTests.size(titles) == 2); // today, then the clock
        AlbumTests.click(titles, 1);

        // Waits for a compound caption whose first text has the clock form, such as 12:34.
        Await.until(() -> edit.getTimeline().getFirstCompoundCaption() != null
                && edit.getTimeline().getFirstCompoundCaption().getText(0).matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void aMoodPickedOnTheLifeTabIsStuckOnTheVideo() throws Exception {
        signIn("生活者");
        Gallery.addVideo(new File(folder.getRoot(), "DCIM/Camera"), "rain.mp4", 12000);
        EditActivity edit = edit(preview(1), new Intent[1]);
        edit.findViewById(R.id.tv_tab_sticker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.tv_sticker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BitmapStickerFragment panel = (BitmapStickerFragment) edit.getSupportFragmentManager().findFragmentByTag("dialog");
        panel.requireView().findViewById(R.id.tv_life).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The current tab's list is the first child of the sticker container.
        RecyclerView life = (RecyclerView) ((ViewGroup) panel.requireView().findViewById(R.id.fl_sticker)).getChildAt(0);
        Await.until(() -> AlbumTests.size(life) == 4); // two places, then two moods
        // Position 3 is the second mood.
        AlbumTests.click(life, 3);

        // Waits for the engine's first animated sticker to carry the package id lifeemoji_rain.
        Await.until(() -> edit.getTimeline().getFirstAnimatedSticker() != null
                && "lifeemoji_rain".equals(edit.getTimeline().getFirstAnimatedSticker().getAnimatedStickerPackageId()));
    }

    /** The cover images (in the app's assets) of what a tab of the sticker panel lists, in name order. */
    private static List<String> covers(BitmapStickerFragment panel, int tab) throws Exception {
        // Idling after the tab click lets the container take the new tab's list.
        panel.requireView().findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) ((ViewGroup) panel.requireView().findViewById(R.id.fl_sticker)).getChildAt(0);
        List<String> covers = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // A row holds either an AssetItem wrapping an asset or an NvAsset itself; both give a
            // cover url.
            String url = item instanceof AssetItem ? ((AssetItem) item).getAsset().coverUrl : ((NvAsset) item).coverUrl;
            // Stripping the asset-scheme prefix leaves the path inside the app's assets.
            String asset = url.substring("file:///android_asset/".length());
            // Opening and closing the file proves the cover is bundled; a missing asset throws and
            // fails the test.
            panel.requireContext().getAssets().open(asset).close();
            covers.add(asset);
        }
        // Sorted by name so the result does not depend on the panel's order.
        Collections.sort(covers);
        return covers;
    }
}
