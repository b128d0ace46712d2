package org.soldalio.newbible.fragment;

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

import pl.mobilebible.tagalogbibleangbiblia.R;

/**
 * The reader, the app's root screen: the verses of the chapter the settings point at, by default
 * the first chapter of the first book. Opening it records the book as recent and the chapter as read.
 */
public class PagesFragment extends BaseFragment {

    protected Chapter chapter;
    protected int page;
    protected PageTextAdapter adapter;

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
    }
}
