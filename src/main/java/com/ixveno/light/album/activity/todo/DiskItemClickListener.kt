/*
 * Handles row taps in the network-disk list. A folder row opens another NetworkDiskActivity for
 * that folder with the same mMediaType. Any other row toggles its checked state and refreshes the
 * title.
 */
package com.ixveno.light.album.activity.todo

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixveno.lightlibrary.bean.diary.FileBO

/**
 * 列表项点击分发：
 *  - 文件夹：进入子目录
 *  - 其它：toggle 当前选择
 */
internal class DiskItemClickListener(private val activity: NetworkDiskActivity)
    : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fileBO = activity.mAdapter.data[position]
        when (fileBO.getType()) {
            "folder" -> {
                NetworkDiskActivity.launch(activity, activity.mMediaType, fileBO)
            }
            else -> {
                activity.mAdapter.check(position)
                // setTitle is called after check, so it sees the toggled state.
                activity.setTitle()
            }
        }
    }
}
