/*
 * Stand-in for Firebase Remote Config, a hosted service that is not served here: no value is
 * fetched, so every flag is off.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores the key and is always false, unlike Remote Config's stored value.
     */
    public boolean getBoolean(String key) {
        return false;
    }
}
