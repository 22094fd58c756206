/*
 * Dialog that shows only a spinner, with no title and a transparent window background, so just the
 * ProgressBar appears.
 */
package com.ixveno.lightlibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Loading dialog with a spinner and no message.
 */
public class NomsgLoadingDialog extends Dialog {
    public NomsgLoadingDialog(Context context) {
        super(context);
        // The title feature has to be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
