/*
 * Shows one statistics page for a chosen set of books, with a chapter list and a circular progress
 * chart. The mode is either set through setChapterMode before creation or restored from the saved
 * bundle. initActions builds the list and starts queries on the database service for the header
 * and the chapters. Per-chapter read counts are requested once the chapter list arrives, and every
 * subscription is registered through addDisposable.
 */
package org.soldalio.newbible.fragment;

import android.os.Bundle;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import org.soldalio.newbible.adapter.recycler.StatisticsPageAdapter;
import org.soldalio.newbible.model.StatisticsChapterModel;
import org.soldalio.newbible.service.db.DaoServiceFactory;
import org.soldalio.newbible.service.db.StatisticsDBService;
import org.soldalio.newbible.util.RxUtil;
import org.soldalio.newbible.view.CircleProgressView;
import org.soldalio.newbible.view.layoutmanager.StatisticsPageLayoutManager;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class StatisticsPageFragment extends BaseFragment {

	@BindView(R.id.recyclerView)
	RecyclerView  recyclerView;
	@BindView(R.id.headerPercentTextView)
	TextView      headerPercentTextView;
	@BindView(R.id.pageNameTextView)
	TextView      pageNameTextView;
	@BindView(R.id.circleProgressView)
	CircleProgressView circleProgressView;
	@BindView(R.id.circleBackgroundProgressView)
	CircleProgressView circleBackgroundProgressView;

	/**
	 * Going by the titles in getModeListTitle, 0 is all books, 1 the Old Testament, and any other
	 * value the New Testament.
	 */
	private int mode = 0;

	private StatisticsDBService   service;
	private StatisticsPageAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A positive mode already set through setChapterMode wins over saved state; otherwise a
		// saved 1 stays 1, 2 or more becomes 2, and anything else gives 0.
		if(mode > 0) return;
		mode = 0;
		int modeParam = savedInstanceState != null ?
				savedInstanceState.getInt("modeParam", 0) : 0;
		if(modeParam == 1) mode = 1;
		if(modeParam >= 2) mode = 2;
	}

    @Override
    protected int getBackgroundColor() {
        return ContextCompat.getColor(getContext(),
                settings.isDayMode() ?
                getFragmentDayBackground() :
                getFragmentNightBackground());
    }

	public void setChapterMode(int mode) {
		this.mode = mode;
	}

	@Override
	protected void initActions() {
		recyclerView.setBackgroundColor(settings.getPageBgColor());
		service = DaoServiceFactory.getInstance().getService(StatisticsDBService.class);
        recyclerView.setLayoutManager(new StatisticsPageLayoutManager(getContext()));
		adapter = new StatisticsPageAdapter();
		recyclerView.setAdapter(adapter);
		pageNameTextView.setText(getModeListTitle());

		loadData();
		prepareChart();
	}

	private void prepareChart() {
		circleBackgroundProgressView.setTextEnabled(false);
		circleBackgroundProgressView.setInterpolator(new AccelerateDecelerateInterpolator());
		// Both arcs start at 135 degrees; the background arc is fixed at 68 units, and the
		// foreground progress is scaled to that same span.
		circleBackgroundProgressView.setStartAngle(135);
		circleBackgroundProgressView.setProgress(68);

		circleProgressView.setTextEnabled(false);
		circleProgressView.setInterpolator(new AccelerateDecelerateInterpolator());
		circleProgressView.setStartAngle(135);
	}

	private void loadData() {
		addDisposable(service
				.readChaptersObservable(mode)
				.compose(RxUtil.applyNetSchedulers())
				.subscribe(this::readChaptersComplete));

		addDisposable(service
				.readHeaderObservable(mode)
				.compose(RxUtil.applyNetSchedulers())
				.subscribe(headerModel -> {
						headerPercentTextView.setText(Double.toString(headerModel.getPercentCount()) + "%");
						// the chart arc spans 68 progress units, so the percentage is scaled to it
						float currentProgress = (float)(headerModel.getPercentCount() * 0.68);
						// Caps the progress at the full arc; for example 50% gives 34 units, while
						// 120% would give 81.6 without the cap.
						if (headerModel.getPercentCount() >= 100) {
							currentProgress = 68;
						}
						// The animation duration argument is 20 per whole percent, so 45.7% passes
						// 45 × 20 = 900.
						circleProgressView.setProgressWithAnimation(currentProgress, ((int)headerModel.getPercentCount())*20);

						adapter.setHeaderModel(headerModel);
				}));
	}

	/**
	 * Shows the chapter list first, then queries read statistics for those chapters and updates
	 * the adapter with each value emitted.
	 */
	private void readChaptersComplete(List<StatisticsChapterModel> models) {
		adapter.setModels(models);
		adapter.notifyDataSetChanged();

		addDisposable(service.
				getStatisticsObservable(models)
				.compose(RxUtil.applyNetSchedulers())
				.subscribe(statisticsModel -> adapter.updateReadCount(statisticsModel)));
	}

	/**
	 * Modes 0 and 1 have their own titles, and every other value falls through to the New
	 * Testament title.
	 */
	private int getModeListTitle() {
		if(mode == 0) return R.string.statistics_list_all_books;
		if(mode == 1) return R.string.statistics_list_old_testament;
		return R.string.statistics_list_new_testament;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if(outState == null) outState = new Bundle();
		// Saved so onCreate can restore the mode when the fragment is recreated without
		// setChapterMode being called again.
		outState.putInt("modeParam", mode);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Both the day and night colours are transparent, so getBackgroundColor gives a transparent
	 * page in either mode.
	 */
	protected int getFragmentDayBackground() {
		return android.R.color.transparent;
	}

	protected int getFragmentNightBackground() {
		return android.R.color.transparent;
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.fragment_statistics_page;
	}

}
