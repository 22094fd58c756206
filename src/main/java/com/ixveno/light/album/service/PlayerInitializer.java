/*
 * Lets Kotlin's lazy create MusicService's player on the first getMPlayer call.
 */
package com.ixveno.light.album.service;

import com.ixveno.light.album.widget.AlbumMusicPlayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PlayerInitializer extends Lambda<AlbumMusicPlayer> implements Function0<AlbumMusicPlayer> {
    final MusicService service;

    PlayerInitializer(MusicService musicService) {
        super(0);
        this.service = musicService;
    }

    @Override
    public final AlbumMusicPlayer invoke() {
        // initPlay returns AlbumMusicPlayer.getInstance() after adding the service as a play
        // listener.
        return this.service.initPlay();
    }
}
