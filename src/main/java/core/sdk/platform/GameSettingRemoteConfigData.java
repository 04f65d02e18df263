/*
 * Holds game tuning values (hint and reshape stocks, grants per level and per title, and time
 * values in milliseconds) and persists them. The flag constructor loads stored values, overwrites
 * them with the remote config string "game_setting_remote_config_data" when it parses, then saves.
 * Unlike the ads data, setLocalData and setRemoteData copy the same fields here, so a parsed
 * remote payload replaces every value, the current remain counts included.
 */
package core.sdk.platform;

import core.DataStorage;

public class GameSettingRemoteConfigData {
    public Integer currentHintRemain = 10;
    public Integer currentReShapeRemain = 10;
    public Integer addHintPerLevel = 2;
    public Integer addReShapePerLevel = 1;
    public Integer addHintPerTitle = 5;
    public Integer addReShapePerTitle = 3;

    /**
     * Milliseconds: 30 * 1000 is 30000 ms, and the additional time below is 60000 ms.
     */
    public Integer defaultRemainTimeToAskMoreTime = 30 * 1000;
    public Integer defaultTimeAdditional =  60 * 1000;

    public Integer defaultHintRemain = 5;
    public Integer defaultReShapeRemain = 2;

    public GameSettingRemoteConfigData(boolean isMainRemoteConfig){
        initRemoteData();
    }

    /**
     * Field defaults only, with no storage or remote access.
     */
    public GameSettingRemoteConfigData(){

    }
    void initRemoteData(){
        String extras = PlatformProxy.getInstance().analyticsController.getConfigStringValue("game_setting_remote_config_data","");

        // The load comes before the remote override, so remote values win whenever the string is
        // non-empty and parses. The final save writes the defaults on a first run.
        loadDataFromStorage();
        if(extras!=null && !extras.isEmpty()){
            GameSettingRemoteConfigData data = DataStorage.convertStringToData(GameSettingRemoteConfigData.class, extras);
            if(data!=null) {
                setRemoteData(data);
                saveDataToStorage();
            }
        }
        saveDataToStorage();
    }

    void setLocalData(GameSettingRemoteConfigData data){
        this.currentHintRemain = data.currentHintRemain;
        this.currentReShapeRemain = data.currentReShapeRemain;
        this.addHintPerLevel = data.addHintPerLevel;
        this.addReShapePerLevel = data.addReShapePerLevel;
        this.addHintPerTitle = data.addHintPerTitle;
        this.addReShapePerTitle = data.addReShapePerTitle;

        this.defaultRemainTimeToAskMoreTime = data.defaultRemainTimeToAskMoreTime;
        this.defaultTimeAdditional = data.defaultTimeAdditional;

        this.defaultHintRemain = data.defaultHintRemain;
        this.defaultReShapeRemain = data.defaultReShapeRemain;
    }

    void setRemoteData(GameSettingRemoteConfigData data){
        this.currentHintRemain = data.currentHintRemain;
        this.currentReShapeRemain = data.currentReShapeRemain;
        this.addHintPerLevel = data.addHintPerLevel;
        this.addReShapePerLevel = data.addReShapePerLevel;
        this.addHintPerTitle = data.addHintPerTitle;
        this.addReShapePerTitle = data.addReShapePerTitle;

        this.defaultRemainTimeToAskMoreTime = data.defaultRemainTimeToAskMoreTime;
        this.defaultTimeAdditional = data.defaultTimeAdditional;
        this.defaultHintRemain = data.defaultHintRemain;
        this.defaultReShapeRemain = data.defaultReShapeRemain;
    }

    void saveDataToStorage(){
        DataStorage.saveData(this,GameSettingRemoteConfigData.class);
    }

    void loadDataFromStorage(){
        // If storage returns null, the current values are kept.
        GameSettingRemoteConfigData data = DataStorage.loadData(GameSettingRemoteConfigData.class);
        if(data!=null){
            setLocalData(data);
        }
    }
}
