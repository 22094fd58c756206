/*
 * One-argument Kotlin function that handles study room data for the chat drawer. It hides the
 * drawer's hand view and shows it again only when the learning member list has entries. In that
 * case it opens the drawer at most once per half hour for each group and user, keeping the last
 * open time in the SP_TEAM preferences.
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

final class StudyRoomCardHandler extends Lambda implements Function1 {
    final TeamChatDrawerAnimatorListener listener;

    @Override
    public Object invoke(Object obj) {
        invoke((TeamStudyRoomBean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(TeamStudyRoomBean teamStudyRoomBean) {
        Intrinsics.checkParameterIsNotNull(teamStudyRoomBean, "it");
        // Hidden first so a missing or empty member list leaves the hand hidden.
        View hand = ((DrawerTopLayout) listener.activity._$_findCachedViewById(ViewIds.drawerTopLayout)).getHand();
        if (hand != null) {
            hand.setVisibility(View.GONE);
        }
        // A null learning list or null member list is handled like an empty one.
        TeamFoundBean learningMemberList = teamStudyRoomBean.getLearningMemberList();
        if (learningMemberList != null) {
            List<TeamFoundBean.MemberListBO> memberList = learningMemberList.getMemberList();
            if (memberList != null && memberList.size() > 0) {
                View hand2 = ((DrawerTopLayout) listener.activity._$_findCachedViewById(ViewIds.drawerTopLayout)).getHand();
                if (hand2 != null) {
                    hand2.setVisibility(View.VISIBLE);
                }
                int mGroupID = listener.activity.getMGroupID();
                BaseApplication app = BaseApplication.app;
                Intrinsics.checkExpressionValueIsNotNull(app, "BaseApplication.app");
                // The key joins group id and user id; group 42 and uid 7 give
                // 42_SP_TEAM_STATUS_CARD_TIME_7.
                long lastCardTime = SpUtils.getLong("SP_TEAM", mGroupID + "_SP_TEAM_STATUS_CARD_TIME_" + app.getUid());
                // open the status card at most once per half hour
                if (System.currentTimeMillis() - lastCardTime > AppConstants.TIME_HALF_HOUR) {
                    int mGroupID2 = listener.activity.getMGroupID();
                    BaseApplication app2 = BaseApplication.app;
                    Intrinsics.checkExpressionValueIsNotNull(app2, "BaseApplication.app");
                    // The new time is saved before the drawer opens, so any call within the next
                    // half hour skips opening.
                    SpUtils.saveLong("SP_TEAM", mGroupID2 + "_SP_TEAM_STATUS_CARD_TIME_" + app2.getUid(), System.currentTimeMillis());
                    ((DrawerTopLayout) listener.activity._$_findCachedViewById(ViewIds.drawerTopLayout)).open();
                }
            }
        }
    }

    StudyRoomCardHandler(TeamChatDrawerAnimatorListener teamChatDrawerAnimatorListener) {
        // Arity 1 matches Function1.
        super(1);
        this.listener = teamChatDrawerAnimatorListener;
    }
}
