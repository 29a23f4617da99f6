/*
 * Names eight success exclamations, each holding the raw resource id of its sound, which
 * getSoundResource returns.
 */
package au.com.veltelor.android.math.ui.game;

import au.com.veltelor.android.math.R;

public enum SuccessSoundTypes {

	BRILLIANT(R.raw.exclamation_success_brilliant),
	EXCELLENT(R.raw.exclamation_success_excellent),
	FANTASTIC(R.raw.exclamation_success_fantastic),
	GOOD(R.raw.exclamation_success_good),
	MARVELLOUS(R.raw.exclamation_success_marvellous),
	OUTSTANDING(R.raw.exclamation_success_outstanding),
	SUPER(R.raw.exclamation_success_super),
	WELLDONE(R.raw.exclamation_success_weldone)
	;

	private final int soundResource;

	private SuccessSoundTypes(int soundResource) {
		this.soundResource = soundResource;
	}

	public int getSoundResource() {
		return soundResource;
	}
}
