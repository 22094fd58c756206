/*
 * Picks the row layout type for each team message from the message's own type field. The adapter
 * uses this to choose a view holder per item.
 */
package com.ixveno.light.group.adapter;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.ixveno.light.group.bean.CustomTeamMessageBean;

import java.util.List;

public final class CustomTeamMessageTypeDelegate extends BaseMultiTypeDelegate<CustomTeamMessageBean.CustomTeamMessageBo> {

    CustomTeamMessageTypeDelegate() {
        super();
    }

    @Override
    public int getItemType(List<? extends CustomTeamMessageBean.CustomTeamMessageBo> list, int position) {
        CustomTeamMessageBean.CustomTeamMessageBo customTeamMessageBo = list.get(position);
        // 条目为空时拆箱抛出 NullPointerException
        return customTeamMessageBo != null ? customTeamMessageBo.getType() : (Integer) null;
    }
}
