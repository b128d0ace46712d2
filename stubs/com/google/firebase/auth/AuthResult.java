// Stand-in for Firebase Auth (not served).
package com.google.firebase.auth;

public final class AuthResult {
}
