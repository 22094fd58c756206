/*
 * Turns clicks on the team detail screen into navigation, popups and IM settings calls, reading
 * all state from the TeamDetailActivity it holds. Most branches copy the activity's group id, team
 * id, team type and builder flag into an Intent or router map and open another screen, some for a
 * result with request codes 217, 218, 222 or 226. The share/report popup is created once and kept
 * on the activity, and it is dismissed before reporting or sharing. The checkbox branches read the
 * box's state after the click and pass it to IMUtils with callbacks that wrap this listener.
 */
package com.ixveno.light.group.activity

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.netease.nim.uikit.light.utils.IMUtils
import com.ixveno.light.R
import com.ixveno.light.group.widget.ReportSharePopupWindow
import com.ixveno.light.report.activity.ReportTeamReasonActivity
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.analytics.EventTracker
import com.ixveno.lightlibrary.util.RouterUtils
import com.ixveno.lightlibrary.util.SystemUtils
import com.ixveno.lightlibrary.widget.DebouncedClickListener
import com.ixveno.lightlibrary.widget.TipPopupWindow

class TeamDetailClickListener(@JvmField val activity: TeamDetailActivity): DebouncedClickListener() {
    override fun onNoDoubleClick(view: View?) {
        // A null view matches no branch, so the click is ignored.
        when (view?.id) {
            R.id.iv_back -> {
                activity.onBackPressed()
            }
            R.id.iv_more -> {
                // The popup is built only on the first tap and cached on the activity, so later
                // taps reuse the same instance, with this listener passed in.
                if (activity.shareReportPopupWindow == null) {
                    activity.shareReportPopupWindow = ReportSharePopupWindow(activity, this)
                }
                // Anchored to the root ConstraintLayout at the bottom of the screen with no
                // offset.
                activity.shareReportPopupWindow!!.showAtLocation(activity.findViewById<ConstraintLayout>(R.id.cl_root), Gravity.BOTTOM, 0, 0)
            }
            R.id.tv_report -> {
                if (activity.shareReportPopupWindow != null) {
                    activity.shareReportPopupWindow?.popupWindowDismiss(activity)
                }
                // The report screen receives the team type, team id, group id and group name.
                ReportTeamReasonActivity.launch(activity, activity.teamType, activity.teamID, activity.groupID, activity.groupName)
            }
            R.id.iv_share, R.id.tv_share -> {
                // Dismissed before the network check, so the popup closes even when the branch
                // returns early.
                activity.shareReportPopupWindow?.popupWindowDismiss(activity)
                // When offline, a toast is shown and teamShare is never called.
                if (!SystemUtils.isNetworkAvailable()) {
                    activity.showToast(R.string.network_is_not_available, false)
                    return
                }
                activity.teamShare()
            }
            R.id.iv_team_avatar -> {
                if (activity.isBuilder) {
                } else {
                }
            }
            R.id.cl_feed -> {
                // The analytics click event is sent before navigating, tagged with the group id.
                EventTracker.pageClickEvent(BaseApplication.app.fromPage, activity.tag, "成员动态", "${activity.groupID}", "")
                TeamFeedListActivity.launch(activity, activity.groupID, activity.teamID, activity.teamType, activity.groupBuilderID)
            }
            R.id.cl_file -> {
                EventTracker.pageClickEvent(BaseApplication.app.fromPage, activity.tag, "群文件", "${activity.groupID}", "")
                // Builders and members open different routed file lists with the same three
                // parameters.
                if (activity.isBuilder) {
                    RouterUtils.open(activity, "ACTIVITY_GROUP_BUILDER_FILE_LIST", hashMapOf<String, Any>(
                        "GROUP_ID" to activity.groupID,
                        "TEAM_TYPE" to activity.teamType,
                        "team_id" to activity.teamID
                    ))
                } else {
                    RouterUtils.open(activity, "ACTIVITY_GROUP_MEMBER_FILE_LIST", hashMapOf<String, Any>(
                        "GROUP_ID" to activity.groupID,
                        "TEAM_TYPE" to activity.teamType,
                        "team_id" to activity.teamID
                    ))
                }
            }
            R.id.cl_announcement -> {
                EventTracker.pageClickEvent(BaseApplication.app.fromPage, activity.tag, "群公告", "${activity.groupID}", "")
                // The editor opens if there is announcement text or the user is the builder; for
                // example, a non-builder with an empty announcement gets the tip popup instead,
                // while a builder with an empty one gets the editor.
                if (!TextUtils.isEmpty(activity.teamAnnouncement) || activity.isBuilder) {
                    val intent = Intent()
                    // When the text is empty this extra is left out, so the editor finds it absent
                    // rather than empty.
                    if (!TextUtils.isEmpty(activity.teamAnnouncement)) {
                        intent.putExtra("team_announcement", activity.teamAnnouncement)
                    }
                    intent.putExtra("BUILDER_POST_TIME", activity.announcementPostTime)
                    intent.putExtra("BUILDER_NAME", activity.posterName)
                    intent.putExtra("BUILDER_AVATAR", activity.posterAvatar)
                    intent.putExtra("BUILDER_ID", activity.posterID)
                    intent.putExtra("GROUP_ID", activity.groupID)
                    intent.putExtra("IS_BUILDER", activity.isBuilder)
                    // IS_GROUP is true only for teamType 1; for example, teamType 3 sends false.
                    intent.putExtra("IS_GROUP", activity.teamType == 1)
                    intent.setClass(activity, TeamEditAnnouncementActivity::class.java)
                    activity.startActivityForResult(intent, 226)
                } else {
                    val contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_tip_textview, null) as TextView
                    contentView.setText(R.string.edit_announcement_tip)
                    // A new tip popup is built on each tap and replaces the reference held on the
                    // activity; its dismiss listener wraps this listener.
                    activity.tipPopupWindow = TipPopupWindow(activity, contentView, TipPopupDismissClickListener(this), true)
                    activity.tipPopupWindow!!.showAtLocation(activity.findViewById<ConstraintLayout>(R.id.cl_root), Gravity.CENTER, 0, 0)
                }
            }
            R.id.tv_member_count -> {
                val intent = Intent()
                intent.putExtra("GROUP_ID", activity.groupID)
                intent.putExtra("team_id", activity.teamID)
                intent.putExtra("IS_GROUP", activity.teamType == 1)
                intent.putExtra("IS_BUILDER", activity.isBuilder)
                intent.putExtra("TEAM_TYPE", activity.teamType)
                intent.setClass(activity, TeamMembershipListActivity::class.java)
                activity.startActivity(intent)
            }
            R.id.tv_team_name2 -> {
                // Only builders can rename the team; taps from anyone else do nothing.
                if (activity.isBuilder) {
                    val intent = Intent()
                    intent.putExtra("GROUP_ID", activity.groupID)
                    intent.putExtra("team_name", activity.groupName)
                    intent.putExtra("IS_GROUP", activity.teamType == 1)
                    intent.setClass(activity, TeamUpdateNameActivity::class.java)
                    activity.startActivityForResult(intent, 217)
                }
            }
            R.id.tv_team_intro -> {
                val intent = Intent()
                intent.putExtra("GROUP_ID", activity.groupID)
                intent.putExtra("team_intro", activity.groupDesc)
                intent.putExtra("IS_GROUP", activity.teamType == 1)
                intent.putExtra("IS_BUILDER", activity.isBuilder)
                intent.setClass(activity, TeamUpdateIntroActivity::class.java)
                activity.startActivityForResult(intent, 218)
            }
            R.id.tv_nickname -> {
                val intent = Intent()
                intent.putExtra("GROUP_ID", activity.groupID)
                intent.putExtra("team_nickname", activity.memoName)
                intent.putExtra("team_id", activity.teamID)
                intent.putExtra("IS_GROUP", activity.teamType == 1)
                intent.setClass(activity, TeamNickNameActivity::class.java)
                activity.startActivityForResult(intent, 222)
            }
            R.id.cb_disturb -> {
                // By the time the click arrives, isChecked already holds the new state, so the
                // first label is logged when the box has just been checked.
                EventTracker.pageClickEvent(BaseApplication.app.fromPage, activity.tag, (if (activity.findViewById<CheckBox>(R.id.cb_disturb).isChecked) "消息免打扰开" else "消息免打扰关"), "${activity.groupID}", "")
                // The new mute state goes to the IM layer, and DisturbSwitchCallback wraps this
                // listener.
                IMUtils.teamKeepQuiet(activity.teamID, activity.findViewById<CheckBox>(R.id.cb_disturb).isChecked, DisturbSwitchCallback(this))
            }
            R.id.cb_open_verify -> {
                // The join verification toggle works the same way, with the new checked state and
                // JoinModeCallback.
                IMUtils.teamJoinMode(activity.teamID, activity.findViewById<CheckBox>(R.id.cb_open_verify).isChecked, JoinModeCallback(this))
            }
            R.id.tv_leave_team -> {
                // For teamType 3 with a status other than "end", the builder gets the tip popup
                // and others get the share popup. Every other case, for example teamType 1 or
                // status "end", gets the confirm popup.
                if (activity.teamType == 3) {
                    if ("end" == activity.teamStatus) {
                        activity.showConfirmPopupWindow()
                    } else {
                        if (activity.isBuilder) {
                            activity.showTipPopupWindow()
                        } else {
                            activity.showSharePopupWindow()
                        }
                    }
                } else {
                    activity.showConfirmPopupWindow()
                }
            }
        }
    }
}
