/*
 * The to-do tab fragment: it lists message channels from the local database and shows live and
 * study-room counts from the server. loadData calls initData, which fires two independent
 * requests. Their subscribers hand the results to setData, which writes each channel into
 * IMChannelHelper, and to setOnlineData, which fills the three count views. Reading a channel goes
 * through setRead; event-bus code 1000000003 redraws the list.
 */
package com.ixveno.light.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.adapter.ChannelAdapter;
import com.ixveno.light.bean.notice.ChannelBean;
import com.ixveno.light.bean.notice.OnlineBO;
import com.ixveno.light.notice.NoticeRepository;
import com.ixveno.light.widget.dialog.ChannelActionDlg;
import com.ixveno.lightlibrary.base.LazyLoadFragment;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.db.IMChannelHelper;
import com.ixveno.lightlibrary.db.entity.IMChannel;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 待办: the message channels (comments, likes, Q&A, notices, private messages, albums, lives,
 * groups, helper) with their unread counts, and how many lives and study rooms are going on.
 */
public final class TodoFragment extends LazyLoadFragment {
    int mPayLiveCount;
    int mFreeLiveCount;
    int mStudyRoomCount;
    /**
     * Created on the first getMAdapter call; initView is the first caller.
     */
    private final Lazy<ChannelAdapter> adapterLazy = LazyKt.lazy(ChannelAdapterFactory.INSTANCE);
    /**
     * The dialog is built on first use by a factory that holds this fragment.
     */
    private final Lazy<ChannelActionDlg> channelActionDlgLazy = LazyKt.lazy(new ChannelActionDlgFactory(this));

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_todo;
    }

    @Override
    public String getFragmentTag() {
        return "待办";
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true lets onReceiveEvent get bus messages.
        return true;
    }

    public final ChannelAdapter getMAdapter() {
        return adapterLazy.getValue();
    }

    public final ChannelActionDlg getChannelActionDlg() {
        return channelActionDlgLazy.getValue();
    }

    @Override
    protected void initView(View rootView) {
        RecyclerView channelList = rootView.findViewById(R.id.rv_channel);
        channelList.setLayoutManager(new LinearLayoutManager(getContext()));
        channelList.setAdapter(getMAdapter());
        getMAdapter().setOnItemClickListener(new TodoItemClickListener(this));
        getMAdapter().setOnItemLongClickListener(new ChannelLongClickListener(this));
        TodoClickListener clickListener = new TodoClickListener(this);
        // Five views share one listener instance.
        rootView.findViewById(R.id.view_live_pay_bg).setOnClickListener(clickListener);
        rootView.findViewById(R.id.view_live_bg).setOnClickListener(clickListener);
        rootView.findViewById(R.id.view_study_room_bg).setOnClickListener(clickListener);
        rootView.findViewById(R.id.view_question_bg).setOnClickListener(clickListener);
        rootView.findViewById(R.id.tv_scan).setOnClickListener(clickListener);
        ((AutoSwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout)).setOnRefreshListener(new TodoRefreshListener(this));
        // Shows what the adapter can show before either request has answered.
        getMAdapter().refresh();
    }

    @Override
    protected void doBusiness(Bundle savedState) {
    }

    /**
     * The base class's loading runs first, then the two requests.
     */
    @Override
    protected void loadData() {
        super.loadData();
        initData();
    }

    /** Reloads the channels and the online counts. */
    final void initData() {
        // The view is looked up each time and may be null once it is gone. The spinner is stopped
        // before the network check, so the early return does not leave it running.
        AutoSwipeRefreshLayout refreshLayout = getView() == null ? null : (AutoSwipeRefreshLayout) getView().findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Without a network only a toast appears; showLoading is not reached and no request is
        // made.
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        showLoading();
        // Both subscribers keep this fragment, and neither request waits for the other.
        NoticeRepository.INSTANCE.getChannelList(new ChannelSubscriber(this));
        NoticeRepository.INSTANCE.getOnlineData(new OnlineSubscriber(this));
    }

    /** Stores the server's state of each channel; the adapter then shows it from the database. */
    final void setData(ChannelBean bean) {
        // A null list stores nothing, so the channels keep their earlier state.
        if (bean.getList() == null) {
            return;
        }
        for (ChannelBean.ChannelBO channel : bean.getList()) {
            // Each channel is written by its type, with null, null and false for the last three
            // arguments, and is then shown from the database.
            IMChannelHelper.INSTANCE.setChannel(channel.getType(), channel.getTime(), channel.getContent(),
                    channel.getUnReadCount(), null, null, false);
        }
    }

    final void setOnlineData(OnlineBO online) {
        // A reply that arrives after the view is gone is dropped.
        View root = getView();
        if (root == null) {
            return;
        }
        ((TextView) root.findViewById(R.id.tv_live_pay_num)).setText(String.valueOf(online.getPay_live()));
        ((TextView) root.findViewById(R.id.tv_live_num)).setText(String.valueOf(online.getLive()));
        ((TextView) root.findViewById(R.id.tv_study_room_num)).setText(String.valueOf(online.getLearning_room()));
    }

    /**
     * Marks a channel read: channels with an unread count on the server are marked there first.
     */
    final void setRead(IMChannel channel, int position) {
        int type = channel.getType();
        if (type == IMChannel.TYPE_ALBUM) {
            NoticeRepository.INSTANCE.setAlbumRead(this, new TodoFirstMarkReadAction(this, channel, position));
        } else if (type == IMChannel.TYPE_HELP) {
            NoticeRepository.INSTANCE.setHelpRead(this, new TodoSecondMarkReadAction(this, channel, position));
        } else if (type == IMChannel.TYPE_LIVE) {
            NoticeRepository.INSTANCE.setPayLiveRead(this, new TodoThirdMarkReadAction(this, channel, position));
        } else if (type == IMChannel.TYPE_MESSAGE) {
            NoticeRepository.INSTANCE.setPrivateMsgRead(this, new TodoFourthMarkReadAction(this, channel, position));
        } else if (type == IMChannel.TYPE_NOTIFICATION_SERVICE) {
            NoticeRepository.INSTANCE.setServiceNoticeRead(this, new TodoFifthMarkReadAction(this, channel, position));
        } else if (type == IMChannel.TYPE_NOTIFICATION_PAY) {
            NoticeRepository.INSTANCE.setTradeNoticeRead(this, new TodoSixthMarkReadAction(this, channel, position));
        } else {
            IMChannelHelper.INSTANCE.setRead(channel);
            getMAdapter().refreshNotifyItemChanged(position);
        }
    }

    /** A channel changed in the database (new message, read elsewhere): show it again. */
    @Override
    public void onReceiveEvent(EventMessage<?> eventMessage) {
        super.onReceiveEvent(eventMessage);
        // Only this code redraws the list; other events go only to the base class.
        if (eventMessage.getCode() == 1000000003) {
            getMAdapter().refresh();
        }
    }
}
