/*
 * Loads a chapter page from the stored reading position, falling back to safe defaults, and shows
 * its texts with the stored verse scrolled into view. Long-pressing a text opens a selection
 * dialog whose callbacks add or remove highlight spans and edit span notes through
 * TextSpanDBService. A ChapterSpeaker reads the page aloud from the play menu item and is shut
 * down with the view.
 */
package org.soldalio.newbible.fragment;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.soldalio.newbible.adapter.recycler.PageTextAdapter;
import org.soldalio.newbible.dao.model.Chapter;
import org.soldalio.newbible.dao.model.Text;
import org.soldalio.newbible.dao.model.TextSpan;
import org.soldalio.newbible.dialog.BaseDialog;
import org.soldalio.newbible.dialog.TextSelectableDialog;
import org.soldalio.newbible.service.LastChaptersService;
import org.soldalio.newbible.service.db.ChapterDBService;
import org.soldalio.newbible.service.db.DaoServiceFactory;
import org.soldalio.newbible.service.db.TextSpanDBService;
import org.soldalio.newbible.service.db.cache.ChapterCache;
import org.soldalio.newbible.sound.ChapterSpeaker;
import org.soldalio.newbible.util.ColorUtil;

import pl.mobilebible.tagalogbibleangbiblia.R;

/** The reader (root screen); opening a chapter records the book as recent and the chapter as read. */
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
        // An unknown stored chapter id falls back to the first chapter in the cache, so the list
        // must not be empty.
        if (chapter == null) {
            chapter = ChapterCache.getInstance().getChapterList().get(0);
        }
        ChapterDBService chapterDBService = DaoServiceFactory.getInstance().getService(ChapterDBService.class);
        page = settings.getPage();
        List<Text> texts = chapterDBService.readTexts(chapter.getId(), page);
        // If the stored page has no texts, for example a page number from another chapter, the
        // chapter's first page is loaded instead.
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
        adapter.setOnTextLongClickListener(this::onTextLongClick);
        recyclerView.setAdapter(adapter);
        // Does not stop at the first match, so if a verse number appears twice the last one is
        // scrolled to. With no match the list stays at the top.
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).getVerse() == settings.getVerse()) {
                recyclerView.scrollToPosition(i);
            }
        }

        LastChaptersService.getInstance().putChapterID(chapter.getId());
        chapterDBService.addReadingMark(chapter.getId(), page);

        // Created with the texts of the shown page. onDestroyView assumes it exists, which holds
        // only if initActions ran.
        speaker = new ChapterSpeaker(requireActivity(), texts);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_pages, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the play item is handled here; every other item goes to the superclass.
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

    private void onTextLongClick(Text text) {
        TextSpanDBService service = DaoServiceFactory.getInstance().getService(TextSpanDBService.class);
        TextSelectableDialog.show(getContext(), text, new TextSelectableDialog.TextSelectableListener() {
            @Override
            public void onSelectableComplete(int start, int end) {
                service.addSpan(text.getId(), start, end);
                // The whole list is refreshed, because the adapter is not told which row's spans
                // changed.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRemoveSpan(TextSpan span) {
                service.removeSpan(span.getId());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNoteClick(Text text, TextSpan span) {
                EditText noteEditText = new EditText(getContext());
                noteEditText.setText(span.getNote());
                // The dialog title is the highlighted part of the text, cut by the span's start
                // and end offsets. The note is saved only on OK.
                AlertDialog dialog = new AlertDialog.Builder(getContext(), ColorUtil.getDialogPageThemeResId())
                        .setTitle(text.getText().substring(span.getStart(), span.getEnd()))
                        .setView(noteEditText)
                        .setPositiveButton(R.string.ok, (d, i) -> service.saveNote(span.getId(), noteEditText.getText().toString()))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                // Applied after show(), since the dialog's window exists only once it is shown.
                BaseDialog.prepareBgColor(dialog);
            }
        });
    }
}
