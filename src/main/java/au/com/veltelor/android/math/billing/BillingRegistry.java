/*
 * Wraps an in-app billing helper for a single product that removes ads. The constructor builds the
 * helper. initialize starts setup and reports success or failure through one of two listeners. The
 * owning activity passes its results to handleActivityResult so a purchase can report back, and
 * cleanup releases the helper at the end. Outcomes reach callers through GenericListener callbacks
 * or, for ownership, a boolean return.
 */
package au.com.veltelor.android.math.billing;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import au.com.veltelor.android.math.billing.util.IabException;
import au.com.veltelor.android.math.billing.util.IabHelper;
import au.com.veltelor.android.math.billing.util.IabResult;
import au.com.veltelor.android.math.billing.util.Inventory;
import au.com.veltelor.android.math.billing.util.Purchase;
import au.com.veltelor.android.math.utils.GenericListener;

import java.util.ArrayList;
import java.util.List;

public class BillingRegistry {

  /**
   * Set from the setup result inside the callback, so it stays false until setup reports success.
   */
  public boolean licenseInitialized;
  public static final String SKU_NO_ADS = "remove_ads_1";

  private final Activity activity;
  private IabHelper mHelper;
  private static final String IN_APP_BILLING_LICENSE_KEY =
      "YOUR_BASE64_ENCODED_PUBLIC_KEY";

  public BillingRegistry(Activity activity) {
      this.activity = activity;

      // Create the helper, passing it our context and the public key to verify signatures with
      mHelper = new IabHelper(activity, IN_APP_BILLING_LICENSE_KEY);
  }

  /**
   * Exactly one of the two listeners runs, each on a fresh thread rather than the thread
   * delivering the setup callback, so listeners that touch views must hand work back to the UI
   * thread.
   */
  public void initialize(final GenericListener finishedInitializationListener, final GenericListener failureInitializationListener) {
      mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
          public void onIabSetupFinished(IabResult result) {
              licenseInitialized = result.isSuccess();
              int code = result.getResponse();
              logInfo("license finished initialization with status " + licenseInitialized);
              logInfo("license finished initialization with code " + String.valueOf(code));
              if (licenseInitialized) {
                  new Thread() {
                      public void run() {
                          logInfo("Processing finished listener because license was initialized");
                          finishedInitializationListener.onEvent();
                      }
                  }.start();
              } else {
                  new Thread() {
                      public void run() {
                          logInfo("Processing failure listener because license was initialized");
                          failureInitializationListener.onEvent();
                      }
                  }.start();
              }
          }
      });
  }

  /**
   * After this the helper is null, so no other method of this object may be called.
   */
  public void cleanup() {
      if (mHelper != null) mHelper.dispose();
      mHelper = null;
  }

  private int logInfo(String msg) {
      return Log.i(BillingRegistry.class.getName(), msg);
  }

  public void launchPurchaseForNoAdsKey(final GenericListener onPurchaseCompleted) {
  	// Request code passed into the purchase flow; the result for it comes back through the
  	// activity and handleActivityResult.
  	int RC_REQUEST = 27387289;

  	// Callback for when a purchase is finished
  	mHelper.launchPurchaseFlow(activity, SKU_NO_ADS, RC_REQUEST,
              new IabHelper.OnIabPurchaseFinishedListener() {
          public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
              String responseCode = String.valueOf(result.getResponse());
              String responseMessage = String.valueOf(result.getMessage());
              logInfo("Finished purchase flow with response/message : " + responseCode + "/" + responseMessage);
              // An already owned item counts as a completed purchase; any other failure is only
              // logged and no listener runs.
              if (result.isAlreadyOwned()) {
                  onPurchaseCompleted.onEvent();
                  return;
              }
              else if (result.isFailure()) {
                  Log.e(BillingRegistry.class.getName(), "Error purchasing: " + result);
                  return;
              }
              else if (purchase.getSku().equals(SKU_NO_ADS)) {
                  onPurchaseCompleted.onEvent();
              }
          }
      });
  }
  
  /**
   * The hosting activity must forward its onActivityResult arguments here for a purchase flow
   * started above to report back.
   */
  public void handleActivityResult(int requestCode, int resultCode, Intent data) {
  	mHelper.handleActivityResult(requestCode, resultCode, data);		
  }

  /** Check if there is a license for the NO ADS key */
  public boolean hasNoAdsKeyPurchased() {
      boolean hasPro = false;
      try {
          List<String> myPropPerms = new ArrayList<String>();
          myPropPerms.add(SKU_NO_ADS);
          // Queries only the no-ads SKU, without product details; an IabException leaves the
          // answer false.
          Inventory inventory = mHelper.queryInventory(false, myPropPerms);

          hasPro = inventory.hasPurchase(SKU_NO_ADS);
          logInfo("Has SKU_NO_ADS in inventory? " + hasPro);
      } catch (IabException e) {
          e.printStackTrace();
      }

      logInfo("Final hasPro decision: " + hasPro);
      return hasPro;
  }
}
