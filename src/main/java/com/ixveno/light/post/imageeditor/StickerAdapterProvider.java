/*
 * Shared factory for the bottom sticker list adapter. Each invoke builds a new adapter that binds
 * each entry's name and icon and mirrors its selected flag onto the icon view.
 */
package com.ixveno.light.post.imageeditor;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StickerAdapterProvider extends Lambda<BaseQuickAdapter<TextSpec, BaseViewHolder>> implements
        Function0<BaseQuickAdapter<TextSpec, BaseViewHolder>> {
    /**
     * A single shared instance is enough because invoke keeps no state.
     */
    public static final StickerAdapterProvider INSTANCE = new StickerAdapterProvider();

    public final BaseQuickAdapter<TextSpec, BaseViewHolder> invoke() {

        return new BaseQuickAdapter<TextSpec, BaseViewHolder>(
                com.ixveno.light.R.layout.sticker_bottom_item, null) {
            protected void convert(BaseViewHolder helper, TextSpec item) {
                // A null item leaves the row unbound.
                if (item != null) {
                    // The last entry shows the crop state instead of its name once selected
                    if (helper.getAdapterPosition() == this.getItemCount() - 1) {
                        // With 4 entries only position 3 gets here; its label is the fixed text
                        // while selected and its name otherwise.
                        String label;
                        if (item.getSeleted()) {
                            label = "已裁剪";
                        } else {
                            label = item.getName();
                        }
                        helper.setText(R.id.tv_icon, label);
                    } else {
                        helper.setText(R.id.tv_icon, item.getName());
                    }
                    // The icon view's selected state follows the entry, so a selector drawable can
                    // highlight selected entries.
                    helper.setImageResource(R.id.iv_icon, item.getResId());
                    ((ImageView) helper.getView(R.id.iv_icon)).setSelected(item.getSeleted());
                }

            }
        };
    }

    StickerAdapterProvider() {
        super(0);
    }
}
