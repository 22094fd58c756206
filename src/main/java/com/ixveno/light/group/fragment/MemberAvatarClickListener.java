/*
 * Opens one member's profile when their avatar is tapped. Each click builds an explicit Intent
 * from the fragment's activity to UserHomePageActivity with the user's id under "USER_ID", and
 * starts it through the fragment.
 */
package com.ixveno.light.group.fragment;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.lightlibrary.bean.user.SimpleUserBO;

class MemberAvatarClickListener implements View.OnClickListener {
    final TeamClockDetailFragment fragment;
    /**
     * Fixed at construction, so each listener serves a single member.
     */
    final SimpleUserBO user;

    MemberAvatarClickListener(TeamClockDetailFragment fragment, SimpleUserBO user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(fragment.activity, UserHomePageActivity.class);
        intent.putExtra("USER_ID", user.getId());
        fragment.startActivity(intent);
    }
}
