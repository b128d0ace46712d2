// Stand-in for Firebase Auth (not served).
package com.google.firebase.auth;

public final class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        // accessToken is dropped.
        return new AuthCredential(idToken);
    }
}
