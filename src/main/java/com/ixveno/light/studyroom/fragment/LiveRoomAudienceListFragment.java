/*
 * Shows a live room's visitors in a RecyclerView and loads them page by page. onCreate reads the
 * room number from the fragment arguments, and initView3 sets up the list and its load-more
 * module. loadData then requests the first page with time 0. Each later page passes the time of
 * the last loaded visitor as a cursor. Every request hands an AudienceListCallback built with this
 * fragment.
 */
package com.ixveno.light.studyroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ixveno.light.R;
import com.ixveno.light.api2.LiveRoomApi;
import com.ixveno.light.studyroom.adapter.LiveRoomAudienceListAdapter;
import com.ixveno.light.studyroom.bean.LiveRoomUserBO;
import com.ixveno.lightlibrary.base.LazyLoadFragment;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class LiveRoomAudienceListFragment extends LazyLoadFragment implements OnLoadMoreListener, CancelAdapt {
    private RecyclerView recyclerView;
    LiveRoomAudienceListAdapter adapter;
    boolean hasLoaded;
    View endView;
    TextView endText;
    /**
     * Read from the int argument room_channel. It stays 0 when no arguments were given.
     */
    private int roomChannel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments != null) {
            roomChannel = (int) arguments.getInt("room_channel");
        }
    }
    @Override
    public void onLoadMore() {
        // When hasLoaded is true, no request is sent and load-more is only switched back on.
        if(hasLoaded) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        } else {
            List<LiveRoomUserBO> data = adapter.getData();
            // The cursor is the last item's time. For example, if the last visitor has time 1700,
            // loadVisitors(1700) asks for the next page. With an empty list, nothing is requested.
            if (data != null && data.size() > 0) {
                loadVisitors(data.get(data.size()-1).getTime());
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_live_room_user_list;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Time 0 marks the first page, and loadVisitors uses it to tell an initial load from a
        // load-more.
        loadVisitors(0);
    }

    @Override
    protected void initView3(View view) {
        recyclerView = view.findViewById(R.id.rv_user_list);
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(llm);
        // The adapter starts with no data, so the empty view set below shows until items arrive.
        adapter = new LiveRoomAudienceListAdapter(activity, null);
        recyclerView.setAdapter(adapter);
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.fragment_live_room_user_list_empty, null);
        adapter.setEmptyView(emptyView);
        endView = LayoutInflater.from(activity).inflate(R.layout.fragment_live_room_user_list_end, null);
        // The end view is given a full-width height of 60dp, converted to pixels for the current
        // screen density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(activity, 60));
        endView.setLayoutParams(layoutParams);
        endText = endView.findViewById(R.id.tv_end);
        // This fragment is the load-more listener, so scrolling to the end calls onLoadMore above.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Load-more does not fire when the first page is too short to fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }
    //加载观众列表
    private void loadVisitors(long time) {
        // When offline, a toast is shown and no request is sent; a pending load-more is marked as
        // failed.
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            if (time != 0) {
                adapter.getLoadMoreModule().loadMoreFail();
            }
            return;
        }
        // The callback is built with this fragment, so the response is handed back to it.
        LiveRoomApi.obtain().getVisitorList(roomChannel, time, new AudienceListCallback(this));
    }
    @Override
    public String getFragmentTag() {
        return "观众列表";
    }
}
