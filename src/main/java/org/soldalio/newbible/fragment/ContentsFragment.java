/*
 * Shows the contents screen: a list built from the recently opened chapters and the full cached
 * chapter list. Picking an entry stores the reading position, drops any saved back-stack origin
 * and opens the reader as the new root screen.
 */
package org.soldalio.newbible.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.soldalio.newbible.adapter.recycler.ContentAdapter;
import org.soldalio.newbible.service.BackStackService;
import org.soldalio.newbible.service.LastChaptersService;
import org.soldalio.newbible.service.db.cache.ChapterCache;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class ContentsFragment extends BaseFragment {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_contents;
    }

    @Override
    protected void initActions() {
        mToolbar.setTitle(R.string.contents_title);
        RecyclerView recyclerView = requireView().findViewById(R.id.recyclerView);
        recyclerView.setBackgroundColor(settings.getPageBgColor());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ContentAdapter(LastChaptersService.getInstance().getLastChaptersModels(),
                ChapterCache.getInstance().getChapterList(), this::openReader));
    }

    /**
     * Called by ContentAdapter with the tapped position. The back stack is cleared first so that
     * back from the reader no longer returns to an earlier favourites or daily-verse screen.
     */
    private void openReader(long chapterId, int page, int verse) {
        settings.setReadingPosition(chapterId, page, verse);
        BackStackService.getInstance().clear();
        mNavigationHandler.openRootFragment(PagesFragment.class, null);
    }
}
