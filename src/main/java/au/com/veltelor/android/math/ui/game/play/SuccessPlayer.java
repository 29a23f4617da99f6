/*
 * Plays a success sequence on a new background thread: one randomly chosen success sound, a pause,
 * each image's sounds in list order, then a second success sound. A SoundPlayerListener is called
 * at each stage (start, exclamation done, start and end of each image, all images done, word done)
 * so it can drive the display in step with the audio. The ThreadActiveChecker is polled between
 * stages, and once it reports not running the remaining stages are skipped without any further
 * callback. Each image's sound list comes from SuccessImageTypeProvider and
 * SuccessImageConfigurationFactory. The shuffled sound list is static, so every instance shares it
 * and reorders it.
 */
package au.com.veltelor.android.math.ui.game.play;

import au.com.veltelor.android.math.sounds.SoundPoolPlayer;
import au.com.veltelor.android.math.ui.game.IndividualImageConfiguration;
import au.com.veltelor.android.math.ui.game.ScreenConfigurationType;
import au.com.veltelor.android.math.ui.game.SuccessImageConfiguration;
import au.com.veltelor.android.math.ui.game.SuccessImageConfigurationFactory;
import au.com.veltelor.android.math.ui.game.SuccessImageType;
import au.com.veltelor.android.math.ui.game.SuccessImageTypeProvider;
import au.com.veltelor.android.math.ui.game.SuccessSoundTypes;
import au.com.veltelor.android.math.ui.utils.ThreadActiveChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SuccessPlayer {
    /**
     * Shared by every instance and shuffled in place on each play; play needs at least two
     * SuccessSoundTypes constants, since it reads entries 0 and 1.
     */
    private static List<SuccessSoundTypes> SUCCESS_SOUND = new ArrayList<SuccessSoundTypes>(Arrays.asList(SuccessSoundTypes.values()));
    private final SuccessImageConfigurationFactory successImageConfigurationFactory;
    private final SoundPoolPlayer soundPoolPlayer;
    private final ThreadActiveChecker threadActiveChecker;
    private final SuccessImageTypeProvider successImageTypeProvider;


    public SuccessPlayer(SoundPoolPlayer soundPoolPlayer, ThreadActiveChecker threadActiveChecker, SuccessImageTypeProvider successImageTypeProvider) {
        this.soundPoolPlayer = soundPoolPlayer;
        this.threadActiveChecker = threadActiveChecker;
        this.successImageTypeProvider = successImageTypeProvider;
        successImageConfigurationFactory = new SuccessImageConfigurationFactory();
    }

    /**
     * Returns at once, because all work happens on the new thread, so every listener callback also
     * runs on that thread and not on the UI thread.
     */
    public void play(final ScreenConfigurationType configurationType, final SoundPlayerListener soundPlayerListener) {
        Thread exclamationThread = new Thread() {
            @Override
            public void run() {
                // Each nested check re-polls the checker, so a stop that happens during a callback
                // or a sleep cancels every later stage.
                if (threadActiveChecker.isRunning()) {

                    soundPlayerListener.onStartSuccess();

                    if (threadActiveChecker.isRunning()) {

                        // shuffle the successSounds
                        Collections.shuffle(SUCCESS_SOUND);
                        // values() holds each constant once, so after the shuffle the first two
                        // entries are always two different sounds; the second is held back until
                        // the very end.
                        int firstSuccessSound = SUCCESS_SOUND.get(0).getSoundResource();
                        int secondSuccessSound = SUCCESS_SOUND.get(1).getSoundResource();

                        soundPoolPlayer.playReliably(firstSuccessSound, true);

                        if (threadActiveChecker.isRunning()) {
                            // Waits 1200 ms after the exclamation sound starts before the images
                            // begin.
                            sleepSafely(1200);

                            if (threadActiveChecker.isRunning()) {
                                soundPlayerListener.onCompleteExclamation(configurationType);

                                if (threadActiveChecker.isRunning()) {
                                    List<IndividualImageConfiguration> imageConfigurations = configurationType.getImageConfigurations();
                                    // The position i is passed to the listener, which uses it to
                                    // pick the matching view.
                                    for (int i = 0; i < imageConfigurations.size(); i++) {
                                        IndividualImageConfiguration imageConfiguration = imageConfigurations.get(i);
                                        SuccessImageType successImageType = successImageTypeProvider.getSuccessImageType(imageConfiguration);
                                        SuccessImageConfiguration successImageConfiguration = successImageConfigurationFactory.getSuccessImageConfigurationFor(successImageType, imageConfiguration);

                                        soundPlayerListener.onStartLetter(imageConfiguration, i);

                                        // Returning ends the whole run, so no later callback fires
                                        // for this play.
                                        if (!threadActiveChecker.isRunning()) return;

                                        // Each sound is followed by a sleep of its own duration so
                                        // sounds play one after another; the checker is not polled
                                        // inside this loop, so a stop takes effect only after the
                                        // image's sounds finish.
                                        for (SuccessImageConfiguration.SuccessImageSoundConfiguration soundConfiguration : successImageConfiguration.getSoundResources()) {
                                            soundPoolPlayer.playReliably(soundConfiguration.getSoundResource(), true);
                                            sleepSafely(soundConfiguration.getSoundDurationInMilliseconds());
                                        }

                                        if (!threadActiveChecker.isRunning()) return;

                                        soundPlayerListener.onEndLetter(imageConfiguration, i);

                                        if (!threadActiveChecker.isRunning()) return;
                                    }

                                    // Short 150 ms gap between the last image and the completion
                                    // callbacks.
                                    sleepSafely(150);

                                    if (threadActiveChecker.isRunning()) {
                                        soundPlayerListener.onCompleteAllLetters();

                                        if (threadActiveChecker.isRunning()) {
                                            soundPlayerListener.onCompleteWord();

                                            if (threadActiveChecker.isRunning()) {
                                                soundPoolPlayer.playReliably(secondSuccessSound, true);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        };

        exclamationThread.start();
    }


    /**
     * An interruption is printed and swallowed and the sequence carries on, so cancellation
     * depends on the checker, not on interrupting the thread.
     */
    private void sleepSafely(long duration) {
        try {
            Thread.sleep(duration);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
