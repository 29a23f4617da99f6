/*
 * Holds nine fixed pairs of bottom and top hex colors and returns one pair chosen at random. The
 * chosen pair is parsed into Android color ints and wrapped in an immutable
 * BackgroundConfiguration.
 */
package au.com.veltelor.android.math.ui.game.play;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackgroundFactory {

	/**
	 * Keys are bottom colors and values are the matching top colors; because keys are unique, each
	 * bottom color maps to exactly one top color.
	 */
	private static final Map<String, String> BOTTOM_COLOR_TO_TOP_COLOR_MAP = new HashMap<>();
	
	static {
		BOTTOM_COLOR_TO_TOP_COLOR_MAP.put("#ECDFD9", "#ECCDFE");
		BOTTOM_COLOR_TO_TOP_COLOR_MAP.put("#73B9C9", "#A5D1CD");
		BOTTOM_COLOR_TO_TOP_COLOR_MAP.put("#9BBDC9", "#E8F0F4");
		BOTTOM_COLOR_TO_TOP_COLOR_MAP.put("#8449BA", "#BD9CDC");
		BOTTOM_COLOR_TO_TOP_COLOR_MAP.put("#FFF572", "#FFFFA7");
		BOTTOM_COLOR_TO_TOP_COLOR_MAP.put("#FCB15F", "#FDD25A");
		BOTTOM_COLOR_TO_TOP_COLOR_MAP.put("#82A478", "#A4C088");
		BOTTOM_COLOR_TO_TOP_COLOR_MAP.put("#FB8749", "#FDC37e");
		BOTTOM_COLOR_TO_TOP_COLOR_MAP.put("#B2F39C", "#D5F39B");
	}
	
	BackgroundConfiguration getRandomColor() {
		// Shuffles a copy of the key set, so the shared static map itself is never reordered.
		List<String> keys = new ArrayList<>(BOTTOM_COLOR_TO_TOP_COLOR_MAP.keySet());
		Collections.shuffle(keys);
		Collections.shuffle(keys);
		Collections.shuffle(keys);

		// The first key after shuffling is the chosen bottom color, and its top color is looked up
		// by that same key so the pair stays matched.
		String bottomColorString = keys.get(0);
		int bottomColor = Color.parseColor(bottomColorString); 
		
		String topColorString = BOTTOM_COLOR_TO_TOP_COLOR_MAP.get(bottomColorString);
		int topColor = Color.parseColor(topColorString);
		
		return new BackgroundConfiguration(topColor, bottomColor);
	}
	
	public static class BackgroundConfiguration {
		private final int topColor;
		private final int bottomColor;
		
		public BackgroundConfiguration(int topColor, int bottomColor) {
			super();
			this.topColor = topColor;
			this.bottomColor = bottomColor;
		}
		public int getTopColor() {
			return topColor;
		}
		public int getBottomColor() {
			return bottomColor;
		}
	}
	
}
