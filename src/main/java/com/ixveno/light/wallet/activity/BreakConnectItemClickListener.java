/*
 * Child-click listener for the unbind list. A tap on the tv_break view opens a popup that names
 * the row's account name and address. Its confirm action is an UnbindConfirmPopupAction carrying
 * this listener and the row position, which opens a second confirmation before the unbind.
 */
package com.ixveno.light.wallet.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.jvm.internal.Intrinsics;

/**
 * 类说明：解除提现绑定页面条目的点击监听，点击“解除”时弹出确认框
 **/
final class BreakConnectItemClickListener implements OnItemChildClickListener {

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        // Taps on other child views in the row do nothing.
        if (view.getId() == R.id.tv_break) {
            // The position indexes the adapter's current data list, so it must still point at the
            // tapped row when read here.
            ConfirmPopupWindow.ConfirmPopupWindowBuilder.Companion.init(this.activity).setContentTextGravityCenter().setContent("确定要解除" + this.activity.getMAdapter().getData().get(position).getAccount_name() + "(" + this.activity.getMAdapter().getData().get(position).getAccount_address() + ")的提现绑定？")
                    .setConfirmListener(new UnbindConfirmPopupAction(this, position)).build().show();
        }
    }

    BreakConnectItemClickListener(BreakConnectActivity activity) {
        this.activity = activity;
    }

    final BreakConnectActivity activity;

}
