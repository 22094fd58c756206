/*
 * Shows one study diary in full. A header holds its images or video, text, topic, author card and
 * replies, and below it is a paged list of the author's other dynamics. initView finds the fixed
 * views and makes the action presenter, and initData then reads the launch intent, builds the
 * bottom bar, adapter and header, and asks mvpPresenter for the diary detail and the author's
 * dynamics. setDiaryDetail and showUserDynamicList fill the page when results arrive. Scrolling
 * swaps the header bars, slides the bottom bar and pauses or resumes the header video. Event-bus
 * messages keep likes, replies and deletions in step with other screens.
 */
package com.ixveno.light.activity.diary;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.PlayerUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixveno.light.R;
import com.ixveno.light.activity.PhotoGalleryActivity;
import com.ixveno.light.activity.diary.mvp.DiaryPresenter;
import com.ixveno.light.activity.diary.mvp.DiaryVisitorView;
import com.ixveno.light.activity.diary.mvp.VisitorDiaryPresenter;
import com.ixveno.light.adapter.DiaryDetailVariablePagerAdapter;
import com.ixveno.light.adapter.DynamicAdapter;
import com.ixveno.light.adapter.StudyAndLifeAdapter;
import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.light.bean.DynamicItemBO;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.light.jzvd.VlogJzvdStd;
import com.ixveno.light.widget.CommonItemDecoration;
import com.ixveno.light.widget.IndicatorView;
import com.ixveno.light.widget.diary.DiaryUserView;
import com.ixveno.light.widget.diarydetail.DiaryDetailsContentView;
import com.ixveno.light.widget.diarydetail.ReplyListView;
import com.ixveno.light.widget.viewpager.OnViewPagerItemClickListener;
import com.ixveno.light.widget.viewpager.VariableHeightItem;
import com.ixveno.light.widget.viewpager.VariableHeightViewPager;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.manager.LoginUtils2;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.LineDataBO;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.bean.diary.TopicBO;
import com.ixveno.lightlibrary.bean.diary.VideoBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.mvp.BaseMvpActivity;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.LotLikeAnimUtils;
import com.ixveno.lightlibrary.util.MainThreadUtils;
import com.ixveno.lightlibrary.util.NumberFormatUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.ShapeBackground;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.util.event.StudyDiaryEvent;
import com.ixveno.lightlibrary.util.session.SessionManager;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.CircleImageView;
import com.ixveno.lightlibrary.widget.avatar.StatefulHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * Two presenters serve this screen. mvpPresenter comes from loadPresenter and fetches the detail
 * and the dynamics. The presenter field is a VisitorDiaryPresenter made in initView, and it
 * handles like, reply and delete actions.
 */
public class DiaryDetailsActivity extends BaseMvpActivity<com.ixveno.light.activity.diary.DiaryPresenter> implements DiaryView, DiaryVisitorView, StudyAndLifeAdapter.LikeEventListener, OnViewPagerItemClickListener {

    /**
     * Taken from the passed diary object when there is one, otherwise from the STUDY_DIARY_ID
     * extra (0 if absent). Delete events are matched against it.
     */
    long diaryId;
    int feedSn;
    /**
     * Paging cursor for the author's dynamics. The value 0 marks the first page, which replaces
     * the adapter data. Each response stores the cursor for the next page.
     */
    long userDynamicCursor;
    RecyclerView recyclerView;
    AutoSwipeRefreshLayout refreshLayout;
    ReplyListView replyListView;
    /**
     * Null until setDiaryDetail runs when the screen was opened with only an id, so every binder
     * checks it before use.
     */
    StudyDiaryBO diaryBO;
    DiaryDetailsContentView contentView;
    /**
     * Set when the slide-in animation starts, so updateBottomBar does not start it again on each
     * scroll event while it runs.
     */
    boolean bottomBarAnimating;
    private ImageView backButton;
    private TextView replyBottomText;
    /*添加头部View*/
    View headerView;
    private DiaryUserView userView;
    ConstraintLayout bottomBarLayout;
    private CircleImageView headAvatarView;
    private TextView editReplyBottomView;
    private View headLayout;
    private ConstraintLayout likeBottomLayout;
    private TextView likeBottomText;
    private LotLikeAnimUtils likeLotView;
    private TextView shareBottomText;
    private View topImageOrVideoView;
    TextView pageIndexView;
    IndicatorView indicatorView;
    private VariableHeightViewPager variableViewPager;
    VlogJzvdStd videoPlayer;
    private TextView topicTextView;
    private View userTopicView;
    TextView timeView;
    ImageView reportView;
    private View userDynamicView;
    private View recommendTitleView;
    /**
     * Captured in setupVideo. Its height is the scroll distance past which handleScroll treats the
     * video as out of view.
     */
    private ViewGroup.LayoutParams coverLayoutParams;
    private RelativeLayout.LayoutParams videoLayoutParams;
    private StatefulHeadView authorHeadView;
    private TextView authorNameView;
    private TextView studyTimeView;
    private TextView authorDescView;
    private StatefulHeadView.StatefulHeadBuilder headParams;
    /**
     * Cached on the first updateBottomBar call from the list's own layout manager.
     */
    private LinearLayoutManager layoutManager;
    private VideoBO video;
    /**
     * Makes setupMediaHeader run only once. setupImagePager appends to imageViewItems, so a second
     * run would duplicate the pages.
     */
    private boolean headerInitialized;
    DiaryPresenter presenter;
    DynamicAdapter dynamicAdapter;
    /**
     * Together with exposureEndIndex this forms the inclusive window of adapter data indices that
     * reportExposure still has to report.
     */
    private int exposureStartIndex;
    int exposureEndIndex;
    /**
     * onResume autoplays the header video only while this is -1 or lower.
     */
    private int currentListPosition = -1;
    /**
     * Source tag from the STATISTICS_SOURCE extra. It is passed to the content and reply views and
     * picks the event code when a reply is forwarded.
     */
    String statisticsSource = "";
    /**
     * The caller's list position, or -1 when the screen was not opened from a list. Reply events
     * are forwarded to the caller only when it is 0 or more.
     */
    private int position = -1;
    int pageNumber = 1;
    private String searchContent;

    /**
     * Passed to the content view to decide how much of the diary text it shows.
     */
    private boolean showAll = false;
    /**
     * When the SHOW_REPLY_ACT extra is true, parseIntent starts the reply flow as soon as the
     * intent is read.
     */
    private boolean showReplyOnLoad = false;
    /**
     * Set from an extra or from a reply event. setScroll then moves the list so the reply section
     * sits near the top.
     */
    public boolean scrollToReply = false;
    /**
     * Header scroll amount set by setScroll. updateBottomBar compares it with a threshold derived
     * from the header.
     */
    int scrollOffset = 0;
    int scrollOffsetTarget = -1;
    private int scrollBase = 0;
    String pageSource = "";
    private String excellentName;
    private int excellentId = 0;
    /**
     * When true, onPause releases all videos. onResume sets it back to true, so
     * setNeedPostExposure(false) keeps playback through only the next pause.
     */
    private boolean needPostExposure = true;
    /**
     * True for square or taller video covers. While true, the player's shared fullscreen
     * orientation is switched to portrait when this screen is in front.
     */
    private boolean fullscreenPortrait = false;
    /**
     * Page name handed to the reply list for statistics.
     */
    public static final String STATISTICS_PAGE_NAME = "show-community-feed-details";
    /**
     * Pager items built from the diary images, in image order, with null images skipped.
     */
    List<VariableHeightItem> imageViewItems =new ArrayList<>();
    /**
     * Running sum of vertical scroll deltas, which handleScroll compares with the video height.
     */
    private int scrolledDistance = 0;
    /**
     * Player state recorded when the video first scrolls out of view. The value -1 means nothing
     * is recorded, and it is reset once the video is back in view.
     */
    private int lastVideoState = -1;
    // 标识正在加载中
    private boolean loadPending = true;
    /**
     * One shared handler for the back, report, delete, avatar and bottom-bar buttons.
     */
    private NoDoubleClickListener clickListener = new DiaryDetailsClickListener(this);
    private int unusedCounter = 0;
    private boolean exposureSuspended = false;

    /**
     * 初始化适配器。
     */
    private void initAdapter() {
        // Lists the author's dynamics, with load-more paging, child-click handling for likes and a
        // refresh hook.
        dynamicAdapter = new DynamicAdapter();
        dynamicAdapter.setStatisticsPage("日记详情页-楼主动态");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 10dp gap between dynamic items.
        recyclerView.addItemDecoration(new CommonItemDecoration((int) ScreenUtils.dp2px(10)));
        dynamicAdapter.getLoadMoreModule().setOnLoadMoreListener(new LoadMoreListener(this));
        dynamicAdapter.setOnItemChildClickListener(new LikeItemClickListener(this));
        // The adapter's refresh request is routed to the pull-to-refresh layout. The lambda
        // returns null because the callback type expects a return value.
        dynamicAdapter.setOnRefreshListener(()->{
            refreshLayout.autoRefresh();
            return null;
        });
    }

    /**
     * 初始化头部的View
     */
    private void initHeaderView() {
        // Inflated without a parent because the view is handed to the adapter as a header row, not
        // attached here.
        headerView = LayoutInflater.from(this).inflate(R.layout.diary_details_header, null);
        topImageOrVideoView = headerView.findViewById(R.id.top_img_or_video);
        variableViewPager = headerView.findViewById(R.id.variable_viewpager);
        pageIndexView =  headerView.findViewById(R.id.view_pager_index);
        indicatorView =  headerView.findViewById(R.id.indicator);
        videoPlayer = headerView.findViewById(R.id.study_diary_video_player);
        topicTextView = headerView.findViewById(R.id.tv_topic);
        contentView = headerView.findViewById(R.id.diary_content_view);
        timeView = headerView.findViewById(R.id.tv_time);
        reportView = headerView.findViewById(R.id.iv_report);
        replyListView = headerView.findViewById(R.id.reply_view);
        userDynamicView = headerView.findViewById(R.id.user_dynamic);
        View bg = headerView.findViewById(R.id.view_line);
        authorHeadView = headerView.findViewById(R.id.view_user_dynamic_statefulHeadView);
        authorNameView = headerView.findViewById(R.id.view_user_dynamic_tv_name);
        studyTimeView = headerView.findViewById(R.id.view_user_dynamic_tv_study_time);
        authorDescView = headerView.findViewById(R.id.view_user_dynamic_tv_desc);
        // Does nothing yet if the diary has not arrived. setDiaryDetail calls it again after
        // binding.
        bindAuthorInfo();
        authorHeadView.setOnClickListener(new AuthorClickListener(this));
        // Gives the author block a 1dp light-grey border with 8dp corners.
        new ShapeBackground.Builder()
                .setStrokeColor(Color.parseColor("#FFDDDDDD"))
                .setStrokeWidth(ScreenUtils.dp2px(1))
                .setCornerRadius(ScreenUtils.dp2px(8))
                .build()
                .setBackground(bg);
        // This title's height is one of the parts of the updateBottomBar threshold.
        recommendTitleView = replyListView.findViewById(R.id.tv_recommend_title);
        reportView.setOnClickListener(clickListener);
        // The header sits before all data rows, so adapter positions for dynamics are offset by
        // getHeaderLayoutCount.
        dynamicAdapter.addHeaderView(headerView);
        // Load-more is triggered when 5 items remain before the end of the list.
        dynamicAdapter.getLoadMoreModule().setPreLoadNumber(5);
        // When only an id was passed, the media setup and binding below are left to
        // setDiaryDetail.
        if (diaryBO == null) {
            return;
        }
        if (!headerInitialized) {
            setupMediaHeader();
        }
        bindDiary(diaryBO);
        contentView.setDiaryContent(showAll, diaryBO, this, statisticsSource, pageSource);
        // Gives the reply list everything it needs to post and show replies, including the bottom
        // edit box and the action presenter.
        replyListView.setReplyListData(this, refreshLayout, diaryBO, diaryId, statisticsSource, STATISTICS_PAGE_NAME,true, editReplyBottomView, presenter);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if(intent != null){
            feedSn = intent.getIntExtra("feedSn",0);
            showAll = intent.getBooleanExtra("SHOW_ALL", false);
            // Reads the same intent again through getIntent(). A missing extra gives null.
            pageSource = getIntent().getStringExtra("pageSource");
            excellentId = intent.getIntExtra("excellentID", 0);
            excellentName = intent.getStringExtra("excellentName");
            searchContent = intent.getStringExtra("searchContent");
            scrollToReply = intent.getBooleanExtra("SCROLL_SHOW_REPLY_ACT", false);
            showReplyOnLoad = intent.getBooleanExtra("SHOW_REPLY_ACT", false);
            position = intent.getIntExtra("position", -1);
            // A diary object passed by the caller lets the header render at once, before the
            // detail request returns.
            diaryBO = (StudyDiaryBO) intent.getSerializableExtra("STUDY_DIARY_BO");
            if (diaryBO != null) {
                diaryId = diaryBO.getId();
            } else {
                diaryId = intent.getLongExtra("STUDY_DIARY_ID", 0L);
            }
            statisticsSource = intent.getStringExtra("STATISTICS_SOURCE");
            // Starts the reply flow right away. It is skipped when the action presenter has not
            // been created yet in initView.
            if (showReplyOnLoad) {
                if(presenter != null) {
                    presenter.replyEvent(diaryId, position, statisticsSource);
                }
            }
        }
    }

    @Override
    public void dismissLoading() {
        // During a pull-to-refresh only the spinner is stopped. The base loading indicator is
        // dismissed only when no refresh is active.
        if (refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }else {
            super.dismissLoading();
        }
    }

    @Override
    public void emptyList() {
        // With no dynamics to show, the reply list shows its recommend title.
        if(replyListView != null){
            replyListView.setRecommendTitleVisibility(true);
        }
    }

    @Override
    public View getRootView() {
        // The refresh layout is the root the base class uses for this page.
        return refreshLayout;
    }

    @Override
    protected void initData() {
        // The like animation view plays one asset when liking and another when canceling.
        likeLotView = new LotLikeAnimUtils(findViewById(R.id.lav_like), "likeAnimation/big_like.json",
                "likeAnimation/big_like_cancel.json");
        // Must run first, because every later step reads diaryBO and the other values it sets. It
        // also relies on the views already found in initView.
        parseIntent();
        bindClickListeners();
        loadAuthorAvatar();
        bindBottomBar();
        initAdapter();
        // Must follow initAdapter, because the header is added to dynamicAdapter.
        initHeaderView();
        recyclerView.setAdapter(dynamicAdapter);
        if(super.mvpPresenter != null){
            // The detail is always requested. Dynamics are requested here only when the author is
            // already known; otherwise setDiaryDetail requests them once the author id arrives.
            super.mvpPresenter.getDiaryDetail(diaryId, pageSource);
            if(diaryBO != null && diaryBO.getAuthor() != null) {
                super.mvpPresenter.getUserDynamic(diaryBO.getAuthor().getId(), userDynamicCursor);
            }
        }
        // When opening on the replies, the diary body is hidden. The scroll is posted to run after
        // the header has been laid out, so the reply list has a real position.
        if (scrollToReply) {
            contentView.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
            reportView.setVisibility(View.GONE);
            headerView.post(new ShowContentRunnable(this));
        }
        replyListView.setContext(this);
    }

    @Override
    protected void initView() {
        // A separate presenter for user actions, created before initData uses it in parseIntent.
        presenter = new VisitorDiaryPresenter();
        presenter.attachView(this);
        presenter.onCreate();
        // Stops any player that is still playing before this screen sets up its own.
        JzvdStd.releaseAllVideos();
        presenter.setStatisticsPage("日记详情页");
        bottomBarLayout =  findViewById(R.id.ll_edit_reply_bottom);
        refreshLayout =  findViewById(R.id.srl_recommend_diary);
        recyclerView =  findViewById(R.id.rv_recommend_diary);
        backButton = findViewById(R.id.iv_back);
        headLayout = findViewById(R.id.rl_head);
        headAvatarView = findViewById(R.id.civ_head);
        userView = findViewById(R.id.regular_diary_user_view);
        // The floating user bar never shows the topic, because the header shows it.
        userTopicView = userView.findViewById(R.id.tv_topic);
        userTopicView.setVisibility(View.GONE);
        userView.findViewById(R.id.iv_del).setOnClickListener(clickListener);
        userView.findViewById(R.id.iv_avatar).setOnClickListener(clickListener);
        // The user-bar avatar is pulled flush to the left edge by zeroing its left margin.
        View userViewAvatar = userView.findViewById(R.id.iv_avatar);
        ViewGroup.MarginLayoutParams avatarLayoutParams = (ViewGroup.MarginLayoutParams) userViewAvatar.getLayoutParams();
        avatarLayoutParams.leftMargin = 0;
        userViewAvatar.setLayoutParams(avatarLayoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diary_details;
    }

    @Override
    public void postSuccess(StudyDiaryBO diaryBO) {
    }

    @Override
    public void like(StudyDiaryBO diaryBO, int position) {
        // With no network the tap is ignored without feedback.
        if (!SystemUtils.isNetworkAvailable()) {
            return;
        }
        // The like request is made in DiaryLikeHandler once a session id is available.
        SessionManager.getSessionId(this, new DiaryLikeHandler(this, diaryBO));
    }

    @Override
    public void likeSuccess(long id) {
    }

    @Override
    public void unLike(StudyDiaryBO diaryBO) {
        if (!SystemUtils.isNetworkAvailable()) {
            return;
        }
        // The result of the cancel request is not used.
        StudyDiaryRequest.obtain().unLikeStudyDiary(diaryBO.getId(), new NoOpCallback(this));
    }

    @Override
    public void replySuccess(long diaryId, ReplyBO replyBO) {
    }

    @Override
    public void cancelLikeSuccess(long id) {
     }

    @Override
    public void shareSuccess(long id) {
        // Only the in-memory share count changes, and only when the event is for this diary. The
        // bottom-bar text is not updated here.
        if (diaryBO != null) {
            if (diaryBO.getId() == id) {
                int shareCount = this.diaryBO.getShareCount() + 1;
                diaryBO.setShareCount(shareCount);
            }
        }
    }

    @Override
    public void deleteSuccess(long id) {
    }

    @Override
    protected void initListener() {
    }

    public void setEmptyView() {

    }

    @Override
    public Activity getAct() {
        return this;
    }

    @Override
    public String getTag() {
        return "日记详情页";
    }

    @Override
    public void showUserDynamicList(List<DynamicItemBO> list, boolean hasMore, long cursor) {
        // Stored so that the load-more state below matches the server's answer.
        hasMoreDynamic = hasMore;
        // Cursor 0 means this is the first page, so the list is replaced. Later pages are
        // appended.
        if(userDynamicCursor == 0) {
            dynamicAdapter.setNewData(list);
        }else{
            dynamicAdapter.addData(list);
        }
        userDynamicCursor = cursor;
        // More data keeps load-more active. Otherwise load-more is ended so no further page is
        // requested.
        if (hasMoreDynamic) {
            dynamicAdapter.loadMoreComplete();
        } else {
            dynamicAdapter.loadMoreEnd(true);
        }
        // Reports the dynamics that are in the exposure window, now that new data may fill indices
        // that were empty before.
        reportExposure();
    }

    @Override
    public void networkError() {
        // On a network failure the recommend title is shown and load-more is marked failed, so the
        // list can retry.
        if (replyListView != null) {
            replyListView.setRecommendTitleVisibility(true);
        }
        if (dynamicAdapter != null) {
            dynamicAdapter.loadMoreFail();
        }
    }

    @Override
    public void visitorLogin() {
        if(refreshLayout != null){
            // After a visitor login the whole page is reloaded through the refresh layout.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void requestError() {
        if (replyListView != null) {
            replyListView.setRecommendTitleVisibility(true);
        }
        if (dynamicAdapter != null) {
            dynamicAdapter.loadMoreFail();
        }
    }

    private void bindBottomBar() {
        // Nothing is bound until diary data exists. The method runs again from setDiaryDetail with
        // the server's counts.
        if (diaryBO == null) {
            return;
        }
        editReplyBottomView = findViewById(R.id.tv_edit_reply_bottom);
        likeBottomText = findViewById(R.id.tv_diary_like_bottom);
        likeBottomLayout = findViewById(R.id.cl_diary_like_bottom);
        replyBottomText = findViewById(R.id.tv_diary_reply_bottom);
        shareBottomText = findViewById(R.id.tv_diary_share_bottom);
        // Sharing is hidden for types 7 and 8, for bigV authors, and for type 10 without feed
        // data. A type 10 diary that has feed data keeps the share button. bindDiary may later
        // change this visibility.
        if (diaryBO.getType() == 7 || diaryBO.getType() == 8
                || (diaryBO.getAuthor() != null && "bigV".equals(diaryBO.getAuthor().getType()))
                || (diaryBO.getType() == 10 && diaryBO.getFeedData() == null)) {
            shareBottomText.setVisibility(View.GONE);
        } else {
            shareBottomText.setVisibility(View.VISIBLE);
        }
        int likeCount = diaryBO.getLikeCount();
        // A count above zero is shown as a formatted number, and zero shows the label instead. The
        // same rule is used for replies and shares below.
        likeBottomText.setText(likeCount > 0 ? NumberFormatUtils.formatNum(likeCount)
                : getResources().getString(R.string.diary_like_text));
        int commentCount = diaryBO.getReplyCount();
        replyBottomText.setText(commentCount > 0 ? NumberFormatUtils.formatNum(commentCount)
                : getResources().getString(R.string.diary_comment_text));
        int shareCount = diaryBO.getShareCount();
        shareBottomText.setText(
                shareCount > 0 ? NumberFormatUtils.formatNum(shareCount) : getResources().getString(R.string.str_share2));
        replyBottomText.setOnClickListener(clickListener);
        likeBottomLayout.setOnClickListener(clickListener);
        editReplyBottomView.setOnClickListener(clickListener);
        shareBottomText.setOnClickListener(clickListener);
        // Sets the like icon's starting state to match the diary's current like flag.
        likeLotView.initLotView(
                diaryBO.isLike() ? LotLikeAnimUtils.LikeStatus.LIKE : LotLikeAnimUtils.LikeStatus.UNLIKE);
    }

    private void reportExposure() {
        if (dynamicAdapter == null) {
            return;
        }
        // 曝光开始结束了，不需要再曝光了。
        if (exposureStartIndex > exposureEndIndex) {
            return;
        }

        List<DynamicItemBO> list = dynamicAdapter.getData();
        // Walks the window inclusively and skips indices outside the loaded data. Only feed items
        // (dType 1) that carry a diary are reported, labelled by whether the type is 12.
        for (int i = exposureStartIndex; i <= exposureEndIndex; i++) {
            if (i < 0 || i >= list.size()) {
                continue;
            }
            DynamicItemBO item = list.get(i);
            if (item.getDType() == 1) {
                StudyDiaryBO bo = item.getFeed();
                if (bo != null) {
                    EventTracker.exposure("日记详情页-楼主动态",
                            bo.getType() != 12 ? "日记" : "长视频",
                            String.valueOf(bo.getId()));
                }
            }
        }
        // The window start moves past the end, so each index is reported once. For example, after
        // reporting 0 to 4 the start becomes 5. Later calls return early until exposureEndIndex
        // rises above 4.
        exposureStartIndex = exposureEndIndex + 1;
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(clickListener);
        // A pull-to-refresh is handled by RefreshListener.
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        // Tracks list children leaving the screen so their video playback can be handled.
        recyclerView.addOnChildAttachStateChangeListener(new VideoDetachListener(this));
    }

    private void addScrollListener() {
        // Scroll handling starts only after the detail is bound, because the handlers read header
        // sizes and diaryBO.
        recyclerView.addOnScrollListener(new DiaryScrollListener(this));
    }

    private void loadAuthorAvatar() {
        if (diaryBO == null || diaryBO.getAuthor() == null) {
            return;
        }
        // Fills the compact top-bar avatar that updateBottomBar shows once the header is scrolled
        // away.
        ImageLoadUtils.loadImageView(this, diaryBO.getAuthor().getAvatar(), headAvatarView);
    }

    private void setupMediaHeader() {
        if (diaryBO == null) {
            return;
        }
        // Set before the media is built, so a later call from setDiaryDetail does not build it
        // again.
        headerInitialized = true;
        // Type 3 shows the image pager, type 4 shows the video player, and any other type hides
        // the whole media block.
        if (3 == diaryBO.getType()) {
            topImageOrVideoView.setVisibility(View.VISIBLE);
            indicatorView.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            setupImagePager();
        } else if (4 == diaryBO.getType()) {
            topImageOrVideoView.setVisibility(View.VISIBLE);
            variableViewPager.setVisibility(View.GONE);
            pageIndexView.setVisibility(View.GONE);
            indicatorView.setVisibility(View.GONE);
            setupVideo();
        } else {
            topImageOrVideoView.setVisibility(View.GONE);
            variableViewPager.setVisibility(View.GONE);
            pageIndexView.setVisibility(View.GONE);
            indicatorView.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
        }
        TopicBO topicBO = diaryBO.getTopic();
        if (contentView != null && topicTextView != null) {
            ConstraintLayout.LayoutParams contentLP = (ConstraintLayout.LayoutParams) contentView.getLayoutParams();
            // With a topic, the topic text is shown 13.5dp from the top and the content sits 7dp
            // below it. Without one, the content gets a 16dp top margin.
            if (topicBO != null && !TextUtils.isEmpty(topicBO.getName())) {
                topicTextView.setVisibility(View.VISIBLE);
                ((ConstraintLayout.LayoutParams) topicTextView.getLayoutParams()).topMargin = (int) ScreenUtils.dp2px(13.5f);
                contentLP.topMargin = (int) ScreenUtils.dp2px(7);
            } else {
                topicTextView.setVisibility(View.GONE);
                contentLP.topMargin = (int) ScreenUtils.dp2px(16);
            }
        }
        ((ConstraintLayout.LayoutParams) timeView.getLayoutParams()).topMargin = (int) ScreenUtils.dp2px(13);
    }

    private void bindAuthorInfo() {
        if (diaryBO == null || diaryBO.getAuthor() == null) {
            return;
        }
        StudyDiaryUserBO bo = diaryBO.getAuthor();
        // Builds the avatar: a 49dp image that grows to 61.5dp, matching static and spread ring
        // sizes, the verify and guide marks, and no state text.
        headParams = StatefulHeadView.StatefulHeadBuilder.init(bo.getId())
                .addDaoyouSign(true)
                .addVerifySign(true)
                .isVerify(bo.isVerify())
                .centerImgWidth((int) ScreenUtils.dp2px(49))
                .centerImgWidthFree((int) ScreenUtils.dp2px(61.5f))
                .centerImgUrl(bo.getAvatar())
                .staticLineData(new LineDataBO(ScreenUtils.dp2px(50), ScreenUtils.dp2px(50)))
                .spreadLineData(new LineDataBO(ScreenUtils.dp2px(50), ScreenUtils.dp2px(61.5f)))
                .statusInfo(bo.getStatusInfo())
                .showTvState(false)
                .over();
        authorHeadView.setParams(headParams);
        authorNameView.setText(bo.getNickname());
        // The study-time line appears only when the author has a learn duration.
        if (!TextUtils.isEmpty(bo.getLearnDuration())) {
            studyTimeView.setVisibility(View.VISIBLE);
            studyTimeView.setText(getResources().getString(R.string.diary_detail_dynamic_study_time, bo.getLearnDuration()));
        } else {
            studyTimeView.setVisibility(View.GONE);
        }
        // The description is filled with the author's feed count and svlog count, in that order.
        authorDescView.setText(String.format(getResources().getString(R.string.diary_detail_dynamic_desc), bo.getFeedCount(), bo.getSvlogCount()));
    }

    private void setupVideo() {
        // A diary with no video leaves the player unconfigured.
        video = diaryBO.getVideo();
        if (video == null) {
            return;
        }
        videoPlayer.setVisibility(View.VISIBLE);
        videoPlayer.setUp(video.getUrl(), "", 0);
        PlayerUtils.setVideoSize(videoPlayer, video.getFileSize());
        PlayerUtils.setTotalDuration(videoPlayer, video.getTimeLen());
        videoPlayer.setScreenOrientationChange(new VideoLayoutListener(this));
        videoLayoutParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        // Sizing, the thumbnail and the progress and pause listeners are set only when the cover
        // has a URL.
        if (video.getCover() != null && !StringUtils.isEmpty(video.getCover().getUrl())) {
            int w = ScreenUtils.getWidth(this);
            int coverH = video.getCover().getHeight();
            int coverW = video.getCover().getWidth();
            // The player's height keeps the cover's aspect ratio at full screen width. For
            // example, a 1080px screen with a 720x1280 cover gives floor(1080*1280/720) = 1920px.
            int h = (int) Math.floor(w * (float) coverH / coverW);
            // Requests the cover resized to 600px wide with the same ratio; for a 720x1280 cover
            // that is 600x1066.
            Glide.with(this)
                    .load(StringUtils.safeUri(
                            video.getCover().getUrl() + OssImageUtils.getSimpleResizeStyle(600, (int) (600f * coverH / coverW))))
                    .apply(new RequestOptions().centerCrop().placeholder(R.drawable.default_image))
                    .into(videoPlayer.thumbImageView);
            // A taller cover and a square cover both count as portrait, and only a wider one does
            // not.
            if(coverH > coverW){
                fullscreenPortrait = true;
            }else if(coverH < coverW){
                fullscreenPortrait = false;
            }else{
                fullscreenPortrait = true;
            }
            if(fullscreenPortrait){
                // These are shared static settings of the player library. onPause restores the
                // landscape fullscreen default, and onResume applies portrait again.
                Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }
            videoLayoutParams.width = w;
            videoLayoutParams.height = h;
            coverLayoutParams = videoPlayer.thumbImageView.getLayoutParams();
            coverLayoutParams.width = w;
            coverLayoutParams.height = h;
            // The player in this header is not given a fullscreen button.
            videoPlayer.cancelFullScreenButton();
            videoPlayer.setOnProgressListener(new VideoProgressListener(this));
            videoPlayer.setOnPauseButtonClickListener(new VideoPauseButtonListener(this));
        }
    }

    private void setupImagePager() {
        variableViewPager.setVisibility(View.VISIBLE);
        ArrayList<ImageBO> images = diaryBO.getImageList();
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                ImageBO bo = images.get(i);
                if (bo != null) {
                    // Each item keeps its original image index, so a click reports the position in
                    // the diary's image list.
                    imageViewItems.add(createImageItem(i, bo));
                }
            }
        }
        variableViewPager.setAdapter(new DiaryDetailVariablePagerAdapter(imageViewItems));
        variableViewPager.init(imageViewItems, 0);
        variableViewPager.addOnPageChangeListener(new ImagePageChangeListener(this));
        // Counter and dots appear only for two or more images. Three images start at "1/3", with
        // dot 0 selected.
        if (imageViewItems != null && imageViewItems.size() > 1) {
            pageIndexView.setVisibility(View.VISIBLE);
            pageIndexView.setText(1 + "/" + imageViewItems.size());
            indicatorView.setCount(imageViewItems.size());
            indicatorView.setDefaultColor(Color.parseColor("#FFDDDDDD"));
            indicatorView.setSelectionColor(Color.parseColor("#FF5094F3"));
            indicatorView.setSpacing(ScreenUtils.dp2px(4.5f));
            indicatorView.setPointWidth(ScreenUtils.dp2px(5));
            indicatorView.setCurrentIndex(0);
        } else {
            pageIndexView.setVisibility(View.GONE);
            indicatorView.setVisibility(View.GONE);
        }
    }

    private void refreshReplyCount() {
        // Reads the count already stored on diaryBO, so it needs the diary to be loaded.
        int commentCount = diaryBO.getReplyCount();
        replyBottomText.setText(commentCount > 0 ? NumberFormatUtils.formatNum(commentCount)
                : getResources().getString(R.string.diary_comment_text));
    }

    public void setCurrentStudyDiaryBO(StudyDiaryBO bo) {
        // Replaces the diary without rebinding any view.
        this.diaryBO = bo;
    }

    public void setNeedPostExposure(boolean b) {
        this.needPostExposure = b;
    }

    /** 处理要自动滚到评论的情况 **/
    public void setScroll() {
        if(scrollToReply){
            // The reply list's top, minus 6dp, becomes the scroll amount. For example, with the
            // reply list at 1200px and 6dp equal to 18px, the header is scrolled up by 1182px.
            scrollOffset = replyListView.getTop() - (int) ScreenUtils.dp2px(6);
            // Synced so handleScroll sees the header as already scrolled by this amount.
            scrolledDistance = Math.abs(scrollOffset);
            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, -scrollOffset);
        }
    }

    /**
     * 详情页请求结束后回调至此，将数据显示到页面上。
     */
    @Override
    public void setDiaryDetail(StudyDiaryBO diaryBO) {
        // 获取到内容后再请求动态列表
        if(this.diaryBO == null){
            // When the screen was opened with only an id, the author's dynamics could not be
            // requested earlier because the author id was unknown.
            super.mvpPresenter.getUserDynamic(diaryBO.getAuthor().getId(), userDynamicCursor);
            if (!headerInitialized) {
                //配置头视图媒体显示
                this.diaryBO = diaryBO;
                // The media is built from the fresh data only on this first arrival.
                setupMediaHeader();
            }
        }
        addScrollListener();
        userDynamicView.setVisibility(View.VISIBLE);
        replyListView.setRecommendTitleVisibility(false);
        bottomBarLayout.setVisibility(View.VISIBLE);
        // Always takes the server copy, even when the caller had passed a diary, so counts and
        // flags are current.
        this.diaryBO = diaryBO;
        // Binds the bottom bar again with the server's counts. The first call in initData returned
        // early when no diary was passed.
        bindBottomBar();
        contentView.setDiaryContent(showAll, this.diaryBO, this, statisticsSource, pageSource);
        bindDiary(this.diaryBO);
        loadAuthorAvatar();
        bindAuthorInfo();
        if (this.diaryBO != null && this.diaryBO.getAuthor() != null) {
            this.diaryBO.getAuthor();
        }
        if(replyListView != null) {
            // A reply list with no activity was never set up, because the header was built without
            // a diary, so it gets a full setup. Otherwise only its diary reference is replaced.
            if (replyListView.getActivity() == null) {
                replyListView.setReplyListData(this, refreshLayout, this.diaryBO, diaryId, statisticsSource, STATISTICS_PAGE_NAME,true, editReplyBottomView, presenter);
            }else {
                replyListView.setCurrentStudyDiaryBO(this.diaryBO);
            }
        }
        loadPending = false;
    }

    @Override
    protected void onDestroy() {
        Log.e("diarydetils", "onDestroy()");
        // The action presenter is torn down before the base class. Nulling it makes later taps
        // skip presenter calls.
        if(presenter != null){
            presenter.onDestroy();
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Log.e("diarydetils", "onPause()");
        super.onPause();
        // Restores the shared landscape fullscreen setting so other screens are not left in
        // portrait.
        if(fullscreenPortrait){
            Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        // Releases playback on pause unless a caller set needPostExposure to false just before.
        if(needPostExposure) {
            Jzvd.releaseAllVideos();
        }
        // Reports any dynamics still waiting in the exposure window before the screen leaves the
        // foreground.
        reportExposure();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(fullscreenPortrait) {
            Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        needPostExposure = true;
        // Autoplay on return happens only when the intercom float is off, no list position was
        // set, the player is visible and fully on screen (visible rect from 0 to its full height)
        // and not already playing, and either Wi-Fi is connected or the Wi-Fi tip was already
        // shown.
        if(!BaseApplication.isIntercomFloat && currentListPosition <= -1) {
            if (videoPlayer != null) {
                if (videoPlayer.getVisibility() == View.VISIBLE) {
                    Rect rect = new Rect();
                    videoPlayer.getLocalVisibleRect(rect);
                    int videoH = videoPlayer.getHeight();
                    if (rect.top == 0 && rect.bottom == videoH) {
                        if (videoPlayer.state != Jzvd.STATE_PLAYING) {
                            if (SystemUtils.isWifiConnected() || Jzvd.WIFI_TIP_DIALOG_SHOWED) {
                                videoPlayer.startVideo();
                            }
                        }
                    }
                }
            }
        }
    }

    private VariableHeightItem createImageItem(int i, ImageBO imageBO) {
        VariableHeightItem feedItemView = new VariableHeightItem(this,i,imageBO.getWidth(),imageBO.getHeight(),imageBO.getUrl());
        // Pager item clicks come back to onViewPagerItemClick.
        feedItemView.setOnItemClickListener(DiaryDetailsActivity.this);
        return feedItemView;
    }
    /**
     * Whether the server reported more dynamics after the last page.
     */
    boolean hasMoreDynamic;
    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // Reacts to app-wide event codes. The base class handles the message first.
        switch (eventMessage.getCode()) {
            case 4000001:
            case 4000002:
                // Calls the base dismissLoading directly, skipping this class's refresh-spinner
                // check.
                super.dismissLoading();
                break;
            // A reply was posted. The intent carries the diary, reply and target ids, plus the
            // reply itself.
            case 2000006: {
                Intent intent = (Intent)eventMessage.getData();
                long diaryId = intent.getLongExtra("STUDY_DIARY_ID", 0);
                long replyId = intent.getLongExtra("STUDY_DIARY_REPLY_ID", 0);
                long targetId =  intent.getLongExtra("STUDY_DIARY_ID_O", 0);
                ReplyBO replyBO = (ReplyBO) intent.getSerializableExtra("STUDY_DIARY_REPLY");
                // The page scrolls to the replies only when the reply belongs to this diary.
                if(diaryId == diaryBO.getId()){
                    scrollToReply = true;
                    setScroll();
                }
                replyListView.doReplyUpdateView(replyBO, diaryId, replyId, targetId, replyBottomText);
                // When opened from a list, the reply is passed on to it. The feed source uses code
                // 1006 and also sends the diary id, the follow source uses 1007, and any other
                // source uses 1008.
                if (position >= 0) {
                    if ("STATISTICS_SOURCE_FEED".equals(statisticsSource)) {
                        EventBusHelper.post(new StudyDiaryEvent<>(1006, replyBO, position, this.diaryId));
                    } else if ("STATISTICS_SOURCE_FOLLOW".equals(statisticsSource)) {
                        EventBusHelper.post(new StudyDiaryEvent<>(1007, replyBO, position));
                    } else {
                        EventBusHelper.post(new StudyDiaryEvent<>(1008, replyBO, position));
                    }
                }
                break;
            }
            case 2000100:
                refreshReplyCount();
                break;
            case 2000001:
                dismissLoading();
                break;
            // A deletion is handled only when this screen is the top activity. It closes when the
            // deleted id matches this diary.
            case 9003:
            case 2000005:
                Activity topActivity = BaseApplication.app.getTopActivity();
                if (topActivity.hashCode() == this.hashCode()) {
                    long delDiaryId = (long)eventMessage.getData();
                    if (delDiaryId == diaryId) {
                        finish();
                    }
                    dismissLoading();
                }
                break;
            case 70000002: {
                if (eventMessage.getData() != null && ((String) eventMessage.getData()).equals("日记详情页")) {
                    exposureSuspended = false;
                }
                break;
            }
            // A like on a dynamic item, with the data index as payload. The item is refreshed at
            // that index plus the header count, using payload 1 for a partial update.
            case 200001: {
                if (dynamicAdapter != null && dynamicAdapter.getData() != null) {
                    List<DynamicItemBO> list = dynamicAdapter.getData();
                    int position = (int)eventMessage.getData();
                    DynamicItemBO bo = list.get(position);
                    if (bo == null || bo.getFeed() == null) {
                        return;
                    }
                    bo.getFeed().setCurrentIsLike(true);
                    bo.getFeed().setLikeCount(bo.getFeed().getLikeCount() + 1);
                    dynamicAdapter.notifyItemChanged(position + dynamicAdapter.getHeaderLayoutCount(), 1);
                }
            }
            break;
            case 200002:
                if (dynamicAdapter != null && dynamicAdapter.getData() != null) {
                    List<DynamicItemBO> list = dynamicAdapter.getData();
                    int position = (int)eventMessage.getData();
                    DynamicItemBO bo = list.get(position);
                    if (bo == null || bo.getFeed() == null) {
                        return;
                    }
                    bo.getFeed().setCurrentIsLike(false);
                    // The count is kept from going negative: 1 or 0 becomes 0, and 5 becomes 4.
                    if (bo.getFeed().getLikeCount() <= 1) {
                        bo.getFeed().setLikeCount(0);
                    } else {
                        bo.getFeed().setLikeCount(bo.getFeed().getLikeCount() - 1);
                    }
                    dynamicAdapter.notifyItemChanged(position + dynamicAdapter.getHeaderLayoutCount(), 2);
                }
                break;
            // Marks a reply as liked in the reply list; the next case marks it as not liked.
            case 2000010:  {
                long replyId = (long) eventMessage.getData();
                if (replyListView != null) {
                    replyListView.updateReplyLikeView(replyId, true);
                }
                break;
            }
            case 2000011: {
                long replyId = (long) eventMessage.getData();
                if (replyListView != null) {
                    replyListView.updateReplyLikeView(replyId, false);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Log.e("diarydetils", "onBackPressed()");
        // When the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        // Logs the back click with the diary and author ids when the author is known.
        if (diaryBO != null && diaryBO.getAuthor() != null) {
            EventTracker.pageClickEvent(BaseApplication.app.getFromPage(),
                                                              "日记详情页-日记", "返回",
                                                              String.valueOf(diaryBO.getId()),
                                                              String.valueOf(diaryBO.getAuthor().getId()),
                                                              diaryBO.getAuthor().getStudyStr());
        }
        JzvdStd.releaseAllVideos();
        super.onBackPressed();
    }

    @Override
    protected com.ixveno.light.activity.diary.DiaryPresenter loadPresenter() {
        // Creates mvpPresenter, the presenter that loads the detail and dynamics. The action
        // presenter in the field of a similar name is a separate object.
        return new com.ixveno.light.activity.diary.DiaryPresenter();
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Registers with the event bus so onReceiveEvent receives messages.
        return true;
    }

    public void setCurrentListPoistion(int currentListPosition) {
        this.currentListPosition = currentListPosition;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 4097 comes from onViewPagerItemClick. The gallery's last viewed index moves
            // the pager to the same image.
            case 4097:
                // 回传图片的下标
                if (resultCode == RESULT_OK && null != data) {
                    int position = data.getIntExtra("position", 0);
                    variableViewPager.setCurrentItem(position);
                }
                break;
            default:
                break;
        }
    }

    final void deleteDiary() {
        // A true result from LoginUtils2.login stops the delete before the presenter is called.
        if (LoginUtils2.login(this)) {
            return;
        }
        if (presenter != null && diaryBO != null) {
            presenter.deleteCommonEvent(diaryBO, statisticsSource);
        }
    }

    final void updateBottomBar(@NonNull RecyclerView recyclerView, int dy) {
        if (layoutManager == null) {
            // Cached from the list on the first call.
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
        // The threshold is the header height minus the author-dynamics block and the recommend
        // title. With a 3000px header, a 400px block and a 100px title, scrolling past 2500 swaps
        // the user view for the compact head bar.
        if(scrollOffset > dynamicAdapter.getHeaderLayout().getHeight() - userDynamicView.getHeight() - recommendTitleView.getHeight()) {
            headLayout.setVisibility(View.VISIBLE);
            userView.setVisibility(View.GONE);
        }else{
            headLayout.setVisibility(View.GONE);
            userView.setVisibility(View.VISIBLE);
        }
        // At or past the same threshold a visible bottom bar is hidden. It is set to GONE at once
        // while the slide-out plays, and a runnable clears the animation after 300ms.
        if (scrollOffset >= dynamicAdapter.getHeaderLayout().getHeight() - userDynamicView.getHeight() - recommendTitleView.getHeight()
                && bottomBarLayout.getVisibility() == View.VISIBLE) {
            Animation bottomOut = AnimationUtils.loadAnimation(this, R.anim.bottom_out);
            bottomOut.setDuration(300);
            bottomBarLayout.setVisibility(View.GONE);
            bottomBarLayout.startAnimation(bottomOut);
            MainThreadUtils.postDelayed(new ClearBottomBarAnimationRunnable(this), 300);
        } else if (scrollOffset < dynamicAdapter.getHeaderLayout().getHeight() - userDynamicView.getHeight() - recommendTitleView.getHeight()
                && bottomBarLayout.getVisibility() == View.GONE
                && !bottomBarAnimating) {
            bottomBarAnimating = true;
            Animation bottomIn = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
            bottomIn.setDuration(300);
            bottomBarLayout.startAnimation(bottomIn);
            bottomIn.setAnimationListener(new ShowViewAnimationListener(this));
        }
    }

    /**
     * Each of these static methods forwards its arguments to the matching instance method on the
     * given activity.
     */
    static void access$13000(DiaryDetailsActivity activity, JzvdStd std) {
        activity.releaseVideoIfNeeded(std);
    }

    static void access$13100(DiaryDetailsActivity activity, RecyclerView view, int dy) {
        activity.handleScroll(view, dy);
    }

    static void access$13200(DiaryDetailsActivity activity, DynamicItemBO bo, int position) {
        activity.onDynamicLikeClicked(bo, position);
    }

    static void access$13300(DiaryDetailsActivity activity, View view) {
        activity.onLikeClicked(view);
    }

    protected void bindDiary(final StudyDiaryBO bo) {
        // A null diary leaves the header as it is.
        if (bo == null) {
            return;
        }
        if (bo.getTopic() != null) {
            topicTextView.setVisibility(View.VISIBLE);
            // The topic is shown with a leading '#', so "Math" shows as "#Math". This does not
            // hide the topic view when the diary has no topic.
            topicTextView.setText(String.format("#%s", bo.getTopic().getName()));
            topicTextView.setOnClickListener(new TopicClickListener(this, bo));
        }
        userView.setShowVerify(true);
        userView.setData(bo.getAuthor(), bo.getTopic());
        userView.changeColor();
        userView.setDiaryId(bo.getId());
        // Hidden again after setData, which receives the topic, so the user bar stays without it.
        userTopicView.setVisibility(View.GONE);
        timeView.setText(DateTimeUtils.formateReplyDate(bo.getPostTime()));
        // The report icon is hidden on the viewer's own diary.
        reportView.setVisibility(bo.getAuthor().getId() == BaseApplication.app.getUid() ? View.GONE : View.VISIBLE);
        // Visibility follows the stored diary's isValidType and overrides the choice made in
        // bindBottomBar.
        shareBottomText.setVisibility(diaryBO.isValidType() ? View.VISIBLE : View.GONE);
    }

    void handleScroll(@NonNull RecyclerView recyclerView, int dy) {
        if (diaryBO == null) {
            return;
        }
        // Accumulates signed deltas, so scrolling back reduces the distance.
        scrolledDistance = scrolledDistance + dy;
        if (4 == diaryBO.getType() && videoPlayer != null) {
            // Once the scroll covers the video height, the current player state is recorded once
            // and a playing or preparing video is paused. For a 600px video, a scroll of 700
            // pauses it, and scrolling back 200 (500 total) goes to the resume branch.
            if (Math.abs(scrolledDistance) >= videoLayoutParams.height) {
                if (lastVideoState == -1) {
                    lastVideoState = videoPlayer.state;
                }
                if (videoPlayer.state == Jzvd.STATE_PLAYING
                        || videoPlayer.state == Jzvd.STATE_PREPARING) {
                    Jzvd.goOnPlayOnPause();
                }
            } else {
                if(!BaseApplication.isIntercomFloat) {
                    // Playback resumes only when the state recorded on leaving was 3 or 1. The
                    // current player resumes if one exists; otherwise this player starts again.
                    if (lastVideoState == 3
                            || lastVideoState == 1) {
                        if (Jzvd.CURRENT_JZVD != null) {
                            Jzvd.goOnPlayOnResume();
                        } else {
                            videoPlayer.startVideo();
                        }
                    }
                    // Cleared so the next time the video leaves view the state is recorded afresh.
                    if (lastVideoState != -1) {
                        lastVideoState = -1;
                    }
                }
            }
        }
    }

    private void refreshLikeView(View view) {
        // A count above zero is shown as a number and zero shows the label. The like animation
        // then plays in the direction of the new like state.
        int likeCount = diaryBO.getLikeCount();
        if (likeCount > 0) {
            String tempLikeCount = NumberFormatUtils.formatNum(likeCount);
            ((TextView) view).setText(tempLikeCount);
        } else {
            ((TextView) view).setText(R.string.diary_like_text);
        }
        if (diaryBO.isLike()) {
            likeLotView.like();
        } else {
            likeLotView.unLike();
        }
    }

    @Override
    public void onViewPagerItemClick(int position) {
        if (diaryBO == null) {
            return;
        }
        // Builds the gallery list from the diary images, skipping nulls and marking none as GIF.
        ArrayList<PhotoGalleryBO> imageList = new ArrayList<>();
        ArrayList<ImageBO> imageBOS = diaryBO.getImageList();

        if (imageBOS != null && imageBOS.size() > 0) {
            for (int i = 0; i < imageBOS.size(); i++) {
                ImageBO imageBO = imageBOS.get(i);
                if (imageBO != null) {
                    PhotoGalleryBO galleryBO = new PhotoGalleryBO();
                    galleryBO.setGif(false);
                    galleryBO.setWidth(imageBO.getWidth());
                    galleryBO.setHeight(imageBO.getHeight());
                    galleryBO.setImageUrl(imageBO.getUrl());
                    imageList.add(galleryBO);
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra("SELECTED_IMAGES_LIST", imageList);
        intent.putExtra("HAS_CLICK_POSITION", position);
        intent.putExtra("PARENT_ACTIVITY", DiaryDetailsActivity.class.getCanonicalName());
        intent.setClass(this, PhotoGalleryActivity.class);
        intent.putExtra("NEED_CALL_BACK_WITH_POSITION", true);
        // Request code 4097 makes onActivityResult move the pager to the image the gallery last
        // showed.
        startActivityForResult(intent, 4097);
    }
    void releaseVideoIfNeeded(JzvdStd jzvdStd) {
        if (jzvdStd != null) {
            // A child with no player or no data source leaves playback alone.
            JZDataSource jzDataSource = jzvdStd.jzDataSource;
            if (jzDataSource != null) {
                // 当前播放的正是被移出的视频且未处于全屏时，释放播放
                if (Jzvd.CURRENT_JZVD != null && jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())
                    && Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                    Jzvd.releaseAllVideos();
                }
            }
        }
    }

    /**
     *  动态点赞
     * @param bo    动态
     */
    void onDynamicLikeClicked(DynamicItemBO bo, int position) {
        if (bo == null) {
            return;
        }
        // An item that is already liked gets a cancel request. Otherwise the click is logged and
        // the like is sent after a session id is obtained.
        if (bo.getFeed().isLike()) {
            StudyDiaryRequest.obtain().doCancelLikeStudyDiary(bo.getFeed().getId(), new CancelLikeCallback(this, bo, position));
        } else {
            EventTracker.pageClickEvent(BaseApplication.app.getFromPage(),
                                                              "日记详情页-楼主动态", "点赞",
                                                              bo.getFeed() != null ? String.valueOf(bo.getFeed().getId()) : "",
                                                              bo.getFeed() != null && bo.getFeed().getAuthor() != null ?
                                                                  String.valueOf(bo.getFeed().getAuthor().getId()) : "",
                                                              bo.getFeed() != null && bo.getFeed().getAuthor() != null ?
                                                                  diaryBO.getAuthor().getStudyStr() : "");
            SessionManager.getSessionId(this, new LikeDynamicHandler(this, bo, position));
        }
    }

    /**
     *  日记点赞
     */
    void onLikeClicked(View view) {
        // Logs the click only when the tap will like the diary, and logs it before the login
        // check.
        if (diaryBO != null && !diaryBO.isLike()) {
            EventTracker.pageClickEvent(BaseApplication.app.getFromPage(),
                                                              "日记详情页-日记", "点赞",
                                                              String.valueOf(diaryBO.getId()),
                                                              diaryBO.getAuthor() != null ? String.valueOf(diaryBO.getAuthor().getId()) : "",
                                                              diaryBO.getAuthor() != null ? diaryBO.getAuthor().getStudyStr() : "");
        }
        if (LoginUtils2.login(this)) {
            return;
        }
        if (diaryBO == null) {
            return;
        }
        if (presenter != null) {
            presenter.setStatisticsPage("日记详情页");
            // The presenter sends the request, and the local state below changes at once without
            // waiting for the result.
            presenter.doLikeEvent(diaryBO, 0);
        }
        diaryBO.setLike(!diaryBO.isLike());
        // Toggles the like flag and moves the count with it: unliked with 5 becomes liked with 6,
        // and liked with 6 becomes unliked with 5.
        diaryBO.setLikeCount(diaryBO.isLike() ? diaryBO.getLikeCount() + 1 : diaryBO.getLikeCount() - 1);
        // The tapped view must contain the like-count text view, as the bottom like layout does.
        refreshLikeView(view.findViewById(R.id.tv_diary_like_bottom));
    }
}
