/*
 * Callback for a click that passes no view or other argument.
 */
package com.ixveno.light.listener;

public interface OnSimpleClickListener {
    void onClick();
}
