/*
 * Robolectric tests of private messaging: the message list, a one-to-one chat, the cards that can
 * be sent into a chat, and the chat settings. Each test signs in, adds a peer to the stub server
 * and injects instant messages with NimHub.sendAs. It then reaches each screen by building an
 * activity from the intent the previous screen started: main screen, message list, chat, settings.
 * Work on the list and in the chat finishes asynchronously, so each step waits with Await.until
 * before asserting. The assertions check rows, started intents, stub server records or the
 * messaging service's own stored messages.
 */
package com.ixveno.light.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.AppTest;
import com.ixveno.light.DiaryScreens;
import com.ixveno.light.R;
import com.ixveno.light.Screens;
import com.ixveno.light.activity.ReplyReplyListActivity;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.album.activity.todo.AlbumDetailActivity;
import com.ixveno.light.msg.activity.MessageListActivity;
import com.ixveno.light.msg.activity.P2PConversationActivity;
import com.ixveno.light.msg.activity.PrivateLetterSettingActivity;
import com.ixveno.light.qa.QaTests;
import com.ixveno.light.report.activity.ReportCommonActivity;
import com.ixveno.light.share.ForwardDataBuilder;
import com.ixveno.light.treehole.intercom.IntercomActivity;
import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.manager.ReportReasonManager;
import com.netease.nim.uikit.common.ui.widget.SwitchButton;
import com.netease.nim.uikit.message.attachment.ReviewImgAttachment;
import com.netease.nim.uikit.message.attachment.TreeHoleAttachment;
import com.netease.nim.uikit.light.utils.LoginUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimHub;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.AlbumArea;
import stubserver.DiaryArea;
import stubserver.RoomArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

/**
 * signIn is not defined here and has no static import, so each test gets it from AppTest.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateMessageTest extends AppTest {

    @Test
    public void theMessageListShowsEachConversationWithItsUnreadCountAndOpensTheChat() {
        // Two texts from one peer must end up as a single conversation row with an unread count of
        // two.
        UserApiArea.User me = signIn("阿明");
        UserApiArea.User red = StubServer.userApi.addUser("小红");
        say(red, me, "你好呀");
        say(red, me, "在吗");

        MessageListActivity list = openMessageList();
        RecyclerView contacts = list.findViewById(R.id.rv_say_hello);
        // The list fills asynchronously after it opens, so the row count is polled rather than
        // read once.
        Await.until(() -> QaTests.count(contacts) == 1);
        assertEquals("小红", QaTests.text(contacts, 0, R.id.tv_name));
        assertEquals("在吗", QaTests.text(contacts, 0, R.id.tv_message));
        assertEquals("2", QaTests.text(contacts, 0, R.id.tv_red_dot));
        // A third message from the same peer must update the existing row rather than add one. The
        // badge goes from "2" to "3" and the preview becomes the newest text.
        say(red, me, "看到回我");
        Await.until(() -> "3".equals(QaTests.text(contacts, 0, R.id.tv_red_dot)));
        assertEquals("看到回我", QaTests.text(contacts, 0, R.id.tv_message));

        QaTests.click(contacts, 0);
        // The chat is started through the application, not the list activity, so the intent is
        // taken from there.
        Intent chat = QaTests.next(list.getApplication());
        assertEquals(P2PConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(red.imAccount, chat.getStringExtra("account"));
        // The peer is identified twice in the intent, by instant-messaging account and by numeric
        // user id, and both must match the peer.
        assertEquals(red.id, chat.getLongExtra("EXTRA_PEERID", 0));
    }

    @Test
    public void aConversationIsMarkedReadAndThenDeletedFromTheMessageList() {
        UserApiArea.User me = signIn("阿明");
        UserApiArea.User red = StubServer.userApi.addUser("小红");
        say(red, me, "你好呀");
        say(red, me, "在吗");
        // The controller is kept instead of using openMessageList so the activity can be destroyed
        // at the end.
        ActivityController<MessageListActivity> screen = messageListScreen();
        MessageListActivity list = screen.get();
        RecyclerView contacts = list.findViewById(R.id.rv_say_hello);
        Await.until(() -> QaTests.count(contacts) == 1);

        QaTests.longClick(contacts, 0);
        // A long press opens a popup window, and its "set read" entry clears the unread count.
        shadowOf(list.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popupwindow_set_read_tv).performClick();
        // Once the count is cleared, the badge is hidden rather than showing zero.
        Await.until(() -> QaTests.row(contacts, 0).findViewById(R.id.tv_red_dot).getVisibility() != View.VISIBLE);

        QaTests.longClick(contacts, 0);
        shadowOf(list.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popupwindow_del_tv).performClick();
        // Deleting asks for confirmation in a second popup, which is now the latest one.
        shadowOf(list.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm_right).performClick();
        Await.until(() -> QaTests.count(contacts) == 0);
        List<RecentContact> left = new ArrayList<>();
        AtomicBoolean answered = new AtomicBoolean();
        // The messaging service is queried directly so the test proves the conversation left
        // storage, not only the screen.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                left.addAll(result);
                answered.set(true);
            }
        });
        // A flag marks that the callback ran, because an empty list is the expected result and
        // cannot signal completion.
        Await.until(answered::get);
        assertTrue(left.isEmpty());
        // Destroying the controller ends the activity's lifecycle after the assertions.
        screen.destroy();
    }

    @Test
    public void aChatSendsTextAndAPictureToThePeerAndShowsWhatThePeerSends() throws Exception {
        UserApiArea.User me = signIn("阿明");
        UserApiArea.User red = StubServer.userApi.addUser("小红");
        say(red, me, "你好呀");
        P2PConversationActivity chat = openChat(red);
        RecyclerView messages = chat.findViewById(R.id.messageListView);
        // The chat shows the peer's single greeting before anything is sent.
        Await.until(() -> messages.getAdapter().getItemCount() == 1);
        assertEquals("小红", ((TextView) chat.findViewById(R.id.title_tv)).getText().toString());

        ((EditText) chat.findViewById(R.id.chat_emoji_input_et)).setText("周末一起自习吗");
        chat.findViewById(R.id.chat_input_post_btn).performClick();
        Await.until(() -> messages.getAdapter().getItemCount() == 2);
        assertEquals("周末一起自习吗", text(messages, 1));
        // After sending, the input box is cleared.
        assertEquals("", ((EditText) chat.findViewById(R.id.chat_emoji_input_et)).getText().toString());

        chat.findViewById(R.id.buttonMoreFuntionInText).performClick();
        ((ViewGroup) chat.findViewById(R.id.actions_layout)).getChildAt(0).performClick();
        // The picker is started for a result, so the test answers it below with a picked image.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = QaTests.png(chat, "gallery.png");
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The content URI is made readable by backing it with a generated PNG before the activity
        // receives it.
        shadowOf(chat.getContentResolver()).registerInputStream(picked, new FileInputStream(picture));
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The picture becomes the third item, after the greeting and the sent text.
        Await.until(() -> messages.getAdapter().getItemCount() == 3);

        // A reply from the peer while the chat is open is appended as the fourth item.
        say(red, me, "好啊");
        Await.until(() -> messages.getAdapter().getItemCount() == 4);
        assertEquals("好啊", text(messages, 3));

        // Logging in as the peer checks what reached the other side, not just what this client
        // shows.
        loginAs(red);
        List<IMMessage> received = messagesWith(me);
        // The four messages, oldest first, are: greeting, sent text, picture, reply. That is why
        // the text is at index 1 and the image at index 2.
        assertEquals(4, received.size());
        assertEquals("周末一起自习吗", received.get(1).getContent());
        assertEquals(MsgTypeEnum.image, received.get(2).getMsgType());
    }

    @Test
    public void aTreeHoleCardInTheChatOpensItsChannel() {
        UserApiArea.User me = signIn("阿明");
        UserApiArea.User red = StubServer.userApi.addUser("小红");
        TreeHoleAttachment card = new TreeHoleAttachment();
        card.setTreeHoleNo("21.36");
        card.setTip("");
        // The custom type value is set on the card before sending; the chat's rendering of this
        // card is what the click below exercises.
        card.setCustomMessageType(24);
        NimHub.sendAs(red.imAccount, MessageBuilder.createCustomMessage(me.imAccount, SessionTypeEnum.P2P, card));
        P2PConversationActivity chat = openChat(red);
        RecyclerView messages = chat.findViewById(R.id.messageListView);
        Await.until(() -> messages.getAdapter().getItemCount() == 1);

        // Clicking the card's content starts the channel screen with the card's number as
        // "channelNo".
        holder(messages, 0).itemView.findViewById(R.id.message_item_content).performClick();
        Intent channel = shadowOf(chat).getNextStartedActivity();
        assertEquals(IntercomActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("21.36", channel.getStringExtra("channelNo"));
    }

    @Test
    public void aReviewCardInTheChatOpensTheCommentItShows() {
        UserApiArea.User me = signIn("阿明");
        UserApiArea.User red = StubServer.userApi.addUser("小红");
        DiaryArea.Diary diary = StubServer.diary.addDiary(red.id, 2, "周末听力复盘");
        // The reply exists on the stub server so the comment screen can load it by the id the card
        // carries.
        DiaryArea.Reply reply = StubServer.diary.addReply(diary.id, 0, red.id, 0, "第二段语速太快");
        ReviewImgAttachment card = new ReviewImgAttachment();
        // The card's setter takes an int, so the reply id is narrowed here.
        card.setCommentID((int) reply.id);
        card.setCommentContent(reply.content);
        card.setCustomMessageType(5);
        NimHub.sendAs(red.imAccount, MessageBuilder.createCustomMessage(me.imAccount, SessionTypeEnum.P2P, card));
        P2PConversationActivity chat = openChat(red);
        RecyclerView messages = chat.findViewById(R.id.messageListView);
        Await.until(() -> messages.getAdapter().getItemCount() == 1);

        holder(messages, 0).itemView.findViewById(R.id.click_body_v).performClick();
        // The comment screen is built from the intent the chat started when the card body was
        // clicked.
        ReplyReplyListActivity comment = Screens.open(ReplyReplyListActivity.class, Screens.next(chat));
        // The comment text appears only after the screen loads it, so the test waits for it.
        Await.until(() -> DiaryScreens.find(comment, "第二段语速太快") != null);
    }

    @Test
    public void myOwnAlbumsCardThatISharedIntoAChatOpensMyAlbumPage() {
        UserApiArea.User me = signIn("阿明");
        UserApiArea.User red = StubServer.userApi.addUser("小红");
        // The album belongs to the signed-in user, so the card below is one of my own albums.
        AlbumArea.Album album = StubServer.album.addAlbum(me, 1, "高数笔记");
        // the card that sharing the album from its page sends, which names no author
        IMMessage card = ForwardDataBuilder.serviceFormatForwardData("阿明的图文专辑", 23, String.valueOf(album.id),
                album.title, "", album.content, "10.00", 1).getIMMessage();
        // Only the attachment is reused, sent from me to the peer, so the card appears in the chat
        // as my own message.
        NimHub.sendAs(me.imAccount, MessageBuilder.createCustomMessage(red.imAccount, SessionTypeEnum.P2P, card.getAttachment()));
        P2PConversationActivity chat = openChat(red);
        RecyclerView messages = chat.findViewById(R.id.messageListView);
        Await.until(() -> messages.getAdapter().getItemCount() == 1);

        holder(messages, 0).itemView.findViewById(R.id.message_item_content).performClick();
        // The album page is started asynchronously after the click, so the test peeks until an
        // intent exists before consuming it.
        Await.until(() -> shadowOf(chat).peekNextStartedActivity() != null);
        assertEquals(AlbumDetailActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFirstReplyToAGreetingIsReportedAsItsReplyAndTheNextMessageStillShows() {
        UserApiArea.User me = signIn("阿明");
        UserApiArea.User red = StubServer.userApi.addUser("小红");
        RoomArea.Greeting greeting = new RoomArea.Greeting(red.id, me.id);
        // Registering a greeting from the peer to me makes my next message in this chat count as
        // its reply.
        StubServer.room.greetings.add(greeting);
        say(red, me, "你好，认识一下");
        P2PConversationActivity chat = openChat(red);
        RecyclerView messages = chat.findViewById(R.id.messageListView);
        Await.until(() -> messages.getAdapter().getItemCount() == 1);

        ((EditText) chat.findViewById(R.id.chat_emoji_input_et)).setText("你好");
        chat.findViewById(R.id.chat_input_post_btn).performClick();
        // The stub server fills in the reply when the client reports it, so the test waits for
        // that field.
        Await.until(() -> greeting.reply != null);
        assertEquals("你好", greeting.reply);
        // The reported id is the uuid of my message, the second one in the conversation after the
        // peer's greeting.
        assertEquals(messagesWith(red).get(1).getUuid(), greeting.replyMsgId);

        ((EditText) chat.findViewById(R.id.chat_emoji_input_et)).setText("你是哪个学校的");
        chat.findViewById(R.id.chat_input_post_btn).performClick();
        // Only the first message is reported; the next one is still sent and shown as the third
        // item.
        Await.until(() -> messages.getAdapter().getItemCount() == 3);
        assertEquals("你是哪个学校的", text(messages, 2));
    }

    @Test
    public void aPeerIsScreenedAndLetBackFromTheChatSettings() throws Exception {
        UserApiArea.User me = signIn("阿明");
        UserApiArea.User red = StubServer.userApi.addUser("小红");
        say(red, me, "加我好友");
        // The settings screen is reached through the chat, and its title shows the peer's
        // nickname.
        PrivateLetterSettingActivity settings = openSettings(openChat(red));
        assertEquals("小红", ((TextView) settings.findViewById(R.id.tv_name)).getText().toString());
        SwitchButton screen = settings.findViewById(R.id.user_profile_toggle);

        // Turning the toggle on asks for confirmation in a popup before the peer is screened.
        screen.performClick();
        shadowOf(settings.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm_right).performClick();
        // getOrDefault is used because the stub server may have no entry for me until a first peer
        // is screened.
        Await.until(() -> StubServer.room.screened.getOrDefault(me.id, Collections.emptySet()).contains(red.id));
        // Screening also puts the peer on the messaging service's blacklist.
        assertTrue(NIMClient.getService(FriendService.class).isInBlackList(red.imAccount));

        // Turning the toggle off needs no confirmation here; the peer is let back at once.
        screen.performClick();
        // The entry exists now, so a plain get is enough.
        Await.until(() -> !StubServer.room.screened.get(me.id).contains(red.id));
        assertFalse(NIMClient.getService(FriendService.class).isInBlackList(red.imAccount));
    }

    @Test
    public void aPeerIsReportedFromTheChatSettings() throws Exception {
        UserApiArea.User me = signIn("阿明");
        UserApiArea.User red = StubServer.userApi.addUser("小红");
        say(red, me, "买答案吗");
        // Clearing the cached reason list and the stub server's reasons makes the dialog show only
        // the one reason added next.
        ReportReasonManager.INSTANCE.setReportList(null);
        StubServer.report.reasons.clear();
        // The reason's type 4 is what must reach the report screen as its "type" extra.
        StubServer.report.reasons.add(QaTests.reasons(4, "广告营销"));
        PrivateLetterSettingActivity settings = openSettings(openChat(red));

        settings.findViewById(R.id.ly_report).performClick();
        // Pressing report opens a dialog whose reason list fills asynchronously.
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_reason);
        Await.until(() -> QaTests.count(reasons) == 1);
        QaTests.click(reasons, 0);
        Intent report = shadowOf(settings).getNextStartedActivity();
        assertEquals(ReportCommonActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(4, report.getIntExtra("type", 0));
        // The peer's id is passed to the report screen as a string under "relateId".
        assertEquals(String.valueOf(red.id), report.getStringExtra("relateId"));
    }

    /** The peer sends me a text message. */
    private static void say(UserApiArea.User from, UserApiArea.User to, String text) {
        // The text is sent as the sender's account, so it arrives as an incoming message for the
        // recipient.
        NimHub.sendAs(from.imAccount, MessageBuilder.createTextMessage(to.imAccount, SessionTypeEnum.P2P, text));
    }

    private static MessageListActivity openMessageList() {
        // The controller is dropped; callers that need to destroy the screen use messageListScreen
        // instead.
        return messageListScreen().get();
    }

    private static ActivityController<MessageListActivity> messageListScreen() {
        // The message list is launched from a real main screen, so whatever
        // MessageListActivity.launch adds to the intent is kept.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs the main screen's pending startup work before the list is
        // launched.
        shadowOf(Looper.getMainLooper()).idle();
        MessageListActivity.launch(main);
        return Robolectric.buildActivity(MessageListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** The peer's conversation, opened from the message list. */
    private static P2PConversationActivity openChat(UserApiArea.User peer) {
        MessageListActivity list = openMessageList();
        RecyclerView contacts = list.findViewById(R.id.rv_say_hello);
        // The peer's row may arrive after the list opens, so the test waits for the nickname
        // before taking its index.
        Await.until(() -> QaTests.texts(contacts, R.id.tv_name).contains(peer.nickname));
        QaTests.click(contacts, QaTests.texts(contacts, R.id.tv_name).indexOf(peer.nickname));
        // As in the list test, the chat intent is read from the application.
        return Robolectric.buildActivity(P2PConversationActivity.class, QaTests.next(list.getApplication())).setup().get();
    }

    private static PrivateLetterSettingActivity openSettings(P2PConversationActivity chat) {
        // This view in the chat header starts the settings screen, which is built from that
        // intent.
        chat.findViewById(R.id.team_history_fl).performClick();
        return Robolectric.buildActivity(PrivateLetterSettingActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
    }

    /** The text of the message shown at a position of a chat. */
    private static String text(RecyclerView messages, int position) {
        // Works only for text messages; other kinds are checked through their views or the stored
        // messages.
        return ((TextView) holder(messages, position).itemView.findViewById(R.id.nim_message_item_text_body)).getText().toString();
    }

    /** The view of the message at a position of a chat, bound. */
    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder holder(RecyclerView messages, int position) {
        // A new holder is created and bound directly, so a row can be inspected and clicked even
        // if the RecyclerView has not laid it out.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) messages.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(messages, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** Logs another user's IM account in on this client, to see what it has received. */
    private static void loginAs(UserApiArea.User user) {
        // The second element stored for the user's id in the stub server's IM accounts is passed
        // as the login credential.
        LoginUtils.neteaseLogin(user.imAccount, StubServer.account.imAccounts.get(String.valueOf(user.id))[1]);
        // Login completes asynchronously; the helper returns once NimHub reports the new account.
        Await.until(() -> user.imAccount.equals(NimHub.account()));
    }

    /** The logged-in account's conversation with another user, oldest first. */
    private static List<IMMessage> messagesWith(UserApiArea.User with) {
        List<IMMessage> got = new ArrayList<>();
        // An empty message with time 0 serves as the anchor, and up to 100 older messages are
        // fetched from it.
        NIMClient.getService(MsgService.class).queryMessageListEx(
                MessageBuilder.createEmptyMessage(with.imAccount, SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_OLD, 100, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        got.addAll(result);
                    }
                });
        // The helper returns only once at least one message has arrived, so it is used only for
        // conversations that already hold messages.
        Await.until(() -> !got.isEmpty());
        return got;
    }
}
