/*
 * Handles a selection in the institution-type picker by showing the chosen label from the
 * fragment's mOperatorTypeList in tv_type, storing a one-based type number on mIdentifyBO and then
 * re-checking the confirm button.
 */
package com.ixveno.light.identify.fragment;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.ixveno.light.ViewIds;
import com.ixveno.light.identify.bean.IdentifyBO;

import kotlin.jvm.internal.Intrinsics;

final class InstitutionTypeSelectListener implements OnOptionsSelectListener {
    final OperatorFragment fragment;

    InstitutionTypeSelectListener(OperatorFragment operatorFragment) {
        this.fragment = operatorFragment;
    }

    @Override // com.bigkoo.pickerview.listener.OnOptionsSelectListener
    public final void onOptionsSelect(int options1, int options2, int options3, View v) {
        TextView tv_type = (TextView)fragment._$_findCachedViewById(ViewIds.tv_type);
        Intrinsics.checkExpressionValueIsNotNull(tv_type, "tv_type");
        // options1 must be a valid index into getOperatorTypeList(). For example, picker position 2 is
        // stored as 3.
        tv_type.setText(fragment.getMOperatorTypeList()[options1]);
        // The label is shown even when mIdentifyBO is null; only the stored type is skipped, and
        // setConfirmEnable runs either way.
        IdentifyBO identifyBO = fragment.mIdentifyBO;
        if (identifyBO != null) {
            // institution type values start at 1
            identifyBO.setInstitutional_type(options1 + 1);
        }
        fragment.setConfirmEnable();
    }
}
