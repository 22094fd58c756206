// Stand-in for the Alivc Conan SDK (log/crash/event helper shipped inside the Aliyun player SDK zips, not on any
// registry): keeps the application context that its reporters use.
package com.alivc.conan;

import android.content.Context;

public final class AlivcConan {
    private static Context sdkContext;

    private AlivcConan() {
    }

    public static void initSDKContext(Context context) {
        sdkContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getSDKContext() {
        return sdkContext;
    }
}
