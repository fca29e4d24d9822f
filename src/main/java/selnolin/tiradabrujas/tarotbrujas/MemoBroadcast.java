/*
 * Handles the reminder alarm. Each time it fires, it re-arms a daily inexact repeating alarm aimed
 * back at this receiver, starting the next day at 09:10. It then posts a notification with one of
 * three random titles, which opens MainActivity when tapped and is dismissed by the tap.
 */
package selnolin.tiradabrujas.tarotbrujas;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Calendar;
import java.util.Random;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class MemoBroadcast extends BroadcastReceiver {
    // notify needs POST_NOTIFICATIONS on API 33+; without it nothing is shown, and any exception is
    // caught below.
    @SuppressLint("MissingPermission")
    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast at 21:30 targets 09:10 the next day. Because the day is added after the time
        // is set, the target is still a day ahead when the broadcast comes before 09:10.
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.HOUR_OF_DAY, 9);
        instance.set(Calendar.MINUTE, 10);
        // This targets 09:10 tomorrow. Seconds keep their current value.
        instance.add(Calendar.DATE, 1);
        // The same request code and intent give a matching PendingIntent each time, so the new
        // alarm replaces the earlier one rather than adding another.
        Intent alarmIntent = new Intent(context, MemoBroadcast.class);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC_WAKEUP, instance.getTimeInMillis(), AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE));
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE);
        Random random = new Random();
        // nextInt(3) yields 0 to 2, so variant is 1, 2 or 3, and each value picks one title
        // string.
        int variant = random.nextInt(3) + 1;
        String title = variant != 1 ? variant != 2 ? "\ud83c\udccf\ud83e\uddd9\u200d\u2640\ufe0f " + context.getString(R.string.notifW3) : "\ud83c\udccf\ud83e\uddd9\u200d\u2640\ufe0f " + context.getString(R.string.notifW2) : "\ud83c\udccf\ud83e\uddd9\u200d\u2640\ufe0f " + context.getString(R.string.notifW1);
        String text = "\ud83d\udd2e " + context.getString(R.string.notif_description);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "selnolin.tiradabrujas.tarotbrujas").setContentIntent(contentIntent).setSmallIcon(R.drawable.logonotif).setLargeIcon(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo), 128, 128, false)).setContentTitle(title).setContentText(text).setPriority(NotificationCompat.PRIORITY_MAX).setAutoCancel(true);
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        try {
            // With the fixed id 200, a new reminder replaces any earlier one still shown.
            manager.notify(200, builder.build());
        } catch (Exception e) {
        }
    }
}
