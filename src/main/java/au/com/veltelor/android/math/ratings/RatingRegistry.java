package au.com.veltelor.android.math.ratings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Classed used to store ratings preferences.
 * 
 * 
 */
public class RatingRegistry {

	private static final String PREFERENCE_FILE = "au.com.veltelor.android.match.ratings.RatingsRegistry";
	
	private static final String OPEN_COUNT = "OPEN_COUNT";
	private static final String HAS_RATED = "HAS_RATED";
	
	// how often should we request
	private static final long OPENS_BETWEEN_REQUESTS = 5L;
	
	private final Context context;
	
	public RatingRegistry(Context context) {
		super();
		this.context = context;
	}
	
	/**
	 * Returns true if the open count plus one is a multiple of OPENS_BETWEEN_REQUESTS.
	 */
	public boolean isTimeToShowInAppPurchase() {
		long openCount = getPreferences().getLong(OPEN_COUNT, 0L);
		long leftOver = (openCount + 1) % OPENS_BETWEEN_REQUESTS;
		return leftOver == 0L;
	}
	
	/**
	 * Returns true if the open count is a multiple of OPENS_BETWEEN_REQUESTS.
	 */
	public boolean isTimeToRate() {
		long openCount = getPreferences().getLong(OPEN_COUNT, 0L);
		long leftOver = openCount % OPENS_BETWEEN_REQUESTS;
		return leftOver == 0L;
	}
	
	/**
	 * Increases the open count.
	 */
	public void increaseOpenCount() {
		long openCount = getPreferences().getLong(OPEN_COUNT, 0L);
		SharedPreferences.Editor editor = getPreferences().edit();
		editor.putLong(OPEN_COUNT, openCount + 1);
		// commit() writes synchronously, so the next read sees the new count.
		editor.commit();
	}
	
	/**
	 * Returns true if this device has rated.
	 */
	public boolean hasRated() {
		return getPreferences().getBoolean(HAS_RATED, false);
	}
	
	/**
	 * Marks this device as having rated.
	 */
	public void markHasRated() {
		SharedPreferences.Editor editor = getPreferences().edit();
		editor.putBoolean(HAS_RATED, true);
		editor.commit();
	}
	

	private SharedPreferences getPreferences() {
		return context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
	}
}
