/*
 * Applies a found-team reply to NewTeamActivity. It stores the study count as roomTotal and fills
 * the learning pendant with the count and up to four member avatars. The pendant is shown only
 * while the view pager is on page index 1, and it is hidden when the member list is null or empty.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.light.group.bean.TeamFoundBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.List;

class NewTeamInfoObserver extends BaseObserver<TeamFoundBean> {
    final NewTeamActivity activity;
    NewTeamInfoObserver(NewTeamActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(TeamFoundBean teamFoundBean) {
        // roomTotal is set before any list checks, so it updates even when the pendant ends up
        // hidden.
        activity.roomTotal = teamFoundBean.getStudyNum();
        List<TeamFoundBean.MemberListBO> memberListBOS = teamFoundBean.getMemberList();
        if(memberListBOS!= null && memberListBOS.size() > 0){
            int cur =activity.viewPager.getCurrentItem();
            if(cur ==1){
                activity.learningPendant.setVisibility(View.VISIBLE);
            }else{
                activity.learningPendant.setVisibility(View.GONE);
            }
            activity.learningPendant.setCount (activity.roomTotal );
            int size = memberListBOS.size();
            // At most four avatars are shown; for example, 7 members give a 4-element URL array
            // from the first four members.
            if(size > 4){
                size = 4;
            }

            String[] imageUrls = new String[size];
            if (size == 0) {
                activity.learningPendant.setVisibility(View.GONE);
                return;
            }
            for (int i = 0; i < size; i++) {
                TeamFoundBean.MemberListBO member = memberListBOS.get(i);
                imageUrls[i] = member.getUserInfo().getAvatar();
            }
            activity.learningPendant.setImageUrl(imageUrls);
        }else{
            activity.learningPendant.setVisibility(View.GONE);
        }
    }
}
