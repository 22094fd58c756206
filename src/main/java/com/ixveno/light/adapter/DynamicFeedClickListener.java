/*
 * Tap handler for a feed that hands it to the adapter's checkFeed. For a feed of type 10 it passes
 * the inner getFeedData() item rather than the outer wrapper.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class DynamicFeedClickListener extends NoDoubleClickListener {

    final DynamicAdapter adapter;
    final StudyDiaryBO feed;

        DynamicFeedClickListener(DynamicAdapter adapter, StudyDiaryBO feed) {
            this.adapter = adapter;
            this.feed = feed;
        }

        @Override
        public void onNoDoubleClick(View v) {
            if (feed.getType() == 10) {
                //转发feed
                adapter.checkFeed(feed.getFeedData());
            } else {
                // Every other type is checked as the feed object itself.
                adapter.checkFeed(feed);
            }
        }
    }
