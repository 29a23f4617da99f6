package au.com.veltelor.android.math.ui.game.play;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * The slot a tile is dropped onto. x and y are its top-left corner; the tile with the same id
 * snaps to its middle.
 */
public class DisabledImage {

	private final Bitmap bitmap;
	private final int x;
	private final int y;
	private final int id;
	private boolean reachedDestination;

	public DisabledImage(Bitmap bitmap, int x, int y, int id) {
		this.bitmap = bitmap;
		this.x = x;
		this.y = y;
		this.id = id;
		this.reachedDestination = false;
	}

	public int getId() {
		return this.id;
	}

	public int getMiddleX() {
		return this.x + (this.bitmap.getWidth() / 2);
	}

	public int getMiddleY() {
		return this.y + (this.bitmap.getHeight() / 2);
	}

	public void setReachedDestination(boolean reachedDestination) {
		this.reachedDestination = reachedDestination;
	}

	public void draw(Canvas canvas) {
		canvas.drawBitmap(this.bitmap, this.x, this.y, null);
	}
}
