package org.soldalio.newbible.dao.model;

/** A verse: chapter id is its book, page its chapter. */
public class Text {

    /**
     * All fields are final; the id is separate from the verse number.
     */
    private final long id;
    private final long chapterId;
    private final int page;
    /**
     * The number shown before the verse's text on a page.
     */
    private final int verse;
    private final String text;

    public Text(long id, long chapterId, int page, int verse, String text) {
        this.id = id;
        this.chapterId = chapterId;
        this.page = page;
        this.verse = verse;
        this.text = text;
    }

    public long getId() {
        return id;
    }

    public long getChapterId() {
        return chapterId;
    }

    public int getPage() {
        return page;
    }

    public int getVerse() {
        return verse;
    }

    public String getText() {
        return text;
    }
}
