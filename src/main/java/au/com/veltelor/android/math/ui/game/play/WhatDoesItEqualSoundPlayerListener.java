/*
 * Minimal SoundPlayerListener for the what-does-it-equal play area: only the per-image callbacks
 * act, lighting the enabled image whose configuration matches the current one and clearing every
 * highlight when that image ends, while the start, exclamation, all-images and word stages are
 * ignored.
 */
package au.com.veltelor.android.math.ui.game.play;

import au.com.veltelor.android.math.ui.game.IndividualImageConfiguration;
import au.com.veltelor.android.math.ui.game.ScreenConfigurationType;

class WhatDoesItEqualSoundPlayerListener implements SoundPlayerListener {

    private WhatDoesItEqualWordPlayArea area;

    public WhatDoesItEqualSoundPlayerListener(WhatDoesItEqualWordPlayArea area) {
        this.area = area;
    }

    @Override
    public void onStartSuccess() {
    }

    @Override
    public void onCompleteExclamation(ScreenConfigurationType screenConfigurationType) {
    }

    @Override
    public void onCompleteAllLetters() {
    }

    @Override
    public void onCompleteWord() {
    }

    @Override
    public void onStartLetter(IndividualImageConfiguration individualImageConfiguration, int index) {
        for (EnabledImage enabledImage : area.getEnabledImages()) {
            // Reference comparison, so only the identical configuration object glows and every
            // other image is unglowed.
            if(enabledImage.getIndividualImageConfiguration() == individualImageConfiguration) {
                enabledImage.glow();
            } else {
                enabledImage.unglow();
            }
        }
    }

    @Override
    public void onEndLetter(IndividualImageConfiguration individualImageConfiguration, int index) {
        for (EnabledImage enabledImage : area.getEnabledImages()) {
            enabledImage.unglow();
        }
    }

}
