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

/**
 * Binds a StudyDiaryBO to an item_fragment_vlog row: duration, title, optional topic, cover, like
 * count and click handlers.
 */
public class VLogAdapter extends BaseAdapter<StudyDiaryBO, BaseViewHolder> {
    public VLogAdapter() {
        super(R.layout.item_fragment_vlog, null);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final StudyDiaryBO studyDiaryBO) {
        TextView textView = (TextView) baseViewHolder.getView(R.id.item_fragment_vlog_tv_title);
        TextView textView2 = (TextView) baseViewHolder.getView(R.id.item_fragment_vlog_tv_topic);
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.item_fragment_vlog_iv);
        TextView textView3 = (TextView) baseViewHolder.getView(R.id.item_fragment_vlog_tv_zan_count);
        ImageView imageView2 = (ImageView) baseViewHolder.getView(R.id.item_fragment_vlog_iv_zan);
        View view = baseViewHolder.getView(R.id.item_fragment_vlog_item);
        TextView textView4 = (TextView) baseViewHolder.getView(R.id.item_fragment_vlog_time_len);
        VideoBO video = studyDiaryBO.getVideo();
        // The time length is multiplied by 1000 before formatting, so getTimeLen is treated as
        // seconds; for example, 75 becomes 75000 ms. Without a video the label shows the
        // formatting of 0.
        if (video != null) {
            textView4.setText(JZUtils.stringForTime((long) (video.getTimeLen() * 1000)));
        } else {
            textView4.setText(JZUtils.stringForTime(0L));
        }
        // The title gets two lines when there is no topic and one line when the "#name" topic line
        // is shown.
        if (studyDiaryBO.getTopic() == null) {
            textView.setMaxLines(2);
            textView2.setVisibility(View.GONE);
        } else {
            textView.setMaxLines(1);
            textView2.setVisibility(View.VISIBLE);
            textView2.setText("#" + studyDiaryBO.getTopic().getName());
        }
        // The cover is loaded only when both the video and its cover exist.
        if (!(video == null || video.getCover() == null)) {
            ImageLoadUtils.loadImageView(getContext(), video.getCover().getUrl(), imageView);
        }
        // The like icon is always set to the not-liked drawable, whatever the item's state.
        ImageLoadUtils.loadImage(getContext(), R.drawable.item_vlog_zan_no, imageView2);
        textView.setText(studyDiaryBO.getContent());
        textView3.setText(String.valueOf(studyDiaryBO.getLikeCount()));
        view.setOnClickListener(new VlogItemClickListener(this, baseViewHolder, studyDiaryBO));
        textView2.setOnClickListener(new VLogEmptyClickListener(this));
    }
}
