/*
 * Forwards each LoggingInterceptor message to OkHttp's platform logger at INFO level.
 */
package com.ixveno.lightlibrary.http;

import okhttp3.internal.platform.Platform;

final class PlatformLogger implements LoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        Platform.get().log(Platform.INFO, message, null);
    }

}
