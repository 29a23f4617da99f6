/*
 * Checks the remove-ads offer and the full-screen ad shown on opening the home menu.
 * `openRemoveAdsOffer` seeds the open counter so the offer dialog appears. It can also swap the
 * home's billing helper for an `AnsweringStore` that reports a chosen purchase result. The bundled
 * `IabHelper` answers every purchase as cancelled by the user. Interstitial tests backdate the
 * install time and seed the ad open counter, then read the latest dialog.
 */
package au.com.veltelor.android.math.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.veltelor.android.math.AppTest;
import au.com.veltelor.android.math.R;
import au.com.veltelor.android.math.billing.BillingRegistry;
import au.com.veltelor.android.math.billing.util.IabHelper;
import au.com.veltelor.android.math.billing.util.IabResult;
import au.com.veltelor.android.math.billing.util.Purchase;
import au.com.veltelor.android.math.game.settings.SettingsRegistry;
import au.com.veltelor.android.math.ui.pro.RemoveAdsDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * The remove-ads purchase and the ads: the billing stand-in answers unpaid, and only these tests
 * make a store that answers paid.
 */
public class StoreAndAdsTest extends AppTest {

	/**
	 * 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms, used to put the install time two days back.
	 */
	private static final long TWO_DAYS = 2L * 24 * 60 * 60 * 1000;

	/** A store that answers every purchase with the given result. */
	private static class AnsweringStore extends IabHelper {
		private final IabResult result;
		private final Purchase purchase;

		AnsweringStore(Context context, IabResult result, Purchase purchase) {
			super(context, "");
			this.result = result;
			this.purchase = purchase;
		}

		@Override
		public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
			// Answers synchronously, so each click's effects can be checked straight after
			// `performClick`.
			listener.onIabPurchaseFinished(result, purchase);
		}
	}

	private HomeActivity home;

	/** Opens home on the open that offers removing ads, as the store given answers. */
	private Dialog openRemoveAdsOffer(IabHelper store) throws Exception {
		// An open count of 3 makes this open the one that offers removing ads.
		putLong("au.com.veltelor.android.match.ratings.RatingsRegistry", "OPEN_COUNT", 3);
		home = openHome();
		Dialog offer = ShadowDialog.getLatestDialog();
		assertTrue(offer instanceof RemoveAdsDialog);
		if (store != null) {
			// The helper is replaced after `openHome`, so set-up has already run on the original,
			// and only later purchase flows reach the given store. Renaming either field makes
			// this throw `NoSuchFieldException`.
			Field registry = HomeActivity.class.getDeclaredField("billingRegistry");
			registry.setAccessible(true);
			Field helper = BillingRegistry.class.getDeclaredField("mHelper");
			helper.setAccessible(true);
			helper.set(registry.get(home), store);
		}
		return offer;
	}

	@Test
	public void removeAdsStaysUnpaidWithTheStoreStandIn() throws Exception {
		// Null keeps the original helper, which reports the purchase as cancelled by the user.
		Dialog offer = openRemoveAdsOffer(null);

		offer.findViewById(R.dialog_no_ads_key.remove_ads_button).performClick();
		assertFalse(offer.isShowing());
		// The menu's own remove-ads button goes through the same unpaid answer, so the button
		// stays visible.
		home.findViewById(R.menu.remove_ads_button).performClick();

		assertFalse(new SettingsRegistry(home).isPro());
		assertTrue(new SettingsRegistry(home).isAdsEnabled());
		assertEquals(View.VISIBLE, home.findViewById(R.menu.remove_ads_button).getVisibility());
	}

	@Test
	public void aPaidPurchaseMakesTheUserProAndHidesRemoveAds() throws Exception {
		Dialog offer = openRemoveAdsOffer(new AnsweringStore(context(),
				new IabResult(IabHelper.BILLING_RESPONSE_RESULT_OK, "OK"), new Purchase(BillingRegistry.SKU_NO_ADS)));

		offer.findViewById(R.dialog_no_ads_key.remove_ads_button).performClick();

		assertTrue(new SettingsRegistry(home).isPro());
		assertEquals("Congratulations! Ads will not be shown anymore!", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, home.findViewById(R.menu.remove_ads_button).getVisibility());
	}

	@Test
	public void anAlreadyOwnedAnswerCountsAsBought() throws Exception {
		// No purchase object comes with this answer, yet the user must still become pro.
		Dialog offer = openRemoveAdsOffer(new AnsweringStore(context(),
				new IabResult(IabHelper.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED, "Owned"), null));

		offer.findViewById(R.dialog_no_ads_key.remove_ads_button).performClick();

		assertTrue(new SettingsRegistry(home).isPro());
	}

	@Test
	public void theInterstitialShowsADayAfterInstallOnEveryFourthOpen() {
		putLong("au.com.veltelor.android.match.ratings.AdRegistry", "INSTALLED_TIME", System.currentTimeMillis() - TWO_DAYS);
		// With install two days back and the count at 3, this open is the fourth, the one that
		// shows the ad.
		putLong("au.com.veltelor.android.match.ratings.AdRegistry", "AD_REGISTRY_OPEN_COUNT", 3);

		home = openHome();

		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		// The dialog's content child is the "Ad" placeholder view, and tapping it dismisses the
		// dialog.
		TextView placeholder = (TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Ad", placeholder.getText().toString());
		placeholder.performClick();
		assertFalse(ad.isShowing());
	}

	@Test
	public void noInterstitialOnAFreshInstallAnotherOpenOrForAProUser() {
		home = openHome();
		assertNull(ShadowDialog.getLatestDialog());

		// Now past the install delay, but the open count has not been seeded, so still no ad.
		putLong("au.com.veltelor.android.match.ratings.AdRegistry", "INSTALLED_TIME", System.currentTimeMillis() - TWO_DAYS);
		home = openHome();
		assertNull(ShadowDialog.getLatestDialog());

		putLong("au.com.veltelor.android.match.ratings.AdRegistry", "AD_REGISTRY_OPEN_COUNT", 3);
		// Count and install time both qualify now, so only the pro flag keeps the ad away.
		new SettingsRegistry(context()).setPro(true);
		home = openHome();
		assertNull(ShadowDialog.getLatestDialog());
	}
}
