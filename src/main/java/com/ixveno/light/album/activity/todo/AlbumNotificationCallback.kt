/*
 * Connects a BaseObserver response to AlbumActivity's screen by reaching into its adapter and
 * views directly. It expects that activity's layout to contain an ImageView with id
 * iv_update_hint.
 */
package com.ixveno.light.album.activity.todo

import android.view.View
import android.widget.ImageView
import com.ixveno.light.R
import com.ixveno.light.album.bean.todo.AlbumNotificationBean
import com.ixveno.lightlibrary.http.BaseObserver
import com.ixveno.lightlibrary.db.IMChannelHelper
import com.ixveno.lightlibrary.db.entity.IMChannel

/**
 * 相册通知请求回调：
 * - 失败：列表标记加载更多失败
 * - 成功：
 *   - red_hot：展示/隐藏"有更新"小红点
 *   - 列表覆盖
 *   - 更新相册频道的未读数
 */
class AlbumNotificationCallback internal constructor(
        private val activity: AlbumActivity) : BaseObserver<AlbumNotificationBean>() {
    override fun onError(code: Int, msg: String?) {
        // Base handling runs first, then the adapter's load-more state is marked as failed.
        super.onError(code, msg)
        activity.mAdapter.loadMoreFail()
    }

    override fun onSuccess(bean: AlbumNotificationBean) {
        if (bean.red_hot) {
            activity.findViewById<ImageView>(R.id.iv_update_hint).visibility = View.VISIBLE
        } else {
            activity.findViewById<ImageView>(R.id.iv_update_hint).visibility = View.GONE
        }
        // setNewData replaces the whole list rather than appending, so each success shows only
        // that response's notice_list.
        activity.mAdapter.setNewData(bean.notice_list)
        // This runs on every success, whether red_hot is true or false.
        IMChannelHelper.updateUnRead(IMChannel.TYPE_ALBUM)
    }
}
