/*
 * Fills TradeDetailActivity's detail views from one TradeDetailBean response and dismisses the
 * loading dialog on both success and error. The payment tool picks the title and the currency
 * unit, the relation type picks the description, and the pay time and order number are copied
 * straight across. An error code of 0 gets a local toast; other codes go to BaseObserver's
 * handling.
 */
package com.ixveno.light.activity;

import android.widget.TextView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.notice.TradeDetailBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class TradeDetailCallback extends BaseObserver<TradeDetailBean> {
    final TradeDetailActivity activity;

    TradeDetailCallback(TradeDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        activity.dismissLoading();
        if (code == 0) {
            activity.showToast("获取数据失败", false);
        } else {
            super.onError(code, msg);
        }
    }

    @Override
    public void onSuccess(TradeDetailBean t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        activity.dismissLoading();
        TextView tv_title = (TextView) activity._$_findCachedViewById(ViewIds.tv_title);
        Intrinsics.checkExpressionValueIsNotNull(tv_title, "tv_title");
        switch (t.getPay_tool()) {
            case 1:
                tv_title.setText("支付宝消费");
                break;
            case 2:
                tv_title.setText("微信消费");
                break;
            case 3:
                tv_title.setText("余额消费");
                break;
            case 4:
                tv_title.setText("apple内购");
                break;
            default:
                tv_title.setText("");
                break;
        }


        TextView tv_price_trade = (TextView) activity._$_findCachedViewById(ViewIds.tv_price_trade);
        Intrinsics.checkExpressionValueIsNotNull(tv_price_trade, "tv_price_trade");
        StringBuilder textBuilder = new StringBuilder()
                .append(MathKt.roundToInt(t.getOrder_amount() / 100f));
        int pay_tool = t.getPay_tool();
        // The unit starts as T币, so pay tool 4 keeps it unless the relation type is 3, which
        // switches it to 元. Pay tools 1 and 2 always use 元, and unknown tools show no unit.
        String unit = "T币";
        switch (pay_tool) {
            case 1:
            case 2:
                unit = "元";
                break;
            case 3:
                unit = "T币";
                break;
            case 4:
                if (t.getRelation_type() == 3) {
                    unit = "元";
                }
                break;
            default:
                unit = "";
        }
        tv_price_trade.setText(textBuilder.append(unit).toString());

        TextView tv_trade_dec = (TextView) activity._$_findCachedViewById(ViewIds.tv_trade_dec);
        Intrinsics.checkExpressionValueIsNotNull(tv_trade_dec, "tv_trade_dec");
        String dec = "";
        // Relation types other than 1 to 3 leave the description empty.
        switch (t.getRelation_type()) {
            case 1:
                String seatCount = t.getRoom_info().getSeat_count();
                long duration = t.getRoom_info().getDuration();
                // The duration is taken as seconds and cut to whole hours by integer division; for
                // example, 5400 gives 1 and 7200 gives 2.
                dec = "赞助自习室，规模" + seatCount + "·" + duration / 60 / 60 + "小时";
                break;
            case 2:
                // Appending the empty string turns a null title into the text null.
                dec = t.getLive_info().getTitle() + "";
                break;
            case 3:
                dec = "申请认证";
                break;
        }
        tv_trade_dec.setText(dec);
        TextView tv_trade_time = (TextView) activity._$_findCachedViewById(ViewIds.tv_trade_time);
        Intrinsics.checkExpressionValueIsNotNull(tv_trade_time, "tv_trade_time");
        tv_trade_time.setText(t.getPay_time());
        TextView tv_trade_no = (TextView) activity._$_findCachedViewById(ViewIds.tv_trade_no);
        Intrinsics.checkExpressionValueIsNotNull(tv_trade_no, "tv_trade_no");
        tv_trade_no.setText(t.getOrder_no());
    }
}
