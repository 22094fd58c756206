/*
 * Handles the clicks that the DebouncedClickListener base passes to onNoDoubleClick on the
 * question-room detail list. It reads shared state (questionRoomId, hashcode, spUser, mContext)
 * from the adapter at click time. The post and history taps first log a page-click event, then
 * open a routed screen with a parameter map. The permission tap requests notification permission.
 * The avatar tap opens a user's home page.
 */
package com.ixveno.light.qa.adapter

import android.view.View
import com.netease.nim.uikit.light.utils.NotificationsUtils
import com.ixveno.light.R
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.analytics.EventTracker
import com.ixveno.lightlibrary.util.RouterUtils
import com.ixveno.lightlibrary.widget.DebouncedClickListener
import java.util.HashMap

/**
 * Holds no state of its own, so changes made to the adapter's fields after construction are seen
 * on the next click.
 */
class QuestionDetailsClickListener(private val adapter: QuestionDetailsAdapter) : DebouncedClickListener() {
    override fun onNoDoubleClick(view: View?) {
        // A null view gives a null id, so no branch matches and nothing happens.
        when (view?.id) {
            R.id.fl_post -> {
                // A room id of zero or less means no room is known, so the tap is ignored with no
                // event and no navigation.
                if (adapter.questionRoomId > 0) {
                    // If spUser is null, the string template yields the text "null" for the user
                    // id argument.
                    EventTracker.pageClickEvent(
                        BaseApplication.app.fromPage,
                        "答疑页",
                        "快速提问",
                        "${adapter.questionRoomId}",
                        "${adapter.spUser?.id}",
                        "",
                        "",
                        ""
                    )
                    val maps = HashMap<String, Any>()
                    maps["questionRoomId"] = adapter.questionRoomId
                    maps["hashcode"] = adapter.hashcode
                    RouterUtils.open(adapter.mContext, "ACTIVITY_QUESTION_POST", maps)
                }
            }
            R.id.fl_history -> {
                if (adapter.questionRoomId > 0) {
                    EventTracker.pageClickEvent(
                        BaseApplication.app.fromPage,
                        "答疑页",
                        "查看历史提问",
                        "${adapter.questionRoomId}",
                        "${adapter.spUser?.id}",
                        "",
                        "",
                        ""
                    )
                    val maps = HashMap<String, Any>()
                    maps["questionRoomId"] = adapter.questionRoomId
                    maps["hashcode"] = adapter.hashcode
                    // Only the history route adds this flag; the post route sends just the room id
                    // and hashcode.
                    maps["isFromQuestionRoom"] = true
                    RouterUtils.open(adapter.mContext, "ACTIVITY_ANSWERING_ROOM_HISTORY", maps)
                }
            }
            R.id.fl_open_permission -> {
                NotificationsUtils.enableNotificationPermission(adapter.mContext)
            }
            R.id.iv_avatar -> {
                // Requires an Int stored under R.id.tag on the avatar view; a non-positive id
                // opens nothing.
                val uid = (view?.getTag(R.id.tag) as Int)
                if (uid > 0) {
                    val params = HashMap<String, Any>()
                    params["USER_ID"] = uid
                    RouterUtils.open(adapter.mContext, "ACTIVITY_USER_HOME_PAGE_NEW", params)
                }
            }
        }

    }

}
