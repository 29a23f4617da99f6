/*
 * Defines image resources and percentage offsets used to place a disabled image.
 */
package au.com.veltelor.android.math.ui.game;

public interface ImageConfiguration {
	
	public int getDisabledImage();

	public int getEnabledImage();

	public int getDisabledImageYPercentageFromTop();
	
	public int getDisabledImageXPercentageFromRight();

}
