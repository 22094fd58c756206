package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.view.View;

import com.ixveno.lightlibrary.R;

/**
 * Bottom menu for a long-pressed image: save it and, when a QR code was found, open it. The
 * listener tells the two apart by view id (save_image_popupwindow_tv, view_qr_code_tv).
 */
public class SaveImagePopupWindow extends AnimatedPopupWindow {
    public SaveImagePopupWindow(Context context, View.OnClickListener listener, boolean showQrCode) {
        super(context, R.layout.popupwindow_save_image);
        contentView.findViewById(R.id.save_image_popupwindow_tv).setOnClickListener(listener);
        View qrCode = contentView.findViewById(R.id.view_qr_code_tv);
        qrCode.setVisibility(showQrCode ? View.VISIBLE : View.GONE);
        qrCode.setOnClickListener(listener);
        contentView.findViewById(R.id.popupwindow_cancel_tv).setOnClickListener(v -> popupWindowDismiss(context));
        setFocusable(true);
    }
}
