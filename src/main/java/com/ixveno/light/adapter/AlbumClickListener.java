/*
 * Click handler built on NoDoubleClickListener and bound to one study diary; on each accepted
 * click it passes that diary and the adapter's context to DiaryVideoUtils.goAlbumAct.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.light.widget.diary.DiaryVideoUtils;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class AlbumClickListener extends NoDoubleClickListener {

    AlbumClickListener(DynamicAdapter adapter, StudyDiaryBO item) {
        this.adapter=adapter;
        this.diary=item;
    }
    final DynamicAdapter adapter;
    final StudyDiaryBO diary;


    @Override
    public void onNoDoubleClick(View v) {
        DiaryVideoUtils.goAlbumAct(diary, adapter.getContext());
    }
}
