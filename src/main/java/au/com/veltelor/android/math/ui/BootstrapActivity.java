/*
 * Entry screen that picks the route to the home screen. Pro users go straight there. Other users
 * first need Google Play services, then an asynchronous billing check that records whether the
 * no-ads purchase exists. Each successful route ends in onYourWay, which opens the home activity
 * and finishes this one. Cancelling the Play services error dialog instead just closes the app
 * here.
 */
package au.com.veltelor.android.math.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import au.com.veltelor.android.math.R;
import au.com.veltelor.android.math.billing.BillingRegistry;
import au.com.veltelor.android.math.ui.game.play.QuickTouchCache;
import au.com.veltelor.android.math.ui.menu.HomeActivity;
import au.com.veltelor.android.math.utils.GenericListener;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class BootstrapActivity extends AbstractMatchActivity {

	private BillingRegistry billingRegistry;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bootstrap);

		Log.i(BootstrapActivity.class.getName(), "Bootstrapping...");
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (settingsRegistry.isPro()) {
			// pro user, no need for other initialization.
			onYourWay();
		} else {
			int availabilityFlag = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
			if (availabilityFlag == ConnectionResult.SUCCESS) {

				billingRegistry = new BillingRegistry(this);

				// The billing callbacks post to the UI thread, so onYourWay runs there whichever
				// thread the listener fires on. On success, the pro flag is stored before moving
				// on.
				GenericListener finishListener = new GenericListener() {
					@Override
					public void onEvent() {
						initializeSettingsRegistry();

						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								onYourWay();
							}
						});
					}
				};
				// On billing failure the stored pro flag is left unchanged and start-up continues.
				GenericListener failureListener = new GenericListener() {
					@Override
					public void onEvent() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								onYourWay();
							}
						});
					}
				};

				billingRegistry.initialize(finishListener, failureListener);
			} else {
				// need to show a dialog and then die

				Dialog d = GooglePlayServicesUtil.getErrorDialog(availabilityFlag,
					this, 69, new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							// Cancelling the error dialog closes this activity without opening the
							// home screen.
							finish();
						}
					});
				d.show();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (billingRegistry != null) {
			billingRegistry.cleanup();
		}
	}

	private void onYourWay() {
		QuickTouchCache.setSomethingTouched(false);
		startActivity(new Intent(BootstrapActivity.this, HomeActivity.class));
		// Finishing keeps this screen out of the back stack, so pressing back from the home screen
		// does not return here.
		finish();
	}

	private void initializeSettingsRegistry() {
		boolean hasPro = billingRegistry.hasNoAdsKeyPurchased();
		settingsRegistry.setPro(hasPro);
	}
}
