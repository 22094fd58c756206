/*
 * Accepts file names that are non-empty and do not end in .mp4 in any letter case; the directory
 * argument is ignored.
 */
package com.ixveno.light.timeline.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

final class NonMp4FilenameFilter implements FilenameFilter {
    @Override
    public boolean accept(File file, String fileName) {
        return !TextUtils.isEmpty(fileName) && !fileName.toLowerCase().endsWith(".mp4");
    }
}
