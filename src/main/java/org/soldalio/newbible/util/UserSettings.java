/*
 * Stores the signed-in user's token, name and email in the private "user" SharedPreferences file.
 * The lazily created instance is built from the application context on the first getInstance call.
 */
package org.soldalio.newbible.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.soldalio.newbible.BaseApplication;
import org.soldalio.newbible.model.User;

public class UserSettings {

    private static final String PREFERENCES = "user";
    private static final String TOKEN = "token";
    private static final String NAME = "name";
    private static final String EMAIL = "email";

    private static UserSettings instance;

    private final SharedPreferences preferences;

    private UserSettings(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized UserSettings getInstance() {
        if (instance == null) {
            instance = new UserSettings(BaseApplication.getContext());
        }
        return instance;
    }

    public String getUserToken() {
        // Returns null until a token has been set.
        return preferences.getString(TOKEN, null);
    }

    public void setUserToken(String token) {
        preferences.edit().putString(TOKEN, token).apply();
    }

    public User getUser() {
        // Always returns a new User object, whose name and email are null if setUser was never
        // called.
        return new User(preferences.getString(NAME, null), preferences.getString(EMAIL, null));
    }

    public void setUser(User user) {
        // Name and email are written in one apply, so they change together.
        preferences.edit().putString(NAME, user.getName()).putString(EMAIL, user.getEmail()).apply();
    }
}
