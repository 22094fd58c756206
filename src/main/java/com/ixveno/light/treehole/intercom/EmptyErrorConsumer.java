/*
 * RxJava error consumer whose accept has an empty body, so any Throwable passed to it is dropped.
 */
package com.ixveno.light.treehole.intercom;

import io.reactivex.functions.Consumer;

class EmptyErrorConsumer implements Consumer<Throwable> {
    final IntercomRoomRepository owner;

    EmptyErrorConsumer(IntercomRoomRepository intercomRoomRepository) {
        this.owner = intercomRoomRepository;
    }

    @Override
    public void accept(Throwable th) throws Exception {
    }
}
