/*
 * Shows two swipeable lists in one pager: a vertical list on page 0 and a two-column grid on page
 * 1, each with pull-to-refresh and load-more. onCreate builds both page views into viewList, gives
 * them to the pager and binds the tab indicator to it. The first scroll onto a page auto-refreshes
 * it once. Refresh and load-more listeners call requestDiaryData or requestVlogData, which send a
 * type 1 or type 2 request with that list's tail id. The presenter reports like, reply, share and
 * delete results, which are applied to the matching item in the page-0 adapter, and a finished
 * upload reloads one list and switches to its page.
 */
package com.ixveno.light.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.activity.diary.CommonEvent.CommonEventContract;
import com.ixveno.light.activity.diary.CommonEvent.CommonEventPresenter;
import com.ixveno.light.adapter.CommonPagerAdapter;
import com.ixveno.light.adapter.VLogAdapter;
import com.ixveno.light.adapter.diary.ShareAdapter;
import com.ixveno.light.api.HomeCall;
import com.ixveno.light.post.MineDraftActivity;
import com.ixveno.light.post.widget.DiaryUploadView;
import com.ixveno.light.widget.CommonItemDecoration;
import com.ixveno.light.widget.diary.DiaryVideoUtils;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.mvp.IView;
import com.ixveno.lightlibrary.oss.callback.OnMultiFileCallBack;
import com.ixveno.lightlibrary.util.DensityUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.MyPagerTitleView;
import com.ixveno.lightlibrary.widget.TopToolbar;
import com.ixveno.lightlibrary.widget.magicindicator.MagicIndicator;
import com.ixveno.lightlibrary.widget.magicindicator.MagicIndicatorHelper;
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.CommonNavigator;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的图文/长视频界面
 */
public final class MyDiaryAndVlogActivity extends BaseActivity implements IView, CommonEventContract.View, OnMultiFileCallBack, TopToolbar.ToolbarClickListener {
    /**
     * Tab titles, index 0 for the list page and 1 for the grid page; deleteSuccess rewrites entry
     * 0 with the new item count.
     */
    private String[] typeTabTitle = {"\u56fe\u6587", "\u957f\u89c6\u9891"};
    /**
     * Page views in pager order: initDiaryRecyclerView adds its view first, so it becomes page 0,
     * and initVlogRecyclerView's view becomes page 1.
     */
    private final ArrayList<View> viewList = new ArrayList<>();
    public View diaryList;
    public View vlogList;
    public AutoSwipeRefreshLayout diaryRefreshLayout;
    public AutoSwipeRefreshLayout vlogRefreshLayout;
    /**
     * Set once a page's first auto-refresh has started, so scrolling back to that page never
     * triggers another automatic refresh; nothing in this class clears these flags.
     */
    private boolean diaryIsLoad;
    private boolean vlogIsLoad;
    /**
     * Sent as the cursor argument of the page-0 request; onSuccess sets it to 0 before reloading.
     */
    int diaryTailId;
    /**
     * Created on the first getDiaryAdapter call by a ShareAdapterFactory holding this activity,
     * then reused by every later call.
     */
    private final Lazy diaryAdapter$delegate = LazyKt.lazy(new ShareAdapterFactory(this));
    /**
     * Read only in deleteSuccess, which skips it while it is null.
     */
    MyPagerTitleView diaryIPagerTitleView;
    /**
     * Same role as diaryTailId, for the type 2 grid request.
     */
    int vlogTailId;
    private final Lazy vlogAdapter$delegate = LazyKt.lazy(VLogAdapterProvider.INSTANCE);
    MyPagerTitleView vlogIPagerTitleView;
    /**
     * Chooses which list onSuccess reloads: 1 means the grid page and any other value the list
     * page; this class changes it only through setIndex.
     */
    private int index;
    /**
     * Attached in onCreate before any list is built and detached in onDestroy; its results arrive
     * through the View callbacks below.
     */
    final CommonEventPresenter presenter = new CommonEventPresenter();
    /**
     * Views looked up by id, created on first use by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    public static final Companion Companion = new Companion();
    
    public final View getDiaryList() {
        return diaryList;
    }
    
    public final void setDiaryList(View diaryList) {
        this.diaryList = diaryList;
    }
    
    public final View getVlogList() {
        return vlogList;
    }
    
    public final void setVlogList(View vlogList) {
        this.vlogList = vlogList;
    }
    
    public final AutoSwipeRefreshLayout getDiaryRefreshLayout() {
        return diaryRefreshLayout;
    }
    
    public final void setDiaryRefreshLayout(AutoSwipeRefreshLayout diaryRefreshLayout) {
        this.diaryRefreshLayout = diaryRefreshLayout;
    }
    
    public final AutoSwipeRefreshLayout getVlogRefreshLayout() {
        return vlogRefreshLayout;
    }
    
    public final void setVlogRefreshLayout(AutoSwipeRefreshLayout vlogRefreshLayout) {
        this.vlogRefreshLayout = vlogRefreshLayout;
    }
    
    public final int getIndex() {
        return index;
    }
    
    public final void setIndex(int index) {
        this.index = index;
    }
    
    public final String[] getTypeTabTitle() {
        return typeTabTitle;
    }
    
    public final void setTypeTabTitle(String[] typeTabTitle) {
        this.typeTabTitle = typeTabTitle;
    }
    
    final ShareAdapter getDiaryAdapter() {
        return (ShareAdapter) diaryAdapter$delegate.getValue();
    }
    
    final VLogAdapter getVlogAdapter() {
        return (VLogAdapter) vlogAdapter$delegate.getValue();
    }
    
    /**
     * Shows the upload view with a MyDiaryTabListener bound to this activity, then registers this
     * activity as its callback.
     */
    private final void bindUploadView() {
        ((DiaryUploadView) _$_findCachedViewById(ViewIds.uploadView)).show(new MyDiaryTabListener(this));
        ((DiaryUploadView) _$_findCachedViewById(ViewIds.uploadView)).setCallback(this);
    }
    
    private final void initDiaryRecyclerView() {
        // Inflated without a parent, so it is not attached to any layout here.
        diaryList = LayoutInflater.from(this).inflate(R.layout.layout_common_refresh_recyclerview, null);
        RecyclerView list = (RecyclerView) diaryList.findViewById(R.id.list);
        diaryRefreshLayout = (AutoSwipeRefreshLayout) diaryList.findViewById(R.id.refresh_layout);
        diaryRefreshLayout.setOnRefreshListener(new MyDiaryRefreshListener(this));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(getDiaryAdapter());
        // On this list, rows hide their reply list and show their verify state.
        getDiaryAdapter().setShowReplyList(false);
        getDiaryAdapter().setShowVerify(true);
        // Load-more is wired only when the adapter has a load-more module; without one, only
        // pull-to-refresh requests data.
        BaseLoadMoreModule loadMoreModule = getDiaryAdapter().getLoadMoreModule();
        if (loadMoreModule != null) {
            loadMoreModule.setOnLoadMoreListener(new MyDiaryLoadMoreListener(this));
        }
        // Must be added before initViewPager runs, because the pager adapter is built from
        // viewList.
        viewList.add(diaryList);
    }
    
    private final void initVlogRecyclerView() {
        vlogList = LayoutInflater.from(this).inflate(R.layout.layout_common_refresh_recyclerview, null);
        RecyclerView list = (RecyclerView) vlogList.findViewById(R.id.list);
        vlogRefreshLayout = (AutoSwipeRefreshLayout) vlogList.findViewById(R.id.refresh_layout);
        vlogRefreshLayout.setOnRefreshListener(new MyVlogRefreshListener(this));
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(getVlogAdapter());
        // Both spacing values are the same 3dp size after dp2px, truncated to whole pixels.
        list.addItemDecoration(new CommonItemDecoration((int) DensityUtils.dp2px(3.0F),
                (int) DensityUtils.dp2px(3.0F)));
        BaseLoadMoreModule loadMoreModule = getVlogAdapter().getLoadMoreModule();
        if (loadMoreModule != null) {
            loadMoreModule.setOnLoadMoreListener(new MyVlogLoadMoreListener(this));
        }
        viewList.add(vlogList);
    }
    
    private final void initIndicator() {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new TypeTabNavigatorAdapter(this));
        MagicIndicator indicator = (MagicIndicator) _$_findCachedViewById(ViewIds.mi_type);
        indicator.setNavigator(navigator);
    }
    
    private final void initViewPager() {
        ViewPager pager = (ViewPager) _$_findCachedViewById(ViewIds.vp_list);
        pager.setAdapter(new CommonPagerAdapter(this, viewList));
        ((ViewPager) _$_findCachedViewById(ViewIds.vp_list)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // 首次滑到某页时自动刷新该页数据
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the left-hand page while scrolling, so any position other
                // than 0 counts as the grid page; each flag limits the automatic refresh to once
                // per page.
                if (position == 0) {
                    if (!diaryIsLoad) {
                        getDiaryRefreshLayout().autoRefresh();
                        diaryIsLoad = true;
                    }
                } else if (!vlogIsLoad) {
                    getVlogRefreshLayout().autoRefresh();
                    vlogIsLoad = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
        // Runs after the pager has its adapter and after initIndicator has set the navigator, and
        // ties the indicator to this pager.
        MagicIndicatorHelper.bind((MagicIndicator) _$_findCachedViewById(ViewIds.mi_type),
                (ViewPager) _$_findCachedViewById(ViewIds.vp_list));
    }
    
    void requestDiaryData() {
        // Without a network the request is skipped: the load-more and refresh spinners are stopped
        // and an error toast is shown.
        if (!SystemUtils.isNetworkAvailable()) {
            BaseLoadMoreModule loadMoreModule = getDiaryAdapter().getLoadMoreModule();
            if (loadMoreModule != null) {
                loadMoreModule.loadMoreFail();
            }
            showToast(R.string.net_error, false);
            diaryRefreshLayout.setRefreshing(false);
            return;
        }
        // Type 1 marks this as the page-0 request (the grid uses 2), and diaryTailId is sent as it
        // stands.
        HomeCall.Companion.getObtain().getDiaryAndVlog(this, diaryTailId, 1, new DiaryListResultHandler(this), new DiaryRequestErrorHandler(this));
    }
    
    void requestVlogData() {
        // Same offline handling as requestDiaryData, except that the refresh spinner is stopped
        // before the load-more failure.
        if (!SystemUtils.isNetworkAvailable()) {
            vlogRefreshLayout.setRefreshing(false);
            BaseLoadMoreModule loadMoreModule = getVlogAdapter().getLoadMoreModule();
            if (loadMoreModule != null) {
                loadMoreModule.loadMoreFail();
            }
            showToast(R.string.net_error, false);
            return;
        }
        HomeCall.Companion.getObtain().getDiaryAndVlog(this, vlogTailId, 2, new VlogListResultHandler(this), new VlogRequestErrorHandler(this));
    }
    
    // 上传完成后刷新对应列表并切换到该页
    @Override
    public void onSuccess(List<Integer> ids) {
        // Example: with index 1, vlogTailId becomes 0, the grid request is sent and the pager
        // moves to page 1; with 0 or any other value, the same happens for the list and page 0.
        if (index == 1) {
            vlogTailId = 0;
            requestVlogData();
            ViewPager pager = (ViewPager) _$_findCachedViewById(ViewIds.vp_list);
            pager.setCurrentItem(1);
        } else {
            diaryTailId = 0;
            requestDiaryData();
            ViewPager pager = (ViewPager) _$_findCachedViewById(ViewIds.vp_list);
            pager.setCurrentItem(0);
        }
    }
    
    /**
     * 点赞
     *
     * @param diaryId
     */
    @Override
    public void likeSuccess(long diaryId) {
        // Finds the item by id in the page-0 adapter; when getDiaryData returns null there is no
        // item to update and the call does nothing.
        int diaryPosition = DiaryVideoUtils.getDiaryPosition(getDiaryAdapter(), diaryId);
        StudyDiaryBO diaryData = DiaryVideoUtils.getDiaryData(getDiaryAdapter(), diaryPosition);
        if (diaryData != null) {
            diaryData.setCurrentIsLike(true);
            // currentIsLike is always set, but the like flag and count change, and the row is
            // redrawn, only when another activity is on top; a count of 5 then becomes 6.
            if (BaseApplication.app.getTopActivity().hashCode() != hashCode()) {
                diaryData.setLike(true);
                diaryData.setLikeCount(diaryData.getLikeCount() + 1);
                getDiaryAdapter().refreshNotifyItemChanged(diaryPosition);
            }
        }
    }
    
    /**
     * 取消点赞
     *
     * @param diaryId
     */
    @Override
    public void cancelLikeSuccess(long diaryId) {
        int diaryPosition = DiaryVideoUtils.getDiaryPosition(getDiaryAdapter(), diaryId);
        StudyDiaryBO diaryData = DiaryVideoUtils.getDiaryData(getDiaryAdapter(), diaryPosition);
        if (diaryData != null) {
            diaryData.setCurrentIsLike(false);
            // Mirror of likeSuccess: a count of 6 becomes 5 only when another activity is on top.
            if (BaseApplication.app.getTopActivity().hashCode() != hashCode()) {
                diaryData.setLike(false);
                diaryData.setLikeCount(diaryData.getLikeCount() - 1);
                getDiaryAdapter().refreshNotifyItemChanged(diaryPosition);
            }
        }
    }
    
    /**
     * 回复
     *
     * @param replyBO
     */
    @Override
    public void replySuccess(long diaryId, ReplyBO replyBO) {
        int diaryPosition = DiaryVideoUtils.getDiaryPosition(getDiaryAdapter(), diaryId);
        StudyDiaryBO diaryData = DiaryVideoUtils.getDiaryData(getDiaryAdapter(), diaryPosition);
        if (diaryData != null) {
            ArrayList<ReplyBO> replyList = diaryData.getReplyList();
            // A missing reply list is replaced by a new one, which setReplyList stores below.
            if (replyList == null) {
                replyList = new ArrayList<>();
            }
            // The new reply goes first and the count rises by one; for example, 3 replies become 4
            // with this reply at index 0.
            replyList.add(0, replyBO);
            diaryData.setCurrentIsReply(true);
            diaryData.setReplyCount(diaryData.getReplyCount() + 1);
            diaryData.setReplyList(replyList);
            getDiaryAdapter().refreshNotifyItemChanged(diaryPosition);
        }
    }
    
    /**
     * 分享
     *
     * @param diaryId
     */
    @Override
    public void shareSuccess(long diaryId) {
        int diaryPosition = DiaryVideoUtils.getDiaryPosition(getDiaryAdapter(), diaryId);
        StudyDiaryBO diaryData = DiaryVideoUtils.getDiaryData(getDiaryAdapter(), diaryPosition);
        if (diaryData != null) {
            // Example: a share count of 2 becomes 3 and the row is redrawn.
            diaryData.setShareCount(diaryData.getShareCount() + 1);
            diaryData.setCurrentIsShare(true);
            getDiaryAdapter().refreshNotifyItemChanged(diaryPosition);
        }
    }
    
    /**
     * 发表
     *
     * @param studyDiaryBO
     */
    @Override
    public void postSuccess(StudyDiaryBO studyDiaryBO) {
    }
    
    /**
     * 删除
     *
     * @param diaryId
     */
    @Override
    public void deleteSuccess(long diaryId) {
        int diaryPosition = DiaryVideoUtils.getDiaryPosition(getDiaryAdapter(), diaryId);
        if (DiaryVideoUtils.getDiaryData(getDiaryAdapter(), diaryPosition) != null) {
            // The removal comes first so that the size read next is the new one; for example, 4
            // items leave 3, so the first title becomes its prefix, a space and 3.
            getDiaryAdapter().remove(diaryPosition);
            if (diaryIPagerTitleView != null) {
                diaryIPagerTitleView.setTitle("\u56fe\u6587 " + getDiaryAdapter().getData().size());
            }
            // The array keeps the same text as the title view, so both hold the new count.
            typeTabTitle[0] = "\u56fe\u6587 " + getDiaryAdapter().getData().size();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede every cached lookup, because those lookups run findViewById on this
        // content.
        setContentView(R.layout.activity_diary_and_vlog);
        // The presenter gets its view before its onCreate, then takes the statistics page name
        // from getTag.
        presenter.attachView(this);
        presenter.onCreate();
        presenter.setStatisticsPage(getTag());
        // Both lists must exist before initViewPager hands viewList to the pager adapter, and the
        // indicator's navigator is set before the pager is bound to it.
        initDiaryRecyclerView();
        initVlogRecyclerView();
        initIndicator();
        initViewPager();
        ((TopToolbar) _$_findCachedViewById(ViewIds.top_view)).setClickListerer(this);
        bindUploadView();
    }
    
    @Override
    protected void onDestroy() {
        // The view is detached after the presenter's onDestroy and before super.onDestroy.
        presenter.onDestroy();
        presenter.detachView();
        super.onDestroy();
    }
    
    @Override
    public void onFail() {
    }
    
    @Override
    public void onProgress(long currentSize) {
    }
    
    @Override
    public void clickLeft() {
        // Runs the interface's default handling before going back.
        TopToolbar.ToolbarClickListener.DefaultImpls.clickLeft(this);
        onBackPressed();
    }
    
    @Override
    public void clickRight() {
        TopToolbar.ToolbarClickListener.DefaultImpls.clickRight(this);
        // Opens MineDraftActivity after the default right-click handling.
        MineDraftActivity.Companion.launch(this);
    }
    
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
    
    /**
     * Returns the cached view for id and uses findViewById on a miss; a null result is stored but
     * still counts as a miss, so the lookup is retried on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    @Override
    public Activity getAct() {
        return this;
    }
    
    @Override
    public View getRootView() {
        // Root layout of activity_diary_and_vlog, found through the same cache.
        ConstraintLayout layout = (ConstraintLayout) _$_findCachedViewById(ViewIds.root_view);
        return layout;
    }
    
    @Override
    public String getTag() {
        // Also passed to the presenter as the statistics page name in onCreate.
        return "\u6211\u7684\u56fe\u6587\u548c\u957f\u89c6\u9891\u9875";
    }
    
    public MyDiaryAndVlogActivity() {
        super();
    }
    
    public static final void launch(Context context) {
        Companion.launch(context);
    }
    
    public static final class Companion {
        
        /**
         * Starts this activity with an explicit intent and no extras; the static launch above
         * forwards here.
         */
        public final void launch(Context context) {
            context.startActivity(new Intent(context, MyDiaryAndVlogActivity.class));
        }
        
        private Companion() {
            super();
        }
    }
}
