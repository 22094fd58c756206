/*
 * Renders the body of one diary post on its detail page: the view inflates a fixed layout once,
 * and each call to setDiaryContent stores the host activity and rebinds every child view from a
 * StudyDiaryBO. bindDiaryContent fills the top-level text, tree-hole and album/answer cards, hides
 * every media view, then picks one branch: a placeholder for invalid types, bindMedia for ordinary
 * posts, or, for type 10, a nested section built from the reposted diary's feed data. bindMedia
 * dispatches on getContentType to show images, a web card, a video, a group card or a vlog, and
 * may start playback. The albumShared flag carries over between calls and gates the
 * DiaryVideoUtils.setShareAlbumAd calls.
 */
package com.ixveno.light.widget.diarydetail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.PlayerUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixveno.light.R;
import com.ixveno.light.adapter.ImageGridAdapter;
import com.ixveno.light.adapter.diary.DiaryItemViews;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.light.widget.diary.DiaryImageView;
import com.ixveno.light.widget.diary.DiaryVideoUtils;
import com.ixveno.light.widget.reply.ReplyOperatePopupWindow;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.diary.DiaryAlbumBO;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.VideoBO;
import com.ixveno.lightlibrary.bean.diary.WebBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.NumberFormatUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.CollapsibleTextView;
import com.ixveno.lightlibrary.widget.CustomGridView;
import com.ixveno.lightlibrary.widget.GroupCardView;
import com.ixveno.lightlibrary.widget.TreeHoleView;
import com.ixveno.lightlibrary.widget.emoji.EmojiTextView;
import com.ixveno.lightlibrary.widget.spShare.ShareAlbumView;
import com.ixveno.lightlibrary.widget.spShare.ShareAnswerView;

import java.util.ArrayList;

/**
 * 说说详情页面内容
 */
public class DiaryDetailsContentView extends LinearLayout {

    /**
     * Values returned by getContentType. bindMedia acts on TYPE_COMMON, TYPE_VIDEO, TYPE_WEB, the
     * two share types and TYPE_VLOG; for TYPE_AD, TYPE_CLASS, TYPE_FILE and TYPE_INVALID it only
     * hides the group card.
     */
    public static final int TYPE_COMMON = 0;//内容
    public static final int TYPE_VIDEO = 1;//视频
    public static final int TYPE_WEB = 2;//分享
    public static final int TYPE_AD = 3;//广告
    public static final int TYPE_CLASS = 4;
    public static final int TYPE_FILE = 5;
    public static final int TYPE_SHARE_GROUP = 6;//转发圈子
    public static final int TYPE_SHARE_DIARY = 7;//转发说说
    public static final int TYPE_VLOG = 8;//视频日志
    public static final int TYPE_INVALID = -1;//无效数据
    /**
     * Host stored by setDiaryContent. Binding is skipped while it is null, finishing or destroyed,
     * and bindMedia reads the screen width and builds the image grid adapter from it.
     */
    BaseActivity activity;
    private CollapsibleTextView.StateListener contentCallback = new SpreadStateListener(this);
    private ShareAlbumView shareAlbumView;
    private ShareAnswerView shareAnswerView;
    private ShareAlbumView innerShareAlbumView;
    private ShareAnswerView innerShareAnswerView;
    private TreeHoleView treeHoleView;
    private TreeHoleView innerTreeHoleView;
    /**
     * Set to true by bindShareViews when a diary carries album or question-room data and never
     * cleared in this class, so once it is true every later bind on this view, outer or inner,
     * skips setShareAlbumAd.
     */
    boolean albumShared = false;
    ReplyOperatePopupWindow replyController;
    private View commonLayout;
    /**
     * Background the common layout had after inflation. Each bind puts it back, because the repost
     * branch replaces it with a flat #f7f7f7 color.
     */
    private Drawable commonBackground;
    private EmojiTextView contentText;
    private View image11Container;
    private View image11GifLabel;
    private ImageView image11View;
    private TextView image11LongLabel;
    private View image12Container;
    private View image12GifLabel;
    private ImageView image12View;
    private TextView image12LongLabel;
    private CustomGridView imageGrid;
    private View webLayout;
    private ImageView webImage;
    private TextView webTitle;
    private View videoLayout;
    private View defaultLayout;
    private GroupCardView groupCard;//转发圈子卡片
    private TextView shareDeletedText;//说说已经删除显示
    private LinearLayout innerContentLayout;
    private CollapsibleTextView innerContentText;//内文显示
    public JzvdStd videoPlayer;
    private TextView innerCountText;
    private NoDoubleClickListener clickListener = new ShareClickListener(this);

    /**
     * Every constructor inflates the layout and looks up the child views, so the view fields are
     * ready before the first bind.
     */
    public DiaryDetailsContentView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Entry point for callers: the activity must be stored first, because bindDiaryContent checks
     * it and bindMedia uses it for sizing and adapters.
     */
    public void setDiaryContent(boolean isSpread, StudyDiaryBO diary, BaseActivity activity, String mSource, String partName) {
        this.activity = activity;
        bindDiaryContent(isSpread, diary, mSource, partName);
    }

    private void bindDiaryContent(boolean spread, StudyDiaryBO diary, String mSource, String partName) {
        // A dead or missing host leaves all views exactly as the previous bind left them.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        if (diary != null) {
            commonLayout.setVisibility(VISIBLE);

            // The outer tree-hole and album/answer cards are bound before the repost branch, so an
            // outer album sets albumShared and the inner setShareAlbumAd call below is then
            // skipped as well.
            bindTreeHole(diary, treeHoleView);
            bindShareViews(diary, shareAlbumView, shareAnswerView);
            if (!albumShared) {
                DiaryVideoUtils.setShareAlbumAd(diary, shareAlbumView,true);
            }

            // Both cards carry the diary in the viewHolder tag so the shared clickListener can
            // tell which diary was tapped.
            treeHoleView.setTag(R.id.viewHolder, diary);
            treeHoleView.setOnClickListener(clickListener);
            shareAlbumView.setTag(R.id.viewHolder, diary);
            shareAnswerView.setTag(R.id.viewHolder, diary);
            shareAlbumView.setOnClickListener(clickListener);
            shareAnswerView.setOnClickListener(clickListener);


            // Empty content hides the text and drops the long-press handler; non-empty content is
            // shown only for valid types, with a long-press handler bound to this diary.
            if (StringUtils.isEmpty(diary.getContent())) {
                contentText.setVisibility(GONE);
                contentText.setOnLongClickListener(null);
            } else {
                contentText.setText(diary.getContent());
                contentText.setVisibility(diary.isValidType() ? VISIBLE : GONE);
                contentText.setOnLongClickListener(new ReplyLongClickListener(this, diary));
            }
        } else {
            commonLayout.setVisibility(GONE);
        }
        // Hides every media view before choosing a branch, so nothing shown for an earlier diary
        // stays visible when this view is rebound.
        image11Container.setVisibility(GONE);
        image11GifLabel.setVisibility(GONE);
        image11View.setVisibility(GONE);
        image11LongLabel.setVisibility(GONE);
        image12Container.setVisibility(GONE);
        image12GifLabel.setVisibility(GONE);
        image12View.setVisibility(GONE);
        image12LongLabel.setVisibility(GONE);
        imageGrid.setVisibility(GONE);
        webLayout.setVisibility(GONE);
        videoLayout.setVisibility(GONE);
        videoPlayer.setVisibility(GONE);
        defaultLayout.setVisibility(GONE);
        innerContentLayout.setVisibility(GONE);
        shareDeletedText.setVisibility(GONE);
        commonLayout.setBackground(commonBackground);

        // A null diary ends here with the common layout hidden and all media views reset.
        if (diary == null) {
            return;
        }

        // Invalid types show only the default placeholder, whose click goes to EmptyClickListener.
        if (!diary.isValidType()) {
            defaultLayout.setVisibility(VISIBLE);
            defaultLayout.setOnClickListener(new EmptyClickListener(this));
        } else if (diary.getType() != 10) {
            bindMedia(diary, partName, false);
        } else {
            // feedData is the reposted diary; null means it no longer exists and only the deleted
            // notice appears.
            final StudyDiaryBO feedData = diary.getFeedData();
            if (feedData == null) {
                // 被转发的内容已删除
                shareDeletedText.setVisibility(VISIBLE);
            } else {
                bindTreeHole(feedData, innerTreeHoleView);
                bindShareViews(feedData, innerShareAlbumView, innerShareAnswerView);
                if (!albumShared) {
                    DiaryVideoUtils.setShareAlbumAd(feedData, innerShareAlbumView,true);
                }

                // The inner cards get the reposted diary as their tag, not the outer one, so
                // clicks open the original post.
                innerTreeHoleView.setTag(R.id.viewHolder, feedData);
                innerTreeHoleView.setOnClickListener(clickListener);
                innerShareAlbumView.setTag(R.id.viewHolder, feedData);
                innerShareAnswerView.setTag(R.id.viewHolder, feedData);
                innerShareAlbumView.setOnClickListener(clickListener);
                innerShareAnswerView.setOnClickListener(clickListener);

                // 被转发的内容未删除
                webLayout.setBackgroundResource(R.drawable.layout_share_web_shape);

                innerContentLayout.setVisibility(VISIBLE);
                innerContentText.setContentTextColor(getResources().getColor(R.color.gray_text2));
                // Tapping the inner text opens the reposted diary through DiaryOpenListener,
                // passing the caller's source string on.
                innerContentText.getContentText().setOnClickListener(new DiaryOpenListener(this, feedData, mSource));
                commonLayout.setBackground(new ColorDrawable(Color.parseColor("#f7f7f7")));
                // Binds the inner text as a retractable, collapsed block at position 0;
                // bindCollapsibleText does nothing if the text view already holds text.
                bindCollapsibleText(false, true, innerContentText, feedData, 0, partName);
                feedData.getTopic();
                // isShare is true here, so plain images and ordinary video are drawn for the
                // reposted diary.
                bindMedia(feedData, partName, true);

                int shareNum = feedData.getShareCount();
                int zanNum = feedData.getLikeCount();
                int replyNum = feedData.getReplyCount();

                // Builds a summary from only the non-zero counts, in the order likes, replies,
                // reposts, each formatted by NumberFormatUtils.formatNum. The seven branches cover
                // every mix with at least one count above zero; for example 3 reposts, 0 likes and
                // 2 replies gives "2条回复，3次转发".
                if (shareNum > 0 || zanNum > 0 || replyNum > 0) {
                    innerCountText.setVisibility(VISIBLE);

                    if (shareNum > 0 && zanNum <= 0 && replyNum <= 0) {
                        innerCountText.setText(NumberFormatUtils.formatNum(shareNum) + "次转发");

                    } else if (shareNum > 0 && zanNum > 0 && replyNum <= 0) {
                        innerCountText.setText(NumberFormatUtils.formatNum(zanNum) + "个赞，"
                                + NumberFormatUtils.formatNum(shareNum) + "次转发");

                    } else if (shareNum > 0 && zanNum > 0 && replyNum > 0) {
                        innerCountText.setText(NumberFormatUtils.formatNum(zanNum) + "个赞，"
                                + NumberFormatUtils.formatNum(replyNum) + "条回复，"
                                + NumberFormatUtils.formatNum(shareNum) + "次转发");

                    } else if (shareNum > 0 && zanNum <= 0 && replyNum > 0) {
                        innerCountText.setText(NumberFormatUtils.formatNum(replyNum) + "条回复，"
                                + NumberFormatUtils.formatNum(shareNum) + "次转发");

                    } else if (shareNum <= 0 && zanNum > 0 && replyNum > 0) {
                        innerCountText.setText(NumberFormatUtils.formatNum(zanNum) + "个赞，"
                                + NumberFormatUtils.formatNum(replyNum) + "条回复");

                    } else if (shareNum <= 0 && zanNum <= 0 && replyNum > 0) {
                        innerCountText.setText(NumberFormatUtils.formatNum(replyNum) + "条回复");

                    } else if (shareNum <= 0 && zanNum > 0 && replyNum <= 0) {
                        innerCountText.setText(NumberFormatUtils.formatNum(zanNum) + "个赞");
                    }
                } else {
                    innerCountText.setVisibility(GONE);
                }
            }
        }
    }

    public DiaryDetailsContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DiaryDetailsContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Shows the media block that matches the diary's content type. isShare is true only for a
     * reposted diary; without it the plain and video types return before drawing anything.
     */
    private void bindMedia(StudyDiaryBO diary, String partName, boolean isShare) {
        int contentType = getContentType(diary);
        // The group card is hidden first so only the share types below turn it back on.
        groupCard.setVisibility(GONE);
        if (contentType == TYPE_COMMON) {
            if (!isShare) {
                return;
            }
            ArrayList<ImageBO> imageBOS = diary.getImageList();
            if (imageBOS != null && imageBOS.size() > 0) {
                // Exactly one image uses the single-image frame; two or more go to the grid.
                if (imageBOS.size() == 1) {
                    final ImageBO imageBO = imageBOS.get(0);
                    image11Container.setVisibility(VISIBLE);
                    DiaryImageView.setImage(getContext(), imageBO, image11View, image11LongLabel, image11GifLabel, 1f, R.color.white);

                    // The gallery opened on tap gets a one-item list copied from the image's gif
                    // flag, size and url.
                    final ArrayList<PhotoGalleryBO> photoList = new ArrayList<>();
                    PhotoGalleryBO photoObj = new PhotoGalleryBO();
                    photoObj.setGif(imageBO.isGif());
                    photoObj.setWidth(imageBO.getWidth());
                    photoObj.setHeight(imageBO.getHeight());
                    photoObj.setImageUrl(imageBO.getUrl());
                    photoList.add(photoObj);

                    image11View.setOnClickListener(new PhotoGalleryOpenListener(this, photoList));
                    image12View.setOnClickListener(new PhotoGalleryClickListener(this, photoList));
                } else {
                    // A new ImageGridAdapter is created and set on every bind, replacing any
                    // adapter left from an earlier diary.
                    imageGrid.setVisibility(VISIBLE);
                    ImageGridAdapter adapter = new ImageGridAdapter(this.activity, BaseApplication.app, partName);
                    imageGrid.setAdapter(adapter);
                    adapter.setList(diary.getImageList());
                }
            }
        } else if (contentType == TYPE_WEB) {
            WebBO webObj = diary.getWeb();
            if (webObj != null) {
                webLayout.setVisibility(VISIBLE);
                // Loads the link thumbnail with a 160 by 160 resize style appended to the image
                // url.
                ImageLoadUtils.loadImageView(BaseApplication.app, StringUtils.safeUri(webObj.getImage()) + OssImageUtils.getSimpleResizeStyle(160, 160), this.webImage);
                webTitle.setText(webObj.getTitle());
                webLayout.setOnClickListener(new WebEmptyClickListener(this));
            }
        } else if (contentType == TYPE_VIDEO) {
            if (!isShare) {
                return;
            }
            final VideoBO videoObj = diary.getVideo();
            if (videoObj != null) {
                videoLayout.setVisibility(VISIBLE);
                videoPlayer.setVisibility(VISIBLE);
                videoPlayer.setUp(videoObj.getUrl(), "", 0);
                PlayerUtils.setVideoSize(videoPlayer, videoObj.getFileSize());
                PlayerUtils.setTotalDuration(videoPlayer, videoObj.getTimeLen());
                if (videoObj.getCover() != null && !StringUtils.isEmpty(videoObj.getCover().getUrl())) {
                    // Sizes the player from the cover's shape. itemWidth is the screen width minus
                    // 20dp; with a 1080px screen at density 3 that is 1020px. A taller cover gives
                    // a fixed 232dp by 309dp (696 by 927px), a wider one gives 1020px by 200dp
                    // (600px), and a square one gives 1020 by 1020px.
                    int itemWidth = ScreenUtils.getWidth(activity) - ScreenUtils.dip2px(activity, 20);
                    int imageHeight = videoObj.getCover().getHeight();
                    int imageWidth = videoObj.getCover().getWidth();
                    int width = itemWidth;
                    int height = itemWidth;
                    //重设视频宽高
                    if (imageHeight > imageWidth) { //竖版
                        width = ScreenUtils.dip2px(getContext(), 232);
                        height = ScreenUtils.dip2px(getContext(), 309);
                    } else if (imageHeight < imageWidth) { //横版
                        height = ScreenUtils.dip2px(getContext(), 200);
                    }
                    // The player's own LayoutParams object is edited in place; the new size is not
                    // applied when the cover is missing.
                    LayoutParams params = (LayoutParams) videoLayout.getLayoutParams();
                    params.width = width;
                    params.height = height;

                    Glide.with(this).load(StringUtils.safeUri(videoObj.getCover().getUrl() + OssImageUtils.getSimpleResizeStyle(600, 600))).apply(new RequestOptions().centerCrop().placeholder(R.color.white)).into(videoPlayer.thumbImageView);
                    // Click handlers for the player surface and its thumbnail are attached only
                    // when a cover url exists.
                    videoPlayer.textureViewContainer.setOnClickListener(new VideoPlayClickListener(this, videoObj));
                    videoPlayer.thumbImageView.setOnClickListener(new VideoPlayIfIdleClickListener(this, videoObj));
                }
                // No autoplay while BaseApplication.isIntercomFloat is set. Otherwise playback
                // starts on Wi-Fi, or off Wi-Fi when Jzvd.WIFI_TIP_DIALOG_SHOWED is true and the
                // player's state check passes.
                if (!BaseApplication.isIntercomFloat) {
                    if (SystemUtils.isWifiConnected() || (Jzvd.WIFI_TIP_DIALOG_SHOWED && videoPlayer.state != Jzvd.STATE_PLAYING)) {
                        videoPlayer.startVideo();
                    }
                }
            }
        } else if (contentType == TYPE_SHARE_GROUP || contentType == TYPE_SHARE_DIARY) {
            // The card is shown for both share types even when group info is missing; initData is
            // called only when both getGroupData and getGroupInfo are non-null.
            groupCard.setVisibility(VISIBLE);
            if (diary.getGroupData() != null && diary.getGroupData().getGroupInfo() != null) {
                groupCard.initData(DiaryVideoUtils.toGroupDetailInfoBO(diary));
            }
        } else if (contentType == TYPE_VLOG) {
            final VideoBO videoObj = diary.getVideo();
            if (videoObj != null) {
                videoLayout.setVisibility(VISIBLE);
                videoPlayer.setVisibility(VISIBLE);
                // Vlog layout and sizing are handed to DiaryItemViews.showDiaryDetailsVlog with
                // the same screen-minus-20dp width used for plain video.
                int itemWidth = ScreenUtils.getWidth(activity) - ScreenUtils.dip2px(activity, 20);
                DiaryItemViews.showDiaryDetailsVlog(activity, videoLayout, videoPlayer, videoObj, itemWidth);

                if (videoObj.getCover() != null && !StringUtils.isEmpty(videoObj.getCover().getUrl())) {
                    Glide.with(this).load(StringUtils.safeUri(videoObj.getCover().getUrl() + OssImageUtils.getSimpleResizeStyle(600, 600))).apply(new RequestOptions().placeholder(R.color.white)).into(videoPlayer.thumbImageView);

                    // Both vlog click handlers get the whole diary and the isShare flag rather
                    // than just the video.
                    videoPlayer.textureViewContainer.setOnClickListener(new VlogListClickListener(this, diary, isShare));
                    videoPlayer.thumbImageView.setOnClickListener(new VlogEnterListener(this, diary, isShare));
                }

                if (!BaseApplication.isIntercomFloat) {
                    // Vlog autoplay is stricter than plain video: it needs Wi-Fi, needs
                    // WIFI_TIP_DIALOG_SHOWED to be false, and the player must not already be
                    // playing.
                    if (SystemUtils.isWifiConnected() && !Jzvd.WIFI_TIP_DIALOG_SHOWED) {
                        if (videoPlayer.state != Jzvd.STATE_PLAYING) {
                            // 播放器完整可见时才自动播放
                            Rect r = new Rect();
                            // Plays only when the whole player is on screen: with a 600px tall
                            // player, a visible rect of top 0 and bottom 600 starts playback,
                            // while top 100 (scrolled partly off) does not.
                            videoPlayer.getLocalVisibleRect(r);
                            int zhuangtailan = videoPlayer.getHeight();
                            if (r.top == 0 && r.bottom == zhuangtailan) {
                                videoPlayer.startVideo();
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Fills a collapsible text view from a diary. The retract path passes id, part name, author,
     * nickname and spread state so the widget can build its own expand text; the other path passes
     * only the content and isSpread. Both report state changes to contentCallback.
     */
    protected void bindCollapsibleText(boolean isSpread, boolean isNeedRetract, CollapsibleTextView contentText, final StudyDiaryBO diary, int position, String partName) {
        if (contentText == null) {
            return;
        }

        // Text already present means this view was bound before, so the call returns and the
        // earlier text stays even if the diary differs.
        if (!TextUtils.isEmpty(contentText.getContentText().getText().toString())) {
            return;
        }

        contentText.setNeedRetract(isNeedRetract);
        // Type 12 (TYPE_VLOG) collapses to 2 lines; every other type collapses to 6.
        contentText.setMaxLineCount(diary.getType() == 12 ? 2 : 6);

        if (TextUtils.isEmpty(diary.getContent())) {
            contentText.setVisibility(GONE);
        } else {
            contentText.setVisibility(VISIBLE);
            // Position and diary are kept as tags on the view for code that reads them back from
            // the text widget.
            contentText.setTag(R.id.tag, position);
            contentText.setTag(R.id.tag2, diary);

            contentText.setContentTextColor(getResources().getColor(R.color.c_333333));
            // The size is passed in raw pixels because getDimension already converts the dp
            // resource to px.
            contentText.setContentTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_16));

            if (isNeedRetract) {
                contentText.showOperateText(true);
                contentText.setContent(diary.getId(), partName, diary.getType() == 12, true,
                        diary.getAuthor(), diary.getAuthor().getNickname(), diary.getContent(), diary.getSpread(), contentCallback);
            } else {
                contentText.showOperateText(false);
                contentText.setContent(diary.getContent(), isSpread, contentCallback);
            }
        }
    }

    /**
     * Maps a diary's numeric type to a TYPE_ constant. Invalid types win first; types 4, 5, 6, 7,
     * 8, 9, 10 and 12 have their own constants, and any other valid type, such as 3 or 18, falls
     * back to TYPE_COMMON.
     */
    protected int getContentType(StudyDiaryBO diaryObj) {
        if (!diaryObj.isValidType()) {
            return TYPE_INVALID;
        } else {
            if (diaryObj.getType() == 4) {
                return TYPE_VIDEO;
            } else if (diaryObj.getType() == 5) {
                return TYPE_WEB;
            } else if (diaryObj.getType() == 6) {
                return TYPE_AD;
            } else if (diaryObj.getType() == 7) {
                return TYPE_CLASS;
            } else if (diaryObj.getType() == 8) {
                return TYPE_FILE;
            } else if (diaryObj.getType() == 9) {
                return TYPE_SHARE_GROUP;
            } else if (diaryObj.getType() == 10) {
                return TYPE_SHARE_DIARY;
            } else if (diaryObj.getType() == 12) {
                return TYPE_VLOG;
            } else {
                return TYPE_COMMON;
            }
        }
    }


    /**
     * Inflates the detail layout into this view and caches every child used by the bind methods.
     * Media views are looked up inside commonLayout; the rest are looked up across the whole
     * inflated tree.
     */
    private void initViews(Context context) {
        inflate(context, R.layout.view_diary_details_content, this);
        groupCard = findViewById(R.id.gv_view);
        shareDeletedText = findViewById(R.id.tv_share_diary_del);
        //内转
        innerContentLayout = findViewById(R.id.ll_content_inner_view);
        innerContentText = findViewById(R.id.study_diary_text_tv_inner);
        //数量
        innerCountText = findViewById(R.id.tv_inner_num);

        //普通数据
        commonLayout = findViewById(R.id.study_diary_common_ll);
        // Captured right after inflation so each bind can restore it.
        commonBackground = commonLayout.getBackground();
        contentText = findViewById(R.id.study_diary_department_tv_view);
        image11Container = commonLayout.findViewById(R.id.study_diary_image11_fl);
        image11GifLabel = commonLayout.findViewById(R.id.study_diary_image11_gif_tv);
        image11View = commonLayout.findViewById(R.id.study_diary_image11_img);
        image11LongLabel = commonLayout.findViewById(R.id.study_diary_image11_long_tv);
        image12Container = commonLayout.findViewById(R.id.study_diary_image12_fl);
        image12GifLabel = commonLayout.findViewById(R.id.study_diary_image12_gif_tv);
        image12View = commonLayout.findViewById(R.id.study_diary_image12_img);
        image12LongLabel = commonLayout.findViewById(R.id.study_diary_image12_long_tv);
        imageGrid = commonLayout.findViewById(R.id.study_diary_image_grid);
        webLayout = commonLayout.findViewById(R.id.study_diary_web_ll);
        webImage = commonLayout.findViewById(R.id.study_diary_web_img);
        webTitle = commonLayout.findViewById(R.id.study_diary_web_title_tv);
        videoLayout = commonLayout.findViewById(R.id.study_diary_video_player_rl);
        videoPlayer = commonLayout.findViewById(R.id.study_diary_video_player);
        defaultLayout = findViewById(R.id.default_ll);
        shareAlbumView = findViewById(R.id.share_album_dec);
        shareAnswerView = findViewById(R.id.share_answer_dec);
        innerShareAlbumView = findViewById(R.id.share_album_dec_inner);
        innerShareAnswerView = findViewById(R.id.share_answer_dec_inner);
        treeHoleView = findViewById(R.id.share_tree_hole);
        innerTreeHoleView = findViewById(R.id.share_tree_hole_dec_inner);

    }

    /**
     * Shows the given tree-hole view only for a non-null type 18 diary that has voice-chat data,
     * passing its channel number; every other case hides it.
     */
    private void bindTreeHole(StudyDiaryBO diary, TreeHoleView treeHoleView) {
        if (diary != null && diary.getType() == 18 && diary.getVoiceChat() != null) {
            treeHoleView.setVisibility(VISIBLE);
            treeHoleView.setData(diary.getVoiceChat().getChannelNo());
        } else treeHoleView.setVisibility(GONE);
    }

    /**
     * Types 14, 15 and 17 show the album view and types 16 show the answer view. Any other type
     * hides both views.
     */
    private void bindShareViews(StudyDiaryBO diaryObj, ShareAlbumView shareAlbumView, ShareAnswerView shareAnswerView) {
        if (diaryObj.getType() == 17 || diaryObj.getType() == 14 || diaryObj.getType() == 15) {
            shareAnswerView.setVisibility(View.GONE);
            // An album type without album data hides the album view and leaves albumShared
            // unchanged.
            if (diaryObj.getAlbumObj() != null) {
                albumShared = true;
                shareAlbumView.setVisibility(View.VISIBLE);
                shareAlbumView.setViewBg(true);
                shareAlbumView.setShareDateListData(diaryObj);
            } else shareAlbumView.setVisibility(View.GONE);
        } else if (diaryObj.getType() == 16) {
            shareAlbumView.setVisibility(View.GONE);
            // The answer view is filled from the question-room object; when it is null the view is
            // hidden and albumShared is left as it was.
            DiaryAlbumBO answerObj = diaryObj.getQuestionRoom();
            if (answerObj != null) {
                albumShared = true;
                shareAnswerView.setVisibility(View.VISIBLE);
                shareAnswerView.setShareDateListData(answerObj);
                // The album view is tagged with this diary even though it stays hidden in this
                // branch.
                shareAlbumView.setTag(R.id.viewHolder, diaryObj);
            } else {
                shareAnswerView.setVisibility(View.GONE);
            }
        } else {
            shareAlbumView.setVisibility(View.GONE);
            shareAnswerView.setVisibility(View.GONE);
        }
    }
}
