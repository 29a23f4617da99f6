package au.com.veltelor.android.math.billing.util;

/**
 * Stand-in for the app store's billing service: what the store knows to be bought, which is
 * nothing.
 */
public class Inventory {

	public boolean hasPurchase(String sku) {
		return false;
	}
}
