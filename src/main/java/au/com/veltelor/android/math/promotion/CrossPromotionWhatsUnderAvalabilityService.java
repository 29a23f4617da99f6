/*
 * Detects a companion app by querying a content provider in its package, then either opens its
 * market details page or launches its bootstrap activity, using the activity given at
 * construction. isAvailable decides which of findApp or openApp a caller should use.
 */
package au.com.veltelor.android.math.promotion;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

public class CrossPromotionWhatsUnderAvalabilityService {

	private static final Uri APP_URI = Uri.parse("content://au.com.veltelor.android.reveal.providers.AvalabilityProvider");

	private final Activity activity;

	public CrossPromotionWhatsUnderAvalabilityService(Activity context) {
		super();
		this.activity = context;
	}

	public boolean isAvailable() {
		// Any row means installed. A null cursor, as when no provider has this authority, or an
		// empty one means not installed.
		Cursor result = activity.managedQuery(APP_URI, null, null, null, null);
		return result != null && result.getCount() > 0;
	}

	public void findApp() {		
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.parse("market://details?id=au.com.veltelor.android.reveal");
		intent.setData(uri);
		activity.startActivity(intent);
	}

	public void openApp() {
		Intent mainIntent = new Intent(Intent.ACTION_MAIN);
		mainIntent.setComponent(ComponentName.unflattenFromString("au.com.veltelor.android.reveal/au.com.veltelor.android.reveal.ui.BootstrapActivity"));
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		activity.startActivity(mainIntent);
	}
}
