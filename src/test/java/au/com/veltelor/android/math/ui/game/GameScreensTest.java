/*
 * Plays the game screens as a child would, through the play-area and touch helpers of AppTest.
 * Each test bootstraps first and then opens a screen after initialising its session, so the screen
 * shows a known configuration. Tiles are dragged with touch events on the play surface and the
 * results are read from tile state, the success overlay, toasts, sounds played and the next
 * activity started. Covered are finishing each kind of screen, next, retry and back, the favourite
 * star, decoy tiles, snapping and bounds, the locked keys and the ad banner.
 */
package au.com.veltelor.android.math.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.veltelor.android.math.AppTest;
import au.com.veltelor.android.math.R;
import au.com.veltelor.android.math.favorites.FavoriteImageDao;
import au.com.veltelor.android.math.game.CountingGameModeFactory;
import au.com.veltelor.android.math.game.CountingGameSession;
import au.com.veltelor.android.math.game.GameModeType;
import au.com.veltelor.android.math.game.SimpleMatchOnlyGameSession;
import au.com.veltelor.android.math.game.WhatDoesItEqualGameSession;
import au.com.veltelor.android.math.game.settings.SettingsRegistry;
import au.com.veltelor.android.math.sounds.SoundPoolCache;
import au.com.veltelor.android.math.ui.game.play.DisabledImage;
import au.com.veltelor.android.math.ui.game.play.EnabledImage;
import au.com.veltelor.android.math.ui.game.play.GenericPlayArea;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GameScreensTest extends AppTest {

	/**
	 * Threads are matched by class name prefix, so nested classes of that player are found too.
	 */
	private static final String START_SOUND_PLAYER = "au.com.veltelor.android.math.ui.game.play.StartSoundPlayer";
	/**
	 * The five pictures of the success overlay, each of which must have a drawable once the
	 * overlay shows.
	 */
	private static final int[] SUCCESS_PICTURES = {R.game.success_image_first, R.game.success_image_operation, R.game.success_image_second,
			R.game.success_image_equals, R.game.success_image_total};

	@Before
	public void startUp() {
		bootstrap();
	}

	private Activity counting() {
		// The session is re-initialised each time, so every counting screen opened here starts on
		// ONE_TWO_THREE.
		CountingGameSession.initialize(context(), GameModeType.EVERYTHING, new CountingGameModeFactory(CountingConfigurationType.class));
		return start(CountingGameActivity.class);
	}

	private SimpleMatchOnlyGameActivity simpleMatch(GameModeType mode) {
		// The mode goes both into the settings and into the session, so the session and the list
		// factories agree on it.
		new SettingsRegistry(context()).setGameMode(mode);
		SimpleMatchOnlyGameSession.initialize(context(), mode);
		return start(SimpleMatchOnlyGameActivity.class);
	}

	/** The real tiles of a screen, in the order of their slots. */
	private static List<IndividualImageConfiguration> shown(GenericPlayArea area) {
		// A TreeMap keyed by tile id gives the real tiles in slot order, whatever order the play
		// area keeps them in; decoys are left out.
		Map<Integer, IndividualImageConfiguration> byId = new TreeMap<>();
		for (EnabledImage tile : area.getEnabledImages()) {
			if (!tile.isExtra()) {
				byId.put(tile.getId(), tile.getIndividualImageConfiguration());
			}
		}
		return new ArrayList<>(byId.values());
	}

	private static EnabledImage firstLoose(GenericPlayArea area) {
		// Decoys count here too, so the first tile not yet on a slot may be one.
		for (EnabledImage tile : area.getEnabledImages()) {
			if (!tile.isReachedDestination()) {
				return tile;
			}
		}
		throw new AssertionError("no loose tile");
	}

	private static void waitForSuccessOverlay(Activity game) {
		// The overlay becomes visible on a later pass of the main looper, so it is waited for
		// before its pictures are checked.
		waitFor("the success overlay", () -> game.findViewById(R.game.success_container).getVisibility() == View.VISIBLE);
		for (int picture : SUCCESS_PICTURES) {
			assertNotNull(((ImageView) game.findViewById(picture)).getDrawable());
		}
	}

	/** Draws one frame as the surface would. */
	private static void drawFrame(GenericPlayArea area) {
		// The canvas has the view's size and is backed by a plain bitmap, so a frame is drawn
		// without locking the surface.
		area.updatePlayArea(new Canvas(Bitmap.createBitmap(area.getView().getWidth(), area.getView().getHeight(), Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void countingScreenIsFinishedByDraggingTheNumbersOntoTheirSlots() {
		Activity game = counting();
		GenericPlayArea area = playArea(game);
		for (EnabledImage tile : area.getEnabledImages()) {
			// On a counting screen only the comma tiles start out placed; every number starts
			// loose.
			assertEquals(tile.getIndividualImageConfiguration() == IndividualImageConfiguration.COMMA, tile.isReachedDestination());
		}

		solve(area);
		// One frame is drawn after the last drop, as the game thread would draw it, before the
		// overlay is awaited.
		drawFrame(area);

		waitForSuccessOverlay(game);
		int screenWidth = game.getResources().getDisplayMetrics().widthPixels;
		for (int picture : SUCCESS_PICTURES) {
			ImageView view = game.findViewById(picture);
			int[] at = new int[2];
			view.getLocationOnScreen(at);
			// Each picture must lie wholly on screen: its left edge at or after 0 and its left
			// edge plus its own width at or before the display width.
			assertTrue(at[0] >= 0 && at[0] + view.getDrawable().getIntrinsicWidth() <= screenWidth);
		}
		for (int control : new int[] {R.game.next_arrow, R.game.retry, R.game.back}) {
			// The controls may appear after the pictures, so each one is waited for on its own.
			waitFor("the success controls", () -> game.findViewById(control).getVisibility() == View.VISIBLE);
		}
	}

	@Test
	public void simpleMatchScreenIsFinishedByPlacingAllFiveTiles() {
		SimpleMatchOnlyGameActivity game = simpleMatch(GameModeType.EVERYTHING);
		GenericPlayArea area = playArea(game);
		// Without extra tiles a simple match has exactly its five real tiles.
		assertEquals(5, area.getEnabledImages().size());

		solve(area);

		waitForSuccessOverlay(game);
	}

	@Test
	public void whatDoesItEqualLeavesOnlyTheAnswerLooseAndNamesTheSumWithoutIt() throws Exception {
		WhatDoesItEqualConfigurationType sum;
		do {
			WhatDoesItEqualGameSession.initialize(context(), GameModeType.EVERYTHING);
			sum = WhatDoesItEqualGameSession.getNextImage();
			WhatDoesItEqualGameSession.goBack(context());
		} while (sum.getImageConfigurations().get(4).getSoundResource() == sum.getImageConfigurations().get(0).getSoundResource()
				|| sum.getImageConfigurations().get(4).getSoundResource() == sum.getImageConfigurations().get(2).getSoundResource());
		Activity game = start(WhatDoesItEqualGameActivity.class);
		GenericPlayArea area = playArea(game);

		List<EnabledImage> loose = new ArrayList<>();
		for (EnabledImage tile : area.getEnabledImages()) {
			if (!tile.isExtra() && !tile.isReachedDestination()) {
				loose.add(tile);
			}
		}
		// Of the real tiles only one starts loose, and it must be the answer.
		assertEquals(1, loose.size());
		assertEquals(sum.getImageConfigurations().get(4), loose.get(0).getIndividualImageConfiguration());

		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getName().startsWith(START_SOUND_PLAYER)) {
				// The start sounds play on their own threads, so those threads are joined before
				// the sound pool is checked.
				thread.join();
			}
		}
		for (int i = 0; i < 4; i++) {
			// Tiles 0 to 3 are spoken on start and the answer is not.
			assertTrue(shadowOf(SoundPoolCache.INSTANCE.getSoundPool()).wasResourcePlayed(sum.getImageConfigurations().get(i).getSoundResource()));
		}
		assertFalse(shadowOf(SoundPoolCache.INSTANCE.getSoundPool()).wasResourcePlayed(sum.getImageConfigurations().get(4).getSoundResource()));

		solve(area);
		waitForSuccessOverlay(game);

		// Leaving the app and coming back destroys the surface and creates it again on the same view.
		controllers.get(0).pause().resume();
		// Calling surfaceCreated again on the same view must leave the play area valid.
		assertTrue(playArea(game).isValid());
	}

	@Test
	public void nextRetryAndBackOpenTheFollowingTheSameAndThePreviousScreen() {
		Activity first = counting();
		// Next, retry and back must give the following screen, the same one and the previous one:
		// ONE_TWO_THREE, then FOUR_FIVE_SIX twice, then ONE_TWO_THREE again.
		assertEquals(CountingConfigurationType.ONE_TWO_THREE.getImageConfigurations(), shown(playArea(first)));

		Activity second = press(first, R.game.next_arrow);
		assertEquals(CountingConfigurationType.FOUR_FIVE_SIX.getImageConfigurations(), shown(playArea(second)));
		Activity again = press(second, R.game.retry);
		assertEquals(CountingConfigurationType.FOUR_FIVE_SIX.getImageConfigurations(), shown(playArea(again)));
		Activity previous = press(again, R.game.back);
		assertEquals(CountingConfigurationType.ONE_TWO_THREE.getImageConfigurations(), shown(playArea(previous)));
	}

	/** Touches a success control and opens the screen it starts. */
	private Activity press(Activity game, int control) {
		// A press at (1, 1), inside the control, is enough to act; the screen must finish and
		// start the next one.
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
		game.findViewById(control).dispatchTouchEvent(down);
		assertTrue(game.isFinishing());
		Intent next = shadowOf(game).getNextStartedActivity();
		// The started intent is always opened as a CountingGameActivity, so this helper serves
		// counting screens only; the controller is kept so that the shared teardown closes it.
		ActivityController<CountingGameActivity> controller = Robolectric.buildActivity(CountingGameActivity.class, next).setup();
		controllers.add(controller);
		return controller.get();
	}

	@Test
	public void starTogglesTheCurrentSumAsAFavourite() {
		SimpleMatchOnlyGameActivity game = simpleMatch(GameModeType.EVERYTHING);
		ImageView star = game.findViewById(R.game.success_star);
		// The star's drawable is set off the main thread, so it is waited for before clicking.
		waitFor("the star", () -> star.getDrawable() != null);
		// The activity's configuration is matched to a simple-match sum by its enum name.
		SimpleMatchOnlyConfigurationType sum = SimpleMatchOnlyConfigurationType.valueOf(configurationOf(game).name());
		FavoriteImageDao favourites = new FavoriteImageDao(game);

		star.performClick();
		waitFor("the favourite", () -> favourites.contains(sum));
		assertEquals(R.drawable.star_on, shadowOf(star.getDrawable()).getCreatedFromResId());
		assertEquals("Added to your Favorites. This screen will be shown more often.", ShadowToast.getTextOfLatestToast());
		// Reloading the favourites from storage must still find the sum, so the star's change was
		// stored and not only held in memory.
		FavoriteImageDao.initialize(game);
		assertTrue(favourites.contains(sum));

		// A second click on the same star removes the favourite and turns the star off.
		star.performClick();
		waitFor("the removal", () -> !favourites.contains(sum));
		assertEquals(R.drawable.star_off, shadowOf(star.getDrawable()).getCreatedFromResId());
		assertEquals("Removed from your Favorites", ShadowToast.getTextOfLatestToast());
	}

	private static Enum<?> configurationOf(Activity game) {
		try {
			// getDeclaredField looks only at the activity's own class, so the field must be
			// declared there and not in a superclass.
			Field field = game.getClass().getDeclaredField("configurationType");
			field.setAccessible(true);
			return (Enum<?>) field.get(game);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void extraTilesAddOneEasyDecoyPerTileThatNeverCountsTowardFinishing() {
		// With extra letters on and EASY mode, every real tile gets one decoy.
		new SettingsRegistry(context()).setShowExtraLetters(true);
		SimpleMatchOnlyGameActivity game = simpleMatch(GameModeType.EASY);
		GenericPlayArea area = playArea(game);

		List<IndividualImageConfiguration> real = shown(area);
		List<IndividualImageConfiguration> decoys = new ArrayList<>();
		for (EnabledImage tile : area.getEnabledImages()) {
			if (tile.isExtra()) {
				decoys.add(tile.getIndividualImageConfiguration());
			}
		}
		assertEquals(real.size(), decoys.size());
		for (IndividualImageConfiguration decoy : decoys) {
			// Each decoy must be an easy number and not equivalent to any real tile, so it never
			// fits a slot.
			assertTrue(decoy.isEasyNumber());
			for (IndividualImageConfiguration tile : real) {
				assertFalse(tile.isEquivalent(decoy));
			}
		}

		// solve leaves decoys loose, so the overlay showing afterwards proves that they are not
		// counted toward finishing.
		solve(area);
		waitForSuccessOverlay(game);
	}

	@Test
	public void aTileSnapsOnlyOntoItsOwnSlotWithinTheModesToleranceAndStaysOnTheSurface() {
		// The test runs in HARD mode, whose snap tolerance it checks.
		GenericPlayArea area = playArea(simpleMatch(GameModeType.HARD));
		View surface = area.getView();
		EnabledImage tile = pickUp(area, firstLoose(area));
		int x = tile.getX();
		int y = tile.getY();

		// A move off the surface leaves the tile where it was.
		touch(area, MotionEvent.ACTION_MOVE, -100, surface.getHeight() + 100);
		assertEquals(x, tile.getX());
		assertEquals(y, tile.getY());
		// This point lies on the surface, yet the tile stays put, because its bitmap would stick
		// out past the edge.
		touch(area, MotionEvent.ACTION_MOVE, surface.getWidth() - 1, 1);
		assertEquals(x, tile.getX());
		assertEquals(y, tile.getY());

		for (DisabledImage slot : slots(area)) {
			if (slot.getId() != tile.getId()) {
				// Sitting on another tile's slot never snaps; only the slot with the same id does.
				touch(area, MotionEvent.ACTION_MOVE, slot.getMiddleX(), slot.getMiddleY());
				assertFalse(tile.isReachedDestination());
			}
		}
		DisabledImage own = slotOf(area, tile);
		// An offset of 20 pixels on x does not snap, while 19 pixels on both axes does, and the
		// tile is then centred on its slot's middle.
		touch(area, MotionEvent.ACTION_MOVE, own.getMiddleX() + 20, own.getMiddleY());
		assertFalse(tile.isReachedDestination());
		touch(area, MotionEvent.ACTION_MOVE, own.getMiddleX() + 19, own.getMiddleY() - 19);
		assertTrue(tile.isReachedDestination());
		assertEquals(own.getMiddleX(), tile.getX());
		assertEquals(own.getMiddleY(), tile.getY());

		touch(area, MotionEvent.ACTION_UP, own.getMiddleX(), own.getMiddleY());
		// Dropped in the middle of the surface, away from its slot, the next tile stays loose
		// where it was let go.
		EnabledImage next = pickUp(area, firstLoose(area));
		touch(area, MotionEvent.ACTION_MOVE, surface.getWidth() / 2, surface.getHeight() / 2);
		touch(area, MotionEvent.ACTION_UP, surface.getWidth() / 2, surface.getHeight() / 2);
		assertFalse(next.isReachedDestination());
		assertEquals(surface.getWidth() / 2, next.getX());
	}

	@Test
	public void whileLockedOtherKeysAreSwallowedAndBackMustBePressedTwiceWithinASecond() throws Exception {
		new SettingsRegistry(context()).setLocked(true);
		Activity game = counting();

		// While locked, menu is swallowed with a toast, but volume is passed on.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertEquals("This button is currently Locked. Click the Back button twice to return to main menu.", ShadowToast.getTextOfLatestToast());
		assertFalse(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

		Field lastBack = CountingGameActivity.class.getDeclaredField("lastTimeBackWasClicked");
		lastBack.setAccessible(true);
		// The last back press is set five seconds back, so the next press counts as a first one:
		// it only shows a toast and the screen stays open.
		lastBack.setLong(game, System.currentTimeMillis() - 5000);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertFalse(game.isFinishing());
		assertEquals("Click the Back button twice to return to main menu.", ShadowToast.getTextOfLatestToast());
		// A second back press straight after the first finishes the screen.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertTrue(game.isFinishing());
	}

	@Test
	public void aGameScreenShowsTheBannerUnlessTheUserIsPro() {
		Activity withAds = counting();
		// A non-pro user sees the separator and an AdView as the first child of the ad container.
		assertEquals(View.VISIBLE, withAds.findViewById(R.id.game_admob_separator).getVisibility());
		View banner = ((LinearLayout) withAds.findViewById(R.id.admob)).getChildAt(0);
		assertTrue(banner instanceof AdView);
		assertEquals("Ad", ((TextView) banner).getText().toString());

		new SettingsRegistry(context()).setPro(true);
		Activity pro = counting();
		// Once pro is set, a newly opened screen hides the separator and adds no banner.
		assertEquals(View.GONE, pro.findViewById(R.id.game_admob_separator).getVisibility());
		assertEquals(0, ((LinearLayout) pro.findViewById(R.id.admob)).getChildCount());
	}
}
