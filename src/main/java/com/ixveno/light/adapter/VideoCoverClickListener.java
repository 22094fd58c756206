/*
 * Opens the video player for a feed message's video on a debounced tap. The constructor stores the
 * video, adapter, holder, message, list and two image views. The click itself reads the video and
 * the adapter's context.
 */
package com.ixveno.light.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.activity.VideoPlayerActivity;
import com.ixveno.lightlibrary.bean.FeedAndHelpListBean;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class VideoCoverClickListener extends DebouncedClickListener {
    final ImageView thumbnailView;
    final FeedAndHelpListBean.FeedMessageBO feedBo;
    final RecyclerView recyclerView;
    final ServiceChatAdapter adapter;
    final ImageView playIconView;
    final FeedAndHelpListBean.FeedMessageBO.VideoBean videoBean;
    final BaseViewHolder holder;

    VideoCoverClickListener(final FeedAndHelpListBean.FeedMessageBO.VideoBean videoBean,
                            final ServiceChatAdapter adapter,
                            final BaseViewHolder holder,
                            final FeedAndHelpListBean.FeedMessageBO feedBo,
                            final RecyclerView recyclerView,
                            final ImageView thumbnailView,
                            final ImageView playIconView) {
        this.videoBean = videoBean;
        this.adapter = adapter;
        this.holder = holder;
        this.feedBo = feedBo;
        this.recyclerView = recyclerView;
        this.thumbnailView = thumbnailView;
        this.playIconView = playIconView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Context context = adapter.getContext();

        String androidUrl = videoBean.getAndroidUrl();
        // The cover URL is read through the video's cover object, so the video must have a
        // non-null cover here.
        FeedAndHelpListBean.FeedMessageBO.VideoBean.CoverBean cover = videoBean.getCover();
        String videoImgUrl = cover.getUrl();
        // The file size is passed on unchanged as a long, together with the URLs.
        long videoSize = videoBean.getFileSize();
        // The player gets, in this order, the context, the Android-specific video URL, the cover
        // image URL and the file size.
        VideoPlayerActivity.startVideoPlayerActivity(context,
                androidUrl, videoImgUrl, videoSize);
    }
}
