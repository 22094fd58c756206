/*
 * Shows the discussion-group screen: a vertical feed of recommended groups, topped by a horizontal
 * strip with a create entry and the user's own created groups. onCreate builds the presenter, the
 * views and both adapters. When the network is up, loadData starts the two requests whose
 * callbacks handle the results; without a network the feed shows a load-more failure and a toast.
 * The activity also acts as the presenter's DiaryView, finding feed rows by feed ID or builder ID
 * to apply delete and reply results in place.
 */
package com.ixveno.light.group.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.activity.diary.mvp.DiaryPresenter;
import com.ixveno.light.activity.diary.mvp.DiaryView;
import com.ixveno.light.group.adapter.GroupFeedAdapter;
import com.ixveno.light.group.api.GroupHomeService;
import com.ixveno.light.search.adapter.SearchHomeGroupAdapter;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean;
import com.ixveno.lightlibrary.util.AppSettings;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.YLoadingView;

import java.util.ArrayList;
import java.util.List;

/* 讨论小组 */
public class DiscussionGroupActivity extends BaseActivity implements DiaryView {

    /**
     * The presenter is created in onCreate and set to null in onDestroy, so it is live only
     * between the two.
     */
    private DiaryPresenter groupFeedPresenter;
    private String searchKeyword = "";
    private boolean isLoading = false;
    AutoSwipeRefreshLayout refreshLayout;
    GroupFeedAdapter feedAdapter;
    List<GroupDetailInfoBean> groupList;
    private RecyclerView headerRecyclerView;
    boolean isRefreshing = false;
    /**
     * Offset sent with the recommended-group request. loadData resets it to 0, so a reload starts
     * from the first page.
     */
    int recommendOffset;

    SearchHomeGroupAdapter myGroupAdapter;
    private TextView myCreatedTitle;
    /**
     * Offset sent with the created-group request. Unlike recommendOffset, loadData does not reset
     * it.
     */
    int myGroupOffset = 0;
    private LinearLayout bannerBackLayout;
    /**
     * True until the first loadData, the only call that shows the full-screen loading view.
     */
    boolean isFirstLoad = true;
    private RecyclerView discussionRecyclerView;
    View loadingLayout;
    YLoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discussion_group);

        // The presenter is handed to the feed adapter below, so it must be built first.
        groupFeedPresenter = new DiaryPresenter();
        groupFeedPresenter.attachView(this);
        groupFeedPresenter.onCreate();

        refreshLayout = findViewById(R.id.refresh_layout);
        bannerBackLayout = (LinearLayout) findViewById(R.id.activity_banner_back_ll);
        TextView tvTitle = (TextView) findViewById(R.id.activity_banner_title_tv);
        discussionRecyclerView = (RecyclerView) findViewById(R.id.discussion_main_rv);
        tvTitle.setText(getString(R.string.team_common3));
        loadingLayout = findViewById(R.id.fl_loading);
        loadingView = findViewById(R.id.loading_view);
        discussionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        groupList = new ArrayList<>();
        // The feed adapter gets the presenter and the same page tag that getTag returns.
        feedAdapter = new GroupFeedAdapter(this, R.layout.view_discussion_group_list_item, groupFeedPresenter, "讨论小组页");
        discussionRecyclerView.setAdapter(feedAdapter);
        feedAdapter.getLoadMoreModule().setEnableLoadMore(true);
        feedAdapter.setHeaderWithEmptyEnable(true);
        // The empty view's height is the screen height less 130 dp in pixels. On a 1920-pixel
        // screen at 3x density that is 1920 - 390 = 1530 pixels.
        feedAdapter.setEmptyText(R.string.empty_group, ScreenUtils.getHeight(this) - ScreenUtils.dip2px(this, 130.0F), 0);
        feedAdapter.setOnRefreshListener(new RetryLoadAction(this));
        // bindListeners and initHeaderView use refreshLayout and feedAdapter, so they must come
        // after the lines above.
        bindListeners();
        initHeaderView();
        // With no network the method returns here, so no data is requested and the first-entry
        // intro is not shown either.
        if (!SystemUtils.isNetworkAvailable()) {
            feedAdapter.loadMoreFail();
            showToast(R.string.network_is_not_available, false);
            return;
        }
        loadData();

        // 第一次进入讨论小组，提示引导
        if (AppSettings.isFirstIntoDiscussionGroup()) {
            // Posting to a view queues the intro on the UI thread, so it runs after onCreate
            // returns.
            bannerBackLayout.post(new ShowDiscussionIntroRunnable(this));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed before its view is detached. Nulling makes later calls skip
        // this.
        if (groupFeedPresenter != null) {
            groupFeedPresenter.onDestroy();
            groupFeedPresenter.detachView();
            groupFeedPresenter = null;
        }
    }

    private void bindListeners() {
        refreshLayout.setOnRefreshListener(new DiscussionRefreshListener(this));
        feedAdapter.getLoadMoreModule().setOnLoadMoreListener(new DiscussionLoadMoreListener(this));
        bannerBackLayout.setOnClickListener(new DiscussionBackClick(this));
    }

    /**
     * Performs a full reload: it resets the keyword, offset and loading flags, re-enables
     * load-more, and then requests both lists.
     */
    final void loadData() {
        if (isFirstLoad) {
            isFirstLoad = false;
            // Only the first load shows the full-screen spinner; later reloads skip it.
            loadingLayout.setVisibility(View.VISIBLE);
            loadingView.startRotate();
        }
        searchKeyword = "";
        recommendOffset = 0;
        isLoading = false;
        isRefreshing = false;
        feedAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // The recommended list is requested from offset 0 here.
        loadRecommendGroups(false);
        loadMyCreatedGroups();
    }

    final void loadRecommendGroups(final boolean isLoadMore) {
        // Requests one page of recommended groups at recommendOffset. The callback receives this
        // activity and the isLoadMore flag and handles the response.
        GroupHomeService.obtain()
                .getRecommendGroupList(1, recommendOffset, new GroupListLoadCallback(this, isLoadMore));
    }

    private void initHeaderView() {
        // The header is inflated without a parent, so it takes its layout parameters when added to
        // the feed adapter below.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_group_entry_header, null);
        // group列表title
        myCreatedTitle = headerView.findViewById(R.id.tv_title);
        myCreatedTitle.setText("我创建的讨论小组");
        headerRecyclerView = headerView.findViewById(R.id.list);
        // Created groups scroll horizontally inside the vertical feed.
        headerRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        myGroupAdapter = new SearchHomeGroupAdapter();
        myGroupAdapter.setUseEmpty(false);
        myGroupAdapter.setOnItemClickListener(new DiscussionItemClickListener(this));
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_create_group_header, null);
        headView.findViewById(R.id.parent).setOnClickListener(new DiscussionCreateClick(this));
        // The create entry is added as a horizontal header at index 0, so it sits at the start of
        // the strip before any created group.
        myGroupAdapter.addHeaderView(headView, 0, LinearLayout.HORIZONTAL);
        myGroupAdapter.getEmptyBuilder().setEmptyImgId(0);
        myGroupAdapter.getEmptyBuilder().setEmptyTextId(R.string.empty);
        myGroupAdapter.setHeaderWithEmptyEnable(true);
        headerRecyclerView.setAdapter(myGroupAdapter);
        feedAdapter.addHeaderView(headerView);
    }

    private void loadMyCreatedGroups() {
        // Requests the user's created groups at myGroupOffset; MyGroupsCallback handles the
        // result.
        GroupHomeService.obtain().getMyCreatedGroup(1, myGroupOffset, new MyGroupsCallback(this));
    }

    /**
     * Returns null for any out-of-range position. This includes the -1 that getDiaryPosition
     * reports for a missing feed, so callers can pass that result straight in.
     */
    public GroupDetailInfoBean getDiaryData(int position) {
        if (position < 0 || position >= feedAdapter.getData().size()) {
            return null;
        }
        return feedAdapter.getData().get(position);
    }

    /**
     * Scans the rows in order and returns the index of the first row whose feed ID matches. Rows
     * without a feed are skipped, and -1 comes back when there is no match or the list is empty or
     * missing.
     */
    public int getDiaryPosition(long feedId) {
        int position = -1;
        List<GroupDetailInfoBean> data = this.feedAdapter == null ? null : this.feedAdapter.getData();
        if (data == null || data.size() == 0) {
            return position;
        }
        for (int i = 0; i < data.size(); i++) {
            GroupDetailInfoBean feed = data.get(i);
            if (feed.getFeed() != null) {
                if (feed.getFeed().getId() == feedId) {
                    return i;
                }
            }
        }
        return position;
    }

    /**
     * Unlike the feed-ID lookup, this returns every row whose group was built by builderId. It
     * returns null, not an empty list, when the adapter has no data, and skips rows with no group
     * info.
     */
    public List<Integer> getDiaryPosition(int builderId) {
        List<Integer> posList = null;
        List<GroupDetailInfoBean> data = this.feedAdapter == null ? null : this.feedAdapter.getData();
        if (data == null || data.size() == 0) {
            return posList;
        }
        posList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            GroupDetailInfoBean feed = data.get(i);
            if (feed == null || feed.getGroupInfo() == null) {
                continue;
            }
            // getBuilderInfo is not null-checked, so each row with group info must also have
            // builder info.
            if (feed.getGroupInfo().getBuilderInfo().getId() == builderId) {
                posList.add(i);
            }
        }
        return posList;
    }

    @Override
    public void postSuccess(StudyDiaryBO studyDiaryBO) {

    }

    @Override
    public void likeSuccess(long feedId) {

    }

    @Override
    public void cancelLikeSuccess(long feedId) {

    }

    @Override
    public void deleteSuccess(long feedId) {
        // A feed not in the list gives -1, and then nothing is removed.
        int position = getDiaryPosition(feedId);
        if (position != -1) {
            feedAdapter.remove(position);
        }
    }

    @Override
    public void replySuccess(long diaryId, ReplyBO replyBO) {
        // A missing feed gives -1, which getDiaryData turns into null, so the update is skipped.
        int position = getDiaryPosition(diaryId);
        GroupDetailInfoBean groupInfo = getDiaryData(position);
        if (groupInfo != null) {
            ArrayList<ReplyBO> replyList = groupInfo.getFeed().getReplyList();
            if (replyList == null) {
                // A feed with no reply list gets a new one, which is set back on the feed below.
                replyList = new ArrayList<>();
            }
            // The new reply goes to index 0 and the count rises by one. A feed with 3 replies ends
            // with a count of 4 and the new reply first in the list.
            replyList.add(0, replyBO);
            groupInfo.getFeed().setReplyCount(groupInfo.getFeed().getReplyCount() + 1);
            groupInfo.getFeed().setReplyList(replyList);
            feedAdapter.refreshNotifyItemChanged(position);
        }
    }

    @Override
    public void shareSuccess(long feedId) {

    }

    @Override
    public View getRootView() {
        return findViewById(R.id.discussion);
    }

    @Override
    public String getTag() {
        // Matches the tag handed to the feed adapter in onCreate.
        return "讨论小组页";
    }

    @Override
    public Activity getAct() {
        return this;

    }
}
