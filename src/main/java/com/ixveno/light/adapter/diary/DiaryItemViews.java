/*
 * Static helpers that put diary list data into views a row already holds: a topic label, one large
 * picture or a grid of pictures, and a JzvdStd player with its cover image. Each call takes the
 * row's views as parameters and writes visibility, layout sizes, image loads and click listeners
 * into them; the class keeps no state of its own. The many showVideoItem overloads fill in default
 * widths, heights, placeholders and click sources, then pass the call on to a few full versions.
 * Every video method calls setUp on the player before it sizes the player and loads the cover.
 */
package com.ixveno.light.adapter.diary;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;
import cn.jzvd.PlayerUtils;

import com.ixveno.light.jzvd.JzvdStdList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixveno.light.MainApplication;
import com.ixveno.light.R;
import com.ixveno.light.adapter.ImageGridAdapter;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.bean.diary.TopicBO;
import com.ixveno.lightlibrary.bean.diary.VideoBO;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.CustomGridView;

import java.util.ArrayList;

/**
 * 日记列表相关view
 */

public class DiaryItemViews {

    /**
     * Shorthand for the four-argument form with no source tag.
     */
    public static void setTopic(Context context, TextView topicView, final TopicBO topic) {
        setTopic(context, topicView, topic, null);
    }

    /**
     * Shows the topic as "#name" and opens it on click. A null topic or an empty name sets the
     * label to GONE, so it takes no space in the row.
     */
    public static void setTopic(Context context, TextView topicView, final TopicBO topic, String from) {
        if (topic != null && !TextUtils.isEmpty(topic.getName())) {
            topicView.setText(String.format("#%s", topic.getName()));
            topicView.setVisibility(View.VISIBLE);
            topicView.setOnClickListener(new DiaryItemTopicClickListener(context, topic));
        } else {
            topicView.setVisibility(View.GONE);
        }
    }


    /**
     * Same as the full form with an empty click source.
     */
    public static void showImageItem(MainApplication context, Activity activity, ArrayList<ImageBO> imgList,
                                     View frameHorizontal, ImageView ivPicHorizontal, View vLongPicHorizontal, View vGifHorizontal,
                                     View frameVertical, ImageView ivPicVertical, View vLongPicVertical, View vGitVertical,
                                     CustomGridView imgGridView) {
        showImageItem(context, activity, imgList, frameHorizontal, ivPicHorizontal, vLongPicHorizontal, vGifHorizontal, frameVertical, ivPicVertical, vLongPicVertical, vGitVertical, imgGridView, "");
    }


    /**
     * Chooses between one large picture and a grid: a single image goes into either the landscape
     * frame or the portrait frame, and two or more images go to the grid. This method only ever
     * sets views to VISIBLE and never hides them, so a null or empty list returns and leaves every
     * view as it was.
     */
    public static void showImageItem(MainApplication context, Activity activity, ArrayList<ImageBO> imgList,
                                     View frameHorizontal, ImageView ivPicHorizontal, View vLongPicHorizontal, View vGifHorizontal,
                                     View frameVertical, ImageView ivPicVertical, View vLongPicVertical, View vGitVertical,
                                     CustomGridView imgGridView, String clickFrom) {
        if (imgList == null || imgList.size() <= 0) {
            return;
        }
        if (imgList.size() == 1) {
            ImageBO imagePic = imgList.get(0);
            if (imagePic != null) {
                // A square image counts as landscape because the test is width >= height, so
                // 800x800 goes to the horizontal frame.
                if (imagePic.getWidth() >= imagePic.getHeight()) {
                    frameHorizontal.setVisibility(View.VISIBLE);
                    ivPicHorizontal.setVisibility(View.VISIBLE);
                    // Animated GIFs play only on Wi-Fi. Without Wi-Fi the GIF goes through the
                    // static load path, and its GIF badge is shown instead.
                    if (imagePic.isGif() && SystemUtils.isWifiConnected()) {
                        // The GIF size style is added to the raw URL: 480x360 here and 360x480 in
                        // the portrait branch.
                        ImageLoadUtils.loadImageViewDynamicGif(activity, imagePic.getUrl() + OssImageUtils.getGifResizeStyle(480, 360), ivPicHorizontal);
                    } else {
                        if (imagePic.isGif()) {
                            vGifHorizontal.setVisibility(View.VISIBLE);
                        }
                        // Integer division decides the long-picture badge: 1500x400 gives 3 and is
                        // marked long, while 1199x400 gives 2 and is not. The height check keeps a
                        // zero height from being used as a divisor. The long case passes 90
                        // instead of 0 as the last resize argument.
                        if (imagePic.getHeight() > 0 && imagePic.getWidth() / imagePic.getHeight() >= 3) {
                            vLongPicHorizontal.setVisibility(View.VISIBLE);
                            ImageLoadUtils.loadImageView(activity, OssImageUtils.getImageResizeStyle(imagePic.getUrl(), imagePic.getWidth(), imagePic.getHeight(), 480, 360, 90), ivPicHorizontal);
                        } else {
                            ImageLoadUtils.loadImageView(activity, OssImageUtils.getImageResizeStyle(imagePic.getUrl(), imagePic.getWidth(), imagePic.getHeight(), 480, 360, 0), ivPicHorizontal);
                        }
                    }
                } else {
                    frameVertical.setVisibility(View.VISIBLE);
                    ivPicVertical.setVisibility(View.VISIBLE);
                    if (imagePic.isGif() && SystemUtils.isWifiConnected()) {
                        ImageLoadUtils.loadImageViewDynamicGif(activity, imagePic.getUrl() + OssImageUtils.getGifResizeStyle(360, 480), ivPicVertical);
                    } else {
                        if (imagePic.isGif()) {
                            vGitVertical.setVisibility(View.VISIBLE);
                        }
                        // This mirrors the landscape test with the axes swapped, so 400x1200 gives
                        // 3 and is marked long. A zero width skips the test and the image loads
                        // normally.
                        if (imagePic.getWidth() > 0 && imagePic.getHeight() / imagePic.getWidth() >= 3) {
                            vLongPicVertical.setVisibility(View.VISIBLE);
                            // A long portrait image requests a resize of width by width*4/3, so
                            // 400 wide asks for 400x533. That style is added to the URL, and
                            // 360x480 goes to the loader as the target size.
                            ImageLoadUtils.loadImageView(activity, imagePic.getUrl() + OssImageUtils.getImageResizeStyle(imagePic.getWidth(), imagePic.getWidth() * 4 / 3, 0), ivPicVertical, 360, 480);
                        } else {
                            ImageLoadUtils.loadImageView(activity, OssImageUtils.getImageResizeStyle(imagePic.getUrl(), imagePic.getWidth(), imagePic.getHeight(), 360, 480, 0), ivPicVertical);
                        }
                    }
                }

                // The gallery receives a one-item list built from this image. Both picture views
                // get a listener no matter which frame was shown, and each uses a different
                // listener class.
                ArrayList<PhotoGalleryBO> photoGalleryBOS = new ArrayList<>();
                PhotoGalleryBO photoGalleryBO = new PhotoGalleryBO();
                photoGalleryBO.setGif(imagePic.isGif());
                photoGalleryBO.setWidth(imagePic.getWidth());
                photoGalleryBO.setHeight(imagePic.getHeight());
                photoGalleryBO.setImageUrl(imagePic.getUrl());
                photoGalleryBOS.add(photoGalleryBO);

                ivPicHorizontal.setOnClickListener(new PhotoGalleryClickListener(photoGalleryBOS, activity));
                ivPicVertical.setOnClickListener(new PhotoGalleryOpenListener(photoGalleryBOS, activity));
            }

        } else {
            imgGridView.setVisibility(View.VISIBLE);
            ImageGridAdapter imageGridAdapter;
            // An adapter that is already on the grid is reused and only given the new list. As a
            // result, clickFrom takes effect only when the adapter is first created for this grid.
            if (imgGridView.getAdapter() != null && imgGridView.getAdapter() instanceof ImageGridAdapter) {
                imageGridAdapter = (ImageGridAdapter) imgGridView.getAdapter();
            } else {
                imageGridAdapter = new ImageGridAdapter(activity, context, clickFrom);
                imgGridView.setAdapter(imageGridAdapter);
            }
            imageGridAdapter.setList(imgList);
        }
    }


    public static void showVideoItem(Activity activity, View vVideoCover, JzvdStd videoListPlayer, VideoBO video, int videoPosition, String clickFrom) {
        // Feed defaults: the max width is the screen width minus 20dp, click handlers are on, and
        // the placeholder is 0, which means the default image. The next overload adds a max height
        // of 200dp.
        showVideoItem(activity, vVideoCover, videoListPlayer, video, videoPosition, false, ScreenUtils.getWidth(activity) - ScreenUtils.dip2px(activity, 20), clickFrom, 0);
    }


    public static void showVideoItem(Activity activity, View vVideoCover, JzvdStd videoListPlayer, VideoBO video, int videoPosition, boolean isOnlyVideo, int maxVideoWidth, int placeholderRes) {
        // Passes no click source and continues through the overload that adds the 200dp height.
        showVideoItem(activity, vVideoCover, videoListPlayer, video, videoPosition, isOnlyVideo, maxVideoWidth, null, placeholderRes);
    }


    public static void showVideoItem(Activity activity, JzvdStd videoListPlayer, VideoBO video, int videoPosition, int maxVideoWidth) {
        // Binds the player alone, with no cover view: sizes go on the player itself, click
        // handlers are off, and the default image is the placeholder.
        showVideoItem(activity, null, videoListPlayer, video, videoPosition, true, maxVideoWidth, R.drawable.default_image);
    }


    public static void showVideoItem(Activity activity, JzvdStd videoListPlayer, VideoBO video, int videoPosition, int maxVideoWidth, int placeholderRes) {
        // Same player-only binding, but with a placeholder chosen by the caller.
        showVideoItem(activity, null, videoListPlayer, video, videoPosition, true, maxVideoWidth, placeholderRes);
    }


    public static void showVideoItem(Activity activity, View vVideoCover, JzvdStd videoListPlayer, VideoBO video, int videoPosition, boolean isOnlyVideo, int maxVideoWidth, String clickFrom, int placeholderRes) {
        // Adds a max height of 200dp and calls the full form.
        showVideoItem(activity, vVideoCover, videoListPlayer, video, videoPosition, isOnlyVideo, maxVideoWidth, ScreenUtils.dip2px(activity, 200), clickFrom, placeholderRes);
    }


    public static void showVideoItem(Activity activity, View vVideoCover, JzvdStd videoListPlayer, VideoBO video, boolean isOnlyVideo, int videoPosition, String clickFrom) {
        // Works like the first short form, but the caller chooses isOnlyVideo. The boolean comes
        // before the position here, and that parameter order is what tells this overload apart
        // from the others.
        showVideoItem(activity, vVideoCover, videoListPlayer, video, videoPosition, isOnlyVideo, ScreenUtils.getWidth(activity) - ScreenUtils.dip2px(activity, 20), clickFrom, 0);
    }


    /**
     * Full binding. The player is hidden first and shown again only for a non-null video, so a row
     * without a video ends with the player GONE. Sizing, cover loading and click handlers run only
     * when the cover has a non-empty URL; otherwise the player keeps its earlier layout sizes.
     */
    public static void showVideoItem(Activity activity, View vVideoCover, JzvdStd videoListPlayer, VideoBO video, int videoPosition, boolean isOnlyVideo, int maxVideoWidth, int maxVideoHeight, String clickFrom, int placeholderRes) {
        videoListPlayer.setVisibility(View.GONE);
        if (video != null) {
            PlayerUtils.setVideoSize(videoListPlayer, video.getFileSize());
            videoListPlayer.setVisibility(View.VISIBLE);
            // The player must be given its URL before its size and duration labels matter, and
            // before the cover is drawn over it.
            videoListPlayer.setUp(video.getUrl(), "", 0);
            PlayerUtils.setTotalDuration(videoListPlayer, video.getTimeLen());
            if (video.getCover() != null && !StringUtils.isEmpty(video.getCover().getUrl())) {
                int coverHeight = video.getCover().getHeight();
                int coverWidth = video.getCover().getWidth();
                // Portrait covers get a fixed 232x309dp box whatever max width was passed. The
                // second test can pass only when the sides are equal, and a square cover becomes a
                // square of maxVideoWidth. A landscape cover keeps the passed height and falls
                // back to 200dp only when that height is zero or less.
                if (coverHeight > coverWidth) {
                    maxVideoWidth = (int) ScreenUtils.dp2px(232);
                    maxVideoHeight = (int) ScreenUtils.dp2px(309);
                } else if (coverHeight >= coverWidth) {
                    maxVideoHeight = maxVideoWidth;
                } else if (maxVideoHeight <= 0) {
                    maxVideoHeight = (int) ScreenUtils.dp2px(200);
                }
                // When a cover container is given, the size goes on it, and its params must be
                // LinearLayout params or the cast throws. Without a container, the player itself
                // is sized.
                if (vVideoCover != null) {
                    LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) vVideoCover.getLayoutParams();
                    imageParams.width = maxVideoWidth;
                    imageParams.height = maxVideoHeight;
                } else {
                    ViewGroup.LayoutParams params = videoListPlayer.getLayoutParams();
                    params.width = maxVideoWidth;
                    params.height = maxVideoHeight;
                }
                // The thumbnail must sit inside a RelativeLayout for this cast to work. It gets
                // the same box, so the centre-cropped cover fills the whole player area.
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) videoListPlayer.thumbImageView.getLayoutParams();
                params2.width = maxVideoWidth;
                params2.height = maxVideoHeight;

                // The cover is requested in WebP form. A placeholder of 0 means none was chosen
                // and maps to the default image.
                Glide
                        .with(activity)
                        .load(OssImageUtils.getWebp(video.getCover().getUrl()))
                        .apply(new RequestOptions().centerCrop().placeholder(placeholderRes == 0 ? R.drawable.default_image : placeholderRes))
                        .into(videoListPlayer.thumbImageView);

                // Click handlers are attached only when isOnlyVideo is false and only when a cover
                // exists. Otherwise these three views keep whatever listeners they already had.
                if (!isOnlyVideo) {
                    videoListPlayer.fullscreenButton.setOnClickListener(new VideoCoverClickListener(activity, video));
                    videoListPlayer.textureViewContainer.setOnClickListener(new VideoPreviewClickListener(activity, video));
                    videoListPlayer.thumbImageView.setOnClickListener(new JzvdFullscreenClickListener(videoListPlayer, activity, video));
                }
            }
            // The list position is stored for every non-null video, with or without a cover.
            videoListPlayer.positionInList = videoPosition;
        }
    }


    /**
     * Detail-page variant: it does not hide the player first and does not store a list position.
     * The player or cover container is sized to maxVideoWidth at 16:9, while the thumbnail's own
     * params stay unchanged and the cover loads without centre-cropping.
     */
    public static void showDiaryDetailsVlog(Activity activity, View vVideoCover, JzvdStd videoListPlayer, VideoBO video, int maxVideoWidth) {
        if (video != null) {
            PlayerUtils.setVideoSize(videoListPlayer, video.getFileSize());
            videoListPlayer.setVisibility(View.VISIBLE);
            videoListPlayer.setUp(video.getUrl(), "", 0);
            PlayerUtils.setTotalDuration(videoListPlayer, video.getTimeLen());
            if (video.getCover() != null && !StringUtils.isEmpty(video.getCover().getUrl())) {
                // For example, a width of 1080 gives 1080*9/16f = 607.5, which truncates to 607.
                int videoWidth = maxVideoWidth;
                // 高宽比是 16:9
                int videoHeight = (int) (videoWidth * 9 / 16f);
                if (vVideoCover != null) {
                    LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) vVideoCover.getLayoutParams();
                    imageParams.width = videoWidth;
                    imageParams.height = videoHeight;
                } else {
                    ViewGroup.LayoutParams params = videoListPlayer.getLayoutParams();
                    params.width = videoWidth;
                    params.height = videoHeight;
                }

                Glide
                        .with(activity)
                        .load(OssImageUtils.getWebp(video.getCover().getUrl()))
                        .apply(new RequestOptions().placeholder(R.drawable.default_image))
                        .into(videoListPlayer.thumbImageView);
            }
        }
    }


    /**
     * Works like the detail variant but for list rows: it stores the list position, and needCover
     * picks the placeholder. True gives the default image and false gives plain black.
     */
    public static void showVlogItem(Activity activity, View vVideoCover, JzvdStd videoListPlayer, VideoBO video, int videoPosition, int maxVideoWidth, boolean needCover) {
        if (video != null) {
            PlayerUtils.setVideoSize(videoListPlayer, video.getFileSize());
            videoListPlayer.setVisibility(View.VISIBLE);
            videoListPlayer.setUp(video.getUrl(), "", 0);
            PlayerUtils.setTotalDuration(videoListPlayer, video.getTimeLen());
            if (video.getCover() != null && !StringUtils.isEmpty(video.getCover().getUrl())) {
                int videoWidth = maxVideoWidth;
                // 高宽比是 16:9
                int videoHeight = (int) (videoWidth * 9 / 16f);
                if (vVideoCover != null) {
                    LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) vVideoCover.getLayoutParams();
                    imageParams.width = videoWidth;
                    imageParams.height = videoHeight;
                } else {
                    ViewGroup.LayoutParams params = videoListPlayer.getLayoutParams();
                    params.width = videoWidth;
                    params.height = videoHeight;
                }

                Glide
                        .with(activity)
                        .load(OssImageUtils.getWebp(video.getCover().getUrl()))
                        .apply(new RequestOptions().placeholder(needCover ? R.drawable.default_image : R.color.black))
                        .into(videoListPlayer.thumbImageView);
            }
            // The position is stored even when the cover is missing and nothing was sized.
            videoListPlayer.positionInList = videoPosition;
        }
    }


    /**
     * Works like showVlogItem, but the box shape follows the cover: a width/height ratio of at
     * most 1 gives a square box and marks the player as vertical, while wider covers get 16:9. The
     * player must be a JzvdStdList or the casts throw.
     */
    public static void showVlogListItem(Activity activity, View vVideoCover, JzvdStd videoListPlayer, VideoBO video, int videoPosition, int maxVideoWidth, boolean needCover) {
        if (video != null) {
            PlayerUtils.setVideoSize(videoListPlayer, video.getFileSize());
            videoListPlayer.setVisibility(View.VISIBLE);
            videoListPlayer.setUp(video.getUrl(), "", 0);
            PlayerUtils.setTotalDuration(videoListPlayer, video.getTimeLen());
            if (video.getCover() != null && !StringUtils.isEmpty(video.getCover().getUrl())) {
                int videoWidth = maxVideoWidth;
                int videoHeight;
                // Float division avoids integer truncation. A zero height gives Infinity, or NaN
                // when both sides are zero; neither is <= 1, so such covers fall into the 16:9
                // case.
                float videoCoverRate = video.getCover().getWidth() / (float) video.getCover().getHeight();
                if (videoCoverRate <= 1) {
                    videoHeight = videoWidth;
                    ((JzvdStdList) videoListPlayer).verticalVideo = true;
                } else {
                    videoHeight = (int) (videoWidth * 9 / 16f);
                    ((JzvdStdList) videoListPlayer).verticalVideo = false;
                }
                if (vVideoCover != null) {
                    LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) vVideoCover.getLayoutParams();
                    imageParams.width = videoWidth;
                    imageParams.height = videoHeight;
                } else {
                    ViewGroup.LayoutParams params = videoListPlayer.getLayoutParams();
                    params.width = videoWidth;
                    params.height = videoHeight;
                }

                Glide
                        .with(activity)
                        .load(OssImageUtils.getWebp(video.getCover().getUrl()))
                        .apply(new RequestOptions().placeholder(needCover ? R.drawable.default_image : R.color.black))
                        .into(videoListPlayer.thumbImageView);
            }
            videoListPlayer.positionInList = videoPosition;
        }
    }

    /**
     * Variant controlled by isContain. Without it, the boxes take the cover's own pixel width and
     * height; with it, they take a fixed 176x233dp. The cover loads through a 600x600 resize
     * style, and a different set of click listeners is attached.
     */
    public static void showVideoItem(Activity activity, View vVideoCover, JzvdStd videoListPlayer, VideoBO video, int videoPosition, boolean isOnlyVideo, int maxVideoWidth, int maxVideoHeight, String clickFrom, boolean isContain) {
        videoListPlayer.setVisibility(View.GONE);
        if (video != null) {
            PlayerUtils.setVideoSize(videoListPlayer, video.getFileSize());
            videoListPlayer.setVisibility(View.VISIBLE);

            videoListPlayer.setUp(video.getUrl(), "", 0);
            PlayerUtils.setTotalDuration(videoListPlayer, video.getTimeLen());
            if (video.getCover() != null && !StringUtils.isEmpty(video.getCover().getUrl())) {
                int videoHeight = video.getCover().getHeight();
                int videoWidth = video.getCover().getWidth();
                if (isContain) {
                    // 最大高度是宽度的 176*233
                    videoWidth = ScreenUtils.dip2px(activity, 176);
                    videoHeight = ScreenUtils.dip2px(activity, 233);
                }
                if (vVideoCover != null) {
                    LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) vVideoCover.getLayoutParams();
                    imageParams.width = videoWidth;
                    imageParams.height = videoHeight;
                } else {
                    ViewGroup.LayoutParams params = videoListPlayer.getLayoutParams();
                    params.width = videoWidth;
                    params.height = videoHeight;
                }
                // The thumbnail gets the same size as the outer box, and it must sit in a
                // RelativeLayout for the cast to work.
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) videoListPlayer.thumbImageView.getLayoutParams();
                params2.width = videoWidth;
                params2.height = videoHeight;

                Glide
                        .with(activity)
                        .load(StringUtils.safeUri(video.getCover().getUrl() + OssImageUtils.getSimpleResizeStyle(600, 600)))
                        .apply(new RequestOptions().centerCrop().placeholder(R.drawable.default_image))
                        .into(videoListPlayer.thumbImageView);

                if (!isOnlyVideo) {
                    videoListPlayer.fullscreenButton.setOnClickListener(new VideoDetailClickListener(activity, video));
                    videoListPlayer.textureViewContainer.setOnClickListener(new VideoFullClickListener(activity, video));
                    videoListPlayer.thumbImageView.setOnClickListener(new JzvdPlayClickListener(videoListPlayer, activity, video));
                }
            }
            videoListPlayer.positionInList = videoPosition;
        }
    }


    /**
     * Picks fixed dp boxes from the cover's shape. Player-only rows use a 260dp-wide 16:9 frame
     * with the thumbnail fitted inside it. Other rows use one box per shape for both the frame and
     * the thumbnail, and they get click listeners.
     */
    public static void showVideoItem(Activity activity, View vVideoCover, JzvdStd videoListPlayer, VideoBO video, int videoPosition, boolean isOnlyVideo) {
        videoListPlayer.setVisibility(View.GONE);
        if (video != null) {
            PlayerUtils.setVideoSize(videoListPlayer, video.getFileSize());
            videoListPlayer.setVisibility(View.VISIBLE);
            videoListPlayer.setUp(video.getUrl(), "", 0);
            PlayerUtils.setTotalDuration(videoListPlayer, video.getTimeLen());
            if (video.getCover() != null && !StringUtils.isEmpty(video.getCover().getUrl())) {
                int videoWidth;
                int videoHeight;
                if (isOnlyVideo) {
                    // 外框为 260dp 宽的 16:9 区域，封面按比例缩放到框内
                    videoWidth = (int) ScreenUtils.dp2px(260);
                    videoHeight = (int) (ScreenUtils.dp2px(260) * 9f / 16f);
                    int thumbWidth;
                    int thumbHeight;
                    // Fits the cover inside the frame. A 0x0 cover fills it. A tall or square
                    // cover takes the full height with its width scaled: at density 3 the frame is
                    // 780x438, so a 720x1280 cover gets 720*438/1280 = 246 wide. A wide cover
                    // takes the full width, so 1920x1080 gets 1080*780/1920 = 438 high. A cover
                    // with only one side zero gets 0 on the scaled side, and integer arithmetic
                    // truncates every result.
                    if (video.getCover().getHeight() == 0 && video.getCover().getWidth() == 0) {
                        thumbWidth = videoWidth;
                        thumbHeight = videoHeight;
                    } else if (video.getCover().getHeight() >= video.getCover().getWidth()) {
                        thumbWidth = video.getCover().getWidth() * videoHeight / video.getCover().getHeight();
                        thumbHeight = videoHeight;
                    } else {
                        thumbHeight = video.getCover().getHeight() * videoWidth / video.getCover().getWidth();
                        thumbWidth = videoWidth;
                    }
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) videoListPlayer.thumbImageView.getLayoutParams();
                    params2.width = thumbWidth;
                    params2.height = thumbHeight;
                } else {
                    int coverHeight = video.getCover().getHeight();
                    int coverWidth = video.getCover().getWidth();
                    // Portrait covers get 176x234dp, square covers 260x260dp and landscape covers
                    // 260x155dp. The second test passes only when the sides are equal.
                    if (coverHeight > coverWidth) {
                        videoWidth = (int) ScreenUtils.dp2px(176);
                        videoHeight = (int) ScreenUtils.dp2px(234);
                    } else if (coverHeight >= coverWidth) {
                        videoHeight = (int) ScreenUtils.dp2px(260);
                        videoWidth = (int) ScreenUtils.dp2px(260);
                    } else {
                        videoWidth = (int) ScreenUtils.dp2px(260);
                        videoHeight = (int) ScreenUtils.dp2px(155);
                    }
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) videoListPlayer.thumbImageView.getLayoutParams();
                    params2.width = videoWidth;
                    params2.height = videoHeight;
                }
                // The outer frame follows the same rule as the other variants: the cover container
                // is sized if given, otherwise the player is.
                if (vVideoCover != null) {
                    LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) vVideoCover.getLayoutParams();
                    imageParams.width = videoWidth;
                    imageParams.height = videoHeight;
                } else {
                    ViewGroup.LayoutParams params = videoListPlayer.getLayoutParams();
                    params.width = videoWidth;
                    params.height = videoHeight;
                }

                Glide
                        .with(activity)
                        .load(StringUtils.safeUri(video.getCover().getUrl() + OssImageUtils.getSimpleResizeStyle(600, 600)))
                        .apply(new RequestOptions().centerCrop().placeholder(R.drawable.default_image))
                        .into(videoListPlayer.thumbImageView);

                // This is false in the isOnlyVideo branch above, so fitted thumbnails never get
                // these listeners.
                if (!isOnlyVideo) {
                    videoListPlayer.fullscreenButton.setOnClickListener(new DiaryVideoClickListener(activity, video));
                    videoListPlayer.textureViewContainer.setOnClickListener(new VideoDetailClickListener(activity, video));
                    videoListPlayer.thumbImageView.setOnClickListener(new JzvdVideoClickListener(videoListPlayer, activity, video));
                }
            }
            videoListPlayer.positionInList = videoPosition;
        }
    }
}
