/*
 * Lets the user pick the starting day of a reading plan: a SelectPlanDialogView is sized to the
 * plan's day count, filled asynchronously with day models from PlanDBService, and on Done its
 * current value goes to the StartPlanListener. Opens arriving within 500 ms of the last accepted
 * one are dropped through a shared static timestamp.
 */
package org.soldalio.newbible.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import org.soldalio.newbible.model.PlanMode;
import org.soldalio.newbible.service.db.DaoServiceFactory;
import org.soldalio.newbible.service.db.PlanDBService;
import org.soldalio.newbible.util.ColorUtil;
import org.soldalio.newbible.util.RxUtil;
import org.soldalio.newbible.view.SelectPlanDialogView;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class StartPlanDialog {


  public interface StartPlanListener {
    void onSelectStartDay(int dayNumber);
  }


  /**
   * Time in milliseconds of the last accepted open, shared by all callers; 0 lets the first call
   * through.
   */
  private static long lastOpen = 0;

  public static void show(Context context, StartPlanListener startPlanListener, long planId, PlanMode model) {
    BaseDialog.initAppShowDialog();
    // Example: after an open at 10000, a call at 10400 returns early because 10500 > 10400, while
    // one at 10500 proceeds; dropped calls leave lastOpen unchanged. initAppShowDialog still runs
    // for dropped calls, as it comes before the check.
    long time = System.currentTimeMillis();
    // ignore repeated opens within half a second
    if (lastOpen + 500 > time) {
      return;
    }
    lastOpen = time;

    SelectPlanDialogView view = (SelectPlanDialogView) LayoutInflater.from(context).inflate(R.layout.start_plan_dialog, null, false);
    view.init(model.getDayCount());

    AlertDialog.Builder builder = new AlertDialog.Builder(context, ColorUtil.getDialogThemeResId());
    builder.setView(view);
    builder.setPositiveButton(R.string.done, (dialog, i) -> {
      if (startPlanListener != null) {
        startPlanListener.onSelectStartDay(view.getValue());
      }
    });
    builder.setNegativeButton(R.string.cancel, null);
    // Not cancelable, so only Done or Cancel closes it, and Cancel tells the listener nothing.
    builder.setCancelable(false);

    final AlertDialog dialog = builder.create();
    dialog.show();
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.text_secondary));
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));

    PlanDBService planDBService = DaoServiceFactory.getInstance().getService(PlanDBService.class);
    // The day models arrive on the schedulers from RxUtil.applyNetSchedulers and are set on the
    // view when emitted, which can be after the dialog is already showing.
    planDBService.getDaysStartPlanObservable(planId, model.getId())
                 .compose(RxUtil.applyNetSchedulers())
                 .subscribe(view::setModels);

    BaseDialog.prepareBgColor(dialog);
  }

}
