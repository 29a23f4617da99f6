/*
 * Starts the launcher activity and checks that it hands over to the home screen in both billing
 * states, storing a non-pro user when billing has to be checked.
 */
package au.com.veltelor.android.math.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import au.com.veltelor.android.math.AppTest;
import au.com.veltelor.android.math.game.settings.SettingsRegistry;
import au.com.veltelor.android.math.ui.menu.HomeActivity;

import org.junit.Test;

/**
 * The app's start in its host: the launcher activity runs its whole start until the home screen
 * opens.
 */
public class LaunchTest extends AppTest {

	@Test
	public void launchChecksBillingStoresUnpaidAndOpensHome() {
		BootstrapActivity bootstrap = start(BootstrapActivity.class);

		// Billing is checked off the main thread, so the test idles the looper until an activity
		// is started; peeking leaves the intent for getNextStartedActivity to read.
		waitFor("the home screen", () -> shadowOf(bootstrap).peekNextStartedActivity() != null);
		Intent next = shadowOf(bootstrap).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		assertFalse(new SettingsRegistry(bootstrap).isPro());
		assertEquals(true, bootstrap.isFinishing());
	}

	@Test
	public void proUserSkipsBillingAndOpensHomeAtOnce() {
		// With pro already stored the home screen is started during setup, so no wait is needed.
		new SettingsRegistry(context()).setPro(true);

		BootstrapActivity bootstrap = start(BootstrapActivity.class);

		Intent next = shadowOf(bootstrap).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(true, new SettingsRegistry(bootstrap).isPro());
	}
}
