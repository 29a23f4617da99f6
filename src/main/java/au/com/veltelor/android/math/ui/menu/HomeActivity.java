/*
 * Runs the app's main menu screen: it wires each menu button, starts the logo animation, and
 * updates the open counters kept by the ad and rating registries. Work is split across three
 * phases. Creation sets up the registries, billing and buttons; a background bootstrap later
 * finishes on the UI thread with the interstitial, difficulty button and entrance animations; each
 * resume rebuilds the cross-promotion, extra-letters and lock controls. Billing initialization
 * calls back into the activity to decide the remove-ads button and which, if any, prompt dialog to
 * show. Every view change is made on the UI thread, and worker threads post back through
 * runOnUiThread.
 */
package au.com.veltelor.android.math.ui.menu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import au.com.veltelor.android.math.R;
import au.com.veltelor.android.math.ads.AdRegistry;
import au.com.veltelor.android.math.billing.BillingRegistry;
import au.com.veltelor.android.math.game.GameModeType;
import au.com.veltelor.android.math.game.settings.SettingsRegistry;
import au.com.veltelor.android.math.promotion.CrossPromotionAvalabilityService;
import au.com.veltelor.android.math.promotion.CrossPromotionReadSentencesAvalabilityService;
import au.com.veltelor.android.math.promotion.CrossPromotionWhatsUnderAvalabilityService;
import au.com.veltelor.android.math.ratings.RatingRegistry;
import au.com.veltelor.android.math.ui.AbstractMatchActivity;
import au.com.veltelor.android.math.ui.bootstrapping.ApplicationBootstrapListener;
import au.com.veltelor.android.math.ui.bootstrapping.ApplicationBootstrapper;
import au.com.veltelor.android.math.ui.pro.RemoveAdsDialog;
import au.com.veltelor.android.math.ui.rating.GameTypeSelectionDialog;
import au.com.veltelor.android.math.ui.rating.RateMeDialog;
import au.com.veltelor.android.math.utils.GenericListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Menu activity whose fields are all created in onCreate, so every later callback and click
 * handler assumes onCreate has completed.
 */
public class HomeActivity extends AbstractMatchActivity {

    private static final String MY_INTERSTITIAL_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /**
     * Registries and services built once per activity instance from this context; the billing
     * registry must exist before onActivityResult can forward purchase results to it.
     */
    private AdRegistry adRegistry;
    private RatingRegistry ratingRegistry;
    private SettingsRegistry settingsRegistry;
    private InterstitialAd interstitial;
    private CrossPromotionAvalabilityService crossPromotionAvalabilityService;
    private CrossPromotionWhatsUnderAvalabilityService whatsUnderAvalabilityService;
    private CrossPromotionReadSentencesAvalabilityService readSentencesAvalabilityService;
    private BillingRegistry billingRegistry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Call the superclass first so the activity is initialized before the layout is applied
        // and views are looked up.
        super.onCreate(savedInstanceState);

        // apply the matching layout
        setContentView(R.layout.menu);

        // create registries
        adRegistry = new AdRegistry(this);
        // Each registry is built here before the billing callback, the bootstrap callback or any
        // click handler can read it, because all of them dereference these fields.
        ratingRegistry = new RatingRegistry(this);
        settingsRegistry = new SettingsRegistry(this);

        // create services
        crossPromotionAvalabilityService = new CrossPromotionAvalabilityService(this);
        // Built here so onResume, which always follows onCreate, can query availability when it
        // configures the promotion buttons.
        whatsUnderAvalabilityService = new CrossPromotionWhatsUnderAvalabilityService(this);
        readSentencesAvalabilityService = new CrossPromotionReadSentencesAvalabilityService(this);

        // initialize purchasing
        billingRegistry = new BillingRegistry(this);
        // A single listener instance is passed for both listener parameters of initialize, so both
        // paths run the same handler: it shows the remove-ads button state and the prompt dialogs.
        FinishedBillingInitializationGenericListener finishedInitializationListener = new FinishedBillingInitializationGenericListener(this);
        // Initialization completes asynchronously, so the remove-ads button and prompt dialogs are
        // decided in the listener rather than here.
        billingRegistry.initialize(finishedInitializationListener, finishedInitializationListener);

        // start doing async stuff
        initializeSoundPool();

        // initialize buttons
        initializeStartButton();
        // Button wiring uses findViewById on the layout applied above, so it must stay after
        // setContentView or the lookups return null.
        initializeSettingsButton();
        initializeRateButton();
        initializeMoreButton();

        // Opens the social page in the native app when it is installed and falls back to the
        // browser otherwise.
        initializeFacebookButton();

        // update counters
        adRegistry.increaseOpenCount();
        // Each creation of the activity bumps both open counters, which the registries later
        // consult when deciding whether an interstitial, rating prompt or purchase prompt is due.
        ratingRegistry.increaseOpenCount();

        // spin in the logo
        animateLogo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Purchase flows return through activity results, so they are forwarded to the billing
        // registry after the superclass has handled them.
        billingRegistry.handleActivityResult(requestCode, resultCode, data);
    }

    private void initializeFacebookButton() {
        // Any exception in the try block, such as the package lookup failing because the app is
        // absent or startActivity failing, drops through to the browser intent.
        View facebookButton = findViewById(R.menu.facebook_button);
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // check facebook app exists on this device
                    getPackageManager().getPackageInfo("com.facebook.katana", 0);
                    // The page link is opened with ACTION_VIEW only after the package lookup has
                    // succeeded, because the lookup is what throws when the app is missing.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000001"));
                    startActivity(intent);
                } catch (Exception e) {
                    // facebook not installed on this device - open browser instead
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/ExampleStudio"));
                    startActivity(intent);
                }
            }
        });
    }

    private void initializeInterstitial(){
        // No interstitial is requested unless ads are enabled in settings and the ad registry
        // reports that one is due, so on most launches this method does nothing.
        if(settingsRegistry.isAdsEnabled() && adRegistry.isTimeToShowInterstitial()){
            // Create an interstitial ad
            interstitial = new InterstitialAd(HomeActivity.this);

            // Set the ad unit ID
            interstitial.setAdUnitId(MY_INTERSTITIAL_UNIT_ID);

            // A default request with no targeting options is used.
            AdRequest adRequest = new AdRequest.Builder().build();

            // Begin loading your interstitial
            interstitial.loadAd(adRequest);

            // Set Ad Listener to show the ad once it has loaded
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                // The ad is shown as soon as loading completes, so it appears over the menu at
                // whatever moment the network responds.
                super.onAdLoaded();
                    // The guard reads the field at callback time, so the show call is skipped if
                    // the field no longer holds an ad.
                    if(interstitial != null){
                        interstitial.show();
                    }
                }
            });
        }
    }

    /**
     * Despite the name, this runs the application bootstrapper on a new worker thread so startup
     * work stays off the UI thread.
     */
    private void initializeSoundPool(){
        new Thread(){
            @Override
            public void run() {
                // The bootstrapper gets the activity as context, and its finish callback may run
                // on the worker thread, hence the hop back to the UI thread below.
                ApplicationBootstrapper applicationBootstrapper = new ApplicationBootstrapper();
                applicationBootstrapper.bootstrap(HomeActivity.this, new ApplicationBootstrapListener() {
                    @Override
                    public void onFinish() {
                        HomeActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The interstitial, difficulty button and entrance animations wait
                                // until bootstrap finishes, so the start button container, company
                                // splash and title only become visible after this point.
                                initializeInterstitial();

                                initializeGameMode();
                                animateStartButton();
                                animateVelteLor();
                                animateTitle();
                            }
                        });
                    }
                });
            }
        }.start();
    }

    @Override
    protected void onResume() {
        // Resume-time setup runs on every return to the menu, so these controls show settings that
        // may have changed on other screens.
        super.onResume();

        // Promotion buttons are rebuilt on each resume so their click targets track whether the
        // promoted apps are currently installed.
        initializeCrossPromotionButtons();

        initializeShowExtraLetters();

        // reset the locked state on resume
        settingsRegistry.setLocked(false);
        // Locking is cleared on every resume before the lock button is drawn, so the menu always
        // reappears unlocked even if it was locked when the user left.
        initializeLockButton();

        // Whether the promotion container is shown is decided after the buttons are configured,
        // and this decision is recomputed on each resume.
        initializeHidingOfCrossPromoButtons();
    }

    /**
     * Epoch-millisecond threshold compared against the device clock.
     */
    private static final long REVIEW_SAFE_LIKE_TURN_OFF_TIME_IN_MILLISECONDS_FROM_EPOCH = 1530034235000l;

    private void initializeHidingOfCrossPromoButtons(){
        View menu_cross_promotion_container = findViewById(R.id.menu_cross_promotion_container);
        // The container is visible only when the current time is strictly later than the constant;
        // at equality or before it stays hidden, and a device clock set back changes the outcome.
        boolean showCrossPromoButtons = System.currentTimeMillis() > REVIEW_SAFE_LIKE_TURN_OFF_TIME_IN_MILLISECONDS_FROM_EPOCH;
        if(showCrossPromoButtons) {
            menu_cross_promotion_container.setVisibility(View.VISIBLE);
        } else {
            menu_cross_promotion_container.setVisibility(View.GONE);
        }
    }

    private void initializeCrossPromotionButtons() {
            // The worker thread immediately posts back to the UI thread, so all view lookups and
            // listener assignments below run on the UI thread.
            new Thread() {
                @Override
                public void run() {
                    HomeActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ImageButton learnToWriteButton;
                            ImageButton readSentencesButton;
                            // occasionally swap the positions of the two promotion buttons
                            if(System.currentTimeMillis() %4 == 0){
                                learnToWriteButton = (ImageButton) findViewById(R.menu.cross_promotion_1);
                                readSentencesButton = (ImageButton) findViewById(R.menu.cross_promotion_2);
                            } else {
                                learnToWriteButton = (ImageButton) findViewById(R.menu.cross_promotion_2);
                                readSentencesButton = (ImageButton) findViewById(R.menu.cross_promotion_1);
                            }

                            // The image is set per button, not per slot, so each icon follows its
                            // app whichever slot it landed in.
                            learnToWriteButton.setImageResource(R.drawable.menu_cross_promotion_learn_to_write);
                            readSentencesButton.setImageResource(R.drawable.menu_cross_promotion_readsentences);

                            // Click behaviour is bound after the images, so each slot opens the
                            // app whose icon it shows.
                            configureLearnToWriteButton(learnToWriteButton);
                            configureReadSentencesButton(readSentencesButton);
                        }
                    });
                }
            }.start();
    }

    private void configureReadSentencesButton(View button) {
        // Availability is sampled once when the listener is bound, so an install made while the
        // menu stays resumed is only picked up on the next resume.
        boolean isAvailable = readSentencesAvalabilityService.isAvailable();

        if (isAvailable) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When installed, the click launches the app directly; otherwise it goes to
                    // the market via findApp.
                    readSentencesAvalabilityService.openApp();
                }
            });
        } else {
            // redirect to the market
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readSentencesAvalabilityService.findApp();
                }
            });
        }
    }

    private void configureWhatsUnderButton(View whatsUnderButton) {
        boolean isAvailable = whatsUnderAvalabilityService.isAvailable();

        if (isAvailable) {
            whatsUnderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    whatsUnderAvalabilityService.openApp();
                }
            });
        } else {
            whatsUnderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    whatsUnderAvalabilityService.findApp();
                }
            });
        }
    }

    private void configureLearnToWriteButton(View learnToWriteButton) {
        // Availability is checked once at binding time, so the listener chosen here stays fixed
        // until onResume rebinds it.
        boolean isAvailable = crossPromotionAvalabilityService.isAvailable();

        if (isAvailable) {
            learnToWriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Launches the installed app; the else branch instead sends the user to the
                    // market to find it.
                    crossPromotionAvalabilityService.openApp();
                }
            });
        } else {
            // redirect to the market
            learnToWriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    crossPromotionAvalabilityService.findApp();
                }
            });
        }
    }

    /**
     * At most one prompt is shown per billing initialization, and the rating prompt takes priority
     * over the purchase prompt.
     */
    private void showNaggingDialogs(){
        if(isShowRatingDialog()){
            new RateMeDialog(this).show();
        } else if(isShowInAppPurchaseDialog()){
            // The remove-ads dialog receives the billing registry so it can start a purchase
            // itself.
            new RemoveAdsDialog(this, billingRegistry).show();
        }
    }

    private boolean isShowInAppPurchaseDialog() {
        // The purchase prompt applies only to non-pro users and only when the rating registry
        // reports that it is time for it.
        return (!(settingsRegistry.isPro()) && ratingRegistry.isTimeToShowInAppPurchase());
    }

    private boolean isShowRatingDialog() {
        // The rating prompt is suppressed once hasRated is true, which the rate button sets before
        // opening the market.
        return (!(ratingRegistry.hasRated())) && (ratingRegistry.isTimeToRate());
    }

    private void initializeShowExtraLetters(){
        CheckBox show_extra_letters = (CheckBox) findViewById(R.menu.show_extra_letters);
        // The setting is captured when the listener is bound; each click writes its negation and
        // then re-runs this method, so the next click sees the fresh value and the checkbox
        // toggles correctly.
        final boolean shouldShowExtraLetters = settingsRegistry.isShowExtraLetters();
        show_extra_letters.setChecked(shouldShowExtraLetters);
        show_extra_letters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsRegistry.setShowExtraLetters(!shouldShowExtraLetters);
                // Rebinding refreshes both the checked state and the captured value; without it a
                // second click would write the same value again.
                initializeShowExtraLetters();
            }
        });
    }

    private void initializeLockButton(){
        // Image and label are drawn from the stored lock state, and the click handler re-reads the
        // store rather than a captured value.
        ImageView lockButton = (ImageView) findViewById(R.menu.lock_button);
        TextView lockText = (TextView) findViewById(R.menu.lock_text);
        boolean isLocked = settingsRegistry.isLocked();
        if(isLocked){
            lockButton.setImageResource(R.drawable.lock_32x32_backup);
            lockText.setText("Locked");
        } else {
            lockButton.setImageResource(R.drawable.unlock_32x32_backup);
            lockText.setText("Unlocked");
        }
        lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is based on the current stored value, for example stored false
                // becomes true and shows the locked toast.
                boolean isLocked = settingsRegistry.isLocked();
                final boolean newIsLockedStatus;
                if(!isLocked){
                    newIsLockedStatus = true;
                } else {
                    newIsLockedStatus = false;
                }
                settingsRegistry.setLocked(newIsLockedStatus);
                if(newIsLockedStatus){
                    Toast.makeText(HomeActivity.this, "Buttons have been locked", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(HomeActivity.this, "Buttons have been unlocked", Toast.LENGTH_LONG).show();
                }
                // Redrawing after the write updates the icon and label to match the new state and
                // rebinds the listener.
                initializeLockButton();
            }
        });
    }

    private void initializeGameMode(){
        // The current mode is captured for this binding; clicking stores its next mode and
        // rebinds, so repeated clicks step through the modes in the order getNextMode defines.
        final GameModeType gameMode = settingsRegistry.getGameMode();
        ImageView difficultyButton = (ImageView) findViewById(R.menu.difficulty_button);
        difficultyButton.setImageResource(gameMode.getDifficultyButtonResource());
        difficultyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameModeType nextMode = gameMode.getNextMode();
                settingsRegistry.setGameMode(nextMode);
                initializeGameMode();
                // The toast reports the newly stored mode, not the one that was displayed when the
                // button was clicked.
                Toast.makeText(HomeActivity.this, "Difficulty set to " +  nextMode.getLabel(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Two logo views animate together, one with an off animation and one with an on animation, and
     * any running animation on either is cleared first so a restart begins from the first frame.
     */
    private void animateLogo(){
        View offView = findViewById(R.menu.logo_off);
        Animation offAnimation = AnimationUtils.loadAnimation(this,
                R.anim.menu_logo_off);
        View onView = findViewById(R.menu.logo_on);
        Animation onAnimation = AnimationUtils.loadAnimation(this,
                R.anim.menu_logo_on);
        offView.clearAnimation();
        onView.clearAnimation();
        offView.startAnimation(offAnimation);
        onView.startAnimation(onAnimation);
    }

    private void animateTitle(){
        View title = findViewById(R.menu.title);
        Animation animation = AnimationUtils.loadAnimation(this,
                R.anim.initialization_title);
        // Clearing first restarts the animation cleanly; the view is made visible in the same step
        // so it appears together with its entrance animation.
        title.clearAnimation();
        title.startAnimation(animation);
        title.setVisibility(View.VISIBLE);
    }

    private void animateStartButton(){
        // The whole button container animates as one unit and is made visible here, after
        // bootstrap.
        View view = findViewById(R.menu.button_container);

        Animation flip_start_button = AnimationUtils.loadAnimation(this,
                R.anim.initialization_start_button);
        view.clearAnimation();
        view.startAnimation(flip_start_button);
        view.setVisibility(View.VISIBLE);
    }

    private void initializeMoreButton(){
        View moreButton = findViewById(R.menu.more_button);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens a market search by publisher; without an app that handles the market
                // scheme, startActivity here has no fallback.
                final Uri marketUri = Uri.parse("market://search?q=pub:\"Example Studio\"");
                intent.setData(marketUri);
                startActivity(intent);
            }
        });
    }

    private void initializeRateButton(){
        ImageView rateButton = (ImageView) findViewById(R.menu.rate_button);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user is marked as rated before leaving for the market, so the rating prompt
                // is not shown again even if no rating is submitted.
                HomeActivity.this.ratingRegistry.markHasRated();
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                final Uri marketUri = Uri.parse("market://details?id=au.com.veltelor.android.math");
                intent.setData(marketUri);
                startActivity(intent);

            }
        });
    }

    private void initializeSettingsButton() {
        ImageView settings_button = (ImageView) findViewById(R.menu.settings_button);
        settings_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening slides the settings panel in and makes it visible at once, so it is on
                // screen for the whole animation.
                Animation expandRight = AnimationUtils.loadAnimation(HomeActivity.this,
                    R.anim.menu_settings_slide_from_right);

                View settings_container = findViewById(R.menu.settings_container);
                settings_container.clearAnimation();
                settings_container.startAnimation(expandRight);
                settings_container.setVisibility(View.VISIBLE);
            }
        });

        // Closing cannot set GONE immediately, or the panel would vanish before the slide-out
        // animation played.
        View closeSettingsButton = findViewById(R.menu.close_settings_button);
        closeSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation slideToLeft = AnimationUtils.loadAnimation(HomeActivity.this,
                        R.anim.menu_settings_slide_to_left);

                // Final so the worker thread's runnable can hide this same view after the delay.
                final View settings_container = findViewById(R.menu.settings_container);
                settings_container.clearAnimation();
                settings_container.startAnimation(slideToLeft);
                new Thread(){
                    public void run() {
                        // hide the container once the slide-out animation has finished
                        sleepSafely(400);
                        HomeActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                settings_container.setVisibility(View.GONE);
                            }
                        });

                    }
                }.start();
            }
        });
    }

    /**
     * Interruption is caught and only logged, so the method returns early and the caller continues
     * as if the wait had finished.
     */
    private void sleepSafely(int time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void initializeStartButton(){
        View startButton = findViewById(R.menu.start_button);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Start opens a game type selection dialog instead of launching a game directly.
            GameTypeSelectionDialog dialog = new GameTypeSelectionDialog(HomeActivity.this);
                dialog.show();
            }
        });
    }

    private void animateVelteLor() {
        // Company splash view, animated and made visible once bootstrap finishes.
        View velteLorView = findViewById(R.menu.splash_background_company);
        Animation velteLorAnimation = AnimationUtils.loadAnimation(this, R.anim.initialization_veltelor);
        velteLorView.clearAnimation();
        velteLorView.startAnimation(velteLorAnimation);
        velteLorView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs from the billing listener on the UI thread; pro users have the button removed, and all
     * others get a purchase action.
     */
    public void initializeRemoveAdsButton(){
        View remove_ads_button = findViewById(R.menu.remove_ads_button);

        if(settingsRegistry.isPro()){
            remove_ads_button.setVisibility(View.GONE);
        } else {
            remove_ads_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On a successful purchase only the pro flag is stored; the button's
                    // visibility is decided only when this method runs.
                    billingRegistry.launchPurchaseForNoAdsKey(new GenericListener() {
                        @Override
                        public void onEvent() {
                            //Update purchase status
                            settingsRegistry.setPro(true);
                        }
                    });
                }
            });
        }
    }

    /**
     * Static nested class holding an explicit reference to the activity, so it reaches the
     * activity only through that field.
     */
    private static class FinishedBillingInitializationGenericListener implements GenericListener{

        private final HomeActivity homeActivity;

        private FinishedBillingInitializationGenericListener(HomeActivity activity){
            this.homeActivity = activity;
        }

        @Override
        public void onEvent() {
            // Billing may report from a background thread, so the view and dialog work is posted
            // to the UI thread, with the remove-ads button set up before the prompt dialogs are
            // shown.
            homeActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    homeActivity.initializeRemoveAdsButton();
                    homeActivity.showNaggingDialogs();
                }
            });

        }
    }
}
