/*
 * RxJava error consumer with an empty accept, so any errors routed to it stop here, just as with
 * EmptyErrorConsumer.
 */
package com.ixveno.light.treehole.intercom;

import io.reactivex.functions.Consumer;

class IgnoreErrorConsumer implements Consumer<Throwable> {
    final IntercomRoomRepository owner;

    IgnoreErrorConsumer(IntercomRoomRepository intercomRoomRepository) {
        this.owner = intercomRoomRepository;
    }

    @Override
    public void accept(Throwable th) throws Exception {
    }
}
