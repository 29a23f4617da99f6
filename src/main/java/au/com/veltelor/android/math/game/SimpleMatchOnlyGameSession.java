/*
 * Keeps static, process-wide state for the simple match game: the mode, the game type fixed at
 * SIMPLE_MATCH_ONLY, a shuffled list with favourites first, and a cursor. initialize builds a
 * fresh list and resets the cursor. It must come before getNextImage, which walks forward and
 * wraps to the start. goBack steps back one place and wraps to the end.
 */
package au.com.veltelor.android.math.game;

import android.content.Context;

import au.com.veltelor.android.math.game.settings.GameType;
import au.com.veltelor.android.math.ui.game.SimpleMatchOnlyConfigurationType;

import java.util.List;

public class SimpleMatchOnlyGameSession {
    private static List<SimpleMatchOnlyConfigurationType> images;
    private static GameModeType gameMode;
    private static GameType gameType;
    private static int imagesIndex = 0;

    public static boolean isInitialized() {
        return images != null && gameMode != null && gameType != null;
    }

    public static void initialize(Context context, GameModeType gameMode) {
        SimpleMatchOnlyGameSession.gameMode = gameMode;
        SimpleMatchOnlyGameSession.gameType = GameType.SIMPLE_MATCH_ONLY;
        imagesIndex = 0;

        // The difficulty of the list comes from the mode saved in SettingsRegistry, read inside
        // the factory, not from the gameMode argument. Each call reshuffles, so the order differs
        // between sessions.
        SimpleMatchOnlyGameModeTypeFactory factory = new SimpleMatchOnlyGameModeTypeFactory();
        images = factory.getWordImageConfigurationTypes(context);
    }

    public static GameModeType getGameMode() {
        return gameMode;
    }

    public static GameType getGameType() {
        return gameType;
    }

    public static void goBack(Context context) {
        if (images == null) {
            SimpleMatchOnlyGameSession.initialize(context, GameModeType.getDefault());
        }

        // Since getNextImage leaves the cursor one past the image it returned, one step back makes
        // the next call repeat that image. From 0 with 6 images the cursor becomes 5.
        imagesIndex--;
        if (imagesIndex < 0 ) {
            imagesIndex = images.size()-1;
        }
    }

    public static SimpleMatchOnlyConfigurationType getNextImage() {
        // With 4 images, cursor 4 resets to 0 and images[0] is returned. A null list, meaning
        // initialize has not run, throws NullPointerException.
        if (imagesIndex >= images.size()) {
            imagesIndex = 0;
        }

        SimpleMatchOnlyConfigurationType wordImageConfigurationType = images.get(imagesIndex);
        imagesIndex++;

        return wordImageConfigurationType;
    }
}
