/*
 * Binds one joined check-in group per row of item_checkin_group: group name, days kept, the
 * friend's nickname, a goal summary, the group image and the friend's circular avatar. The goal
 * summary is built from the group's GoalBO before the texts are set. It starts with "每天" and adds
 * only the goal parts that are present. The avatar and the whole row each get a listener that
 * holds this adapter and the bound item.
 */
package com.ixveno.light.group.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.group.bean.MyJoinGroupBean;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.group.GoalBO;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.List;

/**
 * 打卡小组列表
 */
public class ClockGroupFriendAdapter extends BaseAdapter<MyJoinGroupBean.GroupListBean, BaseViewHolder> {
    /**
     * Passed as the context to every ImageLoadUtils call in convert.
     */
    Activity activity;

    public ClockGroupFriendAdapter(Activity activity, @Nullable List<MyJoinGroupBean.GroupListBean> data) {
        super(R.layout.item_checkin_group, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyJoinGroupBean.GroupListBean item) {

        // Parts are added in a fixed order: wake time, sleep time, study length. A comma goes
        // before a part only if an earlier part was added. For example, wake desc A with no sleep
        // goal and a study desc of "7200000" gives "每天A起床,至少学习2小时".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("每天");
        GoalBO goalBO = item.getClockInGroup().getGoal();
        if(goalBO.getEarlyClockInTime() != null){
            stringBuffer.append(goalBO.getEarlyClockInTime().getDesc());
            stringBuffer.append("起床");
        }
        if(goalBO.getLateClockInTime() != null){
            if(goalBO.getEarlyClockInTime() != null) {
                stringBuffer.append(",");
            }
            stringBuffer.append(goalBO.getLateClockInTime().getDesc());
            stringBuffer.append("睡觉");
        }
        if(goalBO.getLeastLearningDuration() != null){
            if(goalBO.getEarlyClockInTime() != null || goalBO.getLateClockInTime() != null) {
                stringBuffer.append(",");
            }
            stringBuffer.append("至少学习");
            // The desc must parse as a decimal int of milliseconds, or parseInt throws
            // NumberFormatException. Integer division by 3,600,000 truncates, so "5400000" shows 1
            // hour and anything under one hour shows 0.
            stringBuffer.append(Integer.parseInt(goalBO.getLeastLearningDuration().getDesc())/(1000*60*60));
            stringBuffer.append("小时");
        }

        helper.setText(R.id.tv_group_name, item.getGroupInfo().getName())
                .setText(R.id.tv_day, "已坚持" + item.getClockInGroup().getDayCount() + "天")
                .setText(R.id.tv_name, item.getFriendUserInfo().getNickname())
                .setText(R.id.tv_rule_des, stringBuffer);


        ImageLoadUtils.loadImageView(activity, item.getGroupInfo().getAvatarFile(), (ImageView) helper.getView(R.id.iv_group));
        ImageLoadUtils.loadCircleImageView(activity, item.getFriendUserInfo().getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        helper.getView(R.id.iv_avatar).setOnClickListener(new UserHomeClickListener(this, item));
        helper.itemView.setOnClickListener(new TeamStudyClickListener(this, item));


    }
}
