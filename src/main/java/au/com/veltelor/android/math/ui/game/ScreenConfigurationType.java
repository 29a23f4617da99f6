/*
 * A screen built from an ordered list of tiles plus one operator tile.
 */
package au.com.veltelor.android.math.ui.game;

import java.util.List;

public interface ScreenConfigurationType {
	
	public List<IndividualImageConfiguration> getImageConfigurations();
	
	public IndividualImageConfiguration getOperator();

}
