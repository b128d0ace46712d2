/*
 * Edits an existing daily-verse entry, or builds a new one, by letting the user tick chapters in a
 * two-column grid and then saving. initActions loads the entry by the "dailyVerseId" argument, or
 * falls back to a blank one. It then builds the chapter list (getModels), marks the entry's
 * chapters (prepareModels), and hands both to the adapter. The adapter owns the edited copy.
 * onSave reads that copy back, validates it, writes it through DailyVerseDBService, registers it
 * with NotificationDataService and leaves the screen. getModels must run before the grid layout
 * manager is built, because it sets rightColumnSize.
 */
package org.soldalio.newbible.fragment;

import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.soldalio.newbible.adapter.recycler.BaseRecyclerViewAdapter;
import org.soldalio.newbible.adapter.recycler.EditDailyVerseRecyclerViewAdapter;
import org.soldalio.newbible.dao.model.DailyVerse;
import org.soldalio.newbible.model.SelectChapter;
import org.soldalio.newbible.model.comparator.SelectChapterComparator;
import org.soldalio.newbible.service.BackStackService;
import org.soldalio.newbible.service.db.DailyVerseDBService;
import org.soldalio.newbible.service.db.DaoServiceFactory;
import org.soldalio.newbible.service.db.cache.ChapterCache;
import org.soldalio.newbible.service.notifications.NotificationDataService;
import org.soldalio.newbible.util.ColorUtil;
import org.soldalio.newbible.view.layoutmanager.EditDailyVerseGridLayoutManager;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class EditDailyVerseFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.saveButton)
    FloatingActionButton saveButton;

    private DailyVerseDBService dailyVerseDBService;
    private DailyVerse dailyVerse;
    private EditDailyVerseRecyclerViewAdapter adapter;
    /**
     * Number of chapters whose mode is not 1, counted by getModels; zero means no second column
     * and the list is left in sorted order.
     */
    private int rightColumnSize;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_edit_daily_verse;
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        mToolbar.setTitle(R.string.daily_verses_edit_title);
    }

    @Override
    protected void initActions() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));

        dailyVerseDBService = DaoServiceFactory.getInstance().getService(DailyVerseDBService.class);
        dailyVerse = null;

        if (getArguments() != null) {
            // A missing id defaults to 0; if readById returns null the blank entry below is used
            // instead.
            long id = getArguments().getLong("dailyVerseId", 0);
            dailyVerse = dailyVerseDBService.readById(id);
        }

        if (dailyVerse == null) {
            dailyVerse = new DailyVerse();
            // Id 0 marks the entry as new, so onSave creates and saves it instead of updating.
            dailyVerse.setId(0L);
            dailyVerse.setTitle(getString(R.string.daily_verse));
            dailyVerse.setNotify(false);
            dailyVerse.setNotifyTime(0L);
            dailyVerse.setChapters(new HashSet<>());
        }

        List<SelectChapter> models = getModels();
        boolean allSelected = prepareModels(models);

        // The third argument is the number of rows with both columns filled. With 39 mode-1
        // chapters and 27 others, models has 66 items and min(27, 66 - 27) gives 27.
        recyclerView.setLayoutManager(new EditDailyVerseGridLayoutManager(getLifecycleActivity(), 2, Math.min(rightColumnSize, models != null ? models.size() - rightColumnSize : rightColumnSize)));
        adapter = new EditDailyVerseRecyclerViewAdapter(models, dailyVerse, allSelected, 2, rightColumnSize);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new BaseRecyclerViewAdapter.ActionBottomSpaceDecoration(getResources().getDimensionPixelSize(R.dimen.button_action_size) + getResources().getDimensionPixelSize(R.dimen.indent_xlarge)));
        saveButton.setOnClickListener(view -> onSave());
        ColorUtil.getInstance().prepareFABTint(saveButton);
    }

    /**
     * Sets each chapter's flag from whether its id is in the entry's chapter set, and returns true
     * only if every chapter is in it. With a null or empty set nothing is changed and true is
     * returned, so a new entry starts as "all selected".
     */
    private boolean prepareModels(List<SelectChapter> models) {
        boolean allSelected = true;
        if (dailyVerse.getChapters() != null && !dailyVerse.getChapters().isEmpty()) {
            for (SelectChapter chapter : models) {
                if (dailyVerse.getChapters().contains(chapter.getId())) {
                    chapter.setSelected(true);
                } else {
                    chapter.setSelected(false);
                    allSelected = false;
                }
            }
        }
        return allSelected;
    }

    /**
     * Sorts the cached list in place, then splits it into mode-1 (left) and other (right) chapters
     * and interleaves them pair by pair. Left L1 L2 L3 with right R1 R2 gives L1 R1 L2 R2 L3.
     */
    private List<SelectChapter> getModels() {
        List<SelectChapter> models = ChapterCache.getInstance().getSelectChapterList();
        Collections.sort(models, new SelectChapterComparator());

        List<SelectChapter> leftModels = new ArrayList<>();
        List<SelectChapter> rightModels = new ArrayList<>();

        rightColumnSize = 0;
        for (SelectChapter chapter : models) {
            if (chapter.getMode() == 1) {
                leftModels.add(chapter);
            } else {
                ++rightColumnSize;
                rightModels.add(chapter);
            }
        }
        if (rightColumnSize < 1) {
            return models;
        }

        List<SelectChapter> listModels = new ArrayList<>();
        int size = Math.min(leftModels.size(), rightModels.size());
        for (int i = 0; i < size; ++i) {
            if (leftModels.size() > i) {
                listModels.add(leftModels.get(i));
            }
            if (rightModels.size() > i) {
                listModels.add(rightModels.get(i));
            }
        }
        // subList(size, size) is empty for the shorter list, so only the longer list's tail is
        // appended.
        if (leftModels.size() >= size) {
            listModels.addAll(leftModels.subList(size, leftModels.size()));
        }
        if (rightModels.size() >= size) {
            listModels.addAll(rightModels.subList(size, rightModels.size()));
        }
        return listModels;
    }

    /**
     * Checks run in order: a null edit model is dropped silently, then an empty title or an empty
     * chapter set shows a toast and nothing is saved.
     */
    private void onSave() {
        DailyVerse editModel = adapter.getEditModel();
        if (editModel == null) {
            return;
        }
        String title = editModel.getTitle();
        if (title == null || title.isEmpty()) {
            Toast.makeText(getLifecycleActivity(), R.string.daily_verse_input_error, Toast.LENGTH_SHORT).show();
            return;
        }
        if (editModel.getChapters().isEmpty()) {
            Toast.makeText(getLifecycleActivity(), R.string.daily_verse_empty_select, Toast.LENGTH_SHORT).show();
            return;
        }

        DailyVerse model;
        // A positive id means the entry came from the database. It is updated in place and keeps
        // its original user-created flag; otherwise a new model is created and then persisted.
        if (dailyVerse.getId() > 0) {
            model = dailyVerseDBService.updateDailyVerse(dailyVerse.getId(), editModel.getChapters(), title, dailyVerse.isUserCreate(), editModel.isNotify(), editModel.getNotifyTime());
        } else {
            model = dailyVerseDBService.createModel(editModel.getChapters(), title, editModel.isNotify(), editModel.getNotifyTime());
            model = dailyVerseDBService.saveModel(model);
        }
        // The notification schedule is only touched when the database call returned a model.
        if (model != null) {
            NotificationDataService.getInstance().addOrUpdateVerse(model, getLifecycleActivity());
        }
        // The screen is popped first, and then a DAILY_VERSE marker is pushed to BackStackService.
        getLifecycleActivity().onBackPressed();
        BackStackService.getInstance().addType(BackStackService.Type.DAILY_VERSE, 0, 0);
    }
}
