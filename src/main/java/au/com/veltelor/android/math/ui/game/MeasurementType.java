package au.com.veltelor.android.math.ui.game;

/**
 * Names the origin that a measured position is taken from.
 */
public enum MeasurementType {
	// Use relative to top left of view
	RELATIVE_TO_TOP_LEFT_OF_IMAGE,

	// Use relative to container.
	RELATIVE_TO_CONTAINER;
}
