/*
 * Lists the success image types. Each counting type carries raw resource ids for its singular and
 * plural sounds plus that sound's duration in milliseconds, while OPERATOR holds zeros from the
 * no-argument constructor.
 */
package au.com.veltelor.android.math.ui.game;

import au.com.veltelor.android.math.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum SuccessImageType {

	ORANGE(R.raw.success_item_orange,R.raw.success_item_oranges,700),
	LADYBIRD(R.raw.success_item_ladybird,R.raw.success_item_ladybirds, 1000),
	BIRD(R.raw.success_item_bird,R.raw.success_item_birds,500),
	DUCK(R.raw.success_item_duck,R.raw.success_item_ducks, 500),
	KIWI(R.raw.success_item_kiwi,R.raw.success_item_kiwis, 500),
	BUNNY(R.raw.success_item_bunny,R.raw.success_item_bunnies, 700),
	LEMON(R.raw.success_item_lemon,R.raw.success_item_lemons, 700),
	OPERATOR
	;

	private final int singular;
	private final int plural;
	private final long soundDurationInMilliseconds;

	/**
	 * Holds every type except OPERATOR, so neither accessor below can yield OPERATOR.
	 */
	private static final List<SuccessImageType> FOR_PLAYING = new ArrayList<SuccessImageType>(Arrays.asList(
			ORANGE,LADYBIRD,DUCK,KIWI,BUNNY,LEMON,BIRD));

	/**
	 * Returns a fresh copy, so callers can reorder or change it without affecting this list.
	 */
	public static List<SuccessImageType> getAllForPlaying() {
		return new ArrayList<SuccessImageType>(FOR_PLAYING);
	}

	/**
	 * Shuffles a copy and takes its first element, giving each of the seven playing types an equal
	 * chance while the static list keeps its order.
	 */
	public static SuccessImageType getRandomForPlaying() {
		List<SuccessImageType> copy = new ArrayList<SuccessImageType>(FOR_PLAYING);
		Collections.shuffle(copy);
		return copy.get(0);
	}

	private SuccessImageType() {
		this.singular = 0;
		this.plural = 0;
		this.soundDurationInMilliseconds = 0;
	}

	private SuccessImageType(int soundResourceSingular,int soundResourcePlural,long soundDurationInMilliseconds) {
		this.singular = soundResourceSingular;
		this.plural = soundResourcePlural;
		this.soundDurationInMilliseconds = soundDurationInMilliseconds;
	}

	public long getSoundDurationInMilliseconds() {
		return soundDurationInMilliseconds;
	}

	public int getPlural() {
		return plural;
	}

	public int getSingular() {
		return singular;
	}

	public boolean isOperator() {
		return this == OPERATOR;
	}
}
