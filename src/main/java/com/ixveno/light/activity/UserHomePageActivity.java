/*
 * Shows a user's home page: a header with name, fan count, department, authentication list and
 * category tag, above a ViewPager of four cursor-paged lists (vlog grid, dynamic feed, diary feed,
 * liked feed). onCreate reads the intent extras, builds the pages in a fixed order and ends by
 * starting a swipe refresh; onRefresh resets every cursor, reloads the header data and reloads the
 * list picked by the launch tab. Network results come back through helper callback objects built
 * with this activity, which call its package-private loaders and show methods. EventBus messages,
 * a study-diary broadcast receiver and presenter callbacks keep loaded items' like, share, reply
 * and delete state current, and onPause stores viewed feed ids through SpUtils.
 */
package com.ixveno.light.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.google.android.material.appbar.AppBarLayout;
import com.ixveno.light.R;
import com.ixveno.light.activity.diary.mvp.DiaryVisitorView;
import com.ixveno.light.activity.diary.mvp.VisitorDiaryPresenter;
import com.ixveno.light.adapter.AuthenticationAdapter;
import com.ixveno.light.adapter.CommonPagerAdapter;
import com.ixveno.light.adapter.DynamicAdapter;
import com.ixveno.light.adapter.VLogAdapter;
import com.ixveno.light.adapter.diary.ShareAdapter;
import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.light.bean.DynamicItemBO;
import com.ixveno.light.bean.UserHomepageUserBO;
import com.ixveno.light.bean.ViewFeeds;
import com.ixveno.light.timeline.util.DisplayUtils;
import com.ixveno.light.widget.AdCanteenView;
import com.ixveno.light.widget.AdLiveView;
import com.ixveno.light.widget.CommonItemDecoration;
import com.ixveno.light.widget.RecyclerViewVideo;
import com.ixveno.light.widget.SetShopPopupWindow;
import com.ixveno.light.widget.diary.DiaryVideoUtils;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.AuthenticationInfoBO;
import com.ixveno.lightlibrary.bean.AuthenticationInfoItemBo;
import com.ixveno.lightlibrary.bean.DynamicCountBO;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.LineDataBO;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.util.JsonUtils2;
import com.ixveno.lightlibrary.util.MemoNameUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.util.SpanUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.util.session.SessionManager;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.ExpandableText;
import com.ixveno.lightlibrary.widget.ExpandableTextView;
import com.ixveno.lightlibrary.widget.NetworkLoadMoreView;
import com.ixveno.lightlibrary.widget.avatar.StatefulHeadView;
import com.ixveno.lightlibrary.widget.magicindicator.MagicIndicator;
import com.ixveno.lightlibrary.widget.magicindicator.MagicIndicatorHelper;
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.ixveno.lightlibrary.widget.report.CommonReportPopupWindow;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the swipe-refresh listener so a pull on the header reloads the data, and
 * DiaryVisitorView so the VisitorDiaryPresenter created in onCreate can report reply, like, share
 * and delete results for the liked and diary lists.
 */
public class UserHomePageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, DiaryVisitorView {

    /**
     * Built by buildReportDialog at the end of addPages with three report entries, so it stays
     * null until onCreate has reached that point.
     */
    CommonReportPopupWindow reportDialog;
    private View rootView;
    AutoSwipeRefreshLayout refreshLayout;
    private View backView;
    private ImageView reportImage;
    private TextView titleText;
    private MagicIndicator magicIndicator;
    ViewPager viewPager;
    StatefulHeadView headView;
    private ExpandableText.Builder tagExpander;
    private TextView tagText;
    private TextView fansCountText, fansUnitText;
    private View genderFrame;
    private TextView identificationText;
    private ExpandableTextView targetText;
    private TextView editInfoText;
    private ImageView genderImage;
    AppBarLayout appBarLayout;
    private RecyclerViewVideo diaryRecyclerView;
    private RecyclerViewVideo likeRecyclerView;

    private RecyclerView authenticationRecyclerView;
    private AuthenticationAdapter authenticationAdapter;
    private RecyclerView vlogRecyclerView;
    private RecyclerViewVideo dynamicRecyclerView;
    SetShopPopupWindow setShopPopup;
    private ConstraintLayout shopLayout;
    AdLiveView liveAdView;
    AdLiveView liveAnswerAdView;
    AdCanteenView canteenAdView;

    /**
     * Read from the IS_MYSELF extra (default false); it picks the statistics labels, getTag's
     * result and whether each list gets a 64dp bottom padding.
     */
    private boolean isMyself = false;
    private String TAG = "个人主页";

    /**
     * Computed on every call, so it only reflects the IS_MYSELF extra once onCreate has read it;
     * before that it gives the other-user label.
     */
    @Override
    public String getTag() {
        if (isMyself) return "个人主页";
        return "他人主页";
    }

    /**
     * Last header data passed to showUserHeader; null until the first user-info response, and
     * onStop hands it to updateFansInfo, which returns early on null.
     */
    UserHomepageUserBO userInfo;
    boolean isVerified;
    /**
     * Per-tab counts for updateTabTitles; while null, or when a count is 0, that tab title shows
     * no number.
     */
    DynamicCountBO dynamicCount;
    List<String> tabTitles = new ArrayList<>();
    private CommonNavigatorAdapter tabNavigatorAdapter;

    /**
     * Filled by the add*Page methods in the order vlog, dynamic, diary, like, so an index here is
     * both the ViewPager position and the tab index used by initialTab in onRefresh.
     */
    private ArrayList<View> pageViews = new ArrayList<>();
    boolean vlogFirstLoad, diaryFirstLoad, likeFirstLoad, dynamicFirstLoad;
    LinearLayoutManager dynamicLayoutManager;
    /**
     * Cursor for the dynamic list; onRefresh resets it to 0 together with the three cursors below,
     * and loads started from onRefresh pass 0 directly.
     */
    long dynamicCursor = 0;
    ShareAdapter diaryAdapter, likeAdapter;
    private LinearLayoutManager diaryLayoutManager;
    LinearLayoutManager likeLayoutManager;
    GridLayoutManager vlogLayoutManager;

    long likeCursor = 0, vlogCursor = 0, diaryCursor = 0;
    /**
     * Each flag turns true only when a load for that list actually goes out with the network
     * available; the save*State methods skip lists whose flag is still false.
     */
    boolean vlogRequested = false, dynamicRequested = false, likeRequested = false, diaryRequested = false;

    /**
     * Lets updateTabTitles build the navigator on its first call and only notify the tab adapter
     * on later calls.
     */
    private boolean firstLoad = true;
    boolean isFirstPage = true;
    /**
     * Makes updateFansInfo derive canFollow from isFollow only once, on the first user info it
     * sees.
     */
    private boolean isFirstUserInfo = true;

    private CommonNavigator commonNavigator;
    private VisitorDiaryPresenter likePresenter;
    private BroadcastReceiver studyDiaryReceiver;

    /**
     * True when the first user info reported no follow; updateFansInfo forces it to false on the
     * user's own page.
     */
    boolean canFollow = false;
    /**
     * From the USER_ID extra, falling back to the logged-in uid; every request for the page data
     * uses it.
     */
    int userId;
    int authType;
    /**
     * From the HOME_PAGE_INDEX extra (default 0); copied into initialTab and selected on the
     * ViewPager once setupNavigator runs.
     */
    int homePageIndex;
    /**
     * From the HOME_PAGE_EXPAND extra, default true.
     */
    boolean shouldExpandTarget;

    int vlogPage = 1;
    VLogAdapter vlogAdapter;
    /**
     * saveVlogState copies vlogIndex into vlogSavedIndex; event 70000001 for the vlog type then
     * sets vlogErrorIndex to vlogSavedIndex + 1, for example saved 5 gives 6, and both indexes go
     * to diaryDataList2FeedIds on the next save.
     */
    int vlogIndex = 0;
    private int vlogErrorIndex = 0;
    private int vlogSavedIndex = 0;
    /**
     * While true, saveVlogState returns at once and leaves even vlogSavedIndex unchanged.
     */
    private boolean vlogBlocked = false;

    int dynamicPage = 1;
    DynamicAdapter dynamicAdapter;
    int dynamicIndex = 0;
    private int dynamicErrorIndex = 0;
    private int dynamicSavedIndex = 0;
    /**
     * While true, saveDynamicState does nothing; event 70000002 with the dynamic type clears it.
     */
    private boolean dynamicBlocked = false;

    int likePage = 1;
    int likeIndex = 0;
    private int likeErrorIndex = 0;
    private int likeSavedIndex = 0;
    /**
     * Plays the same blocking role for the liked list in saveLikeState; event 70000002 clears it.
     */
    private boolean likeLocked = false;
    boolean needsRefresh;
    /**
     * Public flags that onResume resets to false every time the page comes back.
     */
    public boolean likeBlocked;
    public boolean diaryBlocked;

    /**
     * One listener shared by the back button, edit text, avatar, identification text, fans area,
     * shop area and report icon; it exists from field initialisation, before initViews wires it.
     */
    View.OnClickListener onClickListener = new UserHomeClickListener(this);

    /**
     * Built in onPostCreate, so it is still null while onCreate runs.
     */
    StatefulHeadView.StatefulHeadBuilder headViewBuilder;

    /**
     * Copy of homePageIndex; onRefresh uses it, not the page currently shown, to decide which list
     * to reload.
     */
    int initialTab;
    /**
     * Reused list: showAuthentication clears and refills it on every call and then hands the same
     * instance to the adapter.
     */
    private List<AuthenticationInfoItemBo> authenticationItems = new ArrayList<>();
    /**
     * Hold the last certificate of types 2, 1, 3 and 4 found in a non-type-2 authentication; when
     * several certificates share a type, the later one wins.
     */
    AuthenticationInfoItemBo authItemType2 = null;
    AuthenticationInfoItemBo authItemType1 = null;
    AuthenticationInfoItemBo authItemType3 = null;
    AuthenticationInfoItemBo authItemType4 = null;

    /**
     * Must run after setContentView because it looks up every header and pager view; it also wires
     * the shared click listener and adds the app bar offset and page change listeners.
     */
    private void initViews() {
        rootView = findViewById(R.id.root_view);
        refreshLayout = (AutoSwipeRefreshLayout) findViewById(R.id.refresh_layout);
        reportImage = (ImageView) findViewById(R.id.iv_report);
        backView = findViewById(R.id.activity_banner_back_ll);
        titleText = (TextView) findViewById(R.id.activity_banner_title_tv);
        headView = (StatefulHeadView) findViewById(R.id.avatar_img);
        tagText = (TextView) findViewById(R.id.tv_tag);
        // Configures only the expand and shrink suffix texts and their colour; showGender and
        // showAuthentication set the content and build it later.
        tagExpander = ExpandableText.Builder.init(this)
                .setTextView(tagText)
                .setOpenText("..." + getResources().getString(R.string.to_expand_hint))
                .setOpenTextColor(getResources().getColor(R.color.c_557CA1))
                .setCloseText(getResources().getString(R.string.to_shrink_hint))
                .setCloseTextColor(getResources().getColor(R.color.c_557CA1));
        fansCountText = (TextView) findViewById(R.id.fans_count_tv);
        fansUnitText = (TextView) findViewById(R.id.fans_count_unit);
        genderImage = (ImageView) findViewById(R.id.gender_img);
        genderFrame = findViewById(R.id.frame_gender);
        authenticationRecyclerView = (RecyclerView) findViewById(R.id.authentication_recyclerView);
        identificationText = (TextView) findViewById(R.id.head_tv_identification);
        targetText = (ExpandableTextView) findViewById(R.id.target_tv);
        editInfoText = (TextView) findViewById(R.id.head_tv_edit_info);
        magicIndicator = (MagicIndicator) findViewById(R.id.indicator);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        liveAdView = findViewById(R.id.live_ad_view);
        liveAnswerAdView = findViewById(R.id.live_ad_answer);
        canteenAdView = findViewById(R.id.ad_canteen_view);
        shopLayout = findViewById(R.id.cl_set_shop);

        backView.setOnClickListener(onClickListener);
        editInfoText.setOnClickListener(onClickListener);
        headView.setOnClickListener(onClickListener);
        identificationText.setOnClickListener(onClickListener);
        findViewById(R.id.fans_count_ll).setOnClickListener(onClickListener);

        shopLayout.setOnClickListener(onClickListener);

        reportImage.setOnClickListener(onClickListener);

        // Both listeners are helper objects given this activity, added after the views they read
        // are bound.
        appBarLayout = findViewById(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener(new AppBarExpandStateListener(this));
        viewPager.addOnPageChangeListener(new UserHomePageTabListener(this));
    }

    /**
     * Puts only IS_MYSELF and USER_ID into the intent, so HOME_PAGE_INDEX falls back to 0 and
     * HOME_PAGE_EXPAND to true: a page opened this way starts on the vlog tab.
     */
    public static void launch(Context context, int uid, boolean isMyself) {
        Intent intent = new Intent(context, UserHomePageActivity.class);
        intent.putExtra("IS_MYSELF", isMyself);
        intent.putExtra("USER_ID", uid);
        context.startActivity(intent);
    }

    /**
     * Can be called any number of times; it only changes the layout while a refresh is showing,
     * and the null check covers calls that arrive before initViews.
     */
    public void stopRefresh() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Offline, it only shows a toast and stops the spinner, leaving cursors and lists as they
     * were.
     */
    @Override
    public void onRefresh() {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.network_is_not_available, false);
            refreshLayout.setRefreshing(false);
            return;
        }

        // All four cursors go back to 0 even though only one list is reloaded below.
        vlogCursor = 0;
        likeCursor = 0;
        diaryCursor = 0;
        dynamicCursor = 0;
        loadUserInfo();
        loadLiveAds();
        loadChallengeList();
        // Chooses by launch tab: index 0 reloads vlogs, 1 the dynamic list, 2 the diary feed, and
        // 3 or any other value the liked list; the diary branch has no page counter to reset.
        if (initialTab == 0) {
            vlogPage = 1;
            loadVlogFrom(0, "onRefresh");
        } else if (initialTab == 1) {
            dynamicPage = 1;
            loadDynamicList(0);
        } else if (initialTab == 2) {
            loadHomePageFeeds(0);
        } else {
            likePage = 1;
            loadLikeList(0);
        }
    }

    /**
     * Starts the layout's own refresh only when none is showing; onCreate calls it last to begin
     * the first load.
     */
    public void autoRefresh() {
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Builds the two-column vlog grid with 3dp gaps and appends it first, making it page 0.
     */
    private void addVlogPage() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.fragment_vlog, null);
        vlogRecyclerView = (RecyclerView) rootView.findViewById(R.id.fragment_vlog_rv);
        vlogRecyclerView.setLayoutManager(vlogLayoutManager);
        vlogRecyclerView.addItemDecoration(new CommonItemDecoration(DisplayUtils.dp2px(3f), DisplayUtils.dp2px(3f)));
        vlogAdapter = new VLogAdapter();
        // On another user's page the list gets a 64dp bottom padding with clipping off, so the
        // last row can scroll clear of that space.
        if (!isMyself) {
            vlogRecyclerView.setPadding(0, 0, 0, (int) ScreenUtils.dp2px(64f));
            vlogRecyclerView.setClipToPadding(false);
        }
        vlogRecyclerView.setAdapter(vlogAdapter);
        vlogAdapter.setEmptyText(R.string.user_home_page_vlog_empty, ScreenUtils.dp2px(360f), ScreenUtils.dip2px(this, 60f));
        vlogAdapter.setOnRefreshListener(new UserHomeAutoRefreshAction(this));
        vlogAdapter.setEnableLoadMore(true);
        // Load-more uses its own listener object, and NetworkLoadMoreView draws the loading
        // footer.
        vlogAdapter.getLoadMoreModule().setOnLoadMoreListener(new UserHomeVlogLoadMoreListener(this));
        vlogAdapter.getLoadMoreModule().setLoadMoreView(new NetworkLoadMoreView());
        vlogRecyclerView.addOnScrollListener(new UserHomeGridScrollListener(this));
        pageViews.add(rootView);
    }

    private void loadLiveAds() {
        UserRequestManager.obtain().querySpLive(userId, new LiveAnswerCallback(this));
    }

    /**
     * Builds the liked list with autoplay off and appends it last, making it page 3.
     */
    private void addLikePage() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.common_only_rv_video, null);
        likeRecyclerView = (RecyclerViewVideo) rootView.findViewById(R.id.recyclerView);
        likeRecyclerView.setNeedAutoPlay(false);
        likeRecyclerView.setBackgroundColor(Color.WHITE);
        String statPage = "";
        if (isMyself) statPage = "个人主页-点赞页";
        else statPage = "他人主页-点赞页";
        // The adapter takes likePresenter, so onCreate must create the presenter before addPages
        // calls this method.
        likeAdapter = new ShareAdapter(likePresenter, statPage);
        if (!isMyself) {
            likeRecyclerView.setPadding(0, 0, 0, (int) ScreenUtils.dp2px(64f));
            likeRecyclerView.setClipToPadding(false);
        }
        likeAdapter.setShowReplyList(false);
        likeAdapter.setShowVerify(true);
        likeRecyclerView.setLayoutManager(likeLayoutManager);
        likeRecyclerView.setAdapter(likeAdapter);
        likeAdapter.setEmptyText(R.string.user_home_page_zan_empty, ScreenUtils.dp2px(360f), ScreenUtils.dip2px(this, 60f));
        likeAdapter.setOnRefreshListener(new AutoRefreshAction(this));
        likeAdapter.setEnableLoadMore(true);
        likeAdapter.getLoadMoreModule().setOnLoadMoreListener(new UserHomeLoadMoreListener(this));
        likeRecyclerView.addOnScrollListener(new UserHomeScrollListener(this));
        pageViews.add(rootView);
    }

    private void loadChallengeList() {
        UserRequestManager.obtain().querySpChali(userId, new UserHomeChaliObserver(this));
    }

    /**
     * Offline, it skips the request but still builds the tab titles, so the navigator exists, and
     * shows the default avatar at 68dp; online, UserHomepageInfoCallback receives the result.
     */
    private void loadUserInfo() {
        if (!SystemUtils.isNetworkAvailable()) {
            updateTabTitles();
            headView.setDefaultHeadIcon(R.drawable.empty_head_icon, (int) ScreenUtils.dp2px(68f));
            return;
        }
        UserRequestManager.obtain().queryUserInfo(userId, new UserHomepageInfoCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_homepage);

        setStatusBarColor(getResources().getColor(R.color.white));
        setStatusBarTheme(true);

        // Each missing extra falls back on its own default: index 0, the logged-in uid, not own
        // page, expand true.
        if (getIntent() != null) {
            homePageIndex = getIntent().getIntExtra("HOME_PAGE_INDEX", 0);
            userId = getIntent().getIntExtra("USER_ID", BaseApplication.app.getUid());
            isMyself = getIntent().getBooleanExtra("IS_MYSELF", false);
            shouldExpandTarget = getIntent().getBooleanExtra("HOME_PAGE_EXPAND", true);
        }
        // Layout managers are created before initViews and addPages because each add*Page method
        // attaches one of them.
        dynamicLayoutManager = new LinearLayoutManager(this);
        likeLayoutManager = new LinearLayoutManager(this);
        diaryLayoutManager = new LinearLayoutManager(this);

        vlogLayoutManager = new GridLayoutManager(this, 2);
        initialTab = homePageIndex;
        // setupAuthentication needs the authentication RecyclerView that initViews has just looked
        // up.
        initViews();
        setupAuthentication();

        // The presenter is attached and created before addPages because the diary and liked
        // adapters take it in their constructors.
        likePresenter = new VisitorDiaryPresenter();
        likePresenter.setStatisticsPage("个人主页-点赞页");
        likePresenter.attachView(this);
        likePresenter.onCreate();

        addPages();

        // The pager adapter is built only after addPages, so it receives all four page views.
        CommonPagerAdapter adapter = new CommonPagerAdapter(this, pageViews);
        viewPager.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        registerStudyDiaryReceiver();
        autoRefresh();
    }

    /**
     * The receiver is unregistered only if registerStudyDiaryReceiver created it, and the
     * presenter is destroyed before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        if (studyDiaryReceiver != null) {
            unregisterReceiver(studyDiaryReceiver);
        }
        if (likePresenter != null) {
            likePresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all Jzvd players when the page pauses, then saves vlog, dynamic and liked
        // state; the diary list has no save step.
        Jzvd.releaseAllVideos();
        saveVlogState();
        saveDynamicState();
        saveLikeState();

    }

    /**
     * Updates dynamicSavedIndex even for a list never fetched, but writes nothing unless the list
     * was requested, holds data and yields non-empty feed ids; an empty result leaves the stored
     * value untouched.
     */
    final void saveDynamicState() {
        if (dynamicBlocked) return;
        dynamicSavedIndex = dynamicIndex;
        if (!dynamicRequested) return;

        if (dynamicAdapter.getData().size() > 0) {
            String feedIds = DiaryVideoUtils.diaryDataList2FeedIds(dynamicAdapter, dynamicErrorIndex, dynamicSavedIndex);
            if (!TextUtils.isEmpty(feedIds)) {
                ViewFeeds f = new ViewFeeds("关注页", "", feedIds);
                String message = JsonUtils2.toJson(f);
                // The key appends the logged-in uid, not the viewed userId: for uid 42 it is the
                // constant followed by 42.
                SpUtils.saveString("SP_USER_HOMEPAGE_DYNAMIC_ERROR", "SP_USER_HOMEPAGE_DYNAMIC_ERROR" + BaseApplication.app.getUid(), message);
            }
        }
    }

    /**
     * Same steps as saveDynamicState for the liked list, gated by likeLocked and likeRequested and
     * stored under its own key.
     */
    final void saveLikeState() {
        if (likeLocked) return;
        likeSavedIndex = likeIndex;
        if (!likeRequested) return;
        if (likeAdapter.getData().size() > 0) {
            String feedIds = DiaryVideoUtils.diaryDataList2FeedIds(likeAdapter, likeErrorIndex, likeSavedIndex);
            if (!TextUtils.isEmpty(feedIds)) {
                ViewFeeds f = new ViewFeeds("关注页", "", feedIds);
                String message = JsonUtils2.toJson(f);
                SpUtils.saveString("SP_USER_HOMEPAGE_LIKE_ERROR", "SP_USER_HOMEPAGE_LIKE_ERROR" + BaseApplication.app.getUid(), message);
            }
        }
    }

    /**
     * Same steps for the vlog grid, gated by vlogBlocked and vlogRequested.
     */
    final void saveVlogState() {
        if (vlogBlocked) return;
        vlogSavedIndex = vlogIndex;
        if (!vlogRequested) return;
        if (vlogAdapter.getData().size() > 0) {
            String feedIds = DiaryVideoUtils.diaryDataList2FeedIds(vlogAdapter, vlogErrorIndex, vlogSavedIndex);
            if (!TextUtils.isEmpty(feedIds)) {
                ViewFeeds f = new ViewFeeds("关注页", "", feedIds);
                String message = JsonUtils2.toJson(f);
                SpUtils.saveString("SP_USER_HOMEPAGE_VLOG_ERROR", "SP_USER_HOMEPAGE_VLOG_ERROR" + BaseApplication.app.getUid(), message);
            }
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sign badges on the avatar get a 25dp by 25dp box pinned to the bottom end of the head
        // view.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) ScreenUtils.dp2px(25f),
                (int) ScreenUtils.dp2px(25f));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Keyed by userId, which onCreate has already read; the centre image is 68dp, or 77dp in
        // its free size.
        headViewBuilder = StatefulHeadView.StatefulHeadBuilder.init(userId)
                .addDaoyouSign(true).daoyouResourceId(R.drawable.daoyou_icon_homepage)
                .addVerifySign(true).verifyResourceId(R.drawable.verify_icon_user_home)
                .signLayoutParams(layoutParams)
                .centerImgWidth((int) ScreenUtils.dp2px(68f))
                .centerImgWidthFree((int) ScreenUtils.dp2px(77f))
                .staticLineData(new LineDataBO(ScreenUtils.dp2px(69f), ScreenUtils.dp2px(69f)))
                .spreadLineData(new LineDataBO(ScreenUtils.dp2px(69f), ScreenUtils.dp2px(77f)));
        // Loads user info, ads, challenges and the first vlog page directly, whatever the current
        // tab is; the vlog page only if onRefresh has not asked for it (tab 0).
        loadUserInfo();
        loadLiveAds();

        loadChallengeList();
        if (!vlogRequested) {
            loadVlogFrom(0, "onPostCreate");
        }


    }

    /**
     * Offline, it marks the diary footer as failed, shows a toast and ends any refresh; otherwise
     * it flags the diary list as requested and asks for the page at newCursor.
     */
    void loadHomePageFeeds(long newCursor) {
        if (!SystemUtils.isNetworkAvailable()) {
            diaryAdapter.loadMoreFail();
            showToast(R.string.err_network_not_available, false);
            stopRefresh();
            return;
        }
        diaryRequested = true;
        StudyDiaryRequest.obtain().getHomePageFeedList(this.userId, newCursor, 0L, new UserHomePageFeedObserver(this));
    }

    private void addDiaryPage() {
        View pageView = LayoutInflater.from(this).inflate(R.layout.common_only_rv_video, null);
        diaryRecyclerView = (RecyclerViewVideo) pageView.findViewById(R.id.recyclerView);
        diaryRecyclerView.setNeedAutoPlay(false);
        diaryRecyclerView.setBackgroundColor(Color.WHITE);
        // Shares likePresenter and passes the fixed label that addLikePage uses when isMyself is
        // true.
        diaryAdapter = new ShareAdapter(likePresenter, "个人主页-点赞页");
        if (!isMyself) {
            diaryRecyclerView.setPadding(0, 0, 0, (int) ScreenUtils.dp2px(64f));
            diaryRecyclerView.setClipToPadding(false);
        }
        diaryAdapter.setShowReplyList(false);
        diaryAdapter.setShowVerify(true);
        diaryRecyclerView.setLayoutManager(diaryLayoutManager);
        diaryRecyclerView.setAdapter(diaryAdapter);
        diaryAdapter.setEmptyText(R.string.user_home_page_diary_empty, ScreenUtils.dp2px(360f), ScreenUtils.dip2px(this, 60f));
        diaryAdapter.setOnRefreshListener(new UserHomePageRefreshAction(this));
        diaryAdapter.setEnableLoadMore(true);
        diaryAdapter.getLoadMoreModule().setOnLoadMoreListener(new UserHomePageLoadMoreListener(this));
        // Appended third, so the diary list is page 2.
        pageViews.add(pageView);
    }

    // Page order: vlog, dynamic, diary, like
    private void addPages() {
        addVlogPage();
        addDynamicPage();
        addDiaryPage();
        addLikePage();
        // Builds the report dialog once all pages exist.
        buildReportDialog();
    }

    /**
     * Three entries in fixed order, each with an action object holding this activity.
     */
    private void buildReportDialog() {
        CommonReportPopupWindow.ReportItem reportItem1 = new CommonReportPopupWindow.ReportItem("举报头像/昵称/简介", new ReportUserInfoAction(UserHomePageActivity.this));
        CommonReportPopupWindow.ReportItem reportItem2 = new CommonReportPopupWindow.ReportItem("举报认证信息", new ReportIdentificationAction(UserHomePageActivity.this));
        CommonReportPopupWindow.ReportItem reportItem3 = new CommonReportPopupWindow.ReportItem("举报此人", new OpenReportUserInfoAction(UserHomePageActivity.this));
        ArrayList<CommonReportPopupWindow.ReportItem> list = new ArrayList<>();
        list.add(reportItem1);
        list.add(reportItem2);
        list.add(reportItem3);
        reportDialog = new CommonReportPopupWindow(list, UserHomePageActivity.this);
    }

    /**
     * Listens for five study-diary report and delete actions; the null check means a second call
     * neither builds nor registers another receiver.
     */
    private void registerStudyDiaryReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("lightBROADCAST_STUDY_DIARY_REPORT_FAIL");
        filter.addAction("lightBROADCAST_STUDY_DIARY_REPORT_SUCCESS");
        filter.addAction("lightBROADCAST_STUDY_DIARY_DEL_FAIL");
        filter.addAction("lightBROADCAST_STUDY_DIARY_DEL_SUCCESS");
        filter.addAction("lightBROADCAST_STUDY_DIARY_HAS_DEL");
        if (studyDiaryReceiver == null) {
            studyDiaryReceiver = new StudyDiaryBroadcastReceiver(this);
            registerReceiver(studyDiaryReceiver, filter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            // Code 1009 carries a Long feed id; every dynamic item with that id is marked shared,
            // its share count rises by 1, and the row is redrawn with payload 3.
            case 1009:
                if (dynamicAdapter == null || dynamicAdapter.getData() == null || dynamicAdapter.getData().size() <= 0)
                    break;
                long sharedFeedId = (Long) eventMessage.getData();
                List<DynamicItemBO> shareData = dynamicAdapter.getData();
                for (int i = 0; i < shareData.size(); i++) {
                    if (shareData.get(i) != null && shareData.get(i).getFeed() != null
                            && shareData.get(i).getFeed().getId() == sharedFeedId) {
                        DynamicItemBO bo3 = shareData.get(i);
                        if (bo3 != null && bo3.getFeed() != null) {
                            bo3.getFeed().setCurrentIsShare(true);
                            bo3.getFeed().setShareCount(bo3.getFeed().getShareCount() + 1);
                            dynamicAdapter.notifyItemChanged(i, 3);
                        }
                    }
                }
                break;
            // Codes 4002 and 8001 both reload the header's user info.
            case 4002:
            case 8001:
                loadUserInfo();
                break;
            case 4369:
                loadChallengeList();
                break;
            // Code 8003 carries a string; a non-empty one is shown in the target text and clears
            // its click listener, so the edit prompt set by showUserHeader stops reacting.
            case 8003:
                if (eventMessage.getData() == null) break;
                String info = (String) eventMessage.getData();
                if (!TextUtils.isEmpty(info)) {
                    targetText.setVisibility(View.VISIBLE);
                    targetText.setText(info);
                    targetText.setOnClickListener(null);
                }
                break;
            // Code 200001 carries an Integer position that must lie within the dynamic data; the
            // item is marked liked, its count rises by 1, and the row redraws with payload 1.
            case 200001:
                if (dynamicAdapter == null || dynamicAdapter.getData() == null)
                    break;
                DynamicItemBO bo = dynamicAdapter.getData().get((Integer) eventMessage.getData());
                if (bo != null && bo.getFeed() != null) {
                    bo.getFeed().setCurrentIsLike(true);
                    bo.getFeed().setLikeCount(bo.getFeed().getLikeCount() + 1);
                    dynamicAdapter.notifyItemChanged((Integer) eventMessage.getData(), 1);
                }
                break;
            case 200002:
                if (dynamicAdapter == null || dynamicAdapter.getData() == null)
                    break;
                DynamicItemBO bo2 = dynamicAdapter.getData().get((Integer) eventMessage.getData());
                if (bo2 != null && bo2.getFeed() != null) {
                    bo2.getFeed().setCurrentIsLike(false);
                    // The count never drops below 0: a count of 1 or 0 becomes 0, while 5 becomes
                    // 4; the row redraws with payload 2.
                    if (bo2.getFeed().getLikeCount() <= 1) {
                        bo2.getFeed().setLikeCount(0);
                    } else {
                        bo2.getFeed().setLikeCount(bo2.getFeed().getLikeCount() - 1);
                    }
                    dynamicAdapter.notifyItemChanged((Integer) eventMessage.getData(), 2);
                }
                break;
            // Code 2000005 carries a Long feed id and removes dynamic items whose feed has that
            // id.
            case 2000005:
                if (dynamicAdapter == null || dynamicAdapter.getData() == null || dynamicAdapter.getData().size() <= 0)
                    break;
                List<DynamicItemBO> sourceData = dynamicAdapter.getData();
                for (int i = 0; i < sourceData.size(); i++) {
                    if (sourceData.get(i) != null && sourceData.get(i).getFeed() != null) {
                        if (sourceData.get(i).getFeed().getId() == (Long) eventMessage.getData()) {
                            dynamicAdapter.remove(i);
                        }
                    }
                }
                break;
            // Code 2000006 carries an Intent whose STUDY_DIARY_ID extra, default 0, selects the
            // items to mark as replied; each gets one more reply and a redraw with payload 4.
            case 2000006:
                if (dynamicAdapter == null || dynamicAdapter.getData() == null)
                    break;
                if (dynamicAdapter.getData().size() <= 0)
                    break;
                List<DynamicItemBO> sourceData2 = dynamicAdapter.getData();
                Intent intent = (Intent) eventMessage.getData();
                for (int i = 0; i < sourceData2.size(); i++) {
                    if (sourceData2.get(i) != null && sourceData2.get(i).getFeed() != null) {
                        if (sourceData2.get(i).getFeed().getId() == intent.getLongExtra("STUDY_DIARY_ID", 0L)) {
                            DynamicItemBO bo4 = sourceData2.get(i);
                            if (bo4 != null && bo4.getFeed() != null) {
                                bo4.getFeed().setCurrentIsReply(true);
                                bo4.getFeed().setReplyCount(bo4.getFeed().getReplyCount() + 1);
                                dynamicAdapter.notifyItemChanged(i, 4);
                            }
                        }
                    }
                }
                break;
            // Code 70000001 carries a type string; for the matching list the error index becomes
            // its saved index + 1 and the stored feed-id string is overwritten with null.
            case 70000001:
                String type = (String) eventMessage.getData();
                if ("个人主页-长视频".equals(type)) {
                    vlogErrorIndex = (vlogSavedIndex + 1);
                    SpUtils.saveString("SP_USER_HOMEPAGE_VLOG_ERROR", "SP_USER_HOMEPAGE_VLOG_ERROR" + BaseApplication.app.getUid(), null);
                } else if ("个人主页-动态".equals(type)) {
                    dynamicErrorIndex = (dynamicSavedIndex + 1);
                    SpUtils.saveString("SP_USER_HOMEPAGE_DYNAMIC_ERROR", "SP_USER_HOMEPAGE_DYNAMIC_ERROR" + BaseApplication.app.getUid(), null);
                } else if ("个人主页-点赞页".equals(type)) {
                    likeErrorIndex = (likeSavedIndex + 1);
                    SpUtils.saveString("SP_USER_HOMEPAGE_LIKE_ERROR", "SP_USER_HOMEPAGE_LIKE_ERROR" + BaseApplication.app.getUid(), null);
                }
                break;
            // Code 70000002 carries a type string and clears a save lock chosen by that string.
            case 70000002:
                String completedType = (String) eventMessage.getData();
                if ("个人主页-长视频".equals(completedType)) {
                    likeLocked = false;
                } else if ("个人主页-动态".equals(completedType)) {
                    dynamicBlocked = false;
                } else if ("个人主页-点赞页".equals(completedType)) {
                    likeLocked = false;
                }
                break;
            // Code 90000001 hides the live ad view.
            case 90000001:
                liveAdView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Offline, it fails the dynamic footer, shows a toast and ends any refresh; otherwise
     * DynamicFeedSubscriber handles the page fetched from newCursor for userId.
     */
    void loadDynamicList(final long newCursor) {
        if (!SystemUtils.isNetworkAvailable()) {
            dynamicAdapter.loadMoreFail();
            showToast(R.string.err_network_not_available, false);
            stopRefresh();
            return;
        }
        this.dynamicRequested = true;
        StudyDiaryRequest.obtain().getUserDynamic(this.userId, newCursor, new DynamicFeedSubscriber(this));
    }

    /**
     * Vlog loads from onRefresh and onPostCreate go through here to loadVlogList with the given
     * cursor.
     */
    void loadVlogFrom(long newCursor, String from) {
        loadVlogList(newCursor);
    }

    private void loadVlogList(long newCursor) {
        if (!SystemUtils.isNetworkAvailable()) {
            vlogAdapter.loadMoreFail();
            showToast(R.string.err_network_not_available, false);
            stopRefresh();
            return;
        }
        this.vlogRequested = true;
        // Asks for 12 vlogs per page, starting at newCursor.
        StudyDiaryRequest.obtain().getSVLogList(this.userId, newCursor, 12, new HomepageFeedSubscriber(this));
    }

    /**
     * Builds the dynamic list and appends it second, making it page 1.
     */
    private void addDynamicPage() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.common_only_rv_video, null);
        dynamicAdapter = new DynamicAdapter();

        dynamicRecyclerView = (RecyclerViewVideo) rootView.findViewById(R.id.recyclerView);
        dynamicRecyclerView.setNeedAutoPlay(false);
        dynamicRecyclerView.setLayoutManager(dynamicLayoutManager);
        dynamicRecyclerView.addItemDecoration(new UserHomeItemDecoration(this));
        if (!isMyself) {
            dynamicRecyclerView.setPadding(0, 0, 0, (int) ScreenUtils.dp2px(64f));
            dynamicRecyclerView.setClipToPadding(false);
        }
        dynamicRecyclerView.setAdapter(dynamicAdapter);
        dynamicAdapter.setEnableLoadMore(true);
        dynamicAdapter.setEmptyText(R.string.user_home_page_dynamic_empty,
                ScreenUtils.dp2px(360f), ScreenUtils.dip2px(this, 60f));
        dynamicAdapter.setOnRefreshListener(new AutoRefreshCallback(this));
        // With no item animator, the payload-based notifyItemChanged calls from onReceiveEvent
        // redraw rows without a change animation.
        dynamicRecyclerView.setItemAnimator(null);
        dynamicAdapter.getLoadMoreModule().setOnLoadMoreListener(new UserHomeDynamicLoadMoreListener(this));
        dynamicAdapter.setOnItemChildClickListener(new UserHomePageItemClickListener(this));
        dynamicRecyclerView.addOnScrollListener(new UserHomeDynamicScrollListener(this));

        pageViews.add(rootView);
    }

    private String formatFansCount(int fansCount, int count) {
        // Divides as float and keeps one decimal: 12345 with count 10000 gives 1.2345 and shows
        // "1.2".
        return new DecimalFormat("0.0").format(fansCount / (float) count);
    }

    private void updateFansInfo(UserHomepageUserBO userInfo) {
        if (userInfo == null) return;
        // At 10000 fans or more the count shows in units of ten thousand with the matching unit
        // string, such as 98765 shown as "9.9"; below that, 9999 shows as "9999".
        if (userInfo.getFansCount() >= 10000) {
            fansUnitText.setText(getResources().getString(R.string.str_w_fans));
            fansCountText.setText(String.valueOf(formatFansCount(userInfo.getFansCount(), 10000)));
            // Recolours only the first character of the unit text.
            SpanUtils.changeTextColor(fansUnitText, 0, 1, getResources().getColor(R.color.c_333333));
        } else {
            fansUnitText.setText(getResources().getString(R.string.str_fans));
            fansCountText.setText(String.valueOf(userInfo.getFansCount()));
        }

        // Editing, identification and the shop entry are visible only when the user info says it
        // is the user's own page.
        if (userInfo.isMyself()) {
            editInfoText.setVisibility(View.VISIBLE);
            identificationText.setVisibility(View.VISIBLE);
            shopLayout.setVisibility(View.VISIBLE);
        } else {
            identificationText.setVisibility(View.GONE);
            editInfoText.setVisibility(View.GONE);
            shopLayout.setVisibility(View.GONE);
        }
        if (isFirstUserInfo) {
            if (userInfo.isFollow()) {
                canFollow = false;
            } else {
                canFollow = true;
            }
        }
        // On the user's own page the report icon is hidden and canFollow is forced to false,
        // whatever isFollow said.
        if (userInfo.isMyself()) {
            reportImage.setVisibility(View.GONE);
            canFollow = false;
        }
        isFirstUserInfo = false;
    }

    void showGender(UserHomepageUserBO userInfo) {
        // Prefixes the category alias with spaces before building the expandable tag, then shows
        // the gender frame.
        tagExpander.setContent("           " + userInfo.getCategoryAlias()).build().setText();
        genderFrame.setVisibility(View.VISIBLE);
        // Only the exact string "male" picks the male icon; any other value, null included, shows
        // the female icon.
        if ("male".equals(userInfo.getGender())) {
            genderImage.setImageResource(R.drawable.male_icon);
        } else {
            genderImage.setImageResource(R.drawable.female_icon);
        }
    }

    private void setupAuthentication() {
        // The list sits inside the header, so nested scrolling and focus are turned off; it starts
        // with null data and items 5dp apart.
        authenticationRecyclerView.setNestedScrollingEnabled(false);
        authenticationRecyclerView.setFocusable(false);
        authenticationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        authenticationAdapter = new AuthenticationAdapter(null);
        authenticationRecyclerView.addItemDecoration(new CommonItemDecoration((int) ScreenUtils.dp2px(5f)));
        authenticationRecyclerView.setAdapter(authenticationAdapter);
    }

    /**
     * Rebuilds the authentication list and tag line from the user info; with no authentication the
     * list is hidden and showGender draws the tag.
     */
    void showAuthentication(UserHomepageUserBO userInfo) {
        authenticationItems.clear();
        if (userInfo.getAuthenticationInfo() != null) {
            AuthenticationInfoBO authenticationBO = userInfo.getAuthenticationInfo();
            // Type 2 shows the certificate list unfiltered in server order and leaves the list's
            // visibility as it was.
            if (authenticationBO.getType() == 2) {
                if (authenticationBO.getCertList() != null) {
                    authenticationItems.addAll(authenticationBO.getCertList());
                }
            } else {
                // For other types, reset the four slots so certificates from an earlier call
                // cannot carry over.
                authItemType2 = null;
                authItemType1 = null;
                authItemType3 = null;
                authItemType4 = null;
                if (authenticationBO.getCertList() != null && authenticationBO.getCertList().size() > 0) {
                    authenticationRecyclerView.setVisibility(View.VISIBLE);
                    for (int i = 0; i < authenticationBO.getCertList().size(); i++) {
                        AuthenticationInfoItemBo authenticationInfoItemBo = authenticationBO.getCertList().get(i);
                        if (authenticationInfoItemBo != null) {
                            if (authenticationInfoItemBo.getType() == 2) {
                                authItemType2 = authenticationInfoItemBo;
                            }
                            if (authenticationInfoItemBo.getType() == 1) {
                                authItemType1 = authenticationInfoItemBo;
                            }
                            if (authenticationInfoItemBo.getType() == 3) {
                                authItemType3 = authenticationInfoItemBo;
                            }
                            if (authenticationInfoItemBo.getType() == 4) {
                                authItemType4 = authenticationInfoItemBo;
                            }
                        }
                    }
                }
                // Fixed display order 2, 1, 3, 4: certificates typed 3, 1, 1 in that order end up
                // as the later type 1 followed by the type 3.
                if (authItemType2 != null) {
                    authenticationItems.add(authItemType2);
                }
                if (authItemType1 != null) {
                    authenticationItems.add(authItemType1);
                }
                if (authItemType3 != null) {
                    authenticationItems.add(authItemType3);
                }
                if (authItemType4 != null) {
                    authenticationItems.add(authItemType4);
                }
            }
            // authType keeps the last type seen; only type 1 shows the gender frame, other types
            // show the bare alias and hide it.
            authenticationAdapter.setNewData(authenticationItems);
            authType = authenticationBO.getType();
            if (authenticationBO.getType() == 1) {
                showGender(userInfo);
            } else {
                tagExpander.setContent(userInfo.getCategoryAlias()).build().setText();
                genderFrame.setVisibility(View.GONE);
            }
        } else {
            authenticationRecyclerView.setVisibility(View.GONE);
            showGender(userInfo);
        }
    }

    /**
     * Builds four titles in page order, each the tab string plus " N" when its count is non-zero:
     * a vlog count of 5 appends " 5", while 0 or a null dynamicCount appends nothing.
     */
    final void updateTabTitles() {
        tabTitles.clear();
        tabTitles.add(getResources().getString(R.string.user_home_page_title_svlog)
                + (null == dynamicCount || dynamicCount.getSvlog() == 0 ? "" : " " + dynamicCount.getSvlog()));
        tabTitles.add(getResources().getString(R.string.user_home_page_title_dynamic)
                + (null == dynamicCount || dynamicCount.getDynamic() == 0 ? "" : " " + dynamicCount.getDynamic()));
        tabTitles.add(getResources().getString(R.string.user_home_page_title_diary)
                + (null == dynamicCount || dynamicCount.getFeed() == 0 ? "" : " " + dynamicCount.getFeed()));
        tabTitles.add(getResources().getString(R.string.user_home_page_title_zan)
                + (null == dynamicCount || dynamicCount.getLike() == 0 ? "" : " " + dynamicCount.getLike()));
        if (firstLoad) {
            setupNavigator();
        } else {
            tabNavigatorAdapter.notifyDataSetChanged();
        }
        firstLoad = false;
    }

    /**
     * Runs once, from the first updateTabTitles call; it binds the indicator to the ViewPager in
     * adjust mode and only then selects homePageIndex.
     */
    private void setupNavigator() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        tabNavigatorAdapter = new UserHomePageTabAdapter(this);
        commonNavigator.setAdapter(tabNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        MagicIndicatorHelper.bind(magicIndicator, viewPager);

        viewPager.setCurrentItem(homePageIndex);
    }

    void showUserHeader(UserHomepageUserBO userInfo) {
        this.userInfo = userInfo;
        this.isVerified = userInfo.isVerify();
        // The title comes from MemoNameUtils using the nickname and user id.
        titleText.setText(MemoNameUtils.getName(userInfo.getNickname(), userInfo.getId()));
        updateFansInfo(this.userInfo);

        String target = userInfo.getDepartment();

        // A disabled account always shows the disabled message in red; otherwise the department is
        // shown when present, and when it is empty it is hidden, except on the user's own
        // unverified page.
        if (!userInfo.isDisabled()) {
            if (this.userInfo.isVerify()) {
                if (!TextUtils.isEmpty(target)) {
                    targetText.setVisibility(View.VISIBLE);
                    targetText.setText(target);
                } else {
                    targetText.setVisibility(View.GONE);
                }
            } else {
                if (isMyself) {
                    if (!TextUtils.isEmpty(target)) {
                        targetText.setVisibility(View.VISIBLE);
                        targetText.setText(target);
                    } else {
                        // On the user's own unverified page with no department, an edit prompt
                        // appears with a click listener; event 8003 later removes that listener.
                        targetText.setText(getResources().getString(R.string.edit_your_self));
                        targetText.setOnClickListener(new EditOrgClickListener(this));
                    }
                } else {
                    if (!TextUtils.isEmpty(target)) {
                        targetText.setVisibility(View.VISIBLE);
                        targetText.setText(target);
                    } else {
                        targetText.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            targetText.setText(getResources().getString(R.string.account_number_has_disabled));
            targetText.setTextColor(Color.RED);
        }
    }

    void loadLikeList(final long newCursor) {
        if (!SystemUtils.isNetworkAvailable()) {
            likeAdapter.loadMoreFail();
            showToast(R.string.err_network_not_available, false);
            stopRefresh();
            return;
        }
        this.likeRequested = true;
        // This request takes the cursor before the user id, unlike the other list requests.
        StudyDiaryRequest.obtain().likeFeedListNew(newCursor, userId, new UserLikeFeedObserver(this));
    }

    /**
     * The same diary can sit in both the liked and diary lists, so each adapter is searched and
     * updated on its own; a lookup that yields no item leaves that adapter as it is.
     */
    @Override
    public void replySuccess(long studyDiaryId, ReplyBO bo) {
        int index = DiaryVideoUtils.getDiaryPosition(likeAdapter, studyDiaryId);
        StudyDiaryBO playItem = DiaryVideoUtils.getDiaryData(likeAdapter, index);
        if (playItem != null) {
            ArrayList<ReplyBO> list = playItem.getReplyList();
            if (list == null) {
                list = new ArrayList<>();
            }
            // The new reply goes in at the head of the reply list, which is created when it is
            // null, and the reply count rises by 1.
            list.add(0, bo);
            playItem.setCurrentIsReply(true);
            playItem.setReplyCount(playItem.getReplyCount() + 1);
            playItem.setReplyList(list);
            likeAdapter.refreshNotifyItemChanged(index);
        }

        index = DiaryVideoUtils.getDiaryPosition(diaryAdapter, studyDiaryId);
        playItem = DiaryVideoUtils.getDiaryData(diaryAdapter, index);
        if (playItem != null) {
            ArrayList<ReplyBO> list = playItem.getReplyList();
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(0, bo);
            playItem.setCurrentIsReply(true);
            playItem.setReplyCount(playItem.getReplyCount() + 1);
            playItem.setReplyList(list);
            diaryAdapter.refreshNotifyItemChanged(index);
        }

    }

    /**
     * Marks the item as currently liked in both lists; the like flag, count increase and redraw
     * happen only while a different activity is on top.
     */
    @Override
    public void likeSuccess(long studyDiaryId) {
        int index = DiaryVideoUtils.getDiaryPosition(likeAdapter, studyDiaryId);
        StudyDiaryBO playItem = DiaryVideoUtils.getDiaryData(likeAdapter, index);
        if (playItem != null) {
            playItem.setCurrentIsLike(true);
            // Compares the top activity's hashCode with this activity's to tell whether this page
            // is in front.
            if (BaseApplication.app.getTopActivity().hashCode() != hashCode()) {
                playItem.setLike(true);
                playItem.setLikeCount(playItem.getLikeCount() + 1);
                likeAdapter.refreshNotifyItemChanged(index);
            }
        }

        index = DiaryVideoUtils.getDiaryPosition(diaryAdapter, studyDiaryId);
        playItem = DiaryVideoUtils.getDiaryData(diaryAdapter, index);
        if (playItem != null) {
            playItem.setCurrentIsLike(true);
            if (BaseApplication.app.getTopActivity().hashCode() != hashCode()) {
                playItem.setLike(true);
                playItem.setLikeCount(playItem.getLikeCount() + 1);
                diaryAdapter.refreshNotifyItemChanged(index);
            }
        }
    }

    /**
     * Mirrors likeSuccess: clears the current-like flag, and only while another activity is on top
     * clears the like flag, lowers the count by 1 and redraws.
     */
    @Override
    public void cancelLikeSuccess(long studyDiaryId) {
        int index = DiaryVideoUtils.getDiaryPosition(likeAdapter, studyDiaryId);
        StudyDiaryBO playItem = DiaryVideoUtils.getDiaryData(likeAdapter, index);
        if (playItem != null) {
            playItem.setCurrentIsLike(false);
            if (BaseApplication.app.getTopActivity().hashCode() != hashCode()) {
                playItem.setLike(false);
                playItem.setLikeCount(playItem.getLikeCount() - 1);
                likeAdapter.refreshNotifyItemChanged(index);
            }
        }

        index = DiaryVideoUtils.getDiaryPosition(diaryAdapter, studyDiaryId);
        playItem = DiaryVideoUtils.getDiaryData(diaryAdapter, index);
        if (playItem != null) {
            playItem.setCurrentIsLike(false);
            if (BaseApplication.app.getTopActivity().hashCode() != hashCode()) {
                playItem.setLike(false);
                playItem.setLikeCount(playItem.getLikeCount() - 1);
                diaryAdapter.refreshNotifyItemChanged(index);
            }
        }
    }

    @Override
    public void deleteSuccess(long studyDiaryId) {
        // Removes the deleted diary from whichever of the liked and diary lists holds it.
        int index = DiaryVideoUtils.getDiaryPosition(likeAdapter, studyDiaryId);
        StudyDiaryBO playItem = DiaryVideoUtils.getDiaryData(likeAdapter, index);
        if (playItem != null) {
            likeAdapter.remove(index);
        }

        index = DiaryVideoUtils.getDiaryPosition(diaryAdapter, studyDiaryId);
        playItem = DiaryVideoUtils.getDiaryData(diaryAdapter, index);
        if (playItem != null) {
            diaryAdapter.remove(index);
        }
    }

    @Override
    public void visitorLogin() {

    }

    /**
     * Adds one share and marks the item shared in each list that holds the diary.
     */
    @Override
    public void shareSuccess(long studyDiaryId) {
        int index = DiaryVideoUtils.getDiaryPosition(likeAdapter, studyDiaryId);
        StudyDiaryBO playItem = DiaryVideoUtils.getDiaryData(likeAdapter, index);
        if (playItem != null) {
            playItem.setShareCount(playItem.getShareCount() + 1);
            playItem.setCurrentIsShare(true);
            likeAdapter.refreshNotifyItemChanged(index);
        }

        index = DiaryVideoUtils.getDiaryPosition(diaryAdapter, studyDiaryId);
        playItem = DiaryVideoUtils.getDiaryData(diaryAdapter, index);
        if (playItem != null) {
            playItem.setShareCount(playItem.getShareCount() + 1);
            playItem.setCurrentIsShare(true);
            diaryAdapter.refreshNotifyItemChanged(index);
        }
    }

    /**
     * Ignores a null item but expects its feed to be non-null; the position goes to the callback
     * so it can update that row.
     */
    void toggleLike(final DynamicItemBO bo, final int position) {
        if (bo == null) return;
        // A liked feed is un-liked directly, while a like first waits for SessionManager to supply
        // a session id.
        if (bo.getFeed().isLike()) {
            StudyDiaryRequest.obtain().doCancelLikeStudyDiary(bo.getFeed().getId(), new UnlikeFeedSubscriber(this, bo, position));
        } else {
            SessionManager.getSessionId(this, new LikeFeedResultCallback(this, bo, position));
        }
    }

    @Override
    public Activity getAct() {
        // Gives the presenter this activity as its host.
        return UserHomePageActivity.this;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void postSuccess(StudyDiaryBO bo) {

    }

    @Override
    public View getRootView() {
        // Returns the root view looked up in initViews, or null before that.
        return rootView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both public flags are reset every time the page resumes.
        likeBlocked = false;
        diaryBlocked = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When another activity is in front, it redraws the fans area from the stored user info
        // without a request; since updateFansInfo has already cleared isFirstUserInfo, canFollow
        // is not recomputed.
        if (BaseApplication.app.getTopActivity() != null && BaseApplication.app.getTopActivity().hashCode() != hashCode()) {
            needsRefresh = false;
            updateFansInfo(this.userInfo);
        }
    }
}
