/*
 * Checks the game rules that need no screen. A counting session hands out its screens in a fixed
 * order and wraps, and going back from the first screen lands on the last. Each difficulty mode
 * filters the sum and question lists, stored favourites lead a new simple-match session, every
 * tile has a success picture with matching sounds, and bitmaps are scaled down together. Sessions
 * are used through static calls, so each test calls initialize before reading from one.
 */
package au.com.veltelor.android.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import au.com.veltelor.android.math.favorites.FavoriteImageDao;
import au.com.veltelor.android.math.game.CountingGameModeFactory;
import au.com.veltelor.android.math.game.CountingGameSession;
import au.com.veltelor.android.math.game.GameModeType;
import au.com.veltelor.android.math.game.SimpleMatchOnlyGameModeTypeFactory;
import au.com.veltelor.android.math.game.SimpleMatchOnlyGameSession;
import au.com.veltelor.android.math.game.WhatDoesItEqualGameModeTypeFactory;
import au.com.veltelor.android.math.game.settings.SettingsRegistry;
import au.com.veltelor.android.math.ui.game.CountingConfigurationType;
import au.com.veltelor.android.math.ui.game.IndividualImageConfiguration;
import au.com.veltelor.android.math.ui.game.ScreenConfigurationType;
import au.com.veltelor.android.math.ui.game.SimpleMatchOnlyConfigurationType;
import au.com.veltelor.android.math.ui.game.SuccessImageConfiguration;
import au.com.veltelor.android.math.ui.game.SuccessImageConfigurationFactory;
import au.com.veltelor.android.math.ui.game.SuccessImageType;
import au.com.veltelor.android.math.ui.game.WhatDoesItEqualConfigurationType;
import au.com.veltelor.android.math.ui.game.play.BitmapScalingCalculator;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The rules the game screens rest on: session order, the lists each mode picks, favourites, the
 * success pictures and bitmap scaling.
 */
public class GameRulesTest extends AppTest {

	@Test
	public void aSessionRunsInOrderWrapsAroundAndGoesBackFromTheFirstScreenToTheLast() {
		// Initialising first is what puts the session at its first screen; getNextImage is only
		// read after it.
		CountingGameSession.initialize(context(), GameModeType.EVERYTHING, new CountingGameModeFactory(CountingConfigurationType.class));
		List<ScreenConfigurationType> shown = new ArrayList<>();
		for (int i = 0; i < 4; i++) {
			// Four reads from three counting screens show the wrap: the fourth read returns
			// ONE_TWO_THREE again.
			shown.add(CountingGameSession.getNextImage());
		}
		assertEquals(Arrays.asList(CountingConfigurationType.ONE_TWO_THREE, CountingConfigurationType.FOUR_FIVE_SIX,
				CountingConfigurationType.SEVEN_EIGHT_NINE, CountingConfigurationType.ONE_TWO_THREE), shown);

		// Re-initialising returns the session to its start, so the goBack that follows steps back
		// from the first screen and must wrap round to SEVEN_EIGHT_NINE.
		CountingGameSession.initialize(context(), GameModeType.EVERYTHING, new CountingGameModeFactory(CountingConfigurationType.class));
		CountingGameSession.goBack(context());
		assertEquals(CountingConfigurationType.SEVEN_EIGHT_NINE, CountingGameSession.getNextImage());
	}

	@Test
	public void eachModePicksItsListAndHardAndEasySplitEverySum() {
		SettingsRegistry settings = new SettingsRegistry(context());
		for (GameModeType mode : GameModeType.values()) {
			settings.setGameMode(mode);
			// The factories take only a context, so the mode they filter by is the one stored
			// through SettingsRegistry just above.
			List<SimpleMatchOnlyConfigurationType> sums = new SimpleMatchOnlyGameModeTypeFactory().getWords(context());
			List<WhatDoesItEqualConfigurationType> questions = new WhatDoesItEqualGameModeTypeFactory().getWords(context());
			for (ScreenConfigurationType screen : concat(sums, questions)) {
				boolean twoDigits = false;
				for (IndividualImageConfiguration tile : screen.getImageConfigurations()) {
					// A screen counts as two-digit once any tile id is longer than one character,
					// e.g. an id of "12"; EASY must have none of these and HARD at least one.
					twoDigits |= tile.getId().length() > 1;
				}
				if (mode == GameModeType.EASY) {
					assertFalse(screen.toString(), twoDigits);
				} else if (mode == GameModeType.HARD) {
					assertTrue(screen.toString(), twoDigits);
				}
			}
			// Only EVERYTHING is checked for size: it must offer every value of both enums.
			if (mode == GameModeType.EVERYTHING) {
				assertEquals(SimpleMatchOnlyConfigurationType.values().length, sums.size());
				assertEquals(WhatDoesItEqualConfigurationType.values().length, questions.size());
			}
		}
		// The easy and hard lists must together be exactly as long as the enum, as a split of
		// every sum into the two would be.
		assertEquals(SimpleMatchOnlyConfigurationType.values().length,
				SimpleMatchOnlyConfigurationType.getEasy().size() + SimpleMatchOnlyConfigurationType.getHard().size());
		assertEquals(WhatDoesItEqualConfigurationType.values().length,
				WhatDoesItEqualConfigurationType.getEasy().size() + WhatDoesItEqualConfigurationType.getHard().size());
	}

	private static List<ScreenConfigurationType> concat(List<? extends ScreenConfigurationType> a, List<? extends ScreenConfigurationType> b) {
		// Copies the first list before appending, so neither list passed in is changed.
		List<ScreenConfigurationType> all = new ArrayList<>(a);
		all.addAll(b);
		return all;
	}

	@Test
	public void aNewSimpleMatchSessionStartsWithTheFavouritesNewestFirst() {
		// Bootstrapping builds the database that FavoriteImageDao writes to.
		bootstrap();
		FavoriteImageDao favourites = new FavoriteImageDao(context());
		favourites.add(SimpleMatchOnlyConfigurationType.ONE_PLUS_ONE);
		// NINE_MINUS_FIVE is added last, so "newest first" means it is read before ONE_PLUS_ONE.
		favourites.add(SimpleMatchOnlyConfigurationType.NINE_MINUS_FIVE);

		SimpleMatchOnlyGameSession.initialize(context(), GameModeType.EVERYTHING);

		assertEquals(SimpleMatchOnlyConfigurationType.NINE_MINUS_FIVE, SimpleMatchOnlyGameSession.getNextImage());
		assertEquals(SimpleMatchOnlyConfigurationType.ONE_PLUS_ONE, SimpleMatchOnlyGameSession.getNextImage());
		HashSet<SimpleMatchOnlyConfigurationType> rest = new HashSet<>();
		// After the favourites, as many reads as there are values must give a set of every value,
		// so each one turns up exactly once in that run.
		for (int i = 0; i < SimpleMatchOnlyConfigurationType.values().length; i++) {
			rest.add(SimpleMatchOnlyGameSession.getNextImage());
		}
		assertEquals(new HashSet<>(Arrays.asList(SimpleMatchOnlyConfigurationType.values())), rest);
	}

	@Test
	public void everyCountAndOperatorHasItsSuccessPictureAndSounds() {
		SuccessImageConfigurationFactory factory = new SuccessImageConfigurationFactory();
		for (SuccessImageType type : SuccessImageType.getAllForPlaying()) {
			for (IndividualImageConfiguration tile : IndividualImageConfiguration.values()) {
				SuccessImageConfiguration picture = factory.getSuccessImageConfigurationFor(type, tile);
				assertNotNull(type + " " + tile, picture);
				// Whatever the tile, its own sound comes first in the picture's sound list.
				assertEquals(tile.getSoundResource(), picture.getSoundResources().get(0).getSoundResource());
				// A tile whose id does not start with a digit is an operator: its picture is of
				// type OPERATOR and carries only that one sound.
				if (!Character.isDigit(tile.getId().charAt(0))) {
					assertEquals(SuccessImageType.OPERATOR, picture.getImageType());
					assertEquals(1, picture.getSoundResources().size());
				} else {
					assertEquals(type, picture.getImageType());
					// The second sound is the type's singular noun only for id "1"; every other
					// number uses the plural.
					int noun = tile.getId().equals("1") ? type.getSingular() : type.getPlural();
					assertEquals(noun, picture.getSoundResources().get(1).getSoundResource());
					String name = context().getResources().getResourceEntryName(picture.getImageResource());
					// The picture's resource name must end in the number padded to two digits,
					// e.g. id "7" needs "_07" and id "12" needs "_12".
					assertTrue(name, name.endsWith(String.format("_%02d", Integer.parseInt(tile.getId()))));
				}
			}
		}
	}

	@Test
	public void bitmapsShrinkTogetherToFitTheWidthAndOtherwiseKeepTheirSize() {
		// With 1000 pixels of room the bitmaps fit, so they load at their own size of 80 by 100.
		BitmapScalingCalculator fits = new BitmapScalingCalculator(context(), 1000);
		fits.addBitmap(R.drawable.number_01_on);
		fits.addBitmap(R.drawable.number_12_on);
		Bitmap unscaled = fits.loadBitmap(R.drawable.number_01_on);
		assertEquals(80, unscaled.getWidth());
		assertEquals(100, unscaled.getHeight());

		BitmapScalingCalculator tight = new BitmapScalingCalculator(context(), 125);
		tight.addBitmap(R.drawable.number_01_on);
		tight.addBitmap(R.drawable.number_12_on);
		// Both bitmaps added together come to a cumulative width of 200, more than the 125
		// available.
		assertEquals(200, tight.getCumulativeImageWidths());
		// The cumulative width from the first pass goes into a second calculator; from it the 80
		// by 100 bitmap loads at 40 by 50, halved on both axes, which keeps its proportions.
		Bitmap scaled = new BitmapScalingCalculator(context(), 125, tight.getCumulativeImageWidths()).loadBitmap(R.drawable.number_01_on);
		assertEquals(40, scaled.getWidth());
		assertEquals(50, scaled.getHeight());
	}
}
