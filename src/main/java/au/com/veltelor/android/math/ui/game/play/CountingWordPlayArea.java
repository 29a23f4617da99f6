/*
 * Runs a word-building drag-and-drop game on a SurfaceView. When the surface is created it lays
 * out a row of slot images (DisabledImage) across the top, scatters draggable pieces
 * (EnabledImage) near the bottom right, optionally adds decoy pieces, then starts a GameThread and
 * the start sound. Touch events pick up a piece, move it with the finger and snap it into the slot
 * with the same id once it is within tolerance. When every non-decoy piece is placed, the success
 * sequence plays and the back, retry and next controls appear after a delay. The `ready` flag
 * gates drawing and is cleared by stop(), and QuickTouchCache's static flag records whether a
 * piece is currently held.
 */
package au.com.veltelor.android.math.ui.game.play;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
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
import au.com.veltelor.android.math.game.CountingGameSession;
import au.com.veltelor.android.math.game.settings.SettingsRegistry;
import au.com.veltelor.android.math.sounds.SoundPoolPlayer;
import au.com.veltelor.android.math.ui.game.CountingGameActivity;
import au.com.veltelor.android.math.ui.game.IndividualImageConfiguration;
import au.com.veltelor.android.math.ui.game.ScreenConfigurationType;
import au.com.veltelor.android.math.ui.game.SuccessImageType;
import au.com.veltelor.android.math.ui.game.SuccessImageTypeProvider;
import au.com.veltelor.android.math.ui.utils.ThreadActiveChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountingWordPlayArea extends SurfaceView implements SurfaceHolder.Callback, GenericPlayArea {

	/**
	 * Passed to Vibrator.vibrate, so this is in milliseconds.
	 */
	private static final long CLICK_VIBRATION = 50l;
	/**
	 * Milliseconds the control-showing thread sleeps after completion before making the success
	 * controls visible.
	 */
	private static int DELAY_FOR_SUCCESS_CONTROLS = 3500;
	private GameThread gameThread;
	/**
	 * Replaced in surfaceCreated. List order is stacking order: index 0 is drawn on top among
	 * unplaced pieces and is tested first on touch.
	 */
	List<EnabledImage> enabledImages = new ArrayList<EnabledImage>();
	private List<DisabledImage> disabledImages = new ArrayList<DisabledImage>();
	/**
	 * Set true only after surfaceCreated has built both lists and false again in stop(); while
	 * false, updatePlayArea draws nothing and isValid() is false.
	 */
	private boolean ready = false;
	/**
	 * Latched true once every non-extra piece is placed; after that, touches go to the default
	 * handler and extra pieces are no longer drawn.
	 */
	private boolean finished = false;
	/**
	 * Makes the delayed show-controls thread start at most once, and stops the per-frame hide
	 * branch once completion is seen.
	 */
	private boolean kickedOffThreadToShowGameControls = false;
	CountingGameActivity activity;
	private final SettingsRegistry settingsRegistry;
	private final SuccessImageTypeProvider successImageTypeProvider;
	private final SoundPoolPlayer soundPoolPlayer;
	/**
	 * Shared with the success and start sound players; stop() marks it not running.
	 */
	private ThreadActiveChecker successPlayerThread;
	private final SuccessPlayer successPlayer;
	private ScreenConfigurationType countingConfigurationType;
	/**
	 * Built in surfaceCreated from the cumulative widths of the word's images and handed to the
	 * success listener.
	 */
	private BitmapScalingCalculator bitmapScalingCalculatorForSuccessPlayer;
	/**
	 * Looked up once here, so the activity's layout must already contain these three views when
	 * the play area is constructed.
	 */
	private final List<View> successControls;
	private final Vibrator vibratorService;
	private final BackgroundFactory.BackgroundConfiguration backgroundColor;
	/**
	 * Per-axis distance in pixels (exclusive) within which a dragged piece snaps into its slot.
	 */
	private final int tolerance;
	
	public CountingWordPlayArea(CountingGameActivity activity, ScreenConfigurationType countingConfigurationType, 
			BackgroundFactory backgroundFactory) {
		super(activity);
		this.activity = activity;
		this.settingsRegistry = new SettingsRegistry(activity);
		SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        setBackgroundColor(getResources().getColor(android.R.color.transparent));
        this.successImageTypeProvider = new CountingSuccessImageTypeProvider();
        this.soundPoolPlayer = new SoundPoolPlayer(activity);
        this.successPlayerThread = new ThreadActiveChecker();
        this.successPlayer = new SuccessPlayer(soundPoolPlayer, successPlayerThread, successImageTypeProvider);
        this.countingConfigurationType = countingConfigurationType;
        this.successControls = Arrays.asList(new View[] {activity.findViewById(R.game.back), activity.findViewById(R.game.retry), 
        	activity.findViewById(R.game.next_arrow)});
        this.vibratorService = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Picked once, so the same two colours are used for the whole life of this play area.
        this.backgroundColor = backgroundFactory.getRandomColor();
        setFocusable(true);
        tolerance = CountingGameSession.getGameMode().getTolerance();
	}
	
	public Activity getActivity() {
		return activity;
	}
	
	public List<EnabledImage> getEnabledImages() {
		return enabledImages;
	}

	/**
	 * Paints one frame: black fill, two-band background, slots, placed pieces, then unplaced
	 * pieces. Afterwards it updates the success controls' visibility.
	 */
	public void updatePlayArea(Canvas canvas) {
		if(ready) {
			canvas.drawColor(Color.BLACK);

			drawBackground(canvas);
			
			for(DisabledImage disabledImage : disabledImages) {

				disabledImage.draw(canvas);
				
			}

			// draw the final destination images first, and map out the non-final destination images
			List<EnabledImage> finalDestination = new ArrayList<EnabledImage>();
			List<EnabledImage> nonFinalDestination = new ArrayList<EnabledImage>();
			for(EnabledImage enabledImage : enabledImages) { 
				if(enabledImage.isReachedDestination()) { 
					finalDestination.add(enabledImage);
				} else { 
					nonFinalDestination.add(enabledImage);
				}
			}

			for(EnabledImage enabledImage : finalDestination) { 
				// Passing `finished` hides extra pieces once the word is complete.
				enabledImage.draw(canvas, finished);
			}
			
			// draw in reverse order so the first images in the list appear above the others
			int endIndex = nonFinalDestination.size() - 1;
			for(int i = endIndex; i >=0; i--) {
				EnabledImage enabledImage = nonFinalDestination.get(i);
				enabledImage.draw(canvas, finished);
			}
			
			// On the first frame after completion, a one-shot thread sleeps and then shows the
			// controls on the UI thread. On every frame before that, a GONE update is posted to
			// the UI thread.
			if(isFinished() && !kickedOffThreadToShowGameControls) {
				kickedOffThreadToShowGameControls = true;
				new Thread() {
					public void run() {
						try {
							// An interruption is only logged; the controls are still shown
							// afterwards.
							Thread.sleep(DELAY_FOR_SUCCESS_CONTROLS);
						} catch (InterruptedException e) {
							e.printStackTrace();					
						}
						
						if(activity != null)
							activity.runOnUiThread(new Runnable() {
								public void run() {
									for(View view : successControls) 
										view.setVisibility(View.VISIBLE);
								}
						});
					}
				}.start();
			} else if(!kickedOffThreadToShowGameControls) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						for(View view : successControls) 
							view.setVisibility(View.GONE);
					}
				});				
			}
		}
	}

	/**
	 * Splits the surface at 60% of its height. For example, a height of 800 gives upTo 480, so the
	 * top colour fills rows 0–480 and the bottom colour fills 480–800.
	 */
	private void drawBackground(Canvas canvas) {
		int bottom = getHeight();
		int upTo = (int)(getHeight() * 0.6);
		int over = getWidth();
		Paint paint = new Paint();
		
		// draw the top background
		paint.setStrokeWidth(0);
		paint.setColor(backgroundColor.getTopColor());
		canvas.drawRect(0, 0, over, upTo, paint);
		
		paint.setStrokeWidth(0);
		paint.setColor(backgroundColor.getBottomColor());
		canvas.drawRect(0, upTo, over, bottom, paint);
	}

	public void surfaceCreated(SurfaceHolder holder) {

		GameBoundry gameBoundry = new GameBoundry(0, 0, getHeight(), getWidth());

		// Fresh lists mean a recreated surface does not keep images from an earlier layout.
		this.disabledImages = new ArrayList<DisabledImage>();
		this.enabledImages = new ArrayList<EnabledImage>();
		
		// padding around the edges
		double horizontalPadding = getWidth() * 0.0025;
		// For example, 800x480 gives 2 px of horizontal padding and 24 px of vertical padding.
		double verticalPadding = getHeight() * 0.05;

		int persistentDisabledBaseX = (int)horizontalPadding;
		int startDisabledBaseY = (int)verticalPadding;
		
		// work out the base size of the images based on this screen size (which should be same on the success view as it's the same object)
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int widthPixels = metrics.widthPixels;
		float density = metrics.density;
		// Screen width in density-independent pixels; for example, 1080 px at density 3.0 gives
		// 360.
		float truWidth = widthPixels / density;
		BitmapScalingCalculator bitmapScalingCalculator = new BitmapScalingCalculator(activity, (int)truWidth);
		// Every enabled image of the word is registered before any bitmap is loaded, so all loads
		// use the same calculator state.
		for(IndividualImageConfiguration individualImageConfiguration : this.countingConfigurationType.getImageConfigurations()) {
			bitmapScalingCalculator.addBitmap(individualImageConfiguration.getEnabledImage());
		}
		// A separate calculator seeded with the first one's cumulative widths, used by the success
		// sequence.
		this.bitmapScalingCalculatorForSuccessPlayer = new BitmapScalingCalculator(activity, (int)truWidth, bitmapScalingCalculator.getCumulativeImageWidths());

		int currentBitmapId = 0;
		// Piece and slot share the index as their id, which is what isOn matches on. Slots sit
		// side by side from the left padding, each advancing x by its bitmap width.
		for(currentBitmapId=0; currentBitmapId < countingConfigurationType.getImageConfigurations().size(); currentBitmapId++) {
			IndividualImageConfiguration imageConfiguration = countingConfigurationType.getImageConfigurations().get(currentBitmapId);
			EnabledImage enabledImage = addEnabledImage(gameBoundry, currentBitmapId, imageConfiguration, false, bitmapScalingCalculator);
			
			Bitmap disabledBitmap = loadBitmap(bitmapScalingCalculator, imageConfiguration.getDisabledImage());
			
			DisabledImage disabledImage = new DisabledImage(disabledBitmap, persistentDisabledBaseX, startDisabledBaseY, currentBitmapId);
			disabledImages.add(disabledImage);

			// The comma is pre-placed in its slot. The position is set before the reached flag
			// because setX and setY ignore calls once a piece has reached its destination.
			if(IndividualImageConfiguration.COMMA == imageConfiguration) {
				enabledImage.setX(disabledImage.getMiddleX());
				enabledImage.setY(disabledImage.getMiddleY());
				enabledImage.setReachedDestination(true);
			}
			
			persistentDisabledBaseX += disabledBitmap.getWidth();
		}
		
		// After the loop the id equals the word length, so extras start one higher. For example, a
		// 3-image word has slots 0–2 and extras numbered from 4, so no extra ever matches a slot.
		currentBitmapId++;
		addExtraLetters(currentBitmapId, gameBoundry, bitmapScalingCalculator);

		// Shuffling sets a random stacking and touch-priority order.
		Collections.shuffle(enabledImages);
		Collections.shuffle(enabledImages);
		Collections.shuffle(enabledImages);
		Collections.shuffle(enabledImages);

		// Drawing is enabled only after both lists are fully built.
		ready = true;
		
		begin();

		StartSoundPlayer startSoundPlayer = new StartSoundPlayer(soundPoolPlayer, successPlayerThread, false);
		startSoundPlayer.play(countingConfigurationType, new DoNothingSoundPlayerListener());
	}
	
	/**
	 * Loads the normal and glow bitmaps and places the piece at a random spot within a band 40% of
	 * the width by 10% of the height, measured back from the bottom-right margins. For example, at
	 * 800x480 with both randoms 0.5 and a 60x80 bitmap: x = 750-160-60 = 530 and y = 460-24-40 =
	 * 396. The constructor stores these directly, without a bounds check.
	 */
	private EnabledImage addEnabledImage(GameBoundry gameBoundry, int currentBitmapId,
			IndividualImageConfiguration imageConfiguration, boolean extra, BitmapScalingCalculator bitmapScalingCalculator) {
		Bitmap enabledBitmap = loadBitmap(bitmapScalingCalculator, imageConfiguration.getEnabledImage());
		Bitmap glowBitmap = loadBitmap(bitmapScalingCalculator, imageConfiguration.getGlowImage());
		double widthOfLeftArea = getWidth() * 0.4;
		double heightOfLeftArea = getHeight() * 0.1;
		double randomX = Math.random();
		double randomY = Math.random();
		int pixelsFromRight = (int)(widthOfLeftArea * randomX);
		int pixelsFromBottom = (int)(heightOfLeftArea * randomY);
		int enabledXBounds = getMaxX() - pixelsFromRight - enabledBitmap.getWidth();
		int enabledYBounds = getMaxY() - pixelsFromBottom - enabledBitmap.getHeight() / 2;
		EnabledImage enabledImage = new EnabledImage(enabledBitmap, glowBitmap, enabledXBounds, enabledYBounds, 
				gameBoundry, currentBitmapId, imageConfiguration, tolerance, extra);
		enabledImages.add(enabledImage);
		return enabledImage;
	}
	
	private void addExtraLetters(int currentBitmapId, GameBoundry gameBoundry, BitmapScalingCalculator bitmapScalingCalculator) {
		// Decoys are every configuration value that is not equivalent to any image in the word,
		// shuffled. One decoy is added per word image, including a comma, so at least that many
		// candidates must exist or get(i) throws IndexOutOfBoundsException.
		if(settingsRegistry.isShowExtraLetters()) {
			List<IndividualImageConfiguration> imageConfigurations = this.countingConfigurationType.getImageConfigurations();
			List<IndividualImageConfiguration> otherCandidates = new ArrayList<IndividualImageConfiguration>();
			for(IndividualImageConfiguration candidate : IndividualImageConfiguration.values()) {
				boolean containsCandidate = false;
				for(IndividualImageConfiguration imageConfiguration : imageConfigurations) {
					if(imageConfiguration.isEquivalent(candidate)) {
						containsCandidate = true;
						break;
					}
				}
				if(!containsCandidate)
					otherCandidates.add(candidate);
			}
			
			Collections.shuffle(otherCandidates);
			Collections.shuffle(otherCandidates);
			Collections.shuffle(otherCandidates);
			
			for(int i = 0; i < imageConfigurations.size(); i++, currentBitmapId++) {
				IndividualImageConfiguration other = otherCandidates.get(i);
				addEnabledImage(gameBoundry, currentBitmapId, other, true, bitmapScalingCalculator);
			}
		}
	}

	private int getBaseX() {
		return 50;
	}

	private int getMaxY() {
		// 20 px above the bottom edge.
		return getBaseY() - 20;
	}

	private int getMinY() {
		return 20;
	}

	private int getMaxX() {
		// 50 px in from the right edge.
		return getWidth() - 50;
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// Joins the game thread before the surface goes away.
		stop();
	}

	/**
	 * While the game is unfinished, down, up and move are consumed here. Other actions, and every
	 * event after completion, go to the default SurfaceView handling.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = true;
		
		if(!finished) {
			switch (event.getAction()) { 
			
			case MotionEvent.ACTION_DOWN : handleActionDown(event); break;
			
			case MotionEvent.ACTION_UP : handleActionUp(); break;
			
			case MotionEvent.ACTION_MOVE : handleActionMove(event); break;
			
			default : result = super.onTouchEvent(event); break;
			
			} 
		} else
			result = super.onTouchEvent(event);
		
		return result;
	}

	/**
	 * Releases every unplaced piece and clears the shared held flag.
	 */
	private void handleActionUp() {
		for(EnabledImage enabledImage : enabledImages) {
			if(!enabledImage.isReachedDestination()) {
				enabledImage.setTouched(false);
			}
		}
		QuickTouchCache.setSomethingTouched(false);
	}

	/**
	 * Stops at the first piece hit in list order. Pieces tested before it are marked untouched.
	 */
	private void handleActionDown(MotionEvent event) {
		for(EnabledImage enabledImage : enabledImages) {
			boolean handled = handleActionDown(event, enabledImage);
			if(handled) {
				break;
			}
		}
	}

	/**
	 * The held piece follows the finger, but each axis only moves if the new span stays within the
	 * boundary. It snaps only onto the slot with its own id.
	 */
	private void handleActionMove(MotionEvent event) {
		// make sure the top item will be found first
		for(EnabledImage enabledImage : enabledImages) {
			if(enabledImage.isTouched()) {
				if(!enabledImage.isReachedDestination()) {
					enabledImage.setX((int)event.getX());
					enabledImage.setY((int)event.getY());
					
					for(DisabledImage disabledImage : disabledImages) {
						if(enabledImage.isOn(disabledImage)) {
							// The position is set before setReachedDestination(true), since the
							// setters do nothing afterwards.
							enabledImage.setX(disabledImage.getMiddleX());
							enabledImage.setY(disabledImage.getMiddleY());
							// With the flag cleared, a later unheld piece under the finger can be
							// picked up in the same move event.
							QuickTouchCache.setSomethingTouched(false);
							enabledImage.setTouched(false);
							enabledImage.setReachedDestination(true);
							disabledImage.setReachedDestination(true);
							
							// play the click and vibrate on a separate thread
							Thread thread = new Thread() {
								public void run() {
									soundPoolPlayer.playReliably(R.raw.click, true);
									vibratorService.vibrate(CLICK_VIBRATION);
								}
							};
							thread.start();
							
							checkIfFinished();
						}
					} 
				}
			} else {
				// if nothing else is being touched, the finger may have moved onto this image, so try to pick it up
				if(!QuickTouchCache.isSomethingTouched())  {
					boolean handled = handleActionDown(event, enabledImage);
					if(handled) {
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Placed pieces can never be picked up. On a hit, the shared flag is set and a new thread
	 * vibrates and plays that piece's sound.
	 */
	private boolean handleActionDown(MotionEvent event, final EnabledImage enabledImage) {
		boolean handled = false;
		if(!enabledImage.isReachedDestination()) {
			handled = enabledImage.handleActionDown((int)event.getX(), (int)event.getY());
			if(handled) {
				QuickTouchCache.setSomethingTouched(true);
				new Thread() { 
					public void run() { 
						vibratorService.vibrate(CLICK_VIBRATION); 
						soundPoolPlayer.playReliably(enabledImage.getIndividualImageConfiguration().getSoundResource(), true);
					} 
				}.start(); 
			} 
		}
		return handled;
	}

	/**
	 * Reached only after a snap; once `finished` latches, touches are no longer handled here, so
	 * the finish screen plays once.
	 */
	private void checkIfFinished() {
		boolean finished = isFinished();
		if (finished) {
			this.finished = true;
			playFinishScreen();
		}
	}

	/**
	 * True when every non-extra piece is placed, which is also the case if there are no non-extra
	 * pieces. Extras never count.
	 */
	private boolean isFinished() {
		boolean isNotFinished = false;
		for(EnabledImage enabledImage : enabledImages) {
			if(!enabledImage.isExtra() && !enabledImage.isReachedDestination()) {
				isNotFinished = true;
				break;
			}
		}
		return !isNotFinished;
	}

	private void playFinishScreen() {
		View success_container = activity.findViewById(R.game.success_container);
		SuccessAnimationFactory animationFactory = new SuccessAnimationFactory(activity);
		// The listener receives this play area, the success container and the success-player
		// calculator to drive the success animation.
		successPlayer.play(this.countingConfigurationType, 
				new SuccessSoundPlayerListener(this, animationFactory, this.soundPoolPlayer, 
						this.successImageTypeProvider, success_container, 
						this.bitmapScalingCalculatorForSuccessPlayer));
	}

	private int getBaseY() {
		return getHeight();
	}

	private void begin() {
		// A new thread is created on each call, since stop() nulls the previous one.
		gameThread = new GameThread(this, getHolder());
        if(!gameThread.isRunning()) { 
        	gameThread.setRunning(true); 
        	gameThread.start(); 
        }
	}

	private Bitmap loadBitmap(BitmapScalingCalculator bitmapScalingCalculator, int resource) {
		return bitmapScalingCalculator.loadBitmap(resource);
	}

	public boolean isValid() {
		// True only between the end of surfaceCreated and stop().
		return activity != null && gameThread != null && ready;
	}

	public void stop() {
		boolean failure = true;
		// Retries until join() returns without interruption. Each interruption is logged and the
		// loop tries again, so the caller blocks until the game thread ends.
		while(failure) { 
			try {
				if(gameThread != null) {
					gameThread.setRunning(false);
					gameThread.join(); 
				}

				this.successPlayerThread.setRunning(false);
				failure = false;
				ready = false;
				gameThread = null;
			} catch (InterruptedException e) {
				Log.w(CountingWordPlayArea.class.getName(), "Could not shut down game thread yet with " +
						"message [" + e.getMessage() + "]... Re-trying again.");
			} 
		}
	}

	@Override
	public View getView() {
		return this;
	}

	/**
	 * Gives each configuration id a success image type that is remembered for this provider's
	 * life. Types not yet handed to another id are preferred; once all are used, a random one that
	 * may repeat is chosen. Configurations sharing an id share a type.
	 */
	private static class CountingSuccessImageTypeProvider implements SuccessImageTypeProvider {
		private Map<String, SuccessImageType> cacheOfSuccessImageTypes = new HashMap<String, SuccessImageType>();
		
		public CountingSuccessImageTypeProvider() 
		{
		}
		
		public SuccessImageType getSuccessImageType(IndividualImageConfiguration imageConfiguration) {
			String imageConfigurationId = imageConfiguration.getId();
			SuccessImageType successImageType = cacheOfSuccessImageTypes.get(imageConfigurationId);
			if(successImageType == null) {
				successImageType = getRandomSuccessImageType();
				cacheOfSuccessImageTypes.put(imageConfigurationId, successImageType);
			}
			
			return successImageType;
		}
		
		private SuccessImageType getRandomSuccessImageType() {
			// Copied so that shuffling does not reorder the list returned by getAllForPlaying.
			List<SuccessImageType> imageTypes = new ArrayList<SuccessImageType>(SuccessImageType.getAllForPlaying());
			Collections.shuffle(imageTypes);
			
			SuccessImageType type = null;
			
			for(SuccessImageType candidate : imageTypes) {
				if(!cacheOfSuccessImageTypes.containsValue(candidate)) {
					type = candidate;
					break;
				}
			}

			if(type == null) {
				type = SuccessImageType.getRandomForPlaying();
			}
			
			return type;
		}
	}
}
