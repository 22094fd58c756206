/*
 * Wheel listener that switches the TimeSelectDialog's adapters: item 0 selects the today adapters,
 * and every other index selects the normal ones.
 */
package com.ixveno.light.widget;

import com.contrarywind.listener.OnItemSelectedListener;

final class TimeSelectModeListener implements OnItemSelectedListener {
    final TimeSelectDialog dialog;

    @Override
    public final void onItemSelected(int it) {
        if (it == 0) {
            dialog.useTodayAdapters();
        } else {
            dialog.useNormalAdapters();
        }

    }

    TimeSelectModeListener(TimeSelectDialog dialog) {
        this.dialog = dialog;
    }
}
