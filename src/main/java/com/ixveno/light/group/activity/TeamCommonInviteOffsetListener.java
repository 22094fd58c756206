/*
 * Drives the invite page's collapsing header from the app bar offset. The back arrow switches
 * between white and black icons, the team type and name hide, and the title fades in.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.ScreenUtils;

class TeamCommonInviteOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final TeamCommonInviteActivity activity;

    TeamCommonInviteOffsetListener(TeamCommonInviteActivity teamCommonInviteActivity) {
        this.activity = teamCommonInviteActivity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // distanceChange is the header background height minus 140 dp converted to pixels, the
        // scroll distance before the header starts to collapse.
        int distanceChange = activity.backgroundView.getHeight() - ScreenUtils.dip2px(activity, 140.0F);

        // Below one distanceChange the header is fully expanded; from two distanceChanges on it is
        // fully collapsed.
        if (Math.abs(verticalOffset) < distanceChange) {
            activity.backArrowView.setImageResource(R.drawable.back_white_icon);
            activity.teamTypeLayout.setVisibility(View.VISIBLE);
            activity.teamNameView.setVisibility(View.VISIBLE);
            activity.titleView.setAlpha(0.0F);
        } else if (Math.abs(verticalOffset) >= 2 * distanceChange) {
            activity.backArrowView.setImageResource(R.drawable.back_black_icon);
            activity.teamTypeLayout.setVisibility(View.GONE);
            activity.teamNameView.setVisibility(View.GONE);
            activity.titleView.setAlpha(1.0F);
        } else if (Math.abs(verticalOffset) > distanceChange) {
            // Between the two, alpha grows linearly. With distanceChange 200 and an offset of
            // -300, alpha is (300 - 200) / 200 = 0.5.
            float alpha = (Math.abs(verticalOffset) - distanceChange) / (float) distanceChange;
            activity.backArrowView.setImageResource(R.drawable.back_black_icon);
            activity.teamTypeLayout.setVisibility(View.GONE);
            activity.teamNameView.setVisibility(View.GONE);
            activity.titleView.setAlpha(alpha);
        } else {
            activity.backArrowView.setImageResource(R.drawable.back_black_icon);
            activity.teamTypeLayout.setVisibility(View.GONE);
            activity.teamNameView.setVisibility(View.GONE);
            activity.titleView.setAlpha(1.0F);
        }
    }
}
