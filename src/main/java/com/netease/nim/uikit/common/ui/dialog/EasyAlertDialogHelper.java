/*
 * Builds an OK/Cancel AlertDialog whose two buttons forward to a listener.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds the confirm dialogs of the uikit.
 */
public class EasyAlertDialogHelper {

    public interface OnDialogActionListener {
        void doCancelAction();

        void doOkAction();
    }

    /**
     * An OK/Cancel dialog; each button closes it and then tells the listener.
     */
    public static AlertDialog createOkCancelDiolag(Context context, CharSequence title, CharSequence message,
                                                   boolean cancelable, final OnDialogActionListener listener) {
        // The dialog is returned unshown, so the caller must call show(). When cancelable is true,
        // closing it with back or an outside touch calls neither listener method, because no
        // cancel listener is set.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is called without a null check, so it must be non-null.
                        listener.doOkAction();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.doCancelAction();
                    }
                })
                .create();
    }
}
