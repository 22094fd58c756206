/*
 * Supplies the network disk list adapter for the disk screen as a Kotlin zero-argument function.
 */
package com.ixveno.light.album.activity.todo;

import com.ixveno.light.album.adapter.todo.NetworkDiskAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A new adapter is created on each call; the factory holds only the activity.
 */
final class NetworkDiskAdapterFactory extends Lambda<NetworkDiskAdapter> implements Function0<NetworkDiskAdapter> {
    final NetworkDiskActivity activity;

    NetworkDiskAdapterFactory( NetworkDiskActivity activity ) {
        super( 0 );
        this.activity = activity;
    }

    /**
     * Builds the adapter with the disk screen's getMMediaType, read at invoke time.
     */
    @Override
    public final NetworkDiskAdapter invoke() {
        return new NetworkDiskAdapter( activity.getMMediaType() );
    }
}
