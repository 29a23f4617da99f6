/*
 * Produces the play list for the simple match game. getWords picks the configurations for the
 * difficulty saved in SettingsRegistry. getWordImageConfigurationTypes then shuffles that list and
 * puts the user's stored favourite images in front of it.
 */
package au.com.veltelor.android.math.game;

import android.content.Context;

import au.com.veltelor.android.math.favorites.FavoriteImage;
import au.com.veltelor.android.math.favorites.FavoriteImageDao;
import au.com.veltelor.android.math.game.settings.SettingsRegistry;
import au.com.veltelor.android.math.ui.game.SimpleMatchOnlyConfigurationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SimpleMatchOnlyGameModeTypeFactory {

    public List<SimpleMatchOnlyConfigurationType> getWordImageConfigurationTypes(Context context) {
        List<SimpleMatchOnlyConfigurationType> words = getWords(context);

        // Five shuffles with the default random source. Shuffling needs a mutable list, which
        // getWords supplies.
        Collections.shuffle(words);
        Collections.shuffle(words);
        Collections.shuffle(words);
        Collections.shuffle(words);
        Collections.shuffle(words);

        FavoriteImageDao favoriteImageDao = new FavoriteImageDao(context);
        List<FavoriteImage> favoriteImages = favoriteImageDao.getAll();

        for (FavoriteImage favoriteImage : favoriteImages) {
            SimpleMatchOnlyConfigurationType favoriteImageSimpleMatchOnlyConfigurationType = favoriteImage.getSimpleMatchOnlyConfigurationType();
            // Each favourite is inserted at index 0, so favourites end up ahead of the shuffled
            // words in reverse order of getAll: favourites [A, B] give [B, A, ...]. Nothing
            // removes duplicates, so a favourite already among the words appears twice.
            words.add(0, favoriteImageSimpleMatchOnlyConfigurationType);
        }

        return words;
    }

    public List<SimpleMatchOnlyConfigurationType> getWords( Context context) {
        SettingsRegistry settingsRegistry = new SettingsRegistry(context);

        List<SimpleMatchOnlyConfigurationType> configurationTypes;
        GameModeType gameModeType = settingsRegistry.getGameMode();

        switch (gameModeType) {
            case EVERYTHING: configurationTypes = Arrays.asList(SimpleMatchOnlyConfigurationType.values()); break;
            case HARD: configurationTypes = SimpleMatchOnlyConfigurationType.getHard(); break;
            case EASY: configurationTypes = SimpleMatchOnlyConfigurationType.getEasy(); break;
            default: configurationTypes = Arrays.asList(SimpleMatchOnlyConfigurationType.values());
        }

        // Arrays.asList gives a fixed-size list, so without this copy the later add(0, ...) in
        // getWordImageConfigurationTypes would throw UnsupportedOperationException.
        return new ArrayList(configurationTypes);
    }
}
