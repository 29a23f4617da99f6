/*
 * Holds process-wide static state for one counting game: the mode, the game type fixed at
 * COUNT_BY_ONES, an ordered list of configurations from a CountingGameModeFactory, and a cursor
 * into that list. initialize must run before getNextImage, which reads forward and wraps to the
 * start. goBack moves the cursor back one place and wraps to the end, loading default values first
 * if no list exists yet.
 */
package au.com.veltelor.android.math.game;

import android.content.Context;

import au.com.veltelor.android.math.game.settings.GameType;
import au.com.veltelor.android.math.ui.game.CountingConfigurationType;
import au.com.veltelor.android.math.ui.game.ScreenConfigurationType;

import java.util.List;

public class CountingGameSession {
    private static List<ScreenConfigurationType> images;
    private static GameModeType gameMode;
    private static GameType gameType;
    private static int imagesIndex = 0;

    public static boolean isInitialized() {
        return images != null && gameMode != null && gameType != null;
    }

    public static void initialize(Context context, GameModeType gameMode, CountingGameModeFactory countingGameModeFactory) {
        CountingGameSession.gameMode = gameMode;
        CountingGameSession.gameType = GameType.COUNT_BY_ONES;
        imagesIndex = 0;

        images = countingGameModeFactory.getWordImageConfigurationTypes(context);
    }

    public static GameModeType getGameMode() {
        return gameMode;
    }

    public static GameType getGameType() {
        return gameType;
    }

    public static void goBack(Context context) {
        if (images == null) {
            CountingGameSession.initialize(context, GameModeType.getDefault(), new CountingGameModeFactory(CountingConfigurationType.class));
        }

        // The cursor sits one past the image last returned, so a single step back makes the next
        // getNextImage return that same image. From 0 it wraps, so with 5 images the cursor
        // becomes 4.
        imagesIndex--;
        if (imagesIndex < 0 ) {
            imagesIndex = images.size()-1;
        }
    }

    public static ScreenConfigurationType getNextImage() {
        // The wrap happens before reading. With 3 images, cursor 3 becomes 0, images[0] is
        // returned and the cursor is left at 1. An empty list makes get throw
        // IndexOutOfBoundsException.
        if (imagesIndex >= images.size()) {
            imagesIndex = 0;
        }

        ScreenConfigurationType wordImageConfigurationType = images.get(imagesIndex);
        imagesIndex++;

        return wordImageConfigurationType;
    }
}
