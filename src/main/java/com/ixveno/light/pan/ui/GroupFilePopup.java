/*
 * A wrap-content popup with two actions, upload file and make folder. Both use the single listener
 * supplied by the caller, which must tell them apart by view id. It is focusable and responds to
 * touches outside itself.
 */
package com.ixveno.light.pan.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixveno.light.R;

public class GroupFilePopup extends PopupWindow {

    private View contentView;


    public GroupFilePopup(Context context, View.OnClickListener clickListener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popupwindow_group_file, null);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置响应点击事件
        this.setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // A non-null background drawable is set, here fully transparent, so that outside touches
        // dismiss the window without drawing any visible backdrop.
        this.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));

        contentView.findViewById(R.id.upload_file_tv).setOnClickListener(clickListener);
        contentView.findViewById(R.id.mkdir_tv).setOnClickListener(clickListener);
    }

}
