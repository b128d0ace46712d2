/*
 * Shows one page of favourite texts, for one folder and chapter, filtered by a search string.
 * newInstance packs the ids and the pager position into arguments. initActions loads the
 * favourites once into texts and then runs the first filter. Later ChapterSearchEvents re-filter
 * that same list on the main thread. Tapping a text records FAVORITES as the reader's origin,
 * stores the reading position and posts DoOpenMainActivityEvent.
 */
package org.soldalio.newbible.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.soldalio.newbible.adapter.holder.CommonNoteViewHolder;
import org.soldalio.newbible.adapter.recycler.BaseRecyclerViewAdapter;
import org.soldalio.newbible.dao.model.Text;
import org.soldalio.newbible.event.ChapterSearchEvent;
import org.soldalio.newbible.event.DoOpenMainActivityEvent;
import org.soldalio.newbible.service.BackStackService;
import org.soldalio.newbible.service.db.DaoServiceFactory;
import org.soldalio.newbible.service.db.FolderDBService;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class FolderPageFragment extends BaseFragment {

    /**
     * Full unfiltered result, loaded once in initActions. It is null before then, so onEvent
     * depends on initActions having run.
     */
    private List<Text> texts;
    private final BaseRecyclerViewAdapter<Text> adapter = new BaseRecyclerViewAdapter<Text>() {
        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BaseViewHolder holder = new CommonNoteViewHolder(inflate(parent, R.layout.item_common_note));
            holder.itemView.setOnClickListener(view -> openReader(getItem(holder.getAdapterPosition())));
            return holder;
        }
    };

    /**
     * rootId and position are kept only so they can be handed to BackStackService when the reader
     * is opened, which lets back return to this folder and pager page.
     */
    public static FolderPageFragment newInstance(long folderServerId, long chapterId, long rootId, int position,
                                                 String searchText) {
        Bundle arguments = new Bundle();
        arguments.putLong("folderServerId", folderServerId);
        arguments.putLong("chapterId", chapterId);
        arguments.putLong("rootId", rootId);
        arguments.putInt("position", position);
        arguments.putString("searchText", searchText);
        FolderPageFragment fragment = new FolderPageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_contents;
    }

    /**
     * Left empty so this page, which is hosted inside a pager, does not take over the toolbar.
     */
    @Override
    public void initToolbar(Toolbar toolbar) {
    }

    @Override
    protected void initActions() {
        texts = DaoServiceFactory.getInstance().getService(FolderDBService.class)
                .readFavorites(requireArguments().getLong("folderServerId"), requireArguments().getLong("chapterId"));
        // The root view is cast directly, so the layout's root must itself be the RecyclerView.
        RecyclerView recyclerView = (RecyclerView) requireView();
        recyclerView.setBackgroundColor(settings.getPageBgColor());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        onEvent(new ChapterSearchEvent(requireArguments().getString("searchText")));
    }

    /**
     * Matching is a case-insensitive substring test on the reference and text joined by a space.
     * An empty search string matches every text, because contains("") is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChapterSearchEvent event) {
        List<Text> found = new ArrayList<>();
        for (Text text : texts) {
            if ((CommonNoteViewHolder.getReference(text) + " " + text.getText()).toLowerCase()
                    .contains(event.getSearchText().toLowerCase())) {
                found.add(text);
            }
        }
        adapter.setItems(found);
    }

    /**
     * The origin is recorded before the position is stored and the event posted, so the reader can
     * read it when it opens.
     */
    private void openReader(Text text) {
        BackStackService.getInstance().addType(BackStackService.Type.FAVORITES,
                requireArguments().getLong("rootId"), requireArguments().getInt("position"));
        settings.setReadingPosition(text.getChapterId(), text.getPage(), text.getVerse());
        EventBus.getDefault().post(new DoOpenMainActivityEvent());
    }
}
