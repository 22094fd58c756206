/*
 * Receives the creation permissions for the team creator screen and writes them into the
 * activity's fields and rule texts. TeamCreatorNextClick later reads discussionMinMembers and
 * defaultMemberLimit from those fields as the TEAM_DAILY_MAX_HOURS extra. The loading indicator is
 * dismissed on completion and on error.
 */
package com.ixveno.light.group.activity;

import android.widget.RadioButton;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.group.bean.TeamCreateAuthBO;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.SpUtils;

import java.util.Iterator;
import java.util.List;

class TeamCreatorAuthCallback extends BaseObserver<TeamCreateAuthBO> {
   final TeamCreatorActivity activity;

   TeamCreatorAuthCallback(TeamCreatorActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onComplete() {
      super.onComplete();
      this.activity.dismissLoading();
   }

   @Override
   public void onError(Throwable e) {
      // Forwarding to onComplete after the base handling dismisses the loading indicator on
      // failure too.
      super.onError(e);
      this.onComplete();
   }

   @Override
   public void onSuccess(TeamCreateAuthBO bo) {
      this.activity.joinedCount = bo.getOwnFollower();
      this.activity.discussionCount = bo.getGroupMaxNumber();
      // A zero or negative group maximum is neither saved nor shown, and the rule text keeps what
      // it had.
      if (this.activity.discussionCount > 0) {
         SpUtils.saveInt("SP_TEAM", "SP_TEAM_CREATE_DISCUSSION_COUNT", this.activity.discussionCount);
         TextView ruleView = this.activity.discussionRuleTv;
         TeamCreatorActivity creatorActivity = this.activity;
         ruleView.setText(creatorActivity.getString(R.string.common_rule, new Object[]{Integer.valueOf(creatorActivity.discussionCount)}));
      }

      List<TeamCreateAuthBO.TeamRequire> group = bo.getGroup();
      // Entries are matched by type: 2 fills the clock rule and discussionMinMembers, 3 fills the
      // contract rule and defaultMemberLimit. Null entries and other types are skipped, and a
      // later entry of the same type overwrites an earlier one. Follower requirements of 10 for
      // type 2 and 50 for type 3 put 10 in the clock rule and 50 in the contract rule.
      if (group != null && group.size() > 0) {
         Iterator<TeamCreateAuthBO.TeamRequire> iterator = group.iterator();

         while(true) {
            while(true) {
               while(iterator.hasNext()) {
                  TeamCreateAuthBO.TeamRequire require = iterator.next();
                  if (require != null && require.getType() == 2) {
                     this.activity.clockMinMembers = require.getFollowerRequire();
                     TextView clockRuleView = this.activity.clockRuleTv;
                     TeamCreatorActivity clockActivity = this.activity;
                     clockRuleView.setText(clockActivity.getString(R.string.team_creator_rule, new Object[]{Integer.valueOf(clockActivity.clockMinMembers)}));
                     this.activity.discussionMinMembers = require.getDailyMaxLearnTime();
                  }

                  if (require != null && require.getType() == 3) {
                     this.activity.contractMinMembers = require.getFollowerRequire();
                     TextView contractRuleView = this.activity.contractRuleTv;
                     TeamCreatorActivity contractActivity = this.activity;
                     contractRuleView.setText(contractActivity.getString(R.string.team_creator_rule, new Object[]{Integer.valueOf(contractActivity.contractMinMembers)}));
                     this.activity.defaultMemberLimit = require.getDailyMaxLearnTime();
                  }
               }

               // Reached once the iterator is exhausted, so the selection is reapplied with all
               // entries applied.
               this.selectCheckedType();
               return;
            }
         }
      }
      // A null or empty list still reapplies the selection, with only joinedCount and
      // discussionCount updated.
      this.selectCheckedType();
   }

   // joinedCount and the limits are known now: the checked type's selection is applied again.
   private void selectCheckedType() {
      for (RadioButton button : new RadioButton[]{this.activity.team1Rb, this.activity.team2Rb, this.activity.team3Rb}) {
         if (button.isChecked()) {
            this.activity.selectGroupType(button);
         }
      }
   }
}
