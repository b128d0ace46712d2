/*
 * Copies a Firebase user's display name and email into the app's own User model.
 */
package org.soldalio.newbible.service.auth;

import com.google.firebase.auth.FirebaseUser;

import org.soldalio.newbible.model.User;

public class UserBuilder {

    public static User build(FirebaseUser firebaseUser) {
        return new User(firebaseUser.getDisplayName(), firebaseUser.getEmail());
    }
}
