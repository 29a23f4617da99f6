/*
 * Decides whether a row of images fits in a given width and, if it does not, scales every loaded
 * bitmap by one shared ratio. Callers first call addBitmap for each image, which totals their
 * natural widths. loadBitmap then decodes an image at full size and shrinks it by (maxWidth - 25)
 * / total whenever the total exceeds maxWidth - 25. Because the ratio is shared, all images keep
 * their relative sizes. The three-argument constructor starts from a running total the caller
 * already has.
 */
package au.com.veltelor.android.math.ui.game.play;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapScalingCalculator {

	/**
	 * Pixels subtracted from maxWidth to give the width the images must fit into.
	 */
	private static int PADDING = 25;
	
	private final Context context;
	private final int maxWidth;
	private int cumulativeImageWidths; 
	
	public BitmapScalingCalculator(Context context, int maxWidth) {
		super();
		this.context = context;
		this.maxWidth = maxWidth;
		cumulativeImageWidths = 0;
	}
	
	public BitmapScalingCalculator(Context context, int maxWidth, int cumulativeImageWidths) {
		super();
		this.context = context;
		this.maxWidth = maxWidth;
		this.cumulativeImageWidths = cumulativeImageWidths;
	}
	
	public int getCumulativeImageWidths() {
		return cumulativeImageWidths;
	}

	public void addBitmap(int imageResource) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeResource fills in only the size fields and allocates
		// no pixels, so measuring stays cheap.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(context.getResources(), imageResource, options);
		
		int imageWidth = options.outWidth;
		cumulativeImageWidths += imageWidth;
	}
	
	public Bitmap loadBitmap(int imageResource) {
		Bitmap returnBitmap = BitmapFactory.decodeResource(context.getResources(), imageResource);
		
		// Example: with maxWidth 500 and two 300-wide images, the total is 600, which exceeds 475.
		// The ratio is 475/600, about 0.79, so a 300x200 image becomes 237x158.
		if(isScalingRequired()) {
			float scalingRatio = calculateScalingRatio();			
			int originalWidth = returnBitmap.getWidth();
			int originalHeight = returnBitmap.getHeight();
			int newWidth = (int)(originalWidth * scalingRatio);
			int newHeight = (int)(originalHeight * scalingRatio);

			// Casting to int truncates, so a very small image can come out 0 wide or high;
			// createScaledBitmap rejects that, so such an image keeps its original size.
			if(newWidth > 0
					&& newHeight > 0) {
				returnBitmap = Bitmap.createScaledBitmap(returnBitmap, newWidth, newHeight, false);
			}
		}
		
		return returnBitmap;
	}
	
	private float calculateScalingRatio() {
		// The float cast prevents integer division, which would give 0 for every ratio below 1.
		return (float) getMaxWidthWithPadding() / cumulativeImageWidths;
	}
	
	private boolean isScalingRequired() {
		int maxWidthWithPadding = getMaxWidthWithPadding();
		return cumulativeImageWidths > maxWidthWithPadding;
	}

	private int getMaxWidthWithPadding() {
		return maxWidth - PADDING;
	}

}
