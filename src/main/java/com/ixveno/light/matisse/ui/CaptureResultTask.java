/*
 * Runnable run on the UI thread after the media scanner indexes a captured photo: it adds the
 * photo to the activity's selection, rebuilds and reloads the album collection so albums include
 * the new file, then refreshes the selection counter.
 */
package com.ixveno.light.matisse.ui;

import android.net.Uri;

import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.matisse.internal.model.AlbumCollection;

class CaptureResultTask implements Runnable {

    final MatisseActivity activity;

    final Uri photoUri;

    CaptureResultTask(MatisseActivity matisseActivity, Uri uri) {
        this.activity = matisseActivity;
        this.photoUri = uri;
    }

    @Override
    public void run() {
        activity.selectedItemCollection.add(new Item(photoUri));
        activity.albumCollection  = new AlbumCollection();
        activity.albumCollection.onCreate(activity, activity);
        activity.albumCollection.loadAlbums();
        activity.updateSelectionUi();
    }
}
