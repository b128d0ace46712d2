/*
 * Receives the outcome of sign-in: the signed-in User, or an error given as text or as a string
 * resource id.
 */
package org.soldalio.newbible.service.auth;

import org.soldalio.newbible.model.User;

public interface OnAuthListener {

    void onAuthComplete(User user);

    void onAuthError(String message);

    void onAuthError(int messageResId);
}
