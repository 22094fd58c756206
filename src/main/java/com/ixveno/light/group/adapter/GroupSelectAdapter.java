/*
 * Binds group rows with avatar, name, type label and a check mark, and keeps the checked groups in
 * a list owned by the adapter. checkPosition toggles a row's group in that list and redraws the
 * row, and convert reads the same list through isChecked to set the check mark's selected state.
 * Groups are matched by id, and setCheckGroupList can fill the list before rows are bound.
 */
package com.ixveno.light.group.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.ContactsHelper;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.group.GroupData;
import com.ixveno.lightlibrary.bean.group.GroupInfo;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class GroupSelectAdapter extends BaseAdapter<GroupData, BaseViewHolder> {

    private final List<GroupInfo> checkedGroupList = new ArrayList<>();

    public GroupSelectAdapter() {
        super(R.layout.item_group_select, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupData item) {
        if (item != null) {
            GroupInfo groupInfo = item.getGroupInfo();
            if (groupInfo != null) {
                ImageLoadUtils.loadCircleImageView(getContext(), groupInfo.getAvatarFile(), (ImageView) helper.getView(R.id.iv_avatar));
                helper.setText(R.id.tv_name, groupInfo.getName())
                        .setText(R.id.tv_type, ContactsHelper.getGroupTypeName(groupInfo.getType()));
                ((ImageView) helper.getView(R.id.iv_check)).setSelected(isChecked(groupInfo));
            }
        }
    }

    public final void checkPosition(int position) {
        GroupData item = getData().get(position);
        if (item != null) {
            GroupInfo groupInfo = item.getGroupInfo();
            if (groupInfo != null) {
                // This is a toggle: a group already present by id is removed, otherwise it is
                // added, and the row is then redrawn so its check mark follows.
                if (isChecked(groupInfo)) {
                    checkedGroupList.remove(groupInfo);
                }else {
                    checkedGroupList.add(groupInfo);
                }
                refreshNotifyItemChanged(position);
            }
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it alter which rows show
     * as checked.
     */
    public final List<GroupInfo> getCheckGroupList(){
        return checkedGroupList ;
    }

    // A match by id replaces the stored entry with the given instance so later removal by reference works.
    public final boolean isChecked(@NotNull GroupInfo groupInfo) {
        if (checkedGroupList != null) {
            for (int i = 0; i < checkedGroupList.size(); i++) {
                if (checkedGroupList.get(i).getId()==groupInfo.getId()){
                    checkedGroupList.set(i, groupInfo);
                    return true;
                }
            }
        }
        return false;
    }

    public final void setCheckGroupList(List<GroupInfo> list) {
        // Adds to the current selection without clearing it, removing duplicates or redrawing
        // rows; a null or empty list leaves the selection unchanged.
        if (list != null && !list.isEmpty()) {
            checkedGroupList.addAll(list);
        }
    }

}
