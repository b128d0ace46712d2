package org.soldalio.newbible.dao.model;

/** A book of the Bible; mode 1 is the old testament, 2 the new. */
public class Chapter {

    /**
     * Also used as the _id of search suggestion rows.
     */
    private final long id;
    private final String title;
    private final int mode;

    public Chapter(long id, String title, int mode) {
        this.id = id;
        this.title = title;
        this.mode = mode;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getMode() {
        return mode;
    }
}
