/*
 * Single-method callback taking a current left and top and a previous top.
 */
package com.ixveno.light.vlog.view.timeline;

public interface OnScrollChangedListener {
    void onScrollChanged(int left, int top, int oldTop);
}
