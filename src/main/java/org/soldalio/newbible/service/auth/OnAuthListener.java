package org.soldalio.newbible.service.auth;

import org.soldalio.newbible.model.User;

/**
 * Hears how a sign-in ended.
 */
public interface OnAuthListener {

    void onAuthComplete(User user);

    void onAuthError(String message);

    void onAuthError(int messageResId);
}
