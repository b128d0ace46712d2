/*
 * Orders SelectChapter items by ascending id. Long.compare avoids the overflow a subtraction of
 * ids could cause.
 */
package org.soldalio.newbible.model.comparator;

import java.util.Comparator;

import org.soldalio.newbible.model.SelectChapter;

public class SelectChapterComparator implements Comparator<SelectChapter> {

    @Override
    public int compare(SelectChapter first, SelectChapter second) {
        return Long.compare(first.getId(), second.getId());
    }
}
