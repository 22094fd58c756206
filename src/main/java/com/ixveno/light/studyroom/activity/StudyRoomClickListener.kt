/*
 * Routes debounced clicks on the study room detail screen to navigation or room actions, picking a
 * branch by the clicked view's id. Every branch reads shared state from host.activity
 * (studyRoomBean, seatListBean, roomId, model). It then opens a screen by route key through
 * RouterUtils with a params map, launches an album screen directly, or asks the model to enter the
 * room. Nested null checks make a missing sub-object skip the click silently. The !! reads throw
 * if a loaded object lacks that field.
 */
package com.ixveno.light.studyroom.activity

import android.view.View
import com.ixveno.light.R
import com.ixveno.light.album.activity.AlbumImageTextActivity
import com.ixveno.light.album.activity.AlbumVideoActivity
import com.ixveno.light.album.activity.MusicAlbumActivity
import com.ixveno.light.im.UserJumper
import com.ixveno.light.studyroom.bean.StudyRoomDetailsBean
import com.ixveno.lightlibrary.util.RouterUtils
import com.ixveno.lightlibrary.widget.DebouncedClickListener

/**
 * Each branch reads studyRoomBean at click time. Until the details are loaded, every branch except
 * back and quick entry does nothing.
 */
class StudyRoomClickListener(private val host:StudyRoomDetailLazyProvider):DebouncedClickListener() {
    override fun onNoDoubleClick(view: View?) {
        // A null view yields a null id, which matches no branch, so the click is ignored.
        when (view?.id) {
            R.id.iv_back -> host.activity.onBackPressed()
            R.id.iv_share -> host.activity.shareStudyRoom()
            R.id.cl_live_cost -> {
                val studyRoomBean = host.activity.studyRoomBean
                if (studyRoomBean != null) {
                    val payLive = studyRoomBean.payLive
                    if (payLive != null) {
                        // isBuy is forced non-null and throws if absent. A bought course opens the
                        // live screen, and an unbought one opens the purchase screen keyed by
                        // payLive.id.
                        if (payLive.isBuy!!) {
                            // This branch only requires payLive.id to be present, but it sends
                            // courseID. When courseID is null, payLiveCourseID is simply left out
                            // of the params.
                            if (payLive.id != null) {
                                val params = HashMap<String, Any>()
                                params["liveType"] = 0
                                val payLiveID = payLive.courseID
                                if (payLiveID != null)
                                    params["payLiveCourseID"] = payLiveID.toInt()
                                // This is true only when status equals 1. A null status or, for
                                // example, status 2 gives false.
                                params["isStartLive"] = payLive.status != null && payLive.status == 1;//直播中
                                RouterUtils.open(
                                    host.activity,
                                    "ACTIVITY_LIVE",
                                    params
                                );
                            }
                        } else {
                            // The purchase route receives payLive.id itself, not courseID.
                            val payLiveID = payLive.id
                            if (payLiveID != null) {
                                val params = HashMap<String, Any>()
                                params["payLiveID"] = payLiveID
                                RouterUtils.open(
                                    host.activity,
                                    "ACTIVITY_LIVE_BUY",
                                    params
                                )
                            }
                        }
                    }
                }
            }
            R.id.cl_video_album -> {
                val studyRoomBean = host.activity.studyRoomBean
                if (studyRoomBean != null) {
                    val videoAlbum = studyRoomBean.albumList?.videoAlbum
                    if (videoAlbum != null) {
                        // The album id is forced non-null, so an album without an id throws. It is
                        // passed on as a string.
                        AlbumVideoActivity.launch(host.activity,videoAlbum.id!!.toString())
                    }
                }
            }
            R.id.cl_image_text_album -> {
                val studyRoomBean = host.activity.studyRoomBean
                if (studyRoomBean != null) {
                    val imageAlbum = studyRoomBean.albumList?.imageAlbum
                    if (imageAlbum != null) {
                        // This works like the video album branch: a null imageAlbum skips the
                        // click, and a null id throws.
                        AlbumImageTextActivity.launch(host.activity,imageAlbum.id!!.toString())
                    }
                }
            }
            R.id.cl_voice_album -> {
                val studyRoomBean = host.activity.studyRoomBean
                if (studyRoomBean != null) {
                    val voiceAlbum = studyRoomBean.albumList?.voiceAlbum
                    if (voiceAlbum != null) {
                        // This works like the other album branches, with an extra argument fixed
                        // at 0.
                        MusicAlbumActivity.launch(host.activity,voiceAlbum.id!!.toString(),0)
                    }
                }
            }
            R.id.cl_free_live -> {
                val studyRoomBean = host.activity.studyRoomBean
                if (studyRoomBean != null) {
                    val freeLive = studyRoomBean.freeLive
                    if (freeLive != null) {
                        val params = HashMap<String, Any>()
                        params["liveType"] = 0
                        // A free live passes its id as a string, forces it non-null, and always
                        // opens with isStartLive true.
                        params["payLiveCourseID"] = freeLive.id!!.toString()
                        params["isStartLive"] = true
                        RouterUtils.open(
                            host.activity,
                            "ACTIVITY_LIVE",
                            params
                        );
                    }
                }
            }
            R.id.cl_question -> {
                val studyRoomBean = host.activity.studyRoomBean
                if (studyRoomBean != null) {
                    val qa = studyRoomBean.qa
                    if (qa != null) {
                        val params = HashMap<String, Any>()
                        // qa.id goes into the params without a null check of its own.
                        params["questionRoomId"] = qa.id
                        RouterUtils.open(
                            host.activity,
                            "ACTIVITY_ANSWERING_ROOM",
                            params
                        )
                    }
                }
            }
            R.id.iv_quickly_enter ->  {
                // Quick entry replaces any seat already chosen with a new one whose sn is 0. It
                // also works before the details load.
                host.activity.seatListBean = StudyRoomDetailsBean.SeatListBean().apply {
                    sn = 0
                }
                // The flag is set before enterRoom is called, so it is already true when the
                // request starts.
                host.activity.isQuicklyEnterRoom = true
                // Because sn was just set to 0, the let block always runs, and this amounts to
                // enterRoom(0, roomId).
                host.activity.seatListBean?.sn?.let { host.activity.model.enterRoom(it, host.activity.roomId) }
            }
            R.id.iv_support_avatar -> {
                val studyRoomBean = host.activity.studyRoomBean
                if (studyRoomBean != null) {
                    // creator is forced non-null, so loaded details without a creator throw here.
                    UserJumper.getInstance(host.activity).clickAvatar(
                        studyRoomBean.creator!!.id,
                        host.activity.getTag())
                }
            }
            // Name and description open the creator's home page instead of the avatar handler
            R.id.tv_support_name,R.id.tv_support_desc -> {
                val studyRoomBean = host.activity.studyRoomBean
                if (studyRoomBean != null) {
                    val params = HashMap<String, Any>()
                    // This throws if either creator or its id is null. Otherwise the id becomes
                    // USER_ID for the home page route.
                    params["USER_ID"] = studyRoomBean.creator?.id!!
                    RouterUtils.open(
                        host.activity,
                        "ACTIVITY_USER_HOME_PAGE_NEW",
                        params
                    )
                }
            }
        }
    }
}
