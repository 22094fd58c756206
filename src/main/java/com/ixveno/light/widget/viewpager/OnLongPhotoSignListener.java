/*
 * Callback interface receiving a pager item's position as an int.
 */
package com.ixveno.light.widget.viewpager;

public interface OnLongPhotoSignListener {
    void onLongPhotoSign(int position);
}
