/*
 * Ties a reminder to the app lifecycle. pause() sets a one-shot alarm REMINDER_DELAY_MS ahead and
 * resume() cancels it; when the alarm fires, the system calls Receiver, which posts a notification
 * that opens the launch activity. Both calls build an equal PendingIntent, with the same request
 * code and target, so resume() cancels exactly what pause() set and a second pause replaces the
 * earlier alarm instead of adding one.
 */
package com.galtara.services;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.backends.android.AndroidApplicationBase;

/**
 * A local reminder: scheduled when the game pauses, cancelled when it resumes. The Receiver posts
 * it; tapping it opens the game with the fromNotification extra.
 */
public class NotificationsImpl extends Notifications implements LifecycleListener {
    /**
     * 24 hours in milliseconds.
     */
    static final long REMINDER_DELAY_MS = 24 * 60 * 60 * 1000L;

    @Override
    public void pause() {
        Context context = context();
        // RTC counts wall-clock time and does not wake the device; the time comes from TimeSource
        // so that a fixed clock can be swapped in.
        alarms(context).set(AlarmManager.RTC, TimeSource.instance.currentTimeMillis() + REMINDER_DELAY_MS, reminder(context));
    }

    @Override
    public void resume() {
        Context context = context();
        alarms(context).cancel(reminder(context));
    }

    @Override
    public void dispose() {
    }

    private static Context context() {
        // Gdx.app must be an Android application for this cast to work.
        return ((AndroidApplicationBase) Gdx.app).getContext();
    }

    private static AlarmManager alarms(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent reminder(Context context) {
        // Request code 0 and the same explicit intent every time, so each call refers to one and
        // the same PendingIntent.
        return PendingIntent.getBroadcast(context, 0, new Intent(context, Receiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Tapping the notification opens the package's launch activity, marked with the
            // fromNotification extra.
            Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            open.putExtra("fromNotification", true);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel that already exists keeps the existing one, so repeating this on
            // every broadcast still leaves a single channel.
            manager.createNotificationChannel(new NotificationChannel("reminder", "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
            // With the fixed id 1, a new reminder replaces an unread one instead of stacking, and
            // auto cancel removes it when tapped.
            manager.notify(1, new Notification.Builder(context, "reminder")
                    .setSmallIcon(android.R.drawable.star_on)
                    .setContentTitle("Bubble Shooter")
                    .setContentText("The bubbles are waiting for you!")
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, 0, open,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .build());
        }
    }
}
