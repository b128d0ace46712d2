/*
 * addOrUpdateVerse cancels a verse's alarm and, if notify is on, schedules a repeating daily
 * broadcast carrying the verse id. onReceive reloads that verse from the database and posts it.
 * The verse id serves as both the PendingIntent request code and the notification id, tying each
 * verse to one alarm and one notification.
 */
package org.soldalio.newbible.service.notifications;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.TimeZone;

import org.soldalio.newbible.activity.MainActivity;
import org.soldalio.newbible.dao.model.DailyVerse;
import org.soldalio.newbible.service.db.DailyVerseDBService;
import org.soldalio.newbible.service.db.DaoServiceFactory;
import org.soldalio.newbible.util.SpannedUtil;

import pl.mobilebible.tagalogbibleangbiblia.R;

/** Keeps each notifying daily verse's daily alarm, and as its receiver posts the verse. */
public class NotificationDataService extends BroadcastReceiver {

    private static final NotificationDataService INSTANCE = new NotificationDataService();
    private static final String CHANNEL_ID = "daily_verse";

    public static NotificationDataService getInstance() {
        return INSTANCE;
    }

    public void addOrUpdateVerse(DailyVerse verse, Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The same request code and target class produce a matching PendingIntent, so cancel
        // removes any earlier alarm for this verse before rescheduling. FLAG_UPDATE_CURRENT
        // refreshes the extra.
        PendingIntent alarm = PendingIntent.getBroadcast(context, (int) verse.getId(),
                new Intent(context, NotificationDataService.class).putExtra("dailyVerseId", verse.getId()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(alarm);
        if (verse.isNotify()) {
            long now = System.currentTimeMillis();
            // Subtracting the milliseconds since local midnight gives midnight's instant, and
            // notifyTime is added as an offset into the day. For example, at 10:00 local time with
            // notifyTime set to 9:00, time lands on 9:00 today, one hour in the past.
            long time = now - (now + TimeZone.getDefault().getOffset(now)) % AlarmManager.INTERVAL_DAY
                    + verse.getNotifyTime();
            if (time <= now) {
                // A past or current time moves to the next day, so the example above first fires
                // tomorrow at 9:00.
                time += AlarmManager.INTERVAL_DAY;
            }
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time, AlarmManager.INTERVAL_DAY, alarm);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A deleted verse, or a missing extra read as 0, yields null, and nothing is posted.
        DailyVerse verse = DaoServiceFactory.getInstance().getService(DailyVerseDBService.class)
                .readById(intent.getLongExtra("dailyVerseId", 0));
        if (verse == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from Android O on. Calling this for an existing channel does
            // not create a second one.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.daily_verses), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The notification id is the verse id, so a later post for the same verse replaces the
        // earlier notification.
        manager.notify((int) verse.getId(), new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(verse.getTitle())
                .setContentText(SpannedUtil.fromHtml(verse.getText()))
                .setSubText(verse.getChapter())
                .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
                        PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .build());
    }
}
