/*
 * Creates the service's MusicNotification on demand. MusicService hands this to Kotlin's lazy, so
 * the notification is built on the first getMNotification call.
 */
package com.ixveno.light.album.service;

import com.ixveno.light.album.widget.MusicNotification;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NotificationInitializer extends Lambda<MusicNotification> implements Function0<MusicNotification> {
    final MusicService service;

    NotificationInitializer(MusicService musicService) {
        // Zero is the arity, matching Function0's invoke, which takes no arguments.
        super(0);
        this.service = musicService;
    }

    @Override
    public final MusicNotification invoke() {
        return new MusicNotification(this.service);
    }
}
