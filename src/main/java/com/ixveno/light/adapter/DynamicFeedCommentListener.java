/*
 * Comment-button handler for a feed that opens its diary details through the adapter, using the
 * holder's current position.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class DynamicFeedCommentListener extends NoDoubleClickListener {

    final DynamicAdapter adapter;
    final StudyDiaryBO feed;
    final BaseViewHolder holder;
        DynamicFeedCommentListener(DynamicAdapter adapter, StudyDiaryBO feed, BaseViewHolder holder) {
            this.adapter = adapter;
            this.feed = feed;
            this.holder = holder;
        }



    @Override
        public void onNoDoubleClick(View v) {
            // Unlike the item and collapse handlers, this passes the feed as given, with no
            // type-10 unwrapping. The position is read at tap time.
            adapter.openDiaryDetails(feed, true, holder.getAdapterPosition());
        }
    }
