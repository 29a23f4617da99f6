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
import au.com.veltelor.android.math.game.SimpleMatchOnlyGameSession;
import au.com.veltelor.android.math.game.settings.SettingsRegistry;
import au.com.veltelor.android.math.sounds.SoundPoolPlayer;
import au.com.veltelor.android.math.ui.game.IndividualImageConfiguration;
import au.com.veltelor.android.math.ui.game.SimpleMatchOnlyConfigurationType;
import au.com.veltelor.android.math.ui.game.SimpleMatchOnlyGameActivity;
import au.com.veltelor.android.math.ui.game.SuccessImageType;
import au.com.veltelor.android.math.ui.game.SuccessImageTypeProvider;
import au.com.veltelor.android.math.ui.utils.ThreadActiveChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Represents an area for playing a single screen of the simple match game.
 */
public class SimpleMatchOnlyWordPlayArea extends SurfaceView implements
		SurfaceHolder.Callback, GenericPlayArea {

	private GameThread gameThread;

	/**
	 * Represents the current images that can be moved by the child. Each image
	 * can be moved onto an equivalent {@link DisabledImage} to complete the
	 * screen.
	 */
	List<EnabledImage> enabledImages = new ArrayList<EnabledImage>();

	/**
	 * Holds the list of disabled images that are backgrounds for the
	 * {@link #enabledImages}.
	 */
	private List<DisabledImage> disabledImages = new ArrayList<DisabledImage>();

	private boolean ready = false;

	private boolean finished = false;

	
	private final BackgroundFactory.BackgroundConfiguration backgroundColor;

	/**
	 * Hybrid tactic - kick off a thread to show the game controls. Get the 
	 * screen to keep being drawn during this time. So don't draw the controls
	 * as part of the screen drawing logic. But have a boolean to make sure this
	 * thread is only kicked off once.
	 */
	private boolean	kickedOffThreadToShowGameControls = false;

	SimpleMatchOnlyGameActivity activitySimpleMatchOnly;

	
	private final SuccessImageTypeProvider successImageTypeProvider;
	private final SoundPoolPlayer soundPoolPlayer;
	
	private final SuccessPlayer successPlayer;
	private BitmapScalingCalculator bitmapScalingCalculatorForSuccessPlayer;
	private ThreadActiveChecker successPlayerThread;

	/**
	 * The current screen configuration being played.
	 */
	private SimpleMatchOnlyConfigurationType simpleMatchOnlyConfigurationType;

	/**
	 * Once the screen has been completed, we show these controls. We do not show
	 * them before the screen has been completed, otherwise the child can simply
	 * click the next arrow to get through the entire game.
	 */
	private final List<View> successControls;
	
	/**
	 * The time to wait, in milli-seconds, until showing the game controls like
	 * the back arrow, retry star etc. This should be large enough to wait for
	 * the success animation to be shown. 
	 */
	private static int DELAY_FOR_SUCCESS_CONTROLS = 3500;
	
	private final SettingsRegistry settingsRegistry;
	
	private final int	tolerance;
	
	/**
	 * The amount of time in milliseconds to vibrate the device when the child
	 * touches a letter or drops it onto the correct answer.
	 */
	private static final long CLICK_VIBRATION = 50;
	
	private final Vibrator	vibratorService;

	/**
	 * Constructs this SurfaceView using it's parent.
	 *
	 * @param activitySimpleMatchOnly
	 * @param simpleMatchOnlyConfigurationType
	 * @param backgroundFactory
	 */
	public SimpleMatchOnlyWordPlayArea(SimpleMatchOnlyGameActivity activitySimpleMatchOnly,
			SimpleMatchOnlyConfigurationType simpleMatchOnlyConfigurationType,
			final BackgroundFactory backgroundFactory) {
		super(activitySimpleMatchOnly);

		this.activitySimpleMatchOnly = activitySimpleMatchOnly;
		
		this.settingsRegistry = new SettingsRegistry(activitySimpleMatchOnly);
		
		// tell the holder that this class will be notified of changes and receive
		// updates from callbacks.
		
		getHolder().addCallback(this);

		setBackgroundColor(activitySimpleMatchOnly.getResources()
				.getColor(android.R.color.transparent));

		// One success image is chosen per play area and returned for every image configuration.
		// The local must stay effectively final for the anonymous class to use it.
		SuccessImageType successImageType = SuccessImageType.getRandomForPlaying();
		this.successImageTypeProvider =  new SuccessImageTypeProvider() {
				
			public SuccessImageType getSuccessImageType(IndividualImageConfiguration imageConfiguration) {
				return successImageType;
			}
		};
		this.soundPoolPlayer = new SoundPoolPlayer(activitySimpleMatchOnly);
						
		this.successPlayerThread = new ThreadActiveChecker();
		this.successPlayer = new SuccessPlayer(soundPoolPlayer, successPlayerThread, successImageTypeProvider);
		
		this.simpleMatchOnlyConfigurationType = simpleMatchOnlyConfigurationType;
		
		this.successControls = Arrays.asList(new View[] { 
			activitySimpleMatchOnly.findViewById(R.game.back),
			activitySimpleMatchOnly.findViewById(R.game.retry),
			activitySimpleMatchOnly.findViewById(R.game.next_arrow)
		});
		
		this.vibratorService = (Vibrator) activitySimpleMatchOnly.getSystemService(Context.VIBRATOR_SERVICE);
		
		this.backgroundColor = backgroundFactory.getRandomColor();
		
		setFocusable(true);
		
		this.tolerance = SimpleMatchOnlyGameSession.getGameMode().getTolerance();
	}

	public Activity getActivity() {
		return this.activitySimpleMatchOnly;
	}
	
	public List<EnabledImage> getEnabledImages() {
		return enabledImages;
	}

	@Override
	public void updatePlayArea(Canvas canvas) {
		if (ready) {
			canvas.drawColor(Color.BLACK);
			
			drawBackground(canvas);
			
			for (DisabledImage disabledImage : disabledImages) {
				disabledImage.draw(canvas);
			}

			// Placed images are drawn first, so images still loose always appear above them.
			List<EnabledImage>	finalDestination = new ArrayList<EnabledImage>();
			List<EnabledImage>	nonFinalDestination = new ArrayList<EnabledImage>();
			for (EnabledImage enabledImage : enabledImages) {
				if (enabledImage.isReachedDestination() ) {
					finalDestination.add(enabledImage);					
				} else {
					nonFinalDestination.add(enabledImage);
				}
			}
			for (EnabledImage enabledImage : finalDestination) {
				enabledImage.draw(canvas, this.finished);
			}
			for (int i = nonFinalDestination.size() - 1; i >= 0; i--) {
				// Draw in reverse so the last item on top (looks neater). Randomly ordered, so don't care.
				EnabledImage enabledImage = nonFinalDestination.get(i); 
				enabledImage.draw(canvas, this.finished);
			}
			
			// The flag ensures only one delay thread is started, although this method runs on
			// every draw. Until then, each draw posts a task that keeps the controls hidden.
			if ( isFinished() && ! this.kickedOffThreadToShowGameControls ) {
				this.kickedOffThreadToShowGameControls = true;
				new Thread() { public void run() {
					// Let the UI be drawn for a period of time before showing the controls.
					try {
						Thread.sleep(DELAY_FOR_SUCCESS_CONTROLS);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// The delay thread outlives this call, so the activity is checked before
					// posting to it.
					if (activitySimpleMatchOnly != null) { 						
						activitySimpleMatchOnly.runOnUiThread(new Runnable() {		
							public void run() {
								// Display game controls such as Next, Back and Retry
								for (View view : successControls) {
									view.setVisibility(View.VISIBLE);
								}
							}
						});
					}					
				} }.start();
			} else if ( ! this.kickedOffThreadToShowGameControls ) { // Make sure the finish controls are not visible.
				activitySimpleMatchOnly.runOnUiThread(new Runnable() {		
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
	 * Set up a background for the game.
	 * 
	 * @param canvas
	 */
	private void drawBackground(Canvas canvas) {
		int height = getHeight();
		// The top 60% gets the top colour and the rest the bottom colour. For example, with height
		// 1000 the bands are 0–600 and 600–1000.
		int top = (int) (getHeight() * 0.6);
		int width = getWidth();

		Paint paint = new Paint();
		paint.setStrokeWidth(0);
		paint.setColor(backgroundColor.getTopColor());

		canvas.drawRect(0, 0, width, top, paint);

		paint.setStrokeWidth(0);
		paint.setColor(backgroundColor.getBottomColor());
		canvas.drawRect(0, top, width, height, paint);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		GameBoundry gameBoundry = new GameBoundry(0, 0, getHeight(), getWidth());

		// Both lists are recreated so that a recreated surface does not keep the previous images.
		disabledImages = new ArrayList<DisabledImage>();
		enabledImages = new ArrayList<EnabledImage>();

		// Set up images running along the bottom of the screen.
		double horizontalPadding = getWidth() * 0.0025;
		double verticalPadding = getHeight() * 0.05;
		
		// Gets the density of this screen as a real width.
		DisplayMetrics metrics = new DisplayMetrics();
		activitySimpleMatchOnly.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int widthPixels = metrics.widthPixels;
		float density = metrics.density;
		// Gives the width in density-independent units. For example, 1080 px at density 3.0 gives
		// 360.
		float truWidth = widthPixels / density;
		BitmapScalingCalculator bitmapScalingCalculator = new BitmapScalingCalculator(activitySimpleMatchOnly, (int)truWidth);
		for (IndividualImageConfiguration individualImageConfiguration : this.simpleMatchOnlyConfigurationType.getImageConfigurations() ) {
			bitmapScalingCalculator.addBitmap(individualImageConfiguration.getEnabledImage());
		}
		// This must come after every enabled bitmap has been added, because it takes their
		// cumulative widths.
		this.bitmapScalingCalculatorForSuccessPlayer = new BitmapScalingCalculator(activitySimpleMatchOnly, (int)truWidth, bitmapScalingCalculator.getCumulativeImageWidths() );
		
		int runningDisabledX = (int) horizontalPadding;
		int runningDisabledY = (int) verticalPadding;
		// j outlives the loop so the extra images get ids after the real ones. Extras start at
		// j+1, so with 3 images the ids are 0–2 and extras begin at 4.
		int j = 0;
		for (; j < this.simpleMatchOnlyConfigurationType.getImageConfigurations().size(); j++) {			
			IndividualImageConfiguration individualImageConfiguration = this.simpleMatchOnlyConfigurationType.getImageConfigurations().get(j);
			
			addEnabledImage(gameBoundry, j, individualImageConfiguration, false, bitmapScalingCalculator);
			Bitmap disabledBitmap = loadBitmap(bitmapScalingCalculator, individualImageConfiguration.getDisabledImage());

			DisabledImage disabledImage = new DisabledImage(disabledBitmap,
					runningDisabledX, runningDisabledY, j);
			disabledImages.add(disabledImage);

			// Targets sit in a row from the left padding, each placed right against the previous
			// one. For example, a width of 800 gives a starting x of 2.
			runningDisabledX += disabledBitmap.getWidth();
		}
		addExtraLetters(j+1, gameBoundry, bitmapScalingCalculator);

		// Shuffling breaks the match between the order of the enabled images and the order of the
		// targets. List order also decides drawing order and which overlapping image takes a
		// touch.
		Collections.shuffle(enabledImages);
		Collections.shuffle(enabledImages);
		Collections.shuffle(enabledImages);
		Collections.shuffle(enabledImages);		
		// ready must be true before the game thread starts, or nothing is drawn.
		this.ready = true;
		begin();
		
		StartSoundPlayer startSoundPlayer = new StartSoundPlayer(soundPoolPlayer,
				this.successPlayerThread, /* don't remove last for this game */ false);
		startSoundPlayer.play(simpleMatchOnlyConfigurationType,
				new DoNothingSoundPlayerListener( ));
	}

	private void addEnabledImage(GameBoundry gameBoundry, int newId, IndividualImageConfiguration individualImageConfiguration, boolean extra, BitmapScalingCalculator bitmapScalingCalculator) {
		// The top images needs to already be loaded (at this resolution).
		Bitmap enabledBitmap = loadBitmap(bitmapScalingCalculator, individualImageConfiguration.getEnabledImage());
		Bitmap glowBitmap = loadBitmap(bitmapScalingCalculator, individualImageConfiguration.getGlowImage()); 
		
		// Images start near the bottom right. For example, with width 1000, height 600, a 100x80
		// bitmap and both randoms at 0.5: x = 950-200-100 = 650 and y = 580-30-40 = 510.
		double widthOfLeftArea = getWidth() * 0.4;
		double heightOfLeftArea = getHeight() * 0.1;
		
		double randomX = Math.random();
		double randomY = Math.random(); 
		
		int pixelsFromRight = (int) (widthOfLeftArea * randomX);
		int pixelsFromBottom = (int) (heightOfLeftArea * randomY); 
		
		int enabledXBounds = getMaxX() - pixelsFromRight - enabledBitmap.getWidth();
		int enabledYBounds = getMaxY() - pixelsFromBottom - enabledBitmap.getHeight() / 2;
		
		EnabledImage enabledImage = new EnabledImage(enabledBitmap,
				glowBitmap, enabledXBounds, enabledYBounds, gameBoundry,
				newId, individualImageConfiguration, tolerance, extra);		
			
		enabledImages.add(enabledImage);
	}

	private void addExtraLetters(int newId, GameBoundry gameBoundry, BitmapScalingCalculator bitmapScalingCalculator) {
		if (this.settingsRegistry.isShowExtraLetters()) {
			final List<IndividualImageConfiguration> imageConfigurations = this.simpleMatchOnlyConfigurationType.getImageConfigurations();
					
			List<IndividualImageConfiguration> otherCandidates = new ArrayList<IndividualImageConfiguration>();
			// Candidates are every configuration not equivalent to one already on screen.
			for (IndividualImageConfiguration config : IndividualImageConfiguration.values()) {
				boolean add = true;
				for (IndividualImageConfiguration alreadyPlaying : imageConfigurations) {
					if (alreadyPlaying.isEquivalent(config)) {
						add = false;
						break;
					}
				}
				if (add) {
					otherCandidates.add(config);
				}
			}
			
			GameModeType gameMode = this.settingsRegistry.getGameMode();
			switch(gameMode) {
				case EASY:
					otherCandidates = removeHards(otherCandidates);
					break;
				default:
					break;
			}
			
			Collections.shuffle(otherCandidates);
			Collections.shuffle(otherCandidates);
			Collections.shuffle(otherCandidates);
			
			// One extra is added per real image, so at least that many candidates must remain
			// after the EASY filter, or get(i) throws.
			for (int i = 0; i < imageConfigurations.size(); i++, newId++) {
				IndividualImageConfiguration other = otherCandidates.get(i);
				addEnabledImage(gameBoundry, newId, other, true, bitmapScalingCalculator);
			}
		}
	}

	private List<IndividualImageConfiguration> removeHards(List<IndividualImageConfiguration> otherCandidates) {
		List<IndividualImageConfiguration>	result = new ArrayList<IndividualImageConfiguration>();
		for (IndividualImageConfiguration candidate : otherCandidates) {
			if (candidate.isEasyNumber()) {
				result.add(candidate);
			}
		}
		return result;
	}

	private int getBaseX() {
		return 50;
	}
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
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// No implementation required.
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// Shut down the game thread so threads are not left running.
		stop();		
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		boolean result;
		// Once finished, touches go to the default handler, so images can no longer be moved.
		if (this.finished) {
			result = super.onTouchEvent(event);
		} else {
			result = true;
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:		
				handleActionUp();
				break;
			case MotionEvent.ACTION_MOVE:
				handleActionMove(event);
				break;
			case MotionEvent.ACTION_DOWN:
				handleActionDown(event);
				break;																	
			default:
				result = super.onTouchEvent(event);
				break;
			}
		}
		
		return result;
	}

	private void handleActionUp() {
		// Check the letters and only end movement if not at destination.
		for (EnabledImage enabledImage : enabledImages) {
			if ( ! enabledImage.isReachedDestination() ) {
				enabledImage.setTouched(false);
			}	
		}
		QuickTouchCache.setSomethingTouched(false);
	}

	private void handleActionDown(MotionEvent event) {
		// Stops at the first hit so one touch only ever grabs one image.
		for (EnabledImage enabledImage : enabledImages) {
			boolean touched = handleActionDown(event, enabledImage);
			if (touched) {
				break;
			}
		}
	}

	/**
	 * Process touch movement events.
	 *
	 * @param event
	 */
	private void handleActionMove(MotionEvent event) {		
		for (final EnabledImage enabledImage : enabledImages) {
			if ( enabledImage.isTouched() ) {				
				// The dragged image follows the finger. When it is on a target it snaps to the
				// target's middle and is released, and both are marked as reached.
				if (!enabledImage.isReachedDestination() ) { // Make sure it does not continue to be draggable once at destination.
					int moveX = (int)event.getX();
					int moveY = (int)event.getY();							
					enabledImage.setX(moveX);
					enabledImage.setY(moveY);
					
					// When the image meets the black image, stop dragging.
					for (DisabledImage disabledImage : disabledImages) {
						if ( enabledImage.isOn(disabledImage) ) {
							enabledImage.setX(disabledImage.getMiddleX());
							enabledImage.setY(disabledImage.getMiddleY());
							QuickTouchCache.setSomethingTouched(false);
							enabledImage.setTouched(false);
							enabledImage.setReachedDestination(true);
							disabledImage.setReachedDestination(true);	
							
							// Sound and vibration run on another thread so the touch handler does
							// not wait on them.
							Thread thread = new Thread() { public void run() { 
								// Play the click sound and vibrate.
								soundPoolPlayer.playReliably(R.raw.click, true);
								vibratorService.vibrate(CLICK_VIBRATION);
							} };
							thread.start();																
							// Checked after each placement; the finish screen starts once the last
							// real image lands.
							checkIfFinished();
						}
					}
				}
			} else {
				// While nothing is held, a finger sliding over a loose image picks it up.
				if ( !QuickTouchCache.isSomethingTouched()  ) {
					boolean touched = handleActionDown(event, enabledImage);
					if (touched) {
						break;
					}
				}
			}
		}
	}

	/**
	 * Returns true only for an unplaced image that reports a hit. Placed images are never picked
	 * up again.
	 */
	private boolean handleActionDown(MotionEvent event, final EnabledImage enabledImage) {
		boolean result = true;
		
		if (!enabledImage.isReachedDestination()) {
		
			boolean touched = enabledImage.handleActionDown((int) event.getX(), (int) event.getY());
			if (touched) {
				QuickTouchCache.setSomethingTouched(true);		
				
				Thread thread = new Thread() { public void run() {					
					vibratorService.vibrate(CLICK_VIBRATION);
					
					// Also play the sound.
					soundPoolPlayer.playReliably( enabledImage.getIndividualImageConfiguration().getSoundResource(), true);
				} };
				thread.start();			
				
			} else {
				result = false;
			}
		} else {
			result = false;
		}
		
		return result;
	}

	private void checkIfFinished() {
		boolean finished = isFinished();
		if (finished ) {
			this.finished = true;
			playFinishScreen();
		}
	}

	/**
	 * Extra images never count. With no real images the screen is already finished.
	 */
	private boolean isFinished() {
		boolean finished = true;
		for (EnabledImage enabledImage : enabledImages) {
			if ( ! enabledImage.isExtra() && ! enabledImage.isReachedDestination() ) {
				finished = false;
				break;
			}
		}
		return finished;
	}

	/**
	 * Once all the images have reached destination, then the game is finished
	 * and we begin to shown the success player.
	 */
	private void playFinishScreen() {		
		View success_container = this.activitySimpleMatchOnly.findViewById(R.game.success_container);

		SuccessAnimationFactory animationFactory = new SuccessAnimationFactory(activitySimpleMatchOnly);
		this.successPlayer.play(simpleMatchOnlyConfigurationType, 
				new SuccessSoundPlayerListener(this, animationFactory,
						this.soundPoolPlayer, this.successImageTypeProvider, 
						success_container, this.bitmapScalingCalculatorForSuccessPlayer));
	}

	private int getBaseY() {
		return getHeight();
	}

	private void begin() {
		// A new GameThread is made on each call, since stop() discards the old one.
		gameThread = new GameThread(this, getHolder());
		if (!gameThread.isRunning()) {
			gameThread.setRunning(true);
			gameThread.start();
		}		
	}

	private Bitmap loadBitmap(BitmapScalingCalculator bitmapScalingCalculator, int drawable) {
		return bitmapScalingCalculator.loadBitmap(drawable);
	}

	private Bitmap loadBitmap(int drawable) {
		return BitmapFactory.decodeResource(getResources(), drawable);
	}

	public boolean isValid() {
		return (
				this.activitySimpleMatchOnly != null 
				&&
				this.gameThread != null
				&&
				this.ready
				);
	}
	
	/**
	 * Try my best to shut down this immediately.
	 */
	public void stop() {
		
		
		// Loops until join completes without interruption. Stopping successPlayerThread also halts
		// the start and success sound sequences, which share it.
		boolean stillRunning = true; 
		while (stillRunning) {
			try {
				if (gameThread != null) {
					gameThread.setRunning(false);
					gameThread.join();
				}
			
				this.successPlayerThread.setRunning(false);
				
				stillRunning = false;
				
				// Once ready is false, updatePlayArea draws nothing and isValid returns false.
				this.ready = false;
				
				this.gameThread = null;
			
			} catch (InterruptedException e) {
				// Retry to make sure it definitely stops this time.
				Log.w(SimpleMatchOnlyWordPlayArea.class.getName(), "Could not shut down game thread yet with message [" + e.getMessage() + "]... Re-trying again.");
			} 
		}
	}

	@Override
	public View getView() {
		return this;
	}
}
