package org.soldalio.newbible.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.view.*;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.soldalio.newbible.AppTest;
import org.soldalio.newbible.activity.MainActivity;
import pl.mobilebible.tagalogbibleangbiblia.R;

public class ContentsFragmentTest extends AppTest {

    private MainActivity activity;

    @Test
    public void opensChaptersAndVersesAndListsRecentBooksNewestFirst() {
        activity = launch();
        assertEquals("Genesis 1", title());
        assertTrue(activity.findViewById(R.id.container).getTop() >= activity.findViewById(R.id.toolbar).getBottom());
        assertEquals("1 Nang pasimula ay nilikha ng Dios ang langit at ang lupa.", text(0));

        openContents();
        assertEquals(6, list().getAdapter().getItemCount());
        assertEquals(activity.getColor(R.color.settings_text), ((TextView) row(0)).getCurrentTextColor());
        assertEquals("Mateo", text(3));
        assertEquals(activity.getColor(R.color.red_text), ((TextView) row(3)).getCurrentTextColor());

        click(1);
        assertEquals("Chapter 20", text(2));
        item(2).performLongClick();
        idle();
        assertEquals("3 Huwag kang magkakaroon ng ibang mga dios sa harap ko.", text(5));
        click(2);
        assertEquals("Exodo 20", title());

        openContents();
        assertEquals("Exodo", text(0));
        assertEquals("Genesis", text(2));
        assertEquals(8, list().getAdapter().getItemCount());
    }

    private void openContents() {
        shadowOf(activity).clickMenuItem(R.id.contentsItem);
        idle();
    }

    private void click(int position) {
        item(position).performClick();
        idle();
    }

    private View item(int position) {
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private View row(int position) {
        View item = item(position);
        return item instanceof ViewGroup ? ((ViewGroup) item).getChildAt(0) : item;
    }

    private String text(int position) {
        return ((TextView) row(position)).getText().toString();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    private String title() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    private void idle() {
        idleMainLooper();
        list().measure(0, 0);
        list().layout(0, 0, 480, 2000);
    }
}
