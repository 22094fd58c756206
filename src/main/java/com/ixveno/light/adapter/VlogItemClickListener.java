/*
 * Tap handler for a vlog item that opens VlogListActivity with the tapped feed, its id, a
 * page-source label and the holder's position as feedSn. The position is read at tap time, so it
 * reflects the current adapter index, or NO_POSITION (-1) when that is unknown.
 */
package com.ixveno.light.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.activity.vloglist.VlogListActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;

class VlogItemClickListener implements View.OnClickListener {

    final VLogAdapter adapter;
    final BaseViewHolder holder;
    final StudyDiaryBO feed;


    VlogItemClickListener(VLogAdapter adapter, BaseViewHolder holder, StudyDiaryBO feed) {
        this.adapter = adapter;
        this.holder = holder;
        this.feed = feed;
    }

        @Override
        public void onClick(View v) {
            // The check comes before the intent is built, so nothing is read from the feed or the
            // holder while it holds.
            if (BaseApplication.isIntercomFloating()) {
                // 当前有对讲, 不能跳转
                return;
            }
            //点击 跳转长视频列表
            adapter.getContext().startActivity(
                    new Intent(adapter.getContext(), VlogListActivity.class)
                            .putExtra("pageSource", "个人主页-长视频")
                            .putExtra("feedSn", holder.getAdapterPosition())
                            .putExtra("STUDY_DIARY_BO", feed)
                            .putExtra("STUDY_DIARY_ID", feed.getId())
            );
        }
    }
