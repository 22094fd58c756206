/*
 * Converts a loaded audio Cursor into a MusicClip list for an RxJava map step, passing the media
 * type and activity held by the owning callbacks to AudioQueryHelper.parseMusicList.
 */
package com.ixveno.light.timeline.util;

import android.database.Cursor;

import com.ixveno.light.vlog.dataInfo.MusicClip;

import java.util.List;

class AudioCursorMapper implements io.reactivex.functions.Function<Cursor, List<MusicClip>> {
    final AudioLoaderCallbacks callbacks;

    AudioCursorMapper(AudioLoaderCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public List<MusicClip> apply(Cursor cursor) throws Exception {
        return AudioQueryHelper.parseMusicList(cursor, callbacks.mediaType, callbacks.activity);
    }
}
