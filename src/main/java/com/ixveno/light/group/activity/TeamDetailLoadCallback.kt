/*
 * Copies a team member list response into TeamDetailActivity's fields and then asks it to redraw
 * with the member list; on error it shows a toast and dismisses the loading indicator.
 */
package com.ixveno.light.group.activity

import com.ixveno.light.R
import com.ixveno.light.group.bean.TeamMemberListResponseBean
import com.ixveno.lightlibrary.bean.group.ReturnMemberListBO
import com.ixveno.lightlibrary.http.BaseObserver

class TeamDetailLoadCallback(private val activity: TeamDetailActivity) :
    BaseObserver<TeamMemberListResponseBean>() {

    override fun onSuccess(bean: TeamMemberListResponseBean?) {
        // bean!! throws if the response body is null; announcement and its author are optional, so
        // the poster fields keep their earlier values when either is absent.
        if (bean!!.announcement != null) {
            val postAnnouncement = bean.announcement.content
            activity.teamAnnouncement = postAnnouncement
            activity.announcementPostTime = bean.announcement.postTime
            if (bean.announcement.authorInfo != null) {
                activity.posterID = bean.announcement.authorInfo.id
                activity.posterAvatar = bean.announcement.authorInfo.avatar
                activity.posterName = bean.announcement.authorInfo.nickname
            }
        }

        activity.isBuilder = bean.isIsBuilder
        activity.isKeepQuiet = bean.isIsKeepQuiet
        activity.isOpenVerify = bean.isIsOpenVerify
        activity.memoName = bean.memoName
        activity.memberCount = bean.memberCount.toLong()

        // The cast requires memberList to be an ArrayList at runtime; any other list type throws
        // ClassCastException.
        activity.updateView(bean.memberList as ArrayList<ReturnMemberListBO>)
    }

    override fun onComplete() {
        super.onComplete()
        activity.dismissLoading()
    }

    override fun onError(code: Int, message: String) {
        activity.showToast(R.string.error_team_data_fail, false)
        // Routing through onComplete lets the error path dismiss the loading indicator the same
        // way completion does.
        onComplete()
    }
}
