/*
 * Watches global layout changes to judge whether the soft keyboard is open. It records the result
 * in the dialog's keyboardShown flag, swaps the iv_type icon to match, and shifts or resets the
 * dialog's root view.
 */
package com.ixveno.light.qa.dlg;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BaseActivity activity;
    /**
     * A pixel height given by the creator, which is compared against the bottom of the visible
     * window frame.
     */
    final int screenHeight;
    final QaReplyDialog dialog;

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        Window window = this.activity.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        // Keyboard is treated as open when it hides more than a quarter of the height
        if (this.screenHeight - rect.bottom > this.screenHeight / 4) {
            // For example, with screenHeight 2000, a visible bottom of 1200 hides 800 pixels,
            // which is above 500, so this branch runs. A bottom of 1600 hides 400 and falls to the
            // closed branch.
            this.dialog.keyboardShown = true;
            ((ImageView) this.dialog.getRootView().findViewById(ViewIds.iv_type)).setImageResource(R.drawable.qa_reply_keybord_icon);
            // A negative y offset of 250 dp is applied to the root view's content, and the closed
            // branch below resets it to 0.
            this.dialog.getRootView().scrollTo(0, (int) ScreenUtils.dp2px((float) -250));
            // Returning here stops the closed-state code from overriding the open state.
            return;
        }
        this.dialog.keyboardShown = false;
        ((ImageView) this.dialog.getRootView().findViewById(ViewIds.iv_type)).setImageResource(R.drawable.qa_reply_common_icon);
        this.dialog.getRootView().scrollTo(0, 0);
    }

    KeyboardLayoutListener(BaseActivity baseActivity, int screenHeight, QaReplyDialog qaReplyDialog) {
        this.activity = baseActivity;
        this.screenHeight = screenHeight;
        this.dialog = qaReplyDialog;
    }
}
