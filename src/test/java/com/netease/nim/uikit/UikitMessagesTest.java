/*
 * Robolectric tests that drive the uikit's chat list through MessageListPanelEx. A bare activity
 * hosts the inflated message fragment layout, and each test builds a panel on it for one
 * conversation. Messages reach the panel either through onIncomingMessage or through the SDK's
 * send and receive services, with custom ones built from JSON that CustomMessageParser parses. The
 * row and reused helpers create and bind view holders straight from the list's adapter, so a row's
 * texts and nested file or image lists can be read without laying the list out. The menu test
 * instead long-presses a laid-out child and taps items in the latest PopupWindow, idling the main
 * looper after each step so queued work has run before it asserts.
 */
package com.netease.nim.uikit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.lightlibrary.Await;
import com.ixveno.lightlibrary.LibTestApp;
import com.ixveno.lightlibrary.base.BaseActivityTest;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.adapter.FileAdapter;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nim.uikit.light.utils.IMUtils;
import com.netease.nim.uikit.light.utils.LoginUtils;
import com.netease.nim.uikit.message.attachment.CustomMessageParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimHub;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = LibTestApp.class)
public class UikitMessagesTest {
    /**
     * Set afresh by openChat before every test and shared by the helpers, so no panel, row or
     * adapter carries over between tests.
     */
    private BaseActivityTest.Screen screen;
    private View root;
    private RecyclerView list;

    @Before
    public void openChat() {
        // setup() takes the activity through create, start and resume, so it has a window for the
        // inflated layout to be attached to.
        screen = Robolectric.buildActivity(BaseActivityTest.Screen.class).setup().get();
        // Inflated with no parent and then made the content view, so the list has a window to lay
        // out in; pickFromMenu depends on that, because it reads laid-out children.
        root = LayoutInflater.from(screen).inflate(R.layout.nim_message_fragment, null);
        screen.setContentView(root);
        // The helpers read the adapter from this view, so they are only meaningful after a panel
        // has been built on root.
        list = root.findViewById(R.id.messageListView);
    }

    private static void login(String account, String token) {
        LoginUtils.neteaseLogin(account, token);
        // The account is taken as logged in only once NimUIKit reports it, so the steps after
        // login run under the account just named.
        Await.until(() -> account.equals(NimUIKit.getAccount()));
    }

    private MessageListPanelEx panel(String other) {
        // Each call builds a new panel on the same root, which is how the delete test checks what
        // a fresh panel shows for the conversation.
        return new MessageListPanelEx(new Container(screen, other, SessionTypeEnum.P2P, null), root);
    }

    /** The row the uikit's adapter makes and binds for the message at that position. */
    @SuppressWarnings("unchecked")
    private View row(int position) {
        // The unchecked cast lets createViewHolder and bindViewHolder be called with a plain
        // ViewHolder.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // The holder is made for the view type the adapter picks for that position, so each custom
        // message type gets its own layout and holder.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        // Binding by hand runs the same code a scroll would, without the RecyclerView needing to
        // lay out or attach the row.
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static IMMessage received(String from, String json) {
        // The session id and the sender are both from, so the message belongs to the P2P chat with
        // that account.
        IMMessage message = MessageBuilder.createCustomMessage(from, SessionTypeEnum.P2P, new CustomMessageParser().parse(json));
        message.setFromAccount(from);
        // Marked incoming so the adapter binds it as a received message, as a message the SDK
        // delivers would be.
        message.setDirect(MsgDirectionEnum.In);
        return message;
    }

    @Test
    public void aReviewSentByOneAccountReachesTheOtherAndShowsInItsChat() {
        NimHub.putUser("light_11", "t11", "小林", null);
        NimHub.putUser("light_12", "t12", "小王", null);
        login("light_11", "t11");
        // The type 20 review carries a videoDuration of 75 seconds, which the row must show as
        // 01:15.
        IMMessage review = MessageBuilder.createCustomMessage("light_12", SessionTypeEnum.P2P, new CustomMessageParser().parse(
                "{\"type\":20,\"ownerName\":\"小林\",\"dairyName\":\"小王\",\"dairyMsg\":\"晨读打卡\","
                        + "\"commentContent\":\"读得很流利\",\"commentID\":31,\"feedId\":8,\"videoCover\":\"\",\"videoDuration\":75}"));
        NIMClient.getService(MsgService.class).sendMessage(review, false);

        // The panel is for the chat with light_11, the sender, because light_12 will be the one
        // looking at it.
        MessageListPanelEx panel = panel("light_11");
        List<IMMessage> got = new ArrayList<>();
        // The observer both records what arrives and hands it to the panel, the way a chat screen
        // would pass received messages on.
        Observer<List<IMMessage>> receiver = messages -> {
            got.addAll(messages);
            panel.onIncomingMessage(messages);
        };
        // The observer is registered (true) while light_11 is still logged in, so a message
        // delivered as soon as light_12 logs in is not missed.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiver, true);
        login("light_12", "t12");
        Await.until(() -> !got.isEmpty());
        // Passing false unregisters the observer, so it stops feeding this panel after the test.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiver, false);

        assertEquals("light_11", got.get(0).getFromAccount());
        View row = row(0);
        assertEquals("小林的评论：", text(row, R.id.review_name_tv));
        assertEquals("读得很流利", text(row, R.id.review_content_tv));
        assertEquals("小王: 晨读打卡", text(row, R.id.review_msg_tv));
        // 75 seconds splits into 1 minute and 15 seconds, giving 01:15.
        assertEquals("01:15", text(row, R.id.tv_video_duration));
    }

    @Test
    public void homeworkFilesImagesVideosAndVideoDiariesAreParsedAndShownByTheirViewHolders() {
        MessageListPanelEx panel = panel("light_21");
        List<IMMessage> messages = new ArrayList<>();
        String review = "\"ownerName\":\"小林\",\"dairyName\":\"小王\",\"dairyMsg\":\"第三单元\",\"commentContent\":\"很好\",\"commentID\":5";
        // The review fields are shared, so types 13, 5 and 7 differ only in their media part; type
        // 6 is a diary with no review fields at all.
        messages.add(received("light_21", "{\"type\":13," + review + ",\"fileList\":[{\"fileName\":\"单词表.pdf\"},{\"fileName\":\"笔记.docx\"}]}"));
        // The second image has no width or height, yet imgCount and the nested list both expect 2
        // entries.
        messages.add(received("light_21", "{\"type\":5," + review + ",\"imgCount\":2,\"imgList\":[{\"url\":\"a.jpg\",\"width\":3,\"height\":4},{\"url\":\"b.jpg\"}]}"));
        messages.add(received("light_21", "{\"type\":7," + review + ",\"videoCover\":\"\",\"videoType\":1,\"videoDuration\":61,\"fileSize\":1024,\"videoPath\":\"v.mp4\"}"));
        messages.add(received("light_21", "{\"type\":6,\"ownerName\":\"小王\",\"dairyMsg\":\"跑步五公里\",\"feedId\":3,\"videoCover\":\"\","
                + "\"videoType\":2,\"videoDuration\":9,\"fileSize\":2048,\"videoPath\":\"w.mp4\"}"));
        // All four arrive in one call, and the assertions below take positions 0 to 3 to follow
        // the order of the list.
        panel.onIncomingMessage(messages);

        View file = row(0);
        assertEquals("小林的评论：", text(file, R.id.review_name_tv));
        assertEquals("小王: 第三单元", text(file, R.id.review_msg_tv));
        FileAdapter files = (FileAdapter) ((RecyclerView) file.findViewById(R.id.review_img_list_rv)).getAdapter();
        assertEquals("笔记.docx", files.getData().get(1).getFileName());
        View images = row(1);
        assertEquals("很好", text(images, R.id.review_content_tv));
        assertEquals(2, ((RecyclerView) images.findViewById(R.id.review_img_list_rv)).getAdapter().getItemCount());
        View video = row(2);
        assertEquals("小林的评论：", text(video, R.id.review_name_tv));
        // 61 seconds gives 01:01; the diary below, at 9 seconds, gives 00:09.
        assertEquals("01:01", text(video, R.id.tv_video_duration));
        View diary = row(3);
        assertEquals("小王的图文：", text(diary, R.id.diary_name_tv));
        assertEquals("跑步五公里", text(diary, R.id.diary_content_tv));
        assertEquals("00:09", text(diary, R.id.tv_video_duration));
    }

    @Test
    public void aRowThatShowedFilesShowsNoneWhenItIsReusedForAMessageWithoutFiles() {
        MessageListPanelEx panel = panel("light_41");
        List<IMMessage> messages = new ArrayList<>();
        String review = "\"ownerName\":\"小林\",\"dairyName\":\"小王\",\"dairyMsg\":\"第四单元\",\"commentContent\":\"很好\",\"commentID\":6";
        messages.add(received("light_41", "{\"type\":13," + review + ",\"fileList\":[{\"fileName\":\"单词表.pdf\"},{\"fileName\":\"笔记.docx\"}]}"));
        // The same type as the first message but without a fileList, so the two share a view type
        // and one holder can show both.
        messages.add(received("light_41", "{\"type\":13," + review + "}"));
        messages.add(received("light_41", "{\"type\":12,\"ownerName\":\"小王\",\"dairyMsg\":\"今天的讲义\",\"feedId\":4,\"fileList\":[{\"fileName\":\"讲义.pdf\"}]}"));
        // Likewise a type 12 diary without files, which follows the one with a single file.
        messages.add(received("light_41", "{\"type\":12,\"ownerName\":\"小王\",\"dairyMsg\":\"今天没有讲义\",\"feedId\":5}"));
        panel.onIncomingMessage(messages);

        // The holder first shows two files, then is rebound to the message with none, so a list
        // left from the first binding would be counted here.
        RecyclerView.ViewHolder homework = reused(0, 1);
        assertEquals("很好", text(homework.itemView, R.id.review_content_tv));
        assertEquals(0, filesShown(homework.itemView.findViewById(R.id.review_img_list_rv)));
        RecyclerView.ViewHolder diary = reused(2, 3);
        assertEquals("今天没有讲义", text(diary.itemView, R.id.diary_content_tv));
        assertEquals(0, filesShown(diary.itemView.findViewById(R.id.diary_img_list_rv)));
    }

    /** A holder bound to the message at first and then, as a recycled row is, to the one at then. */
    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder reused(int first, int then) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // A recycled holder is only ever reused within its own view type, so the test fails here
        // rather than bind a holder of one layout to a message of another.
        assertEquals(adapter.getItemViewType(first), adapter.getItemViewType(then));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(first));
        adapter.bindViewHolder(holder, first);
        adapter.bindViewHolder(holder, then);
        return holder;
    }

    /** The file rows a message's file list shows: none while it is hidden or has no adapter. */
    private static int filesShown(RecyclerView files) {
        return files.getVisibility() != View.VISIBLE || files.getAdapter() == null ? 0 : files.getAdapter().getItemCount();
    }

    @Test
    public void theLongPressMenuCopiesATextAndDeletesIt() {
        NimHub.putUser("light_31", "t31", "小林", null);
        login("light_31", "t31");
        // The text is sent to light_32 before the panel exists, so the panel has to pick it up
        // from the conversation when it is built.
        IMUtils.getInstance().sendTextMessage("light_32", "晚上八点自习室见");
        MessageListPanelEx panel = panel("light_32");
        // Idling runs the work the panel queued on the main looper before the item count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());

        pickFromMenu("复制");
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("晚上八点自习室见", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        pickFromMenu("删除");
        assertEquals(0, list.getAdapter().getItemCount());
        // The panel is destroyed and a new one built and idled; a count of 0 there shows the
        // message stays deleted for a fresh panel, not only in the first one's list.
        panel.onDestroy();
        panel("light_32");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Long-presses the first message and taps the menu item with that label. */
    private void pickFromMenu(String label) {
        // The long press goes to the content view of the first laid-out child, which exists only
        // after the list has been laid out.
        list.getChildAt(0).findViewById(R.id.message_item_content).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each pick long-presses anew, and the latest popup window the shadow application recorded
        // is the menu that press opened.
        PopupWindow menu = shadowOf(screen.getApplication()).getLatestPopupWindow();
        RecyclerView items = menu.getContentView().findViewById(R.id.popup_root_rv);
        // Only the menu rows that have been laid out are searched; a label among them that is not
        // shown is reported as missing.
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView item = items.getChildAt(i).findViewById(R.id.item_title_tv);
            if (label.equals(item.getText().toString())) {
                item.performClick();
                // Idled after the click so that the copy or delete has finished when the caller
                // asserts.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test and names the label, rather than leaving it to fail later on a missing
        // copy or deletion.
        throw new AssertionError("no menu item " + label);
    }
}
