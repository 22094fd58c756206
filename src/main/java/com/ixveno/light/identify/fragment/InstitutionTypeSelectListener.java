package com.ixveno.light.identify.fragment;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.ixveno.light.ViewIds;
import com.ixveno.light.identify.bean.IdentifyBO;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the picked institution type and stores its 1-based code.
 */
final class InstitutionTypeSelectListener implements OnOptionsSelectListener {
    final OperatorFragment fragment;

    InstitutionTypeSelectListener(OperatorFragment operatorFragment) {
        this.fragment = operatorFragment;
    }

    @Override // com.bigkoo.pickerview.listener.OnOptionsSelectListener
    public final void onOptionsSelect(int i, int i2, int i3, View view) {
        TextView tv_type = (TextView)fragment._$_findCachedViewById(ViewIds.tv_type);
        Intrinsics.checkExpressionValueIsNotNull(tv_type, "tv_type");
        // i must be a valid index into getOperatorTypeList(). For example, picker position 2 is
        // stored as 3.
        tv_type.setText(fragment.getMOperatorTypeList()[i]);
        IdentifyBO identifyBO = fragment.mIdentifyBO;
        if (identifyBO != null) {
            // institution type values start at 1
            identifyBO.setInstitutional_type(i + 1);
        }
        fragment.setConfirmEnable();
    }
}
