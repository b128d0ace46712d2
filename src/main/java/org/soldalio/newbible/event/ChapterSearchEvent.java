package org.soldalio.newbible.event;

/**
 * The text the favourite pages are searched for; empty shows them all.
 */
public class ChapterSearchEvent {

    private final String searchText;

    public ChapterSearchEvent(String searchText) {
        this.searchText = searchText;
    }

    public String getSearchText() {
        return searchText;
    }
}
