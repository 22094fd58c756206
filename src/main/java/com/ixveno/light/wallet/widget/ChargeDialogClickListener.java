/*
 * Debounced click handler shared by every clickable view in ChargeDialog. It picks the action from
 * the clicked view's id and reaches the dialog and the pay callback through the
 * ChargeDialogInitializer that created it.
 */
package com.ixveno.light.wallet.widget;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class ChargeDialogClickListener extends NoDoubleClickListener{
    final ChargeDialogInitializer onPayListener;

    ChargeDialogClickListener(ChargeDialogInitializer initializer) {
        this.onPayListener = initializer;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        Integer id = v != null ? v.getId() : null;
        if (id != null && id.intValue() == R.id.cl_outside) {
            this.onPayListener.dialog.dismiss();
        } else if (id != null && id.intValue() == R.id.tv_wechat_pay) {
            // Each pay option dismisses first and then reports WECHAT_PAY (0) or ALI_PAY (1), so
            // the callback runs after the dialog has closed.
            this.onPayListener.dialog.dismiss();
            this.onPayListener.listener.onPayClick(ChargeDialog.WECHAT_PAY);
        } else if (id != null && id.intValue() == R.id.tv_alipay) {
            this.onPayListener.dialog.dismiss();
            this.onPayListener.listener.onPayClick(ChargeDialog.ALI_PAY);
        } else if (id != null && id.intValue() == R.id.tv_cancel) {
            this.onPayListener.dialog.dismiss();
        }
    }
}
