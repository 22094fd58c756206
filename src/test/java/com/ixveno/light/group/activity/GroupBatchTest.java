/*
 * Drives the three batch tools on the "my groups" screen end to end against the stub server. Each
 * test signs in, seeds groups on the server, opens a tool through open and picks groups on the
 * chooser through choose. It then taps confirm and waits until the server or the chat store shows
 * the result. open and choose both use Creating.next to build the screen the previous one started.
 * Because each screen is built on its own, choose passes the chooser's result back to the tool
 * with receiveResult. The last test opens the chooser with no groups at all and checks that it
 * shows an empty list.
 */
package com.ixveno.light.group.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.group.Screens;
import com.ixveno.light.netdisk.view.activity.GroupFileListUpload.GroupFileListUploadActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.widget.TopToolbar;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.GroupArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

/** The batch tools of "my groups": one message, announcement or set of files for several groups. */
@RunWith(RobolectricTestRunner.class)
public class GroupBatchTest extends AppTest {

    @Test
    public void aBatchMessageGoesToTheTeamOfEachChosenGroup() {
        UserApiArea.User me = signIn("阿青");
        GroupArea.Group english = StubServer.group.putGroup(1, me, "英语角");
        GroupArea.Group early = StubServer.group.putGroup(2, me, "五点起床");

        TeamMessageSendActivity send = open(R.id.cl_message, TeamMessageSendActivity.class);
        choose(send, "英语角", "五点起床");
        ((EditText) send.findViewById(R.id.et_content)).setText("周末停课一次");
        send.findViewById(R.id.tv_confirm).performClick();

        // Both chats are polled in one condition because the sends finish asynchronously;
        // lastOfTeam gives null until a text message is in that group's team, so both null checks
        // must pass before the contents are read.
        Await.until(() -> TeamChatTest.lastOfTeam(english, MsgTypeEnum.text) != null
                && TeamChatTest.lastOfTeam(early, MsgTypeEnum.text) != null);
        assertEquals("周末停课一次", TeamChatTest.lastOfTeam(english, MsgTypeEnum.text).getContent());
        assertEquals("周末停课一次", TeamChatTest.lastOfTeam(early, MsgTypeEnum.text).getContent());
    }

    @Test
    public void aBatchAnnouncementBecomesTheAnnouncementOfEachChosenGroup() {
        UserApiArea.User me = signIn("阿青");
        GroupArea.Group english = StubServer.group.putGroup(1, me, "英语角");
        GroupArea.Group early = StubServer.group.putGroup(2, me, "五点起床");
        // A third group built by the same user that is never chosen; its announcement must stay
        // the empty string, showing that only chosen groups are written.
        GroupArea.Group other = StubServer.group.putGroup(1, me, "不选的群");

        TeamAnnounceSendActivity send = open(R.id.cl_announce, TeamAnnounceSendActivity.class);
        choose(send, "英语角", "五点起床");
        ((EditText) send.findViewById(R.id.et_content)).setText("下周一开始打卡");
        send.findViewById(R.id.tv_confirm).performClick();

        // The test takes the screen's finishing as the end of the sends before reading the stored
        // announcements.
        Await.until(send::isFinishing);
        assertEquals("下周一开始打卡", english.announcement);
        assertEquals("下周一开始打卡", early.announcement);
        assertEquals("", other.announcement);
    }

    @Test
    public void filesPickedFromTheNetDiskAreSharedToEachChosenGroup() {
        UserApiArea.User me = signIn("阿青");
        GroupArea.Group english = StubServer.group.putGroup(1, me, "英语角");
        GroupArea.Group early = StubServer.group.putGroup(2, me, "五点起床");
        // Two files owned by the user on the server; only 讲义.pdf is ticked below, so 草稿.doc must
        // reach neither group.
        StubServer.group.putFile(me.id, 0, "讲义.pdf", "pdf");
        StubServer.group.putFile(me.id, 0, "草稿.doc", "doc");

        TeamFileUploadActivity upload = open(R.id.cl_file, TeamFileUploadActivity.class);
        choose(upload, "英语角", "五点起床");
        Screens.layout(upload).findViewById(R.id.ll_add_file).performClick();
        // Peeked rather than taken, because Creating.next takes this intent next and the same
        // intent is needed as the request when the net disk's result is fed back.
        Intent request = shadowOf(upload).peekNextStartedActivity();
        GroupFileListUploadActivity netDisk = Creating.next(upload, GroupFileListUploadActivity.class);
        Screens.row(Screens.await(netDisk, "讲义.pdf")).findViewById(R.id.checkbox_fl).performClick();
        netDisk.findViewById(R.id.upload_file_confirm_tv).performClick();
        shadowOf(upload).receiveResult(request, shadowOf(netDisk).getResultCode(), shadowOf(netDisk).getResultIntent());
        Screens.await(upload, "讲义.pdf");
        // The chooser and the file list were both just used from this screen, so the guard must
        // lapse before the confirm tap counts.
        Creating.pause();
        upload.findViewById(R.id.tv_confirm).performClick();

        Await.until(upload::isFinishing);
        assertEquals(List.of("讲义.pdf"), names(english));
        assertEquals(List.of("讲义.pdf"), names(early));
    }

    @Test
    public void theChooserOpensForAUserWhoHasCreatedNoGroup() {
        signIn("阿青");

        TeamMessageSendActivity send = open(R.id.cl_message, TeamMessageSendActivity.class);
        send.findViewById(R.id.cl_choose).performClick();
        TeamSelectActivity select = Creating.next(send, TeamSelectActivity.class);

        // The chooser shows a loading dialog while it asks the server; waiting for it to close and
        // then idling the main looper lets the empty answer reach the adapter before the checks.
        Dialog loading = ShadowDialog.getLatestDialog();
        Await.until(() -> !loading.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(select.isFinishing());
        assertEquals(0, select.getMAdapter().getData().size());
    }

    /** Opens one of the tools from "my groups". */
    private static <T extends android.app.Activity> T open(int entry, Class<T> tool) {
        // Built fresh on each call, so every tool starts from a new my-groups screen.
        MyTeamActivity mine = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        mine.findViewById(entry).performClick();
        return Creating.next(mine, tool);
    }

    /** Picks groups on the chooser screen and brings the choice back. */
    private static void choose(android.app.Activity tool, String... names) {
        tool.findViewById(R.id.cl_choose).performClick();
        // Peeked so that the same intent can serve as the request when the chooser's result is fed
        // back; Creating.next consumes it just after.
        Intent request = shadowOf(tool).peekNextStartedActivity();
        TeamSelectActivity select = Creating.next(tool, TeamSelectActivity.class);
        // Each name is awaited first because the chooser fills its rows from the server, then its
        // row is tapped once.
        for (String name : names) {
            Screens.row(Screens.await(select, name)).performClick();
        }
        ((TopToolbar) select.findViewById(R.id.toolbar)).getRightTextView().performClick();
        // The chooser's result code and intent are handed to the tool by hand, as if the chooser
        // had returned to it.
        shadowOf(tool).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // Lets the double-tap guard lapse before the caller's next tap on the tool.
        Creating.pause();
    }

    /**
     * Names of the server's group files whose owner id equals the group's id, in the map's
     * iteration order; an empty list when the group has none.
     */
    private static List<String> names(GroupArea.Group group) {
        List<String> names = new ArrayList<>();
        for (GroupArea.StoredFile file : StubServer.group.groupFiles.values()) {
            if (file.ownerId == group.id) {
                names.add(file.name);
            }
        }
        return names;
    }
}
