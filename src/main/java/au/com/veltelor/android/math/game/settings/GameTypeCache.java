/*
 * Keeps the current game type in a static field, in memory only, starting from
 * GameType.getDefault() when the class loads.
 */
package au.com.veltelor.android.math.game.settings;

public class GameTypeCache {
    private static GameType gameType = GameType.getDefault();

    public static GameType getGameType() {
        return gameType;
    }

    public static void setGameType(GameType gameType) {
        GameTypeCache.gameType = gameType;
    }
}
