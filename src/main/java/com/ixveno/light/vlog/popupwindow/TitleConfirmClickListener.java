/*
 * Confirm-click handler for TitlesPopupWindow that reads the text in et_title. When
 * AntiSpamUtils.localAnti returns false for that text, it dismisses the window and hands the text
 * and the window's stored colour to the confirm listener.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;
import android.widget.EditText;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.util.AntiSpamUtils;
import kotlin.jvm.internal.Intrinsics;

final class TitleConfirmClickListener implements View.OnClickListener {
    final TitlesPopupWindow window;

    @Override
    public final void onClick(View receiver) {
        View rootView = this.window.getRootView();
        Intrinsics.checkExpressionValueIsNotNull(rootView, "rootView");
        EditText editText = (EditText) rootView.findViewById(ViewIds.et_title);
        Intrinsics.checkExpressionValueIsNotNull(editText, "rootView.et_title");
        String obj = editText.getText().toString();
        // When localAnti returns true, the window stays open and nothing is reported.
        if (!AntiSpamUtils.localAnti(obj)) {
            this.window.dismiss();
            // getConfirmClickListener's result is called without a null check, so it must be set
            // before this click.
            this.window.getConfirmClickListener().onConfirmClick(obj, this.window.getNvsColor());
        }
    }

    TitleConfirmClickListener(TitlesPopupWindow titlesPopupWindow) {
        this.window = titlesPopupWindow;
    }
}
