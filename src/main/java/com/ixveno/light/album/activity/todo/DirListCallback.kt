/*
 * Builds the directory screen's list from a media-directory query. It starts a Main-dispatcher
 * coroutine, does the sorting and file lookups on IO, then hands the combined list back to the
 * activity's mDirAdapter.
 */
package com.ixveno.light.album.activity.todo

import com.ixveno.light.timeline.util.MediaInfoProvider
import com.ixveno.light.vlog.mediaalbum.bean.AlbumBO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 目录列表回调：
 *  - count ≥ 2 的目录直接加入结果
 *  - count < 2 的目录展开为其中的媒体文件
 *  - 在 IO 线程整理完成后，回主线程替换目录适配器的数据
 */
internal class DirListCallback(private val activity: FileDirectoryActivity)
    : MediaInfoProvider.MediaInfoCallback<Any> {

    override fun onSuccess(list: List<Any>?) {
        GlobalScope.launch(Dispatchers.Main) {
            // The elements of the callback list are treated as AlbumBO entries.
            val mediaList = list as MutableList<AlbumBO>
            val result = withContext(Dispatchers.IO) {
                val items = ArrayList<Any>()
                val size = mediaList.size
                // Two passes fix the order: every directory with count at least 2 comes first, in
                // input order, then the expanded files of the smaller ones. For example, counts
                // [1, 3, 0, 5] give directories 2 and 4, then the files of directories 1 and 3.
                for (i in 0 until size) {
                    val bo = mediaList[i]
                    if (bo.count.toInt() >= 2) {
                        items.add(bo)
                    }
                }
                for (i in 0 until size) {
                    val bo = mediaList[i]
                    if (bo.count.toInt() < 2) {
                        // Each small directory runs its own getMediaInfo query through
                        // activity.getDir, and a null result adds nothing.
                        val mediaInfo = MediaInfoProvider.getMediaInfo(
                                activity, activity.getDir(bo), activity.mMediaType)
                        if (mediaInfo != null) {
                            items.addAll(mediaInfo)
                        }
                    }
                }
                items
            }
            // This runs back on Main, so the adapter is changed on the UI thread.
            activity.mDirAdapter.replaceData(result)
        }
    }
}
