/*
 * Binds a RecyclerView feed whose entries may be diary records or wrappers around them, unwrapping
 * each to a StudyDiaryBO and mapping it to an integer view type that picks one of the registered
 * layouts. A full bind runs header, then action bar, then type-specific content. Boolean flags set
 * by the host screen, such as vlog-list mode, topic, report, verify and group, change layout,
 * margins and which views react to taps. Click wiring happens once per holder at creation: each
 * clickable view is tagged with its holder and given one shared listener. The resulting row and
 * child clicks log tracking events and open detail, web, video, topic or profile screens, or pass
 * likes, shares, reports and deletes to the DiaryActionListener. Integer payloads drive partial
 * rebinds that refresh only replies, share state or player volume.
 */
package com.ixveno.light.adapter.diary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.ixveno.light.R;
import com.ixveno.light.activity.CommonWebViewActivity;
import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.activity.VideoPlayerActivity;
import com.ixveno.light.activity.diary.DiaryDetailsActivity;
import com.ixveno.light.activity.diary.mvp.DiaryActionListener;
import com.ixveno.light.activity.diary.mvp.DiaryPresenter;
import com.ixveno.light.activity.topic.TopicActivity;
import com.ixveno.light.activity.vloglist.VlogListActivity;
import com.ixveno.light.adapter.BaseViewHolder;
import com.ixveno.light.album.activity.AlbumVideoDetailActivity;
import com.ixveno.light.bean.FollowItemBO;
import com.ixveno.light.bean.RecommendVlogBO;
import com.ixveno.light.jzvd.JzvdStdList;
import com.ixveno.light.service.UpgradeService;
import com.ixveno.light.widget.diary.DiaryActionView;
import com.ixveno.light.widget.diary.DiaryImageView;
import com.ixveno.light.widget.diary.DiaryUserView;
import com.ixveno.light.widget.diary.DiaryVideoUtils;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.manager.LoginUtils2;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.ViewAttr;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.bean.diary.TopicBO;
import com.ixveno.lightlibrary.bean.diary.VideoBO;
import com.ixveno.lightlibrary.bean.diary.WebBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.CollapsibleTextView;
import com.ixveno.lightlibrary.widget.emoji.EmojiTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Item type Object lets one adapter hold plain diaries and the wrapper beans that getDiary
 * unwraps; the protected hooks let subclasses change registered types, click targets and
 * navigation.
 */
public class CommonAdapter extends BaseAdapter<Object, BaseViewHolder> {

    /**
     * Pool handed to every row's DiaryImageView in bindImages, so the nested image grids of
     * different rows draw their views from one pool.
     */
    protected RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    /**
     * Second pool, passed to every DiaryActionView through setData in bindActions, kept separate
     * from the image grid pool.
     */
    protected RecyclerView.RecycledViewPool sharedRecycledViewPool = new RecyclerView.RecycledViewPool();
    /**
     * Receives like, share, report and delete events; it may be null, and every call on it is
     * guarded by a null check. When it is a DiaryPresenter, its filter values are copied into the
     * detail screens this adapter launches.
     */
    protected DiaryActionListener diaryListener;
    private boolean showReplyList = true;
    /**
     * Overwritten in bindDiaryContent on every content bind: true only while a type 12 row is
     * bound, and read by bindCollapsibleText to choose 2 lines and bold text instead of 4 lines.
     */
    private boolean vlogItem = false;
    private boolean showTopic = true;
    protected boolean group = false;
    private boolean showReport = false;
    /**
     * Vlog-list mode hides the regular collapsible text, shows the separate vlog text and topic,
     * removes the player's margins, and lets taps open detail in place. bindTypeClicks reads it
     * when a holder is created, so holders made before a change keep their old click wiring.
     */
    private boolean vlogList = false;
    /**
     * When true, taps on a type 12 diary start the long-video list screen; when false they go to
     * openVlogDetailInPlace, which acts only in vlog-list mode.
     */
    protected boolean textClickVlogList = true;
    private boolean showVerify = false;
    private OnVlogDecClickListener vlogDecClickListener;
    /**
     * Screen label copied into tracking events, intent extras and the header and action views.
     */
    protected String pageSource;
    /**
     * Package-visible start position for video, -1 until set; this class only stores and returns
     * it.
     */
    int startVideoPosition = -1;
    /**
     * Read only by openAuthorHome: in group mode its tracking event reports this ID in place of
     * the diary ID.
     */
    private int currentGroupId = 0;
    protected int groupBuilderId = 0;
    /**
     * The three listeners are created once per adapter and attached to every bound row, so binding
     * allocates no per-row listener for collapsing, expanding or content taps.
     */
    private CollapsibleTextView.OnCollapseClickListener collapseClickListener = new CommonCollapseListener(this);
    private CollapsibleTextView.OnContentExpandListener contentExpandListener = new SpreadStateListener(this);
    /**
     * Single click listener for every view wired through bindClick; because bindClick tags each
     * view with its holder, this one instance serves all rows.
     */
    private NoDoubleClickListener contentClickListener = new DiaryItemClickListener(this);

    /**
     * Starts with no data and delegates to the three-argument constructor, which installs the
     * view-type delegate.
     */
    public CommonAdapter(DiaryActionListener diaryListener, String pageSource) {
        this(null, diaryListener, pageSource);
    }

    /**
     * Unwraps a feed entry: the diary itself, the diary inside a follow item, or the feed data of
     * a recommended vlog. Any other object, including null, gives null, and convert and the click
     * handlers then do nothing.
     */
    public static StudyDiaryBO getDiary(Object data) {
        StudyDiaryBO diary = null;
        if (data instanceof StudyDiaryBO) {
            diary = (StudyDiaryBO) data;
        } else if (data instanceof FollowItemBO) {
            diary = ((FollowItemBO) data).getStudyDiaryBO();
        } else if (data instanceof RecommendVlogBO) {
            diary = ((RecommendVlogBO) data).getFeedData();
        }
        return diary;
    }

    public int getStartVideoPosition() {
        return startVideoPosition;
    }

    /**
     * Wires the views shared by most layouts to the shared click listener; bindClick skips views a
     * layout lacks, so one list serves every layout.
     */
    public void setCommonViewListener(BaseViewHolder holder) {

        bindClick(holder, R.id.iv_avatar);
        bindClick(holder, R.id.iv_del);
        bindClick(holder, R.id.tv_topic);
        bindClick(holder, R.id.cl_like);
        bindClick(holder, R.id.tv_reply);
        bindClick(holder, R.id.tv_share);
        bindClick(holder, R.id.tv_reply_view);
        bindClick(holder, R.id.iv_report);
        bindClick(holder, R.id.study_diary_text_op_tv);
        bindClick(holder, R.id.study_diary_text_tv);
        bindClick(holder, R.id.tv_reply_count);
    }

    /**
     * Only stores the flag; rows already on screen keep their header until rebound.
     */
    public void setGroup(boolean group) {
        this.group = group;
    }

    /**
     * Unlike setGroup, this also turns group mode on and redraws every row, since bindHeader
     * passes both values to the header view.
     */
    public void setGroupBuilderId(int groupBuilderId) {
        this.group = true;
        this.groupBuilderId = groupBuilderId;
        notifyDataSetChanged();
    }

    /**
     * Passed to each action view's setData on the next bind.
     */
    public void setShowReplyList(boolean showReplyList) {
        this.showReplyList = showReplyList;
    }

    /**
     * Read by bindActions for each action view.
     */
    public void setShowReport(boolean showReport) {
        this.showReport = showReport;
    }

    public void setShowTopic(boolean showTopic) {
        this.showTopic = showTopic;
    }

    /**
     * Read by bindHeader for each header view.
     */
    public void setShowVerify(boolean showVerify) {
        this.showVerify = showVerify;
    }

    public void setStartVideoPosition(int startVideoPosition) {
        this.startVideoPosition = startVideoPosition;
    }

    public void setTextClickVlogList(boolean textClickVlogList) {
        this.textClickVlogList = textClickVlogList;
    }

    /**
     * bindDiaryContent resets this value at the next content bind, so it holds only until then.
     */
    public void setVLogItem(boolean vloglist) {
        this.vlogItem = vloglist;
    }

    public void setVlogDecClickListener(OnVlogDecClickListener vlogDecClickListener) {
        this.vlogDecClickListener = vlogDecClickListener;
    }

    /**
     * Fired by openVlogDetailInPlace with the tapped diary, its position and the player's
     * on-screen location.
     */
    public interface OnVlogDecClickListener {
        void onVlogDecClick(StudyDiaryBO diaryBO, int position, ViewAttr mAttr);
    }

    /**
     * Entering vlog-list mode hides topics and leaving it shows them, overriding any earlier
     * setShowTopic call; no redraw is requested.
     */
    public void setVlogList(boolean vlogList) {
        this.vlogList = vlogList;
        this.showTopic = !vlogList;
    }

    /**
     * Stores the group ID that openAuthorHome reports in group mode.
     */
    public void setmCurrentGroupID(int mCurrentGroupID) {
        this.currentGroupId = mCurrentGroupID;
    }


    /**
     * The layout ID is 0 because every layout comes from the multi-type delegate.
     * initItemTypes installs that delegate and registers the types, and it must run here
     * before any view holder is created.
     */
    public CommonAdapter(List<Object> data, DiaryActionListener diaryListener, String pageSource) {
        super(0, data);
        this.diaryListener = diaryListener;
        this.pageSource = pageSource;
        initItemTypes();
    }

    /**
     * Fills the separate vlog-list text and topic, found only in layouts containing
     * tv_content_vloglist; other layouts return at once. In vlog-list mode the text shows and the
     * topic shows as "#name" when present. Without a topic, the text gets a 12dp top margin
     * instead. Outside that mode both are hidden.
     */
    private void bindVlogListText(BaseViewHolder helper, StudyDiaryBO item, int position) {

        EmojiTextView contentVLOG = helper.getViewOrNull(R.id.tv_content_vloglist);

        if (contentVLOG == null) {
            return;
        }

        contentVLOG.setText(item.getContent());
        TextView topic = helper.getView(R.id.tv_topic_vloglist);

        if (vlogList) {
            // The cast holds only while the text's parent is a LinearLayout; the margin is changed
            // in place on the existing params.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentVLOG.getLayoutParams();
            contentVLOG.setVisibility(View.VISIBLE);
            if (item.getTopic() != null) {
                topic.setVisibility(View.VISIBLE);
                topic.setText(String.format("#%s", item.getTopic().getName()));
                topic.setOnClickListener(new TopicClickListener(this, item));
                layoutParams.topMargin = 0;
            } else {
                topic.setVisibility(View.GONE);
                layoutParams.topMargin = ScreenUtils.dip2px(getContext(), 12);
            }

            // These targets are wired at bind time, not at holder creation, so only rows bound
            // while vlog-list mode is on get them.
            bindClick(helper, R.id.iv_voice_player);
            bindClick(helper, R.id.tv_content_vloglist);
            bindClick(helper, R.id.iv_report_video);
        } else {
            contentVLOG.setVisibility(View.GONE);
            topic.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the link card only when the diary has web data; with none it returns without touching
     * the card's visibility.
     */
    private void bindWebCard(BaseViewHolder helper, StudyDiaryBO item) {
        WebBO web = item.getWeb();
        if (web == null) {
            return;
        }
        View v = helper.getView(R.id.study_diary_web_ll);
        ImageView imgIV = helper.getView(R.id.study_diary_web_img);
        TextView titleTV = helper.getView(R.id.study_diary_web_title_tv);

        v.setVisibility(View.VISIBLE);
        int dimen = 160;
        // Thumbnail URL is the sanitized image address followed by a square 160 by 160 resize
        // suffix.
        String url = StringUtils.safeUri(web.getImage()) + OssImageUtils.getSimpleResizeStyle(dimen, dimen);
        ImageLoadUtils.loadImageView(getContext(), url, imgIV);
        titleTV.setText(web.getTitle());
    }

    /**
     * Pushes the adapter's display flags into the header before calling setData with the author
     * and topic; deleted diaries never show a topic, whatever showTopic says.
     */
    protected void bindHeader(BaseViewHolder holder, StudyDiaryBO item) {
        DiaryUserView view = holder.getView(R.id.view_header);
        view.setWhiteBg(isWhiteBg());
        view.setShowTopic(item.isDelete() ? false : this.showTopic);
        view.setGroup(this.group);
        view.setGroupBuilderId(this.groupBuilderId);
        view.setShowVerify(this.showVerify);
        view.setmStatisticsPageName(pageSource);
        view.setDiaryId(item.getId());
        view.setData(item.getAuthor(), item.getTopic());
    }

    /**
     * Dispatches on the view type from getDiaryType. vlogItem is cleared first and set only for
     * type 12, before bindTextContent runs, so only those rows get 2-line bold text. Types 4 and
     * 12 share the video layout and the same three steps. Types -1 and -100 bind no content here.
     */
    protected void bindDiaryContent(BaseViewHolder helper, StudyDiaryBO item) {
        vlogItem = false;
        int type = getDiaryType(item);
        switch (type) {
            case 2: {
                // getLayoutPosition counts header rows too; this value is stored on the text view
                // and passed to the video helpers.
                bindTextContent(helper, item, helper.getLayoutPosition());
                break;
            }
            case 3: {
                bindTextContent(helper, item, helper.getLayoutPosition());
                bindImages(helper, item);
                break;
            }
            case 4: {
                bindTextContent(helper, item, helper.getLayoutPosition());
                bindVideo(helper, item, helper.getLayoutPosition());
                bindVlogListText(helper, item, helper.getLayoutPosition());
                break;
            }
            case 5: {
                bindTextContent(helper, item, helper.getLayoutPosition());
                bindWebCard(helper, item);
                break;
            }
            case 6: {
                bindAdCard(helper, item, helper.getLayoutPosition());
                break;
            }
            case 12: {
                vlogItem = true;
                bindTextContent(helper, item, helper.getLayoutPosition());
                bindVideo(helper, item, helper.getLayoutPosition());
                bindVlogListText(helper, item, helper.getLayoutPosition());
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, Object data) {
        StudyDiaryBO item = getDiary(data);
        if (item != null) {
            bindHeader(holder, item);
            bindActions(holder, item);
            bindDiaryContent(holder, item);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {

        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int type = (int) payloads.get(0);
            StudyDiaryBO item = getDiary(getData().get(position - getHeaderLayoutCount()));
            DiaryUserView headerView = holder.getView(R.id.view_header);
            DiaryActionView actionView = holder.getView(R.id.view_action);

            // The reply listener is rebuilt on every partial bind with the current position,
            // before the type check, so even payload 1 refreshes it.
            actionView.setReplyListener(new DiaryReplyListener(this, item, position));

            // Payload 1 and items that don't unwrap stop here. 3 refreshes replies, 5 share state,
            // 6 volume, and 7 reports playback state and then sets volume.
            if (null != item && type != 1) {
                switch (type) {
                    case 3:
                        if (actionView != null) {
                            actionView.setReply(item);
                        }

                        break;

                    case 5:
                        if (actionView != null) {
                            actionView.setShare(item);
                        }

                        break;
                    case 6: {
                        // 按全局音量标记同步播放器静音状态
                        JzvdStdList player = holder.getView(R.id.normal_video_player);
                        if (player != null) {

                            // voiceFlag is a static flag shared by all players and flipped by the
                            // volume button in handleChildClick; this brings the row's player in
                            // line with it.
                            if (JzvdStdList.voiceFlag) {
                                player.openVoice();
                            } else {
                                player.closeVoice();
                            }
                        }
                        break;
                    }

                    case 7: {
                        // 上报播放状态后按全局音量标记同步静音状态
                        JzvdStdList player = holder.getView(R.id.normal_video_player);
                        if (player != null) {
                            player.reportState();
                            if (JzvdStdList.voiceFlag) {
                                player.openVoice();
                            } else {
                                player.closeVoice();
                            }
                        }
                        break;
                    }

                    default:
                        break;
                }
            }
        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        bindTypeClicks(holder, viewType);
        return holder;
    }

    /**
     * The delegate is installed first, because registerItemTypes reads it back through
     * getMultiTypeDelegate; subclasses can override registerItemTypes to change the type list.
     */
    protected void initItemTypes() {
        this.setMultiTypeDelegate(new ItemTypeDelegate(this));
        this.registerItemTypes(getMultiTypeDelegate());
    }

    /**
     * Maps a feed entry to a view type. Null or invalid diaries give -1, and deleted ones give
     * -100, checked in that order. Raw type 1 splits on images: one image gives 3, and an empty or
     * null list gives 2. Raw 11 shares type 4. Any other raw type, such as 5, 6 or 12, is used
     * unchanged as the view type.
     */
    protected int getDiaryType(Object data) {
        StudyDiaryBO diary = getDiary(data);
        int type = -1;
        if (diary != null && diary.isValidType()) {
            if (diary.isDelete()) {
                type = -100;
            } else if (diary.getType() == 1) {
                ArrayList<ImageBO> images = diary.getImageList();
                if (images != null && images.size() > 0) {
                    type = 3;
                } else {
                    type = 2;
                }
            } else if (diary.getType() == 3) {
                type = 3;
            } else if (diary.getType() == 4) {
                type = 4;
            } else if (diary.getType() == 11) {
                type = 4;

            } else {
                type = diary.getType();
            }
        }
        return type;
    }

    /**
     * Configures the player and sizes its container. The width passed to the DiaryItemViews
     * helpers is screen width minus the container's side margins. On a 1080px screen at density 3
     * in feed mode, 15dp is 45px per side, giving 990px.
     */
    private void bindVideo(BaseViewHolder helper, StudyDiaryBO item, int position) {
        JzvdStdList videoView = helper.getView(R.id.normal_video_player);
        videoView.setVlogList(this.vlogList);
        RelativeLayout videoLayout = helper.getView(R.id.rl_video_view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoLayout.getLayoutParams();
        int width = ScreenUtils.getWidth(getContext());
        if (this.vlogList) {
            videoView.feedItem = false;
            // Vlog-list mode sets every margin to zero except a -1dp top, so the width stays the
            // full screen width.
            layoutParams.setMargins(0, (int) ScreenUtils.dp2px(-1f), 0, 0);
            width = width - layoutParams.leftMargin - layoutParams.rightMargin;

            // getContext must be an Activity for these casts.
            DiaryItemViews.showVlogListItem((Activity) getContext(), null, videoView, item.getVideo(), position, width, isWhiteBg());
        } else {
            videoView.feedItem = true;
            // Feed mode uses 15dp sides and a 7.5dp top, and keeps the existing bottom margin.
            layoutParams.setMargins(ScreenUtils.dip2px(getContext(), 15), ScreenUtils.dip2px(getContext(), 7.5f), ScreenUtils.dip2px(getContext(), 15), layoutParams.bottomMargin);

            width = width - layoutParams.leftMargin - layoutParams.rightMargin;
            // Type 12 uses the vlog card helper, and other video types use the plain video helper;
            // both get the margin-reduced width.
            if (item.getType() == 12) {
                DiaryItemViews.showVlogItem((Activity) getContext(), null, videoView, item.getVideo(), position, width, isWhiteBg());
            } else {
                DiaryItemViews.showVideoItem((Activity) getContext(), videoView, item.getVideo(), position, width);
            }
        }
        videoLayout.setVisibility(View.VISIBLE);
        // 播放器宽高
        RelativeLayout.LayoutParams videoViewLayoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        // 播放器的容器，宽高与播放器一致
        LinearLayout.LayoutParams playerLayoutParams = (LinearLayout.LayoutParams) videoLayout.getLayoutParams();
        // 设置长视频容器和播放器宽高一致
        playerLayoutParams.width = videoViewLayoutParams.width;
        // The container takes the player's width and height as they stand after the DiaryItemViews
        // call, so the two stay the same size.
        playerLayoutParams.height = videoViewLayoutParams.height;
    }

    /**
     * Types 4 and 12 inflate the same video layout, and -1 and -100 have their own layouts for
     * invalid and deleted items. This covers every value getDiaryType gives for raw types 1, 3, 4
     * and 11.
     */
    protected void registerItemTypes(BaseMultiTypeDelegate<Object> multiTypeDelegate) {
        multiTypeDelegate
                .addItemType(2, R.layout.view_diary_type_text)
                .addItemType(4, R.layout.view_diary_type_video).addItemType(3, R.layout.view_diary_type_image)
                .addItemType(5, R.layout.view_diary_type_web).addItemType(6, R.layout.view_diary_type_ad)
                .addItemType(-1, R.layout.view_diary_type_invalid)
                .addItemType(12, R.layout.view_diary_type_video)
                .addItemType(-100, R.layout.view_diary_type_del);


    }

    /**
     * Only layouts with tv_content take text. In vlog-list mode the text is still bound but then
     * hidden, because bindVlogListText shows its own text there.
     */
    private void bindTextContent(BaseViewHolder helper, StudyDiaryBO item, int position) {
        CollapsibleTextView contentTV = helper.getViewOrNull(R.id.tv_content);
        if (contentTV == null) {
            return;
        }
        bindCollapsibleText(contentTV, item, position);
        if (this.vlogList) {
            contentTV.setVisibility(View.GONE);
        } else {
            contentTV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every row's image grid shares the adapter's image pool.
     */
    private void bindImages(BaseViewHolder helper, StudyDiaryBO item) {
        if (item != null) {
            DiaryImageView imageView = helper.getView(R.id.view_image);
            imageView.setVisibility(View.VISIBLE);
            imageView.setData(item.getImageList(), recycledViewPool, pageSource);
        }
    }

    /**
     * Opens a vlog's detail inside the current vlog-list screen instead of starting an activity,
     * and does nothing outside vlog-list mode. It finds the row's player by adding header rows to
     * the position. Playback starts unless a floating window shows or the player is playing or in
     * state 1. It then records the player's screen location and hands a filled builder to the host
     * activity.
     */
    final void openVlogDetailInPlace(StudyDiaryBO item, int position, boolean openReplies, boolean hideKeyPoints) {
        if (item == null) {
            return;
        }


        // 长视频列表的时候，播放器的详情，直接打开vlog
        if (this.vlogList) {
            Jzvd videoView = (Jzvd) getViewByPosition((getHeaderLayoutCount() + position), R.id.normal_video_player);
            if (videoView != null && !BaseApplication.isIntercomFloat && videoView.state != Jzvd.STATE_PLAYING && videoView.state != 1) {
                videoView.startVideo();
            }
            if (videoView != null) {
                ViewAttr mAttr = new ViewAttr();
                int[] location = new int[2];
                videoView.getLocationOnScreen(location);
                mAttr.setX(location[0]);
                mAttr.setY(location[1]);

                // Reply scrolling and the reply panel are requested only when the diary has
                // replies: with replyCount 0, openReplies true still passes false for both.
                VlogListActivity.VlogListBuilder builder = VlogListActivity.builder().setCurrentStudyDiaryBO(item)
                        .setmFeedId(item.getId())
                        .setScroll(item.getReplyCount() <= 0 ? false : openReplies)
                        .setShowAll(hideKeyPoints)
                        .setShowReplyAct(item.getReplyCount() <= 0 ? false : openReplies)
                        .setPageSource(pageSource)
                        .setFeedSn(position)
                        .setmAttr(mAttr);
                // 在当前页面启动
                if (getContext() instanceof VlogListActivity) {
                    ((VlogListActivity) getContext()).setBuilder(builder);
                } else if (getContext() instanceof AlbumVideoDetailActivity) {
                    ((AlbumVideoDetailActivity) getContext()).setBuilder(builder);
                }
                // Called for any host; the builder reached the host only if it is a
                // VlogListActivity or AlbumVideoDetailActivity.
                vlogDecClickListener.onVlogDecClick(item, position, mAttr);
            }
        }
    }

    /**
     * Adds type-specific click targets, then the common ones. Deleted (-100) and invalid (-1)
     * holders skip the switch and get only the common targets, as do types 2, 3, 6, 7 and 8. Any
     * unlisted type, for example 13, returns with nothing wired.
     */
    protected void bindTypeClicks(BaseViewHolder holder, int type) {
        if (type != -100 && type != -1) {
            switch (type) {
                case 2:
                case 3:
                case 6:
                case 7:
                case 8:
                    break;
                case 4:
                case 11:
                case 12: {
                    // Video tap areas are wired only outside vlog-list mode, as read at holder
                    // creation.
                    if (!this.vlogList) {
                        bindClick(holder, R.id.fullscreen);
                        bindClick(holder, R.id.surface_container);
                        bindClick(holder, R.id.thumb);
                    }
                    break;
                }
                // Types 9 and 10 get both video and web-card targets.
                case 9:
                case 10: {
                    bindClick(holder, R.id.fullscreen);
                    bindClick(holder, R.id.surface_container);
                    bindClick(holder, R.id.thumb);
                    bindClick(holder, R.id.study_diary_web_ll);
                    break;
                }
                case 5: {
                    bindClick(holder, R.id.study_diary_web_ll);
                    break;
                }
                default:
                    return;
            }
        }
        bindClick(holder, R.id.root_view);
        bindClick(holder, R.id.share_album_ad);
        setCommonViewListener(holder);
    }

    /**
     * Skipped for invalid diaries. The reply listener is replaced on each bind so it refers to the
     * current item and holder, and the cl block shows only on a white background.
     */
    protected void bindActions(BaseViewHolder holder, StudyDiaryBO item) {
        if (getDiaryType(item) == -1) {
            return;
        }
        DiaryActionView actionView = holder.getView(R.id.view_action);

        actionView.setReplyListener(new HolderReplyListener(this, item, holder));
        if (isWhiteBg()) {
            actionView.findViewById(R.id.cl).setVisibility(View.VISIBLE);
        } else {
            actionView.findViewById(R.id.cl).setVisibility(View.GONE);
        }
        actionView.setWhiteBg(isWhiteBg());
        actionView.setShowReport(showReport);
        actionView.setPageSource(pageSource);
        actionView.setData(item, diaryListener, sharedRecycledViewPool, showReplyList);
    }

    /**
     * Views a layout lacks are skipped, so one target list fits every layout. The holder goes into
     * the view's R.id.viewHolder tag, which lets the one shared listener tell rows apart.
     */
    private void bindClick(BaseViewHolder helper, @IdRes int viewId) {
        View v = helper.getViewOrNull(viewId);
        if (v != null) {
            v.setTag(R.id.viewHolder, helper);
            v.setOnClickListener(contentClickListener);
        }
    }

    /**
     * Lets subclasses wire extra targets to the same shared listener.
     */
    protected void bindChildClick(BaseViewHolder helper, @IdRes int viewId) {
        bindClick(helper, viewId);
    }

    /**
     * Opens the diary's web URL in the in-app web view; diaries without web data open nothing.
     */
    private void openWebPage(StudyDiaryBO diary) {
        WebBO webBO = diary.getWeb();
        if (null != webBO) {
            Intent intent = new Intent();
            intent.setClass(getContext(), CommonWebViewActivity.class);
            intent.putExtra("ACTIVITY_URL", webBO.getUrl());
            getContext().startActivity(intent);
        }
    }

    /**
     * Sets line limit, style and content. Empty content still passes an empty string and the
     * spread state to setContent, so a recycled view loses the previous row's text. With content,
     * position and item go into tags R.id.tag and R.id.tag2, since the collapse and expand
     * listeners are shared and not tied to any row.
     */
    protected void bindCollapsibleText(CollapsibleTextView contentTV, StudyDiaryBO item, int position) {
        if (contentTV == null) {
            return;
        }
        if (this.vlogItem) {
            contentTV.setMaxLineCount(2);
        } else {
            contentTV.setMaxLineCount(4);
        }
        if (TextUtils.isEmpty(item.getContent())) {
            contentTV.setVisibility(View.GONE);
            contentTV.setContent("", item.getSpread(), contentExpandListener);
        } else {
            contentTV.setVisibility(View.VISIBLE);
            contentTV.setTag(R.id.tag, position);
            contentTV.setTag(R.id.tag2, item);

            contentTV.setOnCollapseClickListener(collapseClickListener);
            contentTV.setContentTextStyleBold(vlogItem);
            contentTV.setContentTextColor(getContext().getResources().getColor(isWhiteBg() ? R.color.c_333333 : R.color.divide_line));
            contentTV.setContentTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.dp_15));

            contentTV.setContent(item.getContent(), item.getSpread(), contentExpandListener);
        }
    }

    /**
     * Routes a tap on the whole row. Invalid types go to createEmptyView, and deleted diaries show
     * a toast. The raw type then picks the screen. Because the raw type is used, a raw type 1
     * diary matches no case and the tap does nothing here.
     */
    protected void handleItemClick(View view, int position, Object data) {
        StudyDiaryBO item = getDiary(data);
        if (item == null) {
            return;
        }
        if (!item.isValidType()) {
            createEmptyView();
            return;
        }
        if (item.isDelete()) {
            ((BaseActivity) getContext()).showToast(R.string.del_content, false);
            return;
        }
        switch (item.getType()) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 9:
            case 10:
            case 11: {
                openDiaryPage(item, position, false, false);
                break;
            }
            // 长视频的在长视频列表中完成
            case 12: {
                if (this.textClickVlogList) {
                    openLongVideoList(item, position);
                } else {
                    openVlogDetailInPlace(item, position, false, false);
                }
                break;
            }
            case 6: {
                openWebPage(item);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Starts the vlog list screen for a diary with an ID above 0, unless a floating window shows.
     * Reply scrolling is requested only when replies exist, and isShowComment is always true.
     * Presenter filters go along when the listener is a DiaryPresenter.
     */
    final void openVlogListActivity(StudyDiaryBO diaryBO, int position, boolean openReplyAct, boolean hideKeyPoints) {
        if (diaryBO == null) {
            return;
        }
        if (diaryBO.getId() > 0) {
            if (BaseApplication.isIntercomFloating()) {
                return;
            }

            Intent intent = new Intent();
            intent.setClass(getContext(), VlogListActivity.class);
            intent.putExtra("STUDY_DIARY_BO", diaryBO);
            intent.putExtra("STATISTICS_SOURCE", "");
            intent.putExtra("position", position);
            intent.putExtra("SCROLL_SHOW_REPLY_ACT", diaryBO.getReplyCount() <= 0 ? false : openReplyAct);
            intent.putExtra("pageSource", pageSource);
            intent.putExtra("feedSn", position);
            if (null != diaryListener && diaryListener instanceof DiaryPresenter) {
                intent.putExtra("excellentID", ((DiaryPresenter) diaryListener).getExcellentID());
                intent.putExtra("excellentName", ((DiaryPresenter) diaryListener).getExcellentName());
                intent.putExtra("searchContent", ((DiaryPresenter) diaryListener).getSearchContent());
            }
            intent.putExtra("SHOW_ALL", hideKeyPoints);
            intent.putExtra("isShowComment", true);
            getContext().startActivity(intent);

        }
    }


    /**
     * Logs a tracking click with a fixed label, the diary ID and author fields, then opens the
     * diary detail screen. Author fields are empty strings when there is no author. Diaries with
     * an ID of 0 or less are ignored and not tracked.
     */
    protected void openDiaryPage(StudyDiaryBO item, int position, boolean openReplyAct, boolean hideKeyPoints) {

        if (item == null) {
            return;
        }
        if (item.getId() > 0) {
            EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), pageSource, "\u56fe\u6587",
                    String.valueOf(item.getId()), (item.getAuthor() != null ? String.valueOf(item.getAuthor().getId()) : ""), item.getAuthor() != null ? item.getAuthor().getStudyStr() : "");
            Intent intent = new Intent();

            intent.setClass(getContext(), DiaryDetailsActivity.class);
            intent.putExtra("STUDY_DIARY_BO", item);
            intent.putExtra("STATISTICS_SOURCE", "");
            intent.putExtra("position", position);
            // openReplyAct true with replyCount 2 passes true; with replyCount 0 it passes false.
            intent.putExtra("SCROLL_SHOW_REPLY_ACT", item.getReplyCount() <= 0 ? false : openReplyAct);
            intent.putExtra("pageSource", pageSource);
            intent.putExtra("feedSn", position);
            if (null != diaryListener && diaryListener instanceof DiaryPresenter) {
                intent.putExtra("excellentID", ((DiaryPresenter) diaryListener).getExcellentID());
                intent.putExtra("excellentName", ((DiaryPresenter) diaryListener).getExcellentName());
                intent.putExtra("searchContent", ((DiaryPresenter) diaryListener).getSearchContent());
            }
            intent.putExtra("SHOW_ALL", hideKeyPoints);
            getContext().startActivity(intent);
        }
    }


    /**
     * 长视频列表页
     */
    protected void openLongVideoList(StudyDiaryBO item, int position) {
        // Same ID and floating-window checks as openVlogListActivity, but tracked under its own
        // label. It passes the diary ID as a separate extra and sends no reply or SHOW_ALL extras.
        if (item == null) {
            return;
        }
        if (item.getId() > 0) {
            if (BaseApplication.isIntercomFloating()) {
                return;
            }
            EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), pageSource, "\u957f\u89c6\u9891",
                    String.valueOf(item.getId()), (item.getAuthor() != null ? String.valueOf(item.getAuthor().getId()) : ""), item.getAuthor() != null ? item.getAuthor().getStudyStr() : "");
            Intent intent = new Intent();
            intent.setClass(getContext(), VlogListActivity.class);
            intent.putExtra("STUDY_DIARY_BO", item);
            intent.putExtra("STUDY_DIARY_ID", item.getId());
            intent.putExtra("pageSource", pageSource);
            intent.putExtra("feedSn", position);
            if (null != diaryListener && diaryListener instanceof DiaryPresenter) {
                intent.putExtra("excellentID", ((DiaryPresenter) diaryListener).getExcellentID());
                intent.putExtra("excellentName", ((DiaryPresenter) diaryListener).getExcellentName());
                intent.putExtra("searchContent", ((DiaryPresenter) diaryListener).getSearchContent());
            }
            getContext().startActivity(intent);

        }
    }

    /**
     * Routes a tap on a wired child view by its ID. Reply, share, report and delete taps first
     * call LoginUtils2.login and stop when it returns true. Type 12 diaries go to vlog screens,
     * choosing between a new activity and in-place detail by textClickVlogList.
     */
    protected void handleChildClick(View view, int position, Object data) {
        StudyDiaryBO item = getDiary(data);
        if (item == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.cl_like: {
                handleLikeClick(item, view, position);
                break;
            }
            case R.id.iv_avatar: {
                openAuthorHome(item);
                break;
            }
            case R.id.tv_topic: {
                openTopic(item.getTopic(), item);
                break;
            }
            case R.id.iv_del: {
                deleteDiary(item);
                break;
            }
            case R.id.share_album_ad: {
                DiaryVideoUtils.goAlbumAct(item, getContext());
                break;
            }
            case R.id.tv_reply_more: {
                openDiaryDetailsAtPosition(item, position);
                break;
            }
            // Text taps pass hideKeyPoints true, unlike whole-row taps.
            case R.id.study_diary_text_op_tv:
            case R.id.study_diary_text_tv: {
                if (item.getType() == 12) {
                    if (this.textClickVlogList) {
                        openLongVideoList(item, position);
                    } else {
                        openVlogDetailInPlace(item, position, false, true);
                    }
                } else {
                    openDiaryPage(item, position, false, true);
                }
                break;
            }

            case R.id.study_diary_web_ll: {
                openWebPage(item);
                break;
            }
            case R.id.tv_reply:
            case R.id.tv_reply_count: {
                if (LoginUtils2.login(getContext())) {
                    return;
                }
                // Reply taps on a deleted diary only show a toast.
                if (item.isDelete()) {
                    ((BaseActivity) getContext()).showToast(R.string.del_content, false);
                    return;
                }
                if (item.getType() == 12) {
                    if (this.textClickVlogList) {
                        openVlogListActivity(item, position, true, false);
                    } else {
                        openVlogDetailInPlace(item, position, true, false);
                    }
                } else {
                    openDiaryPage(item, position, true, false);
                }
                break;
            }
            // Same as tv_reply, except that non-vlog diaries use openDiaryPageTracked, which also
            // sets SHOW_REPLY_ACT.
            case R.id.tv_reply_view: {
                if (LoginUtils2.login(getContext())) {
                    return;
                }
                if (item.isDelete()) {
                    ((BaseActivity) getContext()).showToast(R.string.del_content, false);
                    return;
                }
                if (item.getType() == 12) {
                    if (this.textClickVlogList) {
                        openVlogListActivity(item, position, true, false);
                    } else {
                        openVlogDetailInPlace(item, position, true, false);
                    }
                } else {
                    openDiaryPageTracked(item, position, true, false);
                }
                break;
            }
            case R.id.tv_share: {
                if (LoginUtils2.login(getContext())) {
                    return;
                }
                if (item.isDelete()) {
                    ((BaseActivity) getContext()).showToast(R.string.del_content, false);
                    return;
                }
                if (null != diaryListener) {
                    diaryListener.shareEvent(item, position);
                }
                break;
            }
            // Report needs login but, unlike reply and share, goes ahead for deleted diaries.
            case R.id.iv_report:
            case R.id.iv_report_video: {
                // 日记举报
                if (LoginUtils2.login(getContext())) {
                    return;
                }
                if (null != diaryListener) {
                    diaryListener.rePortEvent(item, pageSource);
                }
                break;
            }
            case R.id.tv_content_vloglist: {//vlog列表Vlog文本部分的点击
                openVlogDetailInPlace(item, position, false, true);
                break;

            }
            // Flips the static volume flag shared by all JzvdStdList players and tells the host
            // screen; in any other host the tap changes nothing.
            case R.id.iv_voice_player: {//vlog列表音量的设置

                if (getContext() instanceof VlogListActivity) {
                    VlogListActivity vlogListActivity = (VlogListActivity) getContext();
                    JzvdStdList.voiceFlag = !JzvdStdList.voiceFlag;
                    vlogListActivity.videoVoiceState(JzvdStdList.voiceFlag);
                } else if (getContext() instanceof AlbumVideoDetailActivity) {
                    JzvdStdList.voiceFlag = !JzvdStdList.voiceFlag;
                    AlbumVideoDetailActivity vlogListActivity = (AlbumVideoDetailActivity) getContext();
                    vlogListActivity.videoVoiceState(JzvdStdList.voiceFlag);
                }
                break;
            }
            case R.id.thumb:
            case R.id.surface_container:
            case R.id.fullscreen:
                // 长视频列表，如果是 Vlog，就直接打开播放形式
                if (item.getType() == 12) {
                    if (this.textClickVlogList) {
                        openLongVideoList(item, position);
                    } else {
                        openVlogDetailInPlace(item, position, false, false);
                    }
                } else if (item.getType() == 10 && item.getFeedData() != null && item.getFeedData().getType() == 12) {
                    if (this.textClickVlogList) {
                        openLongVideoList(item.getFeedData(), position);
                    } else {
                        openVlogDetailInPlace(item.getFeedData(), position, false, false);
                    }
                } else {
                    // Other videos open the full-screen player, but not while a floating window
                    // shows.
                    if (BaseApplication.isIntercomFloating()) {
                        return;
                    }
                    openVideoPlayer(item, position);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Logs an avatar click, using the group ID in place of the diary ID in group mode. Ads with
     * web data open their link instead of a profile. Otherwise the author's profile opens, and
     * only from a BaseActivity context.
     */
    protected void openAuthorHome(StudyDiaryBO item) {

        if (item != null) {
            EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), pageSource, "\u5934\u50cf", group ? String.valueOf(currentGroupId) : String.valueOf(item.getId()), (item.getAuthor() != null ? String.valueOf(item.getAuthor().getId()) : ""), item.getAuthor() != null ? item.getAuthor().getStudyStr() : "");
        }
        if (item.isAd() && item.getWeb() != null) {
            Intent intent = new Intent();
            intent.setClass(getContext(), CommonWebViewActivity.class);
            intent.putExtra("ACTIVITY_URL", item.getWeb().getUrl());
            getContext().startActivity(intent);
            return;
        }

        StudyDiaryUserBO author = item.getAuthor();

        if (getContext() instanceof BaseActivity) {
            Intent intent = new Intent(getContext(), UserHomePageActivity.class);
            intent.putExtra("USER_ID", author.getId());
            getContext().startActivity(intent);
        }
    }

    /**
     * The click is logged before the topic null check, so a diary without a topic is still
     * tracked; only a present topic launches TopicActivity with its ID and name.
     */
    private void openTopic(TopicBO topicItem, StudyDiaryBO item) {
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), pageSource, "\u8bdd\u9898",
                item != null ? String.valueOf(item.getId()) : "",
                (item.getAuthor() != null ? String.valueOf(item.getAuthor().getId()) : ""), item.getAuthor() != null ? item.getAuthor().getStudyStr() : "");
        if (topicItem != null) {
            TopicActivity.launch(getContext(), topicItem.getId(), topicItem.getName());
        }
    }

    /**
     * Stops when LoginUtils2.login returns true or no listener is set; otherwise the listener
     * receives the diary and page source.
     */
    private void deleteDiary(StudyDiaryBO item) {
        if (LoginUtils2.login(getContext())) {
            return;
        }
        if (diaryListener == null) {
            return;
        }
        diaryListener.deleteCommonEvent(item, pageSource);
    }

    /**
     * Opens details from the more-replies link; unlike openDiaryPage, it has no ID check and no
     * tracking.
     */
    private void openDiaryDetailsAtPosition(StudyDiaryBO item, int position) {
        Intent intent = new Intent();

        if (item.getType() != 12) {
            intent.setClass(getContext(), DiaryDetailsActivity.class);
        }

        intent.putExtra("STUDY_DIARY_BO", item);
        intent.putExtra("position", position);
        intent.putExtra("feedSn", position);
        intent.putExtra("pageSource", pageSource);
        if (null != diaryListener && diaryListener instanceof DiaryPresenter) {
            intent.putExtra("excellentID", ((DiaryPresenter) diaryListener).getExcellentID());
            intent.putExtra("excellentName", ((DiaryPresenter) diaryListener).getExcellentName());
            intent.putExtra("searchContent", ((DiaryPresenter) diaryListener).getSearchContent());
        }
        getContext().startActivity(intent);
    }

    /**
     * Tracks only taps that would add a like, and does so before the login check. After the
     * listener gets the event, the parent DiaryActionView, if the tapped view sits directly inside
     * one, is told through doLike.
     */
    private void handleLikeClick(StudyDiaryBO item, View view, int position) {
        if (!item.isLike()) {//用户点赞
            EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), pageSource, "\u70b9\u8d5e", item != null ? String.valueOf(item.getId()) : "", (item != null && item.getAuthor() != null ? String.valueOf(item.getAuthor().getId()) : ""), item != null && item.getAuthor() != null ? item.getAuthor().getStudyStr() : "");
        }
        if (LoginUtils2.login(getContext())) {
            return;
        }
        if (null != diaryListener) {
            diaryListener.doLikeEvent(item, position);
        }
        ViewParent parent = view.getParent();

        if (parent != null && parent instanceof DiaryActionView) {
            ((DiaryActionView) parent).doLike();
        }
    }

    /**
     * Type 10 diaries play their feed data's video, and a video without a cover opens nothing.
     * When the row's player view is found, the view-anchored overload is used; otherwise the
     * URL-only one.
     */
    private void openVideoPlayer(StudyDiaryBO item, int position) {
        VideoBO video;
        if (item.getType() == 10 && item.getFeedData() != null) {
            video = item.getFeedData().getVideo();
        } else {
            video = item.getVideo();
        }

        if (video != null && video.getCover() != null) {
            final View videoView = getViewByPosition(position + getHeaderLayoutCount(), R.id.normal_video_player);
            if (videoView != null) {
                VideoPlayerActivity.startVideoPlayerActivity(getContext(), videoView, video.getUrl(), video
                        .getCover().getUrl(), video.getFileSize());
            } else {
                VideoPlayerActivity.startVideoPlayerActivity(getContext(), video.getUrl(), video.getCover().getUrl(), video.getFileSize());

            }
        }
    }

    /**
     * Same as openDiaryPage, plus SHOW_REPLY_ACT set to true; used for the reply-view tap.
     */
    private void openDiaryPageTracked(StudyDiaryBO item, int position, boolean openReplyAct, boolean hideKeyPoints) {

        if (item == null) {
            return;
        }
        if (item.getId() > 0) {
            EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), pageSource, "\u56fe\u6587",
                    String.valueOf(item.getId()), (item.getAuthor() != null ? String.valueOf(item.getAuthor().getId()) : ""), item.getAuthor() != null ? item.getAuthor().getStudyStr() : "");
            Intent intent = new Intent();

            intent.setClass(getContext(), DiaryDetailsActivity.class);
            intent.putExtra("STUDY_DIARY_BO", item);
            intent.putExtra("STATISTICS_SOURCE", "");
            intent.putExtra("position", position);
            intent.putExtra("SCROLL_SHOW_REPLY_ACT", item.getReplyCount() <= 0 ? false : openReplyAct);
            intent.putExtra("SHOW_REPLY_ACT", true);
            intent.putExtra("pageSource", pageSource);
            intent.putExtra("feedSn", position);
            if (null != diaryListener && diaryListener instanceof DiaryPresenter) {
                intent.putExtra("excellentID", ((DiaryPresenter) diaryListener).getExcellentID());
                intent.putExtra("excellentName", ((DiaryPresenter) diaryListener).getExcellentName());
                intent.putExtra("searchContent", ((DiaryPresenter) diaryListener).getSearchContent());
            }
            intent.putExtra("SHOW_ALL", hideKeyPoints);
            getContext().startActivity(intent);
        }
    }

    /**
     * Starts UpgradeService with an ACTION extra of 2 when the network is available; without a
     * network, tapping an invalid item does nothing.
     */
    private void createEmptyView() {
        if (SystemUtils.isNetworkAvailable()) {
            Intent intent = new Intent();
            intent.putExtra("ACTION", 2);
            intent.setClass(getContext(), UpgradeService.class);
            getContext().startService(intent);
        }
    }


    /**
     * Resets every ad part on each bind because holders are recycled. Text shows only when
     * present, and the link label always shows. The video and image start hidden until the item
     * supplies them.
     */
    private void bindAdCard(BaseViewHolder helper, StudyDiaryBO item, int position) {
        EmojiTextView adTV = (EmojiTextView) helper.getView(R.id.study_diary_ad_text_tv);
        TextView adLinkTV = (TextView) helper.getView(R.id.ad_check_more);
        View adlRL = helper.getView(R.id.study_diary_content_rl);
        JzvdStd videoPlayer = (JzvdStd) helper.getView(R.id.ad_video_player);
        ImageView adImg11LL = helper.getView(R.id.study_diary_image11_img);
        if (StringUtils.isEmpty(item.getContent())) {
            adTV.setVisibility(View.GONE);
        } else {
            adTV.setText(item.getContent());
            adTV.setVisibility(View.VISIBLE);
        }
        adLinkTV.setVisibility(View.VISIBLE);
        videoPlayer.setVisibility(View.GONE);
        adImg11LL.setVisibility(View.GONE);

        VideoBO video = item.getVideo();
        if (video != null) {
            adlRL.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.VISIBLE);
            // The third setUp argument is 0. The cover loads center-cropped at a 600 by 600
            // resize, with a placeholder until it arrives.
            videoPlayer.setUp(video.getUrl(), "", 0);
            if (video.getCover() != null) {
                if (!StringUtils.isEmpty(video.getCover().getUrl())) {
                    ImageLoadUtils.loadImageWithUri(getContext(),
                            Uri.parse(StringUtils.safeUri(video.getCover().getUrl() + OssImageUtils.getSimpleResizeStyle(600, 600))),
                            videoPlayer.thumbImageView, new RequestOptions().centerCrop().placeholder((R.drawable.default_image)));
                }
            }
            // Records the row's position on the player.
            videoPlayer.positionInList = position;
        }

        ArrayList<ImageBO> images = item.getImageList();
        if (images != null) {
            if (images.size() > 0) {
                // Only the first image is shown.
                ImageBO image11 = images.get(0);
                if (image11 != null) {
                    adlRL.setVisibility(View.VISIBLE);
                    adImg11LL.setVisibility(View.VISIBLE);

                    int gifStyle640 = 640;
                    int styleWidth = 640;
                    int quality = 90;
                    // GIFs use the GIF resize style at 640 by 640 and the animated loader.
                    if (image11.isGif()) {
                        String imgUrl = image11.getUrl()
                                + OssImageUtils.getGifResizeStyle(gifStyle640, gifStyle640);
                        ImageLoadUtils.loadImageViewDynamicGif(getContext(), imgUrl, adImg11LL);
                    } else {
                        // Integer division: 1920 by 600 gives 3 and takes the ratio-aware resize
                        // at quality 90, while 1800 by 640 gives 2 and takes the plain 640 square
                        // resize. A zero height goes straight to the plain path.
                        if (image11.getHeight() > 0
                                && image11.getWidth() / image11.getHeight() >= 3) {
                            String url = OssImageUtils.getImageResizeStyle(
                                    image11.getUrl(), image11.getWidth(), image11.getHeight(), styleWidth, styleWidth,
                                    quality);
                            ImageLoadUtils.loadImageView(getContext(), url, adImg11LL);
                        } else {
                            String url = image11.getUrl()
                                    + OssImageUtils.getSimpleResizeStyle(styleWidth, styleWidth);
                            ImageLoadUtils.loadImageView(getContext(), url, adImg11LL);
                        }
                    }
                }
            }
        }
    }
}
