// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid, 2019 versions), which no registry serves.
package com.google.firebase.iid;

/** The instance id of this app install and its messaging token. */
public class InstanceIdResult {

    private final String id;
    private final String token;

    public InstanceIdResult(String id, String token) {
        this.id = id;
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
