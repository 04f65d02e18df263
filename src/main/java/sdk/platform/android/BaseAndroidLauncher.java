/*
 * The Android activity that starts the game: onCreate does its setup in a fixed order and ends by
 * handing a new game instance to libGDX.
 */
package sdk.platform.android;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.game.Pikachu20;
import com.qualabex.pikachu30.NotificationService;

import standins.PlatformStandIns;

/**
 * Registers the platform services, makes the reminder's notification channel, starts the reminder
 * service and runs the game.
 */
public class BaseAndroidLauncher extends AndroidApplication {
    public static final String NOTIFICATION_CHANNEL_ID = "TLMN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initialize, so the services are registered before any game code runs.
        PlatformStandIns.register();

        // Notification channels exist only from Android 8.0, so older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Reminder", NotificationManager.IMPORTANCE_DEFAULT);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        startService(new Intent(this, NotificationService.class));

        // Uses the default Android configuration.
        initialize(new Pikachu20(), new AndroidApplicationConfiguration());
    }
}
