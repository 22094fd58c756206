/*
 * Handles taps on the rows of MineDraftActivity's draft list. In edit mode a tap only toggles the
 * row's selection and keeps the activity's selectList in step. Otherwise
 * PostUploadManager.uploadStates decides the outcome: state 1 shows a toast, state 3 shows the
 * error popup, and state 2 opens the draft once isComplete() holds. Before opening, the draft's
 * stored JSON is parsed and its media files are checked on disk; a draft whose files are gone is
 * removed through deleteItem, and any other draft launches the matching editor or preview screen.
 */
package com.ixveno.light.post

import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixveno.light.R
import com.ixveno.light.matisse.internal.entity.Item
import com.ixveno.light.post.upload.diary.PostUploadManager
import com.ixveno.light.vlog.activity.PostVlogActivity
import com.ixveno.light.vlog.activity.VlogPreviewActivity
import com.ixveno.light.vlog.dataInfo.ClipInfo
import com.ixveno.light.vlog.dataInfo.TimelineData
import com.ixveno.lightlibrary.bean.topic.AddTopicBO
import com.ixveno.lightlibrary.util.JsonUtils

import java.io.File
import java.util.ArrayList

class MineDraftClickListener(private val activity: MineDraftActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // A null activity list gives a null draftBO, and every branch below then does nothing with
        // it.
        val draftBO = activity.list?.get(i)
        // Comparing with true treats a null flag as not editing.
        if (activity.isEdit == true) {
            if (draftBO != null) {
                draftBO.isSelect = !draftBO.isSelect
                adapter.notifyItemChanged(i)
                // The selectList!! calls assume selectList is non-null whenever edit mode is on.
                if (activity.selectList!!.contains(draftBO)) {
                    activity.selectList!!.remove(draftBO)
                } else {
                    activity.selectList!!.add(draftBO)
                }
                activity.updateDeleteButton()
            }
            // Returning here means a tap in edit mode never opens a draft.
            return
        }
        // Any state other than 1, 2 or 3 matches no branch, so the tap is ignored.
        when (PostUploadManager.uploadStates) {
            1 -> {
                val uploadBo = PostUploadManager.uploadBo
                // If draftBO and uploadBo are both null, both ids are null and compare equal, so
                // the first toast is shown.
                if (draftBO?.id == uploadBo?.id) {
                    activity.showToast(R.string.str_video_isuploading, false)
                } else {
                    activity.showToast(R.string.str_other_video_isuploading, false)
                }
            }
            2 -> {
                if (!PostUploadManager.isComplete()) {
                    PostUploadManager.showErrPopupWindow()
                    return
                }
                // Type 0 drafts are rebuilt from clip JSON. A draft with text needs all of its
                // clips on disk, while a draft without text needs only one.
                if (draftBO != null && draftBO.type == 0) {
                    var clipInfoList: List<ClipInfo?>? = null
                    if (draftBO.clipInfoList != null) {
                        clipInfoList = JsonUtils.toList(draftBO.clipInfoList, ClipInfo::class.java)
                    }
                    var bo: AddTopicBO? = null
                    if (!TextUtils.isEmpty(draftBO.topicBO)) {
                        bo = JsonUtils.toBean(draftBO.topicBO, AddTopicBO::class.java)
                    }
                    if (!TextUtils.isEmpty(draftBO.content)) {
                        // If there is no clip list at all, the draft is deleted rather than
                        // opened.
                        if (clipInfoList != null) {
                            // every clip file has to be present
                            var isContinue = true
                            for (clipInfo in clipInfoList) {
                                if (!File(clipInfo?.filePath).exists()) {
                                    activity.deleteItem(draftBO, R.string.str_video_has_delete, i)
                                    isContinue = false
                                    break
                                }
                            }
                            if (isContinue) {
                                // The shared timeline is cleared first so that nothing from a
                                // previously opened draft survives. The topic is then set before
                                // setData loads this draft.
                                TimelineData.instance()!!.clear()
                                if (bo != null) {
                                    TimelineData.instance()!!.topicBO = bo
                                }
                                TimelineData.instance()!!.setData(draftBO)
                                PostVlogActivity.launch(activity, "", "draft", "草稿箱")
                            }
                        } else {
                            activity.deleteItem(draftBO, R.string.str_video_has_delete, i)
                        }
                    } else {
                        // Without text, the draft only needs one surviving clip to open the
                        // preview. Unlike the branch above, no topic is put on the timeline here.
                        if (clipInfoList != null) {
                            // one remaining clip file is enough
                            var isContinue = false
                            for (clipInfo in clipInfoList) {
                                if (File(clipInfo?.filePath).exists()) {
                                    isContinue = true
                                    break
                                }
                            }
                            if (isContinue) {
                                TimelineData.instance()!!.clear()
                                TimelineData.instance()!!.setData(draftBO)
                                VlogPreviewActivity.launch(activity, false, "draft", false, "草稿箱", false)
                            } else {
                                activity.deleteItem(draftBO, R.string.str_video_has_delete, i)
                            }
                        } else {
                            activity.deleteItem(draftBO, R.string.str_video_has_delete, i)
                        }
                    }
                } else if (draftBO != null && draftBO.type == 1) {
                    var bo: AddTopicBO? = null
                    if (!TextUtils.isEmpty(draftBO.topicBO)) {
                        bo = JsonUtils.toBean(draftBO.topicBO, AddTopicBO::class.java)
                    }
                    if (!TextUtils.isEmpty(draftBO.videoItem)) {
                        val item = Item.parseJson(draftBO.videoItem)
                        if (File(item?.getPath(activity)).exists()) {
                            PostDynamicsActivity.launch(activity, item, draftBO.content, bo, draftBO, "草稿箱")
                        } else {
                            activity.deleteItem(draftBO, R.string.str_video_has_delete, i)
                        }
                    } else if (!TextUtils.isEmpty(draftBO.imageItemList)) {
                        val newList = ArrayList<Item>()
                        val itemList = Item.parseJsonArray(draftBO.imageItemList)
                        val tempList = ArrayList<Item>()
                        // Only images whose real path still exists are kept. For example, three
                        // saved images with one missing file launch with two.
                        for (o in itemList) {
                            if (File((o as Item).getRealPath(activity)).exists()) {
                                tempList.add(o)
                            }
                        }
                        newList.addAll(tempList)
                        // The draft is deleted only when the draft text, the topic text and the
                        // surviving images are all empty. A topic with text still launches, even
                        // with an empty image list.
                        if (TextUtils.isEmpty(draftBO.content) && (bo == null || TextUtils.isEmpty(bo.content))
                                && tempList.isEmpty()) {
                            activity.deleteItem(draftBO, R.string.str_image_has_delete, i)
                        } else {
                            PostDynamicsActivity.launch(activity, newList, draftBO.content, bo, draftBO, "草稿箱")
                        }
                    } else {
                        // A draft with neither video nor images opens with text and topic only.
                        PostDynamicsActivity.launch(activity, null, null, draftBO.content, bo, draftBO, false, "草稿箱")
                    }
                }
            }
            3 -> PostUploadManager.showErrPopupWindow()
        }
    }
}
