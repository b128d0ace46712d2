package org.soldalio.newbible.adapter.holder;

import android.view.View;

import org.soldalio.newbible.adapter.recycler.BaseRecyclerViewAdapter;

public abstract class FolderBaseViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

    public FolderBaseViewHolder(View itemView) {
        super(itemView);
    }
}
