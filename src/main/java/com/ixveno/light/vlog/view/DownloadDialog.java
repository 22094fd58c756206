/*
 * Builds a progress dialog from a layout that the back key and outside taps cannot close. The
 * caller sets the stop action with onCancel, shows the dialog, then feeds setProgress values,
 * which update both the bar and the percentage text.
 */
package com.ixveno.light.vlog.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixveno.light.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows how far a download has come; its button stops the download (onConfirm runs after the
 * dialog closes).
 */
public class DownloadDialog extends Dialog {
    /**
     * Starts as a no-op, so it is never null unless onCancel is handed null.
     */
    Function0<Unit> onConfirm = () -> Unit.INSTANCE;

    public DownloadDialog(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        // Back and outside taps leave the dialog open, so the stop button in the layout is the
        // user's way out.
        setCancelable(false);
        findViewById(R.id.tv_cancel).setOnClickListener(new DownloadClickListener(this));
    }

    /** What stopping the download does. */
    public void onCancel(Function0<Unit> onConfirm) {
        this.onConfirm = onConfirm;
    }

    /** 0 to 100. */
    public void setProgress(int progress) {
        // Calls made while the dialog is hidden are dropped; before the first show, onCreate has
        // not set the content view, so the lookups below would find nothing.
        if (!isShowing()) {
            return;
        }
        ((ProgressBar) findViewById(R.id.progressBar)).setProgress(progress);
        ((TextView) findViewById(R.id.tv_progress)).setText(getContext().getString(R.string.download_progress, progress));
    }
}
