/*
 * Binds withdrawal records to item_custom_record rows, choosing the purpose text, amount text and
 * amount colour from the record's status and then writing the post time. Status 0 shows a pending
 * label with a coloured suffix, status 1 a success line naming the target account with a minus
 * sign, and any other status a plain failure label.
 */
package com.ixveno.light.wallet.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.ExtractBean;
import com.ixveno.lightlibrary.base.BaseAdapter;

/**
 * 提现
 */
public final class MyExtractAdapter extends BaseAdapter<ExtractBean.ExtractBO, BaseViewHolder> {

    /**
     * Every row is inflated from item_custom_record, and no initial data list is passed to the
     * base adapter.
     */
    public MyExtractAdapter() {
        super(R.layout.item_custom_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtractBean.ExtractBO item) {
        // A null item leaves a recycled row's views as the previous binding left them.
        if (item != null) {
            // Only the success branch puts a minus before the amount, while pending and failed
            // rows show the bare amount.
            if (item.getStatus() == 0) {

                // highlight the trailing status text
                SpannableStringBuilder builder = new SpannableStringBuilder("提现申请-审核中");
                // The span runs from builder.length() - 3 to the end of the text. The label has
                // eight characters, so indices 5 to 8 are coloured teal, which is the text after
                // the hyphen.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#5AC3BE")), builder.length() -
                        3, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) helper.getView(R.id.tv_purpose)).setText(builder);

                ((TextView) helper.getView(R.id.tv_cost)).setText(item.getTb_amount() + "T币");
                ((TextView) helper.getView(R.id.tv_cost)).setTextColor(Color.parseColor("#5AC3BE"));

            } else if (item.getStatus() == 1) {


                ((TextView) helper.getView(R.id.tv_purpose)).setText("提现成功-提现至" + (item.getAccount_type() == 1 ? "支付宝" : "银行卡") + ":" + item.getAccount());

                ((TextView) helper.getView(R.id.tv_cost)).setText("-" + item.getTb_amount() + "T币");
                ((TextView) helper.getView(R.id.tv_cost)).setTextColor(Color.parseColor("#FF333333"));

            } else {
                ((TextView) helper.getView(R.id.tv_purpose)).setText("提现失败");

                ((TextView) helper.getView(R.id.tv_cost)).setText(item.getTb_amount() + "T币");
                ((TextView) helper.getView(R.id.tv_cost)).setTextColor(Color.parseColor("#FF333333"));

            }
            // The time is set after the status branches, so every non-null record shows it
            // whatever its status.
            helper.setText(R.id.tv_time, item.getPost_time());

        }

    }
}
