/*
 * Turns each incoming Firebase Cloud Messaging message that has a notification payload into a
 * shown notification. The title and body pass through NotificationBuilder.decodeText, and the
 * builder gets alarm sound, defaults and auto-cancel. On Oreo and later the channel is created
 * before notify is called, because a notification posted to a missing channel is not shown. On any
 * error the stack trace is printed and the message is dropped.
 */
package com.ixviren.tv.app.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.RingtoneManager;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixviren.tv.app.R;

import java.util.Random;

import unnamed.AppUtils;
import unnamed.NotificationBuilder;
import unnamed.Strings;

public class FireNotifs extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        // Data-only messages, and payloads without a title or body, are skipped entirely.
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getTitle() != null && remoteMessage.getNotification().getBody() != null) {
            String notificationBody = remoteMessage.getNotification().getBody();
            String notificationTitle = remoteMessage.getNotification().getTitle();
            final String channelId = Strings.value("");
            NotificationBuilder notificationBuilder = new NotificationBuilder(this, channelId);
            Notification notification = notificationBuilder.notification;

            try {
                notification.icon = R.drawable.app_icon;
                notificationBuilder.contentText = NotificationBuilder.decodeText(notificationBody);
                notificationBuilder.contentTitle = NotificationBuilder.decodeText(notificationTitle);
                notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
                notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, false);
                notification.vibrate = new long[]{};
                notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
                notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
                notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                notificationBuilder.visibility = Notification.VISIBILITY_PUBLIC;

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // Priority 2 is Notification.PRIORITY_MAX, and it is set only below Oreo,
                    // where channels do not exist.
                    notificationBuilder.priority = 2;
                }
                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Strings.value(""));

                // Since android Oreo notification channel is needed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(channelId, channelId, 5);
                    channel.setDescription(channelId);
                    // Creating a channel whose id already exists does not add a second one; it
                    // only updates the name and description, so this can run for every message.
                    notificationManager.createNotificationChannel(channel);
                }
                // A random id from 0 to 9,999,999 keeps messages from replacing each other, except
                // when two draws happen to match.
                notificationManager.notify(new Random().nextInt(10000000), notificationBuilder.build());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
