/*
 * Lists the modes of reading plan 1 from PlanDBService. Tapping a mode opens StartPlanDialog, and
 * the day picked there is saved as that mode's start day. The list is then reloaded so each row
 * shows its new state.
 */
package org.soldalio.newbible.fragment;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.soldalio.newbible.adapter.holder.DailyReadingBaseViewHolder;
import org.soldalio.newbible.adapter.recycler.BaseRecyclerViewAdapter;
import org.soldalio.newbible.dialog.StartPlanDialog;
import org.soldalio.newbible.model.PlanMode;
import org.soldalio.newbible.service.db.DaoServiceFactory;
import org.soldalio.newbible.service.db.PlanDBService;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class ReadingPlansFragment extends BaseFragment {

    /**
     * Only the plan with this id is read, and it is passed to the dialog.
     */
    private static final long PLAN_ID = 1;

    private final PlanDBService planDBService = DaoServiceFactory.getInstance().getService(PlanDBService.class);
    private final BaseRecyclerViewAdapter<PlanMode> adapter = new BaseRecyclerViewAdapter<PlanMode>() {
        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BaseViewHolder holder = new DailyReadingBaseViewHolder(inflate(parent, R.layout.item_plan_mode));
            holder.itemView.setOnClickListener(view -> onModeClick(holder.getAdapterPosition()));
            return holder;
        }
    };

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_contents;
    }

    @Override
    protected void initActions() {
        mToolbar.setTitle(R.string.reading_plans);
        RecyclerView recyclerView = requireView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setItems(planDBService.readPlanModes(PLAN_ID));
    }

    private void onModeClick(int position) {
        // A click can arrive while the row is detached or being rebound, and getAdapterPosition
        // then returns NO_POSITION. getItem would fail with that value.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The mode is captured before the dialog opens, so the callback saves to the right mode
        // even after the list is reloaded.
        PlanMode mode = adapter.getItem(position);
        StartPlanDialog.show(requireContext(), day -> {
            planDBService.saveStartDay(mode.getId(), day);
            adapter.setItems(planDBService.readPlanModes(PLAN_ID));
        }, PLAN_ID, mode);
    }
}
