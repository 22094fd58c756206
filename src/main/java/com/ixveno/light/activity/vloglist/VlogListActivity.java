/*
 * Shows a vertical list of long videos that VlogListPresenter loads page by page, optionally
 * pinning a diary passed in the intent as the first item, with a details and comment panel
 * (VlogDetailsFragment) that opens over the list. initView reads the intent, and showComment then
 * decides the path: either the panel opens at once with no adapter, or the adapter is built and
 * initData requests page 1. Playback relies on Jzvd's global state: when scrolling stops, the
 * visible player resumes, and any other scroll state pauses it. The voice icon, the system volume
 * and the static JzvdStdList.voiceFlag are kept in step, and diary presenter callbacks update
 * matching items in place.
 */
package com.ixveno.light.activity.vloglist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.ixveno.light.R;
import com.ixveno.light.activity.diary.mvp.DiaryPresenter;
import com.ixveno.light.activity.diary.mvp.DiaryVisitorView;
import com.ixveno.light.activity.diary.mvp.VisitorDiaryPresenter;
import com.ixveno.light.adapter.VlogRecommendAdapter;
import com.ixveno.light.bean.RecommendDiaryBean;
import com.ixveno.light.bean.RecommendVlogBO;
import com.ixveno.light.fragment.vlogdetails.VlogDetailsFragment;
import com.ixveno.light.jzvd.JzvdStdList;
import com.ixveno.light.widget.RecyclerViewVideo;
import com.ixveno.light.widget.diary.DiaryVideoUtils;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.ViewAttr;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.mvp.BaseMvpActivity;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 长视频列表页面（包含底部互动面板）
 */
public class VlogListActivity extends BaseMvpActivity<VlogListPresenter> implements VlogListView,
        DiaryVisitorView, VlogDetailsFragment.OnCloseListener, VolumeReceiver.VolumeChangeListener {
    /**
     * Serves as the screen tag, the adapter's source and the statistics page name for the diary
     * presenter.
     */
    public static final String source = "长视频列表页";
    private RelativeLayout titleLayout;
    RecyclerViewVideo recyclerView;
    VlogRecommendAdapter adapter;
    AutoSwipeRefreshLayout refreshLayout;
    private ImageView voiceImage;
    private DiaryPresenter diaryPresenter;
    long diaryId;
    StudyDiaryBO studyDiary;
    LinearLayoutManager layoutManager;
    /**
     * Page number, starting at 1. Pull-to-refresh resets it to 1 and each load more increments it
     * before the request.
     */
    int page = 1;
    //列表currentIndex
    int listPosition = -1;
    private int scrollOffset = 0;
    String pageSource = "";
    private int feedSn;
    int excellentId = 0;
    String excellentName;
    String searchContent;
    /**
     * True while the details panel is open. It blocks load more and the resume on scroll, and
     * back, pause and resume read detailsFragment whenever it is true.
     */
    boolean showComment = false;
    /**
     * Assigned in showDetailFragment before any early return, so it is non-null whenever
     * showComment has been set through that method.
     */
    VlogDetailsFragment detailsFragment;
    int videoPosition;
    private boolean needPostExposure = true;
    /**
     * Set through setShare and cleared in onResume; while true, onPause skips the reply-window
     * check and pauses the players.
     */
    private boolean sharing = false;
    /**
     * Set just before leaving in onBackPressed, so the onPause that follows releases every player
     * instead of pausing it.
     */
    private boolean exiting = false;
    int playPosition = -1;
    private VolumeReceiver volumeReceiver;
    /**
     * 是否竖屏
     */
    public boolean isPortrait = true;
    private int pendingCount = 0;
    private boolean hasPendingLoad = false;
    /**
     * 传递给详情fragment的数据
     */
    public VlogListBuilder detailBuilder;

    @Override
    protected VlogListPresenter loadPresenter() {
        return new VlogListPresenter();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vlog_list;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    public static VlogListBuilder builder() {
        return new VlogListBuilder();
    }

    @Override
    public Activity getAct() {
        return this;
    }

    @Override
    public String getTag() {
        return source;
    }

    @Override
    public void emptyList() {

    }

    /**
     * Configures the adapter as a vlog list, attaches it, and seeds it with the passed diary so
     * something is visible before the first page arrives.
     */
    private void initAdapter() {
        adapter = new VlogRecommendAdapter(diaryPresenter, source);
        //推荐关注显示v标识
        adapter.setShowVerify(true);
        //浅灰色背景
        adapter.setWhiteBg(false);
        adapter.setVlogList(true);
        //不展示评论列表
        adapter.setShowReplyList(false);
        //展示举报
        adapter.setShowReport(true);
        adapter.setTextClickVlogList(false);
        recyclerView.setAdapter(adapter);
        // Load more fires once the list scrolls within five items of its end.
        adapter.getLoadMoreModule().setPreLoadNumber(5);
        if (studyDiary != null) {
            // When offline, the passed diary is dropped and load more is marked failed, so
            // setVlogList later neither pins the diary nor skips the first returned item.
            if (!SystemUtils.isNetworkAvailable()){
                studyDiary = null;
                adapter.loadMoreFail();
            }else {
                List<StudyDiaryBO> datas = new ArrayList<>();
                datas.add(studyDiary);
                adapter.replaceData(datas);
                if (studyDiary.getVideo() != null) {
                    new Thread(() -> {
                    }).start();
                }
                // Posted so the item's view exists before resumeVisibleVideo looks it up by
                // position.
                recyclerView.post(this::resumeVisibleVideo);
            }
        }
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // While the panel is open, load more is ended instead of requested, so no page number
            // is spent.
            if (showComment) {
                adapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            // The increment comes before the request, so after page 1 the first load more asks for
            // page 2.
            page++;
            if (presenter != null) {
                ((VlogListPresenter)presenter).getVlogList(diaryId, page, pageSource);
            }
        });
        adapter.setOnRefreshListener(() -> {
            // Triggers the swipe layout's refresh, which runs the listener from setListeners and
            // reloads from page 1.
            refreshLayout.autoRefresh();
            return null;
        });
        adapter.setVlogDecClickListener((diaryBO, position, attr) -> {
            // Set before opening the panel so scrolling and load more stop reacting at once.
            showComment = true;
            showDetailFragment(diaryBO, position);
        });
    }

    /**
     * 刷新声音图标及各视频项
     */
    public void videoVoiceState(boolean isOpen) {
        // Does nothing on an empty list, so the icon stays as it is until data has arrived;
        // otherwise each item is rebound with payload 6.
        if (adapter != null && adapter.getData().size() > 0) {
            voiceImage.setImageResource(isOpen ? R.drawable.icon_video_voice : R.drawable.icon_video_voice_close);
            //横屏状态不刷新
            if (!isPortrait) {
                return;
            }
            for (int i = 0; i < adapter.getData().size(); i++) {
                refreshVideoItem(i);
            }

        }
    }

    /**
     * Rebinds with payload 6 only diary items and recommend items of data type 1. The header count
     * is added because adapter positions include headers: with one header, data index 3 notifies
     * position 4.
     */
    private void refreshVideoItem(int position) {
        Object data = adapter.getData().get(position);
        if (data instanceof StudyDiaryBO) {
            StudyDiaryBO diaryData = (StudyDiaryBO) data;
            if (diaryData != null) {
                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), 6);
            }
        } else if (data instanceof RecommendVlogBO) {
            RecommendVlogBO recommendBO = (RecommendVlogBO) data;
            if (recommendBO.getDataType() == 1) {
                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), 6);
            }
        }
    }

    private void setVoiceVisible(boolean isShow) {
        voiceImage.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Missing extras fall back to 0, false or null. clickReply copies showReplyAct, and the
     * builder is created fresh on each call.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            diaryId = intent.getLongExtra("STUDY_DIARY_ID", 0);
            feedSn = intent.getIntExtra("feedSn", 0);
            pageSource = intent.getStringExtra("pageSource");
            excellentId = intent.getIntExtra("excellentID", 0);
            excellentName = intent.getStringExtra("excellentName");
            searchContent = intent.getStringExtra("searchContent");
            studyDiary = (StudyDiaryBO) intent.getSerializableExtra("STUDY_DIARY_BO");
            showComment = intent.getBooleanExtra("isShowComment", false);
            detailBuilder = VlogListActivity.builder();
            detailBuilder.showAll = intent.getBooleanExtra("SHOW_ALL", false);
            detailBuilder.scroll = intent.getBooleanExtra("SCROLL_SHOW_REPLY_ACT", false);
            detailBuilder.showReplyAct = intent.getBooleanExtra("SHOW_REPLY_ACT", false);
            detailBuilder.clickReply = detailBuilder.showReplyAct;
            detailBuilder.currentStudyDiaryBO = studyDiary;
            detailBuilder.feedId = diaryId;
            detailBuilder.pageSource = pageSource;
            detailBuilder.statisticsSource = intent.getStringExtra("STATISTICS_SOURCE");
        }
    }

    @Override
    protected void initView() {
        // Players left over from an earlier screen are released before this list creates its own.
        Jzvd.releaseAllVideos();
        setFullScreen(true);
        titleLayout = findViewById(R.id.rl_title);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) titleLayout.getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 on, the title bar is 44dp plus the status bar inset, since the screen is
            // drawn full screen under the status bar; older versions get 44dp only.
            lp.height = ScreenUtils.getStatusBarTop(this) + ScreenUtils.dip2px(this, 44);
        } else {
            lp.height = ScreenUtils.dip2px(this, 44);
        }
        diaryPresenter = new VisitorDiaryPresenter();
        diaryPresenter.attachView(this);
        diaryPresenter.onCreate();
        diaryPresenter.setStatisticsPage(source);
        volumeReceiver = new VolumeReceiver(this);
        voiceImage = findViewById(R.id.iv_voice);
        refreshLayout = findViewById(R.id.srl_vlog);
        recyclerView = findViewById(R.id.rv_vlog);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        recyclerView.setVlogList(true);
        // parseIntent must run before the showComment branch below, because it sets that flag and
        // studyDiary.
        parseIntent();
        // setListeners needs the views found above, and it runs before initAdapter so that the
        // voice icon's click handler exists.
        setListeners();
        // When the intent asks for comments, the panel opens directly and no adapter is built,
        // which is why closeCommentFragment handles a null adapter.
        if (showComment) {
            showDetailFragment(studyDiary, 0);
        } else {
            initAdapter();
            // Pull-to-refresh stays disabled here and can still be started in code through
            // autoRefresh.
            refreshLayout.setEnabled(false);
            /*首次进入是否默认开启静音*/
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int mediaVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // A media volume of 0 at entry starts the list muted; any positive volume starts it
            // with sound.
            if (mediaVolume <= 0) {
                JzvdStdList.voiceFlag = false;
                videoVoiceState(false);
            } else {
                JzvdStdList.voiceFlag = true;
                videoVoiceState(true);
            }

        }

    }

    private void setListeners() {
        // The reload is posted to the list so it runs after the current frame, and it restarts at
        // page 1.
        refreshLayout.setOnRefreshListener(() -> recyclerView.post(() -> {
            page = 1;
            if (presenter != null) {
                ((VlogListPresenter)presenter).getVlogList(diaryId, page, pageSource);
            }
        }));
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        voiceImage.setOnClickListener(view -> {
            // The flag is global and is applied only to the current player when that player is a
            // JzvdStdList; the other items pick it up through the payload 6 rebind.
            JzvdStdList.voiceFlag = !JzvdStdList.voiceFlag;
            if (JzvdStdList.voiceFlag) {
                if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD instanceof JzvdStdList) {
                    ((JzvdStdList) Jzvd.CURRENT_JZVD).openVoice();
                }
                videoVoiceState(true);
            } else {
                if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD instanceof JzvdStdList) {
                    ((JzvdStdList) Jzvd.CURRENT_JZVD).closeVoice();
                }
                videoVoiceState(false);
            }
        });
        // Returns false, so the list still handles every touch itself.
        recyclerView.setOnTouchListener((view, motionEvent) -> false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any other state (dragging, settling, or idle while the panel is open) pauses the
                // current player.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !showComment) {
                    resumeVisibleVideo();
                } else {
                    Jzvd.goOnPlayOnPause();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // With the panel opened from the intent, no list page is loaded at all.
        if (showComment) {
            return;
        }
        // The first page is requested even when a diary was passed in.
        if (presenter != null) {
            ((VlogListPresenter)presenter).getVlogList(diaryId, page, pageSource);
        }
    }

    /**
     * 自动继续播放当前视频
     */
    final void resumeVisibleVideo() {
        // Looks up the player at the adapter's start-video position and starts it only if it is
        // visible and not already playing, so repeated calls do not restart playback; an
        // off-screen item yields no view and is skipped.
        if (adapter != null && adapter.getStartVideoPosition() >= 0 && recyclerView != null && adapter != null) {
            View view = adapter.getViewByPosition(adapter.getStartVideoPosition(), R.id.normal_video_player);
            if (view != null && view instanceof JzvdStdList) {
                JzvdStdList video = (JzvdStdList) view;
                if (video.getVisibility() == View.VISIBLE) {
                    if (video.state != Jzvd.STATE_PLAYING) {
                        video.startVideo();
                    }
                }

            }
        }
    }

    /**
     * 展示视频列表数据
     *
     * @param recommendDiaryBean RecommendDiaryBean
     */
    @Override
    public void setVlogList(RecommendDiaryBean recommendDiaryBean, boolean isRefresh, boolean isSucceed) {
        // The voice icon first appears with the first data and reappears after networkError hid
        // it.
        if (voiceImage.getVisibility() == View.GONE) {
            setVoiceVisible(true);
        }
        if (isRefresh) {
            // A refresh resets the list position and scroll offset and stops any fling before the
            // data is swapped.
            listPosition = 0;
            scrollOffset = 0;
            recyclerView.stopScroll();
            // When a diary was passed in, it is kept as the first item: the first returned item is
            // dropped and the list is replaced by the diary and the rest. An empty result then
            // keeps the list, but without a passed diary it clears the list.
            if (recommendDiaryBean.getNewData() != null && recommendDiaryBean.getNewData().size() != 0) {
                if (studyDiary != null) {
                    // For example, a result [A, B, C] with passed diary D becomes [D, B, C].
                    recommendDiaryBean.getNewData().remove(0);
                    adapter.replaceData(recommendDiaryBean.getNewData());
                    adapter.addData(0, studyDiary);
                } else {
                    adapter.replaceData(recommendDiaryBean.getNewData());
                }
            } else {
                if (studyDiary == null) {
                    adapter.setNewData(null);
                }
            }
            // The 200 ms delay lets the new items lay out before the spinner is dismissed and the
            // visible player is looked up.
            recyclerView.postDelayed(() -> {
                dismissLoading();
                resumeVisibleVideo();
            }, 200);
        } else {
            // A null page on load more leaves the list as it is and does not stop scrolling.
            if (recommendDiaryBean.getNewData() != null) {
                recyclerView.stopScroll();
                adapter.addData(recommendDiaryBean.getNewData());
            }
        }


        if (adapter != null) {
            new Thread(() -> {
            }).start();

        }

        // With isSucceed true, load more ends and its footer is hidden; with false, the page is
        // marked complete so scrolling can load the next page.
        if (isSucceed) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void requestError() {
        if (adapter != null) {
            adapter.loadMoreFail();
        }

    }

    @Override
    public void hideNoNetView() {

    }

    @Override
    public void networkError() {
        if (adapter != null) {
            adapter.loadMoreFail();
            if (voiceImage.getVisibility() == View.VISIBLE) {
                setVoiceVisible(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        if (showComment) {
            if (detailsFragment.removeReplyWind()) {
                return;
            }
            closeCommentFragment();
        } else {
            exiting = true;
            // exiting is set before super so the onPause that follows releases the players; the
            // full-screen orientation is also reset to sensor landscape.
            Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            super.onBackPressed();
        }

    }

    @Override
    public void postSuccess(StudyDiaryBO studyDiaryBO) {

    }

    @Override
    public void deleteSuccess(long diaryId) {
        // An id not in the list gives -1, and nothing is removed.
        int pos = DiaryVideoUtils.getDiaryPosition(adapter, diaryId);
        if (pos != -1) {
            adapter.remove(pos);
        }
    }

    @Override
    public void likeSuccess(long diaryId) {
        int pos = DiaryVideoUtils.getDiaryPosition(adapter, diaryId);
        StudyDiaryBO diaryData = DiaryVideoUtils.getDiaryData(adapter, pos);
        // currentIsLike is always set. The like flag and count change and the item rebinds only
        // when another activity is on top (compared by hash code), e.g. a count of 10 becomes 11.
        if (diaryData != null) {
            diaryData.setCurrentIsLike(true);
            if (BaseApplication.app.getTopActivity().hashCode() != hashCode()) {
                diaryData.setLike(true);
                diaryData.setLikeCount(diaryData.getLikeCount() + 1);
                adapter.refreshNotifyItemChanged(pos);
            }
        }
    }

    @Override
    public void shareSuccess(long diaryId) {
        int pos = DiaryVideoUtils.getDiaryPosition(adapter, diaryId);
        StudyDiaryBO diaryData = DiaryVideoUtils.getDiaryData(adapter, pos);
        // A diary item gets its share count raised and is rebound with payload 5; otherwise a
        // found item's card data is raised instead, e.g. a share count of 4 becomes 5.
        if (diaryData != null) {
            diaryData.setShareCount(diaryData.getShareCount() + 1);
            diaryData.setCurrentIsShare(true);
            adapter.notifyItemChanged(pos + adapter.getHeaderLayoutCount(), 5);
        } else {
            if (pos != -1) {
                RecommendVlogBO.CardDataBO cardDataBO = adapter.getCardData(adapter.getData().get(pos));
                if (cardDataBO != null) {
                    cardDataBO.setShareCount(cardDataBO.getShareCount() + 1);
                    adapter.notifyItemChanged(pos + adapter.getHeaderLayoutCount(), 5);
                }
            }
        }
    }

    @Override
    public void replySuccess(long diaryId, ReplyBO reply) {
        int pos = DiaryVideoUtils.getDiaryPosition(adapter, diaryId);
        StudyDiaryBO diaryData = DiaryVideoUtils.getDiaryData(adapter, pos);
        // The new reply goes to the front of the reply list, which is created if absent; the count
        // goes up by one and the item rebinds with payload 3.
        if (diaryData != null) {
            ArrayList<ReplyBO> replyList = diaryData.getReplyList();
            if (replyList == null)
                replyList = new ArrayList<>();
            replyList.add(0, reply);
            diaryData.setReplyCount(diaryData.getReplyCount() + 1);
            diaryData.setReplyList(replyList);
            diaryData.setCurrentIsReply(true);
            adapter.notifyItemChanged(pos + adapter.getHeaderLayoutCount(), 3);
        }
    }

    @Override
    public void cancelLikeSuccess(long diaryId) {
        int pos = DiaryVideoUtils.getDiaryPosition(adapter, diaryId);
        StudyDiaryBO diaryData = DiaryVideoUtils.getDiaryData(adapter, pos);
        // Mirrors likeSuccess: the count drops by one, e.g. 11 to 10, only when another activity
        // is on top.
        if (diaryData != null) {
            diaryData.setCurrentIsLike(false);
            if (BaseApplication.app.getTopActivity().hashCode() != hashCode()) {
                diaryData.setLike(false);
                diaryData.setLikeCount(diaryData.getLikeCount() - 1);
                adapter.refreshNotifyItemChanged(pos);
            }
        }
    }

    @Override
    public void visitorLogin() {
        // Reloads the list from page 1 through the swipe layout's refresh listener.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }

    }

    @Override
    public View getRootView() {
        return findViewById(R.id.parent_view);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isPortrait = false;
        } else {
            // Back in portrait, the voice state is applied again, because item rebinds were
            // skipped while in landscape.
            isPortrait = true;
            videoVoiceState(JzvdStdList.voiceFlag);
        }
    }

    @Override
    public void onReceiveEvent(EventMessage msg) {
        super.onReceiveEvent(msg);
        int code = msg.getCode();
        // For either event code, and only when this activity is on top, showComment is cleared
        // first so that onBackPressed skips the panel branch and leaves the screen, unless a
        // full-screen player takes the back press.
        if (code == 9003 || code == 2000005) {
            if (BaseApplication.app.getTopActivity().hashCode() == hashCode()) {
                dismissLoading();
                showComment = false;
                onBackPressed();
            }
        }
    }

    public void setBuilder(VlogListBuilder builder) {
        detailBuilder = builder;
    }

    /**
     * 详情fragment的构建参数
     */
    public static class VlogListBuilder {
        public long feedId;
        public StudyDiaryBO currentStudyDiaryBO;
        public boolean showAll = false;
        public boolean scroll = false;
        public String pageSource;
        public boolean showReplyAct = false;
        public boolean clickReply = false;
        public String statisticsSource;
        public ViewAttr attr;
        public int feedSn;
        public int excellentId;
        public String excellentName;
        public String searchContent;

        public VlogListBuilder setClickReply(boolean clickReply) {
            this.clickReply = clickReply;
            return this;
        }

        public VlogListBuilder setCurrentStudyDiaryBO(StudyDiaryBO currentStudyDiaryBO) {
            this.currentStudyDiaryBO = currentStudyDiaryBO;
            return this;
        }

        public VlogListBuilder setShowAll(boolean showAll) {
            this.showAll = showAll;
            return this;
        }

        public VlogListBuilder setScroll(boolean scroll) {
            this.scroll = scroll;
            return this;
        }

        public VlogListBuilder setPageSource(String pageSource) {
            this.pageSource = pageSource;
            return this;
        }

        public VlogListBuilder setShowReplyAct(boolean showReplyAct) {
            this.showReplyAct = showReplyAct;
            return this;
        }

        public VlogListBuilder setmFeedId(long feedId) {
            this.feedId = feedId;
            return this;
        }

        public void setStatisticsSource(String statisticsSource) {
            this.statisticsSource = statisticsSource;
        }

        public VlogListBuilder setFeedSn(int feedSn) {
            this.feedSn = feedSn;
            return this;
        }

        public VlogListBuilder setExcellentID(int excellentId) {
            this.excellentId = excellentId;
            return this;
        }

        public VlogListBuilder setExcellentName(String excellentName) {
            this.excellentName = excellentName;
            return this;
        }

        public VlogListBuilder setSearchContent(String searchContent) {
            this.searchContent = searchContent;
            return this;
        }


        public VlogListBuilder setmAttr(ViewAttr attr) {
            this.attr = attr;
            return this;
        }
    }

    public VlogDetailsFragment getVlogDetailsFragment() {
        return detailsFragment;
    }

    public boolean isShowComment() {
        return showComment;
    }

    /**
     * 关闭评论区fragment并继续播放视频
     */
    @Override
    public void closeCommentFragment() {
        // With a null adapter, the screen was opened straight into the panel, so closing it leaves
        // through onBackPressed, which now skips the panel branch because showComment is false.
        showComment = false;
        if (adapter != null) {
            detailsFragment.closeCommentFragment();
            recyclerView.postDelayed(this::resumeVisibleVideo, 300);
            // Once its slide ends the closed panel is removed, so "ff" marks only an open panel.
            VlogDetailsFragment closed = detailsFragment;
            recyclerView.postDelayed(() -> getSupportFragmentManager().beginTransaction().remove(closed).commitAllowingStateLoss(), 300);
        } else {
            onBackPressed();
        }
    }

    public void setNeedPostExposure(boolean needPostExposure) {
        this.needPostExposure = needPostExposure;
    }

    public void setShare(boolean sharing) {
        this.sharing = sharing;
    }

    @Override
    protected void onPause() {
        // Unregistering here pairs with the registration in onResume, so volume changes are not
        // received while paused.
        volumeReceiver.unregisterReceiver();
        super.onPause();
        if (sharing) {

        } else {
            // With a reply in progress in the open panel, onPause returns before touching the
            // players, so playback continues.
            if (showComment && detailsFragment.isClickReply()) {
                return;
            }
        }
        // Leaving the screen releases every player; any other pause only pauses the current one.
        if (exiting) {
            Jzvd.releaseAllVideos();
        } else {
            Jzvd.goOnPlayOnPause();
        }
        if (needPostExposure) {
        }

    }

    @Override
    protected void onDestroy() {
        // The presenter is detached and dropped before super, and the global voice flag is reset
        // to on for the next screen.
        if (diaryPresenter != null) {
            diaryPresenter.onDestroy();
            diaryPresenter.detachView();
            diaryPresenter = null;
        }
        JzvdStdList.voiceFlag = true;
        super.onDestroy();
    }

    /**
     * Opens the details panel for one item and records its list position.
     */
    void showDetailFragment(StudyDiaryBO studyDiary, int videoPosition) {
        this.videoPosition = videoPosition;
        if (Jzvd.CURRENT_JZVD != null) {
            // With no network, or on mobile data before the Wi-Fi tip has been shown, every player
            // is released unless the tapped item is the one already playing.
            if (!cn.jzvd.PlayerUtils.isNetworkAvailable(VlogListActivity.this) ||
                    (!cn.jzvd.JZUtils.isWifiConnected(VlogListActivity.this) && !Jzvd.WIFI_TIP_DIALOG_SHOWED)) {
                //WiFi开关开关打开,但是未连接WiFi或为移动网路
                //adapter释放播放视频
                if (adapter != null && adapter.getStartVideoPosition() != videoPosition) {
                    Jzvd.releaseAllVideos();
                }
            }
        }
        detailsFragment = new VlogDetailsFragment();
        detailsFragment.setBuilder(detailBuilder);
        detailsFragment.setOnCloseClickListener(this);
        // A panel already tagged "ff" stops a second one from being stacked; the field still
        // points to the new, unattached fragment.
        if (detailsFragment.isAdded() || getSupportFragmentManager().findFragmentByTag("ff") != null) {
            return;
        }
        if (adapter != null) {
            // A null diary or the user's own diary rebinds the playing item with payload 6; anyone
            // else's diary goes through reportState with payload 7.
            if (studyDiary == null || studyDiary.getAuthor().getId() == BaseApplication.app.getUid()) {
                adapter.notifyItemChanged(adapter.getStartVideoPosition() + adapter.getHeaderLayoutCount(), 6);
            } else {
                reportState(adapter.getStartVideoPosition());
            }
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.comment_container, detailsFragment, "ff");
        // Allowing state loss lets the panel open even after the activity's state has been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Rebinds the item at a data index with payload 7, offset by the header count.
     */
    public void reportState(int position) {
        ((VlogRecommendAdapter) adapter).notifyItemChanged(position + adapter.getHeaderLayoutCount(), 7);
    }

    @Override
    public void dismissLoading() {
        // An active pull-to-refresh spinner is stopped in place of the base loading dialog;
        // otherwise the base class dismisses its own.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        } else {
            super.dismissLoading();
        }
    }

    @Override
    public void onVolumeChanged(int vol) {
        // A volume of 0 or below mutes the current player and every item; any positive volume
        // turns sound back on, the same as tapping the voice icon.
        if (vol <= 0) {
            JzvdStdList.voiceFlag = false;
            if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD instanceof JzvdStdList) {
                ((JzvdStdList) Jzvd.CURRENT_JZVD).closeVoice();
            }
            videoVoiceState(false);
        } else {
            JzvdStdList.voiceFlag = true;
            if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD instanceof JzvdStdList) {
                ((JzvdStdList) Jzvd.CURRENT_JZVD).openVoice();
            }
            videoVoiceState(true);
        }
    }

    @Override
    protected void onResume() {
        // The receiver is registered again on each resume and paired with the unregistration in
        // onPause; the share and exposure flags are reset here.
        volumeReceiver.registerReceiver();
        volumeReceiver.setVolumeChangeListener(this);
        super.onResume();
        needPostExposure = true;
        sharing = false;
        if (showComment) {
            detailsFragment.setClickReply(false);
        }
        // While isIntercomFloat is set, playback is left as it is; otherwise the paused player
        // resumes, or, if there is none, the visible item starts.
        if (!BaseApplication.isIntercomFloat) {
            Jzvd.goOnPlayOnResume();
            if (Jzvd.CURRENT_JZVD == null) {
                resumeVisibleVideo();
            }
        }
    }
}
