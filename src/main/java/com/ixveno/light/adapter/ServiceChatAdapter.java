/*
 * Renders each customer-service message with one layout, mirrored for the user's own questions.
 * Text is hidden when it is null or empty. Thumbnails are rebuilt on every bind. A video box
 * appears only when the video has an Android URL, and its cover click goes to
 * VideoCoverClickListener.
 */
package com.ixveno.light.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.FeedAndHelpListBean;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * The customer-service chat: the user's questions on the right, the answers on the left, each
 * with its text, pictures and video.
 */
public class ServiceChatAdapter extends BaseAdapter<FeedAndHelpListBean.FeedMessageBO, BaseViewHolder> {

    public ServiceChatAdapter() {
        super(R.layout.item_service_chat, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedAndHelpListBean.FeedMessageBO item) {
        // Only the exact type "question" counts as the user's own message. Any other value,
        // including null, is drawn as a reply.
        boolean mine = "question".equals(item.getType());
        // Switching the layout direction mirrors the whole row, so one layout and one view type
        // serve both sides.
        helper.itemView.setLayoutDirection(mine ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        helper.setText(R.id.tv_content, item.getContent())
                .setGone(R.id.tv_content, item.getContent() == null || item.getContent().isEmpty());
        LinearLayout images = helper.getView(R.id.ll_images);
        // Rows are recycled, so the previous message's thumbnails must be removed before this
        // message's are added.
        images.removeAllViews();
        if (item.getImage_list() != null) {
            // 96 dp converted to pixels. At density 3.0 each thumbnail is 288 px square.
            int size = (int) (96 * getContext().getResources().getDisplayMetrics().density);
            for (FeedAndHelpListBean.FeedMessageBO.ImageListBean image : item.getImage_list()) {
                ImageView view = new ImageView(getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                images.addView(view, new ViewGroup.LayoutParams(size, size));
                ImageLoadUtils.loadImageViewDynamicGif(getContext(), image.getUrl(), view);
            }
        }
        FeedAndHelpListBean.FeedMessageBO.VideoBean video = item.getVideo();
        // A video that has a cover but no Android URL hides the whole video box.
        boolean hasVideo = video != null && video.getAndroidUrl() != null && !video.getAndroidUrl().isEmpty();
        helper.setGone(R.id.fl_video, !hasVideo);
        if (hasVideo) {
            ImageView cover = helper.getView(R.id.iv_video_cover);
            ImageView play = helper.getView(R.id.iv_video_play);
            if (video.getCover() != null) {
                ImageLoadUtils.loadImageViewDynamicGif(getContext(), video.getCover().getUrl(), cover);
            }
            cover.setOnClickListener(new VideoCoverClickListener(video, this, helper, item,
                    (RecyclerView) getRecyclerView(), cover, play));
        }
    }
}
