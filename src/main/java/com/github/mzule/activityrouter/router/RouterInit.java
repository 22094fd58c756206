package com.github.mzule.activityrouter.router;

/**
 * Fills the route table once from the route classes of the app (RouterMapping_app) and the
 * library (RouterMapping_lightlibrary).
 * RouterUtils.initRouters calls initIfNeed at start-up, and Routers calls it before resolving a
 * route.
 */
public final class RouterInit {
    private static boolean initialized;

    public static synchronized void initIfNeed() {
        if (!initialized) {
            initialized = true;
            RouterMapping_app.map();
            RouterMapping_lightlibrary.map();
        }
    }
}
