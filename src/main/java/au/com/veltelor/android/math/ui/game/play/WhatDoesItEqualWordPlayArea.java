/*
 * Runs a drag-and-drop puzzle on a SurfaceView, laid out when the surface is created. It builds a
 * row of target slots (DisabledImage) from the configuration's images and one draggable piece
 * (EnabledImage) for each slot. It places every piece but the last on its slot, then adds decoy
 * pieces taken from the numbers list. updatePlayArea paints the background, slots and pieces onto
 * a canvas for the GameThread that begin() starts. Touch handlers drag a loose piece and snap it
 * onto a slot it lies on; once every non-extra piece has reached a destination, the success player
 * runs and the back, retry and next controls appear after a delay. stop() ends the thread and
 * clears activity, which surfaceCreated restores; the UI thread, the game thread and short-lived
 * worker threads all share enabledImages, finished and activity.
 */
package au.com.veltelor.android.math.ui.game.play;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import au.com.veltelor.android.math.R;
import au.com.veltelor.android.math.game.GameModeType;
import au.com.veltelor.android.math.game.WhatDoesItEqualGameSession;
import au.com.veltelor.android.math.game.settings.SettingsRegistry;
import au.com.veltelor.android.math.sounds.SoundPoolPlayer;
import au.com.veltelor.android.math.ui.game.IndividualImageConfiguration;
import au.com.veltelor.android.math.ui.game.SuccessImageType;
import au.com.veltelor.android.math.ui.game.SuccessImageTypeProvider;
import au.com.veltelor.android.math.ui.game.WhatDoesItEqualConfigurationType;
import au.com.veltelor.android.math.ui.game.WhatDoesItEqualGameActivity;
import au.com.veltelor.android.math.ui.utils.ThreadActiveChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Registers itself as its own holder callback, so surfaceCreated builds and starts each round and
 * surfaceDestroyed tears it down.
 */
public class WhatDoesItEqualWordPlayArea extends SurfaceView implements
		SurfaceHolder.Callback, GenericPlayArea {

	//milliseconds until animation and buttons come up
	private static int DELAY_FOR_SUCCESS_CONTROLS = 3500; //3.5 seconds

	/**
	 * Set to null by stop() and set again from getContext() in surfaceCreated; isValid reports
	 * false while it is null.
	 */
	WhatDoesItEqualGameActivity activity;
	private GameThread gameThread;

	/**
	 * Holds the puzzle pieces first and the extras after them, then is shuffled; list order sets
	 * both drawing order and which piece a touch hits first.
	 */
	List<EnabledImage> enabledImages = new ArrayList<EnabledImage>();
	private List<DisabledImage> disabledImages = new ArrayList<DisabledImage>();

	/**
	 * True only between layout in surfaceCreated and stop(); updatePlayArea draws nothing while it
	 * is false.
	 */
	private boolean ready = false;

	/**
	 * Set once by checkIfFinished; after that, touches go to the superclass and pieces are drawn
	 * with the finished flag.
	 */
	private boolean finished = false;

	/**
	 * Returns the same randomly chosen type for any configuration, so every success image in one
	 * round shares a type.
	 */
	private final SuccessImageTypeProvider successImageTypeProvider;

	private final SuccessPlayer successPlayer;

	/**
	 * Built in surfaceCreated from the main calculator's cumulative widths, so it is null until
	 * the surface first exists.
	 */
	private BitmapScalingCalculator bitmapScalingCalculatorForSuccessPlayer;

	private final SoundPoolPlayer soundPoolPlayer;
	private final SettingsRegistry settingsRegistry;

	/**
	 * Read once from the session's game mode and handed to every EnabledImage.
	 */
	private final int tolerance;

	private WhatDoesItEqualConfigurationType configurationType;

	/**
	 * Back, retry and next views; they are hidden each frame until the puzzle is finished and
	 * shown after the delay.
	 */
	private final List<View> successControls;

	private final Vibrator vibratorService;

	/**
	 * Chosen once per view, so the colours stay the same when the surface is recreated.
	 */
	private final BackgroundFactory.BackgroundConfiguration backgroundColor;
	/**
	 * Shared by the start sound and success players; stop() sets it not running.
	 */
	private ThreadActiveChecker successPlayerThread;

	public WhatDoesItEqualWordPlayArea(WhatDoesItEqualGameActivity activity,
			WhatDoesItEqualConfigurationType configurationType,
			BackgroundFactory backgroundFactory) {
		super(activity);
		this.activity = activity;
		this.settingsRegistry = new SettingsRegistry(activity);

		getHolder().addCallback(this);
		setBackgroundColor(getResources().getColor(android.R.color.transparent));

		// Picked once here, so the provider below always returns this same value.
		final SuccessImageType successImageType = SuccessImageType
				.getRandomForPlaying();
		successImageTypeProvider = new SuccessImageTypeProvider() {

			@Override
			public SuccessImageType getSuccessImageType(
					IndividualImageConfiguration imageConfiguration) {
				return successImageType;
			}
		};

		soundPoolPlayer = new SoundPoolPlayer(activity);
		successPlayerThread = new ThreadActiveChecker();

		successPlayer = new SuccessPlayer(soundPoolPlayer,
				successPlayerThread, successImageTypeProvider);

		this.configurationType = configurationType;

		// Looked up in the activity's layout, so these views must already exist when the play area
		// is constructed.
		successControls = Arrays.asList(
				activity.findViewById(R.game.back),
				activity.findViewById(R.game.retry),
				activity.findViewById(R.game.next_arrow));

		vibratorService = (Vibrator) activity
				.getSystemService(Context.VIBRATOR_SERVICE);

		backgroundColor = backgroundFactory.getRandomColor();

		setFocusable(true);

		tolerance = WhatDoesItEqualGameSession.getGameMode().getTolerance();
	}

	public Activity getActivity() {
		return activity;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Blocks until the game thread has joined.
		stop();
	}

	@Override
	public void updatePlayArea(Canvas canvas) {
		// Skips drawing before layout and after stop(), when the lists may be stale.
		if (ready) {

			// Clears the previous frame before the two-band background is drawn over it.
			canvas.drawColor(Color.BLACK);
			drawBackground(canvas);

			for (DisabledImage disabledImage : disabledImages) {
				disabledImage.draw(canvas);
			}

			// placed pieces first, so loose ones are drawn on top
			List<EnabledImage> finalDestination = new ArrayList<EnabledImage>();
			List<EnabledImage> nonFinalDestination = new ArrayList<EnabledImage>();

			for (EnabledImage enabledImage : enabledImages) {
				if (enabledImage.isReachedDestination()) {
					finalDestination.add(enabledImage);
				} else {
					nonFinalDestination.add(enabledImage);
				}
			}

			for (EnabledImage enabledImage : finalDestination) {
				enabledImage.draw(canvas, finished);
			}

			// make sure touched ones are always on the top
			for (int index = nonFinalDestination.size() - 1; index >= 0; index--) {
				EnabledImage enabledImage = nonFinalDestination.get(index);
				enabledImage.draw(canvas, finished);
			}

			// The flag is set only here and never cleared, so at most one reveal thread is started
			// over the view's lifetime.
			if (isFinished() && !kickedOffThreadToShowGameControls) {
				kickedOffThreadToShowGameControls = true;
				new Thread() {
					public void run() {
						sleepSafely(DELAY_FOR_SUCCESS_CONTROLS);
						// stop() clears activity, so a reveal still pending after the surface is
						// gone does nothing. It is read once, as stop() may clear it at any time.
						Activity shown = activity;
						if (shown != null) {
							shown.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									for (View view : successControls) {
										view.setVisibility(View.VISIBLE);
									}
								}
							});

						}
					}

				}.start();
			} else if (!kickedOffThreadToShowGameControls) {
				// hide ( automatically when replayed)
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						for (View view : successControls) {
							view.setVisibility(View.GONE);
						}
					}
				});

			}

		}
	}

	/**
	 * Guards the single reveal thread in updatePlayArea.
	 */
	private boolean kickedOffThreadToShowGameControls = false;

	/**
	 * Splits the view at 60% of its height. With a height of 800, the top colour fills 0 to 480
	 * and the bottom colour fills 480 to 800.
	 */
	private void drawBackground(Canvas canvas) {

		int bottomOfBackground = getHeight();

		int middle = (int) (getHeight() * 0.60);

		int stretchToBoundry = getWidth();

		Paint updatePaint = null;

		// top half
		updatePaint = new Paint();
		updatePaint.setStrokeWidth(0);
		updatePaint.setColor(backgroundColor.getTopColor());
		canvas.drawRect(0, 0, stretchToBoundry, middle, updatePaint);

		updatePaint = new Paint();
		updatePaint.setStrokeWidth(0);
		updatePaint.setColor(backgroundColor.getBottomColor());
		canvas.drawRect(0, middle, stretchToBoundry, bottomOfBackground,
				updatePaint);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// stop() cleared activity if the surface was destroyed before; the view keeps its activity.
		activity = (WhatDoesItEqualGameActivity) getContext();
		// The constructor is given the height before the width.
		GameBoundry gameBoundry = new GameBoundry(0, 0, getHeight(), getWidth());

		// New lists, so a recreated surface does not add a second set of images on top of the old
		// ones.
		disabledImages = new ArrayList<DisabledImage>();
		enabledImages = new ArrayList<EnabledImage>();

		// For a 1000 by 800 surface this gives 2.5 px across (cast to 2) and 40 px down, the
		// origin of the slot row.
		double horizontalPadding = (getWidth()) * 0.0025;
		double verticalPadding = (getHeight()) * 0.05;

		int runningXForDisabled = (int) horizontalPadding;
		int runningYForDisabled = (int) verticalPadding;

		int includeExtraForScalingWidth = 0;

		// Converts the display width to density-independent units. For example, 1080 px at density
		// 3.0 gives 360.
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		//size in pixels
		int widthInPixels = metrics.widthPixels;
		//resolution is the scaling      
		float resolution = metrics.density;
		//bring'em together
		float trueWidthInDip = widthInPixels / resolution;
		
		BitmapScalingCalculator bitmapScalingCalculator = new BitmapScalingCalculator(
				activity, (int)trueWidthInDip);

		List<IndividualImageConfiguration> imageConfigurations = configurationType
				.getImageConfigurations();

		// Every enabled image is registered with the calculator before any bitmap is loaded
		// through it.
		for (IndividualImageConfiguration individualImageConfiguration : imageConfigurations) {
			bitmapScalingCalculator.addBitmap(
					individualImageConfiguration.getEnabledImage()
							+ includeExtraForScalingWidth);
		}

		// Reuses the main calculator's cumulative widths, so success images are sized against the
		// same total as the puzzle.
		bitmapScalingCalculatorForSuccessPlayer = new BitmapScalingCalculator(
				activity, (int)trueWidthInDip,
				bitmapScalingCalculator.getCumulativeImageWidths());

		int index = 0;

		final int maxCharacters = imageConfigurations.size();

		// Slots are laid out left to right on one row; each slot's x is advanced by the width of
		// the bitmap loaded before it.
		for (; index < maxCharacters; index++) {
			IndividualImageConfiguration imageConfiguration = imageConfigurations
					.get(index);

			EnabledImage enabledImage = addEnabledImage(gameBoundry, index,
					imageConfiguration, false, bitmapScalingCalculator);

			Bitmap loadedBitmap = loadBitmap(bitmapScalingCalculator,
					imageConfiguration.getDisabledImage());

			DisabledImage disabledImage = new DisabledImage(loadedBitmap,
					runningXForDisabled + includeExtraForScalingWidth,
					runningYForDisabled, index);
			disabledImages.add(disabledImage);

			// With three images, pieces 0 and 1 start on their slots and only piece 2 is left for
			// the player to place.
			if (!isLastImage(maxCharacters, index)) {
				// no touchy to last image
				enabledImage.setX(disabledImage.getMiddleX());
				enabledImage.setY(disabledImage.getMiddleY());
				enabledImage.setReachedDestination(true);
			}

			runningXForDisabled = runningXForDisabled
					+ loadedBitmap.getWidth();
		}

		// After the loop, index equals the image count, so with three images the extras are
		// numbered 4, 5 and 6.
		addExtraLetters(index + 1, gameBoundry, bitmapScalingCalculator);

		// force more random
		Collections.shuffle(enabledImages);
		Collections.shuffle(enabledImages);
		Collections.shuffle(enabledImages);
		Collections.shuffle(enabledImages);

		// Set before begin(), so the first frame the thread draws already has the layout.
		ready = true;

		begin();

		// start game start sound
		StartSoundPlayer startSoundPlayer = new StartSoundPlayer(soundPoolPlayer, successPlayerThread, true);
		startSoundPlayer.play(configurationType, new WhatDoesItEqualSoundPlayerListener(this));
	}

	/**
	 * An interruption is logged and swallowed, and the sleep simply ends early.
	 */
	private void sleepSafely(int milliseconds) {
		try {
			Thread.sleep(milliseconds);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	private boolean isLastImage(final int maxCharacters, int index) {
		return index == (maxCharacters - 1);
	}

	/**
	 * Loads the normal and glow bitmaps, places the piece near the bottom-right corner and appends
	 * it to enabledImages.
	 */
	private EnabledImage addEnabledImage(GameBoundry gameBoundry, int index,
			IndividualImageConfiguration imageConfiguration, boolean extraImage,
			BitmapScalingCalculator bitmapScalingCalculator) {
		Bitmap enabledBitmap = loadBitmap(bitmapScalingCalculator,
				imageConfiguration.getEnabledImage());

		Bitmap loadedGlowBitmap = loadBitmap(bitmapScalingCalculator,
				imageConfiguration.getGlowImage());

		// start at a random spot near the bottom right corner
		double randomXPercentage = (getWidth()) * 0.40;
		double randomYPercentage = (getHeight()) * 0.10;

		double randomXNumber = Math.random();
		double randomYNumber = Math.random();

		int xToRemoveFromStartRandom = (int) (randomXPercentage * randomXNumber);
		int yToRemoveFromStartRandom = (int) (randomYPercentage * randomYNumber);

		// For a 1000 by 800 view, random draws of 0.5 and a 100 by 120 bitmap: x = 950 - 200 - 100
		// = 650, and y = 780 - 40 - 60 = 680.
		int startX = getMaxX() - xToRemoveFromStartRandom
				- enabledBitmap.getWidth();
		int startY = getMaxY() - yToRemoveFromStartRandom
				- (enabledBitmap.getHeight() / 2);

		EnabledImage enabledImage = new EnabledImage(enabledBitmap,
				loadedGlowBitmap, startX, startY, gameBoundry, index,
				imageConfiguration, tolerance, extraImage);
		enabledImages.add(enabledImage);
		return enabledImage;
	}

	/**
	 * Adds one decoy for each puzzle image, drawn from the numbers list after removing candidates
	 * equivalent to a puzzle image and repeated ids.
	 */
	private void addExtraLetters(int index, GameBoundry gameBoundry,
			BitmapScalingCalculator bitmapScalingCalculator) {
		List<IndividualImageConfiguration> imageConfigurations = configurationType
				.getImageConfigurations();

		List<IndividualImageConfiguration> allImageConfigurations = IndividualImageConfiguration.getNumbers();

		List<IndividualImageConfiguration> otherImageConfigurations = new ArrayList<IndividualImageConfiguration>();

		Set<String> ids = new HashSet<String>();

		for (IndividualImageConfiguration proposedNewImageConfiguration : allImageConfigurations) {

			boolean allowAdd = true;
			for (IndividualImageConfiguration individualImageConfiguration : imageConfigurations) {
				// don't double up
				if (individualImageConfiguration
						.isEquivalent(proposedNewImageConfiguration)) {
					allowAdd = false;
					break;
				}
			}

			String proposedNewImageConfigurationId = proposedNewImageConfiguration
					.getId();
			if (allowAdd && !ids.contains(proposedNewImageConfigurationId)) {
				otherImageConfigurations.add(proposedNewImageConfiguration);
				ids.add(proposedNewImageConfigurationId);
			}
		}

		GameModeType gameMode = this.settingsRegistry.getGameMode();
		
		// Only EASY narrows the pool; every other mode keeps all candidates.
		switch (gameMode) {
		case EASY:
			otherImageConfigurations = removeHards(otherImageConfigurations);
			break;
		}
		
		// force more random numbers
		Collections.shuffle(otherImageConfigurations);
		Collections.shuffle(otherImageConfigurations);
		Collections.shuffle(otherImageConfigurations);

		// Takes the first N shuffled candidates, where N is the puzzle size; the pool must hold at
		// least N, or get throws IndexOutOfBoundsException.
		for (int i = 0; (i < imageConfigurations.size()); i++) {
			IndividualImageConfiguration randomExtraImageConfiguration = otherImageConfigurations
					.get(i);
			addEnabledImage(gameBoundry, index + i,
					randomExtraImageConfiguration, true,
					bitmapScalingCalculator);
		}

	}

	/**
	 * Keeps only easy numbers and keeps their order.
	 */
	private List<IndividualImageConfiguration> removeHards(
			List<IndividualImageConfiguration> otherImageConfigurations) {
		List<IndividualImageConfiguration> easys = new ArrayList<IndividualImageConfiguration>();
		for (IndividualImageConfiguration individualImageConfiguration : otherImageConfigurations) {
			if (individualImageConfiguration.isEasyNumber()) {
				easys.add(individualImageConfiguration);
			}
		}
		return easys;
	}

	private int getBaseX() {
		return 50;
	}

	/**
	 * Twenty pixels above the bottom edge, the lowest start line for new pieces.
	 */
	private int getMaxY() {
		return getBaseY() - 20;
	}

	private int getMinY() {
		return 20;
	}

	private int getMaxX() {
		return getWidth() - 50;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		boolean retValue = true;

		// Once finished, pieces can no longer be dragged.
		if (finished) {
			retValue = super.onTouchEvent(event);
			return retValue;
		}

		// Returns true for down, move and up, so the view keeps receiving the rest of each
		// gesture.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			handleActionDown(event);
			break;
		case MotionEvent.ACTION_UP:
			handleActionUp();
			break;
		case MotionEvent.ACTION_MOVE:
			handleActionMove(event);
			break;
		default:
			retValue = super.onTouchEvent(event);
		}

		return retValue;

	}

	/**
	 * Drops every loose piece where it is; placed pieces keep their state.
	 */
	private void handleActionUp() {

		for (EnabledImage enabledImage : enabledImages) {
			if (!enabledImage.isReachedDestination()) {
				enabledImage.setTouched(false);
			}
		}

		QuickTouchCache.setSomethingTouched(false);
	}

	/**
	 * The first piece in list order that reports a hit takes the touch.
	 */
	private void handleActionDown(MotionEvent event) {
		for (final EnabledImage enabledImage : enabledImages) {
			if (handleActionDown(event, enabledImage)) {
				break;
			}
		}
	}

	/**
	 * A touched loose piece follows the finger; if no piece is held, sliding onto a piece picks it
	 * up.
	 */
	private void handleActionMove(MotionEvent event) {
		for (final EnabledImage enabledImage : enabledImages) {

			if (enabledImage.isTouched()) {
				if (!enabledImage.isReachedDestination()) {
					enabledImage.setX((int) event.getX());
					enabledImage.setY((int) event.getY());

					for (DisabledImage disabledImage : disabledImages) {
						// Snapping clears the hold and marks both piece and slot as reached, so
						// the piece is no longer dragged and the finish check can count it.
						if (enabledImage.isOn(disabledImage)) {
							enabledImage.setX(disabledImage.getMiddleX());
							enabledImage.setY(disabledImage.getMiddleY());

							QuickTouchCache.setSomethingTouched(false);
							enabledImage.setTouched(false);
							enabledImage.setReachedDestination(true);
							disabledImage.setReachedDestination(true);

							// Sound and vibration run off the UI thread so the move event is not
							// held up.
							Thread thread = new Thread() {

								public void run() {

									soundPoolPlayer.playReliably(
											R.raw.click,
											true);

									vibratorService
											.vibrate(CLICK_VIBRATION);
								}
							};

							thread.start();
							checkIfFinished();
						}
					}
				}
			} else if (!QuickTouchCache
					.isSomethingTouched()) {
				if (handleActionDown(event, enabledImage)) {
					break;
				}
			}
		}
	}

	/**
	 * Vibration length in milliseconds for a pick-up or a snap.
	 */
	private static final long CLICK_VIBRATION = 50;

	/**
	 * Returns whether this piece was hit. On a hit, a worker thread vibrates, plays the piece's
	 * sound, and makes a placed piece glow for one second.
	 */
	private boolean handleActionDown(MotionEvent event,
			final EnabledImage enabledImage) {
		boolean retValue = true;
		boolean touched = enabledImage.handleActionDown((int) event.getX(),
				(int) event.getY());
		if (touched) {
			QuickTouchCache
					.setSomethingTouched(true);

			new Thread() {
				public void run() {
					vibratorService.vibrate(CLICK_VIBRATION);

					soundPoolPlayer
							.playReliably(
									enabledImage
											.getIndividualImageConfiguration()
											.getSoundResource(), true);

					if (enabledImage.isReachedDestination()) {
						enabledImage.glow();

						sleepSafely(1000);

						enabledImage.unglow();
					}
				}

			}.start();

			// A placed piece is not left held, so it cannot be dragged; the global flag stays set
			// until ACTION_UP, so moves in this gesture pick up no other piece.
			if (enabledImage.isReachedDestination()) { //a selected one popped forward
				enabledImage.setTouched(false);
				QuickTouchCache
						.setSomethingTouched(true);
			}

		} else {
			retValue = false; 
		}

		return retValue;
	}

	/**
	 * The local variable hides the field; the field is written only when the check succeeds.
	 */
	private void checkIfFinished() {
		//true if finished
		boolean finished = isFinished();
		if (finished) {
			this.finished = true;
			playFinishScreen();
		}
	}

	/**
	 * Extras are ignored, so decoys left loose never block the finish. An empty list counts as
	 * finished.
	 */
	private boolean isFinished() {
		boolean finished = true;

		for (EnabledImage enabledImage : enabledImages) {
			if (enabledImage.isExtra()) {
				continue;
			}

			if (!enabledImage.isReachedDestination()) {
				finished = false;
				break;
			}
		}
		return finished;
	}

	/**
	 * Needs bitmapScalingCalculatorForSuccessPlayer, which surfaceCreated builds, and the success
	 * container in the activity layout.
	 */
	private void playFinishScreen() {

		View success_container = activity
				.findViewById(R.game.success_container);


		SuccessAnimationFactory animationFactory = new SuccessAnimationFactory(
				activity);
		SuccessImageType.getRandomForPlaying();

		successPlayer.play(configurationType, new SuccessSoundPlayerListener(
				this, animationFactory,
				soundPoolPlayer, successImageTypeProvider, success_container, bitmapScalingCalculatorForSuccessPlayer));
	}

	private int getBaseY() {
		return getHeight();
	}

	/**
	 * Makes a new thread on each call, so the isRunning check runs on a fresh thread.
	 */
	private void begin() {
		gameThread = new GameThread(this, getHolder());
		if (!gameThread.isRunning()) {
			gameThread.setRunning(true);
			gameThread.start();
		}
	}


	/**
	 * Loads through the calculator so the bitmap is scaled to the shared layout.
	 */
	private Bitmap loadBitmap(BitmapScalingCalculator bitmapScalingCalculator,
			int drawable) {
		return bitmapScalingCalculator.loadBitmap(drawable);
	}
	
	private Bitmap loadBitmap(int drawable) {
		return BitmapFactory.decodeResource(getResources(),
				drawable);
	}

	@Override
	public boolean isValid() {
		// False after stop() until the next surfaceCreated sets activity and ready again.
		return activity != null && gameThread != null && ready;
	}

	/**
	 * Will hang until it's over
	 */
	@Override
	public void stop() {

		boolean retry = true;
		// If join is interrupted, the loop logs it and tries again; state is cleared only after
		// the game thread has ended.
		while (retry) {
			try {
				if (gameThread != null) {
					gameThread.setRunning(false);
					gameThread.join();
				}
				this.successPlayerThread.setRunning(false);
				retry = false;
				this.ready = false;
				this.activity = null;
				this.gameThread = null;

			} catch (InterruptedException e) {
				Log.w(WhatDoesItEqualWordPlayArea.class.getName(),
						"Could not shut down game thread yet with message ["
								+ e.getMessage()
								+ "]... Re-trying again.");
			}
		}
	}

	@Override
	public View getView() {
		return this;
	}

	/**
	 * Returns the live list itself, which surfaceCreated replaces.
	 */
	@Override
	public List<EnabledImage> getEnabledImages() {
		return enabledImages;
	}

}
