/*
 * Shared base for the app's screens: subclasses inherit helpers for network checks, alert, update
 * and progress dialogs, keyboard hiding and a banner ad. checkInternet combines two checks.
 * isOnline asks the connectivity service for an active network, and isInternetAvailable runs a
 * name lookup bounded in time, so a true result needs both an active network and a host name that
 * resolves within six seconds. One ProgressDialog is kept in a field and reused across
 * showProgressDialog and dismissProgressDialog calls. loadAdView needs the subclass's layout to
 * hold a FrameLayout with id adView_container, so it must run after setContentView.
 */
package com.galtedex.design;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galtedex.R;
import com.galtedex.callback.AlertDialogCallback;
import com.galtedex.util.SoftKeyboardStateWatcher;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BaseActivity extends AppCompatActivity {



    /**
     * Created on the first showProgressDialog call and reused afterwards; it stays null until
     * then, and dismissProgressDialog checks for that.
     */
    ProgressDialog dialog;

    /**
     * Loads the HTML string with no base URL and no history URL, declaring UTF-8 so that non-ASCII
     * text in the string renders as given.
     */
    public static void loadDataToWeb(WebView web, String text) {
        web.loadDataWithBaseURL(null, text, "text/html; charset=UTF-8", "UTF-8", null);
    }

    /**
     * Blocks the calling thread for up to 6000 ms. It returns true only when the lookup produced
     * an address within that window; any failure leaves address null and gives false.
     */
    public static boolean isInternetAvailable() {
        InetAddress address = null;
        try {
            // Each call creates a new single-thread executor, shut down once its lookup ends; the
            // lookup runs off the caller's thread so the wait can be bounded by the timeout below.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // The task turns an UnknownHostException into a null result, so a name that cannot be
            // resolved reads as offline instead of failing the future.
            Future<InetAddress> future = executor.submit(() -> {
                try {
                    return InetAddress.getByName("google.com");
                } catch (UnknownHostException e) {
                }
                return null;
            });
            // shutdown lets the already-submitted lookup run to the end but accepts no more work,
            // so the executor's thread ends once the task returns.
            executor.shutdown();
            // Interruption, a task that threw, or the 6000 ms timeout each land in one of the
            // empty catches below with address still null, so the method returns false.
            address = future.get(6000, TimeUnit.MILLISECONDS);
            future.cancel(true);
        } catch (InterruptedException e) {

        } catch (ExecutionException e) {

        } catch (TimeoutException e) {

        }
        return address != null && !address.equals("");
    }

    /**
     * Shows a long snackbar asking for a second back press. The close action's handler is empty,
     * so tapping it only dismisses the bar.
     */
    public void showSnackBar(View view) {
        Snackbar.make(view, getResources().getString(R.string.press_back_again), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.close), v -> {

                })
                .setActionTextColor(getResources().getColor(android.R.color.holo_red_light))
                .show();
    }

    public void showComingSoonDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.alert)
                .setMessage(R.string.coming_soon)
                .setPositiveButton(R.string.okay, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Only checks that the connectivity service reports some active network. It does not test that
     * the network reaches the internet; isInternetAvailable adds that.
     */
    public boolean isOnline() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo == null) {
            return false;
        }
        return true;
    }

    /**
     * isOnline runs first, so the lookup, which may block for up to six seconds, is skipped when
     * there is no active network at all.
     */
    public boolean checkInternet() {
        if (isOnline()) {

            if (isInternetAvailable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * finishActivity decides whether OK also closes the current screen; with false, tapping OK
     * only dismisses the dialog.
     */
    public void showNetworkAlert(final boolean finishActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Connection Problem" + '\n'
                + "Check Your Internet Connection");
        builder.setPositiveButton("OK",
                (dialog, which) -> {

                    if (finishActivity) {
                        finish();
                    }

                });
        builder.show();
    }

    /**
     * Reuses one dialog instance. If it is already showing, the new message is not applied and the
     * shown text stays. The dialog cannot be cancelled by the user, so each call needs a matching
     * dismissProgressDialog. Any exception is printed and swallowed.
     */
    public void showProgressDialog(String message) {
        try {
            if (dialog == null) {
                dialog = new ProgressDialog(this);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            }
            if (!dialog.isShowing()) {
                dialog.setMessage(message);
                dialog.setIndeterminate(true);
                dialog.setCancelable(false);
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no dialog was ever created or it is not showing; exceptions from dismiss
     * are printed and swallowed.
     */
    public void dismissProgressDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With isForce true, the only way out is Update: the dialog ignores back presses and outside
     * touches, and the Skip button is hidden after show().
     */
    public void showUpdateDialog(boolean isForce, UpdateCallback updateCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.update_message));
        builder.setPositiveButton("Update",
                (dialog, which) -> {
                    try {
                        // Tries the store app's market scheme first; if no activity handles it,
                        // the catch opens the same listing over https instead.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.galtedex"));
                        startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.galtedex")));
                    }
                    dialog.dismiss();
                    // After Update the current activity is finished as well, whatever isForce was.
                    finish();
                });
        builder.setNegativeButton("Skip", (dialog, which) -> dialog.dismiss());
        // Runs on every dismissal, including after Update and after Skip, so onSkipClick(true)
        // fires in both cases; a null callback is skipped.
        builder.setOnDismissListener(dialog -> {
            if (updateCallback != null) {
                updateCallback.onSkipClick(true);
            }
        });
        AlertDialog alertDialog = builder.create();
        if (isForce) {
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
        }
        alertDialog.show();
        // The dialog's buttons are only available once it has been shown, which is why Skip is
        // hidden after show() rather than before.
        if (isForce) {
            Button b = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            b.setVisibility(View.GONE);
        }

    }

    /**
     * Notified from showUpdateDialog's dismiss listener; the argument passed there is always true.
     */
    public interface UpdateCallback {
        void onSkipClick(boolean isDismissed);
    }

    /**
     * On every touch while some view holds focus, hides the soft keyboard before the event is
     * dispatched. The event is still passed on and its result returned.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        if (v != null) {
            hideKeyboard();
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Closes the keyboard using the focused view's window token; with no focused view nothing
     * happens.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Handler that writes the throwable's stack trace into a string and prints it to standard
     * error. It then builds an Intent for Disclaimer carrying the trace in two extras and finishes
     * the enclosing BaseActivity, since this is an inner class.
     */
    public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {

        private final Context myContext;
        private final Class<?> myActivityClass;

        public MyExceptionHandler(Context context, Class<?> cls) {
            myContext = context;
            myActivityClass = cls;
        }

        public void uncaughtException(Thread thread, Throwable exception) { // To generate Call Stack
            final Writer stackTrace = new StringWriter();
            final PrintWriter printWriter = new PrintWriter(stackTrace);

            // Printing into a StringWriter captures the full trace, including any causes, as text.
            exception.printStackTrace(printWriter);
            System.err.println(stackTrace);
            Intent intent = new Intent(myContext, Disclaimer.class);
            String s = stackTrace.toString();
            // The uncaughtException extra holds the trace with a prefix; the stacktrace extra
            // holds it bare.
            intent.putExtra("uncaughtException",
                    "Exception is: " + stackTrace.toString());
            intent.putExtra("stacktrace", s);
            finish();

        }
    }

    /**
     * Each part is optional: a null title, message or label leaves that element out, so a null
     * negative label gives a one-button dialog. Both buttons dismiss first and then call back;
     * with a null callback they only dismiss.
     */
    public void showAlert(String title, String message, String positiveButtonLabel,
                          String negitiveButtonLabel, AlertDialogCallback alertDialogCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (title != null) {
            builder.setTitle(title);
        }

        if (message != null) {
            builder.setMessage(message);
        }

        if (positiveButtonLabel != null) {
            builder.setPositiveButton(positiveButtonLabel, (dialogInterface, i) -> {
                dialogInterface.dismiss();
                if (alertDialogCallback != null) {
                    alertDialogCallback.onPositiveClick();
                }
            });
        }
        if (negitiveButtonLabel != null) {
            builder.setNegativeButton(negitiveButtonLabel, (dialogInterface, i) -> {
                dialogInterface.dismiss();
                if (alertDialogCallback != null) {
                    alertDialogCallback.onNegativeClick();
                }
            });
        }
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Converts the screen width from pixels to dp, since the adaptive banner size is requested in
     * dp. For example, 1080 px at density 3.0 gives an adWidth of 360.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }

    /**
     * Adds a new AdView to adView_container and requests an adaptive anchored banner with a fixed
     * keyword list. The banner is hidden while the soft keyboard is open.
     */
    public void loadAdView(String adUnitID) {
        FrameLayout adContainerView =  this.findViewById(R.id.adView_container);
        AdView adView = new AdView(this);
        adView.setAdUnitId(adUnitID);
        adContainerView.addView(adView);


        AdRequest adRequest1 = new AdRequest.Builder()
                .addKeyword("refinanced second mortgages")
                .addKeyword("remortgage with bad credit")
                .addKeyword("Cricket")
                .addKeyword("Football")
                .addKeyword("Worldcup")
                .addKeyword("mortgage")
                .addKeyword("personal injury attorney")
                .addKeyword("emi")
                .addKeyword("dui defense attorney")
                .addKeyword("auto insurance price quotes")
                .addKeyword("buy car insurance online")
                .addKeyword("consolidate graduate student loans")
                .addKeyword("cheapest homeowner loans")
                .addKeyword("consolidate graduate student loans")
                .addKeyword("home equity line of credit")
                .addKeyword("bad credit home buyer")
                .addKeyword("personal  injury lawyer")
                .addKeyword("car donation centers")
                .addKeyword("criminal justice degrees online")
                .addKeyword("hosting ms exchange")
                .addKeyword("personal injury claim")
                .addKeyword("best conference call service")
                .addKeyword("conference calls toll free")
                .addKeyword("cheap online trading")
                .addKeyword("stock trades online")
                .addKeyword("crm software programs")
                .addKeyword("help desk software cheap")
                .addKeyword("raid server data recovery")
                .addKeyword("hard drive recovery laptop")
                .addKeyword("zero apr balance transfer")
                .addKeyword("credit card balance transfer zero interest")
                .addKeyword("business electricity price comparison")
                .addKeyword("switch gas and electricity suppliers")
                .addKeyword("criminal justice online classes")
                .addKeyword("online classes business administration")
                .addKeyword("alcohol rehab centers")
                .addKeyword("crack rehab centers")
                .addKeyword("mesothelioma treatment options")
                .addKeyword("drug treatment centers")
                .addKeyword("cordblood bank")
                .addKeyword("store umbilical cord blood")
                .addKeyword("free online courses")
                .addKeyword("online classes")
                .addKeyword("Wallpapers")
                .addKeyword("free online courses with certificates")
                .addKeyword("online songs")
                .build();
        // The size is set before loadAd is called on the next line.
        adView.setAdSize(getAdSize());

        adView.loadAd(adRequest1);

        // The watcher is built from the ad view; its listener sets the banner to GONE when the
        // keyboard opens and back to VISIBLE when it closes.
        SoftKeyboardStateWatcher softKeyboardStateWatcher = new SoftKeyboardStateWatcher(adView);

        softKeyboardStateWatcher
                .addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
                    @Override
                    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                        adView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSoftKeyboardClosed() {
                        adView.setVisibility(View.VISIBLE);
                    }
                });
    }


}
