/*
 * Binds one message row in stages. convert stores the message; on its first call it finds the
 * common frame views, inflates the subclass's layout into the content area, and wires the click,
 * long-press, check box and resend listeners. refresh then sets the time label, side, avatar, team
 * sender name, send state, report check box and bubble, and hands over to bindContentView. A
 * holder keeps its item view across rebinds, so the message field changes and listeners read it at
 * click time. The menu and resend call the SDK message service and update the row through the
 * shared adapter.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.ui.dialog.CustomPoupupWindow;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nim.uikit.message.ReFreshManage;
import com.netease.nim.uikit.message.RefreshModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

/**
 * Shows one message in the common message frame (nim_message_item): time, avatar, sender name,
 * sending state and the bubble, into which the subclass inflates and binds its own content.
 * A tap on the bubble goes to onItemClick; a long press opens the message menu (copy, delete,
 * forward, revoke, resend).
 */
public abstract class MsgViewHolderBase {
    /**
     * Messages closer together than this share the time label of the first one.
     */
    private static final long SHOW_TIME_INTERVAL = 5 * 60 * 1000L;
    /**
     * A message can be revoked within this time after it was sent.
     */
    private static final long REVOKE_TIME_LIMIT = 2 * 60 * 1000L;

    /**
     * Supplies the neighbouring messages for the time label and the container for the long-press
     * check, and takes row deletions and refreshes.
     */
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    /**
     * The message now bound. It is replaced on every convert, so callbacks that outlive a click
     * copy it first (see showMenu and resend).
     */
    protected IMMessage message;
    protected TextView timeTextView;
    protected View nameContainer;
    protected FrameLayout contentContainer;
    protected MsgThumbImageView avatarLeft;
    private MsgThumbImageView avatarRight;
    private TextView nameTextView;
    private LinearLayout bodyLayout;
    private LinearLayout columnLayout;
    private View progressBar;
    private View alertButton;
    private CheckBox checkBox;

    /**
     * Returning false when the proxy turns off long clicks leaves the event unconsumed. With no
     * container or proxy, the menu is allowed.
     */
    protected final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            Container container = adapter.getContainer();
            if (container != null && container.proxy != null && !container.proxy.isLongClickEnabled()) {
                return false;
            }
            showMenu(v);
            return true;
        }
    };

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Layout of the message-specific content, inflated once into contentContainer.
     */
    protected abstract int getContentResId();

    /**
     * Called once, after that layout is attached, to look up the subclass's own views.
     */
    protected abstract void inflateContentView();

    /**
     * Called on every bind, last, after the common frame is set.
     */
    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    protected boolean isShowBubble() {
        return true;
    }

    protected boolean isShowHeadImage() {
        return true;
    }

    /**
     * A middle item (such as a tip) is centred, without avatar or name.
     */
    protected boolean isMiddleItem() {
        return false;
    }

    /**
     * Hook run on each bind before refresh, with the adapter's holder.
     */
    protected void bindHolder(BaseViewHolder holder) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        // Searches the row's whole item view, so it works only after convert has set view.
        return (T) view.findViewById(id);
    }

    protected boolean isReceivedMessage() {
        // Only In counts as received; any other direction is laid out as sent.
        return message.getDirect() == MsgDirectionEnum.In;
    }

    public void convert(BaseViewHolder holder, IMMessage data, int position) {
        message = data;
        // view is set only once, so inflate and the listener wiring run once per holder, although
        // convert runs on every rebind.
        if (view == null) {
            view = holder.itemView;
            context = holder.getContext();
            inflate();
        }
        // bindHolder runs before refresh, so a subclass can prepare holder state that
        // bindContentView then uses.
        bindHolder(holder);
        refresh(position);
    }

    private void inflate() {
        timeTextView = findViewById(R.id.message_item_time);
        nameContainer = findViewById(R.id.message_item_name_layout);
        nameTextView = findViewById(R.id.message_item_nickname);
        contentContainer = findViewById(R.id.message_item_content);
        avatarLeft = findViewById(R.id.message_item_portrait_left);
        avatarRight = findViewById(R.id.message_item_portrait_right);
        bodyLayout = findViewById(R.id.message_item_body);
        columnLayout = findViewById(R.id.message_item_column);
        progressBar = findViewById(R.id.message_item_progress);
        alertButton = findViewById(R.id.message_item_alert);
        checkBox = findViewById(R.id.message_item_check);
        // The check box becomes visible only when the adapter is a MsgAdapter (see refresh), and
        // this cast depends on that.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MsgAdapter) adapter).toggleSelected(message);
            }
        });
        // Attached to contentContainer before inflateContentView runs, so the subclass can find
        // its views through findViewById.
        LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        // Long press is set on the content area only, not on the whole row.
        contentContainer.setOnLongClickListener(longClickListener);
        alertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resend();
            }
        });
        inflateContentView();
    }

    private void refresh(int position) {
        boolean middle = isMiddleItem();
        boolean received = isReceivedMessage();

        List<IMMessage> data = adapter.getData();
        // Position 0 always shows its time; otherwise the gap to the previous message must exceed
        // five minutes. Example: previous at 10:00:00 and this at 10:04:59 is a 299000 ms gap, so
        // the label is hidden; at 10:05:01 the gap is 301000 ms and it shows. Exactly 300000 ms
        // hides it.
        boolean showTime = position == 0 || message.getTime() - data.get(position - 1).getTime() > SHOW_TIME_INTERVAL;
        timeTextView.setVisibility(showTime ? View.VISIBLE : View.GONE);
        timeTextView.setText(TimeUtil.getTimeShowString(message.getTime(), false));

        // Centred for middle items, start for received and end for sent; body and column both
        // follow it.
        int gravity = middle ? Gravity.CENTER_HORIZONTAL : (received ? Gravity.START : Gravity.END);
        bodyLayout.setGravity(gravity);
        columnLayout.setGravity(gravity);

        // At most one avatar shows, on the sender's side; middle items and holders that turn off
        // isShowHeadImage hide both.
        boolean showHead = isShowHeadImage() && !middle;
        avatarLeft.setVisibility(showHead && received ? View.VISIBLE : View.GONE);
        avatarRight.setVisibility(showHead && !received ? View.VISIBLE : View.GONE);
        if (showHead) {
            // The avatar url comes from the user cache; an unknown user gives null, and the
            // default avatar resource is passed along with it.
            UserInfo info = NimUserInfoCache.getInstance().getUserInfo(message.getFromAccount());
            int size = ScreenUtil.dip2px(40);
            (received ? avatarLeft : avatarRight).loadAsUrl(info == null ? null : info.getAvatar(), size, size,
                    R.drawable.nim_avatar_default, null);
        }

        // Sender names appear only on received team messages; P2P rows and own messages show none.
        boolean showName = !middle && received && message.getSessionType() == SessionTypeEnum.Team;
        nameContainer.setVisibility(showName ? View.VISIBLE : View.GONE);
        if (showName) {
            nameTextView.setText(TeamHelper.getTeamMemberDisplayName(message.getSessionId(), message.getFromAccount()));
        }

        MsgStatusEnum status = message.getStatus();
        // Spinner and alert apply only to outgoing messages: the spinner while sending, the alert
        // when sending failed.
        progressBar.setVisibility(!received && status == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        alertButton.setVisibility(!received && status == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
        // Middle items never show a check box, even in report mode.
        boolean reporting = adapter instanceof MsgAdapter && ((MsgAdapter) adapter).isShowReport() && !middle;
        checkBox.setVisibility(reporting ? View.VISIBLE : View.GONE);
        // reporting is tested first, so the cast to MsgAdapter runs only when the adapter is one.
        checkBox.setChecked(reporting && ((MsgAdapter) adapter).isSelected(message));

        if (isShowBubble() && !middle) {
            contentContainer.setBackgroundResource(received ? R.drawable.nim_message_item_left_selector
                    : R.drawable.nim_message_item_right_selector);
        } else {
            // Resource 0 clears the background, because a recycled row may still carry a bubble.
            contentContainer.setBackgroundResource(0);
        }
        bindContentView();
    }

    // ---- long-press menu

    private static final int ACTION_COPY = 1;
    private static final int ACTION_DELETE = 2;
    private static final int ACTION_FORWARD = 3;
    private static final int ACTION_REVOKE = 5;
    private static final int ACTION_RESEND = 6;

    private void showMenu(View anchor) {
        // Copied because the holder may be rebound to another message while the popup is open; the
        // chosen action still applies to the pressed message.
        final IMMessage target = message;
        CustomPoupupWindow menu = new CustomPoupupWindow(context, new CustomPoupupWindow.OnCopyItemClickListener() {
            @Override
            public void onCopyItemCLick(int action) {
                onMenuAction(target, action);
            }
        });
        // Chat room messages get copy at most, because delete, forward, revoke and resend are all
        // inside the non-chat-room branch.
        boolean chatRoom = target.getSessionType() == SessionTypeEnum.ChatRoom;
        MsgStatusEnum status = target.getStatus();
        // Copy is offered for text messages in every session type.
        if (target.getMsgType() == MsgTypeEnum.text) {
            menu.addItem("复制");
        }
        if (!chatRoom) {
            menu.addItem("删除");
            MsgForwardFilter forwardFilter = NimUIKitImpl.getMsgForwardFilter();
            // Forward needs success status and no veto from the UIKit forward filter, which may be
            // unset.
            if (status == MsgStatusEnum.success && (forwardFilter == null || !forwardFilter.shouldIgnore(target))) {
                menu.addItem("转发");
            }
            MsgRevokeFilter revokeFilter = NimUIKitImpl.getMsgRevokeFilter();
            // Revoke needs an outgoing message with success status, younger than two minutes by
            // the device clock, and no veto from the revoke filter. Example: sent 90 s ago, 90000
            // < 120000, so it is offered; sent 130 s ago, it is not.
            if (target.getDirect() == MsgDirectionEnum.Out && status == MsgStatusEnum.success
                    && System.currentTimeMillis() - target.getTime() < REVOKE_TIME_LIMIT
                    && (revokeFilter == null || !revokeFilter.shouldIgnore(target))) {
                menu.addItem("撤回");
            }
            // Resend is offered only for outgoing messages whose send failed.
            if (target.getDirect() == MsgDirectionEnum.Out && status == MsgStatusEnum.fail) {
                menu.addItem("重发");
            }
        }
        menu.showPop(anchor, target);
    }

    private void onMenuAction(final IMMessage target, int action) {
        switch (action) {
            case ACTION_COPY:
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the message's content text, with no clip label.
                clipboard.setPrimaryClip(ClipData.newPlainText(null, target.getContent()));
                break;
            case ACTION_DELETE:
                // Deleted through the SDK's message service first, then its row is removed from
                // the adapter.
                NIMClient.getService(MsgService.class).deleteChattingHistory(target);
                adapter.deleteItem(target);
                break;
            case ACTION_FORWARD:
                // No forwarding happens here; the message and context are posted to ReFreshManage
                // with the forward code for its listeners.
                ReFreshManage.getReFreshManage().notifyDataSetChange(
                        new RefreshModel(target, context, RefreshModel.REFRESH_TO_FORWORD, null, null));
                break;
            case ACTION_REVOKE:
                NIMClient.getService(MsgService.class).revokeMessage(target).setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        // 200 is the success code. Any other code only shows the revoke-failed
                        // toast and keeps the row.
                        if (code != 200) {
                            Toast.makeText(context, R.string.nim_revoke_failed, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        adapter.deleteItem(target);
                        // On success the row goes and a tip for the same session is built to
                        // record the revoke.
                        IMMessage tip = MessageBuilder.createTipMessage(target.getSessionId(), target.getSessionType());
                        tip.setContent(context.getString(R.string.nim_revoked_by_you));
                        tip.setStatus(MsgStatusEnum.success);
                        CustomMessageConfig config = new CustomMessageConfig();
                        // Unread counting is off, so the tip does not count as a new unread
                        // message.
                        config.enableUnreadCount = false;
                        tip.setConfig(config);
                        // Saved to local history only, not sent, with the SDK's notify flag set to
                        // true.
                        NIMClient.getService(MsgService.class).saveMessageToLocal(tip, true);
                    }
                });
                break;
            case ACTION_RESEND:
                resend();
                break;
            default:
                break;
        }
    }

    private void resend() {
        // Copied for the same reason as in showMenu: the callback may run after the holder is
        // rebound.
        final IMMessage target = message;
        target.setStatus(MsgStatusEnum.sending);
        // Marked sending and redrawn first, so the spinner replaces the alert before the network
        // call.
        adapter.refreshItem(target);
        NIMClient.getService(MsgService.class).sendMessage(target, true).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                // Redrawn whatever the result code, so the row shows the status the message holds
                // when the call returns.
                adapter.refreshItem(target);
            }
        });
    }
}
