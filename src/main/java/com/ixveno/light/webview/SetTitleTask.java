/*
 * Sets the toolbar text to a title from the web page, reaching the activity through the
 * X5ChromeClient's host, but only when the activity has no page title of its own.
 */
package com.ixveno.light.webview;

import android.text.TextUtils;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.widget.TopToolbar;

final class SetTitleTask implements Runnable {
    final X5ChromeClient titleSetter;
    final String text;

    public final void run() {
        // A non-empty activity page title always takes precedence over the web page's title.
        if(TextUtils.isEmpty((CharSequence)this.titleSetter.host.activity.getPageTitle())) {
            TopToolbar toolbar = (TopToolbar)this.titleSetter.host.activity._$_findCachedViewById(ViewIds.toolbar);
            String title = this.text;
            if(title == null)
                title = "";

            toolbar.setText(title);
        }
    }

    SetTitleTask(X5ChromeClient titleSetter, String text) {
        this.titleSetter = titleSetter;
        this.text = text;
    }
}
