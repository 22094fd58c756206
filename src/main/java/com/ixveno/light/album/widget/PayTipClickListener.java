/*
 * Click handler that opens a non-cancelable alert dialog with a fixed purchase notice built from
 * the alert_dialog layout. Its button gets a DismissClickListener, which is the only way to close
 * the dialog.
 */
package com.ixveno.light.album.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class PayTipClickListener extends NoDoubleClickListener {
    final AlbumPayView payView;
    final Context context;

    PayTipClickListener(AlbumPayView payView, Context context) {
        this.payView = payView;
        this.context = context;
    }

    @Override
    public void onNoDoubleClick(View v) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.alert_dialog).create();
        // Back presses and taps outside the dialog do not close it.
        dialog.setCancelable(false);
        View inflate = LayoutInflater.from(context).inflate(R.layout.alert_dialog, null);
        ((TextView) inflate.findViewById(R.id.popupwindow_content_tv))
                .setText("萤火书屋暂未开启购买服务，如需购买，请前往Sample APP哦~");
        (inflate.findViewById(R.id.popupwindow_tip_got_tv)).setOnClickListener(new DismissClickListener(this, dialog));
        dialog.show();
        // The inflated layout is added as content after show and fills the dialog window.
        dialog.addContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
