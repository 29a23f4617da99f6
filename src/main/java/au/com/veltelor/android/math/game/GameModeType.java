/*
 * Lists the three difficulty modes. Each bundles a drawable for its menu button, a display label
 * and an integer tolerance. The enum also fixes the default mode, EVERYTHING (labelled "Normal"),
 * and the order in which getNextMode steps through the modes.
 */
package au.com.veltelor.android.math.game;

import au.com.veltelor.android.math.R;

public enum GameModeType {
    EASY(R.drawable.menu_difficulty_easy, "Easy", 40),
    HARD(R.drawable.menu_difficulty_hard, "Hard", 20),
    EVERYTHING(R.drawable.menu_difficulty_normal, "Normal", 30);

    private final int difficultyButtonResource;
    private final String label;
    private final int tolerance;

    public static GameModeType getDefault() {
        return EVERYTHING;
    }

    private GameModeType(int difficultyButtonResource, String label, int tolerance) {
        this.difficultyButtonResource = difficultyButtonResource;
        this.label = label;
        this.tolerance = tolerance;
    }

    public int getTolerance() {
        return tolerance;
    }

    public String getLabel() {
        return label;
    }

    public int getDifficultyButtonResource() {
        return difficultyButtonResource;
    }

    /**
     * Steps EASY to EVERYTHING, EVERYTHING to HARD and HARD back to EASY, so three calls return to
     * the starting mode. The default branch is reached only if a constant is added without a case
     * of its own.
     */
    public GameModeType getNextMode() {
        GameModeType gameModeType;
        switch ( this) {
            case HARD: gameModeType = EASY; break;
            case EVERYTHING: gameModeType = HARD; break;
            case EASY: gameModeType = EVERYTHING; break;
            default: gameModeType = EVERYTHING;
        }

        return gameModeType;
    }
}
