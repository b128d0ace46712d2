package org.soldalio.newbible.adapter.pager;

import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.soldalio.newbible.fragment.FolderPageFragment;
import org.soldalio.newbible.service.db.cache.FolderPageCache;
import org.soldalio.newbible.util.ColorUtil;
import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

/** Pages: all favourites by folder; a folder (root: server id) by book; a book (root: id) by folder. */
public class FolderPageFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<Pair<Long, String>> pages = FolderPageCache.getInstance().getPages();
    private final long rootId;
    private final boolean folder;
    private final boolean allFavorites;
    private String searchText = "";

    public FolderPageFragmentAdapter(FragmentManager fragmentManager, long rootId, boolean folder, boolean allFavorites) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.rootId = rootId;
        this.folder = folder;
        this.allFavorites = allFavorites;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        long id = pages.get(position).first;
        boolean folderPage = allFavorites || !folder;
        return FolderPageFragment.newInstance(folderPage ? id : rootId, allFavorites ? 0 : folderPage ? rootId : id,
                rootId, position, searchText);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).second;
    }

    public View getCustomTabView(TabLayout tabLayout, int position) {
        TextView textView = new TextView(tabLayout.getContext());
        textView.setText(getPageTitle(position));
        ColorUtil.getInstance().setTextColor(textView,
                Settings.getInstance().isDayMode() ? R.color.white : R.color.toolbar_icon_color_n);
        return textView;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
