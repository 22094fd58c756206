/*
 * Item-click handler for the colour list in TitlesPopupWindow. The clicked position indexes the
 * window's colors array. The chosen colour is applied to the et_title field at once, and the
 * window stores the same colour after it passes through convertToNvsColor.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.ViewIds;
import kotlin.jvm.internal.Intrinsics;

final class TitleColorItemClickListener implements OnItemClickListener {
    final TitlesPopupWindow window;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // position must lie inside getColors(), or this throws ArrayIndexOutOfBoundsException.
        int color = this.window.getColors()[i];
        View rootView = this.window.getRootView();
        Intrinsics.checkExpressionValueIsNotNull(rootView, "rootView");
        EditText editText = (EditText) rootView.findViewById(ViewIds.et_title);
        editText.setTextColor(color);
        // The converted value stored here is what TitleConfirmClickListener passes on with the
        // text.
        this.window.setNvsColor(this.window.convertToNvsColor(color));
    }

    TitleColorItemClickListener(TitlesPopupWindow titlesPopupWindow) {
        this.window = titlesPopupWindow;
    }
}
