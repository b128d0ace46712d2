/*
 * Checks favourite folders from two sides: marking verses from the reader into folders, and using
 * the folder list's fix, rename and delete actions. It then pages and searches within a folder. A
 * favourite is made by clicking a reader row and picking a folder in the dialog's spinner, and the
 * popup behind a row's more button holds the folder actions. The idle helper lets off-thread
 * loading finish between steps, and the book-list setting switches the list to per-book rows.
 */
package org.soldalio.newbible.fragment;

import android.view.View;
import android.widget.*;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import java.util.concurrent.locks.LockSupport;
import org.junit.Test;
import org.robolectric.*;
import org.soldalio.newbible.AppTest;
import org.soldalio.newbible.activity.MainActivity;
import org.soldalio.newbible.service.db.*;
import org.soldalio.newbible.util.Settings;
import pl.mobilebible.tagalogbibleangbiblia.R;

public class FavoritesFragmentTest extends AppTest {

    private final MainActivity activity = launch();

    @Test
    public void keepsVersesInFoldersThatAreRenamedFixedAndDeleted() {
        open();
        activity.findViewById(R.id.addFolderView).performClick();
        // Names the new folder through the text dialog.
        answer("Mga Paborito");
        reader(5);
        favorite(0, 0, 0);
        reader(1);
        favorite(1, 0, 0);
        favorite(0, 0, 1);
        // Once folder 1 has been chosen, the spinner preselects it for the next verse.
        favorite(2, 1, 1);

        open();
        // Each row reads as the folder name followed by its favourite count.
        assertRows("Default folder 2", "Mga Paborito 2");
        more(1, R.id.fixView);
        // Fixing moves the folder to the top, followed by an empty separator row.
        assertRows("Mga Paborito 2", "", "Default folder 2");
        assertEquals("Unfix", text(more(0, R.id.fixTextView), R.id.fixTextView));
        more(0, R.id.renameView);
        answer("Bago");
        open();
        assertRows("Bago 2", "", "Default folder 2");
        more(0, R.id.fixView);
        // After unfixing, row 0 is the default folder, which refuses deletion.
        more(0, R.id.deleteView);
        assertEquals("The default folder can't be deleted.", toast());
        more(1, R.id.deleteView);
        // The default folder's count is unchanged after the other folder is deleted.
        assertRows("Default folder 2");

        Settings.getInstance().setFavoritesBookList(true);
        open();
        // In book list mode, rows are per book, each with its count.
        assertRows("Genesis 1", "Juan 1");
        reader(1);
        favorite(0, 0, 0);
    }

    @Test
    public void pagesFavouritesBySearchAndComesBackFromTheReader() {
        FolderDBService service = DaoServiceFactory.getInstance().getService(FolderDBService.class);
        service.addFolder("Mga Paborito");
        // Text ids 1, 2 and 18 go into folder 1, and id 11 goes into folder 0.
        for (long textId : new long[]{1, 2, 18}) {
            service.addFavorite(textId, 1);
        }
        service.addFavorite(11, 0);

        openFolder(1);
        // Submitting the query narrows page 0 to the one matching verse.
        search().setQuery("langit", true);
        assertPage("Mga Paborito", 0, "Genesis 1:1");
        search().setQuery("", false);
        assertPage("Mga Paborito", 0, "Genesis 1:1", "Genesis 1:2");
        search().setQuery("ju", false);
        // Typing without submitting offers one suggestion.
        assertEquals(1, search().getSuggestionsAdapter().getCount());
        search().setQuery("juan", true);
        // Page 0 has no match for this query; the match is on page 1.
        assertPage("Mga Paborito", 0);
        pager().setCurrentItem(1);
        idle();
        page(1).getChildAt(0).performClick();
        idle();
        assertEquals("Juan 3", activity.getSupportActionBar().getTitle());
        // Going back from the reader returns to the same page with its row.
        activity.onBackPressed();
        assertPage("Mga Paborito", 1, "Juan 3:16");

        Settings.getInstance().setFavoritesBookList(true);
        openFolder(0);
        assertPage("Genesis", 0, "Genesis 1:1", "Genesis 1:2");

        // A negative row opens the all-favourites view instead of a folder.
        openFolder(-1);
        assertPage("Favorites", 0, "Mateo 5:3");
        activity.findViewById(R.id.listFoldersButton).performClick();
        idle();
        // text finds the first chapterTextView in the list.
        assertEquals("Default folder", text(list(), R.id.chapterTextView));
    }

    private void open() {
        shadowOf(activity).clickMenuItem(R.id.favoritesItem);
        idle();
    }

    private void openFolder(int row) {
        open();
        (row < 0 ? activity.findViewById(R.id.allFavoritesView) : list().getChildAt(row)).performClick();
        idle();
    }

    private void assertPage(String title, int page, String... rows) {
        idle();
        assertEquals(title, ((Toolbar) activity.findViewById(R.id.localToolbar)).getTitle());
        assertEquals(page, pager().getCurrentItem());
        assertEquals(rows.length, page(page).getChildCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], text(page(page).getChildAt(i), R.id.titleTextView));
        }
    }

    private RecyclerView page(int page) {
        // instantiateItem hands back the fragment for that page, and its view is the page's list.
        return (RecyclerView) ((Fragment) pager().getAdapter().instantiateItem(pager(), page)).getView();
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.viewPager);
    }

    private SearchView search() {
        return (SearchView) ((Toolbar) activity.findViewById(R.id.localToolbar)).getMenu().getItem(0).getActionView();
    }

    /**
     * Three rounds of a 30 ms pause and a main looper idle give background loads time to finish
     * and their posted results time to run.
     */
    private void idle() {
        for (int i = 0; i < 3; i++) {
            LockSupport.parkNanos(30_000_000);
            idleMainLooper(100);
        }
    }

    /**
     * Positions the reader at the start of the given book and opens it.
     */
    private void reader(long book) {
        Settings.getInstance().setReadingPosition(book, 0, 0);
        activity.openRootFragment(PagesFragment.class, null);
        idle();
    }

    private void answer(String title) {
        ((EditText) dialog().findViewById(android.R.id.edit)).setText(title);
        ok().performClick();
        idle();
    }

    /**
     * Checks which folder the dialog preselects before picking one.
     */
    private void favorite(int row, int preselected, int folder) {
        list().getChildAt(row).performClick();
        Spinner spinner = dialog().findViewById(R.id.folderSpinner);
        assertEquals(preselected, spinner.getSelectedItemPosition());
        spinner.setSelection(folder);
        ok().performClick();
        idle();
    }

    private View more(int row, int id) {
        list().getChildAt(row).findViewById(R.id.moreView).performClick();
        View view = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
        view.performClick();
        idle();
        return view;
    }

    private void assertRows(String... rows) {
        assertEquals(rows.length, list().getChildCount());
        for (int i = 0; i < rows.length; i++) {
            View row = list().getChildAt(i);
            // Rows without a count view are separators and compare as an empty string.
            assertEquals(rows[i], row.findViewById(R.id.countTextView) == null ? "" : text(row, R.id.chapterTextView)
                    + " " + text(row, R.id.countTextView));
        }
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }
}
