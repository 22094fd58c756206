/*
 * Handles the asynchronous result of looking up a team chat's image messages and opens
 * PhotoGalleryActivity on them. Each returned image message is turned into a PhotoGalleryBO
 * through the activity. The gallery's start index is the position of the tapped message among the
 * converted items. With an empty result, only the tapped image is shown. A null result or no
 * convertible image ends in a toast instead.
 */
package com.ixveno.light.group.activity

import android.content.Intent
import android.widget.Toast
import com.netease.nim.uikit.light.utils.IMUtils
import com.netease.nim.uikit.message.RefreshModel
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.ixveno.light.activity.PhotoGalleryActivity
import com.ixveno.light.bean.PhotoGalleryBO

class TeamChatImageGalleryCallback(private val activity: TeamChatActivity,
                            private val message: IMMessage,
                            private val model: RefreshModel) : IMUtils.DataCallback {

    override fun onDataListener(d: Any?) {
        // A null result means the lookup failed, so an error toast is shown and nothing opens.
        if (d == null) {
            Toast.makeText(activity, "图片信息查询出错", Toast.LENGTH_SHORT).show()
            return
        }
        // The result is cast to a list whose elements are cast to IMMessage one by one. An element
        // of another type throws.
        val imageAttachments = d as ArrayList<*>
        // 之前点击的图片
        val picAttachment = message.attachment as ImageAttachment
        val intent = Intent()
        // GalleryActivity需要的参数对象列表
        val list = ArrayList<PhotoGalleryBO>()
        if (imageAttachments.size > 0) {
            // 记录当前选择的是哪一张图片
            for (i in imageAttachments.indices) {
                val imageMessage = imageAttachments[i] as IMMessage
                val imageAttachment = imageMessage.attachment as ImageAttachment
                if (message.isTheSame(imageMessage)) {
                    // The start index is list.size before this image is added, so it is an index
                    // into the gallery list, not into the results. Example: if the first result
                    // fails to convert, the tapped third result gets index 1.
                    intent.putExtra("HAS_CLICK_POSITION", list.size)
                }
                val groupPicModel = activity.parser2PhotoGalleryBO(imageAttachment)
                if (groupPicModel != null) {
                    list.add(groupPicModel)
                }
            }
        } else {
            // When the lookup returns no images, the tapped message's own attachment is the only
            // candidate, at index 0.
            val groupPicModel = activity.parser2PhotoGalleryBO(picAttachment)
            if (groupPicModel != null) {
                list.add(groupPicModel)
            }
            intent.putExtra("HAS_CLICK_POSITION", 0)
        }

        // If no attachment converted, nothing opens and the user is told the image has expired or
        // was deleted.
        if (list.size > 0) {
            val context = model.context
            intent.putExtra("SHOW_CLICK_POSITION", false)
            intent.putExtra("SELECTED_IMAGES_LIST", list)
            // The parent is the canonical class name of the model's context. The gallery is
            // started from that context too, not from the activity.
            intent.putExtra(
                    "PARENT_ACTIVITY",
                    context.javaClass.canonicalName)
            intent.setClass(context, PhotoGalleryActivity::class.java)
            context.startActivity(intent)
        } else {
            activity.showToast("该图片已过期，或被删除", false)
        }
    }
}
