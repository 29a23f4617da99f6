/*
 * Picks the success image type for an individual image configuration.
 */
package au.com.veltelor.android.math.ui.game;

public interface SuccessImageTypeProvider {

	public SuccessImageType getSuccessImageType(final IndividualImageConfiguration imageConfiguration);

}
