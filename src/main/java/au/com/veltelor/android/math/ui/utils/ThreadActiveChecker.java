package au.com.veltelor.android.math.ui.utils;

/**
 * Checks whether a thread is active or has been marked to be stopped.
 */
public class ThreadActiveChecker
{
	/**
	 * Starts true. Both accessors are synchronized, so a stop set on one thread is seen by a
	 * worker polling on another.
	 */
	private boolean running = true;

	public synchronized boolean isRunning()
	{
		return running;
	}

	public synchronized void setRunning(boolean running)
	{
		this.running = running;
	}
}
