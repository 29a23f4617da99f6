package au.com.veltelor.android.math.sounds;

import android.app.Activity;
import android.media.SoundPool;
import android.util.Log;

public class SoundPoolPlayer {
	// how long to keep retrying a failed play, in milliseconds
	public static final int MAX_TIME_TO_RETRY = 4000;

	private final Activity activity;

	public SoundPoolPlayer(Activity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * With backgroundThread true, the retry loop runs off the caller's thread, so a failing sound
	 * does not hold the caller for up to MAX_TIME_TO_RETRY.
	 */
	public void playReliably(final int soundResource, boolean backgroundThread) {
		if (backgroundThread) {
			new Thread() {
				public void run() {
					playReliably(soundResource);
				}
			}.start();
		} else {
			playReliably(soundResource);
		}
	}

	/*
	 * Plays the sound, reloading it into the pool and retrying if playing fails.
	 */
	private void playReliably(final int soundResource) {
		SoundPool soundPool = SoundPoolCache.INSTANCE.getSoundPool();
		Integer theSound = SoundPoolCache.INSTANCE.load(soundResource);

		if (theSound == null) {
			// unexpected/new, load and play again
			loadAndPlay(soundPool, soundResource);
		} else {
			// expected. attempt to play, if no luck, load it and try again
			if (playOrFail(soundPool, theSound)) {
				loadAndPlay(soundPool, soundResource);
			}
		}
	}

	private void loadAndPlay(SoundPool soundPool, int soundResource) {
		// remove sound from cache and reload its
		SoundPoolCache.INSTANCE.remove(soundResource);
		Integer theSound = SoundPoolCache.INSTANCE.preLoad(activity, soundResource);

		// now try again for duration until it all works
		{
			long start = System.currentTimeMillis();
			Log.i("===========+>", "Trying to play reliably " + start);
			// SoundPool loads asynchronously, so play keeps failing until loading ends. Retries
			// run back to back and stop once more than 4000 ms have passed.
			while (playOrFail(soundPool, theSound)) {
				long now = System.currentTimeMillis();
				long duration = now - start;

				Log.w("===========+>", "failed after " + duration);

				if (duration > MAX_TIME_TO_RETRY) {
					break;
				}
			}
		}
	}

	private boolean playOrFail(SoundPool soundPool, int theSound) {
		// play() returns stream id 0 on failure, so anything below 1 counts as failed.
		return soundPool.play(theSound, 0.9f, 0.9f, 1, 0, 1f) < 1;
	}
}
