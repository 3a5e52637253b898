/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification whose tap target
 * depends on the data payload. onMessageReceived takes an optional course id or category id from
 * the data map and passes it, with the notification title and body, to sendNotification.
 * sendNotification picks a content intent (course details, the category course list, or the splash
 * screen by default) and adds a matching action button. It then makes sure the channel exists on
 * Android O and later and posts the notification under a fixed id. getPendingIntent builds the
 * activity pending intents for the splash and course cases.
 */
package ir.talrolor.ostaadapp.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ir.talrolor.ostaadapp.R;
import ir.talrolor.ostaadapp.activities.coursedetails.CourseDetailsActivity;
import ir.talrolor.ostaadapp.activities.coursesList.CoursesListActivity;
import ir.talrolor.ostaadapp.activities.splash.SplashActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // At most one of the two ids is set: when the data carries both "cId" and "catId", the
        // course id wins and the category id is ignored.
        String courseId = null, catId = null;
        if (remoteMessage.getData() != null) {
            if (remoteMessage.getData().containsKey("cId"))
                courseId = remoteMessage.getData().get("cId");
            else if (remoteMessage.getData().containsKey("catId"))
                catId = remoteMessage.getData().get("catId");
        }
        // A message with no notification part, or with a null body, posts nothing, even when the
        // data map holds ids.
        if (remoteMessage.getNotification() != null)
            if (remoteMessage.getNotification().getBody() != null) {
                sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), courseId, catId);
            }
    }

    private void sendNotification(String title, String messageBody, String courseId, String catId) {
        // The splash screen is the default tap target and stays in place when neither id is
        // present.
        PendingIntent pendingIntent = getPendingIntent(SplashActivity.class, null, null);

        if (courseId != null)
            pendingIntent = getPendingIntent(CourseDetailsActivity.class, "courseId", courseId);
        else if (catId != null) {
            // The category list is built inline rather than through getPendingIntent because it
            // needs three extras; unlike that helper, it adds no FLAG_ACTIVITY_CLEAR_TOP.
            Intent intent = new Intent(this, CoursesListActivity.class);
            intent.putExtra("type", CoursesListActivity.TYPE_CATEGORY_COURSES);
            intent.putExtra("title", "لیست دوره ها");
            intent.putExtra("catId", catId);
            // FLAG_ONE_SHOT lets each PendingIntent be sent only once; FLAG_UPDATE_CURRENT puts this
            // message's extras into a pending intent that an earlier notification left.
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        }


        // The builder and the channel created below use the same id, so on Oreo and later the
        // notification lands in that channel.
        String channelId = getString(R.string.default_notification_channel_id);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.logo_medium)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        // The action button repeats the content intent's target: with a course id, both open
        // course details with the same extra.
        if (courseId != null)
            notificationBuilder.addAction(new NotificationCompat.Action(R.drawable.ic_next, "مشاهده دوره", getPendingIntent(CourseDetailsActivity.class, "courseId", courseId)));
        else if (catId != null) {
            Intent intent = new Intent(this, CoursesListActivity.class);
            intent.putExtra("type", CoursesListActivity.TYPE_CATEGORY_COURSES);
            intent.putExtra("title", "لیست دوره ها");
            intent.putExtra("catId", catId);
            // This intent has the same component and request code 0 as the content intent built
            // above, so the system returns the same PendingIntent record and FLAG_UPDATE_CURRENT
            // refreshes its extras.
            PendingIntent catPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.addAction(new NotificationCompat.Action(R.drawable.ic_next, "مشاهده دوره ها", catPendingIntent));
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // createNotificationChannel leaves an existing channel's settings in place apart from
            // its name, so calling it for every message is allowed.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "استاد اپ",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Because the id is fixed at 0, each new message replaces the notification already shown
        // instead of stacking beside it.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Builds a one-shot activity pending intent with request code 0. The extra is added only when
     * both name and value are non-null, so passing nulls gives a bare intent, as for the splash
     * screen.
     */
    private PendingIntent getPendingIntent(Class activityClass, String extra, String extraValue) {
        Intent intent = new Intent(this, activityClass);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing instance of the target
        // in its task instead of stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (extra != null && extraValue != null)
            intent.putExtra(extra, extraValue);
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
