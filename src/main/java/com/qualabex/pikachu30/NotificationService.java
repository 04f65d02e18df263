/*
 * Posts a local notification each time the service is started, but only when the device has no
 * connected network and the clock reads one of two fixed times. The current time is formatted to
 * the minute in 12-hour form and compared with the two constants. A match builds a notification
 * whose tap reopens AndroidLauncher.
 */
package com.qualabex.pikachu30;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public class NotificationService extends Service {

    private static final String CHANNEL_ID= "TLMN";
    /**
     * These must equal the formatter's output exactly, such as "11:30 AM", so a match holds for
     * only one minute.
     */
    private static final String hoursNotificationAM="11:30 AM";
    private static final String hoursNotificationPM = "10:27 PM";
    private static final String textDescription="Tham gia hấp dẫn";
    private static final String textTitle="Tiến lên miền nam";
    private static final Integer notificationId =1;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showNotification();
        // The notification check runs once per start request, then the base class's start result
        // is returned.
        return super.onStartCommand(intent, flags, startId);
    }

    public void showNotification()
    {
        // The pattern gives a 12-hour time with a marker, so 22:27 formats as "10:27 PM" and
        // matches the PM constant.
        SimpleDateFormat format = new SimpleDateFormat("hh:mm aa");
        String time = format.format(new Date());
        Log.i("Giothietbi", time);

        // The notification is posted only while the device is offline.
        if (!isNetworkConnected()) {

            if (time.equals(hoursNotificationAM)||time.equals(hoursNotificationPM)) {
                Intent intent = new Intent(this,AndroidLauncher.class);
                // Clearing the task starts the launcher on a fresh task when the notification is
                // tapped.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent pendingIntent = PendingIntent.getActivity(this,0, intent,0);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this,CHANNEL_ID)
                        .setContentTitle(textTitle)
                        .setAutoCancel(true)

                        .setContentText(textDescription)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentIntent(pendingIntent);
                NotificationManagerCompat managerCompat = NotificationManagerCompat.from(this);
                // The fixed id makes a later notification replace an earlier one.
                managerCompat.notify(notificationId,builder.build());
            }

        }

    }
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // A null result means there is no active network, so this returns false.
        return ni != null && ni.isConnected();

    }

    public DateTimeFormatter getHoursDevice(){
        return DateTimeFormatter.ofPattern("hh:mm a");
    }
}
