package com.ixveno.light.matisse.listener;

import com.ixveno.light.listener.OnMediaSelectedListener;

/**
 * Told the picked media each time the picker's selection changes.
 */
public interface OnSelectedListener extends OnMediaSelectedListener {
}
