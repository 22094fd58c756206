/*
 * Hides and shows the soft keyboard through the InputMethodManager system service; the Activity
 * overload finds a view whose window token can be used and passes it to the hiding method with
 * flags 0.
 */
package com.ixveno.lightlibrary.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * flags are the InputMethodManager flags, usually 0.
     */
    public static void hideKeyboard(Context context, View view, int flags) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A missing service or a null view makes the call do nothing.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
        }
    }

    /**
     * Hides the keyboard from whichever view of the activity has focus.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // With no focused view, the window's decor view still supplies a window token.
        hideKeyboard(activity, focus != null ? focus : activity.getWindow().getDecorView(), 0);
    }

    public static void showKeyboard(Context context, View view, int flags) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // The view is made focusable and given focus before showSoftInput, which acts on a
            // focused view.
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            imm.showSoftInput(view, flags);
        }
    }
}
