// Stand-in for the app's former own class com.asiopay.android.host...ApiException, missing from the tree and served by no registry.
package com.asiopay.android.host.model.network.exception;

/** An error reported by the server in its response envelope; the message is the server's text (may be null). */
public class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }
}
