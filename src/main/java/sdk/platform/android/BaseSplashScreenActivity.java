/*
 * On creation, starts the AndroidLauncher activity and then finishes itself, so going back from
 * the launcher does not return here.
 */
package sdk.platform.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.qualabex.pikachu30.AndroidLauncher;

/**
 * Opens the game's launcher and closes itself.
 */
public class BaseSplashScreenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, AndroidLauncher.class));
        finish();
    }
}
