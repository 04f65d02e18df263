/*
 * Android entry activity; all of its behavior comes from BaseAndroidLauncher.
 */
package com.qualabex.pikachu30;

import sdk.platform.android.BaseAndroidLauncher;

public class AndroidLauncher extends BaseAndroidLauncher {
}
