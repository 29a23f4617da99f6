/*
 * Shows a dialog with no title bar and four buttons, one per game type. Each click goes through
 * startGame, which reads the saved game mode, sets up the matching static game session, starts
 * that game's activity and then dismisses the dialog. The two counting types share one session
 * class and one activity, and differ only in the configuration class given to the mode factory.
 * Each session is initialised before startActivity is called for its screen.
 */
package au.com.veltelor.android.math.ui.rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import au.com.veltelor.android.math.R;
import au.com.veltelor.android.math.game.CountingGameModeFactory;
import au.com.veltelor.android.math.game.CountingGameSession;
import au.com.veltelor.android.math.game.GameModeType;
import au.com.veltelor.android.math.game.SimpleMatchOnlyGameSession;
import au.com.veltelor.android.math.game.WhatDoesItEqualGameSession;
import au.com.veltelor.android.math.game.settings.GameType;
import au.com.veltelor.android.math.game.settings.SettingsRegistry;
import au.com.veltelor.android.math.ui.game.CountingByTwosConfigurationType;
import au.com.veltelor.android.math.ui.game.CountingConfigurationType;
import au.com.veltelor.android.math.ui.game.CountingGameActivity;
import au.com.veltelor.android.math.ui.game.SimpleMatchOnlyGameActivity;
import au.com.veltelor.android.math.ui.game.WhatDoesItEqualGameActivity;

public class GameTypeSelectionDialog extends Dialog
{
    /**
     * Kept as a field because startGame runs later from click listeners and needs it both as the
     * context for session setup and as the launcher of the game activity.
     */
    private final Activity activity;
    private final SettingsRegistry settingsRegistry;

    /**
     * Launch the game type selection dialog.
     * 
     * @param activity The activity context to launch the dialog in.
     */
    public GameTypeSelectionDialog(Activity activity)
    {
        super(activity);
        
        this.activity = activity;
        
        // Must precede setContentView, since window features cannot be requested after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.game_type_selection);
        
        // The game mode is read in startGame at click time rather than here, so the mode used is
        // the one saved when a button is pressed.
        settingsRegistry = new SettingsRegistry(activity);
        
        initializeCountByOnes();
        initializeCountByTwos();
        initializeSimpleMatchOnlyButton();
        initializeWhatDoesItEqualButton();
    }

    private void initializeCountByOnes()
    {
        View button = findViewById(R.game_type_selection.counting_by_one);
        button.setOnClickListener( new View.OnClickListener()
        {   
            public void onClick(View view)
            {
                 startGame(GameType.COUNT_BY_ONES);          
            }
        });
    }

    private void initializeCountByTwos()
    {
        View button = findViewById(R.game_type_selection.counting_by_twos);
        button.setOnClickListener( new View.OnClickListener()
        {   
            public void onClick(View view)
            {
                 startGame(GameType.COUNT_BY_TWOS);          
            }
        });
    }

	private void initializeSimpleMatchOnlyButton()
	{
		View button = findViewById(R.game_type_selection.simple_match_only);
		button.setOnClickListener( new View.OnClickListener()
		{	
			public void onClick(View view)
			{
			     startGame(GameType.SIMPLE_MATCH_ONLY);			
			}
		});
	}

    private void initializeWhatDoesItEqualButton()
    {
        View button = findViewById(R.game_type_selection.what_does_it_equal);
		button.setOnClickListener( new View.OnClickListener()
		{	
			public void onClick(View view)
			{
			     startGame(GameType.WHAT_DOES_IT_EQUAL);			
			}
		});
    }

    /**
     * Maps a game type to its session setup and activity. For example, COUNT_BY_TWOS initialises
     * CountingGameSession with a factory built on CountingByTwosConfigurationType, then opens
     * CountingGameActivity, the same screen COUNT_BY_ONES uses.
     */
    private void startGame(GameType gameType)
    {
        GameModeType gameModeType = settingsRegistry.getGameMode();
        switch (gameType)
        {
            case WHAT_DOES_IT_EQUAL:
                WhatDoesItEqualGameSession.initialize(activity, gameModeType);
                activity.startActivity(new Intent(activity, WhatDoesItEqualGameActivity.class));
                break;
                
            case COUNT_BY_ONES:
                // Counting by ones and by twos differ only in the configuration class handed to
                // the factory on this line and in the COUNT_BY_TWOS branch.
                CountingGameSession.initialize(activity, gameModeType, new CountingGameModeFactory(CountingConfigurationType.class));
                activity.startActivity(new Intent(activity, CountingGameActivity.class));
                break;

            case COUNT_BY_TWOS:
                CountingGameSession.initialize(activity, gameModeType, new CountingGameModeFactory(CountingByTwosConfigurationType.class));
                activity.startActivity(new Intent(activity, CountingGameActivity.class));
                break;
                
            // Any game type without its own case falls into this branch together with
            // SIMPLE_MATCH_ONLY and starts the simple-match game.
            case SIMPLE_MATCH_ONLY:
            default:
                SimpleMatchOnlyGameSession.initialize(activity, gameModeType);
                activity.startActivity(new Intent(activity, SimpleMatchOnlyGameActivity.class));
                break;
        }
        
        // Reached after every branch; startActivity returns without waiting for the new screen, so
        // the dialog closes as soon as the game has been requested.
        dismiss();
    }
}
