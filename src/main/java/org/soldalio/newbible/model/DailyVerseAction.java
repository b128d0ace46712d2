/*
 * Row actions that DailyVersesFragment handles; it treats any value it does not match explicitly
 * as a delete.
 */
package org.soldalio.newbible.model;

public enum DailyVerseAction {
    SHARE,
    COPY,
    EDIT,
    UPDATE,
    DELETE
}
