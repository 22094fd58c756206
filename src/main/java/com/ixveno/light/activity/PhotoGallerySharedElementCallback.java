/*
 * Points the gallery's shared-element transition at the photo now on screen rather than the one
 * the gallery opened with.
 */
package com.ixveno.light.activity;

import android.view.View;

import androidx.core.app.SharedElementCallback;

import com.ixveno.light.bean.PhotoGalleryBO;

import java.util.List;
import java.util.Map;

class PhotoGallerySharedElementCallback extends SharedElementCallback {

    final PhotoGalleryActivity activity;

    PhotoGallerySharedElementCallback(PhotoGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        // The current page's image URL serves as both the transition name and the key into the
        // activity's cache of image views.
        String transitionName = ((PhotoGalleryBO) activity.photoList.get(activity.viewPager.getCurrentItem())).getImageUrl();
        // If that view is cached it replaces every other mapped element; otherwise the default
        // mapping is left untouched.
        if(activity.viewCache.containsKey(transitionName)) {
            sharedElements.clear();
            sharedElements.put(transitionName, activity.viewCache.get(transitionName));
        }
        super.onMapSharedElements(names, sharedElements);
    }
}
