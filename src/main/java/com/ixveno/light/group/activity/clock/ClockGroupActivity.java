/*
 * Screen showing a paged vertical feed of groups, topped by a horizontal header strip of the
 * user's own groups that opens with a create-group tile. Feed pages are requested through
 * ClockGroupPresenter, whose callback returns results to onRequestRecommendGroup or onRequestFail
 * with a refresh flag that chooses between replacing and appending. The header strip is filled by
 * MyGroupsCallback, which reads and then updates lastGroupId. A separate DiaryPresenter, attached
 * in initView and released in onDestroy, drives per-item actions, and the activity finds items in
 * the feed adapter by diary id or builder id to update them. loadData relies on the views and
 * adapters that initView assigns.
 */
package com.ixveno.light.group.activity.clock;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.activity.diary.mvp.DiaryPresenter;
import com.ixveno.light.activity.diary.mvp.DiaryView;
import com.ixveno.light.group.adapter.GroupFeedAdapter;
import com.ixveno.light.group.api.GroupHomeService;
import com.ixveno.light.group.bean.GroupsResponseBean;
import com.ixveno.light.search.adapter.SearchHomeGroupAdapter;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean;
import com.ixveno.lightlibrary.util.AppSettings;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.mvp.BaseMvpActivity;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.YLoadingView;

import java.util.ArrayList;
import java.util.List;

public class ClockGroupActivity extends BaseMvpActivity<ClockGroupPresenter> implements ClockGroupView, DiaryView {

    YLoadingView loadingView;
    AutoSwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    GroupFeedAdapter feedAdapter;
    /**
     * Second presenter, separate from mvpPresenter; it is handed to feedAdapter, and its delete
     * and reply results come back through the DiaryView callbacks below.
     */
    DiaryPresenter presenter;

    View loadingLayout;
    private TextView titleView;
    private RecyclerView headerRecyclerView;
    SearchHomeGroupAdapter searchAdapter;
    /**
     * Cleared on the first loadData call, so the full-screen loading layout is shown only for the
     * first load; later loads rely on the swipe spinner or the load-more footer.
     */
    boolean firstLoad = true;

    /**
     * Every path through here requests with refresh=true, so the presenter resets its page index
     * to 0; the initial load, pull-to-refresh and RefreshRequestAction all use it.
     */
    final void loadData() {
        if (firstLoad) {
            firstLoad = false;
            loadingLayout.setVisibility(View.VISIBLE);
            loadingView.startRotate();
            recyclerView.setVisibility(View.GONE);
        }
        mvpPresenter.loadRecommendGroup(true);
    }

    @Override
    public void shareSuccess(long diaryId) {

    }

    @Override
    public void deleteSuccess(long diaryId) {
        // An id missing from the feed gives -1, and the removal is then skipped.
        int position = getDiaryPosition(diaryId);
        if (position != -1) {
            feedAdapter.remove(position);
        }
    }

    @Override
    public void cancelLikeSuccess(long diaryId) {

    }

    @Override
    public void likeSuccess(long diaryId) {


    }

    /**
     * Prepends the reply so the newest shows first, increments the reply count and redraws only
     * that row. For an id not in the feed, the position is -1, getDiaryData returns null and
     * nothing changes.
     */
    @Override
    public void replySuccess(long diaryId, ReplyBO replyBO) {

        int position = getDiaryPosition(diaryId);
        GroupDetailInfoBean bean = getDiaryData(position);
        if (bean != null) {
            ArrayList<ReplyBO> replyList = bean.getFeed().getReplyList();
            // A feed with no replies yet has a null list, so a fresh list is made to hold the
            // first reply.
            if (replyList == null) {
                replyList = new ArrayList<>();
            }
            replyList.add(0, replyBO);
            bean.getFeed().setReplyCount(bean.getFeed().getReplyCount() + 1);
            bean.getFeed().setReplyList(replyList);
            feedAdapter.refreshNotifyItemChanged(position);
        }
    }



    @Override
    public void postSuccess(StudyDiaryBO diaryBO) {
    }


    /**
     * 获取指定位置上的 diary 数据
     *
     * @param position 数据位置
     * @return 位置上的 diary, 如果 position 无效, 返回 {@code null}
     */
    public GroupDetailInfoBean getDiaryData(int position) {
        GroupDetailInfoBean bean = null;
        if (position >= 0 && position < feedAdapter.getData().size()) {
            bean = feedAdapter.getData().get(position);
        }
        return bean;
    }

    /**
     * Linear scan for the first item whose feed id equals diaryId; items without a feed are
     * skipped. Returns -1 when the adapter is absent, empty or has no match.
     */
    public int getDiaryPosition(long diaryId) {
        int pos = -1;

        List<GroupDetailInfoBean> list = feedAdapter == null ? null : feedAdapter.getData();
        if (list == null || list.size() == 0) {
            return pos;
        }
        for (int i = 0; i < list.size(); i++) {
            GroupDetailInfoBean infoBean = list.get(i);
            if (infoBean.getFeed() != null && infoBean.getFeed().getId() == diaryId) {
                pos = i;
                break;
            }
        }

        return pos;
    }

    @Override
    public Activity getAct() {
        return this;
    }

    @Override
    public String getTag() {
        // Same label that initView passes to GroupFeedAdapter.
        return "一起打卡页";

    }

    @Override
    public View getRootView() {
        return findViewById(android.R.id.content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock_group;
    }

    @Override
    protected void initData() {
        // Offline: any pending load-more on the feed is marked failed and a toast replaces the
        // request. The null check covers a feed adapter that has not been built yet.
        if (!SystemUtils.isNetworkAvailable()) {
            if (feedAdapter != null) {
                feedAdapter.loadMoreFail();
            }
            showToast(R.string.network_is_not_available, false);
            return;
        }
        loadData();
    }

    @Override
    protected ClockGroupPresenter loadPresenter() {
        return new ClockGroupPresenter();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Builds the header: a horizontal list of the user's groups led by a blue create-group tile.
     * It needs feedAdapter to exist already, because the finished header is attached to it last.
     */
    public void initHeaderView() {
        View header_view = LayoutInflater.from(this).inflate(R.layout.layout_group_entry_header, null);
        titleView = header_view.findViewById(R.id.tv_title);
        headerRecyclerView = header_view.findViewById(R.id.list);
        headerRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        searchAdapter = new SearchHomeGroupAdapter();
        View createView = LayoutInflater.from(this).inflate(R.layout.layout_create_group_header, null);
        createView.findViewById(R.id.parent).setOnClickListener(new CreateGroupClickListener(this));
        createView.findViewById(R.id.parent).setBackground(getResources().getDrawable(R.drawable.bg_1dp_stroke_6097f4));
        ((TextView) createView.findViewById(R.id.tv_name)).setText("创建新的打卡群");
        ((TextView) createView.findViewById(R.id.tv_name)).setTextColor(Color.parseColor("#FF6097F4"));
        ((ImageView) createView.findViewById(R.id.iv_add)).setImageDrawable(getResources().getDrawable(R.drawable.img_add_blue));


        searchAdapter.addHeaderView(createView, 0, 0);
        searchAdapter.getEmptyBuilder().setEmptyImgId(0);
        searchAdapter.getEmptyBuilder().setEmptyTextId(R.string.empty);
        // Keeps the create tile visible beside the empty text when the user has no groups.
        searchAdapter.setHeaderWithEmptyEnable(true);
        searchAdapter.setOnItemClickListener(new SearchGroupItemClickListener(this));
        headerRecyclerView.setAdapter(searchAdapter);
        feedAdapter.addHeaderView(header_view);
    }

    /**
     * Paging cursor for the header strip; 0 makes MyGroupsCallback replace the list, any other
     * value makes it append. MyGroupsCallback sets it after each response.
     */
    int lastGroupId = 0;

    @Override
    protected void initView() {
        findViewById(R.id.activity_banner_back_ll).setOnClickListener(new BackClickListener(this));
        // The diary presenter is attached and created before the feed adapter, because the adapter
        // constructor receives it.
        presenter = new DiaryPresenter();
        presenter.attachView(this);
        presenter.onCreate();
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        loadingLayout = findViewById(R.id.fl_loading);
        loadingView = findViewById(R.id.loading_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        feedAdapter = new GroupFeedAdapter(this, R.layout.view_clockin_group_list_item, presenter, "一起打卡页");
        recyclerView.setAdapter(feedAdapter);
        feedAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Header setup attaches to feedAdapter, so it must come after the adapter is created.
        initHeaderView();
        feedAdapter.setHeaderWithEmptyEnable(true);
        feedAdapter.setEmptyText(false, R.string.empty_group, ScreenUtils.dp2px(240.0F), ScreenUtils.dip2px(this, 20.0F));
        // Adapter-driven refresh goes through RefreshRequestAction, which applies the same network
        // check as the swipe listener below.
        feedAdapter.setOnRefreshListener(new RefreshRequestAction(this));

        // Spinner start and end offsets in pixels, without the scale-in effect.
        refreshLayout.setProgressViewOffset(false, 50, 200);
        // Offline, the spinner is stopped at once so it does not hang, and a toast is shown;
        // otherwise the first page is reloaded.
        refreshLayout.setOnRefreshListener(() -> {
            if (!SystemUtils.isNetworkAvailable()) {
                refreshLayout.setRefreshing(false);
                showToast(R.string.network_is_not_available, false);
                return;
            }
            loadData();
        });

        // Load-more asks for the next page with refresh=false; the presenter's own pageIndex
        // decides which page that is.
        feedAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            mvpPresenter.loadRecommendGroup(false);
        });


        if (AppSettings.isFirstIntoClockGroup()) {
            // Posted to the UI queue rather than shown directly, so the explanation dialog opens
            // after the current setup has finished.
            refreshLayout.post(new FirstClockTipRunnable(this));
        }

        // The header strip loads on its own, independently of the feed, starting with lastGroupId
        // at 0.
        loadMyGroups();
    }

    private void loadMyGroups() {

        // The first argument, 2, is the same value the presenter passes for the feed and
        // CreateGroupClickListener sends as TYPE.
        GroupHomeService.obtain().getMyCreatedGroup(2, lastGroupId, new MyGroupsCallback(this));
    }

    /**
     * Ends the loading state, then replaces the feed on refresh or appends on load-more. If the
     * page is the last one, loadMoreEnd(false) shows the end footer; otherwise the footer is reset
     * so the next page can be requested.
     */
    @Override
    public void onRequestRecommendGroup(GroupsResponseBean adResponse, boolean refresh) {
        loadingView.end();
        loadingLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        if (refresh) {
            refreshLayout.setRefreshing(false);
            feedAdapter.setNewData(adResponse.getGroupList());
        } else {
            feedAdapter.addData(adResponse.getGroupList());
        }
        if (adResponse.isEnd()) {
            feedAdapter.loadMoreEnd(false);
        } else {
            feedAdapter.loadMoreComplete();
        }
    }

    /**
     * Ends the loading state as on success. A failed refresh only stops the spinner and keeps the
     * existing items, while a failed page marks load-more as failed.
     */
    @Override
    public void onRequestFail(boolean refresh) {
        loadingView.end();
        loadingLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        if (refresh) {
            refreshLayout.setRefreshing(false);
        } else {
            if (feedAdapter != null) {
                feedAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the diary presenter is released here. Nulling it makes a second pass through this
        // block do nothing.
        if (presenter != null) {
            presenter.onDestroy();
            presenter.detachView();
            presenter = null;
        }
    }

    /**
     * Collects every feed position whose group's builder id equals teamId, since several items can
     * share one builder. Returns null rather than an empty list when the adapter is absent or
     * empty. Example: builder ids [5, 7, 5] with teamId 5 give [0, 2].
     */
    public List<Integer> getDiaryPosition(int teamId) {

        List<Integer> pos = null;


        List<GroupDetailInfoBean> list = feedAdapter == null ? null : feedAdapter.getData();

        if (list == null || list.size() == 0) {
            return pos;
        }
        pos = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            GroupDetailInfoBean infoBean = list.get(i);
            if (infoBean != null && infoBean.getGroupInfo() != null && infoBean.getGroupInfo().getBuilderInfo().getId() == teamId) {
                pos.add(i);
            }
        }

        return pos;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, but the popup appears only when the stored register id equals
        // the current uid and the first-clock flag is set.
        if (hasFocus) {
            if (AppSettings.getInt("SP_FIRST_GROUP", "SP_REGISTER_ID") == BaseApplication.app.getUid()) {
                boolean show = SpUtils.getBoolean("SP_FIRST_GROUP", "SP_FIRST_CLOCK", false);
                if (show) {
                    // The flag is cleared before the popup is built, so later focus changes do not
                    // show the popup again.
                    SpUtils.saveBoolean("SP_FIRST_GROUP", "SP_FIRST_CLOCK", false);
                    View windowView = View.inflate(this, R.layout.alert_clock_first, null);
                    PopupWindow popupWindow = new PopupWindow(this);
                    popupWindow.setContentView(windowView);
                    // The popup fills the window in both directions.
                    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    popupWindow.showAtLocation(refreshLayout, Gravity.CENTER, 0, 0);
                    // The close button dismisses the popup through a listener that filters rapid
                    // repeat clicks.
                    windowView.findViewById(R.id.iv_close).setOnClickListener(new ClockTipCloseListener(this, popupWindow));

                }

            }
        }
    }


}
