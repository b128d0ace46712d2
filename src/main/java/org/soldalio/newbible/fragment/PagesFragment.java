package org.soldalio.newbible.fragment;

import pl.mobilebible.tagalogbibleangbiblia.R;

/**
 * The reader, the app's root screen.
 */
public class PagesFragment extends BaseFragment {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_pages;
    }

    @Override
    protected void initActions() {
    }
}
