/*
 * Mirrors the diary handler for the long-video list. A zero vlogTailId marks the first load, which
 * refreshes both tab titles and replaces the vlogAdapter data; later pages are appended.
 */
package com.ixveno.light.activity

import com.ixveno.light.bean.MyDiaryAndVlogBean

internal class VlogListResultHandler(
    private val activity: MyDiaryAndVlogActivity
) : (MyDiaryAndVlogBean) -> Unit {

    override fun invoke(p1: MyDiaryAndVlogBean) {
        if (p1.isResult) {
            if (activity.vlogTailId == 0) {
                activity.vlogIPagerTitleView?.setTitle("长视频 " + p1.long_video_count)
                activity.typeTabTitle[1] = "长视频 " + p1.long_video_count
                activity.diaryIPagerTitleView?.setTitle("图文 " + p1.feed_count)
                activity.typeTabTitle[0] = "图文 " + p1.feed_count
                activity.vlogAdapter.setNewData(p1.feed_list)
            } else {
                activity.vlogAdapter.addData(p1.feed_list)
            }

            if (p1.is_end) {
                activity.vlogAdapter.loadMoreModule?.loadMoreEnd()
            } else {
                activity.vlogAdapter.loadMoreModule?.loadMoreComplete()
            }

            // vlogTailId is kept apart from diaryTailId, so each tab pages independently, and it
            // changes only on success.
            activity.vlogTailId = p1.tail_id
        } else {
            activity.vlogAdapter.loadMoreModule?.loadMoreFail()
            activity.showToast(p1.errorMsg, false)
        }

        // Stops the long-video refresh spinner whatever the outcome.
        activity.vlogRefreshLayout.isRefreshing = false
    }
}
