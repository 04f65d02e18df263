/*
 * Splash activity; all of its behavior comes from BaseSplashScreenActivity.
 */
package com.qualabex.pikachu30;

import sdk.platform.android.BaseSplashScreenActivity;

public class SplashScreenActivity extends BaseSplashScreenActivity {
}
