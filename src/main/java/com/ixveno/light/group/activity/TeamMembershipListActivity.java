/*
 * Shows the members of a group as a paged list with pull-to-refresh and load-more. A refresh calls
 * loadMembers with id 0, and each load-more passes the id of the last member shown as the cursor
 * for the next page. MemberListCallback receives that id, so it can tell a fresh load from an
 * appended page. The adapter's empty view holds a LoadingLayout that shows the offline status and
 * offers a reload. parseIntent must run before initView, because the adapter is built with groupId
 * and teamId.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ixveno.light.R;
import com.ixveno.light.group.adapter.TeamMembershipListAdapter;
import com.ixveno.light.group.api.GroupApplyService;
import com.ixveno.light.group.widget.TeamMemberPopup;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.group.ReturnMemberListBO;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.LoadingLayout;

import java.util.List;

/**
 * 团队
 */
public class TeamMembershipListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    private RecyclerView memberListView;
    private AutoSwipeRefreshLayout refreshLayout;
    /**
     * Created with a null data list; the pages fill it later.
     */
    TeamMembershipListAdapter adapter;
    Integer groupId;
    private boolean isGroup;
    String teamId;
    boolean isBuilder;
    /**
     * When true, onLoadMore ends paging without making a request.
     */
    boolean noMoreData;
    /**
     * resetPage sets this back to 1.
     */
    private Integer pageIndex = 1;
    TeamMemberPopup memberMenu;
    LoadingLayout loadingLayout;
    /**
     * Defaults to 1 when the "TEAM_TYPE" extra is absent.
     */
    int teamType = 1;

    private void initView() {
        findViewById(R.id.activity_banner_back_ll).setOnClickListener(new MembershipBackClick(this));
        TextView title = findViewById(R.id.activity_banner_title_tv);
        if (isGroup) {
            title.setText(R.string.str_group_membership_list);
        } else {
            title.setText(R.string.str_team_membership_list);
        }
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        memberListView = findViewById(R.id.friend_listview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 设置为垂直布局，这也是默认的
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        memberListView.setLayoutManager(linearLayoutManager);
        adapter = new TeamMembershipListAdapter(this, null, false, groupId, teamId);
        memberListView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.list_status_layout);
        // The status view inside the adapter's empty layout. loadMembers sets it to status 3 when
        // the device is offline.
        loadingLayout = adapter.getEmptyLayout().findViewById(R.id.status);
        loadingLayout.setEmptyText("没有成员");
        loadingLayout.setOnReloadListener(new MembershipReloadListener(this));
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Load-more does not fire when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.setAddOnClickListener(new MemberListItemListener(this));
        adapter.setOnItemLongClickListener(new MemberLongClickListener(this));
        memberMenu = new TeamMemberPopup(this, new TeamMemberActionListener(this));
        // Asks the refresh layout to refresh once the adapter and listeners are in place.
        this.autoRefresh();
    }

    private void parseIntent() {
        Intent intent = this.getIntent();
        if (intent != null) {
            isGroup = intent.getBooleanExtra("IS_GROUP", false);
            groupId = intent.getIntExtra("GROUP_ID", 0);
            teamId = intent.getStringExtra("team_id");
            isBuilder = intent.getBooleanExtra("IS_BUILDER", false);
            teamType = intent.getIntExtra("TEAM_TYPE", 1);
        }
    }

    /**
     * Skips the call while a refresh is already running, so two loads do not overlap.
     */
    public void autoRefresh() {
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(false);
        setContentView(R.layout.activity_team_membership_list);
        parseIntent();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        if (noMoreData) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            List<ReturnMemberListBO> list = adapter.getData();
            // The cursor is the id of the last loaded member. For example, a list ending with id
            // 57 calls loadMembers(57). An empty list requests nothing.
            if (list != null && list.size() > 0) {
                ReturnMemberListBO member = list.get(list.size() - 1);
                    loadMembers(member.getId());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // An id of 0 marks a first-page load.
        loadMembers(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public String getTag() {
        return "群成员列表";
    }

    public void stopRefresh() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Resets only the page counter; the id argument is ignored.
     */
    final void resetPage(final int id) {
        pageIndex = 1;
    }

    /**
     * When offline, stops the spinner, puts the empty view into status 3, and marks load-more as
     * failed only for a non-zero id, that is, a page append. It then shows a toast and returns.
     */
    private void loadMembers(final int id) {
        if (!SystemUtils.isNetworkAvailable()) {
            stopRefresh();
            loadingLayout.setStatus(3);
            if (id != 0) {
                adapter.getLoadMoreModule().loadMoreFail();
            }
            showToast(R.string.err_network_not_available, false);
            return;
        }
        GroupApplyService.obtain().memberList(groupId, id, new MemberListCallback(TeamMembershipListActivity.this, id));
    }
}
