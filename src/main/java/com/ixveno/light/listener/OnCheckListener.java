/*
 * Callback that reports a checked or unchecked state as a boolean.
 */
package com.ixveno.light.listener;

public interface OnCheckListener {
    void onCheck(boolean check);
}
