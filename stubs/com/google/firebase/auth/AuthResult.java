// Stand-in for Firebase Auth, which is not served here.
package com.google.firebase.auth;

/**
 * The result of a sign-in; the signed-in user is {@link FirebaseAuth#getCurrentUser()}.
 */
public final class AuthResult {
}
