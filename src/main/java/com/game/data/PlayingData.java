/*
 * Holds the live state of a level-based board game: the board matrix, score, timer, hint and
 * reshape counts, and per-title progress, and writes it to storage through saveToFile. Titles are
 * tiers indexed 0 to 7 across parallel arrays, and each title runs a number of levels whose board
 * size and time come from LevelsStorage through updateCurrentLevelData. currentLevel and
 * currentTitleLevel are static, so every instance shares them. Every saveToFile first copies the
 * live state into the current title's TitleData slot and the max record, then calls the inherited
 * save. A win advances the level and, past the title's last level, the title; a loss resets the
 * title and restores the last-level snapshot.
 */
package com.game.data;

import com.badlogic.gdx.graphics.Color;
import com.game.Config;

import core.classes.Util;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.LeaderboardService;
import core.sdk.platform.PlatformProxy;

public class PlayingData extends ObjDataObject {
	/**
	 * Null whenever a level starts fresh; otherwise it is the board passed to
	 * updateOnBoardSelectedPair or restored from the title's TitleData.
	 */
	public int[][] matrix;
	//level data
	public int rows = Config.BOARD_ROWS;
	public int cols = Config.BOARD_COLS;
	public int numOfAnimals = 2;
	/**
	 * The last valid index of the eight-entry title arrays; checkTitleData and
	 * completeLevelWinOrLose clamp currentTitleLevel to it.
	 */
	public int globalMaxTitleLevel = 7;

	/**
	 * The title arrays below are indexed by title level 0 to 7, and entries 0 and 1 match, so
	 * level 1 is the first distinct tier.
	 */
	public String[] globalTitleStrings = {
		"TitleNewbie",
		"TitleNewbie",
		"TitleProfessor",
		"TitleMaster",
		"TitleLegend",
		"TitleGod",
		"TitleGosu",
		"TitleSupreme",
	};

	public String[] globalTitleRegions = {
		"regionNewbie",
		"regionNewbie",
		"regionProfessor",
		"regionMaster",
		"regionLegend",
		"regionGod",
		"regionGosu",
		"regionSupreme",
	};

	/**
	 * Level count of each title; for example, title 3 moves on to title 4 after its level 13 is
	 * won.
	 */
	public int[] globalTitleMaxLevels = {
		5,
		5,
		7,
		13,
		17,
		30,
		30,
		30
	};
	/**
	 * Saved progress for each title, refreshed for the current title on each saveToFile and
	 * replaced by a fresh TitleData when a title is left or entered.
	 */
	public TitleData[] globalTitleData = {
		new TitleData(1),
		new TitleData(1),
		new TitleData(2),
		new TitleData(3),
		new TitleData(4),
		new TitleData(5),
		new TitleData(6),
		new TitleData(7)
	};

	public int[] globalTitleColor = {
		1,
		1,
		2,
		3,
		4,
		5,
		6,
		7
	};

	/**
	 * Only the first two start unlocked; checkPreTitleData unlocks the new title after a title-up.
	 */
	public boolean[] globalTitleUnlockeds = {
		true,
		true,
		false,
		false,
		false,
		false,
		false,
		false
	};
	/**
	 * The title just left, set on a title-up and read by getPreTitleColor and checkPreTitleData.
	 */
	public int preTitleLevel = 1;
	public String preTitleString = "";
	public int currentMaxLevelOfTitle = 7;
	/**
	 * Only ever raised, by changeScore; checkData sets it back to zero on a new game.
	 */
	public int currentMaxCombo = 0;
	//reward data
	public boolean isCompleteAll = false;
	/**
	 * True only after the latest completeLevelWinOrLose moved into a higher title.
	 */
	public boolean isTitleUp = false;
	//data
	public String currentTitleString = "";
	/**
	 * Starting values only; init() replaces these hint, reshape and time settings with remote
	 * config values, and the two counts on a new game only.
	 */
	public int currentHintRemain = 5;
	public int currentReShapeRemain = 5;

	/**
	 * Grants added by completeLevelWinOrLose after each won level or title; init replaces them
	 * with remote config values.
	 */
	public int addHintPerLevel = 2;
	public int addReShapePerLevel = 1;
	public int addHintPerTitle = 3;
	public int addReShapePerTitle = 3;

	public int defaultRemainTimeToAskMoreTime = 30000;
	public int defaultTimeAdditional = 60000;
	/**
	 * The counts setHintAndReShape applies when a new game starts.
	 */
	public int defaultHintRemain = 5;
	public int defaultReShapeRemain = 3;

	/**
	 * Snapshot of title, level, score and counts taken by saveDataToLastLevel; a loss restores
	 * from it.
	 */
	public LastPlayingData lastLevelPlayingData = new LastPlayingData();

	/**
	 * Static, so every PlayingData instance sees the same level and title.
	 */
	public static int currentLevel = 1;
	public static int currentTitleLevel = 1;
	public static long lastTimeShowInterstitialAds = System.currentTimeMillis();

	//default
	public long timerDeltaTick = 0;
	/**
	 * timerDeltaTick is elapsed time and timerTotalTick the level's total from LevelsStorage;
	 * getRemainTimerTick returns their difference.
	 */
	public long timerTotalTick = 60000;
	public boolean saved = true;
	public int rolling = 0;
	public long score = 0;
	/**
	 * Score at the point the title was loaded.
	 */
	public long beginLevelScore = 0;
	public long maxScore = 0;

	/**
	 * Chooses a reset over a restore in loadDataFromTitleLevel and checkData.
	 */
	public boolean playWithNewGame = false;

	//UI
	public void updateOnBoardSelectedPair(int[][] matrix,long timerDeltaTick){
		this.matrix = matrix;
		System.out.println(timerDeltaTick);
		this.timerDeltaTick = timerDeltaTick;
		saveToFile();
	}

	/**
	 * The flag is set before loading, so on a new game the single-argument overload resets level,
	 * score and board, then default counts and a fresh snapshot follow.
	 */
	public void loadDataFromTitleLevel(int targetTitle, boolean playWithNewGame){
		this.playWithNewGame = playWithNewGame;
		loadDataFromTitleLevel(targetTitle);
		if(playWithNewGame) {
			setHintAndReShape(defaultHintRemain, defaultReShapeRemain);
			saveDataToLastLevel();
		}
	}

	/**
	 * Does not store the flag, so the single-argument call still uses this.playWithNewGame as it
	 * stands; the given level then overrides the loaded one and the level data is read again for
	 * it.
	 */
	public void loadDataFromTitleLevel(int targetTitle,int currentLevel, boolean playWithNewGame){
		if(playWithNewGame) {
			this.timerDeltaTick = 0;
			setHintAndReShape(defaultHintRemain, defaultReShapeRemain);
		}
		loadDataFromTitleLevel(targetTitle);
		PlayingData.currentLevel = currentLevel;
		this.matrix=null;
		updateCurrentLevelData();
	}

	/**
	 * targetTitle must be 0 to 7 or the array reads throw. Without a new game the title resumes
	 * from its TitleData; with one it starts at level 1 with zero score and no board.
	 */
	public void loadDataFromTitleLevel(int targetTitle){
		TitleData titleData = globalTitleData[targetTitle];
		PlayingData.currentTitleLevel = targetTitle;
		this.currentTitleString = globalTitleStrings[targetTitle];
		this.currentMaxLevelOfTitle = globalTitleMaxLevels[targetTitle];

		if(!playWithNewGame){
			PlayingData.currentLevel = titleData.currentLevel;
			this.timerDeltaTick = titleData.timerDeltaTick;
			this.score = this.beginLevelScore = titleData.score;
			this.matrix = titleData.matrix;
		}else{
			PlayingData.currentLevel = 1;
			this.timerDeltaTick = 0;
			this.score = 0;
			this.beginLevelScore = 0;
			this.matrix = null;
		}

		updateCurrentLevelData();
	}

	/**
	 * Order matters: new-game reset, then title clamp, then remote config. On a new game the remote
	 * hint and reshape counts replace any saved counts.
	 */
	public void init(){
		checkData();
		checkTitleData();
		initDataFromRemoteConfig();
	}

	void initDataFromRemoteConfig(){
		// A continued game keeps the counts the player has earned and spent.
		if (playWithNewGame) {
			this.currentHintRemain = PlatformProxy.getInstance().gameSettingRemoteConfigData.currentHintRemain;
			this.currentReShapeRemain = PlatformProxy.getInstance().gameSettingRemoteConfigData.currentReShapeRemain;
		}

		this.addHintPerLevel = PlatformProxy.getInstance().gameSettingRemoteConfigData.addHintPerLevel;
		this.addReShapePerLevel = PlatformProxy.getInstance().gameSettingRemoteConfigData.addReShapePerLevel;
		this.addHintPerTitle = PlatformProxy.getInstance().gameSettingRemoteConfigData.addHintPerTitle;
		this.addReShapePerTitle = PlatformProxy.getInstance().gameSettingRemoteConfigData.addReShapePerTitle;

		this.defaultRemainTimeToAskMoreTime = PlatformProxy.getInstance().gameSettingRemoteConfigData.defaultRemainTimeToAskMoreTime;
		this.defaultTimeAdditional = PlatformProxy.getInstance().gameSettingRemoteConfigData.defaultTimeAdditional;
		this.defaultHintRemain = PlatformProxy.getInstance().gameSettingRemoteConfigData.defaultHintRemain;
		this.defaultReShapeRemain = PlatformProxy.getInstance().gameSettingRemoteConfigData.defaultReShapeRemain;
	}

	/**
	 * checkTitleData runs here as well as in init, so the title is clamped before the remote
	 * config is applied.
	 */
	public void checkData(){
		//reset for new game
		if(playWithNewGame){
			this.matrix = null;
			this.score = 0;
			this.currentMaxCombo = 0;
			this.timerDeltaTick = 0;
			PlayingData.currentLevel = 1;
			checkTitleData();
		}
	}

	public void setHintAndReShape(int hint,int reshape){
		this.currentHintRemain = hint;
		this.currentReShapeRemain = reshape;
	}

	/**
	 * Adds without any upper bound.
	 */
	public void addHintAndReShape(int hint,int reshape){
		this.currentHintRemain += hint;
		this.currentReShapeRemain += reshape;
	}

	public boolean canUseHint(){
		return this.currentHintRemain > 0;
	}

	public boolean canUseReShape(){
		return this.currentReShapeRemain > 0;
	}

	/**
	 * Takes one hint and saves; when the count is zero or below, nothing changes and the call
	 * returns false.
	 */
	public boolean useHint(){
		if(canUseHint()){
			this.currentHintRemain--;
			saveToFile();
			return true;
		}
		return false;
	}

	public boolean useReShape(){
		if(canUseReShape()){
			this.currentReShapeRemain--;
			saveToFile();
			return true;
		}
		return false;
	}

	public String getCurrentTitleWarning(){
		// The format gets the title level and twice it; title 3 gives 3 and 6.
		return String.format(Util.getTextLocale("TitleUpWarning"),currentTitleLevel,currentTitleLevel*2);
	}

	public Color getCurrentTitleColor(){
		return getColor(currentTitleLevel);
	}

	public Color getPreTitleColor(){
		return getColor(preTitleLevel);
	}

	/**
	 * Indexed by title level, so a level outside 0 to 7 throws.
	 */
	public Color getColor(int level){
		Color[] colors = {
			Color.WHITE,
			Color.WHITE,
			Color.GREEN,
			Color.CYAN,
			Color.BLUE,
			Color.YELLOW,
			Color.ORANGE,
			Color.RED,
		};

		return colors[level];
	}

	/**
	 * Each leaderboard gets a value only when it beats the stored best: with maxScore 500, a score
	 * of 480 plus 40 makes 520, which is recorded and sent.
	 */
	public void changeScore(long addScore, int currentMaxCombo){
		if(currentMaxCombo > this.currentMaxCombo) {
			this.currentMaxCombo = currentMaxCombo;
			LeaderboardService.updateCurrentUserScore((double)currentMaxCombo,LeaderboardConfig.GAME_LEADERBOARD_COMBO);
		}
		this.score += addScore;
		if(this.score > maxScore) {
			this.maxScore = this.score;
			LeaderboardService.updateCurrentUserScore((double)this.score,LeaderboardConfig.GAME_LEADERBOARD_SCORE);
		}
		saveToFile();
	}

	/**
	 * Read and clear: a second call returns false until another win goes past the last title.
	 */
	public boolean isCompleteAll(){
		boolean isComplete = this.isCompleteAll;
		this.isCompleteAll = false;
		saveToFile();
		return isComplete;
	}

	@Override
	public void saveToFile(){
		// Copies the live state into the current title's slot before the inherited save, so stored
		// title progress matches the play state; the max record keeps only the higher values.
		globalTitleData[currentTitleLevel].setData(currentLevel,this.timerDeltaTick,this.score,this.matrix,this.currentMaxCombo);
		PlayingMaxRecord.getInstance().updateMaxRecord(currentTitleLevel,globalTitleData[currentTitleLevel]);
		super.saveToFile();
	}

	public void saveToFile(boolean save){
		this.saved = save;
		saveToFile();
	}

	public boolean checkHasGameToContinue(){
		// A game counts as unfinished unless it is at level 1 with no elapsed time.
		return !(currentLevel == 1 && this.timerDeltaTick == 0);
	}

	/**
	 * Restores the snapshot, then zeroes the timer and clears the board, so the level restarts;
	 * level data is read after title and level are restored because it depends on both.
	 */
	public void loadDataFromLastLevel(){
		currentTitleLevel = lastLevelPlayingData.title;
		currentLevel = lastLevelPlayingData.level;
		this.score = lastLevelPlayingData.score;
		this.currentHintRemain = lastLevelPlayingData.hintRemain;
		this.currentReShapeRemain = lastLevelPlayingData.reShapeRemain;

		this.timerDeltaTick = 0;
		updateCurrentLevelData();
		this.matrix=null;
		saveToFile();
	}

	public void saveDataToLastLevel(){
		lastLevelPlayingData.title = currentTitleLevel ;
		lastLevelPlayingData.level = currentLevel ;
		lastLevelPlayingData.score = this.score;
		lastLevelPlayingData.hintRemain = this.currentHintRemain;
		lastLevelPlayingData.reShapeRemain = this.currentReShapeRemain;
		saveToFile();
	}

	/**
	 * Example: title 2 has 7 levels; winning level 7 makes level 8 greater than 7, so the title
	 * becomes 3 at level 1 with score 0 and the per-title grant. Winning the last level of title 7
	 * clamps the title to 7 and sets isCompleteAll.
	 */
	public void completeLevelWinOrLose(boolean isWin){
		this.isTitleUp = false;

		if(isWin) {
			currentLevel++;
			//up level
			if (currentLevel > currentMaxLevelOfTitle) {
				this.preTitleLevel = currentTitleLevel;
				this.score = 0;
				currentLevel = 1;
				currentTitleLevel++;
				if (currentTitleLevel > globalMaxTitleLevel) {
					currentTitleLevel = globalMaxTitleLevel;
					isCompleteAll = true;
				} else isCompleteAll = false;

				// Replaced before the load, so the load reads level 1, zero score and no board.
				globalTitleData[currentTitleLevel] = new TitleData(currentTitleLevel);
				loadDataFromTitleLevel(currentTitleLevel);
				// The old title's progress is also wiped; at the last title both indices are 7, so
				// this is the same slot.
				globalTitleData[preTitleLevel] = new TitleData(preTitleLevel);

				checkTitleData();
				checkPreTitleData();

				this.addHintAndReShape(this.addHintPerTitle, this.addReShapePerTitle);
			}else{
				this.addHintAndReShape(this.addHintPerLevel, this.addReShapePerLevel);
			}
			// The snapshot is taken after the grants, so a later loss restores counts that include
			// them.
			saveDataToLastLevel();
		}else{
			//reset title
			resetCurrentTitle();
			checkTitleData();
			//reset level
			loadDataFromLastLevel();
		}

		// The event name joins title and level with no separator before "level_".
		PlatformProxy.getInstance().analyticsController.trackCustomEvent("gameplay_complete_title_"+currentTitleLevel+"level_"+currentLevel);

		// Every path ends with the timer zeroed, the level data reread, the board cleared and a
		// save.
		timerDeltaTick = 0;
		updateCurrentLevelData();
		this.matrix=null;
		saveToFile();
	}

	/**
	 * Reads board rows and columns, total time, rolling and pair count for the static title and
	 * level.
	 */
	public void updateCurrentLevelData(){
		Level level = LevelsStorage.getInstance().getLevel(currentTitleLevel,currentLevel);
		rows = level.row;
		timerTotalTick = level.time;
		rolling = level.rolling;
		this.cols = level.col;
		this.numOfAnimals = level.numPair;
	}

	public void checkPreTitleData(){
		if(this.preTitleLevel < currentTitleLevel){
			this.isTitleUp = true;

			// Caps the previous title at the last index before it is used for the title string.
			if(this.preTitleLevel >= globalMaxTitleLevel){
				this.preTitleLevel = globalMaxTitleLevel;
			}

			preTitleString = globalTitleStrings[preTitleLevel];

			globalTitleUnlockeds[currentTitleLevel] = true;
		}
	}

	public void checkTitleData(){
		// Only clamps values above the last title.
		if(currentTitleLevel >= globalMaxTitleLevel) {
			currentTitleLevel = globalMaxTitleLevel;
		}

		currentTitleString = globalTitleStrings[currentTitleLevel];
		currentMaxLevelOfTitle = globalTitleMaxLevels[currentTitleLevel];
	}

	public void updateScoreFromRemainTime(){
		// Adds the remaining time as score; a combo of 1 changes the best combo only while it is
		// still zero.
		changeScore(getRemainTimerTick(),1);
	}

	public long getRemainTimerTick(){
		return timerTotalTick - timerDeltaTick;
	}

	/**
	 * On a new game the current title is wiped and reloaded at level 1 with default counts and a
	 * new snapshot; init then applies remote config, which replaces the hint and reshape counts.
	 */
	public void setPlayWithNewGame(boolean playWithNewGame){
		this.playWithNewGame = playWithNewGame;

		if(playWithNewGame){
			globalTitleData[currentTitleLevel] = new TitleData(currentTitleLevel);
			loadDataFromTitleLevel(currentTitleLevel);
			setHintAndReShape(defaultHintRemain, defaultReShapeRemain);
			saveDataToLastLevel();
		}

		init();
	}

	public void resetCurrentTitle(){
		// Resets before loading: with no new game the load restores from TitleData, so it restores
		// level 1, zero score and no board.
		globalTitleData[currentTitleLevel].reset();
		loadDataFromTitleLevel(currentTitleLevel);
		saveToFile();
	}
}
