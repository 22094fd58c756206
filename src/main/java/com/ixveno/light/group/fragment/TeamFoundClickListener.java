/*
 * Routes clicks on the team page's file and notice rows, through NoDoubleClickListener, to the
 * file check, file previews, file lists or the announcement editor. It reads the group ID, team
 * type, team ID and cached views from TeamFoundFragment, and the role and current IDs from the
 * host NewTeamActivity. Each file row opens the FileBO held as the tag of its name view, so that
 * tag must be set before the row is clicked.
 */
package com.ixveno.light.group.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.group.activity.NewTeamActivity;
import com.ixveno.light.group.activity.TeamEditAnnouncementActivity;
import com.ixveno.light.netdisk.view.activity.GroupMemberFileList.GroupMemberFileListActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.bean.user.CommonUserBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.util.SpUtils;

import java.util.HashMap;

class TeamFoundClickListener extends NoDoubleClickListener {
    final TeamFoundFragment teamFragment;

    TeamFoundClickListener(TeamFoundFragment teamFoundFragment) {
        this.teamFragment = teamFoundFragment;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // The map is only filled in the latest-file case, where it carries the route parameters.
        HashMap<String, Object> integerObjectHashMap = new HashMap<>();
        switch (view.getId()) {
            case R.id.rl_add_file:
                // 点击上传文件
                Log.d(TeamFoundFragment.fragmentTag, "onNoDoubleClick: ");
                this.teamFragment.checkFileExisted();
                break;
            case R.id.rl_first_file:
                // 点击第一份文件
                FileBO firstFile = (FileBO) this.teamFragment.firstFileName.getTag();
                GroupMemberFileListActivity.navToFilePreviewActivity(this.teamFragment.activity, firstFile, this.teamFragment.groupId, this.teamFragment.teamType, this.teamFragment.teamId);
                break;
            case R.id.rl_lastest_file:
                // 判断是否是群创建者，若是，打开文件管理页面，否则打开文件列表页面
                integerObjectHashMap.clear();
                boolean isCreator = ((NewTeamActivity) this.teamFragment.getActivity()).isCreator();
                integerObjectHashMap.put("GROUP_ID", this.teamFragment.groupId);
                integerObjectHashMap.put("TEAM_TYPE", this.teamFragment.teamType);
                integerObjectHashMap.put("team_id", this.teamFragment.teamId);
                // Creators get the builder file-list route and everyone else the member route, and
                // both get the same group ID, team type and team ID parameters.
                if (isCreator) {
                    RouterUtils.open(this.teamFragment.activity, "ACTIVITY_GROUP_BUILDER_FILE_LIST", integerObjectHashMap);
                } else {
                    RouterUtils.open(this.teamFragment.activity, "ACTIVITY_GROUP_MEMBER_FILE_LIST", integerObjectHashMap);
                }
                break;
            case R.id.rl_notice:
                // 更新公告未读消息
                SpUtils.saveLong("SP_TEAM", ((NewTeamActivity) this.teamFragment.getActivity()).getCurrentTeamID()
                        + "_SP_TEAM_NOTICE_UPDATE_" + BaseApplication.app.getUid(), 0L);
                ((NewTeamActivity) this.teamFragment.getActivity()).clearUnreadByCondition();
                Intent intent = new Intent(this.teamFragment.activity, TeamEditAnnouncementActivity.class);
                // Team type 1 is sent as a group, and any other type sends false.
                intent.putExtra("IS_GROUP", this.teamFragment.teamType == 1);
                intent.putExtra("GROUP_ID", ((NewTeamActivity) this.teamFragment.getActivity()).getCurrentGroupID());
                // The announcement and its author are read without null checks, so groupInfo must
                // hold an announcement with author info when the row is clicked.
                intent.putExtra("team_announcement", this.teamFragment.groupInfo.getAnnouncement().getContent());
                CommonUserBO commonUserBO = this.teamFragment.groupInfo.getAnnouncement().getAuthorInfo();
                String creatorName = commonUserBO.getNickname();
                intent.putExtra("BUILDER_POST_TIME", this.teamFragment.groupInfo.getAnnouncement().getPostTime());
                intent.putExtra("IS_BUILDER", ((NewTeamActivity) this.teamFragment.getActivity()).isCreator());
                intent.putExtra("BUILDER_NAME", creatorName);
                intent.putExtra("BUILDER_AVATAR", commonUserBO.getAvatar());
                intent.putExtra("BUILDER_ID", commonUserBO.getId());

                this.teamFragment.startActivity(intent);

                // The notice unread badge is hidden locally right after the editor starts.
                this.teamFragment.unreadNoticeText.setVisibility(View.GONE);
                break;
            case R.id.rl_second_file:
                // 点击第二份文件
                FileBO secondFile = (FileBO) this.teamFragment.fileName.getTag();
                GroupMemberFileListActivity.navToFilePreviewActivity(this.teamFragment.activity, secondFile, this.teamFragment.groupId, this.teamFragment.teamType, this.teamFragment.teamId);
                break;
        }
    }
}
