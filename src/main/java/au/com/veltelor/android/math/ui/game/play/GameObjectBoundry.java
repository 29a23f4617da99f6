package au.com.veltelor.android.math.ui.game.play;

/**
 * The extent of a tile on one axis; the other axis is left at zero.
 */
public class GameObjectBoundry {

	private final int minX;
	private final int maxX;
	private final int minY;
	private final int maxY;

	private GameObjectBoundry(int minX, int maxX, int minY, int maxY) {
		this.minX = minX;
		this.maxX = maxX;
		this.minY = minY;
		this.maxY = maxY;
	}

	public static GameObjectBoundry forXOnly(int minX, int maxX) {
		return new GameObjectBoundry(minX, maxX, 0, 0);
	}

	public static GameObjectBoundry forYOnly(int minY, int maxY) {
		return new GameObjectBoundry(0, 0, minY, maxY);
	}

	public int getMinX() {
		return minX;
	}

	public int getMaxX() {
		return maxX;
	}

	public int getMinY() {
		return minY;
	}

	public int getMaxY() {
		return maxY;
	}
}
