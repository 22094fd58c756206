/*
 * Callback interface receiving the clicked pager item's position.
 */
package com.ixveno.light.widget.viewpager;

public interface OnViewPagerItemClickListener {
    void onViewPagerItemClick(int position);
}
