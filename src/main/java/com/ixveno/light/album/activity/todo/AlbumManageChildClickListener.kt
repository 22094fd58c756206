/*
 * Sends taps on child views inside album-management list rows either to the album create/edit
 * screen or to the activity's delete routine, passing the album at the tapped position.
 */
package com.ixveno.light.album.activity.todo

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixveno.light.R
import com.ixveno.light.album.activity.AlbumCreateActivity
import com.ixveno.light.album.bean.AlbumBO

/**
 * 相册管理列表项里的操作按钮：编辑 / 删除。
 */
internal class AlbumManageChildClickListener(private val activity: AlbumManageActivity)
    : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            // The album comes from the activity's mAdapter, not from the adapter argument, so
            // position must index that list; child ids other than these two are ignored.
            R.id.tv_edit -> AlbumCreateActivity.launch(activity, activity.mAdapter.data[position])
            R.id.tv_delete -> activity.deleteAlbum(activity.mAdapter.data[position])
        }
    }
}
