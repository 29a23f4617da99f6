package au.com.veltelor.android.math.billing.util;

/**
 * Stand-in for the app store's billing service: one bought item.
 */
public class Purchase {

	private final String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
