/*
 * Lists the saved daily verses and routes each row action back into this fragment. Share, copy,
 * edit, update and delete are handled here. The list is reloaded from DailyVerseDBService after
 * every action, so the adapter always mirrors the database. A floating button opens
 * EditDailyVerseFragment with no arguments, which creates a new verse; edit passes the verse id
 * instead.
 */
package org.soldalio.newbible.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.soldalio.newbible.adapter.recycler.BaseRecyclerViewAdapter;
import org.soldalio.newbible.adapter.recycler.DailyVerseAdapter;
import org.soldalio.newbible.dao.model.DailyVerse;
import org.soldalio.newbible.model.DailyVerseAction;
import org.soldalio.newbible.service.db.DailyVerseDBService;
import org.soldalio.newbible.service.db.DaoServiceFactory;
import org.soldalio.newbible.service.notifications.NotificationDataService;
import org.soldalio.newbible.util.ColorUtil;
import org.soldalio.newbible.util.SpannedUtil;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class DailyVersesFragment extends BaseFragment implements DailyVerseAdapter.DailyVerseActionListener {

    /**
     * Set in initActions; onDailyVerseAction relies on it, so actions must not arrive before the
     * view is initialised.
     */
    private DailyVerseDBService dailyVerseDBService;
    private DailyVerseAdapter adapter;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_edit_daily_verse;
    }

    @Override
    protected void initActions() {
        mToolbar.setTitle(R.string.daily_verses);
        dailyVerseDBService = DaoServiceFactory.getInstance().getService(DailyVerseDBService.class);
        RecyclerView recyclerView = requireView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DailyVerseAdapter(this);
        recyclerView.setAdapter(adapter);
        // Pads the bottom of the list by the button size plus an extra-large indent, which keeps
        // the last row from ending under the floating add button.
        recyclerView.addItemDecoration(new BaseRecyclerViewAdapter.ActionBottomSpaceDecoration(
                getDimenPixelSize(R.dimen.button_action_size) + getDimenPixelSize(R.dimen.indent_xlarge)));
        adapter.setItems(dailyVerseDBService.readAll());
        // The layout's save button is reused here as an add button, with the platform add icon.
        FloatingActionButton addButton = requireView().findViewById(R.id.saveButton);
        addButton.setImageResource(android.R.drawable.ic_input_add);
        addButton.setOnClickListener(view -> mNavigationHandler.openFragment(EditDailyVerseFragment.class, null));
        ColorUtil.getInstance().prepareFABTint(addButton);
    }

    /**
     * Runs for every row action, whatever its kind, and always ends by reloading all verses into
     * the adapter.
     */
    @Override
    public void onDailyVerseAction(DailyVerse dailyVerse, DailyVerseAction action, int position) {
        // The shared and copied text has three lines: the title, the verse body with its HTML
        // markup turned into plain text, and the chapter reference.
        String text = dailyVerse.getTitle() + "\n" + SpannedUtil.fromHtml(dailyVerse.getText()) + "\n"
                + dailyVerse.getChapter();
        if (action == DailyVerseAction.SHARE) {
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(intent, dailyVerse.getTitle()));
        } else if (action == DailyVerseAction.COPY) {
            ((ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText(dailyVerse.getTitle(), text));
            Toast.makeText(getContext(), R.string.daily_verse_copied, Toast.LENGTH_SHORT).show();
        } else if (action == DailyVerseAction.EDIT) {
            // The editor finds the verse to load through the "dailyVerseId" argument.
            Bundle arguments = new Bundle();
            arguments.putLong("dailyVerseId", dailyVerse.getId());
            mNavigationHandler.openFragment(EditDailyVerseFragment.class, arguments);
        } else if (action == DailyVerseAction.UPDATE) {
            // Writes the row's current field values back to the database; the adapter has already
            // changed them on the object.
            dailyVerseDBService.updateDailyVerse(dailyVerse.getId(), dailyVerse.getChapters(), dailyVerse.getTitle(),
                    dailyVerse.isUserCreate(), dailyVerse.isNotify(), dailyVerse.getNotifyTime());
        } else {
            // DELETE and any action not matched above end up here. The notify flag is switched off
            // before the verse goes to NotificationDataService, so its notification data is
            // updated to "off" rather than left active.
            dailyVerseDBService.delete(dailyVerse.getId());
            dailyVerse.setNotify(false);
            NotificationDataService.getInstance().addOrUpdateVerse(dailyVerse, requireContext());
        }
        adapter.setItems(dailyVerseDBService.readAll());
    }
}
