package au.com.veltelor.android.math.sounds;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Reusing the sound pool. More efficient. Pretty much a singleton.
 * 
 * 
 */
public enum SoundPoolCache {

	INSTANCE;

	private SoundPool soundPool;
	private Map<Integer, Integer> rawResourceToPoolResource;

	/**
	 * Releases any previous pool first. The map is replaced too, because ids from an old pool mean
	 * nothing in the new one. Up to 10 streams may play at once.
	 */
	public synchronized SoundPool initialize() {
		release();

		rawResourceToPoolResource = new HashMap<Integer, Integer>();
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

		return soundPool;
	}

	/**
	 * Releases the pool and marks it for GC.
	 */
	public synchronized void release() {
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
	}

	/**
	 * Returns the sound pool. Never returns null but creating a new one is
	 * this is the case
	 */
	public synchronized SoundPool getSoundPool() {
		checkInitialized();
		return soundPool;
	}

	/**
	 * Returns null when the resource has not been preloaded since the last initialize().
	 */
	public synchronized Integer load(int rawResource) {
		checkInitialized();
		return rawResourceToPoolResource.get(rawResource);
	}

	public synchronized Integer preLoad(Context context, int rawResource) {
		checkInitialized();
		Integer poolResource = rawResourceToPoolResource.get(rawResource);

		if (poolResource == null) {
			poolResource = soundPool.load(context, rawResource, 1);
			Log.d(getClass().getName(), "Pre-Loaded sound [" + rawResource + "]");

			rawResourceToPoolResource.put(rawResource, poolResource);
		} else {
			Log.d(getClass().getName(), "Alread loaded [" + rawResource + "]. Ignoring...");
		}

		return poolResource;
	}

	/**
	 * Call this when a sound failed to play so that we know we need to remove
	 * it from our cached map.
	 */
	public synchronized void remove(int rawResource) {
		Log.d(getClass().getName(), "Pre-Loaded sound [" + rawResource + "] has failed. Removing from cache");
		checkInitialized();
		rawResourceToPoolResource.remove(rawResource);
	}

	/**
	 * Only called from synchronized methods, so it runs under the same lock.
	 */
	private void checkInitialized() {
		if (rawResourceToPoolResource == null || soundPool == null) {
			initialize();
		}
	}

}
