/*
 * Saves each editor page's image, then hands the original media items, with their new image URIs
 * and serialized edit data, to the post screen and closes the editor.
 */
package com.ixveno.light.post.imageeditor

import android.net.Uri
import com.ixveno.light.post.PostDynamicsActivity
import com.ixveno.lightlibrary.util.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.nextLaunchContinuation(activity: PictureEditorActivity) {
    val uriDef = async {
        val uris = arrayListOf<Uri?>()
        // Pages whose activity isn't created yet add a null, so uris stays aligned by index with
        // fragments.
        activity.fragments.forEach { fragment ->
            if (fragment.isActivityCreated) {
                uris.add(fragment.saveBitmap())
            } else {
                uris.add(null)
            }
        }
        uris
    }

    val uris = uriDef.await()
    // The loading indicator is dismissed only after every page has been saved.
    activity.dismissLoading()
    // Index i of uris and of fragments must match item i of originItems.
    activity.originItems.forEachIndexed { index, mediaItem ->
        mediaItem.editUri = uris[index]
        mediaItem.imageEditStr = JsonUtils.toStr(activity.fragments[index].getEditData())
    }
    // isAdd is true only when mPreCount is 0.
    val isAdd = activity.mPreCount == 0
    PostDynamicsActivity.launch(
        activity,
        activity.originItems,
        isAdd,
        activity.pageName
    )
    activity.finish()
}
