/*
 * Shows a group announcement in the activity's single TeamAnnouncementDialog, using the text and
 * AnnouncementBO captured at construction. If a dialog is already showing, only its text and post
 * time are refreshed in place. Otherwise a new dialog is created and stored on the activity so
 * later runs can find it. It is shown with the builder's nickname, avatar and id, the group id,
 * the isBuilder flag, the team id and the activity tag.
 */
package com.ixveno.light.report.activity;

import android.app.Dialog;

import com.ixveno.light.group.widget.TeamAnnouncementDialog;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;

import kotlin.jvm.internal.Intrinsics;

final class ShowTeamAnnouncementRunnable implements Runnable {
    final ReportSelectTeamMessageActivity activity;

    final String content;

    final GroupInfoBO.AnnouncementBO announcementBean;

    @Override
    public final void run() {
        if (this.activity.teamAnnouncementDialog != null) {
            Dialog shownDialog = this.activity.teamAnnouncementDialog;
            if (shownDialog == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // Updating the visible dialog keeps a second dialog from stacking on top of it. The
            // early return skips the rebuild.
            if (shownDialog.isShowing()) {
                TeamAnnouncementDialog currentDialog = this.activity.teamAnnouncementDialog;
                if (currentDialog == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                String content = this.content;
                Intrinsics.checkExpressionValueIsNotNull(content, "content");
                GroupInfoBO.AnnouncementBO announcement = this.announcementBean;
                Intrinsics.checkExpressionValueIsNotNull(announcement, "announcementBean");
                // Only the text and post time are refreshed; builder details and flags stay as the
                // dialog was first shown.
                currentDialog.updateData(content, announcement.getPostTime());
                return;
            }
        }

        // A dialog that exists but is hidden is replaced rather than reused, so the new instance
        // receives the full set of data.
        this.activity.teamAnnouncementDialog = new TeamAnnouncementDialog(this.activity);
        TeamAnnouncementDialog dialog = this.activity.teamAnnouncementDialog;
        if (dialog == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        String content = this.content;
        Intrinsics.checkExpressionValueIsNotNull(content, "content");
        GroupInfoBO.AnnouncementBO announcement = this.announcementBean;
        Intrinsics.checkExpressionValueIsNotNull(announcement, "announcementBean");
        long postTime = announcement.getPostTime();
        // This path needs both groupInfo and its builderInfo to be non-null. A null builderInfo
        // throws NullPointerException at the getter call, and a null nickname or avatar fails the
        // checks below.
        GroupInfoBO groupInfo = this.activity.groupInfo;
        if (groupInfo == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String nickname = groupInfo.getBuilderInfo().getNickname();
        Intrinsics.checkExpressionValueIsNotNull(nickname, "groupInfo!!.builderInfo.getNickname()");
        groupInfo = this.activity.groupInfo;
        if (groupInfo == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String avatar = groupInfo.getBuilderInfo().getAvatar();
        Intrinsics.checkExpressionValueIsNotNull(avatar, "groupInfo!!.builderInfo.getAvatar()");
        groupInfo = this.activity.groupInfo;
        if (groupInfo == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int builderId = groupInfo.getBuilderInfo().getId();
        int groupId = this.activity.groupID;
        groupInfo = this.activity.groupInfo;
        if (groupInfo == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        dialog.show(
                content,
                postTime,
                nickname,
                avatar,
                builderId,
                groupId,
                groupInfo.isBuilder(),
                this.activity.teamID,
                this.activity.getTag()
        );
    }

    ShowTeamAnnouncementRunnable(ReportSelectTeamMessageActivity activity, String content,
                                 GroupInfoBO.AnnouncementBO announcementBean) {
        this.activity = activity;
        this.content = content;
        this.announcementBean = announcementBean;
    }
}
