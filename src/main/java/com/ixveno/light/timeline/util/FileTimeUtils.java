package com.ixveno.light.timeline.util;

import com.ixveno.lightlibrary.common.StoragePaths;

import java.io.File;

/**
 * Where the vlog recorder and the voice-over recorder write their files, named by the time they are
 * made.
 */
public final class FileTimeUtils {
    public static final String RECORDING_DIRECTORY = StoragePaths.VIDEO_DIR + File.separator + "record";
    private static final String AUDIO_RECORD_DIRECTORY = StoragePaths.ROOT + File.separator + "audio_record";

    private FileTimeUtils() {
    }

    /** A new .mp4 path in RECORDING_DIRECTORY, which is made when missing. */
    public static String getRecordVideoPath() {
        return newFile(RECORDING_DIRECTORY, ".mp4");
    }

    /** A new .aac path in the voice-over directory, which is made when missing. */
    public static String getAudioRecordFilePath() {
        return newFile(AUDIO_RECORD_DIRECTORY, ".aac");
    }

    private static String newFile(String directory, String suffix) {
        File dir = new File(directory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, System.currentTimeMillis() + suffix).getAbsolutePath();
    }

    /** 0 for a missing file. */
    public static long getFileModifiedTime(String path) {
        return path == null ? 0 : new File(path).lastModified();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
