package com.ixveno.light.matisse;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixveno.light.matisse.internal.entity.CaptureStrategy;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.matisse.internal.entity.SelectionSpec;
import com.ixveno.light.listener.OnCheckListener;
import com.ixveno.light.listener.OnMediaSelectedListener;
import com.ixveno.light.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.Set;

/**
 * Fluent setter of the picker's settings; forResult opens the picker.
 */
public final class SelectionCreator {
    private final Matisse matisse;
    private final SelectionSpec spec;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.matisse = matisse;
        this.spec = SelectionSpec.getCleanInstance();
        spec.mimeTypeSet = mimeTypes;
        spec.mediaTypeExclusive = mediaTypeExclusive;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        spec.showSingleMediaType = showSingleMediaType;
        return this;
    }

    /**
     * A post diary may pick a video, which then goes to the clip screen.
     */
    public SelectionCreator isPostDiary(boolean postDiary) {
        spec.videoEnabled = postDiary;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        spec.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        spec.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator addFilter(ImageSizeFilter filter) {
        spec.filters.add(filter);
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        spec.captureEnabled = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        spec.captureStrategy = captureStrategy;
        return this;
    }

    /**
     * A positive ratio sends the first picked image to the cropper at that width/height ratio.
     */
    public SelectionCreator setCropRatio(float ratio) {
        spec.cropRatio = ratio;
        spec.cropEnabled = ratio > 0;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        spec.orientation = orientation;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        spec.gridExpectedSize = size;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        spec.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageLoaderEngine imageEngine) {
        spec.imageEngine = imageEngine;
        return this;
    }

    public SelectionCreator setOnSelectedListener(OnMediaSelectedListener listener) {
        spec.mediaSelectedListener = listener;
        return this;
    }

    public SelectionCreator setOnCheckedListener(OnCheckListener listener) {
        spec.selectionCallback = listener;
        return this;
    }

    /**
     * This picker always returns the picked files as they are and its preview keeps its toolbar,
     * so the original-size and toolbar options below are accepted without effect.
     */
    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public SelectionCreator maxOriginalSize(int size) {
        return this;
    }

    public SelectionCreator autoHideToolbarOnSingleTap(boolean enable) {
        return this;
    }

    public void forResult(int requestCode) {
        start(requestCode, new Intent());
    }

    /**
     * Opens the picker for the post screen with the post's current pictures already picked; Next
     * goes on to the picture editor.
     */
    public void gotoSelectorFromPostDynamics(int requestCode, ArrayList<Item> current) {
        start(requestCode, new Intent()
                .putExtra("from", "post_dynamics")
                .putParcelableArrayListExtra(MatisseActivity.class.getSimpleName(), current));
    }

    private void start(int requestCode, Intent intent) {
        Activity activity = matisse.getActivity();
        if (activity == null) {
            return;
        }
        intent.setClass(activity, MatisseActivity.class);
        Fragment fragment = matisse.getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
