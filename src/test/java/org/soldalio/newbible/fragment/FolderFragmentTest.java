package org.soldalio.newbible.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.soldalio.newbible.activity.MainActivity;
import org.soldalio.newbible.service.db.DaoServiceFactory;
import org.soldalio.newbible.service.db.FolderDBService;
import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

@RunWith(RobolectricTestRunner.class)
public class FolderFragmentTest {

    private MainActivity activity;

    @Test
    public void pagesFavouritesBySearchAndComesBackFromTheReader() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FolderDBService service = DaoServiceFactory.getInstance().getService(FolderDBService.class);
        service.addFolder("Mga Paborito");
        for (long textId : new long[]{1, 2, 18}) {
            service.addFavorite(textId, 1);
        }
        service.addFavorite(11, 0);

        open(R.id.recyclerView, 1);
        assertPage("Mga Paborito", 2, 0, "Genesis 1:1", "Genesis 1:2");
        search().setQuery("langit", true);
        assertPage("Mga Paborito", 2, 0, "Genesis 1:1");
        search().setQuery("ju", false);
        assertEquals(1, search().getSuggestionsAdapter().getCount());
        search().setQuery("juan", true);
        pager().setCurrentItem(1);
        assertPage("Mga Paborito", 2, 1, "Juan 3:16");
        page(1).getChildAt(0).performClick();
        idle();
        assertEquals("Juan 3", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        activity.onBackPressed();
        assertPage("Mga Paborito", 2, 1, "Juan 3:16");

        open(R.id.recyclerView, 0);
        assertPage("Default folder", 1, 0, "Mateo 5:3");
        Settings.getInstance().setFavoritesBookList(true);
        open(R.id.recyclerView, 0);
        assertPage("Genesis", 1, 0, "Genesis 1:1", "Genesis 1:2");

        open(R.id.allFavoritesView, -1);
        assertPage("Favorites", 2, 0, "Mateo 5:3");
        activity.findViewById(R.id.listFoldersButton).performClick();
        idle();
        assertEquals("Default folder", ((TextView) activity.findViewById(R.id.chapterTextView)).getText().toString());
    }

    /** Opens the favourites and taps the view, or the row of the list. */
    private void open(int id, int row) throws Exception {
        shadowOf(activity).clickMenuItem(R.id.favoritesItem);
        idle();
        View view = activity.findViewById(id);
        (row < 0 ? view : ((RecyclerView) view).getChildAt(row)).performClick();
    }

    private void assertPage(String title, int pages, int page, String... rows) throws Exception {
        idle();
        assertEquals(title, ((Toolbar) activity.findViewById(R.id.localToolbar)).getTitle());
        assertEquals(pages, pager().getAdapter().getCount());
        assertEquals(page, pager().getCurrentItem());
        assertEquals(rows.length, page(page).getChildCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], ((TextView) page(page).getChildAt(i).findViewById(R.id.titleTextView)).getText());
        }
    }

    private RecyclerView page(int page) {
        return (RecyclerView) ((Fragment) pager().getAdapter().instantiateItem(pager(), page)).getView();
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.viewPager);
    }

    private SearchView search() {
        return (SearchView) ((Toolbar) activity.findViewById(R.id.localToolbar)).getMenu().getItem(0).getActionView();
    }

    private void idle() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
