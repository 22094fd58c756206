/*
 * Reads the media files of one bucket on the IO dispatcher. The adapter update then runs on the
 * caller's dispatcher, so load belongs in a main-thread coroutine.
 */
package com.ixveno.light.album.activity.todo

import com.ixveno.light.timeline.util.MediaInfoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程读取 bucket 下的媒体文件，再交给文件适配器显示。
 */
internal class FileDataLoadCoroutine(
        private val activity: FileDirectoryActivity,
        private val buckedId: String) {

    suspend fun load() {
        val fileList = withContext(Dispatchers.IO) {
            MediaInfoProvider.getMediaInfo(
                    activity, buckedId, activity.mMediaType)
        }
        // setNewData replaces the adapter list. Because of the nullable cast, a null query result
        // is passed through.
        activity.mFileAdapter.setNewData(fileList as MutableList<Any>?)
    }
}
