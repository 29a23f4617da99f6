package au.com.veltelor.android.math.ui.game.play;

/**
 * The play surface's edges, in pixels. A tile may only move where its whole bitmap stays inside.
 */
public class GameBoundry {

	private final int top;
	private final int left;
	private final int bottom;
	private final int right;

	public GameBoundry(int top, int left, int bottom, int right) {
		this.top = top;
		this.left = left;
		this.bottom = bottom;
		this.right = right;
	}

	public boolean isWithinXBounds(GameObjectBoundry gameObjectBoundry) {
		return gameObjectBoundry.getMinX() >= left && gameObjectBoundry.getMaxX() <= right;
	}

	public boolean isWithinYBounds(GameObjectBoundry gameObjectBoundry) {
		return gameObjectBoundry.getMinY() >= top && gameObjectBoundry.getMaxY() <= bottom;
	}
}
