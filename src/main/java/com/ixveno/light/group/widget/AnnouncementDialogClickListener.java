/*
 * Handles clicks in the team announcement dialog. A tap on the confirm view only dismisses the
 * dialog. A tap on the root view dismisses it, logs an analytics page-click event and opens the
 * announcement edit screen, passing the announcement, post time, builder details, group ID and
 * builder flag as intent extras. All values are read from getters on the held dialog at click
 * time.
 */
package com.ixveno.light.group.widget;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.group.activity.TeamEditAnnouncementActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementDialogClickListener extends NoDoubleClickListener {
    final TeamAnnouncementDialog dialog;

    public void onNoDoubleClick(View v) {
        // A null view gives a null id, which matches neither branch, so the click is ignored.
        Integer viewId = v != null ? Integer.valueOf(v.getId()) : null;
        int targetId = R.id.tv_confirm;
        if (viewId != null && viewId == targetId) {
            this.dialog.dismiss();
        } else {
            targetId = R.id.cl_root;
            if (viewId != null && viewId == targetId) {
                this.dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("team_announcement", this.dialog.getTeamAnnouncement());
                intent.putExtra("BUILDER_POST_TIME", this.dialog.getAnnouncementPostTime());
                intent.putExtra("BUILDER_NAME", this.dialog.getBuilderName());
                intent.putExtra("BUILDER_AVATAR", this.dialog.getBuilderAvatar());
                intent.putExtra("BUILDER_ID", this.dialog.getBuilderID());
                intent.putExtra("GROUP_ID", this.dialog.getGroupID());
                intent.putExtra("IS_BUILDER", this.dialog.isBuilder());
                BaseApplication app = BaseApplication.app;
                // BaseApplication.app must be set by now; if it is null, this check throws before
                // any event is logged or any screen opens.
                Intrinsics.checkExpressionValueIsNotNull(app, "BaseApplication.app");
                EventTracker.pageClickEvent(app.getFromPage(), this.dialog.getPageSource(), "群公告", this.dialog.getGroupID() + "", "");
                // Only team type 1 adds IS_GROUP; for any other type the extra is left out, not
                // set to false.
                if (this.dialog.getTeamType() == 1) {
                    intent.putExtra("IS_GROUP", true);
                }

                // The activity starts from the dialog's context, after the dialog has already been
                // dismissed.
                intent.setClass(this.dialog.getMContext(), TeamEditAnnouncementActivity.class);
                this.dialog.getMContext().startActivity(intent);
            }
        }

    }

    AnnouncementDialogClickListener(TeamAnnouncementDialog dialog) {
        this.dialog = dialog;
    }
}
