/*
 * Shows the favourites overview. It can be a list of folders, with pinned ("fixed") folders first
 * and a divider after them, or a list of books when the book-list setting is on. Tapping a row
 * clears the back stack and opens FolderFragment with a "folderId" argument. Folder rows have a
 * popup menu for rename, delete and pin, and every change reloads the list through update(). The
 * static showAddDialog lets other screens file a text into a folder.
 */
package org.soldalio.newbible.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.newbible.adapter.holder.FavoritesBookViewHolder;
import org.soldalio.newbible.adapter.holder.FolderBaseViewHolder;
import org.soldalio.newbible.adapter.holder.FolderDividerViewHolder;
import org.soldalio.newbible.adapter.recycler.BaseRecyclerViewAdapter;
import org.soldalio.newbible.adapter.spinner.FolderSpinnerAdapter;
import org.soldalio.newbible.dao.model.Folder;
import org.soldalio.newbible.dao.model.Text;
import org.soldalio.newbible.model.ChapterViewModel;
import org.soldalio.newbible.popup.FolderMorePopup;
import org.soldalio.newbible.service.BackStackService;
import org.soldalio.newbible.service.db.DaoServiceFactory;
import org.soldalio.newbible.service.db.FolderDBService;
import org.soldalio.newbible.util.ColorUtil;
import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class FavoritesFragment extends BaseFragment implements FolderMorePopup.OnMoreListener {

    /**
     * A marker object placed in the row list, told apart by identity, where the folder divider is
     * drawn.
     */
    private static final Object DIVIDER = new Object();

    private final FolderDBService service = DaoServiceFactory.getInstance().getService(FolderDBService.class);
    private final FolderMorePopup morePopup = new FolderMorePopup(this);
    /**
     * A single adapter of mixed rows. Its view types are 0 for the divider, 1 for a Folder, and 2
     * for anything else, which in book-list mode is read as a ChapterViewModel.
     */
    private final BaseRecyclerViewAdapter<Object> adapter = new BaseRecyclerViewAdapter<Object>() {
        @Override
        public int getItemViewType(int position) {
            return items.get(position) == DIVIDER ? 0 : items.get(position) instanceof Folder ? 1 : 2;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return new FolderDividerViewHolder(inflate(parent, R.layout.item_content_divider));
            }
            // Folder rows and book rows share one layout and differ only in their view holder.
            View view = inflate(parent, R.layout.item_favorites);
            BaseViewHolder holder = viewType == 1 ? new FolderViewHolder(view) : new FavoritesBookViewHolder(view);
            view.setOnClickListener(v -> {
                Object item = getItem(holder.getAdapterPosition());
                Bundle arguments = new Bundle();
                // The same "folderId" key carries either the folder id or, for a book row, the id
                // of the book's chapter.
                arguments.putLong("folderId", item instanceof Folder
                        ? ((Folder) item).getId() : ((ChapterViewModel) item).getChapter().getId());
                openFolder(arguments);
            });
            return holder;
        }
    };

    /**
     * Offers a spinner of the top-level folders and adds the text to the chosen one. The folder
     * last used is preselected by its server id, with 0 passed to getPositionById as the fallback.
     */
    public static void showAddDialog(Context context, Text text) {
        FolderDBService service = DaoServiceFactory.getInstance().getService(FolderDBService.class);
        FolderSpinnerAdapter folders = new FolderSpinnerAdapter(context, service.readFolders(0));
        Spinner spinner = new Spinner(context);
        spinner.setId(R.id.folderSpinner);
        spinner.setAdapter(folders);
        spinner.setSelection(folders.getPositionById(Settings.getInstance().getLastFolderServerId(), 0));
        new AlertDialog.Builder(context, ColorUtil.getDialogThemeResId())
                .setTitle(R.string.add_favorite_title)
                .setMessage(text.getText())
                .setView(spinner)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // Favourites and the remembered last folder are keyed by the folder's
                    // server_id, not its local id.
                    long serverId = folders.getItem(spinner.getSelectedItemPosition()).getServer_id();
                    service.addFavorite(text.getId(), serverId);
                    Settings.getInstance().setLastFolderServerId(serverId);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_favorites;
    }

    @Override
    protected void initActions() {
        // Entering this screen resets the "all favourites" flag. It is set again only when the
        // all-favourites row is tapped.
        settings.setAllFavorites(false);
        mToolbar.setTitle(R.string.favorites_title);
        RecyclerView recyclerView = requireView().findViewById(R.id.recyclerView);
        recyclerView.setBackgroundColor(settings.getPageBgColor());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        requireView().findViewById(R.id.addFolderView).setOnClickListener(view -> askTitle(null));
        requireView().findViewById(R.id.allFavoritesView).setOnClickListener(view -> {
            settings.setAllFavorites(true);
            Bundle arguments = new Bundle();
            arguments.putBoolean("allFavorites", true);
            openFolder(arguments);
        });
        update();
    }

    private void openFolder(Bundle arguments) {
        BackStackService.getInstance().clear();
        mNavigationHandler.openFragment(FolderFragment.class, arguments);
    }

    /**
     * Rebuilds the rows from the database. Book-list mode shows readBooks(-1) as it is. Otherwise
     * fixed folders are inserted one after another at the front, keeping the read order, and the
     * rest are appended. Example: folders A, B(fixed), C, D(fixed) give [B, A], then [B, A, C],
     * then [B, D, A, C]. A divider then goes at index fixed, giving [B, D, DIVIDER, A, C]. With no
     * fixed folder, no divider is added.
     */
    private void update() {
        if (settings.isFavoritesBookList()) {
            adapter.setItems(new ArrayList<>(service.readBooks(-1)));
            return;
        }
        List<Object> rows = new ArrayList<>();
        int fixed = 0;
        for (Folder folder : service.readFolders(0)) {
            rows.add(folder.isFixed() ? fixed++ : rows.size(), folder);
        }
        if (fixed > 0) {
            rows.add(fixed, DIVIDER);
        }
        adapter.setItems(rows);
    }

    /**
     * A null folder means "create"; otherwise the chosen folder is renamed. Leading and trailing
     * spaces are trimmed before saving.
     */
    private void askTitle(Folder folder) {
        EditText editText = new EditText(getContext());
        editText.setId(android.R.id.edit);
        editText.setText(folder == null ? "" : folder.getTitle());
        new AlertDialog.Builder(requireContext(), ColorUtil.getDialogThemeResId())
                .setTitle(R.string.folder_title)
                .setView(editText)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    String title = editText.getText().toString().trim();
                    if (folder == null) {
                        service.addFolder(title);
                    } else {
                        service.renameFolder(folder.getId(), title);
                    }
                    update();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onFolderRename(int itemPosition) {
        askTitle((Folder) adapter.getItem(itemPosition));
    }

    @Override
    public void onFolderDelete(int itemPosition) {
        Folder folder = (Folder) adapter.getItem(itemPosition);
        // The folder with id 0 is the default folder; it is never deleted, and a toast is shown
        // instead.
        if (folder.getId() == 0) {
            Toast.makeText(getContext(), R.string.default_folder_delete, Toast.LENGTH_SHORT).show();
            return;
        }
        service.deleteFolder(folder);
        update();
    }

    @Override
    public void onFolderFix(int itemPosition, boolean fix) {
        service.setFixed(((Folder) adapter.getItem(itemPosition)).getId(), fix);
        update();
    }

    /**
     * Inner class so it can reach morePopup and getString from the fragment.
     */
    class FolderViewHolder extends FolderBaseViewHolder {

        private final TextView titleTextView = itemView.findViewById(R.id.chapterTextView);
        private final TextView countTextView = itemView.findViewById(R.id.countTextView);
        private final TextView moreView = itemView.findViewById(R.id.moreView);

        FolderViewHolder(View itemView) {
            super(itemView);
            moreView.setVisibility(View.VISIBLE);
        }

        @Override
        public void updateView(Object item) {
            Folder folder = (Folder) item;
            // The default folder, id 0, always shows the localised default title instead of its
            // stored title.
            titleTextView.setText(folder.getId() == 0 ? getString(R.string.default_folder_title) : folder.getTitle());
            countTextView.setText(String.valueOf(folder.getCount()));
            // The popup receives the row position and the current fixed state, so it can offer pin
            // or unpin; its callbacks read the folder back from the adapter at that position.
            moreView.setOnClickListener(view -> morePopup.showPopup(view, getAdapterPosition(), folder.isFixed()));
            prepareSettingsTextViewsColor(titleTextView, countTextView, moreView);
        }

        @Override
        protected View getBackgroundView() {
            return itemView;
        }
    }
}
