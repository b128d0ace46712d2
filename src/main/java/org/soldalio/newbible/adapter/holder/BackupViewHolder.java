/*
 * Shows one backup file as a row with its name and a human-readable size. Share taps and long
 * presses go to a BackupActionListener together with the adapter position. The divider, share icon
 * and text colours are set once in the constructor from the day or night setting. updateView only
 * refreshes the name and size for each File it is given.
 */
package org.soldalio.newbible.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import java.io.File;

import org.soldalio.newbible.adapter.recycler.BackupAdapter;
import org.soldalio.newbible.adapter.recycler.BaseRecyclerViewAdapter;
import org.soldalio.newbible.service.backup.ExportImportService;
import org.soldalio.newbible.util.ColorUtil;
import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class BackupViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.backgroundView)
    View backgroundView;
    @BindView(R.id.shareView)
    View shareView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.sizeTextView)
    TextView sizeTextView;

    /**
     * Gets share and delete requests; it is called with no null check, so it must be non-null by
     * the time a row is tapped.
     */
    private BackupAdapter.BackupActionListener backupActionListener;

    public BackupViewHolder(View itemView, BackupAdapter.BackupActionListener backupActionListener) {
        super(itemView);
        this.backupActionListener = backupActionListener;
        initActions();
    }

    private void initActions() {
        int dividerColor = Settings.getInstance().isDayMode() ?
                R.color.backup_divider : R.color.backup_divider_n;
        divider.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), dividerColor));

        ColorUtil.prepareIconModeColor(shareView);
        prepareSettingsTextViewsColor(titleTextView, sizeTextView);
        shareView.setOnClickListener(view -> backupActionListener.onShare(getAdapterPosition()));

        // A long press asks for deletion; returning true consumes the event, so no ordinary click
        // follows it.
        itemView.setOnLongClickListener(view -> {
            backupActionListener.onDelete(getAdapterPosition());
            return true;
        });
    }

    @Override
    public void updateView(Object item) {
        File file = (File) item;
        titleTextView.setText(file.getName());
        sizeTextView.setText(ExportImportService.readableFileSize(file.length()));
    }

    @Override
    protected View getBackgroundView() {
        return backgroundView;
    }
}
