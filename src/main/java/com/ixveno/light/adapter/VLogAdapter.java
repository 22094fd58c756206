/*
 * Binds study diary beans to rows of the vlog list layout. Each bind fills in the duration, the
 * title, an optional topic, the cover, the like count and a fixed like icon, then installs new
 * click listeners on the row and on the topic view.
 */
package com.ixveno.light.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.VideoBO;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

public class VLogAdapter extends BaseAdapter<StudyDiaryBO, BaseViewHolder> {
    public VLogAdapter() {
        super(R.layout.item_fragment_vlog, null);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final StudyDiaryBO studyDiaryBO) {
        TextView titleView = (TextView) baseViewHolder.getView(R.id.item_fragment_vlog_tv_title);
        TextView topicView = (TextView) baseViewHolder.getView(R.id.item_fragment_vlog_tv_topic);
        ImageView coverView = (ImageView) baseViewHolder.getView(R.id.item_fragment_vlog_iv);
        TextView likeCountView = (TextView) baseViewHolder.getView(R.id.item_fragment_vlog_tv_zan_count);
        ImageView likeIconView = (ImageView) baseViewHolder.getView(R.id.item_fragment_vlog_iv_zan);
        View view = baseViewHolder.getView(R.id.item_fragment_vlog_item);
        TextView timeLenView = (TextView) baseViewHolder.getView(R.id.item_fragment_vlog_time_len);
        VideoBO video = studyDiaryBO.getVideo();
        if (video != null) {
            // The length is multiplied by 1000 into milliseconds for JZUtils.stringForTime; for
            // example, 65 becomes 65000 and shows as one minute five seconds. A diary without a
            // video shows zero.
            timeLenView.setText(JZUtils.stringForTime((long) (video.getTimeLen() * 1000)));
        } else {
            timeLenView.setText(JZUtils.stringForTime(0L));
        }
        // The title gets two lines when there is no topic and one line when the "#name" topic line
        // is shown.
        if (studyDiaryBO.getTopic() == null) {
            titleView.setMaxLines(2);
            topicView.setVisibility(View.GONE);
        } else {
            titleView.setMaxLines(1);
            topicView.setVisibility(View.VISIBLE);
            topicView.setText("#" + studyDiaryBO.getTopic().getName());
        }
        // The cover loads only when both the video and its cover exist.
        if (!(video == null || video.getCover() == null)) {
            ImageLoadUtils.loadImageView(getContext(), video.getCover().getUrl(), coverView);
        }
        // The like icon is always set to the not-liked drawable, whatever the diary's like state.
        ImageLoadUtils.loadImage(getContext(), R.drawable.item_vlog_zan_no, likeIconView);
        titleView.setText(studyDiaryBO.getContent());
        likeCountView.setText(String.valueOf(studyDiaryBO.getLikeCount()));
        // Listeners are created anew on every bind, so each one holds the holder and diary of its
        // current row; the topic view gets its own listener.
        view.setOnClickListener(new VlogItemClickListener(this, baseViewHolder, studyDiaryBO));
        topicView.setOnClickListener(new VLogEmptyClickListener(this));
    }
}
