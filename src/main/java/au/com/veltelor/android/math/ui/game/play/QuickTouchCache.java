/*
 * A process-wide flag, guarded by the class lock, recording whether any piece is currently held.
 */
package au.com.veltelor.android.math.ui.game.play;

public class QuickTouchCache {
	private static boolean isSomethingTouched = false;

	public static synchronized boolean isSomethingTouched() {
		return isSomethingTouched;
	}

	public static synchronized void setSomethingTouched(boolean somethingTouched) {
		isSomethingTouched = somethingTouched;
	}
}
