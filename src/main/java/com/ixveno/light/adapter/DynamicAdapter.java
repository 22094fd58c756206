/*
 * Binds a mixed activity list in which each DynamicItemBO is drawn as one of eight row kinds:
 * diary posts, forwarded or shared posts, ad cards, two status rows, and three kinds of group
 * card. getItemType maps each item to a code, and initMultiTypeDelegate registers a layout for
 * each code. convert draws the date and time header and then dispatches on that code to a bind
 * method. bindDailyFeed stores the current row's views in instance fields, and helpers such as
 * bindFeedStats, updateViewsByType, bindImageList and playVideo write through those fields, so
 * they act only on the row being bound and only after the fields are set. The payload overload of
 * onBindViewHolder updates just the like, forward or reply counters. The package-private open and
 * jump methods launch topic, vlog and diary-detail screens with the page source and the row
 * position.
 */
package com.ixveno.light.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.activity.diary.DiaryDetailsActivity;
import com.ixveno.light.activity.topic.TopicActivity;
import com.ixveno.light.activity.vloglist.VlogListActivity;
import com.ixveno.light.adapter.diary.DiaryItemViews;
import com.ixveno.light.bean.DynamicItemBO;
import com.ixveno.light.jzvd.JzvdStdList;
import com.ixveno.light.service.UpgradeService;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.diary.DiaryAlbumBO;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.VideoBO;
import com.ixveno.lightlibrary.bean.group.ClockInGroupBO;
import com.ixveno.lightlibrary.bean.group.ContractGroupBO;
import com.ixveno.lightlibrary.bean.group.GoalBO;
import com.ixveno.lightlibrary.bean.group.GroupData;
import com.ixveno.lightlibrary.bean.group.GroupInfo;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.NumberFormatUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.CollapsibleTextView;
import com.ixveno.lightlibrary.widget.TreeHoleView;
import com.ixveno.lightlibrary.widget.rvdecoration.DialyImageDecoration;
import com.ixveno.lightlibrary.widget.spShare.ShareAlbumView;
import com.ixveno.lightlibrary.widget.spShare.ShareAnswerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The view fields here are reassigned on every bind, so whatever they hold belongs to the last row
 * drawn, not to a fixed position.
 */
public class DynamicAdapter extends BaseAdapter<DynamicItemBO, BaseViewHolder> {
    /**
     * These are the counter and icon views of the diary row being bound. bindDailyFeed fetches
     * them before bindFeedStats or bindShareFeedStats write to them; bindShareFeed uses its own
     * locals for its counters.
     */
    private ImageView zanIcon;
    private TextView zanText;
    private TextView commentText;
    private TextView shareText;
    private TextView originalShareText;
    /**
     * These are the group, shared-content, deletion-notice and video containers of the current
     * row. hideGroupViews, updateViewsByType and bindGroupTypeVisibility toggle them, and the
     * branches of bindDailyFeed set them directly.
     */
    private View contractGroupView, clockGroupView, discussionGroupView, dailyLayout, shareDeleteView, videoLayout;
    private TextView dateText, timeText;
    private TextView dailyTopicText, shareTopicText;
    private CollapsibleTextView contentText, teamIntroText;
    private RecyclerView dailyRecycler;
    private JzvdStdList videoPlayer;
    /**
     * pageSource is a fixed literal sent as the pageSource extra by the topic, vlog-comment and
     * diary-detail launches. statisticsPage is only written, by its setter, in this class.
     */
    private String pageSource = "个人主页-动态", statisticsPage;

    /**
     * Each listener receives this adapter and is created once, so the same instance serves every
     * row. The bind methods store the row position and the feed on each text view under the
     * tag/tag2 or tag3/tag4 keys.
     */
    CollapsibleTextView.StateListener shareContentListener = new SpreadStateListener(this);
    CollapsibleTextView.StateListener albumNameListener = new AlbumNameSpreadStateListener(this);
    CollapsibleTextView.StateListener contentListener = new DiarySpreadTag2Listener(this);
    CollapsibleTextView.StateListener teamIntroListener = new DiarySpreadTag4Listener(this);

    /**
     * One like listener is shared by every row's like button and by tree-hole views. The position
     * (ll_zan key) or the feed (viewHolder key) is stored on the clicked view before the listener
     * is attached.
     */
    private NoDoubleClickListener zanClickListener = new DynamicClickListener(this);

    /**
     * The product is taken before dividing, so integer division loses under one pixel. For
     * example, a 780 px base gives 780 * 9 / 16 = 438.
     */
    private int baseHeight = (int) ScreenUtils.dp2px(260.0F);
    private int coverHeight = baseHeight * 9 / 16;
    /**
     * These formatters use the default locale and time zone. fullDateFormat also serves as the day
     * key that decides whether a date header repeats between adjacent rows.
     */
    private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM月dd日");
    private SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * A single decoration instance, spaced by 2 dp converted to pixels, is shared by all image
     * grids. bindImageList removes it before adding it, so a recycled grid never carries it twice.
     */
    private DialyImageDecoration imageDecoration = new DialyImageDecoration((int) ScreenUtils.dp2px(2.0F));
    /**
     * Returns true only when lastTime falls in the current calendar year and its day of year is
     * exactly one less than today's, in the default time zone. For example, now on day 150 and
     * lastTime on day 149 gives -1, so true; day 148 gives -2, so false.
     */
    public static boolean isYesterday(long lastTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(new Date(lastTime));
        return calendar1.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                (calendar1.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) == -1);
    }

    /**
     * Passes a default layout and no initial data, then registers the per-type layouts. Every code
     * getItemType returns needs an entry there.
     */
    public DynamicAdapter() {
        super(R.layout.item_group_discussion, null);
        initMultiTypeDelegate();
    }

    public void setStatisticsPage(String statisticsPage) {
        this.statisticsPage = statisticsPage;
    }

    /**
     * Rows of unknown type get only a click listener on item_iv, built with a reference to this
     * adapter.
     */
    private void bindItemIcon(BaseViewHolder helper, DynamicItemBO items, int position) {
        helper.getView(R.id.item_iv).setOnClickListener(new DynamicRefreshClickListener(this));
    }

    /**
     * Fills the current row's image grid from the feed's image list. updateViewsByType must run
     * first, because this method hides the grid when the list is empty but never makes it visible.
     */
    private void bindImageList(StudyDiaryBO feed) {
        dailyRecycler.removeItemDecoration(imageDecoration);
        ArrayList<ImageBO> imageList = feed.getImageList();
        if (imageList != null && imageList.size() > 0) {
            BaseQuickAdapter<ImageBO, BaseViewHolder> adapter = new DynamicShareImageAdapter();
            // Columns are min(count, 3). For example, 2 images give 2 columns, and 5 images give 3
            // columns over two rows. A null or empty list hides the grid.
            int spanCount = imageList.size() <= 3 ? imageList.size() : 3;
            // A new layout manager and adapter are made on every bind, so the column count follows
            // this feed and not the recycled grid's previous one.
            dailyRecycler.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
            dailyRecycler.addItemDecoration(imageDecoration);
            dailyRecycler.setAdapter(adapter);
            adapter.setNewData(imageList);
        } else {
            dailyRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Starts UpgradeService with an ACTION extra of 2, and only when SystemUtils reports a
     * network; otherwise it does nothing.
     */
    final void startUpgradeService() {
        if (SystemUtils.isNetworkAvailable()) {
            Intent intent = new Intent();
            intent.putExtra("ACTION", 2);
            intent.setClass(getContext(), UpgradeService.class);
            getContext().startService(intent);
        }
    }

    /**
     * Hides all three group cards. updateViewsByType and the deleted-share path call it so that a
     * recycled row doesn't keep showing a previous row's card.
     */
    private void hideGroupViews() {
        contractGroupView.setVisibility(View.GONE);
        clockGroupView.setVisibility(View.GONE);
        discussionGroupView.setVisibility(View.GONE);
    }

    /**
     * Each code here matches a value getItemType can return: -1 unknown, 1 diary, 8 ad card, 2 and
     * 3 status rows, and 5 to 7 the three group kinds. convert switches on the same codes.
     */
    private void initMultiTypeDelegate() {
        setMultiTypeDelegate(new DynamicItemTypeDelegate(this));
        getMultiTypeDelegate().addItemType(-1, R.layout.item_dynamic_unknow)//未知类型
                .addItemType(1, R.layout.item_dynamic_daily)//日记动态
                .addItemType(8, R.layout.item_dynamic_ad)//动态广告
                .addItemType(2, R.layout.item_dynamic_timing_finish)//学习完成
                .addItemType(3, R.layout.item_dynamic_getup)//起床
                .addItemType(5, R.layout.item_dynamic_group_discussion)//自由讨论型组队
                .addItemType(6, R.layout.item_dynamic_group_clock)//打卡挑战型组队
                .addItemType(7, R.layout.item_dynamic_group_contract);//契约挑战型组队
    }

    /**
     * This is a partial rebind. With no payload the full bind runs; otherwise only the first
     * payload, unboxed as an int flag, is read. Flags 1 and 2 set the red or gray like icon and
     * the like text, 3 the forward text and 4 the reply text; any other flag, or a row with no
     * feed, changes nothing.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // The data index subtracts header rows, using the same arithmetic convert uses for its
            // position.
            DynamicItemBO items = getData().get(position - getHeaderLayoutCount());
            int flag = (int) payloads.get(0);
            ImageView zanIv = (ImageView) holder.getView(R.id.iv_zan);
            TextView zanTv = (TextView) holder.getView(R.id.share_tv_zan);
            TextView commonTv = (TextView) holder.getView(R.id.share_tv_comment);
            TextView shareTv = (TextView) holder.getView(R.id.share_tv_share);
            StudyDiaryBO feed = items.getFeed();
            if (feed != null) {
                if (flag == 1) {// 点赞
                    // Only the like views are null-checked. Flags 3 and 4 write to the forward and
                    // comment views without a check, so those views must exist in the row's
                    // layout.
                    if (zanIv != null)
                        ImageLoadUtils.loadImage(getContext(), R.drawable.dynamic_ic_zan_red, zanIv);
                    if (zanTv != null)
                        zanTv.setText(feed.getLikeCount() > 0 ? NumberFormatUtils.formatNum(feed.getLikeCount()) : getContext().getResources().getString(R.string.diary_like_text));
                } else if (flag == 2) {// 取消点赞
                    if (zanIv != null)
                        ImageLoadUtils.loadImage(getContext(), R.drawable.dynamic_ic_zan_gray, zanIv);
                    if (zanTv != null)
                        zanTv.setText(feed.getLikeCount() > 0 ? NumberFormatUtils.formatNum(feed.getLikeCount()) : getContext().getResources().getString(R.string.diary_like_text));
                } else if (flag == 3) {// 转发
                    shareTv.setText(feed.getShareCount() > 0 ? NumberFormatUtils.formatNum(feed.getShareCount()) : getContext().getResources().getString(R.string.str_forward));
                } else if (flag == 4) {// 评论
                    commonTv.setText(feed.getReplyCount() > 0 ? NumberFormatUtils.formatNum(feed.getReplyCount()) : getContext().getResources().getString(R.string.diary_comment_text));
                }
            }
        }
    }

    /**
     * The action "getup" selects the getup background, icon and string with dark text. Any other
     * action, null included, selects the sleep background, icon and string with white text.
     */
    private void bindGetup(BaseViewHolder helper, DynamicItemBO items) {
        View layout = helper.getView(R.id.constraintLayout_getup);
        TextView textView = (TextView) helper.getView(R.id.tv_time);
        ImageView iv = (ImageView) helper.getView(R.id.getup_iv);
        TextView tv = (TextView) helper.getView(R.id.getup_tv);
        if ("getup".equals(items.getAction())) {
            layout.setBackgroundResource(R.drawable.dynamic_bg_getup);
            ImageLoadUtils.loadImage(getContext(), R.drawable.dynamic_ic_getup, iv);
            tv.setTextColor(getContext().getResources().getColor(R.color.c_191919));
            tv.setText(getContext().getResources().getString(R.string.user_home_page_getup));
        } else {
            layout.setBackgroundResource(R.drawable.dynamic_bg_sleep);
            ImageLoadUtils.loadImage(getContext(), R.drawable.dynamic_ic_sleep, iv);
            tv.setTextColor(Color.WHITE);
            tv.setText(getContext().getResources().getString(R.string.user_home_page_sleep));
        }
    }

    /**
     * Both texts come from the learning data, which must be non-null for type 2 rows. The duration
     * goes through formatTime2 into the placeholder of the duration string resource.
     */
    private void bindStudyTitle(BaseViewHolder helper, DynamicItemBO items) {
        TextView durationTv = (TextView) helper.getView(R.id.tv_study_duration);
        TextView titleTv = (TextView) helper.getView(R.id.tv_study_title);
        titleTv.setText(items.getLearningData().getTaskDesc());
        durationTv.setText(String.format(getContext().getResources().getString(R.string.user_home_page_study_duration), NumberFormatUtils.formatTime2(items.getLearningData().getDuration())));
    }

    /**
     * Maps an item to its view-type code. dType 4 with group type 1, 2 or 3 gives 5, 6 or 7; dType
     * 2 gives 2 and dType 3 gives 3. dType 1 with a valid feed gives 8 for ad types 14 to 17, or
     * for a type 10 forward whose inner feed is one of them, and 1 otherwise. Everything else, for
     * example dType 4 with group type 9, gives -1.
     */
    int getItemType(DynamicItemBO items) {
        if (4 == items.getDType()) {//1: 自由讨论 2: 打卡挑战 3：契约挑战
            // dType 4 requires a non-null group and group info. A group type outside 1 to 3 falls
            // through the checks below and ends at -1.
            int type = items.getGroup().getGroupInfo().getType();
            if (type == 1) return 5;
            else if (type == 2) return 6;
            else if (type == 3) return 7;
        }
        if (2 == items.getDType()) {
            return 2;
        }
        if (3 == items.getDType()) {
            return 3;
        }
        if (1 == items.getDType() && items.getFeed() != null) {// 1：日记 2:计时结束 3:起床状态 4、小组-个人
            int type = items.getFeed().getType();
            if (items.getFeed().isValidType()) {
                // A forward whose inner feed is null or not an ad type continues past this block
                // and returns 1 below.
                if (type == 10) {//转发日记
                    StudyDiaryBO feedData = items.getFeed().getFeedData();
                    if (feedData != null && (feedData.getType() == 14 ||//广告卡片
                        feedData.getType() == 15 ||
                        feedData.getType() == 16 ||
                        feedData.getType() == 17)) {
                        return 8;
                    }
                }
                if (type == 14 ||//广告卡片
                        type == 15 ||
                        type == 16 ||
                        type == 17) {
                    return 8;
                }
                return 1;
            }
        }
        return -1;
    }

    /**
     * Builds a summary of the given feed's counts. Each nonzero count adds its formatted number, a
     * suffix and a trailing comma, and the final comma is cut off. For example, 3 likes, 0 replies
     * and 2 forwards give two segments joined by one comma. When all counts are zero the buffer
     * stays empty and the text is hidden.
     */
    private void bindCountSummary(StudyDiaryBO feed) {
        StringBuffer sbRepeat = new StringBuffer();
        if (feed.getLikeCount() != 0) {
            sbRepeat.append(NumberFormatUtils.formatNum(feed.getLikeCount()));
            sbRepeat.append("个赞,");
        }
        if (feed.getReplyCount() != 0) {
            sbRepeat.append(NumberFormatUtils.formatNum(feed.getReplyCount()));
            sbRepeat.append("个回复,");
        }
        if (feed.getShareCount() != 0) {
            sbRepeat.append(NumberFormatUtils.formatNum(feed.getShareCount()));
            sbRepeat.append("次转发,");
        }
        // Every segment ends in a comma, so whenever the buffer is non-empty the endsWith check
        // holds.
        if (!TextUtils.isEmpty(sbRepeat) && String.valueOf(sbRepeat).endsWith(",")) {
            originalShareText.setVisibility(View.VISIBLE);
            CharSequence oText = sbRepeat.subSequence(0, sbRepeat.length() - 1);
            originalShareText.setText(oText);
        } else {
            originalShareText.setVisibility(View.GONE);
            originalShareText.setText(sbRepeat);
        }
    }

    /**
     * Hides the shared-content block and shows only the card for the group type. A type outside 1
     * to 3 leaves the three cards as they were. groupData and its group info must be non-null.
     */
    private void bindGroupTypeVisibility(StudyDiaryBO feed) {
        GroupInfo groupInfo = feed.getGroupData().getGroupInfo();
        dailyLayout.setVisibility(View.GONE);
        int type = groupInfo.getType();
        switch (type) {
            case 1://自由讨论
                discussionGroupView.setVisibility(View.VISIBLE);
                clockGroupView.setVisibility(View.GONE);
                contractGroupView.setVisibility(View.GONE);
                break;
            case 2://打卡挑战
                clockGroupView.setVisibility(View.VISIBLE);
                discussionGroupView.setVisibility(View.GONE);
                contractGroupView.setVisibility(View.GONE);
                break;
            case 3://契约挑战
                contractGroupView.setVisibility(View.VISIBLE);
                discussionGroupView.setVisibility(View.GONE);
                clockGroupView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 日记动态Item绑定数据
     */
    private void bindDailyFeed(BaseViewHolder helper, DynamicItemBO icon, int position) {
        // This runs only for item type 1, that is dType 1 with a valid feed that is not an ad.
        // Feed types 9 and 10 take the shared branch below, and every other type draws the feed
        // itself.
        StudyDiaryBO feed = icon.getFeed();
        LinearLayout shareHeadLayout = (LinearLayout) helper.getView(R.id.share_head);
        // These field assignments must come first, because bindCountSummary, bindFeedStats,
        // updateViewsByType, bindImageList and playVideo read the fields instead of taking the
        // views as arguments.
        originalShareText = (TextView) helper.getView(R.id.tv_original_share);//分享描述
        View view = (View) helper.getView(R.id.share_view);
        View itemFeedBottom = (View) helper.getView(R.id.constraint_bottom);//日记Item
        dailyLayout = (View) helper.getView(R.id.item_daily_ll);//被分享布局
        View callShareLayout = (View) helper.getView(R.id.old_text_ll);//分享布局
        teamIntroText = (CollapsibleTextView) helper.getView(R.id.team_intro_ctv);//被分享内容 分享描述
        dailyTopicText = (TextView) helper.getView(R.id.daily_topic);//日记话题
        contentText = (CollapsibleTextView) helper.getView(R.id.tv_content);//动态内容 被分享内容
        dailyRecycler = (RecyclerView) helper.getView(R.id.item_dynamic_daily_rv); // 日记图片
        dailyRecycler.setNestedScrollingEnabled(false);
        videoLayout = (View) helper.getView(R.id.rl_video);//视频布局
        shareDeleteView = (View) helper.getView(R.id.tv_share_diary_del);//被分享的日记已删除
        // Reset here because the holder may be recycled from a row that showed the deletion
        // notice.
        shareDeleteView.setVisibility(View.GONE);
        videoPlayer = (JzvdStdList) helper.getView(R.id.normal_video_player); // 日记视频
        shareTopicText = (TextView) helper.getView(R.id.tv_share_topic); // 分享日记话题
        // The row position is stored on the view under the ll_zan key for the shared
        // zanClickListener.
        helper.getView(R.id.ll_zan).setTag(R.id.ll_zan, position);  //日记点赞item
        helper.getView(R.id.ll_zan).setOnClickListener(zanClickListener);
        teamIntroText.setClickOpen(false);
        teamIntroText.setMaxLineCount(4);
        teamIntroText.setTag(R.id.tag3, position);
        teamIntroText.setTag(R.id.tag4, feed);
        TreeHoleView treeHoleView = (TreeHoleView) helper.getView(R.id.tv_tree_hole);//分享日记树洞
        treeHoleView.setVisibility(View.GONE);
        teamIntroText.setContentTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.dp_15));
        teamIntroText.setSpread(getContext().getResources().getString(R.string.user_home_page_head_etv_open), false);
        teamIntroText.setOnCollapseClickListener(new DiaryCollapseClickListener(this, feed, position));
        // The intro text is filled only for shared (9) or forwarded (10) feeds. contentText below
        // carries the feed's own or forwarded content.
        if (feed.getType() == 10 || feed.getType() == 9)
            teamIntroText.setContent(feed.getContent(), feed.getSpread(), teamIntroListener);//日记转发日记和分享日记被转发内容
        teamIntroText.getOperateText().setTextColor(getContext().getResources().getColor(R.color.c_557CA1));
        shareDeleteView.setOnClickListener(new EmptyClickListener(this));
        shareHeadLayout.setOnClickListener(new DiaryDetailClickListener(this, feed, position));
        callShareLayout.setOnClickListener(new DiaryItemClickListener(this, feed, position));
        itemFeedBottom.setOnClickListener(new DiaryOpenClickListenerAlt(this, feed, position));//日记分享
        videoLayout.setOnClickListener(new DiaryFeedClickListener(this, feed, position));//日记视频分享
        if (feed.getTopic() != null && !TextUtils.isEmpty(feed.getTopic().getName())) {// 如果存在话题
            shareTopicText.setVisibility(View.VISIBLE);
            shareTopicText.setText("#" + feed.getTopic().getName());
        } else {
            shareTopicText.setVisibility(View.GONE);
        }
        shareTopicText.setOnClickListener(new DiaryTopicClickListener(this, feed));//日记转发话题点击
        dailyTopicText.setOnClickListener(new DiaryClickListener(this, feed));//日记话题点击
        contentText.setClickOpen(false);
        contentText.setMaxLineCount(4);
        contentText.setTag(R.id.tag, position);
        contentText.setTag(R.id.tag2, feed);
        contentText.setContentTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.dp_15));
        contentText.setSpread(getContext().getResources().getString(R.string.user_home_page_head_etv_open), false);
        contentText.setOnCollapseClickListener(new DynamicCollapseClickListener(this, feed, helper));
        // For a forward, the inner feed's content is shown in gray. If the inner feed is null, no
        // content is set here and the deleted branch further down handles the row.
        if (feed.getType() == 10) {
            contentText.setContentTextColor(getContext().getResources().getColor(R.color.gray_text2));
            if (feed.getFeedData() != null)
                contentText.setContent(feed.getFeedData().getContent(), feed.getFeedData().getSpread(), contentListener);
        } else {
            contentText.setContentTextColor(getContext().getResources().getColor(R.color.c_191919));
            contentText.setContent(feed.getContent(), feed.getSpread(), contentListener);
        }
        contentText.getOperateText().setTextColor(getContext().getResources().getColor(R.color.c_557CA1));//评论item
        helper.getView(R.id.ll_comment).setOnClickListener(new DynamicItemClickListener(this, feed, helper));
        helper.getView(R.id.ll_com_send).setOnClickListener(new ForwardClickListener(this, feed, helper));
        // Fetched before bindFeedStats and bindShareFeedStats, which write to these fields.
        zanIcon = (ImageView) helper.getView(R.id.iv_zan);
        zanText = (TextView) helper.getView(R.id.share_tv_zan);
        commentText = (TextView) helper.getView(R.id.share_tv_comment);
        shareText = (TextView) helper.getView(R.id.share_tv_share);
        // Fetched before updateViewsByType, whose hideGroupViews call dereferences these fields.
        contractGroupView = (View) helper.getView(R.id.item_group_contract);
        clockGroupView = (View) helper.getView(R.id.item_group_clock);
        discussionGroupView = (View) helper.getView(R.id.item_group_discussion);
        // Defaults are restored on every bind, and the type branches below hide what they don't
        // need.
        dailyLayout.setVisibility(View.VISIBLE);//被分享布局
        dailyTopicText.setVisibility(View.VISIBLE);//日记话题
        contentText.setVisibility(View.VISIBLE);
        contentText.setContentTextStyleBold(false);//普通文字
        // The forward button appears only when isValidType holds; the deleted-share branch hides
        // it again.
        if (feed.isValidType()) {
            helper.getView(R.id.ll_com_send).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_com_send).setVisibility(View.GONE);
        }
        if (feed.getType() != 10 && feed.getType() != 9) {// 该日记不是分享日记
            bindAdCard(helper, feed);//广告卡片
            shareDeleteView.setVisibility(View.GONE);
            shareHeadLayout.setVisibility(View.GONE);
            originalShareText.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            //不同类型日记动态布局不一样，这里数据处理之后显示不同内容
            bindFeedStats(feed);
            // Visibility is reset by type before the type-specific steps. Type 3 thus gets a
            // visible grid that bindImageList then fills, and types 4 and 12 get the video views
            // that playVideo then fills.
            updateViewsByType(feed.getType());
            if (2 == feed.getType()) {//计时结束，无需额外处理
            } else if (3 == feed.getType()) {//日记图片
                bindImageList(feed);
            } else if (4 == feed.getType()) {//日记视频
                setVideoTextBold(feed.getVideo(), false);
                playVideo(helper, feed, position, false);
            } else if (12 == feed.getType()) {
                contentText.setMaxLineCount(2);
                setVideoTextBold(feed.getVideo(), true);
                playVideo(helper, feed, position, true);
            } else if (9 == feed.getType()) {//分享组队
                bindGroupTypeVisibility(feed);
            } else if (18 == feed.getType()) {//树洞日记
                // A type 18 feed with no voice chat shows the deletion notice instead of the
                // tree-hole view.
                if (feed.getVoiceChat() != null) {
                    treeHoleView.setVisibility(View.VISIBLE);
                    treeHoleView.setData(feed.getVoiceChat().getChannelNo());
                    bindTreeHole(helper, feed);
                } else {
                    shareDeleteView.setVisibility(View.VISIBLE);
                }
            }
        } else {//分享日记
            shareHeadLayout.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            // A type 10 feed with a non-null inner feed draws that inner feed. The inner feed's
            // counts go into the summary text, while bindShareFeedStats keeps the forwarding
            // feed's own counts on the action buttons.
            if (feed.getType() == 10) {//日记转发日记（日记转发动态本身）
                shareDeleteView.setVisibility(View.GONE);
                originalShareText.setVisibility(View.VISIBLE);
                StudyDiaryBO tempFeed = feed.getFeedData();
                if (tempFeed != null) {
                    bindAdCard(helper, tempFeed);//广告卡片
                    dailyLayout.setVisibility(View.VISIBLE);
                    originalShareText.setVisibility(View.VISIBLE);
                    updateViewsByType(tempFeed.getType());
                    bindCountSummary(tempFeed);
                    if (2 == tempFeed.getType()) {
                        bindShareFeedStats(feed, tempFeed);
                    } else if (3 == tempFeed.getType()) {
                        bindShareFeedStats(feed, tempFeed);
                        bindImageList(tempFeed);
                        shareDeleteView.setVisibility(View.GONE);
                    } else if (4 == tempFeed.getType()) {
                        bindShareFeedStats(feed, tempFeed);
                        setVideoTextBold(tempFeed.getVideo(), false);
                        // The inner feed is passed, so its video is the one played. isVlog is
                        // false here and true in the type 12 branch below.
                        playVideo(helper, feed.getFeedData(), position, false);
                    } else if (12 == tempFeed.getType()) {
                        contentText.setMaxLineCount(2);
                        bindShareFeedStats(feed, tempFeed);
                        setVideoTextBold(tempFeed.getVideo(), true);
                        playVideo(helper, feed.getFeedData(), position, true);
                    } else if (9 == tempFeed.getType()) {//组队日记
                        originalShareText.setVisibility(View.VISIBLE);
                        bindCountSummary(feed.getFeedData());
                        bindGroupTypeVisibility(feed.getFeedData());
                        dailyLayout.setVisibility(View.VISIBLE);
                        videoLayout.setVisibility(View.GONE);
                        dailyRecycler.setVisibility(View.GONE);
                        if (tempFeed.getTopic() != null && !TextUtils.isEmpty(tempFeed.getTopic().getName())) {// 如果存在话题
                            dailyTopicText.setVisibility(View.VISIBLE);
                            dailyTopicText.setText("#" + tempFeed.getTopic().getName());
                        } else {
                            dailyTopicText.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(tempFeed.getContent())) {//分享组队描述
                            contentText.setVisibility(View.VISIBLE);
                        } else {
                            contentText.setVisibility(View.GONE);
                        }
                        bindShareFeedStats(feed, null);
                        bindGroupFeed(helper, feed.getFeedData().getGroupData(), feed.getFeedData().getGroupInfo());
                    } else if (18 == tempFeed.getType()) {//分享树洞日记
                        videoLayout.setVisibility(View.GONE);
                        dailyRecycler.setVisibility(View.GONE);
                        dailyLayout.setVisibility(View.VISIBLE);
                        bindShareFeedStats(feed, tempFeed);
                        if (tempFeed.getVoiceChat() != null) {
                            treeHoleView.setVisibility(View.VISIBLE);
                            originalShareText.setVisibility(View.VISIBLE);
                            treeHoleView.setData(tempFeed.getVoiceChat().getChannelNo());
                            bindTreeHole(helper, tempFeed);
                        } else {
                            shareDeleteView.setVisibility(View.VISIBLE);
                            originalShareText.setVisibility(View.GONE);
                        }
                    }
                } else {// 被删除动态
                    bindFrameLayout(helper);
                    shareDeleteView.setVisibility(View.VISIBLE);
                    dailyLayout.setVisibility(View.GONE);
                    originalShareText.setVisibility(View.GONE);
                    videoPlayer.setVisibility(View.GONE);
                    hideGroupViews();
                    helper.getView(R.id.ll_com_send).setVisibility(View.GONE);
                    zanText.setText(feed.getLikeCount() > 0 ? NumberFormatUtils.formatNum(feed.getLikeCount()) : getContext().getResources().getString(R.string.diary_like_text));
                    commentText.setText(feed.getReplyCount() > 0 ? NumberFormatUtils.formatNum(feed.getReplyCount()) : getContext().getResources().getString(R.string.diary_comment_text));
                }
            } else {// 分享组队
                // A type 9 feed shares a group directly. The ad frame and video are hidden, and
                // the feed's own group data draws the card.
                bindFrameLayout(helper);
                shareDeleteView.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.GONE);
                originalShareText.setVisibility(View.GONE);
                bindGroupTypeVisibility(feed);
                bindShareFeedStats(feed, null);
                bindGroupFeed(helper, feed.getGroupData(), feed.getGroupInfo());//分享组队

            }
        }
    }

    /**
     * Draws the date and time header shared by every row type, then dispatches on the code from
     * getItemType.
     */
    @Override
    protected void convert(BaseViewHolder helper, DynamicItemBO items) {
        dateText = (TextView) helper.getView(R.id.tv_date);
        timeText = (TextView) helper.getView(R.id.tv_time);
        // This is the data index: the layout position minus the header rows.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        // The date header shows on the first item, and on any later item whose day, as printed by
        // fullDateFormat, differs from the previous item's. For example, of two posts on the same
        // day only the first shows the header.
        if (position == 0) dateText.setVisibility(View.VISIBLE);
        else {
            if (fullDateFormat.format(items.getPostTime()).equals(fullDateFormat.format(getData().get(position - 1).getPostTime()))) {
                dateText.setVisibility(View.GONE);
            } else {
                dateText.setVisibility(View.VISIBLE);
            }
        }
        dateText.setText(formatPostDate(items.getPostTime()));
        timeText.setText(timeFormat.format(items.getPostTime()));
        int itemType = getItemType(items);
        switch (itemType) {
            case -1: bindItemIcon(helper, items, position); break;//未知类型
            case 1: bindDailyFeed(helper, items, position); break;//日记
            case 8: bindShareFeed(helper, items, position); break;//动态广告
            case 2: bindStudyTitle(helper, items); break;//计时结束
            case 3: bindGetup(helper, items); break;//起床状态
            // Group rows read their info from items.getGroup(). The string id passed to
            // bindGroupInfo labels the group type on the card.
            case 5:
                GroupInfoBO discussionGroup = items.getGroup().getGroupInfo();
                bindGroupInfo(discussionGroup, helper, R.string.str_team_common);//自由讨论型组队
                bindMemberCount(helper, discussionGroup.getMemberCount());
                helper.getView(R.id.group_discussion).setOnClickListener(new GroupTeamClickListener(this, discussionGroup));
                break;
            case 6:
                GroupInfoBO clockGroup = items.getGroup().getGroupInfo();
                bindGroupInfo(clockGroup, helper, R.string.str_team_record);
                bindClockGroup(helper, clockGroup.getMemberCount(), items.getGroup().getClockInGroup());//打卡挑战型组队
                helper.getView(R.id.group_clock).setOnClickListener(new DynamicGroupInfoClickListener(this, clockGroup));
                break;
            case 7:
                GroupInfoBO contractGroup = items.getGroup().getGroupInfo();
                bindGroupInfo(contractGroup, helper, R.string.team_contract);
                bindContractGroup(helper, items.getGroup().getContractGroup());//契约挑战型组队
                helper.getView(R.id.group_contract).setOnClickListener(new DynamicGroupTeamClickListener(this, contractGroup));
                break;
            default: break;
        }
    }

    /**
     * Binds item type 8: either an ad card feed itself (types 14 to 17) or a type 10 forward of
     * one. getItemType sends a type 10 here only when its inner feed is non-null and of an ad
     * type, so forward is non-null in that branch.
     */
    private void bindShareFeed(BaseViewHolder helper, DynamicItemBO feedItem, int position) {
        StudyDiaryBO feed = feedItem.getFeed();
        helper.getView(R.id.ll_zan).setTag(R.id.ll_zan, position);
        helper.getView(R.id.ll_zan).setOnClickListener(zanClickListener);
        TextView shareTopic = (TextView) helper.getView(R.id.tv_share_topic);
        CollapsibleTextView shareDiaryText = (CollapsibleTextView) helper.getView(R.id.tv_share_album_name);//分享被分享内容
        View view = (View) helper.getView(R.id.item_view);
        TextView dailyTopic = (TextView) helper.getView(R.id.daily_topic);//日记话题
        // This local shadows the contentText field, so the field still points at the last diary
        // row bound.
        CollapsibleTextView contentText = (CollapsibleTextView) helper.getView(R.id.tv_content);//动态内容
        ShareAlbumView shareAlbumView = (ShareAlbumView) helper.getView(R.id.share_album_view);
        ShareAnswerView shareAnswerView = (ShareAnswerView) helper.getView(R.id.share_answer_view);
        // Reassigns the shared originalShareText field to this layout's view, because
        // bindCountSummary writes through the field.
        originalShareText = (TextView) helper.getView(R.id.tv_share);//被分享日记总描述
        TextView zanTv = (TextView) helper.getView(R.id.share_tv_zan);//被分享日记点赞item
        ImageView zanIv = (ImageView) helper.getView(R.id.iv_zan);
        TextView commonTv = (TextView) helper.getView(R.id.share_tv_comment);//被分享日记评论item
        TextView shareTv = (TextView) helper.getView(R.id.share_tv_share);//转发item
        if (feed.getType() == 10) {//转发日记
            StudyDiaryBO forward = feed.getFeedData();
            view.setVisibility(View.VISIBLE);
            originalShareText.setVisibility(View.VISIBLE);
            // This first sets a fixed label per ad type on the description. The lines below
            // replace it with the forwarder's own content when that content is non-empty, or hide
            // the description when it is empty.
            bindShareContentType(forward, shareDiaryText, shareAlbumView, shareAnswerView);//分享被转发内容描述
            bindCountSummary(forward);
            if (feed.getTopic() != null) {
                shareTopic.setVisibility(View.VISIBLE);
                shareTopic.setText("#" + feed.getTopic().getName());
            } else {
                shareTopic.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(feed.getContent())) shareDiaryText.setVisibility(View.GONE);
            else {
                shareDiaryText.setVisibility(View.VISIBLE);
                shareDiaryText.setContent(feed.getContent(), feed.getSpread(), albumNameListener);//分享描述
            }
            if (forward != null) {
                if (forward.getTopic() != null) {
                    dailyTopic.setVisibility(View.VISIBLE);
                    dailyTopic.setText("#" + forward.getTopic().getName());
                } else {
                    dailyTopic.setVisibility(View.GONE);
                }
            }
            shareDiaryText.setClickOpen(false);
            shareDiaryText.setMaxLineCount(4);
            shareDiaryText.setTag(R.id.tag3, position);
            shareDiaryText.setTag(R.id.tag4, feed);
            shareDiaryText.setContentTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.dp_15));
            shareDiaryText.setSpread(getContext().getResources().getString(R.string.user_home_page_head_etv_open), false);
            shareDiaryText.getOperateText().setTextColor(getContext().getResources().getColor(R.color.c_557CA1));
            shareDiaryText.setOnCollapseClickListener(new DiaryCollapseListener(this, feed, helper));
            // The body text is the forwarded card's content, shown with the outer feed's spread
            // state.
            contentText.setContent(forward.getContent(), feed.getSpread(), shareContentListener);//分享
        } else {//分享日记
            view.setVisibility(View.GONE);
            originalShareText.setVisibility(View.GONE);
            shareTopic.setVisibility(View.GONE);
            shareDiaryText.setVisibility(View.GONE);//分享
            // Passing null skips the description label, so only the card views are filled.
            bindShareContentType(feed, null, shareAlbumView, shareAnswerView);
            if (feed.getTopic() != null) {
                dailyTopic.setVisibility(View.VISIBLE);
                dailyTopic.setText("#" + feed.getTopic().getName());
            } else {
                dailyTopic.setVisibility(View.GONE);
            }
            contentText.setContent(feed.getContent(), feed.getSpread(), shareContentListener);
        }
        shareTopic.setOnClickListener(new DiaryNoDoubleClickListener(this, feed));//分享描述话题点击
        dailyTopic.setOnClickListener(new DynamicFeedClickListener(this, feed));
        contentText.setClickOpen(false);
        contentText.setMaxLineCount(4);
        contentText.setTag(R.id.tag, position);
        contentText.setTag(R.id.tag2, feed);
        contentText.setContentTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.dp_15));
        contentText.setSpread(getContext().getResources().getString(R.string.user_home_page_head_etv_open), false);
        contentText.getOperateText().setTextColor(getContext().getResources().getColor(R.color.c_557CA1));
        contentText.setOnCollapseClickListener(new DynamicCollapseListener(this, feed, helper));
        helper.getView(R.id.item_all_out).setOnClickListener(new DynamicFeedCommentListener(this, feed, helper));
        helper.getView(R.id.diary_constraintlayout).setOnClickListener(new DynamicFeedItemListener(this, feed, helper));
        shareAnswerView.setOnClickListener(new QuestionRoomClickListener(this, feed));
        shareAlbumView.setOnClickListener(new DiaryOpenClickListener(this, feed));
        // The like state and all three counts come from this row's feed, using the same rule of a
        // positive count or else the default label.
        if (feed.isLike()) ImageLoadUtils.loadImage(getContext(), R.drawable.dynamic_ic_zan_red, zanIv);
        else ImageLoadUtils.loadImage(getContext(), R.drawable.dynamic_ic_zan_gray, zanIv);
        zanTv.setText(feed.getLikeCount() > 0 ? NumberFormatUtils.formatNum(feed.getLikeCount()) : getContext().getResources().getString(R.string.diary_like_text));
        commonTv.setText(feed.getReplyCount() > 0 ? NumberFormatUtils.formatNum(feed.getReplyCount()) : getContext().getResources().getString(R.string.diary_comment_text));
        shareTv.setText(feed.getShareCount() > 0 ? NumberFormatUtils.formatNum(feed.getShareCount()) : getContext().getResources().getString(R.string.str_forward));
        helper.getView(R.id.ll_comment).setOnClickListener(new DiaryLikeClickListener(this, feed, helper));
        helper.getView(R.id.ll_com_send).setOnClickListener(new DiaryForwardClickListener(this, feed, helper));
    }

    /**
     * Chooses the card for the shared item's type: the album view for 14, 15 and 17, the answer
     * view for 16. A non-null description gets a fixed label, and for 17 the label follows the
     * album's type 1, 2 or 3. Any other type changes nothing.
     */
    private void bindShareContentType(StudyDiaryBO forward, CollapsibleTextView shareDiaryText, ShareAlbumView shareAlbumView, ShareAnswerView shareAnswerView) {
        switch (forward.getType()) {
            case 14://付费直播
                shareAlbumView.setVisibility(View.VISIBLE);
                shareAnswerView.setVisibility(View.GONE);
                if (shareDiaryText != null)
                    shareDiaryText.setContent(getContext().getResources().getString(R.string.str_share_live_pay), forward.getSpread(),albumNameListener);
                shareAlbumView.setShareDateListData(forward);
                break;
            case 15://免费直播
                shareAlbumView.setVisibility(View.VISIBLE);
                shareAnswerView.setVisibility(View.GONE);
                if (shareDiaryText != null)
                    shareDiaryText.setContent(getContext().getResources().getString(R.string.str_share_live_free), forward.getSpread(), albumNameListener);
                shareAlbumView.setShareDateListData(forward);
                break;
            case 16://问答房间
                shareAlbumView.setVisibility(View.GONE);
                shareAnswerView.setVisibility(View.VISIBLE);
                if (shareDiaryText != null)
                    shareDiaryText.setContent(getContext().getResources().getString(R.string.str_share_answer), forward.getSpread(),albumNameListener);
                shareAnswerView.setShareDateListData(forward.getQuestionRoom());
                break;
            case 17:// 专辑分享
                shareAlbumView.setVisibility(View.VISIBLE);
                shareAnswerView.setVisibility(View.GONE);
                DiaryAlbumBO albumBO = forward.getAlbum();
                // A null album, or an album type outside 1 to 3, leaves the description as it was,
                // but the album view is still filled.
                if (albumBO != null && shareDiaryText != null) {
                    if (albumBO.getType() == 1) {//专辑图文
                        shareDiaryText.setContent(getContext().getResources().getString(R.string.str_share_album_photo_text), forward.getSpread(), albumNameListener);
                    } else if (albumBO.getType() == 2) {//专辑音乐
                        shareDiaryText.setContent(getContext().getResources().getString(R.string.str_share_album_music), forward.getSpread(), albumNameListener);
                    } else if (albumBO.getType() == 3) {//专辑视频
                        shareDiaryText.setContent(getContext().getResources().getString(R.string.str_share_album_video), forward.getSpread(), albumNameListener);
                    }
                }
                shareAlbumView.setShareDateListData(forward);
                break;
        }
    }

    /**
     * Posts from the current year show the today literal, the yesterday literal, or month and day.
     * Posts from any other year show the full date with its year.
     */
    private String formatPostDate(long postTime) {
        if (yearFormat.format(System.currentTimeMillis()).equals(yearFormat.format(postTime))) {//同年
            if (DateTimeUtils.isToday(postTime)) return "今天";
            else if (isYesterday(postTime)) return "昨天";
            return monthDayFormat.format(postTime);
        }
        return fullDateFormat.format(postTime);
    }

    /**
     * When isOssImageUrl returns false for the avatar, the 100 by 100 resize style is appended. An
     * empty group description shows the intro hint string instead.
     */
    private void bindGroupInfo(GroupInfoBO groupBO, BaseViewHolder helper, int typeStr) {
        String avatarUrl = groupBO.getAvatarFile();
        if (!OssImageUtils.isOssImageUrl(groupBO.getAvatarFile()))
            avatarUrl = avatarUrl + OssImageUtils.getSimpleResizeStyle(100, 100);
        ImageLoadUtils.loadImageView(getContext(), avatarUrl, (ImageView) helper.getView(R.id.iv_group));
        helper.setText(R.id.tv_name, groupBO.getName()).setText(R.id.tv_group_desc, TextUtils.isEmpty(groupBO.getGroupDesc()) ? getContext().getString(R.string.str_team_intro_hint) : groupBO.getGroupDesc());
        helper.setText(R.id.tv_group_type, typeStr);
    }

    //契约挑战型组队
    private void bindContractGroup(BaseViewHolder helper, ContractGroupBO clockInGroup) {
        // The total amount is divided by 100 and shown with two decimals, so 12345 becomes 123.45.
        // The button reads over for end, challenge-now for wait and going for ongoing, and is
        // blank for any other or null status.
        helper.setText(R.id.item_group_contract_total_money, String.format("%.2f", clockInGroup.getTotalAmount() / 100.0f)).
                setText(R.id.item_group_contract_join_count, String.format(getContext().getResources().getString(R.string.user_home_page_group_join_count), clockInGroup.getJoinMemberCount()));
        TextView goTv = (TextView) helper.getView(R.id.item_group_contract_tv_go);
        String status = clockInGroup.getGroupStatus();
        if ("end".equals(status)) {
            goTv.setBackgroundResource(R.drawable.group_go_bg_end);
            goTv.setText(getContext().getResources().getString(R.string.user_home_page_group_over));
        } else {
            goTv.setBackgroundResource(R.drawable.common_white_corner17);
            if ("wait".equals(status))
                goTv.setText(getContext().getResources().getString(R.string.user_home_page_group_challenge_now));
            else if ("ongoing".equals(status))
                goTv.setText(getContext().getResources().getString(R.string.user_home_page_group_going));
            else goTv.setText("");
        }
    }

    /**
     * Formats the member count into the fixed joined-members sentence.
     */
    private void bindMemberCount(BaseViewHolder helper, long memberCount) {
        helper.setText(R.id.tv_join_num, String.format("%d人已加入小组", memberCount));
    }

    /**
     * Each goal row (early, late, least duration) is shown only when the goal, that slot and its
     * desc are all present and the desc is non-empty; otherwise the row is hidden. clockInGroupBO
     * itself must be non-null.
     */
    private void bindClockGroup(BaseViewHolder helper, long memberCount, ClockInGroupBO clockInGroupBO) {
        helper.setText(R.id.tv_challenge_num, String.format("%d人正在参与挑战", memberCount));
        GoalBO goalBO = clockInGroupBO.getGoal();
        if (goalBO != null && goalBO.getEarlyClockInTime() != null && !TextUtils.isEmpty(goalBO.getEarlyClockInTime().getDesc())) {
            helper.setGone(R.id.ll_getup, false);
            helper.setText(R.id.tv_getup, goalBO.getEarlyClockInTime().getDesc());
        } else {
            helper.setGone(R.id.ll_getup, true);
        }
        if (goalBO != null && goalBO.getLateClockInTime() != null && !TextUtils.isEmpty(goalBO.getLateClockInTime().getDesc())) {
            helper.setGone(R.id.ll_sleep, false);
            helper.setText(R.id.tv_sleep, goalBO.getLateClockInTime().getDesc());
        } else {
            helper.setGone(R.id.ll_sleep, true);
        }
        if (goalBO != null && goalBO.getLeastLearningDuration() != null && !TextUtils.isEmpty(goalBO.getLeastLearningDuration().getDesc())) {
            // The least-duration desc must parse as a long, or Long.valueOf throws
            // NumberFormatException. getHours turns the value into the number shown in the hours
            // text.
            helper.setGone(R.id.ll_study, false);
            helper.setText(R.id.tv_study, String.format("至少%s小时", DateTimeUtils.getHours(Long.valueOf(goalBO.getLeastLearningDuration().getDesc()))));
        } else {
            helper.setGone(R.id.ll_study, true);
        }
    }

    /**
     * Hides the ad frame for rows that show no ad card.
     */
    private void bindFrameLayout(BaseViewHolder holder) {
        FrameLayout layout = (FrameLayout) holder.getView(R.id.framelayout);
        layout.setVisibility(View.GONE);
    }

    /**
     * Shows at most one card, chosen in the order album, free live, pay live, question room; with
     * none of them the whole frame is hidden. The click listeners are attached in every case.
     */
    private void bindAdCard(BaseViewHolder helper, StudyDiaryBO feed) {
        FrameLayout frameLayout = (FrameLayout) helper.getView(R.id.framelayout);
        ShareAlbumView shareAlbumView = helper.getView(R.id.share_album_view);
        ShareAnswerView shareAnswerView = helper.getView(R.id.share_answer_view);
        frameLayout.setVisibility(View.VISIBLE);
        shareAlbumView.setOnClickListener(new AlbumClickListener(this, feed));//专辑付费直播免费直播
        shareAnswerView.setOnClickListener(new QaRoomClickListener(this, feed));
        if (feed.getAlbum() != null) {//专辑
            shareAlbumView.setVisibility(View.VISIBLE);
            shareAnswerView.setVisibility(View.GONE);
            shareAlbumView.setShareAdCardData(feed.getAlbum());
        } else if (feed.getFreeLive() != null) {//免费直播
            shareAlbumView.setVisibility(View.VISIBLE);
            shareAnswerView.setVisibility(View.GONE);
            shareAlbumView.setShareAdCardData(feed.getFreeLive());
        } else if (feed.getPayLive() != null) {//付费直播
            shareAlbumView.setVisibility(View.VISIBLE);
            shareAnswerView.setVisibility(View.GONE);
            shareAlbumView.setShareAdCardData(feed.getPayLive());
        } else if (feed.getQuestionRoom() != null) {//问答房间
            shareAlbumView.setVisibility(View.GONE);
            shareAnswerView.setVisibility(View.VISIBLE);
            shareAnswerView.setShareDateListData(feed.getQuestionRoom());
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the feed on the tree-hole view under the viewHolder key and attaches the shared like
     * listener to it. A null holder does nothing.
     */
    private void bindTreeHole(BaseViewHolder holder, StudyDiaryBO bo) {
        if (holder != null) {
            holder.getView(R.id.tv_tree_hole).setTag(R.id.viewHolder, bo);
            holder.getView(R.id.tv_tree_hole).setOnClickListener(zanClickListener);
        }
    }

    /**
     * The feed's topic must be non-null. Its id and name, plus the pageSource field, go to
     * TopicActivity.
     */
    void jumpToTopic(StudyDiaryBO bo) {
        TopicActivity.launch(getContext(), bo.getTopic().getId(), bo.getTopic().getName(), pageSource);
    }

    /**
     * Does nothing while BaseApplication reports intercom floating. The page-source extra is the
     * fixed literal rather than the pageSource field, and feedSn carries the row position.
     */
    void openVlogList(StudyDiaryBO bo, int position) {
        if (BaseApplication.isIntercomFloating()) return;
        getContext().startActivity(new Intent(getContext(), VlogListActivity.class)
                .putExtra("pageSource", "个人主页-动态").putExtra("feedSn",position).putExtra("STUDY_DIARY_BO", bo).putExtra("STUDY_DIARY_ID", bo.getId()));
    }

    /**
     * Writes the current row's topic, like icon and counts from one feed. A missing topic hides
     * the topic text; a present one is not re-shown here, but bindDailyFeed makes it visible
     * beforehand. Counts above zero are formatted, and others show the default label.
     */
    private void bindFeedStats(StudyDiaryBO feed) {
        if (feed.getTopic() != null) dailyTopicText.setText("#" + feed.getTopic().getName());
        else dailyTopicText.setVisibility(View.GONE);
        contentText.setMaxLineCount(4);
        if (feed.isLike()) ImageLoadUtils.loadImage(getContext(), R.drawable.dynamic_ic_zan_red, zanIcon);
        else ImageLoadUtils.loadImage(getContext(), R.drawable.dynamic_ic_zan_gray, zanIcon);
        zanText.setText(feed.getLikeCount() > 0 ? NumberFormatUtils.formatNum(feed.getLikeCount()) : getContext().getResources().getString(R.string.diary_like_text));
        commentText.setText(feed.getReplyCount() > 0 ? NumberFormatUtils.formatNum(feed.getReplyCount()) : getContext().getResources().getString(R.string.diary_comment_text));
        shareText.setText(feed.getShareCount() > 0 ? NumberFormatUtils.formatNum(feed.getShareCount()) : getContext().getResources().getString(R.string.str_forward));
    }

    /**
     * Opens the same vlog list screen with isShowComment set to true. Unlike openVlogList, it has
     * no floating check and sends no diary id extra.
     */
    void openVlogComments(StudyDiaryBO bo, int position) {
        getContext().startActivity(new Intent(getContext(), VlogListActivity.class).putExtra("STUDY_DIARY_BO", bo).putExtra("pageSource", pageSource).putExtra("feedSn", position).putExtra("isShowComment", true));
    }

    /**
     * Scrolling to replies is requested only when the diary has replies. With 0 replies the flag
     * is false whatever scrollShowReplyAct says.
     */
    void openDiaryDetails(StudyDiaryBO studyDiaryBO, boolean scrollShowReplyAct, int position) {
        Intent intent = new Intent(getContext(), DiaryDetailsActivity.class);
        intent.putExtra("STUDY_DIARY_BO", studyDiaryBO);
        intent.putExtra("SCROLL_SHOW_REPLY_ACT", studyDiaryBO.getReplyCount() <= 0 ? false : scrollShowReplyAct);
        intent.putExtra("pageSource", pageSource);
        intent.putExtra("feedSn", position);
        getContext().startActivity(intent);
    }

    void checkFeed(StudyDiaryBO bo) {
        if (bo == null || bo.getAuthor() == null || bo.getTopic() == null) {
        }
    }

    /**
     * Picks the group card for type 1, 2 or 3 and fills its type label, name, description and
     * avatar, using the same avatar and description rules as bindGroupInfo. Any other type fills
     * nothing.
     */
    private void bindGroupTypeView(GroupInfo groupInfo, BaseViewHolder holder, int type) {
        String headImgUrl = groupInfo.getAvatarFile();
        if (!OssImageUtils.isOssImageUrl(groupInfo.getAvatarFile()))
            headImgUrl = headImgUrl + OssImageUtils.getSimpleResizeStyle(100, 100);
        View layout = null;
        switch (type) {
            case 1:
                layout = holder.getView(R.id.item_group_discussion);
                TextView tvType = layout.findViewById(R.id.tv_group_type);
                tvType.setText(R.string.team_common);
                break;
            case 2:
                layout = holder.getView(R.id.item_group_clock);
                TextView tvType2 = layout.findViewById(R.id.tv_group_type);
                tvType2.setText(R.string.team_clock);
                break;
            case 3:
                layout = holder.getView(R.id.item_group_contract);
                TextView tvType3 = layout.findViewById(R.id.tv_group_type);
                tvType3.setText(R.string.team_contract);
                break;
            default:
                break;
        }
        if (layout != null) {
            ((TextView) layout.findViewById(R.id.tv_name)).setText(groupInfo.getName());
            ((TextView) layout.findViewById(R.id.tv_group_desc)).setText(TextUtils.isEmpty(groupInfo.getGroupDesc()) ? getContext().getString(R.string.str_team_intro_hint) : groupInfo.getGroupDesc());
            ImageLoadUtils.loadImageView(getContext(), headImgUrl, (ImageView) layout.findViewById(R.id.iv_group));
        }
    }

    /**
     * Member counts come from groupData, while the clock and contract details come from feedData.
     * Any type other than 1 or 2 takes the contract branch, so feedData must then hold a contract
     * group.
     */
    private void bindGroupFeed(BaseViewHolder helper, GroupData groupData, GroupData feedData) {
        int type = groupData.getGroupInfo().getType();
        bindGroupTypeView(groupData.getGroupInfo(), helper, type);
        if (type == 1) {//自由讨论型组队
            helper.getView(R.id.item_group_discussion).setOnClickListener(new GroupFeedTeamClickListener(this, groupData));
            bindMemberCount(helper, groupData.getMemberCount());
        } else if (type == 2) {//打卡挑战型组队
            helper.getView(R.id.item_group_clock).setOnClickListener(new GroupTeamAltClickListener(this, groupData));
            bindClockGroup(helper, groupData.getMemberCount(), feedData.getClockInGroup());
        } else {//契约挑战型组队
            helper.getView(R.id.item_group_contract).setOnClickListener(new DynamicGroupDataClickListener(this, groupData));
            bindContractGroup(helper, feedData.getContractGroup());
        }
    }

    /**
     * The context must be an Activity, because it is cast before DiaryItemViews.showVideoItem
     * receives it along with this row's player, the feed's video, the position and isVlog.
     */
    private void playVideo(final BaseViewHolder holder, final StudyDiaryBO feed, final int position, boolean isVlog) {
        videoPlayer.feedItem = true;
        Activity activity = (Activity) getContext();
        DiaryItemViews.showVideoItem(activity, null, videoPlayer, feed.getVideo(), position, isVlog);
    }

    /**
     * The content's bold style follows isBold alone.
     */
    private void setVideoTextBold(VideoBO video, boolean isBold) {
        if (isBold) contentText.setContentTextStyleBold(true);
        else contentText.setContentTextStyleBold(false);
    }

    /**
     * Hides the group cards, then shows the grid only for type 3, and the video layout and player
     * only for types 4 and 12. Every other type, 2 included, hides all three.
     */
    private void updateViewsByType(int type) {
        hideGroupViews();
        switch (type) {
            case 3://图片
                dailyRecycler.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.GONE);
                break;
            case 4://视频
                dailyRecycler.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.VISIBLE);
                break;
            case 12:
                dailyRecycler.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.VISIBLE);
                break;
            case 2:
                dailyRecycler.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.GONE);
                break;
            default:
                dailyRecycler.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The topic comes from the shared inner feed when one is given; with null, the topic text is
     * left as it is. The like state and the counts always come from the outer feed.
     */
    private void bindShareFeedStats(StudyDiaryBO feed, StudyDiaryBO tempFeed) {
        if (tempFeed != null) {
            if (tempFeed.getTopic() != null) {
                dailyTopicText.setVisibility(View.VISIBLE);
                dailyTopicText.setText("#" + tempFeed.getTopic().getName());
            } else {
                dailyTopicText.setVisibility(View.GONE);
            }
        }
        //feed的状态
        if (feed.isLike()) ImageLoadUtils.loadImage(getContext(), R.drawable.dynamic_ic_zan_red, zanIcon);
        else ImageLoadUtils.loadImage(getContext(), R.drawable.dynamic_ic_zan_gray, zanIcon);
        zanText.setText(feed.getLikeCount() > 0 ? NumberFormatUtils.formatNum(feed.getLikeCount()) : getContext().getResources().getString(R.string.diary_like_text));
        commentText.setText(feed.getReplyCount() > 0 ? NumberFormatUtils.formatNum(feed.getReplyCount()) : getContext().getResources().getString(R.string.diary_comment_text));
        shareText.setText(feed.getShareCount() > 0 ? NumberFormatUtils.formatNum(feed.getShareCount()) : getContext().getResources().getString(R.string.str_forward));
    }
}
