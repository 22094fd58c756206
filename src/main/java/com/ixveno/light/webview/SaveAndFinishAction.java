/*
 * Saves the given title and content through AlbumPostHelper under the activity's album id, but
 * only when the activity has no editing item, then finishes the activity in both cases.
 */
package com.ixveno.light.webview;

import com.ixveno.lightlibrary.db.AlbumPostHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SaveAndFinishAction extends Lambda implements Function0 {
    final X5WebViewActivity activity;
    final String albumTitle;
    final String albumContent;

    public Object invoke() {
        saveAndFinish();
        return Unit.INSTANCE;
    }

    public final void saveAndFinish() {
        if (this.activity.getEditingItem() == null) {
            AlbumPostHelper.INSTANCE.saveData(this.activity.getAlbumId(), this.albumTitle, this.albumContent);
        }
        this.activity.finish();
    }

    /**
     * Title and content are captured at construction, so later edits in the page don't change what
     * gets saved.
     */
    SaveAndFinishAction(X5WebViewActivity activity, String albumTitle, String albumContent) {
        super(0);
        this.activity = activity;
        this.albumTitle = albumTitle;
        this.albumContent = albumContent;
    }
}
