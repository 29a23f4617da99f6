/*
 * Shows a dialog with no title bar that asks for a rating. The rate button records in the rating
 * registry that the user has rated, opens the store page through a market URI and closes the
 * dialog, while the later button only closes it.
 */
package au.com.veltelor.android.math.ui.rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import au.com.veltelor.android.math.R;
import au.com.veltelor.android.math.ratings.RatingRegistry;

/**
 * Displays a dialog asking the user if they'd like to rate the app or not.
 */
public class RateMeDialog extends Dialog
{
    private RatingRegistry ratingsRegistry;
	private final Activity activity;

    public RateMeDialog(Activity activity)
    {
        super(activity);
		this.activity = activity;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate_me);
        
        // Created before the buttons are wired, because the rate listener uses it.
        ratingsRegistry = new RatingRegistry(activity);
        
        initializeRateButton(activity);
        initializeLaterButton();
    }

	private void initializeLaterButton()
	{
		View laterButton = findViewById(R.dialog_rate_me.later_button);
		laterButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				// Close the dialog - don't need it anymore
				RateMeDialog.this.dismiss();
			}
		});
	}

	private void initializeRateButton(final Activity activity)
	{
		View rateButton = findViewById(R.dialog_rate_me.rate_button);
		rateButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				// Marked before the store is launched, so the flag is already set even if starting
				// the market intent fails.
				ratingsRegistry.markHasRated();
				
				Intent intent = new Intent(Intent.ACTION_VIEW);
				Uri marketUri = Uri.parse("market://details?id=au.com.veltelor.android.math");
				intent.setData(marketUri);
				activity.startActivity(intent);
				
				// Close the dialog - don't need it anymore		
				RateMeDialog.this.dismiss();
			}
		});
	}

}
