/*
 * Receives study room data for the chat screen's drawer header. It decides whether the hand on the
 * drawer top layout is visible and, when members are studying, may open the drawer by itself,
 * throttled by a timestamp kept in shared preferences under SP_TEAM. TeamChatDrawerAnimListener
 * attaches it to each TeamMemberStudyView it creates.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.light.ViewIds;
import com.ixveno.light.group.bean.TeamFoundBean;
import com.ixveno.light.group.bean.TeamStudyRoomBean;
import com.ixveno.light.group.widget.DrawerTopLayout;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.AppConstants;
import com.ixveno.lightlibrary.util.SpUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TeamStudyRoomHandler extends Lambda implements Function1 {
   final TeamChatDrawerAnimListener animListener;

   TeamStudyRoomHandler(TeamChatDrawerAnimListener animListener) {
      super(1);
      this.animListener = animListener;
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((TeamStudyRoomBean)o);
      return Unit.INSTANCE;
   }

   public final void invoke(TeamStudyRoomBean it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // The hand is hidden first and shown again only for a non-empty member list, so a null
      // learning list, a null member list or zero members all leave it hidden.
      View hand = ((DrawerTopLayout)this.animListener.chatActivity._$_findCachedViewById(ViewIds.drawerTopLayout)).getHand();
      if (hand != null) {
         hand.setVisibility(View.GONE);
      }

      TeamFoundBean learningMemberList = it.getLearningMemberList();
      if (learningMemberList != null) {
         List<TeamFoundBean.MemberListBO> memberList = learningMemberList.getMemberList();
         if (memberList != null) {
            if (memberList.size() > 0) {
               hand = ((DrawerTopLayout)this.animListener.chatActivity._$_findCachedViewById(ViewIds.drawerTopLayout)).getHand();
               if (hand != null) {
                  hand.setVisibility(View.VISIBLE);
               }

               // The status card opens by itself at most once per half hour for each group and user
               StringBuilder key = new StringBuilder();
               // The key joins the group ID, a fixed middle part and the user ID, so group 12 and
               // user 7 give 12_SP_TEAM_STATUS_CARD_TIME_7.
               key.append(this.animListener.chatActivity.groupID);
               key.append("_SP_TEAM_STATUS_CARD_TIME_");
               BaseApplication app = BaseApplication.app;
               Intrinsics.checkExpressionValueIsNotNull(app, "BaseApplication.app");
               key.append(app.getUid());
               long lastShownTime = SpUtils.getLong("SP_TEAM", key.toString());
               // Both times are milliseconds from System.currentTimeMillis. The new time is saved
               // before open is called, so a second delivery right after sees the fresh timestamp
               // and does not open the drawer again.
               if (System.currentTimeMillis() - lastShownTime > AppConstants.TIME_HALF_HOUR) {
                  int groupId = this.animListener.chatActivity.groupID;
                  StringBuilder newKey = new StringBuilder();
                  newKey.append(groupId);
                  newKey.append("_SP_TEAM_STATUS_CARD_TIME_");
                  BaseApplication currentApp = BaseApplication.app;
                  Intrinsics.checkExpressionValueIsNotNull(currentApp, "BaseApplication.app");
                  newKey.append(currentApp.getUid());
                  SpUtils.saveLong("SP_TEAM", newKey.toString(), System.currentTimeMillis());
                  ((DrawerTopLayout)this.animListener.chatActivity._$_findCachedViewById(ViewIds.drawerTopLayout)).open();
               }
            }
         }
      }

   }
}
