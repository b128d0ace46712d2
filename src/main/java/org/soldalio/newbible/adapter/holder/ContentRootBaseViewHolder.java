package org.soldalio.newbible.adapter.holder;

import android.view.View;

import org.soldalio.newbible.adapter.recycler.BaseRecyclerViewAdapter;

public abstract class ContentRootBaseViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

    public ContentRootBaseViewHolder(View itemView) {
        super(itemView);
    }
}
