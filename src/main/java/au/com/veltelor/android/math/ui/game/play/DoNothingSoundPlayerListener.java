/*
 * A sound listener whose callbacks all do nothing, used where playback needs no follow-up, such as
 * the play area's start sound.
 */
package au.com.veltelor.android.math.ui.game.play;

import au.com.veltelor.android.math.ui.game.IndividualImageConfiguration;
import au.com.veltelor.android.math.ui.game.ScreenConfigurationType;

class DoNothingSoundPlayerListener implements SoundPlayerListener {
	public void onCompleteExclamation(ScreenConfigurationType screenConfigurationType) {
	}
	
	public void onCompleteAllLetters() {
	}
	
	public void onCompleteWord() {
	}

	public void onStartLetter(IndividualImageConfiguration currentImageConfiguration, int index) {
	}
	
	public void onEndLetter(IndividualImageConfiguration currentImageConfiguration, int index) {
	}
	
	public void onStartSuccess() {
	}
}
