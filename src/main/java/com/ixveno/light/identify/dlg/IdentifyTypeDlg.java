package com.ixveno.light.identify.dlg;

import android.content.Context;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.BaseTimingDialog;

import kotlin.jvm.functions.Function0;

/**
 * Asks whether to verify as a person or as an institution; each choice runs its callback (none
 * by default) and leaves closing the dialog to it.
 */
public class IdentifyTypeDlg extends BaseTimingDialog {

    Function0 onPersonalClick = NoopCallback.INSTANCE;
    Function0 onOperatorClick = NoopSecondCallback.INSTANCE;

    public IdentifyTypeDlg(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_identify_type;
    }

    @Override
    public void onCreateDialog(View mRootView) {
        TypeSelectClickListener listener = new TypeSelectClickListener(this);
        mRootView.findViewById(R.id.tv_personal).setOnClickListener(listener);
        mRootView.findViewById(R.id.tv_operator).setOnClickListener(listener);
    }
}
