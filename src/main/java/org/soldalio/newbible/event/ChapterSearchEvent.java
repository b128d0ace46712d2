package org.soldalio.newbible.event;

/** Search text for the favourite pages; empty shows all. */
public class ChapterSearchEvent {

    /**
     * Kept exactly as given, with no trimming or case change.
     */
    private final String searchText;

    public ChapterSearchEvent(String searchText) {
        this.searchText = searchText;
    }

    public String getSearchText() {
        return searchText;
    }
}
