package com.ixveno.light.matisse.listener;

import com.ixveno.light.listener.OnCheckListener;

/**
 * The picker's checked-state callback.
 */
public interface OnCheckedListener extends OnCheckListener {
}
