/*
 * Receives progress events from a sound player's background thread; StartSoundPlayer calls the
 * start, exclamation, each image's start and end, then word-completion callbacks in that order.
 */
package au.com.veltelor.android.math.ui.game.play;

import au.com.veltelor.android.math.ui.game.IndividualImageConfiguration;
import au.com.veltelor.android.math.ui.game.ScreenConfigurationType;

public interface SoundPlayerListener {
	
	
	void onCompleteWord();

	void onCompleteExclamation(ScreenConfigurationType screenConfigurationType);

	void onStartSuccess();

	/**
	 * index counts from zero over the images being played.
	 */
	void onStartLetter(IndividualImageConfiguration individualImageConfiguration,
			int index);

	void onEndLetter(IndividualImageConfiguration individualImageConfiguration,
			int index);

	void onCompleteAllLetters();
	

}
