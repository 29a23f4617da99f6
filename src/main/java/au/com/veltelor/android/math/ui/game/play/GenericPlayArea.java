/*
 * Operations a play surface exposes: its activity, its draggable images, painting onto a canvas, a
 * validity check, shutdown and its backing view.
 */
package au.com.veltelor.android.math.ui.game.play;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.View;

import java.util.List;

public interface GenericPlayArea {
	Activity getActivity();

	List<EnabledImage> getEnabledImages();
	
	void updatePlayArea(Canvas canvas);

	void postInvalidate();

	boolean isValid();

	void stop();
	
	View getView();
}
