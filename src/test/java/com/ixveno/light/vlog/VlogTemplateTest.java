/*
 * Builds vlogs from templates under Robolectric. Each test walks from the vlog start screen
 * through the template list, sample and step screens into the moments screen. It imports gallery
 * items through the media album and sets dates with picker wheels. Robolectric starts no
 * activities itself, so the tests read each intent, build the next screen and hand results back by
 * hand. They peek an intent first whenever it must later be matched with a result. The first test
 * checks the finished timeline, and the other two use resultsEffortStep to reach the results
 * template's effort step and check its dates and row actions.
 */
package com.ixveno.light.vlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.ixveno.light.AppTest;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.R;
import com.ixveno.light.album.AlbumTests;
import com.ixveno.light.vlog.activity.EditActivity;
import com.ixveno.light.vlog.activity.VlogPreviewActivity;
import com.ixveno.light.vlog.activity.VlogStartActivity;
import com.ixveno.light.vlog.activity.createTemplate.CreateTemplateActivity;
import com.ixveno.light.vlog.activity.createTemplate.EditVideoPictureActivity;
import com.ixveno.light.vlog.activity.createTemplate.EffortOneDayActivity;
import com.ixveno.light.vlog.activity.createTemplate.TemplateEditActivity;
import com.ixveno.light.vlog.activity.createTemplate.TemplatePreviewActivity;
import com.ixveno.light.vlog.adapter.TemplateDataAdapter;
import com.ixveno.light.vlog.dataInfo.MediaItem;
import com.ixveno.light.vlog.dataInfo.TimelineData;
import com.ixveno.light.vlog.mediaalbum.MediaAlbumActivity;
import com.ixveno.lightlibrary.Await;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class VlogTemplateTest extends AppTest {
    /**
     * A fresh directory per test for the DCIM/Camera media, so each test's gallery holds only what
     * it adds.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The wheel at index of a date picker's panel: its bar (holding confirm), then its wheels. */
    private static WheelView wheel(TextView confirm, int index) {
        // confirm sits in the picker's bar, so its parent's parent is the whole panel; that
        // panel's child 1 holds the wheels, and index picks one, 0 being the first.
        return (WheelView) ((ViewGroup) ((ViewGroup) confirm.getParent().getParent()).getChildAt(1)).getChildAt(index);
    }

    /** Turns a picker wheel to value, as a fling that stops there tells the picker. */
    private static void turn(WheelView wheel, int value) {
        int was = wheel.getValue();
        // setValue alone moves the wheel without notifying anyone, so the listener is called by
        // hand with the old and new values; the picker hears of the change only through that call.
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, was, value);
    }

    /** Imports the gallery item at a grid position through the media album opened for a result. */
    private static void importFromAlbum(Activity caller, int cell) {
        // Peeked rather than taken, because nextScreen still consumes it and returnResult needs it
        // to match the result to the request.
        Intent started = shadowOf(caller).peekNextStartedActivity();
        ActivityController<MediaAlbumActivity> albumScreen = AlbumTests.nextScreen(caller, MediaAlbumActivity.class);
        MediaAlbumActivity album = albumScreen.get();
        RecyclerView grid = album.findViewById(R.id.rv_gallery);
        // Waits until the grid has more than cell items, so the asked position exists.
        Await.until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > cell);
        // A fixed 1080 by 4000 layout gives the grid room to bind the cell; an unlaid RecyclerView
        // has no view holder for findViewHolderForAdapterPosition to return.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        // Tapping the cell's media view selects it, and btn_insert then returns the selection.
        grid.findViewHolderForAdapterPosition(cell).itemView.findViewById(R.id.cv_media).performClick();
        album.findViewById(R.id.btn_insert).performClick();
        AlbumTests.returnResult(caller, started, album);
        // The album is torn down once its result is delivered, so it does not linger while the
        // caller goes on.
        albumScreen.pause().stop().destroy();
    }

    @Test
    public void aMyDayVlogIsMadeFromATemplateWithACoverVideoAndTimedMoments() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Gallery.install();
        signIn("模板用户");
        File camera = new File(folder.getRoot(), "DCIM/Camera");
        // A 6000-long cover video, then a 640 by 360 image added after it, which makes the image
        // the newest item.
        File cover = Gallery.addVideo(camera, "cover.mp4", 6000);
        File moment = Gallery.addImage(camera, "run.png", 640, 360);

        VlogStartActivity start = VlogMakeTest.start();
        start.findViewById(R.id.ll_template).performClick();
        CreateTemplateActivity templates = AlbumTests.next(start, CreateTemplateActivity.class);
        RecyclerView kinds = templates.findViewById(R.id.rv_data);
        AlbumTests.click(kinds, 0);
        TemplatePreviewActivity sample = AlbumTests.next(templates, TemplatePreviewActivity.class);
        assertEquals("我的一天", AlbumTests.text(sample, R.id.tv_function_title));
        sample.findViewById(R.id.tv_create_svlog).performClick();
        EditVideoPictureActivity steps = AlbumTests.next(sample, EditVideoPictureActivity.class);
        RecyclerView stepList = steps.findViewById(R.id.rv_step);

        AlbumTests.click(stepList, 0); // 封面视频
        importFromAlbum(steps, 2); // after the camera cell, the newest first: run.png, cover.mp4
        AlbumTests.click(stepList, 1); // 我的一天
        EffortOneDayActivity day = AlbumTests.next(steps, EffortOneDayActivity.class);
        RecyclerView moments = day.findViewById(R.id.rv_data);
        ((BaseQuickAdapter<?, ?>) moments.getAdapter()).getFooterLayout().findViewById(R.id.iv_add).performClick();
        // Cell 1 is run.png, the newest item after the camera cell, so the new moment gets the
        // image.
        importFromAlbum(day, 1);
        assertEquals(1, AlbumTests.size(moments));
        AlbumTests.row(moments, 0).findViewById(R.id.tv_date).performClick();
        // The time picker is found by its confirm text once it shows, hence the wait.
        Await.until(() -> DiaryScreens.find(day, "确定") != null);
        TextView confirm = DiaryScreens.find(day, "确定");
        // its wheels of 上午/下午, hour and minute: 下午 3 点 07 分
        int[] picked = {1, 3, 7};
        // Picked {1, 3, 7} gives the first wheel its second choice, hour 3 and minute 7; the row
        // then reads 15时07分, so that first-wheel value adds 12 to the hour: 3 + 12 = 15.
        for (int i = 0; i < picked.length; i++) {
            turn(wheel(confirm, i), picked[i]);
        }
        confirm.performClick();
        // The row's date label updates only after confirm is handled, hence the wait.
        Await.until(() -> "15时07分".equals(AlbumTests.text(moments, 0, R.id.tv_date)));
        ((EditText) AlbumTests.row(moments, 0).findViewById(R.id.et_input)).setText("晨跑五公里");
        day.findViewById(R.id.iv_finish).performClick();
        assertTrue(day.isFinishing());

        steps.findViewById(R.id.tv_complete).performClick();
        // Peeked so the edit screen's result can later be matched to this intent; tv_complete has
        // by then filled TimelineData, which the next lines check.
        Intent editing = shadowOf(steps).peekNextStartedActivity();
        // Clip 0 is the cover video and clip 1 the moment image, in step order; the caption check
        // uses endsWith, so other text may come before the typed words.
        assertEquals(cover.getPath(), TimelineData.instance().getClipInfoData().get(0).getFilePath());
        assertEquals(moment.getPath(), TimelineData.instance().getClipInfoData().get(1).getFilePath());
        assertTrue(TimelineData.instance().getCaptionData().get(0).getText().endsWith("晨跑五公里"));
        EditActivity edit = AlbumTests.next(steps, EditActivity.class);
        edit.findViewById(R.id.tv_complete).performClick();
        // The edit result goes back to the step screen, which then opens the preview; a visible
        // tv_next there means the vlog can go on to posting.
        AlbumTests.returnResult(steps, editing, edit);
        VlogPreviewActivity preview = AlbumTests.next(steps, VlogPreviewActivity.class);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.tv_next).getVisibility());
    }

    @Test
    public void theEffortStepOfTheResultsTemplateDatesItsMomentsByTheDay() throws Exception {
        EffortOneDayActivity effort = resultsEffortStep("desk.png");
        RecyclerView moments = effort.findViewById(R.id.rv_data);
        ((BaseQuickAdapter<?, ?>) moments.getAdapter()).getFooterLayout().findViewById(R.id.iv_add).performClick();
        importFromAlbum(effort, 1);

        // The results template dates a moment by day alone: four digits for the year, then two
        // each for month and day, with no time.
        assertTrue(AlbumTests.text(moments, 0, R.id.tv_date).matches("\\d{4}年\\d\\d月\\d\\d日"));
    }

    @Test
    public void aMomentOfTheResultsTemplateMovesUpTakesADatePlaysAndIsDeleted() throws Exception {
        EffortOneDayActivity effort = resultsEffortStep("desk.png", "book.png");
        RecyclerView moments = effort.findViewById(R.id.rv_data);
        // The adapter's live data list, so later waits read the current order and size on each
        // poll.
        List<MediaItem> shown = ((TemplateDataAdapter) moments.getAdapter()).getData();
        // Cells 1 and 2 are imported one per add tap, giving two moments.
        for (int cell = 1; cell <= 2; cell++) {
            ((BaseQuickAdapter<?, ?>) moments.getAdapter()).getFooterLayout().findViewById(R.id.iv_add).performClick();
            importFromAlbum(effort, cell);
        }
        // Held by reference, so the move and the delete are checked against this exact item.
        MediaItem second = shown.get(1);

        AlbumTests.row(moments, 1).findViewById(R.id.tv_shift_up).performClick();
        // Moving row 1 up puts that same item at position 0.
        Await.until(() -> shown.get(0) == second);
        AlbumTests.row(moments, 0).findViewById(R.id.tv_date).performClick();
        Await.until(() -> DiaryScreens.find(effort, "确定") != null);
        TextView confirm = DiaryScreens.find(effort, "确定");
        // its wheels of year, month and day
        WheelView year = wheel(confirm, 0);
        // One step back on the year wheel; after confirm the row must read today's month and day a
        // year earlier, in the same yyyy年MM月dd日 form built below.
        turn(year, year.getValue() - 1);
        confirm.performClick();
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        String day = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(lastYear.getTime());
        Await.until(() -> day.equals(AlbumTests.text(moments, 0, R.id.tv_date)));
        AlbumTests.row(moments, 0).findViewById(R.id.iv_play).performClick();
        TemplateEditActivity clip = AlbumTests.next(effort, TemplateEditActivity.class);
        clip.findViewById(R.id.iv_filter).performClick();
        RecyclerView filters = AlbumTests.popup().getContentView().findViewById(R.id.rv_filter);
        // The filter popup is checked for its four names in order, which also shows the clip
        // screen opened for this moment.
        Await.until(() -> VlogMakeTest.names(filters).equals(Arrays.asList("无", "冷色", "黑白", "暖色")));
        // Row 0, the moved item, is deleted on the moments screen; only the other moment may
        // remain.
        AlbumTests.row(moments, 0).findViewById(R.id.tv_delete).performClick();
        Await.until(() -> shown.size() == 1 && shown.get(0) != second);
    }

    /**
     * With these photos on the phone, workbench's video entry → 模板 → 晒成果 → 创建 → 努力的过程: the
     * step's moments screen.
     */
    private EffortOneDayActivity resultsEffortStep(String... photos) throws Exception {
        // Photos are added before sign-in and the template walk, so the album scan sees them all
        // when the moments step imports.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Gallery.install();
        for (String photo : photos) {
            Gallery.addImage(new File(folder.getRoot(), "DCIM/Camera"), photo, 640, 360);
        }
        signIn("晒成果的人");
        VlogStartActivity start = VlogMakeTest.start();
        start.findViewById(R.id.ll_template).performClick();
        CreateTemplateActivity templates = AlbumTests.next(start, CreateTemplateActivity.class);
        // Template position 1 is checked by its title on the sample screen, so a reordered list
        // fails here rather than later.
        AlbumTests.click(templates.findViewById(R.id.rv_data), 1);
        TemplatePreviewActivity sample = AlbumTests.next(templates, TemplatePreviewActivity.class);
        assertEquals("晒成果", AlbumTests.text(sample, R.id.tv_function_title));
        sample.findViewById(R.id.tv_create_svlog).performClick();
        EditVideoPictureActivity steps = AlbumTests.next(sample, EditVideoPictureActivity.class);
        AlbumTests.click(steps.findViewById(R.id.rv_step), 1); // 努力的过程
        return AlbumTests.next(steps, EffortOneDayActivity.class);
    }
}
