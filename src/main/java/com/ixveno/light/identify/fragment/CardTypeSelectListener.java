/*
 * Handles a selection in the card-type picker: it shows the chosen card's name in
 * tv_operator_card, stores that card's id as the card type on mIdentifyBO, then refreshes the
 * confirm button state.
 */
package com.ixveno.light.identify.fragment;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.ixveno.light.ViewIds;
import com.ixveno.light.identify.bean.CardBO;
import com.ixveno.light.identify.bean.IdentifyBO;

import kotlin.jvm.internal.Intrinsics;

final class CardTypeSelectListener implements OnOptionsSelectListener{
    final OperatorFragment fragment;

    CardTypeSelectListener(OperatorFragment operatorFragment) {
        this.fragment = operatorFragment;
    }

    /**
     * Only options1 is used, and it indexes mCardTypeList, so it must be within that list's
     * bounds; for example options1 = 0 takes the first CardBO for both the shown name and the
     * stored id.
     */
    @Override // com.bigkoo.pickerview.listener.OnOptionsSelectListener
    public final void onOptionsSelect(int options1, int options2, int options3, View v) {
        TextView tv_operator_card = (TextView)fragment._$_findCachedViewById(ViewIds.tv_operator_card);
        Intrinsics.checkExpressionValueIsNotNull(tv_operator_card, "tv_operator_card");
        tv_operator_card.setText(((CardBO)fragment.mCardTypeList.get(options1)).getName());
        IdentifyBO identifyBO = fragment.mIdentifyBO;
        if (identifyBO != null) {
            identifyBO.setCard_type(((CardBO)fragment.mCardTypeList.get(options1)).getId());
        }
        fragment.setConfirmEnable();
    }
}
