/*
 * Runs the Android services under Robolectric. NotificationService is started with a chosen
 * network state and with a default time zone picked so the local clock reads a set time, and the
 * test counts the notifications it posts. A reminder is expected only while offline and at 11:30
 * or 22:27. Locale and zone are global defaults, so they are saved when the test object is created
 * and restored after each test.
 */
package com.qualabex.pikachu30;

import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AndroidServicesTest {
    TimeZone zone = TimeZone.getDefault();
    Locale locale = Locale.getDefault();

    @Before
    public void englishClock() {
        // Every test uses the US locale; clockReads changes the default time zone per call.
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreClock() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    /**
     * Sets the default zone so that the clock now reads hour:minute and 20 seconds.
     */
    static void clockReads(int hour, int minute) {
        long day = 24 * 3600 * 1000L;
        // The offset makes UTC now plus the offset land on hour:minute:20, and % keeps it within
        // one day either way. Example: at 10:00:00 UTC, 11:30 gives 41420000 - 36000000 = 5420000
        // ms.
        long offset = ((hour * 60 + minute) * 60000L + 20000 - System.currentTimeMillis() % day) % day;
        // Folds the offset into ±12 h. Example: 22:27 at 01:00 UTC first gives +21:27:20, which
        // becomes -2:32:40.
        if (offset > day / 2) offset -= day;
        if (offset < -day / 2) offset += day;
        // SimpleTimeZone takes its offset in milliseconds as an int, and ±12 h fits in one.
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
    }

    int remindersPostedWhen(boolean online, int hour, int minute) {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears earlier notifications so each call counts only the ones it posts.
        notifications.cancelAll();
        if (!online)
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        clockReads(hour, minute);
        // Creates the service and sends it one start command with start id 1. The count is read
        // right after that call returns.
        Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        return shadowOf(notifications).size();
    }

    @Test
    public void reminderIsPostedWhileOfflineAtEitherMinute() {
        assertEquals(1, remindersPostedWhen(false, 11, 30));
        assertEquals(1, remindersPostedWhen(false, 22, 27));
    }

    @Test
    public void noReminderWhileOnlineOrAtAnotherMinute() {
        assertEquals(0, remindersPostedWhen(true, 11, 30));
        // Even offline, 11:31 posts nothing.
        assertEquals(0, remindersPostedWhen(false, 11, 31));
    }

    @Test
    public void pushServiceTakesAMessage() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        bundle.putString("title", "hello");
        // The push service only has to handle a message without throwing. The assertion reads the
        // sender back from the message.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        RemoteMessage message = new RemoteMessage(bundle);
        service.onMessageReceived(message);
        assertEquals("sender", message.getFrom());
    }
}
