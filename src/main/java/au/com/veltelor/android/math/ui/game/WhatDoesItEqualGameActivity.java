/*
 * Shows one "what does it equal" page per activity instance. onCreate asks the session for the
 * next configuration, builds a word play area with a background factory, and puts its view in the
 * play area container; if the session is not initialized, the activity closes at once. Moving on,
 * retrying and stepping back each start a fresh instance of this same activity and finish the
 * current one, after zero, one or two calls to the session's goBack. While settings are locked,
 * key presses are intercepted, and only two Back presses within one second leave the screen.
 */
package au.com.veltelor.android.math.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import au.com.veltelor.android.math.R;
import au.com.veltelor.android.math.favorites.FavoriteImageDao;
import au.com.veltelor.android.math.game.WhatDoesItEqualGameSession;
import au.com.veltelor.android.math.ui.AbstractMatchActivity;
import au.com.veltelor.android.math.ui.game.play.BackgroundFactory;
import au.com.veltelor.android.math.ui.game.play.GenericPlayArea;
import au.com.veltelor.android.math.ui.game.play.WhatDoesItEqualWordPlayArea;
import au.com.veltelor.android.math.ui.utils.DownOnlyOnTouchListener;
import au.com.veltelor.android.math.ui.utils.OnDownListener;

public class WhatDoesItEqualGameActivity extends AbstractMatchActivity {

	/**
	 * Stays false until the first onResume, so only a later resume, such as returning after a
	 * pause, jumps to the next page instead of showing this one again.
	 */
	private boolean used = false;
	private WhatDoesItEqualConfigurationType configurationType;
	private BackgroundFactory backgroundFactory;
	private GenericPlayArea playArea;
	private FavoriteImageDao favoriteImageDao;
	/**
	 * Starts at creation time, so a single Back press within one second of the screen opening
	 * already counts as the second press.
	 */
	private long lastTimeBackWasClicked = System.currentTimeMillis();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(WhatDoesItEqualGameActivity.class.getName(), "Loading WhatDoesItEqualGameActivity");
		setContentView(R.layout.game);
		initializeSuccessControls();
		
		findViewById(R.game.success_container).setVisibility(View.GONE);
		backgroundFactory = new BackgroundFactory();
		if(WhatDoesItEqualGameSession.isInitialized()) {
			
			configurationType = WhatDoesItEqualGameSession.getNextImage();
			
			playArea = new WhatDoesItEqualWordPlayArea(this, configurationType, backgroundFactory);
			ViewGroup playAreaGroup = (ViewGroup)findViewById(R.game.play_area);
			playAreaGroup.removeAllViews();
			playAreaGroup.addView(playArea.getView());
		} else {
			// With no session there is nothing to show, so the activity closes itself.
			finish();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		initializeAdmob();

		if(used) {
			initializeNextPage();
		} else {
			used = true;
		}
	}
	
	@Override
	protected void onDestroy() {
		cleanupAdmob();
		super.onDestroy();
	}	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		
		// When locked, every key except the volume keys is consumed and answered with a toast, so
		// the user cannot leave the screen by accident.
		if(getSettingsRegistry().isLocked()) {
	        switch (keyCode) {
	        	case KeyEvent.KEYCODE_BACK:
	        	{
	        		if(allowToGoBack()) {
	        			finish();
	        			handled = true;
	        		} else {
	        			String msg = "Click the Back button twice to return to main menu.";
	        			Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	        			handled = true;
	        		}
	        		break;
	        	}
	    	    case KeyEvent.KEYCODE_VOLUME_UP:
	    	    case KeyEvent.KEYCODE_VOLUME_DOWN:
	    	    case KeyEvent.KEYCODE_VOLUME_MUTE:
	    	    	// Volume keys leave handled false, so Android still applies its default volume
	    	    	// handling.
	    	    	break;
	            default:
	            {
        			String msg = "This button is currently Locked. Click the Back button twice to return to main menu.";
        			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        			handled = true;
    	            break;
	            }
	        }				
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}	
	
	@Override
	protected boolean isHideAllControlsActivity() {
		return true;
	}

	/**
	 * Records the press time on every call, so a press is accepted only if the previous press came
	 * less than 1000 ms before it. For example, presses at 5000 and 5600 ms give 600, so the
	 * second is accepted; a third press at 7000 ms gives 1400 and is refused.
	 */
	private boolean allowToGoBack() {
		boolean allowBack;
		long currentTime = System.currentTimeMillis();
		long duration = currentTime - lastTimeBackWasClicked;
		lastTimeBackWasClicked = currentTime;
		
		if(duration < 1000) {
			allowBack = true;
		} else {
			allowBack = false;
		}
		return allowBack;
	}
	
	private void initializeSuccessControls() {
		View nextArrowButton = findViewById(R.game.next_arrow);
		nextArrowButton.setOnTouchListener(new DownOnlyOnTouchListener(new OnDownListener() {
			@Override
			public void onEvent(View view) {
				initializeNextPage();
			}
		}));
		
		View retryButton = findViewById(R.game.retry);
		retryButton.setOnTouchListener(new DownOnlyOnTouchListener(new OnDownListener() {
			@Override
			public void onEvent(View view) {
				initializeRetry();
			}
		}));
		
		View backButton = findViewById(R.game.back);
		backButton.setOnTouchListener(new DownOnlyOnTouchListener(new OnDownListener() {
			@Override
			public void onEvent(View view) {
				initializeBack();
			}
		}));
		
	}	
	
	@Override
	protected void onPause() {
		pauseAdmob();
		super.onPause();
		playArea.stop();
	}	

	public void initializeNextPage() {
		startActivity(new Intent(this, WhatDoesItEqualGameActivity.class));
		finish();
	}

	/**
	 * Steps the session back once before starting a new instance, whose onCreate then calls
	 * getNextImage again.
	 */
	public void initializeRetry() {
		WhatDoesItEqualGameSession.goBack(this);
		startActivity(new Intent(this, WhatDoesItEqualGameActivity.class));
		finish();
	}

	/**
	 * Steps the session back twice, one more step than retry, before starting a new instance.
	 */
	public void initializeBack() {
		WhatDoesItEqualGameSession.goBack(this);
		WhatDoesItEqualGameSession.goBack(this);
		startActivity(new Intent(this, WhatDoesItEqualGameActivity.class));
		finish();
	}	
	
}
