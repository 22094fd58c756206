/*
 * Tap handler for a whole feed item that opens the diary details through the adapter. It opens the
 * inner getFeedData() item when the feed's type is 10, and the feed itself otherwise.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class DynamicFeedItemListener extends NoDoubleClickListener {

    final DynamicAdapter adapter;
    final StudyDiaryBO feed;
    final BaseViewHolder holder;

    DynamicFeedItemListener(DynamicAdapter adapter, StudyDiaryBO feed, BaseViewHolder holder) {
        this.adapter = adapter;
        this.feed = feed;
        this.holder = holder;
    }

        @Override
        public void onNoDoubleClick(View v) {
            if (feed.getType() == 10) {
                //转发feed
                adapter.openDiaryDetails(feed.getFeedData(), true,holder.getAdapterPosition());
            } else {
                // getAdapterPosition is read on each tap, so the index reflects any insertions or
                // removals since the row was bound.
                adapter.openDiaryDetails(feed, true,holder.getAdapterPosition());
            }
        }
    }
