/*
 * Implemented by the host of these fragments. It lets them set the toolbar mode, bind their own
 * toolbar, and open a fragment either as a new root or on top of the current one.
 */
package org.soldalio.newbible.fragment;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

public interface NavigationHandler {

    enum ToolbarMode {
        OVER,
        OVERLAP
    }

    void setToolbarMode(ToolbarMode toolbarMode);

    void bindCustomToolbar(Toolbar toolbar);

    void openRootFragment(Class<? extends Fragment> fragmentClass, Bundle arguments);

    void openFragment(Class<? extends Fragment> fragmentClass, Bundle arguments);
}
