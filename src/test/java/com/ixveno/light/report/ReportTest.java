/*
 * Robolectric tests that drive the app's report screens against the stub server and check the
 * report record the server stores. Each test signs in, seeds users, reasons, groups or chat
 * messages, then walks the screens. Robolectric only records the intents an activity starts, so
 * each next screen is built from the previous one's started intent, and results are handed back by
 * hand. Each test submits, waits for the screen to finish, and reads the last saved report map.
 * The reason cache and the server's reason list outlive a test, so freshApp empties both first;
 * reasons() and groupReason() build the server's reason data, and pickScreenshot answers the
 * gallery.
 */
package com.ixveno.light.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.AppTest;
import com.ixveno.light.R;
import com.ixveno.light.Rows;
import com.ixveno.light.group.Screens;
import com.ixveno.light.group.activity.GroupManageTest;
import com.ixveno.light.group.activity.TeamDetailActivity;
import com.ixveno.light.matisse.ui.MatisseActivity;
import com.ixveno.light.msg.activity.PrivateLetterSettingActivity;
import com.ixveno.light.msg.bean.UserBean;
import com.ixveno.light.activity.WebViewActivity;
import com.ixveno.light.report.activity.ReportCommonActivity;
import com.ixveno.light.report.activity.ReportIdentificationActivity;
import com.ixveno.light.report.activity.ReportSelectTeamMessageActivity;
import com.ixveno.light.report.activity.ReportTeamActivity;
import com.ixveno.light.report.activity.ReportTeamReasonActivity;
import com.ixveno.light.report.activity.ReportTeamReasonTypeActivity;
import com.ixveno.light.report.activity.ReportUserInfoActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.manager.ReportReasonManager;
import com.ixveno.lightlibrary.util.SpUtils;
import com.netease.nimlib.sdk.NimHub;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.GroupArea;
import stubserver.OssArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

@RunWith(RobolectricTestRunner.class)
public class ReportTest extends AppTest {
    /**
     * Holds the picked screenshot file for one test; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs before each test, so the reasons a screen loads are only those the test passes to
     * reasons().
     */
    @Before
    public void freshApp() {
        // The reasons are kept for the life of the app process; each test starts a new one.
        ReportReasonManager.INSTANCE.setReportList(null);
        // The server outlives test classes; each test says which reasons it holds.
        StubServer.report.reasons.clear();
    }

    /** Report reasons the server holds for a report type and a related type. */
    private static void reasons(int type, int relatedType, String... texts) {
        // Reason ids start at 1 in the order of the texts. For example, reasons(4, 0, "a", "b")
        // gives ids 1 and 2, so tapping row 0 later saves reportListID "1".
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", i + 1);
            item.put("text", texts[i]);
            items.add(item);
        }
        // One entry per (type, relatedType) pair. The first two tests each seed a different pair,
        // and the saved report carries the type or relatedType the test passed in.
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("type", type);
        entry.put("relatedType", relatedType);
        entry.put("reportList", items);
        // Appends rather than replaces, so repeated calls in one test give several entries; only
        // freshApp empties the list.
        StubServer.report.reasons.add(entry);
    }

    /** Taps the add cell of the screenshots grid and answers the gallery with a picked image. */
    private void pickScreenshot(Activity screen) throws IOException {
        // The grid is the root view of the screenshots fragment, which takes the id of its tag.
        RecyclerView grid = screen.findViewById(R.id.frg_img);
        // The add cell is the row just after the data items, at index data size. With no
        // screenshot picked yet, that is index 0.
        Rows.row(grid, Rows.data(grid).size()).performClick();
        // The tap must start the gallery for a result; the assertion pins it to MatisseActivity.
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), gallery.intent.getComponent().getClassName());
        // A real file with a few bytes, so the upload has content to send and the path in the
        // result exists.
        File image = folder.newFile("screenshot.png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // The result carries the pick twice, as a Uri list and as a path list, under the gallery's
        // own extra keys.
        Intent picked = new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(Uri.fromFile(image))))
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList(image.getPath())));
        // Answering with the gallery's own request intent lets Robolectric match the request code
        // the screen asked with.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, picked);
    }

    /**
     * Starts from the private-chat settings screen. Its report item opens a dialog of server
     * reasons, and picking one opens the common report screen with that reason filled in.
     */
    @Test
    public void aReasonPickedInTheReportDialogIsSentWithTheTextAndAScreenshot() throws IOException {
        signIn("举报人");
        UserApiArea.User spammer = StubServer.userApi.addUser("广告号");
        reasons(4, 0, "广告营销", "人身攻击");
        // Points storage uploads at the stub server's storage area; the last assertion reads the
        // uploaded file id from StubServer.oss.
        SpUtils.saveString("SP_OSS", "SP_ENDPOINT", OssArea.endpoint());
        // UserBO is an inner class, so it needs an enclosing UserBean instance to be created.
        UserBean.UserBO peer = new UserBean().new UserBO();
        peer.setId(spammer.id);
        peer.setAccid(spammer.imAccount);
        peer.setNickname(spammer.nickname);
        PrivateLetterSettingActivity settings = Robolectric.buildActivity(PrivateLetterSettingActivity.class,
                new Intent().putExtra("userBean", peer)).setup().get();

        settings.findViewById(R.id.ly_report).performClick();
        // The dialog is the one the report tap just showed. Its list fills asynchronously, so the
        // test waits for both reasons before tapping.
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_reason);
        Await.until(() -> Rows.data(reasons).size() == 2);
        Rows.row(reasons, 0).performClick();
        // Robolectric does not launch the started activity itself, so the test builds it from the
        // intent the settings screen started.
        ReportCommonActivity report = Robolectric.buildActivity(ReportCommonActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("广告营销", ((TextView) report.findViewById(R.id.tv_report_reason)).getText().toString());
        ((EditText) report.findViewById(R.id.et_report)).setText(" 一直发广告 ");
        pickScreenshot(report);
        report.findViewById(R.id.tv_submit).performClick();
        // Submitting uploads the screenshot and then posts the report; the screen finishes only
        // after that, so the checks below wait for it.
        Await.until(report::isFinishing);

        // The server keeps reports across tests, so the one this test made is the last in the
        // list.
        Map<String, String> saved = StubServer.report.reports.get(StubServer.report.reports.size() - 1);
        assertEquals("4", saved.get("type"));
        assertEquals(String.valueOf(spammer.id), saved.get("relatedID"));
        assertEquals("1", saved.get("reportListID"));
        assertEquals("广告营销", saved.get("reason"));
        assertEquals("一直发广告", saved.get("des"));
        // One picked screenshot gives a single uploaded file, so imageIDs is exactly that file's
        // id with no separator.
        String fileId = StubServer.oss.files.get(StubServer.oss.files.size() - 1).get("fileID");
        assertEquals(fileId, saved.get("imageIDs"));
    }

    /**
     * Reports a user profile. The arrangement link opens a web page, and submit stays disabled
     * until a reason and a screenshot are both chosen.
     */
    @Test
    public void aProfileIsReportedWithAReasonAndAScreenshot() throws IOException {
        signIn("举报资料");
        UserApiArea.User reported = StubServer.userApi.addUser("违规头像");
        reasons(1, 2, "头像违规", "昵称违规");
        SpUtils.saveString("SP_OSS", "SP_ENDPOINT", OssArea.endpoint());
        ReportUserInfoActivity report = Robolectric.buildActivity(ReportUserInfoActivity.class,
                new Intent().putExtra("userID", reported.id)).setup().get();
        // This tap only starts the web page; the intent is consumed here so it does not get mixed
        // up with later checks.
        report.findViewById(R.id.tv_arrangement).performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());

        RecyclerView reasons = report.findViewById(R.id.list_reason);
        Await.until(() -> Rows.data(reasons).size() == 2);
        // Row 1 is the second reason, whose text is later saved as "reason".
        Rows.row(reasons, 1).performClick();
        // The description is still empty when submit turns on at the next assertion, so the screen
        // enables submit on reason plus screenshot, not on text.
        assertFalse(report.findViewById(R.id.tv_submit).isEnabled());
        pickScreenshot(report);
        assertTrue(report.findViewById(R.id.tv_submit).isEnabled());
        ((EditText) report.findViewById(R.id.et_report)).setText("昵称辱骂他人");
        report.findViewById(R.id.tv_submit).performClick();
        Await.until(report::isFinishing);

        Map<String, String> saved = StubServer.report.reports.get(StubServer.report.reports.size() - 1);
        assertEquals(String.valueOf(reported.id), saved.get("relatedID"));
        // Matches the relatedType passed to reasons() above.
        assertEquals("2", saved.get("relatedType"));
        assertEquals("昵称违规", saved.get("reason"));
        assertEquals("昵称辱骂他人", saved.get("des"));
        assertEquals(StubServer.oss.files.get(StubServer.oss.files.size() - 1).get("fileID"), saved.get("imageIDs"));
    }

    /**
     * No reasons are seeded here. The saved reason is a fixed text the identification screen
     * supplies, and submit turns on only once a description is typed.
     */
    @Test
    public void aVerificationIsReportedWithADescription() {
        signIn("举报认证");
        UserApiArea.User reported = StubServer.userApi.addUser("假认证");
        ReportIdentificationActivity report = Robolectric.buildActivity(ReportIdentificationActivity.class,
                new Intent().putExtra("userID", reported.id)).setup().get();
        // Disabled before any text is typed.
        assertFalse(report.findViewById(R.id.tv_submit).isEnabled());
        ((EditText) report.findViewById(R.id.et_report)).setText("认证的学校是假的");
        report.findViewById(R.id.tv_submit).performClick();
        Await.until(report::isFinishing);

        Map<String, String> saved = StubServer.report.reports.get(StubServer.report.reports.size() - 1);
        assertEquals(String.valueOf(reported.id), saved.get("relatedID"));
        assertEquals("举报认证信息", saved.get("reason"));
        assertEquals("认证的学校是假的", saved.get("des"));
    }

    /**
     * Builds one group reason. Finer reasons go under "secondMenu" only when given, so a leaf has
     * no such key at all rather than an empty list.
     */
    private static Map<String, Object> groupReason(String title, Map<?, ?>... finer) {
        Map<String, Object> reason = new LinkedHashMap<>();
        reason.put("title", title);
        if (finer.length > 0) {
            reason.put("secondMenu", Arrays.asList(finer));
        }
        return reason;
    }

    /**
     * Reports a group through three screens: a top reason, then a finer reason, then the report
     * form. Evidence is picked from the group's chat messages.
     */
    @Test
    public void aGroupIsReportedWithChatMessagesPickedAsEvidence() throws InterruptedException {
        UserApiArea.User me = signIn("群成员");
        UserApiArea.User builder = StubServer.userApi.addUser("群主");
        GroupArea.Group group = StubServer.group.putGroup(1, builder, "考研资料群");
        StubServer.group.addMember(group, me);
        // Exactly two messages are sent as the group owner, so the picker below waits for two rows
        // and both are picked.
        NimHub.sendAs(builder.imAccount, MessageBuilder.createTextMessage(group.teamId, SessionTypeEnum.Team, "转账到这个账户领资料"));
        NimHub.sendAs(builder.imAccount, MessageBuilder.createTextMessage(group.teamId, SessionTypeEnum.Team, "先交押金"));
        // The group reasons are not cleared in freshApp, so this test empties them itself.
        StubServer.report.groupReasons.clear();
        // The first top reason has two finer ones; the second has none.
        StubServer.report.groupReasons.add(groupReason("违法违规", groupReason("赌博"), groupReason("诈骗")));
        StubServer.report.groupReasons.add(groupReason("其他"));

        TeamDetailActivity detail = GroupManageTest.info(group);
        Screens.await(detail, "考研资料群");
        // The more button appears only after the group info loads; tapping earlier would do
        // nothing.
        Await.until(() -> detail.findViewById(R.id.iv_more).isShown());
        detail.findViewById(R.id.iv_more).performClick();
        Thread.sleep(850); // the info screen's guard against double taps
        Screens.find(detail, "举报").performClick();
        ReportTeamReasonActivity reasonScreen = Robolectric.buildActivity(ReportTeamReasonActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView reasons = reasonScreen.findViewById(R.id.rv_reason);
        Await.until(() -> Rows.data(reasons).size() == 2);
        // Row 0's reason has finer reasons, so tapping its title opens the finer-reason screen
        // instead of the form.
        Rows.row(reasons, 0).findViewById(R.id.tv_reason).performClick();
        ReportTeamReasonTypeActivity finerScreen = Robolectric.buildActivity(ReportTeamReasonTypeActivity.class,
                shadowOf(reasonScreen).getNextStartedActivity()).setup().get();
        RecyclerView finer = finerScreen.findViewById(R.id.rv_reason);
        // Row 1 of the finer list is the second finer reason, which becomes the saved "reason".
        Rows.row(finer, 1).findViewById(R.id.tv_reason).performClick();
        ReportTeamActivity report = Robolectric.buildActivity(ReportTeamActivity.class,
                shadowOf(finerScreen).getNextStartedActivity()).setup().get();

        // On this form the reason line opens the chat-message picker for a result.
        report.findViewById(R.id.tv_report_reason).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(report).getNextStartedActivityForResult();
        ReportSelectTeamMessageActivity select = Robolectric.buildActivity(ReportSelectTeamMessageActivity.class,
                pick.intent).setup().get();
        RecyclerView messages = select.findViewById(R.id.messageListView);
        // Messages load asynchronously from the IM history; two rows means both sent messages are
        // in.
        Await.until(() -> messages.getAdapter().getItemCount() == 2);
        Rows.row(messages, 0).findViewById(R.id.message_item_check).performClick();
        Rows.row(messages, 1).findViewById(R.id.message_item_check).performClick();
        // The confirm label counts the picked messages, here 2.
        assertEquals("确定(2)", ((TextView) select.findViewById(R.id.tv_select_message_send)).getText().toString());
        select.findViewById(R.id.tv_select_message_send).performClick();
        // The picker's result code and intent are passed back to the form by hand, under the
        // request intent the form used.
        shadowOf(report).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The form now shows how many messages were picked as evidence.
        assertEquals("2条聊天证据", ((TextView) report.findViewById(R.id.tv_report_reason)).getText().toString());
        ((EditText) report.findViewById(R.id.et_report)).setText("群主骗押金");
        report.findViewById(R.id.tv_submit).performClick();
        Await.until(report::isFinishing);

        Map<String, String> saved = StubServer.report.reports.get(StubServer.report.reports.size() - 1);
        assertEquals(String.valueOf(group.id), saved.get("relatedID"));
        assertEquals("诈骗", saved.get("reason"));
        assertEquals("群主骗押金", saved.get("des"));
        // chatIDs is a comma-joined list, one id per picked message.
        assertEquals(2, saved.get("chatIDs").split(",").length);
        // Submitting also closes the two reason screens opened before the form.
        assertTrue(reasonScreen.isFinishing());
        assertTrue(finerScreen.isFinishing());
    }
}
