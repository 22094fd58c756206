/*
 * Opens UserHomePageActivity for the member in a star-time row of TeamCommonStarAdapter. Unlike
 * the other home-page listeners, it puts only USER_ID in the intent, with no statistics source.
 */
package com.ixveno.light.group.adapter;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.lightlibrary.bean.group.NormalGroupBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

// 用户主页跳转
class StarMemberHomeListener extends NoDoubleClickListener {
    final TeamCommonStarAdapter adapter;
    final NormalGroupBO.StarTimeBO starTimeBO;

    StarMemberHomeListener(TeamCommonStarAdapter adapter, NormalGroupBO.StarTimeBO starTimeBO) {
        this.adapter = adapter;
        this.starTimeBO = starTimeBO;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View v) {
        Intent intent = new Intent();
        // starTimeBO's user info must be non-null.
        intent.putExtra("USER_ID", this.starTimeBO.getUserInfo().getId());
        intent.setClass(this.adapter.activity, UserHomePageActivity.class);
        this.adapter.activity.startActivity(intent);
    }
}
