/*
 * Registers no routes for this library; map() returns without doing anything.
 */
package com.github.mzule.activityrouter.router;

public final class RouterMapping_lightlibrary {
    public static final void map() {
    }
}
