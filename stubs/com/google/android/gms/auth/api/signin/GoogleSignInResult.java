// Stand-in for Google Sign-In (play-services-auth), which is not served here.
package com.google.android.gms.auth.api.signin;

/**
 * The outcome of a sign-in: the account, or none when it failed.
 */
public final class GoogleSignInResult {

    private final GoogleSignInAccount account;

    GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
