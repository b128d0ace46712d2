/*
 * Builds and shows a themed dialog that promotes another app, rendering the ad's name and text as
 * HTML. Each of the four controls updates the ad's start count in AppAdStorage and then dismisses
 * the dialog. Close, later and cancel restore the count, while never and download clear it, and
 * download also opens the ad's URL. Day or night colors are applied after the dialog is shown. Any
 * exception during building or showing is swallowed, so a failure just means no dialog.
 */
package org.soldalio.newbible.appad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.soldalio.newbible.dialog.BaseDialog;
import org.soldalio.newbible.util.ColorUtil;
import org.soldalio.newbible.util.Settings;
import org.soldalio.newbible.util.SettingsTextStyleUtil;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class AppDialog {

    public static void show(Context context, AppAd appAd) {
        if(context == null) {
            return;
        }

        try {

            // Inflated with no parent because the AlertDialog becomes its container through
            // setView.
            final View content = LayoutInflater.from(context).inflate(R.layout.fragment_app_ad_dialog, null, false);

            AlertDialog.Builder builder = new AlertDialog.Builder(context, ColorUtil.getDialogThemeResId());
            builder.setView(content);
            builder.setCancelable(true);
            // Created before the listeners are set so that each click handler can capture and
            // dismiss it.
            AlertDialog dialog = builder.create();

            TextView titleTextView = content.findViewById(R.id.titleTextView);
            TextView textTextView = content.findViewById(R.id.textTextView);
            titleTextView.setText(Html.fromHtml(appAd.getName()));
            textTextView.setText(Html.fromHtml(appAd.getText()));

            View closeView = content.findViewById(R.id.closeView);
            // Close and later behave the same: they restore the start count, then dismiss.
            closeView.setOnClickListener(v -> {
                AppAdStorage.getInstance().restoreStartCount(appAd.getId());
                dismiss(dialog);
            });

            View neverView = content.findViewById(R.id.neverView);
            // Never and download clear the count instead of restoring it.
            neverView.setOnClickListener(v -> {
                AppAdStorage.getInstance().clearStartCount(appAd.getId());
                dismiss(dialog);
            });

            View laterView = content.findViewById(R.id.laterView);
            laterView.setOnClickListener(v -> {
                AppAdStorage.getInstance().restoreStartCount(appAd.getId());
                dismiss(dialog);
            });

            View downloadView = content.findViewById(R.id.downloadContainerView);
            // The dialog is dismissed before the URL is opened, so it is gone even if the launch
            // fails.
            downloadView.setOnClickListener(v -> {
                AppAdStorage.getInstance().clearStartCount(appAd.getId());
                dismiss(dialog);
                openMarketPage(context, appAd.getUrl());
            });

            // Back or an outside touch cancels the dialog and restores the count, like close. The
            // buttons call dismiss, which does not fire this listener.
            dialog.setOnCancelListener(v -> AppAdStorage.getInstance().restoreStartCount(appAd.getId()));

            dialog.show();

            BaseDialog.prepareBgColor(dialog);

            // style
            boolean isDayMode = Settings.getInstance().isDayMode();
            // Day mode uses the toolbar drawable; night mode uses a flat night toolbar color.
            content.findViewById(R.id.headerView).setBackgroundResource(isDayMode ? R.drawable.toolbar_background : R.color.toolbar_color_n);
            SettingsTextStyleUtil.prepareSettingsTextColor(textTextView);

            TextView neverTextView = content.findViewById(R.id.neverTextView);
            TextView laterTextView = content.findViewById(R.id.laterTextView);
            // By day the close icon and title are white and the never and later labels use the
            // primary color; by night all four use the night icon color.
            ColorUtil.getInstance().setColorState((ImageView) content.findViewById(R.id.closeImageView), isDayMode ? R.color.white : R.color.toolbar_icon_color_n);
            ColorUtil.getInstance().setTextColor(titleTextView, !isDayMode ? R.color.toolbar_icon_color_n : R.color.white);
            ColorUtil.getInstance().setTextColor(neverTextView, isDayMode ? R.color.colorPrimary : R.color.toolbar_icon_color_n);
            ColorUtil.getInstance().setTextColor(laterTextView, isDayMode ? R.color.colorPrimary : R.color.toolbar_icon_color_n);
        } catch (Exception ex) {
            // ignore
        }
    }

    /**
     * Any exception from dismiss is swallowed, so a click handler never fails on it.
     */
    private static void dismiss(AlertDialog dialog) {
        try {
            dialog.dismiss();
        } catch (Exception ex) {
            // ignore
        }
    }

    /**
     * Opens the URL with a generic view intent, so whichever installed app handles it is used. A
     * failure, such as no app handling the link, is swallowed.
     */
    private static void openMarketPage(Context context, String pageUrl) {
        if(context == null) {
            return;
        }
        try {
            Intent toOpen = new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
            context.startActivity(toOpen);
        } catch (Exception ex) {
            // Ignore
        }
    }
}
