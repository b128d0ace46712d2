// Stand-in for Firebase Auth, which is not served here.
package com.google.firebase.auth;

/**
 * A provider's proof of identity: a Google ID token.
 */
public class AuthCredential {

    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
