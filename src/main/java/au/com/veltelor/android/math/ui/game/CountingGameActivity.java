/*
 * Shows one counting screen per activity instance. In onCreate it takes the next screen type from
 * CountingGameSession and places a CountingWordPlayArea into the layout, or finishes at once if
 * the session was never initialized. Moving forward, retrying and going back all restart this same
 * activity and finish the current one; the session position, adjusted by zero, one or two goBack
 * calls, decides which screen the new instance shows. When the settings registry reports the app
 * locked, most keys are swallowed and leaving needs two Back presses within one second.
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
import au.com.veltelor.android.math.game.CountingGameSession;
import au.com.veltelor.android.math.ui.AbstractMatchActivity;
import au.com.veltelor.android.math.ui.game.play.BackgroundFactory;
import au.com.veltelor.android.math.ui.game.play.CountingWordPlayArea;
import au.com.veltelor.android.math.ui.game.play.GenericPlayArea;
import au.com.veltelor.android.math.ui.utils.DownOnlyOnTouchListener;
import au.com.veltelor.android.math.ui.utils.OnDownListener;

public class CountingGameActivity extends AbstractMatchActivity {

    private GenericPlayArea playArea;

    private ScreenConfigurationType configurationType;

    /**
     * Distinguishes the first onResume after creation from later ones.
     */
    private boolean used = false;

    /**
     * Set when the instance is constructed, so a Back press within one second of creation already
     * counts as the second press.
     */
    private long lastTimeBackWasClicked = System.currentTimeMillis();

    private BackgroundFactory backgroundFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(CountingGameActivity.class.getName(), "Loading WhatDoesItEqualGameActivity");

        setContentView(R.layout.game);

        // The success container starts hidden.
        initializeSuccessControls();
        View successContainer = findViewById(R.game.success_container);
        successContainer.setVisibility(View.GONE);

        backgroundFactory = new BackgroundFactory();

        if (CountingGameSession.isInitialized()) {
            configurationType = CountingGameSession.getNextImage();

            playArea = new CountingWordPlayArea(this, configurationType, backgroundFactory);
            ViewGroup layout = (ViewGroup) findViewById(R.game.play_area);
            layout.removeAllViews();
            layout.addView(playArea.getView());
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initializeAdmob();
        // The first resume only sets the flag. Any later resume, for example after returning from
        // another screen, immediately advances to the next page.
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
        boolean result = false;
        if (getSettingsRegistry().isLocked()) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:

                    if (allowToGoBack()) {
                        finish();
                    } else {
                        String msg = "Click the Back button twice to return to main menu.";
                        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                    }
                    result = true;
                    break;
                // Volume keys leave result false, so they are not consumed and keep their normal
                // behavior even while locked.
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                case KeyEvent.KEYCODE_VOLUME_UP:
                case KeyEvent.KEYCODE_VOLUME_MUTE:
                    break;
                default:
                    String msg = "This button is currently Locked. Click the Back button twice to return to main menu.";
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    result = true;
                    break;
            }
        } else {
            // When not locked, key handling is left entirely to the parent activity.
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected boolean isHideAllControlsActivity() {
        return true;
    }

    /**
     * Returns true when the gap since the previous press is under 1000 ms. For example, presses at
     * 5000 ms and 5600 ms give a gap of 600, so the call returns true. Every call updates the
     * stored time, so a slow first press still arms the next one.
     */
    private boolean allowToGoBack() {
        long currentTime = System.currentTimeMillis();
        final long timeBetweenClicks = currentTime - lastTimeBackWasClicked;
        lastTimeBackWasClicked = currentTime;

        boolean success = false;
        if (timeBetweenClicks < 1000) {
            success = true;
        }
        return success;
    }

    /**
     * Each control reacts only to the down part of a touch, through DownOnlyOnTouchListener.
     */
    private void initializeSuccessControls() {
        View nextArrow = findViewById(R.game.next_arrow);
        nextArrow.setOnTouchListener(new DownOnlyOnTouchListener(new OnDownListener() {

            @Override
            public void onEvent(View view) {
                initializeNextPage();
            }
        }));

        View retry = findViewById(R.game.retry);
        retry.setOnTouchListener(new DownOnlyOnTouchListener(new OnDownListener() {

            @Override
            public void onEvent(View view) {
                initializeRetry();
            }
        }));

        View back = findViewById(R.game.back);
        back.setOnTouchListener(new DownOnlyOnTouchListener(new OnDownListener() {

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
     * Makes no session call, so the new instance simply draws the next screen from the session.
     */
    public void initializeNextPage() {
        Intent nextIntent = new Intent(this, CountingGameActivity.class);
        startActivity(nextIntent);
        finish();
    }

    /**
     * Steps the session back once before restarting. When the new instance calls getNextImage, it
     * gets the same screen again.
     */
    public void initializeRetry() {
        CountingGameSession.goBack(this);
        Intent nextIntent = new Intent(this, CountingGameActivity.class);
        startActivity(nextIntent);
        finish();
    }

    /**
     * Steps the session back twice, one step more than retry, so the restarted activity lands on
     * the screen before the current one.
     */
    public void initializeBack() {
        CountingGameSession.goBack(this);
        CountingGameSession.goBack(this);
        Intent nextIntent = new Intent(this, CountingGameActivity.class);
        startActivity(nextIntent);
        finish();
    }
}
