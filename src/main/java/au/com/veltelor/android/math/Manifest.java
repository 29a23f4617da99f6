/*
 * Exposes the app's custom message permission name as a constant.
 */
package au.com.veltelor.android.math;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "au.com.veltelor.android.math.permission.C2D_MESSAGE";
    }
}
