/*
 * Binds each asker of a room to an item_qa_info row: a circular avatar, the nickname, the latest
 * question's text, and a badge for unanswered questions.
 */
package com.ixveno.light.qa.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.qa.bean.QaInfoBO;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * Askers of a room: avatar, name, latest question and how many of their questions wait for an answer.
 */
public class QaInfoAdapter extends BaseAdapter<QaInfoBO, BaseViewHolder> {

    public QaInfoAdapter() {
        super(R.layout.item_qa_info, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, QaInfoBO item) {
        ImageLoadUtils.loadCircleAvatarImageView(getContext(), item.getUser().avatar, (ImageView) holder.getView(R.id.iv_avatar));
        holder.setText(R.id.tv_name, item.getUser().nickname);
        holder.setText(R.id.tv_content, item.getDetail().getContent());
        int notAnswered = item.getNo_answer_detail_number();
        // For example, 3 unanswered shows the count followed by the unanswered label, in c_fe6063.
        // A count of 0 or below shows the answered label in c_999999.
        holder.setText(R.id.tv_num, notAnswered > 0 ? notAnswered + "个未回答" : "已回答");
        holder.setTextColorRes(R.id.tv_num, notAnswered > 0 ? R.color.c_fe6063 : R.color.c_999999);
    }
}
