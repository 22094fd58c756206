package com.ixveno.light.album.activity.todo

import android.widget.EditText
import com.ixveno.light.R
import com.ixveno.lightlibrary.db.AlbumPostHelper
import com.ixveno.lightlibrary.util.JsonUtils

/**
 * AlbumPost 页面的保存并关闭 lambda。
 *
 * courseId 为 0（新的一期）时先把标题、媒体和文件数据写库，然后关闭页面。
 */
internal class AlbumPostSaveAction(private val activity: AlbumPostAudioActivity) : () -> Unit {
    override fun invoke() = save()

    private fun save() {
        // Only a new episode (courseId 0) writes to the database; an edit closes the page without saving.
        if (activity.courseId == 0) {
            val et_album_title = activity.findViewById<EditText>(R.id.et_album_title)
            val title = et_album_title.getText().toString().trim()
            // A null mediaData or file is saved as an empty string rather than skipped.
            val media = activity.mediaData?.let { JsonUtils.toStr(it) } ?: ""
            val file = activity.fileBO?.let { JsonUtils.toStr(it) } ?: ""
            AlbumPostHelper.saveData(activity.mAlbumId, title, media, file)
        }
        activity.finish()
    }
}
