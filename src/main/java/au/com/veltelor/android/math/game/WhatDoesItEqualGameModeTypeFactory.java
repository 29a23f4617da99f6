/*
 * Produces the shuffled play list for the "what does it equal" game. getWords chooses the
 * configuration set for the difficulty saved in SettingsRegistry and returns a mutable copy, which
 * getWordImageConfigurationTypes shuffles in place.
 */
package au.com.veltelor.android.math.game;

import android.content.Context;

import au.com.veltelor.android.math.game.settings.SettingsRegistry;
import au.com.veltelor.android.math.ui.game.WhatDoesItEqualConfigurationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WhatDoesItEqualGameModeTypeFactory {

    public List<WhatDoesItEqualConfigurationType> getWordImageConfigurationTypes(Context context) {
        List<WhatDoesItEqualConfigurationType> words = getWords( context);

        // Repeated shuffles with the default random source reorder the list in place. This relies
        // on getWords returning an ArrayList rather than a fixed or shared list.
        Collections.shuffle(words);
        Collections.shuffle(words);
        Collections.shuffle(words);
        Collections.shuffle(words);
        Collections.shuffle(words);

        return words;
    }

    public List<WhatDoesItEqualConfigurationType> getWords( Context context) {
        SettingsRegistry settingsRegistry = new SettingsRegistry(context);

        List<WhatDoesItEqualConfigurationType> configurationTypes;
        GameModeType gameModeType = settingsRegistry.getGameMode();

        switch (gameModeType) {
            case EVERYTHING: configurationTypes = Arrays.asList(WhatDoesItEqualConfigurationType.values()); break;
            case HARD: configurationTypes = WhatDoesItEqualConfigurationType.getHard(); break;
            case EASY: configurationTypes = WhatDoesItEqualConfigurationType.getEasy(); break;
            default: configurationTypes = Arrays.asList(WhatDoesItEqualConfigurationType.values());
        }

        // The copy makes the result safe to shuffle without changing the lists returned by
        // getHard, getEasy or Arrays.asList.
        return new ArrayList(configurationTypes);
    }
}
