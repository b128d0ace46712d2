package org.soldalio.newbible.adapter.recycler;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import org.soldalio.newbible.model.StatisticsChapterModel;
import org.soldalio.newbible.model.StatisticsCountModel;
import org.soldalio.newbible.model.StatisticsHeaderModel;

/**
 * Per-book read counts shown as "read / pages", with an optional header row on top.
 */
public class StatisticsPageAdapter extends BaseRecyclerViewAdapter<StatisticsChapterModel> {

    public void setHeaderModel(StatisticsHeaderModel headerModel) {
        // Inserted at index 0, ahead of any models already added.
        items.add(0, headerModel);
        notifyDataSetChanged();
    }

    public void setModels(List<StatisticsChapterModel> models) {
        // No refresh here; the rows appear on the next setHeaderModel or updateReadCount call.
        items.addAll(models);
    }

    public void updateReadCount(StatisticsCountModel countModel) {
        for (StatisticsChapterModel model : items) {
            // Every row with this chapter id is updated, then the list is redrawn once.
            if (model.getId() == countModel.getChapterId()) {
                model.setReadCount(countModel.getReadCount());
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(inflate(parent, android.R.layout.simple_list_item_2)) {
            @Override
            public void updateView(Object item) {
                StatisticsChapterModel model = (StatisticsChapterModel) item;
                TextView title = itemView.findViewById(android.R.id.text1);
                TextView count = itemView.findViewById(android.R.id.text2);
                title.setText(model.getTitle());
                // E.g. 3 read of 50 shows "3 / 50".
                count.setText(model.getReadCount() + " / " + model.getPageCount());
                prepareSettingsTextViewsColor(title, count);
            }
        };
    }
}
