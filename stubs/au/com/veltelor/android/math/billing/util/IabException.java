package au.com.veltelor.android.math.billing.util;

/**
 * Stand-in for the app store's billing service: a billing call that failed.
 */
public class IabException extends Exception {
}
