package org.soldalio.newbible.adapter.recycler;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

import org.soldalio.newbible.util.Settings;
import org.soldalio.newbible.util.SettingsTextStyleUtil;

import pl.mobilebible.tagalogbibleangbiblia.R;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.BaseViewHolder> {

    protected List<T> items = new ArrayList<>();

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        View backgroundView = holder.getBackgroundView();
        if (backgroundView != null) {
            backgroundView.setBackgroundResource(Settings.getInstance().isDayMode()
                    ? R.drawable.common_note_item_bg : R.drawable.last_item_bg_n);
        }
        holder.updateView(items.get(position));
    }

    protected static View inflate(ViewGroup parent, int layoutResId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    public static void addTopSpaceDecoration(RecyclerView recyclerView, int px) {
        recyclerView.setPadding(0, px, 0, recyclerView.getPaddingBottom());
        recyclerView.setClipToPadding(false);
    }

    public static void addBottomSpaceDecoration(RecyclerView recyclerView, int px) {
        recyclerView.setPadding(0, recyclerView.getPaddingTop(), 0, px);
        recyclerView.setClipToPadding(false);
    }

    public static class ActionBottomSpaceDecoration extends RecyclerView.ItemDecoration {

        private final int px;

        public ActionBottomSpaceDecoration(int px) {
            this.px = px;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int last = state.getItemCount() - 1;
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
                position = manager.getSpanSizeLookup().getSpanGroupIndex(position, manager.getSpanCount());
                last = manager.getSpanSizeLookup().getSpanGroupIndex(last, manager.getSpanCount());
            }
            if (position == last) {
                outRect.bottom = px;
            }
        }
    }

    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public abstract void updateView(Object item);

        protected View getBackgroundView() {
            return null;
        }

        protected void prepareSettingsTextViewsColor(TextView... textViews) {
            SettingsTextStyleUtil.prepareSettingsTextViewsColor(textViews);
        }
    }
}
