/*
 * Shows one vlog's detail screen: a video player, a header card with like, share, reply and
 * download actions, and a pull-to-refresh list of replies below it. setBuilder must be called
 * before the fragment initializes, because initViews copies its flags and ids out of the builder
 * with no null check. initData then either hands over to a pre-draw transition listener or sets up
 * the visitor presenter, adapter, headers and click listeners and requests the diary detail and
 * the first reply page. The presenter answers through setDiaryDetail and setReplyList, which bind
 * diaryBO into the views and fill replyAdapter. Event-bus messages, like taps and reply actions
 * then change diaryBO and the adapter's items in place, and the visible counts are redrawn from
 * them.
 */
package com.ixveno.light.fragment.vlogdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.PlayerUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixveno.light.R;
import com.ixveno.light.activity.diary.StudyDiaryCommentActivity;
import com.ixveno.light.activity.diary.mvp.DiaryPresenter;
import com.ixveno.light.activity.diary.mvp.DiaryVisitorView;
import com.ixveno.light.activity.diary.mvp.VisitorDiaryPresenter;
import com.ixveno.light.activity.vloglist.VlogListActivity;
import com.ixveno.light.adapter.DiaryDetailReplyListAdapter;
import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.light.jzvd.JzvdStdList;
import com.ixveno.light.vlog.view.DownloadDialog;
import com.ixveno.light.widget.diary.DiaryUserView;
import com.ixveno.light.widget.diary.DiaryVideoUtils;
import com.ixveno.light.widget.diarydetail.ReplyActionListener;
import com.ixveno.light.widget.reply.DiaryReplyOptionDialog;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.manager.LoginUtils2;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.common.StoragePaths;
import com.ixveno.lightlibrary.download.client.DownloadListener;
import com.ixveno.lightlibrary.download.client.VideoDownloadClient;
import com.ixveno.lightlibrary.mvp.BaseMvpFragment;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.LotLikeAnimUtils;
import com.ixveno.lightlibrary.util.NumberFormatUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.ExpandableTextView;
import com.ixveno.lightlibrary.widget.report.ReportDlg;
import com.ixveno.lightlibrary.widget.spShare.ShareAlbumView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Fills four callback roles: VlogDetailsView receives presenter results, DiaryVisitorView receives
 * eventPresenter results, ReplyActionListener receives item actions from the adapter, and
 * DownloadListener receives progress from downloadClient.
 */
public class VlogDetailsFragment extends BaseMvpFragment<VlogDetailsPresenterImpl> implements VlogDetailsView, DiaryVisitorView, ReplyActionListener, DownloadListener {
    public static final long DURATION = 300;
    TextView timeText;
    ImageView expandIcon;
    AppBarLayout appBar;
    private View headerContainer;
    VideoDownloadClient downloadClient;
    ReportDlg reportDialog;
    private DownloadDialog downloadDialog;
    String systemCameraPath = StoragePaths.SYSTEM_CAMERA_PATH;

    private View topView;

    private CollapsingToolbarLayout collapsingToolbar;
    private OnCloseListener closeListener;
    RelativeLayout bottomLayout;
    JzvdStdList videoPlayer;
    DiaryReplyOptionDialog replyOptionDialog;
    private ConstraintLayout likeLayout;

    private LottieAnimationView likeAnimView;
    private LotLikeAnimUtils likeAnimHelper;
    String text = "";
    private RecyclerView replyRecyclerView;
    /**
     * Sort key sent with every reply-list request in initData; it starts as "hot" and is handed to
     * the presenter as is.
     */
    String sortType = "hot";
    private boolean isFromCommentList = false;

    /**
     * Filled from builder.scroll and set again when a reply to this vlog arrives; setScroll acts
     * on it once and then clears it.
     */
    boolean pendingScroll = false;
    private boolean showInput = false;
    /**
     * Becomes true when showReplyInputView opens the comment screen and can be read or reset by
     * the host through isClickReply and setClickReply.
     */
    private boolean isClickReply = false;
    /**
     * Chooses both the bottom icon in updateTopIcon and the app bar state in setScroll: while true
     * the reply icon shows and setScroll collapses the app bar.
     */
    boolean isReplySorted = true;
    // 页面来源
    String sourcePage;
    // 日记id
    long diaryId;
    // 日记位置
    int diaryPosition;
    // 日记数据
    StudyDiaryBO diaryBO;
    /**
     * Two-int buffer allocated in initViews; closeCommentFragment subtracts location[1] from
     * builder.attr's Y to get the exit translation.
     */
    int[] location;
    AutoSwipeRefreshLayout detailRefreshLayout;
    /**
     * Status bar top inset on API 23 and above, 0 below; it is also the height given to the top
     * spacer view.
     */
    private int statusBarHeight;
    /**
     * One listener instance is attached to every clickable view, the reply menu and the player's
     * buttons, so all taps go through FragmentClickListener.
     */
    private NoDoubleClickListener clickListener = new FragmentClickListener(this);
    /**
     * Must be set through setBuilder before initViews and initData run, since both read it
     * unchecked; a null builder throws there.
     */
    public VlogListActivity.VlogListBuilder builder;
    private View headerView;
    DiaryDetailReplyListAdapter replyAdapter;
    private ShareAlbumView shareAlbumView;
    private TextView likeCountText;
    private TextView shareButton;
    private TextView replyCountText;
    private View rootView;
    TextView sortText;
    private String source;
    private int replyType;
    private String statisticsSource;
    private String sourceFrom;
    TextView replyButton;
    private TextView downloadButton;
    ExpandableTextView contentText;
    private TextView topicText;
    private DiaryUserView userView;
    private ImageView replyIcon;
    RelativeLayout videoPlayer_layout;
    View lineTop;
    private View lineBottom;
    private TextView editReplyBottom;
    /**
     * Visitor presenter created only in initData's direct branch; it sends like and delete events
     * and is torn down in destroyDownloadDlg.
     */
    DiaryPresenter eventPresenter;

    public void setBuilder(VlogListActivity.VlogListBuilder builder) {
        this.builder = builder;
    }

    /**
     * Left empty, like the next four callbacks: the like count is already changed locally in
     * onLikeClick before the presenter answers.
     */
    @Override
    public void likeSuccess(long diaryId) {

    }

    @Override
    public void cancelLikeSuccess(long diaryId) {

    }

    @Override
    public void postSuccess(StudyDiaryBO studyDiaryBO) {

    }

    @Override
    public void replySuccess(long studyDiaryId, ReplyBO replyBO) {

    }

    @Override
    public void deleteSuccess(long studyDiaryId) {
    }

    /**
     * After a visitor logs in, starts the refresh layout's auto refresh, which calls the
     * SwipeRefreshListener set in initClickListeners.
     */
    @Override
    public void visitorLogin() {
        if (detailRefreshLayout != null) {
            detailRefreshLayout.autoRefresh();
        }
    }

    @Override
    public Activity getAct() {
        // Returns the host activity held by the base fragment, for the visitor presenter.
        return activity;
    }

    @Override
    protected void initViews(View view) {
        topView = (View) findViewById(R.id.top);
        // From API 23 the spacer view takes the status bar height so the content starts below it;
        // on older versions the spacer is removed and the height recorded as 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The cast requires the spacer's parent to be a ConstraintLayout; any other parent
            // throws ClassCastException here.
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) topView.getLayoutParams();
            statusBarHeight = ScreenUtils.getStatusBarTop(getActivity());
            layoutParams.height = statusBarHeight;
            topView.setVisibility(View.VISIBLE);
        } else {
            statusBarHeight = 0;
            topView.setVisibility(View.GONE);
        }
        location = new int[2];
        // Copies the launch options out of the builder: replyType takes excellentId,
        // statisticsSource takes excellentName, sourceFrom takes searchContent and source takes
        // the builder's statisticsSource.
        isFromCommentList = builder.showAll;
        sourcePage = builder.pageSource;
        diaryPosition = builder.feedSn;
        pendingScroll = builder.scroll;
        showInput = builder.showReplyAct;
        isClickReply = builder.clickReply;
        diaryBO = builder.currentStudyDiaryBO;
        replyType = builder.excellentId;
        statisticsSource = builder.excellentName;
        sourceFrom = builder.searchContent;
        source = builder.statisticsSource;

        // Prefers the id of a diary object passed in; when only an id was passed, builder.feedId
        // is used and the object arrives later through setDiaryDetail.
        if (diaryBO != null) {
            diaryId = diaryBO.getId();
        } else {
            diaryId = builder.feedId;
        }
        replyRecyclerView = (RecyclerView) findViewById(R.id.rv_reply);
        videoPlayer_layout = (RelativeLayout) findViewById(R.id.ll_video_player);
        videoPlayer = (JzvdStdList) findViewById(R.id.study_diary_video_player);
        rootView = (View) findViewById(R.id.rootview);
        userView = (DiaryUserView) findViewById(R.id.view_header);
        lineTop = (View) findViewById(R.id.line_top);
        lineBottom = (View) findViewById(R.id.line_bottom);
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);
        replyIcon = (ImageView) findViewById(R.id.iv_reply_bottom);
        editReplyBottom = (TextView) findViewById(R.id.tv_edit_reply_bottom);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        detailRefreshLayout = (AutoSwipeRefreshLayout) findViewById(R.id.srl_vlog_detail);
        expandIcon = (ImageView) findViewById(R.id.iv_expend);
        // Vertical list for replies, with TopSpaceItemDecoration adding spacing based on this
        // fragment.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        replyRecyclerView.setLayoutManager(layoutManager);
        replyRecyclerView.addItemDecoration(new TopSpaceItemDecoration(this));
    }

    @Override
    protected boolean isPreloadEnabled() {
        return true;
    }

    @Override
    protected void onFirstVisible() {

    }

    /**
     * With builder.attr set, this method only adds the pre-draw listener; none of the presenter,
     * adapter or request setup below runs here in that case.
     */
    @Override
    protected void initData() {
        if (builder.attr != null) {
            addPreDrawListener();
        } else {
            // 直接进行动画效果
            videoPlayer_layout.animate().translationY(0).setDuration(300);
            if (detailRefreshLayout != null) {
                detailRefreshLayout.setVisibility(View.VISIBLE);
            }
            if( bottomLayout != null) {
                bottomLayout.setVisibility(View.VISIBLE);
            }
            // The visitor presenter is attached and created before the adapter, because reply
            // actions and like clicks may reach eventPresenter as soon as listeners exist.
            eventPresenter = new VisitorDiaryPresenter();
            eventPresenter.attachView(this);
            eventPresenter.onCreate();
            eventPresenter.setStatisticsPage(sourcePage);
            // The order matters: initReplyHeader adds its header to replyAdapter, initHeaderViews
            // may bind counts into replyCountText from that header, initClickListeners uses
            // sortText and shareAlbumView from it, and updateEmptyState reads the adapter's empty
            // view and headerContainer.
            initAdapter();
            initReplyHeader();
            initHeaderViews();
            initClickListeners();
            updateEmptyState();
            // Requests the detail and the first reply page; with no replies loaded yet,
            // getLastReplyId returns 0 as the paging cursor.
            super.presenter.getDiaryDetail(diaryId, sourcePage);
            super.presenter.getReplyList(diaryId, getLastReplyId(), sortType);
            // Posted to the player layout so DeferredLoadTask runs after the current layout pass.
            videoPlayer_layout.post(new DeferredLoadTask(this));
        }
    }

    /**
     * Finds the action buttons, text and topic views inside the header card and wires them to the
     * shared click listener. It binds the diary at once only when diaryBO was passed in; otherwise
     * binding waits for setDiaryDetail.
     */
    final void initHeaderViews() {
        headerContainer = findViewById(R.id.cl_header);
        // 初始化视频下载工具类
        downloadClient = new VideoDownloadClient("", this);
        // 初始化下载对话框
        downloadDialog = new DownloadDialog(getActivity());
        likeCountText = (TextView) headerContainer.findViewById(R.id.tv_vlog_like);
        likeLayout = (ConstraintLayout) headerContainer.findViewById(R.id.cl_vlog_like);
        likeAnimView = (LottieAnimationView) headerContainer.findViewById(R.id.lav_like);
        // Two Lottie assets, one played on like and one on cancelling it, switched by like() and
        // unLike() in updateLikeView.
        likeAnimHelper = new LotLikeAnimUtils(likeAnimView, "likeAnimation/svlog_like_999.json", "likeAnimation/svlog_like_cancel_999.json");
        likeLayout.setOnClickListener(clickListener);
        shareButton = (TextView) headerContainer.findViewById(R.id.tv_vlog_share);
        shareButton.setOnClickListener(clickListener);
        replyButton = (TextView) headerContainer.findViewById(R.id.tv_vlog_reply);
        replyButton.setOnClickListener(clickListener);
        downloadButton = (TextView) headerContainer.findViewById(R.id.tv_vlog_download);
        downloadButton.setOnClickListener(clickListener);
        findViewById(R.id.iv_del).setOnClickListener(clickListener);
        findViewById(R.id.iv_avatar).setOnClickListener(clickListener);
        contentText = (ExpandableTextView) headerContainer.findViewById(R.id.tv_content);
        topicText = (TextView) headerContainer.findViewById(R.id.tv_topic);
        timeText = (TextView) headerContainer.findViewById(R.id.tv_time);
        if (diaryBO == null) {
            return;
        }
        bindDiaryData(diaryBO);
    }

    final void initReplyHeader() {
        // Inflated with the RecyclerView as parent so the header gets proper layout params, but
        // not attached, because addHeaderView below inserts it.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.vlog_details_rv_header, replyRecyclerView, false);
        replyCountText = (TextView) headerView.findViewById(R.id.tv_reply_count);
        sortText = (TextView) headerView.findViewById(R.id.tv_sort);
        shareAlbumView = headerView.findViewById(R.id.share_album_details);
        // The card, the count and the sort stay shown above the empty view of a vlog with no reply.
        replyAdapter.setHeaderWithEmptyEnable(true);
        replyAdapter.addHeaderView(headerView);
    }

    /**
     * Creates the reply adapter, hooks refresh and load-more, and links the list's scrolling to a
     * nested-scroll helper. It must run before initReplyHeader and before any getLastReplyId call,
     * which read replyAdapter.
     */
    final void initAdapter() {
        replyAdapter = new DiaryDetailReplyListAdapter(getActivity());
        replyAdapter.setUid(BaseApplication.app.getUid());
        replyAdapter.setReplyData(diaryBO, this);
        replyAdapter.setStatisticsSource("日记详情页");
        replyAdapter.setWhiteBg(false);
        replyAdapter.IsFromSvlog(true);
        // Heights are read at this moment; before the first layout pass getHeight returns 0, so
        // the sum can be 0.
        replyAdapter.setHeight(detailRefreshLayout.getHeight() + bottomLayout.getHeight());
        replyRecyclerView.setAdapter(replyAdapter);
        // Reads RecyclerView's private nested-scrolling helper by reflection so
        // NestedScrollListener can use it; if the field is missing or inaccessible the trace is
        // printed and null is passed on.
        Field field = null;
        NestedScrollingChildHelper mScrollingChildHelper = null;
        try {
            field = RecyclerView.class.getDeclaredField("mScrollingChildHelper");
            field.setAccessible(true);
            mScrollingChildHelper = (NestedScrollingChildHelper) field.get(replyRecyclerView);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        replyRecyclerView.addOnScrollListener(new NestedScrollListener(this, mScrollingChildHelper));
        replyAdapter.setOnRefreshListener(new AutoRefreshAction(this));
        // Reaching the list end calls ReplyLoadMoreListener, which works with the getLastReplyId
        // cursor.
        replyAdapter.getLoadMoreModule().setOnLoadMoreListener(new ReplyLoadMoreListener(this));
        replyAdapter.getEmptyBuilder().setNoNetWorkImgId(R.drawable.custom_no_network_small);
        replyAdapter.setNoDoubleClickListener(clickListener);
    }

    private void addPreDrawListener() {
        // Defers the entry transition until the player layout is about to draw, when its position
        // can be measured.
        videoPlayer_layout.getViewTreeObserver().addOnPreDrawListener( new VideoTransitionPreDrawListener(this));
    }

    /**
     * Reverses the entry: hides the list and bottom bar and slides the player back toward
     * builder.attr's Y. For example, with attr Y 400 and location[1] 150 the player moves 250 px
     * down; it needs builder.attr to be non-null.
     */
    public void closeCommentFragment() {
        if (detailRefreshLayout != null) {
            detailRefreshLayout.setVisibility(View.INVISIBLE);
        }
        if (bottomLayout != null) {
            bottomLayout.setVisibility(View.INVISIBLE);
        }
        if (videoPlayer_layout != null) {
            videoPlayer_layout.animate().translationY(builder.attr.getY() - location[1]).setDuration(300);
        }
    }

    public boolean isClickReply() {
        return isClickReply;
    }

    /**
     * Callback for a host that closes this screen; stored through setOnCloseClickListener.
     */
    public interface OnCloseListener {
        void closeCommentFragment();
    }

    public void setOnCloseClickListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Handles bus messages by code: two codes stop the loading indicator, one carries an Intent
     * describing a newly posted reply, and two carry a reply id to mark as liked or unliked.
     */
    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        switch (message.getCode()) {
            case 2000001:
                dismissLoading();
                break;
            case 2000006:
                Intent intent = (Intent) message.getData();
                // Missing extras default to 0, so an Intent without STUDY_DIARY_ID never matches a
                // real diary id and no scroll is queued.
                long studyDiaryId = intent.getLongExtra("STUDY_DIARY_ID", 0);
                long studyDiaryReplyId = intent.getLongExtra("STUDY_DIARY_REPLY_ID", 0);
                long studyDiaryId_ = intent.getLongExtra("STUDY_DIARY_ID_O", 0);
                ReplyBO replyBO = (ReplyBO) intent.getSerializableExtra("STUDY_DIARY_REPLY");
                // A reply posted directly to this vlog queues a scroll to the top so the new first
                // item is visible.
                if (diaryBO != null && studyDiaryId == diaryBO.getId()) {
                    pendingScroll = true;
                    setScroll();
                }
                doReplyUpdateView(replyBO, studyDiaryId, studyDiaryReplyId, studyDiaryId_, replyButton);
                break;
            case 2000010:
                // The message data must be a boxed Long; anything else throws on this cast.
                long replyId = (long) message.getData();
                updateReplyLikeView(replyId, true);
                break;
            case 2000011:
                long replyId_ = (long) message.getData();
                updateReplyLikeView(replyId_, false);
                break;
            case 4000001:
            case 4000002:
                super.dismissLoading();
                break;
            default:
                break;
        }
    }

    /**
     * Applies a newly posted reply to this vlog only when _studyDiaryId matches diaryBO's id. A
     * positive studyDiaryId marks a top-level reply, which is put at index 0; otherwise the parent
     * reply with id studyDiaryReplyId gets the new reply prepended to its toReplyList and its own
     * count raised. The vlog's total count rises by one in both cases, e.g. 9 to 10 shown through
     * formatNum.
     */
    public void doReplyUpdateView(ReplyBO replyBO, long studyDiaryId, long studyDiaryReplyId, long _studyDiaryId, TextView replyButton) {
        if (diaryBO == null || replyBO == null) {
            return;
        }
        if (diaryBO.getId() == _studyDiaryId) {
            int replyCount = diaryBO.getReplyCount() + 1;
            if (replyButton != null) {
                replyButton.setText(NumberFormatUtils.formatNum(replyCount));
            }
            diaryBO.setReplyCount(replyCount);
            setCurrentStudyDiaryBO(diaryBO);
            // showReplyInputView sets STUDY_DIARY_ID only for a reply to the vlog itself, so here
            // a value above 0 means a top-level reply.
            if (studyDiaryId > 0) {
                replyAdapter.addData(0, replyBO);
                replyAdapter.notifyDataSetChanged();
            } else {
                if (replyAdapter.getData() != null && replyAdapter.getData().size() > 0) {
                    for (ReplyBO reply : replyAdapter.getData()) {
                        if (reply.getId() == studyDiaryReplyId) {
                            ArrayList<ReplyBO> toReplyList = reply.getToReplyList();
                            if (toReplyList == null) {
                                toReplyList = new ArrayList<>();
                            }
                            toReplyList.add(0, replyBO);
                            reply.setReplyCount(reply.getReplyCount() + 1);
                            reply.setToReplyList(toReplyList);
                            // Stops at the first reply with a matching id; when none matches, the
                            // list is still rebound unchanged while the total count has already
                            // risen.
                            break;
                        }
                    }
                    replyAdapter.replaceData(replyAdapter.getData());
                }
            }
            updateReplyCountText();
        }
    }

    @Override
    protected VlogDetailsPresenterImpl loadPresenter() {
        return new VlogDetailsPresenterImpl();
    }

    private void setToolbarPadding(boolean isError) {
        // With an error the toolbar loses its bottom padding; otherwise it gets 11 dp.
        final int bottomPadding = (isError? 0 : (int) ScreenUtils.dp2px(11f));
        collapsingToolbar.setPadding(0, 0, 0, bottomPadding);
    }

    /**
     * Returns true when a dialog was open: the reply dialog is dismissed, while an open download
     * dialog is only reported and left showing.
     */
    public boolean removeReplyWind() {
        boolean ret = false;
        if (replyAdapter != null) {
            if (replyAdapter.replyDialog != null) {
                if (replyAdapter.replyDialog.isShowing()) {
                    replyAdapter.replyDialog.dismiss();
                    ret = true;
                }
            }
        }
        if(downloadDialog != null){
            if (downloadDialog.isShowing()){
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
    }

    /**
     * Starts the vlog video when there is no transition attr or no current player instance. It
     * returns early when video data or the player is missing, when playback is already playing or
     * preparing, or when there is no cover, so repeated bindDiaryData calls do not restart it.
     */
    final void playVideo() {
        if (builder.attr == null || Jzvd.CURRENT_JZVD == null) {
            /* 视频信息都必须存在*/
            if (diaryBO == null || diaryBO.getVideo() == null || videoPlayer == null){
                return;
            }
            /* 存在视频播放的时候，无需播放*/
            if (videoPlayer.state == Jzvd.STATE_PLAYING ||
                    videoPlayer.state == Jzvd.STATE_PREPARING ||
                    diaryBO.getVideo().getCover() == null) {
                return;
            }
            Jzvd.setVideoImageDisplayType(0);
            // The report button is wired only when the viewer is not the vlog's author; getAuthor
            // must be non-null.
            if(diaryBO != null && diaryBO.getAuthor().getId() != BaseApplication.app.getUid()) {
                videoPlayer.reportState();
                videoPlayer.findViewById(R.id.iv_report_video).setOnClickListener(clickListener);
            }

            // Cover aspect picks the layout: 720x1280 gives 0.5625, so vertical; 1920x1080 gives
            // about 1.78, so horizontal. A zero height with a positive width divides to Infinity
            // and counts as horizontal.
            if((float)diaryBO.getVideo().getCover().getWidth()/ (float)diaryBO.getVideo().getCover().getHeight() <= 1f)
            {
                videoPlayer.verticalVideo = true;
            } else {
                videoPlayer.verticalVideo = false;
            }

            videoPlayer.findViewById(R.id.iv_voice_player).setOnClickListener(clickListener);
            videoPlayer.openVoice();
            videoPlayer.setVlogList(true);
            videoPlayer.setUp(diaryBO.getVideo().getUrl(), "", 0);
            // Checked after setUp but before Glide, since Glide rejects a host whose activity is
            // finishing or destroyed.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            Glide.with(this).load(diaryBO.getVideo().getCover().getUrl())
                    .into(videoPlayer.thumbImageView);
            PlayerUtils.setVideoSize(videoPlayer, diaryBO.getVideo().getFileSize());
            videoPlayer.startVideo();
        }
    }

    @Override
    protected  int getLayoutRes() {
        return R.layout.activity_vlog_details;
    }

    @Override
    public String getFragmentTag() {
        return "长视频详情页";
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Wires the remaining views and scroll, refresh and progress listeners; it needs the views
     * found by initViews, initReplyHeader and initHeaderViews. appBar is only assigned here, so
     * setScroll before this call would dereference null.
     */
    final void initClickListeners() {
        shareAlbumView.setOnClickListener(clickListener);
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        sortText.setOnClickListener(clickListener);
        findViewById(R.id.iv_del).setOnClickListener(clickListener);
        findViewById(R.id.iv_avatar).setOnClickListener(clickListener);
        replyIcon.setOnClickListener(clickListener);
        topicText.setOnClickListener(clickListener);
        expandIcon.setOnClickListener(clickListener);
        editReplyBottom.setOnClickListener(clickListener);
        appBar = (AppBarLayout) findViewById(R.id.appbar);
        appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        detailRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
        videoPlayer.setOnProgressListener(new VideoProgressListener(this));
    }

    /**
     * Sets the description once: after the view holds any text, later calls return early and keep
     * the first non-empty content. Empty content hides the view instead.
     */
    private void setContentText(String content, StudyDiaryBO diaryBO) {
        if (diaryBO == null) {
            return;
        }
        // 已有内容时不再重复设置
        if (!TextUtils.isEmpty(contentText.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
            // Resets the expand state before new text is set, so the text starts collapsed.
            contentText.setExpandState(0);
            contentText.setText(content);
            contentText.setExpandListener(new VlogDescriptionListener(this));
        }
    }

    /**
     * 用于更新日记内容数据
     */
    protected void bindDiaryData(StudyDiaryBO diaryBO) {
        // Some values come from the parameter and others from the diaryBO field; both callers pass
        // the field or assign it first, so they agree.
        setContentText(diaryBO.getContent(), diaryBO);
        // A topic line pulls the description up to 3 dp below it; without a topic the description
        // gets 16 dp.
        if (diaryBO.getTopic() != null) {
            topicText.setVisibility(View.VISIBLE);
            topicText.setText(String.format("#%s", diaryBO.getTopic().getName()));
            ((ConstraintLayout.LayoutParams) contentText.getLayoutParams()).topMargin = ScreenUtils.dip2px(getActivity(), 3);
        } else {
            topicText.setVisibility(View.GONE);
            ((ConstraintLayout.LayoutParams) contentText.getLayoutParams()).topMargin = ScreenUtils.dip2px(getActivity(), 16);
        }
        // 日期
        timeText.setText(DateTimeUtils.formateReplyDate(diaryBO.getPostTime()));
        // 用户信息
        userView.setWhiteBg(false);
        userView.setShowVerify(true);
        if (diaryBO == null) {
            return;
        }
        // 设置日记
        if (replyAdapter != null) {
            replyAdapter.setStudyDiaryBO(this.diaryBO);
        }
        userView.setData(diaryBO.getAuthor(), null);
        // 2. 评论
        final int replyCount = this.diaryBO.getReplyCount();
        // With no replies the button shows the placeholder string instead of 0; replyCountText
        // below still shows the bare number, e.g. 评论(0).
        replyButton.setText(replyCount > 0 ? NumberFormatUtils.formatNum(this.diaryBO.getReplyCount()) : getActivity().getResources().getString(R.string.diary_comment_text));
        replyCountText.setText("评论(" + this.diaryBO.getReplyCount() + ")");
        // 3.点赞
        final int likeCount = diaryBO.getLikeCount();
        if (likeCount > 0) {
            String format = NumberFormatUtils.formatNum(likeCount);
            likeCountText.setText(format);
        } else {
            likeCountText.setText(R.string.diary_like_text);
        }
        final int shareCount = diaryBO.getShareCount();
        // 4. 分享
        shareButton.setText(shareCount > 0 ? NumberFormatUtils.formatNum(shareCount) : getActivity().getResources().getString(R.string.str_forward));
        // 恢复本人的点赞状态
        likeAnimHelper.initLotView(this.diaryBO.isLike() ? LotLikeAnimUtils.LikeStatus.LIKE : LotLikeAnimUtils.LikeStatus.UNLIKE);
        // Each bind tries playback; playVideo's state checks stop it from starting twice.
        playVideo();
        DiaryVideoUtils.setShareAlbumAd(diaryBO, shareAlbumView, false);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void setDiaryDetail(StudyDiaryBO diaryBO) {
        // The field is replaced before the activity check, so the data is kept even when the views
        // are not bound because the fragment is detached.
        this.diaryBO = diaryBO;
        this.diaryId = diaryBO.getId();
        if (getActivity() == null) {
            return;
        }
        bindDiaryData(diaryBO);
        updateReplyCountText();
    }

    @Override
    public void emptyList() {
        // 空列表固定高度
        ViewGroup.LayoutParams emptyLayoutParams = replyAdapter.getEmptyLayout().getLayoutParams();
        ViewGroup.LayoutParams emptyChildParams = replyAdapter.getEmptyLayout().getChildAt(0).getLayoutParams();
        emptyChildParams.height = ScreenUtils.dip2px(getContext(), 122);
        emptyLayoutParams.height = ScreenUtils.dip2px(getContext(), 122);
    }

    @Override
    public void setReplyList(List<ReplyBO> result, boolean isFirstPage, boolean isEnableLoadMore) {
        if (getActivity() == null) {
            return;
        }
        // A reply page shows every header piece, including the two lines that updateEmptyState
        // hides but never shows again.
        headerContainer.setVisibility(View.VISIBLE);
        headerView.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        userView.setVisibility(View.VISIBLE);
        lineTop.setVisibility(View.VISIBLE);
        lineBottom.setVisibility(View.VISIBLE);
        if (isFirstPage == true) {
            if (result == null) {
                replyAdapter.setNewData(null);
            } else {
                replyAdapter.replaceData(result);
            }
            // Posted so ScrollTask runs after the list has laid out the new first page.
            replyRecyclerView.post(new ScrollTask(this));
        } else {
            if (result != null && result.size() > 0) {
                if (replyAdapter.getFooterLayoutCount() > 0) {
                    replyAdapter.removeAllFooterView();
                }
                // Refreshes the item just before the appended ones: with 20 items and a page of 20
                // added, index 19 is refreshed; with 0 items, -1 is passed.
                final int lastPosition = replyAdapter.getData().size();
                replyAdapter.addData(result);
                replyAdapter.refreshNotifyItemChanged(lastPosition - 1);
            }
        }
        // A true isEnableLoadMore calls loadMoreEnd(true); false calls loadMoreComplete.
        if (isEnableLoadMore) {
            replyAdapter.loadMoreEnd(true);
        } else {
            replyAdapter.loadMoreComplete();
        }
        updateReplyCountText();
    }

    @Override
    public void requestError() {
        // Both failure callbacks drop the toolbar's bottom padding and mark the pending load-more
        // as failed.
        if (replyAdapter != null) {
            setToolbarPadding(true);
            replyAdapter.loadMoreFail();
        }
    }

    @Override
    public void networkError() {
        if (replyAdapter != null) {
            setToolbarPadding(true);
            replyAdapter.loadMoreFail();
        }
    }

    @Override
    public void shareSuccess(long diaryId) {
        if (diaryBO == null) {
            return;
        }
        // Only the model count rises; shareButton shows it on the next bindDiaryData.
        if (diaryBO.getId() == diaryId) {
            int shareCount = diaryBO.getShareCount() + 1;
            diaryBO.setShareCount(shareCount);
        }
    }

    public void setCurrentStudyDiaryBO(StudyDiaryBO diaryBO) {
        this.diaryBO = diaryBO;
    }

    final void updateTopIcon() {
        if (isReplySorted) {
            replyIcon.setImageResource(R.drawable.icon_vlog_reply);
        } else {
            replyIcon.setImageResource(R.drawable.icon_vlog_top);
        }
    }

    /**
     * Returns the id of the last non-null reply as the paging cursor, scanning from the end: for
     * items with ids 5, 9 and a null, it returns 9. An empty list gives 0.
     */
    final long getLastReplyId() {
        long replyId = 0;
        List<ReplyBO> replyBOS = replyAdapter.getData();
        if (replyBOS == null || replyBOS.size() == 0) {
            return 0;
        }
        for (int i = replyBOS.size() - 1; i >= 0; i--) {
            ReplyBO item = replyBOS.get(i);
            if (item != null) {
                replyId = item.getId();
                break;
            }
        }
        return replyId;
    }

    public void setClickReply(boolean clickReply) {
        this.isClickReply = clickReply;
    }

    /**
     * When a scroll is pending, sets the app bar to !isReplySorted and moves the list to position
     * 0, the header; the flag is cleared either way.
     */
    public void setScroll() {
        if (pendingScroll) {
            boolean expanded = !isReplySorted;
            appBar.setExpanded(expanded);
            ((LinearLayoutManager) (replyRecyclerView.getLayoutManager())).scrollToPositionWithOffset(0, 0);
        }
        pendingScroll = false;
    }

    /**
     * Opens the comment screen for the vlog, a reply, or a nested reply. A reply with a positive
     * getReplyID is answered through that id plus the user id; a reply without one is answered
     * through its own id; with no reply, STUDY_DIARY_ID marks a post to the vlog. onReceiveEvent
     * reads Intents with the same extra keys.
     */
    public void showReplyInputView(ReplyBO reply, StudyDiaryUserBO user, boolean showToReply) {
        isClickReply = true;
        Intent intent = new Intent();
        intent.setClass(getActivity(), StudyDiaryCommentActivity.class);
        intent.putExtra("POST_ACTIVITY", VlogDetailsFragment.class.getName());
        intent.putExtra("STUDY_DIARY_ID_O", diaryId);
        intent.putExtra("isWhiteBg", false);
        if (user != null) {
            intent.putExtra("STUDY_DIARY_USER", user);
            intent.putExtra("SHOW_TO_REPLY", showToReply);
            if (showToReply) {
                intent.putExtra("USER_ID", user.getId());
            }
        }
        if (reply != null) {
            if (reply.getReplyID() > 0) {
                intent.putExtra("STUDY_DIARY_REPLY_ID", reply.getReplyID());
                if (user != null) {
                    intent.putExtra("USER_ID", user.getId());
                }
            } else {
                intent.putExtra("STUDY_DIARY_REPLY_ID", reply.getId());
            }
        } else {
            // A reply to the vlog itself goes to the top of the list.
            intent.putExtra("STUDY_DIARY_ID", diaryId);
        }
        intent.putExtra("STATISTICS_PAGE_NAME", "长视频详情页");
        startActivity(intent);
        // Passing 0 for both resources turns off the activity transition animation.
        getActivity().overridePendingTransition(0, 0);
    }

    private void showDownloadDialog() {
        downloadDialog.show();
        // Cancelling the download dialog runs VlogCleanupAction.
        downloadDialog.onCancel(new VlogCleanupAction(this));
    }

    /**
     * A true result from LoginUtils2.login stops the click. Otherwise the like event is sent and
     * the model is then flipped locally, e.g. liked with 12 likes becomes unliked with 11. The
     * view passed in must contain tv_vlog_like.
     */
    final void onLikeClick(View view) {
        if (LoginUtils2.login(getActivity())) {
            return;
        }
        if (diaryBO == null) {
            return;
        }
        if (eventPresenter != null) {
            eventPresenter.setStatisticsPage("日记详情页");
            eventPresenter.doLikeEvent(diaryBO, 0);
        }
        diaryBO.setLike(!diaryBO.isLike());
        // 更新数量
        diaryBO.setLikeCount(diaryBO.isLike() ? diaryBO.getLikeCount() + 1 : diaryBO.getLikeCount() - 1);
        updateLikeView(view.findViewById(R.id.tv_vlog_like));
    }

    /**
     * When the adapter's empty view reports status 4, the header pieces and bottom bar are hidden.
     * Otherwise visibility follows the network: offline hides them and clears the adapter data,
     * online shows them again.
     */
    final void updateEmptyState() {
        if (replyAdapter.getMEmptyView().getStatus() == 4) {
            headerContainer.setVisibility(View.INVISIBLE);
            headerView.setVisibility(View.GONE);
            userView.setVisibility(View.GONE);
            lineTop.setVisibility(View.GONE);
            lineBottom.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        } else {
            if (!SystemUtils.isNetworkAvailable()) {
                headerContainer.setVisibility(View.GONE);
                headerView.setVisibility(View.GONE);
                userView.setVisibility(View.GONE);
                lineTop.setVisibility(View.GONE);
                lineBottom.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                replyAdapter.setNewData(null);
            } else {
                headerContainer.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                headerView.setVisibility(View.VISIBLE);
                userView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the option menu for a tapped reply after a login check. One dialog is created and
     * reused, and it is dismissed before being filled again; a new menu listener carrying this
     * reply's data is built for each tap.
     */
    @Override
    public void onItemReply(StudyDiaryBO diaryBO, ReplyBO diaryReplyBO, ReplyBO reply, StudyDiaryUserBO studyDiaryUserBO, boolean toDiary) {
        if (LoginUtils2.login(getActivity())) {
            return;
        }
        if (replyOptionDialog == null) {
            replyOptionDialog = DiaryReplyOptionDialog.create(getActivity().getSupportFragmentManager()).setDiaryType(diaryBO.getType());
        } else {
            replyOptionDialog.dismiss();
        }
        ReplyMenuClickListener menuClickListener = new ReplyMenuClickListener(this, diaryReplyBO, studyDiaryUserBO, toDiary, reply);
        // The avatar URL gets the small-avatar resize suffix appended; the content line reads
        // nickname, colon, reply text.
        replyOptionDialog.setAvatar(reply.getAuthor().getAvatar() + OssImageUtils.getSmallUserAvatarResizeStyle())
                .setContent(studyDiaryUserBO.getNickname() + " : " + reply.getContent())
                .setType(getReplyRelation(diaryBO, reply))
                .setDiaryType(diaryBO.getType())
                .setOnClickListener(menuClickListener)
                .setReplyCanShare(false)
                .show();
    }

    // 当前用户与日记、回复作者的关系类型
    private int getReplyRelation(StudyDiaryBO diaryBO, ReplyBO reply) {
        int uid = BaseApplication.app.getUid();
        if (diaryBO.getAuthor().getId() == uid) {
            if (reply.getAuthor().getId() == uid) {
                return 1;
            }
            return 0;
        }
        if (reply.getAuthor().getId() == uid) {
            return 1;
        }
        return 2;
    }

    final void sendDeleteEvent() {
        if (LoginUtils2.login(getActivity())) {
            return;
        }
        if (eventPresenter != null &&
                diaryBO != null) {
            eventPresenter.deleteCommonEvent(diaryBO, "日记详情页");
        }
    }

    /**
     * Without a network a toast is shown and nothing is sent; otherwise loading shows while
     * DeleteReplyCallback handles the result for this reply.
     */
    public void deleteReply(ReplyBO replyBO) {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        showLoading();
        StudyDiaryRequest.obtain().deleteReply(replyBO.getId(), new DeleteReplyCallback(this, replyBO));
    }

    @Override
    public void onStartDownload() {
        // 显示视频下载界面
        showDownloadDialog();
    }

    @Override
    public void onProgress(int progress) {
        // 更新下载进度条
        downloadDialog.setProgress(progress);
    }

    @Override
    public void onFinishDownload(File file) {
        downloadDialog.dismiss();
        showToast("下载成功快去分享吧", true);
    }

    @Override
    public void onFail(Throwable error) {
        downloadDialog.dismiss();
        showToast("下载失败", false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyDownloadDlg();
    }

    /**
     * Destroys and detaches eventPresenter and sets it to null, so later like and delete taps skip
     * it. The download dialog is dismissed and the client disposed only when the dialog is
     * showing.
     */
    public void destroyDownloadDlg() {
        if (eventPresenter != null) {
            eventPresenter.onDestroy();
            eventPresenter.detachView();
            eventPresenter = null;
        }
        if (downloadDialog != null &&
                downloadDialog.isShowing()) {
            downloadDialog.dismiss();
            downloadClient.dispose();
        }
    }

    @Override
    public void dismissLoading() {
        // During a pull-to-refresh only the swipe spinner stops; otherwise the base loading view
        // is dismissed.
        if (detailRefreshLayout.isRefreshing()) {
            detailRefreshLayout.setRefreshing(false);
        } else {
            super.dismissLoading();
        }
    }

    /**
     * 点赞动画刷新
     */
    private void updateLikeView(View view) {
        // Redraws the count and plays the like or cancel animation from the already-toggled model;
        // a count of 0 shows the placeholder string.
        final int likeCount = diaryBO.getLikeCount();
        if (likeCount > 0) {
            String format = NumberFormatUtils.formatNum(likeCount);
            ((TextView) view).setText(format);
        } else {
            ((TextView) view).setText(R.string.diary_like_text);
        }
        // 更新点赞状态
        if (diaryBO.isLike()) {
            likeAnimHelper.like();
        } else {
            likeAnimHelper.unLike();
        }
    }

    /**
     * 更新回复条数
     */
    final void updateReplyCountText() {
        // Skips when detached or before any diary data, since both the view and the count would be
        // missing.
        if (getActivity() == null) {
            return;
        }
        if (diaryBO == null) {
            return;
        }
        replyCountText.setText("评论(" + diaryBO.getReplyCount() + ")");
    }

    // 获取列表中指定位置回复的回复数
    int getReplyCountAt(int position) {
        if (replyAdapter != null) {
            // Positions at or past the list size give 0, as does a missing adapter.
            if (replyAdapter.getData().size() > position) {
                ReplyBO replyBO = replyAdapter.getData().get(position);
                return replyBO.getReplyCount();
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Scans every item without stopping, so each reply with the matching id is updated: liking
     * moves a count of 3 to 4, unliking moves it back to 3, and each changed row is refreshed.
     */
    public void updateReplyLikeView(long replyId, boolean addLike) {
        if (replyAdapter == null ||
                replyAdapter.getData() == null ||
                replyAdapter.getData().isEmpty()) {
            return;
        }
        int index = 0;
        while (index < replyAdapter.getData().size()) {
            ReplyBO reply = (ReplyBO) replyAdapter.getData().get(index);
            if (reply.getId() == replyId) {
                reply.setLike(addLike);
                int likeCount = reply.getLikeCount();
                if (addLike) {
                    likeCount++;
                } else {
                    likeCount--;
                }
                reply.setLikeCount(likeCount);
                replyAdapter.refreshNotifyItemChanged(index);
            }
            index++;
        }
    }
}
