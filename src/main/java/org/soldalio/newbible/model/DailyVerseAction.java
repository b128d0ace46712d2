package org.soldalio.newbible.model;

/**
 * The buttons of a daily verse card.
 */
public enum DailyVerseAction {
    SHARE,
    COPY,
    EDIT,
    UPDATE,
    DELETE
}
