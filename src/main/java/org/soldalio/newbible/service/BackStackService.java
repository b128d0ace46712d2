/*
 * A process-wide singleton that records which screen opened the reader, with that screen's root id
 * and pager position. FolderPageFragment sets FAVORITES through addType just before opening the
 * reader. Screens that open the reader directly call clear() first. clear() nulls only the type,
 * so rootId and pagerPosition keep their last values, and isFavoritesStack returns false until
 * addType is called again.
 */
package org.soldalio.newbible.service;

/** The screen that opened the reader, for back from the reader. */
public class BackStackService {

    public enum Type {
        DAILY_VERSE,
        FAVORITES
    }

    private static final BackStackService INSTANCE = new BackStackService();

    private Type type;
    private long rootId;
    private int pagerPosition;

    public static BackStackService getInstance() {
        return INSTANCE;
    }

    public void addType(Type type, long rootId, int pagerPosition) {
        this.type = type;
        this.rootId = rootId;
        this.pagerPosition = pagerPosition;
    }

    public Type getType() {
        return type;
    }

    public void clear() {
        type = null;
    }

    public boolean isFavoritesStack() {
        return type == Type.FAVORITES;
    }

    public long getRootId() {
        return rootId;
    }

    public int getPagerPosition() {
        return pagerPosition;
    }
}
