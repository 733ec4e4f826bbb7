/*
 * Runs once at each process start: it installs a crash reporter, gives WebView its own data
 * directory in secondary processes, starts the Mobile Ads SDK and calls showNotification twice.
 * showNotification sets up a NotificationBuilder with alarm sound, defaults and auto-cancel,
 * creates the matching channel on Oreo and later, and builds the notification. Any exception
 * inside it is caught and ignored, so onCreate continues.
 */
package com.ixviren.tv.app;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.RingtoneManager;
import android.os.Build;
import android.webkit.WebView;

import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

import unnamed.AdsInitListener;
import unnamed.CrashReporter;
import unnamed.NotificationBuilder;
import unnamed.Strings;

public class App extends Application {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }


    public final void showNotification(String ChannelId) {
        NotificationBuilder builder = new NotificationBuilder(this, ChannelId);
        Notification notification = builder.notification;
        try {
            notification.icon = R.drawable.app_icon;
            builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
            builder.setFlag(Notification.FLAG_ONGOING_EVENT, false);
            notification.vibrate = new long[]{};
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            builder.visibility = Notification.VISIBILITY_PUBLIC;

            // Priority 2 is Notification.PRIORITY_MAX, and it only matters below Oreo, where
            // per-notification priority stands in for channel importance.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                builder.priority = 2;
            }
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Strings.value(""));

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Importance 5 is NotificationManager.IMPORTANCE_MAX, and the channel id also
                // serves as its name and description.
                NotificationChannel channel = new NotificationChannel(ChannelId, ChannelId, 5);
                channel.setDescription(ChannelId);
                notificationManager.createNotificationChannel(channel);
            }
            builder.build();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The old handler is read before it is replaced, so it can be passed to the reporter
        // instead of being lost.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(this, defaultHandler));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            String packageName = getPackageName();
            if (!Objects.equals(packageName, processName)) {
                // From Android P, WebView will not share one data directory across processes, so
                // any process other than the main one gets its own suffix.
                WebView.setDataDirectorySuffix(processName);
            }
        }
        MobileAds.initialize(this, new AdsInitListener());
        showNotification(Strings.value(""));
        showNotification(Strings.value(""));
    }
}
