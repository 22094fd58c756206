/*
 * Runnable that shows a group announcement in TeamChatActivity. If the activity's dialog exists
 * and is showing, it only updates the dialog's text and post time. Otherwise it builds a new
 * TeamAnnouncementDialog and shows it with the text, post time, builder nickname, avatar and id,
 * group id, builder flag, team id and page tag. content and announcement must be non-null on both
 * paths, and on the show path so must groupInfo with its builder info, since the Intrinsics checks
 * throw otherwise.
 */
package com.ixveno.light.group.activity;

import android.app.Dialog;

import com.ixveno.light.group.widget.TeamAnnouncementDialog;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;

import kotlin.jvm.internal.Intrinsics;

final class ShowAnnouncementTask implements Runnable {
    final TeamChatActivity activity;
    final String content;
    final GroupInfoBO.AnnouncementBO announcement;

    @Override
    public final void run() {
        // A dialog that exists but is hidden is not reused; the code falls through and replaces
        // the field with a new dialog.
        if ((this.activity.teamAnnouncementDialog != null)) {
            Dialog shownDialog = this.activity.teamAnnouncementDialog;
            if (shownDialog == null) {
                Intrinsics.throwNpe();
            }

            if (shownDialog.isShowing()) {
                TeamAnnouncementDialog announcementDialog = this.activity.teamAnnouncementDialog;
                if (announcementDialog == null) {
                    Intrinsics.throwNpe();
                }

                String text = this.content;
                Intrinsics.checkExpressionValueIsNotNull(text, "content");
                GroupInfoBO.AnnouncementBO announcementBean = this.announcement;
                Intrinsics.checkExpressionValueIsNotNull(announcementBean, "announcementBean");
                announcementDialog.updateData(text, announcementBean.getPostTime());
                return;
            }
        }

        // The new dialog is stored on the activity before it is shown, so a later run finds it and
        // takes the update path while it is still showing.
        this.activity.teamAnnouncementDialog = new TeamAnnouncementDialog(this.activity);
        TeamAnnouncementDialog dialog = this.activity.teamAnnouncementDialog;
        if (dialog == null) {
            Intrinsics.throwNpe();
        }

        String text = this.content;
        Intrinsics.checkExpressionValueIsNotNull(text, "content");
        GroupInfoBO.AnnouncementBO announcementBean = this.announcement;
        Intrinsics.checkExpressionValueIsNotNull(announcementBean, "announcementBean");
        long postTime = announcementBean.getPostTime();
        GroupInfoBO groupInfo = this.activity.groupInfo;
        if (groupInfo == null) {
            Intrinsics.throwNpe();
        }

        String nickname = groupInfo.getBuilderInfo().getNickname();
        Intrinsics.checkExpressionValueIsNotNull(nickname, "groupInfo!!.builderInfo.getNickname()");
        // groupInfo is read from the activity again before each use, and every read must be
        // non-null.
        groupInfo = this.activity.groupInfo;
        if (groupInfo == null) {
            Intrinsics.throwNpe();
        }

        String avatar = groupInfo.getBuilderInfo().getAvatar();
        Intrinsics.checkExpressionValueIsNotNull(avatar, "groupInfo!!.builderInfo.getAvatar()");
        groupInfo = this.activity.groupInfo;
        if (groupInfo == null) {
            Intrinsics.throwNpe();
        }

        int builderId = groupInfo.getBuilderInfo().getId();
        int groupId = this.activity.groupID;
        groupInfo = this.activity.groupInfo;
        if (groupInfo == null) {
            Intrinsics.throwNpe();
        }

        boolean isBuilder = groupInfo.isBuilder();
        String teamId = this.activity.teamID;
        String tag = this.activity.getTag();
        // Each value passed here was gathered and null-checked above.
        dialog.show(text, postTime, nickname, avatar, builderId, groupId, isBuilder, teamId, tag);
    }

    ShowAnnouncementTask(TeamChatActivity activity, String content, GroupInfoBO.AnnouncementBO announcement) {
        this.activity = activity;
        this.content = content;
        this.announcement = announcement;
    }
}
