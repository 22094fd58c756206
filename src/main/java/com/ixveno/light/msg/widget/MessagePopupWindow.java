/*
 * Builds the conversation long-press popup from its layout, with one listener serving both
 * entries, so the listener has to tell the two apart by view id. The constructor also dims the
 * activity to half alpha as the popup is created.
 */
package com.ixveno.light.msg.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.SystemUtils;

/**
 * The long-press menu of a conversation: the first entry (e.g. "标为已读") and "删除"; the screen
 * is dimmed while it shows.
 */
public class MessagePopupWindow extends PopupWindow {

    public MessagePopupWindow(Activity activity, View.OnClickListener listener, String firstItem) {
        // The final true makes the window focusable, so it takes touches and the back key while it
        // shows.
        super(LayoutInflater.from(activity).inflate(R.layout.popupwindow_message, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView firstView = getContentView().findViewById(R.id.popupwindow_set_read_tv);
        firstView.setText(firstItem);
        firstView.setOnClickListener(listener);
        getContentView().findViewById(R.id.popupwindow_del_tv).setOnClickListener(listener);
        // A background drawable is set, even a fully transparent one, so that the
        // outside-touchable setting can close the window on a tap outside it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        SystemUtils.setBackgroundAlpha(activity, 0.5f);
    }
}
