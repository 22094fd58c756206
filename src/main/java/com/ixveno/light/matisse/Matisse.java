/*
 * Builds a picker request from an Activity or Fragment and reads its result. The caller is held
 * only weakly, so a builder kept past the caller's life does not keep it alive; once it is gone
 * getActivity returns null and SelectionCreator opens nothing. With a Fragment the picker is
 * started from it, so the result comes back to the Fragment.
 */
package com.ixveno.light.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.matisse.ui.MatisseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Entry to the media picker: Matisse.from(caller).choose(types, exclusive)...forResult(code), then
 * obtainPathResult(data) in the caller's onActivityResult.
 */
public final class Matisse {
    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        // The Activity is read now; a fragment not yet attached gives null and the request goes
        // nowhere.
        return new Matisse(fragment.getActivity(), fragment);
    }

    /**
     * The picked items. A preview that applied its selection returns only URIs and paths; items
     * are built from those.
     */
    public static List<Item> obtainPathResult(Intent data) {
        ArrayList<Item> items = data.getParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTED_ITEMS);
        if (items != null) {
            return items;
        }
        items = new ArrayList<>();
        // URIs and paths are paired by index; a missing or shorter path list leaves that item's
        // filePath null, and with no URIs the list comes back empty.
        ArrayList<Uri> uris = data.getParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION);
        ArrayList<String> paths = data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH);
        if (uris != null) {
            for (int i = 0; i < uris.size(); i++) {
                Item item = new Item(uris.get(i));
                item.filePath = paths != null && i < paths.size() ? paths.get(i) : null;
                items.add(item);
            }
        }
        return items;
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes, mediaTypeExclusive);
    }

    Activity getActivity() {
        return activity.get();
    }

    Fragment getFragment() {
        return fragment.get();
    }
}
