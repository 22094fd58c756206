/*
 * Animator listener that rebuilds the title area of the chat drawer in CustomTeamChatActivity when
 * the drawer animation ends. It clears the title view, adds a TeamMemberStudyView whose page name
 * depends on the team type, and wires a DrawerCloseAction onto the first child if that child is a
 * ClickRegistrar. It then runs a zero-length alpha animation on the title view with a
 * TitleAnimatorListener. The start, cancel and repeat callbacks do nothing.
 */
package com.ixveno.light.group.activity;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import com.ixveno.light.ViewIds;
import com.ixveno.light.group.widget.ClickRegistrar;
import com.ixveno.light.group.widget.DrawerTopLayout;
import com.ixveno.light.group.widget.TeamMemberStudyView;

/**
 * 消息动画监听
 */
public final class TeamChatDrawerAnimatorListener implements Animator.AnimatorListener {
    final CustomTeamChatActivity activity;

    TeamChatDrawerAnimatorListener(CustomTeamChatActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animator animator) {
        // Clearing first keeps repeated runs from stacking several member views in the title area.
        ViewGroup titleViewGroup = ((DrawerTopLayout) activity._$_findCachedViewById(ViewIds.drawerTopLayout))
                .getTitleView();
        if (titleViewGroup != null) {
            titleViewGroup.removeAllViews();
        }
        String pageName;
        // Team type 1 gives the discussion-group popup page name and type 2 the check-in group
        // popup page name; 0, 3 and any other value give an empty name.
        switch (activity.getTeamType()) {
            case 0:
            case 3:
            default:
                pageName = "";
                break;
            case 1:
                pageName = "讨论组弹窗页";
                break;
            case 2:
                pageName = "打卡群弹窗页";
        }
        // The title view is looked up again for each step rather than kept, and each lookup is
        // null-checked.
        ViewGroup drawerTopLayout = ((DrawerTopLayout) activity._$_findCachedViewById(ViewIds.drawerTopLayout)).getTitleView();
        if (drawerTopLayout != null) {
            Context context = ((DrawerTopLayout) activity._$_findCachedViewById(ViewIds.drawerTopLayout)).getContext();
            TeamMemberStudyView teamMemberStudyView = new TeamMemberStudyView(context, pageName,
                    activity.getMGroupID(), activity);
            // StudyRoomCardHandler receives this listener so it can reach the activity.
            teamMemberStudyView.setListeren(new StudyRoomCardHandler(this));
            drawerTopLayout.addView(teamMemberStudyView);
        }

        ViewGroup titleView = ((DrawerTopLayout) activity._$_findCachedViewById(ViewIds.drawerTopLayout)).getTitleView();
        // Only the first child is considered; after the clear and add above, that is the new
        // TeamMemberStudyView when the title view exists.
        if ((titleView != null ? titleView.getChildCount() : 0) > 0) {
            titleView = ((DrawerTopLayout) activity._$_findCachedViewById(ViewIds.drawerTopLayout)).getTitleView();
            View firstChild = titleView != null ? titleView.getChildAt(0) : null;
            // If the first child is not a ClickRegistrar, no close action is wired.
            ClickRegistrar clickRegistrar = (ClickRegistrar) (firstChild instanceof ClickRegistrar ? firstChild : null);
            if (clickRegistrar != null) {
                clickRegistrar.clickListener(new DrawerCloseAction(this));
            }
        }

        titleView = ((DrawerTopLayout) activity._$_findCachedViewById(ViewIds.drawerTopLayout)).getTitleView();
        if (titleView != null) {
            // Each ViewPropertyAnimator setter returns the same animator, so the nested steps
            // chain alpha 1, duration 0 and the listener onto one animation before start.
            ViewPropertyAnimator titleAnimator = titleView.animate();
            if (titleAnimator != null) {
                ViewPropertyAnimator alphaAnimator = titleAnimator.alpha(1.0F);
                if (alphaAnimator != null) {
                    // A zero duration makes the title fully opaque at once while still running
                    // through the listener.
                    ViewPropertyAnimator durationAnimator = alphaAnimator.setDuration(0L);
                    if (durationAnimator != null) {
                        ViewPropertyAnimator listenerAnimator = durationAnimator.setListener((Animator.AnimatorListener) (new TitleAnimatorListener()));
                        if (listenerAnimator != null) {
                            listenerAnimator.start();
                        }
                    }
                }
            }
        }

    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }
}
