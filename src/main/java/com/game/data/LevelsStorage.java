/*
 * Loads the level layout once, when the instance is first requested. It prefers the remote config
 * value named level and falls back to the locally stored levels.json.
 */
package com.game.data;

import core.DataStorage;
import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;

public class LevelsStorage {
    static LevelsStorage instance;

    ArrayList<Title> titles;

    public static LevelsStorage getInstance() {
        if (instance == null) {
            instance = new LevelsStorage();
            instance.loadData();
        }
        return instance;
    }

    public void loadData() {
        String levelJson = getRemoteData();

        LevelsStorage levelsStorage = DataStorage.convertStringToData(getClass(), levelJson);
        // Saved under levels.json, the same name the local fallback reads.
        DataStorage.saveData(levelsStorage, getClass(), "levels.json");
        titles = levelsStorage.titles;
    }

    public String getDefaultLevelJsonString() {
        String defLevelJson = DataStorage.loadString("levels.json", false);
        LevelsStorage defaultLevels = DataStorage.convertStringToData(getClass(), defLevelJson);
        // When the first read is missing, empty or has no titles, the second loadString variant is
        // used instead.
        if (defLevelJson == null || defLevelJson.isEmpty() || defaultLevels == null || defaultLevels.titles == null) {
            defLevelJson = DataStorage.loadString("levels.json", true);
        }
        return defLevelJson;
    }

    public String getRemoteData() {
        return PlatformProxy.getInstance().analyticsController.getConfigStringValue("level", getDefaultLevelJsonString());
    }

    public Level getLevel(int title, int level) {
        // Title and level are 1-based: title 1, level 1 reads the first level of the first title.
        return titles.get(title - 1).levels.get(level - 1);
    }
}
