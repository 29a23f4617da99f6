package au.com.veltelor.android.math.ui.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * On Touch Listener that only responds to the touch down.
 */
public class DownOnlyOnTouchListener implements View.OnTouchListener
{
	private final OnDownListener onDownListener;

	/**
	 * Creates a new instance of the DownOnlyOnTouchListener class.
	 *
	 * @param onDownListener The callback listener that is notified when a touch down event occurs.
	 */
	public DownOnlyOnTouchListener(OnDownListener onDownListener)
	{
		this.onDownListener = onDownListener;
	}

	/**
	 * Called when a touch event is dispatched to a view. This allows listeners to
	 * get a chance to respond before the target view.
	 *
	 * @param view  The view the touch event has been dispatched to.
	 * @param event The MotionEvent object containing full information about the event.
	 * @return True if the listener has consumed the event, false otherwise.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		// Returning true on down makes this view receive the rest of the gesture. Returning false
		// for all other actions lets the view handle them itself. The callback fires once per
		// touch, on the first contact only.
		boolean result;

		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:

				onDownListener.onEvent(view);
				result = true;
				break;

			default:
				result = false;
		}

		return result;
	}
}
