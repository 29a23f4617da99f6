package au.com.veltelor.android.math.ui.game.play;

import au.com.veltelor.android.math.sounds.SoundPoolPlayer;
import au.com.veltelor.android.math.ui.game.IndividualImageConfiguration;
import au.com.veltelor.android.math.ui.game.ScreenConfigurationType;
import au.com.veltelor.android.math.ui.game.SuccessSoundTypes;
import au.com.veltelor.android.math.ui.utils.ThreadActiveChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Plays each image's sound in turn on its own thread. It checks the shared ThreadActiveChecker
 * between steps so that stopping the play area ends the sequence.
 */
public class StartSoundPlayer {
	
	/**
	 * List of all successes that can be played.
	 */
	private static List<SuccessSoundTypes> SUCCESS_SOUND = new ArrayList<SuccessSoundTypes>(Arrays.asList(SuccessSoundTypes.values()));

	private final SoundPoolPlayer		soundPoolPlayer;
	private final ThreadActiveChecker	threadActiveChecker;
	private final boolean				removeLast;

	public StartSoundPlayer(SoundPoolPlayer soundPoolPlayer, ThreadActiveChecker threadActiveChecker, boolean removeLast) {
		this.soundPoolPlayer = soundPoolPlayer;
		this.threadActiveChecker = threadActiveChecker;
		this.removeLast = removeLast;
	}
	
	/**
	 * Play the sounds of each image at the start, and pass a listener to do 
	 * something as the sounds are played and completed.
	 * 
	 * @param screenConfigurationType
	 * @param soundPlayerListener
	 */
	public void play(final ScreenConfigurationType screenConfigurationType, final SoundPlayerListener soundPlayerListener) {
		// Runs on a new thread because it sleeps for each sound's duration and must not block the
		// caller.
		new Thread() { public void run() {	
		
			// Check the player is still active before each step.
			if ( threadActiveChecker.isRunning() ) {			
				soundPlayerListener.onStartSuccess();
				
				if ( threadActiveChecker.isRunning() ) {			
					
					soundPlayerListener.onCompleteExclamation(screenConfigurationType);
					
					if ( threadActiveChecker.isRunning() ) {
						
						// Play each image's sound in order.
						List<IndividualImageConfiguration> forPlayingAtStart = new ArrayList<IndividualImageConfiguration>(screenConfigurationType.getImageConfigurations());
						// When removeLast is set, the final configuration is skipped. With an
						// empty configuration list, remove(-1) throws.
						if (removeLast) {
							forPlayingAtStart.remove(forPlayingAtStart.size() - 1);
						}
						for (int j = 0; j < forPlayingAtStart.size(); j++) {
							
							IndividualImageConfiguration individualImageConfiguration = forPlayingAtStart.get(j);
							soundPlayerListener.onStartLetter(individualImageConfiguration, j);							
							
							if ( ! threadActiveChecker.isRunning() ) {
								return; // Bail out of the run methods
							}
							
							soundPoolPlayer.playReliably(individualImageConfiguration.getSoundResource(), true);
							
							// Allow the sound to complete before continuing.
							if ( ! threadActiveChecker.isRunning() ) {
								return; // Bail out of the run methods
							}
							// Sounds are spaced by this sleep, using each configuration's own
							// duration, not by the play call.
							sleepSafely(individualImageConfiguration.getSoundDurationInMilliseconds());
							if ( ! threadActiveChecker.isRunning() ) {
								return; // Bail out of the run methods
							}
							
							soundPlayerListener.onEndLetter(individualImageConfiguration, j);
							
							if ( ! threadActiveChecker.isRunning() ) {
								return; // Bail out of the run methods
							}							
						} 
						
						// Reached only if the checker stayed running through every letter.
						soundPlayerListener.onCompleteWord();
					}
				}
			}
		} }.start();
	}

	private void sleepSafely(int milliseconds) {
		try {
			Thread.sleep(milliseconds);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
}
