/*
 * Observer for a diary reply request: on success it shows the comment-success toast through the
 * activity that owns the handler's adapter, whose context must be a BaseActivity.
 */
package com.ixveno.light.adapter.notice

import com.ixveno.light.bean.StudyDiaryWriteReplayBean
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.http.BaseObserver

class CommentCallback(private val adapter: ReplySendHandler, private val comment: String) : BaseObserver<StudyDiaryWriteReplayBean>() {

    override fun onSuccess(bean: StudyDiaryWriteReplayBean) {
        (adapter.adapter.context as BaseActivity).showToast("评论成功", true)
    }

}
