/*
 * Keeps the diary entry it was created for and handles clicks through the onNoDoubleClick hook of
 * NoDoubleClickListener.
 */
package com.ixveno.light.widget.diary;

import android.view.View;

import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

// 打卡item点击事件
final class DiaryClickListener extends NoDoubleClickListener {
    /**
     * The entry whose type is read on each click.
     */
    final StudyDiaryBO diary;

    DiaryClickListener(StudyDiaryBO diary) {
        this.diary = diary;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (diary.getType() != 4) {
            diary.getType();
        }

    }
}
