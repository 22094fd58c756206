// Stand-in for Android-PickerView (not served by any registry): a picker panel at the bottom of
// the activity over a dimmed background (or in a dialog): the app's bar layout above a row of
// wheels.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    final PickerOptions options;
    /** The panel: the bar layout and the wheel row. */
    private final LinearLayout content;
    /** The wheels, side by side. */
    final LinearLayout wheels;
    private FrameLayout overlay;
    private Dialog dialog;
    private OnDismissListener onDismissListener;

    BasePickerView(PickerOptions options) {
        this.options = options;
        content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(options.bgColor);
        content.setClickable(true);
        if (options.layoutRes != 0) {
            View bar = LayoutInflater.from(options.context).inflate(options.layoutRes, content, false);
            content.addView(bar);
            if (options.customListener != null) {
                options.customListener.customLayout(bar);
            }
        }
        wheels = new LinearLayout(options.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Adds a styled wheel to the row. */
    WheelView addWheel(boolean cyclic) {
        WheelView wheel = new WheelView(options.context);
        // Text colour and size take effect here only on API 29 and later; the library applies both
        // on every Android version.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            if (options.textColorCenter != 0) {
                wheel.setTextColor(options.textColorCenter);
            }
            if (options.textSizeContent != 0) {
                wheel.setTextSize(options.textSizeContent
                        * options.context.getResources().getDisplayMetrics().scaledDensity);
            }
        }
        wheel.setCyclic(cyclic);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (options.dialog || !(options.context instanceof Activity)) {
            dialog = new Dialog(options.context);
            dialog.setContentView(content);
            dialog.setCancelable(options.outSideCancelable);
            dialog.setOnCancelListener(d -> dismiss());
            dialog.show();
            return;
        }
        ViewGroup root = ((Activity) options.context).findViewById(android.R.id.content);
        overlay = new FrameLayout(options.context);
        overlay.setBackgroundColor(options.outSideColor);
        overlay.setOnClickListener(v -> {
            if (options.outSideCancelable) {
                dismiss();
            }
        });
        overlay.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The panel appears and disappears at once here; the library slides it in from the bottom
        // and out again on dismiss.
        root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return overlay != null || dialog != null;
    }

    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        if (dialog != null) {
            Dialog shown = dialog;
            dialog = null;
            shown.dismiss();
        } else {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            overlay = null;
        }
        ((ViewGroup) content.getParent()).removeView(content);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }
}
