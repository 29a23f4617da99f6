/*
 * Shows a dialog with no title bar that offers to remove ads. It has one button that starts the
 * no-ads purchase through the billing registry and one that only closes the dialog. The purchase
 * callback shows a toast, stores the pro flag through the settings registry and asks the home
 * activity to refresh its remove-ads button. The dialog is dismissed straight after the purchase
 * is launched, so the callback works through the activity rather than the dialog.
 */
package au.com.veltelor.android.math.ui.pro;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import au.com.veltelor.android.math.R;
import au.com.veltelor.android.math.billing.BillingRegistry;
import au.com.veltelor.android.math.game.settings.SettingsRegistry;
import au.com.veltelor.android.math.ui.menu.HomeActivity;
import au.com.veltelor.android.math.utils.GenericListener;

/**
 * Displays a dialog asking the user if they'd like to remove ads or not.
 */
public class RemoveAdsDialog extends Dialog
{

    private final HomeActivity activity;
    /**
     * Supplied by the caller; it is used only to launch the no-ads purchase.
     */
    private final BillingRegistry billingRegistry;
    private final SettingsRegistry settingsRegistry;

    public RemoveAdsDialog(HomeActivity activity, BillingRegistry billingRegistry)
    {
        super(activity);

        this.activity = activity;
        this.billingRegistry = billingRegistry;
        // Built here from the activity rather than passed in; the purchase callback uses it to
        // record the pro flag.
        settingsRegistry = new SettingsRegistry(activity);
        
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.no_ads_key);
        
        initializeRemoveAdsButton(activity);
        initializeLaterButton();
    }

    private void initializeRemoveAdsButton(final HomeActivity activity)
    {
		View findButton = findViewById(R.dialog_no_ads_key.remove_ads_button);
		findButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{

				// The dismiss below runs right after this call without waiting for the listener,
				// so the listener reaches only the activity and the settings registry.
				billingRegistry.launchPurchaseForNoAdsKey(new GenericListener()
                {
                    @Override
                    public void onEvent()
                    {
                        Toast.makeText(activity, "Congratulations! Ads will not be shown anymore!", Toast.LENGTH_LONG).show();
                        // Stored before the activity refresh on the next line, so anything that
                        // refresh reads from settings already sees pro set.
                        settingsRegistry.setPro(true);
                        activity.initializeRemoveAdsButton();
                    }
                });
				
				// Close the dialog - don't need it anymore		
				RemoveAdsDialog.this.dismiss();

			}
		});
	}

    private void initializeLaterButton()
    {
		View laterButton = findViewById(R.dialog_rate_me.later_button);
		laterButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				// Close the dialog - don't need it anymore
				RemoveAdsDialog.this.dismiss();
			}
		});
	}

}
