/*
 * Builds a popup from the popupwindow_question layout. It wires the share, history and report
 * items to the single debounced listener passed in, so one handler receives clicks from all three.
 */
package com.ixveno.light.qa.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionPopupWindow extends PopupWindow {
    public QuestionPopupWindow(Context context, DebouncedClickListener debouncedClickListener) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(debouncedClickListener, "listener");
        setContentView(LayoutInflater.from(context).inflate(R.layout.popupwindow_question, null));
        // The popup sizes itself to its layout.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets the popup take input and react to touches
        // outside its bounds.
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // An alpha of 0 makes the background invisible, so only the layout's own drawing shows.
        setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        getContentView().findViewById(R.id.tv_share).setOnClickListener(debouncedClickListener);
        getContentView().findViewById(R.id.tv_history).setOnClickListener(debouncedClickListener);
        // The report item is found through ViewIds.tv_report rather than R.id like the other two,
        // after a null check on the content view.
        View contentView = getContentView();
        Intrinsics.checkExpressionValueIsNotNull(contentView, "contentView");
        ((TextView) contentView.findViewById(ViewIds.tv_report)).setOnClickListener(debouncedClickListener);
    }
}
