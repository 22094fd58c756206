/*
 * Builds a wrap-sized popup for operations on a reply, inflated from its own layout with an
 * animation and a half-transparent background. It takes focus and accepts outside touches, and
 * only its copy item is wired, to the listener the caller passes in.
 */
package com.ixveno.light.widget.reply;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixveno.light.R;

public class ReplyOperatePopupWindow extends PopupWindow {

    private View contentView;

    public ReplyOperatePopupWindow(Context context, View.OnClickListener clickListener) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops any layout params from the XML root, so the size comes
        // from the WRAP_CONTENT values set next.
        contentView = inflater.inflate(R.layout.popupwindow_study_diary_reply_operate, null);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);

        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setAnimationStyle(R.style.PopupAnimation2);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.half_transparent)));

        ((TextView) contentView.findViewById(R.id.copy_tv)).setOnClickListener(clickListener);
    }
}
