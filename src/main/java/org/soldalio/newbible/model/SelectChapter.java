/*
 * A copy of a Chapter built from its id, title and mode, plus a selection flag that starts as
 * true.
 */
package org.soldalio.newbible.model;

import org.soldalio.newbible.dao.model.Chapter;

public class SelectChapter extends Chapter {

    private boolean selected = true;

    public SelectChapter(Chapter chapter) {
        super(chapter.getId(), chapter.getTitle(), chapter.getMode());
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
