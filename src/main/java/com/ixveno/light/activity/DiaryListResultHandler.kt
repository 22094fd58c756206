/*
 * Handles one page of the diary (图文) list response for MyDiaryAndVlogActivity. A zero diaryTailId
 * marks a first load, which refreshes both tab titles with their counts and replaces the adapter
 * data; later pages are appended instead.
 */
package com.ixveno.light.activity

import com.ixveno.light.bean.MyDiaryAndVlogBean

internal class DiaryListResultHandler(
    private val activity: MyDiaryAndVlogActivity
) : (MyDiaryAndVlogBean) -> Unit {

    override fun invoke(p1: MyDiaryAndVlogBean) {
        if (p1.isResult) {
            if (activity.diaryTailId == 0) {
                activity.vlogIPagerTitleView?.setTitle("长视频 " + p1.long_video_count)
                activity.typeTabTitle[1] = "长视频 " + p1.long_video_count
                activity.diaryIPagerTitleView?.setTitle("图文 " + p1.feed_count)
                activity.typeTabTitle[0] = "图文 " + p1.feed_count
                activity.diaryAdapter.setNewData(p1.feed_list as MutableList<Any>)
            } else {
                activity.diaryAdapter.addData(p1.feed_list)
            }

            if (p1.is_end) {
                activity.diaryAdapter.loadMoreModule?.loadMoreEnd()
            } else {
                activity.diaryAdapter.loadMoreModule?.loadMoreComplete()
            }

            // The response tail_id becomes the cursor for the next request. It is stored only on
            // success, so after a failure the same page is requested again with the old cursor.
            activity.diaryTailId = p1.tail_id
        } else {
            activity.diaryAdapter.loadMoreModule?.loadMoreFail()
            activity.showToast(p1.errorMsg, false)
        }

        activity.diaryRefreshLayout.isRefreshing = false
    }
}
