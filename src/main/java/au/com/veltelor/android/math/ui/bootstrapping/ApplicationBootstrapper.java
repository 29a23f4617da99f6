/*
 * Prepares the app before its first screen is shown: it opens the database, fills the favorites
 * cache, and loads every sound resource that the game enums refer to into the shared sound pool
 * cache. All work runs synchronously on the caller's thread inside bootstrap. The listener is
 * notified only after every step returns, so an exception in any step means onFinish is never
 * called. The sound pool cache is initialized before any preLoad call, and each preload helper
 * depends on that order.
 */
package au.com.veltelor.android.math.ui.bootstrapping;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import au.com.veltelor.android.math.R;
import au.com.veltelor.android.math.db.MatcherSqlHelper;
import au.com.veltelor.android.math.favorites.FavoriteImageDao;
import au.com.veltelor.android.math.sounds.SoundPoolCache;
import au.com.veltelor.android.math.ui.game.IndividualImageConfiguration;
import au.com.veltelor.android.math.ui.game.SuccessImageConfiguration;
import au.com.veltelor.android.math.ui.game.SuccessImageType;
import au.com.veltelor.android.math.ui.game.SuccessSoundTypes;

public class ApplicationBootstrapper {

	public void bootstrap(Context context, ApplicationBootstrapListener applicationBootstrapListener) {
		
		// The measured time covers every step, not only the sound loading that the log message
		// names.
		final long startTime = System.currentTimeMillis();

        initializeDb(context);
        initializeFavoriteCache(context);
        SoundPoolCache.INSTANCE.initialize();
		preLoadSuccessImageTypes();
		preLoadSuccessImageSounds(context);
		preLoadSuccessSounds(context);
		preLoadLetters(context);
		preLoadOthers(context);
		
		final long endTime = System.currentTimeMillis();
		final long totalTime = endTime - startTime;
		Log.i(getClass().getName(), "Took [" + totalTime + "] ms to preload all app sounds");
		
		applicationBootstrapListener.onFinish();
	}

    /**
     * Calling values() forces the enum class to initialize, so its constants are built here rather
     * than on first use during a game.
     */
    private void preLoadSuccessImageTypes() {
        SuccessImageType.values();
    }

    private void initializeFavoriteCache(Context context) {
        FavoriteImageDao.initialize(context);
    }

    /**
     * The database is opened writable once so that any work done on first open happens at
     * start-up. It is closed straight away because nothing here keeps a handle to it.
     */
    private void initializeDb(Context context) {
        MatcherSqlHelper helper = MatcherSqlHelper.getInstance(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.close();
    }

    private void preLoadOthers(Context context) {
		SoundPoolCache.INSTANCE.preLoad(context, R.raw.click);
	}

	private void preLoadSuccessSounds(Context context) {
		for (SuccessSoundTypes type : SuccessSoundTypes.values()) {
			int soundResourceId = type.getSoundResource();
			SoundPoolCache.INSTANCE.preLoad(context, soundResourceId);
		}
	}

	/**
	 * Iterates every constant, including the duplicate and UNKNOWN variants. For example, ONE,
	 * ONE1 and ONE_UNKNOWN all pass number_01, so the same resource id reaches preLoad several
	 * times.
	 */
	private void preLoadLetters(Context context) {
		for (IndividualImageConfiguration config : IndividualImageConfiguration.values()) {
			int soundResourceId = config.getSoundResource();
			SoundPoolCache.INSTANCE.preLoad(context, soundResourceId);
		}
	}

	/**
	 * Each success image can carry several sound configurations, and every one of them is loaded.
	 */
	private void preLoadSuccessImageSounds(Context context) {
		for (SuccessImageConfiguration successImage : SuccessImageConfiguration.values()) {
			for (SuccessImageConfiguration.SuccessImageSoundConfiguration soundResourceConfig : successImage.getSoundResources()) {
				SoundPoolCache.INSTANCE.preLoad(context, soundResourceConfig.getSoundResource());
			}
		}
	}

}
