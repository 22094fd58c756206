package com.ixveno.light.timeline.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;

import com.ixveno.light.vlog.dataInfo.MusicClip;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.LongRange;

/**
 * Lists the phone's music from MediaStore as MusicClips for the local music page. Durations in
 * MediaStore are milliseconds; MusicClip times are microseconds.
 */
public final class AudioQueryHelper {
    static final String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION};
    private static final int LOADER_AUDIO = 1;

    private AudioQueryHelper() {
    }

    /** Loads the music (the loader fills only mediaType 1) and calls back on the main thread. */
    public static void getMedias(AppCompatActivity activity, int mediaType, MediaLoadCallback callback) {
        LoaderManager.getInstance(activity).restartLoader(LOADER_AUDIO, null,
                new AudioLoaderCallbacks(activity, mediaType, callback));
    }

    /** A range of durations in milliseconds. */
    public static LongRange createRange(long fromMs, long toMs) {
        return new LongRange(fromMs, toMs);
    }

    /** Leaves out the sounds whose duration lies in range (ringtones, clicks). */
    static String toSelection(LongRange range) {
        return MediaStore.Audio.Media.DURATION + " NOT BETWEEN " + range.getFirst() + " AND " + range.getLast();
    }

    /** One MusicClip per row whose file still exists, trimmed to the whole song. */
    static List<MusicClip> parseMusicList(Cursor cursor, int mediaType, Context context) {
        List<MusicClip> list = new ArrayList<>();
        if (cursor == null || !cursor.moveToFirst()) {
            return list;
        }
        do {
            String path = cursor.getString(1);
            if (path == null || !new File(path).exists()) {
                continue;
            }
            long duration = cursor.getLong(4) * 1000;
            MusicClip clip = new MusicClip();
            clip.setFilePath(path);
            clip.setTitle(cursor.getString(2));
            clip.setArtist(cursor.getString(3));
            clip.setDuration(duration);
            clip.setTrimIn(0);
            clip.setTrimOut(duration);
            clip.setOriginalTrimIn(0);
            clip.setOriginalTrimOut(duration);
            list.add(clip);
        } while (cursor.moveToNext());
        return list;
    }

    public interface MediaLoadCallback {
        void loadComplete(List<MusicClip> list);
    }
}
