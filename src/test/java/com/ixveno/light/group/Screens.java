package com.ixveno.light.group;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.lightlibrary.Await;

/** Looks for text on a screen the way the user reads it: lays the window out and walks its views. */
public final class Screens {
    private Screens() {
    }

    /** Lays the window out on a tall screen, so that lists make the rows of their data. */
    public static View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return root;
    }

    /** The text view showing exactly this text on the screen or in a popup or dialog over it, or null. */
    public static TextView find(Activity activity, String text) {
        TextView found = find(layout(activity), text);
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            // the windows of other screens (the one behind, say) are not over this one
            boolean screen = ((WindowManager.LayoutParams) window.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
            found = found != null || screen ? found : find(window, text);
        }
        return found;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (or the nearest clickable parent) that holds a view. */
    public static View row(View view) {
        View row = view;
        while (!row.isClickable() && !(row.getParent() instanceof RecyclerView) && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        return row;
    }

    public static TextView await(Activity activity, String text) {
        Await.until(() -> find(activity, text) != null);
        return find(activity, text);
    }
}
