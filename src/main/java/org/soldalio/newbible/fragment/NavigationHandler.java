package org.soldalio.newbible.fragment;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

/**
 * What a screen asks of the activity that hosts it.
 */
public interface NavigationHandler {

    /**
     * OVER: the screen sits below the shared toolbar; OVERLAP: the screen takes the whole area and
     * brings its own toolbar.
     */
    enum ToolbarMode {
        OVER,
        OVERLAP
    }

    void setToolbarMode(ToolbarMode toolbarMode);

    void bindCustomToolbar(Toolbar toolbar);

    /**
     * Opens the screen as the new root, dropping the screens opened before it.
     */
    void openRootFragment(Class<? extends Fragment> fragmentClass, Bundle arguments);

    /**
     * Opens the screen above the current one; back returns to it.
     */
    void openFragment(Class<? extends Fragment> fragmentClass, Bundle arguments);
}
