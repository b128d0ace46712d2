package org.soldalio.newbible.adapter.recycler;

import android.app.TimePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;
import java.util.Locale;

import org.soldalio.newbible.dao.model.DailyVerse;
import org.soldalio.newbible.model.SelectChapter;
import org.soldalio.newbible.util.SettingsTextStyleUtil;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class EditDailyVerseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final long MINUTE = 60000;

    private final List<SelectChapter> models;
    private final DailyVerse editModel;
    private final boolean allSelected;
    private EditText titleEditText;
    private CompoundButton notifySwitch;
    private CheckBox selectAllCheckBox;

    public EditDailyVerseRecyclerViewAdapter(List<SelectChapter> models, DailyVerse dailyVerse, boolean allSelected,
                                             int spanCount, int rightColumnSize) {
        this.models = models;
        this.allSelected = allSelected;
        editModel = dailyVerse;
    }

    public DailyVerse getEditModel() {
        if (titleEditText == null) {
            return null;
        }
        editModel.setTitle(titleEditText.getText().toString());
        editModel.setNotify(notifySwitch.isChecked());
        editModel.setChapters(Stream.of(models).filter(SelectChapter::isSelected).map(SelectChapter::getId)
                .collect(Collectors.toSet()));
        return editModel;
    }

    @Override
    public int getItemCount() {
        return models.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? R.layout.item_edit_daily_verse_header : R.layout.item_select_chapter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        if (viewType == R.layout.item_edit_daily_verse_header) {
            initHeader(view);
        } else {
            SettingsTextStyleUtil.prepareSettingsTextColor((TextView) view);
            view.setOnClickListener(v -> {
                models.get(holder.getAdapterPosition() - 1).setSelected(((CheckBox) v).isChecked());
                selectAllCheckBox.setChecked(Stream.of(models).allMatch(SelectChapter::isSelected));
            });
        }
        return holder;
    }

    private void initHeader(View view) {
        titleEditText = view.findViewById(R.id.titleEditText);
        titleEditText.setText(editModel.getTitle());
        notifySwitch = view.findViewById(R.id.notifySwitch);
        notifySwitch.setChecked(editModel.isNotify());
        TextView timeTextView = view.findViewById(R.id.timeTextView);
        showTime(timeTextView);
        timeTextView.setOnClickListener(v -> new TimePickerDialog(v.getContext(), (picker, hour, minute) -> {
            editModel.setNotifyTime((hour * 60 + minute) * MINUTE);
            showTime(timeTextView);
        }, (int) (editModel.getNotifyTime() / MINUTE / 60), (int) (editModel.getNotifyTime() / MINUTE % 60), true).show());
        selectAllCheckBox = view.findViewById(R.id.selectAllCheckBox);
        selectAllCheckBox.setChecked(allSelected);
        SettingsTextStyleUtil.prepareSettingsTextViewsColor(titleEditText, notifySwitch, timeTextView, selectAllCheckBox);
        selectAllCheckBox.setOnClickListener(v -> {
            for (SelectChapter chapter : models) {
                chapter.setSelected(selectAllCheckBox.isChecked());
            }
            notifyItemRangeChanged(1, models.size());
        });
    }

    private void showTime(TextView timeTextView) {
        long minutes = editModel.getNotifyTime() / MINUTE;
        timeTextView.setText(String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position > 0) {
            CheckBox checkBox = (CheckBox) holder.itemView;
            checkBox.setText(models.get(position - 1).getTitle());
            checkBox.setChecked(models.get(position - 1).isSelected());
        }
    }
}
