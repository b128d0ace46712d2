package org.soldalio.newbible.dao.model;

/** A mark on a verse's characters start to end (exclusive), with a note. */
public class TextSpan {

    private final long id;
    private final int start;
    /**
     * E.g. start 0, end 5 marks the first five characters.
     */
    private final int end;
    private final String note;

    public TextSpan(long id, int start, int end, String note) {
        this.id = id;
        this.start = start;
        this.end = end;
        this.note = note;
    }

    public long getId() {
        return id;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public String getNote() {
        return note;
    }
}
