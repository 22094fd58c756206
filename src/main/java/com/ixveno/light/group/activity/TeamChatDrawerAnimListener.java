/*
 * Rebuilds the chat screen's drawer header once an animation ends: the title view is emptied, a
 * new TeamMemberStudyView for the current group is added, a close action is wired onto the first
 * child when it accepts one, and the title is faded in at once. Study data goes to
 * TeamStudyRoomHandler and closing to TeamChatDrawerCloseAction, both reaching the activity
 * through this listener. Only the end callback does work.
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

import kotlin.jvm.internal.Intrinsics;

public final class TeamChatDrawerAnimListener implements Animator.AnimatorListener {
   final TeamChatActivity chatActivity;

   TeamChatDrawerAnimListener(TeamChatActivity chatActivity) {
      this.chatActivity = chatActivity;
   }

   @Override
   public void onAnimationCancel(Animator animator) {
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      // Clearing first keeps a single study view in the header even when the animation ends more
      // than once.
      ViewGroup titleView = ((DrawerTopLayout)this.chatActivity._$_findCachedViewById(ViewIds.drawerTopLayout)).getTitleView();
      if (titleView != null) {
         titleView.removeAllViews();
      }

      String pageName;
      // Team types 1 and 2 each get their own fixed page name for the study view; any other type
      // gets an empty string.
      choosePageName: {
         int teamType = this.chatActivity.teamType;
         if (teamType != 1) {
            if (teamType != 2) {
               pageName = "";
               break choosePageName;
            }

            pageName = "打卡群弹窗页";
         } else {
            pageName = "讨论组弹窗页";
         }
      }

      // The title view is fetched again at each step and each step is skipped when it is null, so
      // a null title view means no study view, no close action and no fade.
      titleView = ((DrawerTopLayout)this.chatActivity._$_findCachedViewById(ViewIds.drawerTopLayout)).getTitleView();
      if (titleView != null) {
         DrawerTopLayout drawerTopLayout = (DrawerTopLayout)this.chatActivity._$_findCachedViewById(ViewIds.drawerTopLayout);
         Intrinsics.checkExpressionValueIsNotNull(drawerTopLayout, "drawerTopLayout");
         Context context = drawerTopLayout.getContext();
         int groupId = this.chatActivity.groupID;
         TeamChatActivity activity = this.chatActivity;
         TeamMemberStudyView studyView = new TeamMemberStudyView(context, pageName, groupId, activity);
         studyView.setListeren(new TeamStudyRoomHandler(this));
         titleView.addView(studyView);
      }

      titleView = ((DrawerTopLayout)this.chatActivity._$_findCachedViewById(ViewIds.drawerTopLayout)).getTitleView();
      View firstChild = null;
      int childCount;
      if (titleView != null) {
         childCount = titleView.getChildCount();
      } else {
         childCount = 0;
      }

      // Since the header was just cleared and refilled, the first child is the study view added
      // above; if it is not a ClickRegistrar, no close action is attached.
      if (childCount > 0) {
         titleView = ((DrawerTopLayout)this.chatActivity._$_findCachedViewById(ViewIds.drawerTopLayout)).getTitleView();
         if (titleView != null) {
            firstChild = titleView.getChildAt(0);
         }

         ClickRegistrar registrar = (ClickRegistrar)(firstChild instanceof ClickRegistrar ? firstChild : null);
         if (registrar != null) {
            registrar.clickListener(new TeamChatDrawerCloseAction(this));
         }
      }

      titleView = ((DrawerTopLayout)this.chatActivity._$_findCachedViewById(ViewIds.drawerTopLayout)).getTitleView();
      if (titleView != null) {
         ViewPropertyAnimator titleAnimator = titleView.animate();
         if (titleAnimator != null) {
            titleAnimator = titleAnimator.alpha(1.0F);
            if (titleAnimator != null) {
               // A zero duration makes the alpha change to 1 take effect immediately, with
               // NetworkRefreshListener attached to it.
               titleAnimator = titleAnimator.setDuration(0L);
               if (titleAnimator != null) {
                  titleAnimator = titleAnimator.setListener(new NetworkRefreshListener());
                  if (titleAnimator != null) {
                     titleAnimator.start();
                  }
               }
            }
         }
      }

   }

   @Override
   public void onAnimationRepeat(Animator animator) {
   }

   @Override
   public void onAnimationStart(Animator animator) {
   }
}
