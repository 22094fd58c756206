/*
 * Polls a condition from the test thread, idling the Robolectric main looper before each recheck
 * so callbacks that background threads posted there get to run.
 */
package com.ixveno.lightlibrary;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a background call has delivered its answer. */
public final class Await {
    private Await() {
    }

    public static void until(BooleanSupplier done) {
        // Gives up after 30 seconds of wall-clock time with an AssertionError.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep lets background threads progress between looper passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
