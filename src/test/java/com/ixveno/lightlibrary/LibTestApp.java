package com.ixveno.lightlibrary;

/** The library's Application for its tests (the app's own MainApplication extends BaseApplication the same way). */
public class LibTestApp extends BaseApplication {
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
