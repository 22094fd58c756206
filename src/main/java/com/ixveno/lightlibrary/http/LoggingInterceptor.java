package com.ixveno.lightlibrary.http;

/**
 * Holds the sink that request logs are written to.
 */
public class LoggingInterceptor {

    public interface Logger {
        void log(String message);
    }
}
