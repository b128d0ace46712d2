/*
 * Immutable holder of a name and an email, both set once in the constructor.
 */
package org.soldalio.newbible.model;

public class User {

    private final String name;
    private final String email;

    public User(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
