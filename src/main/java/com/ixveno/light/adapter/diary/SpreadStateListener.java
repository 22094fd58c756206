/*
 * Stores a collapsible text's reported state on its diary through setSpread. The diary is read
 * from the view's R.id.tag2, which ShareAdapter.bindContent sets.
 */
package com.ixveno.light.adapter.diary;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.widget.CollapsibleTextView;

class SpreadStateListener implements CollapsibleTextView.OnContentExpandListener {
    final CommonAdapter commonAdapter;

    SpreadStateListener(CommonAdapter commonAdapter) {
        this.commonAdapter = commonAdapter;
    }

    @Override
    public void nowState(Boolean state, View view) {
        StudyDiaryBO storyEntityBO = (StudyDiaryBO) view.getTag(R.id.tag2);
        storyEntityBO.setSpread(state);
    }
}
