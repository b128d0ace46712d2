/*
 * Starts the app on Genesis 1, then works through the contents list. It opens a book's chapters, a
 * chapter's verses and then a chapter, and checks that the opened book heads the list afterwards.
 * The helpers read rows by adapter position and idle the activity after each click.
 */
package org.soldalio.newbible.fragment;

import android.view.*;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.soldalio.newbible.AppTest;
import org.soldalio.newbible.activity.MainActivity;
import pl.mobilebible.tagalogbibleangbiblia.R;

public class ContentsFragmentTest extends AppTest {

    /**
     * Set as each test instance is built, so each test gets its own launch.
     */
    private final MainActivity activity = launch();

    @Test
    public void opensChaptersAndVersesAndListsRecentBooksNewestFirst() {
        assertEquals("Genesis 1", title());
        assertTrue(activity.findViewById(R.id.container).getTop() >= activity.findViewById(R.id.toolbar).getBottom());
        assertTrue(text(0).startsWith("1 Nang pasimula"));

        openContents();
        // The list starts with six rows, and row 3 is drawn in the red text color.
        assertEquals(6, list().getAdapter().getItemCount());
        assertEquals(activity.getColor(R.color.settings_text), row(0).getCurrentTextColor());
        assertEquals("Mateo", text(3));
        assertEquals(activity.getColor(R.color.red_text), row(3).getCurrentTextColor());

        // Row 1 replaces the list with chapter rows, and row 2 reads Chapter 20.
        click(1);
        assertEquals("Chapter 20", text(2));
        // A long-click on a chapter lists its verses; position 5 starts with verse 3.
        item(2).performLongClick();
        idle(activity);
        assertTrue(text(5).startsWith("3 Huwag kang"));
        click(2);
        assertEquals("Exodo 20", title());

        openContents();
        assertEquals("Exodo", text(0));
        assertEquals("Genesis", text(2));
        // The list now has eight rows, with Exodo first and Genesis at position 2.
        assertEquals(8, list().getAdapter().getItemCount());
    }

    private void openContents() {
        shadowOf(activity).clickMenuItem(R.id.contentsItem);
        idle(activity);
    }

    private void click(int position) {
        item(position).performClick();
        idle(activity);
    }

    private View item(int position) {
        // Position is an adapter position, not a child index; a row that isn't laid out yields no
        // holder.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private TextView row(int position) {
        View item = item(position);
        // Each row is either a TextView or a group whose first child is one.
        return (TextView) (item instanceof ViewGroup ? ((ViewGroup) item).getChildAt(0) : item);
    }

    private String text(int position) {
        return row(position).getText().toString();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    private String title() {
        return activity.getSupportActionBar().getTitle().toString();
    }
}
