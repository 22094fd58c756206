/*
 * Drives the contract group home screen: a feed of recommended groups, a header strip of the
 * user's own created groups with a create tile, a scrolling barrage and first-visit prompts.
 * ContractGroupPresenter runs the barrage, info and recommended-list requests and reports back
 * through the ContractGroupView methods. MyGroupsCallback fills the header strip, using
 * lastGroupId as its page cursor. A second DiaryPresenter, handed to the feed adapter, serves item
 * actions; its results find the item by feed id. Pull-to-refresh, the adapter's refresh action and
 * initData all lead into loadData.
 */
package com.ixveno.light.group.activity.contract;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.activity.diary.mvp.DiaryPresenter;
import com.ixveno.light.activity.diary.mvp.DiaryView;
import com.ixveno.light.group.adapter.GroupFeedAdapter;
import com.ixveno.light.group.api.GroupHomeService;
import com.ixveno.light.group.bean.ContractBarrageBean;
import com.ixveno.light.group.bean.ContractChallengeBean;
import com.ixveno.light.group.bean.GroupsResponseBean;
import com.ixveno.light.group.widget.SmoothScrollLayout;
import com.ixveno.light.search.adapter.SearchHomeGroupAdapter;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean;
import com.ixveno.lightlibrary.mvp.BaseMvpActivity;
import com.ixveno.lightlibrary.util.AppSettings;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.YLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 契约群首页
 */
public class ContractGroupActivity extends BaseMvpActivity<ContractGroupPresenter> implements ContractGroupView, DiaryView {
    GroupFeedAdapter feedAdapter;
    AutoSwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LinearLayout bannerLayout;
    ImageView backImage;
    TextView titleText;

    /**
     * This is separate from mvpPresenter and serves the feed items' actions. The activity
     * attaches, creates and destroys it itself, in initView and onDestroy.
     */
    DiaryPresenter presenter;

    View loadingLayout;
    YLoadingView loadingView;

    private TextView headerTitle;
    private RecyclerView headerRecyclerView;
    SearchHomeGroupAdapter headerAdapter;

    /**
     * Stays true until the first loadData, and only that call swaps the list for the full-screen
     * loading layout.
     */
    boolean isFirstLoad = true;

    /**
     * Cursor for the created-groups request. 0 asks for the first page, and MyGroupsCallback sets
     * it to the last group id it received.
     */
    int lastGroupId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_group;
    }

    @Override
    protected void initData() {
        // Offline, no request is made. feedAdapter is null-checked because it is only assigned in
        // initView.
        if (!SystemUtils.isNetworkAvailable()) {
            if (feedAdapter!=null) {
                feedAdapter.loadMoreFail();
            }
            showToast(R.string.network_is_not_available, false);
            return;
        }
        loadData();
    }

    /**
     * Reloads the barrage, the challenge info and the first recommended page; passing true resets
     * the presenter's page counter to 0. The loading overlay is shown only on the first call, and
     * onRequestRecommendGroup or onRequestFail hides it again.
     */
    final void loadData() {
        if (isFirstLoad) {
            isFirstLoad = false;
            loadingLayout.setVisibility(View.VISIBLE);
            loadingView.startRotate();
            recyclerView.setVisibility(View.GONE);
        }
        mvpPresenter.loadBarrage();
        mvpPresenter.loadInfo();
        mvpPresenter.loadRecommendGroup(true);
    }

    /**
     * Builds the horizontal strip of the user's created contract groups and adds it above the
     * feed, so feedAdapter must already exist. The create tile is the strip adapter's header at
     * index 0, so it stays first. With setHeaderWithEmptyEnable it also stays visible beside the
     * empty text when the user has no groups.
     */
    public void initHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_group_entry_header, null);
        headerTitle = headerView.findViewById(R.id.tv_title);
        headerTitle.setText("我创建的契约群");
        headerRecyclerView = headerView.findViewById(R.id.list);
        headerRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        headerAdapter = new SearchHomeGroupAdapter();
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_create_group_header, null);
        footerView.findViewById(R.id.parent).setOnClickListener(new CreateTeamClickListener(this));
        footerView.findViewById(R.id.parent).setBackground(getResources().getDrawable(R.drawable.bg_1dp_stroke_df796d));
        ((TextView) footerView.findViewById(R.id.tv_name)).setText("创建新的契约群");
        ((TextView) footerView.findViewById(R.id.tv_name)).setTextColor(Color.parseColor("#FFDF796D"));
        ((ImageView) footerView.findViewById(R.id.iv_add)).setImageDrawable(getResources().getDrawable(R.drawable.img_add_red));
        headerAdapter.addHeaderView(footerView, 0, LinearLayout.HORIZONTAL);
        headerAdapter.getEmptyBuilder().setEmptyImgId(0);
        headerAdapter.getEmptyBuilder().setEmptyTextId(R.string.empty);
        headerAdapter.setHeaderWithEmptyEnable(true);
        headerAdapter.setOnItemClickListener(new HeaderGroupItemClickListener(this));
        headerRecyclerView.setAdapter(headerAdapter);
        feedAdapter.addHeaderView(headerView);
    }

    @Override
    protected void initView() {
        setFullScreen(true);
        presenter = new DiaryPresenter();
        presenter.attachView(this);
        presenter.onCreate();

        bannerLayout = (LinearLayout) findViewById(R.id.activity_banner_ll);
        backImage = (ImageView) findViewById(R.id.activity_banner_back_iv);
        titleText = (TextView) findViewById(R.id.activity_banner_title_tv);
        findViewById(R.id.activity_banner_back_ll).setOnClickListener(new FinishClickListener(this));

        loadingLayout = findViewById(R.id.fl_loading);
        loadingView = findViewById(R.id.loading_view);

        // From API 23 the banner is padded down by the status-bar height so its content sits below
        // the status bar in full-screen mode. Older versions get no padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bannerLayout.setPadding(0, ScreenUtils.getStatusBarTop(this), 0, 0);
        } else {
            bannerLayout.setPadding(0, 0, 0, 0);
        }

        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        feedAdapter = new GroupFeedAdapter(this,R.layout.view_contract_group_list_item, presenter, getTag());
        initHeaderView();
        recyclerView.setAdapter(feedAdapter);
        feedAdapter.getLoadMoreModule().setEnableLoadMore(true);
        feedAdapter.setHeaderWithEmptyEnable(true);
        feedAdapter.setEmptyText(false, R.string.empty_group, ScreenUtils.dp2px(240.0F), ScreenUtils.dip2px(this, 20.0F));
        feedAdapter.setOnRefreshListener(new RefreshGroupAction(this));
        refreshLayout.setProgressViewOffset(false, ScreenUtils.dip2px(this, 50.0F), ScreenUtils.dip2px(this, 120.0F));
        // Offline, the spinner is stopped at once, because no request will end it.
        refreshLayout.setOnRefreshListener(() -> {
            if (!SystemUtils.isNetworkAvailable()) {
                refreshLayout.setRefreshing(false);
                showToast(R.string.network_is_not_available, false);
                return;
            }
            loadData();
        });
        feedAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> mvpPresenter.loadRecommendGroup(false));
        if (AppSettings.isFirstIntoContractGroup()) {
            refreshLayout.post(new ShowContractIntroRunnable(this));
        }

        loadMyCreatedGroups();
    }

    /**
     * 加载我创建的契约群
     */
    private void loadMyCreatedGroups() {
        GroupHomeService.obtain().getMyCreatedGroup(3, lastGroupId, new MyGroupsCallback(this));
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onRequestInfo(ContractChallengeBean response) {

    }

    @Override
    public void onRequestInfoFail() {
        showToast("查询挑战信息失败", false);
    }

    /**
     * With refresh true, the page replaces the feed and the pull spinner stops; with false, the
     * page is appended. bean.isEnd then either closes load-more with loadMoreEnd(false) or
     * completes it so another page can be asked for.
     */
    @Override
    public void onRequestRecommendGroup(GroupsResponseBean bean, boolean refresh) {
        loadingView.end();
        loadingLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (refresh) {
            refreshLayout.setRefreshing(false);
            feedAdapter.setNewData(bean.getGroupList());
        } else {
            feedAdapter.addData(bean.getGroupList());
        }
        if (bean.isEnd()) {
            feedAdapter.loadMoreEnd(false);
        } else {
            feedAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRequestBarrage(ContractBarrageBean response) {
        ((SmoothScrollLayout) findViewById(R.id.barrage_layout)).setData(response.getResultList());
    }

    @Override
    public void onRequestBarrageFail() {
        showToast("查询挑战信息失败", false);
    }

    @Override
    protected ContractGroupPresenter loadPresenter() {
        return new ContractGroupPresenter();
    }

    //加载失败
    @Override
    public void onRequestFail(boolean refresh) {
        // The loading overlay is cleared in both cases. A failed refresh only stops the pull
        // spinner, while a failed load-more marks the adapter's load-more as failed.
        loadingView.end();
        loadingLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (refresh) {
            refreshLayout.setRefreshing(false);
        } else {
            if (feedAdapter!=null){
                feedAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The popup shows only when the saved register id equals the current uid and the
        // first-contract flag is still true. The flag is cleared before the popup is shown, so it
        // appears at most once.
        if (hasFocus) {
            if (AppSettings.getInt("SP_FIRST_GROUP", "SP_REGISTER_ID") == BaseApplication.app.getUid()
                    && SpUtils.getBoolean("SP_FIRST_GROUP", "SP_FIRST_CONTRACT", false)) {
                SpUtils.saveBoolean("SP_FIRST_GROUP", "SP_FIRST_CONTRACT", false);
                //首次显示契约群提示
                View contentView = View.inflate(this, R.layout.alert_contract_first, null);
                final PopupWindow popupWindow = new PopupWindow(this);
                popupWindow.setContentView(contentView);
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                popupWindow.setBackgroundDrawable(new BitmapDrawable());

                popupWindow.showAtLocation(refreshLayout, Gravity.CENTER, 0, 0);

                contentView.findViewById(R.id.iv_close).setOnClickListener(new DismissPopupClickListener(this, popupWindow));
            }
        }
    }

    @Override
    public void likeSuccess(long diaryId) {

    }

    @Override
    public void cancelLikeSuccess(long diaryId) {

    }

    /**
     * Finds the feed item by diary id, puts the new reply first in its reply list, raises the
     * reply count by one and redraws that row. An unknown id gives -1, for which getDiaryData
     * returns null, and nothing changes.
     */
    @Override
    public void replySuccess(long diaryId, ReplyBO replyBO) {
        int position = getDiaryPosition(diaryId);
        GroupDetailInfoBean detailInfoBean = getDiaryData(position);
        if (detailInfoBean != null) {
            ArrayList<ReplyBO> replyList = detailInfoBean.getFeed().getReplyList();
            if (replyList == null) {
                replyList = new ArrayList<>();
            }
            replyList.add(0,replyBO);
            detailInfoBean.getFeed().setReplyCount(detailInfoBean.getFeed().getReplyCount() + 1);
            detailInfoBean.getFeed().setReplyList(replyList);
            feedAdapter.refreshNotifyItemChanged(position);
        }
    }
    @Override
    public void postSuccess(StudyDiaryBO bean) {

    }

    @Override
    public void shareSuccess(long id) {

    }

    @Override
    public void deleteSuccess(long id) {
        // -1 means the diary is not in the feed, so nothing is removed.
        int position = getDiaryPosition(id);
        if (position != -1) {
            feedAdapter.remove(position);
        }
    }

    /**
     * Returns the feed item at position, or null when position is negative or past the end, such
     * as the -1 from getDiaryPosition.
     */
    public GroupDetailInfoBean getDiaryData(int position) {
        if (position >= 0 && position < feedAdapter.getData().size()) {
            return feedAdapter.getData().get(position);
        }
        return null;
    }

    /**
     * Linear search for the first feed item whose feed id equals the given diary id; items with a
     * null feed are skipped. Returns -1 for a null or empty list or when nothing matches.
     */
    public int getDiaryPosition(long builderId) {
        List<GroupDetailInfoBean> list = feedAdapter == null ? null : feedAdapter.getData();
        if (list == null || list.size() == 0) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            GroupDetailInfoBean detailInfoBean = list.get(i);
            if(detailInfoBean.getFeed()!=null&&detailInfoBean.getFeed().getId()==builderId){
                return i;
            }
        }
        return -1;
    }

    /**
     * This overload takes an int and collects every position whose group builder id matches, not
     * just the first. It returns null when the feed has no data and an empty list when nothing
     * matches. An int argument selects this overload and a long selects the one above.
     */
    public List<Integer> getDiaryPosition(int builderId) {
        List<GroupDetailInfoBean> data = feedAdapter == null ? null : feedAdapter.getData();
        if (data == null || data.size() == 0) {
            return null;
        }
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            GroupDetailInfoBean bean = data.get(i);
            if (bean != null&&bean.getGroupInfo()!=null&&bean.getGroupInfo().getBuilderInfo().getId() == builderId) {
                positions.add(i);
            }
        }
        return positions;
    }

    @Override
    public void onDestroy() {
        // Tears down the diary presenter created in initView and clears the reference, so a
        // repeated call does nothing.
        super.onDestroy();
        if (presenter!=null){
            presenter.onDestroy();
            presenter.detachView();
            presenter=null;
        }
    }

    @Override
    public Activity getAct() {
        return this;
    }

    @Override
    public View getRootView() {
        return findViewById(android.R.id.content);
    }

    @Override
    public String getTag() {
        return "学习赚钱页";
    }
}
