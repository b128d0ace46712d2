// Stand-in for Google Sign-In (not served): the ID token is a query string of claims.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public final class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false, true);

    private final String serverClientId;
    private final boolean email;
    private final boolean profile;

    private GoogleSignInOptions(String serverClientId, boolean email, boolean profile) {
        this.serverClientId = serverClientId;
        this.email = email;
        this.profile = profile;
    }

    String idToken(String accountEmail, String displayName) {
        if (serverClientId == null) return null;
        Uri.Builder claims = new Uri.Builder().appendQueryParameter("aud", serverClientId);
        if (email) claims.appendQueryParameter("email", accountEmail);
        if (profile && displayName != null) claims.appendQueryParameter("name", displayName);
        // Unsigned plain text, unlike the real ID token, which is a signed JWT.
        return claims.build().getEncodedQuery();
    }

    public static final class Builder {
        private String serverClientId;
        private boolean email;
        private boolean profile;

        public Builder(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            email = options.email;
            profile = options.profile;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestProfile() {
            profile = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, email, profile);
        }
    }
}
