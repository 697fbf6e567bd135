package dz.teacher.droodz;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Turns an incoming FCM message into a system notification whose tap opens EnterPageActivity.
 */
public class MyService extends FirebaseMessagingService {
    /**
     * FCM calls this for data messages, and for notification messages only while the app is in the
     * foreground.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // The data entry "Key", when the sender supplies it, becomes the Intent's data URI.
        String actionUrl = data.get("Key");

        /* On notification click actions*/
        Intent intent =new Intent(this,EnterPageActivity.class);
        if (actionUrl != null) intent.setData(Uri.parse(actionUrl));

        // CLEAR_TOP removes activities above an existing EnterPageActivity instead of stacking a
        // new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 is the same for every message. FLAG_ONE_SHOT lets this PendingIntent be
        // sent only once.
        PendingIntent pendingIntent =PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_ONE_SHOT);

        // The channel id "Default" must match the channel created below for Android O and later.
        NotificationCompat.Builder builder =new NotificationCompat.Builder(this,"Default");
        // a small icon, title and notification text, and a pending intent. A data-only message has
        // no notification payload, so its "title" and "body" entries give the texts.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        builder.setSmallIcon(R.drawable.ic_launcher_background)
                .setContentTitle(notification != null ? notification.getTitle() : data.get("title"))
                .setContentText(notification != null ? notification.getBody() : data.get("body"))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        //getting notification manager
        NotificationManager notificationManager =(NotificationManager)getSystemService(NOTIFICATION_SERVICE);

        //if version of the device is android O or higher
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){

            // channel with an id "Default" and a default importance
            NotificationChannel notificationChannel = new NotificationChannel("Default","Default channel",NotificationManager.IMPORTANCE_DEFAULT);
            // register the channel with the system
            notificationManager.createNotificationChannel(notificationChannel);

        }
       // here 0 is the notification id
        notificationManager.notify(0,builder.build());


    }
}
