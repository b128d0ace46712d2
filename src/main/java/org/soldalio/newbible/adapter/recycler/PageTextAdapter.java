package org.soldalio.newbible.adapter.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.soldalio.newbible.dao.model.Text;
import org.soldalio.newbible.fragment.FavoritesFragment;
import org.soldalio.newbible.util.SettingsTextStyleUtil;
import org.soldalio.newbible.view.TextSelectableView;

import pl.mobilebible.tagalogbibleangbiblia.R;

/**
 * Shows a page's verses; a tap opens FavoritesFragment's add dialog, a long tap goes to the
 * listener.
 */
public class PageTextAdapter extends BaseRecyclerViewAdapter<Text> {

    private OnTextLongClickListener onTextLongClickListener;

    public void setOnTextLongClickListener(OnTextLongClickListener onTextLongClickListener) {
        this.onTextLongClickListener = onTextLongClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnLongClickListener(v -> {
            onTextLongClickListener.onTextLongClick(getItem(position));
            return true;
        });
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = new TextViewHolder(inflate(parent, R.layout.item_page_text));
        // The position is read from the holder at tap time, because this listener is set once per
        // holder and outlives rebinding.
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
            // The verse number and a space go to markText along with the verse.
            textTextView.setText(TextSelectableView.markText(textTextView.getContext(), text.getVerse() + " ", text));
            // Text colour follows the settings and is applied again on every bind.
            SettingsTextStyleUtil.prepareSettingsTextColor(textTextView);
        }
    }

    public interface OnTextLongClickListener {
        void onTextLongClick(Text text);
    }
}
