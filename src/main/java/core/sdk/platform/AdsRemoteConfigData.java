/*
 * Tracks limits and daily usage for rewarded and interstitial ads, and decides whether another ad
 * may be shown. The flag constructor loads saved state, lets the remote config string
 * "ads_remote_config_data" override only the limit fields, then resets the counters if the stored
 * day differs from today. Callers ask checkValidToShowReward or checkValidToShowInterstitial and,
 * after showing, call the matching updateWhenShow method, which stamps the time, counts the view
 * and saves. State changes are written back through DataStorage, so the limits carry across
 * restarts.
 */
package core.sdk.platform;

import core.DataStorage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AdsRemoteConfigData {
    // remote data
    Integer rewardMaxShowPerDay = 5;
    /**
     * Delays are in milliseconds: 5 * 60000 is 300000 ms, five minutes between rewarded ads.
     */
    Integer rewardDelayShowTime = 5 * 60000;  //ms
    Integer interstitialMaxShowPerDay = 50;
    Integer interstitialDelayShowTime = 3 * 60000; //ms

    Integer maxInterstitialClickedAllowPerDay = 6;

    // local data
    Long rewardLastTimeView = 0L;
    /**
     * Epoch-millisecond time of the last shown ad; zero means none since the last reset, so the
     * first elapsed-time check passes.
     */
    Long interstitialLastTimeView = 0L;
    Integer rewardShowPerDayCounter = 0;
    Integer interstitialShowPerCounter = 0;
    /**
     * Day stamp in dd/MM/yy format that initLocalData compares with today to decide whether to
     * reset the counters.
     */
    String rewardDateString = "";

    /**
     * initRemoteData must run first so that the stored day stamp is loaded before initLocalData
     * compares it with today; the flag argument is not read.
     */
    public AdsRemoteConfigData(boolean isMainRemoteConfig){
        initRemoteData();
        initLocalData();
    }
    /**
     * Builds an instance holding only the field defaults, without touching storage or remote
     * config.
     */
    public AdsRemoteConfigData(){

    }

    void initRemoteData(){
        String extras = PlatformProxy.getInstance().analyticsController.getConfigStringValue("ads_remote_config_data","");

        // Stored state loads before the remote override, and setRemoteData copies limits only, so
        // saved counters survive. The save at the end runs even when there is no remote string, so
        // a first launch writes the defaults.
        loadDataFromStorage();
        if(extras!=null && !extras.isEmpty()){
            AdsRemoteConfigData data = DataStorage.convertStringToData(AdsRemoteConfigData.class, extras);
            if(data!=null) {
                setRemoteData(data);
                saveDataToStorage();
            }
        }
        saveDataToStorage();
    }

    public boolean checkValidToShowReward(){
        Long now = Calendar.getInstance().getTimeInMillis();
        // Both the delay and the daily cap must pass. If the delay passed but the cap is reached,
        // it returns false without any event. Example: with a 300000 ms delay and 150000 ms
        // elapsed, it tracks ads_rewarded_time_invalid and ads_rewarded_time_invalid_02, since
        // toMinutes truncates 2.5 minutes to 2.
        if (now - rewardLastTimeView > rewardDelayShowTime) {
            if (rewardShowPerDayCounter < rewardMaxShowPerDay) return true;
        }else{
            PlatformProxy.getInstance().analyticsController.trackCustomEvent("ads_rewarded_time_invalid");
            PlatformProxy.getInstance().analyticsController.trackCustomEvent(String.format("ads_rewarded_time_invalid_0%d",TimeUnit.MILLISECONDS.toMinutes(now-rewardLastTimeView)));
        }
        return false;
    }


    public boolean checkValidToShowInterstitial(){
        Long now = Calendar.getInstance().getTimeInMillis();
        // Same rules as the reward check, applied to the interstitial fields and event names.
        if (now - interstitialLastTimeView > interstitialDelayShowTime){
            if(interstitialShowPerCounter < interstitialMaxShowPerDay)return true;
        }else{
            PlatformProxy.getInstance().analyticsController.trackCustomEvent("ads_interstitial_time_invalid");
            PlatformProxy.getInstance().analyticsController.trackCustomEvent(String.format("ads_interstitial_time_invalid_0%d",TimeUnit.MILLISECONDS.toMinutes(now-interstitialLastTimeView)));
        }
        return false;
    }

    public void updateWhenShowReward(){
        // Stamps the current time and counts the view, then persists both so the delay and cap
        // hold after a restart.
        rewardLastTimeView = Calendar.getInstance().getTimeInMillis();
        rewardShowPerDayCounter++;
        saveDataToStorage();
    }

    public void updateWhenShowInterstitial(){
        interstitialLastTimeView = Calendar.getInstance().getTimeInMillis();
        interstitialShowPerCounter++;
        saveDataToStorage();
    }

    void initLocalData(){
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy");
        String newDate = formatter.format(new Date());
        // On a new calendar day, counters and timestamps for both ad types go back to zero. This
        // runs only when an instance is built with the flag constructor.
        if(!newDate.equals(rewardDateString)){
            rewardDateString = newDate;
            rewardShowPerDayCounter = 0;
            rewardLastTimeView = 0L;
            interstitialLastTimeView = 0L;
            interstitialShowPerCounter = 0;
            saveDataToStorage();
        }
    }

    /**
     * Copies every field, limits and usage alike, restoring the full saved state.
     */
    void setLocalData(AdsRemoteConfigData data){
        this.rewardDelayShowTime = data.rewardDelayShowTime;
        this.rewardMaxShowPerDay = data.rewardMaxShowPerDay;

        this.interstitialMaxShowPerDay = data.interstitialMaxShowPerDay;
        this.interstitialDelayShowTime = data.interstitialDelayShowTime;
        this.maxInterstitialClickedAllowPerDay = data.maxInterstitialClickedAllowPerDay;

        this.rewardLastTimeView = data.rewardLastTimeView;
        this.interstitialLastTimeView = data.interstitialLastTimeView;
        this.rewardShowPerDayCounter = data.rewardShowPerDayCounter;
        this.interstitialShowPerCounter = data.interstitialShowPerCounter;
        this.rewardDateString = data.rewardDateString;
    }

    /**
     * Copies only the limit fields, so a remote payload cannot change counters, timestamps or the
     * day stamp.
     */
    void setRemoteData(AdsRemoteConfigData data){
        this.rewardDelayShowTime = data.rewardDelayShowTime;
        this.rewardMaxShowPerDay = data.rewardMaxShowPerDay;

        this.interstitialMaxShowPerDay = data.interstitialMaxShowPerDay;
        this.interstitialDelayShowTime = data.interstitialDelayShowTime;
        this.maxInterstitialClickedAllowPerDay = data.maxInterstitialClickedAllowPerDay;
    }

    void saveDataToStorage(){
        DataStorage.saveData(this,AdsRemoteConfigData.class);
    }

    void loadDataFromStorage(){
        // If nothing is stored, the result is null and the current values stay in place.
        AdsRemoteConfigData data = DataStorage.loadData(AdsRemoteConfigData.class);
        if(data!=null){
            setLocalData(data);
        }
    }
}
