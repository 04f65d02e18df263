/*
 * Holds Unity ads settings as compile-time constants: a project id, a test flag and two placement
 * ids.
 */
package sdk.platform.android.unity;

public class AdsUnityConfig {
    /**
     * Java inlines these constant values into callers, so any class using one must be recompiled
     * after it changes.
     */
    public static final String UNITY_PROJECT_ID = "YOUR_UNITY_GAME_ID";
    public static final boolean UNITY_TEST_MODE = true;
    public static final String UNITY_INTERSTITIAL_ID = "Interstitial_Android";
    public static final String UNITY_REWARDED_ID = "Rewarded_Android";
}
