package au.com.veltelor.android.math.ui.utils;

import android.view.View;

/**
 * Listener for the on down touch event.
 */
public interface OnDownListener
{
	/**
	 * Called when the on down event occurs.
	 *
	 * @param view The view for the touch that occurred.
	 */
	void onEvent(View view);
}
