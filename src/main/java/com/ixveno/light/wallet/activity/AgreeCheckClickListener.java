/*
 * Keeps the cash-out confirm control in step with the agreement checkbox on each debounced click.
 * Confirm is turned on only when the box is checked and the activity holds a nonzero amount;
 * otherwise it is turned off.
 */
package com.ixveno.light.wallet.activity;

import android.view.View;
import android.widget.CheckBox;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class AgreeCheckClickListener extends DebouncedClickListener
{
   
    final GetCashActivity activity;

    AgreeCheckClickListener(GetCashActivity activity) 
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) 
    {
        CheckBox agreeBox = (CheckBox)this.activity.findViewById(ViewIds.cb_agree);
        Intrinsics.checkExpressionValueIsNotNull(agreeBox, "cb_agree");
        boolean checked = agreeBox.isChecked();

        if (checked) 
        {
            GetCashActivity cashActivity = this.activity;
            // A money of 0.0F gives false, so a checked box with no amount still leaves confirm
            // off; a checked box with 50.0 gives true.
            checked = this.activity.getMoney() != 0.0F;

            cashActivity.judgeConfirmState(checked);
        } 
        else 
        {
            this.activity.judgeConfirmState(false);
        }

    }
}
