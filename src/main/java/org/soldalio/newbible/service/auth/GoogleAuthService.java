/*
 * Runs Google sign-in and then signs in to Firebase with the returned ID token through the base
 * class. The constructor builds the sign-in options and an auto-managed API client. onGoogleClick
 * starts the sign-in activity, and the caller must then pass the activity result to
 * onMainActivityResultEvent, which turns a successful account into a credential. onDestroy
 * releases the client from the activity.
 */
package org.soldalio.newbible.service.auth;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.GoogleAuthProvider;

import org.soldalio.newbible.activity.MainActivity;
import org.soldalio.newbible.event.OnMainActivityResultEvent;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class GoogleAuthService extends FirebaseAuthService {

    private FragmentActivity activity;

    private GoogleApiClient mGoogleApiClient;

    public GoogleAuthService(FragmentActivity activity, OnAuthListener onAuthListener) {
        super(onAuthListener);
        this.activity = activity;
        initGoogle();
    }

    private void initGoogle() {
        // Configure Google Sign-In
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        // Requesting the ID token is what lets firebaseAuthWithGoogle build a credential; without
        // this request the account's getIdToken returns null.
        builder.requestIdToken(activity.getString(R.string.default_web_client_id));
        builder.requestEmail();
        builder.requestProfile();
        GoogleSignInOptions gso = builder.build();

        // If building fails, the client stays null, and onGoogleClick and onDestroy return without
        // doing anything.
        try {
            GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(activity);
            // Auto-manage ties connecting and disconnecting to the activity lifecycle; connection
            // failures reach the listener as an error message.
            apiClientBuilder.enableAutoManage(activity, connectionResult -> onAuthError(connectionResult.getErrorMessage()));
            apiClientBuilder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
            mGoogleApiClient = apiClientBuilder.build();
        } catch (Exception ignored) {
        }
    }

    public void onGoogleClick() {
        if (mGoogleApiClient == null) return;
        // A connected client drops its default account first, so the chooser lets the user pick
        // again instead of reusing the last account.
        if (mGoogleApiClient.isConnected())
            mGoogleApiClient.clearDefaultAccountAndReconnect();
        else
            mGoogleApiClient.connect();
        // The result comes back to the activity under this request code and must then be passed to
        // onMainActivityResultEvent.
        activity.startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient), MainActivity.GOOGLE_SIGN_IN_REQUEST);
    }

    public void onMainActivityResultEvent(OnMainActivityResultEvent event) {
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(event.getData());
        if (result != null && result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            firebaseAuthWithGoogle(account);
        } else {
            // A null or failed result is reported as the generic authentication failure string.
            onAuthError(R.string.error_authentication_failed);
        }
    }

    private void firebaseAuthWithGoogle(GoogleSignInAccount account) {
        // A null account ends the flow without any listener call.
        if (account == null) return;
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        signInWithCredential(credential, account.getIdToken());
    }

    public void onDestroy() {
        if (mGoogleApiClient == null) return;
        mGoogleApiClient.stopAutoManage(activity);
        mGoogleApiClient.disconnect();
    }
}
