/*
 * Opens a member's profile when their name is tapped. It builds an Intent aimed at
 * UserHomePageActivity from the fragment's activity, carries the bound user's id as "USER_ID", and
 * starts it through the fragment.
 */
package com.ixveno.light.group.fragment;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.lightlibrary.bean.user.SimpleUserBO;

class MemberNameClickListener implements View.OnClickListener {
    final TeamClockDetailFragment fragment;
    /**
     * Set in the constructor, so one listener always opens the same user.
     */
    final SimpleUserBO user;

    MemberNameClickListener(TeamClockDetailFragment fragment, SimpleUserBO user) {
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
