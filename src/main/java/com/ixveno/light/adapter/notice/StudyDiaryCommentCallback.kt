/*
 * Handles replies on a study diary the same way CommentCallback does: on success it shows the
 * comment-success toast through the activity owning the handler's adapter.
 */
package com.ixveno.light.adapter.notice

import com.ixveno.light.bean.StudyDiaryWriteReplayBean
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO
import com.ixveno.lightlibrary.http.BaseObserver

class StudyDiaryCommentCallback(private val studyDiary: StudyDiaryBO, private val adapter: ReplySendHandler, private val comment: String) :
    BaseObserver<StudyDiaryWriteReplayBean>() {

    override fun onSuccess(bean: StudyDiaryWriteReplayBean) {
        (adapter.adapter.context as BaseActivity).showToast("评论成功", true)
    }

}
