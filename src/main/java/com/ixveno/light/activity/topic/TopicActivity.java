/*
 * Topic detail screen showing a header and a feed of diary posts for one topic, sorted by hot or
 * latest. initView reads intent extras, binds views, attaches the app bar listener, builds the
 * list, and starts an auto refresh. onRefresh asks TopicDetailPresenterImpl for the first page,
 * and setTopicDetail replaces or appends the feed. A separate DiaryPresenter handles per-post
 * actions; its callbacks (deleteSuccess, likeSuccess, replySuccess and the rest) patch the
 * matching item in shareAdapter. The click, offset, load-more and retry helpers in this package
 * read and write the package-visible fields directly. Videos are released on pause and on resume.
 */
package com.ixveno.light.activity.topic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.google.android.material.appbar.AppBarLayout;
import com.ixveno.light.R;
import com.ixveno.light.activity.diary.mvp.DiaryPresenter;
import com.ixveno.light.activity.diary.mvp.DiaryView;
import com.ixveno.light.adapter.diary.ShareAdapter;
import com.ixveno.light.jzvd.JzvdStdList;
import com.ixveno.light.post.bean.TopicDetailBean;
import com.ixveno.light.post.widget.ShareDialogManager;
import com.ixveno.light.vlog.dataInfo.TimelineData;
import com.ixveno.light.widget.PostDiaryTypeDialog;
import com.ixveno.light.widget.RecyclerViewVideo;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.TopicBO;
import com.ixveno.lightlibrary.bean.topic.AddTopicBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.mvp.BaseMvpActivity;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TopicActivity extends BaseMvpActivity<TopicDetailPresenterImpl>
        implements SwipeRefreshLayout.OnRefreshListener, DiaryView, TopicDetailView {

    /**
     * Used as the statistics page name, the adapter tag, and the source extra passed to the post
     * screen.
     */
    public static final String TAG = "话题详情页";
    public static final String STATISTICS_PAGE_NAME = "show-community-topic_detail_page";

    private Toolbar toolbar;
    AppBarLayout appBarLayout;
    TextView topicNameTv;
    TextView topicDescTv;
    TextView bannerTitleTv;
    private TextView postImgTv;
    private LinearLayout backLl;
    RelativeLayout rootLayout;
    private TopicBO topicBO;
    private boolean isFollow;

    private RecyclerViewVideo recyclerView;
    AutoSwipeRefreshLayout refreshLayout;
    TextView hotTv;
    TextView timeTv;
    View shadowLine;
    /**
     * postSuccess inserts a new post into the list only when this sort is active.
     */
    public static final String NEW_TOPIC_TYPE = "latest";
    public static final String HOT_TOPIC_TYPE = "hot";

    /**
     * Stays null until a sort tab is tapped, so the first load passes null as the type.
     */
    String topicType;

    /**
     * 0 when the TOPIC_ID extra is missing; reportPageClick then sends an empty topic id.
     */
    int topicId;
    /**
     * parseIntent overwrites this and can set it to null, so readers check it with
     * StringUtils.isEmpty.
     */
    String topicName = "";
    private String countText = "";
    private int topicPage = 0;
    /**
     * Produces, for example, "#cooking" from "cooking".
     */
    private String titleFormat = "#%s";

    /**
     * 统计埋点数据, 记录来源数据
     */
    String statisticsSource = "from_study_diary_topic";

    /**
     * Remembered so that postSuccess can restore the same load-more footer state after inserting
     * an item.
     */
    private boolean hasNoMore;
    private DiaryPresenter diaryPresenter;
    private ShareAdapter shareAdapter;
    /**
     * Created lazily and reused by TopicClickListener.
     */
    PostDiaryTypeDialog diaryTypeDialog;

    /**
     * Shared by the post button, the back button and both sort tabs; TopicClickListener switches
     * on the view id.
     */
    private NoDoubleClickListener clickListener = new TopicClickListener(this);


    /**
     * 获取列表最后一个动态id，用于获取更多
     *
     * @return 最后一个动态id
     */
    final long getTailId() {
        // Returns 0 when the feed is empty.
        List<Object> data = shareAdapter.getData();
        if (data == null || data.size() == 0) {
            return 0;
        }
        // Only the last element is checked; if it is not a StudyDiaryBO, 0 is returned without
        // searching earlier items.
        Object lastData = data.get(data.size() - 1);
        if (lastData != null && lastData instanceof StudyDiaryBO) {
            return ((StudyDiaryBO) lastData).getId();
        }
        return 0;
    }

    /**
     * Must run before refreshLayout is used, because refreshLayout is assigned here. The
     * DiaryPresenter is attached to this view before the adapter that receives it is built.
     */
    private void initRv() {
        diaryPresenter = new DiaryPresenter();
        diaryPresenter.attachView(this);
        diaryPresenter.onCreate();
        diaryPresenter.setStatisticsPage(TAG);

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);

        recyclerView = findViewById(R.id.recycler_view);
        // With the animator removed, inserts, removals and in-place refreshes redraw without
        // animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        shareAdapter = new ShareAdapter(diaryPresenter, TAG);
        shareAdapter.setShowReport(true);
        shareAdapter.setShowTopic(false);
        // Load-more and the retry callback are wired to package helpers that call back into this
        // activity.
        shareAdapter.getLoadMoreModule().setOnLoadMoreListener(new TopicLoadMoreListener(this));
        shareAdapter.setOnRefreshListener(new RetryRefreshCallback(this));

        recyclerView.setAdapter(shareAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected TopicDetailPresenterImpl loadPresenter() {
        return new TopicDetailPresenterImpl();
    }

    public static void launch(Context context, int topicId, String topicName, String source) {
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra("TOPIC_ID", topicId);
        intent.putExtra("TOPIC_NAME", topicName);
        intent.putExtra("STATISTICS_SOURCE", source);
        context.startActivity(intent);
    }

    /**
     * Uses the same source as the field's default.
     */
    public static void launch(Context context, int topicId, String topicName) {
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra("TOPIC_ID", topicId);
        intent.putExtra("TOPIC_NAME", topicName);
        intent.putExtra("STATISTICS_SOURCE", "from_study_diary_topic");
        context.startActivity(intent);
    }

    /**
     * Sets no STATISTICS_SOURCE, so statisticsSource ends up null.
     */
    public static void launch(Context context, int topicId, String topicName, int page) {
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra("TOPIC_ID", topicId);
        intent.putExtra("TOPIC_NAME", topicName);
        intent.putExtra("TOPIC_PAGE", page);
        context.startActivity(intent);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        topicId = intent.getIntExtra("TOPIC_ID", 0);
        topicName = intent.getStringExtra("TOPIC_NAME");
        topicPage = intent.getIntExtra("TOPIC_PAGE", 0);
        // None of the launch helpers here set the count or follow extras, so the header reads
        // "0条内容 | 0人关注" until setTopicInfo replaces it.
        int diary_count = intent.getIntExtra("TOPIC_DIARY_COUNT", 0);
        int follow_count = intent.getIntExtra("TOPIC_FOLLOW_COUNT", 0);
        countText = diary_count + "条内容 | " + formatCount(follow_count) + "人关注";
        isFollow = intent.getBooleanExtra("TOPIC_ISFOLLOW", false);
        statisticsSource = intent.getStringExtra("STATISTICS_SOURCE");
    }

    /**
     * The order matters: intent values are needed for the header texts, the app bar listener needs
     * the views it touches, and initRv assigns refreshLayout before autoRefresh is called.
     */
    @Override
    protected void initView() {
        parseIntent();
        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.toplayout_appbar);
        topicNameTv = findViewById(R.id.tv_topic_name);
        if (!StringUtils.isEmpty(topicName)) {
            topicNameTv.setText(String.format(titleFormat, topicName));
        }
        topicDescTv = findViewById(R.id.tv_topic_desc);
        topicDescTv.setText(countText);
        bannerTitleTv = findViewById(R.id.activity_banner_title_tv);
        bannerTitleTv.setText(topicName);
        postImgTv = findViewById(R.id.study_diary_post_img);
        backLl = findViewById(R.id.activity_banner_back_ll);
        rootLayout = findViewById(R.id.parent);
        postImgTv.setOnClickListener(clickListener);
        backLl.setOnClickListener(clickListener);
        hotTv = findViewById(R.id.tv_hot);
        timeTv = findViewById(R.id.tv_time);
        shadowLine = findViewById(R.id.v_shadow_line);
        hotTv.setOnClickListener(clickListener);
        timeTv.setOnClickListener(clickListener);

        setupAppBarListener();
        initRv();
        refreshLayout.autoRefresh();
    }

    private void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
    }

    /**
     * Releases all players, then restarts the one at the remembered list position if it is visible
     * and not already playing. A position of -1 means none is remembered.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onResume() {
        super.onResume();
        Jzvd.releaseAllVideos();
        if (JzvdStdList.currentListPoistion > -1 && recyclerView != null && shareAdapter != null) {
            View itemView = shareAdapter.getViewByPosition(JzvdStdList.currentListPoistion, R.id.normal_video_player);
            if (itemView != null && itemView instanceof JzvdStd) {
                JzvdStd jzvdStd = (JzvdStd) itemView;
                if (jzvdStd.getVisibility() == View.VISIBLE && jzvdStd.state != Jzvd.STATE_PLAYING) {
                    jzvdStd.startVideo();
                }
            }
        }
    }

    @Override
    public Activity getAct() {
        return this;
    }

    /**
     * The DiaryPresenter is created in initRv rather than by loadPresenter, so it is destroyed and
     * detached here, then dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (diaryPresenter != null) {
            diaryPresenter.onDestroy();
            diaryPresenter.detachView();
            diaryPresenter = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards the returned intent to the share manager's Weibo handler, when one exists, with
        // its stored callback.
        if (ShareDialogManager.getInStance().weiboHandler != null) {
            ShareDialogManager.getInStance().weiboHandler.doResultIntent(intent, ShareDialogManager.getInStance().weiboCallback);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onReceiveEvent(EventMessage messageEvent) {
        super.onReceiveEvent(messageEvent);
    }

    @Override
    public void deleteSuccess(long diaryId) {
        int position = getDiaryPosition(diaryId);
        // -1 means the post is not in this list, and the delete is ignored.
        if (position != -1) {
            shareAdapter.remove(position);
        }
    }

    /**
     * The local item is patched only when another activity is on top; while this screen is in
     * front it is left unchanged here. For example, a count of 4 becomes 5 and the item is
     * redrawn.
     */
    @Override
    public void likeSuccess(long diaryId) {
        int position = getDiaryPosition(diaryId);
        StudyDiaryBO item = getDiaryData(position);
        if (item != null && BaseApplication.app.getTopActivity().hashCode() != hashCode()) {
            item.setLike(true);
            item.setLikeCount(item.getLikeCount() + 1);
            shareAdapter.refreshNotifyItemChanged(position);
        }
    }

    /**
     * Mirror of likeSuccess, with the same top-activity condition; the count is decremented by
     * one.
     */
    @Override
    public void cancelLikeSuccess(long diaryId) {
        int position = getDiaryPosition(diaryId);
        StudyDiaryBO item = getDiaryData(position);
        if (item != null && BaseApplication.app.getTopActivity().hashCode() != hashCode()) {
            item.setLike(false);
            item.setLikeCount(item.getLikeCount() - 1);
            shareAdapter.refreshNotifyItemChanged(position);
        }
    }

    /**
     * The new reply goes to the head of the list. A null list is replaced by a fresh one, which is
     * set back on the item, and the reply count rises by one.
     */
    @Override
    public void replySuccess(long diaryId, ReplyBO reply) {
        int position = getDiaryPosition(diaryId);
        StudyDiaryBO item = getDiaryData(position);
        if (item != null) {
            ArrayList<ReplyBO> replyArray = item.getReplyList();
            if (replyArray == null) {
                replyArray = new ArrayList<>();
            }

            replyArray.add(0, reply);

            item.setReplyCount(item.getReplyCount() + 1);
            item.setReplyList(replyArray);
            shareAdapter.refreshNotifyItemChanged(position);
        }
    }

    @Override
    public void shareSuccess(long diaryId) {
        int position = getDiaryPosition(diaryId);
        StudyDiaryBO item = getDiaryData(position);
        if (item != null) {
            item.setShareCount(item.getShareCount() + 1);
            shareAdapter.refreshNotifyItemChanged(position);
        }
    }

    /**
     * Returns null for out-of-range positions, including -1, and for non-diary entries, so callers
     * can pass getDiaryPosition results directly.
     */
    public StudyDiaryBO getDiaryData(int position) {
        StudyDiaryBO item = null;
        if (position >= 0 && position < shareAdapter.getData().size()) {
            Object obj = shareAdapter.getData().get(position);
            if (obj instanceof StudyDiaryBO) {
                item = (StudyDiaryBO) obj;
            }
        }
        return item;
    }

    /**
     * Overloaded by parameter type: an int argument selects this author search, while a long
     * selects the post-id search below. Returns null for an empty list, but an empty list when
     * nothing matches.
     */
    public List<Integer> getDiaryPosition(int userId) {
        List<Object> listData = shareAdapter == null ? null : shareAdapter.getData();

        if (listData == null || listData.size() == 0) {
            return null;
        } else {
            List<Integer> positions = new ArrayList<>();
            for (int j = 0; j < listData.size(); j++) {
                if (listData.get(j) instanceof StudyDiaryBO) {
                    StudyDiaryBO bo = (StudyDiaryBO) listData.get(j);
                    if (bo != null && bo.getAuthor() != null && bo.getAuthor().getId() == userId) {
                        positions.add(j);
                    }
                }
            }
            return positions;
        }
    }

    /**
     * Returns the index of the first post with this id, or -1.
     */
    public int getDiaryPosition(long diaryId) {
        List<Object> listData = shareAdapter == null ? null : shareAdapter.getData();

        if (listData == null || listData.size() == 0) {
            return -1;
        } else {
            for (int j = 0; j < listData.size(); j++) {
                if (listData.get(j) instanceof StudyDiaryBO && ((StudyDiaryBO) listData.get(j)).getId() == diaryId) {
                    return j;
                }
            }
            return -1;
        }
    }

    @Override
    public void postSuccess(final StudyDiaryBO diaryBO) {
        //最新
        if (!NEW_TOPIC_TYPE.equals(topicType)) {
            return;
        }

        final StudyDiaryBO oldDiary = getDiaryData(0);

        // A top item with a negative id is replaced by the real post once that post has an id of 0
        // or more; otherwise the post is inserted at the head. For example, a top id of -1 and a
        // new id of 812 causes a replacement.
        if (oldDiary != null && oldDiary.getId() < 0 && diaryBO.getId() >= 0) {//替换旧数据
            shareAdapter.setData(0, diaryBO);
        } else {
            shareAdapter.addData(0, diaryBO);
        }

        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);

        // Inserting an item can disturb the footer, so the last known end or complete state is
        // reapplied.
        if (hasNoMore) {
            shareAdapter.loadMoreEnd(false);
        } else {
            shareAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadError() {
        shareAdapter.loadMoreFail();
    }

    @Override
    public void onRefresh() {
        // A tail id of 0 requests the first page with the current sort and source.
        super.presenter.getTopicDetail(topicId, 0L, topicType, statisticsSource);
    }

    @Override
    public void setTopicDetail(TopicDetailBean topicDetailBean, boolean isRefresh, boolean noMore) {
        setTopicInfo(topicDetailBean.getTopic());

        if (isRefresh) {//刷新
            // An empty or missing feed on refresh clears the list; on load-more, a null feed
            // leaves the list unchanged.
            if (topicDetailBean.getFeed_list() == null || topicDetailBean.getFeed_list().size() == 0) {
                shareAdapter.setNewData(null);
            } else {
                shareAdapter.replaceData(topicDetailBean.getFeed_list());
            }
        } else {
            if (topicDetailBean.getFeed_list() != null) {
                shareAdapter.addData(topicDetailBean.getFeed_list());
            }
        }
        // Stored for postSuccess, then applied to the load-more footer.
        hasNoMore = noMore;
        if (noMore) {
            shareAdapter.loadMoreEnd(false);
        } else {
            shareAdapter.loadMoreComplete();
        }
    }

    public void setTopicInfo(TopicBO topic) {
        if (topic != null) {
            this.topicBO = topic;
            if (this.topicBO != null && !StringUtils.isEmpty(this.topicBO.getName())) {
                this.topicName = this.topicBO.getName();
                topicNameTv.setText(String.format(titleFormat, this.topicBO.getName()));
            }
            // Counts are formatted with Locale.CHINA so that %d renders plain digits.
            topicDescTv.setText(String.format(Locale.CHINA, "%d条内容 | %d人关注", topic.getFeedCount(), topic.getUserCount()));
        }
    }

    @Override
    public void dismissLoading() {
        // A pull-to-refresh spinner takes priority; the base loading UI is dismissed only when no
        // refresh is running.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        } else {
            super.dismissLoading();
        }
    }

    /**
     * Adds a delta, which may be negative, to the feed count. Does nothing before the first topic
     * detail arrives.
     */
    public void changeDiaryCount(int diaryAddCount) {

        if (topicBO != null) {
            topicBO.setFeedCount(diaryAddCount + topicBO.getFeedCount());
            topicDescTv.setText(String.format(Locale.CHINA, "%d篇日记 · %d人关注", topicBO.getFeedCount(), topicBO.getUserCount()));
        }
    }

    @Override
    public View getRootView() {
        return rootLayout;
    }

    /**
     * For counts of 1000 to 9999, integer division truncates to one decimal: 1234 gives 12, then
     * 1.2k, and 9999 gives 9.9k. For 10000 and up, the value is truncated to whole w units: 25999
     * gives 2w. Smaller and negative values are printed as they are.
     */
    private String formatCount(int count) {
        if (count >= 1000 && count < 10000) {
            float f = (count / 100) / 10f;
            return f + "k";
        } else if (count >= 10000) {
            int c = count / 10000;
            return c + "w";
        } else {
            return "" + count;
        }
    }

    @Override
    public String getTag() {
        return TAG;
    }

    final void launchVlogEditor() {
        // The shared TimelineData singleton is cleared first, so no earlier project leaks in. It
        // is then seeded with this topic and locked against topic changes before the route opens.
        TimelineData.instance().clear();
        TimelineData.instance().setTopicBO(new AddTopicBO(topicId, topicName));
        TimelineData.instance().setTopicChangeable(false);
        HashMap<String, Object> map = new HashMap<>();
        map.put("fromWhere", "topic");
        map.put("pageSource", TAG);
        RouterUtils.open(this, "ACTIVITY_VLOG_START", map);
    }

    void reportPageClick(String elementName) {
        // A topic id of 0 is reported as an empty string.
        String topic_id = topicId != 0 ? String.valueOf(topicId) : "";
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), getTag(), elementName, "", "", "", topic_id, "");
    }
}
