package com.ixveno.light.treehole.intercom

import com.ixveno.lightlibrary.util.FileUtil2

/**
 * Removes the file at mRecordVideoPath from storage.
 */
internal suspend fun IntercomRecordActivity.deleteFileCoroutine() {
    FileUtil2.deleteFile(this.mRecordVideoPath)
}
