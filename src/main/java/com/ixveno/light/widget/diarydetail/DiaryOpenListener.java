/*
 * Click handler that opens a diary from the diary details content view. A type 12 diary goes to
 * the vlog list screen and any other type to the diary details screen. Either screen receives the
 * diary object, its id, the statistics source given at construction and a fixed page-source label,
 * and the content view's activity starts it.
 */
package com.ixveno.light.widget.diarydetail;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.diary.DiaryDetailsActivity;
import com.ixveno.light.activity.vloglist.VlogListActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class DiaryOpenListener extends NoDoubleClickListener {
    final DiaryDetailsContentView contentView;
    final StudyDiaryBO studyDiaryBO;
    final String source;

    @Override
    public void onNoDoubleClick(View view) {
        // A type 12 diary opens nothing while BaseApplication reports the intercom as floating;
        // other types ignore that flag.
        if (studyDiaryBO.getType() == 12 && BaseApplication.isIntercomFloating()) {
            return;
        }
        Intent intent = new Intent();
        if (studyDiaryBO.getType() == 12) {
            intent.setClass(contentView.activity, VlogListActivity.class);
        } else {
            intent.setClass(contentView.activity, DiaryDetailsActivity.class);
        }
        // The same four extras go to whichever screen was chosen above.
        intent.putExtra("STUDY_DIARY_BO", studyDiaryBO);
        intent.putExtra("STUDY_DIARY_ID", studyDiaryBO.getId());
        intent.putExtra("STATISTICS_SOURCE", source);
        intent.putExtra("pageSource", "\u65e5\u8bb0\u8be6\u60c5\u9875");
        contentView.activity.startActivity(intent);
    }

    DiaryOpenListener(DiaryDetailsContentView contentView, StudyDiaryBO studyDiaryBO, String source) {
        this.contentView = contentView;
        this.studyDiaryBO = studyDiaryBO;
        this.source = source;
    }
}
