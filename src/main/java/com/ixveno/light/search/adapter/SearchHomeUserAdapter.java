/*
 * Shows at most three users on the search home page. Each row has a stateful avatar, nickname and
 * description, plus a bottom view on every row except the last one shown.
 */
package com.ixveno.light.search.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.LineDataBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.widget.avatar.StatefulHeadView;

public final class SearchHomeUserAdapter extends BaseAdapter<StudyDiaryUserBO, BaseViewHolder> {

    public SearchHomeUserAdapter() {
        super(R.layout.item_search_home_user, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyDiaryUserBO item) {
        StatefulHeadView statefulHead = helper.getView(R.id.state_avatar_view);

        statefulHead.setParams(StatefulHeadView.StatefulHeadBuilder.init(item.id)
                .centerImgWidth(ScreenUtils.dip2px(getContext(), 40f))
                .centerImgUrl(item.avatar)
                .addDaoyouSign(true)
                .addVerifySign(true)
                .isVerify(item.isVerify())
                .staticLineData(new LineDataBO(ScreenUtils.dip2px(getContext(), 40f), ScreenUtils.dip2px(getContext(), 40f)))
                .spreadLineData(new LineDataBO(ScreenUtils.dip2px(getContext(), 40f), ScreenUtils.dip2px(getContext(), 46f)))
                .statusInfo(item.getStatusInfo())
                .over());
        helper.setText(R.id.tv_nickname, item.nickname)
                .setText(R.id.tv_describe, item.getCompositionString());
        // setGone hides the view when its flag is true, so view_bottom shows only on the row at
        // getItemCount() - 1. With five users that is position 2, because the count is capped.
        helper.setGone(R.id.view_bottom, helper.getLayoutPosition() != getItemCount() - 1);

    }

    @Override
    public int getItemCount() {
        // Caps the rows at three: five users give 3 rows, and two users give 2.
        return Math.min(super.getItemCount(), 3);
    }

}
