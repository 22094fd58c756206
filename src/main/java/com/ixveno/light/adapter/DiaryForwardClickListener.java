/*
 * Starts the forwarding screen for a diary. It builds share data from the diary and the row's
 * current adapter position, then launches ForwardingActivity from the adapter's context.
 */
package com.ixveno.light.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.share.ForwardDataBuilder;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.share.ForwardShareInfo;

class DiaryForwardClickListener implements View.OnClickListener {
    final StudyDiaryBO diaryData;
    final BaseViewHolder holder;
    final DynamicAdapter adapter;

    DiaryForwardClickListener(final DynamicAdapter adapter,
                              final StudyDiaryBO diaryData,
                              final BaseViewHolder holder) {
        this.adapter = adapter;
        this.diaryData = diaryData;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ForwardShareInfo forwardShareInfo =
                ForwardDataBuilder.diaryFormatForwardData(diaryData,
                        holder.getAdapterPosition());
        Intent intent = new Intent(adapter.getContext(), ForwardingActivity.class);
        // Besides the share data, a fixed statistics source label is sent under the staticsSource
        // key.
        intent.putExtra("forward_data", forwardShareInfo)
                .putExtra("staticsSource", "个人主页-动态");
        adapter.getContext().startActivity(intent);
    }
}
