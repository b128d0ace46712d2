package org.soldalio.newbible.fragment;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.soldalio.newbible.adapter.recycler.PageTextAdapter;
import org.soldalio.newbible.dao.model.Chapter;
import org.soldalio.newbible.dao.model.Text;
import org.soldalio.newbible.service.LastChaptersService;
import org.soldalio.newbible.service.db.ChapterDBService;
import org.soldalio.newbible.service.db.DaoServiceFactory;
import org.soldalio.newbible.service.db.cache.ChapterCache;
import org.soldalio.newbible.sound.ChapterSpeaker;

import pl.mobilebible.tagalogbibleangbiblia.R;

/**
 * The reader, the app's root screen: the verses of the chapter the settings point at, by default
 * the first chapter of the first book. Opening it records the book as recent and the chapter as read.
 */
public class PagesFragment extends BaseFragment {

    protected Chapter chapter;
    protected int page;
    protected PageTextAdapter adapter;
    private ChapterSpeaker speaker;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_pages;
    }

    @Override
    protected void initActions() {
        chapter = ChapterCache.getInstance().getChapterById(settings.getChapterId());
        if (chapter == null) {
            chapter = ChapterCache.getInstance().getChapterList().get(0);
        }
        ChapterDBService chapterDBService = DaoServiceFactory.getInstance().getService(ChapterDBService.class);
        page = settings.getPage();
        List<Text> texts = chapterDBService.readTexts(chapter.getId(), page);
        if (texts.isEmpty()) {
            page = chapterDBService.readPages(chapter.getId()).get(0);
            texts = chapterDBService.readTexts(chapter.getId(), page);
        }
        mToolbar.setTitle(chapter.getTitle() + " " + page);

        RecyclerView recyclerView = requireView().findViewById(R.id.recyclerView);
        recyclerView.setBackgroundColor(settings.getPageBgColor());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PageTextAdapter();
        adapter.setItems(texts);
        recyclerView.setAdapter(adapter);
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).getVerse() == settings.getVerse()) {
                recyclerView.scrollToPosition(i);
            }
        }

        LastChaptersService.getInstance().putChapterID(chapter.getId());
        chapterDBService.addReadingMark(chapter.getId(), page);

        speaker = new ChapterSpeaker(requireActivity(), texts);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_pages, menu);
    }

    /**
     * Play reads the chapter aloud.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.playItem) {
            return super.onOptionsItemSelected(item);
        }
        speaker.speak();
        return true;
    }

    @Override
    public void onDestroyView() {
        speaker.shutdown();
        super.onDestroyView();
    }
}
