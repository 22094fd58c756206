package com.ixveno.light.widget;

import a.e.c.OnItemSelectedListener;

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
