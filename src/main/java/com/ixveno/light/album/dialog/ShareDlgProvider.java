/*
 * A no-argument Kotlin function object that builds a new ShareDlg for the stored context each time
 * it is invoked, so every call yields a separate dialog.
 */
package com.ixveno.light.album.dialog;

import android.content.Context;

import com.ixveno.light.qa.dlg.ShareDlg;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShareDlgProvider extends Lambda<ShareDlg> implements Function0<ShareDlg> {
    final Context context;

    ShareDlgProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final ShareDlg invoke() {
        return new ShareDlg(this.context);
    }
}
