package org.soldalio.newbible.adapter.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.io.File;

import org.soldalio.newbible.adapter.holder.BackupViewHolder;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class BackupAdapter extends BaseRecyclerViewAdapter<File> {

    private final BackupActionListener backupActionListener;

    public BackupAdapter(BackupActionListener backupActionListener) {
        this.backupActionListener = backupActionListener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BackupViewHolder(inflate(parent, R.layout.item_backup), backupActionListener);
    }

    public interface BackupActionListener {

        void onShare(int position);

        void onDelete(int position);
    }
}
