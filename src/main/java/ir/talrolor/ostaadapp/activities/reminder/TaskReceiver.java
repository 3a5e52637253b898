/*
 * Handles an alarm broadcast for a task. It copies the task's extras into an intent for the
 * ringing screen, posts a notification that opens the splash screen when tapped, and then starts
 * the ringing screen. The task travels only as intent extras, written by toIntent and read back by
 * fromIntent.
 */
package ir.talrolor.ostaadapp.activities.reminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import ir.talrolor.ostaadapp.R;
import ir.talrolor.ostaadapp.activities.splash.SplashActivity;

public class TaskReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("hdb-ringing", "onReceive2");

        final Intent ringingIntent = new Intent(context, RingingActivity.class);
        TaskModel task = new TaskModel();
        task.fromIntent(intent);
        task.toIntent(ringingIntent);
        // NEW_TASK is needed to start an activity from a receiver context; SINGLE_TOP reuses a
        // ringing screen already on top.
        ringingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The app label is the fallback only when there are no extras at all. If extras exist but
        // lack the name key, getString returns null.
        String name = (intent.getExtras() != null)? intent.getExtras().getString("ir.talrolor.ostaadapp.task.name") : "استاد اپ";
        String message = "یک یادآوری برای شما ثبت شده است!";
        sendNotification(context, name, message);
        context.startActivity(ringingIntent);
    }

    private void sendNotification(Context context, String messageTitle, String messageBody) {
        Intent intent = new Intent(context, SplashActivity.class);
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // The same string names the builder's channel and the channel created below, so the two
        // must match.
        String channelId = context.getString(R.string.app_name);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.drawable.logo_medium)
                        .setContentTitle(messageTitle)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an existing id does not add a second channel, so repeating
            // this on every alarm is harmless.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "ostaadapp",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 makes each reminder replace the previous notification instead of
        // stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
