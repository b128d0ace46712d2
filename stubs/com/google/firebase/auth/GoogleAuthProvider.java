// Stand-in for Firebase Auth, which is not served here.
package com.google.firebase.auth;

/**
 * Makes credentials from Google sign-ins; only the ID token is used here.
 */
public final class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
