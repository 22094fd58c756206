/*
 * Drives the forward page under Robolectric against the StubServer and the IM client. Each test
 * signs in, seeds server state, starts ForwardingActivity through its own launch method from a
 * bare host activity, taps through the page, and then checks what reached the server or the group
 * chat. sharePage rebuilds the page from the intent its host recorded. teamMessages turns the IM
 * client's asynchronous history query into a list, and lastToast reads the text of the latest
 * toast.
 */
package com.ixveno.light.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.Rows;
import com.ixveno.light.share.activity.ForwardEditingActivity;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.ResourceIds;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.netease.nim.uikit.message.attachment.SpResourcesLiveAlbumMessageAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.DiaryArea;
import stubserver.GroupArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class ShareTest extends AppTest {

    /** The share page for an image-text album, opened as the album screen opens it. */
    private static ForwardingActivity sharePage() {
        // The first test reads these fixed values back: "高数笔记" as the chat card's title and "88"
        // as the resourceID of the share record.
        ForwardShareInfo album = ForwardDataBuilder.serviceFormatForwardData("小红的图文专辑", 23, "88", "高数笔记",
                "", "一学期的高数笔记", "9.9", 1);
        // A plain Activity, set up to resumed, plays the album screen. launch only starts an
        // intent from it, which Robolectric records instead of opening the page.
        Activity albumScreen = Robolectric.buildActivity(Activity.class).setup().get();
        ForwardingActivity.launch(albumScreen, album);
        // getNextStartedActivity takes that intent off the host's queue, so a second call would
        // not return it again. setup then runs the page through create, start and resume.
        return Robolectric.buildActivity(ForwardingActivity.class, shadowOf(albumScreen).getNextStartedActivity()).setup().get();
    }

    private static List<IMMessage> teamMessages(String teamId) {
        // Holds the query's answer for the wait below; it stays null until the callback runs.
        AtomicReference<List<IMMessage>> messages = new AtomicReference<>();
        // The empty anchor message carries the latest possible time, Long.MAX_VALUE, so looking
        // QUERY_OLD from it reaches the team's newest messages, up to 10 of them. Callers take the
        // list's last element as the message just sent.
        NIMClient.getService(MsgService.class).queryMessageListEx(
                MessageBuilder.createEmptyMessage(teamId, SessionTypeEnum.Team, Long.MAX_VALUE),
                QueryDirectionEnum.QUERY_OLD, 10, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // A null result leaves the reference null, so the wait below keeps
                        // waiting.
                        messages.set(result);
                    }
                });
        Await.until(() -> messages.get() != null);
        return messages.get();
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null before any toast. Otherwise it reads the text view found under
        // ResourceIds.toast_tv, so the toast must carry the app's own layout.
        return toast == null ? null : ((TextView) toast.getView().findViewById(ResourceIds.toast_tv)).getText().toString();
    }

    @Test
    public void anAlbumIsForwardedToAGroupAsAChatCardAndTheShareIsRecorded() {
        UserApiArea.User me = signIn("转发");
        // Another user owns the group and the signed-in user only joins it next; that membership
        // is what puts the group on the page's recent chat list.
        GroupArea.Group group = StubServer.group.putGroup(1, StubServer.userApi.addUser("群主"), "考研讨论组");
        StubServer.group.addMember(group, me);
        ForwardingActivity share = sharePage();

        RecyclerView groups = share.findViewById(R.id.listview_recent_chat);
        // The list fills after the page's own request answers; exactly one row means this group
        // alone is offered.
        Await.until(() -> Rows.data(groups).size() == 1);
        assertEquals("考研讨论组", Rows.text(groups, 0, R.id.tv_name));
        // The row is selected before iv_forward is tapped, so the forward has a target; the test
        // then waits for the page to finish.
        Rows.row(groups, 0).performClick();
        share.findViewById(R.id.iv_forward).performClick();
        Await.until(share::isFinishing);

        List<IMMessage> sent = teamMessages(group.teamId);
        // The last team message is taken as the card just forwarded. The cast to the album
        // attachment fails if anything else arrived last.
        SpResourcesLiveAlbumMessageAttachment card = (SpResourcesLiveAlbumMessageAttachment) sent.get(sent.size() - 1).getAttachment();
        assertEquals("高数笔记", card.getResourcesTitle());
        // The share record reaches the server on a request of its own, which may land after the
        // page has finished, so it needs its own wait.
        Await.until(() -> !StubServer.diary.shares.isEmpty());
        Map<String, String> record = StubServer.diary.shares.get(0);
        assertEquals("88", record.get("resourceID"));
        // Checked with contains, since the shareTo value may hold more than the group's id.
        assertTrue(record.get("shareTo").contains(String.valueOf(group.id)));
    }

    @Test
    public void withoutWeChatOrQqInstalledTheShareAsksToInstallThem() throws InterruptedException {
        signIn("外部分享");
        ForwardingActivity share = sharePage();
        Thread.sleep(2100); // the app shows no toast within 2 s of the last one
        // No WeChat app is installed in the test's package manager, so the tap ends in a toast
        // asking for it rather than in an outgoing share.
        share.findViewById(R.id.ll_share_wechat).performClick();
        Await.until(() -> "请确认安装微信".equals(lastToast()));
        // The same 2 s pause again, before the QQ tap.
        Thread.sleep(2100);
        share.findViewById(R.id.ll_share_qq).performClick();
        Await.until(() -> "请确认安装QQ".equals(lastToast()));
    }

    @Test
    public void aDiaryIsRepostedToMyFeedWithAComment() {
        UserApiArea.User me = signIn("转载");
        UserApiArea.User author = StubServer.userApi.addUser("背单词的人");
        DiaryArea.Diary diary = StubServer.diary.addDiary(author.id, 3, "今天背了100个单词");
        // Gson builds the diary as the diary screen would hold it. Its id is the server diary's,
        // so the repost points back to that diary.
        StudyDiaryBO shown = new Gson().fromJson("{\"id\":" + diary.id + ",\"type\":3,\"content\":\"今天背了100个单词\","
                + "\"author\":{\"id\":" + author.id + ",\"nickname\":\"背单词的人\"}}", StudyDiaryBO.class);
        Activity diaryScreen = Robolectric.buildActivity(Activity.class).setup().get();
        ForwardingActivity.launch(diaryScreen, ForwardDataBuilder.diaryFormatForwardData(shown));
        ForwardingActivity share = Robolectric.buildActivity(ForwardingActivity.class,
                shadowOf(diaryScreen).getNextStartedActivity()).setup().get();

        // ll_follower starts the repost editor, which is built from the page's next started
        // intent.
        share.findViewById(R.id.ll_follower).performClick();
        ForwardEditingActivity repost = Robolectric.buildActivity(ForwardEditingActivity.class,
                shadowOf(share).getNextStartedActivity()).setup().get();
        ((EditText) repost.findViewById(R.id.et_content)).setText("一起背单词");
        // tv_post sends the repost with the comment typed in et_content; the test waits for the
        // editor to finish.
        repost.findViewById(R.id.tv_post).performClick();
        Await.until(repost::isFinishing);

        // The repost is the first diary whose author is the signed-in user; get() throws if none
        // arrived.
        DiaryArea.Diary mine = StubServer.diary.diaries.values().stream()
                .filter(d -> d.authorId == me.id).findFirst().get();
        // forwardOf links the repost to the original diary, and content holds the comment typed in
        // the editor.
        assertEquals(diary.id, mine.forwardOf);
        assertEquals("一起背单词", mine.content);
    }
}
