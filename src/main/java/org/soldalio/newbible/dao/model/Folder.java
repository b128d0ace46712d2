package org.soldalio.newbible.dao.model;

/** A favourites folder (by server id); id 0 is the default one. */
public class Folder {

    private final long id;
    private final long serverId;
    private final String title;
    private final boolean fixed;
    /**
     * Fixed at construction; a changed count needs a new Folder.
     */
    private final int count;

    public Folder(long id, long serverId, String title, boolean fixed, int count) {
        this.id = id;
        this.serverId = serverId;
        this.title = title;
        this.fixed = fixed;
        this.count = count;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns serverId despite the underscore in its name.
     */
    public long getServer_id() {
        return serverId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFixed() {
        return fixed;
    }

    public int getCount() {
        return count;
    }
}
