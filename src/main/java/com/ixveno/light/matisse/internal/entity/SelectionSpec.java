/*
 * Holds one process-wide set of picker settings: SelectionCreator writes them through
 * getCleanInstance and the picker classes read them through getInstance, such as
 * AlbumCollection.queryMedia choosing which media types to query. Because every reader shares the
 * one instance, starting a new pick overwrites the settings of the last.
 */
package com.ixveno.light.matisse.internal.entity;

import android.content.pm.ActivityInfo;

import com.ixveno.light.listener.OnMediaSelectedListener;
import com.ixveno.light.matisse.ImageLoaderEngine;
import com.ixveno.light.matisse.ImageSizeFilter;
import com.ixveno.light.matisse.MimeType;
import com.ixveno.light.listener.OnCheckListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The picker's settings, shared by the picker screens. Matisse.choose starts from a clean
 * instance; a spec that was never set up leaves the picker disabled.
 */
public final class SelectionSpec {
    public Set<MimeType> mimeTypeSet = MimeType.ofAll();
    public boolean mediaTypeExclusive;
    public boolean showSingleMediaType;
    public boolean countable;
    /**
     * Defaults to a single pick.
     */
    public int maxSelectable = 1;
    public int canSelect;
    public List<ImageSizeFilter> filters = new ArrayList<>();
    public boolean captureEnabled;
    public CheckResult captureStrategy;
    public int gridExpectedSize;
    /**
     * UNSPECIFIED means no restriction; any other value makes needOrientationRestriction true.
     */
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public float thumbnailScale = 0.5f;
    public ImageLoaderEngine imageEngine = new ImageLoaderEngine();
    public OnMediaSelectedListener mediaSelectedListener;
    public OnCheckListener selectionCallback;
    /**
     * False until getCleanInstance runs.
     */
    public boolean enabled;
    public boolean cropEnabled;
    public float cropRatio;
    public boolean videoEnabled;
    public long minVideoDuration = 1000L;
    /**
     * Video length limits in milliseconds: 1 s and 30 × 60 × 1000 = 1,800,000 ms, that is 30
     * minutes.
     */
    public long maxVideoDuration = 30 * 60 * 1000L;

    private static final class InstanceHolder {
        /**
         * Created on first use of the holder class, which the JVM initialises once, so getInstance
         * needs no lock.
         */
        private static final SelectionSpec INSTANCE = new SelectionSpec();
    }

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Resets every setting to its default and enables the picker.
     */
    public static SelectionSpec getCleanInstance() {
        SelectionSpec spec = getInstance();
        // A fresh instance supplies the defaults, so they are declared only once, in the field
        // initialisers; copying them into the singleton keeps every holder of getInstance seeing
        // the reset. filters gets the new empty list, dropping filters of an earlier pick.
        SelectionSpec defaults = new SelectionSpec();
        spec.mimeTypeSet = defaults.mimeTypeSet;
        spec.mediaTypeExclusive = defaults.mediaTypeExclusive;
        spec.showSingleMediaType = defaults.showSingleMediaType;
        spec.countable = defaults.countable;
        spec.maxSelectable = defaults.maxSelectable;
        spec.canSelect = defaults.canSelect;
        spec.filters = defaults.filters;
        spec.captureEnabled = defaults.captureEnabled;
        spec.captureStrategy = defaults.captureStrategy;
        spec.gridExpectedSize = defaults.gridExpectedSize;
        spec.orientation = defaults.orientation;
        spec.thumbnailScale = defaults.thumbnailScale;
        spec.imageEngine = defaults.imageEngine;
        spec.mediaSelectedListener = defaults.mediaSelectedListener;
        spec.selectionCallback = defaults.selectionCallback;
        spec.cropEnabled = defaults.cropEnabled;
        spec.cropRatio = defaults.cropRatio;
        spec.videoEnabled = defaults.videoEnabled;
        spec.minVideoDuration = defaults.minVideoDuration;
        spec.maxVideoDuration = defaults.maxVideoDuration;
        spec.enabled = true;
        return spec;
    }

    public boolean needOrientationRestriction() {
        return orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    public boolean onlyShowImages() {
        // containsAll is true for an empty set, so with showSingleMediaType an empty mimeTypeSet
        // counts as images only; {JPEG, MP4} gives false here and in onlyShowVideos.
        return showSingleMediaType && MimeType.ofImage().containsAll(mimeTypeSet);
    }

    public boolean onlyShowVideos() {
        return showSingleMediaType && !mimeTypeSet.isEmpty() && java.util.Collections.disjoint(MimeType.ofImage(), mimeTypeSet);
    }
}
