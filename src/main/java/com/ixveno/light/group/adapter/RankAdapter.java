/*
 * Binds leaderboard rows showing nickname, group name, goal days, a rank badge and an avatar, with
 * paging through the load-more and up-fetch modules. Each bind attaches new click listeners to the
 * avatar and the group name, built from this adapter and the row's item.
 */
package com.ixveno.light.group.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.group.bean.RankBean;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

public class RankAdapter extends BaseQuickAdapter<RankBean.RankListBO, BaseViewHolder> implements LoadMoreModule, UpFetchModule {
    Activity activity;
    public RankAdapter(Activity activity) {
        super(R.layout.item_clock_rank, null);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RankBean.RankListBO item) {

        // A row without group info shows an empty group name instead of failing.
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_group_name, item.getGroupInfo() == null ? "" : item.getGroupInfo().getName())
                .setText(R.id.tv_learn_day, item.getGoalDay());
        // Rank is compared as text and must be non-null. Ranks 1 to 3 get a badge background and
        // empty text. Any other rank clears the background with 0, so a badge from a recycled row
        // does not stay, and shows the rank text.
        if (item.getRank().equals("1")) {
            helper.setBackgroundResource(R.id.tv_rank_number, R.drawable.friends_top_1);
            helper.setText(R.id.tv_rank_number, "");
        } else if (item.getRank().equals("2")) {
            helper.setBackgroundResource(R.id.tv_rank_number, R.drawable.friends_top_2);
            helper.setText(R.id.tv_rank_number, "");
        } else if (item.getRank().equals("3")) {
            helper.setBackgroundResource(R.id.tv_rank_number, R.drawable.friends_top_3);
            helper.setText(R.id.tv_rank_number, "");
        } else {
            helper.setBackgroundResource(R.id.tv_rank_number, 0);
            helper.setText(R.id.tv_rank_number, item.getRank() + "");
        }
        ImageLoadUtils.loadCircleImageView(activity, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        // The bottom divider is hidden only on the last row of a list longer than three. With five
        // rows, position 4 hides it, while a three-row list keeps every divider.
        if (getData().size() > 3 && helper.getAdapterPosition() == getData().size() - 1) {
            helper.getView(R.id.divider3).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.divider3).setVisibility(View.VISIBLE);
        }
        helper.getView(R.id.iv_avatar).setOnClickListener(new RankMemberHomeListener(this, item));
        helper.getView(R.id.tv_group_name).setOnClickListener(new RankGroupChatListener(this, item));
    }
}
