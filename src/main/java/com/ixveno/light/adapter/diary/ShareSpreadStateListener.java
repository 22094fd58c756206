/*
 * Writes the expanded or collapsed state reported by a collapsible text view onto the diary tagged
 * on that view. The view's R.id.tag2 tag must hold a StudyDiaryBO.
 */
package com.ixveno.light.adapter.diary;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.widget.CollapsibleTextView;

/**
 * description: 更新内容展开/收起状态
 *
 */
class ShareSpreadStateListener implements CollapsibleTextView.StateListener {
    final ShareAdapter adapter;

    ShareSpreadStateListener(ShareAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void nowState(Boolean spread, View view) {
        StudyDiaryBO diary = (StudyDiaryBO) view.getTag(R.id.tag2);
        diary.setSpread(spread);
    }
}
