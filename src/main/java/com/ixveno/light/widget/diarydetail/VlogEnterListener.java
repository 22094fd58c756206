/*
 * Opens the vlog list screen for one diary from the video player area. The screen receives the
 * diary id, the diary object, an empty statistics source and a fixed page-source label.
 */
package com.ixveno.light.widget.diarydetail;

import android.content.Intent;
import android.view.View;

import cn.jzvd.Jzvd;

import com.ixveno.light.activity.vloglist.VlogListActivity;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class VlogEnterListener extends NoDoubleClickListener {
    final DiaryDetailsContentView contentView;
    final StudyDiaryBO studyDiaryBO;
    final boolean isCommentPage;

    @Override
    public void onNoDoubleClick(View view) {
        // Acts only while the player is preparing and the diary id is positive.
        if (contentView.videoPlayer.state == Jzvd.STATE_PREPARING && studyDiaryBO.getId() > 0L) {
            Intent intent = new Intent();
            intent.setClass(contentView.activity, VlogListActivity.class);
            // isShowComment is sent only when the listener was not built for the comment page, and
            // it is always true when present.
            if (!isCommentPage) {
                intent.putExtra("isShowComment", true);
            }
            intent.putExtra("STUDY_DIARY_ID", studyDiaryBO.getId());
            intent.putExtra("STUDY_DIARY_BO", studyDiaryBO);
            // The statistics source here is always empty, whereas DiaryOpenListener forwards the
            // one it was given.
            intent.putExtra("STATISTICS_SOURCE", "");
            intent.putExtra("pageSource", "\u65e5\u8bb0\u8be6\u60c5\u9875");
            contentView.activity.startActivity(intent);
        }
    }

    VlogEnterListener(DiaryDetailsContentView contentView, StudyDiaryBO studyDiaryBO, boolean isCommentPage) {
        this.contentView = contentView;
        this.studyDiaryBO = studyDiaryBO;
        this.isCommentPage = isCommentPage;
    }
}
