// Stand-in for Firebase Auth (not served): signs in with a Google ID token's claims.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public final class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        Uri claims = Uri.parse("?" + credential.idToken);
        if (credential.idToken == null || claims.getQueryParameter("aud") == null) {
            return Tasks.forException(new FirebaseException("The ID token is malformed"));
        }
        currentUser = new FirebaseUser(claims.getQueryParameter("name"), claims.getQueryParameter("email"));
        // The task is already complete, unlike the real call, which checks the token with the
        // server before it finishes.
        return Tasks.forResult(new AuthResult());
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
