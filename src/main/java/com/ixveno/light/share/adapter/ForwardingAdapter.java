/*
 * Binds each Contacts item to an item_forwarding_contact row: the selection mark follows the
 * item's selected flag, name and title fill two text views, and ImageLoadUtils loads the avatar
 * into the icon.
 */
package com.ixveno.light.share.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.share.bean.Contacts;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

public class ForwardingAdapter extends BaseAdapter<Contacts, BaseViewHolder> {

    public ForwardingAdapter() {
        // Starts with no data; the list is filled later through the adapter's data methods.
        super(R.layout.item_forwarding_contact, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, Contacts item) {
        holder.setVisible(R.id.iv_selected, item.isSelected())   // 选中
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_type_group, item.getTitle());
        ImageLoadUtils.loadImageView(getContext(), item.getAvatar(), holder.getView(R.id.iv_icon));
    }
}
