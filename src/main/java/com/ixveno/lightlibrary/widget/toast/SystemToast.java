/*
 * Wraps one platform Toast, created with empty text and a short duration. Each setter is applied
 * to that toast and returns this SystemToast, so calls can be chained.
 */
package com.ixveno.lightlibrary.widget.toast;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class SystemToast implements IToast {
    private Context context;
    private Toast toast;

    public SystemToast(Context context) {
        this.context = context;
        this.toast = Toast.makeText(this.context, "", Toast.LENGTH_SHORT);
    }

    @Override
    public void cancel() {
        if (this.toast != null) {
            this.toast.cancel();
        }
    }

    @Override
    public void makeTextShow(String message, long duration) {
        // Builds a separate SystemToast for each call, so the stored toast's text, duration and
        // view stay as they were.
        new SystemToast(this.context).setText(message).setDuration(duration).show();
    }

    @Override
    public IToast setDuration(long duration) {
        // The long is narrowed to int and passed through, so 0 and 1 map to Toast.LENGTH_SHORT and
        // Toast.LENGTH_LONG.
        this.toast.setDuration((int) duration);
        return this;
    }

    @Override
    public IToast setGravity(int gravity, int xOffset, int yOffset) {
        this.toast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    @Override
    public IToast setMargin(float horizontalMargin, float verticalMargin) {
        this.toast.setMargin(horizontalMargin, verticalMargin);
        return this;
    }

    @Override
    public IToast setText(String message) {
        this.toast.setText(message);
        return this;
    }

    @Override
    public IToast setView(View view) {
        this.toast.setView(view);
        return this;
    }

    @Override
    public void show() {
        if (this.toast != null) {
            this.toast.show();
        }
    }
}
