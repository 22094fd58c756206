/*
 * Runs on each tick of the layout's auto-scroll timer. It smooth-scrolls the RecyclerView by the
 * layout's scrollOffset and plays one of the layout's alpha animations on the second attached
 * child.
 */
package com.ixveno.lightlibrary.widget;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.functions.Consumer;

class AutoScrollTickConsumer implements Consumer<Long> {
    final ClockAutoScrollLayout layout;

    AutoScrollTickConsumer(ClockAutoScrollLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void accept(Long it) throws Exception {
        LinearLayoutManager manager = (LinearLayoutManager) this.layout.recyclerView.getLayoutManager();
        // When the last and first visible positions differ by more than one, the list first jumps
        // to the first visible position, snapping that item to the top before the smooth scroll.
        if (manager.findLastVisibleItemPosition() - manager.findFirstVisibleItemPosition() > 1) {
            this.layout.recyclerView.scrollToPosition(manager.findFirstVisibleItemPosition());
        }

        this.layout.recyclerView.smoothScrollBy(0, this.layout.scrollOffset, new AccelerateDecelerateInterpolator());
        View itemView = this.layout.recyclerView.getChildAt(1);
        if (this.layout.recyclerView.getChildAt(1) != null) {
            // The tick value modulo 3 picks the animation, so ticks 0, 1, 2, 3 use indices 0, 1,
            // 2, 0. alphaAnimations therefore needs at least three entries.
            itemView.startAnimation((Animation) this.layout.alphaAnimations.get(Integer.parseInt("" + it % 3)));
        }

    }
}
