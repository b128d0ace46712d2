package org.soldalio.newbible.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

/**
 * Base for screens: inflates the layout, binds views, sets the background and toolbar, then calls
 * initActions.
 */
public abstract class BaseFragment extends Fragment {

    protected Toolbar mToolbar;
    protected NavigationHandler mNavigationHandler;
    protected Settings settings = Settings.getInstance();

    private final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract int getLayoutResourceId();

    protected abstract void initActions();

    protected int getFragmentTheme() {
        return 0;
    }

    protected int getDimenPixelSize(int dimenResId) {
        return getResources().getDimensionPixelSize(dimenResId);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement NavigationHandler, or this cast throws.
        mNavigationHandler = (NavigationHandler) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers only when a public @Subscribe method exists, since EventBus rejects
        // subscribers without one; getMethods also finds inherited public ones.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                EventBus.getDefault().register(this);
                return;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A theme of 0 means inflating with the activity's own theme.
        if (getFragmentTheme() != 0) {
            inflater = inflater.cloneInContext(new ContextThemeWrapper(requireContext(), getFragmentTheme()));
        }
        View view = inflater.inflate(getLayoutResourceId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundColor(getBackgroundColor());
        // Only top-level fragments take over the activity toolbar; child fragments leave it alone.
        if (getParentFragment() == null) {
            initToolbar(requireActivity().findViewById(R.id.toolbar));
        }
        // Runs after the view, background and toolbar are ready.
        initActions();
    }

    /**
     * Resets title, icon, shadow and menu each time, so nothing carries over from the previous
     * screen.
     */
    public void initToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitle(R.string.app_name);
        toolbar.setNavigationIcon(null);
        setToolbarShadowVisibility(true);
        requireActivity().invalidateOptionsMenu();
        mNavigationHandler.setToolbarMode(NavigationHandler.ToolbarMode.OVER);
    }

    protected int getBackgroundColor() {
        return ContextCompat.getColor(requireContext(),
                settings.isDayMode() ? getFragmentDayBackground() : getFragmentNightBackground());
    }

    protected int getFragmentDayBackground() {
        return R.color.page_bg;
    }

    protected int getFragmentNightBackground() {
        return R.color.page_bg_n;
    }

    protected int getToolBarBackgroundResource() {
        return settings.isDayMode() ? R.drawable.toolbar_background : R.color.toolbar_color_n;
    }

    public void updateToolbarState(Toolbar toolbar) {
        toolbar.setBackgroundResource(getToolBarBackgroundResource());
    }

    protected void setToolbarShadowVisibility(boolean visible) {
        mToolbar.setElevation(visible ? getResources().getDimension(R.dimen.toolbar_elevation) : 0);
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        // clear() disposes the subscriptions but leaves the composite usable.
        disposables.clear();
        // Registration in onCreate is conditional, so unregister only when registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so no stale host is kept after detach.
        mNavigationHandler = null;
    }
}
