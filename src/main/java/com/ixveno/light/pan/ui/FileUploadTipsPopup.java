/*
 * A full-screen popup with a half-transparent backdrop that shows upload tips. The info text and
 * the confirm text both use one listener supplied by the caller, which must tell them apart by
 * view id. The one-argument constructor only creates the window and leaves all fields null, so
 * only the two-argument constructor produces a usable popup.
 */
package com.ixveno.light.pan.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixveno.light.R;

public class FileUploadTipsPopup extends PopupWindow {

    View contentView;
    TextView uploadInfoText;
    TextView confirmText;

    public FileUploadTipsPopup(Context context) {
        super(context);
    }


    public FileUploadTipsPopup(Context context, View.OnClickListener clickListener) {
        this(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popupwindow_fileupload_tips, null);
        uploadInfoText = contentView.findViewById(R.id.tv_upload_info);
        confirmText = contentView.findViewById(R.id.tv_sure);

        // With clipping off, the window may extend past the screen bounds, so the dim backdrop is
        // not cut short at the edges.
        setClippingEnabled(false);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置响应点击事件
        this.setFocusable(true);
        setAnimationStyle(R.style.anim_alpha_in_out);
        // The half-transparent color fills the whole match-parent window and acts as the dimmed
        // backdrop behind the tip content.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.half_transparent)));
        uploadInfoText.setOnClickListener(clickListener);
        confirmText.setOnClickListener(clickListener);

    }
}
