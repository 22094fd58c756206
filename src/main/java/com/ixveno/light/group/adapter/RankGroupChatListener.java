/*
 * Opens the group chat for a ranking row with type value 2. If the group id or group info is
 * missing, it shows a toast that the group has been disbanded instead.
 */
package com.ixveno.light.group.adapter;

import android.view.View;

import com.ixveno.light.group.bean.RankBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.TeamHelper2;

// 跳转群聊
class RankGroupChatListener extends NoDoubleClickListener {
    final RankAdapter adapter;
    final RankBean.RankListBO rankBO;

    RankGroupChatListener(RankAdapter adapter, RankBean.RankListBO rankListBO) {
        this.adapter = adapter;
        this.rankBO = rankListBO;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View v) {
        if (this.rankBO.getGroupID() == null || this.rankBO.getGroupInfo() == null) {
            BaseApplication.app.showToast("该群已解散", false);
        } else {
            RankAdapter rankAdapter = this.adapter;
            // The group id comes as a string and is parsed with Integer.parseInt, so it must be a
            // decimal integer or a NumberFormatException is thrown.
            TeamHelper2.startTeamActivity(rankAdapter.activity, 2, Integer.parseInt(this.rankBO.getGroupID()), this.rankBO.getGroupInfo().getTeamID());
        }
    }
}
