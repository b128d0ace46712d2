// Stand-in for Google Sign-In (not served): signs in the device's first com.google account.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;

public final class GoogleSignInApi {

    private static final String EXTRA_ID_TOKEN = "com.google.android.gms.auth.ID_TOKEN";

    /**
     * The real method returns an intent that shows an account chooser; this one already carries
     * the token and shows no chooser.
     */
    public Intent getSignInIntent(GoogleApiClient client) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        AccountManager manager = AccountManager.get(client.getContext());
        Account[] accounts = manager.getAccountsByType("com.google");
        if (accounts.length > 0) {
            GoogleSignInOptions options = client.getOptions(Auth.GOOGLE_SIGN_IN_API);
            intent.putExtra(EXTRA_ID_TOKEN,
                    options.idToken(accounts[0].name, manager.getUserData(accounts[0], "displayName")));
        }
        return intent;
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null) return null;
        return new GoogleSignInResult(data.hasExtra(EXTRA_ID_TOKEN)
                ? new GoogleSignInAccount(data.getStringExtra(EXTRA_ID_TOKEN)) : null);
    }
}
