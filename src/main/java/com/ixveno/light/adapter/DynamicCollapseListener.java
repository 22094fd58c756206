/*
 * Handles the collapse or expand tap on a feed's collapsible text by opening the diary details
 * through the adapter, not by toggling the text in place; isCollapse and the view are not read.
 * For type 10 the inner getFeedData() item is opened instead of the outer feed.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.widget.CollapsibleTextView;

class DynamicCollapseListener implements CollapsibleTextView.CollapseClickListener {

    final DynamicAdapter adapter;
    final StudyDiaryBO feed;
    final BaseViewHolder holder;

    DynamicCollapseListener(DynamicAdapter adapter, StudyDiaryBO feed, BaseViewHolder holder) {
        this.adapter = adapter;
        this.feed = feed;
        this.holder = holder;
    }

        @Override
        public void onCollapseClick(boolean isCollapse, View view) {
        //展开收起根据adapter position跳
        if (feed.getType() == 10) {
            //转发feed
            adapter.openDiaryDetails(feed.getFeedData(), true,holder.getAdapterPosition());
        } else {
            // The position is read from the holder at tap time, so it follows moves since binding.
            // RecyclerView reports NO_POSITION (-1) when the holder's position is unknown.
            adapter.openDiaryDetails(feed, true,holder.getAdapterPosition());
        }
    }
}
