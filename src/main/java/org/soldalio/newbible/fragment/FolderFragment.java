/*
 * Shows favourites as tabbed pages in a ViewPager, in one of three modes chosen from the
 * arguments. These are all favourites, one book (the id read as a chapter id), or one folder; book
 * versus folder follows settings.isFavoritesBookList. The fragment swaps in its own local toolbar
 * in overlap mode and hides the base toolbar. Each mode loads its page models into FolderPageCache
 * on a background Single, and only when that completes is the pager adapter built. The adapter is
 * given rootId, folder and allFavorites. Search text goes both to the adapter and out as a
 * ChapterSearchEvent. A DoOpenMainActivityEvent tears this screen down and opens PagesFragment as
 * the root.
 */
package org.soldalio.newbible.fragment;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.soldalio.newbible.adapter.pager.FolderPageFragmentAdapter;
import org.soldalio.newbible.dao.model.Chapter;
import org.soldalio.newbible.dao.model.Folder;
import org.soldalio.newbible.event.ChapterSearchEvent;
import org.soldalio.newbible.event.DoOpenMainActivityEvent;
import org.soldalio.newbible.service.BackStackService;
import org.soldalio.newbible.service.db.DaoServiceFactory;
import org.soldalio.newbible.service.db.FolderDBService;
import org.soldalio.newbible.service.db.cache.ChapterCache;
import org.soldalio.newbible.service.db.cache.FolderPageCache;
import org.soldalio.newbible.util.ColorUtil;
import org.soldalio.newbible.util.RxUtil;
import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class FolderFragment extends ContentSearchFragment {

    @BindView(R.id.localToolbar)
    Toolbar localToolbar;

    @BindView(R.id.pagerTabs)
    TabLayout pagerTabs;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.shadow)
    View shadow;

    @BindView(R.id.appBarLayout)
    View appBarLayout;

    private FolderPageFragmentAdapter adapter;

    private boolean allFavorites;
    /**
     * These menu items stay null unless initAllFavoritesToolbar ran; updateListButtons swallows
     * the resulting exception.
     */
    private MenuItem allFavoritesButton;
    private MenuItem listFoldersButton;
    private MenuItem listBooksButton;
    /**
     * Root id given to the pager adapter. In all-favourites mode it stays 0, and folder mode may
     * replace it with the folder's server id.
     */
    private long rootId;
    /**
     * True in folder mode, false in book and all-favourites modes.
     */
    private boolean folder;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_folder;
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        // The menu must be inflated before any item lookup below.
        toolbar.inflateMenu(getMenu());
        if (settings.isAllFavorites()) {
            initAllFavoritesToolbar(toolbar);
        } else {
            // Any failure finding, expanding or tinting the search view is ignored so the toolbar
            // still finishes setting up.
            try {
                MenuItem searchItem = toolbar.getMenu().findItem(R.id.searchView);
                if (isExpandSearch()) {
                    searchItem.expandActionView();
                }
                SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
                ColorUtil.getInstance().prepareIconMode(searchView);
            } catch (Exception ignore) {
            }
        }
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
    }

    @Override
    protected void initSearchToolbar(Toolbar toolbar) {
        super.initSearchToolbar(toolbar);
        if (!settings.isAllFavorites()) {
            return;
        }
        initAllFavoritesToolbar(toolbar);
    }

    private void initAllFavoritesToolbar(Toolbar toolbar) {
        allFavoritesButton = toolbar.getMenu().findItem(R.id.allFavoritesButton);
        listFoldersButton = toolbar.getMenu().findItem(R.id.listFoldersButton);
        listBooksButton = toolbar.getMenu().findItem(R.id.listBooksButton);
        updateListButtons();
        // Each list button stores the chosen mode and pops back; initActions reads this flag to
        // pick book or folder mode.
        toolbar.findViewById(R.id.listFoldersButton).setOnClickListener(view -> {
            settings.setFavoritesBookList(false);
            if (getLifecycleActivity() != null) {
                getLifecycleActivity().onBackPressed();
            }
        });
        toolbar.findViewById(R.id.listBooksButton).setOnClickListener(view -> {
            settings.setFavoritesBookList(true);
            if (getLifecycleActivity() != null) {
                getLifecycleActivity().onBackPressed();
            }
        });
    }

    @Override
    protected int getMenu() {
        // The folders menu holds the all-favourites and list-type buttons; otherwise the base
        // search menu is used.
        return settings.isAllFavorites() ? R.menu.menu_folders : super.getMenu();
    }

    @Override
    protected void initActions() {
        updateListButtons();
        setToolbarShadowVisibility(false);
        appBarLayout.setBackgroundResource(getToolBarBackgroundResource());
        // The base toolbar is swapped for the local one before search is set up on it, so search
        // actions attach to the visible toolbar.
        mNavigationHandler.setToolbarMode(NavigationHandler.ToolbarMode.OVERLAP);
        mNavigationHandler.bindCustomToolbar(localToolbar);
        initSearchToolbar(localToolbar);
        ColorUtil.getInstance().prepareIconMode(searchView);
        allFavorites = false;
        // -1 means no folder. Without a folder and without all-favourites the method returns
        // early, leaving the base toolbar visible and no adapter.
        long folderId = -1;
        if (getArguments() != null) {
            allFavorites = getArguments().getBoolean("allFavorites", false);
            folderId = getArguments().getLong("folderId", -1);
        }

        if (folderId < 0 && !allFavorites) {
            return;
        }
        if (allFavorites) {
            initAllFavorites();
        } else {
            // Set before initFolder, which may replace it with the folder's server id.
            rootId = folderId;
            if (settings.isFavoritesBookList()) {
                folder = false;
                initBook(folderId);
            } else {
                folder = true;
                initFolder(folderId);
            }
        }
        updateToolbarState(localToolbar);
        mToolbar.setVisibility(View.GONE);
    }

    private void initAllFavorites() {
        localToolbar.setTitle(R.string.favorites_title);
        // The loaded models themselves are ignored; completion only signals that FolderPageCache
        // is filled and the adapter can read it.
        addDisposable(FolderPageCache.getInstance().loadAllFavoritesObservable()
                .compose(RxUtil.applyNetSchedulersSingle())
                .subscribe(folderPageModels -> initAdapter()));
    }

    /**
     * Receives the folderId argument and looks it up as a chapter; an uncached chapter leaves the
     * pager empty.
     */
    private void initBook(long chapterId) {
        Chapter chapter = ChapterCache.getInstance().getChapterById(chapterId);
        if (chapter == null) {
            return;
        }
        localToolbar.setTitle(chapter.getTitle());
        addDisposable(FolderPageCache.getInstance().loadModelsByBookIdObservable(chapterId)
                .compose(RxUtil.applyNetSchedulersSingle())
                .subscribe(folderPageModels -> initAdapter()));
    }

    private void initFolder(long folderId) {
        Folder folder = DaoServiceFactory.getInstance().getService(FolderDBService.class).readById(folderId);
        if (folder == null) {
            return;
        }
        // Folder id 0 keeps the given root id and a default title; other folders use their server
        // id as root. The cache is always loaded by server id.
        if (folder.getId() == 0) {
            localToolbar.setTitle(R.string.default_folder_title);
            rootId = folderId;
        } else {
            rootId = folder.getServer_id();
            localToolbar.setTitle(folder.getTitle());
        }
        addDisposable(FolderPageCache.getInstance().loadModelsByFolderIdObservable(folder.getServer_id())
                .compose(RxUtil.applyNetSchedulersSingle())
                .subscribe(folderPageModels -> initAdapter()));
    }

    private void initAdapter() {
        // The load callback can arrive after the fragment is detached, when
        // getChildFragmentManager would throw.
        if (!isAdded()) {
            return;
        }
        adapter = new FolderPageFragmentAdapter(getChildFragmentManager(), rootId, folder, allFavorites);

        viewPager.setAdapter(adapter);
        // Tabs are created from the adapter's pages, then each gets the adapter's custom tab view.
        pagerTabs.setupWithViewPager(viewPager);

        for (int i = 0; i < pagerTabs.getTabCount(); i++) {
            TabLayout.Tab tab = pagerTabs.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getCustomTabView(pagerTabs, i));
            }
        }

        int colorId = Settings.getInstance().isDayMode() ? R.color.toolbar_icon_color : R.color.toolbar_icon_color_n;
        pagerTabs.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), colorId));

        // When returning to a favourites back-stack entry, the stored pager position is restored.
        if (BackStackService.getInstance().isFavoritesStack()) {
            viewPager.setCurrentItem(BackStackService.getInstance().getPagerPosition());
        }
    }

    @Override
    protected void onChapterSelect(Chapter chapter) {
        onNewSearch(chapter.getTitle());
    }

    @Override
    protected void onSearch(String newSearch) {
        onNewSearch(newSearch);
    }

    /**
     * The adapter may still be null before loading completes, but the event is posted anyway to
     * any subscribed pages.
     */
    private void onNewSearch(String searchText) {
        if (adapter != null) {
            adapter.setSearchText(searchText);
        }
        EventBus.getDefault().post(new ChapterSearchEvent(searchText));
    }

    @Override
    public void onResume() {
        super.onResume();
        updateListButtons();
    }

    @Override
    public void updateToolbarState(Toolbar toolbar) {
        super.updateToolbarState(toolbar);
        updateListButtons();
    }

    private void updateListButtons() {
        try {
            // Only the all-favourites button is shown active; both list-type buttons get the
            // inactive colour.
            int colorId = settings.isDayMode() ? R.color.white : R.color.folder_button_type_active_n;
            ColorUtil.getInstance().setColorState(allFavoritesButton.getIcon(), colorId);
            ColorUtil.getInstance().setColorState(listFoldersButton.getIcon(), R.color.folder_button_type_inactive);
            ColorUtil.getInstance().setColorState(listBooksButton.getIcon(), R.color.folder_button_type_inactive);
        } catch (Exception ignore) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DoOpenMainActivityEvent doOpenMainActivityEvent) {
        if (getLifecycleActivity() == null || mNavigationHandler == null) {
            return;
        }
        // Hides this screen's views, restores the base toolbar in OVER mode and calls onDestroy
        // directly before opening PagesFragment as the new root.
        settings.setKillProcess(false);
        appBarLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        shadow.setVisibility(View.GONE);
        mNavigationHandler.setToolbarMode(NavigationHandler.ToolbarMode.OVER);
        mToolbar.setVisibility(View.VISIBLE);
        onDestroy();
        mNavigationHandler.openRootFragment(PagesFragment.class, null);
    }
}
