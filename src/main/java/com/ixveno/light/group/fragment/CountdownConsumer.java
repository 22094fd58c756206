/*
 * Updates the fragment's start-time label with the prefix and the formatted time left on every
 * tick it receives, and calls the fragment's disposeCountdown once the elapsed time passes the
 * deadline.
 */
package com.ixveno.light.group.fragment;

import com.ixveno.lightlibrary.util.StringUtils;

import io.reactivex.functions.Consumer;

class CountdownConsumer implements Consumer<Long> {

    private final TeamContractDetailFragment contractDetailFragment;
    private final long deadlineMillis;
    private final String prefix;

    CountdownConsumer(TeamContractDetailFragment contractDetailFragment, long deadlineMillis, String prefix) {
        this.contractDetailFragment = contractDetailFragment;
        this.deadlineMillis = deadlineMillis;
        this.prefix = prefix;
    }

    @Override
    public void accept(Long countdown) throws Exception {
        // The tick value is treated as seconds: with deadlineMillis 5000, tick 2 shows 3000 ms
        // left, tick 5 still shows 0, and tick 6 (6000 > 5000) disposes.
        if (this.deadlineMillis >= countdown * 1000) {
            contractDetailFragment.startTimeText.setText(String.format("%s %s", this.prefix, StringUtils.formatDurationH(this.deadlineMillis - countdown * 1000)));
        } else {
            contractDetailFragment.disposeCountdown();
        }
    }

}
