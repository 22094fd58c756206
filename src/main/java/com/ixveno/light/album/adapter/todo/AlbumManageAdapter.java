/*
 * Binds my albums that are in audit or failed it, with cover, update time, type, title, price and
 * status. The edit and delete buttons are registered as child views, so taps reach the adapter's
 * child click listener rather than the row click.
 */
package com.ixveno.light.album.adapter.todo;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.album.bean.AlbumBO;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * My albums in audit or failing audit; a failed one can be edited, any can be deleted.
 */
public class AlbumManageAdapter extends BaseAdapter<AlbumBO, BaseViewHolder> {

    public AlbumManageAdapter() {
        super(R.layout.item_album_manage, null);
        // Taps on these two views are reported through the child click listener with the row
        // position.
        addChildClickViewIds(R.id.tv_edit, R.id.tv_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumBO item) {
        ImageLoadUtils.loadImageView(getContext(), item.getCoverUrl(), (ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_time, item.getUpdateTime())
                .setText(R.id.tv_type, item.getTypeStr())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_price, item.getDisplayPrice());
        // Only STATUS_AUDIT_FAIL counts as failed and shows the edit button; every other state is
        // shown as in audit with edit hidden.
        if (item.getAuditState() == AlbumBO.STATUS_AUDIT_FAIL) {
            helper.setText(R.id.tv_status, "未过审").setTextColorRes(R.id.tv_status, R.color.c_F25C38)
                    .setGone(R.id.tv_edit, false);
        } else {
            helper.setText(R.id.tv_status, "审核中").setTextColorRes(R.id.tv_status, R.color.c_5AC3BE)
                    .setGone(R.id.tv_edit, true);
        }
    }
}
