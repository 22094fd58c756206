/*
 * Supplies the list adapter for the pay-content screen as a zero-argument Kotlin function. Each
 * row shows a cover image, a title, a current/total progress text, the purchase count and a check
 * box that mirrors the item's checked flag. Toggling the box is handed to PayContentCheckListener
 * together with the item, adapter and holder.
 */
package com.ixveno.light.post;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixveno.light.R;
import com.ixveno.light.post.bean.PayContentListBean;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PayContentAdapterProvider extends Lambda<BaseAdapter<PayContentListBean.ListBean, BaseViewHolder>> implements Function0<BaseAdapter<PayContentListBean.ListBean, BaseViewHolder>> {
    final PayContentListActivity activity;

    PayContentAdapterProvider(PayContentListActivity activity) {
        // Zero is the function's arity, matching Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public final BaseAdapter<PayContentListBean.ListBean, BaseViewHolder> invoke() {
        // The adapter starts with no data (a null list), and rows are inflated from
        // pay_content_item.
        return new BaseAdapter<PayContentListBean.ListBean, BaseViewHolder>(R.layout.pay_content_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, PayContentListBean.ListBean item) {
                Intrinsics.checkParameterIsNotNull(helper, "helper");
                // A null item leaves the recycled row's views showing whatever they held before.
                if (item != null) {
                    View view = helper.getView(R.id.iv_cover);
                    RoundedImageView iv_cover = (RoundedImageView) view;
                    ImageLoadUtils.loadImageView(this.getContext(), item.getCover_url(), iv_cover);
                    helper.setText(R.id.tv_title, item.getTitle());
                    // For example, current 3 and total 10 show as "3/10".
                    helper.setText(R.id.tv_update_progress, item.getCurrent() + "/" + item.getTotal());
                    helper.setText(R.id.tv_purchase_num, String.valueOf(item.getPerson_buy()));
                    view = helper.getView(R.id.check_pay_content);
                    AppCompatCheckBox check_pay_content = (AppCompatCheckBox) view;
                    // The box starts from the item's checked flag; any earlier listener is cleared
                    // and the one below is attached only afterwards, so this call reaches none.
                    check_pay_content.setOnCheckedChangeListener(null);
                    check_pay_content.setChecked(item.isChecked());
                    // A fresh listener on every bind ties the box to this row's current item,
                    // because holders are recycled across items.
                    check_pay_content.setOnCheckedChangeListener(new PayContentCheckListener(item, this, helper));
                }

            }
        };
    }
}
