/*
 * Robolectric tests that follow a host through a free live end to end, against the in-process
 * StubServer. Each test signs in, marks the user as verified with verifiedUser(), then builds each
 * screen from the intent the previous one started. The tests check both the widgets and the stub
 * server's records: the live's host, title, tag, cover and state, chat history, diary posts and
 * viewer counts. goLive() creates and opens a live from the guide; it writes a cover file into the
 * per-test TemporaryFolder, so a test may call it only once. Before each test the app's stored OSS
 * endpoint is pointed at the stub server, so cover uploads reach it.
 */
package com.ixveno.light.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.alivc.rtc.AliRtcEngine;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.Screens;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.activity.MyDiaryAndVlogActivity;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.light.bean.TagsBean;
import com.ixveno.light.fragment.MinePage;
import com.ixveno.light.fragment.TodoTest;
import com.ixveno.light.live.activity.LiveCreateActivity;
import com.ixveno.light.live.activity.LiveDoneActivity;
import com.ixveno.light.live.activity.LiveGuideActivity;
import com.ixveno.light.live.activity.LiveOpenActivity;
import com.ixveno.light.matisse.ui.MatisseActivity;
import com.ixveno.light.share.activity.ForwardEditingActivity;
import com.ixveno.light.studyroom.LiveRoomTests;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.util.SpUtils;
import com.netease.nimlib.sdk.NimHub;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.LiveArea;
import stubserver.OssArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

/**
 * Extends AppTest, which supplies signIn(); there is no static import of it and no local
 * definition.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHostTest extends AppTest {
    /**
     * A fresh folder for each test, removed afterwards; newFile() throws IOException if the name
     * is already taken, so "cover.jpg" can be created once per test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs before each test and stores the stub OSS endpoint under the SharedPreferences file
     * "SP_OSS", key "SP_ENDPOINT", so the cover picked in the create form is uploaded to the stub
     * server.
     */
    @Before
    public void ossAtTheServer() {
        SpUtils.saveString("SP_OSS", "SP_ENDPOINT", OssArea.endpoint());
    }

    /**
     * Checks that a verified user can create a free live, go on air, share it to followers, and
     * then see the shared post as a Live card in their own diary list.
     */
    @Test
    public void aVerifiedUserCreatesAFreeLiveAndGoesOnAir() throws IOException, InterruptedException {
        UserApiArea.User me = verifiedUser();
        LiveOpenActivity open = goLive("每晚英语跟读");

        // The live screen reports the id it opened with; looking that id up in the stub's lives
        // map ties the screen to what the server recorded.
        LiveArea.Live live = StubServer.live.lives.get(open.getMLiveId());
        assertSame(me, live.host);
        assertEquals("每晚英语跟读", live.title);
        // "17" is the id of the one tag goLive() picks in the tag picker.
        assertEquals("17", live.categoryIds);
        // The stub assigns a numeric file id to the uploaded cover, so any value above zero shows
        // the upload reached it.
        assertTrue(Integer.parseInt(live.coverId) > 0);
        // The stub records state 1 once the live is open; the second test expects 2 after it is
        // closed.
        assertEquals(1, live.state);
        assertTrue(AliRtcEngine.getInstance(null, null).isInCall());
        // The screen sets this flag asynchronously, so the test waits for it instead of asserting
        // it right away.
        Await.until(() -> open.hasEnterSuccess);

        // Tapping share fills mShareContent in the background, so the test waits until it is
        // non-null before comparing the live id and title.
        open.findViewById(R.id.iv_share).performClick();
        Await.until(() -> open.mShareContent != null);
        assertEquals(live.id, open.mShareContent.getLive_id());
        assertEquals("每晚英语跟读", open.mShareContent.getTitle());

        // 分享给道友: the live is posted to my followers
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_share2fans).performClick();
        // The follower share starts ForwardEditingActivity from the live screen; posting from it
        // should create a diary on the stub server.
        ForwardEditingActivity post = Screens.open(ForwardEditingActivity.class, Screens.next(open));
        post.findViewById(R.id.tv_post).performClick();
        Await.until(() -> StubServer.diary.diaries.values().stream().anyMatch(diary -> diary.authorId == me.id
                && diary.type == 15 && live.id.equals(diary.posted.get("resourceID"))));
        // the post shows the live's card on my diary list
        MyDiaryAndVlogActivity mine = DiaryScreens.start(MinePage.tap(MinePage.open(me), R.id.cl_my_diary));
        // The diary list loads asynchronously; waiting for a row with the live's title comes
        // before checking its sticker.
        Await.until(() -> DiaryScreens.find(mine.diaryList, "每晚英语跟读") != null);
        // labelled as a Live
        Await.until(() -> "Live".contentEquals(((TextView) mine.diaryList.findViewById(R.id.ll_sticker)).getText())
                && mine.diaryList.findViewById(R.id.ll_sticker).getVisibility() == View.VISIBLE);
    }

    /**
     * A viewer's chat message and the host's reply both appear in the message list, and closing
     * the live leads to a results page that counts one viewer and one comment.
     */
    @Test
    public void theHostChatsWithViewersThenEndsTheLiveAndSeesItsResults() throws IOException {
        verifiedUser();
        LiveOpenActivity open = goLive("周末答疑");
        LiveArea.Live live = StubServer.live.lives.get(open.getMLiveId());
        Await.until(() -> open.hasEnterSuccess);
        // The viewer is put straight into the stub's viewers, audience and talk lists; these are
        // the records that the results page counts later, as 1 and 1.
        UserApiArea.User viewer = StubServer.userApi.addUser("观众");
        live.viewers.add(viewer);
        live.audience.add(viewer);
        live.talk.add("老师好");
        RecyclerView messages = open.findViewById(R.id.messageListView);
        // Sends the text into the live's chat room as the viewer's IM account, the same way a
        // message from another phone would arrive.
        NimHub.sendAs(viewer.imAccount, ChatRoomMessageBuilder.createChatRoomTextMessage(live.chatroomId(), "老师好"));
        // The list starts empty here, so one row means the viewer's message arrived.
        Await.until(() -> messages.getAdapter().getItemCount() == 1);

        open.findViewById(R.id.iv_comment).performClick();
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) input.findViewById(R.id.chat_emoji_input_et)).setText("欢迎");
        input.findViewById(R.id.common_emoji_input_post_fl).performClick();
        // The host's own message is in the list as soon as it is posted, with no wait: 1 earlier
        // row + 1 = 2.
        assertEquals(2, messages.getAdapter().getItemCount());
        // The host's reply comes back first, at index 0, from the room history as LiveRoomTests
        // reads it.
        assertEquals("欢迎", LiveRoomTests.roomHistory(live.chatroomId()).get(0).getContent());

        // Closing asks for confirmation in a popup; only its right button ends the live and
        // finishes the screen.
        open.findViewById(R.id.iv_close).performClick();
        open.getConfirmPopup().getContentView().findViewById(R.id.tv_confirm_right).performClick();
        Await.until(open::isFinishing);
        assertEquals(2, live.state);
        // Built from the intent the closing live screen started, so LiveDoneActivity gets whatever
        // extras the live screen put on it.
        LiveDoneActivity done = Robolectric.buildActivity(LiveDoneActivity.class,
                shadowOf(open).getNextStartedActivity()).setup().get();
        TextView title = done.findViewById(R.id.tv_title);
        Await.until(() -> "周末答疑".contentEquals(title.getText()));
        // One viewer added to the audience above gives "1"; the comment count below is "1" from
        // the single entry in live.talk.
        assertEquals("1", ((TextView) done.findViewById(R.id.tv_audience_count)).getText().toString());
        assertEquals("1", ((TextView) done.findViewById(R.id.tv_comment_count)).getText().toString());
    }

    /**
     * With an ended live already on record, the workbench's create-live button opens the guide
     * once; after the guide's button has been used, the same button goes straight to the create
     * form.
     */
    @Test
    public void theGuideSeesMyEarlierLivesSoTheWorkbenchThenGoesStraightToCreating() {
        UserApiArea.User me = verifiedUser();
        // State 2 marks the earlier live as ended, matching what the close flow above produces.
        StubServer.live.startLive(me, "上周的Live").state = 2;
        MainActivity main = TodoTest.openMain();
        // Camera permission is granted before the workbench is used, so the flow into the live
        // screens runs without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.cl_workbench).performClick();
        // Runs the work the tap posted to the main looper before the next tap.
        shadowOf(Looper.getMainLooper()).idle();

        DiaryScreens.tapAgain(main.findViewById(R.id.el_create_live));
        LiveGuideActivity guide = Screens.open(LiveGuideActivity.class, Screens.next(main));
        guide.findViewById(R.id.tv_open_live).performClick();
        // Only the class name of the next intent is checked; the create form is never built in
        // this test.
        assertEquals(LiveCreateActivity.class.getName(), Screens.next(guide).getComponent().getClassName());

        DiaryScreens.tapAgain(main.findViewById(R.id.el_create_live));
        // The second tap skips the guide: the main screen's next intent is the create form itself.
        assertEquals(LiveCreateActivity.class.getName(), Screens.next(main).getComponent().getClassName());
    }

    /**
     * Picking a tag enables the start button; reopening the picker and confirming with no tags
     * empties the label and disables it again.
     */
    @Test
    public void allTagsRemovedInTheTagPickerClearTheLabelAndTheLiveCannotStart() throws IOException {
        verifiedUser();
        File cover = folder.newFile("cover.jpg");
        // 20 000 zero bytes are enough for a cover file to exist; its content is never checked.
        Files.write(cover.toPath(), new byte[20_000]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        LiveGuideActivity guide = Robolectric.buildActivity(LiveGuideActivity.class).setup().get();
        guide.findViewById(R.id.tv_open_live).performClick();
        Await.until(() -> shadowOf(guide).peekNextStartedActivity() != null);
        LiveCreateActivity create = Robolectric.buildActivity(LiveCreateActivity.class,
                shadowOf(guide).getNextStartedActivity()).setup().get();
        create.findViewById(R.id.imageSelector).performClick();
        Intent picker = shadowOf(create).getNextStartedActivity();
        // Hands back the result the Matisse picker would give: a list with the cover's Uri and a
        // parallel list with its path.
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(android.net.Uri.fromFile(cover))))
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(cover.getPath()))));
        ((EditText) create.findViewById(R.id.et_title)).setText("每晚英语跟读");
        create.findViewById(R.id.tv_label).performClick();
        Intent tags = shadowOf(create).getNextStartedActivity();
        shadowOf(create).receiveResult(tags, Activity.RESULT_OK, new Intent().putExtra("EDIT_TAG_SELECTED",
                new ArrayList<>(Collections.singletonList(new TagsBean.TagModel("17", "英语")))));
        // Cover, title and one tag are all set at this point, so the start button must be enabled.
        assertTrue(create.findViewById(R.id.tv_start_live).isEnabled());

        // the picker opened again and confirmed with its one tag unticked
        DiaryScreens.tapAgain(create.findViewById(R.id.tv_label));
        Intent again = shadowOf(create).getNextStartedActivity();
        // An empty "EDIT_TAG_SELECTED" list stands for the picker confirmed with its only tag
        // unticked.
        shadowOf(create).receiveResult(again, Activity.RESULT_OK, new Intent().putExtra("EDIT_TAG_SELECTED", new ArrayList<TagsBean.TagModel>()));
        assertEquals("", ((TextView) create.findViewById(R.id.tv_label)).getText().toString());
        assertFalse(create.findViewById(R.id.tv_start_live).isEnabled());
    }

    /** A signed-in user whose identity check has passed, as the main screen learns it at start. */
    private static UserApiArea.User verifiedUser() {
        // auditStatus 1 is set on the stub's user record; getAuthStatus() makes the app fetch it,
        // and the wait ends once the app has stored 1 in its preferences (default 0 until then).
        UserApiArea.User me = signIn("主播");
        me.auditStatus = 1;
        UserRequestManager.obtain().getAuthStatus();
        Await.until(() -> SpUtils.getInt("SP_AUTH_STATUS", "SP_AUTH_STATUS", 0) == 1);
        return me;
    }

    /** From the live guide: create a live with a cover, a title and a tag, and open it. */
    private LiveOpenActivity goLive(String title) throws IOException {
        // Because newFile() refuses an existing name, calling goLive twice in one test would
        // throw.
        File cover = folder.newFile("cover.jpg");
        Files.write(cover.toPath(), new byte[20_000]);
        // Both permissions are granted before the guide is built, so picking the cover and
        // starting the camera are not stopped by a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        LiveGuideActivity guide = Robolectric.buildActivity(LiveGuideActivity.class).setup().get();
        guide.findViewById(R.id.tv_open_live).performClick();
        // The guide may start the create form only after asynchronous work, so the test waits for
        // a pending intent before taking it.
        Await.until(() -> shadowOf(guide).peekNextStartedActivity() != null);
        LiveCreateActivity create = Robolectric.buildActivity(LiveCreateActivity.class,
                shadowOf(guide).getNextStartedActivity()).setup().get();

        // The cover is picked first, then the title and the tag; the start button checked at 220
        // depends on all three.
        create.findViewById(R.id.imageSelector).performClick();
        Intent picker = shadowOf(create).getNextStartedActivity();
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(android.net.Uri.fromFile(cover))))
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(cover.getPath()))));
        ((EditText) create.findViewById(R.id.et_title)).setText(title);
        create.findViewById(R.id.tv_label).performClick();
        Intent tags = shadowOf(create).getNextStartedActivity();
        // Tag "17" is the category the first test later finds on the stub live.
        ArrayList<TagsBean.TagModel> picked = new ArrayList<>(Collections.singletonList(new TagsBean.TagModel("17", "英语")));
        shadowOf(create).receiveResult(tags, Activity.RESULT_OK, new Intent().putExtra("EDIT_TAG_SELECTED", picked));
        assertTrue(create.findViewById(R.id.tv_start_live).isEnabled());

        // Starting the live may finish asynchronously, hence the wait for the live screen's intent
        // before building it.
        DiaryScreens.tapAgain(create.findViewById(R.id.tv_start_live));
        Await.until(() -> shadowOf(create).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(LiveOpenActivity.class, shadowOf(create).getNextStartedActivity()).setup().get();
    }
}
