/*
 * Adjusts the self-introduction step list whenever the window layout changes, so that the focused
 * text field stays above the soft keyboard. It measures the window's visible frame against the
 * activity's screen height. When more than a quarter of the height is covered, it enlarges the
 * list's bottom padding and scrolls by however far the field's bottom sits below the visible area.
 * Otherwise it restores the smaller padding.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

final class SelfIntroduceKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    @Override
    public final void onGlobalLayout() {
        EditText focusEditText = activity.getMAdapter().focusEditText;
        // With no focused field there is nothing to keep visible, and the padding is left as it
        // is.
        if (focusEditText != null) {
            Rect rect = new Rect();
            Window window = activity.getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "window");
            // rect.bottom becomes the lowest visible pixel; the keyboard covers everything below
            // it.
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            // The keyboard counts as shown when it hides more than a quarter of the screen.
            if (activity.getScreenHeight() - rect.bottom > activity.getScreenHeight() / 4) {
                ((RecyclerView) activity._$_findCachedViewById(ViewIds.rv_step)).setPadding(0, ScreenUtils.dip2px(activity, 40.0f), 0, ScreenUtils.dip2px(activity, 260.0f));
                int[] location = new int[2];
                for (int i = 0; i < 2; i++) {
                    location[i] = 0;
                }
                focusEditText.getLocationInWindow(location);
                // Worked case: the field's top at 1100 plus a height of 150 ends at 1250; with a
                // visible bottom of 1200, the list scrolls by 50.
                int height = (location[1] + focusEditText.getHeight()) - rect.bottom;
                // A zero or negative overflow means the field is already visible, so no scroll
                // happens.
                if (height > 0) {
                    ((RecyclerView) activity._$_findCachedViewById(ViewIds.rv_step)).scrollBy(0, height);
                }
                // The return skips resetting the padding for the closed-keyboard case.
                return;
            }
            ((RecyclerView) activity._$_findCachedViewById(ViewIds.rv_step)).setPadding(0, ScreenUtils.dip2px(activity, 40.0f), 0, ScreenUtils.dip2px(activity, 30.0f));
        }
    }

    SelfIntroduceKeyboardListener(SelfIntroduceStepActivity selfIntroduceStepActivity) {
        this.activity = selfIntroduceStepActivity;
    }

    final SelfIntroduceStepActivity activity;
}
