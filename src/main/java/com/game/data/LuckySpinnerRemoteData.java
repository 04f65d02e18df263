package com.game.data;

import core.DataStorage;
import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lucky wheel settings that remote config may replace: the wait between spins (ms) and the eight
 * slots' amounts and colours.
 */
public class LuckySpinnerRemoteData extends ObjDataObject {
    public long waitTimeToGetSpin = 60000;
    public ArrayList<Integer> listItemMoney = new ArrayList<>(Arrays.asList(1000, 3000, 50000, 10000, 5000, 100000, 500, 2000));
    public ArrayList<String> listItemName = new ArrayList<>(Arrays.asList("red", "pink", "blue", "cyan", "red", "pink", "blue", "cyan"));

    /**
     * A remote value, when present, is stored over the data file before GameData loads it.
     */
    public static void loadFromRemoteConfigData() {
        String remoteData = PlatformProxy.getInstance().analyticsController.getConfigStringValue("lucky_spinner_remote_data", null);
        if (remoteData != null)
            DataStorage.saveFile(LuckySpinnerRemoteData.class.getName(), remoteData);
    }
}
