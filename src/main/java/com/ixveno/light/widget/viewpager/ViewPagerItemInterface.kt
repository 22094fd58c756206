package com.ixveno.light.widget.viewpager

/**
 * The Kotlin name of the page contract the pager resizes; it is DynamicHeightItemInterface.
 */
typealias ViewPagerItemInterface = DynamicHeightItemInterface
