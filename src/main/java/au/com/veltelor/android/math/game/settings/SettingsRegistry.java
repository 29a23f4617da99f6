/*
 * Reads and writes user settings in one private SharedPreferences file. It stores the difficulty
 * as an enum constant's name, plus three booleans for extra letters, a locked flag and a pro flag.
 * Every getter looks the file up afresh and falls back to a default when a key is absent. Every
 * setter writes one key through an editor and commits it at once.
 */
package au.com.veltelor.android.math.game.settings;

import android.content.Context;
import android.content.SharedPreferences;

import au.com.veltelor.android.math.game.GameModeType;

/**
 * Simple registry for persisting settings.
 */
public class SettingsRegistry {
    private static final String  PREFERENCE_FILE = "au.com.veltelor.android.match.ratings.SettingsRegistry";

    private static final String GAME_MODE_TYPE = "GAME_MODE_TYPE";
    private static final String SHOW_EXTRA_LETTERS = "SHOW_EXTRA_LETTERS";
    private static final String LOCKED = "LOCKED";
    private static final String IS_PRO = "IS_PRO";

    private final Context context;

    public SettingsRegistry(Context context) {
        this.context = context;
    }

    public GameModeType getGameMode() {
        String gameModeTypeString = getPreferences().getString(GAME_MODE_TYPE, GameModeType.EVERYTHING.name());
        // An absent key yields EVERYTHING. valueOf throws IllegalArgumentException when the stored
        // name matches no constant, so renaming a GameModeType constant breaks reading values
        // saved earlier.
        return GameModeType.valueOf(gameModeTypeString);
    }

    public void setGameMode(GameModeType configurationType) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(GAME_MODE_TYPE, configurationType.name());
        // commit writes synchronously before returning. A SettingsRegistry created right after, as
        // the game factories do, therefore sees the new mode.
        editor.commit();
    }

    public boolean isShowExtraLetters() {
        return getPreferences().getBoolean(SHOW_EXTRA_LETTERS, false);
    }

    public boolean isLocked() {
        return getPreferences().getBoolean(LOCKED, false);
    }

    public boolean isUnlocked() {
        return !isLocked();
    }

    /**
     * Ads are on unless the pro flag is set. With nothing stored, isPro and isLocked both default
     * to false.
     */
    public boolean isAdsEnabled() { return !isPro(); }

    public void setLocked(boolean locked) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(LOCKED, locked);
        editor.commit();
    }

    public void setShowExtraLetters(boolean showExtraLetters) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(SHOW_EXTRA_LETTERS, showExtraLetters);
        editor.commit();
    }

    public boolean isPro() {
        boolean showExtraLetters = getPreferences().getBoolean(IS_PRO, false);
        return showExtraLetters;
    }

    public void setPro(boolean isPro) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(IS_PRO, isPro);
        editor.commit();
    }

    private SharedPreferences getPreferences() {
        // MODE_PRIVATE limits the file to this app. Each call goes through the context by a fixed
        // file name, so separate SettingsRegistry instances share the same stored values.
        return context.getSharedPreferences(
                PREFERENCE_FILE, Context.MODE_PRIVATE);
    }
}
