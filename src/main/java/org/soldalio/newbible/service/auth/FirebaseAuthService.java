/*
 * Base for sign-in flows. A subclass gets a provider credential and passes it to
 * signInWithCredential. When that finishes, a success stores the user token and reports a built
 * User to the listener, and a failure reports an error string. A static slot holds one pending
 * main-activity result event shared by all instances.
 */
package org.soldalio.newbible.service.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;

import org.soldalio.newbible.event.OnMainActivityResultEvent;
import org.soldalio.newbible.model.User;
import org.soldalio.newbible.util.UserSettings;

import pl.mobilebible.tagalogbibleangbiblia.R;

public abstract class FirebaseAuthService {
    private FirebaseAuth firebaseAuth;
    private OnAuthListener onAuthListener;

    /**
     * Static, so it outlives any single service; isEvent reports whether an event is waiting.
     */
    private static OnMainActivityResultEvent event;

    public static OnMainActivityResultEvent getEvent() {
        return event;
    }

    public static void setEvent(OnMainActivityResultEvent event) {
        FirebaseAuthService.event = event;
    }

    public static boolean isEvent() {
        return event != null;
    }

    public FirebaseAuthService(OnAuthListener onAuthListener) {
        firebaseAuth = FirebaseAuth.getInstance();
        this.onAuthListener = onAuthListener;
    }

    protected void onAuthComplete(User user) {
        // A null listener drops the result silently; both error overloads follow the same rule.
        if (onAuthListener == null) return;
        onAuthListener.onAuthComplete(user);
    }

    protected void onAuthError(String message) {
        if (onAuthListener == null) return;
        onAuthListener.onAuthError(message);
    }

    protected void onAuthError(int idResource) {
        if (onAuthListener == null) return;
        onAuthListener.onAuthError(idResource);
    }

    protected void signInWithCredential(AuthCredential credential, String userToken) {
        // Completes asynchronously; the lambda carries the token to the completion handler.
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(task -> signInWithCredentialComplete(task, userToken));
    }

    protected void signInWithCredentialComplete(Task task, String userToken) {
        if (task.isSuccessful()) {
            // The token is stored only on success, before the listener is told.
            UserSettings.getInstance().setUserToken(userToken);
            onAuthComplete(UserBuilder.build(firebaseAuth.getCurrentUser()));
        } else {
            onAuthError(R.string.error_authentication_failed);
        }
    }
}
