/*
 * Binds a study leaderboard where each row's rank comes from its adapter position, not from the
 * item. Placeholder rows, flagged by the item's type, show only the empty-text view. Ranked rows
 * show a medal or number, avatar, display name and day count, and highlight the row whose user id
 * matches the id given to the constructor. On every row, view2 is shown only when the row is last.
 */
package com.ixveno.light.group.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.group.RankListBO;
import com.ixveno.lightlibrary.util.MemoNameUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.ArrayList;

public class StudyRankAdapter extends BaseQuickAdapter<RankListBO, BaseViewHolder> implements LoadMoreModule, UpFetchModule {
    private Activity activity;
    private int userId;
    OnRankClickListener listener;

    public StudyRankAdapter(int userId, Activity activity, ArrayList<RankListBO> data, OnRankClickListener listener) {
        super(R.layout.adapter_study_rank, data);
        this.activity = activity;
        this.userId = userId;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RankListBO item) {
        ImageView rankageIv = (ImageView) helper.getView(R.id.rankage_iv);
        ImageView avatarImg = (ImageView) helper.getView(R.id.avatar_img);
        TextView nameTv = (TextView) helper.getView(R.id.name_tv);
        TextView rankageTv = (TextView) helper.getView(R.id.rankage_tv);
        TextView studyTv = (TextView) helper.getView(R.id.studyCount_tv);
        TextView none = (TextView) helper.getView(R.id.common_footer_none_tv);
        View rankage = helper.getView(R.id.rankage_ll);
        View v1 = helper.getView(R.id.view1);
        View v2 = helper.getView(R.id.view2);
        int pos = helper.getAdapterPosition();
        //空白区域
        if (item.getType()) {
            none.setVisibility(View.VISIBLE);
            rankage.setVisibility(View.GONE);
            v1.setVisibility(View.GONE);
            if (getData().size() - 1 == pos) {
                v2.setVisibility(View.VISIBLE);
            } else {
                v2.setVisibility(View.GONE);
            }
        } else {
            rankage.setVisibility(View.VISIBLE);
            none.setVisibility(View.GONE);
            // Positions 0 to 2 show a medal image in place of a number. On these rows a day count
            // of 10 or more uses team_yellow and a lower count uses black_cc, so the top row with
            // 12 days is team_yellow and with 9 days is black_cc.
            if (pos == 0 || pos == 1 || pos == 2) {
                rankageIv.setVisibility(View.VISIBLE);
                rankageTv.setVisibility(View.GONE);
                if (pos == 0) {
                    rankageIv.setImageResource(R.drawable.team_member_rank_1_icon);
                } else if (pos == 1) {
                    rankageIv.setImageResource(R.drawable.team_member_rank_2_icon);
                } else if (pos == 2) {
                    rankageIv.setImageResource(R.drawable.team_member_rank_3_icon);
                }
                if (item.getLastDays() >= 10) {
                    studyTv.setTextColor(activity.getResources().getColor(R.color.team_yellow));
                } else {
                    studyTv.setTextColor(activity.getResources().getColor(R.color.black_cc));
                }
            } else {
                // From position 3 on, the text shows position plus one, so position 3 reads 4, and
                // the day count always uses black_cc.
                rankageIv.setVisibility(View.GONE);
                rankageTv.setVisibility(View.VISIBLE);
                rankageTv.setText(pos + 1 + "");
                studyTv.setTextColor(activity.getResources().getColor(R.color.black_cc));
            }
            // 自己的背景高亮
            if (userId == item.getUserInfo().getId()) {
                helper.itemView.setBackgroundColor(activity.getResources().getColor(R.color.white_special));
            } else {
                helper.itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
            }
            // The small-avatar resize style is appended to the avatar URL before it loads as a
            // circle.
            ImageLoadUtils.loadCircleAvatarImageView(activity, item.getUserInfo().getAvatar() + OssImageUtils.getSmallUserAvatarResizeStyle(), avatarImg);
            nameTv.setText(MemoNameUtils.getName(item.getUserInfo().getNickname(), item.getUserInfo().getId()));
            studyTv.setText(item.getLastDays() + "");
            // The listener is built with the position read at bind time.
            avatarImg.setOnClickListener(new StudyRankItemClickListener(StudyRankAdapter.this, pos));
            // On ranked rows view1 and view2 swap: the last row shows view2 and hides view1, and
            // every other row does the reverse.
            if (getData().size() - 1 == pos) {
                v1.setVisibility(View.GONE);
                v2.setVisibility(View.VISIBLE);
            } else {
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the position of a clicked rank row.
     */
    public interface OnRankClickListener {
        void onClick(int pos);
    }
}
