// Stand-in for Google Sign-In (play-services-auth), which is not served here.
package com.google.android.gms.auth.api.signin;

/**
 * A signed-in account, known by its ID token.
 */
public final class GoogleSignInAccount {

    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
