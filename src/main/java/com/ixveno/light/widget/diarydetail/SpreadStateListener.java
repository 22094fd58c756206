/*
 * Records a CollapsibleTextView's expanded or collapsed state on the StudyDiaryBO stored in the
 * view's tag2 tag, so the state travels with the diary object.
 */
package com.ixveno.light.widget.diarydetail;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.widget.CollapsibleTextView;

class SpreadStateListener implements CollapsibleTextView.StateListener {
    final DiaryDetailsContentView contentView;

    @Override
    public void nowState(Boolean spread, View view) {
        ((StudyDiaryBO) view.getTag(R.id.tag2)).setSpread(spread);
    }

    SpreadStateListener(DiaryDetailsContentView contentView) {
        this.contentView = contentView;
    }
}
