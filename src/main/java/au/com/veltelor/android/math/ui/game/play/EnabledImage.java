/*
 * A draggable piece that holds its bitmap and glow variant, a centre position, an id matching its
 * slot, and flags for held, placed and extra. Position changes are accepted only if the bitmap's
 * span stays within the GameBoundry, and they stop once the piece is placed. Hit testing and
 * drawing use half the bitmap's width and height around the centre.
 */
package au.com.veltelor.android.math.ui.game.play;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import au.com.veltelor.android.math.ui.game.IndividualImageConfiguration;

public class EnabledImage {
	
	private boolean reachedDestination;
	private boolean glowing;
	private Bitmap bitmap;
	private final Bitmap glowBitmap;
	/**
	 * x and y are the centre of the bitmap, not its top-left corner.
	 */
	private int x;
	private int y;
	/**
	 * For word pieces this equals the matching slot's id; extras use ids that no slot has.
	 */
	private final int id;
	private final IndividualImageConfiguration individualImageConfiguration;
	private final boolean extra;
	private boolean touched;
	private GameBoundry gameBoundry;
	private final int tolerance;

	public EnabledImage(Bitmap bitmap, Bitmap glowBitmap, int x, int y, GameBoundry gameBoundry, int id, 
			IndividualImageConfiguration individualImageConfiguration, int tolerance, boolean extra) {
		this.bitmap = bitmap;
		this.reachedDestination = false;
		this.glowing = false;
		this.glowBitmap = glowBitmap;
		this.x = x;
		this.y = y;
		this.id = id;
		this.individualImageConfiguration = individualImageConfiguration;
		this.extra = extra;
		this.touched = false;
		this.gameBoundry = gameBoundry;
		this.tolerance = tolerance;
	}
	
	public boolean isExtra() {
		return this.extra;
	}
	
	public synchronized void glow() {
		this.glowing = true;
	}
	
	public synchronized void unglow() {
		this.glowing = false;
	}

	public Bitmap getGlowBitmap() {
		return this.glowBitmap;
	}

	public IndividualImageConfiguration getIndividualImageConfiguration() {
		return this.individualImageConfiguration;
	}
	
	public void setReachedDestination(boolean reachedDestination) {
		this.reachedDestination = reachedDestination;
	}

	public int getId() {
		return this.id;
	}
	
	public boolean isReachedDestination() {
		return this.reachedDestination;
	}

	public boolean isTouched() {
		return this.touched;
	}
	
	public void setTouched(boolean touched) {
		this.touched = touched;
	}

	public Bitmap getBitmap() {
		return this.bitmap;
	}
	
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public int getX() {
		return this.x;
	}

	/**
	 * Ignored once the piece is placed. Otherwise the span [x - w/2, x + w/2] must pass
	 * GameBoundry's x check, or x stays unchanged. For example, width 60 at x=100 gives a span of
	 * 70–130; an odd width 61 gives 30 on each side.
	 */
	public void setX(int x) {
		if(!this.reachedDestination) {
			int maxX = getMaxX(x);
			int minX = getMinX(x);
			GameObjectBoundry gameObjectBoundry = GameObjectBoundry.forXOnly(minX, maxX);
			if(this.gameBoundry.isWithinXBounds(gameObjectBoundry)) {
				this.x = x;
			}
		}
	}

	private int getMinX(int x) {
		return x - (this.bitmap.getWidth() / 2);
	}

	private int getMaxX(int x) {
		return (this.bitmap.getWidth() / 2) + x;
	}

	public int getY() {
		return this.y;
	}

	public void setY(int y) {
		if(!this.reachedDestination) {
			if(isAbleToMoveToY(y)) {
				this.y = y;
			}
		}
	}

	/**
	 * Checks the span [y - h/2, y + h/2] against the boundary without looking at the placed flag.
	 */
	public boolean isAbleToMoveToY(int y) {
		int minY = getMinY(y);
		int maxY = getMaxY(y);
		GameObjectBoundry gameObjectBoundry = GameObjectBoundry.forYOnly(minY, maxY);
		return this.gameBoundry.isWithinYBounds(gameObjectBoundry);
	}

	private int getMaxY(int y) {
		return (this.bitmap.getHeight() / 2) + y;
	}

	private int getMinY(int y) {
		return y - (this.bitmap.getHeight() / 2);
	}

	/**
	 * Extras are skipped once finished. The top-left offset comes from the normal bitmap's size
	 * even when the glow bitmap is drawn.
	 */
	public void draw(Canvas canvas, boolean isFinished) {
		if(!isFinished || !isExtra()) {
			int leftMostBounds = getMinX(this.x);
			int topMostBounds = getMinY(this.y);
			Bitmap bitmapToDraw = this.bitmap;
			if(glowing) {
				bitmapToDraw = glowBitmap;
			}
			canvas.drawBitmap(bitmapToDraw, leftMostBounds, topMostBounds, null);
		}
	}

	/**
	 * Bounds are inclusive, and `touched` is set to the result. For example, centre (100,200) with
	 * a 60x80 bitmap hits x 70–130 and y 160–240, so (130,240) counts.
	 */
	public boolean handleActionDown(int eventX, int eventY) {
		boolean inside = true;
		if(eventX >= getMinX(x) && eventX <= getMaxX(x)) {
			if(eventY >= getMinY(y) && eventY <= getMaxY(y)) {
				setTouched(true);
			} else { 
				setTouched(false);
				inside = false;
			}
		} else { 
			setTouched(false);
			inside = false;
		}
		
		return inside;
	}

	/**
	 * True only for a slot with the same id whose centre is strictly within tolerance on both
	 * axes, a square test. With tolerance 30, a difference of 29 passes and 30 fails.
	 */
	public boolean isOn(DisabledImage disabledImage) {
		boolean isOn = false;
		int disabledImageId = disabledImage.getId();
		int enabledId = getId();
		if(disabledImageId == enabledId) {
			int disabledImageX = disabledImage.getMiddleX();
			int disabledImageY = disabledImage.getMiddleY();
			int xDiff = Math.abs(x - disabledImageX);
			int yDiff = Math.abs(y - disabledImageY);
			boolean xWithinTolerance = xDiff < tolerance; 
			boolean yWithinTolerance = yDiff < tolerance; 
			isOn = xWithinTolerance && yWithinTolerance;
		}
		return isOn;
	}
}
