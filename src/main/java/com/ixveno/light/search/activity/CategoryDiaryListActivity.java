/*
 * Shows a paged, pull-to-refresh list of diary posts for one label whose title, type and id come
 * from the launching intent, with inline video and two tabs sharing one click listener. initView
 * reads the intent and stored location, sets up a second presenter, builds the adapter around it
 * and starts a refresh. setDiaryList then replaces the data for page 1 and appends later pages.
 * Like, reply, share and delete callbacks find the post by id and update its row in place. On
 * pause, rows in the firstExposed to lastExposed window are reported as exposures.
 */
package com.ixveno.light.search.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.ixveno.light.R;
import com.ixveno.light.activity.diary.mvp.DiaryPresenter;
import com.ixveno.light.activity.diary.mvp.DiaryView;
import com.ixveno.light.activity.diary.mvp.VisitorDiaryPresenter;
import com.ixveno.light.adapter.diary.ShareAdapter;
import com.ixveno.light.jzvd.JzvdStdList;
import com.ixveno.light.search.activity.contract.DiaryListView;
import com.ixveno.light.search.activity.presenter.DiaryListPresenterImpl;
import com.ixveno.light.search.bean.CategoryDiaryListBean;
import com.ixveno.light.widget.RecyclerViewVideo;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.LocationBO;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.mvp.BaseMvpActivity;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CategoryDiaryListActivity extends BaseMvpActivity<DiaryListPresenterImpl> implements DiaryListView, DiaryView {
    /**
     * Page name used as the statistics page, as the adapter tag and as the prefix of every
     * exposure event name.
     */
    private static String TAG = "发现精彩页";
    AutoSwipeRefreshLayout refreshLayout;
    private TextView bannerTitleView;
    private ShareAdapter adapter;
    private RecyclerViewVideo recyclerView;
    /**
     * First adapter position not yet reported as exposed; reportExposure moves it to lastExposed +
     * 1 after each report.
     */
    private int firstExposed;
    int lastExposed;
    /**
     * Next page to request, starting at 1; setDiaryList increments it only when the response says
     * more data remains.
     */
    int page = 1;
    TextView hotTab,timeTab;
    private String title = "";
    String type = "";
    int labelId = 0;
    /** 城市名称 */
    String city = "";
    /** 当前的排序方式 */
    String sortType = "hot";
    private boolean isEnd;
    int refreshPosition = -1;
    private int refreshCount = 0;
    private int loadCount = 0;
    /**
     * Second presenter, attached with this activity as its DiaryView and separate from the list
     * presenter returned by loadPresenter; it is detached and cleared in onDestroy.
     */
    private DiaryPresenter presenter;
    private View rootView;
    private boolean hasInit = false;
    /**
     * One listener serves both tabs; it is built in the constructor so it exists before initView
     * binds it.
     */
    private NoDoubleClickListener listener;

    @Override
    public Activity getAct() {
        return this;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    protected DiaryListPresenterImpl loadPresenter() {
        return new DiaryListPresenterImpl();
    }

    public CategoryDiaryListActivity() {
        this.listener = new SortTabClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_diary_list;
    }

    @Override
    protected void initView() {
        // Must run first, because the title and labelId read here feed setExcellentData and the
        // banner text below.
        parseIntent();
        // The saved location is stored per user id; with nothing saved, city keeps its empty
        // default.
        LocationBO locationBO = (LocationBO) SpUtils.getObject("SP_DEFAULT_CONFIG", "SP_LOCATION" + BaseApplication.app.getUid());
        if (locationBO != null) {
            city = locationBO.getCity();
        }
        // The presenter is attached and configured before initAdapter runs, because the adapter is
        // constructed with it.
        presenter = new VisitorDiaryPresenter();
        presenter.attachView(this);
        presenter.onCreate();
        presenter.setStatisticsPage(TAG);
        presenter.setExcellentData(labelId,title,"");
        rootView = findViewById(R.id.parent_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        bannerTitleView = findViewById(R.id.tv_banner_title);
        hotTab = findViewById(R.id.tv_hot);
        timeTab = findViewById(R.id.tv_time);
        hotTab.setOnClickListener(listener);
        timeTab.setOnClickListener(listener);
        recyclerView = findViewById(R.id.recycler_view);
        // With no item animator, the in-place row refreshes done by the callbacks below redraw
        // without a change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (!TextUtils.isEmpty(title)) {
            bannerTitleView.setText(title);
        }
        recyclerView.addOnScrollListener(new DiaryScrollListener(this));
        initListeners2();
        initAdapter();
        adapter.setShowReport(true);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyData(R.drawable.my_learning_moment_empty, R.string.list_empty, ScreenUtils.getHeight(this) - ScreenUtils.dp2px(300.0F));
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    private void initAdapter() {
        adapter = new ShareAdapter(presenter, TAG);
        adapter.setWhiteBg(true);
        adapter.setShowReplyList(true);
        adapter.setOnLoadMoreListener(new DiaryListLoadMoreListener(this));
        adapter.setOnRefreshListener(new ResetRefreshAction(this));
    }

    private void initListeners2() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new DiaryRefreshListener(this));

        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
    }

    /**
     * getStringExtra returns null for a missing extra, so title and type can become null rather
     * than empty; TextUtils.isEmpty in initView accepts null. labelId falls back to 0.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            type = intent.getStringExtra("type");
            labelId = intent.getIntExtra("labelID",0);
        }
    }

    @Override
    public void setDiaryList(CategoryDiaryListBean categoryDiaryListBean, int page) {
        // A response can arrive after the activity has begun finishing; the adapter is then left
        // alone.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        isEnd = categoryDiaryListBean.isEnd();
        // A first page replaces the whole list and resets the refresh counters. An empty or null
        // feed clears the list and forces isEnd, so load-more stops.
        if (page == 1) {
            refreshPosition = 0;
            refreshCount = 0;
            if (categoryDiaryListBean.getFeedList() == null || categoryDiaryListBean.getFeedList().size() == 0) {
                adapter.setNewData(null);
                isEnd = true;
            } else {
                adapter.setNewData(new ArrayList<>(categoryDiaryListBean.getFeedList()));
            }
        } else {
            // Later pages are appended; a null feed appends nothing but still updates the end
            // state below.
            List list = categoryDiaryListBean.getFeedList();
            if (list != null) {
                adapter.addData(list);
            }
        }
        // Example: page 1 returns 10 posts with isEnd false, so the list is replaced and page
        // becomes 2. Page 2 returns 4 posts with isEnd true, so they are appended and load-more
        // ends.
        if (isEnd) {
            adapter.loadMoreEnd();
        } else {
            ++this.page;
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void dismissLoading() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // A running pull-to-refresh spinner is stopped instead of the base class loading
        // indicator; only one of the two is dismissed.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        } else {
            super.dismissLoading();
        }
    }

    @Override
    public void requestFail() {
        if (null!=adapter) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void likeSuccess(long diaryId) {
        // An unknown id gives -1, which getDiaryData turns into null, so nothing changes. The row
        // is only updated when the top activity is not this one, compared by hash code.
        int position = getDiaryPosition(diaryId);
        StudyDiaryBO studyDiaryBO = getDiaryData(position);
        if (studyDiaryBO != null && BaseApplication.app.getTopActivity().hashCode() != this.hashCode()) {
            studyDiaryBO.setLike(true);
            studyDiaryBO.setLikeCount(studyDiaryBO.getLikeCount() + 1);
            adapter.refreshNotifyItemChanged(position);
        }
    }

    @Override
    public void cancelLikeSuccess(long diaryId) {
        // Mirrors likeSuccess: under the same conditions it clears the liked flag and lowers the
        // count by one.
        int position = getDiaryPosition(diaryId);
        StudyDiaryBO studyDiaryBO = getDiaryData(position);
        if (studyDiaryBO != null && BaseApplication.app.getTopActivity().hashCode() != this.hashCode()) {
            studyDiaryBO.setLike(false);
            studyDiaryBO.setLikeCount(studyDiaryBO.getLikeCount() - 1);
            adapter.refreshNotifyItemChanged(position);
        }
    }

    @Override
    public void replySuccess(long diaryId, ReplyBO replyBO) {
        int position = getDiaryPosition(diaryId);
        StudyDiaryBO studyDiaryBO = getDiaryData(position);
        if (studyDiaryBO != null) {
            // A post with no replies yet gets a fresh list. The new reply goes first, and the list
            // is set back on the post, which covers the fresh-list case.
            ArrayList<ReplyBO> temp = studyDiaryBO.getReplyList();
            if (temp == null) {
                temp = new ArrayList<>();
            }
            temp.add(0, replyBO);
            studyDiaryBO.setReplyCount(studyDiaryBO.getReplyCount() + 1);
            studyDiaryBO.setReplyList(temp);
            adapter.refreshNotifyItemChanged(position);
        }
    }

    @Override
    public void shareSuccess(long diaryId) {
        int position = getDiaryPosition(diaryId);
        StudyDiaryBO studyDiaryBO = getDiaryData(position);
        if (studyDiaryBO != null) {
            studyDiaryBO.setShareCount(studyDiaryBO.getShareCount() + 1);
            adapter.refreshNotifyItemChanged(position);
        }
    }

    @Override
    public void postSuccess(StudyDiaryBO studyDiaryBO) {

    }

    @Override
    public void deleteSuccess(long diaryId) {
        int position = getDiaryPosition(diaryId);
        if (position != -1) {
            adapter.remove(position);
        }
    }

    /**
     * Linear scan returning the first row whose post id matches; non-post rows are skipped.
     * Returns -1 for no adapter, empty data or no match.
     */
    public int getDiaryPosition(long diaryId) {
        List list = adapter == null ? null : adapter.getData();
        if (list == null || list.size() == 0) {
            return -1;
        } else {
            for (int i = 0; i < list.size(); i++) {
                Object object = list.get(i);
                if (object instanceof StudyDiaryBO) {
                    StudyDiaryBO studyDiaryBO = (StudyDiaryBO) object;
                    if (studyDiaryBO.getId() == diaryId) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Overload keyed by author user id rather than post id, so an int argument picks this one.
     * Returns null with no adapter or no data, and an empty list when nothing matches. For
     * example, authors 7, 9, 7 at rows 0 to 2 give [0, 2] for 7.
     */
    public List<Integer> getDiaryPosition(int userId) {
        List list = adapter == null ? null : adapter.getData();
        if (list != null && list.size() != 0) {
            List<Integer> positions = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof StudyDiaryBO) {
                    StudyDiaryBO diaryBO = (StudyDiaryBO) list.get(i);
                    if (diaryBO != null && diaryBO.getAuthor() != null && diaryBO.getAuthor().getId() == userId) {
                        positions.add(i);
                    }
                }
            }
            return positions;
        }
        return null;
    }

    /**
     * Returns null for out-of-range positions, including -1 from a failed lookup, and for rows
     * that are not posts. It dereferences the adapter directly, so the adapter must already exist.
     */
    public StudyDiaryBO getDiaryData(int position) {
        if (position < 0 || position >= adapter.getData().size()) {
            return null;
        }
        Object object = adapter.getData().get(position);
        if (object instanceof StudyDiaryBO) {
            return (StudyDiaryBO) object;
        } else {
            return null;
        }
    }

    /**
     * 上报曝光
     */
    final void reportExposure() {
        if (adapter == null) return;
        if (firstExposed > lastExposed) return;
        List<Object> dataList = adapter.getData();
        for (int i = firstExposed; i <= lastExposed; i++) {
            if (i < 0 || i >= dataList.size()) continue;
            Object object = dataList.get(i);
            if (object instanceof StudyDiaryBO) {
                StudyDiaryBO diaryBO = (StudyDiaryBO) object;
                int type = diaryBO.getType();
                String infoType = "";
                // Types 2, 3, 4 and 10 share one label and 12 has its own; any other type is
                // reported with an empty label.
                switch (type) {
                    case 2: {
                        infoType = "日记";
                        break;
                    }
                    case 3: {
                        infoType = "日记";
                        break;
                    }
                    case 4: {
                        infoType = "日记";
                        break;
                    }
                    case 10: {
                        infoType = "日记";
                        break;
                    }
                    case 12: {
                        infoType = "长视频";
                        break;
                    }
                    default: {
                        infoType = "";
                    }
                }
                EventTracker.exposure(TAG+"-"+title, infoType, String.valueOf(diaryBO.getId()));
            }
        }
        // Keeps rows from being reported twice. With firstExposed 0 and lastExposed 4, rows 0 to 4
        // are reported and firstExposed becomes 5. A second call then returns at once until
        // lastExposed grows.
        firstExposed = lastExposed + 1;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every playing video before reporting exposure for the rows seen so far.
        Jzvd.releaseAllVideos();

        //上报曝光
        reportExposure();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field after detaching keeps a repeated call from tearing the presenter down
        // twice.
        if (presenter != null) {
            presenter.onDestroy();
            presenter.detachView();
            presenter = null;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onResume() {
        super.onResume();
        // JzvdStdList.currentListPoistion is a list position held in static state. When it is set
        // and that row's player is a visible JzvdStd that is not playing, playback starts again.
        if (JzvdStdList.currentListPoistion > -1 && recyclerView != null && adapter != null){
            View view = adapter.getViewByPosition(JzvdStdList.currentListPoistion ,R.id.normal_video_player);
            if (view != null && view instanceof JzvdStd && view.getVisibility() == View.VISIBLE) {
                JzvdStd jzvd = (JzvdStd) view;
                if (jzvd.state != Jzvd.STATE_PLAYING) jzvd.startVideo();
            }
        }
    }
}
