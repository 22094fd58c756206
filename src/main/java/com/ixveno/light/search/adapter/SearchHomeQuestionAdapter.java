/*
 * Binds each Q&A room to a row with the answering user's round avatar, nickname and category
 * alias; the room id is not shown.
 */
package com.ixveno.light.search.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.search.bean.AnsweringRoomListBean;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * The Q&A rooms found by a search, in a horizontal row: each shows the user who answers in it.
 */
public class SearchHomeQuestionAdapter extends BaseAdapter<AnsweringRoomListBean.AnsweringRoomBO, BaseViewHolder> {

    public SearchHomeQuestionAdapter() {
        // Starts with no data; rows appear once a list is set.
        super(R.layout.item_search_home_question, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, AnsweringRoomListBean.AnsweringRoomBO item) {
        StudyDiaryUserBO spUser = item.getSpUser();
        // A room without a user leaves all three views as they were, since nothing here sets them.
        if (spUser != null) {
            ImageLoadUtils.loadCircleAvatarImageView(getContext(), spUser.avatar, (ImageView) holder.getView(R.id.iv_avatar));
            holder.setText(R.id.tv_name, spUser.nickname);
            holder.setText(R.id.tv_desc, spUser.categoryAlias);
        }
    }
}
