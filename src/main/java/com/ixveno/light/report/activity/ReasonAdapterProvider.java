/*
 * Creates the adapter for the report reason list. Each row shows the reason text and a selected or
 * unselected icon. The icon is chosen by comparing that text with the activity's current reason,
 * and each row also gets a click listener built from the adapter and its item.
 */
package com.ixveno.light.report.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.ReportReasonItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ReasonAdapterProvider extends Lambda<BaseQuickAdapter<ReportReasonItem, BaseViewHolder>>
        implements Function0<BaseQuickAdapter<ReportReasonItem, BaseViewHolder>> {
    final ReportUserInfoActivity activity;

    ReasonAdapterProvider(ReportUserInfoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final BaseQuickAdapter<ReportReasonItem, BaseViewHolder> invoke() {
        return new ReasonAdapter();
    }

    /**
     * The reason list's adapter; ReasonClickListener reaches the activity through provider.
     */
    final class ReasonAdapter extends BaseQuickAdapter<ReportReasonItem, BaseViewHolder> {
            final ReasonAdapterProvider provider = ReasonAdapterProvider.this;

            ReasonAdapter() {
                super(R.layout.item_report_userinfo_reason);
            }

            @Override
            protected void convert(BaseViewHolder helper, ReportReasonItem item) {
                Intrinsics.checkParameterIsNotNull(helper, "helper");

                ((TextView)helper.getView(R.id.tv_reason_name)).setText(item!=null?item.getText():null);
                // Intrinsics.areEqual treats two nulls as equal, so a null item counts as selected
                // when no reason is current. Otherwise only the row whose text equals the current
                // reason gets the selected icon.
                if(Intrinsics.areEqual(item!=null?item.getText():null,activity.getCurrentReason())){
                    ((ImageView)helper.getView(R.id.iv_select_img)).setImageDrawable(this.getContext().getResources().getDrawable(R.drawable.icon_selected_reason_img));

                }else{
                    ((ImageView)helper.getView(R.id.iv_select_img)).setImageDrawable(this.getContext().getResources().getDrawable(R.drawable.icon_unselected_reason_img));

                }
                // The listener is set on every bind, replacing the one left on a recycled row, so
                // a click applies to the item now shown.
                helper.getView(R.id.root_view).setOnClickListener(new ReasonClickListener(this, item));
            }
    }
}
