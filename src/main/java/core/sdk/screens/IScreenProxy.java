/*
 * Navigation calls that switch between the game's screens, one per destination.
 */
package core.sdk.screens;

public interface IScreenProxy {
    void goHomeScreen();
    void goMenu();
    void goPlaying();
    void goShopScreen();
    void goTutorialScreen();
    void goSelectModeScreenScreen();
    void goUserInfoScreen();
    void goLeaderboard();
}
