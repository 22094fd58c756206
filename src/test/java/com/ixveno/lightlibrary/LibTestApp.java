package com.ixveno.lightlibrary;

import java.io.IOException;

import stubserver.StubServer;

/**
 * The library's Application for its tests (the app's own MainApplication extends BaseApplication the
 * same way). It points the app's server address at the backend stand-in before any class reads it.
 */
public class LibTestApp extends BaseApplication {
    static {
        try {
            System.setProperty("light.server", StubServer.start());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ForegroundTracker.FrontBackListener getListener() {
        return new ForegroundTracker.FrontBackListener() {
            @Override
            public void onFront() {
            }

            @Override
            public void onBack() {
            }
        };
    }
}
