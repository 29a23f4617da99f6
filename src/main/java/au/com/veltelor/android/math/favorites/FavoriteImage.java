/*
 * Immutable value holding one favorited game configuration type; FavoriteImageDao builds these for
 * its cache and compares the held enum constant by identity.
 */
package au.com.veltelor.android.math.favorites;

import au.com.veltelor.android.math.ui.game.SimpleMatchOnlyConfigurationType;

public class FavoriteImage {

    private final SimpleMatchOnlyConfigurationType simpleMatchOnlyConfigurationType;

    public FavoriteImage(SimpleMatchOnlyConfigurationType simpleMatchOnlyConfigurationType) {
        this.simpleMatchOnlyConfigurationType = simpleMatchOnlyConfigurationType;
    }

    public SimpleMatchOnlyConfigurationType getSimpleMatchOnlyConfigurationType() {
        return simpleMatchOnlyConfigurationType;
    }
}
