/*
 * Tracks two values in a private shared-preferences file: when the app was first seen and how many
 * times it has been opened. It uses both to decide whether an interstitial ad may be shown.
 * getInstalledTime stores the current time on its first call, so the install time is set lazily.
 * isTimeToShowInterstitial reads the open count that increaseOpenCount maintains.
 */
package au.com.veltelor.android.math.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class AdRegistry {

	private static final String PREFERENCE_FILE = "au.com.veltelor.android.match.ratings.AdRegistry";
	private static final String INSTALLED_TIME = "INSTALLED_TIME";
	private final Context context;

	public AdRegistry(Context context) {
		this.context = context;
	}
	
	public void markInstalledTime() {
	    final SharedPreferences.Editor editor = getPreferences().edit();
	    editor.putLong(INSTALLED_TIME, System.currentTimeMillis());
	    editor.commit();
	}

    public long getInstalledTime() {
        long installedTime = getPreferences().getLong(INSTALLED_TIME, -1L);
        // -1 marks a missing value, so the first call stores now and returns it, and the elapsed
        // time starts at zero.
        if(installedTime == -1) {
            markInstalledTime();
            installedTime = System.currentTimeMillis();
        }
        return installedTime;
    }

    private static final long ONE_SECOND = 1000;
    private static final long ONE_MINUTE = 60 * ONE_SECOND;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_DAY = 24 * ONE_HOUR;

    // time since install before interstitials may be shown
    private static final long THRESHOLD_TO_SHOW_INTERSTITIALS = ONE_DAY;

    private static final long OPENS_BETWEEN_REQUESTS = 4; // user will see ad every 4 starts after one day

    private static final String OPEN_COUNT = "AD_REGISTRY_OPEN_COUNT";

    public boolean isTimeToShowInterstitial() {

        boolean isTime = false;

        // check timing relative to install
        long installedTime = getInstalledTime();
        if(System.currentTimeMillis() - installedTime >= THRESHOLD_TO_SHOW_INTERSTITIALS) {
            // Once a day (86,400,000 ms) has passed, this allows an ad on every fourth open:
            // counts 0, 4 and 8 give remainder 0 and true, while count 5 gives 1 and false.
            long remainder =  getPreferences().getLong(OPEN_COUNT, 0) % OPENS_BETWEEN_REQUESTS;
            if(remainder == 0) {
                isTime = true;
            }
        }

        return isTime;
    }

    public void increaseOpenCount() {
        // The count defaults to 0 when absent, so the first call stores 1.
        long openCount = getPreferences().getLong(OPEN_COUNT, 0);
        final SharedPreferences.Editor editor = getPreferences().edit();
        editor.putLong(OPEN_COUNT, openCount + 1);
        editor.commit();
    }
	
	private SharedPreferences getPreferences() {
		return context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
	}

}
