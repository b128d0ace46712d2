package org.soldalio.newbible.model;

/**
 * A page of the favourites screen: a folder (by server id) or a book, and its title.
 */
public class FolderPageModel {

    private final long id;
    private final String title;

    public FolderPageModel(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
