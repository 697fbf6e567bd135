/*
 * Checks, under Robolectric, that the service the manifest registers for incoming messages turns a
 * message into a notification on the "Default" channel whose tap opens EnterPageActivity. The
 * first test sends a notification title and body plus a link under "Key", and expects that link as
 * the opened intent's data. The second sends only plain data fields and still expects a
 * notification built from them.
 */
package dz.teacher.droodz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;


import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {

    @Test
    public void messagePostsNotificationThatOpensHome() {
        // The service as the manifest registers it for the messaging event
        Context context = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        // Resolving the event through the package manager proves the manifest declaration, not
        // just that the class exists; if nothing matches, resolveService gives null and this line
        // throws.
        String service = context.getPackageManager().resolveService(event, 0).serviceInfo.name;
        assertEquals(MyService.class.getName(), service);

        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "New lesson");
        bundle.putString("gcm.n.body", "Fractions, part 2");
        bundle.putString("Key", "droodz://lesson/42");
        // Robolectric builds and creates the service and the callback is called directly, so only
        // message handling is covered, not delivery.
        Robolectric.buildService(MyService.class).create().get().onMessageReceived(new RemoteMessage(bundle));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("Default"));
        // Robolectric gives each test a fresh application, so the first recorded notification is
        // the one this message produced.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Default", notification.getChannelId());
        assertEquals("New lesson", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Fractions, part 2", notification.extras.getString(Notification.EXTRA_TEXT));
        // The saved intent is the one wrapped by the notification's PendingIntent, so its
        // component and data are what a tap would open.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(EnterPageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("droodz://lesson/42", opened.getDataString());
    }

    @Test
    public void dataOnlyMessageWithoutKeyStillNotifies() {
        // No notification keys and no "Key" entry here: title and body must come from the data
        // fields, and the tap must still target EnterPageActivity.
        Bundle bundle = new Bundle();
        bundle.putString("title", "Quiz ready");
        bundle.putString("body", "Ten new questions");
        Robolectric.buildService(MyService.class).create().get().onMessageReceived(new RemoteMessage(bundle));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Quiz ready", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten new questions", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(EnterPageActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
