/*
 * Static helpers shared across the game: localized text lookup, money and time formatting,
 * counting animations on labels, loading assets from internal files, random numbers and positions,
 * a JSON setup and actor size and position maths. Localization keeps shared static state in
 * locale, defaultLocale and initted. Either init or loadLanguage must run before getTextLocale or
 * convertMoneyToShortString is called. The label animations read the label's current text on every
 * tick, so the label must already show the start value in the same format that the animation
 * writes.
 */
package core.classes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.Timer;
import com.game.data.GameData;
import com.game.data.LanguageData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Random;

public class Util {

	/**
	 * locale holds the selected language and defaultLocale holds the base i18n/lang bundle used as
	 * a fallback; both are set only by init and loadLanguage.
	 */
	public static I18NBundle locale,defaultLocale;
	/**
	 * Set after bundles load; init returns early while it is true, so a language loaded through
	 * loadLanguage is not replaced by a later init.
	 */
	public static boolean initted = false;

	/**
	 * Unlike the one-argument form, this one does not fall back to defaultLocale when the key
	 * lookup fails.
	 */
	public static String getTextLocale(String key, Object... args) {
		return String.format(Util.locale.get(key), args);
	}

	/**
	 * Any exception from the selected bundle, such as a missing key, retries the key in
	 * defaultLocale; a failure there propagates to the caller.
	 */
	public static String getTextLocale(String key) {
		try {
			return locale.get(key);
		} catch (Exception e){
			return defaultLocale.get(key);
		}
	}

	public static void loadLanguage() {
		String lang = GameData.getInstance().languageData.selectedLanguageCode;
		loadLanguage(lang);
	}

	/**
	 * Rebuilds both bundles on each call; if the lang_ file for this code is absent,
	 * MissingResourceException makes locale the same object as defaultLocale.
	 */
	public static void loadLanguage(String lang) {
		FileHandle baseFileHandle = Gdx.files.internal("i18n/lang_"+lang);
		defaultLocale = I18NBundle.createBundle(Gdx.files.internal("i18n/lang"), new Locale(""));
		try {
	        locale = I18NBundle.createBundle(baseFileHandle, new Locale(""));
        } catch (MissingResourceException e) {
	        locale = defaultLocale;
        }
		initted = true;
	}

	public static String getDeviceLang(){
		Locale locale = Locale.getDefault();
		return locale.getLanguage();
	}

	/**
	 * Uses the saved selectedLanguageCode when languageData is not empty, otherwise the device
	 * language, and creates an empty LanguageData first if none exists.
	 */
	public static void init() {
		if (initted) return;
		FileHandle baseFileHandle;
		Locale locale = Locale.getDefault();
		String lang = locale.getLanguage();

		if (GameData.getInstance().languageData == null)
			GameData.getInstance().languageData = new LanguageData();
		if (!GameData.getInstance().languageData.isEmpty()){
			lang = GameData.getInstance().languageData.selectedLanguageCode;
		}

		baseFileHandle = Gdx.files.internal("i18n/lang_"+lang);

		defaultLocale = I18NBundle.createBundle(Gdx.files.internal("i18n/lang"), new Locale(""));
		try {
	        Util.locale = I18NBundle.createBundle(baseFileHandle, new Locale(""));
        } catch (MissingResourceException e) {
	        Util.locale = defaultLocale;
        }
		initted = true;
	}

	/**
	 * The pattern has no fraction digits, so the value is rounded and then grouped with dots, e.g.
	 * 1234567.8 becomes "1.234.568"; the double animation strips these dots to parse the label
	 * back.
	 */
	public static String convertMoneyToString(double money) {
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		symbols.setGroupingSeparator('.');

		DecimalFormat formatter = new DecimalFormat("###");
		formatter.setDecimalFormatSymbols(symbols);
		formatter.setGroupingSize(3);
		formatter.setGroupingUsed(true);
		return formatter.format(money);
	}

	/**
	 * Billions keep one decimal, but millions and thousands are cast to int and divided as
	 * integers, so 2500000000 gives "2.5" plus money_b while 2500000 gives "2" plus money_m; below
	 * 1000 there is no suffix.
	 */
	public static String convertMoneyToShortString(double money) {
		DecimalFormat formatter = new DecimalFormat("#.#");
		String suffix = "";
		if (Math.abs(money) >= 1000000000) {
			money = money / 1000000000;
			suffix = Util.getTextLocale("money_b");
		} else if (Math.abs(money) >= 1000000) {
			money = (int) money / 1000000;
			suffix = Util.getTextLocale("money_m");
		} else if (Math.abs(money) >= 1000) {
			money = (int) money / 1000;
			suffix = Util.getTextLocale("money_k");
		}
		return String.format("%s%s", formatter.format(money), suffix);
	}

	/**
	 * Pads each part to two digits, e.g. 125 gives "02:05"; minutes are not capped, so 6000 gives
	 * "100:00".
	 */
	public static String convertSecondsToMinuteAndSecond(long totalSeconds) {
		String result = "";
		long minutes = totalSeconds / 60;
		long seconds = totalSeconds % 60;
		result += ((minutes < 10) ? ( "0" + minutes) : minutes);
		result += ":";
		result += ((seconds < 10) ? ( "0" + seconds) : seconds);
		return result;
	}

	public static String convertMillisToMinuteAndSecond(long millis) {
		String result = "";
		// Milliseconds are truncated to whole seconds, so 61999 gives "01:01".
		int totalSeconds = (int) (millis / 1000);
		int minutes = totalSeconds / 60;
		int seconds = totalSeconds % 60;
		result += ((minutes < 10) ? ( "0" + minutes) : minutes);
		result += ":";
		result += ((seconds < 10) ? ( "0" + seconds) : seconds);
		return result;
	}

	public static void setAlpha(Actor actor, float alpha) {
		// Actions.alpha with no duration takes effect when the actor next acts, not during this
		// call.
		actor.addAction(Actions.alpha(alpha));
	}

	/**
	 * Example: 0 to 1000 over 1 s gives 60 frames, a step of ceil(16.67) = 17, and a tick every
	 * 1/60 s, ending with the label showing exactly "1.000".
	 */
	public static void increaseNumberAnimation(final Label lbl, final double start, final double end, float duration) {
		// number of steps at 60 per second over the given duration
		final float frames = 60f * duration;
		// The ceiling keeps the step at least 1 whenever start and end differ.
		double speed = Math.ceil(Math.abs((float) (end - start) / frames));
		final float DELTA_TIME_PER_FRAME = duration / frames;
		final double valueIncreasePerStep = start > end ? -speed : speed;
		// Each call makes its own Timer, so two animations on one label run at once, each reading
		// the other's writes.
		final Timer timer = new Timer();
		timer.scheduleTask(new Timer.Task() {
			public void run () {
				double number = Double.parseDouble(lbl.getText().replace(".", "").toString());
				// Stops when the next step would reach or pass end, then shows end exactly, so the
				// label never overshoots.
				// A step of 0 (start equal to end) stops at once.
				if ((valueIncreasePerStep >= 0 && number + valueIncreasePerStep >= end) || (valueIncreasePerStep < 0 && number + valueIncreasePerStep <= end)) {
					if (end < 0)
						lbl.setText(convertMoneyToString(0));
					lbl.setText(convertMoneyToString(end));
					timer.stop();
					timer.clear();
				} else {
					lbl.setText(convertMoneyToString(number + valueIncreasePerStep));
				}
			}
		}, 0f, DELTA_TIME_PER_FRAME);
	}

	public static void increaseNumberAnimation(final Label lbl, final int start, final int end, float duration, float delay) {
		// Integer overload: always about 100 ticks over duration seconds, starting after delay,
		// and the label must hold a plain integer without grouping. Example: 0 to 250 with
		// duration 2 gives a step of 3 every 0.02 s.
		int speed = (int) Math.ceil(Math.abs((float)(end-start)/100));
		final float DELTA_TIME_PER_FRAME = duration/100f;
		final int step = start > end ? -speed : speed;
		final Timer timer = new Timer();
		timer.scheduleTask(new Timer.Task() {
			public void run () {
				// The label must hold a plain integer; grouped text such as "1.000" would make
				// parseInt throw inside the timer task.
				int number = Integer.parseInt(lbl.getText().toString());
				if ((step >= 0 && number + step >= end) || (step < 0 && number + step <= end)) {
					if (end < 0) lbl.setText(String.valueOf(0));
					lbl.setText(String.valueOf(end));
					timer.stop();timer.clear();
				}
				else lbl.setText(String.valueOf(number + step));
			}
		}, delay, DELTA_TIME_PER_FRAME);
	}

	/**
	 * Each call creates a new Texture that the caller owns and must dispose.
	 */
	public static Texture getTextureFromInternal(String path) {
		return new Texture(Gdx.files.internal(path));
	}

	public static ParticleEffect getParticleFromInternal(String efx, String imagesDir) {
		ParticleEffect particleEffect = new ParticleEffect();
		// Textures named in the effect file are loaded from imagesDir.
		particleEffect.load(Gdx.files.internal(efx), Gdx.files.internal(imagesDir));
		return particleEffect;
	}

	public static ParticleEffect getParticleFromInternal(String efx, TextureAtlas particleAtlas) {
		ParticleEffect particleEffect = new ParticleEffect();
		// Emitter images are looked up as regions in the given atlas, which stays owned by the
		// caller.
		particleEffect.load(Gdx.files.internal(efx), particleAtlas);
		return particleEffect;
	}

	public static Music getMusicFromInternal(String path) {
		// The returned Music is owned by the caller and must be disposed.
		return Gdx.audio.newMusic(Gdx.files.internal(path));
	}


	/**
	 * Maps a uniform point on the perimeter to the four edges, in order: bottom from left to
	 * right, right side going up, top from right to left, left side going down, each pushed out by
	 * padding. Example: width 100, height 50, pos 170 gives pos 20 on the top edge, so x = 80 and
	 * y = 50 + padding.
	 */
	public static float[] randomOutsideRectangle(float width, float height, float padding) {
		float perimeter = 2*(width + height);
		float pos = (float) (Math.random() * perimeter);

		float x,y;
		if (pos < width + height) {
			if (pos < width) {
				x = pos;
				y = -padding;
			} else {
				x = width + padding;
				y = pos - width;
			}
		} else {
			pos -= (width + height);
			if (pos < width) {
				x = width - pos;
				y = height + padding;
			} else {
				x = -padding;
				y = height - (pos - width);
			}
		}
		return new float[]{x, y};
	}

	public static int getRandomNumberInRange(int min, int max) {
		if (min > max) throw new IllegalArgumentException("max must be greater than min");
		// Both ends are inclusive, e.g. 1 to 6 uses nextInt(6) + 1; a new Random is made on each
		// call.
		return (new Random()).nextInt((max - min) + 1) + min;
	}

	public static Float getRandomFloatNumberInRange(Float min, Float max) {
		if (min > max) throw new IllegalArgumentException("max must be greater than min");
		// The result lies in [min, max), since nextFloat is always below 1.
		return (new Random()).nextFloat()*(max - min) + min;
	}

	public static String getCurrentTimeStamp() {
		try {
			// Uses the default time zone and locale.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			return dateFormat.format(new Date());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static int getCurrentWeekNumberOfYear() {
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(new Date());
		// Week numbering follows the default locale's first day of the week and minimal days rule.
		return calendar.get(Calendar.WEEK_OF_YEAR);
	}

	public static Json getJsonConfig() {
		Json json = new Json();
		// No class names are written, fields equal to their defaults are still written, unknown
		// fields are skipped when reading, and output is strict JSON.
		json.setTypeName(null);
		json.setUsePrototypes(false);
		json.setIgnoreUnknownFields(true);
		json.setOutputType(JsonWriter.OutputType.json);
		return json;
	}

	public static String convertClassNameToFieldName(String className){
		// Only the first character is lowercased, e.g. "Player" becomes "player"; null and
		// one-character names are returned unchanged.
		if (className!=null && className.length()>1){
			StringBuilder tmp = new StringBuilder(className);
			tmp.setCharAt(0,Character.toLowerCase(tmp.charAt(0)));
			className = tmp.toString();
		}
		return className;
	}

	public static void printMatrixZIndex(Actor[][] items, int rows, int columns){
		for (int i = 0 ; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
			}
		}
	}
	public static void printMatrixInt(int[][] items, int rows, int columns){
		for (int i = 0 ; i < rows; i++) {
			for (int j = 0; j < columns; j++) {

			}
		}
	}

	public static boolean isArrayInList(List<int[]> outerList, int[] smallList) {
		for (int[] list : outerList) {
			// Compares contents, not references.
			if (Arrays.equals( list, smallList ))
				return true;
		}
		return false;
	}

	/**
	 * Starts from the actor's centre in its parent's coordinates and adds each ancestor's position
	 * up to the root; scale and rotation are not applied.
	 */
	public static Vector2 getActorPositionOnStage(Actor actor) {
		Vector2 result = new Vector2(actor.getX(Align.center), actor.getY(Align.center));
		while(actor.hasParent()) {
			actor = actor.getParent();
			// A parent adds its origin, its bottom-left corner, to the child's position.
			result.add(actor.getX(), actor.getY());
		}
		return result;
	}

	public static float getActualHeight(Actor actor, float desiredWidth) {
		// Keeps the aspect ratio, e.g. a 200x100 actor at width 50 gives height 25; a zero width
		// divides by zero.
		return desiredWidth / actor.getWidth() * actor.getHeight();
	}

	public static Actor setActualSizeByWidth(Actor actor, float desiredWidth) {
		// Returns the same actor so the call can be chained.
		actor.setSize(desiredWidth, getActualHeight(actor, desiredWidth));
		return actor;
	}

	public static float getActualWidth(Actor actor, float desiredHeight) {
		// Mirror of getActualHeight, e.g. a 200x100 actor at height 25 gives width 50.
		return desiredHeight / actor.getHeight() * actor.getWidth();
	}

	public static Actor setActualSizeByHeight(Actor actor, float desiredHeight) {
		actor.setSize(getActualWidth(actor, desiredHeight), desiredHeight);
		return actor;
	}

	public static void main(String args[]) {
		
	}

    public static String getDeviceID() {
		return "123456789ABCXYZ";
    }
}
