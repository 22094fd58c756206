/*
 * Builds the list adapter for the crop dialog's options. CropPicDialog wraps this provider in a
 * Kotlin lazy delegate, so invoke runs once, on first access. Each row shows an option's icon and
 * name. The icon is marked selected when the row's position equals the dialog's
 * lastSelectedPosition.
 */
package com.ixveno.light.post.imageeditor.popupwindow;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.post.imageeditor.data.CropOption;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CropAdapterProvider extends Lambda<BaseQuickAdapter<CropOption, BaseViewHolder>> implements Function0<BaseQuickAdapter<CropOption, BaseViewHolder>> {
    final CropPicDialog dialog;

    CropAdapterProvider(CropPicDialog cropPicDialog) {
        super(0);
        this.dialog = cropPicDialog;
    }

    @Override
    public final BaseQuickAdapter<CropOption, BaseViewHolder> invoke() {
        // Starts with no data; the dialog fills it later with setNewData.
        return new BaseQuickAdapter<CropOption, BaseViewHolder>(R.layout.item_crop, null) {
            @Override
            protected void convert(BaseViewHolder helper, CropOption item) {
                Intrinsics.checkParameterIsNotNull(helper, "helper");
                if (item != null) {
                    helper.setImageResource(R.id.iv_crop_icon, item.getResId());
                }
                // A null item gets a null name and keeps its old icon. Because
                // lastSelectedPosition starts at -1, and showRation sets -1 when no ratio matches,
                // no icon is selected in either case.
                helper.setText(R.id.tv_crop_type, item != null ? item.getCropName() : null);
                ((ImageView) helper.getView(R.id.iv_crop_icon)).setSelected(CropAdapterProvider.this.dialog.lastSelectedPosition == helper.getAdapterPosition());
            }
        };
    }
}
