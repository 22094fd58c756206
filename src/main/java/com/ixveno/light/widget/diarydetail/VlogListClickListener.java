/*
 * Opens the vlog list screen for a diary on click. It passes the diary id and object, an empty
 * statistics source and a page source label.
 */
package com.ixveno.light.widget.diarydetail;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.vloglist.VlogListActivity;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class VlogListClickListener extends NoDoubleClickListener {

    final DiaryDetailsContentView detailsView;

    final StudyDiaryBO diary;

    final boolean commentHidden;

    VlogListClickListener(DiaryDetailsContentView detailsContentView, StudyDiaryBO diary, boolean commentHidden) {
        this.detailsView = detailsContentView;
        this.diary = diary;

        this.commentHidden = commentHidden;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // A diary id of 0 or below opens nothing.
        if (diary.getId() > 0) {
            Intent intent = new Intent();
            intent.setClass(detailsView.activity, VlogListActivity.class);
            // isShowComment is added only when comments are not hidden; otherwise the extra is
            // absent rather than false.
            if (!commentHidden) {
                intent.putExtra("isShowComment", true);
            }
            intent.putExtra("STUDY_DIARY_ID", diary.getId());
            intent.putExtra("STUDY_DIARY_BO", diary);
            intent.putExtra("STATISTICS_SOURCE", "");
            intent.putExtra("pageSource", "日记详情页");
            detailsView.activity.startActivity(intent);
        }
    }

}
