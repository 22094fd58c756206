package com.ixveno.light.group.widget;

import com.ixveno.lightlibrary.widget.NetworkLoadMoreView;

/**
 * Load-more footer of the clock-in ranking: the library footer that turns to the failure view
 * while offline.
 */
public class RankLoadMoreView extends NetworkLoadMoreView {
}
