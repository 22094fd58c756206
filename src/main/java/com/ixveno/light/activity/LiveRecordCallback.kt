/*
 * Handles one page of paid Live records for MyAlbumAndLiveActivity. On success, page 1 replaces
 * the list and puts the count in the Live tab title, while later pages are appended. The load-more
 * state then follows isIs_end. On failure it marks load-more failed and shows the error message.
 */
package com.ixveno.light.activity

import com.ixveno.light.bean.MyLiveBean

/**
 * LiveRecordCallback @Describe 数据回调函数
 */
internal class LiveRecordCallback(private val activity: MyAlbumAndLiveActivity): (MyLiveBean) -> Unit {
    override fun invoke(it: MyLiveBean) {
        if (it.isResult) {
            if (activity.pageIndex == 1) {
                activity.liveTitleView?.setTitle("我的付费Live（" + it.count + "）")
                activity.typeTabTitle[1] = "我的付费Live（" + it.count + "）"
                activity.liveAdapter.setNewData(it.list)
            } else {
                activity.liveAdapter.addData(it.list)
            }
            if (it.isIs_end) {
                activity.liveAdapter.loadMoreModule?.loadMoreEnd()
            } else {
                activity.liveAdapter.loadMoreModule?.loadMoreComplete()
            }
            // Advances only on success, so after a failure the same page index is requested again.
            activity.pageIndex++
        } else {
            activity.liveAdapter.loadMoreModule?.loadMoreFail()
            activity.showToast(it.errorMsg, false)
        }
    }
}
