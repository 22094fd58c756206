/*
 * Robolectric tests of paid live series for a verified speaker, run against the StubServer:
 * creating a series with its outline, going on air for a session and closing it, replays, overdue
 * marks, sharing, the audit list, and notices. Each test builds the stub data first, often adding
 * a paid-live notice so the to-do tab lists the "我的付费Live" channel, and then walks the screens
 * through notices(), firstOfMyLives(), inAudit() or editRefused(). Editor screens are opened from
 * a form by peeking at the intent and then handing their result back with save(), because
 * receiveResult() has to match the exact intent the form started. The row(), layOut() and
 * scrollToEnd() helpers give RecyclerViews a fixed size so their rows bind and their load-more
 * footer runs.
 */
package com.ixveno.light.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.ixveno.light.DiaryScreens;
import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.activity.IntroEditActivity;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.activity.TitleEditActivity;
import com.ixveno.light.activity.todo.NoticePayLiveActivity;
import com.ixveno.light.album.activity.PayCreateGuideActivity;
import com.ixveno.light.album.activity.todo.AlbumAnnounceActivity;
import com.ixveno.light.fragment.TodoTest;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.light.live.activity.LiveDoneActivity;
import com.ixveno.light.live.activity.LiveManageActivity;
import com.ixveno.light.live.activity.LiveMineActivity;
import com.ixveno.light.live.activity.LiveOpenActivity;
import com.ixveno.light.live.activity.LiveScheduleActivity;
import com.ixveno.light.live.activity.PayLiveCreateActivity;
import com.ixveno.light.live.activity.PayLiveDetailActivity;
import com.ixveno.light.live.activity.PayLiveOutlineActivity;
import com.ixveno.light.live.activity.SpLiveActivity;
import com.ixveno.light.live.bean.LiveCourse;
import com.ixveno.light.matisse.ui.MatisseActivity;
import com.ixveno.light.share.activity.ForwardEditingActivity;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.light.group.Screens;
import com.ixveno.light.studyroom.LiveRoomTests;
import com.ixveno.light.widget.TimeSelectDialog;
import com.ixveno.light.widget.video.LiveJzvdStd;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.light.album.widget.BlankTextView;
import com.ixveno.lightlibrary.widget.TopToolbar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import stubserver.LiveArea;
import stubserver.NoticeArea;
import stubserver.OssArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

/**
 * Extends AppTest, which supplies signIn(); next() here is the local helper, not a library call.
 */
@RunWith(RobolectricTestRunner.class)
public class PayLiveTest extends AppTest {
    /**
     * One fresh temporary folder per test, used only for the cover file in the creation test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Before each test, points the app's stored OSS endpoint at the stub server so cover uploads
     * from the create form reach it.
     */
    @Before
    public void ossAtTheServer() {
        SpUtils.saveString("SP_OSS", "SP_ENDPOINT", OssArea.endpoint());
    }

    /**
     * Creates a series through every editor in the create form and checks that the stub records
     * the title, intro, price, cover and one session, with audit state 0.
     */
    @Test
    public void aVerifiedUserCreatesAPaidLiveWithItsOutlineThatGoesToAudit() throws Exception {
        UserApiArea.User me = verifiedUser();
        File cover = folder.newFile("cover.jpg");
        Files.write(cover.toPath(), new byte[20_000]);
        // A bare Activity stands in as the launcher, because PayCreateGuideActivity.launch needs
        // an Activity to start from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayCreateGuideActivity.launch(host);
        PayCreateGuideActivity guide = next(host, PayCreateGuideActivity.class);
        guide.findViewById(R.id.cl_pay).performClick();
        PayLiveCreateActivity create = next(guide, PayLiveCreateActivity.class);

        create.findViewById(R.id.imageSelector).performClick();
        Intent picker = shadowOf(create).getNextStartedActivity();
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(android.net.Uri.fromFile(cover))))
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(cover.getPath()))));
        // The intent is only peeked here so that save() can later pass the same intent to
        // receiveResult; next() then consumes it to build the editor.
        create.findViewById(R.id.cl_pay_live_title).performClick();
        Intent titleScreen = shadowOf(create).peekNextStartedActivity();
        TitleEditActivity title = next(create, TitleEditActivity.class);
        ((EditText) title.findViewById(R.id.et_title)).setText("高数期末冲刺");
        save(create, titleScreen, title);
        DiaryScreens.tapAgain(create.findViewById(R.id.cl_pay_live_intro));
        Intent introScreen = shadowOf(create).peekNextStartedActivity();
        IntroEditActivity intro = next(create, IntroEditActivity.class);
        ((EditText) intro.findViewById(R.id.et_title)).setText("三节课讲透重点题型");
        save(create, introScreen, intro);
        DiaryScreens.tapAgain(create.findViewById(R.id.cl_pay_live_outline));
        Intent outlineScreen = shadowOf(create).peekNextStartedActivity();
        PayLiveOutlineActivity outline = next(create, PayLiveOutlineActivity.class);
        // A new outline starts with one blank course row at position 0, which this test fills.
        View course = row(outline.findViewById(R.id.rv_outline), 0);
        ((EditText) course.findViewById(R.id.et_live_title)).setText("极限与连续");
        // Clicks the start-time field again on every poll until the latest dialog is a showing
        // TimeSelectDialog; a click made before the row is ready may not open it.
        Await.until(() -> {
            course.findViewById(R.id.et_live_starttime).performClick();
            return ShadowDialog.getLatestDialog() instanceof TimeSelectDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        // Confirms the time dialog with its default selection; the text it writes is read back at
        // 521.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The course-count field opens another dialog, also confirmed with its default value.
        course.findViewById(R.id.et_course_num).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The values the dialogs wrote are kept as shown, so they can be compared with what the
        // stub stores, without assuming what the defaults are.
        String start = ((TextView) course.findViewById(R.id.et_live_starttime)).getText().toString();
        String units = ((TextView) course.findViewById(R.id.et_course_num)).getText().toString();
        save(create, outlineScreen, outline);
        ((BlankTextView) create.findViewById(R.id.bt_price)).getCenterTextView().setText("5");
        // The create button is enabled only with every field filled; the price "5" set just above
        // is the last one.
        assertTrue(create.findViewById(R.id.tv_create).isEnabled());

        DiaryScreens.tapAgain(create.findViewById(R.id.tv_create));
        Await.until(create::isFinishing);
        // On success the form finishes and starts the paid-live notices page.
        assertEquals(NoticePayLiveActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        LiveArea.PayLive payLive = StubServer.live.payLives.values().stream().filter(p -> p.owner == me).findFirst().get();
        assertEquals("高数期末冲刺", payLive.title);
        assertEquals("三节课讲透重点题型", payLive.description);
        // The price typed as "5" is stored as 500, that is, in hundredths.
        assertEquals(500, payLive.unitPrice);
        assertEquals(0, payLive.auditState);
        // A numeric file id above zero shows the cover reached the stub's OSS area.
        assertTrue(Integer.parseInt(payLive.coverId) > 0);
        assertEquals(1, payLive.courses.size());
        assertEquals("极限与连续", payLive.courses.get(0).title);
        assertEquals(start, payLive.courses.get(0).plannedStart);
        // The stub keeps the unit count as an int, so the shown text is parsed before comparing.
        assertEquals(Integer.parseInt(units), payLive.courses.get(0).units);
    }

    /**
     * The speaker starts the first scheduled session from the series page, closes it, and sees its
     * duration; the second session is left untouched.
     */
    @Test
    public void theSpeakerStartsAScheduledSessionOfHisPaidLiveAndClosesIt() {
        UserApiArea.User me = verifiedUser();
        LiveArea.PayLive payLive = StubServer.live.openPayLive(me, "考研英语阅读", 300, "2030-06-01 20:00", "2030-06-08 20:00");
        LiveArea.Live first = payLive.courses.get(0);
        // A notice of this kind makes the to-do tab list the paid-live channel that notices()
        // taps.
        StubServer.notice.addNotice(me.id, NoticeArea.PAY_LIVE, "你的付费Live已通过审核", Collections.emptyMap());
        NoticePayLiveActivity notices = notices();
        PayLiveDetailActivity detail = firstOfMyLives(notices);
        TextView seriesTitle = detail.findViewById(R.id.tv_title_live);
        Await.until(() -> "考研英语阅读".contentEquals(seriesTitle.getText()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Tapping row 0's state opens a start dialog for the first session, which has not been
        // given yet.
        row(detail.findViewById(R.id.rv_pay_live_dec), 0).findViewById(R.id.tv_state_pay_live).performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_start_course_dialog).performClick();
        // Starting the session may finish asynchronously, so the test waits for the live screen's
        // intent.
        Await.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        LiveOpenActivity open = next(detail, LiveOpenActivity.class);
        assertEquals(1, first.state);
        assertEquals(first.id, open.getMLiveId());
        // Moves the recorded start 90 000 ms earlier, so the duration shown at the end is about a
        // minute and a half.
        first.startedAt -= 90_000; // on air for a minute and a half

        open.findViewById(R.id.iv_close).performClick();
        open.getConfirmPopup().getContentView().findViewById(R.id.tv_confirm_right).performClick();
        Await.until(open::isFinishing);
        assertEquals(2, first.state);
        // Only the session that was started changes state: the first goes to 2 and the second
        // stays 0.
        assertEquals(0, payLive.courses.get(1).state);
        LiveDoneActivity done = next(open, LiveDoneActivity.class);
        TextView doneTitle = done.findViewById(R.id.tv_title);
        Await.until(() -> first.title.contentEquals(doneTitle.getText()));
        // Computes the expected text as the results page should: (endedAt - startedAt) in ms,
        // divided by 1000 and passed to formatTime; with the 90 s shift the input is about 90.
        assertEquals(DateTimeUtils.formatTime((first.endedAt - first.startedAt) / 1000),
                ((TextView) done.findViewById(R.id.tv_duration)).getText().toString());
        assertSame(me, first.host);
    }

    /**
     * A session already given and closed (through the stub, as from the speaker's phone) opens its
     * player from the series page, playing the recording instead of a live stream.
     */
    @Test
    public void aSessionGivenReplaysItsRecordingFromTheSeriesPage() {
        UserApiArea.User me = verifiedUser();
        LiveArea.PayLive payLive = StubServer.live.openPayLive(me, "考研英语翻译", 300, "2030-06-01 20:00", "2030-06-08 20:00");
        LiveArea.Live first = payLive.courses.get(0);
        // he gave the first session earlier, from his phone
        LiveRoomTests.fromPhoneOf(me, "app-pay-live/start-rtc-live", "course_id=" + first.id);
        LiveRoomTests.fromPhoneOf(me, "app-pay-live/close-course", "course_id=" + first.id);
        StubServer.notice.addNotice(me.id, NoticeArea.PAY_LIVE, "你的付费Live已通过审核", Collections.emptyMap());
        PayLiveDetailActivity detail = firstOfMyLives(notices());
        TextView seriesTitle = detail.findViewById(R.id.tv_title_live);
        Await.until(() -> "考研英语翻译".contentEquals(seriesTitle.getText()));

        row(detail.findViewById(R.id.rv_pay_live_dec), 0).findViewById(R.id.tv_state_pay_live).performClick();
        // For a closed session the state tap opens SpLiveActivity directly; there is no start
        // dialog as in the test above.
        LiveJzvdStd player = next(detail, SpLiveActivity.class).findViewById(R.id.live);
        // The recording URL is set once the player has a media interface, so the test waits for
        // that before comparing.
        Await.until(() -> player.mediaInterface != null);
        assertEquals(first.recording(), player.jzDataSource.getCurrentUrl().toString());
    }

    /**
     * Returning to a session already on air shows the time since its real start; the stored start
     * time is not reset.
     */
    @Test
    public void theSpeakerWhoGoesBackToHisSessionOnAirSeesHowLongItHasBeenOn() {
        UserApiArea.User me = verifiedUser();
        LiveArea.Live first = StubServer.live.openPayLive(me, "考研英语阅读", 300, "2030-06-01 20:00").courses.get(0);
        // he went on air from his phone a minute and a half ago
        LiveRoomTests.fromPhoneOf(me, "app-pay-live/start-rtc-live", "course_id=" + first.id);
        // Shifts startedAt 90 s back and keeps the new value in `started`, so the check at 617 can
        // show that reopening the session did not overwrite it.
        long started = first.startedAt -= 90_000;
        StubServer.notice.addNotice(me.id, NoticeArea.PAY_LIVE, "你的付费Live已通过审核", Collections.emptyMap());
        PayLiveDetailActivity detail = firstOfMyLives(notices());
        TextView seriesTitle = detail.findViewById(R.id.tv_title_live);
        Await.until(() -> "考研英语阅读".contentEquals(seriesTitle.getText()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        row(detail.findViewById(R.id.rv_pay_live_dec), 0).findViewById(R.id.tv_state_pay_live).performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_start_course_dialog).performClick();
        Await.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        TextView duration = next(detail, LiveOpenActivity.class).findViewById(R.id.tv_liveDuration);
        // The duration is filled in asynchronously, so the test waits for any text first.
        Await.until(() -> duration.getText().length() > 0);
        // 90 s is one minute thirty, so the first five characters read "00:01" whatever follows
        // them.
        assertEquals("00:01", duration.getText().toString().substring(0, 5));
        assertEquals(started, first.startedAt);
    }

    /**
     * A session whose start (2020) has passed without being given is marked overdue on the notices
     * page and counted in the series page's tip.
     */
    @Test
    public void aSessionPastItsStartThatWasNeverGivenIsMarkedOverdue() {
        UserApiArea.User me = verifiedUser();
        // Of the two sessions, only the first start has passed, so the tip at 630 counts exactly
        // one.
        LiveArea.PayLive payLive = StubServer.live.openPayLive(me, "政治冲刺串讲", 300, "2020-06-01 20:00", "2030-06-08 20:00");
        StubServer.notice.addNotice(me.id, NoticeArea.PAY_LIVE, "你的付费Live已通过审核", Collections.emptyMap());
        NoticePayLiveActivity notices = notices();
        Await.until(() -> notices.findViewById(R.id.iv_live_be_overdue).getVisibility() == View.VISIBLE);

        PayLiveDetailActivity detail = firstOfMyLives(notices);
        TextView tips = detail.findViewById(R.id.tv_time_out_tips);
        Await.until(() -> "有1期逾期未直播".contentEquals(tips.getText()));
        detail.findViewById(R.id.iv_dec_live).performClick();
        // The description icon opens a dialog whose content is the series description stored on
        // the stub.
        assertEquals(payLive.description, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    /**
     * Sharing a series to followers from its menu shows the price on the post card: stored 1990 is
     * expected as "￥19.90".
     */
    @Test
    public void mySeriesSharedFromItsMenuShowsItsPriceOnTheCard() {
        UserApiArea.User me = verifiedUser();
        StubServer.live.openPayLive(me, "概率论精讲", 1990, "2030-06-01 20:00");
        StubServer.notice.addNotice(me.id, NoticeArea.PAY_LIVE, "你的付费Live已通过审核", Collections.emptyMap());
        NoticePayLiveActivity notices = notices();
        PayLiveDetailActivity detail = firstOfMyLives(notices);
        // The menu button appears only after the series data loads, so the test waits for it
        // before tapping.
        Await.until(() -> detail.findViewById(R.id.iv_more_live).getVisibility() == View.VISIBLE);

        detail.findViewById(R.id.iv_more_live).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
        ForwardingActivity share = next(detail, ForwardingActivity.class);
        share.findViewById(R.id.ll_follower).performClick();
        ForwardEditingActivity post = next(share, ForwardEditingActivity.class);
        assertEquals("￥19.90", ((TextView) post.findViewById(R.id.share_album).findViewById(R.id.tv_res_price)).getText().toString());
    }

    /**
     * A series in audit opens from the banner; the audit list shows its price, stored 500, as
     * "10.00T币", and its creation time.
     */
    @Test
    public void mySeriesInAuditOpensFromTheCheckingBannerWithItsPrice() {
        UserApiArea.User me = verifiedUser();
        LiveArea.PayLive payLive = StubServer.live.openPayLive(me, "高数期末冲刺", 500, "2030-06-01 20:00", "2030-06-08 20:00");
        // Audit state 0 marks the series as in audit, as the creation test found for a new series.
        payLive.auditState = 0;
        StubServer.notice.addNotice(me.id, NoticeArea.PAY_LIVE, "你的付费Live已提交审核", Collections.emptyMap());
        LiveManageActivity manage = inAudit();
        View series = Screens.row(Screens.await(manage, "高数期末冲刺"));
        assertEquals("10.00T币", ((TextView) series.findViewById(R.id.tv_price)).getText().toString());
        // Formats createTime with the same pattern the row is expected to use, in the default time
        // zone, e.g. "2030.06.01 20:00".
        String made = new SimpleDateFormat("yyyy.MM.dd HH:mm").format(payLive.createTime);
        TextView time = series.findViewById(R.id.tv_time);
        Await.until(() -> made.contentEquals(time.getText()));
    }

    /**
     * Deleting a series from the audit list, after the confirm popup, removes the row and the
     * stub's record.
     */
    @Test
    public void aSeriesDeletedFromTheAuditListIsGone() {
        UserApiArea.User me = verifiedUser();
        LiveArea.PayLive payLive = StubServer.live.openPayLive(me, "高数期末冲刺", 500, "2030-06-01 20:00");
        payLive.auditState = 0;
        StubServer.notice.addNotice(me.id, NoticeArea.PAY_LIVE, "你的付费Live已提交审核", Collections.emptyMap());
        LiveManageActivity manage = inAudit();

        Screens.row(Screens.await(manage, "高数期末冲刺")).findViewById(R.id.tv_delete).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm_right).performClick();
        // The row disappears asynchronously; the stub's record is checked only after it has gone.
        Await.until(() -> Screens.find(manage, "高数期末冲刺") == null);
        assertNull(StubServer.live.payLives.get(payLive.id));
    }

    /**
     * Editing a refused series: deleting its second session and renaming it sends it back to audit
     * (state 0) with only the first session left.
     */
    @Test
    public void aRefusedSeriesEditedFromTheAuditListGoesBackToAudit() throws Exception {
        UserApiArea.User me = verifiedUser();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Writes a real 160×112 PNG to the stub's OSS, whose returned file id becomes the series
        // cover.
        ImageIO.write(new BufferedImage(160, 112, BufferedImage.TYPE_INT_RGB), "png", png);
        String cover = StubServer.oss.putFile("covers/math.png", png.toByteArray(), "image/png");
        LiveArea.PayLive payLive = StubServer.live.openPayLive(me, "高数期末冲刺", cover, 500, "2030-06-01 20:00", "2030-06-08 20:00");
        LiveArea.Live first = payLive.courses.get(0);
        PayLiveCreateActivity edit = editRefused(payLive);

        // the outline lists the series' sessions once they are in (until then: its blank row and the
        // load-more row); the second is deleted
        edit.findViewById(R.id.cl_pay_live_outline).performClick();
        Intent outlineScreen = shadowOf(edit).peekNextStartedActivity();
        PayLiveOutlineActivity outline = next(edit, PayLiveOutlineActivity.class);
        // Waiting for the first session's title means the sessions have loaded; before that the
        // list holds only a blank row and the load-more row.
        Screens.await(outline, first.title);
        View second = row(outline.findViewById(R.id.rv_outline), 1);
        // Row 1 must show the second session's title, so deleting it removes that session and not
        // the blank row.
        assertEquals(payLive.courses.get(1).title, ((TextView) second.findViewById(R.id.et_live_title)).getText().toString());
        second.findViewById(R.id.tv_delete).performClick();
        save(edit, outlineScreen, outline);
        DiaryScreens.tapAgain(edit.findViewById(R.id.cl_pay_live_title));
        Intent titleScreen = shadowOf(edit).peekNextStartedActivity();
        TitleEditActivity title = next(edit, TitleEditActivity.class);
        ((EditText) title.findViewById(R.id.et_title)).setText("高数期末串讲");
        save(edit, titleScreen, title);

        DiaryScreens.tapAgain(edit.findViewById(R.id.tv_create));
        Await.until(edit::isFinishing);
        assertEquals("高数期末串讲", payLive.title);
        assertEquals(0, payLive.auditState);
        // Afterwards the series' course list must equal a list holding only the first session.
        assertEquals(Collections.singletonList(first), payLive.courses);
    }

    /**
     * Renaming the only session of a refused series in the outline sends the new title with the
     * resubmission.
     */
    @Test
    public void aSessionRenamedInARefusedSeriesIsSentWithItsNewTitle() throws Exception {
        UserApiArea.User me = verifiedUser();
        LiveArea.PayLive payLive = StubServer.live.openPayLive(me, "安卓开发", cover(), 500, "2030-06-01 20:00");
        PayLiveCreateActivity edit = editRefused(payLive);

        edit.findViewById(R.id.cl_pay_live_outline).performClick();
        Intent outlineScreen = shadowOf(edit).peekNextStartedActivity();
        PayLiveOutlineActivity outline = next(edit, PayLiveOutlineActivity.class);
        // The title must not be changed until the loaded session is in row 0; otherwise the edit
        // would land on the blank row.
        Screens.await(outline, payLive.courses.get(0).title);
        ((EditText) row(outline.findViewById(R.id.rv_outline), 0).findViewById(R.id.et_live_title)).setText("Android入门");
        save(edit, outlineScreen, outline);

        DiaryScreens.tapAgain(edit.findViewById(R.id.tv_create));
        Await.until(edit::isFinishing);
        assertEquals("Android入门", payLive.courses.get(0).title);
    }

    /**
     * A session added once and then saved in two outline rounds must be sent once; the second
     * round reopens the outline and saves it without changes.
     */
    @Test
    public void aSessionAddedToARefusedSeriesWhoseOutlineIsSavedTwiceIsAddedOnce() throws Exception {
        UserApiArea.User me = verifiedUser();
        LiveArea.PayLive payLive = StubServer.live.openPayLive(me, "高数期末冲刺", cover(), 500, "2030-06-01 20:00");
        PayLiveCreateActivity edit = editRefused(payLive);

        edit.findViewById(R.id.cl_pay_live_outline).performClick();
        Intent outlineScreen = shadowOf(edit).peekNextStartedActivity();
        PayLiveOutlineActivity outline = next(edit, PayLiveOutlineActivity.class);
        Screens.await(outline, payLive.courses.get(0).title);
        View add = outline.findViewById(R.id.dct_add);
        // The add button shows only after the sessions are loaded, so a click is not lost.
        Await.until(() -> add.getVisibility() == View.VISIBLE);
        add.performClick();
        // The new session takes row 1, after the one existing session.
        View course = row(outline.findViewById(R.id.rv_outline), 1);
        ((EditText) course.findViewById(R.id.et_live_title)).setText("级数");
        Await.until(() -> {
            course.findViewById(R.id.et_live_starttime).performClick();
            return ShadowDialog.getLatestDialog() instanceof TimeSelectDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        course.findViewById(R.id.et_course_num).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        save(edit, outlineScreen, outline);
        // the outline opened again and saved as it is
        DiaryScreens.tapAgain(edit.findViewById(R.id.cl_pay_live_outline));
        Intent againScreen = shadowOf(edit).peekNextStartedActivity();
        PayLiveOutlineActivity again = next(edit, PayLiveOutlineActivity.class);
        save(edit, againScreen, again);

        DiaryScreens.tapAgain(edit.findViewById(R.id.tv_create));
        Await.until(edit::isFinishing);
        // The existing session's title is expected to be the series title followed by "·1", and
        // the added "级数" comes after it, once.
        assertEquals(Arrays.asList("高数期末冲刺·1", "级数"),
                payLive.courses.stream().map(each -> each.title).collect(Collectors.toList()));
    }

    /**
     * Renaming all three sessions and later deleting the first leaves the other two, in order,
     * with their new titles.
     */
    @Test
    public void aSessionDeletedAfterTheSessionsWereRenamedIsGone() throws Exception {
        UserApiArea.User me = verifiedUser();
        LiveArea.PayLive payLive = StubServer.live.openPayLive(me, "考研政治", cover(), 500,
                "2030-06-01 20:00", "2030-06-08 20:00", "2030-06-15 20:00");
        PayLiveCreateActivity edit = editRefused(payLive);

        edit.findViewById(R.id.cl_pay_live_outline).performClick();
        Intent outlineScreen = shadowOf(edit).peekNextStartedActivity();
        PayLiveOutlineActivity outline = next(edit, PayLiveOutlineActivity.class);
        Screens.await(outline, payLive.courses.get(0).title);
        RecyclerView list = outline.findViewById(R.id.rv_outline);
        // Rows 0 to 2 get 第1讲, 第2讲 and 第3讲 in turn.
        for (int i = 0; i < 3; i++) {
            ((EditText) row(list, i).findViewById(R.id.et_live_title)).setText("第" + (i + 1) + "讲");
        }
        save(edit, outlineScreen, outline);
        // the outline opened again and its first session deleted
        DiaryScreens.tapAgain(edit.findViewById(R.id.cl_pay_live_outline));
        Intent againScreen = shadowOf(edit).peekNextStartedActivity();
        PayLiveOutlineActivity again = next(edit, PayLiveOutlineActivity.class);
        // Deleting row 0 of the reopened outline removes 第1讲, so "第2讲" and "第3讲" remain.
        row(again.findViewById(R.id.rv_outline), 0).findViewById(R.id.tv_delete).performClick();
        save(edit, againScreen, again);

        DiaryScreens.tapAgain(edit.findViewById(R.id.tv_create));
        Await.until(edit::isFinishing);
        assertEquals(Arrays.asList("第2讲", "第3讲"),
                payLive.courses.stream().map(each -> each.title).collect(Collectors.toList()));
    }

    /**
     * An outline of eleven sessions loads in pages as the list scrolls, and must list every
     * session once, in the stub's order.
     */
    @Test
    public void theOutlineOfARefusedSeriesOfElevenSessionsListsEachOnce() {
        UserApiArea.User me = verifiedUser();
        String[] starts = new String[11];
        for (int i = 0; i < starts.length; i++) {
            // Eleven start times: i = 0 gives "2030-06-01 20:00" and i = 10 gives "2030-06-11
            // 20:00".
            starts[i] = String.format("2030-06-%02d 20:00", i + 1);
        }
        LiveArea.PayLive payLive = StubServer.live.openPayLive(me, "考研数学全程班", 500, starts);
        PayLiveCreateActivity edit = editRefused(payLive);

        edit.findViewById(R.id.cl_pay_live_outline).performClick();
        PayLiveOutlineActivity outline = next(edit, PayLiveOutlineActivity.class);
        // The adapter's live data list is kept as a reference, so it grows as each page is added.
        List<LiveCourse> shown = outline.getMAdapter().getData();
        Await.until(() -> payLive.courses.get(0).title.equals(shown.get(0).getTitle())); // the first page is in
        RecyclerView list = outline.findViewById(R.id.rv_outline);
        // Each poll scrolls to the end again, so the load-more footer asks for the next page,
        // until at least eleven sessions are shown.
        Await.until(() -> {
            scrollToEnd(list);
            return shown.size() >= 11;
        });
        // Comparing the whole title lists catches both a missing session and one repeated across
        // pages.
        assertEquals(payLive.courses.stream().map(course -> course.title).collect(Collectors.toList()),
                shown.stream().map(LiveCourse::getTitle).collect(Collectors.toList()));
    }

    /**
     * The schedule lists only sessions still to give (the first is set to state 2 and left out),
     * shows their time, and opens their series.
     */
    @Test
    public void theSpeakersScheduleListsTheSessionsStillToGiveAndOpensTheirSeries() {
        UserApiArea.User me = verifiedUser();
        LiveArea.PayLive payLive = StubServer.live.openPayLive(me, "考研英语作文", 300, "2030-06-01 20:00", "2030-06-08 20:00");
        payLive.courses.get(0).state = 2;
        StubServer.notice.addNotice(me.id, NoticeArea.PAY_LIVE, "你的付费Live已通过审核", Collections.emptyMap());
        NoticePayLiveActivity notices = notices();
        notices.findViewById(R.id.tv_arrangement).performClick();
        LiveScheduleActivity schedule = next(notices, LiveScheduleActivity.class);

        View session = Screens.row(Screens.await(schedule, payLive.courses.get(1).title));
        // The second session starts at "2030-06-08 20:00", so its row shows only "20:00".
        assertEquals("20:00", ((TextView) session.findViewById(R.id.tv_time)).getText().toString());
        assertNull(Screens.find(schedule, payLive.courses.get(0).title));
        session.performClick();
        PayLiveDetailActivity detail = next(schedule, PayLiveDetailActivity.class);
        TextView seriesTitle = detail.findViewById(R.id.tv_title_live);
        Await.until(() -> "考研英语作文".contentEquals(seriesTitle.getText()));
    }

    /**
     * An announcement posted from the series menu reaches a buyer: after the buyer signs in, their
     * first paid-live notice shows the series title and the announcement text.
     */
    @Test
    public void aLiveAnnouncementReachesTheBuyersPaidLiveNotices() {
        UserApiArea.User me = verifiedUser();
        LiveArea.PayLive payLive = StubServer.live.openPayLive(me, "考研数学串讲", 300, "2030-06-01 20:00");
        UserApiArea.User buyer = StubServer.userApi.addUser("学员");
        // Buyers are added straight to the stub's list; without a purchase, the announcement would
        // have no buyer to reach.
        payLive.buyers.add(buyer);
        StubServer.notice.addNotice(me.id, NoticeArea.PAY_LIVE, "你的付费Live已通过审核", Collections.emptyMap());
        PayLiveDetailActivity detail = firstOfMyLives(notices());
        Await.until(() -> detail.findViewById(R.id.iv_more_live).getVisibility() == View.VISIBLE);

        detail.findViewById(R.id.iv_more_live).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_announce).performClick();
        AlbumAnnounceActivity announce = next(detail, AlbumAnnounceActivity.class);
        ((EditText) announce.findViewById(R.id.et_content)).setText("本周六加一期答疑");
        announce.findViewById(R.id.tv_post).performClick();
        Await.until(announce::isFinishing);

        // Signs in as the buyer, so notices() opens the buyer's to-do tab instead of the
        // speaker's.
        signIn(buyer);
        View row = firstNotice(notices());
        assertEquals("考研数学串讲", ((TextView) row.findViewById(R.id.tv_notice_live_state)).getText().toString());
        assertEquals("本周六加一期答疑", ((TextView) row.findViewById(R.id.tv_notice_content)).getText().toString());
    }

    @Test
    public void thePaidLiveNoticesListTellsOfMySessionAndItsButtonOpensTheSeries() {
        UserApiArea.User me = verifiedUser();
        LiveArea.PayLive payLive = StubServer.live.openPayLive(me, "线性代数串讲", 300, "2030-06-01 20:00");
        // Builds the notice entry by hand: a title, type 2, the series as target, the first
        // session as relation_target, and content carrying the session title, the fields the row
        // reads.
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("title", "你的付费Live即将开讲");
        entry.put("type", 2);
        entry.put("target", payLive.id);
        entry.put("relation_target", payLive.courses.get(0).id);
        entry.put("content", Collections.singletonMap("title", payLive.courses.get(0).title));
        NoticeArea.Notice notice = StubServer.notice.addNotice(me.id, NoticeArea.PAY_LIVE, "你的付费Live即将开讲", entry);
        NoticePayLiveActivity notices = notices();

        View row = firstNotice(notices);
        assertEquals("你的付费Live即将开讲", ((TextView) row.findViewById(R.id.tv_notice_live_state)).getText().toString());
        // The expected date comes from the stub's stored notice entry, so it works whatever date
        // the stub adds.
        assertEquals(notice.entry.get("date"), ((TextView) row.findViewById(R.id.tv_notice_time)).getText().toString());
        assertEquals(payLive.courses.get(0).title, ((TextView) row.findViewById(R.id.tv_notice_content)).getText().toString());
        TextView go = row.findViewById(R.id.tv_go_start);
        // The row's button reads "去直播" and opens the series named by the notice's target.
        assertEquals("去直播", go.getText().toString());
        go.performClick();
        PayLiveDetailActivity detail = next(notices, PayLiveDetailActivity.class);
        TextView seriesTitle = detail.findViewById(R.id.tv_title_live);
        Await.until(() -> "线性代数串讲".contentEquals(seriesTitle.getText()));
    }

    /** A cover at the OSS stand-in: its file id. */
    private static String cover() throws Exception {
        // Same 160×112 PNG as in the refused-series test; the returned file id is used as a series
        // cover.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(160, 112, BufferedImage.TYPE_INT_RGB), "png", png);
        return StubServer.oss.putFile("covers/math.png", png.toByteArray(), "image/png");
    }

    private static UserApiArea.User verifiedUser() {
        // Sets the stub user's audit status to 1, then has the app fetch it and waits until 1 is
        // stored in its preferences (default 0).
        UserApiArea.User me = signIn("主讲人");
        me.auditStatus = 1;
        UserRequestManager.obtain().getAuthStatus();
        Await.until(() -> SpUtils.getInt("SP_AUTH_STATUS", "SP_AUTH_STATUS", 0) == 1);
        return me;
    }

    /** My paid lives' notices, opened from their channel on the to-do tab (listed once a notice of them came). */
    private static NoticePayLiveActivity notices() {
        // Opens the main screen, taps the paid-live channel on the to-do tab, and builds the
        // notices page it starts.
        MainActivity main = TodoTest.openMain();
        TodoTest.channel(main, "我的付费Live").performClick();
        return next(main, NoticePayLiveActivity.class);
    }

    /** The first row of the notices page, once its notices are in (until then: the list's empty view). */
    private static View firstNotice(NoticePayLiveActivity notices) {
        RecyclerView list = notices.findViewById(R.id.rv_pay_live);
        // Waits on the adapter data instead of the item count, because the empty view may also
        // count as a row.
        Await.until(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        return row(list, 0);
    }

    /** My series, refused by the audit, opened for editing from the audit list. */
    private static PayLiveCreateActivity editRefused(LiveArea.PayLive payLive) {
        // Sets audit state 2 and adds a refusal notice, so the channel is listed and the series
        // shows up in the audit list with an edit button.
        payLive.auditState = 2;
        StubServer.notice.addNotice(payLive.owner.id, NoticeArea.PAY_LIVE, "你的付费Live未通过审核", Collections.emptyMap());
        LiveManageActivity manage = inAudit();
        Screens.row(Screens.await(manage, payLive.title)).findViewById(R.id.tv_edit).performClick();
        // The edit button reopens PayLiveCreateActivity for the existing series.
        return next(manage, PayLiveCreateActivity.class);
    }

    /** My series in audit or refused, opened from the checking banner of the notices page's 我的付费Live. */
    private static LiveManageActivity inAudit() {
        NoticePayLiveActivity notices = notices();
        // "我的付费Live" on the notices page leads to LiveMineActivity; the checking banner there is
        // shown only after its data loads, hence the wait.
        notices.findViewById(R.id.tv_my_live).performClick();
        LiveMineActivity mine = next(notices, LiveMineActivity.class);
        TextView checking = mine.findViewById(R.id.tv_checking_info);
        Await.until(() -> checking.getVisibility() == View.VISIBLE);
        checking.performClick();
        return next(mine, LiveManageActivity.class);
    }

    /** The first of my paid live series, opened from the notices page's 我的付费Live. */
    private static PayLiveDetailActivity firstOfMyLives(NoticePayLiveActivity notices) {
        notices.findViewById(R.id.tv_my_live).performClick();
        LiveMineActivity mine = next(notices, LiveMineActivity.class);
        RecyclerView lives = mine.findViewById(R.id.rv_list);
        // Waits until the series list has data before clicking row 0 through LiveRoomTests.
        Await.until(() -> !((BaseQuickAdapter<?, ?>) lives.getAdapter()).getData().isEmpty());
        LiveRoomTests.click(lives, 0);
        return next(mine, PayLiveDetailActivity.class);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each call takes the next
        // started screen; the class check fails the test early if another screen was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views are ready to
        // use.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Saves an editor screen (toolbar's right button) and brings its result back to the form. */
    private static void save(Activity form, Intent editorScreen, Activity editor) {
        ((TopToolbar) editor.findViewById(R.id.toolbar)).getRightTextView().performClick();
        // receiveResult matches the request by the intent the form started; that is why callers
        // peek at the intent before next() consumes it.
        shadowOf(form).receiveResult(editorScreen, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /**
     * Scrolls a list as tall as a phone's screen to its end, where its footer asks for the next page
     * (the adapter asks only once it has seen, 50 ms after a page came, that the page fills the list).
     */
    private static void scrollToEnd(RecyclerView list) {
        // The first layout lets the adapter see that the page fills a 1000-pixel list.
        layOut(list, 1000);
        // Moves the main looper clock forward by 50 ms, so the adapter's delayed check runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Scrolling to the last position brings the footer into the laid-out range, where it asks
        // for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layOut(list, 1000);
    }

    private static View row(RecyclerView list, int position) {
        // A 4000-pixel-tall layout binds rows far down the list; the wait covers rows whose data
        // is still loading.
        layOut(list, 4000);
        Await.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layOut(RecyclerView list, int height) {
        // Measures with exact specs of 1080 wide and the given height, then lays out at that size,
        // so the RecyclerView binds the rows that fit inside that box.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }
}
