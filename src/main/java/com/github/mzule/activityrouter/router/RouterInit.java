package com.github.mzule.activityrouter.router;

/**
 * Fills the route table once from the route classes of the app (h_2) and the library (i_2).
 * RouterUtils.initRouters calls initIfNeed at start-up, and Routers calls it before resolving a
 * route.
 */
public final class RouterInit {
    private static boolean initialized;

    public static synchronized void initIfNeed() {
        if (!initialized) {
            initialized = true;
            h_2.map();
            i_2.map();
        }
    }
}
