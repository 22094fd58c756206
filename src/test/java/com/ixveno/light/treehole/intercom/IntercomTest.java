/*
 * Drives the intercom channel screens end to end under Robolectric against StubServer: each test
 * signs in, adds channels to the stub room area, opens the list or a room, clicks views and then
 * waits with Await.until for the stub server or the room's view model to show the result. Rooms
 * are entered through the private enter helpers, which build IntercomActivity from the intent the
 * list or the router started, start IntercomService by hand from the service intent the room asked
 * for, and agree to the pledge popup. The heartbeat tests swap RxJava's computation scheduler for
 * a TestScheduler and advance it by hand. The @After method ends any call still held, drains the
 * main looper and resets the RxJava hooks.
 */
package com.ixveno.light.treehole.intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.Rows;
import com.ixveno.light.qa.QaTests;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.light.treehole.fragment.MatisseFragment;
import com.ixveno.light.treehole.service.IntercomService;
import com.ixveno.light.vlog.Gallery;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.util.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.OssArea;
import stubserver.RoomArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

/**
 * signIn comes from AppTest; it returns the stub user, whose id the tests look for in the
 * channel's listener and speaker sets.
 */
@RunWith(RobolectricTestRunner.class)
public class IntercomTest extends AppTest {

    @After
    public void endTheCallAndRealTime() {
        // As leaving a room does: a call still kept by the service ends.
        EventBusHelper.post(new EventMessage<>(23));
        // Runs the handlers for the posted event now, so the call is torn down before the next
        // test starts.
        shadowOf(Looper.getMainLooper()).idle();
        // Undoes setComputationSchedulerHandler from the heartbeat tests; without it a later
        // test's timers would stay on a TestScheduler nobody advances.
        RxJavaPlugins.reset();
    }

    @Test
    public void theChannelListShowsTheServersChannelsAndATapEntersOne() {
        signIn("阿明");
        RoomArea.Channel night = StubServer.room.addChannel("21.30", "深夜自习");

        IntercomListActivity list = openChannelList();
        RecyclerView channels = list.findViewById(R.id.list);
        // The list loads from the server asynchronously and may hold other channels, so the test
        // waits for this row and then looks up its position by channel number.
        Await.until(() -> QaTests.texts(channels, R.id.tv_channel_no).contains("21.30"));
        int row = QaTests.texts(channels, R.id.tv_channel_no).indexOf("21.30");
        assertEquals("深夜自习", QaTests.text(channels, row, R.id.tv_channel_name));
        // A channel just added has no speakers and no listeners, so both counts read 0.
        assertEquals("0人连线 · 0人收听", QaTests.text(channels, row, R.id.tv_channel_num));

        QaTests.row(channels, row).performClick();
        // Tapping a row starts IntercomActivity, with the channel's number passed as the channelNo
        // extra.
        Intent enter = shadowOf(list).getNextStartedActivity();
        assertEquals(IntercomActivity.class.getName(), enter.getComponent().getClassName());
        assertEquals(night.channelNo, enter.getStringExtra("channelNo"));

        // The header enters a channel where nobody is yet.
        night.listeners.add(StubServer.userApi.addUser("小红").id);
        ((BaseQuickAdapter<?, ?>) channels.getAdapter()).getHeaderLayout().findViewById(R.id.iv_bg).performClick();
        // Adding a listener to this channel first means the header has to pick a different
        // channel, one whose listener set is empty.
        Intent empty = QaTests.next(list);
        assertTrue(StubServer.room.channels.get(empty.getStringExtra("channelNo")).listeners.isEmpty());
    }

    @Test
    public void inAChannelTheUserTakesAndReleasesTheMicKeepsItsHeartbeatsAndLeaves() {
        UserApiArea.User me = signIn("阿明");
        RoomArea.Channel night = StubServer.room.addChannel("21.31", "深夜自习");
        // With the TestScheduler in place, interval-based heartbeats fire only when the test
        // advances virtual time.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);

        ActivityController<IntercomActivity> screen = enter(night);
        IntercomActivity room = screen.get();
        // Both sides are awaited: the server must list the user and the view model must report
        // being in the room.
        Await.until(() -> night.listeners.contains(me.id) && room.viewModel.inRoom);
        assertEquals("深夜自习", room.viewModel.channelName.getValue());

        // Tapping connect takes the mic; the server then lists the user as a speaker and
        // connectStatus becomes 1.
        room.binding.connectImage.performClick();
        Await.until(() -> night.speakers.contains(me.id));
        Await.until(() -> Integer.valueOf(1).equals(room.viewModel.connectStatus.getValue()));

        // the heartbeats join the clock from a background thread: it moves on until they have beaten
        Await.until(() -> {
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            return beats(me, "exception") > 0 && beats(me, "duration") > 0;
        });
        // The stub stores heartbeats as string maps, so the user id is compared as a string; the
        // exception beat must carry this channel's number.
        Map<String, String> beat = StubServer.room.heartbeats.stream()
                .filter(b -> String.valueOf(me.id).equals(b.get("userID")) && "exception".equals(b.get("kind"))).findFirst().get();
        assertEquals("21.31", beat.get("channelNo"));

        // A second tap releases the mic: the user leaves the speakers and connectStatus becomes
        // -1.
        room.binding.connectImage.performClick();
        Await.until(() -> !night.speakers.contains(me.id));
        Await.until(() -> Integer.valueOf(-1).equals(room.viewModel.connectStatus.getValue()));

        // Back asks through a popup; its left button leaves for good, unlike the right button used
        // in the bubble test, which keeps the call floating.
        room.onBackPressed();
        PopupWindow ask = shadowOf(room.getApplication()).getLatestPopupWindow();
        ask.getContentView().findViewById(R.id.tv_confirm_left).performClick();
        assertTrue(room.isFinishing());
        // Destroying the activity is what ends the stay, so the listener is awaited only after the
        // lifecycle has run down.
        screen.pause().stop().destroy();
        Await.until(() -> !night.listeners.contains(me.id));
    }

    @Test
    public void aPhotoTakenInTheRoomGoesUpToTheChannelsWall() throws Exception {
        UserApiArea.User me = signIn("阿明");
        RoomArea.Channel night = StubServer.room.addChannel("21.32", "深夜自习");
        // The upload goes to the endpoint stored here, so the photo lands in the stub OssArea.
        SpUtils.saveString("SP_OSS", "SP_ENDPOINT", OssArea.endpoint());
        IntercomActivity room = enter(night).get();
        Await.until(() -> night.listeners.contains(me.id) && room.viewModel.inRoom);
        room.binding.connectImage.performClick();
        Await.until(() -> Integer.valueOf(1).equals(room.viewModel.connectStatus.getValue()));

        // The media selector adds the fragment tagged "matisse"; idling the looper commits it, and
        // the test waits for its cursor before capturing.
        room.binding.mediaSelectorLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MatisseFragment media = (MatisseFragment) room.getSupportFragmentManager().findFragmentByTag("matisse");
        Await.until(() -> media.cursor != null);
        media.onCapture();
        // Capture starts IntercomRecordActivity for a result; the test answers as the recorder
        // would, with a 40x30 photo that is not a video.
        Intent camera = shadowOf(room).getNextStartedActivityForResult().intent;
        assertEquals(IntercomRecordActivity.class.getName(), camera.getComponent().getClassName());
        File photo = QaTests.png(room, "wall.png");
        shadowOf(room).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath())
                .putExtra("isVideo", false).putExtra("width", 40).putExtra("height", 30));

        Await.until(() -> StubServer.room.wallPosts.stream().anyMatch(post -> "21.32".equals(post.get("channelNo"))));
        Map<String, String> post = StubServer.room.wallPosts.stream().filter(p -> "21.32".equals(p.get("channelNo"))).findFirst().get();
        // The last uploaded file is this photo, and the wall post refers to it by its file ID;
        // type "1" is expected for a non-video.
        Map<String, String> file = StubServer.oss.files.get(StubServer.oss.files.size() - 1);
        assertEquals(file.get("fileID"), post.get("relateID"));
        assertEquals("1", post.get("type"));
        assertEquals("40", post.get("width"));
        assertEquals("30", post.get("height"));
        assertEquals("深夜自习", post.get("channelName"));
        assertEquals(String.valueOf(night.id), post.get("chatroomId"));
    }

    @Test
    public void friendsAreInvitedToTheChannelThroughTheShareScreen() {
        UserApiArea.User me = signIn("阿明");
        RoomArea.Channel night = StubServer.room.addChannel("21.35", "深夜自习");
        IntercomActivity room = enter(night).get();
        Await.until(() -> night.listeners.contains(me.id) && room.viewModel.inRoom);

        room.binding.inviteImage.performClick();
        // The share screen is started from the application context, so the test reads the next
        // activity from the application's shadow.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ForwardingActivity.class.getName(), share.getComponent().getClassName());
        ForwardShareInfo shared = (ForwardShareInfo) share.getSerializableExtra("forward_data");
        assertEquals(night.id, shared.getResourceID());
        assertEquals("21.35", shared.getServiceId());
        assertEquals("深夜自习", shared.getResourceName());
        assertEquals("阿明:邀你一起吐槽学习中的烦恼", shared.getMiniProgramTitle());
    }

    @Test
    public void aChannelTheServerDoesNotKnowIsRefusedAndTheRoomCloses() {
        signIn("阿明");
        // 99.98 was never added to the stub, so the server refuses it; the room finishes on its
        // own and never reports being in the room.
        IntercomActivity room = enter("99.98").get();
        Await.until(room::isFinishing);
        assertFalse(room.viewModel.inRoom);
    }

    @Test
    public void turningPastTheTopChannelWrapsToTheFirst() {
        UserApiArea.User me = signIn("阿明");
        RoomArea.Channel top = StubServer.room.addChannel("99.97", "最后一台");
        RoomArea.Channel first = StubServer.room.addChannel("00.01", "第一台");
        // With 99.97 the top channel number added, turning left must wrap around to 00.01.
        IntercomActivity room = enter(top).get();
        Await.until(() -> top.listeners.contains(me.id) && room.viewModel.inRoom);

        room.binding.leftImage.performClick();
        Await.until(() -> first.listeners.contains(me.id));
        assertEquals("00.01", room.viewModel.channelNumber.getValue());
    }

    @Test
    public void aRandomChannelIsEnteredInsteadOfTheCurrentOne() {
        UserApiArea.User me = signIn("阿明");
        RoomArea.Channel night = StubServer.room.addChannel("21.33", "深夜自习");
        StubServer.room.addChannel("08.00", "早起背单词");
        IntercomActivity room = enter(night).get();
        Await.until(() -> night.listeners.contains(me.id) && room.viewModel.inRoom);

        // With two channels added, the random pick has to leave 21.33; the test then reads
        // whichever channel the view model shows and checks the server lists the user there.
        room.binding.changeChannelImage.performClick();
        Await.until(() -> !night.listeners.contains(me.id) && !"21.33".equals(room.viewModel.channelNumber.getValue()));
        RoomArea.Channel now = StubServer.room.channels.get(room.viewModel.channelNumber.getValue());
        assertTrue(now.listeners.contains(me.id));
        assertEquals(now.channelName, room.viewModel.channelName.getValue());
    }

    @Test
    public void theBubbleKeepsTheCallWithItsHeartbeatsAfterTheRoomClosesUntilItIsEnded() {
        UserApiArea.User me = signIn("阿明");
        RoomArea.Channel night = StubServer.room.addChannel("21.34", "深夜自习");
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        ActivityController<IntercomActivity> screen = enter(night);
        IntercomActivity room = screen.get();
        Await.until(() -> night.listeners.contains(me.id) && room.viewModel.inRoom);

        // Allowing overlays lets the room leave a floating bubble that keeps the call.
        ShadowSettings.setCanDrawOverlays(true);
        room.onBackPressed();
        // The right button of the leave popup keeps the call; the room still finishes and
        // BaseApplication.isIntercomFloat is set.
        shadowOf(room.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm_right).performClick();
        assertTrue(room.isFinishing());
        screen.pause().stop().destroy();
        assertTrue(BaseApplication.isIntercomFloat);
        // Beats are counted before advancing, so only beats sent after the room closed satisfy the
        // wait.
        long before = beats(me, "exception");
        Await.until(() -> {
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            return beats(me, "exception") > before && beats(me, "duration") > 0;
        });
        assertTrue(night.listeners.contains(me.id));

        View bubble = null;
        // The bubble is found among the views added to the window manager as the one holding a
        // cancel button; with several matches the last one wins.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(room.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (view.findViewById(R.id.cancel) != null) {
                bubble = view;
            }
        }
        // Cancelling the bubble ends the call: the server drops the user and the float flag is
        // cleared.
        bubble.findViewById(R.id.cancel).performClick();
        Await.until(() -> !night.listeners.contains(me.id));
        assertFalse(BaseApplication.isIntercomFloat);
    }

    @Test
    public void aChannelUsersHeadShowsHisCardFromWhichHeIsReported() {
        // The other user joins and speaks before sign-in, and has exactly one fan, the signed-in
        // user, which the card's fan count must show.
        UserApiArea.User talker = StubServer.userApi.addUser("小雨");
        RoomArea.Channel night = StubServer.room.addChannel("21.32", "深夜电台");
        night.listeners.add(talker.id);
        night.speakers.add(talker.id);
        UserApiArea.User me = signIn("阿明");
        StubServer.profile.fans(talker.id).add(me.id);
        // Clearing the cached report reasons makes the app fetch them again, so the single reason
        // group set up below is the one shown.
        com.ixveno.lightlibrary.manager.ReportReasonManager.INSTANCE.setReportList(null);
        StubServer.report.reasons.clear();
        Map<String, Object> reason = new java.util.LinkedHashMap<>();
        reason.put("id", 7);
        reason.put("text", "辱骂他人");
        Map<String, Object> reasons = new java.util.LinkedHashMap<>();
        reasons.put("type", 6);
        reasons.put("relatedType", 0);
        reasons.put("reportList", java.util.Collections.singletonList(reason));
        StubServer.report.reasons.add(reasons);
        ActivityController<IntercomActivity> screen = enter(night);
        IntercomActivity room = screen.get();
        // The click waits until that head view carries a tag keyed by its id plus ViewIds.tag2, so
        // it does not come before that tag is set.
        Await.until(() -> room.viewModel.inRoom && room.binding.userListLayout.getChildCount() > 2
                && ((android.view.ViewGroup) room.binding.userListLayout.getChildAt(2)).getChildAt(1).getTag(
                        ((android.view.ViewGroup) room.binding.userListLayout.getChildAt(2)).getChildAt(1).getId() + ViewIds.tag2) != null);

        ((android.view.ViewGroup) room.binding.userListLayout.getChildAt(2)).getChildAt(1).performClick();
        Await.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_name) != null);
        android.app.Dialog card = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("小雨", ((android.widget.TextView) card.findViewById(R.id.tv_name)).getText().toString());
        // Non-digits are stripped from the fans text, leaving only the count, expected to be 1.
        assertEquals("1", ((android.widget.TextView) card.findViewById(R.id.tv_fans_num)).getText().toString().replaceAll("\\D", ""));

        int saved = StubServer.report.reports.size();
        card.findViewById(R.id.tv_report).performClick();
        Await.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rv_reason) != null);
        RecyclerView reasonList = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rv_reason);
        Await.until(() -> Rows.data(reasonList).size() == 1);
        // Adapter positions count header rows, so the first reason sits at the header count.
        Rows.row(reasonList, ((BaseQuickAdapter<?, ?>) reasonList.getAdapter()).getHeaderLayoutCount()).performClick();
        Await.until(() -> StubServer.report.reports.size() > saved);
        // The new report sits at index saved, the first one added after the count was taken; its
        // type is 6, the type of the reason group.
        Map<String, String> report = StubServer.report.reports.get(saved);
        assertEquals("6", report.get("type"));
        assertEquals(String.valueOf(talker.id), report.get("relatedID"));
        assertEquals("深夜电台", report.get("channelName"));
        screen.pause().stop().destroy();
    }

    /**
     * Counts the stub's heartbeats of one kind sent by the user, matching the id as a string.
     */
    private static long beats(UserApiArea.User user, String kind) {
        return StubServer.room.heartbeats.stream()
                .filter(b -> String.valueOf(user.id).equals(b.get("userID")) && kind.equals(b.get("kind"))).count();
    }

    /** The channel list, opened from the tree-hole card of the learning hall's header. */
    private static IntercomListActivity openChannelList() {
        return com.ixveno.light.Screens.fromHall(IntercomListActivity.class, "树洞对讲机");
    }

    /** Opens a channel's room from its row in the channel list, agreeing to the day's pledge. */
    private static ActivityController<IntercomActivity> enter(RoomArea.Channel channel) {
        // Waits for the channel's row, taps it and hands on the intent the list started.
        IntercomListActivity list = openChannelList();
        RecyclerView channels = list.findViewById(R.id.list);
        Await.until(() -> QaTests.texts(channels, R.id.tv_channel_no).contains(channel.channelNo));
        QaTests.row(channels, QaTests.texts(channels, R.id.tv_channel_no).indexOf(channel.channelNo)).performClick();
        return enter(shadowOf(list).getNextStartedActivity());
    }

    /** Opens a channel's room as a link to it does (the app's route with the channel's number). */
    private static ActivityController<IntercomActivity> enter(String channelNo) {
        // The router starts the room from the application context, so the intent is read from the
        // application's shadow.
        HashMap<String, Object> params = new HashMap<>();
        params.put("channelNo", channelNo);
        RouterUtils.open(RuntimeEnvironment.getApplication(), "ACTIVITY_SHUDONG_INTERCOM_PAGE", params);
        return enter(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Grants the microphone first so the room does not stop to ask; setup runs the activity to
     * resumed and idling drains its posted work. Robolectric does not run started services itself,
     * so IntercomService is built from the captured intent and given one start command (flags 0,
     * start id 1). Last, the pledge popup is agreed to; a room the server refuses still passes
     * through these steps.
     */
    private static ActivityController<IntercomActivity> enter(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<IntercomActivity> room = Robolectric.buildActivity(IntercomActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The system starts the call-keeping service the room asked for.
        Robolectric.buildService(IntercomService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
        PopupWindow pledge = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pledge.getContentView().findViewById(R.id.tv_notice_agree).performClick();
        return room;
    }

    @Test
    public void aGalleryPhotoCroppedInTheRoomGoesUpToTheWallWithItsWidthAndHeight() throws Exception {
        // The picker reads the device gallery, so storage permissions are granted before it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Gallery.install();
        // Gallery serves the media store from its own table; one 640x360 photo goes into a Camera
        // folder under the cache directory.
        Gallery.addImage(new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/Camera"), "desk.png", 640, 360);
        UserApiArea.User me = signIn("阿明");
        RoomArea.Channel night = StubServer.room.addChannel("21.37", "深夜自习");
        SpUtils.saveString("SP_OSS", "SP_ENDPOINT", OssArea.endpoint());
        IntercomActivity room = enter(night).get();
        Await.until(() -> night.listeners.contains(me.id) && room.viewModel.inRoom);
        room.binding.connectImage.performClick();
        Await.until(() -> Integer.valueOf(1).equals(room.viewModel.connectStatus.getValue()));

        room.binding.mediaSelectorLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MatisseFragment media = (MatisseFragment) room.getSupportFragmentManager().findFragmentByTag("matisse");
        RecyclerView albums = media.requireView().findViewById(R.id.rv_catalog);
        Await.until(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() > 0);
        // Opening the first album fills the photo grid.
        row(albums, 0).performClick();
        RecyclerView photos = media.requireView().findViewById(R.id.rv_gallery);
        // the last row is the photo once the album has loaded (before, it is the camera's)
        Await.until(() -> photos.getAdapter() != null
                && row(photos, photos.getAdapter().getItemCount() - 1).findViewById(R.id.cv_media).getTag() != null);
        // Selecting the photo opens the crop view and enables the up-wall button; the wait below
        // also needs the crop view laid out with a nonzero width.
        row(photos, photos.getAdapter().getItemCount() - 1).findViewById(R.id.sectionRoot).performClick();
        View upWall = media.requireView().findViewById(R.id.tv_up_wall);
        Await.until(() -> upWall.getVisibility() == View.VISIBLE && upWall.isEnabled()
                && media.getCropFragment().getView() != null && media.getCropFragment().getView().getWidth() > 0);
        View crop = media.getCropFragment().getView().findViewById(R.id.cropImageView);
        // A crop that is not square lets the width and height checks below catch swapped values.
        assertFalse(crop.getWidth() == crop.getHeight());

        upWall.performClick();
        Await.until(() -> StubServer.room.wallPosts.stream().anyMatch(post -> "21.37".equals(post.get("channelNo"))));
        Map<String, String> post = StubServer.room.wallPosts.stream().filter(p -> "21.37".equals(p.get("channelNo"))).findFirst().get();
        // The post carries the size of the crop view, not the 640x360 of the source image.
        assertEquals(String.valueOf(crop.getWidth()), post.get("width"));
        assertEquals(String.valueOf(crop.getHeight()), post.get("height"));
    }

    /** A list of the picker sheet laid out, and its row at position. */
    private static View row(RecyclerView list, int position) {
        // Lists shown in a test have no real window, so a fixed measure and a 1080x4000 layout
        // create view holders; a position outside the laid-out area would have no holder and fail
        // here.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
