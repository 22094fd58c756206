/*
 * When the soft keyboard opens, tells the page about the new layout by calling viewChange with two
 * dp values from DensityUtils.getHeightDp, one computed from the activity alone and one from the
 * keyboard height; closing the keyboard does nothing.
 */
package com.ixveno.light.webview;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.DensityUtils;
import com.ixveno.lightlibrary.util.SoftKeyBoardListener;

public final class KeyboardListener implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    final X5WebViewActivity activity;
    final BaseActivity baseActivity;

    /**
     * The call is made by loading a javascript: URL of the form
     * javascript:viewChange(first,second).
     */
    public void keyBoardShow(int height) {
        ((X5WebView)this.activity._$_findCachedViewById(ViewIds.webView)).loadUrl("javascript:viewChange(" + DensityUtils.getHeightDp(this.baseActivity) + ',' + DensityUtils.getHeightDp(this.baseActivity, height) + ')');
    }

    public void keyBoardHide(int height) {
    }

    KeyboardListener(X5WebViewActivity activity, BaseActivity baseActivity) {
        this.activity = activity;
        this.baseActivity = baseActivity;
    }
}
