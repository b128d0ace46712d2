package org.soldalio.newbible.service.auth;

import com.google.firebase.auth.FirebaseUser;

import org.soldalio.newbible.model.User;

/**
 * Makes the app's user from a Firebase user.
 */
public class UserBuilder {

    public static User build(FirebaseUser firebaseUser) {
        return new User(firebaseUser.getDisplayName(), firebaseUser.getEmail());
    }
}
