/*
 * Copies a collapsible text's expanded/collapsed state into the StudyDiaryBO stored on the tag
 * view. A rebound row can then read the state from the data instead of from the view.
 */
package com.ixveno.light.group.adapter;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.widget.CollapsibleTextView;

// 动态文字收起/展开后对应的数据model收起/展开的动作修改
class SpreadStateListener implements CollapsibleTextView.StateListener {
    final GroupFeedAdapter adapter;

    SpreadStateListener(GroupFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // com.ixveno.lightlibrary.widget.CollapsibleTextView.StateListener
    public void nowState(Boolean isSpread, View tagView) {
        ((StudyDiaryBO) tagView.getTag(R.id.tag2)).setSpread(isSpread);
    }
}
