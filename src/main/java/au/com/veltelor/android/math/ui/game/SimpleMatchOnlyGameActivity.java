/*
 * Runs one screen of a match-only game. On creation it takes the next image configuration from the
 * static SimpleMatchOnlyGameSession, builds a word play area for it, and shows a favorite star
 * backed by a FavoriteImageDao. Next, retry and back each start a fresh instance of this activity
 * and finish this one, after calling the session's goBack zero, one or two times. While settings
 * are locked, keys are filtered so that Back must be pressed twice within a second.
 */
package au.com.veltelor.android.math.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import au.com.veltelor.android.math.R;
import au.com.veltelor.android.math.favorites.FavoriteImageDao;
import au.com.veltelor.android.math.game.SimpleMatchOnlyGameSession;
import au.com.veltelor.android.math.ui.AbstractMatchActivity;
import au.com.veltelor.android.math.ui.game.play.BackgroundFactory;
import au.com.veltelor.android.math.ui.game.play.GenericPlayArea;
import au.com.veltelor.android.math.ui.game.play.SimpleMatchOnlyWordPlayArea;
import au.com.veltelor.android.math.ui.utils.DownOnlyOnTouchListener;
import au.com.veltelor.android.math.ui.utils.OnDownListener;

public class SimpleMatchOnlyGameActivity extends AbstractMatchActivity {

	private SimpleMatchOnlyConfigurationType configurationType;

	private GenericPlayArea playArea;

	private BackgroundFactory backgroundFactory;

	private FavoriteImageDao favoriteImageDao;

	/**
	 * False until the first onResume; any later onResume swaps this screen for a new instance
	 * through initializeNextPage.
	 */
	private boolean used = false;

	/**
	 * Starts at creation time, so in locked mode one Back press within a second of the screen
	 * opening already counts as the second press.
	 */
	private long lastTimeBackWasClicked = System.currentTimeMillis();

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(SimpleMatchOnlyGameActivity.class.getName(), "Loading SimpleMatchOnlyGameActivity");

		setContentView(R.layout.game);
		initializeSuccessControls();
		findViewById(R.game.success_container).setVisibility(View.GONE);

		backgroundFactory = new BackgroundFactory();

		// Without an initialized session there is no image to show, so the activity finishes at
		// once and the game fields stay unset.
		if (SimpleMatchOnlyGameSession.isInitialized()) {
			configurationType = SimpleMatchOnlyGameSession.getNextImage();
			playArea = new SimpleMatchOnlyWordPlayArea(this, configurationType, backgroundFactory);
			initializeFavorite(configurationType);
			ViewGroup playAreaGroup = (ViewGroup) findViewById(R.game.play_area);
			// Clearing first leaves the container holding only this instance's play area view.
			playAreaGroup.removeAllViews();
			playAreaGroup.addView(playArea.getView());
		} else {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		initializeAdmob();

		// The first resume follows onCreate and only sets the flag; a later one means the screen
		// was returned to, which moves on to the session's next image.
		if (used) {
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
		// Locked mode consumes every key except the volume keys; unlocked, the base class decides.
		if (getSettingsRegistry().isLocked()) {
			String msg = null;
			switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
					if (allowToGoBack()) {
						finish();
					} else {
						msg = "Click the Back button twice to return to main menu.";
						Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
					}
					handled = true;
					break;
				case KeyEvent.KEYCODE_VOLUME_UP:
				case KeyEvent.KEYCODE_VOLUME_DOWN:
				case KeyEvent.KEYCODE_VOLUME_MUTE:
					// Volume keys leave handled false so the system still changes the volume.
					break;
				default:
					msg = "This button is currently Locked. Click the Back button twice to return to main menu.";
					Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
					handled = true;
					break;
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
	 * Records every Back press and reports whether the previous one came under 1000 ms earlier.
	 * Example: presses at 3000 ms and 4500 ms are 1500 ms apart, so the second only shows the
	 * hint; a third at 4900 ms is 400 ms later and finishes the screen.
	 */
	private boolean allowToGoBack() {
		long now = System.currentTimeMillis();
		long lastClick = lastTimeBackWasClicked;
		lastTimeBackWasClicked = now;
		return (now - lastClick) < 1000;
	}

	/**
	 * The contains lookup runs on a worker thread and the star is set back on the UI thread, where
	 * views may be touched. A tap reads the stored state again rather than reusing the first
	 * result, then flips it: a stored image is deleted and shows star_off, otherwise it is added
	 * and shows star_on.
	 */
	private void initializeFavorite(final SimpleMatchOnlyConfigurationType theImage) {
		favoriteImageDao = new FavoriteImageDao(this);

		new Thread() {
			@Override
			public void run() {
				final boolean isFavorite = favoriteImageDao.contains(theImage);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ImageView startSuccess = (ImageView) findViewById(R.game.success_star);
						if (isFavorite) {
							startSuccess.setImageResource(R.drawable.star_on);
						} else {
							startSuccess.setImageResource(R.drawable.star_off);
						}
					}
				});
			}
		}.start();

		View.OnClickListener starClickedListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new Thread() {
					@Override
					public void run() {
						final boolean latestIsFavorite = favoriteImageDao.contains(theImage);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ImageView startSuccess = (ImageView) findViewById(R.game.success_star);
								if (latestIsFavorite) {
									startSuccess.setImageResource(R.drawable.star_off);
									favoriteImageDao.delete(theImage);
									Toast.makeText(SimpleMatchOnlyGameActivity.this, "Removed from your Favorites", Toast.LENGTH_LONG).show();
								} else {
									startSuccess.setImageResource(R.drawable.star_on);
									favoriteImageDao.add(theImage);
									Toast.makeText(SimpleMatchOnlyGameActivity.this, "Added to your Favorites. This screen will be shown more often.",
											Toast.LENGTH_LONG).show();
								}
							}
						});
					}
				}.start();
			}
		};

		ImageView startSuccess = (ImageView) findViewById(R.game.success_star);
		startSuccess.setOnClickListener(starClickedListener);
	}

	private void initializeSuccessControls() {
		View nextArrowButton = findViewById(R.game.next_arrow);
		// Each success button reacts through a DownOnlyOnTouchListener set as its touch listener,
		// not through a click listener.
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

	/**
	 * The new instance's onCreate calls getNextImage; finish removes this instance so Back does
	 * not return to it.
	 */
	public void initializeNextPage() {
		startActivity(new Intent(this, SimpleMatchOnlyGameActivity.class));
		finish();
	}

	/**
	 * Same hand-off as initializeNextPage, but calls the session's goBack once before starting the
	 * new instance.
	 */
	public void initializeRetry() {
		SimpleMatchOnlyGameSession.goBack(this);
		startActivity(new Intent(this, SimpleMatchOnlyGameActivity.class));
		finish();
	}

	/**
	 * Calls goBack twice, one more time than initializeRetry, before the same relaunch.
	 */
	public void initializeBack() {
		SimpleMatchOnlyGameSession.goBack(this);
		SimpleMatchOnlyGameSession.goBack(this);
		startActivity(new Intent(this, SimpleMatchOnlyGameActivity.class));
		finish();		
	}

}
