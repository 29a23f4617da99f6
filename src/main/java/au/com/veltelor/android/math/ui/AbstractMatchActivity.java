/*
 * Base activity for the app's screens. In onCreate it sends volume keys to the music stream and
 * builds the settings registry that subclasses read. When it regains focus, it switches to sticky
 * immersive mode if a subclass opts in. It also creates, pauses and destroys a banner ad whose
 * display follows the ads setting, and subclasses call initializeAdmob only after setting a layout
 * that holds the ad views.
 */
package au.com.veltelor.android.math.ui;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import au.com.veltelor.android.math.R;
import au.com.veltelor.android.math.game.settings.SettingsRegistry;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public abstract class AbstractMatchActivity extends Activity {

	private static final String BANNER_AD_ID = "ca-app-pub-0000000000000000/0000000000";

	/**
	 * Package-private and null until onCreate runs, so subclasses use it only after calling
	 * super.onCreate.
	 */
	SettingsRegistry settingsRegistry;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		settingsRegistry = new SettingsRegistry(this);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		if (hasFocus && isHideAllControlsActivity()) {
			// The immersive sticky flags exist only from API 19, so older versions keep their
			// bars. The flags are set again on each focus gain because the system can clear them.
			if (Build.VERSION.SDK_INT >= 19) {
				getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY 
					// Set the content to appear under the system bars so that the
					// content doesn't resize when the system bars hide and show.
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					// Hide navigation bar
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN);
			}
		}
	}

	/**
	 * Subclasses override this to return true to get the full-screen immersive mode above.
	 */
	protected boolean isHideAllControlsActivity() {
		return false;
	}

	protected void initializeAdmob() {
		// Both ids must be in the current content view; otherwise these lookups return null and
		// the calls on them fail.
		LinearLayout admobSeparatorView = (LinearLayout) findViewById(R.id.game_admob_separator);
		if (settingsRegistry.isAdsEnabled()) {
			admobSeparatorView.setVisibility(View.VISIBLE);

			LinearLayout admobView = (LinearLayout) findViewById(R.id.admob);
			admobView.removeAllViews();

			// Create an ad, destroying the one it replaces.
			cleanupAdmob();
			adView = new AdView(this);
			adView.setAdUnitId(BANNER_AD_ID);
			adView.setAdSize(AdSize.SMART_BANNER);

			admobView.addView(adView);

			// Initiate a generic request to load it with an ad.
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			adView.resume();
		} else {
			admobSeparatorView.setVisibility(View.GONE);
		}
	}

	protected void pauseAdmob() {
		if (adView != null) {
			adView.pause();
		}
	}

	protected void cleanupAdmob() {
		if (adView != null) {
			adView.destroy();
		}
	}

	protected SettingsRegistry getSettingsRegistry() {
		return settingsRegistry;
	}
}
