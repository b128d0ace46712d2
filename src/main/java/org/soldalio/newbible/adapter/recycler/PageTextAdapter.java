package org.soldalio.newbible.adapter.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.soldalio.newbible.dao.model.Text;
import org.soldalio.newbible.fragment.FavoritesFragment;
import org.soldalio.newbible.util.SettingsTextStyleUtil;

import pl.mobilebible.tagalogbibleangbiblia.R;

/**
 * The verses of the chapter the reader shows.
 */
public class PageTextAdapter extends BaseRecyclerViewAdapter<Text> {

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = new TextViewHolder(inflate(parent, R.layout.item_page_text));
        holder.itemView.setOnClickListener(view -> FavoritesFragment.showAddDialog(view.getContext(),
                getItem(holder.getAdapterPosition())));
        return holder;
    }

    static class TextViewHolder extends BaseViewHolder {

        private final TextView textTextView;

        TextViewHolder(View itemView) {
            super(itemView);
            textTextView = itemView.findViewById(R.id.textTextView);
        }

        @Override
        public void updateView(Object item) {
            Text text = (Text) item;
            textTextView.setText(text.getVerse() + " " + text.getText());
            SettingsTextStyleUtil.prepareSettingsTextColor(textTextView);
        }
    }
}
