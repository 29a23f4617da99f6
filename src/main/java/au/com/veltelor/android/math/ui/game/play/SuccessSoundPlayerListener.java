/*
 * Turns SuccessPlayer's callbacks into the on-screen success display for a sum laid out as first
 * number, operation, second number, equals, total. onCompleteExclamation loads each image, shows a
 * placeholder bitmap in each view and keeps the full bitmap; onStartLetter then swaps the full
 * bitmap in with a random animation, onEndLetter and onCompleteAllLetters set views spinning, and
 * onCompleteWord stops the play area. Callbacks arrive on the player's background thread, so view
 * changes are posted with runOnUiThread. successImageBitmaps is created in onCompleteExclamation
 * and read in onStartLetter, so that call order is required. The play area's EnabledImages are
 * glowed and unglowed to follow the current image.
 */
package au.com.veltelor.android.math.ui.game.play;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import au.com.veltelor.android.math.R;
import au.com.veltelor.android.math.sounds.SoundPoolPlayer;
import au.com.veltelor.android.math.ui.game.IndividualImageConfiguration;
import au.com.veltelor.android.math.ui.game.ScreenConfigurationType;
import au.com.veltelor.android.math.ui.game.SuccessImageConfiguration;
import au.com.veltelor.android.math.ui.game.SuccessImageConfigurationFactory;
import au.com.veltelor.android.math.ui.game.SuccessImageType;
import au.com.veltelor.android.math.ui.game.SuccessImageTypeProvider;
import au.com.veltelor.android.math.ui.utils.DownOnlyOnTouchListener;
import au.com.veltelor.android.math.ui.utils.OnDownListener;

import java.util.ArrayList;
import java.util.List;

class SuccessSoundPlayerListener implements SoundPlayerListener {

    /**
     * Position of the second number in the image list: 0 first number, 1 operation, 2 second
     * number, 3 equals, 4 total.
     */
    public static final int SECOND_NUMERIC_IMAGE = 2;
    private final SuccessAnimationFactory successAnimationFactory;
    private final SoundPoolPlayer soundPoolPlayer;
    private final SuccessImageTypeProvider successImageTypeProvider;
    private final View success_container;
    /**
     * One full-size bitmap per image, stored by position; onStartLetter takes each one out and
     * nulls its slot.
     */
    private List<Bitmap> successImageBitmaps;
    private final SuccessImageConfigurationFactory successImageConfigurationFactory;

    private GenericPlayArea playArea;
    private Activity activity;
    private final BitmapScalingCalculator bitmapScalingCalculator;

    public SuccessSoundPlayerListener(GenericPlayArea playArea, SuccessAnimationFactory successAnimationFactory, SoundPoolPlayer soundPoolPlayer, SuccessImageTypeProvider successImageTypeProvider, View success_container, BitmapScalingCalculator bitmapScalingCalculator) {
        this.playArea = playArea;
        this.successAnimationFactory = successAnimationFactory;
        this.soundPoolPlayer = soundPoolPlayer;
        this.successImageTypeProvider = successImageTypeProvider;
        this.success_container = success_container;
        this.bitmapScalingCalculator = bitmapScalingCalculator;
        // The activity is read from the play area once, at construction.
        this.activity = playArea.getActivity();
        this.successImageConfigurationFactory = new SuccessImageConfigurationFactory();
    }

    @Override
    public void onStartSuccess() {
    }

    @Override
    public void onCompleteExclamation(ScreenConfigurationType screenConfigurationType) {
        // With no calculator the whole step is skipped, including showing the container.
        if (bitmapScalingCalculator != null) {
            List<IndividualImageConfiguration> imageConfigurations = screenConfigurationType.getImageConfigurations();
            successImageBitmaps = new ArrayList<>();
            for(int index = 0; index < imageConfigurations.size(); index++) {
                IndividualImageConfiguration individualImageConfiguration = imageConfigurations.get(index);
                SuccessImageType successImageType = successImageTypeProvider.getSuccessImageType(individualImageConfiguration);
                SuccessImageConfiguration imageConfiguration = successImageConfigurationFactory.getSuccessImageConfigurationFor(successImageType, individualImageConfiguration);

                int imagePadding = imageConfiguration.getImagePadding();
                int originalImage = imageConfiguration.getImageResource();

                // For the second number under a MINUS operator the minus variant of the image is
                // used; every other operator keeps the default image.
                if(index == SECOND_NUMERIC_IMAGE) {
                    IndividualImageConfiguration operator = screenConfigurationType.getOperator();
                    switch (operator) {
                        case MINUS:
                            originalImage = imageConfiguration.getImageResourceMinus();
                            break;
                    }
                }

                // The full image is kept for the reveal in onStartLetter, while the bitmap loaded
                // from getImagePadding is shown now as a placeholder.
                Bitmap originalBitmap = bitmapScalingCalculator.loadBitmap(originalImage);
                successImageBitmaps.add(originalBitmap);

                Bitmap paddedBitmap = bitmapScalingCalculator.loadBitmap(imagePadding);
                // One animation per image, captured by that image's touch listener.
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.touch_success_image);
                boolean isPlayedWhenTouched = false;
                int viewResource = getViewResourceByIndex(index);

                // Only the number positions 0, 2 and 4 replay their sounds when touched; the
                // operation and equals views are left without a touch listener.
                if(index == 0 || index == SECOND_NUMERIC_IMAGE || index == 4) {
                    isPlayedWhenTouched = true;
                }

                ImageView imageView = (ImageView) activity.findViewById(viewResource);
                // This runs on the player's thread, so the bitmap is set on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(paddedBitmap);
                    }
                });

                if(isPlayedWhenTouched) {
                    // A final copy is needed because the anonymous listener cannot capture the
                    // changing loop variable.
                    final int finalIndex = index;
                    final OnDownListener onDownListener = new OnDownListener() {
                        @Override
                        public void onEvent(View view) {
                            view.clearAnimation();
                            view.startAnimation(animation);

                            // Sounds play on their own thread so the sleeps do not block the touch
                            // handler, and afterwards the view goes back to its continuous spin.
                            Thread thread = new Thread() {
                                @Override
                                public void run() {
                                    for (SuccessImageConfiguration.SuccessImageSoundConfiguration soundConfiguration : imageConfiguration.getSoundResources()) {
                                        soundPoolPlayer.playReliably(soundConfiguration.getSoundResource(), true);
                                        sleepSafely(soundConfiguration.getSoundDurationInMilliseconds());
                                    }

                                    startContinuousSpinOn(finalIndex);
                                }
                            };

                            thread.start();
                        }
                    };

                    imageView.setOnTouchListener(new DownOnlyOnTouchListener(onDownListener));
                }
            }

            // Posted after the per-image bitmap posts, so the container is made visible once the
            // placeholders are queued.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    success_container.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * An interruption is printed and swallowed, so the caller continues as if the full time had
     * passed.
     */
    private void sleepSafely(long duration){
        try {
            Thread.sleep(duration);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleteAllLetters() {
        // One Animation instance is shared by the three number views so they expand together.
        final Animation animation = AnimationUtils.loadAnimation(activity, R.anim.all_success_images_expand);
        final ImageView first = (ImageView) activity.findViewById(R.game.success_image_first);
        final ImageView second = (ImageView) activity.findViewById(R.game.success_image_second);
        final ImageView total = (ImageView) activity.findViewById(R.game.success_image_total);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                first.clearAnimation();
                second.clearAnimation();
                total.clearAnimation();
                first.startAnimation(animation);
                second.startAnimation(animation);
                total.startAnimation(animation);

                // Waits 1000 ms after the expand animation starts, then sets the three number
                // views spinning; the sleep runs on a new thread so the UI thread is not blocked.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        sleepSafely(1000);

                        startContinuousSpinOn(0);
                        startContinuousSpinOn(SECOND_NUMERIC_IMAGE);
                        startContinuousSpinOn(4);
                    }
                };

                thread.start();
            }
        });

        // Every enabled image glows together, from the calling thread, until onCompleteWord
        // unglows them.
        for (EnabledImage enabledImage : playArea.getEnabledImages()) {
            enabledImage.glow();
        }
    }

    @Override
    public void onCompleteWord() {
        for (EnabledImage enabledImage : playArea.getEnabledImages()) {
            enabledImage.unglow();
        }

        // Stopping is delayed by 100 ms on a separate thread, so this callback returns at once and
        // the player can go on to its final sound check.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                playArea.stop();
            }
        };

        thread.start();
    }

    @Override
    public void onStartLetter(IndividualImageConfiguration individualImageConfiguration, final int index) {
        // The random animation is loaded on a new thread and the view change is then posted to the
        // UI thread, so this callback does not wait for it.
        Thread thread = new Thread() {
            @Override
            public void run() {
                final Animation animation = successAnimationFactory.loadRandom();

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int viewResource = getViewResourceByIndex(index);
                        // Taking the bitmap and nulling its slot hands it to the view, so the list
                        // keeps no reference to it afterwards.
                        Bitmap originalBitmap = successImageBitmaps.get(index);
                        successImageBitmaps.set(index, null);

                        ImageView imageView = (ImageView) activity.findViewById(viewResource);

                        imageView.clearAnimation();
                        imageView.startAnimation(animation);
                        imageView.setImageBitmap(originalBitmap);
                    }
                });
            }
        };

        thread.start();

        // The image glows only when its configuration is the same object as the current one
        // (reference comparison); all others are unglowed, so at most the matching images stay
        // lit.
        for (EnabledImage enabledImage : playArea.getEnabledImages()) {
            if (enabledImage.getIndividualImageConfiguration() == individualImageConfiguration) {
                enabledImage.glow();
            } else {
                enabledImage.unglow();
            }
        }
    }

    /**
     * Maps a position to its view id; any index outside 0 to 4 falls back to the total view, the
     * initial value.
     */
    private int getViewResourceByIndex(int index) {
        int viewResource = R.game.success_image_total;

        if (index == 0) {
            viewResource = R.game.success_image_first;
        } else if (index == 1) {
            viewResource = R.game.success_image_operation;
        } else if (index == 2) {
            viewResource = R.game.success_image_second;
        } else if (index == 3) {
            viewResource = R.game.success_image_equals;
        } else if (index == 4) {
            viewResource = R.game.success_image_total;
        }
        return viewResource;
    }

    @Override
    public void onEndLetter(IndividualImageConfiguration individualImageConfiguration, final int index) {
        for (EnabledImage enabledImage : playArea.getEnabledImages()) {
            enabledImage.unglow();
        }

        // After each image its view spins continuously; this runs for all five positions, so the
        // operation and equals views spin as well.
        startContinuousSpinOn(index);
    }

    /**
     * Skipped when there is no activity; the view lookup and animation load run on the calling
     * thread, and only the animation start is posted to the UI thread.
     */
    private void startContinuousSpinOn(final int index) {

        int viewResource = getViewResourceByIndex(index);

        if (activity != null) {
            final View view = activity.findViewById(viewResource);
            final Animation continuousSpin = AnimationUtils.loadAnimation(activity, R.anim.success_image_continuous_spin);

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Clearing first replaces any animation still running on the view.
                    view.clearAnimation();
                    view.startAnimation(continuousSpin);
                }
            });
        }
    }

}
