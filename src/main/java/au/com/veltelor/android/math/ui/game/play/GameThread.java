package au.com.veltelor.android.math.ui.game.play;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draws the play area's frames while running: locks the surface's canvas, lets the play area draw
 * on it and posts it. Without a surface yet the canvas is null and nothing is drawn.
 */
public class GameThread extends Thread {

	/**
	 * Pause between frames, so the loop does not spin while there is no surface.
	 */
	private static final long FRAME_DELAY = 20;

	private final GenericPlayArea playArea;
	private final SurfaceHolder surfaceHolder;
	private boolean running = false;

	public GameThread(GenericPlayArea playArea, SurfaceHolder surfaceHolder) {
		this.playArea = playArea;
		this.surfaceHolder = surfaceHolder;
	}

	public synchronized boolean isRunning() {
		return running;
	}

	public synchronized void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		while (isRunning()) {
			if (playArea.isValid()) {
				Canvas canvas = surfaceHolder.lockCanvas();
				if (canvas != null) {
					try {
						synchronized (surfaceHolder) {
							playArea.updatePlayArea(canvas);
						}
					} finally {
						surfaceHolder.unlockCanvasAndPost(canvas);
					}
				}
			}
			try {
				sleep(FRAME_DELAY);
			} catch (InterruptedException e) {
				// stop() ends the loop through setRunning(false)
			}
		}
	}
}
