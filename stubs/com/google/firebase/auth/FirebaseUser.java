// Stand-in for Firebase Auth, which is not served here.
package com.google.firebase.auth;

/**
 * A signed-in user, named by the claims of the token it signed in with.
 */
public final class FirebaseUser {

    private final String displayName;
    private final String email;

    FirebaseUser(String displayName, String email) {
        this.displayName = displayName;
        this.email = email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }
}
