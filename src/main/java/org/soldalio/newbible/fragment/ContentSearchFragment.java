package org.soldalio.newbible.fragment;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import org.soldalio.newbible.adapter.ContentSearchAdapter;
import org.soldalio.newbible.dao.model.Chapter;
import org.soldalio.newbible.service.db.cache.ChapterCache;

import pl.mobilebible.tagalogbibleangbiblia.R;

/**
 * Toolbar book search: typed text lists matching books as suggestions, and submitting runs
 * onSearch.
 */
public abstract class ContentSearchFragment extends BaseFragment {

    protected SearchView searchView;

    protected abstract void onChapterSelect(Chapter chapter);

    protected abstract void onSearch(String text);

    protected int getMenu() {
        return R.menu.menu_search;
    }

    protected boolean isExpandSearch() {
        return false;
    }

    protected void initSearchToolbar(Toolbar toolbar) {
        toolbar.inflateMenu(getMenu());
        MenuItem searchItem = toolbar.getMenu().findItem(R.id.searchView);
        // Menus without a search item get no search setup.
        if (searchItem == null) {
            return;
        }
        searchView = (SearchView) searchItem.getActionView();
        ContentSearchAdapter adapter = new ContentSearchAdapter(getContext(), null);
        searchView.setSuggestionsAdapter(adapter);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                onSearch(query);
                // Returning false leaves the submit to SearchView's default handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the field runs an empty search to reset results; suggestions refresh on
                // every change.
                if (newText.isEmpty()) onSearch(newText);
                adapter.changeCursor(findBooks(newText));
                return true;
            }
        });
        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int position) {
                return false;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                // The adapter's item id is the _id column, which holds the chapter id.
                Chapter chapter = ChapterCache.getInstance().getChapterById(adapter.getItemId(position));
                // false puts the title in the field without submitting it.
                searchView.setQuery(chapter.getTitle(), false);
                onChapterSelect(chapter);
                return true;
            }
        });
    }

    private static Cursor findBooks(String text) {
        // CursorAdapter needs an "_id" column.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "TITLE"});
        for (Chapter chapter : ChapterCache.getInstance().getChapterList()) {
            // Case-insensitive substring match; empty text matches every book.
            if (chapter.getTitle().toLowerCase().contains(text.toLowerCase())) {
                cursor.addRow(new Object[]{chapter.getId(), chapter.getTitle()});
            }
        }
        return cursor;
    }
}
