/*
 * Drives the home menu screen through Robolectric and checks what each control saves and which
 * activity or dialog it opens. Each test seeds saved settings or counters before `openHome()`,
 * then clicks views and reads results back from new registry objects, the next started intent, or
 * the latest dialog or toast. Start-up, the game chooser, difficulty, extra tiles, lock, settings
 * panel, rating prompt, cross-promotion and publisher links are covered. Every test reassigns
 * `home`, so no state passes between tests through the field.
 */
package au.com.veltelor.android.math.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.veltelor.android.math.AppTest;
import au.com.veltelor.android.math.R;
import au.com.veltelor.android.math.db.MatcherSqlHelper;
import au.com.veltelor.android.math.favorites.FavoriteImageDao;
import au.com.veltelor.android.math.game.CountingGameSession;
import au.com.veltelor.android.math.game.GameModeType;
import au.com.veltelor.android.math.game.SimpleMatchOnlyGameSession;
import au.com.veltelor.android.math.game.WhatDoesItEqualGameSession;
import au.com.veltelor.android.math.game.settings.SettingsRegistry;
import au.com.veltelor.android.math.ratings.RatingRegistry;
import au.com.veltelor.android.math.sounds.SoundPoolCache;
import au.com.veltelor.android.math.ui.game.CountingByTwosConfigurationType;
import au.com.veltelor.android.math.ui.game.CountingConfigurationType;
import au.com.veltelor.android.math.ui.game.CountingGameActivity;
import au.com.veltelor.android.math.ui.game.SimpleMatchOnlyConfigurationType;
import au.com.veltelor.android.math.ui.game.SimpleMatchOnlyGameActivity;
import au.com.veltelor.android.math.ui.game.WhatDoesItEqualGameActivity;
import au.com.veltelor.android.math.ui.rating.RateMeDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomeActivityTest extends AppTest {

	/**
	 * The activity under test, set by `openHome()` at the start of each test.
	 */
	private HomeActivity home;

	/**
	 * Clicks the view, then takes the next intent that Robolectric recorded as started; this
	 * returns null when the click started nothing. Each call consumes one intent from the queue.
	 */
	private Intent clickAndGetStarted(int viewId) {
		home.findViewById(viewId).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	/**
	 * Returns the drawable resource id the image was built from, so tests can compare it with
	 * `R.drawable` ids. It throws `ClassCastException` if the view is not an `ImageView`.
	 */
	private static int imageOf(View imageView) {
		return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startUpCreatesDatabaseLoadsFavouritesAndSoundsThenShowsTheMenu() throws Exception {
		// Saved before opening, so the difficulty image checked at the end comes from the stored
		// mode and not from a click.
		new SettingsRegistry(context()).setGameMode(GameModeType.HARD);
		// Writes a favourite row straight into the table, so the start-up check proves it was
		// loaded from the database.
		MatcherSqlHelper.getInstance(context()).getWritableDatabase()
				.execSQL("insert into favorite_words values (NULL, ?)", new Object[] {"TWO_PLUS_TWO"});
		// Drops the cached helper, so the activity's start-up builds its own rather than reusing
		// the one this test opened.
		MatcherSqlHelper.instance = null;

		home = openHome();

		assertTrue(context().getDatabasePath("au.com.veltelor.android.match.db").exists());
		assertTrue(new FavoriteImageDao(context()).contains(SimpleMatchOnlyConfigurationType.TWO_PLUS_TWO));
		// Walks every field of `R.raw` by reflection; each holds a sound resource id. The sound's
		// name is the assertion message, so a failure names the sound that did not load.
		for (Field sound : R.raw.class.getFields()) {
			assertNotNull(sound.getName(), SoundPoolCache.INSTANCE.load(sound.getInt(null)));
		}
		assertEquals(View.VISIBLE, home.findViewById(R.menu.title).getVisibility());
		assertEquals(R.drawable.menu_difficulty_hard, imageOf(home.findViewById(R.menu.difficulty_button)));
	}

	@Test
	public void eachGameTypeStartsItsSessionWithTheSavedModeAndOpensItsScreen() {
		new SettingsRegistry(context()).setGameMode(GameModeType.EASY);
		home = openHome();
		// Each pair is a button id in the game-type dialog and the activity class that button must
		// start.
		List<Object[]> choices = Arrays.asList(
				new Object[] {R.game_type_selection.counting_by_one, CountingGameActivity.class},
				new Object[] {R.game_type_selection.counting_by_twos, CountingGameActivity.class},
				new Object[] {R.game_type_selection.simple_match_only, SimpleMatchOnlyGameActivity.class},
				new Object[] {R.game_type_selection.what_does_it_equal, WhatDoesItEqualGameActivity.class});
		List<Object> firstScreens = new ArrayList<>();
		for (Object[] choice : choices) {
			// The dialog is reopened on every pass, because choosing a type closes it, as the next
			// assertion checks.
			home.findViewById(R.menu.start_button).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			dialog.findViewById((Integer) choice[0]).performClick();

			assertFalse(dialog.isShowing());
			Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(((Class<?>) choice[1]).getName(), started.getComponent().getClassName());
			// Only the counting games are checked here for mode and first image. `getNextImage` is
			// called once per counting choice, so it records the first screen of that session.
			if (choice[1] == CountingGameActivity.class) {
				assertEquals(GameModeType.EASY, CountingGameSession.getGameMode());
				firstScreens.add(CountingGameSession.getNextImage());
			}
		}
		// Counting by one must open on `ONE_TWO_THREE`, and counting by twos on `TWO_FOUR_SIX`.
		assertEquals(Arrays.asList(CountingConfigurationType.ONE_TWO_THREE, CountingByTwosConfigurationType.TWO_FOUR_SIX), firstScreens);
		// Checked after the loop, so these read the mode each session was left with by its single
		// choice.
		assertEquals(GameModeType.EASY, SimpleMatchOnlyGameSession.getGameMode());
		assertEquals(GameModeType.EASY, WhatDoesItEqualGameSession.getGameMode());
	}

	@Test
	public void difficultyButtonCyclesNormalHardEasyAndSavesIt() {
		home = openHome();
		List<GameModeType> saved = new ArrayList<>();
		List<Integer> images = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			home.findViewById(R.menu.difficulty_button).performClick();
			// A new registry is made on each pass, so the value read is the saved one.
			saved.add(new SettingsRegistry(home).getGameMode());
			images.add(imageOf(home.findViewById(R.menu.difficulty_button)));
		}
		// Starting from an unsaved mode, three clicks give HARD, EASY, then EVERYTHING. EVERYTHING
		// shows the normal image and is announced as "Normal".
		assertEquals(Arrays.asList(GameModeType.HARD, GameModeType.EASY, GameModeType.EVERYTHING), saved);
		assertEquals(Arrays.asList(R.drawable.menu_difficulty_hard, R.drawable.menu_difficulty_easy,
				R.drawable.menu_difficulty_normal), images);
		assertEquals("Difficulty set to Normal", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void extraTilesCheckBoxTogglesTheSavedSetting() {
		home = openHome();
		CheckBox box = home.findViewById(R.menu.show_extra_letters);

		// Clicking toggles both the saved flag and the check mark, and a second click restores
		// both.
		box.performClick();
		assertTrue(new SettingsRegistry(home).isShowExtraLetters());
		assertTrue(box.isChecked());
		box.performClick();
		assertFalse(new SettingsRegistry(home).isShowExtraLetters());
		assertFalse(box.isChecked());
	}

	@Test
	public void lockButtonTogglesAndTheHomeScreenUnlocksOnResume() {
		home = openHome();
		TextView lockText = home.findViewById(R.menu.lock_text);

		home.findViewById(R.menu.lock_button).performClick();
		assertTrue(new SettingsRegistry(home).isLocked());
		assertEquals("Locked", lockText.getText().toString());
		assertEquals(R.drawable.lock_32x32_backup, imageOf(home.findViewById(R.menu.lock_button)));
		assertEquals("Buttons have been locked", ShadowToast.getTextOfLatestToast());

		// Pausing and resuming the opened home must clear the lock, its label and its icon, even
		// though the click set them.
		controllers.get(0).pause().resume();
		assertFalse(new SettingsRegistry(home).isLocked());
		assertEquals("Unlocked", lockText.getText().toString());
		assertEquals(R.drawable.unlock_32x32_backup, imageOf(home.findViewById(R.menu.lock_button)));
	}

	@Test
	public void settingsButtonShowsThePanelAndCloseHidesIt() {
		home = openHome();
		View panel = home.findViewById(R.menu.settings_container);

		home.findViewById(R.menu.settings_button).performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());
		home.findViewById(R.menu.close_settings_button).performClick();
		// The panel need not be gone straight after the click, so the check waits for it instead
		// of asserting at once.
		waitFor("the panel to close", () -> panel.getVisibility() == View.GONE);
	}

	@Test
	public void rateButtonMarksRatedAndOpensTheStorePage() {
		home = openHome();

		Intent intent = clickAndGetStarted(R.menu.rate_button);

		assertTrue(new RatingRegistry(home).hasRated());
		// The rate button must mark the user as rated and open the store page in the same click.
		assertEquals("market://details?id=au.com.veltelor.android.math", intent.getDataString());
	}

	@Test
	public void rateDialogShowsOnEveryFifthOpenUntilRated() {
		// Seeds the ratings open counter at 4, so this open is the fifth, the one that prompts.
		putLong("au.com.veltelor.android.match.ratings.RatingsRegistry", "OPEN_COUNT", 4);
		home = openHome();
		// The prompt may appear after start-up returns, so the test waits for a `RateMeDialog`
		// rather than reading the latest dialog at once.
		waitFor("the rate dialog", () -> ShadowDialog.getLatestDialog() instanceof RateMeDialog);
		Dialog dialog = ShadowDialog.getLatestDialog();

		// "Later" closes the dialog, leaves the user unrated and starts nothing.
		dialog.findViewById(R.dialog_rate_me.later_button).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(new RatingRegistry(home).hasRated());
		assertNull(shadowOf(home).getNextStartedActivity());

		// A fresh dialog is shown directly, so its rate button can be tested without another
		// counted open.
		new RateMeDialog(home).show();
		ShadowDialog.getLatestDialog().findViewById(R.dialog_rate_me.rate_button).performClick();
		assertTrue(new RatingRegistry(home).hasRated());
		assertEquals("market://details?id=au.com.veltelor.android.math", shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void rateDialogStaysAwayOnceRated() {
		// Same counter as the prompting case; only the rated mark differs.
		putLong("au.com.veltelor.android.match.ratings.RatingsRegistry", "OPEN_COUNT", 4);
		new RatingRegistry(context()).markHasRated();

		home = openHome();

		// No dialog of any kind may have been shown during the open.
		assertNull(ShadowDialog.getLatestDialog());
	}

	/** The other app's availability provider, answering with one row as an installed app does. */
	public static class InstalledAppProvider extends ContentProvider {
		/**
		 * Every `query` returns one row with column "available" set to 1, whatever URI or
		 * selection is passed. Insert, update and delete change nothing.
		 */
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] {"available"});
			cursor.addRow(new Object[] {1});
			return cursor;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void crossPromotionOpensAnInstalledAppElseItsStorePage() {
		// Registers the provider under that authority name as it stands. Home then finds one
		// promoted app installed and the other not.
		Robolectric.setupContentProvider(InstalledAppProvider.class, "au.com.veltelor.android.drawing.providers.AvalabilityProvider");
		home = openHome();
		// Click handlers for the promotion buttons are attached after start-up, so the test waits
		// until the first button has one.
		waitFor("the promotion buttons", () -> home.findViewById(R.menu.cross_promotion_1).hasOnClickListeners());

		Set<String> opened = new HashSet<>();
		// Which button shows which app is not fixed, so both results go into a set.
		for (int button : new int[] {R.menu.cross_promotion_1, R.menu.cross_promotion_2}) {
			Intent intent = clickAndGetStarted(button);
			// An explicit component means the installed app was launched; otherwise the data URI
			// is the store page.
			opened.add(intent.getComponent() != null ? intent.getComponent().flattenToString() : intent.getDataString());
		}
		assertEquals(new HashSet<>(Arrays.asList(
				"au.com.veltelor.android.drawing/au.com.veltelor.android.drawing.ui.BootstrapActivity",
				"market://details?id=au.com.veltelor.android.readsentences")), opened);
	}

	@Test
	public void moreAndFacebookOpenThePublisherPages() {
		home = openHome();

		// With no app for the page installed, the page link opens a web address.
		assertEquals("market://search?q=pub:\"Example Studio\"", clickAndGetStarted(R.menu.more_button).getDataString());
		assertEquals("http://www.facebook.com/ExampleStudio", clickAndGetStarted(R.menu.facebook_button).getDataString());

		// After this package is installed on the shadow package manager, the same button must open
		// the app's own page URI instead.
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		shadowOf(home.getPackageManager()).installPackage(facebook);
		assertEquals("fb://page/100000000000001", clickAndGetStarted(R.menu.facebook_button).getDataString());
	}
}
