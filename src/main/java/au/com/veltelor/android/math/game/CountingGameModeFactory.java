/*
 * Builds the list of screen configurations for the counting game from every constant of a given
 * enum class, in declaration order, with no shuffling or filtering.
 */
package au.com.veltelor.android.math.game;

import android.content.Context;

import au.com.veltelor.android.math.ui.game.ScreenConfigurationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CountingGameModeFactory {
    private final Class<? extends ScreenConfigurationType> screenConfigurationTypeClazz;

    public CountingGameModeFactory(Class<? extends ScreenConfigurationType> screenConfigurationTypeClazz) {
        this.screenConfigurationTypeClazz = screenConfigurationTypeClazz;
    }

    public List<ScreenConfigurationType> getWordImageConfigurationTypes(Context context) {
        return getWords();
    }

    public List<ScreenConfigurationType> getWords() {
        // The constants go into a new ArrayList so callers may reorder or extend the result. The
        // class must be an enum, because for any other class getEnumConstants gives null and this
        // line fails.
        return new ArrayList<ScreenConfigurationType>(Arrays.asList(screenConfigurationTypeClazz.getEnumConstants()));
    }
}
