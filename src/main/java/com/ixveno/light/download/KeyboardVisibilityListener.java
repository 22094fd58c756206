/*
 * Judges whether the soft keyboard is showing by checking the visible height of an activity's
 * window on every global layout pass. The constructor registers on the decor view's tree observer
 * at once, and only removeListener unregisters it. Each height is compared with the last stored
 * height, and large changes are reported to an optional KeyboardListener, which may be set later
 * or left null.
 */
package com.ixveno.light.download;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private KeyboardListener keyboardListener;
    private View decorView;
    /**
     * Last visible frame height in pixels. It is 0 until the first layout pass, which only records
     * a baseline.
     */
    int lastVisibleHeight;

    public KeyboardVisibilityListener(Activity contextActivity) {
        this.decorView = contextActivity.getWindow().getDecorView();
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void assignListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        this.decorView.getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        System.out.println(height + "");
        // a change of more than 200px in visible height counts as the keyboard showing or hiding
        if (this.lastVisibleHeight == 0) {
            this.lastVisibleHeight = height;
        } else if (this.lastVisibleHeight != height) {
            // Example: a drop from 1800 to 1000 is 800, which goes to keyBoardShow. A drop of 150
            // leaves the baseline as it is, so small steps add up until they pass 200 in total.
            if (this.lastVisibleHeight - height > 200) {
                if (this.keyboardListener != null) {
                    this.keyboardListener.keyBoardShow(this.lastVisibleHeight - height);
                }
                this.lastVisibleHeight = height;
            } else if (height - this.lastVisibleHeight > 200) {
                if (this.keyboardListener != null) {
                    this.keyboardListener.keyBoardHide(height - this.lastVisibleHeight);
                }
                this.lastVisibleHeight = height;
            }
        }
    }

    public void removeListener() {
        this.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void setListener(KeyboardListener keyboardListener) {
        assignListener(keyboardListener);
    }

    public interface KeyboardListener {
        void keyBoardHide(int i);

        void keyBoardShow(int i);
    }
}
