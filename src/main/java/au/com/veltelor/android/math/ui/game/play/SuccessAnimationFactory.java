/*
 * Wraps an activity so the success animation can be loaded from its resources; loadRandom returns
 * a newly loaded spin animation on each call.
 */
package au.com.veltelor.android.math.ui.game.play;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import au.com.veltelor.android.math.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Returns the success animation shown when the word is completed correctly.
 */
public class SuccessAnimationFactory {
	
	private static final List<Integer> ANIMATIONS = new ArrayList<Integer>(Arrays.asList(
			new Integer[] { 
				R.anim.slide_in_from_left,
				R.anim.slide_in_from_right,
				R.anim.spin_from_background }
	)); 
	/**
	 * Supplies the context AnimationUtils needs to read the animation resource.
	 */
	private final Activity activity;
	
	public SuccessAnimationFactory(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Each call inflates a separate Animation object.
	 */
	Animation loadRandom() {		
		// Always use the spin animation.
		return AnimationUtils.loadAnimation(activity, R.anim.spin_from_background);
	}

}
