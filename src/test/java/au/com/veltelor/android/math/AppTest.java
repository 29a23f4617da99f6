package au.com.veltelor.android.math;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import au.com.veltelor.android.math.db.MatcherSqlHelper;
import au.com.veltelor.android.math.ui.bootstrapping.ApplicationBootstrapper;
import au.com.veltelor.android.math.ui.game.play.DisabledImage;
import au.com.veltelor.android.math.ui.game.play.EnabledImage;
import au.com.veltelor.android.math.ui.game.play.GenericPlayArea;
import au.com.veltelor.android.math.ui.game.play.QuickTouchCache;
import au.com.veltelor.android.math.ui.menu.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: a fresh database per test, waiting on the app's threads by idling the
 * main looper, and playing a game screen as a child would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected final List<ActivityController<?>> controllers = new ArrayList<>();

	@Before
	public void resetProcessState() {
		// The helper keeps the first test's context for the process; each test has its own files.
		MatcherSqlHelper.instance = null;
		QuickTouchCache.setSomethingTouched(false);
	}

	@After
	public void closeActivities() {
		for (ActivityController<?> controller : controllers) {
			controller.pause().stop().destroy();
		}
	}

	protected Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** The start-up work HomeActivity runs on launch: database, favourites and sounds. */
	protected void bootstrap() {
		new ApplicationBootstrapper().bootstrap(context(), () -> { });
	}

	protected void putLong(String preferenceFile, String key, long value) {
		context().getSharedPreferences(preferenceFile, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
	}

	/** Opens the home screen and waits for its start-up work and billing set-up to finish. */
	protected HomeActivity openHome() {
		HomeActivity home = start(HomeActivity.class);
		waitFor("the start button", () -> home.findViewById(R.menu.button_container).getVisibility() == View.VISIBLE);
		waitFor("billing set-up", () -> home.findViewById(R.menu.remove_ads_button).hasOnClickListeners()
				|| home.findViewById(R.menu.remove_ads_button).getVisibility() == View.GONE);
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	protected <T extends Activity> T start(Class<T> activityClass) {
		ActivityController<T> controller = Robolectric.buildActivity(activityClass).setup();
		controllers.add(controller);
		return controller.get();
	}

	protected static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("timed out waiting for " + what);
	}

	/** The play surface of a game screen, with its surface created as the host would. */
	protected static GenericPlayArea playArea(Activity game) {
		GenericPlayArea area = (GenericPlayArea) ((ViewGroup) game.findViewById(R.game.play_area)).getChildAt(0);
		SurfaceView view = (SurfaceView) area.getView();
		((SurfaceHolder.Callback) area).surfaceCreated(view.getHolder());
		return area;
	}

	@SuppressWarnings("unchecked")
	protected static List<DisabledImage> slots(GenericPlayArea area) {
		try {
			Field field = area.getClass().getDeclaredField("disabledImages");
			field.setAccessible(true);
			return (List<DisabledImage>) field.get(area);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	protected static DisabledImage slotOf(GenericPlayArea area, EnabledImage tile) {
		for (DisabledImage slot : slots(area)) {
			if (slot.getId() == tile.getId()) {
				return slot;
			}
		}
		return null;
	}

	protected static void touch(GenericPlayArea area, int action, int x, int y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		area.getView().onTouchEvent(event);
		event.recycle();
	}

	/** Presses on the tile and returns the tile the press picked up, which may lie on top of it. */
	protected static EnabledImage pickUp(GenericPlayArea area, EnabledImage under) {
		touch(area, MotionEvent.ACTION_DOWN, under.getX(), under.getY());
		for (EnabledImage tile : area.getEnabledImages()) {
			if (tile.isTouched()) {
				return tile;
			}
		}
		throw new AssertionError("no tile picked up");
	}

	/**
	 * Drags every loose real tile onto its slot. A press may pick up another tile lying on top; that
	 * one is moved instead, decoys to a free row in the middle, until every real tile is placed.
	 */
	protected static void solve(GenericPlayArea area) {
		int parked = 0;
		for (int guard = 0; guard < 50; guard++) {
			EnabledImage loose = null;
			for (EnabledImage tile : area.getEnabledImages()) {
				if (!tile.isExtra() && !tile.isReachedDestination()) {
					loose = tile;
					break;
				}
			}
			if (loose == null) {
				return;
			}
			EnabledImage picked = pickUp(area, loose);
			int x;
			int y;
			if (picked.isExtra()) {
				x = picked.getBitmap().getWidth() / 2 + 1 + (parked++ % 4) * picked.getBitmap().getWidth();
				y = area.getView().getHeight() / 2;
			} else {
				DisabledImage slot = slotOf(area, picked);
				x = slot.getMiddleX();
				y = slot.getMiddleY();
			}
			touch(area, MotionEvent.ACTION_MOVE, x, y);
			touch(area, MotionEvent.ACTION_UP, x, y);
		}
		fail("tiles could not all be placed");
	}
}
