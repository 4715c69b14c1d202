package com.valnonex.android;

import standin.server.StandInServer;

/**
 * Starts the stand-in server once for the test JVM, and points the app's setting
 * (valnonex.api.url) and the connectivity check (the HTTP proxy) at it.
 */
public final class TestServer {

    private static StandInServer server;

    private TestServer() {
    }

    public static synchronized StandInServer start() {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("valnonex.api.url", server.baseUrl());
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        return server;
    }
}
