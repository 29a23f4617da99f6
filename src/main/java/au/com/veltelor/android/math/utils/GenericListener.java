/*
 * No-argument callback; the remove-ads dialog passes one to the billing registry for its purchase.
 */
package au.com.veltelor.android.math.utils;

public interface GenericListener
{
	void onEvent();
}
