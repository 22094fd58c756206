/*
 * Handles one page of album records for MyAlbumAndLiveActivity. On success, the first page (tailId
 * 0) replaces the list and puts the count in the album tab title, while later pages are appended.
 * The load-more state then follows is_end. On failure it marks load-more failed and shows the
 * error message.
 */
package com.ixveno.light.activity

import com.ixveno.light.bean.MyAlbumRecordBean

/**
 * AlbumRecordCallback @Describe 数据回调函数
 */
internal class AlbumRecordCallback(private val activity: MyAlbumAndLiveActivity): (MyAlbumRecordBean) -> Unit {
    override fun invoke(it: MyAlbumRecordBean) {
        if (it.isResult) {
            if (activity.tailId == 0) {
                activity.albumTitleView?.setTitle("我的专辑（" + it.count + "）")
                activity.typeTabTitle[0] = "我的专辑（" + it.count + "）"
                activity.albumAdapter.setNewData(it.list)
            } else {
                activity.albumAdapter.addData(it.list)
            }
            if (it.is_end) {
                activity.albumAdapter.loadMoreModule?.loadMoreEnd()
            } else {
                activity.albumAdapter.loadMoreModule?.loadMoreComplete()
            }
            // This is the server cursor for the next request, and it changes only on success, so a
            // failed page is requested again with the same tailId.
            activity.tailId = it.tail_id
        } else {
            activity.albumAdapter.loadMoreModule?.loadMoreFail()
            activity.showToast(it.errorMsg, false)
        }
    }
}
