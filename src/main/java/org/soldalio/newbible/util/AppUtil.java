/*
 * Opens the system text-to-speech settings, the app's store page, the privacy policy link and
 * share dialogs. A target that no installed app handles is ignored instead of crashing.
 */
package org.soldalio.newbible.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class AppUtil {

    public static void onOpenTTSDeviceSettingsScreen(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the settings screen.
        start(context, new Intent("com.android.settings.TTS_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openMarketPage(Activity activity) {
        try {
            // Tries the store app's market scheme first. If no app handles it, falls back to the
            // store's web page for this package.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(getAppLink(activity))));
        }
    }

    public static void openPrivatePolicyLink(Activity activity) {
        start(activity, new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.privacy_policy_url))));
    }

    public static void shareApp(Activity activity) {
        start(activity, Intent.createChooser(getShareIntent(activity), activity.getString(R.string.share_title)));
    }

    public static void shareApp(Activity activity, String packageName) {
        try {
            // Shares straight to the given app. If that app is not installed, falls back to the
            // general chooser.
            activity.startActivity(getShareIntent(activity).setPackage(packageName));
        } catch (ActivityNotFoundException e) {
            shareApp(activity);
        }
    }

    private static Intent getShareIntent(Activity activity) {
        // share_text is formatted with the store link as its argument.
        return new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text, getAppLink(activity)));
    }

    private static String getAppLink(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    /**
     * Package-private wrapper that swallows ActivityNotFoundException, so a missing handler
     * silently does nothing.
     */
    static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignore) {
        }
    }
}
