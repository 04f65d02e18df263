/*
 * Holds every persistent game data object as a public field on one lazily created instance and
 * loads them in a fixed order at startup. Each object is filled by reflection through the field
 * named after its class, and only while that field is still null. After the stored files, load
 * pulls remote values and rebuilds date-dependent data when the calendar day has changed. It then
 * registers the background assets and starts the looping music.
 */
package com.game.data;

import com.game.Assets;

import core.DataStorage;
import core.classes.Util;
import core.sdk.platform.PlatformProxy;

import java.lang.reflect.Field;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.TimeZone;

public class GameData {
    /**
     * Created on first use by initInstance, so getInstance never returns null.
     */
    public static GameData instance;

    public PlayingData playingData;
    public PlayingParam playingParam;
    public SettingsData settingsData;
    public UnfinishedGameData unfinishedGameData;
    public UserData userData;
    public LanguageData languageData;
    public OnlineRewardData onlineRewardData;
    public RatingData ratingData;
    public DailyRewardData dailyRewardData;
    public UserItemsData userItemsData;
    public RemoteConfigData remoteConfigData;
    public LuckySpinnerData luckySpinnerData;
    public LuckySpinnerRemoteData luckySpinnerRemoteData;
    public ShopData shopData;

    public static void load() {
        initInstance();
        // Loaded first so its snapshot can restore the static title and level before the other
        // loads run.
        loadData(PlayingData.class);
        // The title and level in play are static, so the file holds them only in the snapshot
        // taken at each level's start. A file without one (title 0) stays at title 1, level 1.
        if (instance.playingData.lastLevelPlayingData.title > 0) {
            PlayingData.currentTitleLevel = instance.playingData.lastLevelPlayingData.title;
            PlayingData.currentLevel = instance.playingData.lastLevelPlayingData.level;
        }
        loadData(SettingsData.class);
        loadData(LanguageData.class);
        loadData(UserData.class);
        loadData(OnlineRewardData.class);
        loadData(DailyRewardData.class);
        loadData(UnfinishedGameData.class);
        loadData(RatingData.class);
        loadData(PlayingParam.class);
        loadData(UserItemsData.class);
        loadData(ShopData.class);

        // Runs after SettingsData is loaded, because it writes into settingsData.
        getRemoteConfigDataFromFireBase();
        loadLuckySpinnerData();
        // The day checks below read fields of objects loaded above, so they must follow the
        // loadData calls.
        resetShopDataOnNewDay();
        initBackgroundData();
        resetDailyRewardDataOnNewDay();
        resetOnlineRewardDataOnNewDay();

        // Last, because it reads the background-sound setting from settingsData.
        loadDefaultAssets();
    }

    public static void initInstance() {
        if (instance == null) {
            instance = new GameData();
        }
    }

    public static GameData getInstance() {
        initInstance();
        return instance;
    }

    public static <T> void loadData(Class<T> clazz) {
        initInstance();
        try {
            // getField finds only public fields, so the target must be a public field of GameData;
            // if the lookup or the storage read throws, the trace is printed and the field keeps
            // its old value.
            String fieldName = Util.convertClassNameToFieldName(clazz.getSimpleName());
            Field field = GameData.class.getField(fieldName);
            // A non-null field is left as is, so a second call never reloads from storage.
            if (field.get(instance) == null) {
                field.set(instance, DataStorage.loadData(clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <T> boolean saveData(T data, Class<T> clazz) {
        return DataStorage.saveData(data, clazz);
    }

    public static void resetOnlineRewardDataOnNewDay() {
        // java.sql.Date.toString gives the local calendar date as yyyy-mm-dd, so this compares day
        // strings, not times.
        String currentDate = new Date(System.currentTimeMillis()).toString();
        if (!instance.onlineRewardData.currentDate.equals(currentDate)) {
            // A fresh object replaces the stored progress and is saved at once.
            instance.onlineRewardData = new OnlineRewardData();
            instance.onlineRewardData.saveToFile();
        }
    }

    public static void getRemoteConfigDataFromFireBase() {
        String valueRewardData = PlatformProxy.getInstance().analyticsController.getConfigStringValue("value_reward", null);
        // With no remote value nothing is written, and loadData reads whatever was stored earlier.
        if (valueRewardData != null)
            DataStorage.saveFile(RemoteConfigData.class.getName(), valueRewardData);
        loadData(RemoteConfigData.class);
        // Copies the remote time limit into the settings object in memory; nothing is saved here.
        getInstance().settingsData.gameLimitedTime = getInstance().remoteConfigData.GAME_LIMITED_TIME;
    }

    public static void loadLuckySpinnerData() {
        // Remote spinner data is prepared before the stored spinner files are loaded.
        LuckySpinnerRemoteData.loadFromRemoteConfigData();
        loadData(LuckySpinnerRemoteData.class);
        loadData(LuckySpinnerData.class);
    }

    public static void resetShopDataOnNewDay() {
        String currentDate = new Date(System.currentTimeMillis()).toString();
        if (!instance.shopData.currentDate.equals(currentDate)) {
            instance.shopData = new ShopData();
            instance.shopData.saveToFile();
        }
    }

    public static void resetDailyRewardDataOnNewDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Both dates are read as UTC midnights, so a clock change between them leaves whole days.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            String currentDate = new Date(System.currentTimeMillis()).toString();

            java.util.Date d1 = sdf.parse(instance.dailyRewardData.lastDateGetReward);
            java.util.Date d2 = sdf.parse(currentDate);

            long diff = d2.getTime() - d1.getTime();

            // One day is 86,400,000 ms, so consecutive dates give 1 and the same date gives 0.
            long daysDiff = diff / (24 * 60 * 60 * 1000);

            // A gap of 1 extends the streak, 2 or more resets it, and 0 or a negative gap leaves
            // it unchanged.
            if (daysDiff == 1) {
                instance.dailyRewardData.updateLoginStreak();
            } else if (daysDiff >= 2) {
                instance.dailyRewardData.resetLoginStreak();
            }

        } catch (ParseException e) {
            // An unparsable stored date leaves the streak untouched.
            e.printStackTrace();
        }
    }

    public static void initBackgroundData() {
        // Each call replaces the map; keys bg1 to bg21 point to the matching Assets fields.
        BackgroundData.backgrounds = new HashMap<>();
        BackgroundData.backgrounds.put("bg1", Assets.bg1);
        BackgroundData.backgrounds.put("bg2", Assets.bg2);
        BackgroundData.backgrounds.put("bg3", Assets.bg3);
        BackgroundData.backgrounds.put("bg4", Assets.bg4);
        BackgroundData.backgrounds.put("bg5", Assets.bg5);
        BackgroundData.backgrounds.put("bg6", Assets.bg6);
        BackgroundData.backgrounds.put("bg7", Assets.bg7);
        BackgroundData.backgrounds.put("bg8", Assets.bg8);
        BackgroundData.backgrounds.put("bg9", Assets.bg9);
        BackgroundData.backgrounds.put("bg10", Assets.bg10);

        BackgroundData.backgrounds.put("bg11", Assets.bg11);
        BackgroundData.backgrounds.put("bg12", Assets.bg12);
        BackgroundData.backgrounds.put("bg13", Assets.bg13);
        BackgroundData.backgrounds.put("bg14", Assets.bg14);
        BackgroundData.backgrounds.put("bg15", Assets.bg15);
        BackgroundData.backgrounds.put("bg16", Assets.bg16);
        BackgroundData.backgrounds.put("bg17", Assets.bg17);
        BackgroundData.backgrounds.put("bg18", Assets.bg18);
        BackgroundData.backgrounds.put("bg19", Assets.bg19);
        BackgroundData.backgrounds.put("bg20", Assets.bg20);
        BackgroundData.backgrounds.put("bg21", Assets.bg21);
    }

    public static void loadDefaultAssets() {

        Assets.backgroundSound.setLooping(true);
        Assets.backgroundSound.setVolume(0.4f);
        if (GameData.getInstance().settingsData.isBackgroundSoundOn)
            Assets.backgroundSound.play();
    }

}
