package standins;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.game.Pikachu20;

import java.io.File;

import core.sdk.leaderboard.LeaderboardConfig;

/**
 * Stand-in for the phone: registers the platform stand-ins and runs the game in a 1280x720 desktop
 * window. Saved data goes to the folder "saves". The system property leaderboard.url points the
 * leaderboard at a server of this machine (see LeaderboardServerStandIn).
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        PlatformStandIns.register();
        final String leaderboardUrl = System.getProperty("leaderboard.url");

        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Pikachu");
        config.setWindowedMode(1280, 720);
        new Lwjgl3Application(new Pikachu20() {
            @Override
            public void create() {
                super.create();
                // LeaderboardConfig reads the loaded assets when its class loads, so only now.
                if (leaderboardUrl != null) LeaderboardConfig.SERVICE_URL = leaderboardUrl;
            }
        }, config) {
            @Override
            protected Files createFiles() {
                return new LocalFolderFiles(super.createFiles(), new File("saves"));
            }
        };
    }
}
