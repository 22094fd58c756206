package com.ixveno.light.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.netease.nim.uikit.common.badger.Badger;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.ixveno.light.R;
import com.ixveno.light.greet.GreetModel;
import com.ixveno.light.msg.adapter.MessageListAdapter;
import com.ixveno.light.msg.bean.UserBean;
import com.ixveno.light.msg.widget.MessagePopupWindow;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.db.IMChannelHelper;
import com.ixveno.lightlibrary.db.entity.IMChannel;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;
import com.ixveno.lightlibrary.widget.toast.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MessageListActivity extends BaseActivity implements OnItemLongClickListener, OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    private LinearLayout helloListLayout;
    private AutoSwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView titleView;
    private ImageView backButton;

    private int page = 1;
    private int pageSize = 6;
    MessageListAdapter adapter;
    List<RecentContact> recentContacts;
    MessagePopupWindow markReadPopup;

    private int clickedPosition = -1;

    Observer<List<RecentContact>> recentContactObserver = new RecentContactObserver(this);

    NoDoubleClickListener backClickListener = new MessageListBackClickListener(this);

    /**
     * Pinned contacts, tag bit 1, sort first; within each group newer times come first.
     */
    private static Comparator<RecentContact> recentContactComparator = (lhs, rhs) -> {
        // 先比较置顶tag
        long sticky = (lhs.getTag() & 1L) - (rhs.getTag() & 1L);
        // Example: lhs tag 1 and rhs tag 0 give sticky 1, so lhs is placed first.
        if (sticky != 0) {
            return sticky > 0 ? -1 : 1;
        } else {
            // Example: times 200 and 100 give 100, so the newer lhs comes first. Checking the sign
            // avoids narrowing the long difference to int.
            long time = lhs.getTime() - rhs.getTime();
            return time == 0 ? 0 : (time > 0 ? -1 : 1);
        }
    };

    public static void launch(Context context) {
        Intent intent = new Intent(context, MessageListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getTag() {
        return "打招呼列表";
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    public void initView() {
        titleView = (TextView) findViewById(R.id.tv_title);
        helloListLayout = (LinearLayout) findViewById(R.id.ll_hello_list);
        refreshLayout = (AutoSwipeRefreshLayout) findViewById(R.id.srl_say_hello);
        recyclerView = (RecyclerView) findViewById(R.id.rv_say_hello);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(backClickListener);
    }

    @Override
    public void onBackPressed() {
        // Saves the first row in display order before leaving. That is a pinned contact if there
        // is one, otherwise the latest.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            RecentContact contact = adapter.getData().get(0);
            if (contact != null) {
                IMChannelHelper.INSTANCE.setChannel(IMChannel.TYPE_MESSAGE, contact.getTime(), contact.getContent(), 0, null, null, true);
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        // The same observer instance is unregistered in onDestroy; both calls must pass this
        // field.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
        initView();
        initRv();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
    }

    /**
     * Merges loaded contacts into the cached list, keeping only P2P sessions and one entry per
     * contact.
     */
    final void onRecentContactsLoaded(List<RecentContact> recentContacts) {
        // The cache is created lazily, so the first load and a refresh after clear both start from
        // a list.
        if (this.recentContacts == null) {
            this.recentContacts = new ArrayList<>();
        }

        for (RecentContact r : recentContacts) {
            if (r.getSessionType() == SessionTypeEnum.P2P) {
                int index = -1;
                for (int i = 0; i < this.recentContacts.size(); i++) {
                    if (r.getContactId().equals(this.recentContacts.get(i).getContactId()) && (r
                            .getSessionType() == (this.recentContacts.get(i).getSessionType()))) {
                        index = i;
                        break;
                    }
                }

                // An existing entry for the same contact is replaced by the new one; order is
                // restored later by sorting.
                if (index >= 0) {
                    this.recentContacts.remove(index);
                }

                this.recentContacts.add(r);
            }
        }

        // The merged list is sorted and shown, and the app badge is recomputed from it.
        refreshListAndBadge(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            // The position is stored before the network check, so event 180002 can still refresh
            // this row when offline.
            clickedPosition = position;
            if (!SystemUtils.isNetworkAvailable()) {
                ToastHelper.showToast(BaseApplication.app, R.string.network_is_not_available, false);
                return;
            }
            RecentContact recentContact = (RecentContact) adapter.getData().get(position);
            GreetModel.obtain().getUserByAccid(recentContact.getContactId(), new UserInfoCallback(this, recentContact));
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            showMarkReadPopup((RecentContact) adapter.getData().get(position), position);
            // The background is dimmed to half; the popup's dismiss listener restores it to full.
            SystemUtils.setBackgroundAlpha(this, 0.5f);
        }
        return false;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        switch (message.getCode()) {
            case EventCodes.EVENT_CODE_HELLO_REPLY:
                if (clickedPosition == -1) {
                    return;
                }
                break;
            case EventCodes.EVENT_CODE_HELLO_SHIELDCHAT:
                // Event 180002 refreshes the row stored by the last item click.
                handleItemAction(clickedPosition, 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The cached list is cleared so the next load replaces entries instead of merging into
        // stale ones.
        page = 1;
        if (recentContacts != null) {
            recentContacts.clear();
        }
        getList();
    }

    private void getList() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RecentContactsCallback(this));
    }

    public void start3ChatActivity(final UserBean.UserBO userBO) {
        // Opens the chat from the application context with the common P2P customization and no
        // anchor message.
        P2PConversationActivity.start(userBO, BaseApplication.app, NimUIKitImpl.getCommonP2PSessionCustomization(), null);
    }

    public void stopRefresh() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        adapter = new MessageListAdapter(new ArrayList<RecentContact>());
        adapter.setHasStableIds(true);
        adapter.getEmptyBuilder().setEmptyImgId(0);
        adapter.getEmptyBuilder().setEmptyTextId(R.string.empty_album);
        adapter.getEmptyBuilder().setEmptyTextColor(R.color.c_999999);
        recyclerView.setAdapter(adapter);
    }

    private void showMarkReadPopup(RecentContact contact, int position) {
        markReadPopup = new MessagePopupWindow(this, new PopupItemClickListener(
                this, contact, position), "标为已读");
        markReadPopup.setOnDismissListener(() -> SystemUtils.setBackgroundAlpha(MessageListActivity.this, 1f));
        markReadPopup.showAtLocation(helloListLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * recentContacts must not be null here; the sort and the badge loop both read it.
     */
    private void refreshListAndBadge(boolean isRefreshBadge) {
        sortContacts(recentContacts);
        adapter.replaceData(recentContacts);
        if (isRefreshBadge) {
            // The badge is the sum of unread counts over the shown contacts, for example 2 and 3
            // give 5.
            int unreadNum = 0;
            for (RecentContact recentContact : recentContacts) {
                unreadNum += recentContact.getUnreadCount();
            }
            Badger.updateBadgerCount(unreadNum);
        }
    }

    private void sortContacts(List<RecentContact> recentContacts) {
        // An empty list returns early; Collections.sort is stable, so equal contacts keep their
        // merge order.
        if (recentContacts.size() == 0) {
            return;
        }
        Collections.sort(recentContacts, recentContactComparator);
    }

    private void setListeners() {
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnItemLongClickListener(this);
        adapter.setOnItemClickListener(this);
        refreshLayout.autoRefresh();
    }

    final void showDeleteDialog(RecentContact contact, int position) {
        String delContent = MessageListActivity.this.getString(R.string.str_say_hello_del_tips);
        ConfirmPopupWindow.ConfirmPopupWindowBuilder.Companion.init(this)
                .setTitle(MessageListActivity.this.getString(R.string.str_say_hello_del, "删除"))
                .setContent(delContent).setConfirmListener(() -> {
            // Removes both the local recent contact and the server history for this P2P session,
            // then drops the row.
            NIMClient.getService(MsgService.class).deleteRecentContact(contact);
            NIMClient.getService(MsgService.class).clearServerHistory(contact.getContactId(), SessionTypeEnum.P2P);
            adapter.notifyDataSetChanged();
            handleItemAction(position, 1);
            // Null is returned where the confirm callback expects Unit.
            return null;
        }).build().showAtLocation(helloListLayout, Gravity.CENTER, 0, 0);
    }

    // action 0 and 2 refresh the item, any other value removes it
    private void handleItemAction(int position, int action) {
        if (adapter == null) {
            return;
        }
        // An empty adapter returns early, so no action runs on an empty list.
        List<RecentContact> data = adapter.getData();
        if (data == null || data.size() <= 0) {
            return;
        }
        if (action == 0) {
            adapter.notifyItemChanged(position);
        } else if (action == 2) {
            adapter.notifyItemChanged(position);
        } else {
            // The position must index recentContacts and the adapter data in the same order, since
            // both are removed at it.
            recentContacts.remove(position);
            adapter.remove(position);
            onListEmpty();
        }
    }

    private void onListEmpty() {
    }

}
