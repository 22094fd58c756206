package com.ixveno.light.msg.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.ImageAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nim.uikit.light.utils.IMUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ixveno.light.R;
import com.ixveno.light.greet.GreetModel;
import com.ixveno.lightlibrary.base.BaseFragment;
import com.ixveno.lightlibrary.db.IMChannelHelper;
import com.ixveno.lightlibrary.db.entity.IMChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one P2P chat (the base for team chats): the message list, the text input with
 * its emoji and "more" panels, and sending. Arguments: "account" (peer account or team id), "type"
 * (SessionTypeEnum), "teamType", "EXTRA_PEERID" (the peer's user id, for greetings).
 */
public class YunXinMessageFragment extends BaseFragment implements ModuleProxy {
    /** The receiver has put this user on its black list. */
    private static final int CODE_IN_BLACK_LIST = 7101;
    /** NimContactSelectActivity's answer: the team members to remind with the next message. */
    private static final int REQUEST_REMIND_MEMBERS = 16;

    public static String TAG = "聊天页";

    protected String targetId;
    protected SessionTypeEnum sessionType;
    protected int teamType;
    /** The peer's user id: a first reply to their greeting is also reported as a greeting reply. */
    long greetSessionId;
    boolean logEnabled;
    MessageListPanelEx messageListPanel;
    private int containerId;
    private View rootView;
    private EditText inputEdit;
    private View emojiLayout;
    private View actionsLayout;
    private boolean canCollapse;
    /** The next message mentions members picked to remind: it uses up one of the group's reminders. */
    private boolean reminding;
    private List<BaseAction> actions;
    private MessageListPanelEx.CheckBoxListener checkBoxListener;
    private boolean showReport;
    private List<Long> selectedMsgIds;
    private final IncomingMessageObserver incomingMessageObserver = new IncomingMessageObserver(this);
    private final ReceiptObserver receiptObserver = new ReceiptObserver(this);

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public int getContainerId() {
        return containerId;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /** The actions of the "more" panel. */
    protected List<BaseAction> getActionList() {
        List<BaseAction> list = new ArrayList<>();
        list.add(new ImageAction() {
        });
        return list;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.nim_message_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        targetId = arguments.getString("account");
        sessionType = (SessionTypeEnum) arguments.getSerializable("type");
        teamType = arguments.getInt("teamType");
        greetSessionId = arguments.getLong("EXTRA_PEERID");
        Container container = new Container(getActivity(), targetId, sessionType, this);
        messageListPanel = new MessageListPanelEx(container, rootView);
        if (checkBoxListener != null) {
            messageListPanel.setCheckBoxListener(checkBoxListener);
        }
        if (showReport) {
            messageListPanel.setmIsShowReport(true);
        }
        if (selectedMsgIds != null) {
            messageListPanel.setmSelectedMsgIds(selectedMsgIds);
        }
        inputEdit = view.findViewById(R.id.chat_emoji_input_et);
        emojiLayout = view.findViewById(R.id.emoji_layout);
        actionsLayout = view.findViewById(R.id.actions_layout);
        view.findViewById(R.id.chat_emoji_input_btn).setOnClickListener(v -> toggleEmojiLayout());
        view.findViewById(R.id.buttonMoreFuntionInText).setOnClickListener(v -> toggleActionPanelLayout());
        view.findViewById(R.id.chat_input_post_btn).setOnClickListener(v -> onTextMessageSendButtonPressed());
        inputEdit.setOnClickListener(v -> switchToTextLayout());
        actions = getActionList();
        LinearLayout actionRow = (LinearLayout) actionsLayout;
        for (BaseAction action : actions) {
            action.setContainer(container);
            TextView actionView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.nim_message_action_item, actionRow, false);
            actionView.setText(action.getTitleId());
            actionView.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            actionView.setOnClickListener(v -> action.onClick());
            actionRow.addView(actionView);
        }
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeMessageReceipt(receiptObserver, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMessages();
    }

    @Override
    public void onPause() {
        super.onPause();
        collopaseActionAndInputPanel();
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeMessageReceipt(receiptObserver, false);
        messageListPanel.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REMIND_MEMBERS && resultCode == Activity.RESULT_OK && data != null) {
            for (String name : data.getStringArrayListExtra("RESULT_NAME")) {
                inputEdit.append("@" + name + " ");
            }
            reminding = true;
            switchToTextLayout();
            return;
        }
        for (BaseAction action : actions) {
            action.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Closes an open panel; true when there was one to close. */
    public boolean onBackPressed() {
        if (isEmojiLayoutShowing() || isActionLayoutShowing()) {
            collopaseActionAndInputPanel();
            return true;
        }
        return false;
    }

    // ----- input -----

    public void onTextMessageSendButtonPressed() {
        String text = inputEdit.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        if (sendMessage(MessageBuilder.createTextMessage(targetId, sessionType, text))) {
            inputEdit.setText("");
        }
    }

    public void switchToTextLayout() {
        emojiLayout.setVisibility(View.GONE);
        actionsLayout.setVisibility(View.GONE);
        inputEdit.requestFocus();
        inputMethodManager().showSoftInput(inputEdit, 0);
    }

    /** This build sends no voice messages: the text input stays. */
    public void switchToAudioLayout() {
        showToast("暂不支持语音消息", false);
        switchToTextLayout();
    }

    public void toggleEmojiLayout() {
        boolean show = !isEmojiLayoutShowing();
        hideKeyboard();
        actionsLayout.setVisibility(View.GONE);
        emojiLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void toggleActionPanelLayout() {
        boolean show = !isActionLayoutShowing();
        hideKeyboard();
        emojiLayout.setVisibility(View.GONE);
        actionsLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** False also before the fragment has its view (the group home may open on another tab). */
    public boolean isEmojiLayoutShowing() {
        return emojiLayout != null && emojiLayout.getVisibility() == View.VISIBLE;
    }

    public boolean isActionLayoutShowing() {
        return actionsLayout != null && actionsLayout.getVisibility() == View.VISIBLE;
    }

    public void collopaseActionAndInputPanel() {
        if (rootView == null) {
            return;
        }
        hideKeyboard();
        emojiLayout.setVisibility(View.GONE);
        actionsLayout.setVisibility(View.GONE);
    }

    /** While the host's app bar is collapsed, touching the list also closes the panels. */
    public void canCollopase(boolean canCollapse) {
        this.canCollapse = canCollapse;
    }

    /** Hides the "someone @-mentioned me" marker; this build shows none, so nothing is left to hide. */
    public void setMyAitInvisible() {
    }

    /** Report mode: the messages get check boxes to pick the ones to report. */
    public void setmIsShowReport(boolean showReport) {
        this.showReport = showReport;
        if (messageListPanel != null) {
            messageListPanel.setmIsShowReport(showReport);
        }
    }

    public void setmSelectedMsgIds(List<Long> selectedMsgIds) {
        this.selectedMsgIds = selectedMsgIds;
        if (messageListPanel != null) {
            messageListPanel.setmSelectedMsgIds(selectedMsgIds);
        }
    }

    public void setmCheckBoxListener(MessageListPanelEx.CheckBoxListener listener) {
        checkBoxListener = listener;
        if (messageListPanel != null) {
            messageListPanel.setCheckBoxListener(listener);
        }
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void hideKeyboard() {
        inputMethodManager().hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
    }

    // ----- messages -----

    public boolean isAllowSendMessage(IMMessage message) {
        return !TextUtils.isEmpty(targetId);
    }

    /**
     * Sends the message; a P2P message that may answer a greeting is shown after the greeting
     * state is known (GreetStatusCallback), any other at once.
     */
    @Override
    public boolean sendMessage(IMMessage message) {
        if (!isAllowSendMessage(message)) {
            return false;
        }
        NIMClient.getService(MsgService.class).sendMessage(message, false)
                .setCallback(new SendMessageCallback(this, message, reminding, message));
        reminding = false;
        if (sessionType == SessionTypeEnum.P2P && greetSessionId > 0) {
            GreetModel.obtain().getGreetStatus(greetSessionId, new GreetStatusCallback(this, message));
        } else {
            takoIn(message);
        }
        return true;
    }

    /** Shows a message this side has sent in the list. */
    void takoIn(IMMessage message) {
        messageListPanel.onMsgSend(message);
    }

    void sendFailWithBlackList(int code, IMMessage message) {
        if (code == CODE_IN_BLACK_LIST) {
            showToast("消息已发出，但被对方拒收了", false);
        }
        messageListPanel.refreshMessageList();
    }

    /** The latest message of a chat is the content of its to-do channel (private messages or groups). */
    static void doSaveChannel2Local(IMMessage message, String targetId) {
        int type = message.getSessionType() == SessionTypeEnum.Team ? IMChannel.TYPE_GROUP : IMChannel.TYPE_MESSAGE;
        IMChannelHelper.INSTANCE.setChannel(type, message.getTime(), message.getContent(), null, null, null, true);
    }

    /** Messages arrived while the chat is open: they count as read. */
    void refreshMessages() {
        IMUtils.clearUnreadCount(targetId, sessionType);
    }

    void receiveReceipt() {
        messageListPanel.refreshMessageList();
    }

    public void refreshMessageList() {
        messageListPanel.refreshMessageList();
    }

    @Override
    public void onInputPanelExpand() {
        messageListPanel.scrollToBottom();
    }

    @Override
    public void shouldCollapseInputPanel() {
        if (canCollapse || isEmojiLayoutShowing() || isActionLayoutShowing()) {
            collopaseActionAndInputPanel();
        }
    }

    @Override
    public boolean isLongClickEnabled() {
        return !isEmojiLayoutShowing() && !isActionLayoutShowing();
    }

    @Override
    public void onItemFooterClick(IMMessage message) {
    }

    @Override
    public void oporate(ChatRoomMessage message) {
    }
}
