/*
 * Layout listener that keeps the focused text field in the activity's list above the soft
 * keyboard. It does nothing unless the adapter reports a focused EditText. It then compares the
 * window's visible frame with the stored screen height. While the keyboard is up, it widens the
 * list's bottom padding and scrolls the field into view; once the keyboard is gone, it restores
 * the smaller padding.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.util.DensityUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final EffortOneDayActivity activity;
    
    KeyboardLayoutListener(final EffortOneDayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onGlobalLayout() {
        final EditText focusEditText = this.activity.getMAdapter().focusEditText;
        if (focusEditText != null) {
            final Rect rect = new Rect();
            final Window window = this.activity.getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "window");
            // rect.bottom becomes the lowest visible pixel, so the screen height minus it is the
            // space the keyboard takes.
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            // The keyboard counts as shown once it hides more than a quarter of the screen
            if (this.activity.getMScreenHeight() - rect.bottom > this.activity.getMScreenHeight() / 4) {
                ((RecyclerView)this.activity._$_findCachedViewById(ViewIds.rv_data)).setPadding(0, DensityUtils.dip2px(this.activity, 40.0f), 0, ScreenUtils.dip2px(this.activity, 168.0f));
                final int[] location = new int[2];
                for (int i = 0; i < 2; ++i) {
                    location[i] = 0;
                }
                focusEditText.getLocationInWindow(location);
                // Pixels by which the field's bottom edge lies below the visible area: a field at
                // y 1100 with height 150 and a visible bottom of 1200 gives 50, so the list
                // scrolls 50 px.
                final int n = location[1] + focusEditText.getHeight() - rect.bottom;
                if (n > 0) {
                    ((RecyclerView)this.activity._$_findCachedViewById(ViewIds.rv_data)).scrollBy(0, n);
                }
            }
            else {
                ((RecyclerView)this.activity._$_findCachedViewById(ViewIds.rv_data)).setPadding(0, ScreenUtils.dip2px(this.activity, 40.0f), 0, ScreenUtils.dip2px(this.activity, 20.0f));
            }
        }
    }
}
