/*
 * Zero-argument function that builds an IdentificationTemplateDlg bound to the fragment's current
 * activity.
 */
package com.ixveno.light.identify.fragment;

import androidx.fragment.app.FragmentActivity;

import com.ixveno.light.identify.dlg.IdentificationTemplateDlg;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TemplateDialogProvider extends Lambda<IdentificationTemplateDlg> implements Function0<IdentificationTemplateDlg> {

    final OperatorFragment fragment;

    TemplateDialogProvider(OperatorFragment operatorFragment) {
        super(0);
        fragment = operatorFragment;
    }

    /**
     * Returns null when the fragment has no activity, so callers must handle a null result;
     * otherwise each call creates a new dialog.
     */
    @Override
    public final IdentificationTemplateDlg invoke() {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "it");
            return new IdentificationTemplateDlg(activity);
        }
        return null;
    }
}
