package com.ixveno.light;

import org.junit.BeforeClass;

import java.io.IOException;

import stubserver.StubServer;

/** Base of the app's tests: the app runs as MainApplication and talks to the backend stand-in. */
public abstract class AppTest {
    @BeforeClass
    public static void startServer() throws IOException {
        System.setProperty("light.server", StubServer.start());
    }
}
