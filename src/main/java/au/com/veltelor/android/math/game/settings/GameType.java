/*
 * Lists the game types a session can report, with SIMPLE_MATCH_ONLY as the default.
 */
package au.com.veltelor.android.math.game.settings;

public enum GameType {
    COUNT_BY_ONES,
    COUNT_BY_TWOS,
    SIMPLE_MATCH_ONLY,
    WHAT_DOES_IT_EQUAL;

    public static GameType getDefault() {
        return SIMPLE_MATCH_ONLY;
    }
}
