/*
 * Checks rules kept in storage and in the sound cache. The ad registry keeps its install time and
 * open count in shared preferences and uses them to decide when an interstitial may show. The SQL
 * helper must build the favourites table on creation and on an upgrade from an older version, and
 * the sound cache must load a new sound once and reuse a preloaded one.
 */
package au.com.veltelor.android.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import au.com.veltelor.android.math.ads.AdRegistry;
import au.com.veltelor.android.math.db.MatcherSqlHelper;
import au.com.veltelor.android.math.sounds.SoundPoolCache;
import au.com.veltelor.android.math.sounds.SoundPoolPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The stored rules: when interstitials may show, the database migrations and the sound pool.
 */
public class RegistryRulesTest extends AppTest {

	/**
	 * Times are in milliseconds, to match System.currentTimeMillis.
	 */
	private static final long ONE_DAY = 24L * 60 * 60 * 1000;
	private static final long ONE_MINUTE = 60 * 1000;

	@Test
	public void interstitialsWaitADayFromTheFirstRunAndThenShowOnEveryFourthOpen() {
		AdRegistry ads = new AdRegistry(context());
		SharedPreferences stored = context().getSharedPreferences("au.com.veltelor.android.match.ratings.AdRegistry", 0);
		// The first check stores INSTALLED_TIME and must not show an ad straight after install.
		assertFalse(ads.isTimeToShowInterstitial());
		assertTrue(stored.contains("INSTALLED_TIME"));

		// One minute short of a full day since install still shows nothing; one minute past it,
		// the open count decides.
		stored.edit().putLong("INSTALLED_TIME", System.currentTimeMillis() - ONE_DAY + ONE_MINUTE).commit();
		assertFalse(ads.isTimeToShowInterstitial());
		stored.edit().putLong("INSTALLED_TIME", System.currentTimeMillis() - ONE_DAY - ONE_MINUTE).commit();
		StringBuilder shown = new StringBuilder();
		for (int open = 0; open < 9; open++) {
			shown.append(ads.isTimeToShowInterstitial() ? 'Y' : '-');
			ads.increaseOpenCount();
		}
		// Over nine opens an ad shows on the first, fifth and ninth, every fourth open counting
		// from where the count stood.
		assertEquals("Y---Y---Y", shown.toString());
	}

	private static boolean hasFavouritesTable(SQLiteDatabase db) {
		// A table exists exactly when sqlite_master has one row of type table with that name.
		Cursor c = db.rawQuery("select name from sqlite_master where type = 'table' and name = ?", new String[] {"favorite_words"});
		try {
			return c.getCount() == 1;
		} finally {
			// The cursor is closed in finally, so it is released even if getCount throws.
			c.close();
		}
	}

	@Test
	public void migrationsBuildTheSchemaOnceAndOnlyUpgradeWhatIsNewer() {
		// AppTest clears the helper's instance before each test, so this run creates the schema
		// afresh.
		MatcherSqlHelper helper = MatcherSqlHelper.getInstance(context());
		SQLiteDatabase created = helper.getWritableDatabase();
		assertTrue(hasFavouritesTable(created));
		// An upgrade between equal versions must not fail on the table that already exists.
		helper.onUpgrade(created, 1, 1);
		created.close();

		// A fresh in-memory database stands for an install made before the favourites table
		// existed; upgrading it from 0 to 1 must add the table.
		SQLiteDatabase old = SQLiteDatabase.create(null);
		assertFalse(hasFavouritesTable(old));
		helper.onUpgrade(old, 0, 1);
		assertTrue(hasFavouritesTable(old));
		old.close();
	}

	@Test
	public void aNewSoundIsLoadedAndPlayedAndAPreloadedOneIsNotLoadedAgain() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SoundPoolCache.INSTANCE.initialize();
		SoundPoolPlayer player = new SoundPoolPlayer(activity);

		// The click sound is not loaded yet, so playing it must load it and still play it.
		player.playReliably(R.raw.click, false);
		Integer loaded = SoundPoolCache.INSTANCE.load(R.raw.click);
		assertTrue(shadowOf(SoundPoolCache.INSTANCE.getSoundPool()).wasResourcePlayed(R.raw.click));

		Integer preloaded = SoundPoolCache.INSTANCE.preLoad(activity, R.raw.number_01);
		player.playReliably(R.raw.number_01, false);
		// A sound loaded by preLoad must come back with the same id from load, with no second
		// load, and differ from the click's id.
		assertEquals(preloaded, SoundPoolCache.INSTANCE.load(R.raw.number_01));
		assertNotEquals(loaded, preloaded);
		assertTrue(shadowOf(SoundPoolCache.INSTANCE.getSoundPool()).wasResourcePlayed(R.raw.number_01));
	}
}
