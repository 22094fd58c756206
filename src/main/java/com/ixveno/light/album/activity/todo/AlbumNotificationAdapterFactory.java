/*
 * Builds a new notification adapter on every invocation.
 */
package com.ixveno.light.album.activity.todo;

import com.ixveno.light.album.adapter.todo.AlbumNotificationAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumNotificationAdapterFactory extends Lambda<AlbumNotificationAdapter> implements Function0<AlbumNotificationAdapter> {
    /**
     * The shared INSTANCE holds no fields, so reusing it across callers carries no state.
     */
    public static final AlbumNotificationAdapterFactory INSTANCE = new AlbumNotificationAdapterFactory();

    @Override
    public final AlbumNotificationAdapter invoke() {
        return new AlbumNotificationAdapter();
    }

    AlbumNotificationAdapterFactory() {
        super(0);
    }
}
