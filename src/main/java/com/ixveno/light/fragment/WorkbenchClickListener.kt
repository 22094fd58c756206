package com.ixveno.light.fragment

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ixveno.light.R
import com.ixveno.light.activity.studyRoom.StudyRoomCreateActivity
import com.ixveno.light.activity.studyRoom.StudyRoomInfoActivity
import com.ixveno.light.album.activity.PayCreateGuideActivity
import com.ixveno.light.bean.StudyRoomOrderInfoBO
import com.ixveno.light.group.activity.TeamCreatorActivity
import com.ixveno.light.im.AuthChecker
import com.ixveno.light.live.activity.LiveGuideActivity
import com.ixveno.lightlibrary.listener.NoDoubleClickListener
import com.ixveno.lightlibrary.permissionui.PermissionUtils
import com.ixveno.lightlibrary.permission.rxpermissions.PermissionRequester
import com.ixveno.lightlibrary.util.AppSettings
import com.ixveno.lightlibrary.util.JsonUtils2

class WorkbenchClickListener(@JvmField internal val owner: TodoHolderFactory) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        // Inside apply, owner's members such as fragment are in scope without a prefix, which is
        // why the listener itself has to be written as this@WorkbenchClickListener.
        owner.apply {
            // A null view gives a null id, which matches no branch, so nothing happens.
            when (v?.id) {

                // What follows depends on the fragment's post-state check; the action object only
                // receives this listener.
                R.id.ll_send_image_text -> {
                    fragment.checkPostState(TodoPostDynamicsAction(this@WorkbenchClickListener))
                }
                R.id.ll_send_video -> {
                    fragment.checkPostState(TodoVlogStartAction(this@WorkbenchClickListener))
                }
                R.id.el_create_qa -> {
                    // If the fragment is detached, context is null and the tap is ignored; the
                    // same guard is used in the later branches.
                    fragment.context?.let {
                        fragment.getWhetherCreated(it)
                    }
                }

                R.id.el_create_group -> {
                    val intent = Intent()
                    intent.setClass(fragment.activity, TeamCreatorActivity::class.java)
                    fragment.startActivity(intent)
                }

                R.id.el_create_live -> {
                    fragment.context?.let {
                        // The first time, a guide screen opens instead of the permission request.
                        if (AppSettings.isFirstCreateLive()) {
                            LiveGuideActivity.launch(it)
                        } else {
                            // camera and storage are needed before a live room can be created
                            if (fragment.rxPermissions == null) {
                                // Created once and kept on the fragment for later taps. The cast
                                // throws unless activity is a FragmentActivity.
                                fragment.rxPermissions = PermissionRequester(fragment.activity as FragmentActivity)
                            }
                            // Storage and camera permissions are both requested. The callback gets
                            // the activity, the title and message string ids for its prompt, and
                            // this listener.
                            PermissionUtils.requestRxPermissions(
                                fragment.activity,
                                fragment.rxPermissions,
                                LiveCreatePermissionCallback(
                                    fragment.activity,
                                    R.string.str_title_need_record_permission,
                                    R.string.string_request_camera_sdcard_permission,
                                    this@WorkbenchClickListener
                                ),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                            )
                        }
                    }
                }
                R.id.el_create_pay_content -> {
                    fragment.context?.let {
                        PayCreateGuideActivity.launch(it)
                    }
                }
                R.id.el_support_study_room -> {
                    fragment.context?.let { context ->
                        val infoStr = AppSettings.getOrderInfo()
                        // An empty stored string means there is no order, so roomInfo is cleared
                        // rather than left holding an older order.
                        if (infoStr.isNotEmpty()) {
                            fragment.roomInfo =
                                JsonUtils2.parseJsonWithGson(infoStr, StudyRoomOrderInfoBO::class.java)
                        } else {
                            fragment.roomInfo = null
                        }

                        // an existing order opens its room, otherwise a new room is created after the auth check
                        if (fragment.roomInfo != null) {
                            // For example, a saved order that parses to orderId, seatCount and
                            // duration opens the info screen with those three values.
                            fragment.roomInfo?.let {
                                StudyRoomInfoActivity.launch(
                                    context,
                                    it.orderId,
                                    it.seatCount,
                                    it.duration
                                )
                            }
                        } else {
                            if (!AuthChecker.isAuthSuccess(fragment.context!!)) {
                                // let and apply are inline, so this return leaves onNoDoubleClick
                                // itself and skips the launch when the auth check fails.
                                return
                            }
                            StudyRoomCreateActivity.launch(context)
                        }
                    }
                }
            }
        }
    }
}
