package org.soldalio.newbible.adapter.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import org.soldalio.newbible.adapter.holder.DailyVerseViewHolder;
import org.soldalio.newbible.dao.model.DailyVerse;
import org.soldalio.newbible.model.DailyVerseAction;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class DailyVerseAdapter extends BaseRecyclerViewAdapter<DailyVerse> {

    private final DailyVerseActionListener actionListener;

    public DailyVerseAdapter(DailyVerseActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DailyVerseViewHolder(inflate(parent, R.layout.item_daily_verse), actionListener);
    }

    public interface DailyVerseActionListener {

        void onDailyVerseAction(DailyVerse dailyVerse, DailyVerseAction action, int position);
    }
}
