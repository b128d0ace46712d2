package org.soldalio.newbible.adapter.holder;

import android.view.View;

import org.soldalio.newbible.adapter.recycler.BaseRecyclerViewAdapter;

/**
 * Base of the contents list's rows.
 */
public abstract class ContentRootBaseViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

    public ContentRootBaseViewHolder(View itemView) {
        super(itemView);
    }
}
