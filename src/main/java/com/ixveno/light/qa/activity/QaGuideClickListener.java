/*
 * Starts the activity's created-check on a guide click, but only while AppSettings reports a first
 * Q&A creation; otherwise the click does nothing.
 */
package com.ixveno.light.qa.activity;

import android.view.View;

import com.ixveno.lightlibrary.util.AppSettings;

final class QaGuideClickListener implements View.OnClickListener {
    final QaGuideActivity activity;

    @Override
    public final void onClick(View view) {
        if (AppSettings.isFirstCreateQa()) {
            QaGuideActivity qaGuideActivity = this.activity;
            // The activity passes itself as the argument.
            qaGuideActivity.getWhetherCreated(qaGuideActivity);
        }
    }

    QaGuideClickListener(QaGuideActivity qaGuideActivity) {
        this.activity = qaGuideActivity;
    }
}
