/*
 * Opens the reply flow for a diary bound when the row was set up. The row's position is read from
 * its holder at click time, so it reflects where the row sits when tapped.
 */
package com.ixveno.light.adapter.diary;

import android.view.View;

import com.ixveno.light.adapter.BaseViewHolder;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

/**
 * description: Share 条目点击
 *
 */
class ShareExpandClickListener extends NoDoubleClickListener{

    final BaseViewHolder holder;
    final StudyDiaryBO diary;
    final ShareAdapter adapter;

    ShareExpandClickListener(ShareAdapter adapter, BaseViewHolder holder, StudyDiaryBO diary){
        this.adapter = adapter;
        this.holder = holder;
        this.diary = diary;
    }

    @Override
    public void onNoDoubleClick(View view) {
        int pos = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        adapter.reply(diary, pos, false, false);
    }
}
