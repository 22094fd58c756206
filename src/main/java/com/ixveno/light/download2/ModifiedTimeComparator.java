/*
 * Orders NvAssets by the modification time of their file, newest first, reading each time through
 * FileTimeUtils.
 */
package com.ixveno.light.download2;

import com.ixveno.light.timeline.util.FileTimeUtils;

import java.util.Comparator;

class ModifiedTimeComparator implements Comparator<NvAsset> {
    final NvAssetManager manager;

    ModifiedTimeComparator(NvAssetManager manager) {
        this.manager = manager;
    }

    // Newest file first.
    @Override
    public int compare(NvAsset first, NvAsset second) {
        // Reserved assets are timed by reservedFilePath and all others by localFilePath.
        String firstPath = first.isReserved() ? first.reservedFilePath : first.localFilePath;
        String secondPath = second.isReserved() ? second.reservedFilePath : second.localFilePath;
        long firstTime = FileTimeUtils.getFileModifiedTime(firstPath);
        long secondTime = FileTimeUtils.getFileModifiedTime(secondPath);
        // Example: times 100 and 200 give 1, so the asset at 200 sorts first; equal times give 0.
        return secondTime > firstTime ? 1 : (secondTime == firstTime ? 0 : -1);
    }
}
