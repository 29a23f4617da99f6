/*
 * Callback that the bootstrapper invokes once all start-up loading has completed.
 */
package au.com.veltelor.android.math.ui.bootstrapping;

public interface ApplicationBootstrapListener {
	
	void onFinish();

}
