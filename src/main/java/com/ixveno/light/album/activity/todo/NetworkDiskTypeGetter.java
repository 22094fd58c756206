/*
 * Supplier that reads the integer "type" extra from the launch intent of the captured
 * NetworkDiskActivity.
 */
package com.ixveno.light.album.activity.todo;

final class NetworkDiskTypeGetter extends kotlin.jvm.internal.Lambda<Integer> implements kotlin.jvm.functions.Function0<Integer> {
    final NetworkDiskActivity activity;

    @Override
    public Integer invoke() {
        return this.readType();
    }


    public final int readType() {
        // Falls back to 3 when the intent carries no "type" extra.
        return activity.getIntent().getIntExtra("type", 3);
    }

    NetworkDiskTypeGetter(NetworkDiskActivity receiver) {
        super(0);
        this.activity = receiver;
    }
}
