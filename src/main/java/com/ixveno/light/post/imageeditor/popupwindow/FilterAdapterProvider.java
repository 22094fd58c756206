/*
 * Builds the list adapter for the filter dialog's choices and returns it from invoke as a
 * Function0. Each row shows a filter's icon and hint name. A mask view is shown only on the row
 * whose adapter position equals the dialog's lastSelectedPosition.
 */
package com.ixveno.light.post.imageeditor.popupwindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.post.imageeditor.data.FilterSticker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FilterAdapterProvider extends Lambda<BaseQuickAdapter<FilterSticker, BaseViewHolder>> implements Function0<BaseQuickAdapter<FilterSticker, BaseViewHolder>> {
    final FilterDialog dialog;

    FilterAdapterProvider(FilterDialog filterDialog) {
        super(0);
        this.dialog = filterDialog;
    }

    @Override
    public final BaseQuickAdapter<FilterSticker, BaseViewHolder> invoke() {
        // Rows use item_filter_image_edit, and the adapter starts with no data.
        BaseQuickAdapter<FilterSticker, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<FilterSticker, BaseViewHolder>(R.layout.item_filter_image_edit, null) {
            @Override
            protected void convert(BaseViewHolder helper, FilterSticker item) {
                Intrinsics.checkParameterIsNotNull(helper, "helper");
                if (item != null) {
                    helper.setImageResource(R.id.ivFilterIcon, item.getResId());
                }
                // Visibility is set on every bind, both to show and to hide the mask. This way a
                // reused row never keeps the mask of the item it showed before.
                helper.setVisible(R.id.ivMask, FilterAdapterProvider.this.dialog.lastSelectedPosition == helper.getAdapterPosition());
                helper.setText(R.id.tvFilterName, item != null ? item.getHintName() : null);
            }
        };
        return baseQuickAdapter;
    }
}
