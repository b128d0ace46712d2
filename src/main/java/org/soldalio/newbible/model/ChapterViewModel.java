/*
 * Immutable pair of a Chapter and a count. FavoritesFragment reads the chapter's id from it when a
 * book row is tapped.
 */
package org.soldalio.newbible.model;

import org.soldalio.newbible.dao.model.Chapter;

/** A book with its number of favourites. */
public class ChapterViewModel {

    private final Chapter chapter;
    private final int count;

    public ChapterViewModel(Chapter chapter, int count) {
        this.chapter = chapter;
        this.count = count;
    }

    public Chapter getChapter() {
        return chapter;
    }

    public int getCount() {
        return count;
    }
}
