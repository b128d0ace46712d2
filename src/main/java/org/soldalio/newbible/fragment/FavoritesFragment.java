package org.soldalio.newbible.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.soldalio.newbible.adapter.recycler.FavoritesAdapter;
import org.soldalio.newbible.adapter.spinner.FolderSpinnerAdapter;
import org.soldalio.newbible.dao.model.Folder;
import org.soldalio.newbible.dao.model.Text;
import org.soldalio.newbible.popup.FolderMorePopup;
import org.soldalio.newbible.service.BackStackService;
import org.soldalio.newbible.service.db.DaoServiceFactory;
import org.soldalio.newbible.service.db.FolderDBService;
import org.soldalio.newbible.util.ColorUtil;
import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

/**
 * The favourites: the folders, or the books that hold favourites, as the settings choose. A button
 * adds a folder; a folder's more button renames, deletes or fixes it.
 */
public class FavoritesFragment extends BaseFragment implements FolderMorePopup.OnMoreListener {

    private final FolderDBService service = DaoServiceFactory.getInstance().getService(FolderDBService.class);
    private FavoritesAdapter adapter;

    /**
     * The reader's dialog: which folder to keep the verse in, the one used last first; OK keeps it.
     */
    public static void showAddDialog(Context context, Text text) {
        FolderDBService service = DaoServiceFactory.getInstance().getService(FolderDBService.class);
        FolderSpinnerAdapter folders = new FolderSpinnerAdapter(context, service.readFolders(0));
        Spinner spinner = new Spinner(context);
        spinner.setId(R.id.folderSpinner);
        spinner.setAdapter(folders);
        // The default folder comes first, and its server id 0 matches nothing: it is the fallback.
        spinner.setSelection(folders.getPositionById(Settings.getInstance().getLastFolderServerId(), 0));
        new AlertDialog.Builder(context, ColorUtil.getDialogThemeResId())
                .setTitle(R.string.add_favorite_title)
                .setMessage(text.getText())
                .setView(spinner)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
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

    /**
     * Shown again, it leaves the all-favourites mode.
     */
    @Override
    protected void initActions() {
        settings.setAllFavorites(false);
        mToolbar.setTitle(R.string.favorites_title);
        RecyclerView recyclerView = requireView().findViewById(R.id.recyclerView);
        recyclerView.setBackgroundColor(settings.getPageBgColor());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FavoritesAdapter(new FolderMorePopup(this), id -> {
            Bundle arguments = new Bundle();
            arguments.putLong("folderId", id);
            openFolder(arguments);
        });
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

    /**
     * Opens FolderFragment at its first page: the way back from a reader opened before is gone.
     */
    private void openFolder(Bundle arguments) {
        BackStackService.getInstance().clear();
        mNavigationHandler.openFragment(FolderFragment.class, arguments);
    }

    private void update() {
        if (settings.isFavoritesBookList()) {
            adapter.setItems(new ArrayList<>(service.readBooks(-1)));
        } else {
            adapter.setFolders(service.readFolders(0));
        }
    }

    /**
     * Asks for the title of a new folder (null) or of the folder to rename.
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
                    if (title.isEmpty()) {
                        return;
                    }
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
}
