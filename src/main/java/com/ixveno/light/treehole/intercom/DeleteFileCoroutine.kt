/*
 * Deletes the file at the activity's mRecordVideoPath through FileUtil.
 */
package com.ixveno.light.treehole.intercom

import com.ixveno.lightlibrary.util.FileUtil

internal suspend fun IntercomRecordActivity.deleteFileCoroutine() {
    FileUtil.deleteFile(this.mRecordVideoPath)
}
