/*
 * Binds each group search result. The item goes to the row's data binding. Its group, contract and
 * clock-in parts are copied into a GroupDetailInfoBean that fills the GroupCardView. The builder's
 * details configure a StatefulHeadView avatar. The DiaryPresenter passed in is only stored and
 * returned by getMPresenter.
 */
package com.ixveno.light.search.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.activity.diary.mvp.DiaryPresenter;
import com.ixveno.light.databinding.ItemSearchGroupBinding;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.LineDataBO;
import com.ixveno.lightlibrary.bean.group.GroupDataBO;
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.widget.GroupCardView;
import com.ixveno.lightlibrary.widget.avatar.StatefulHeadView;

public final class SearchResultGroupListAdapter extends BaseAdapter<GroupDataBO, BaseViewHolder> {
    private final DiaryPresenter presenter;

    public SearchResultGroupListAdapter(DiaryPresenter presenter) {
        super(R.layout.item_search_group, null);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupDataBO item) {
        // For a view that is already bound, DataBindingUtil.bind returns its existing binding, so
        // recycled rows just get the new groupInfo. A null result skips setting the variable.
        ItemSearchGroupBinding binding = (ItemSearchGroupBinding) DataBindingUtil.bind(helper.itemView);
        if (binding != null) {
            binding.setGroupInfo(item);
        }

        GroupCardView groupCardView = helper.getView(R.id.group_card);
        GroupDetailInfoBean groupDetailInfoBean = new GroupDetailInfoBean();
        // A null item leaves all three parts null, which leads to the empty-card branch below.
        groupDetailInfoBean.setGroupInfo(item != null ? item.getGroupInfo() : null);
        groupDetailInfoBean.setContractGroup(item != null ? item.getContractGroup() : null);
        groupDetailInfoBean.setClockInGroup(item != null ? item.getClockInGroup() : null);

        GroupInfoBO groupInfo = groupDetailInfoBean.getGroupInfo();
        GroupInfoBO groupInfo2 = groupDetailInfoBean.getGroupInfo();
        // groupType is copied from type before initData, so the card is initialised with it. With
        // no group info the card is left empty.
        if (groupInfo != null) {
            groupInfo.setGroupType(groupInfo2.getType());
            groupCardView.initData(groupDetailInfoBean);
        } else {
            // Clearing matters for recycled rows: without it, a row with no group info would still
            // show the previous group's card.
            groupCardView.removeAllViews();
        }
        StatefulHeadView avatarView = helper.getView(R.id.iv_avatar);
        // Each nested conditional walks from item to group info to builder info, falling back to
        // 0, null or false as soon as one link is null. The avatar is therefore configured even
        // when there is no builder.
        avatarView.setParams(StatefulHeadView.StatefulHeadBuilder.init(item != null ? item.getGroupInfo() != null ? item.getGroupInfo().getBuilderInfo() != null ? item.getGroupInfo().getBuilderInfo().id : 0 : 0 : 0)
                .centerImgUrl(item != null ? item.getGroupInfo() != null ? item.getGroupInfo().getBuilderInfo() != null ? item.getGroupInfo().getBuilderInfo().avatar : null : null : null)
                .centerImgWidth((int) ScreenUtils.dp2px(40f))
                .spreadLineData(new LineDataBO(ScreenUtils.dp2px(40f), ScreenUtils.dp2px(46f)))
                .staticLineData(new LineDataBO(ScreenUtils.dp2px(40f), ScreenUtils.dp2px(40f)))
                .statusInfo(item != null ? item.getGroupInfo() != null ? item.getGroupInfo().getBuilderInfo() != null ? item.getGroupInfo().getBuilderInfo().getStatusInfo() : null : null : null)
                .addDaoyouSign(true)
                .addVerifySign(true)
                .isVerify(item != null ? item.getGroupInfo() != null ? item.getGroupInfo().getBuilderInfo() != null ? item.getGroupInfo().getBuilderInfo().isVerify() : false : false : false)
                .over());
    }

    /**
     * Returns the presenter given to the constructor; nothing in this adapter calls it.
     */
    public final DiaryPresenter getMPresenter() {
        return this.presenter;
    }

}
