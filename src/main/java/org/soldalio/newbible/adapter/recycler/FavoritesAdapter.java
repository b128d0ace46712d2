package org.soldalio.newbible.adapter.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.newbible.adapter.holder.FavoritesBookViewHolder;
import org.soldalio.newbible.adapter.holder.FolderBaseViewHolder;
import org.soldalio.newbible.adapter.holder.FolderDividerViewHolder;
import org.soldalio.newbible.dao.model.Folder;
import org.soldalio.newbible.model.ChapterViewModel;
import org.soldalio.newbible.popup.FolderMorePopup;

import pl.mobilebible.tagalogbibleangbiblia.R;

/**
 * The favourites: the fixed folders, a divider and the other folders, each with a more button
 * opening the popup; or the books that hold favourites.
 */
public class FavoritesAdapter extends BaseRecyclerViewAdapter<Object> {

    private static final Object DIVIDER = new Object();

    private final FolderMorePopup morePopup;
    private final OpenListener openListener;

    /**
     * Told of a tap on a folder (its id) or a book (its id).
     */
    public interface OpenListener {
        void onOpen(long id);
    }

    public FavoritesAdapter(FolderMorePopup morePopup, OpenListener openListener) {
        this.morePopup = morePopup;
        this.openListener = openListener;
    }

    public void setFolders(List<Folder> folders) {
        List<Object> rows = new ArrayList<>();
        for (Folder folder : folders) {
            if (folder.isFixed()) {
                rows.add(folder);
            }
        }
        if (!rows.isEmpty()) {
            rows.add(DIVIDER);
        }
        for (Folder folder : folders) {
            if (!folder.isFixed()) {
                rows.add(folder);
            }
        }
        setItems(rows);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        return item == DIVIDER ? 0 : item instanceof Folder ? 1 : 2;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new FolderDividerViewHolder(inflate(parent, R.layout.item_content_divider));
        }
        View view = inflate(parent, R.layout.item_favorites);
        BaseViewHolder holder = viewType == 1 ? new FolderViewHolder(view) : new FavoritesBookViewHolder(view);
        view.setOnClickListener(v -> {
            Object item = getItem(holder.getAdapterPosition());
            openListener.onOpen(item instanceof Folder ? ((Folder) item).getId() : ((ChapterViewModel) item).getChapter().getId());
        });
        return holder;
    }

    class FolderViewHolder extends FolderBaseViewHolder {

        private final TextView titleTextView;
        private final TextView countTextView;
        private final TextView moreView;

        FolderViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.chapterTextView);
            countTextView = itemView.findViewById(R.id.countTextView);
            moreView = itemView.findViewById(R.id.moreView);
            moreView.setVisibility(View.VISIBLE);
        }

        @Override
        public void updateView(Object item) {
            Folder folder = (Folder) item;
            titleTextView.setText(folder.getId() == 0
                    ? itemView.getContext().getString(R.string.default_folder_title) : folder.getTitle());
            countTextView.setText(String.valueOf(folder.getCount()));
            moreView.setOnClickListener(view -> morePopup.showPopup(view, getAdapterPosition(), folder.isFixed()));
            prepareSettingsTextViewsColor(titleTextView, countTextView, moreView);
        }

        @Override
        protected View getBackgroundView() {
            return itemView;
        }
    }
}
