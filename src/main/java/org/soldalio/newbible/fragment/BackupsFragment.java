package org.soldalio.newbible.fragment;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.soldalio.newbible.adapter.recycler.BackupAdapter;
import org.soldalio.newbible.service.backup.ExportImportService;
import org.soldalio.newbible.util.ColorUtil;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class BackupsFragment extends BaseFragment implements BackupAdapter.BackupActionListener {

    private BackupAdapter adapter;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_backups;
    }

    @Override
    protected void initActions() {
        mToolbar.setTitle(R.string.backups);
        RecyclerView recyclerView = requireView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BackupAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setItems(ExportImportService.getBackupFiles());
    }

    @Override
    public void onShare(int position) {
        // The row may be gone by the time the tap arrives.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        File file = adapter.getItem(position);
        // The authority must match the file provider declared for this package with the
        // ".fileprovider" suffix, or this call throws.
        Uri uri = FileProvider.getUriForFile(requireContext(),
                requireContext().getPackageName() + ".fileprovider", file);
        // The read grant lets the receiving app open the content URI.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("application/octet-stream")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser is titled with the file's name.
        startActivity(Intent.createChooser(intent, file.getName()));
    }

    @Override
    public void onDelete(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        File file = adapter.getItem(position);
        // Asks before deleting; nothing happens on cancel.
        new AlertDialog.Builder(requireContext(), ColorUtil.getDialogThemeResId())
                .setMessage(getString(R.string.backup_delete_question, file.getName()))
                .setPositiveButton(R.string.backup_delete, (dialog, which) -> {
                    file.delete();
                    // The list is reloaded from storage rather than edited, so it shows what is
                    // actually on disk.
                    adapter.setItems(ExportImportService.getBackupFiles());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
